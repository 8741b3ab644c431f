// Stand-in for the unserved AddSubUtils7 number stepper (com.jmf.addsubutils): see AddSubStepper.
// setCurrentNumbers sets the number as setCurrentNumber does.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils7 extends AddSubStepper {

    public AddSubUtils7(Context context) {
        super(context);
    }

    public AddSubUtils7(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddSubUtils7 setCurrentNumbers(int currentNumber) {
        changeNumber(currentNumber);
        return this;
    }
}
