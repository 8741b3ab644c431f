/*
 * Builds a dialog that fills the display height and takes seven eighths of its width, holding an
 * image and a close button. create() inflates the layout and turns off both back-key and
 * outside-touch cancel. It looks up the two views, sizes the window and consumes Home key events.
 * create() attaches no click listener or image, so whatever the image shows and what the close
 * button does come from the caller through the getters.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.seldenix.space.zh3721.organization.R;

public class SecuritiesDialog extends Dialog {
    public SecuritiesDialog(Context context) {
        super(context);
    }

    public SecuritiesDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each create() call builds a new dialog and rebinds the two view fields. Before the first
     * call those fields, and the getters that return them, are null.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private View contentView;
        ImageView img_activity;
        ImageButton iv_dialog_closed;
        private int showType;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog main contentView
         *
         * @param v the content view
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }



        public ImageView getImgActivity(){
            return img_activity;
        }

        public ImageButton getImgDelete(){

            return iv_dialog_closed;
        }


        /**
         * Set the positive button listener
         *
         * @param listener the listener
         */
        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        SecuritiesDialog dialog = null;

        public SecuritiesDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new SecuritiesDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_show_securities, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            dialog.setContentView(layout);
            // With both cancel paths off, the dialog closes only when code dismisses or cancels
            // it.
            dialog.setCanceledOnTouchOutside(false);
            //按返回键是否取消
            dialog.setCancelable(false);
            //设置对话框大小
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int th = display.getHeight();
            int tw = display.getWidth();
            iv_dialog_closed = layout.findViewById(R.id.iv_dialog_closed);
            img_activity = layout.findViewById(R.id.img_activity);


            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Height is the full display height. Width loses an eighth by integer division, so
            // 1080 pixels wide gives 1080 - 135 = 945.
            attributes.height = th;
            attributes.width = tw - tw / 8;
            dialog.getWindow().setAttributes(attributes);

            //拦截 Home 键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    // Returning true consumes Home key events. Every other key returns false and
                    // goes on to default handling, where back does not cancel because cancelable
                    // is false.
                    if (keyCode == KeyEvent.KEYCODE_HOME) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });


            return dialog;

        }
    }

}
