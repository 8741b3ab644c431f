/*
 * Holds the string fields of a login reply for an organisation user, exposed only through getters
 * and setters. These include ids, role, bank, card and phone details, a menu id string and two
 * further flags. Every field is a String and the class implements Serializable, so an instance can
 * be passed whole through Java serialization, for example as an Intent extra.
 */
package com.seldenix.space.zh.bean.mechanism;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a field changes it, and streams written with the older shape then fail to
 * read back with InvalidClassException.
 */
public class MerchanismLoginReturnNewBean implements Serializable {
    private String organid;
    private String userid;
    private String roleId;
    private String organuserid;
    private String organname;
    private String bankName;
    /**
     * isAdmin is a String, not a boolean, so callers must compare its text; the setter stores
     * whatever it is given, including null.
     */
    private String isAdmin;
    private String cardNo;
    private String bankNo;
    private String organType;
    /**
     * menuIds is kept as one String; this class does no splitting or parsing of it.
     */
    private String menuIds;
    private String cellPhone;
    private String organSysNo;
    private String organUserCode;
    private String organUserName;
    private String roleName;
    private String accountName;

    public String getServiceLine() {
        return serviceLine;
    }

    public void setServiceLine(String serviceLine) {
        this.serviceLine = serviceLine;
    }

    /**
     * Declared after its accessors; position in the file has no effect on Java's default
     * serialization, which writes every non-transient field wherever it is placed.
     */
    private String serviceLine;

    public String getExpandStoreWithoutRecharge() {
        return expandStoreWithoutRecharge;
    }

    public void setExpandStoreWithoutRecharge(String expandStoreWithoutRecharge) {
        this.expandStoreWithoutRecharge = expandStoreWithoutRecharge;
    }

    /**
     * Despite its flag-like name this is a String, so any yes/no check is a text comparison made
     * by the caller.
     */
    private String expandStoreWithoutRecharge;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getOrganuserid() {
        return organuserid;
    }

    public void setOrganuserid(String organuserid) {
        this.organuserid = organuserid;
    }
    public String getOrganUserName() {
        return organUserName;
    }

    public void setOrganUserName(String organUserName) {
        this.organUserName = organUserName;
    }

    public String getOrganname() {
        return organname;
    }

    public void setOrganname(String organname) {
        this.organname = organname;
    }
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getOrganUserCode() {
        return organUserCode;
    }

    public void setOrganUserCode(String organUserCode) {
        this.organUserCode = organUserCode;
    }
    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }
    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
    public String getOrganid() {
        return organid;
    }

    public void setOrganid(String organid) {
        this.organid = organid;
    }
    public String getOrganSysNo() {
        return organSysNo;
    }

    public void setOrganSysNo(String organSysNo) {
        this.organSysNo = organSysNo;
    }
    public String getOrganType() {
        return organType;
    }

    public void setOrganType(String organType) {
        this.organType = organType;
    }
    public String getMenuIds() {
        return menuIds;
    }

    public void setMenuIds(String menuIds) {
        this.menuIds = menuIds;
    }
    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }
}
