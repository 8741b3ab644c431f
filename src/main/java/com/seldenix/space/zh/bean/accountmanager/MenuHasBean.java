/*
 * Wraps a single int store menu id so it can pass between Android components as a Parcelable; the
 * Parcel constructor rebuilds it from what writeToParcel wrote.
 */
package com.seldenix.space.zh.bean.accountmanager;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuHasBean implements Parcelable {

    private int storeMenuId;

    public MenuHasBean() {
    }

    /**
     * Must read fields in the exact order writeToParcel writes them, or values land in the wrong
     * fields.
     */
    protected MenuHasBean(Parcel in) {
        storeMenuId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeMenuId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances from a Parcel.
     */
    public static final Creator<MenuHasBean> CREATOR = new Creator<MenuHasBean>() {
        @Override
        public MenuHasBean createFromParcel(Parcel in) {
            return new MenuHasBean(in);
        }

        @Override
        public MenuHasBean[] newArray(int size) {
            return new MenuHasBean[size];
        }
    };

    public int getStoreMenuId() {
        return storeMenuId;
    }

    public void setStoreMenuId(int storeMenuId) {
        this.storeMenuId = storeMenuId;
    }
}
