/*
 * Builds a dialog that cannot be cancelled by the user, with a title, two message lines, a close
 * icon and reset and choose buttons, sized to three-quarters of screen width. The close icon
 * dismisses it, and reset clears both message lines while keeping the dialog open. Choose hands
 * the dialog and BUTTON_POSITIVE to the listener from setPositiveButton. Callers reach the title
 * and message views through getters after create(); those getters return null before it.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class ShowMerchantTimeChooseDialog extends Dialog {

	public ShowMerchantTimeChooseDialog(Context context, int theme) {
		super(context, theme);
	}

	public ShowMerchantTimeChooseDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private Context context;
		private TextView tv_dialog_msg1, tv_dialog_msg2, tv_dialog_title;
		private DialogInterface.OnClickListener okListener, cancleListener;
		private View contentView;
		private ImageView iv_dialog_closed;
		private Button btn_time_reset, btn_time_chooose;
		private int type = -1;

		/**
		 * Handlers read this field when clicked, so they act on the dialog from the latest
		 * create().
		 */
		ShowMerchantTimeChooseDialog dialog = null;

		public Builder(Context context, int type) {
			this.context = context;
			this.type = type;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public void setPositiveButton(
				DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}

		public TextView getTitle() {
			return tv_dialog_title;
		}

		/**
		 * Returns the first message line, which the reset button clears; null before create().
		 */
		public TextView getMsg1() {
			return tv_dialog_msg1;
		}

		public TextView getMsg2() {
			return tv_dialog_msg2;
		}

		public ShowMerchantTimeChooseDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog = new ShowMerchantTimeChooseDialog(context,
					R.style.dialogs);
			View layout = inflater.inflate(
					R.layout.dialog_merchant_time_choose, null);

			iv_dialog_closed = (ImageView) layout
					.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title = (TextView) layout
					.findViewById(R.id.tv_dialog_title);
			tv_dialog_msg1 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg1);
			tv_dialog_msg2 = (TextView) layout
					.findViewById(R.id.tv_dialog_msg2);
			btn_time_reset = layout.findViewById(R.id.btn_time_reset);
			btn_time_chooose = (Button) layout
					.findViewById(R.id.btn_time_chooose);

			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			// okListener is called with no null check, so setPositiveButton must have run before
			// the user can tap choose. The dialog stays open, and the listener decides whether to
			// dismiss it.
			btn_time_chooose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					okListener
							.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
				}
			});
			// Reset empties both message lines and leaves the title and the dialog as they are, so
			// callers reading these views afterwards get empty text.
			btn_time_reset.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tv_dialog_msg1.setText("");
					tv_dialog_msg2.setText("");
				}
			});

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);// 设置内容主要就是这句代码了
			dialog.setCanceledOnTouchOutside(false);
			// Outside taps and Back are ignored, so the close icon, the choose listener or calling
			// code must dismiss the dialog.
			dialog.setCancelable(false);

			WindowManager m = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
			Display d = m.getDefaultDisplay();
			final int height = d.getHeight();
			final int width = d.getWidth();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			// On a 1080-pixel screen: 1080 - 270 = 810 pixels wide.
			p.width = width - (width / 4); // 宽度为屏幕宽度的3/4
			p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p);// 应用上面设置的宽高
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Only Home is consumed; Back is ignored by the dialog because it is not
					// cancelable.
					if (keyCode == KeyEvent.KEYCODE_HOME) {
						return true;
					} else {
						return false; // 默认返回 false
					}
				}
			});
			// The dialog is returned unshown; the caller calls show().
			return dialog;
		}
	}
}
