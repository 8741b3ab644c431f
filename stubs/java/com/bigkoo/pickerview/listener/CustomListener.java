// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): the callback that gets a time picker's custom layout, once it is inflated, to wire its views.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
