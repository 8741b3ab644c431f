/*
 * Builds a full-width dialog docked at the bottom of the screen, holding a title, a recycler view,
 * a confirm text view and a close icon. create() inflates the layout, binds these views to Builder
 * fields and makes only the close icon dismiss the dialog. It turns off back-key and outside-touch
 * cancel and consumes Home key events. create() sets no title text, adapter or confirm listener,
 * so those come from the caller through the getters after create() has run.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.organization.R;

public class SelectDeliverGoodsTypeDialog extends Dialog {
    public SelectDeliverGoodsTypeDialog(Context context) {
        super(context);
    }

    public SelectDeliverGoodsTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * View fields stay null until create() and are rebound on every call, so the getters follow
     * the latest dialog.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private View contentView;
        private ImageView ivClose;
        private TextView sureTv,tv_title;

        private RecyclerView rcv;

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

        public TextView getSureTv(){
            return sureTv;
        }

        public RecyclerView getRcv(){
            return rcv;
        }

        public TextView getTv_title(){

            return tv_title;
        }

        SelectDeliverGoodsTypeDialog dialog = null;

        public SelectDeliverGoodsTypeDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new SelectDeliverGoodsTypeDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_select_deliver_goods_type, null);

            // The close icon is bound only so create() can attach dismissal; the other three views
            // are what the getters expose.
            ivClose = layout.findViewById(R.id.iv_close);
            sureTv = layout.findViewById(R.id.tv_sure);
            rcv = layout.findViewById(R.id.rcv);
            tv_title = layout.findViewById(R.id.tv_title);


            // The lambda reads the dialog field at click time, dismissing the dialog stored by the
            // most recent create().
            ivClose.setOnClickListener(v->dialog.dismiss());

            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            dialog.setContentView(layout);
            // With outside touch and back-key cancel both off, only the close icon or caller code
            // ends this dialog.
            dialog.setCanceledOnTouchOutside(false);
            //按返回键是否取消
            dialog.setCancelable(false);

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int th = display.getHeight();
            int tw = display.getWidth();

            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

            // Full width and content height, together with bottom gravity, dock the window along
            // the screen's bottom edge with its height set by the list.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setAttributes(attributes);

            //拦截 Home 键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    // Home events are consumed. Other keys return false and take default handling,
                    // where back cannot cancel.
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
