/*
 * Holds two lists of the same ProductListDTO type. Both start null, and the setters keep the
 * passed list by reference rather than copying it.
 */
package com.seldenix.space.zh.bean;

import java.util.List;

/**
 * 购物车: the cart's product groups and the specialty goods offered with it.
 */
public class ShoppingCartNewBean {
    private List<ProductListDTO> productList;
    /**
     * Has the same element type as productList, so code written for one list accepts the other.
     */
    private List<ProductListDTO> specialtyGoodsList;

    public List<ProductListDTO> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListDTO> productList) {
        this.productList = productList;
    }

    public List<ProductListDTO> getSpecialtyGoodsList() {
        return specialtyGoodsList;
    }

    public void setSpecialtyGoodsList(List<ProductListDTO> specialtyGoodsList) {
        this.specialtyGoodsList = specialtyGoodsList;
    }
}
