/*
 * Describes one container item position together with its product, store and container
 * identifiers, using plain getters and setters plus one display helper. getContainerItemCodeShow
 * derives a display form of containerItemCode, while getContainerItemCode keeps returning the raw
 * stored value. Only callers that want the display form should use the helper. The class is
 * Serializable.
 */
package com.seldenix.space.zh.bean.driver;

import android.text.TextUtils;

import java.io.Serializable;

public class ContainerItemBean implements Serializable {

    /**
     * Strips exactly one leading character when the code is non-null, non-empty, longer than three
     * characters and starts with 0. For example, "0123" gives "123" and "00456" gives "0456",
     * while "012" (length 3) and "1234" come back unchanged.
     */
    public String getContainerItemCodeShow() {
        // TextUtils.isEmpty is true for both null and empty, so a null code passes straight to the
        // final return and comes back as null instead of throwing.
        if (!TextUtils.isEmpty(containerItemCode)) {
            if (containerItemCode.length() > 3) {
                if (containerItemCode.startsWith("0")) {
                    return containerItemCode.substring(1);
                }
            }
        }
        // Any case that fails a check returns the raw code, so the result is never longer than the
        // stored value.
        return containerItemCode;
    }

    private String containerItemId;

    private String productId;

    /**
     * This id is held apart from containerItemId, and no code here relates the two ids.
     */
    private String storeContainerItemId;

    private String containerItemCode;//货筐位编码
    private String qrCode;//货筐位二维码编码
    private int isBindQrCode;// 0未绑定 1已绑定
    private int rowNum;// 排
    private int lineNum;// 列
    private int productNum;// 商品数量（默认为0）

    private String containerCode;//货筐编码
    private String containerId;//货筐id

    private String storeId;

    private String productName;

    private String productUnit;

    private int isInventoryError;// 是否盘点异常 0否 1是

    public int getIsInventoryError() {
        return isInventoryError;
    }

    public void setIsInventoryError(int isInventoryError) {
        this.isInventoryError = isInventoryError;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }


    public String getContainerItemId() {
        return containerItemId;
    }

    public void setContainerItemId(String containerItemId) {
        this.containerItemId = containerItemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    /**
     * The setter stores the code unmodified; removing a leading zero happens only on read, through
     * getContainerItemCodeShow.
     */
    public void setContainerItemCode(String containerItemCode) {
        this.containerItemCode = containerItemCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public int getIsBindQrCode() {
        return isBindQrCode;
    }

    public void setIsBindQrCode(int isBindQrCode) {
        this.isBindQrCode = isBindQrCode;
    }

    public int getRowNum() {
        return rowNum;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public int getLineNum() {
        return lineNum;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
