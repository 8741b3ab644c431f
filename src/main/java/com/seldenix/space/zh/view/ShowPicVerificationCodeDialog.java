/*
 * Shows a captcha view from an inflated layout in a dialog that outside taps and Back can close.
 * create() applies a class-wide privacy setting to the captcha library and sizes the window to
 * seven-eighths of screen width. It then sizes the captcha view from that width and clears the
 * Builder's context once the dialog is dismissed. Callers get the captcha view through
 * getDXCaptchaView() after create() to configure it.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dx.mobile.captcha.DXCaptchaView;
import com.dx.mobile.captcha.DXCaptchaViewV5;
import com.seldenix.space.zh3721.organization.R;

/**
 * 图片 验证码
 */
public class ShowPicVerificationCodeDialog extends Dialog {
	
	public ShowPicVerificationCodeDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public ShowPicVerificationCodeDialog(Context context) {
		super(context);
	}
	
	public static class Builder {
		private Context context;
		private DXCaptchaViewV5 dxCaptchaView=null;
		
		private ShowPicVerificationCodeDialog dialog=null;
		
		public Builder(Context context) {
			this.context = context;
		}
		
		/**
		 * Null until create() has found the view in the layout.
		 */
		public DXCaptchaViewV5 getDXCaptchaView() {
			return this.dxCaptchaView;
		}

		public ShowPicVerificationCodeDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog = new ShowPicVerificationCodeDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_pic_verification_code, null);
			
			// 验证码控件允许采集的隐私项
			DXCaptchaView.setAllowPrivacyList(192L);

			dxCaptchaView= layout.findViewById(R.id.dxVCodeView);
			
			dialog.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);// 设置内容主要就是这句代码了
			dialog.setCanceledOnTouchOutside(true);// 点击外部可关闭
			dialog.setCancelable(true);// 返回键可关闭dialog
			
			WindowManager m = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
			Display d = m.getDefaultDisplay();
			final int width = d.getWidth();
			// A transparent background lets whatever is behind the captcha view show through it.
			dxCaptchaView.setBackgroundColor(Color.TRANSPARENT);
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			p.width = width- (width / 8); // 宽度为屏幕宽度的7/8
			p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p);// 应用上面设置的宽高
			
			// Captcha size follows screen width. On a 1080-pixel screen the window is 945 wide, so
			// the view is 925 wide and 1080 - 540 = 540 tall.
			ViewGroup.LayoutParams lp = dxCaptchaView.getLayoutParams();
			lp.width= p.width-20;
			lp.height=width- (width / 2);
			dxCaptchaView.setLayoutParams(lp);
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
			
			// Clearing the context on dismissal makes this Builder single-use. create() uses
			// context first and would fail on null, so make a new Builder for each dialog.
			dialog.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
					ShowPicVerificationCodeDialog.Builder.this.context=null;
				}
			});
			return dialog;
		}
	}
}
