/*
 * Holds one goods search result as plain mutable state, with a getter that returns each field and
 * a setter that overwrites it. There is no parsing, defaulting or validation. It is not
 * Parcelable, so passing it between Android components needs copying into another type. Combined
 * values such as productLists and tagValue stay single raw strings, and splitting them is left to
 * callers.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

public class GoodSearchBean {

    /**
     * stoDishId : 925
     * salePrice : 12
     * dishType : 1
     * coverImage :
     * converBeans : 20
     * dishName : 小鸟南瓜藜麦切块
     * categoryId : 238
     * originalPrice : 24.9
     * dishDescribe : 健康轻食类快手切块南瓜，耐低温，耐亨调
     * productLists : 豌豆，31///火龙果，31//草莓，食物过敏参考//苹果，24//树莓(含梗)，食物过敏参考//Test5,3//LPJone,4
     * status : 1
     * isDirect : 1
     * tagValue : 2,3
     * isRequired : 0
     * 查看属性为单选
     */

    private int stoDishId;
    private double salePrice;
    private double originalPrice;
    private int dishType;
    private String coverImage;
    /**
     * converBeans is a double here, while DishShoppingCartBean stores converBeans as an int.
     * Copying a value across needs an explicit cast, which drops any fraction.
     */
    private double converBeans;
    private String dishName;
    private String dishDescribe;
    private String productLists;
    private String tagValue;
    /**
     * isDirect, status, categoryId and isRequired are ints with no range check. Until set they
     * read as 0, so a value never set looks the same as an explicit 0.
     */
    private int isDirect;
    private int status;
    private int categoryId;
    private int isRequired;//是否已经选择


    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public String getProductLists() {
        return productLists;
    }

    public void setProductLists(String productLists) {
        this.productLists = productLists;
    }

    public String getDishDescribe() {
        return dishDescribe;
    }

    public void setDishDescribe(String dishDescribe) {
        this.dishDescribe = dishDescribe;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public int getStoDishId() {
        return stoDishId;
    }

    public void setStoDishId(int stoDishId) {
        this.stoDishId = stoDishId;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getDishType() {
        return dishType;
    }

    public void setDishType(int dishType) {
        this.dishType = dishType;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public double getConverBeans() {
        return converBeans;
    }

    public void setConverBeans(double converBeans) {
        this.converBeans = converBeans;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
