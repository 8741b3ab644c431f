/*
 * Builds a warehouse-entry form stacked top to bottom: close icon, driver name, driver phone,
 * licence plate, an SMS code field with a send button, a note and a confirm button.
 * Builder.create() makes the views in code and keeps references to them. The caller then reads the
 * inputs and attaches clicks through the getters. The back key and outside taps cannot cancel the
 * dialog, and create() sets no listeners. Closing, sending the code and confirming all depend on
 * the caller's handlers.
 */
package com.seldenix.space.zh.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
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
 * 入库弹框: driver name, driver phone, licence plate, SMS code (with its send button) and a note.
 * The caller fills the fields and sets the clicks through the Builder's getters after create().
 * The views are built in code.
 */
public class PlateStorageDialog extends Dialog {

    public PlateStorageDialog(Context context) {
        super(context);
    }

    public PlateStorageDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Each field is null until create() runs. A second create() builds a new dialog and points
     * every field at its views.
     */
    public static class Builder {
        private Context context;
        private ImageView imgDelete;
        private EditText etDriverName;
        private EditText etDriverPhone;
        private EditText eeLicenseCode;
        private EditText etMsgCode;
        private TextView tvSendMsg;
        private EditText etNote;
        private Button btnKonw;

        /**
         * The last dialog made by create(), the same object create() returns.
         */
        PlateStorageDialog dialog = null;

        public Builder(Context context) {
            this.context = context;
        }

        public ImageView getImgDelete() {
            return imgDelete;
        }

        public EditText getEtDriverName() {
            return etDriverName;
        }

        public EditText getEtDriverPhone() {
            return etDriverPhone;
        }

        public EditText getEeLicenseCode() {
            return eeLicenseCode;
        }

        public EditText getEtMsgCode() {
            return etMsgCode;
        }

        public TextView getTvSendMsg() {
            return tvSendMsg;
        }

        public EditText getEtNote() {
            return etNote;
        }

        public Button getBtnKonw() {
            return btnKonw;
        }

        public PlateStorageDialog create() {
            dialog = new PlateStorageDialog(context, R.style.dialogs);
            // All sizes go through dp(), so they scale with screen density.
            int pad = dp(16);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(Color.WHITE);
            layout.setPadding(pad, pad, pad, pad);

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            TextView tvTitle = new TextView(context);
            tvTitle.setText("入库");
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvTitle.setTextColor(Color.BLACK);
            // Width 0 with weight 1 lets the title take all the space left of the 24dp close icon.
            top.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            imgDelete = new ImageView(context);
            // Uses a platform close icon. No click is attached here.
            imgDelete.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            top.addView(imgDelete, new LinearLayout.LayoutParams(dp(24), dp(24)));
            layout.addView(top);

            // addInput appends to the layout, so the order of these calls is the on-screen order.
            etDriverName = addInput(layout, "请输入司机姓名", InputType.TYPE_CLASS_TEXT);
            // The phone input class brings up a dial-style keypad. It does not check the number's
            // format.
            etDriverPhone = addInput(layout, "请输入司机号码", InputType.TYPE_CLASS_PHONE);
            eeLicenseCode = addInput(layout, "请输入车牌号", InputType.TYPE_CLASS_TEXT);

            LinearLayout codeRow = new LinearLayout(context);
            codeRow.setOrientation(LinearLayout.HORIZONTAL);
            codeRow.setGravity(Gravity.CENTER_VERTICAL);
            etMsgCode = new EditText(context);
            etMsgCode.setHint("请输入验证码");
            etMsgCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            etMsgCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The code field takes the row's spare width, and the send button keeps its own width
            // on the right.
            codeRow.addView(etMsgCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tvSendMsg = new TextView(context);
            tvSendMsg.setText("获取验证码");
            tvSendMsg.setTextColor(Color.WHITE);
            // Text and colour are fixed here, and create() does not change them after a tap.
            tvSendMsg.setBackgroundColor(Color.parseColor("#FF7A00"));
            tvSendMsg.setPadding(dp(8), dp(6), dp(8), dp(6));
            codeRow.addView(tvSendMsg);
            layout.addView(codeRow);

            etNote = addInput(layout, "备注", InputType.TYPE_CLASS_TEXT);

            btnKonw = new Button(context);
            btnKonw.setText("确定入库");
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            btnParams.topMargin = pad;
            layout.addView(btnKonw, btnParams);

            dialog.setContentView(layout);
            // Together, these two calls stop the back key and outside taps from ever dismissing
            // the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            int width = context.getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // The width is five sixths of the screen, with the removed sixth rounded down by
            // integer division. On a 1080px-wide screen that is 1080 - 180 = 900px.
            p.width = width - width / 6;
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(p);
            return dialog;
        }

        /**
         * Adds one full-width 14sp input with the given hint and input type, after whatever the
         * layout already holds.
         */
        private EditText addInput(LinearLayout layout, String hint, int inputType) {
            EditText editText = new EditText(context);
            editText.setHint(hint);
            editText.setInputType(inputType);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            layout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return editText;
        }

        /**
         * Converts dp to pixels and truncates. At density 2.75, 16dp gives 44px and 6dp gives 16px
         * (16.5 truncated).
         */
        private int dp(int value) {
            return (int) (value * context.getResources().getDisplayMetrics().density);
        }
    }
}
