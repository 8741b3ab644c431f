/*
 * Defines only the nested DishOrderItemsBean. The outer class has no fields or methods of its own,
 * so the useful type is TakeOutFoodDetailInfoBean.DishOrderItemsBean.
 */
package com.seldenix.space.zh.bean.goodorder;

/**
 * 外卖订单详情: the dishes of a take-out order.
 */
public class TakeOutFoodDetailInfoBean {

    public static class DishOrderItemsBean {
        private String dishName;
        private String coverImage;
        /**
         * dishNumber is a double rather than an int, so a fractional count such as 1.5 is stored
         * as given; nothing here rounds it or checks it against orderSalePrice.
         */
        private double dishNumber;
        private double orderSalePrice;

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public double getDishNumber() {
            return dishNumber;
        }

        public void setDishNumber(double dishNumber) {
            this.dishNumber = dishNumber;
        }

        public double getOrderSalePrice() {
            return orderSalePrice;
        }

        public void setOrderSalePrice(double orderSalePrice) {
            this.orderSalePrice = orderSalePrice;
        }
    }
}
