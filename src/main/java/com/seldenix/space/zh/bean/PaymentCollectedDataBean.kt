package com.seldenix.space.zh.bean

import java.io.Serializable

/**收款数据汇总统计**/
data class PaymentCollectedDataBean(
    var amounts: String?,//	合计金额
    var cashCouponAmounts: String?,//		消费券金额
    var consumeAmounts: String?,//	 消费金额
    var rechargeAmounts: String?,//		充值金额
    var storeGrossReceipt: String?,//		总营收
    var cashCouponReceipt: String?,//		消费券收款
    var payReceipt: String?,//		余额
    var rechargeReceipt: String?,//		充值收款
    var companySumProfit: String?,//	  商超总收益
    var cashCouponProfit: String?,//		消费券收益
    var payProfit: String?,//		余额收益
    var rechargeProfit: String?,//		充值收益
    var numbers: Int?,//		合计笔数
    var cashCouponNumbers: Int?,//		消费券笔数
    var cashCouponRefundNumbers: Int?,//		消费券退款笔数
    var consumeNumbers: Int?,//		余额笔数
    var consumeRefundNumbers: Int?,//		余额退款笔数
    var rechargeNumbers: Int?,//		充值笔数
    var rechargeRefundNumbers: Int? ,//		充值退款笔数
    var rechargeShowFlag: Int?//		充值笔数报表显示控制标识

) : Serializable
