// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): the callback a time picker calls while its wheels turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
