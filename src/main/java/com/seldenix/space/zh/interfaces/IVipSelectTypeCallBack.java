/*
 * Callback passing the selected VipSelectTypeBean back to its listener.
 */
package com.seldenix.space.zh.interfaces;

import com.seldenix.space.zh.bean.storebalance.VipSelectTypeBean;

public interface IVipSelectTypeCallBack {
    /**
     * 获取到类型的值
     */
    void typeCallBack(VipSelectTypeBean bean);
}
