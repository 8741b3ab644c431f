/*
 * Wraps one list of MechanismBMShopCarBean items; getProductData returns the stored reference,
 * which is null until setProductData runs.
 */
package com.seldenix.space.zh.bean;

import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;

import java.util.List;

public class ProductListDTO {

    public List<MechanismBMShopCarBean> getProductData() {
        return productData;
    }

    public void setProductData(List<MechanismBMShopCarBean> productData) {
        this.productData = productData;
    }

    private List<MechanismBMShopCarBean> productData;

}
