/*
 * Groups cart items by store. The outer class holds only the nested DatasBean, and each DatasBean
 * holds one store's id, name and image, an int sendGoodType, its goods list and a whole-store
 * select flag. Both types are Serializable, and serializing a DatasBean also serializes its goods
 * list and every element in it.
 */
package com.seldenix.space.zh.bean.newmerchanism;

import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import java.io.Serializable;
import java.util.List;

/**
 * 购物车数据：按店铺分组
 */
public class ShoppingCarDataBean implements Serializable {


    /**
     * 一个店铺（供应商）的购物车商品；isSelect_shop 为店铺是否全选
     */
    public static class DatasBean implements Serializable {

        private String store_id;
        private String store_name;
        private String sourceImg;
        private int sendGoodType;
        /**
         * setGoods stores the list by reference and getGoods returns that same list, so a change
         * made through either is seen by every holder. The list is null until it is set.
         */
        private List<MechanismBMShopCarBean> goods;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getSourceImg() {
            return sourceImg;
        }

        public void setSourceImg(String sourceImg) {
            this.sourceImg = sourceImg;
        }

        public int getSendGoodType() {
            return sendGoodType;
        }

        public void setSendGoodType(int sendGoodType) {
            this.sendGoodType = sendGoodType;
        }

        public List<MechanismBMShopCarBean> getGoods() {
            return goods;
        }

        public void setGoods(List<MechanismBMShopCarBean> goods) {
            this.goods = goods;
        }

        /**
         * Two setters write this one flag, setIsSelect_shop and setSelect_shop, and they behave
         * the same. The getter is getIsSelect_shop rather than an is-prefixed name, so if the
         * field changes, all three accessors must be kept in step.
         */
        private boolean isSelect_shop;

        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public void setSelect_shop(boolean select_shop) {
            this.isSelect_shop = select_shop;
        }
    }
}
