// Stand-in for the unserved wheelview library (com.contrarywind.interfaces): an item that gives
// an options picker the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
