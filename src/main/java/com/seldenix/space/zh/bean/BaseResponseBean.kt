/*
 * Generic response wrapper with code, message, status and an untyped payload.
 */
package com.seldenix.space.zh.bean

class BaseResponseBean {
    var code: Int = 0
    var message: String = ""
    var status: String = ""
    var data: Any = ""
}
