/*
 * Carries one selectable catalogue item with its prices, display data, count, selection flag and
 * chosen attribute values, and can pass between Android components through Parcel. The Parcel
 * constructor and writeToParcel exchange sixteen values by position, so they must list the same
 * fields in the same order with matching read and write calls. A new field must be added at the
 * same spot in both. getNumber is the only accessor with logic: it turns an unset count into 1 and
 * stores that value.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

import android.os.Parcel;
import android.os.Parcelable;

public class CategoryListChooseBean implements Parcelable {
    private String attributeValue;//属性Value 尺码或者颜色：“S,XS,XXS,XL-红色,黑色”例子：“S 红色”
    private String tagValue;//标签
    private String childDishId;

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getChildDishId() {
        return childDishId;
    }

    public void setChildDishId(String childDishId) {
        this.childDishId = childDishId;
    }

    /**
     * addPrice is declared apart from the other fields but still travels through the parcel, read
     * and written right after isSelect.
     */
    private double addPrice;//加钱价

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    /**
     * Leaves every number at 0, the flag false and every String null; getNumber later turns the 0
     * count into 1.
     */
    public CategoryListChooseBean() {
    }

    /**
     * storeChildDishId : 41
     * originalPrice : 10
     * detailImge :
     * salePrice : 10
     * dishType : 1
     * coverImage :
     * dishName : 服务
     * storeId : 1
     * categoryId : 1233
     */

    private int stoDishId;
    private double originalPrice;
    private String detailImge;
    private double salePrice;
    private int dishType;
    private String coverImage;
    private String dishName;
    private int storeId;
    private int categoryId;
    private int number;
    private String chlirdOptionalName;//规格
    private boolean isSelect;

    /**
     * Reads in exactly the order writeToParcel writes. A mismatch is not detected; it shifts later
     * values into the wrong fields, for example reading a double where an int was written.
     */
    protected CategoryListChooseBean(Parcel in) {
        stoDishId = in.readInt();
        originalPrice = in.readDouble();
        detailImge = in.readString();
        salePrice = in.readDouble();
        dishType = in.readInt();
        coverImage = in.readString();
        dishName = in.readString();
        storeId = in.readInt();
        categoryId = in.readInt();
        number = in.readInt();
        chlirdOptionalName = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isSelect = in.readByte() != 0;
        addPrice = in.readDouble();
        attributeValue = in.readString();
        tagValue = in.readString();
        childDishId = in.readString();
    }

    /**
     * flags is ignored, so the same sixteen values are written whatever the caller passes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stoDishId);
        dest.writeDouble(originalPrice);
        dest.writeString(detailImge);
        dest.writeDouble(salePrice);
        dest.writeInt(dishType);
        dest.writeString(coverImage);
        dest.writeString(dishName);
        dest.writeInt(storeId);
        dest.writeInt(categoryId);
        dest.writeInt(number);
        dest.writeString(chlirdOptionalName);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeDouble(addPrice);
        dest.writeString(attributeValue);
        dest.writeString(tagValue);
        dest.writeString(childDishId);
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild instances. newArray returns
     * an array of nulls for the caller to fill.
     */
    public static final Creator<CategoryListChooseBean> CREATOR = new Creator<CategoryListChooseBean>() {
        @Override
        public CategoryListChooseBean createFromParcel(Parcel in) {
            return new CategoryListChooseBean(in);
        }

        @Override
        public CategoryListChooseBean[] newArray(int size) {
            return new CategoryListChooseBean[size];
        }
    };

    public String getChlirdOptionalName() {
        return chlirdOptionalName;
    }

    public void setChlirdOptionalName(String chlirdOptionalName) {
        this.chlirdOptionalName = chlirdOptionalName;
    }

    /**
     * Defaults the count on read. If number is 0 it is set to 1 and returned, so a fresh bean
     * reports 1. Because the write happens only here, writeToParcel sends 0 if getNumber was never
     * called. setNumber(0) followed by getNumber yields 1, while negative counts pass through
     * unchanged.
     */
    public int getNumber() {
        if (number == 0) {
            number = 1;
        }
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getStoDishId() {
        return stoDishId;
    }

    public void setStoDishId(int stoDishId) {
        this.stoDishId = stoDishId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDetailImge() {
        return detailImge;
    }

    public void setDetailImge(String detailImge) {
        this.detailImge = detailImge;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getDishType() {
        return dishType;
    }

    public void setDishType(int dishType) {
        this.dishType = dishType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
