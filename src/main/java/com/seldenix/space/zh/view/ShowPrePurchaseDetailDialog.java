/*
 * Builds a dialog in code: a title, five label/value rows and a full-width button inside a
 * vertical LinearLayout. Builder.create() makes the views and keeps the value TextViews and the
 * button in the builder. The getters therefore return null before create() and the newest dialog's
 * views after it, and the caller sets the texts and the button click through them. Touching
 * outside the dialog closes it.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 预采购明细弹窗: store count, store order count, store product count, organisation product
 * count and cost total of the pre-purchase, with a confirm button. The views are built in code;
 * the caller fills the values through the Builder's getters after create().
 */
public class ShowPrePurchaseDetailDialog extends Dialog {

    public ShowPrePurchaseDetailDialog(Context context) {
        super(context);
    }

    public ShowPrePurchaseDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * create() may be called more than once; each call makes a new dialog and replaces every
     * stored view, so the builder no longer reaches the earlier dialog's views.
     */
    public static class Builder {
        private Context context;

        /**
         * Each of these is the value half of a row made by addRow, not its label.
         */
        private TextView tv_store_num;
        private TextView tv_store_order_num;
        private TextView tv_purchase_good_num;
        private TextView tv_good_num;
        private TextView tv_cost_total_num;
        private Button confirm_btn;

        public Builder(Context context) {
            this.context = context;
        }

        public TextView getTv_store_num() {
            return tv_store_num;
        }

        public TextView getTv_store_order_num() {
            return tv_store_order_num;
        }

        public TextView getTv_purchase_good_num() {
            return tv_purchase_good_num;
        }

        public TextView getTv_good_num() {
            return tv_good_num;
        }

        public TextView getTv_cost_total_num() {
            return tv_cost_total_num;
        }

        public Button getConfirm_btn() {
            return confirm_btn;
        }

        public ShowPrePurchaseDetailDialog create() {
            ShowPrePurchaseDetailDialog dialog = new ShowPrePurchaseDetailDialog(context, R.style.dialogs);
            // 16dp in pixels at the screen density, for example 48 px at density 3; the same
            // padding surrounds the whole content.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            TextView title = new TextView(context);
            title.setText("预采购明细");
            title.setGravity(Gravity.CENTER);
            title.setTextSize(16);
            layout.addView(title);

            // The order of these calls is the order of the rows on screen.
            tv_store_num = addRow(layout, "门店数：");
            tv_store_order_num = addRow(layout, "门店订单数：");
            tv_purchase_good_num = addRow(layout, "门店采购商品数：");
            tv_good_num = addRow(layout, "机构商品数：");
            tv_cost_total_num = addRow(layout, "成本合计：");

            confirm_btn = new Button(context);
            confirm_btn.setText("查看明细");
            layout.addView(confirm_btn, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // The content fills the window width that the theme gives it, while the height wraps
            // the rows and the button.
            dialog.setContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Adds a horizontal row with the label and then the value, padded 6dp above and below, and
         * returns the value view, which shows "0" until the caller sets it.
         */
        private TextView addRow(LinearLayout parent, String label) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
            row.setPadding(0, pad, 0, pad);
            TextView name = new TextView(context);
            name.setText(label);
            row.addView(name);
            TextView value = new TextView(context);
            value.setText("0");
            row.addView(value);
            parent.addView(row);
            return value;
        }
    }
}
