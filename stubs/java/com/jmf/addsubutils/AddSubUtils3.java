// Stand-in for the unserved AddSubUtils3 number stepper (com.jmf.addsubutils): see AddSubStepper.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils3 extends AddSubStepper {

    public AddSubUtils3(Context context) {
        super(context);
    }

    public AddSubUtils3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
