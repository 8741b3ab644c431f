/*
 * Models one dish category: the outer HomeBean holds the category name, id, dish list and a
 * selection flag, while each dish is a CategoryListBean. Only the dish type implements Parcelable,
 * so single dishes can be written to a Parcel but the outer category cannot. The dish's Parcel
 * constructor and writeToParcel share one fixed field order that both sides must keep.
 */
package com.seldenix.space.zh.bean.intelligentordering.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomeBean {
    /**
     * categoryName : 首页
     * categoryId : 1230463
     * categoryList : [{"tagValue":"","isDirect":2,"dishType":0,"categoryId":1230463,"converBeans":0,"stoDishId":18482,"coverImage":"","salePrice":6,"originalPrice":8,"dishDescribe":"","dishName":"阿斯达所"}]
     */

    private String categoryName;
    private int categoryId;
    private List<CategoryListBean> categoryList;




    /**
     * Flag not in the sample record; it starts false and changes only through setSeleted.
     */
    private boolean seleted;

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

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<CategoryListBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryListBean> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * One dish within a category; the sample gives salePrice 6 and originalPrice 8 as whole
     * numbers, which are held as 6.0 and 8.0.
     */
    public static class CategoryListBean implements Parcelable {
       /**
         * tagValue :
         * isDirect : 2
         * dishType : 0
         * categoryId : 1230463
         * converBeans : 0
         * stoDishId : 18482
         * coverImage :
         * salePrice : 6
         * dishDescribe :
         * dishName : 阿斯达所
         */

        private String tagValue;
        private int isDirect;
        private int dishType;
        private int categoryId;
        private double converBeans;
        private int stoDishId;
        private String coverImage;
        private double salePrice;
        private String dishDescribe;
        private String dishName;
        /**
         * Not listed in the javadoc sample just above, though the outer sample carries it as 8.
         */
        private double originalPrice;
        private boolean isSelect;//右侧选择合成大数据
        /**
         * Neither written nor read by the Parcel methods, so a dish rebuilt from a Parcel has this
         * null, whatever it held before.
         */
        private String productLists;

        private int status;//是否是限时   1是1   2没有

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        /**
         * Reads 13 fields in the order dishDescribe, stoDishId, salePrice, tagValue, dishType,
         * coverImage, converBeans, dishName, categoryId, status, isSelect, originalPrice,
         * isDirect, which is the exact order writeToParcel uses; this differs from the declaration
         * order, so a new field must go at the same spot in both methods, not where it is
         * declared.
         */
        protected CategoryListBean(Parcel in) {
            dishDescribe = in.readString();
            stoDishId = in.readInt();
            salePrice = in.readDouble();
            tagValue = in.readString();
            dishType = in.readInt();
            coverImage = in.readString();
            converBeans = in.readDouble();
            dishName = in.readString();
            categoryId = in.readInt();
            status = in.readInt();
            // A boolean travels as one byte: written as 1 for true and 0 for false, and any
            // non-zero byte reads back as true.
            isSelect = in.readByte() != 0;
            originalPrice = in.readDouble();
            isDirect = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(dishDescribe);
            dest.writeInt(stoDishId);
            dest.writeDouble(salePrice);
            dest.writeString(tagValue);
            dest.writeInt(dishType);
            dest.writeString(coverImage);
            dest.writeDouble(converBeans);
            dest.writeString(dishName);
            dest.writeInt(categoryId);
            dest.writeInt(status);
            dest.writeByte((byte) (isSelect ? 1 : 0));
            dest.writeDouble(originalPrice);
            dest.writeInt(isDirect);
        }

        /**
         * isSelect() and setSelect() drop the field's own prefix, so the property reads as select
         * even though the field is isSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Lets the framework and typed-list helpers rebuild dishes; newArray returns an array of
         * null slots.
         */
        public static final Creator<CategoryListBean> CREATOR = new Creator<CategoryListBean>() {
            @Override
            public CategoryListBean createFromParcel(Parcel in) {
                return new CategoryListBean(in);
            }

            @Override
            public CategoryListBean[] newArray(int size) {
                return new CategoryListBean[size];
            }
        };

        /**
         * Leaves every field at its default, so a dish built this way has null strings and zero
         * numbers until setters run.
         */
        public CategoryListBean() {
        }

        public String getDishDescribe() {
            return dishDescribe;
        }

        public void setDishDescribe(String dishDescribe) {
            this.dishDescribe = dishDescribe;
        }

        public int getStoDishId() {
            return stoDishId;
        }

        public void setStoDishId(int stoDishId) {
            this.stoDishId = stoDishId;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public String getTagValue() {
            return tagValue;
        }

        public void setTagValue(String tagValue) {
            this.tagValue = tagValue;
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

        public double getConverBeans() {
            return converBeans;
        }

        public void setConverBeans(double converBeans) {
            this.converBeans = converBeans;
        }

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsDirect() {

            return isDirect;
        }

        public void setIsDirect(int isDirect) {
            this.isDirect = isDirect;
        }

        public String getProductLists() {
            return productLists;
        }

        public void setProductLists(String productLists) {
            this.productLists = productLists;
        }

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
