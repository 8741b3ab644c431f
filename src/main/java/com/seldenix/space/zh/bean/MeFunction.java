/*
 * Lists the menu buttons the app can show, and each constant carries a Chinese label that getName
 * returns.
 */
package com.seldenix.space.zh.bean;

public enum MeFunction {
    BTN_NAME_RENYUANGUANLI("人员管理"),
    BTN_NAME_ZHANGHAOGUANLI("账号管理"),
    BTN_NAME_ZHUANDOU("转豆"),
    BTN_NAME_SHOUKUAN_XINXI("收款信息"),
    BTN_NAME_PROFIT("物业分润"),
    BTN_NAME_SHANGPIN_GAIJIA("商品改价"),
    BTN_NAME_HANGHUKAIHU("商户开户"),
    BTN_NAME_HANGHUCHADAN("商户查单"),
    BTN_NAME_DINGWEIQIANDAO("拜访签到"),
    BTN_NAME_SHENQINGBIAOQIAN("申请标签"),
    BTN_NAME_SHENQING_PAIDAN("申请派单"),
    BTN_NAME_DIANXIAORENWU("电销任务"),
    BTN_NAME_HEYANQIANDAO("众包核验"),
    BTN_NAME_GUIJIGUANLI("猎鹰轨迹"),
    BTN_NAME_RENYUANGUANLIXIAOSHOU("人员管理(BDM)"),
    BTN_NAME_ANZHUANGRENWU("安装任务"),
    BTN_NAME_PAISONGRENWU("派送任务"),
    BTN_NAME_CHAICHURENWU("拆除任务"),
    BTN_NAME_TUIHUORENWU("退货任务"),
    BTN_NAME_CHUXIAOGUANLIDUDAO("促销管理"),
    /**
     * Labels repeat: this constant and the one above both read 促销管理, as do the two 人员管理 entries
     * and the two 用户订单 entries. A label therefore cannot identify a constant, so compare the
     * constants themselves.
     */
    BTN_NAME_CHUXIAOGUANLIZHANZHANG("促销管理"),
    BTN_NAME_HUODONGXUNCHA("活动巡查"),
    BTN_NAME_RENYUANGUANLIDUDAO("人员管理"),
    BTN_NAME_DINGDANGUANLI("订单管理"),
    BTN_NAME_JIANGLIGUIZE("奖励规则"),
    BTN_NAME_YONGHUDINGDAN_DUDAO("用户订单"),
    BTN_NAME_YONGHUDINGDAN_DAOGOU("用户订单"),
    BTN_NAME_DAOGOURENWU("导购任务"),
    BTN_NAME_HEXIAO("核销"),
    BTN_NAME_YUECHAXUN("查询顾客余额"),
    BTN_NAME_SHANGPINPANDIAN("商户库存盘点"),
    BTN_NAME_WITHDRAWAL_ACCOUNT("提现账户"),
    BTN_NAME_LINSHI_DAOGOURENWU("临时导购任务"),
    BTN_NAME_CHAXUN_XIANDUIDINGDAN("查询现兑订单"),
    BTN_NAME_HEXIAO_SHANGPIN_DINGDAN("核销商品订单"),
    BTN_NAME_XIANJIN_XIANDUI_JIANGLI("现金现兑奖励"),
    BTN_NAME_DIANZHANGGUI_GUANLI("店掌柜管理"),
    BTN_NAME_YEWUPEIXUN("业务培训"),
    BTN_NAME_SAOMAOTIHUO("扫码提货"),
    BTN_NAME_YIBANGXIAOQU("已绑小区"),


    BTN_NAME_XIAOSHOUXITONG("销售系统"),
    BTN_NAME_FENGXUANLINGJU("分享领券"),
    BTN_NAME_MY_LUNYIN("我的录音"),
    BTN_NAME_MY_STOCK("库存"),

    BTN_NAME_SHANGHU("商户"),
    BTN_NAME_HUOGUISHISHIKUNCUN("货柜实时库存"),
    /**
     * The semicolon that ends the constant list sits on the next line. New constants go before it,
     * with a comma added after this one.
     */
    BTN_NAME_PAYMENTCODEREPORT("收款码报表")
    ;


    private String name;

    MeFunction(String name) {
        this.name = name;
    }

    /**
     * getName returns the label, while the built-in name() returns the constant's identifier.
     */
    public String getName() {
        return name;
    }

    /**
     * Each constant is a single shared instance, so setName changes that label everywhere in the
     * process until it is set again.
     */
    public void setName(String name) {
        this.name = name;
    }
}
