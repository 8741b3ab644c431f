/*
 * Builds a centered dialog sized to four fifths of the display width and two thirds of its height.
 * Its layout holds a delete image, a button, a list view and a recycler view. create() inflates
 * the layout, binds these four views to Builder fields, blocks back-key and outside-touch cancel
 * and consumes Home key events. create() sets no adapter and no click listener, so the list
 * contents and the actions of the delete image and button come from the caller through the
 * getters.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.organization.R;

public class SeePriceDialog extends Dialog {
    public SeePriceDialog(Context context) {
        super(context);
    }

    public SeePriceDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener okListener;
        private DialogInterface.OnClickListener cancleListener;
        private View contentView;

        /**
         * These fields are null until create() looks them up in the inflated layout. Each later
         * create() call rebinds them to the newest dialog.
         */
        ImageView img_delete;
        ListView lv_listview;
        RecyclerView recyclerview_category;
        Button btn_konw;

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
         * Returns the RecyclerView bound from recyclerview_category, not the ListView held in
         * lv_listview.
         */
        public RecyclerView getListView(){
            return recyclerview_category;
        }
        public ImageView getImgDelete(){

            return img_delete;
        }

        public Button getBtnKonw(){

        return btn_konw;
    }

        /**
         * Set the positive button listener
         *
         * @param listener the listener
         */
        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        SeePriceDialog dialog = null;

        public SeePriceDialog create() {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new SeePriceDialog(context, R.style.dialogs);
            View layout = inflater.inflate(R.layout.dialog_show_see_price, null);
            dialog.addContentView(layout, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            dialog.setContentView(layout);
            // Neither outside touches nor the back key cancel this dialog, so it stays up until
            // code dismisses it.
            dialog.setCanceledOnTouchOutside(false);
            //按返回键是否取消
            dialog.setCancelable(false);
            //设置对话框大小
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            int th = display.getHeight();
            int tw = display.getWidth();
            // The views are looked up after the content view is set but before any caller can
            // reach them, so the getters are only meaningful once create() returns.
            img_delete = layout.findViewById(R.id.img_delete);
            lv_listview = layout.findViewById(R.id.lv_listview);
            recyclerview_category = layout.findViewById(R.id.recyclerview_category);
            btn_konw = layout.findViewById(R.id.btn_konw);

            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // Width keeps four fifths and height two thirds of the display, both by integer
            // division. A 1080 by 1920 display gives 864 by 1280.
            attributes.width = tw - tw / 5;
            attributes.height = th - th / 3;
            dialog.getWindow().setAttributes(attributes);

            //拦截 Home 键
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {

                    // Home events are consumed. Other keys fall through to default handling, and
                    // back cannot cancel because cancelable is false.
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
