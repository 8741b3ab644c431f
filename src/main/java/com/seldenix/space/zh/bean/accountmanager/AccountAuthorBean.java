package com.seldenix.space.zh.bean.accountmanager;

/**
 * 权限: one permission entry of a child account.
 */
public class AccountAuthorBean {
}
