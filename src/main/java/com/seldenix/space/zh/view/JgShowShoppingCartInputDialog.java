package com.seldenix.space.zh.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            shopTitle = new TextView(context);
            shopTitle.setText("修改数量");
            shopTitle.setGravity(Gravity.CENTER);
            shopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            shopTitle.setTextColor(Color.BLACK);
            layout.addView(shopTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            add_sub_shopping_car_show = new AddSubUtils2(context, null);
            LinearLayout.LayoutParams addSubParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            addSubParams.gravity = Gravity.CENTER_HORIZONTAL;
            addSubParams.topMargin = pad;
            addSubParams.bottomMargin = pad;
            layout.addView(add_sub_shopping_car_show, addSubParams);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            tv_shuoming_cannel = new TextView(context);
            tv_shuoming_cannel.setText("取消");
            tv_shuoming_cannel.setGravity(Gravity.CENTER);
            tv_shuoming_cannel.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(tv_shuoming_cannel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tv_shuoming_confirm = new TextView(context);
            tv_shuoming_confirm.setText("确定");
            tv_shuoming_confirm.setGravity(Gravity.CENTER);
            tv_shuoming_confirm.setTextColor(Color.parseColor("#FF7A00"));
            tv_shuoming_confirm.setPadding(0, pad / 2, 0, pad / 2);
            buttons.addView(tv_shuoming_confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = width - (width / 4);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }
    }
}
