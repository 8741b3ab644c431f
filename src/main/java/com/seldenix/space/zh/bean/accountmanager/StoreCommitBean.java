package com.seldenix.space.zh.bean.accountmanager;

/**
 * 提交项: one entry of a child account submission.
 */
public class StoreCommitBean {
}
