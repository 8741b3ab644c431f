/*
 * Holds one replenishment line for a container slot: product details, identifying codes,
 * quantities and two availability flags. Each field has a plain getter and setter, with no checks
 * or arithmetic between fields.
 */
package com.seldenix.space.zh.bean.driver;

public class ReplenishmentBean {
    /**
     * Stored as text and never validated, so a line can exist with this still null.
     */
    private String pdStoreDriverWorkSysNo;  //当前司机作业系统编号
    private String replenishmentUser;
    private String productImage;            //产品的图片
    private String productName;             //箱内所装的产品名字
    private String containerName;
    /**
     * storeContainerItemId and containerItemCode are two separate String identifiers. No method
     * derives one from the other, so both must be set by whoever builds the line.
     */
    private String storeContainerItemId;

    private String containerItemCode;           //箱的编码
    /**
     * The three quantities are independent ints. Nothing enforces replenishmentNum at or below
     * replenishmentTotalNum or any relation to productNum, and negative values are stored as
     * given; for example, a total of 10 with a current need of 12 is accepted.
     */
    private int productNum;                 //产品规格数量

    private int replenishmentTotalNum;      //总计补货数量

    private int replenishmentNum;           //本次需补货数量
    /**
     * Both flags are ints rather than booleans, so any value is accepted and an unset flag reads
     * 0. How 0 differs from other values is decided wherever the bean is read.
     */
    private int isOpen;                     // 可不可用
    private int replenishAbleType;          // 是否允许补货
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPdStoreDriverWorkSysNo() {
        return pdStoreDriverWorkSysNo;
    }

    public void setPdStoreDriverWorkSysNo(String pdStoreDriverWorkSysNo) {
        this.pdStoreDriverWorkSysNo = pdStoreDriverWorkSysNo;
    }

    public String getReplenishmentUser() {
        return replenishmentUser;
    }

    public void setReplenishmentUser(String replenishmentUser) {
        this.replenishmentUser = replenishmentUser;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getStoreContainerItemId() {
        return storeContainerItemId;
    }

    public void setStoreContainerItemId(String storeContainerItemId) {
        this.storeContainerItemId = storeContainerItemId;
    }

    public String getContainerItemCode() {
        return containerItemCode;
    }

    public void setContainerItemCode(String containerItemCode) {
        this.containerItemCode = containerItemCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getReplenishmentNum() {
        return replenishmentNum;
    }

    public void setReplenishmentNum(int replenishmentNum) {
        this.replenishmentNum = replenishmentNum;
    }

    public int getReplenishmentTotalNum() {
        return replenishmentTotalNum;
    }

    public void setReplenishmentTotalNum(int replenishmentTotalNum) {
        this.replenishmentTotalNum = replenishmentTotalNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getReplenishAbleType() {
        return replenishAbleType;
    }

    public void setReplenishAbleType(int replenishAbleType) {
        this.replenishAbleType = replenishAbleType;
    }
}
