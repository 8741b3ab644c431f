package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            TextView tvTitle = new TextView(context);
            tvTitle.setText("修改数量");
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.BLACK);
            layout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            add_sub_shopping_car_show = new AddSubUtils5(context, null);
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
            dialog.setCancelable(false);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            p.width = width - (width / 4); // 宽度为屏幕宽度的3/4
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            dialog.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_HOME;
                }
            });
            return dialog;
        }
    }
}
