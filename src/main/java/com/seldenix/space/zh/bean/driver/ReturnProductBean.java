/*
 * Holds one returned product line (image link, unit, name and count) with plain accessors only.
 * returnCount starts at 0 and the Strings at null, and no value is checked when set.
 */
package com.seldenix.space.zh.bean.driver;

public class ReturnProductBean {
    private String imgUrl;
    private String productUnit;
    private String productName;
    private int returnCount;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }
}
