// Stand-in for the unserved AddSubUtils module's MEditText29 (com.jmf.addsubutils): the EditText
// type some layouts bind; a plain EditText.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MEditText29 extends EditText {

    public MEditText29(Context context) {
        super(context);
    }

    public MEditText29(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
