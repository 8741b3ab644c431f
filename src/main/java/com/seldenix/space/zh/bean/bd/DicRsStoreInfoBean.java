/*
 * Holds a store's details as mutable fields, each with a getter and setter and no logic, so values
 * appear exactly as set. Most fields are Strings that stay null until set. perConsumption is a
 * double that defaults to 0.0, and storeTypeNew is an int that defaults to 0. This class does not
 * implement Serializable, unlike several other beans in this package, so Java serialization
 * rejects it. It has no explicit constructor, so the default no-argument one is used and every
 * field starts at its default.
 */
package com.seldenix.space.zh.bean.bd;

public class DicRsStoreInfoBean {



    /**
     * Held as a String here, while CheckOrderStoreBean holds pdSysNo as an int, so copying between
     * the two needs a conversion.
     */
    private String pdsysno;
    private String createdate;
    /**
     * A separate field from sysno; setting one does not change the other.
     */
    private String storeSysNo;
    private String sysno;
    private String storename;
    private String address;
    /**
     * The String storetype and the int storeTypeNew are independent, so keeping them consistent is
     * up to the caller.
     */
    private String storetype;
    private int storeTypeNew;
    private String area;
    private String phone;
    /**
     * A double, so decimal amounts are held as binary approximations and may not print exactly as
     * entered.
     */
    private double perConsumption;
    private String activity;
    private String bossname;
    private String bosscellphone;
    private String managername;
    private String managercellphone;
    /**
     * Dates here are plain Strings, stored without any parsing or validation.
     */
    private String negotiationdate;
    private String note;


    public String getPdsysno() {
        return pdsysno;
    }

    public void setPdsysno(String pdsysno) {
        this.pdsysno = pdsysno;
    }

    public String getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(String storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public String getSysno() {
        return sysno;
    }

    public void setSysno(String sysno) {
        this.sysno = sysno;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStoretype() {
        return storetype;
    }

    public void setStoretype(String storetype) {
        this.storetype = storetype;
    }

    public int getStoreTypeNew() {
        return storeTypeNew;
    }

    public void setStoreTypeNew(int storeTypeNew) {
        this.storeTypeNew = storeTypeNew;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getPerConsumption() {
        return perConsumption;
    }

    public void setPerConsumption(double perConsumption) {
        this.perConsumption = perConsumption;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getBossname() {
        return bossname;
    }

    public void setBossname(String bossname) {
        this.bossname = bossname;
    }

    public String getBosscellphone() {
        return bosscellphone;
    }

    public void setBosscellphone(String bosscellphone) {
        this.bosscellphone = bosscellphone;
    }

    public String getManagername() {
        return managername;
    }

    public void setManagername(String managername) {
        this.managername = managername;
    }

    public String getManagercellphone() {
        return managercellphone;
    }

    public void setManagercellphone(String managercellphone) {
        this.managercellphone = managercellphone;
    }

    public String getNegotiationdate() {
        return negotiationdate;
    }

    public void setNegotiationdate(String negotiationdate) {
        this.negotiationdate = negotiationdate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }



}
