/*
 * Pairs a total bean amount, held as a String, with a list of TransferRecordBean rows. The setter
 * keeps the caller's list as given, and both fields are null until set.
 */
package com.seldenix.space.zh.bean.beans;

import java.io.Serializable;
import java.util.List;

public class TransferBaseRecordBean implements Serializable {
    private String totalBeans;
    private List<TransferRecordBean> storeConvertItemsDTOList;

    public String getTotalBeans() {
        return totalBeans;
    }

    public void setTotalBeans(String totalBeans) {
        this.totalBeans = totalBeans;
    }

    public List<TransferRecordBean> getStoreConvertItemsDTOList() {
        return storeConvertItemsDTOList;
    }

    public void setStoreConvertItemsDTOList(List<TransferRecordBean> storeConvertItemsDTOList) {
        this.storeConvertItemsDTOList = storeConvertItemsDTOList;
    }
}
