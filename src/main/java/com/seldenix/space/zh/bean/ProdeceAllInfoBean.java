/*
 * Product record whose prices, stock, purchase limit and sold count are mostly Strings, made
 * Parcelable so it can pass between Android components inside a Parcel. writeToParcel writes 21
 * values, 18 Strings and 3 ints. The protected constructor reads them back in exactly the same
 * order, and the platform reaches that constructor through CREATOR. Fields are public and also
 * have accessors, and both routes share the same storage.
 */
package com.seldenix.space.zh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProdeceAllInfoBean implements Parcelable {

    /**
     * Typed Object, so check the runtime type before casting. A copy rebuilt through CREATOR has
     * these three fields at null whatever the sender held.
     */
    public Object ActiveImg;
    public Object ActiveMail;
    public Object IsShowActiveImg;
    public String Product_SysNo;
    public String ProductName;
    public String PayType;
    public String Price_CurrentPrice;
    public String Price_CurrentPoint;
    public String Price_CurrentGolden;
    public String Value1;
    public String Value2;
    public String Group_Name;
    /**
     * AvailableQty, Request_BuyLimit and AlreadyBuyCount are counts held as Strings. Parse them
     * before comparing, because as text "9" sorts after "10".
     */
    public String AvailableQty;
    public String activityproduct;

    public String Price_CurrentGoldenSpecial;
    public String Price_BeansAddNum;
    public String Price_RmbAddNum;
    public String Request_BuyLimit;
    public String AlreadyBuyCount;

    /**
     * ProductSysNo is an int kept apart from the String Product_SysNo; no code keeps the two in
     * step.
     */
    public int ProductSysNo;
    public int Qty;
    public String CreateTime;

    public String picUrl;

    /**
     * getWaiter and setWaiter read and write isWaiter. The field is public, so it can also be used
     * directly.
     */
    public int getWaiter() {
        return isWaiter;
    }

    public void setWaiter(int waiter) {
        isWaiter = waiter;
    }

    /**
     * isWaiter is the 21st and last value in the parcel, and it defaults to 0.
     */
    public int isWaiter;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Leaves every String and Object null and every int 0. Callers fill the fields afterwards.
     */
    public ProdeceAllInfoBean() {
    }

    // ActiveImg, ActiveMail and IsShowActiveImg are not parcelled
    protected ProdeceAllInfoBean(Parcel in) {
        // A Parcel is positional: each read takes the next value in the stream, with no field
        // names. This sequence must match writeToParcel one for one, in both order and type.
        // Swapping any two reads hands each field the other's value.
        Product_SysNo = in.readString();
        ProductName = in.readString();
        PayType = in.readString();
        Price_CurrentPrice = in.readString();
        Price_CurrentPoint = in.readString();
        Price_CurrentGolden = in.readString();
        Value1 = in.readString();
        Value2 = in.readString();
        Group_Name = in.readString();
        AvailableQty = in.readString();
        activityproduct = in.readString();
        Price_CurrentGoldenSpecial = in.readString();
        Price_BeansAddNum = in.readString();
        Price_RmbAddNum = in.readString();
        Request_BuyLimit = in.readString();
        AlreadyBuyCount = in.readString();
        // The two ints are values 17 and 18, between AlreadyBuyCount and CreateTime. Reading them
        // with readString, or at another position, shifts every later field.
        ProductSysNo = in.readInt();
        Qty = in.readInt();
        CreateTime = in.readString();
        picUrl = in.readString();
        isWaiter = in.readInt();
    }

    /**
     * Android's Parcelable contract looks up a public static field named exactly CREATOR, so
     * renaming or removing it makes unparcelling fail.
     */
    public static final Creator<ProdeceAllInfoBean> CREATOR = new Creator<ProdeceAllInfoBean>() {
        @Override
        public ProdeceAllInfoBean createFromParcel(Parcel in) {
            return new ProdeceAllInfoBean(in);
        }

        @Override
        public ProdeceAllInfoBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the platform fills it.
            return new ProdeceAllInfoBean[size];
        }
    };

    /**
     * 商品序号
     */
    public String getProduct_SysNo() {
        return Product_SysNo;
    }

    /**
     * 商品序号
     */
    public void setProduct_SysNo(String Product_SysNo) {
        this.Product_SysNo = Product_SysNo;
    }

    /**
     * 商品名称
     */
    public String getProductName() {
        return ProductName;
    }

    /**
     * 商品名称
     */
    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    /**
     * 消费类型
     */
    public String getPayType() {
        return PayType;
    }

    /**
     * 消费类型
     */
    public void setPayType(String PayType) {
        this.PayType = PayType;
    }

    /**
     * The current price is a String, so it must be parsed before any arithmetic.
     */
    public String getPrice_CurrentPrice() {
        return Price_CurrentPrice;
    }

    public void setPrice_CurrentPrice(String Price_CurrentPrice) {
        this.Price_CurrentPrice = Price_CurrentPrice;
    }

    public String getPrice_CurrentPoint() {
        return Price_CurrentPoint;
    }

    public void setPrice_CurrentPoint(String Price_CurrentPoint) {
        this.Price_CurrentPoint = Price_CurrentPoint;
    }

    /**
     * 原Value12
     */
    public String getPrice_CurrentGolden() {
        return Price_CurrentGolden;
    }

    /**
     * 原Value12
     */
    public void setPrice_CurrentGolden(String Price_CurrentGolden) {
        this.Price_CurrentGolden = Price_CurrentGolden;
    }

    /**
     * 原Value3
     */
    public String getValue1() {
        return Value1;
    }

    /**
     * 原Value3
     */
    public void setValue1(String Value1) {
        this.Value1 = Value1;
    }

    /**
     * 原Value
     */
    public String getValue2() {
        return Value2;
    }

    /**
     * 原Value
     */
    public void setValue2(String Value2) {
        this.Value2 = Value2;
    }

    /**
     * 原Value1
     */
    public String getGroup_Name() {
        return Group_Name;
    }

    /**
     * 原Value1
     */
    public void setGroup_Name(String Group_Name) {
        this.Group_Name = Group_Name;
    }

    /**
     * 商品总量
     */
    public String getAvailableQty() {
        return AvailableQty;
    }

    /**
     * 商品总量
     */
    public void setAvailableQty(String AvailableQty) {
        this.AvailableQty = AvailableQty;
    }

    /**
     * 是否是新品 1是  0 否 原activeproduct
     */
    public String getActivityproduct() {
        return activityproduct;
    }

    /**
     * 是否是新品 1是  0 否 原activeproduct
     */
    public void setActivityproduct(String activityproduct) {
        this.activityproduct = activityproduct;
    }

    public Object getActiveImg() {
        return ActiveImg;
    }

    public void setActiveImg(Object ActiveImg) {
        this.ActiveImg = ActiveImg;
    }

    public Object getActiveMail() {
        return ActiveMail;
    }

    public void setActiveMail(Object ActiveMail) {
        this.ActiveMail = ActiveMail;
    }

    public Object getIsShowActiveImg() {
        return IsShowActiveImg;
    }

    public void setIsShowActiveImg(Object IsShowActiveImg) {
        this.IsShowActiveImg = IsShowActiveImg;
    }

    /**
     * 专享总量 原Value15
     */
    public String getPrice_CurrentGoldenSpecial() {
        return Price_CurrentGoldenSpecial;
    }

    /**
     * 专享总量 原Value15
     */
    public void setPrice_CurrentGoldenSpecial(String Price_CurrentGoldenSpecial) {
        this.Price_CurrentGoldenSpecial = Price_CurrentGoldenSpecial;
    }

    /**
     * 押金的金额 原Value5
     */
    public String getPrice_BeansAddNum() {
        return Price_BeansAddNum;
    }

    /**
     * 押金的金额 原Value5
     */
    public void setPrice_BeansAddNum(String Price_BeansAddNum) {
        this.Price_BeansAddNum = Price_BeansAddNum;
    }

    /**
     * 每天供应总量 原Value6
     */
    public String getPrice_RmbAddNum() {
        return Price_RmbAddNum;
    }

    /**
     * 每天供应总量 原Value6
     */
    public void setPrice_RmbAddNum(String Price_RmbAddNum) {
        this.Price_RmbAddNum = Price_RmbAddNum;
    }

    /**
     * 限购总量 原Basicstatus
     */
    public String getRequest_BuyLimit() {
        return Request_BuyLimit;
    }

    /**
     * 限购总量 原Basicstatus
     */
    public void setRequest_BuyLimit(String Request_BuyLimit) {
        this.Request_BuyLimit = Request_BuyLimit;
    }

    /**
     * 已卖出数量
     */
    public String getAlreadyBuyCount() {
        return AlreadyBuyCount;
    }

    /**
     * 已卖出数量
     */
    public void setAlreadyBuyCount(String AlreadyBuyCount) {
        this.AlreadyBuyCount = AlreadyBuyCount;
    }

    /**
     * Returns the int product number, not the String one behind getProduct_SysNo.
     */
    public int getProductSysNo() {
        return ProductSysNo;
    }

    public void setProductSysNo(int ProductSysNo) {
        this.ProductSysNo = ProductSysNo;
    }

    /**
     * 商品数量 原Source
     */
    public int getQty() {
        return Qty;
    }

    /**
     * 商品数量 原Source
     */
    public void setQty(int Qty) {
        this.Qty = Qty;
    }

    /**
     * 时间 原Status
     */
    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * 时间 原Status
     */
    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same 21 values in the order the constructor reads them. A new field must go
        // at the matching position in both places. writeString accepts null and readString returns
        // null for it, so null Strings survive the round trip.
        dest.writeString(Product_SysNo);
        dest.writeString(ProductName);
        dest.writeString(PayType);
        dest.writeString(Price_CurrentPrice);
        dest.writeString(Price_CurrentPoint);
        dest.writeString(Price_CurrentGolden);
        dest.writeString(Value1);
        dest.writeString(Value2);
        dest.writeString(Group_Name);
        dest.writeString(AvailableQty);
        dest.writeString(activityproduct);
        dest.writeString(Price_CurrentGoldenSpecial);
        dest.writeString(Price_BeansAddNum);
        dest.writeString(Price_RmbAddNum);
        dest.writeString(Request_BuyLimit);
        dest.writeString(AlreadyBuyCount);
        dest.writeInt(ProductSysNo);
        dest.writeInt(Qty);
        dest.writeString(CreateTime);
        dest.writeString(picUrl);
        dest.writeInt(isWaiter);
    }
}
