/*
 * Holds the url String of one product-material picture, null until set.
 */
package com.seldenix.space.zh.bean.materials;

/**
 * 商品素材: one picture of a product's materials.
 */
public class ProductMaterialsBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
