/*
 * Builds a dialog in code with a title row, a close icon, a reason text field and a full-width
 * confirm button. The dialog is five sixths of the screen wide. Back press and outside touches are
 * disabled, so it closes only through listeners the caller attaches or a direct dismiss. The
 * Builder's getters return null until create has run, and each create replaces both the views they
 * return and the stored dialog.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 调整库存弹框: asks for the reason of the adjustment (调库原因). The caller sets the close and
 * confirm clicks through the Builder's getters after create(). The views are built in code.
 */
public class AdjustInventoryDialog extends Dialog {

    public AdjustInventoryDialog(Context context) {
        super(context);
    }

    public AdjustInventoryDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private ImageView imgDelete;
        private EditText etBasetitleSearch;
        private Button btnKonw;

        /**
         * Holds the dialog from the latest create call.
         */
        AdjustInventoryDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageView getImgDelete() {
            return imgDelete;
        }

        public EditText getEtBasetitleSearch() {
            return etBasetitleSearch;
        }

        public Button getBtnKonw() {
            return btnKonw;
        }

        /**
         * Every call builds a new dialog and new views, so listeners set on views from an earlier
         * call do not carry over.
         */
        public AdjustInventoryDialog create() {
            dialog = new AdjustInventoryDialog(context, R.style.dialogs);
            // 16 dp in pixels, used for the padding and the gaps between rows; at density 3.0 this
            // is 48 px.
            int pad = dp(16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            TextView tvTitle = new TextView(context);
            tvTitle.setText("调整库存");
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.BLACK);
            // Zero width with weight 1 lets the title take the spare room, pushing the close icon
            // to the right end.
            top.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            imgDelete = new ImageView(context);
            imgDelete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            // The close icon is a fixed 24 dp square.
            top.addView(imgDelete, new LinearLayout.LayoutParams(dp(24), dp(24)));
            layout.addView(top);

            etBasetitleSearch = new EditText(context);
            etBasetitleSearch.setHint("请填写调库原因");
            etBasetitleSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            etParams.topMargin = pad;
            layout.addView(etBasetitleSearch, etParams);

            btnKonw = new Button(context);
            btnKonw.setText("确定");
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btnParams.topMargin = pad;
            layout.addView(btnKonw, btnParams);

            dialog.setContentView(layout);
            // With both cancel paths off, a dismiss call from the caller is the only way to close
            // the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The screen width minus a sixth: 1080 px gives 1080 - 180 = 900 px.
            p.width = width - width / 6;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }

        private int dp(int value) {
            // The result is truncated toward zero: 5 dp at density 2.625 is 13.125, which becomes
            // 13 px.
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
