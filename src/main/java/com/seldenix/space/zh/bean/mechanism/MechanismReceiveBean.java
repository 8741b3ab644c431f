/*
 * Plain holder for one received-points record: store key and name, ConvertCurrency, a CreateTime
 * string, the rc amount and its ac type. It has getters and setters only.
 */
package com.seldenix.space.zh.bean.mechanism;

public class MechanismReceiveBean {
    private int StoreSysNo;
    private String StorerName;
    private int ConvertCurrency;
    /**
     * The time is kept as unparsed text.
     */
    private String CreateTime; //时间
    private int rc; //积分
    private int ac; //积分类型 阿米巴币=1   金币=2

    public int getStoreSysNo() {
        return StoreSysNo;
    }

    public void setStoreSysNo(int storeSysNo) {
        StoreSysNo = storeSysNo;
    }

    public int getConvertCurrency() {
        return ConvertCurrency;
    }

    public void setConvertCurrency(int convertCurrency) {
        ConvertCurrency = convertCurrency;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getStorerName() {
        return StorerName;
    }

    public void setStorerName(String storerName) {
        StorerName = storerName;
    }

    /**
     * Returns ac as stored; a value other than 1 or 2 is not rejected.
     */
    public int getAc() {
        return ac;
    }

    public void setAc(int ac) {
        this.ac = ac;
    }
}
