/*
 * Builds a dialog that cannot be cancelled by an outside touch or the back key, showing a title, a
 * store name, a user name, a message input and OK and cancel buttons at five-sixths of screen
 * width. Builder.create inflates the layout, stores the views, wires the close icon and the cancel
 * button to dismiss, and returns the dialog. Callers use the getters after create to fill the
 * texts, read the message and attach the OK behaviour through getBtnOk, because this builder sets
 * no OK click listener.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class CancleShopInDialog extends Dialog {
    public CancleShopInDialog(Context context) {
        super(context);
    }

    public CancleShopInDialog(Context context, int theme) {
        super(context, theme);
    }


    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private ImageView iv_dialog_closed;
        private TextView tv_dialog_title;
        private EditText et_msg;
        private Button btnCancle, btnOk;
        private TextView tv_store_name;
        private TextView tv_shop_in_username;
        private View contentView;

        CancleShopInDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public EditText getEtMsg() {
            return et_msg;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        public TextView getTitle() {
            return tv_dialog_title;
        }

        public TextView getTvStoreName() {
            return tv_store_name;
        }

        public TextView getTvShopinUsername() {
            return tv_shop_in_username;
        }

        public Button getBtnOk() {
            return btnOk;
        }

        /**
         * Every call builds a new dialog and new views and replaces the fields. Getters return
         * null until create has run at least once.
         */
        public CancleShopInDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CancleShopInDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_cancle_shop_in, null);
            iv_dialog_closed = (ImageView) layout.findViewById(R.id
                    .iv_dialog_closed);
            tv_dialog_title = (TextView) layout.findViewById(R.id
                    .tv_dialog_title);
            et_msg = (EditText) layout.findViewById(R.id
                    .et_msg);
            btnCancle = layout.findViewById(R.id.btn_cancle);
            btnOk = layout.findViewById(R.id.btn_ok);
            tv_store_name = (TextView) layout.findViewById(R.id
                    .tv_store_name);
            tv_shop_in_username = (TextView) layout.findViewById(R.id
                    .tv_shop_in_username);

            //关闭
            iv_dialog_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog field is read at click time, so this dismisses the dialog from
                    // the latest create.
                    dialog.dismiss();
                }
            });
            //取消
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            // With both flags false, the dialog closes only through the close icon, the cancel
            // button or the caller's own dismiss.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            //已set的属性
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();//为获取屏幕宽、高
            int screenHeight = d.getHeight();
            int screenWidth = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Integer division: for example, 1080 - 1080 / 6 = 1080 - 180 = 900 pixels.
            p.width = screenWidth - screenWidth / 6;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            //监听返回按钮和虚拟按键
            dialog.setOnKeyListener(new OnKeyListener() {
                // Returning true consumes the Home key. Every other key returns false and gets
                // default handling, and back has no effect because the dialog is not cancelable.
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    //拦截Home键
                    if (keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    }
                    return false;
                }
            });
            return dialog;
        }
    }

}
