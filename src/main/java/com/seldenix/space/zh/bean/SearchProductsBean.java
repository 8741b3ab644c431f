/*
 * Describes one product in search results, with public fields for identifiers, pay type, several
 * prices and point values, sold count, status flags and an image string. Numeric values are held
 * as int or double, so unset fields read as 0 or 0.0 rather than null. There is no logic beyond
 * plain getters and setters, and because the fields are public they can also be read or written
 * directly.
 */
package com.seldenix.space.zh.bean;

public class SearchProductsBean {

    public int ProductSysNo;
    public String ProductName;
    /**
     * PayType, Status, Active_Status and IsShowActiveImg are int codes, and this class defines no
     * constants for them, so callers compare them against raw numbers.
     */
    public int PayType;
    /**
     * Prices and points are doubles, so a value such as 0.1 is a binary approximation; compare or
     * display them with rounding rather than exact equality.
     */
    public double ExchangePrice;
    public double GoldenPrice;
    public int SoldCount;
    public int IsShowActiveImg;
    public double GoldenPoint;
    public double CurrencyPoint;
    public String AppActiveProductImg;
    public int Status;
    public int Active_Status;
    /**
     * The special price and point sit beside GoldenPrice and GoldenPoint, and nothing in this
     * class chooses between them; that choice is left to the reader of the bean.
     */
    public double GoldenSpecialPrice;
    public double GoldenSpecialPoint;

    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int productSysNo) {
        ProductSysNo = productSysNo;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getPayType() {
        return PayType;
    }

    public void setPayType(int payType) {
        PayType = payType;
    }

    public double getExchangePrice() {
        return ExchangePrice;
    }

    public void setExchangePrice(double exchangePrice) {
        ExchangePrice = exchangePrice;
    }

    public double getGoldenPrice() {
        return GoldenPrice;
    }

    public void setGoldenPrice(int goldenPrice) {
        GoldenPrice = goldenPrice;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    public void setSoldCount(int soldCount) {
        SoldCount = soldCount;
    }

    public int getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(int isShowActiveImg) {
        IsShowActiveImg = isShowActiveImg;
    }

    public double getGoldenPoint() {
        return GoldenPoint;
    }

    public void setGoldenPoint(int goldenPoint) {
        GoldenPoint = goldenPoint;
    }

    public double getCurrencyPoint() {
        return CurrencyPoint;
    }

    public void setCurrencyPoint(double currencyPoint) {
        CurrencyPoint = currencyPoint;
    }

    public String getAppActiveProductImg() {
        return AppActiveProductImg;
    }

    public void setAppActiveProductImg(String appActiveProductImg) {
        AppActiveProductImg = appActiveProductImg;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public int getActive_Status() {
        return Active_Status;
    }

    public void setActive_Status(int active_Status) {
        Active_Status = active_Status;
    }

    public double getGoldenSpecialPrice() {
        return GoldenSpecialPrice;
    }

    public void setGoldenSpecialPrice(double goldenSpecialPrice) {
        GoldenSpecialPrice = goldenSpecialPrice;
    }

    public double getGoldenSpecialPoint() {
        return GoldenSpecialPoint;
    }

    public void setGoldenSpecialPoint(double goldenSpecialPoint) {
        GoldenSpecialPoint = goldenSpecialPoint;
    }
}
