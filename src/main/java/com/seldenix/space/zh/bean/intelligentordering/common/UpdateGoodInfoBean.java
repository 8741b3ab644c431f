/*
 * Holds one dish record as plain fields with getters and setters, and nests two value types for
 * its attribute groups and child dishes. The javadoc below is a sample record whose keys match the
 * field names, and its list fields hold further records of the same shape. No method does more
 * than store or return a value, so whatever fills the bean decides its content: numeric fields
 * left unset stay 0 and object fields stay null.
 */
package com.seldenix.space.zh.bean.intelligentordering.common;

import java.util.ArrayList;
import java.util.List;

public class UpdateGoodInfoBean {

    /**
     * categoryName : 首页
     * dishType : 1
     * coverImage :
     * dishName : 特色套饭
     * isCampaign : 1
     * categoryId : 123554
     * detailImage :
     * attributeList : [{"attributeName":["小量","中量","大量"],"attributeType":"份量"},{"attributeName":["勿冰","少冰","全冰"],"attributeType":"冰度"},{"attributeName":["不辣","中辣","变态辣"],"attributeType":"辣度"}]
     * stoChildDishes : [{"originalPrice":"25.00","optionalName":"三明治","salePrice":"2.00","converBeans":0,"isCampaign":1,"childDishId":43,"isDirect":1}]
     * packageOptionalDishes : [{"isOptional":2,"opReferenceId":108,"optionalType":1,"optionalLimit":2}]
     * dishDescribe : 全城最实惠 特色
     * stoDishId : 123686
     * originalPrice : 25.00
     * kitchenPrint : 1
     * attributeValue :
     * salePrice : 9.00
     * tagValue : 特色
     * characteristicTag : 热卖,特惠,热销
     * isRequired : 2
     * ordinaryTag : ["卫生","服务","速度"]
     * sort : 10
     * isDirect : 1
     * selectNumber : 0

     */
    private int dishType;
    private String coverImage;
    private String dishName;
    /**
     * Kept as an int flag rather than a boolean; the sample gives 1, and nothing in this class
     * gives meaning to other values.
     */
    private int isCampaign;
    private int categoryId;
    private String detailImage;
    /**
     * Each entry pairs one attribute type with its option names; in the sample, three types each
     * carry three options.
     */
    private List<AttributeListBean> attributeList;
    private List<StoChildDishesBean> stoChildDishes;
    /**
     * In the sample each entry carries a reference id, a type, a limit of 2 and isOptional set to
     * 2.
     */
    private List<PackageOptionalDisheBean> packageOptionalDishes;
    private String dishDescribe;
    private int stoDishId;
    /**
     * The sample sends this price as the text "25.00", but it is held as a double, so it reads
     * back as 25.0 and any two-decimal display must be formatted by the caller.
     */
    private double originalPrice;
    private int kitchenPrint;
    private String attributeValue;
    /**
     * Same form as originalPrice; the sample gives 9.00 against 25.00, and nothing here checks
     * that the sale price is the lower one.
     */
    private double salePrice;
    private String tagValue;
    /**
     * One string, not a list: the sample packs three tags into it separated by commas, while
     * ordinaryTag keeps each tag as its own element, so callers split this one themselves.
     */
    private String characteristicTag;
    private int isRequired;
    private int sort;
    private int isDirect;
    /**
     * Plain counter with no bounds; the sample starts it at 0 and the setter accepts negative
     * values too.
     */
    private int selectNumber;


    /**
     * Not part of the sample record, so it remains null until setProductList is called.
     */
    private List<ProductListBean> productList;

    /**
     * A double here and in the child dishes, so a sample value of 0 reads as 0.0.
     */
    private double converBeans;//消化豆多少

    private String categoryName;

    /**
     * Returns the held list itself, so edits made through it change this bean.
     */
    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public double getConverBeans() {
        return converBeans;
    }

    public void setConverBeans(double converBeans) {
        this.converBeans = converBeans;
    }

    public int getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public void setIsDirect(int isDirect) {
        this.isDirect = isDirect;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public String getDishDescribe() {
        return dishDescribe;
    }

    public void setDishDescribe(String dishDescribe) {
        this.dishDescribe = dishDescribe;
    }

    public int getStoDishId() {
        return stoDishId;
    }

    public void setStoDishId(int stoDishId) {
        this.stoDishId = stoDishId;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getKitchenPrint() {
        return kitchenPrint;
    }

    public void setKitchenPrint(int kitchenPrint) {
        this.kitchenPrint = kitchenPrint;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeValue(String attributeValue) {
        this.attributeValue = attributeValue;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }

    public String getCharacteristicTag() {
        return characteristicTag;
    }

    public void setCharacteristicTag(String characteristicTag) {
        this.characteristicTag = characteristicTag;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public int getIsCampaign() {
        return isCampaign;
    }

    public void setIsCampaign(int isCampaign) {
        this.isCampaign = isCampaign;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getDetailImage() {
        return detailImage;
    }

    public void setDetailImage(String detailImage) {
        this.detailImage = detailImage;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public void setAttributeList(List<AttributeListBean> attributeList) {
        this.attributeList = attributeList;
    }

    /**
     * Like the other list getters, this hands out the stored reference, and the setter keeps the
     * caller's list rather than copying it.
     */
    public List<StoChildDishesBean> getStoChildDishes() {
        return stoChildDishes;
    }

    public void setStoChildDishes(List<StoChildDishesBean> stoChildDishes) {
        this.stoChildDishes = stoChildDishes;
    }

    public List<PackageOptionalDisheBean> getPackageOptionalDishes() {
        return packageOptionalDishes;
    }

    public void setPackageOptionalDishes(List<PackageOptionalDisheBean> packageOptionalDishes) {
        this.packageOptionalDishes = packageOptionalDishes;
    }

    /**
     * Declared among the methods, yet an ordinary instance field like the rest; in the sample it
     * holds three separate tags.
     */
    private List<String> ordinaryTag;

    public List<String> getOrdinaryTag() {
        return ordinaryTag;
    }

    public void setOrdinaryTag(List<String> ordinaryTag) {
        this.ordinaryTag = ordinaryTag;
    }

    /**
     * One attribute group: a type label and the option names listed under it, such as three
     * portion sizes in the sample.
     */
    public static class AttributeListBean {
        /**
         * attributeName : ["小量","中量","大量"]
         * attributeType : 份量
         */

        private String attributeType;


        /**
         * The list keeps the order it was given; in the sample it runs from the smallest to the
         * largest portion.
         */
        private List<String> attributeName;

        public String getAttributeType() {
            return attributeType;
        }

        public void setAttributeType(String attributeType) {
            this.attributeType = attributeType;
        }

        public List<String> getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(List<String> attributeName) {
            this.attributeName = attributeName;
        }
    }

    /**
     * One entry of stoChildDishes, with its own prices, bean count and flags; the sample lists a
     * single child with originalPrice 25.00 and salePrice 2.00.
     */
    public static class StoChildDishesBean {
        /**
         * originalPrice : 25.00
         * optionalName : 三明治
         * salePrice : 2.00
         * converBeans : 0
         * isCampaign : 1
         * childDishId : 43
         * isDirect : 1
         */

        private double originalPrice;
        private String optionalName;
        private double salePrice;
        private double converBeans;
        private int isCampaign;
        /**
         * Identifier of the child dish itself, 43 in the sample, separate from the parent's
         * stoDishId.
         */
        private int childDishId;
        private int isDirect;
        /**
         * Typed as ArrayList, unlike the outer bean's List field, so the setter needs an ArrayList
         * and a plain List must be copied into one first.
         */
        private ArrayList<ProductListBean> productList;

        public double getConverBeans() {
            return converBeans;
        }

        public void setConverBeans(double converBeans) {
            this.converBeans = converBeans;
        }

        public String getOptionalName() {
            return optionalName;
        }

        public void setOptionalName(String optionalName) {
            this.optionalName = optionalName;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(double salePrice) {
            this.salePrice = salePrice;
        }

        public int getIsCampaign() {
            return isCampaign;
        }

        public void setIsCampaign(int isCampaign) {
            this.isCampaign = isCampaign;
        }

        public int getChildDishId() {
            return childDishId;
        }

        public void setChildDishId(int childDishId) {
            this.childDishId = childDishId;
        }

        public ArrayList<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(ArrayList<ProductListBean> productList) {
            this.productList = productList;
        }

        public int getIsDirect() {
            return isDirect;
        }

        public void setIsDirect(int isDirect) {
            this.isDirect = isDirect;
        }
    }
}
