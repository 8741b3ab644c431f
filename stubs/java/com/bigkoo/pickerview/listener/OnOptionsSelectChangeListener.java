// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): the callback an options picker calls while its wheels turn.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
