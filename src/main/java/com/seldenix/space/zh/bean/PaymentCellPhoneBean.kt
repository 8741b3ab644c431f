/*
 * Holds a single cell phone number, empty by default.
 */
package com.seldenix.space.zh.bean

data class PaymentCellPhoneBean(
    var cellPhone: String = ""
)
