/*
 * Holds the store chosen in the order-check list as process-wide static strings that any screen
 * can read.
 */
package com.seldenix.space.zh.utils;

/**
 * 查单：当前操作的商户（门店）信息，由查单列表在点击操作时设置
 */
public class CheckOrderCommonUtils {

    /**
     * 门店 id
     */
    public static String CHECK_ORDER_STORE_ID = "";
    /**
     * 门店编码
     */
    public static String CHECK_ORDER_STORE_CODE = "";
    /**
     * 门店性质：0 普通商户，1 集团商户（可开子商户），2 子商户
     */
    public static String CHECK_ORDER_STORE_NATURE = "";

    /**
     * The getters return the current static values, which stay "" until a store has been set.
     */
    public static String getCheckOrderStoreId() {
        return CHECK_ORDER_STORE_ID;
    }

    public static String getCheckOrderStoreCode() {
        return CHECK_ORDER_STORE_CODE;
    }

    /**
     * 普通商户
     */
    public static boolean isNormalMerchantStore() {
        // These checks compare the nature code as a string. With the default "" or any unknown
        // code, all three return false.
        return "0".equals(CHECK_ORDER_STORE_NATURE);
    }

    /**
     * 集团商户
     */
    public static boolean isGroupMerchantStore() {
        return "1".equals(CHECK_ORDER_STORE_NATURE);
    }

    /**
     * 子商户
     */
    public static boolean isChildMerchantStore() {
        return "2".equals(CHECK_ORDER_STORE_NATURE);
    }
}
