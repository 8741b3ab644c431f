/*
 * Callback returning a chosen PaymentCodeSelectTypeBean together with a date string.
 */
package com.seldenix.space.zh.interfaces;

import com.seldenix.space.zh.bean.storebalance.PaymentCodeSelectTypeBean;

public interface IPaymentCodeSelectTypeCallBack {
    /**
     * 获取到类型的值
     */
    void typeCallBack(PaymentCodeSelectTypeBean bean, String date);
}
