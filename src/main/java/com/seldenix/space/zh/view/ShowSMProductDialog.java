/*
 * Builds a product dialog in code: a picture inside a RelativeLayout, a name line, a rule line and
 * a close text, in a window three quarters of the screen wide. Builder.create() keeps the views
 * for the getters, which return null until it has run. The close click reads okListener and dialog
 * only when it is tapped, so setPositiveButton works whether it is called before or after
 * create().
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 商品详情弹框: the product picture, its name and its rule line (规格/单位). The caller fills them
 * through the Builder's getters after create(). The close button hands the dialog to the listener
 * given to setPositiveButton, or dismisses it when there is none. The views are built in code.
 */
public class ShowSMProductDialog extends Dialog {

    public ShowSMProductDialog(Context context) {
        super(context);
    }

    public ShowSMProductDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        /**
         * 弹框类型，由调用方传入
         */
        private int type;
        /**
         * Gets the dialog and BUTTON_POSITIVE when close is tapped; if a listener is set, closing
         * the dialog is up to it, because dismiss() runs only when there is none.
         */
        private DialogInterface.OnClickListener okListener;
        private ImageView img_sm_product;
        private TextView tv_product_name_sm;
        private TextView tv_rule_sm_product;
        private RelativeLayout rl_show_tip2;

        /**
         * The dialog from the latest create(). The close listener reads this field, not a local,
         * so it always acts on the newest dialog from this builder.
         */
        ShowSMProductDialog dialog = null;

        public Builder(Context context, int type) {
            this.context = context;
            this.type = type;
        }

        public void setPositiveButton(DialogInterface.OnClickListener listener) {
            this.okListener = listener;
        }

        public ImageView getImg_sm_product() {
            return img_sm_product;
        }

        public TextView getTv_product_name_sm() {
            return tv_product_name_sm;
        }

        public TextView getTv_rule_sm_product() {
            return tv_rule_sm_product;
        }

        public RelativeLayout getRl_show_tip2() {
            return rl_show_tip2;
        }

        public ShowSMProductDialog create() {
            dialog = new ShowSMProductDialog(context, R.style.dialogs);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            rl_show_tip2 = new RelativeLayout(context);
            img_sm_product = new ImageView(context);
            img_sm_product.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Shows the default icon until the caller loads a picture.
            img_sm_product.setImageResource(R.mipmap.default_icon);
            // Equals the content width, so the picture is square. On a 1080 px screen at density
            // 3, pad is 48, the window is 810 wide, the content is 810 - 96 = 714, and imageSize
            // is 1080 - 270 - 96 = 714.
            int imageSize = width - width / 4 - 2 * pad;
            rl_show_tip2.addView(img_sm_product, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageSize));
            layout.addView(rl_show_tip2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_product_name_sm = new TextView(context);
            tv_product_name_sm.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv_product_name_sm.setTextColor(Color.BLACK);
            tv_product_name_sm.setPadding(0, pad / 2, 0, 0);
            layout.addView(tv_product_name_sm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            tv_rule_sm_product = new TextView(context);
            tv_rule_sm_product.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv_rule_sm_product.setPadding(0, pad / 2, 0, 0);
            layout.addView(tv_rule_sm_product, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView tvClose = new TextView(context);
            tvClose.setText("关闭");
            tvClose.setGravity(Gravity.CENTER);
            tvClose.setPadding(0, pad, 0, 0);
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // BUTTON_POSITIVE is passed even though this view is the close text.
                    if (okListener != null) {
                        okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            layout.addView(tvClose, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            // Set after setContentView. The window width here must stay the same as the width used
            // for imageSize, or the picture stops being square.
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = width - width / 4;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }
    }
}
