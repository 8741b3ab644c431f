/*
 * Carries a store clerk's id and name, and offers the name as the option text for a picker from
 * the com.contrarywind library.
 */
package com.seldenix.space.zh.bean.cashexchange;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 门店店员
 */
public class WaiterListBean implements Serializable, IPickerViewData {

    private String waiterId;//店员id
    private String waiterName;//店员姓名

    public String getWaiterId() {
        return waiterId;
    }

    public void setWaiterId(String waiterId) {
        this.waiterId = waiterId;
    }

    public String getWaiterName() {
        return waiterName;
    }

    public void setWaiterName(String waiterName) {
        this.waiterName = waiterName;
    }

    /**
     * Returns only the name, so clerks with the same name look alike in the picker, and the text
     * is null until setWaiterName is called.
     */
    @Override
    public String getPickerViewText() {
        return waiterName;
    }
}
