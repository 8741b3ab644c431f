// Stand-in for the unserved AddSubUtils5 number stepper (com.jmf.addsubutils): see AddSubStepper.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils5 extends AddSubStepper {

    public AddSubUtils5(Context context) {
        super(context);
    }

    public AddSubUtils5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
