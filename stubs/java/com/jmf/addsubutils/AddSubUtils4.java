// Stand-in for the unserved AddSubUtils4 number stepper (com.jmf.addsubutils): see AddSubStepper.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils4 extends AddSubStepper {

    public AddSubUtils4(Context context) {
        super(context);
    }

    public AddSubUtils4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
