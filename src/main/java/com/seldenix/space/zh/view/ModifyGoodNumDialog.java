/*
 * Builds a title-less white dialog with a row holding a minus button, a digits-only quantity field
 * and a plus button, and cancel and confirm buttons below. Builder.create() makes every view in
 * code and keeps references to the interactive ones. The caller reaches them through the getters
 * to set icons, the starting number and click handling. create() wires no listeners and no
 * counting, so plus, minus, cancel and confirm do nothing, not even close the dialog, until the
 * caller adds that behaviour.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 修改商品数量弹窗：减号、数量输入框、加号，以及取消、确定。
 * 视图在代码中创建，调用方通过 Builder 的 getXxx() 设置图标、数量和点击事件。
 */
public class ModifyGoodNumDialog extends Dialog {

    public ModifyGoodNumDialog(Context context) {
        super(context);
    }

    /**
     * Holds the views of the most recent create(). Every getter returns null before create() is
     * called, and a second create() points them at the new dialog's views.
     */
    public static class Builder {
        private Context context;
        private LinearLayout minusGoodNumLayout;
        private ImageView minusGoodNumIv;
        private EditText goodNumEt;
        private LinearLayout addGoodNumLayout;
        private ImageView addGoodNumIv;
        private TextView cancelGoodNum;
        private TextView okGoodNum;

        public Builder(Context context) {
            this.context = context;
        }

        public LinearLayout getMinusGoodNumLayout() {
            return minusGoodNumLayout;
        }

        public ImageView getMinusGoodNumIv() {
            return minusGoodNumIv;
        }

        public EditText getGoodNumEt() {
            return goodNumEt;
        }

        public LinearLayout getAddGoodNumLayout() {
            return addGoodNumLayout;
        }

        public ImageView getAddGoodNumIv() {
            return addGoodNumIv;
        }

        public TextView getCancelGoodNum() {
            return cancelGoodNum;
        }

        public TextView getOkGoodNum() {
            return okGoodNum;
        }

        public ModifyGoodNumDialog create() {
            ModifyGoodNumDialog dialog = new ModifyGoodNumDialog(context);
            // This must run before the setContentView call at the end of create(), because the
            // platform throws if a window feature is requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Sizes are in dp scaled by density and truncated, so on a density 2.5 screen pad is
            // 40px and icon is 75px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            int icon = (int) (30 * context.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            root.setBackgroundColor(Color.WHITE);

            TextView title = new TextView(context);
            title.setText("修改数量");
            title.setTextSize(17);
            title.setGravity(Gravity.CENTER);
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout numRow = new LinearLayout(context);
            numRow.setOrientation(LinearLayout.HORIZONTAL);
            numRow.setGravity(Gravity.CENTER);
            numRow.setPadding(0, pad, 0, pad);
            // The minus icon is wrapped in its own layout. The icon is 30dp square but shows no
            // image until the caller sets one through getMinusGoodNumIv(). A click can be attached
            // to either the wrapper or the icon.
            minusGoodNumLayout = new LinearLayout(context);
            minusGoodNumIv = new ImageView(context);
            minusGoodNumLayout.addView(minusGoodNumIv, new LinearLayout.LayoutParams(icon, icon));
            numRow.addView(minusGoodNumLayout);
            goodNumEt = new EditText(context);
            // A number class without signed or decimal flags admits only digits, so a negative or
            // fractional quantity cannot be typed. The text can still be empty, so a caller
            // parsing it must handle that case.
            goodNumEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            goodNumEt.setGravity(Gravity.CENTER);
            // Keeps the field at least four characters wide even when it holds a short number.
            goodNumEt.setMinEms(4);
            numRow.addView(goodNumEt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addGoodNumLayout = new LinearLayout(context);
            addGoodNumIv = new ImageView(context);
            addGoodNumLayout.addView(addGoodNumIv, new LinearLayout.LayoutParams(icon, icon));
            numRow.addView(addGoodNumLayout);
            root.addView(numRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            cancelGoodNum = new TextView(context);
            cancelGoodNum.setText("取消");
            cancelGoodNum.setGravity(Gravity.CENTER);
            cancelGoodNum.setPadding(0, pad / 2, 0, pad / 2);
            // Width 0 with weight 1 on both buttons gives each one half of the row.
            buttons.addView(cancelGoodNum, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            okGoodNum = new TextView(context);
            okGoodNum.setText("确定");
            okGoodNum.setGravity(Gravity.CENTER);
            okGoodNum.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(okGoodNum, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            return dialog;
        }
    }
}
