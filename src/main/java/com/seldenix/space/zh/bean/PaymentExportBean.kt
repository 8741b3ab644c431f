/*
 * Wraps one nullable export URL in a Serializable data class.
 */
package com.seldenix.space.zh.bean

import java.io.Serializable

data class PaymentExportBean(
    var exportUrl:String?
):Serializable
