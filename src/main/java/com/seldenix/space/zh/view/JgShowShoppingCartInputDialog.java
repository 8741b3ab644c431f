/*
 * Creates a quantity-editing dialog whose content is laid out by the parent class's setUpContent.
 * The Builder keeps the add/subtract control and the three text views that call returns. After
 * create(), the caller uses them to set the title, the quantity and the button clicks.
 */
package com.seldenix.space.zh.view;

import android.content.Context;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh3721.organization.R;

/**
 * 修改数量弹框（带标题，用于报损数量等）：加减数量控件、取消和确定。界面在代码中创建。
 */
public class JgShowShoppingCartInputDialog extends ShowShoppingCartInputDialog {

    public JgShowShoppingCartInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private AddSubUtils2 add_sub_shopping_car_show;
        private TextView shopTitle;
        private TextView tv_shuoming_cannel;
        private TextView tv_shuoming_confirm;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Null until create() runs. Each later create() replaces it with the control of the newest
         * dialog.
         */
        public AddSubUtils2 getAdd_sub_shopping_car_show() {
            return add_sub_shopping_car_show;
        }

        public TextView getShopTitle() {
            return shopTitle;
        }

        public TextView getTv_shuoming_cannel() {
            return tv_shuoming_cannel;
        }

        public TextView getTv_shuoming_confirm() {
            return tv_shuoming_confirm;
        }

        public JgShowShoppingCartInputDialog create() {
            JgShowShoppingCartInputDialog dialog = new JgShowShoppingCartInputDialog(context, R.style.dialogs);
            add_sub_shopping_car_show = new AddSubUtils2(context, null);
            // The returned array is read by position: index 0 is the title, 1 the cancel button
            // and 2 the confirm button, so this order must match what setUpContent returns.
            TextView[] views = setUpContent(dialog, context, add_sub_shopping_car_show);
            shopTitle = views[0];
            tv_shuoming_cannel = views[1];
            tv_shuoming_confirm = views[2];
            return dialog;
        }
    }
}
