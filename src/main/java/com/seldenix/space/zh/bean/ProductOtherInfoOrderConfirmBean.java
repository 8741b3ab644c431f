/*
 * Holds one product's order-confirmation details as plain mutable properties: identifiers, name,
 * pay type, several price figures, quantity and purchase-limit counts, plus three untyped values.
 * The class has no logic, validation or conversion. Every getter returns the field as last set, or
 * null before any set, so callers must parse the numeric strings and cast the Object values
 * themselves.
 */
package com.seldenix.space.zh.bean;

public class ProductOtherInfoOrderConfirmBean {
    private String Product_SysNo;
    private String ProductName;
    private String PayType;
    /**
     * The prices and counts in this class are kept as strings, so nothing here guarantees they are
     * numeric; a caller that does arithmetic must parse them and handle null or non-numeric text.
     */
    private String Price_CurrentPrice;
    private String Price_CurrentPoint;
    private String Price_CurrentGolden;
    private String Value1;
    private String Value2;
    private String Group_Name;
    private String AvailableQty;
    private String activityproduct;
    /**
     * ActiveImg, ActiveMail and IsShowActiveImg are typed Object, so whatever value was assigned
     * comes back unchanged and callers must check its runtime type before casting.
     */
    private Object ActiveImg;
    private Object ActiveMail;
    private Object IsShowActiveImg;
    private String Price_CurrentGoldenSpecial;
    private String Price_BeansAddNum;
    private String Price_RmbAddNum;
    /**
     * The buy limit and the bought count are both strings, so comparing them as text gives the
     * wrong order (for example "10" sorts before "9"); parse both to numbers before comparing.
     */
    private String Request_BuyLimit;
    private String AlreadyBuyCount;

    public String getProduct_SysNo() {
        return Product_SysNo;
    }

    /**
     * The field name starts with a capital letter and the parameter with a lower-case one, which
     * Java treats as different names, so the unqualified assignment reaches the field. If the
     * parameter were renamed to match the field exactly, this line would assign the parameter to
     * itself and leave the field unchanged; the same holds for the other setters here except
     * setActivityproduct.
     */
    public void setProduct_SysNo(String product_SysNo) {
        Product_SysNo = product_SysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getPayType() {
        return PayType;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public String getPrice_CurrentPrice() {
        return Price_CurrentPrice;
    }

    public void setPrice_CurrentPrice(String price_CurrentPrice) {
        Price_CurrentPrice = price_CurrentPrice;
    }

    public String getPrice_CurrentPoint() {
        return Price_CurrentPoint;
    }

    public void setPrice_CurrentPoint(String price_CurrentPoint) {
        Price_CurrentPoint = price_CurrentPoint;
    }

    public String getPrice_CurrentGolden() {
        return Price_CurrentGolden;
    }

    public void setPrice_CurrentGolden(String price_CurrentGolden) {
        Price_CurrentGolden = price_CurrentGolden;
    }

    public String getValue1() {
        return Value1;
    }

    public void setValue1(String value1) {
        Value1 = value1;
    }

    public String getValue2() {
        return Value2;
    }

    public void setValue2(String value2) {
        Value2 = value2;
    }

    public String getGroup_Name() {
        return Group_Name;
    }

    public void setGroup_Name(String group_Name) {
        Group_Name = group_Name;
    }

    public String getAvailableQty() {
        return AvailableQty;
    }

    public void setAvailableQty(String availableQty) {
        AvailableQty = availableQty;
    }

    public String getActivityproduct() {
        return activityproduct;
    }

    /**
     * Here the field and the parameter have the same spelling, so the this qualifier is required
     * for the field to be assigned.
     */
    public void setActivityproduct(String activityproduct) {
        this.activityproduct = activityproduct;
    }

    public Object getActiveImg() {
        return ActiveImg;
    }

    /**
     * Stores the reference as given, so a mutable object the caller changes later is seen changed
     * through the getter.
     */
    public void setActiveImg(Object activeImg) {
        ActiveImg = activeImg;
    }

    public Object getActiveMail() {
        return ActiveMail;
    }

    public void setActiveMail(Object activeMail) {
        ActiveMail = activeMail;
    }

    public Object getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(Object isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public String getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    public void setPrice_CurrentGoldenSpecial(String price_CurrentGoldenSpecial) {
        Price_CurrentGoldenSpecial = price_CurrentGoldenSpecial;
    }

    public String getPrice_BeansAddNum() {
        return Price_BeansAddNum;
    }

    public void setPrice_BeansAddNum(String price_BeansAddNum) {
        Price_BeansAddNum = price_BeansAddNum;
    }

    public String getPrice_RmbAddNum() {
        return Price_RmbAddNum;
    }

    public void setPrice_RmbAddNum(String price_RmbAddNum) {
        Price_RmbAddNum = price_RmbAddNum;
    }

    public String getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    public void setRequest_BuyLimit(String request_BuyLimit) {
        Request_BuyLimit = request_BuyLimit;
    }

    public String getAlreadyBuyCount() {
        return AlreadyBuyCount;
    }

    public void setAlreadyBuyCount(String alreadyBuyCount) {
        AlreadyBuyCount = alreadyBuyCount;
    }
}
