package com.seldenix.space.zh.bean

import java.io.Serializable

/**
 * 支付码报表条目
 * */
data class PaymentCodeReportItemBean(
    var storeName: String? = "",
    var storeCode: String? = "",
    var createDate: String? = "",
    var status: String? = "",
    var cashCouponVerifySettleFlag: Int? = 0
) : Serializable
