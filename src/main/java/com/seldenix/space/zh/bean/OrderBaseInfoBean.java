/*
 * Carries an order's header data: receiver name, phone and address parts, dates and timeouts,
 * shipping description, payment and freight amounts, commission display, and store and
 * organization references. Fields mix public and private, boxed and primitive, String and Object
 * types. Every accessor simply stores or returns its field. The class is not Serializable and
 * holds no order lines, only data about the order as a whole.
 */
package com.seldenix.space.zh.bean;

public class OrderBaseInfoBean {

    /**
     * CityName, ProvinceName and DistrictName are separate Strings, and ReceiveAddress is held
     * apart from them. No method joins them into a full address.
     */
    public String CityName;

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    private String paymentTime;//支付时间

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    /**
     * Kept as text, so comparing it with the current time requires parsing by the caller.
     */
    private String cancelTime;//付款超时时间

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    private String groupId;//传照明后返回的群ID

    /**
     * Returns a boxed Integer that is null until setTradeState runs, and unboxing it into an int
     * then throws NullPointerException. The matching setter sits further down the class.
     */
    public Integer getTradeState() {
        return tradeState;
    }

    //0 没有预约  1 预约店中  2 预约店外 3扫描微信付款码
    private Integer tradeState;

    public int getIsShowCommission() {
        return isShowCommission;
    }

    public void setIsShowCommission(int isShowCommission) {
        this.isShowCommission = isShowCommission;
    }

    private int isShowCommission;//是否显示佣金

    public String getCollectTotalBean() {
        return collectTotalBean;
    }

    public void setCollectTotalBean(String collectTotalBean) {
        this.collectTotalBean = collectTotalBean;
    }

    private String collectTotalBean;//预收货款

    public String getCommissionTotalBean() {
        return commissionTotalBean;
    }

    public void setCommissionTotalBean(String commissionTotalBean) {
        this.commissionTotalBean = commissionTotalBean;
    }

    /**
     * collectTotalBean and commissionTotalBean are text amounts while expressBean is a double, so
     * combining them needs parsing and a null check first.
     */
    private String commissionTotalBean;//拿货佣金

    public void setTradeState(Integer tradeState) {
        this.tradeState = tradeState;
    }

    public double getExpressBean() {
        return expressBean;
    }

    public void setExpressBean(double expressBean) {
        this.expressBean = expressBean;
    }

    private double expressBean;//快递费用

    public String getOrderMasterID() {
        return orderMasterID;
    }

    public void setOrderMasterID(String orderMasterID) {
        this.orderMasterID = orderMasterID;
    }

    private String orderMasterID;

    public int getPreBuyNum() {
        return preBuyNum;
    }

    public void setPreBuyNum(int preBuyNum) {
        this.preBuyNum = preBuyNum;
    }

    private int preBuyNum;//预购的数量

    public String getReceiveAddress() {
        return ReceiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        ReceiveAddress = receiveAddress;
    }

    public String ReceiveAddress;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int SysNo;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getShipTypeDesc() {
        return ShipTypeDesc;
    }

    public void setShipTypeDesc(String shipTypeDesc) {
        ShipTypeDesc = shipTypeDesc;
    }

    /**
     * Returns an int, so this header holds whole point amounts only, while MyOrderInfoBean keeps
     * pointPay as a double.
     */
    public int getPointPay() {
        return PointPay;
    }

    public void setPointPay(int pointPay) {
        PointPay = pointPay;
    }

    public int Status;
    public String OrderDate;

    public String getReceiveName() {
        return ReceiveName;
    }

    public String getReceiveCellPhone() {
        return ReceiveCellPhone;
    }

    public void setReceiveCellPhone(String receiveCellPhone) {
        ReceiveCellPhone = receiveCellPhone;
    }

    public String ReceiveCellPhone;
    public String ShipTypeDesc;
    public int PointPay;
    public String ReceiveName;
    /**
     * Typed Object, so callers must check its runtime type before casting. signinTime, just below,
     * is a String.
     */
    public Object outTime;//出库时间(工厂到门店)
    public String signinTime;//签收时间(工厂到门店)

    public Object getOutTime() {
        return outTime;
    }

    public void setOutTime(Object outTime) {
        this.outTime = outTime;
    }

    public String getSigninTime() {
        return signinTime;
    }

    public void setSigninTime(String signinTime) {
        this.signinTime = signinTime;
    }

    public void setReceiveName(String receiveName) {
        ReceiveName = receiveName;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String memo;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String note;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int source;//编号来源，0:安卓 1: iOS 2：网易严选

    public int getTotalFreight() {
        return TotalFreight;
    }

    public void setTotalFreight(int totalFreight) {
        TotalFreight = totalFreight;
    }

    public int TotalFreight;

    public int getActived() {
        return Actived;
    }

    public void setActived(int actived) {
        Actived = actived;
    }

    public int Actived;

    /**
     * StoreSysNo, OrganSysNo and OrderType are also Object-typed. Casting one to a concrete type
     * throws ClassCastException if the held value is of another type.
     */
    public Object getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(Object storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public Object StoreSysNo;

    public Object getOrganSysNo() {
        return OrganSysNo;
    }

    public void setOrganSysNo(Object organSysNo) {
        OrganSysNo = organSysNo;
    }

    public Object OrganSysNo;

    public Object getOrderType() {
        return OrderType;
    }

    public void setOrderType(Object orderType) {
        OrderType = orderType;
    }

    public String ProvinceName;

    public String getProvinceName() {
        return ProvinceName;
    }

    public void setProvinceName(String provinceName) {
        ProvinceName = provinceName;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }

    public String DistrictName;
    public Object OrderType;

    public String getReceiveParam() {
        return ReceiveParam;
    }

    public void setReceiveParam(String receiveParam) {
        ReceiveParam = receiveParam;
    }

    public String ReceiveParam;

    public String getDecodeReceiveCellPhone() {
        return decodeReceiveCellPhone;
    }

    public void setDecodeReceiveCellPhone(String decodeReceiveCellPhone) {
        this.decodeReceiveCellPhone = decodeReceiveCellPhone;
    }

    /**
     * Kept separate from ReceiveCellPhone. Setting either one leaves the other unchanged, so both
     * must be set for them to agree.
     */
    private String decodeReceiveCellPhone;//解密后的收货电话号

}
