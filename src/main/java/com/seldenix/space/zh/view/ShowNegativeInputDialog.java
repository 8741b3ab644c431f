/*
 * Builds a dialog that cannot be cancelled by the user, holding an AddSubUtils8 view and two text
 * views, sized to three-quarters of screen width. It attaches no click handlers. After create(),
 * callers take the views through the getters and wire cancel and confirm themselves; before
 * create() the getters return null. Because outside taps and Back are ignored, a caller's handler
 * must dismiss the dialog.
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

import com.jmf.addsubutils.AddSubUtils8;
import com.seldenix.space.zh3721.organization.R;

public class ShowNegativeInputDialog extends Dialog {
	
	public ShowNegativeInputDialog(Context context, int theme) {
		super(context, theme);
	}
	
	public ShowNegativeInputDialog(Context context) {
		super(context);
	}
	
	public static class Builder{
		private Context context;
		private DialogInterface.OnClickListener okListener, cancleListener;
		private View contentView;
		AddSubUtils8 add_sub_shopping_car_show;
		TextView tv_shuoming_cannel, tv_shuoming_confirm;

		/**
		 * Replaced on every create(); the builder keeps only the latest dialog.
		 */
		ShowNegativeInputDialog dialog = null;

		public Builder(Context context) {
			this.context = context;
		}
		
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}
		
		/**
		 * Returns the AddSubUtils8 view found by id in the inflated layout; null until create()
		 * runs.
		 */
		public AddSubUtils8 getAdd_sub_shopping_car_show() {
			return add_sub_shopping_car_show;
		}
		
		/**
		 * Returns the cancel text view. It has no click handler until the caller adds one, and
		 * without a handler the dialog cannot be closed from the UI.
		 */
		public TextView getTv_shuoming_cannel() {
			return tv_shuoming_cannel;
		}
		
		public TextView getTv_shuoming_confirm() {
			return tv_shuoming_confirm;
		}
		
		public void setPositiveButton(DialogInterface.OnClickListener listener) {
			this.okListener = listener;
		}

		public ShowNegativeInputDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the dialog with the custom Theme
			dialog  = new ShowNegativeInputDialog(context, R.style.dialogs);
			View layout = inflater.inflate(R.layout.dialog_show_info_negative, null);

			dialog.addContentView(layout, new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			dialog.setContentView(layout);// 设置内容主要就是这句代码了
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);

			WindowManager m = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)); // 获取屏幕宽、高用
			Display d = m.getDefaultDisplay();
			final int height = d.getHeight();
			final int width = d.getWidth();
			
			// The lookups run after the layout was set as content, but on the same View object, so
			// the found views are the ones on screen.
			add_sub_shopping_car_show = (AddSubUtils8) layout
					.findViewById(R.id.add_sub_shopping_car_show);
			
			tv_shuoming_cannel = (TextView) layout
					.findViewById(R.id.tv_shuoming_cannel);
			
			tv_shuoming_confirm = (TextView) layout
					.findViewById(R.id.tv_shuoming_confirm);
			
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams p = dialogWindow.getAttributes(); 
			// On a 1080-pixel screen 270 pixels are removed, leaving an 810-pixel window.
			p.width = width - (width / 4); // 宽度为屏幕宽度的3/4
			p.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			dialog.getWindow().setAttributes(p);// 应用上面设置的宽高
			dialog.setOnKeyListener(new OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					// Only Home is consumed here; other keys go on to the dialog.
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
