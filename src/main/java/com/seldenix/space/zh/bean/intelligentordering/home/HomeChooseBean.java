/*
 * Parcelable form of a dish category: a name, an id, a list of CategoryListChooseBean dishes and a
 * selection flag, written and read in that order. It matches HomeBean's layout, but this outer
 * bean can itself be written to a Parcel.
 */
package com.seldenix.space.zh.bean.intelligentordering.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.seldenix.space.zh.bean.intelligentordering.common.CategoryListChooseBean;

import java.util.List;

public class HomeChooseBean implements Parcelable {
    /**
     * categoryName : 首页
     * categoryId : 1230463
     * categoryList : [{"tagValue":"","isDirect":2,"dishType":0,"categoryId":1230463,"converBeans":0,"stoDishId":18482,"coverImage":"","salePrice":6,"originalPrice":8,"dishDescribe":"","dishName":"阿斯达所"}]
     */

    private String categoryName;
    private int categoryId;
    private List<CategoryListChooseBean> categoryList;

    private boolean seleted;

    public HomeChooseBean() {
    }

    /**
     * Must read in the same order as writeToParcel; createTypedArrayList uses the dish type's
     * CREATOR, and a list written as null comes back as null rather than empty.
     */
    protected HomeChooseBean(Parcel in) {
        categoryName = in.readString();
        categoryId = in.readInt();
        categoryList = in.createTypedArrayList(CategoryListChooseBean.CREATOR);
        seleted = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryName);
        dest.writeInt(categoryId);
        dest.writeTypedList(categoryList);
        // The flag travels as one byte, and any non-zero value reads back as true.
        dest.writeByte((byte) (seleted ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to rebuild a category; newArray allocates null slots only.
     */
    public static final Creator<HomeChooseBean> CREATOR = new Creator<HomeChooseBean>() {
        @Override
        public HomeChooseBean createFromParcel(Parcel in) {
            return new HomeChooseBean(in);
        }

        @Override
        public HomeChooseBean[] newArray(int size) {
            return new HomeChooseBean[size];
        }
    };

    public boolean isSeleted() {
        return seleted;
    }

    public void setSeleted(boolean seleted) {
        this.seleted = seleted;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<CategoryListChooseBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListChooseBean> categoryList) {
        this.categoryList = categoryList;
    }

}
