/*
 * Builds a bottom sheet of two checkbox rows, one per fixed code list, and returns the ticked
 * codes through the callback. The constructor normalises the incoming code strings, addGroup turns
 * each string into checked boxes via split, and the confirm click reads the boxes back via join
 * before dismissing. The two box lists are the only state shared between building and confirming,
 * and showDialog must be used to get the bottom, full-width placement.
 */
package com.seldenix.space.zh.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh.interfaces.ICollectionSelectTypeCallBack;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款明细筛选（底部弹框）：交易类型、业务类型按编码多选（初始为当前选中的编码），
 * 确定时把选中的编码以逗号连接回调；提现状态原样保留。界面在代码中创建。
 */
public class CollectionSelectTypeDialog extends Dialog {

    /**
     * Codes offered in the first row; each one becomes a checkbox whose label and tag are the code
     * itself.
     */
    private static final String[] COLLECTION_CODES = {"1", "2"};
    private static final String[] BUSINESS_CODES = {"1", "2", "3"};

    private final String collection;
    private final String withdrawal;
    private final String business;
    private final ICollectionSelectTypeCallBack callBack;
    /**
     * Filled by addGroup in code order and read by join on confirm; join relies on each box's tag
     * being its code.
     */
    private final List<CheckBox> collectionBoxes = new ArrayList<>();
    private final List<CheckBox> businessBoxes = new ArrayList<>();

    public CollectionSelectTypeDialog(Context context, String title, String collection, String withdrawal,
                                      String business, ICollectionSelectTypeCallBack callBack) {
        super(context, R.style.dialogs);
        // Null becomes an empty string so split and join always get text; splitting an empty
        // string yields no codes, which leaves every box unchecked.
        this.collection = collection == null ? "" : collection;
        this.withdrawal = withdrawal;
        this.business = business == null ? "" : business;
        this.callBack = callBack;

        // 16dp in pixels, e.g. 32 at density 2; used as the outer padding and halved for the
        // confirm button.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);

        TextView titleTv = new TextView(context);
        titleTv.setText(title);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTv.setTextColor(Color.BLACK);
        layout.addView(titleTv, matchWrap());

        addGroup(context, layout, "交易类型", COLLECTION_CODES, this.collection, collectionBoxes);
        addGroup(context, layout, "业务类型", BUSINESS_CODES, this.business, businessBoxes);

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        confirm.setBackgroundColor(Color.parseColor("#FF7A00"));
        confirm.setPadding(0, pad / 2, 0, pad / 2);
        // The callback is optional; the dialog is dismissed whether or not one is set.
        confirm.setOnClickListener(v -> {
            if (this.callBack != null) {
                this.callBack.typeCallBack(join(collectionBoxes, this.collection), join(businessBoxes, this.business));
            }
            dismiss();
        });
        layout.addView(confirm, matchWrap());
        setContentView(layout);
    }

    private static void addGroup(Context context, LinearLayout parent, String name, String[] codes, String selected,
                                 List<CheckBox> boxes) {
        TextView label = new TextView(context);
        label.setText(name);
        parent.addView(label, matchWrap());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        List<String> selectedCodes = split(selected);
        for (String code : codes) {
            CheckBox box = new CheckBox(context);
            box.setText(code);
            box.setTag(code);
            // Codes in the incoming string that are not in the list simply match no box.
            box.setChecked(selectedCodes.contains(code));
            boxes.add(box);
            // Zero width with weight 1 gives every box an equal share of the row.
            row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        parent.addView(row, matchWrap());
    }

    private static List<String> split(String codes) {
        List<String> list = new ArrayList<>();
        // Splits on commas, trims and drops blanks, e.g. " 1, ,2" becomes [1, 2].
        for (String code : codes.split(",")) {
            if (!code.trim().isEmpty()) {
                list.add(code.trim());
            }
        }
        return list;
    }

    /**
     * 选中的编码以逗号连接；一个都没选时保持原来的值
     */
    private static String join(List<CheckBox> boxes, String current) {
        // Output follows box order, not tick order, e.g. with 2 then 1 ticked the result is "1,2".
        // If the old value was "1,4" and only box 2 is ticked the result is "2"; with nothing
        // ticked "1,4" comes back unchanged.
        StringBuilder builder = new StringBuilder();
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(box.getTag());
            }
        }
        return builder.length() == 0 ? current : builder.toString();
    }

    /**
     * 显示在底部，宽度占满屏幕
     */
    public void showDialog(Activity activity) {
        // Shown first; gravity and width are then applied to the live window, and nothing is
        // changed if there is no window.
        show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = activity.getResources().getDisplayMetrics().widthPixels;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
