/*
 * Holds a role id, name and choice flag, defaulting to empty strings and false.
 */
package com.seldenix.space.zh.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The Gson SerializedName keys equal the property names.
 */
data class Role(
    @SerializedName("roleId")
    var roleId: String = "",
    @SerializedName("roleName")
    var roleName: String = "",
    @SerializedName("isChoose")
    var isChoose: Boolean = false
) : Serializable
