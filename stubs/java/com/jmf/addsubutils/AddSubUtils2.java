// Stand-in for the unserved AddSubUtils2 number stepper (com.jmf.addsubutils): see AddSubStepper.
// Its OnWarnListener hears when "+" or "-" is pressed at a limit.
// Its OnChangeValueListener hears each change the buttons make, with the new and the old number.
// It is an AddSubUtils6 too: delivery/DeliveryGoodListAdapter takes the AddSubUtils2 of
// ShowShoppingCartInputDialog as an AddSubUtils6.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils2 extends AddSubUtils6 {

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onWarningForBuyMin(int min);
    }

    public interface OnChangeValueListener {
        void onChangeValue(int currentValue, int beforeValue);
    }

    private OnWarnListener mOnWarnListener;
    private OnChangeValueListener mOnChangeValueListener;

    public AddSubUtils2(Context context) {
        super(context);
    }

    public AddSubUtils2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddSubUtils2 setOnWarnListener(OnWarnListener onWarnListener) {
        mOnWarnListener = onWarnListener;
        return this;
    }

    public AddSubUtils2 setOnChangeValueListener(OnChangeValueListener onChangeValueListener) {
        mOnChangeValueListener = onChangeValueListener;
        return this;
    }

    /** Shows the number as it is, without holding it to the buy or stock limits. */
    public AddSubUtils2 setNoLimitCurrentNumber(int currentNumber) {
        changeNumber(currentNumber);
        return this;
    }

    @Override
    void changeNumber(int number) {
        int before = getNumber();
        super.changeNumber(number);
        if (mOnChangeValueListener != null && before != number) {
            mOnChangeValueListener.onChangeValue(number, before);
        }
    }

    @Override
    protected void warnInventory(int inventory) {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForInventory(inventory);
        }
    }

    @Override
    protected void warnBuyMax(int buyMax) {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForBuyMax(buyMax);
        }
    }

    @Override
    protected void warnBuyMin(int buyMin) {
        if (mOnWarnListener != null) {
            mOnWarnListener.onWarningForBuyMin(buyMin);
        }
    }
}
