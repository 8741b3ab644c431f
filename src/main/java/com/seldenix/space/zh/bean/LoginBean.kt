/*
 * Login result filled by Gson, mapping snake_case keys such as is_login onto camelCase properties.
 */
package com.seldenix.space.zh.bean

import com.google.gson.annotations.SerializedName

data class LoginBean(
    @SerializedName("is_login")
    var isLogin: Int = 0,
    @SerializedName("phone_number")
    var phoneNumber: String = "",
    @SerializedName("user_code")
    var userCode: String = "",
    @SerializedName("userToken")
    var userToken: String = ""
)
