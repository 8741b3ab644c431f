// Stand-in for the unserved AddSubUtils number stepper (com.jmf.addsubutils): see AddSubStepper.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;

public class AddSubUtils extends AddSubStepper {

    public AddSubUtils(Context context) {
        super(context);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
