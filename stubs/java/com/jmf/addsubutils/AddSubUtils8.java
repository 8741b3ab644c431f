// Stand-in for the unserved AddSubUtils8 number stepper (com.jmf.addsubutils): see AddSubStepper.
// Its OnWarnListener hears when "+" or "-" is pressed at a limit.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils8 extends AddSubStepper {

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onWarningForBuyMin(int min);
    }

    private OnWarnListener mOnWarnListener;

    public AddSubUtils8(Context context) {
        super(context);
    }

    public AddSubUtils8(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddSubUtils8 setOnWarnListener(OnWarnListener onWarnListener) {
        mOnWarnListener = onWarnListener;
        return this;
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
