/*
 * Builds a confirmation dialog that cannot be cancelled by the user and shows the message passed
 * to the Builder. The close icon and the cancel button dismiss it, and the OK button forwards to a
 * listener. Callers construct a Builder, optionally call setPositiveButton, then call create() and
 * show the result. The view getters return null until create() has looked the views up from the
 * inflated layout. The window is sized to about five-sixths of screen width, and its height
 * follows the content.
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

/**
 * 入账 弹出框
 */
public class ShopInDialog extends Dialog {
	
	public ShopInDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public ShopInDialog(Context context) {
		super(context);
	}
	
	public static class Builder {
		private Context context;
		private DialogInterface.OnClickListener okListener, cancleListener;
		private ImageView iv_dialog_closed;
		private View contentView;
		private String showMsg="通过将提交总部审核，确定通过？";
		private TextView tv_dialog_title;
		private TextView tv_msg;
		private Button btnOk;
		private Button btnCancle;
		
		/**
		 * Click handlers read this field at click time, so they act on the dialog built by the
		 * most recent create().
		 */
		ShopInDialog dialog=null;
		
		/**
		 * The given message replaces the default text and is only written into tv_msg at the end
		 * of create().
		 */
		public Builder(Context context,String showMsg) {
			this.context = context;
			this.showMsg=showMsg;
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		/**
		 * Returns the message view found in create(); null if create() has not run yet.
		 */
		public TextView getEtMsg() {
			return tv_msg;
		}
		
		public void setPositiveButton(DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}
		
		public TextView getTitle() {
			return tv_dialog_title;
		}
		
		public Button getBtnOk() {
			return btnOk;
		}
		
		public Button getBtnCancle() {
			return btnCancle;
		}

		public ShopInDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog = new ShopInDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_shop_in, null);
			
			iv_dialog_closed= layout.findViewById(R.id.iv_dialog_closed);
			tv_dialog_title= layout.findViewById(R.id.tv_dialog_title);
			tv_msg=layout.findViewById(R.id.tv_msg);
			btnCancle=layout.findViewById(R.id.btn_cancle);
			btnOk=layout.findViewById(R.id.btn_ok);
			
			iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			// OK does not dismiss the dialog. The listener receives the dialog and BUTTON_POSITIVE
			// and must dismiss it itself; with no listener set, a tap does nothing.
			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (okListener != null) {
						okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					}
				}
			});
			
			btnCancle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);// 设置内容主要就是这句代码了
			// Neither outside taps nor Back close the dialog, so in the UI only the close icon,
			// the cancel button or the OK listener can end it.
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			
			WindowManager m = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
			Display d = m.getDefaultDisplay();
			final int height = d.getHeight();
			final int width = d.getWidth();
			
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			// Integer division: on a 1080-pixel-wide screen 1080/6 = 180, giving a 900-pixel
			// window.
			p.width = width - (width / 6); // 宽度为屏幕宽度的5/6
			p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;// 高度自适应内容
			dialog.getWindow().setAttributes(p);// 应用上面设置的宽高

			// Returning true marks Home as consumed by this listener. Other keys return false and
			// reach the dialog, which ignores Back because it is not cancelable.
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_HOME) {
						return true;
					} else {
						return false; // 默认返回 false
					}
				}
			});
			
			// Set last, after tv_msg has been looked up; the text comes from the constructor
			// argument.
			tv_msg.setText(showMsg);
			return dialog;
		}
	}
}
