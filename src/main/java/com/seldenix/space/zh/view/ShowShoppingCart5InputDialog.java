/*
 * The same quantity dialog as ShowShoppingCartInputDialog, but with an AddSubUtils5 counter.
 * create() builds the counter, lets ShowShoppingCartInputDialog.setUpContent lay it out with a
 * title, cancel and confirm, and blocks closing through setNotCancelable. The getters return null
 * until create() has run.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils5;
import com.seldenix.space.zh3721.organization.R;

/**
 * 输入数量弹框 (with AddSubUtils5): like ShowNegativeInputDialog, an add/sub counter with cancel and
 * confirm. The caller seeds the number and sets the clicks through the Builder's getters after
 * create(). The views are built in code.
 */
public class ShowShoppingCart5InputDialog extends Dialog {

    public ShowShoppingCart5InputDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShowShoppingCart5InputDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        AddSubUtils5 add_sub_shopping_car_show;
        TextView tv_shuoming_cannel, tv_shuoming_confirm;

        ShowShoppingCart5InputDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public AddSubUtils5 getAdd_sub_shopping_car_show() {
            return add_sub_shopping_car_show;
        }

        public TextView getTv_shuoming_cannel() {
            return tv_shuoming_cannel;
        }

        public TextView getTv_shuoming_confirm() {
            return tv_shuoming_confirm;
        }

        public ShowShoppingCart5InputDialog create() {
            dialog = new ShowShoppingCart5InputDialog(context, R.style.dialogs);
            // Built with a null AttributeSet, so no XML attributes apply; each create() makes a
            // new counter.
            add_sub_shopping_car_show = new AddSubUtils5(context, null);
            // Index 0, the title, is not kept; 1 and 2 are cancel and confirm.
            TextView[] views = ShowShoppingCartInputDialog.setUpContent(dialog, context, add_sub_shopping_car_show);
            tv_shuoming_cannel = views[1];
            tv_shuoming_confirm = views[2];
            ShowShoppingCartInputDialog.setNotCancelable(dialog);
            return dialog;
        }
    }
}
