/*
 * Holds one smart container's identity and slot counts as a mutable, serializable value with plain
 * getters and setters. No method computes or checks anything, so every count is only what a caller
 * last set.
 */
package com.seldenix.space.zh.bean.driver;

import java.io.Serializable;

/**
 * 智能货柜：编号、柜号、类型（1 格子柜，2 货道柜）、空格子数、格子总数、未绑码数。
 */
public class ContainerBean implements Serializable {

    private String containerId;
    private String containerCode;
    /**
     * Stored as a raw int with no check; an unset bean reads 0, which is neither of the two types
     * listed in the class comment.
     */
    private int containerType;
    /**
     * Nothing ties emptyNum to totalNum, so a bean can hold emptyNum 5 with totalNum 3.
     */
    private int emptyNum;
    private int totalNum;
    private int unboundQrCodeNum;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public int getContainerType() {
        return containerType;
    }

    public void setContainerType(int containerType) {
        this.containerType = containerType;
    }

    public int getEmptyNum() {
        return emptyNum;
    }

    public void setEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getUnboundQrCodeNum() {
        return unboundQrCodeNum;
    }

    public void setUnboundQrCodeNum(int unboundQrCodeNum) {
        this.unboundQrCodeNum = unboundQrCodeNum;
    }

}
