/*
 * Holds a table number, a QR image string and a count as plain mutable fields. qrNumber is 0 and
 * the two Strings are null until set, and no value is checked.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 桌码信息：桌号、二维码图片、数量。
 */
public class TableQrInfoBean implements Serializable {

    private String tableNo;
    private String qrImg;
    private int qrNumber;

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public String getQrImg() {
        return qrImg;
    }

    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }

    public int getQrNumber() {
        return qrNumber;
    }

    public void setQrNumber(int qrNumber) {
        this.qrNumber = qrNumber;
    }

}
