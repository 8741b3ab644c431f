/*
 * Holds the permission point codes as public string constants, one per feature, so callers can
 * match a received code against a named value instead of a bare literal. Every value in the class
 * is distinct, so a code maps back to at most one constant.
 */
package com.seldenix.space.zh.permission;

/**
 * 所有权限类型
 *
 */
public class PermissionPointBean {
    /**
     * Codes are strings, so matching must use equals, and a code sent as 01 will not match "1".
     * These are compile-time constants, so their values are inlined into every class that reads
     * them, and changing a value means rebuilding those classes too.
     */
    public static final String BUHUO = "1";//补货
    public static final String SHANGHU = "2";//商户
    public static final String KUCUN = "3";//库存
    public static final String ZHANGHU_XINXI = "4";//账户信息
    public static final String XIAOSHOU_DINGDAN = "5";//销售订单
    public static final String CAIGOU_WULIAO = "6";//采购物料
    public static final String WUYE_DINGDAN = "7";//物业订单
    public static final String ZHUDIAN_GUANLI = "8";//驻点管理
    public static final String YEWU_PEIXUN = "9";//业务培训
    public static final String TUIKUAN_SHOUHOU = "10";//退款售后
    public static final String ZHONGZHI_HEZUO_SHENHE = "11";
    public static final String ANZHHUANG_RENWU = "12";//安装任务
    public static final String PAISONG_RENWU = "13";//派送任务
    public static final String CHAICHU_RENWU = "14";//拆除任务
    public static final String TUIHUO_RENWU = "15";//退货任务
    public static final String RENYUAN_GUANLI = "16";//人员管理
    public static final String XIAOSHOU_TONGJI = "17";//销售统计
    public static final String SHANGHU_KAIHU = "18";//商户开户
    public static final String SHANGHU_CHADAN = "19";//商户查单
    public static final String BAIFANG_QIANDAO = "20";//拜访签到
    public static final String SHENQING_BIAOQIAN = "21";//申请标签
    public static final String DIANXIAO_RENWU = "22";//店销任务
    public static final String ZHONGBAO_HEJIAN = "23";//重包合拣
    public static final String LIEYING_GUIJI = "24";//猎影轨迹
    public static final String WODE_LUYIN = "25";//我的录音

    public static final String DIZHI_GUANLI = "26";//地址管理
    public static final String YONGHU_QIANDAO = "27";//用户签到
    public static final String CUXIAO_GUANLI = "28";//促销管理
    public static final String DINDDAN_GUANLI = "29";//订单管理
    public static final String HUODONG_XUNCHA = "30";//活动巡查
    public static final String JIANGLI_GUIZE = "31";//奖励规则
    public static final String WODE_RENWU = "32";//我的任务
    public static final String SAOMA_TIHUO = "33";//扫码提货
    public static final String YIBANG_XIAOQU = "34";//一帮小区
    public static final String CHONG_DOU = "35";//冲豆

    public static final String ZHUAN_DOU = "36";//转豆
    public static final String SHOUKUAN_XINXI = "37";//收款信息
    public static final String TIXIAN = "38";//提现
    public static final String SHANGPING_GAIJIA = "39";//商品改价
    public static final String ZHANGHAO_GUANLI = "40";//账号管理
    public static final String SHUJU_ZHONGXIN = "41";//数据中心
    public static final String YONGJIN = "42";//佣金
    public static final String GOUWUCHE = "43";//购物车
    public static final String BUHUO_DINGDAN = "44";//补货订单
    public static final String WULIAO_DINDDAN = "45";//物料订单

    public static final String CLASSIFY = "46";//品类分类
    public static final String GOODS_ORDER = "47";//上货订单
    public static final String WRITE_OFF = "48";//核销
    public static final String BALANCE = "49";//余额
    public static final String INVENTORY = "50";
    public static final String WITHDRAWAL_ACCOUNT = "51";//提现账户
    public static final String CASHEXCHANGE = "53";//兑换豆
    public static final String TEMPORARY_TASK = "54";//临时任务
    public static final String ERROR_SHEET = "56";//异常工单
    public static final String STORE_APPLYLOSS = "57";//免责处理
    public static final String PAYMENT_CODE_REPORT = "60";//收款码报表
}
