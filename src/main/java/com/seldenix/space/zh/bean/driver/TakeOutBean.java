/*
 * Holds one record of goods taken out of a container, linked by id to a group, a slot and a
 * container. It also carries the product shown and how the record was handled. The bean is a plain
 * mutable value: every field is set and read directly, and none is derived from another.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 货柜取出记录：编号、分组、格口、货柜、商品、取出数量、处理方式与取消原因。
 */
public class TakeOutBean implements Serializable {

    private String id;
    private String groupCode;
    private String storeContainerItemId;
    private String containerId;
    /**
     * containerType and containerTypeAndCode are stored separately, and changing one does not
     * update the other; a caller that sets the int must also set the combined string if both are
     * shown.
     */
    private int containerType;
    private String containerTypeAndCode;
    private String productName;
    private String productImgUrl;
    /**
     * takeOutNum is an unchecked int that defaults to 0.
     */
    private int takeOutNum;
    /**
     * handleType and cancelReason are free Strings; nothing here requires cancelReason to be set
     * for any handleType value.
     */
    private String handleType;
    private String cancelReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getStoreContainerItemId() {
        return storeContainerItemId;
    }

    public void setStoreContainerItemId(String storeContainerItemId) {
        this.storeContainerItemId = storeContainerItemId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public int getContainerType() {
        return containerType;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public String getContainerTypeAndCode() {
        return containerTypeAndCode;
    }

    public void setContainerTypeAndCode(String containerTypeAndCode) {
        this.containerTypeAndCode = containerTypeAndCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public int getTakeOutNum() {
        return takeOutNum;
    }

    public void setTakeOutNum(int takeOutNum) {
        this.takeOutNum = takeOutNum;
    }

    public String getHandleType() {
        return handleType;
    }

    public void setHandleType(String handleType) {
        this.handleType = handleType;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

}
