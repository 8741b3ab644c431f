/*
 * Carries a store name and an int store id across Android components as a Parcelable. CREATOR
 * calls the Parcel constructor, which reads the two values back in the order writeToParcel wrote
 * them.
 */
package com.seldenix.space.zh.bean.accountmanager;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopListBean implements Parcelable {

    private String storeName;
    private int storeId;

    public ShopListBean() {
    }

    /**
     * Reads storeName before storeId to match writeToParcel; changing the order on only one side
     * would misread the data.
     */
    protected ShopListBean(Parcel in) {
        // A null name that was written out comes back as null here.
        storeName = in.readString();
        storeId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(storeName);
        dest.writeInt(storeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopListBean> CREATOR = new Creator<ShopListBean>() {
        @Override
        public ShopListBean createFromParcel(Parcel in) {
            return new ShopListBean(in);
        }

        @Override
        public ShopListBean[] newArray(int size) {
            return new ShopListBean[size];
        }
    };

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
