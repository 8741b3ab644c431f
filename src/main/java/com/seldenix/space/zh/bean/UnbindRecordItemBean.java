package com.seldenix.space.zh.bean;

import java.io.Serializable;

/**
 * 解绑记录列表中的一条记录（api_unbindQrHistory 返回的列表项）。
 */
public class UnbindRecordItemBean implements Serializable {


}
