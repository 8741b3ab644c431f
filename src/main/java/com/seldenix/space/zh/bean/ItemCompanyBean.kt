/*
 * Serializable entry, filled by Gson from matching JSON keys, that pairs an organization with a
 * user and that user's role list.
 */
package com.seldenix.space.zh.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ItemCompanyBean(
    @SerializedName("organId")
    var organId: String = "",
    @SerializedName("organName")
    var organName: String = "",
    @SerializedName("role")
    var role: List<Role> = listOf(),
    @SerializedName("sysUserId")
    var sysUserId: String = "",
    @SerializedName("sysUserName")
    var sysUserName: String = ""
) : Serializable
