/*
 * Holds one store's visit, sign-in and contract state as plain fields, each with a getter and
 * setter and no logic, so every value is whatever the last setter call put there. It implements
 * Serializable, and its fields are primitives, String, Integer or boolean, all of which Java can
 * serialize. An int field that was never set reads 0, and 0 is outside the 1/2 codes several flags
 * use, so 0 can mean "not filled". Three fields are declared after the accessors; Java lets
 * methods use fields declared later.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

public class CheckOrderStoreBean implements Serializable {

    private int isUploadContract;
    //isSmartOrder : 有单宝是否已经下单: 1-有, 2-无
    private int isSmartOrder;
    /**
     * Unlike the int is* flags, this flag is a String, so test its contents with equals rather
     * than a numeric comparison.
     */
    private String isSameMonth;
    private int isContract;
    private int pdSysNo;
    /**
     * This String is separate from the Integer signingMethod and the int signType, and none of the
     * three is derived from another, so each needs its own setter call.
     */
    private String signMethod;// 签约方式：1-AEO, 2-电子合同, 3-线下合同, 4-审核中
    private String areaName;
    private String storeNature;// 门店性质 字典 1-新门店(首次)2-新门店(非首次)3-转门店,
    /**
     * 0, the value before any setter call, is neither of the two listed codes.
     */
    private int isMaterialApply;// 查看物料申请是否提交过：1表示没有，2表示提交过
    private int storeSysNo;// 门店sysNo
    private String signOutAddress;// 签退地址

    private int storeJoinFlag;// 门店加盟标签：1-普通门店
    private String rejectNote;// 终审驳回原因
    private String storeCreateTime;// 门店创建时间string
    private String showUnbind;// 百度生成二维码，是否显示解绑按钮 (Y - 显示, N - 不显示)
    private String qrBindFlag;// 通用二维码 绑定标记(String类型): Y-已绑定; N-未绑定; NA-不展示绑定二维码
    /**
     * Here 0 is one of the listed codes, so an instance whose storeStatus was never set cannot be
     * told apart from one explicitly set to 0.
     */
    private int storeStatus;// 门店新老标识类型：0：老门店待修改，1：老门店已完成，2：新门店待修改，3：新门店已完成，4：老门店已驳回
    /**
     * The codes are held as the strings "0" and "1", so compare with equals rather than ==.
     */
    private String buttonShow;// 签退签到时前端按钮是否显示 0：不显示，1：显示
    private int isExperienceStore;//是否体验店
    private int isShopkeeper;// 是否店长：1-不是；2-是
    private int signType;
    private String storeName;
    private int isRecharge;// 是否充值：1-有，2-没有
    private int state;
    private int rechargeType;
    private String signOutTime;
    private int storeType;
    /**
     * 0 is both the "not signed" code and the int default, so an unset field reads as not signed.
     */
    private int isTakeawayOrder;//1签定 0 未签定
    /**
     * This boolean defaults to false, so every button flag reads off until setShowAllBtn(true) is
     * called.
     */
    private boolean showAllBtn;

    /**
     * 创建时间
     */
    private String createTime;//string
    /**
     * 门店地址
     */
    private String storeAddress;

    private String personId;
    private String signInTime;// 签到时间
    private int isVerify;
    private String signInAddress;
    private int signBranch;
    /**
     * Unlike the other numeric fields this is an Integer, so it stays null until set, and unboxing
     * it into an int throws NullPointerException.
     */
    private Integer signingMethod;
    /**
     * The default of 0 is neither listed code, so an unset instance shows neither choice.
     */
    private int showPayChannel;// 是否显示充值通道 1：是，2：否
    private String storeCode;// 门店code


    /**
     * The boolean getter uses the is prefix, so under JavaBean naming the property is showAllBtn.
     */
    public boolean isShowAllBtn() {
        return showAllBtn;
    }

    public void setShowAllBtn(boolean showAllBtn) {
        this.showAllBtn = showAllBtn;
    }

    public int getIsTakeawayOrder() {
        return isTakeawayOrder;
    }

    public void setIsTakeawayOrder(int isTakeawayOrder) {
        this.isTakeawayOrder = isTakeawayOrder;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * May return null, since the field is an Integer that has no default value.
     */
    public Integer getSigningMethod() {
        return signingMethod;
    }

    public void setSigningMethod(Integer signingMethod) {
        this.signingMethod = signingMethod;
    }

    public int getShowPayChannel() {
        return showPayChannel;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public int getSignBranch() {
        return signBranch;
    }

    public void setSignBranch(int signBranch) {
        this.signBranch = signBranch;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public void setShowPayChannel(int showPayChannel) {
        this.showPayChannel = showPayChannel;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getStoreNature() {
        return storeNature;
    }

    public void setStoreNature(String storeNature) {
        this.storeNature = storeNature;
    }

    public int getIsMaterialApply() {
        return isMaterialApply;
    }

    public void setIsMaterialApply(int isMaterialApply) {
        this.isMaterialApply = isMaterialApply;
    }

    public int getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public String getSignOutAddress() {
        return signOutAddress;
    }

    public void setSignOutAddress(String signOutAddress) {
        this.signOutAddress = signOutAddress;
    }

    public int getStoreJoinFlag() {
        return storeJoinFlag;
    }

    public void setStoreJoinFlag(int storeJoinFlag) {
        this.storeJoinFlag = storeJoinFlag;
    }

    public String getRejectNote() {
        return rejectNote;
    }

    public void setRejectNote(String rejectNote) {
        this.rejectNote = rejectNote;
    }

    public String getStoreCreateTime() {
        return storeCreateTime;
    }

    public void setStoreCreateTime(String storeCreateTime) {
        this.storeCreateTime = storeCreateTime;
    }

    public String getShowUnbind() {
        return showUnbind;
    }

    public void setShowUnbind(String showUnbind) {
        this.showUnbind = showUnbind;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getButtonShow() {
        return buttonShow;
    }

    public void setButtonShow(String buttonShow) {
        this.buttonShow = buttonShow;
    }

    public int getIsExperienceStore() {
        return isExperienceStore;
    }

    public void setIsExperienceStore(int isExperienceStore) {
        this.isExperienceStore = isExperienceStore;
    }

    public int getIsShopkeeper() {
        return isShopkeeper;
    }

    public void setIsShopkeeper(int isShopkeeper) {
        this.isShopkeeper = isShopkeeper;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(int isRecharge) {
        this.isRecharge = isRecharge;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getSignOutTime() {
        return signOutTime;
    }

    public void setSignOutTime(String signOutTime) {
        this.signOutTime = signOutTime;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getIsUploadContract() {
        return isUploadContract;
    }

    public void setIsUploadContract(int isUploadContract) {
        this.isUploadContract = isUploadContract;
    }

    public int getIsSmartOrder() {
        return isSmartOrder;
    }

    public void setIsSmartOrder(int isSmartOrder) {
        this.isSmartOrder = isSmartOrder;
    }

    public String getIsSameMonth() {
        return isSameMonth;
    }

    public void setIsSameMonth(String isSameMonth) {
        this.isSameMonth = isSameMonth;
    }

    public int getIsContract() {
        return isContract;
    }

    public void setIsContract(int isContract) {
        this.isContract = isContract;
    }

    public int getPdSysNo() {
        return pdSysNo;
    }

    public void setPdSysNo(int pdSysNo) {
        this.pdSysNo = pdSysNo;
    }

    public String getSignInTime() {
        return signInTime;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public String getSignInAddress() {
        return signInAddress;
    }

    public void setSignInAddress(String signInAddress) {
        this.signInAddress = signInAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    /**
     * Reads a field declared near the end of the class; the declaration order has no effect on the
     * value.
     */
    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public int getIsVoucher() {
        return isVoucher;
    }

    public void setIsVoucher(int isVoucher) {
        this.isVoucher = isVoucher;
    }

    public String getQrBindFlag() {
        return qrBindFlag;
    }

    public void setQrBindFlag(String qrBindFlag) {
        this.qrBindFlag = qrBindFlag;
    }

    /**
     * Returns the photo-code status field, which is distinct from storeStatus and state.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the accessors; like the other ints it starts at 0.
     */
    private int isVoucher;
    private String statusText;// 打卡状态描述
    /**
     * 0 is both the int default and the "cannot click" code, so an unset instance reads as not
     * clickable.
     */
    private int status;// 有巡店拍照码是否可以点击：0: 不能点击, 1: 能够点击


}
