/*
 * Builds a version-update prompt with a "later" button and an "update now" button at four-fifths
 * of screen width, which cannot be cancelled by an outside touch or the back key. "Later"
 * dismisses it. "Update now" calls doUpdate on the listener held in a static field that
 * setClicklistener assigns. Because that field is static, every dialog uses whichever listener was
 * set last, and one must be set before the update button is tapped.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class CheckVersionDialog extends Dialog {
    public CheckVersionDialog(Context context) {
        super(context);
    }

    public CheckVersionDialog(Context context, int theme) {
        // The theme argument is ignored and MyDialogStyle is always applied, so the
        // R.style.dialogs passed by the builder has no effect.
        super(context, R.style.MyDialogStyle);
    }


    public interface  ClickListenerInterface {

        void doUpdate();


    }

    /**
     * This is shared by all instances even though it is assigned through an instance method.
     */
    private static ClickListenerInterface clickListenerInterface;

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }


    public static class Builder {
        private Context context;
        private View contentView;
        public TextView check_version_late, check_version_update;
        CheckVersionDialog dialog = null;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog Content.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Create the version update dialog
         */
        public CheckVersionDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CheckVersionDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_check_version, null);
            check_version_late = (TextView) layout.findViewById(R.id
                    .check_version_late);
            check_version_update = (TextView) layout.findViewById(R.id
                    .check_version_update);

            //稍后更新
            check_version_late.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }) ;
            //立即更新
            check_version_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This requires a listener set through setClicklistener beforehand, since a
                    // null field throws here. The dialog is not dismissed here; doUpdate decides
                    // what happens next.
                    clickListenerInterface.doUpdate();
                }
            });
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            //已set的属性
            WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();//为获取屏幕宽、高
            int screenHeight = d.getHeight();
            int screenWidth = d.getWidth();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // For example, 1080 - 1080 / 5 = 864 pixels wide, with the height wrapping the
            // content.
            p.width = screenWidth-screenWidth/5;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            //监听返回按钮和虚拟按键
            dialog.setOnKeyListener(new OnKeyListener() {
                // The Home key is consumed. Other keys get default handling, and back does nothing
                // because the dialog is not cancelable.
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    //拦截Home键
                    if (keyCode == KeyEvent.KEYCODE_HOME ) {
                        return true;
                    }
                    return false;
                }
            });
            return dialog;
        }
    }

}
