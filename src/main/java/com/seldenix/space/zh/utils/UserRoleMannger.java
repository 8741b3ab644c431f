/*
 * Ranks a user's roles against a fixed priority table, opens the home screen that matches a role
 * name, and builds the function buttons each role gets on the "me" page. The static rank table
 * drives everything: getBigRoll and getBigRollList walk it so their results follow table order,
 * not input order. Each per-role builder returns a new list of RoleFunctionButtonBean tagged with
 * one role name. mGetRoleFunctionButton merges those lists and keeps the buttons whose tag matches
 * a role in the mechanism info held by SwapSpaceApplication. It orders them by rank and drops
 * repeated button names.
 */
package com.seldenix.space.zh.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.MeFunction;
import com.seldenix.space.zh.bean.Role;
import com.seldenix.space.zh.bean.RoleFunctionButtonBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.coupon.CouponListActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.BusinessDevelopActivity;
import com.seldenix.space.zh.ui.main.driver.DriverMainActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MainMechanismNewTActivity;
import com.seldenix.space.zh.ui.main.operate.OperateMainActivity;
import com.seldenix.space.zh.ui.main.shoppingguide.ShoppingguideMainActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行角色的管理
 */

public class UserRoleMannger {
    /**
     * Rank order, highest first: index 0 outranks everything after it. Names are matched with
     * equals, so they must equal getRoleName exactly. A role missing from this table is dropped by
     * getBigRoll and getBigRollList, and so it gets no buttons in mGetRoleFunctionButton. The same
     * strings must also appear in the gotoMainActivity switch and in the builders' setRoleName
     * tags for a role to work end to end.
     */
    private static String[] rolls = {"分公司-总部直属管理员", "PM", "BDM", "销售员"
            , "分公司-导购", "派送", "督导", "物业运营者", "社群运营"};

    /**
     * 获取最高级别的角色
     *
     * @param roles 所有拥有的角色
     * @return 最高级别的角色
     */
    public static Role getBigRoll(List<Role> roles) {
        // The rank table is the outer loop and the user's roles the inner one, so the first match
        // is the highest-ranked role whatever order the input has. Example: roles [派送, PM] finds
        // nothing for the admin name, then matches "PM" on the second pass and returns the PM
        // role.
        for (String s : rolls) {
            for (Role role : roles) {
                // 找到最大角色后直接返回
                if (s.equals(role.getRoleName())) {
                    return role;
                }
            }
        }
        // Reached when the list is empty or none of its names is in the table, so callers must
        // handle null. A null list throws NullPointerException in the for-each.
        return null;
    }

    /**
     * 按角色等级顺序获取所有拥有的角色
     *
     * @param roles 所有拥有的角色
     * @return 按等级排序后的角色
     */
    public static List<Role> getBigRollList(List<Role> roles) {
        // The loops are nested the same way as in getBigRoll but collect every match, so the
        // result is sorted by rank. Names not in the table are left out. Example: [督导, BDM, 未知]
        // gives [BDM, 督导]. Two Role objects with the same name are both kept, next to each other.
        List<Role> mRoles = new ArrayList<>();
        for (String s : rolls) {
            for (Role role : roles) {
                if (s.equals(role.getRoleName())) {
                    mRoles.add(role);
                }
            }
        }
        return mRoles;
    }

    /**
     * 这个是直接跳转到主界面
     *
     * @param context  上下文
     * @param roleName 最高等级的名字
     */
    public static void gotoMainActivity(Context context, String roleName) {
        // A switch on a String throws NullPointerException when roleName is null, so callers must
        // pass a name, for example the result of getBigRoll, only after checking it for null.
        switch (roleName) {
            // 分公司-总部直属管理员 ,PM 跳到机构主界面
            case "分公司-总部直属管理员":
            case "PM":
                context.startActivity(new Intent(context, MainMechanismNewTActivity.class));
                break;
            // BDM与销售员 跳到BDM页面
            case "BDM":
            case "销售员":
                context.startActivity(new Intent(context, BusinessDevelopActivity.class));
                break;
            case "分公司-导购":
                context.startActivity(new Intent(context, ShoppingguideMainActivity.class));
                break;
            case "派送":
                context.startActivity(new Intent(context, DriverMainActivity.class));
                break;
            case "督导":
                context.startActivity(new Intent(context, OperateMainActivity.class));
                break;
            case "物业运营者":
                context.startActivity(new Intent(context, OperateMainActivity.class));
                break;
            case "社群运营":
                context.startActivity(new Intent(context, CouponListActivity.class));
                break;
            // Any name without a case lands here, including a role added to the rank table but not
            // to this switch, and that user is sent to the login screen.
            default:
                // 这里跳到登录页面
                context.startActivity(new Intent(context, LoginMechanismActivity.class));
                break;
        }
    }

    /**
     * 判断所有的角色中有没有这个角色
     *
     * @param roleName 需要判断的角色
     * @param roles    所有拥有的角色
     * @return 有这个角色返回true , 否则返回false
     */
    public static boolean isContains(String roleName, List<Role> roles) {
        // A linear scan with exact equals. It returns false for an empty list, and it stops at the
        // first match.
        for (Role role : roles) {
            if (roleName.equals(role.getRoleName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the fixed set of fourteen buttons tagged with the headquarters-admin role. It then
     * appends the property-operator buttons and the shopping-guide buttons when the logged-in
     * company's roles include those names. Order is admin buttons first, then property-operator,
     * then shopping-guide. Each call creates new bean objects.
     */
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonCM() {
        // Read once from the application singleton. When it is null, or has no company bean, only
        // the fourteen admin buttons are returned.
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean buMY_STOCKInfo = new RoleFunctionButtonBean();
        buMY_STOCKInfo.setBtnName(MeFunction.BTN_NAME_MY_STOCK.getName());
        buMY_STOCKInfo.setImgRes(R.mipmap.kuncun_selsect);
        buMY_STOCKInfo.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buMY_STOCKInfo);

        RoleFunctionButtonBean bu_renyuanguanli = new RoleFunctionButtonBean();
        bu_renyuanguanli.setBtnName(MeFunction.BTN_NAME_RENYUANGUANLI.getName());
        bu_renyuanguanli.setImgRes(R.mipmap.icon_me_user_manger);
        bu_renyuanguanli.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(bu_renyuanguanli);

        RoleFunctionButtonBean buHANGHUKAIHU = new RoleFunctionButtonBean();
        buHANGHUKAIHU.setBtnName(MeFunction.BTN_NAME_HANGHUKAIHU.getName());
        buHANGHUKAIHU.setImgRes(R.mipmap.icon_me_cm_open_account);
        buHANGHUKAIHU.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buHANGHUKAIHU);

        RoleFunctionButtonBean buHANGHUCHADAN = new RoleFunctionButtonBean();
        buHANGHUCHADAN.setBtnName(MeFunction.BTN_NAME_HANGHUCHADAN.getName());
        buHANGHUCHADAN.setImgRes(R.mipmap.icon_me_cm_chadan);
        buHANGHUCHADAN.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buHANGHUCHADAN);

        RoleFunctionButtonBean buDINGWEIQIANDAO = new RoleFunctionButtonBean();
        buDINGWEIQIANDAO.setBtnName(MeFunction.BTN_NAME_DINGWEIQIANDAO.getName());
        buDINGWEIQIANDAO.setImgRes(R.mipmap.icon_me_local_sign);
        buDINGWEIQIANDAO.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buDINGWEIQIANDAO);

        RoleFunctionButtonBean buSHENQINGBIAOQIAN = new RoleFunctionButtonBean();
        buSHENQINGBIAOQIAN.setBtnName(MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName());
        buSHENQINGBIAOQIAN.setImgRes(R.mipmap.icon_me_lable);
        buSHENQINGBIAOQIAN.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buSHENQINGBIAOQIAN);

        RoleFunctionButtonBean bu_phoneTask = new RoleFunctionButtonBean();
        bu_phoneTask.setBtnName(MeFunction.BTN_NAME_DIANXIAORENWU.getName());
        bu_phoneTask.setImgRes(R.mipmap.icon_me_phone_task);
        bu_phoneTask.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(bu_phoneTask);

        RoleFunctionButtonBean bu_heyancode = new RoleFunctionButtonBean();
        bu_heyancode.setBtnName(MeFunction.BTN_NAME_HEYANQIANDAO.getName());
        bu_heyancode.setImgRes(R.mipmap.icon_me_heyan_sign);
        bu_heyancode.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(bu_heyancode);

        RoleFunctionButtonBean buGUIJIGUANLI = new RoleFunctionButtonBean();
        buGUIJIGUANLI.setBtnName(MeFunction.BTN_NAME_GUIJIGUANLI.getName());
        buGUIJIGUANLI.setImgRes(R.mipmap.icon_me_trajectory);
        buGUIJIGUANLI.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buGUIJIGUANLI);

        RoleFunctionButtonBean butn_anzhuangrenwu = new RoleFunctionButtonBean();
        butn_anzhuangrenwu.setBtnName(MeFunction.BTN_NAME_ANZHUANGRENWU.getName());
        butn_anzhuangrenwu.setImgRes(R.mipmap.icon_me_driver_anzhuang);
        butn_anzhuangrenwu.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(butn_anzhuangrenwu);

        RoleFunctionButtonBean butn_paisongrenwu = new RoleFunctionButtonBean();
        butn_paisongrenwu.setBtnName(MeFunction.BTN_NAME_PAISONGRENWU.getName());
        butn_paisongrenwu.setImgRes(R.mipmap.icon_me_driver_paisong);
        butn_paisongrenwu.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(butn_paisongrenwu);

        RoleFunctionButtonBean butn_chaichurenwu = new RoleFunctionButtonBean();
        butn_chaichurenwu.setBtnName(MeFunction.BTN_NAME_CHAICHURENWU.getName());
        butn_chaichurenwu.setImgRes(R.mipmap.icon_me_driver_chaichu);
        butn_chaichurenwu.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(butn_chaichurenwu);

        RoleFunctionButtonBean butn_tuihuorenwu = new RoleFunctionButtonBean();
        butn_tuihuorenwu.setBtnName(MeFunction.BTN_NAME_TUIHUORENWU.getName());
        butn_tuihuorenwu.setImgRes(R.mipmap.icon_me_driver_tuihuo);
        butn_tuihuorenwu.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(butn_tuihuorenwu);

        RoleFunctionButtonBean buMY_LUNYIN = new RoleFunctionButtonBean();
        buMY_LUNYIN.setBtnName(MeFunction.BTN_NAME_MY_LUNYIN.getName());
        buMY_LUNYIN.setImgRes(R.mipmap.icon_me_my_lunyin);
        buMY_LUNYIN.setRoleName("分公司-总部直属管理员");
        roleFunctionButtonBeanList.add(buMY_LUNYIN);

        // The appended buttons keep their own role tags, so a caller that filters by role can
        // still tell them apart from the admin entries.
        if (mechanismLoginReturnBean != null && mechanismLoginReturnBean.getItemCompanyBean() != null) {
            if (isContains("物业运营者", mechanismLoginReturnBean.getItemCompanyBean().getRole())) {
                roleFunctionButtonBeanList.addAll(mGetRoleFunctionButtonWuYeYunYinZhe());
            }
        }
        if (mechanismLoginReturnBean != null && mechanismLoginReturnBean.getItemCompanyBean() != null) {
            if (isContains("分公司-导购", mechanismLoginReturnBean.getItemCompanyBean().getRole())) {
                roleFunctionButtonBeanList.addAll(mGetRoleFunctionButtonDaoGou());
            }
        }
        return roleFunctionButtonBeanList;
    }

    /**
     * Six buttons tagged 销售员. Every button name here also appears in the BDM list. Because
     * mGetRoleFunctionButton keeps the first button of each name in rank order and BDM outranks
     * 销售员, a user holding both roles sees the BDM copies.
     */
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonBD() {
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean bu_heyancode = new RoleFunctionButtonBean();
        bu_heyancode.setBtnName(MeFunction.BTN_NAME_DINGWEIQIANDAO.getName());
        bu_heyancode.setImgRes(R.mipmap.icon_me_local_sign);
        bu_heyancode.setRoleName("销售员");
        roleFunctionButtonBeanList.add(bu_heyancode);

        RoleFunctionButtonBean buSHENQINGBIAOQIAN = new RoleFunctionButtonBean();
        buSHENQINGBIAOQIAN.setBtnName(MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName());
        buSHENQINGBIAOQIAN.setImgRes(R.mipmap.icon_me_lable);
        buSHENQINGBIAOQIAN.setRoleName("销售员");
        roleFunctionButtonBeanList.add(buSHENQINGBIAOQIAN);

        RoleFunctionButtonBean bu_phoneTask = new RoleFunctionButtonBean();
        bu_phoneTask.setBtnName(MeFunction.BTN_NAME_DIANXIAORENWU.getName());
        bu_phoneTask.setImgRes(R.mipmap.icon_me_phone_task);
        bu_phoneTask.setRoleName("销售员");
        roleFunctionButtonBeanList.add(bu_phoneTask);

        RoleFunctionButtonBean bu_heyancode2 = new RoleFunctionButtonBean();
        bu_heyancode2.setBtnName(MeFunction.BTN_NAME_HEYANQIANDAO.getName());
        bu_heyancode2.setImgRes(R.mipmap.icon_me_heyan_sign);
        bu_heyancode2.setRoleName("销售员");
        roleFunctionButtonBeanList.add(bu_heyancode2);

        RoleFunctionButtonBean buGUIJIGUANLI = new RoleFunctionButtonBean();
        buGUIJIGUANLI.setBtnName(MeFunction.BTN_NAME_GUIJIGUANLI.getName());
        buGUIJIGUANLI.setImgRes(R.mipmap.icon_me_trajectory);
        buGUIJIGUANLI.setRoleName("销售员");
        roleFunctionButtonBeanList.add(buGUIJIGUANLI);

        RoleFunctionButtonBean buMY_LUNYIN = new RoleFunctionButtonBean();
        buMY_LUNYIN.setBtnName(MeFunction.BTN_NAME_MY_LUNYIN.getName());
        buMY_LUNYIN.setImgRes(R.mipmap.icon_me_my_lunyin);
        buMY_LUNYIN.setRoleName("销售员");
        roleFunctionButtonBeanList.add(buMY_LUNYIN);
        return roleFunctionButtonBeanList;
    }

    /**
     * Seven buttons tagged BDM: the six names of the 销售员 list plus sales-personnel management at
     * the front, which is why the BDM copies win the later de-duplication.
     */
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonBDM() {
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean buRENYUANGUANLI = new RoleFunctionButtonBean();
        buRENYUANGUANLI.setBtnName(MeFunction.BTN_NAME_RENYUANGUANLIXIAOSHOU.getName());
        buRENYUANGUANLI.setImgRes(R.mipmap.icon_me_user_manger);
        buRENYUANGUANLI.setRoleName("BDM");
        roleFunctionButtonBeanList.add(buRENYUANGUANLI);

        RoleFunctionButtonBean bu_heyancode = new RoleFunctionButtonBean();
        bu_heyancode.setBtnName(MeFunction.BTN_NAME_DINGWEIQIANDAO.getName());
        bu_heyancode.setImgRes(R.mipmap.icon_me_local_sign);
        bu_heyancode.setRoleName("BDM");
        roleFunctionButtonBeanList.add(bu_heyancode);

        RoleFunctionButtonBean buSHENQINGBIAOQIAN = new RoleFunctionButtonBean();
        buSHENQINGBIAOQIAN.setBtnName(MeFunction.BTN_NAME_SHENQINGBIAOQIAN.getName());
        buSHENQINGBIAOQIAN.setImgRes(R.mipmap.icon_me_lable);
        buSHENQINGBIAOQIAN.setRoleName("BDM");
        roleFunctionButtonBeanList.add(buSHENQINGBIAOQIAN);

        RoleFunctionButtonBean bu_phoneTask = new RoleFunctionButtonBean();
        bu_phoneTask.setBtnName(MeFunction.BTN_NAME_DIANXIAORENWU.getName());
        bu_phoneTask.setImgRes(R.mipmap.icon_me_phone_task);
        bu_phoneTask.setRoleName("BDM");
        roleFunctionButtonBeanList.add(bu_phoneTask);

        RoleFunctionButtonBean bu_heyancode2 = new RoleFunctionButtonBean();
        bu_heyancode2.setBtnName(MeFunction.BTN_NAME_HEYANQIANDAO.getName());
        bu_heyancode2.setImgRes(R.mipmap.icon_me_heyan_sign);
        bu_heyancode2.setRoleName("BDM");
        roleFunctionButtonBeanList.add(bu_heyancode2);

        RoleFunctionButtonBean buGUIJIGUANLI = new RoleFunctionButtonBean();
        buGUIJIGUANLI.setBtnName(MeFunction.BTN_NAME_GUIJIGUANLI.getName());
        buGUIJIGUANLI.setImgRes(R.mipmap.icon_me_trajectory);
        buGUIJIGUANLI.setRoleName("BDM");
        roleFunctionButtonBeanList.add(buGUIJIGUANLI);

        RoleFunctionButtonBean buMY_LUNYIN = new RoleFunctionButtonBean();
        buMY_LUNYIN.setBtnName(MeFunction.BTN_NAME_MY_LUNYIN.getName());
        buMY_LUNYIN.setImgRes(R.mipmap.icon_me_my_lunyin);
        buMY_LUNYIN.setRoleName("BDM");
        roleFunctionButtonBeanList.add(buMY_LUNYIN);
        return roleFunctionButtonBeanList;
    }

    /**
     * Returns a new empty list. Appending it adds nothing, so a user whose only ranked role is
     * 分公司-导购 gets an empty result from mGetRoleFunctionButton.
     */
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonDaoGou() {
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        return roleFunctionButtonBeanList;
    }

    /**
     * Two buttons tagged 派送. mGetRoleFunctionButton also calls this on its own when 派送 is the
     * user's only ranked role.
     */
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonSiJi() {
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean buGUIJIGUANLI = new RoleFunctionButtonBean();
        buGUIJIGUANLI.setBtnName(MeFunction.BTN_NAME_GUIJIGUANLI.getName());
        buGUIJIGUANLI.setImgRes(R.mipmap.icon_me_trajectory);
        buGUIJIGUANLI.setRoleName("派送");
        roleFunctionButtonBeanList.add(buGUIJIGUANLI);

        RoleFunctionButtonBean butn_chaichurenwu = new RoleFunctionButtonBean();
        butn_chaichurenwu.setBtnName(MeFunction.BTN_NAME_CHAICHURENWU.getName());
        butn_chaichurenwu.setImgRes(R.mipmap.icon_me_driver_chaichu);
        butn_chaichurenwu.setRoleName("派送");
        roleFunctionButtonBeanList.add(butn_chaichurenwu);
        return roleFunctionButtonBeanList;
    }

    //督导的功能集合
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonDudao() {
        // Seven buttons tagged 督导. One variable is reused for each new bean.
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_CHUXIAOGUANLIDUDAO.getName());
        button.setImgRes(R.mipmap.icon_cuxiao);
        button.setRoleName("督导");
        roleFunctionButtonBeanList.add(button);

        // A new bean is required before each setup. The list holds references, so setting fields
        // on the previous object again would turn the earlier entry into this one.
        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_DINGDANGUANLI.getName());
        button.setImgRes(R.mipmap.icon_me_order_mamnger);
        button.setRoleName("督导");
        roleFunctionButtonBeanList.add(button);

        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_HUODONGXUNCHA.getName());
        button.setImgRes(R.mipmap.icon_me_inspection);
        button.setRoleName("督导");
        roleFunctionButtonBeanList.add(button);

        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_RENYUANGUANLIDUDAO.getName());
        button.setImgRes(R.mipmap.icon_me_user_manger);
        button.setRoleName("督导");
        roleFunctionButtonBeanList.add(button);

        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_JIANGLIGUIZE.getName());
        button.setImgRes(R.mipmap.icon_me_rawd_tip);
        button.setRoleName("督导");
        roleFunctionButtonBeanList.add(button);

        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_DINGWEIQIANDAO.getName());
        button.setImgRes(R.mipmap.icon_me_locad_sigin);
        button.setRoleName("督导");
        roleFunctionButtonBeanList.add(button);

        RoleFunctionButtonBean buMY_LUNYIN = new RoleFunctionButtonBean();
        buMY_LUNYIN.setBtnName(MeFunction.BTN_NAME_MY_LUNYIN.getName());
        buMY_LUNYIN.setImgRes(R.mipmap.icon_me_my_lunyin);
        buMY_LUNYIN.setRoleName("督导");
        roleFunctionButtonBeanList.add(buMY_LUNYIN);

        return roleFunctionButtonBeanList;
    }

    //物业运营者功能集合
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonWuYeYunYinZhe() {
        // Three buttons tagged 物业运营者. mGetRoleFunctionButtonCM also appends this list for admins
        // who hold this role.
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_SAOMAOTIHUO.getName());
        button.setImgRes(R.mipmap.saoma);
        button.setRoleName("物业运营者");
        roleFunctionButtonBeanList.add(button);

        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_YIBANGXIAOQU.getName());
        button.setImgRes(R.mipmap.wu_xq);
        button.setRoleName("物业运营者");
        roleFunctionButtonBeanList.add(button);

        button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_CHUXIAOGUANLIZHANZHANG.getName());
        button.setImgRes(R.mipmap.icon_cuxiao);
        button.setRoleName("物业运营者");
        roleFunctionButtonBeanList.add(button);

        return roleFunctionButtonBeanList;
    }

    //社群运营者功能集合
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButtonSheQuYunZhe() {

        // One button tagged 社群运营.
        List<RoleFunctionButtonBean> roleFunctionButtonBeanList = new ArrayList<>();

        RoleFunctionButtonBean button = new RoleFunctionButtonBean();
        button.setBtnName(MeFunction.BTN_NAME_FENGXUANLINGJU.getName());
        button.setImgRes(R.mipmap.icon_coupon);
        button.setRoleName("社群运营");
        roleFunctionButtonBeanList.add(button);

        return roleFunctionButtonBeanList;
    }


    /**
     * Builds a pool from every role builder except the admin one: 7 BDM, 6 销售员, 0 导购, 2 派送, 7 督导,
     * 3 物业运营者 and 1 社群运营, 26 in all. No pooled button is tagged with the admin name or PM, so
     * those roles add nothing to the result here.
     */
    public static List<RoleFunctionButtonBean> mGetRoleFunctionButton() {
        List<RoleFunctionButtonBean> roleFunctionButtonBeanAll = new ArrayList<>();
        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonBDM());
        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonBD());
        // With the pool at 13 after BDM and 销售员, both log lines print 13, because the
        // shopping-guide builder adds nothing.
        Log.e("fxg", "roleAll before size:" + roleFunctionButtonBeanAll.size());
        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonDaoGou());
        Log.e("fxg", "roleAll after size:" + roleFunctionButtonBeanAll.size());

        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonSiJi());
        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonDudao());
        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonWuYeYunYinZhe());
        roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonSheQuYunZhe());
        // Without mechanism info the user has no roles, so no function is listed. Otherwise its
        // company bean is assumed loaded. Roles come back ordered by rank, so the later loops list
        // functions highest role first.
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        // The pool built above is discarded. The caller gets a new empty list.
        if (mechanismInfo == null) {
            return new ArrayList<>();
        }
        // Unranked names are dropped here, so only roles in the rank table can select buttons
        // below.
        List<Role> roles = getBigRollList(mechanismInfo.getItemCompanyBean().getRole());
        // 只有派送一个角色时，只展示派送的功能
        if (roles.size() == 1 && "派送".equals(roles.get(0).getRoleName())) {
            roleFunctionButtonBeanAll.clear();
            roleFunctionButtonBeanAll.addAll(mGetRoleFunctionButtonSiJi());
            return roleFunctionButtonBeanAll;
        }
        // The pool is still untouched at this point, so this logs 26.
        Log.e("fxg", "roleAll after size:" + roleFunctionButtonBeanAll.size());
        // 这里要对所有功能根据role排序
        List<RoleFunctionButtonBean> sortResult = new ArrayList<>();
        // 以getBigRollList排序的rolls
        for (Role rl : roles) {
            // 在所有功能中找出角色名一样的功能
            for (RoleFunctionButtonBean roll : roleFunctionButtonBeanAll) {
                // Roles in rank order form the outer loop and the pool the inner one. Each role's
                // buttons therefore stay in builder order inside their block. Example: BDM plus
                // 销售员 gives the 7 BDM buttons followed by the 6 销售员 buttons, 13 entries.
                if (rl.getRoleName().equals(roll.getRoleName())) {
                    sortResult.add(roll);
                }
            }
        }
        // 按btnName去除重复的功能
        List<RoleFunctionButtonBean> roleAll = new ArrayList<>();
        // Button names seen so far. contains uses equals, so the first entry of each name is kept.
        // That entry comes from the highest-ranked role, and it decides which icon and role tag
        // survive.
        List<String> rNames = new ArrayList<>();
        // Example: BDM plus 督导 gives 7 + 7 = 14 sorted entries. 督导's 定位签到 and 轮音 copies share
        // names with BDM buttons and are skipped, leaving 12. BDM plus 销售员 shrinks from 13 to 7.
        for (RoleFunctionButtonBean item : sortResult) {
            if (!rNames.contains(item.getBtnName())) {
                roleAll.add(item);
                rNames.add(item.getBtnName());
            }
        }
        return roleAll;
    }
}
