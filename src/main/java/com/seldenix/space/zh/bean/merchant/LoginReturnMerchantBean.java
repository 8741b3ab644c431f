/*
 * Carries the fields of a merchant login reply: user, store and organisation ids, account and
 * store type codes, verification keys, and several device settings for WiFi and receipt printing.
 * Many fields are public and also have getters and setters that do nothing beyond reading or
 * assigning, so code may use either path with the same effect. The class implements Serializable,
 * so default Java serialization writes every field, public or private, when the object is passed
 * whole.
 */
package com.seldenix.space.zh.bean.merchant;

import java.io.Serializable;

public class LoginReturnMerchantBean implements Serializable {

    //用户id
    public int Sysno;
    //设备唯一标识 用于判断账号重复登录下线
    public String SuserID;
    //店铺id
    public int StoreSysno;
    //用户名
    public String Phone;
    //店铺类型。4：小生意
    public int StoreType;
    //门店信息 0：其他 1：小生意商家 2：诚信兑店铺
    private int userType;
    //0.其他、1.自营 2.跨境店铺
    private int SaleSysNo;
    //商家类型 0 是普通商家 1 子账
    private int StoreUserType;
    /**
     * verifyId is separate from contractVerifyId and personalIdentity3Key; each has its own
     * accessor, and setting one leaves the others untouched.
     */
    private String verifyId;
    //id认证流水号
    private String personalIdentity3Key;

    /**
     * taskId is held as an opaque String; nothing in this class reads or checks it beyond the
     * accessors.
     */
    private String taskId;
    //门店类型  0 普通商家  是企业店铺  1 是个人店铺  2 跨境门店
    private int store_nature;
    //当前门店的平台上级或者其他母公司的org_sysno
    private int parent_sysno;
    //当前企业所在的母公司org_sysno
    private int expand_organsysno;
    //认证id
    private String contractVerifyId;
    //服务员id
    public String WaiterSysNo;
    //0 服务员 1 商家 2普通账户
    public int IsWaiter;
    /**
     * StoreID is a String kept apart from the int StoreSysno; no setter copies one into the other,
     * so code that changes one must update the other itself if both are used.
     */
    public String StoreID;
    /**
     * PhoneCode is stored independently of Phone; setting either leaves the other unchanged.
     */
    public String PhoneCode;
    //1159 小生意  其他为专营店
    public int NewSmallStoreType;
    //当前门店是否需要展示剩余库存
    public boolean IsShowInventory;
    //没有网络连接WiFi是否需要弹出设置窗口
    public int settingTypeStatus;
    //APP是否需要打印
    public boolean isPrintConnection;
    //WiFi连接成功需要自动打印几份小票
    public int printerNum;
    //当前门店快递寄件方式 0 是门店和快递 1 是快递
    public String pagerWithType;
    //是否是智能推单门店，是否开通会员 0 未开通 1 开通
    public int is_smart_order;
    //是否是再次登录标识 0 首次登陆 1 再次登陆
    public String isAgainLogin;


    public String getVerifyId() {
        return verifyId;
    }

    public void setVerifyId(String verifyId) {
        this.verifyId = verifyId;
    }

    /**
     * Public fields such as Sysno can be read or assigned directly as well as through these
     * accessors; both paths touch the same field and neither validates the value.
     */
    public int getSysno() {
        return Sysno;
    }

    public void setSysno(int sysno) {
        Sysno = sysno;
    }

    public String getSuserID() {
        return SuserID;
    }

    public void setSuserID(String suserID) {
        SuserID = suserID;
    }

    public int getStoreSysno() {
        return StoreSysno;
    }

    public void setStoreSysno(int storeSysno) {
        StoreSysno = storeSysno;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getStoreType() {
        return StoreType;
    }

    public void setStoreType(int storeType) {
        StoreType = storeType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSaleSysNo() {
        return SaleSysNo;
    }

    public void setSaleSysNo(int saleSysNo) {
        SaleSysNo = saleSysNo;
    }

    public int getStoreUserType() {
        return StoreUserType;
    }

    public void setStoreUserType(int storeUserType) {
        StoreUserType = storeUserType;
    }

    public String getPersonalIdentity3Key() {
        return personalIdentity3Key;
    }

    public String getContractVerifyId() {
        return contractVerifyId;
    }

    public void setContractVerifyId(String contractVerifyId) {
        this.contractVerifyId = contractVerifyId;
    }

    public void setPersonalIdentity3Key(String personalIdentity3Key) {
        this.personalIdentity3Key = personalIdentity3Key;
    }


    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getStore_nature() {
        return store_nature;
    }

    public void setStore_nature(int store_nature) {
        this.store_nature = store_nature;
    }

    public int getParent_sysno() {
        return parent_sysno;
    }

    public void setParent_sysno(int parent_sysno) {
        this.parent_sysno = parent_sysno;
    }


    public int getExpand_organsysno() {
        return expand_organsysno;
    }

    public void setExpand_organsysno(int expand_organsysno) {
        this.expand_organsysno = expand_organsysno;
    }

    public String getWaiterSysNo() {
        return WaiterSysNo;
    }

    public void setWaiterSysNo(String waiterSysNo) {
        WaiterSysNo = waiterSysNo;
    }

    public int getIsWaiter() {
        return IsWaiter;
    }

    public void setIsWaiter(int isWaiter) {
        IsWaiter = isWaiter;
    }

    public String getStoreID() {
        return StoreID;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public String getPhoneCode() {
        return PhoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        PhoneCode = phoneCode;
    }

    public int getNewSmallStoreType() {
        return NewSmallStoreType;
    }

    public void setNewSmallStoreType(int newSmallStoreType) {
        NewSmallStoreType = newSmallStoreType;
    }

    /**
     * Named isShowInventory/setShowInventory, so JavaBeans-style tools see a property called
     * showInventory rather than the field name IsShowInventory.
     */
    public boolean isShowInventory() {
        return IsShowInventory;
    }

    public void setShowInventory(boolean showInventory) {
        IsShowInventory = showInventory;
    }

    public int getSettingTypeStatus() {
        return settingTypeStatus;
    }

    public void setSettingTypeStatus(int settingTypeStatus) {
        this.settingTypeStatus = settingTypeStatus;
    }

    /**
     * The field and this method share the name isPrintConnection; Java keeps fields and methods in
     * separate namespaces, so the call and the field refer to different members.
     */
    public boolean isPrintConnection() {
        return isPrintConnection;
    }

    public void setPrintConnection(boolean printConnection) {
        isPrintConnection = printConnection;
    }

    public int getPrinterNum() {
        return printerNum;
    }

    /**
     * printerNum accepts any int, including zero or negatives; no bound is enforced here.
     */
    public void setPrinterNum(int printerNum) {
        this.printerNum = printerNum;
    }

    /**
     * pagerWithType is a String even though its codes are numbers, so checks must compare text
     * such as "0" and "1", not ints.
     */
    public String getPagerWithType() {
        return pagerWithType;
    }

    public void setPagerWithType(String pagerWithType) {
        this.pagerWithType = pagerWithType;
    }

    /**
     * is_smart_order is an int code; the setter stores any value, not only 0 and 1.
     */
    public int getIs_smart_order() {
        return is_smart_order;
    }

    public void setIs_smart_order(int is_smart_order) {
        this.is_smart_order = is_smart_order;
    }

    /**
     * isAgainLogin is likewise a String, so a first-login check compares text and must allow for
     * null when the field was never set.
     */
    public String getIsAgainLogin() {
        return isAgainLogin;
    }

    public void setIsAgainLogin(String isAgainLogin) {
        this.isAgainLogin = isAgainLogin;
    }

}
