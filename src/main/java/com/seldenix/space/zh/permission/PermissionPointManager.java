/*
 * Turns the server's comma-separated menu id string into a list, then picks from four fixed levels
 * of tab points the ones held at the highest level reached. Parsing trims each entry because the
 * level search matches exact strings. Both methods return a new list and never null.
 */
package com.seldenix.space.zh.permission;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限点管理: reads the menu permission points (menuIds, a comma-separated list of ids) and
 * finds the tab points of the highest permission level the user holds.
 */
public class PermissionPointManager {

    /**
     * Tab points of each level, from level 1 to level 4, in the order UserMainActivity adds tabs:
     * 补货 分类 购物车 / 安装 派送 退货 / 销售统计 开户 查单 / 用户签到 我的任务 申请标签.
     */
    private static final String[][] LEVEL_POINTS = {
            {PermissionPointBean.BUHUO, PermissionPointBean.CLASSIFY, PermissionPointBean.GOUWUCHE},
            {PermissionPointBean.ANZHHUANG_RENWU, PermissionPointBean.PAISONG_RENWU, PermissionPointBean.TUIHUO_RENWU},
            {PermissionPointBean.XIAOSHOU_TONGJI, PermissionPointBean.SHANGHU_KAIHU, PermissionPointBean.SHANGHU_CHADAN},
            {PermissionPointBean.YONGHU_QIANDAO, PermissionPointBean.WODE_RENWU, PermissionPointBean.SHENQING_BIAOQIAN}
    };

    /**
     * 权限点列表: splits menuIds on commas; blanks are skipped. Never returns null.
     */
    public static List<String> getPermissionPointList(String menuIds) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(menuIds)) {
            return list;
        }
        // Example: " 12, ,7," gives ["12", "7"]. The blank middle entry is dropped by the check
        // below, and String.split already drops the trailing empty one.
        for (String id : menuIds.split(",")) {
            String point = id.trim();
            if (!TextUtils.isEmpty(point)) {
                list.add(point);
            }
        }
        return list;
    }

    /**
     * 当前最高级别的权限点: the tab points the user holds from the highest level that has any.
     * Empty when the user holds no tab point at all.
     */
    public static List<String> getCurrentMaxPermissionPoint(List<String> permissionPoints) {
        List<String> current = new ArrayList<>();
        if (permissionPoints == null) {
            return current;
        }
        // Walks from the last row, level 4, down to the first and stops at the first row with any
        // match. Example: holding BUHUO and XIAOSHOU_TONGJI gives [XIAOSHOU_TONGJI], and level 1
        // is never checked. The result follows the row's order, not the input's.
        for (int level = LEVEL_POINTS.length - 1; level >= 0; level--) {
            for (String point : LEVEL_POINTS[level]) {
                if (permissionPoints.contains(point)) {
                    current.add(point);
                }
            }
            if (current.size() > 0) {
                break;
            }
        }
        return current;
    }
}
