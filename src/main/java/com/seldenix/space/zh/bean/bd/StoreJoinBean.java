/*
 * Holds a store's join application: store facts, the first purchase amount, the applicant's
 * details and the list of staff who can be assigned to the store. Each value passes through its
 * setter unchanged. The codes for sex and position are only described in the class note; nothing
 * here checks them.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺加入申请：店铺信息、首次进货、申请人信息（性别 1 男，职位 1 店长 2 收银员 3 服务员 其他 领班）及可选驻店人。
 */
public class StoreJoinBean implements Serializable {

    private String storeName;
    private String storeAddress;
    private String createDate;
    /**
     * A double that reads 0.0 when absent.
     */
    private double firstPurchase;
    private String userName;
    private String userPhone;
    /**
     * Stored as plain text, with no format check.
     */
    private String identityNo;
    /**
     * Only 1 has a meaning in the class note, and an unset int is 0, so a missing value reads as
     * not 1.
     */
    private int sex;
    /**
     * Codes 1 to 3 name fixed roles, and any other value, including the default 0, falls under the
     * last role in the class note.
     */
    private int position;
    private String note;
    /**
     * Each entry carries an id and a display name; the getter returns this same list, so edits by
     * a caller change the bean.
     */
    private List<StoreJoinCustomerInfoResDTOBean> customerList;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getFirstPurchase() {
        return firstPurchase;
    }

    public void setFirstPurchase(double firstPurchase) {
        this.firstPurchase = firstPurchase;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<StoreJoinCustomerInfoResDTOBean> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<StoreJoinCustomerInfoResDTOBean> customerList) {
        this.customerList = customerList;
    }

}
