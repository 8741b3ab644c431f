/*
 * Builds a full-width dialog docked at the bottom of the screen. It holds three option text views,
 * reset and confirm text views, a store-name text view, two type text views and three row
 * containers. create() inflates the layout, binds every one of these views to a Builder field and
 * wires only the close icon to dismiss. It also turns off back-key and outside-touch cancel and
 * consumes Home key events. Any option selection, reset or confirm action is attached by the
 * caller through the getters after create().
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

public class SelectChargeBeansTypeDialog extends Dialog {
    public SelectChargeBeansTypeDialog(Context context) {
        super(context);
    }

    public SelectChargeBeansTypeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Each create() call builds a new dialog and overwrites every view field, so one Builder
     * always exposes the views of its latest dialog.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private View contentView;
        private ImageView ivClose;
        /**
         * store_name_et is held and returned as a TextView, so a caller needing a subtype has to
         * cast it.
         */
        private TextView allTypeTv,onLineTypeTv,OffLineTypeTv,resetTv,sureTv,store_name_et,
                tv_get_type,tv_out_type;

        private LinearLayout store_name_ll,get_out_ll,charge_type_ll;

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

        /**
         * Every getter returns null before create() and the views of the latest dialog after it.
         */
        public TextView getAllTypeTv(){
            return allTypeTv;
        }

        public TextView getOnLineTypeTv(){
            return onLineTypeTv;
        }

        public TextView getOffLineTypeTv(){
            return OffLineTypeTv;
        }


        public TextView getResetTv(){
            return resetTv;
        }
        public TextView getSureTv(){
            return sureTv;
        }

        /**
         * The three LinearLayout getters return the row containers, so the caller can change a
         * whole row, such as its visibility, in one step.
         */
        public LinearLayout getStore_name_ll(){
            return store_name_ll;
        }

        public LinearLayout getGet_out_ll(){
            return get_out_ll;
        }
        public TextView getStore_name_et(){
            return store_name_et;
        }

        public TextView getTv_get_type(){
            return tv_get_type;
        }
        public TextView getTv_out_type(){
            return tv_out_type;
        }

        public LinearLayout getCharge_type_ll(){
            return charge_type_ll;
        }

        SelectChargeBeansTypeDialog dialog = null;

        public SelectChargeBeansTypeDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new SelectChargeBeansTypeDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_select_charge_beans_type, null);

            // The views are bound before the dialog is configured, so the close lambda below can
            // be wired straight away.
            ivClose = layout.findViewById(R.id.iv_close);
            allTypeTv = layout.findViewById(R.id.tv_all_type);
            onLineTypeTv = layout.findViewById(R.id.tv_online_type);
            OffLineTypeTv = layout.findViewById(R.id.tv_offline_type);
            resetTv = layout.findViewById(R.id.tv_reset);
            sureTv = layout.findViewById(R.id.tv_sure);
            store_name_ll = layout.findViewById(R.id.store_name_ll);
            get_out_ll = layout.findViewById(R.id.get_out_ll);
            charge_type_ll = layout.findViewById(R.id.charge_type_ll);
            store_name_et = layout.findViewById(R.id.store_name_et);
            tv_get_type = layout.findViewById(R.id.tv_get_type);
            tv_out_type = layout.findViewById(R.id.tv_out_type);


            // The lambda reads the dialog field when clicked, so it dismisses whatever dialog the
            // latest create() call stored.
            ivClose.setOnClickListener(v->dialog.dismiss());

            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            dialog.setContentView(layout);
            // Neither outside touches nor the back key cancel this dialog; the close icon or
            // caller code must dismiss it.
            dialog.setCanceledOnTouchOutside(false);
            //按返回键是否取消
            dialog.setCancelable(false);

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int th = display.getHeight();
            int tw = display.getWidth();

            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();

            // Full width and content height, combined with bottom gravity, put the window along
            // the screen's bottom edge.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Writing the attributes back applies the full-width, content-height size set above.
            dialog.getWindow().setAttributes(attributes);

            //拦截 Home 键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    // Home events are consumed. Other keys pass on, and back does nothing because
                    // cancelable is false.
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
