/*
 * Builds a dialog that cannot be cancelled by the user, from a layout holding nine message lines,
 * a code input and two buttons, sized to three-quarters of screen width. create() inflates the
 * layout, stores every view in a Builder field and returns the dialog without attaching any click
 * handlers. Callers therefore fill the texts and wire the exit and recharge buttons through the
 * getters after create(). Every getter returns null before create() has run.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class ShowEnterpriseCertificationDialog extends Dialog {

	public ShowEnterpriseCertificationDialog(Context context, int theme) {
		super(context, theme);
	}

	public ShowEnterpriseCertificationDialog(Context context) {
		super(context);

	}

	public static class Builder {
		private Context context;
		private TextView tv_dialog_msg2, tv_dialog_msg3, tv_dialog_msg4,
				tv_dialog_msg5, tv_dialog_msg6, tv_dialog_msg7,
				tv_dialog_msg8, tv_dialog_msg9;
		private TextView tv_dialog_msg1;
		private DialogInterface.OnClickListener okListener,
				cancleListener;
		private View contentView;
		private Button btn_merchant_exit, btn_merchant_recharge;
		private int type = -1;
		private EditText et_code;
		LinearLayout llSmallMerchant = null;

		/**
		 * Returns the exit button found in create(), or null before then. The builder sets no
		 * click handler on it, so whatever the caller attaches is its only behaviour.
		 */
		public Button getExitButton() {
			return btn_merchant_exit;
		}

		public Button getRechargeButton() {
			return btn_merchant_recharge;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Overwritten by each create(); the Builder keeps only the last dialog it built.
		 */
		ShowEnterpriseCertificationDialog dialog = null;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public void setPositiveButton(
				DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}

		/**
		 * Each message getter returns the TextView with the matching id from the inflated layout,
		 * or null if create() has not run.
		 */
		public TextView getMsg1() {
			return tv_dialog_msg1;
		}

		public TextView getMsg2() {
			return tv_dialog_msg2;
		}

		public TextView getMsg3() {
			return tv_dialog_msg3;
		}

		public TextView getMsg4() {
			return tv_dialog_msg4;
		}

		public TextView getMsg5() {
			return tv_dialog_msg5;
		}

		public TextView getMsg6() {
			return tv_dialog_msg6;
		}

		public TextView getMsg7() {
			return tv_dialog_msg7;
		}

		public TextView getMsg8() {
			return tv_dialog_msg8;
		}

		public TextView getMsg9() {
			return tv_dialog_msg9;
		}

		public ShowEnterpriseCertificationDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog = new ShowEnterpriseCertificationDialog(context,
					R.style.dialogs);
			View layout = inflater.inflate(
					R.layout.dialog_enterprise_certification, null);

			// Views are found on the inflated layout before it becomes the dialog content, so
			// every field is ready as soon as create() returns.
			et_code = layout.findViewById(R.id.et_code);
			tv_dialog_msg1 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg2);
			tv_dialog_msg3 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg3);
			tv_dialog_msg4 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg4);
			tv_dialog_msg5 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg5);
			tv_dialog_msg6 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg6);
			tv_dialog_msg7 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg7);
			tv_dialog_msg8 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg8);
			tv_dialog_msg9 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg9);
			btn_merchant_exit = (Button) layout
					.findViewById(R.id.btn_merchant_exit);
			btn_merchant_recharge = (Button) layout
					.findViewById(R.id.btn_merchant_recharge);

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);// 设置内容主要就是这句代码了
			dialog.setCanceledOnTouchOutside(false);
			// Outside taps and Back do not close it, so code must dismiss it, for example from a
			// handler the caller puts on one of the buttons.
			dialog.setCancelable(false);

			WindowManager m = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
			Display d = m.getDefaultDisplay();
			final int height = d.getHeight();
			final int width = d.getWidth();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			// On a 1080-pixel screen 1080/4 = 270, so the window is 810 pixels wide; integer
			// division rounds the removed part down.
			p.width = width - (width / 4); // 宽度为屏幕宽度的3/4
			// WRAP_CONTENT lets the height grow with the nine message lines instead of being
			// fixed.
			p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p);// 应用上面设置的宽高
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Only Home is consumed. Back still reaches the dialog but is ignored because
					// the dialog is not cancelable.
					if (keyCode == KeyEvent.KEYCODE_HOME) {
						return true;
					} else {
						return false; // 默认返回 false
					}
				}
			});

			// create() never calls show(); the caller shows the returned dialog.
			return dialog;
		}
	}

}
