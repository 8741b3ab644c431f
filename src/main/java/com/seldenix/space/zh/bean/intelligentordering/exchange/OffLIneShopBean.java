/*
 * Carries one exchange entry, made of a product SKU, an amount, a creation time, a stock count and
 * a selection flag, and lets it travel through an Android Parcel. Both the outer bean and its
 * nested SkuBean implement Parcelable, and the outer writeToParcel nests the SKU through
 * writeParcelable, so a single write and read round-trips the whole entry. Each Parcel constructor
 * must read fields in exactly the order its writeToParcel wrote them.
 */
package com.seldenix.space.zh.bean.intelligentordering.exchange;

import android.os.Parcel;
import android.os.Parcelable;

public class OffLIneShopBean implements Parcelable {
    /**
     * sku : {"id":0,"productId":0,"imageUrl":"","productName":"","productTitle":"","productMode":"","productUnit":"","priceCurrentPoint":0}
     * amount : 0
     * createTime : 0
     * stockNum : 0
     */

    private SkuBean sku;
    private int amount;//兑换的份数
    private long createTime;
    private int stockNum;


    /**
     * Int flag not present in the sample record; it is parcelled last, so it survives a round trip
     * like the other fields.
     */
    private int isSelected;

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public OffLIneShopBean() {
    }

    /**
     * Reads sku, amount, createTime, stockNum and isSelected in the same order writeToParcel
     * writes them; adding or reordering a field on one side only shifts every later read and
     * corrupts the values. The SKU's class loader is passed so the Parcel can find SkuBean's
     * CREATOR, and a sku written as null comes back as null.
     */
    protected OffLIneShopBean(Parcel in) {
        sku = in.readParcelable(SkuBean.class.getClassLoader());
        amount = in.readInt();
        createTime = in.readLong();
        stockNum = in.readInt();
        isSelected = in.readInt();
    }

    /**
     * Used by the Android framework to rebuild entries; newArray only allocates an array of the
     * given size whose slots start null.
     */
    public static final Creator<OffLIneShopBean> CREATOR = new Creator<OffLIneShopBean>() {
        @Override
        public OffLIneShopBean createFromParcel(Parcel in) {
            return new OffLIneShopBean(in);
        }

        @Override
        public OffLIneShopBean[] newArray(int size) {
            return new OffLIneShopBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the SKU's class name, which is what lets readParcelable in
        // the constructor pick the right CREATOR.
        dest.writeParcelable(sku, flags);
        dest.writeInt(amount);
        dest.writeLong(createTime);
        dest.writeInt(stockNum);
        dest.writeInt(isSelected);
    }

    public SkuBean getSku() {
        return sku;
    }

    public void setSku(SkuBean sku) {
        this.sku = sku;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Product details of one SKU, parcelled on its own so the outer bean can nest it.
     */
    public static class SkuBean implements Parcelable {
        /**
         * id : 0
         * productId : 0
         * imageUrl :
         * productName :
         * productTitle :
         * productMode :
         * productUnit :
         * priceCurrentPoint : 0
         */

        private int id;
        private int productId;
        private String imageUrl;
        private String productName;
        private String productTitle;
        private String productMode;
        private String productUnit;
        private double priceCurrentPoint;

        public SkuBean() {
        }

        /**
         * Read order is id, productId, the five strings from imageUrl to productUnit, then
         * priceCurrentPoint, matching writeToParcel below; strings written as null come back as
         * null.
         */
        protected SkuBean(Parcel in) {
            id = in.readInt();
            productId = in.readInt();
            imageUrl = in.readString();
            productName = in.readString();
            productTitle = in.readString();
            productMode = in.readString();
            productUnit = in.readString();
            priceCurrentPoint = in.readDouble();
        }

        public static final Creator<SkuBean> CREATOR = new Creator<SkuBean>() {
            @Override
            public SkuBean createFromParcel(Parcel in) {
                return new SkuBean(in);
            }

            @Override
            public SkuBean[] newArray(int size) {
                return new SkuBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getProductMode() {
            return productMode;
        }

        public void setProductMode(String productMode) {
            this.productMode = productMode;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public double getPriceCurrentPoint() {
            return priceCurrentPoint;
        }

        public void setPriceCurrentPoint(double priceCurrentPoint) {
            this.priceCurrentPoint = priceCurrentPoint;
        }

        /**
         * Any field added to SkuBean needs a matching write here and a read in the Parcel
         * constructor, at the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(productId);
            dest.writeString(imageUrl);
            dest.writeString(productName);
            dest.writeString(productTitle);
            dest.writeString(productMode);
            dest.writeString(productUnit);
            dest.writeDouble(priceCurrentPoint);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
