/*
 * Builds a template picker in code: a title, a ListView and a cancel button, in a window five
 * sixths of the screen wide. Builder.create() keeps the list and the button for the getters, which
 * return null before it runs. The caller sets the adapter, the item clicks and the cancel click.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 选择属性模板弹框: a list of templates (the caller sets its adapter and item clicks through
 * getListView()) and a cancel button. The views are built in code.
 */
public class ShowTemplateDialog extends Dialog {

    public ShowTemplateDialog(Context context) {
        super(context);
    }

    public ShowTemplateDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private ListView listView;
        private Button btn_template_cancle;

        ShowTemplateDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public ListView getListView() {
            return listView;
        }

        public Button getBtn_template_cancle() {
            return btn_template_cancle;
        }

        public ShowTemplateDialog create() {
            dialog = new ShowTemplateDialog(context, R.style.dialogs);
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (16 * density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            TextView tvTitle = new TextView(context);
            tvTitle.setText("选择模板");
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.BLACK);
            layout.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            listView = new ListView(context);
            // A fixed 300dp height (900 px at density 3), so the dialog's size does not depend on
            // how many templates there are, and a long list scrolls inside it.
            layout.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (300 * density)));

            btn_template_cancle = new Button(context);
            btn_template_cancle.setText("取消");
            // No click listener is set here; the caller attaches one through
            // getBtn_template_cancle().
            layout.addView(btn_template_cancle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(layout);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // A 1080 px screen gives 1080 - 180 = 900 px; the height wraps the title, the list and
            // the button.
            p.width = width - width / 6;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }
    }
}
