// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): the callback a time picker's submit hands the chosen date to.
package com.bigkoo.pickerview.listener;

import java.util.Date;
import android.view.View;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
