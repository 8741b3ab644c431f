/*
 * Holds one material product with three int counts and a choose flag. The class never relates the
 * counts, so limits such as inputNum not exceeding productNum are left to callers. Each count
 * reads 0 until set.
 */
package com.seldenix.space.zh.bean.bd;

import java.io.Serializable;

/**
 * 物料商品：编号、名称、图片、数量、实发数量；inputNum 为申请数量，choose 为本地选中状态。
 */
public class MaterialProductBean implements Serializable {

    private String productId;
    private String productName;
    private String productImg;
    private int productNum;
    /**
     * Separate from productNum. For example, productNum 10 and realProductNum 8 are stored as
     * given, and no difference is computed here.
     */
    private int realProductNum;
    private int inputNum;
    /**
     * A local flag that reads false until set. It does not depend on inputNum, so a chosen item
     * may still have inputNum 0.
     */
    private boolean choose;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getRealProductNum() {
        return realProductNum;
    }

    public void setRealProductNum(int realProductNum) {
        this.realProductNum = realProductNum;
    }

    public int getInputNum() {
        return inputNum;
    }

    public void setInputNum(int inputNum) {
        this.inputNum = inputNum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

}
