/*
 * Builds a two-choice confirmation dialog whose confirm and cancel text views forward taps to
 * listeners set on the Builder. Neither tap closes the dialog by itself. The type given to the
 * constructor picks the message: 2 replaces the layout's text with a confirm-receipt question, and
 * any other value keeps the layout's text. The window is about seven-eighths of screen width and
 * ignores outside taps and Back.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 确认收 订单
 */
public class ShowMenberTipDialog extends Dialog {
	
	public ShowMenberTipDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public ShowMenberTipDialog(Context context) {
		super(context);
	}
	
	public static class Builder {
		private Context context;
		/**
		 * Both listeners are optional; when one is null, a tap on its view does nothing.
		 */
		private DialogInterface.OnClickListener cancalListener,settingListener;
		private View contentView;
		private TextView tv_order_cancle_left,tv_order_confirm_right,tv_msg;
		
		int type=-1;
		
		public Builder(Context context,int type) {
			this.context = context;
			this.type=type;
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		public void setPositiveButton(
				OnClickListener listener) {
			this.settingListener = listener;
		}
		
		public void setNagetiveButton(
				OnClickListener cancelListener) {
			this.cancalListener = cancelListener;
		}
		
		/**
		 * dialog is a final local, so each dialog's handlers stay bound to that dialog even if
		 * create() is called again.
		 */
		public ShowMenberTipDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			final ShowMenberTipDialog dialog = new ShowMenberTipDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_show_tip, null);
			
			tv_order_cancle_left=layout.findViewById(R.id.tv_order_cancle_left);
			tv_order_confirm_right=layout.findViewById(R.id.tv_order_confirm_right);
			tv_msg=layout.findViewById(R.id.tv_msg);
			
			// BUTTON1 is the older name for BUTTON_POSITIVE, so the listener sees the positive
			// code and must dismiss the dialog itself.
			tv_order_confirm_right.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(settingListener!=null)
						settingListener.onClick(dialog, DialogInterface.BUTTON1);
				}
			});
			
			if(type==2){
				tv_msg.setText("你确定要收货么？");
			}
			
			// BUTTON2 is the older name for BUTTON_NEGATIVE; the cancel view does not dismiss the
			// dialog on its own.
			tv_order_cancle_left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(cancalListener!=null)
						cancalListener.onClick(dialog, DialogInterface.BUTTON2);
				}
			});
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);// 设置内容主要就是这句代码了
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			
			WindowManager m = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
			Display d = m.getDefaultDisplay();
			final int height = d.getHeight();
			final int width = d.getWidth();
			
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes();
			// On a 1080-pixel screen 1080/8 = 135, so the window is 945 pixels wide.
			p.width = width - (width / 8); // 宽度为屏幕宽度的7/8
			p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p);// 应用上面设置的宽高
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Only Home is consumed. Back reaches the dialog but is ignored because
					// setCancelable(false) was applied.
					if (keyCode == KeyEvent.KEYCODE_HOME) {
						return true;
					} else {
						return false; // 默认返回 false
					}
				}
			});

			return dialog;
		}
	}
}
