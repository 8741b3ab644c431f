/*
 * Maps a string store type code to its display name for merchant lists.
 */
package com.seldenix.space.zh.utils;

/**
 * 门店类型名称: the store type codes the merchant lists use (0 大店, 4 小区, 5 万润城).
 */
public class StoreTypeUtils {

    /**
     * Name of a store type code; an unknown or empty code gives "".
     */
    public static String getStoreTypes(String storeType) {
        if (storeType == null) {
            return "";
        }
        // Trimming lets a padded code such as " 4 " still match; null is handled above because
        // switching on a null string throws a NullPointerException.
        switch (storeType.trim()) {
            case "0":
                return "大店";
            case "4":
                return "小区";
            case "5":
                return "万润城";
            default:
                return "";
        }
    }
}
