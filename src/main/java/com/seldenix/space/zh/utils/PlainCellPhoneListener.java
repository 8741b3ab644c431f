/*
 * Callback for the plain phone number lookup in PlainCellPhoneUtils.
 */
package com.seldenix.space.zh.utils;

/**
 * 查询明文手机号的结果回调；查询失败时 tel 为 null。
 */
public interface PlainCellPhoneListener {
    void plainCellPhone(String tel);
}
