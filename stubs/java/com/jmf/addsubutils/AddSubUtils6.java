// Stand-in for the unserved AddSubUtils6 number stepper (com.jmf.addsubutils): see AddSubStepper.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils6 extends AddSubStepper {

    public AddSubUtils6(Context context) {
        super(context);
    }

    public AddSubUtils6(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
