/*
 * Holds one install feedback record as plain mutable fields, each with one getter and one setter.
 * No method checks, converts or combines values, so any rule on content lies with the code that
 * fills or reads the object. The int fields start at 0 and the String fields at null until they
 * are set.
 */
package com.seldenix.space.zh.bean.driver;

public class InstallFeedbackBean {
    private String sysNo;
    /**
     * Kept as an int rather than a boolean, so any number can be stored. An instance whose finish
     * was never set reads 0, the same as an explicit 0.
     */
    private int finish;                 //是否完成
    private String storeName;          //门店名称
    private int standType;              //加盟方式
    private int roleType;                  //角色类型
    /**
     * No range check is made here, and the value reads 0 when unset.
     */
    private int isLackGoods;          //缺货情况
    private String mark;                    //缺货备注
    private String createAddress;          //创建地址
    /**
     * The three image fields and the video field are separate Strings rather than a list. Each is
     * read and written on its own, and any of them may stay null.
     */
    private String image1Oss;
    private String image2Oss;
    private String image3Oss;
    private String videoUrlOss;
    /**
     * Stored independently of finish. Nothing here clears it when finish changes, so an old reason
     * can remain after finish is set again.
     */
    private String noFinishReason;

    public String getNoFinishReason() {
        return noFinishReason;
    }

    public void setNoFinishReason(String noFinishReason) {
        this.noFinishReason = noFinishReason;
    }

    public String getSysNo() {
        return sysNo;
    }

    public void setSysNo(String sysNo) {
        this.sysNo = sysNo;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getStandType() {
        return standType;
    }

    public void setStandType(int standType) {
        this.standType = standType;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getIsLackGoods() {
        return isLackGoods;
    }

    public void setIsLackGoods(int isLackGoods) {
        this.isLackGoods = isLackGoods;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCreateAddress() {
        return createAddress;
    }

    public void setCreateAddress(String createAddress) {
        this.createAddress = createAddress;
    }

    public String getImage1Oss() {
        return image1Oss;
    }

    public void setImage1Oss(String image1Oss) {
        this.image1Oss = image1Oss;
    }

    public String getImage2Oss() {
        return image2Oss;
    }

    public void setImage2Oss(String image2Oss) {
        this.image2Oss = image2Oss;
    }

    public String getImage3Oss() {
        return image3Oss;
    }

    public void setImage3Oss(String image3Oss) {
        this.image3Oss = image3Oss;
    }

    public String getVideoUrlOss() {
        return videoUrlOss;
    }

    public void setVideoUrlOss(String videoUrlOss) {
        this.videoUrlOss = videoUrlOss;
    }
}
