/*
 * Holds the full record behind one audit entry: an int person id and audit state, the store's name
 * and address, the applicant's personal details, a registration date and two more text fields.
 * Accessors store and return each value unchanged, so nothing here checks the phone, card number
 * or date.
 */
package com.seldenix.space.zh.bean.property.shopin;

/**
 * 入驻审核详情实体
 */
public class ShopINAuditDetailedBean {
    /**
     * The field is named personId here but person_id in ShopInAuditLIstBean and ShopInManagerBean,
     * so code that copies ids between these beans must map the names by hand.
     */
    private int personId;
    /**
     * This is an int code with no range check; an unset state reads 0, the same as a code 0.
     */
    private int auditState;
    private String storeName;
    private String storeAddress;
    private String userName;
    /**
     * Sex is free text rather than a fixed set of values, so any string is accepted.
     */
    private String userSex;
    private String userCardNo;
    private String userPhone;
    private String userPosition;
    private String registerDate;
    /**
     * This is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String firstEnoughBeans;
    private String developerDescription;

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public int getAuditState() {
        return auditState;
    }

    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    public String getUserCardNo() {
        return userCardNo;
    }

    public void setUserCardNo(String userCardNo) {
        this.userCardNo = userCardNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPosition() {
        return userPosition;
    }

    public void setUserPosition(String userPosition) {
        this.userPosition = userPosition;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getFirstEnoughBeans() {
        return firstEnoughBeans;
    }

    public void setFirstEnoughBeans(String firstEnoughBeans) {
        this.firstEnoughBeans = firstEnoughBeans;
    }

    public String getDeveloperDescription() {
        return developerDescription;
    }

    public void setDeveloperDescription(String developerDescription) {
        this.developerDescription = developerDescription;
    }
}
