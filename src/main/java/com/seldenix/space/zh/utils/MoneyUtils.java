/*
 * String formatters for amounts, each with its own rounding: half-up with trailing zeros cut,
 * half-up with two fixed decimals, always up, always down, or DecimalFormat's default. The double
 * is first turned into its shortest decimal string, so rounding works on the printed value.
 */
package com.seldenix.space.zh.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额、豆额格式化
 */
public class MoneyUtils {

    /**
     * 四舍五入保留两位小数，去掉末尾的 0（12.50 → 12.5，12.00 → 12）
     */
    public static String formatDouble(double d) {
        // Going through String.valueOf avoids the binary expansion: 1.005 becomes 1.01 here, while
        // new BigDecimal(1.005) would round to 1.00.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP);
        return subZeroAndDot(bigDecimal.toPlainString());
    }

    public static String formatDouble(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0";
        }
        try {
            return formatDouble(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            // Unparseable text is returned unchanged. "NaN" parses, but BigDecimal rejects it, so
            // it also comes back as is.
            return s;
        }
    }

    /**
     * 四舍五入，固定两位小数（12.5 → 12.50）
     */
    public static String saveOneBitTwoRound(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String saveOneBitTwoRound(String s) {
        if (TextUtils.isEmpty(s)) {
            return "0.00";
        }
        try {
            return saveOneBitTwoRound(Double.parseDouble(s));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * 整数去掉小数部分（12.0 → 12），否则原样
     */
    public static String doubleTrans(double d) {
        if (Math.round(d) - d == 0) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }

    /**
     * 去掉小数末尾的 0 和小数点
     */
    public static String subZeroAndDot(String s) {
        if (s != null && s.indexOf(".") > 0) {
            // This runs only when a dot follows at least one character, so "100" keeps its zeros;
            // "12.00" becomes "12." and then "12".
            s = s.replaceAll("0+?$", "");
            s = s.replaceAll("[.]$", "");
        }
        return s;
    }

    /**
     * 保留两位小数，整数去掉小数部分
     */
    public static String doubleTrans1(double d) {
        return formatDouble(d);
    }

    /**
     * 向上取整保留两位小数（需要补足的差额不能少算）
     */
    public static String format1(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.UP).toPlainString();
    }

    /**
     * 固定两位小数
     */
    public static String formatDoubles(double d) {
        // DecimalFormat uses the default locale's symbols and HALF_EVEN rounding.
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * 向下截取两位小数（提现金额不能多算）
     */
    public static String format3(double d) {
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
