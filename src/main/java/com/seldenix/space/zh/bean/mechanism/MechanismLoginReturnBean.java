/*
 * Holds a login response as a flat set of mutable fields: a status code; user, role and
 * organisation identifiers; tokens; bank and contact details; and a nested Role and
 * ItemCompanyBean. Every method is a plain getter or setter, and nothing ties the fields together,
 * so setting code to 201 does not clear the tokens, for example. It implements Serializable with a
 * fixed serialVersionUID, so an instance can be stored or passed whole through Java object
 * serialization.
 */
package com.seldenix.space.zh.bean.mechanism;

import com.seldenix.space.zh.bean.ItemCompanyBean;
import com.seldenix.space.zh.bean.Role;

import java.io.Serializable;

/**
 * 五金登录成功的返回Bean
 */

public class MechanismLoginReturnBean implements Serializable{
	/**
	 * A fixed stream version keeps serialized instances readable after compatible field changes.
	 * Changing this value makes earlier serialized forms fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -9080384273255010897L;
	//用户角色ID
	private String userRoleId;
	private String roleId;
	/**
	 * A String rather than a boolean, so callers must compare it as text.
	 */
	private String isAdmin;
	private String roleName;
	private String organType;
	private String organUserName;
	private String organUserCode;
	private String javaUserId;

	//用户菜单权限字符串
	private String menuIds;

	//用户号
	private String user_code;

	private String organuserid;//组织人员主键id
	private String userid;//用户主键id
    private String organid;//组织机构主键id
	/**
	 * Held as a String here, while MechanismOrganAddressBean keeps OrganSysno as an int, so
	 * matching the two needs a conversion.
	 */
	private String organSysNo;
	private String organname;//组织机构名称

	/**
	 * The tokens are ordinary non-transient fields, so they are included whenever an instance is
	 * serialized.
	 */
	private String UserToken; //用户Token
	private int code; //code 200：成功 201：账号或密码不存在 202：密码错误
    /**
     * Role and ItemCompanyBean are serialized along with this bean. Each must be Serializable or
     * be null at that time, or writeObject throws NotSerializableException.
     */
    private Role currentRole;
	private ItemCompanyBean itemCompanyBean;
	private int operatorType;//操作员所属人员类型  1负责人， 2 库管，3 跟单采购,5收货,6开票,7外采岗，8内采岗

	private int communityType; //是否群组 1:是,0:否
	private int boType;  //所属组织的类型： 1保障局  2基层单位   3五金商
	private String serviceLine;	//业务条线

	private String usertype;
	private String bankName;
	private String bankNo;
	private String cellPhone;
	private String accountName;
	private String cardNo;
	/**
	 * A String, not a boolean; this class never parses it.
	 */
	private String expandStoreWithoutRecharge;
	private String authorizationRefreshToken;
	private String authorizationAccessToken;

	public String getJavaUserId() {
		return javaUserId;
	}

	public void setJavaUserId(String javaUserId) {
		this.javaUserId = javaUserId;
	}

	public String getUserRoleId() {
		return userRoleId;
	}

	public void setUserRoleId(String userRoleId) {
		this.userRoleId = userRoleId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getIsAdmin() {
		return isAdmin;
	}

	public void setIsAdmin(String isAdmin) {
		this.isAdmin = isAdmin;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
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

	public String getOrganUserName() {
		return organUserName;
	}

	public void setOrganUserName(String organUserName) {
		this.organUserName = organUserName;
	}

	public String getOrganUserCode() {
		return organUserCode;
	}

	public void setOrganUserCode(String organUserCode) {
		this.organUserCode = organUserCode;
	}

	public String getServiceLine() {
		return serviceLine;
	}

	public void setServiceLine(String serviceLine) {
		this.serviceLine = serviceLine;
	}

	public Role getCurrentRole() {
		return currentRole;
	}

	public void setCurrentRole(Role currentRole) {
		this.currentRole = currentRole;
	}

	public ItemCompanyBean getItemCompanyBean() {
		return itemCompanyBean;
	}

	public void setItemCompanyBean(ItemCompanyBean itemCompanyBean) {
		this.itemCompanyBean = itemCompanyBean;
	}

	public String getAuthorizationRefreshToken() {
		return authorizationRefreshToken;
	}

	public void setAuthorizationRefreshToken(String authorizationRefreshToken) {
		this.authorizationRefreshToken = authorizationRefreshToken;
	}

	public String getUser_code() {
		return user_code;
	}

	public void setUser_code(String user_code) {
		this.user_code = user_code;
	}

	public String getAuthorizationAccessToken() {
		return authorizationAccessToken;
	}

	public void setAuthorizationAccessToken(String authorizationAccessToken) {
		this.authorizationAccessToken = authorizationAccessToken;
	}

	public String getUserToken() {
		return UserToken;
	}

	public void setUserToken(String userToken) {
		UserToken = userToken;
	}

	public int getBoType() {
		return boType;
	}

	public void setBoType(int boType) {
		this.boType = boType;
	}

	public int getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(int operatorType) {
		this.operatorType = operatorType;
	}

	public int getCommunityType() {
		return communityType;
	}

	public void setCommunityType(int communityType) {
		this.communityType = communityType;
	}

	public String getUsertype() {
		return usertype;
	}

	public void setUsertype(String usertype) {
		this.usertype = usertype;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getExpandStoreWithoutRecharge() {
		return expandStoreWithoutRecharge;
	}

	public void setExpandStoreWithoutRecharge(String expandStoreWithoutRecharge) {
		this.expandStoreWithoutRecharge = expandStoreWithoutRecharge;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	/**
	 * Returns the raw status. Values other than those listed on the field pass through unchecked.
	 */
	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getOrganuserid() {
		return organuserid;
	}

	public void setOrganuserid(String organuserid) {
		this.organuserid = organuserid;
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

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getOrganname() {
		return organname;
	}

	public void setOrganname(String organname) {
		this.organname = organname;
	}
}
