/*
 * Carries one product of a promotional activity together with that activity's own details. The
 * values sit in public fields, with getters and setters that copy them in and out without checks.
 * Unset fields stay at Java defaults: 0 for numbers and null for strings.
 */
package com.seldenix.space.zh.bean;

public class ActivityProductBean {

    /**
     * Field names keep their capitalized and underscored spelling. Any serializer that maps by
     * field name reads and writes exactly these names, so renaming one changes the data it binds.
     */
    public int SysNo;
    public int ActiveSysNo;
    public int ProductSysNo;
    public int BuyCount;
    /**
     * Point values are floats, which hold about seven significant digits. For example, 0.1 is
     * stored as 0.100000001490116… and 123456.78 comes back as 123456.78125, so exact amounts
     * cannot be assumed.
     */
    public float CurrencyPoint;
    public float GoldenPoint;
    public int ProductStorage;
    public int OrderType;
    public int MailType;
    public int ShoppingCart;
    public int IsShowActiveImg;
    public int UpdateUserSysNo;
    /**
     * Time values are kept as raw strings, and nothing here parses them or checks their format.
     */
    public String UpdateUserTime;
    public int Status;
    public String ActiveProductImg;


    /**
     * Active_SysNo is a separate field from ActiveSysNo above. Each has its own accessor, and
     * neither is ever set from the other.
     */
    public int Active_SysNo;
    public String Active_Name;
    public int CreateActiveSysNo;
    public String CreateActiveTime;
    public String Active_StartTime;
    public String Active_EndTime;
    public int Active_Status;

    /**
     * The App-prefixed image fields are independent strings beside ActiveProductImg and
     * Active_Pic. The class never falls back from one to the other when one is null.
     */
    public String AppActiveProductImg;
    public String Active_Pic;
    public String AppActive_Pic;

    public int FicBuyCount;
    public float GoldenSpecialPoint;
    public int OneTimeMax;//用户可以参与的活动次数
    /**
     * This is a whole number, unlike the float point fields, so it cannot hold fractional amounts.
     */
    public int CashPrice;//抵扣余额
    public int Price_PayType;
    public int Request_BuyLimit;//允许最大购买次数

    /**
     * Both fields are strings even though their comments describe amounts. Callers must parse them
     * and handle null when they are absent.
     */
    public String ExchangeAmount;//现兑
    public String AvailableQty;//可兑

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getExchangeAmount() {
        return ExchangeAmount;
    }

    public void setExchangeAmount(String exchangeAmount) {
        ExchangeAmount = exchangeAmount;
    }

    /**
     * Setters accept any value, including zero and negatives. No limit such as Request_BuyLimit is
     * checked against BuyCount here.
     */
    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public int getActiveSysNo() {
        return ActiveSysNo;
    }

    public void setActiveSysNo(int ActiveSysNo) {
        this.ActiveSysNo = ActiveSysNo;
    }

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    public int getBuyCount() {
        return BuyCount;
    }

    public void setBuyCount(int BuyCount) {
        this.BuyCount = BuyCount;
    }

    public float getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(float CurrencyPoint) {
        this.CurrencyPoint = CurrencyPoint;
    }

    public float getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(float GoldenPoint) {
        this.GoldenPoint = GoldenPoint;
    }

    public int getProductStorage() {
        return ProductStorage;
    }

    public void setProductStorage(int ProductStorage) {
        this.ProductStorage = ProductStorage;
    }

    public int getOrderType() {
        return OrderType;
    }

    public void setOrderType(int OrderType) {
        this.OrderType = OrderType;
    }

    public int getMailType() {
        return MailType;
    }

    public void setMailType(int MailType) {
        this.MailType = MailType;
    }

    /**
     * Stored as an int, like IsShowActiveImg and Status. The class gives no meaning to any
     * particular value.
     */
    public int getShoppingCart() {
        return ShoppingCart;
    }

    public void setShoppingCart(int ShoppingCart) {
        this.ShoppingCart = ShoppingCart;
    }

    public int getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(int IsShowActiveImg) {
        this.IsShowActiveImg = IsShowActiveImg;
    }

    public int getUpdateUserSysNo() {
        return UpdateUserSysNo;
    }

    public void setUpdateUserSysNo(int UpdateUserSysNo) {
        this.UpdateUserSysNo = UpdateUserSysNo;
    }

    public String getUpdateUserTime() {
        return UpdateUserTime;
    }

    public void setUpdateUserTime(String UpdateUserTime) {
        this.UpdateUserTime = UpdateUserTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getActiveProductImg() {
        return ActiveProductImg;
    }

    public void setActiveProductImg(String ActiveProductImg) {
        this.ActiveProductImg = ActiveProductImg;
    }

    public String getAppActiveProductImg() {
        return AppActiveProductImg;
    }

    public void setAppActiveProductImg(String AppActiveProductImg) {
        this.AppActiveProductImg = AppActiveProductImg;
    }

    public int getFicBuyCount() {
        return FicBuyCount;
    }

    public void setFicBuyCount(int FicBuyCount) {
        this.FicBuyCount = FicBuyCount;
    }

    public float getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(float GoldenSpecialPoint) {
        this.GoldenSpecialPoint = GoldenSpecialPoint;
    }

    public int getOneTimeMax() {
        return OneTimeMax;
    }

    public void setOneTimeMax(int OneTimeMax) {
        this.OneTimeMax = OneTimeMax;
    }

    public int getCashPrice() {
        return CashPrice;
    }

    public void setCashPrice(int CashPrice) {
        this.CashPrice = CashPrice;
    }

    public int getPrice_PayType() {
        return Price_PayType;
    }

    public void setPrice_PayType(int Price_PayType) {
        this.Price_PayType = Price_PayType;
    }

    /**
     * Returned exactly as stored, and nothing compares it with BuyCount or OneTimeMax.
     */
    public int getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(int Request_BuyLimit) {
        this.Request_BuyLimit = Request_BuyLimit;
    }

    /**
     * The accessors for the activity-level fields start here, and each one touches only its own
     * field.
     */
    public int getActive_SysNo() {
        return Active_SysNo;
    }

    public void setActive_SysNo(int Active_SysNo) {
        this.Active_SysNo = Active_SysNo;
    }

    public String getActive_Name() {
        return Active_Name;
    }

    public void setActive_Name(String Active_Name) {
        this.Active_Name = Active_Name;
    }

    public int getCreateActiveSysNo() {
        return CreateActiveSysNo;
    }

    public void setCreateActiveSysNo(int CreateActiveSysNo) {
        this.CreateActiveSysNo = CreateActiveSysNo;
    }

    public String getCreateActiveTime() {
        return CreateActiveTime;
    }

    public void setCreateActiveTime(String CreateActiveTime) {
        this.CreateActiveTime = CreateActiveTime;
    }

    public String getActive_StartTime() {
        return Active_StartTime;
    }

    public void setActive_StartTime(String Active_StartTime) {
        this.Active_StartTime = Active_StartTime;
    }

    public String getActive_EndTime() {
        return Active_EndTime;
    }

    public void setActive_EndTime(String Active_EndTime) {
        this.Active_EndTime = Active_EndTime;
    }

    public int getActive_Status() {
        return Active_Status;
    }

    public void setActive_Status(int Active_Status) {
        this.Active_Status = Active_Status;
    }

    public String getActive_Pic() {
        return Active_Pic;
    }

    public void setActive_Pic(String Active_Pic) {
        this.Active_Pic = Active_Pic;
    }

    /**
     * This is the last accessor pair. A new field needs its own public field and, if callers use
     * accessors, a matching getter and setter added here.
     */
    public String getAppActive_Pic() {
        return AppActive_Pic;
    }

    public void setAppActive_Pic(String AppActive_Pic) {
        this.AppActive_Pic = AppActive_Pic;
    }
}
