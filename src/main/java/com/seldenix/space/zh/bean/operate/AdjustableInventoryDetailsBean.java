/*
 * Holds one adjusted product's image URL, name and changed quantity, all as Strings with unchecked
 * accessors.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 调整库存明细实体
 */
public class AdjustableInventoryDetailsBean {
    private String imageUrl;
    private String productName;
    /**
     * changeNum is text, so summing it across rows must parse each value first and cope with null.
     */
    private String changeNum;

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

    public String getChangeNum() {
        return changeNum;
    }

    public void setChangeNum(String changeNum) {
        this.changeNum = changeNum;
    }
}
