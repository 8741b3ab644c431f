/*
 * Holds one gift entry, a count and two names. It parcels them in the fixed order productNum,
 * shortName, productName, and the Parcel constructor reads them back in that same order.
 * DishShoppingCartBean reads and writes lists of these through CREATOR, so changing this order or
 * adding fields also changes the layout of a cart line's parcel.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

import android.os.Parcel;
import android.os.Parcelable;

public class GiftsBean implements Parcelable {

    /**
     * productNum : 1
     * shortName : 生姜薄壳千层肉
     * productName : 生姜薄壳千层肉///麻辣鸭脖///可乐与份
     */
    private int productNum;
    private String shortName;
    private String productName;

    public GiftsBean() {
    }

    protected GiftsBean(Parcel in) {
        productNum = in.readInt();
        shortName = in.readString();
        productName = in.readString();
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productNum);
        dest.writeString(shortName);
        dest.writeString(productName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createTypedArrayList in DishShoppingCartBean calls this to rebuild each list element;
     * newArray returns an array of nulls.
     */
    public static final Creator<GiftsBean> CREATOR = new Creator<GiftsBean>() {
        @Override
        public GiftsBean createFromParcel(Parcel in) {
            return new GiftsBean(in);
        }

        @Override
        public GiftsBean[] newArray(int size) {
            return new GiftsBean[size];
        }
    };
}
