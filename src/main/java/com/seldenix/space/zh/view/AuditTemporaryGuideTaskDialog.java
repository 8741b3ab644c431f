/*
 * Builds a dialog in code with a centered title, a pass / no-pass checkbox pair, a profit-sharing
 * checkbox pair, a reason field and a confirm text. The dialog is seven eighths of the screen
 * wide. The checkboxes are plain independent views, so nothing here keeps a pair exclusive or
 * hides the profit-sharing row or the reason field. No cancel settings are changed, so back-press
 * and outside-touch behavior come from Dialog and the dialogs theme.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh3721.organization.R;

/**
 * 审核临时任务弹框：审核通过 / 不通过（填写原因），通过时选择是否参与现金分润；
 * 选项之间的联动和确定按钮由调用方通过 Builder 的 getter 设置。界面在代码中创建。
 */
public class AuditTemporaryGuideTaskDialog extends Dialog {

    /**
     * Only a themed constructor exists; create always passes R.style.dialogs.
     */
    public AuditTemporaryGuideTaskDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private CheckBox passCheckBox;
        private CheckBox noPassCheckBox;
        /**
         * The row holding the profit-sharing pair. It is exposed so the caller can show or hide
         * both boxes at once.
         */
        private LinearLayout joinFenRunLayout;
        private CheckBox joinFenRunCheckBox;
        private CheckBox noJoinFenRunCheckBox;
        private EditText noPassReasonEt;
        /**
         * A plain TextView rather than a Button, so it has no button styling; it acts only through
         * a click listener the caller sets.
         */
        private TextView confirmTv;

        public Builder(Context context) {
            this.context = context;
        }

        public CheckBox getPassCheckBox() {
            return passCheckBox;
        }

        public CheckBox getNoPassCheckBox() {
            return noPassCheckBox;
        }

        public LinearLayout getJoinFenRunLayout() {
            return joinFenRunLayout;
        }

        public CheckBox getJoinFenRunCheckBox() {
            return joinFenRunCheckBox;
        }

        public CheckBox getNoJoinFenRunCheckBox() {
            return noJoinFenRunCheckBox;
        }

        public EditText getNoPassReasonEt() {
            return noPassReasonEt;
        }

        public TextView getConfirmTv() {
            return confirmTv;
        }

        /**
         * Each call makes a new dialog and new controls and replaces the references the getters
         * return; the Builder does not keep the dialog.
         */
        public AuditTemporaryGuideTaskDialog create() {
            final AuditTemporaryGuideTaskDialog dialog = new AuditTemporaryGuideTaskDialog(context, R.style.dialogs);
            // 16 dp in pixels, truncated; at density 2.75 this is 44 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            TextView title = new TextView(context);
            title.setText("审核");
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.BLACK);
            layout.addView(title, matchWrap());

            LinearLayout resultLayout = new LinearLayout(context);
            resultLayout.setOrientation(LinearLayout.HORIZONTAL);
            passCheckBox = new CheckBox(context);
            passCheckBox.setText("审核通过");
            // Zero width with weight 1 gives each checkbox half the row, whatever the label
            // length.
            resultLayout.addView(passCheckBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            noPassCheckBox = new CheckBox(context);
            noPassCheckBox.setText("审核不通过");
            resultLayout.addView(noPassCheckBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(resultLayout, matchWrap());

            joinFenRunLayout = new LinearLayout(context);
            joinFenRunLayout.setOrientation(LinearLayout.HORIZONTAL);
            joinFenRunCheckBox = new CheckBox(context);
            joinFenRunCheckBox.setText("参与现金分润");
            joinFenRunLayout.addView(joinFenRunCheckBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            noJoinFenRunCheckBox = new CheckBox(context);
            noJoinFenRunCheckBox.setText("不参与现金分润");
            joinFenRunLayout.addView(noJoinFenRunCheckBox, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(joinFenRunLayout, matchWrap());

            noPassReasonEt = new EditText(context);
            noPassReasonEt.setHint("请输入审核不通过原因");
            layout.addView(noPassReasonEt, matchWrap());

            confirmTv = new TextView(context);
            confirmTv.setText("确定");
            confirmTv.setGravity(Gravity.CENTER);
            confirmTv.setTextColor(Color.parseColor("#FF7A00"));
            // Half-pad above and below gives the confirm text a taller touch area.
            confirmTv.setPadding(0, pad / 2, 0, pad / 2);
            layout.addView(confirmTv, matchWrap());

            dialog.setContentView(layout);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The screen width minus an eighth: 1080 px gives 1080 - 135 = 945 px.
            p.width = width - (width / 8);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }

        /**
         * Returns a new object on every call, so no two children share LayoutParams.
         */
        private static LinearLayout.LayoutParams matchWrap() {
            return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
