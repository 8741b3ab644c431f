/*
 * Helpers that read the logged-in organization from SwapSpaceApplication to answer agent and
 * permission questions, plus small resource, URL and text-styling helpers. The permission checks
 * turn the login's menuIds into permission points through PermissionPointManager and look for one
 * constant. setWuliaoStyle and setYuCaiStyle share setTagStyle to draw a colored label in front of
 * a product name.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.permission.PermissionPointBean;
import com.seldenix.space.zh.permission.PermissionPointManager;

import java.util.List;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 当前登录的机构是否代理（机构类型 organType 为 "0"）
     */
    public static boolean currentUserIsAgent() {
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        // Without login info this returns false instead of throwing.
        return mechanismInfo != null && "0".equals(mechanismInfo.getOrganType());
    }

    /**
     * 是否有购物车（下单）权限
     */
    public static boolean isHaveBuyCarPermission() {
        return hasPermissionPoint(PermissionPointBean.GOUWUCHE);
    }

    /**
     * 是否有补货权限
     */
    public static boolean isHaveReplenishPermission() {
        return hasPermissionPoint(PermissionPointBean.BUHUO);
    }

    /**
     * Returns false when no organization is logged in. Otherwise it returns true only if the point
     * appears in the list built from the login's menuIds.
     */
    private static boolean hasPermissionPoint(String point) {
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismInfo == null) {
            return false;
        }
        List<String> list = PermissionPointManager.getPermissionPointList(mechanismInfo.getMenuIds());
        return list.contains(point);
    }

    public static String[] getStringArray(int resId) {
        // resId must name a string-array resource. The application's resources are used, not an
        // activity's.
        return SwapSpaceApplication.getInstance().getResources().getStringArray(resId);
    }

    /**
     * 取链接里的参数值，没有时返回 null
     */
    public static String getUrlParam(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs
            // such as "mailto:x", and the catch turns that into null. A missing parameter also
            // gives null.
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 耗材（物料）商品名前加 “耗材” 标签
     */
    public static void setWuliaoStyle(Context context, TextView textView, String name) {
        setTagStyle(textView, "耗材", name, Color.parseColor("#FF8C00"));
    }

    /**
     * 预采商品名前加 “预采” 标签
     */
    public static void setYuCaiStyle(Context context, TextView textView, String name) {
        setTagStyle(textView, "预采", name, Color.parseColor("#1E90FF"));
    }

    private static void setTagStyle(TextView textView, String tag, String name, int color) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // One space on each side pads the colored background. For a two-character tag, the spans
        // cover indexes 0 to 4.
        String tagText = " " + tag + " ";
        builder.append(tagText);
        // The spans are EXCLUSIVE_EXCLUSIVE, so the separator space and name appended after the
        // tag do not take on its background, white color or 0.85 size.
        builder.setSpan(new BackgroundColorSpan(color), 0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.85f), 0, tagText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(" ");
        // A null name shows only the tag.
        builder.append(name == null ? "" : name);
        textView.setText(builder);
    }
}
