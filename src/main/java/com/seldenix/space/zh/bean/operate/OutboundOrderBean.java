/*
 * Holds one outbound order header: an int id, the driver's name, phone and vehicle number, the
 * outDate and a status. Every field except id is a String, and the setters store values without
 * checks.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 出库单实体
 */
public class OutboundOrderBean {
    private int id;
    private String driverName;
    private String driverPhone;
    private String driverCarNo;
    private String outDate;
    /**
     * status is text here, while PropretyAccountDetailBean keeps status as an int, so the two
     * can't be compared without conversion.
     */
    private String status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverCarNo() {
        return driverCarNo;
    }

    public void setDriverCarNo(String driverCarNo) {
        this.driverCarNo = driverCarNo;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
