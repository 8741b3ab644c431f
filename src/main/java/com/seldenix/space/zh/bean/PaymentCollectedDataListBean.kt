/*
 * Holds one collected-payment record: trade, refund and withdrawal states as codes, each paired
 * with a description string.
 */
package com.seldenix.space.zh.bean

import java.io.Serializable

/**
 * Every field except paymentId is nullable, amounts are strings rather than numbers, and
 * Serializable lets an instance travel through Java serialization.
 */
data class PaymentCollectedDataListBean(
    var refundStatus: Int?,
    var refundStatusDesc: String?,
    var tradeType: Int?,
    var tradeTypeDesc: String?,
    var tradeSource: Int?,
    var tradeSourceDesc: String?,
    var cellPhone: String?,
    var tradeAmount: String?,
    var refundAmount: String?,
    var storeAmount: String?,
    var withdrawalStatus: String?,
    var withdrawStatusDesc: String?,
    var dateTime: String?,
    var itemType:Int?,
    var paymentId: String
) : Serializable
