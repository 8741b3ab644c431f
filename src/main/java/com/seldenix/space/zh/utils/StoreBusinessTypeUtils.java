/*
 * Maps the integer storeBusinessType code of a task to its display name; only 0, 4, 5, 8 and 9
 * match, and every other code, negatives included, falls to the empty string.
 */
package com.seldenix.space.zh.utils;

/**
 * 门店类型名称（任务列表的 storeBusinessType）：0 大商户，4 物业商户，5 小商户，8 网点商户，9 物业缴费商户；
 * 其他值返回空串。
 */
public class StoreBusinessTypeUtils {

    public static String getType(int storeBusinessType) {
        switch (storeBusinessType) {
            case 0:
                return "大商户";
            case 4:
                return "物业商户";
            case 5:
                return "小商户";
            case 8:
                return "网点商户";
            case 9:
                return "物业缴费商户";
            default:
                return "";
        }
    }
}
