// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): the callback an options picker's submit hands the chosen positions to.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
