/*
 * A quantity dialog for adding to the cart and for changing a count. Builder.create() pairs an
 * AddSubUtils2 counter with the shared setUpContent layout and setNotCancelable, and keeps the
 * counter, cancel and confirm views for the getters, which return null before create(). This class
 * sets no click listeners, so closing the dialog is left to the listeners the caller puts on
 * cancel and confirm.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh3721.organization.R;

/**
 * 输入数量弹框（加入购物车、修改数量）：加减数量控件 AddSubUtils2，取消和确定。
 * 调用方在 create() 之后通过 Builder 的 getter 设置数量和点击事件。
 * 界面在代码中创建。
 */
public class ShowShoppingCartInputDialog extends Dialog {

    public ShowShoppingCartInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public ShowShoppingCartInputDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private Context context;
        AddSubUtils2 add_sub_shopping_car_show;
        TextView tv_shuoming_cannel, tv_shuoming_confirm;

        ShowShoppingCartInputDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public AddSubUtils2 getAdd_sub_shopping_car_show() {
            return add_sub_shopping_car_show;
        }

        public TextView getTv_shuoming_cannel() {
            return tv_shuoming_cannel;
        }

        public TextView getTv_shuoming_confirm() {
            return tv_shuoming_confirm;
        }

        public ShowShoppingCartInputDialog create() {
            dialog = new ShowShoppingCartInputDialog(context, R.style.dialogs);
            add_sub_shopping_car_show = new AddSubUtils2(context, null);
            // The returned title at index 0 is dropped; cancel and confirm are taken by index, so
            // they depend on the order setUpContent returns.
            TextView[] views = setUpContent(dialog, context, add_sub_shopping_car_show);
            tv_shuoming_cannel = views[1];
            tv_shuoming_confirm = views[2];
            setNotCancelable(dialog);
            return dialog;
        }
    }

    /**
     * 弹框界面：标题“修改数量”、居中的加减数量控件 addSub、取消和确定；宽为屏幕宽度的3/4，点外部不关闭。
     * 本类、ShowShoppingCart5InputDialog 和 JgShowShoppingCartInputDialog 共用。
     *
     * @return {标题, 取消, 确定}
     */
    static TextView[] setUpContent(Dialog dialog, Context context, View addSub) {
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

        // Wrap-content size, centred, with 16dp above and below, so the counter keeps its own size
        // between the title and the buttons.
        LinearLayout.LayoutParams addSubParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addSubParams.gravity = Gravity.CENTER_HORIZONTAL;
        addSubParams.topMargin = pad;
        addSubParams.bottomMargin = pad;
        layout.addView(addSub, addSubParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvCancel = new TextView(context);
        tvCancel.setText("取消");
        tvCancel.setGravity(Gravity.CENTER);
        tvCancel.setPadding(0, pad / 2, 0, pad / 2);
        // Width 0 with weight 1 on both buttons splits the row into equal halves whatever the text
        // length.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setGravity(Gravity.CENTER);
        tvConfirm.setTextColor(Color.parseColor("#FF7A00"));
        tvConfirm.setPadding(0, pad / 2, 0, pad / 2);
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // On a 1080 px screen this gives 1080 - 270 = 810 px.
        p.width = width - (width / 4); // 宽度为屏幕宽度的3/4
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(p);
        // Both Builders read cancel and confirm by position in this array, so reordering it
        // changes what their getters return.
        return new TextView[]{tvTitle, tvCancel, tvConfirm};
    }

    /**
     * 返回键不关闭，Home 键被拦下
     */
    static void setNotCancelable(Dialog dialog) {
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes only KEYCODE_HOME. Every other key, back included, goes
                // on to normal handling, where setCancelable(false) keeps back from closing the
                // dialog.
                return keyCode == KeyEvent.KEYCODE_HOME;
            }
        });
    }
}
