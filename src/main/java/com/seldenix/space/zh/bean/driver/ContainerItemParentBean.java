/*
 * Groups a container's identity and type with summary counts and the list of its ContainerItemBean
 * positions, all exposed through plain getters and setters.
 */
package com.seldenix.space.zh.bean.driver;

import java.util.List;

public class ContainerItemParentBean {

    private String containerCode;

    private String containerName;

    private String containerId;

    /**
     * This is an int with no values defined here, and it defaults to 0 when unset.
     */
    private int containerType;

    /**
     * 空货位数量
     */

    private int emptyNum;

    /**
     * 总货位数量
     */

    private int totalNum;

    /**
     * 未绑定二维码货位数量
     */

    private int unboundQrCodeNum;

    /**
     * The counts above are stored separately from this list, and nothing recomputes them from it.
     * totalNum can differ from data.size(), and emptyNum need not match the items whose productNum
     * is 0. The getter returns the stored list reference, which is null until set.
     */
    private List<ContainerItemBean> data;

    public String getContainerCode() {
        return containerCode;
    }

    public void setContainerCode(String containerCode) {
        this.containerCode = containerCode;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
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

    public List<ContainerItemBean> getData() {
        return data;
    }

    public void setData(List<ContainerItemBean> data) {
        this.data = data;
    }
}
