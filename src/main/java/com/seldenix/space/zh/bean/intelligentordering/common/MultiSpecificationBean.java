/*
 * Bundles one specification option's display data with extra position and edit values and a list
 * of exchange entries, so it can travel between Android components through Parcel. That data is
 * its name, prices, bean amount, campaign flag and direct flag. Its parcel order differs from the
 * declaration order. The order is optionalName, price, isCampaign, salePrice, converBeans,
 * isGetPrice, isEdit, editPos, itemPos, exchangeList, isDirect, and the constructor must read
 * exactly that sequence. Getters return stored values unchanged and none applies the isGetPrice
 * rule, so whoever fills price and salePrice must do that mapping before calling the setters.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;

import java.util.ArrayList;

public class MultiSpecificationBean implements Parcelable {
    public MultiSpecificationBean() {
    }

    /**
     * 额外数据
     */
    private int itemPos;//外面列表位置
    /**
     * isEdit and editPos, like itemPos, are plain ints that start at 0. No position is checked
     * against any list size here.
     */
    private int isEdit;
    private int editPos;


    /**
     * 列表兑换展示数据
     */
    private ArrayList<OffLIneShopBean> exchangeList;

    /**
     * 价格展示条件
     */
    private int isGetPrice;//1 取 price=originalPrice,salePrice=salePrice 其他取 price=salePrice,salePrice=0

    /**
     * 加量购 0正常商品  1加量购
     */
    private int isDirect;

    /**
     * optionalName : 儿童餐
     * salePrice : 12
     * price : 24.9
     * isCampaign : 0
     * converBeans : 20
     */


    private String optionalName;
    private double salePrice;
    private double price;
    /**
     * converBeans is a double and travels with writeDouble and readDouble.
     */
    private double converBeans;
    private int isCampaign;


    public double getConverBeans() {
        return converBeans;
    }

    public void setConverBeans(double converBeans) {
        this.converBeans = converBeans;
    }


    /**
     * Reads in writeToParcel's order, not the declaration order. Reordering one side without the
     * other shifts every later value into the wrong field without any error.
     */
    protected MultiSpecificationBean(Parcel in) {
        optionalName = in.readString();
        price = in.readDouble();
        isCampaign = in.readInt();
        salePrice = in.readDouble();
        converBeans = in.readDouble();
        isGetPrice = in.readInt();
        isEdit = in.readInt();
        editPos = in.readInt();
        itemPos = in.readInt();
        // Each exchange entry is rebuilt by OffLIneShopBean.CREATOR. A null list written by
        // writeTypedList reads back as null, and an empty list reads back as empty.
        exchangeList = in.createTypedArrayList(OffLIneShopBean.CREATOR);
        isDirect = in.readInt();
    }

    /**
     * flags is ignored, and exchangeList is written as a count followed by each element's own
     * data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionalName);
        dest.writeDouble(price);
        dest.writeInt(isCampaign);
        dest.writeDouble(salePrice);
        dest.writeDouble(converBeans);
        dest.writeInt(isGetPrice);
        dest.writeInt(isEdit);
        dest.writeInt(editPos);
        dest.writeInt(itemPos);
        dest.writeTypedList(exchangeList);
        dest.writeInt(isDirect);
    }

    /**
     * Returns 0 because none of the fields declared here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiSpecificationBean> CREATOR = new Creator<MultiSpecificationBean>() {
        @Override
        public MultiSpecificationBean createFromParcel(Parcel in) {
            return new MultiSpecificationBean(in);
        }

        @Override
        public MultiSpecificationBean[] newArray(int size) {
            return new MultiSpecificationBean[size];
        }
    };

    public String getOptionalName() {
        return optionalName;
    }

    public void setOptionalName(String optionalName) {
        this.optionalName = optionalName;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public ArrayList<OffLIneShopBean> getExchangeList() {
        return exchangeList;
    }

    public void setExchangeList(ArrayList<OffLIneShopBean> exchangeList) {
        this.exchangeList = exchangeList;
    }

    public int getIsGetPrice() {
        return isGetPrice;
    }

    public void setIsGetPrice(int isGetPrice) {
        this.isGetPrice = isGetPrice;
    }

    public int getItemPos() {
        return itemPos;
    }

    public void setItemPos(int itemPos) {
        this.itemPos = itemPos;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public int getEditPos() {
        return editPos;
    }

    public void setEditPos(int editPos) {
        this.editPos = editPos;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getIsCampaign() {
        return isCampaign;
    }

    public void setIsCampaign(int isCampaign) {
        this.isCampaign = isCampaign;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
