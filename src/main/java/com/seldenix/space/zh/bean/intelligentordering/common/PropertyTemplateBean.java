/*
 * Holds one attribute template record as plain mutable state, with a getter and setter per field
 * and no validation or conversion. It is not Parcelable.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

public class PropertyTemplateBean {

    /**
     * attributeId : 1
     * changeTime :
     * changeUser : 1
     * createTime : 2018-07-26 16:23:16
     * attributeType : 炸-加量购
     * attributeName : 炸-加量购
     * createUser : null
     * storeId : null
     * 1.属性type:属性id：1尺码，2颜色，
     * 库区：3库区（type3为库区）
     * 自定义属性：（90000起，根据storeid去重，自定义属性类型，同一个店公用，每个店一类属性）,这样就可以查到属性id
     * 具体属性：根据属性的type查属性名称和ID 例如attributeType为1，查所有attributeType为1的属性名称就是属性名下属性，例子：color属性下属性name有：红 黑 金 蓝
     */

    private int attributeId;
    private String changeTime;
    /**
     * changeUser is an int, so an unset value reads as 0. createUser, by contrast, reads as null.
     */
    private int changeUser;
    private String createTime;
    /**
     * attributeType is a String and type is a separate int. The class does not link them, so each
     * must be set on its own.
     */
    private String attributeType;
    private String attributeName;
    /**
     * createUser and storeId are typed Object, so they accept null or any value. Callers must
     * check the runtime type before casting what the getters return.
     */
    private Object createUser;
    private Object storeId;
    private int type;

    public int getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(int attributeId) {
        this.attributeId = attributeId;
    }

    public String getChangeTime() {
        return changeTime;
    }

    public void setChangeTime(String changeTime) {
        this.changeTime = changeTime;
    }

    public int getChangeUser() {
        return changeUser;
    }

    public void setChangeUser(int changeUser) {
        this.changeUser = changeUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(String attributeType) {
        this.attributeType = attributeType;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public Object getStoreId() {
        return storeId;
    }

    public void setStoreId(Object storeId) {
        this.storeId = storeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
