/*
 * Pairs a store-type value with its display name, both Strings, set through the constructor and
 * changeable through setters.
 */
package com.seldenix.space.zh.bean.bd;

public class SmallStoreTypeBean {
    private String storeTypeName;
    private String storeTypeValue;

    /**
     * The parameters run value first, then name, the reverse of the field declarations, and since
     * both are Strings, swapped arguments still compile and store the two texts in the wrong
     * fields.
     */
    public SmallStoreTypeBean(String storeTypeValue, String storeTypeName) {
        this.storeTypeValue = storeTypeValue;
        this.storeTypeName = storeTypeName;
    }

    public String getStoreTypeValue() {
        return storeTypeValue;
    }

    public void setStoreTypeValue(String storeTypeValue) {
        this.storeTypeValue = storeTypeValue;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }
}
