/*
 * Holds one product line of an outbound order: productId, image URL, name and three quantities,
 * with plain getters and setters.
 */
package com.seldenix.space.zh.bean.operate;

/**
 * 出库单明细实体
 */
public class OutboundOrderDetailsBean {
    private int productId;
    private String imageUrl;
    private String productName;
    /**
     * outNum is a String while carNum and signNum are ints, so checking, say, outNum "10" against
     * signNum 8 requires parsing outNum first. Nothing here enforces any relation among the three.
     */
    private String outNum;
    private int carNum;
    private int signNum;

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

    public String getOutNum() {
        return outNum;
    }

    public void setOutNum(String outNum) {
        this.outNum = outNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }
}
