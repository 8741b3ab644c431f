// Part of the stand-in for the unserved AddSubUtils number steppers (com.jmf.addsubutils): the
// shared body of AddSubUtils and AddSubUtils2..8, built in code as a row of a "-" button, a number
// field and a "+" button. The buttons step the number between the buy minimum and the buy maximum
// (and the inventory); at a limit they warn instead, through warnInventory/warnBuyMax/warnBuyMin,
// which the steppers with an OnWarnListener pass on. Callers may put their own click listeners on
// the buttons.
package com.jmf.addsubutils;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AddSubStepper extends LinearLayout {

    private final TextView mBtnJian;
    private final EditText mEtInput;
    private final TextView mBtnJia;

    private int mBuyMin = 1;
    private int mBuyMax = Integer.MAX_VALUE;
    private int mInventory = Integer.MAX_VALUE;
    private int mCurrentNumber = 1;

    public AddSubStepper(Context context) {
        this(context, null);
    }

    public AddSubStepper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mBtnJian = new TextView(context);
        mBtnJian.setText("-");
        mBtnJian.setGravity(Gravity.CENTER);
        mEtInput = new EditText(context);
        mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtInput.setGravity(Gravity.CENTER);
        mEtInput.setMinEms(2);
        mBtnJia = new TextView(context);
        mBtnJia.setText("+");
        mBtnJia.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        mBtnJian.setPadding(pad, 0, pad, 0);
        mBtnJia.setPadding(pad, 0, pad, 0);
        addView(mBtnJian);
        addView(mEtInput);
        addView(mBtnJia);
        mBtnJian.setOnClickListener(v -> {
            int number = getNumber();
            if (number <= mBuyMin) {
                warnBuyMin(mBuyMin);
            } else {
                changeNumber(number - 1);
            }
        });
        mBtnJia.setOnClickListener(v -> {
            int number = getNumber();
            if (number >= mInventory) {
                warnInventory(mInventory);
            } else if (number >= mBuyMax) {
                warnBuyMax(mBuyMax);
            } else {
                changeNumber(number + 1);
            }
        });
        showNumber();
    }

    void changeNumber(int number) {
        mCurrentNumber = number;
        showNumber();
    }

    private void showNumber() {
        String text = String.valueOf(mCurrentNumber);
        mEtInput.setText(text);
        mEtInput.setSelection(text.length());
    }

    protected void warnInventory(int inventory) {
    }

    protected void warnBuyMax(int buyMax) {
    }

    protected void warnBuyMin(int buyMin) {
    }

    /** The number in the field; an empty or unreadable field counts as the last number set. */
    public int getNumber() {
        try {
            mCurrentNumber = Integer.parseInt(mEtInput.getText().toString().trim());
        } catch (NumberFormatException ignored) {
            // Keeps the last number.
        }
        return mCurrentNumber;
    }

    public AddSubStepper setCurrentNumber(int currentNumber) {
        changeNumber(currentNumber);
        return this;
    }

    public AddSubStepper setBuyMax(int buyMax) {
        mBuyMax = buyMax;
        return this;
    }

    public int getBuyMax() {
        return mBuyMax;
    }

    public AddSubStepper setBuyMin(int buyMin) {
        mBuyMin = buyMin;
        return this;
    }

    public AddSubStepper setInventory(int inventory) {
        mInventory = inventory;
        return this;
    }

    /** Sets the buy limits from the two values, the smaller as minimum, the larger as maximum. */
    public AddSubStepper setMaxAndMin(int first, int second) {
        mBuyMin = Math.min(first, second);
        mBuyMax = Math.max(first, second);
        return this;
    }

    public EditText getEtInput() {
        return mEtInput;
    }

    public TextView getBtnJIa() {
        return mBtnJia;
    }

    public TextView getBtnJIan() {
        return mBtnJian;
    }
}
