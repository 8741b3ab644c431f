/*
 * Holds one list entry's data as a mutable, serializable record: sheet and order identifiers,
 * product details, store and address text, delivery, install and sales contacts, and several
 * integer-coded types and states. It has no logic beyond field access. Every getter returns the
 * stored value and every setter stores its argument unchanged, so nothing is validated, trimmed or
 * converted. Unset int fields read as 0 and unset String fields as null, so callers must tell an
 * absent value from a real zero or empty value themselves.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes that ID, and instances serialized before the change then fail to
 * deserialize.
 */
public class TaskListBean implements Serializable {
    /**
     * As a primitive int this reads 0 when never set, and 0 cannot be told apart from a real id of
     * 0.
     */
    private int sheetId;//工单id
    private String sheetTypeName;//工单类型
    private String sheetCreatePhone;//下单电话
    /**
     * The time fields are kept as plain Strings in whatever format the source supplies. Sorting or
     * comparing them here would be textual, not chronological.
     */
    private String deliveryTime;//配送时间
    private String confirmCreatetime;//确收时间
    private String sendAddress; //配送地址
    private String productName;//商品名称
    private String productImage; //商品图片
    private String productUnit;//商品单位
    private int productCount;//商品数
    private String remark;//备注
    private String phone; //手机号
    private String areaName;
    /**
     * Integer code only; no allowed values are checked, so any int is stored as given.
     */
    private int deliverType;//配送类型
    private int total;//总箱数
    /**
     * Defaults to false. The field is named isChoose but its accessors are isChoose/setChoose, so
     * JavaBean introspection sees a property called "choose". Tools that work by field name see
     * "isChoose" instead, so renaming either side changes what each kind of tool reads.
     */
    private boolean isChoose;//是否选中
    /**
     * Kept as an int rather than a boolean, so any number can be stored. Callers decide which
     * values mean yes or no.
     */
    private int isHaveReturnGoods;//是否有空箱回收
    private int replenishmentStatus;//补货状态
    private int shelvesType; //上架方式
    private int containerNum;//格子数量
    /**
     * qrderCode and orderCode (declared further down) are separate fields. Setting one never
     * updates the other, so each must be filled and read on its own.
     */
    private String qrderCode;//单号
    private int status;//状态
    private String storeName;//店铺名称
    private String address;//店铺地址
    private String sysNo;//后台sysNo
    private String boName;
    private String relatedTableQrOrder;//二维码表关联表
    private int storeType;//门店类型
    private int storeBusinessType;//店铺经营类型b端
    private String storeSysNo;//店铺sysNo
    private String organAddress;//机构地址
    private String createTime;
    private String orderCode;//订单编号
    private String inFormationId;//场景获取用到的id
    private int storeTypeId; //用于铺货的存储类型标记
    private int pdStatus;//用于铺货的场地状态
    private String inStallUserName;//安装人员姓名
    private String installTelPhone;//安装人员电话
    private String saleTelPhone;//工单销售人员电话
    private String saleUserName;


    public int getSheetId() {
        return sheetId;
    }

    public void setSheetId(int sheetId) {
        this.sheetId = sheetId;
    }

    public String getSheetTypeName() {
        return sheetTypeName;
    }

    public void setSheetTypeName(String sheetTypeName) {
        this.sheetTypeName = sheetTypeName;
    }

    public String getSheetCreatePhone() {
        return sheetCreatePhone;
    }

    public void setSheetCreatePhone(String sheetCreatePhone) {
        this.sheetCreatePhone = sheetCreatePhone;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public String getConfirmCreatetime() {
        return confirmCreatetime;
    }

    public void setConfirmCreatetime(String confirmCreatetime) {
        this.confirmCreatetime = confirmCreatetime;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(int deliverType) {
        this.deliverType = deliverType;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Boolean getter named with the "is" prefix, which is why the bean property name drops to
     * "choose".
     */
    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The parameter is named choose, so the assignment needs no this. qualifier to reach the
     * isChoose field.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getIsHaveReturnGoods() {
        return isHaveReturnGoods;
    }

    public void setIsHaveReturnGoods(int isHaveReturnGoods) {
        this.isHaveReturnGoods = isHaveReturnGoods;
    }

    public int getReplenishmentStatus() {
        return replenishmentStatus;
    }

    public void setReplenishmentStatus(int replenishmentStatus) {
        this.replenishmentStatus = replenishmentStatus;
    }

    public int getShelvesType() {
        return shelvesType;
    }

    public void setShelvesType(int shelvesType) {
        this.shelvesType = shelvesType;
    }

    public int getContainerNum() {
        return containerNum;
    }

    public void setContainerNum(int containerNum) {
        this.containerNum = containerNum;
    }

    public String getQrderCode() {
        return qrderCode;
    }

    public void setQrderCode(String qrderCode) {
        this.qrderCode = qrderCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public String getBoName() {
        return boName;
    }

    public void setBoName(String boName) {
        this.boName = boName;
    }

    public String getRelatedTableQrOrder() {
        return relatedTableQrOrder;
    }

    public void setRelatedTableQrOrder(String relatedTableQrOrder) {
        this.relatedTableQrOrder = relatedTableQrOrder;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getStoreBusinessType() {
        return storeBusinessType;
    }

    public void setStoreBusinessType(int storeBusinessType) {
        this.storeBusinessType = storeBusinessType;
    }

    public String getStoreSysNo() {
        return storeSysNo;
    }

    public void setStoreSysNo(String storeSysNo) {
        this.storeSysNo = storeSysNo;
    }

    public String getOrganAddress() {
        return organAddress;
    }

    public void setOrganAddress(String organAddress) {
        this.organAddress = organAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getInFormationId() {
        return inFormationId;
    }

    public void setInFormationId(String inFormationId) {
        this.inFormationId = inFormationId;
    }

    public int getStoreTypeId() {
        return storeTypeId;
    }

    public void setStoreTypeId(int storeTypeId) {
        this.storeTypeId = storeTypeId;
    }

    public int getPdStatus() {
        return pdStatus;
    }

    public void setPdStatus(int pdStatus) {
        this.pdStatus = pdStatus;
    }

    public String getInStallUserName() {
        return inStallUserName;
    }

    public void setInStallUserName(String inStallUserName) {
        this.inStallUserName = inStallUserName;
    }

    public String getInstallTelPhone() {
        return installTelPhone;
    }

    public void setInstallTelPhone(String installTelPhone) {
        this.installTelPhone = installTelPhone;
    }

    public String getSaleTelPhone() {
        return saleTelPhone;
    }

    public void setSaleTelPhone(String saleTelPhone) {
        this.saleTelPhone = saleTelPhone;
    }

    public String getSaleUserName() {
        return saleUserName;
    }

    public void setSaleUserName(String saleUserName) {
        this.saleUserName = saleUserName;
    }

    /**
     * These accessors sit at the end of the class even though the field is declared among the
     * others. Order has no effect on behaviour.
     */
    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
