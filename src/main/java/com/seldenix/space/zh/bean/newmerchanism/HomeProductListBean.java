/*
 * Holds one home product list entry: identity, naming, points, stock and sales counts, purchase
 * limits, dates, and supplier and return identifiers. Every field is a plain value behind a getter
 * and a setter with no validation, so the entry carries whatever was assigned.
 */
package com.seldenix.space.zh.bean.newmerchanism;

public class HomeProductListBean {

    /**
     * productCartNum, productNum and productSaleCount are separate ints, and no method here
     * derives one from another.
     */
    private int productCartNum;
    private int productId;
    private double productWeight;
    private int productNum;
    private String productName;
    private String productTitle;
    private int productSaleCount;
    private String productImage;
    private String productTags;
    /**
     * Stored as a raw int that defaults to 0 when never set. 0 is outside the listed codes, so a
     * caller that switches on this value needs a branch for 0.
     */
    private int purchaseType;//: 1, 1是积分购 2是金币购
    /**
     * Kept as a String, so any arithmetic on it requires parsing first, and it can be null.
     */
    private String profitBean;//系统代金豆期望收益',
    /**
     * remainDate, organType and sendGoodType are boxed Integers that stay null when absent.
     * Auto-unboxing a null into an int throws NullPointerException.
     */
    private Integer remainDate;//有效期剩余天数',
    /**
     * Both dates are unparsed text, and remainDate is a separate field that is not computed from
     * them here.
     */
    private String productionDate;//生产日期',
    private String expirationDate;//有效期',
    private String serviceLine;// 业务线
    private Integer organType;// 机构类型
    private Integer sendGoodType;// 发货类型 1=机构
    /**
     * skuId and vendorId are Strings, unlike the int productId, so they are compared with equals
     * rather than ==.
     */
    private String skuId;// 退货的goodsid
    private String vendorId;// 退货的vendorId
    private String supplierStoreName;// 店铺名称
    private String isMaterial;//是否是素材1:是

    public String getIsMaterial() {
        return isMaterial;
    }

    public void setIsMaterial(String isMaterial) {
        this.isMaterial = isMaterial;
    }

    public String getSupplierStoreName() {
        return supplierStoreName;
    }

    public void setSupplierStoreName(String supplierStoreName) {
        this.supplierStoreName = supplierStoreName;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getSendGoodType() {
        return sendGoodType;
    }

    public void setSendGoodType(Integer sendGoodType) {
        this.sendGoodType = sendGoodType;
    }

    public Integer getOrganType() {
        return organType;
    }

    public void setOrganType(Integer organType) {
        this.organType = organType;
    }

    public String getProductionDate() {
        return productionDate;
    }

    public void setProductionDate(String productionDate) {
        this.productionDate = productionDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Integer getRemainDate() {
        return remainDate;
    }

    public void setRemainDate(Integer remainDate) {
        this.remainDate = remainDate;
    }

    public String getProfitBean() {
        return profitBean;
    }

    public void setProfitBean(String profitBean) {
        this.profitBean = profitBean;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * These fields sit in the middle of the class but are ordinary instance fields that start at 0
     * like the rest. Nothing links limitCount to isLimit, so isLimit 0 with limitCount 5 is kept
     * as given.
     */
    private int isLimit;//商品是否限购 1 =是 0 =否
    private int limitCount;//限购件数

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public String getServiceLine() {
        return serviceLine;
    }

    public void setServiceLine(String serviceLine) {
        this.serviceLine = serviceLine;
    }

    /**
     * productPoint is a double, so adding 0.1 and 0.2 from two entries yields 0.30000000000000004
     * rather than 0.3.
     */
    private double productPoint;

    public double getProductPoint() {
        return productPoint;
    }

    public void setProductPoint(double productPoint) {
        this.productPoint = productPoint;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductCartNum() {
        return productCartNum;
    }

    public void setProductCartNum(int productCartNum) {
        this.productCartNum = productCartNum;
    }

    public double getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(double productWeight) {
        this.productWeight = productWeight;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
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

    public int getProductSaleCount() {
        return productSaleCount;
    }

    public void setProductSaleCount(int productSaleCount) {
        this.productSaleCount = productSaleCount;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductTags() {
        return productTags;
    }

    public void setProductTags(String productTags) {
        this.productTags = productTags;
    }
}
