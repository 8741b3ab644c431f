/*
 * Holds one day's payment totals as five nullable strings, counts included.
 */
package com.seldenix.space.zh.bean

data class PaymentDayDataListBean(
    var dateDay:String?,
    var amounts:String?,
    var storeGrossReceipt:String?,
    var companySumProfit:String?,
    var numbers:String?
)
