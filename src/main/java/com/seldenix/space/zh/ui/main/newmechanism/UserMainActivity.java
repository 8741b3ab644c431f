/*
 * Builds an organisation user's main screen: a bottom tab bar over a ViewPager whose pages come
 * from the permission points in the stored organisation info's menuIds. initView picks one of four
 * permission levels and, within it, a state code for the optional leading tabs. It builds titles,
 * icons and pages in that same order and always ends with Discover and Mine, so tab index equals
 * page index. Without usable info or titles it sends the user to login. Later work runs in order:
 * a delayed push-alias registration, a push-driven detail screen, and, on each resume, a cart
 * badge and manager flag refresh.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ViewPagerAadpter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.fragment.bd.BdDiscoverFragment;
import com.seldenix.space.zh.fragment.bd.BdHomeFragment;
import com.seldenix.space.zh.fragment.bd.CheckOrderFragment;
import com.seldenix.space.zh.fragment.bd.OnlineOpenAccountFragment;
import com.seldenix.space.zh.fragment.classify.ClassifyFragment;
import com.seldenix.space.zh.fragment.driver.DriverICommonTasksFragment;
import com.seldenix.space.zh.fragment.driver.DriverIDeliveryTasksFragment;
import com.seldenix.space.zh.fragment.main.AgentMineFragment;
import com.seldenix.space.zh.fragment.mechanism.MechaniNewShopCartFragment;
import com.seldenix.space.zh.fragment.newmerchanism.HomeReplenishFragmentNew2;
import com.seldenix.space.zh.fragment.operate.OperateHomeFragment;
import com.seldenix.space.zh.fragment.shoppingguide.ApplicationLabelFragment;
import com.seldenix.space.zh.fragment.shoppingguide.ShoppingguideMainFragment;
import com.seldenix.space.zh.permission.PermissionPointManager;
import com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DeviceIdUtils;
import com.seldenix.space.zh.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Main screen for an organisation login. The tab layout and page list are built once in initView,
 * and menuIds is read only there, so a changed menuIds shows the next time this activity is
 * created. The static fields current_level and mIsManager are shared by all instances and can be
 * read from other classes.
 */
public class UserMainActivity extends NormalActivity {

    // 一级权限
    public static final int FIRST_PERMISSION_LEVEL = 1;
    // 二级权限
    public static final int SECOND_PERMISSION_LEVEL = 2;
    // 三级权限
    public static final int THIRD_PERMISSION_LEVEL = 3;
    // 四级权限
    public static final int FOUR_PERMISSION_LEVEL = 4;

    /**
     * Permission level chosen by initView, one of the four level constants above, starting at 0.
     * Being static, its value is kept across instances; setClassifyTab compares it with 1 to
     * decide whether a classify tab can exist.
     */
    public static int current_level = 0;

    // 补货 分类 购物车
    public static final int FIRST_PERMISSION_BUHUO = 11;
    /**
     * State codes, grouped by tens: 11 to 17 for level 1, 21 to 27 for level 2, 31 to 37 for level
     * 3 and 41 to 47 for level 4. They are compared only with the four *PermissionState fields and
     * are separate from the permission point strings such as "21" or "43" tested in initView, so
     * state 21 is not point "21".
     */
    public static final int FIRST_PERMISSION_BUHUO_SHANGHU = 12;
    public static final int FIRST_PERMISSION_BUHUO_SHANGHU_GOUWUCHE = 13;
    public static final int FIRST_PERMISSION_BUHUO_GOUWUCHE = 14;
    public static final int FIRST_PERMISSION_SHANGHU_GOUWUCHE = 15;
    public static final int FIRST_PERMISSION_SHAGNHU = 16;
    public static final int FIRST_PERMISSION_GOUWUCHE = 17;

    // 安装 派送 退货
    public static final int FIRST_PERMISSION_ANZHUANG = 21;
    public static final int FIRST_PERMISSION_ANZHUANG_PAISONG = 22;
    public static final int FIRST_PERMISSION_ANZHUANG_PAISONG_TUIHUO = 23;
    public static final int FIRST_PERMISSION_ANZHUANG_TUIHUO = 24;
    public static final int FIRST_PERMISSION_PAISONG_TUIHUO = 25;
    public static final int FIRST_PERMISSION_PAISONG = 26;
    public static final int FIRST_PERMISSION_TUIHUO = 27;

    // 销售统计 开户 查单
    public static final int FIRST_PERMISSION_XIAOSHOU_TONGJI = 31;
    public static final int FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_KAIHU = 32;
    public static final int FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_KAIHU_SHANGHU_CHADAN = 33;
    public static final int FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_CHADAN = 34;
    public static final int FIRST_PERMISSION_SHANGHU_KAIHU_SHANGHU_CHADAN = 35;
    public static final int FIRST_PERMISSION_SHANGHU_KAIHU = 36;
    public static final int FIRST_PERMISSION_SHANGHU_CHADAN = 37;

    // 用户签到 我的任务 申请标签
    public static final int FIRST_PERMISSION_YONGHU_QIANDAO = 41;
    public static final int FIRST_PERMISSION_YONGHU_QIANDAO_WODE_RENWU = 42;
    public static final int FIRST_PERMISSION_YONGHU_QIANDAO_WODE_RENWU_SHENQING_BIAOQIAN = 43;
    public static final int FIRST_PERMISSION_YONGHU_QIANDAO_SHENQING_BIAOQIAN = 44;
    public static final int FIRST_PERMISSION_WODE_RENWU_SHENQING_BIAOQIAN = 45;
    public static final int FIRST_PERMISSION_WODE_RENWU = 46;
    public static final int FIRST_PERMISSION_SHENQING_BIAOQIAN = 47;

    /**
     * initView assigns only the field that belongs to current_level. The other three keep their
     * default 0, which matches no state code, so their switches in the fragment step add nothing.
     */
    private int firstPermissionState;
    private int secondPermissionState;
    private int thirdPermissionState;
    private int fourPermissionState;

    /**
     * Titles and the two icon arrays are index-aligned: entry i of each describes tab i. Every
     * branch of initView assigns all three arrays together with the same length, which the
     * TabEntity loop depends on.
     */
    private String[] mTitles;
    private int[] mIconUnselectIds;
    private int[] mIconSelectIds;
    /**
     * TabEntity objects built from the three arrays, in tab order, and handed to the tab layout in
     * one call.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.bd_viewPager)
    ViewPager bdViewPager;
    @BindView(R.id.tl_bd_ctl)
    CommonTabLayout tlBdCtl;
    private ViewPagerAadpter viewPagerAadpter;
    /**
     * Pages in tab order: index i is the page under tab i. setClassifyTab reads a ClassifyFragment
     * back out of this list by index, so the order set in initView must not change.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Last manager flag received by isManager; it is also copied into the application's imdata on
     * each successful reply.
     */
    public static boolean mIsManager;
    /**
     * Raw JSON text of the pushMessage extra, kept on the instance after pushMsgGotoPage reads it.
     */
    public String pushMessage;

    /**
     * Taken from the isKaSignSuccess extra. When true, initView opens the last page, Mine, instead
     * of the first.
     */
    private boolean isKaSignSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 加载状态栏
        setTitleLayoutType(4);

        super.onCreate(savedInstanceState);
        //设置状态栏颜色
        setStatusBarColor(this, R.color.base_theme_color);
        //设置布局内容
        setContentView(R.layout.activity_user_main);
        // Binding must follow setContentView, because the bound views live in that layout. It must
        // also come before initView, which uses tlBdCtl and bdViewPager.
        ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);

        // 设置ToolBar不可见
        getToolbar().setVisibility(View.GONE);

        // isKaSignSuccess has to be read before initView, which uses it to choose the starting
        // page.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isKaSignSuccess")) {
            isKaSignSuccess = bundle.getBoolean("isKaSignSuccess", false);
        }

        // initView may finish this activity and start the login screen; the calls below still run
        // in that case.
        initView();

        // Alias registration is deferred by 7000 ms inside bindAlias, so this call returns at
        // once.
        bindAlias();
        // 检查APK版本更新
        SwapSpaceApplication.getInstance().checkVersionUpdate();
        DeviceIdUtils.modifyDeviceId(this);
        // Runs after the tab screen is built, so a detail screen opened from a push starts on top
        // of it.
        pushMsgGotoPage();
    }

    private void initView() {
        // Requires stored organisation info with a non-empty menuIds string; otherwise the else
        // branch at the end sends the user to login.
        if (SwapSpaceApplication.getInstance().getMechanismInfo() != null && !TextUtils.isEmpty(SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds())) {
            String menuIds = SwapSpaceApplication.getInstance().getMechanismInfo().getMenuIds();
            Log.e("fxg", "userMain menuIds:" + menuIds);
            // menuIds becomes a list of permission point strings, which PermissionPointManager
            // then reduces to the points this screen uses. Every test below checks that reduced
            // list by exact string equality.
            List<String> list = PermissionPointManager.getPermissionPointList(menuIds);
            List<String> currentMaxPermissionPoint = PermissionPointManager.getCurrentMaxPermissionPoint(list);
            // An empty result gives only Discover and Mine. current_level is not assigned on this
            // path, but this instance's four state fields are still 0, so the fragment switch adds
            // nothing and there are two pages for the two tabs.
            if (currentMaxPermissionPoint == null || currentMaxPermissionPoint.size() <= 0) {
                mTitles = new String[]{
                        "发现", "我的"
                };

                mIconUnselectIds = new int[]{
                        R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                };
                mIconSelectIds = new int[]{
                        R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                };
            } else {
                // The four level tests run in order, and each later match overwrites the earlier
                // one, so the highest level with a matching point wins. For points ["1", "17"],
                // current_level ends as 3 and only the level-3 tabs plus Discover and Mine are
                // shown. Each level is triggered by exactly the three points its case below tests.
                if (currentMaxPermissionPoint.contains("1") || currentMaxPermissionPoint.contains("46") || currentMaxPermissionPoint.contains("43")) {
                    current_level = FIRST_PERMISSION_LEVEL;
                }
                if (currentMaxPermissionPoint.contains("12") || currentMaxPermissionPoint.contains("13") || currentMaxPermissionPoint.contains("15")) {
                    current_level = SECOND_PERMISSION_LEVEL;
                }
                if (currentMaxPermissionPoint.contains("17") || currentMaxPermissionPoint.contains("18") || currentMaxPermissionPoint.contains("19")) {
                    current_level = THIRD_PERMISSION_LEVEL;
                }
                if (currentMaxPermissionPoint.contains("27") || currentMaxPermissionPoint.contains("32") || currentMaxPermissionPoint.contains("21")) {
                    current_level = FOUR_PERMISSION_LEVEL;
                }

                // Within a level, three points combine into seven possible tab sets. The first
                // point found builds a three-tab set. Each further point found in the nested chain
                // overwrites titles and icons with a longer set and records a new state code. A
                // point missing from the chain leaves the earlier assignment in place.
                switch (current_level) {
                    case FIRST_PERMISSION_LEVEL:
                        if (currentMaxPermissionPoint.contains("1")) {//补货权限
                            mTitles = new String[]{
                                    "补货", "发现", "我的"
                            };
                            // The recorded state code is what the fragment switch later uses to
                            // add the matching pages, in the same order as these titles.
                            firstPermissionState = FIRST_PERMISSION_BUHUO;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.buhuo_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.buhuo_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("46")) {//分类权限
                                mTitles = new String[]{
                                        "补货", "分类", "发现", "我的"
                                };
                                firstPermissionState = FIRST_PERMISSION_BUHUO_SHANGHU;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.buhuo_normal, R.mipmap.classify_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.buhuo_selsect, R.mipmap.classify_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                                // All three level-1 points give five tabs with the cart third, at
                                // index 2, which matches setShoppingCartPos(2) in the fragment
                                // step.
                                if (currentMaxPermissionPoint.contains("43")) {//购物车权限
                                    mTitles = new String[]{
                                            "补货", "分类", "购物车", "发现", "我的"
                                    };
                                    firstPermissionState = FIRST_PERMISSION_BUHUO_SHANGHU_GOUWUCHE;

                                    mIconUnselectIds = new int[]{
                                            R.mipmap.buhuo_normal, R.mipmap.classify_normal, R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                    };
                                    mIconSelectIds = new int[]{
                                            R.mipmap.buhuo_selsect, R.mipmap.classify_selsect, R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                    };

                                }
                            } else if (currentMaxPermissionPoint.contains("43")) {//购物车权限
                                // Reached when "1" and "43" are present but "46" is not. This
                                // gives four tabs with the cart at index 1, and state 14
                                // (FIRST_PERMISSION_BUHUO_GOUWUCHE).
                                mTitles = new String[]{
                                        "补货", "购物车", "发现", "我的"
                                };
                                firstPermissionState = FIRST_PERMISSION_BUHUO_GOUWUCHE;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.buhuo_normal, R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.buhuo_selsect, R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("46")) {//分类权限
                            // Reached without point "1", so the classify tab is the first tab.
                            // That is why setClassifyTab uses index 0 for these states.
                            mTitles = new String[]{
                                    "分类", "发现", "我的"
                            };
                            firstPermissionState = FIRST_PERMISSION_SHAGNHU;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.classify_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.classify_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("43")) {//购物车权限
                                mTitles = new String[]{
                                        "分类", "购物车", "发现", "我的"
                                };
                                firstPermissionState = FIRST_PERMISSION_SHANGHU_GOUWUCHE;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.classify_normal, R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.classify_selsect, R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("43")) {//购物车权限
                            // Only "43" at this level: the cart is the first tab and is stored as
                            // cart position 0 in the fragment step.
                            mTitles = new String[]{
                                    "购物车", "发现", "我的"
                            };
                            firstPermissionState = FIRST_PERMISSION_GOUWUCHE;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                        }
                        break;
                    case SECOND_PERMISSION_LEVEL:
                        // Level 2 follows the same nested pattern with points "12", "13" and "15".
                        // The 安装 tab reuses the icons of the 补货 tab.
                        if (currentMaxPermissionPoint.contains("12")) {//安装权限
                            mTitles = new String[]{
                                    "安装", "发现", "我的"
                            };
                            secondPermissionState = FIRST_PERMISSION_ANZHUANG;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.buhuo_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.buhuo_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("13")) {//派送权限
                                mTitles = new String[]{
                                        "安装", "派送", "发现", "我的"
                                };
                                secondPermissionState = FIRST_PERMISSION_ANZHUANG_PAISONG;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.buhuo_normal, R.mipmap.store_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.buhuo_selsect, R.mipmap.store_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                                if (currentMaxPermissionPoint.contains("15")) {//退货权限
                                    mTitles = new String[]{
                                            "安装", "派送", "退货", "发现", "我的"
                                    };
                                    secondPermissionState = FIRST_PERMISSION_ANZHUANG_PAISONG_TUIHUO;

                                    mIconUnselectIds = new int[]{
                                            R.mipmap.buhuo_normal, R.mipmap.store_normal, R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                    };
                                    mIconSelectIds = new int[]{
                                            R.mipmap.buhuo_selsect, R.mipmap.store_selsect, R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                    };

                                }
                            } else if (currentMaxPermissionPoint.contains("15")) {//退货权限
                                mTitles = new String[]{
                                        "安装", "退货", "发现", "我的"
                                };
                                secondPermissionState = FIRST_PERMISSION_ANZHUANG_TUIHUO;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.buhuo_normal, R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.buhuo_selsect, R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("13")) {//派送权限
                            mTitles = new String[]{
                                    "派送", "发现", "我的"
                            };
                            secondPermissionState = FIRST_PERMISSION_PAISONG;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.store_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.store_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("15")) {//退货权限
                                mTitles = new String[]{
                                        "派送", "退货", "发现", "我的"
                                };
                                secondPermissionState = FIRST_PERMISSION_PAISONG_TUIHUO;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.store_normal, R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.store_selsect, R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("15")) {//退货权限
                            mTitles = new String[]{
                                    "退货", "发现", "我的"
                            };
                            secondPermissionState = FIRST_PERMISSION_TUIHUO;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.car_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.car_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                        }
                        break;
                    case THIRD_PERMISSION_LEVEL:
                        // Level 3 follows the same nested pattern with points "17", "18" and "19".
                        if (currentMaxPermissionPoint.contains("17")) {//销售统计权限
                            mTitles = new String[]{
                                    "销售系统", "发现", "我的"
                            };
                            thirdPermissionState = FIRST_PERMISSION_XIAOSHOU_TONGJI;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.icon_mechanism_shangjia_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.icon_mechanism_shangjia_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("18")) {//开户权限
                                mTitles = new String[]{
                                        "销售系统", "开户", "发现", "我的"
                                };
                                thirdPermissionState = FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_KAIHU;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.icon_mechanism_shangjia_normal, R.mipmap.icon_mechanism_mine_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.icon_mechanism_shangjia_press, R.mipmap.icon_mechanism_mine_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                                if (currentMaxPermissionPoint.contains("19")) {//查单权限
                                    mTitles = new String[]{
                                            "销售系统", "开户", "查单", "发现", "我的"
                                    };
                                    thirdPermissionState = FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_KAIHU_SHANGHU_CHADAN;

                                    mIconUnselectIds = new int[]{
                                            R.mipmap.icon_mechanism_shangjia_normal, R.mipmap.icon_mechanism_mine_normal, R.mipmap.icon_mechanism_zhanghu_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                    };
                                    mIconSelectIds = new int[]{
                                            R.mipmap.icon_mechanism_shangjia_press, R.mipmap.icon_mechanism_mine_press, R.mipmap.icon_mechanism_zhanghu_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                    };

                                }
                            } else if (currentMaxPermissionPoint.contains("19")) {//查单权限
                                mTitles = new String[]{
                                        "销售系统", "查单", "发现", "我的"
                                };
                                thirdPermissionState = FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_CHADAN;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.icon_mechanism_shangjia_normal, R.mipmap.icon_mechanism_zhanghu_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.icon_mechanism_shangjia_press, R.mipmap.icon_mechanism_zhanghu_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("18")) {//开户权限
                            mTitles = new String[]{
                                    "开户", "发现", "我的"
                            };
                            thirdPermissionState = FIRST_PERMISSION_SHANGHU_KAIHU;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.icon_mechanism_mine_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.icon_mechanism_mine_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("19")) {//查单权限
                                mTitles = new String[]{
                                        "开户", "查单", "发现", "我的"
                                };
                                thirdPermissionState = FIRST_PERMISSION_SHANGHU_KAIHU_SHANGHU_CHADAN;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.icon_mechanism_mine_normal, R.mipmap.icon_mechanism_zhanghu_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.icon_mechanism_mine_press, R.mipmap.icon_mechanism_zhanghu_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("19")) {//查单权限
                            mTitles = new String[]{
                                    "查单", "发现", "我的"
                            };
                            thirdPermissionState = FIRST_PERMISSION_SHANGHU_CHADAN;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.icon_mechanism_zhanghu_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.icon_mechanism_zhanghu_press, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                        }
                        break;
                    case FOUR_PERMISSION_LEVEL:
                        // Level 4 follows the same nested pattern with points "27", "32" and "21".
                        if (currentMaxPermissionPoint.contains("27")) {//用户签到权限
                            mTitles = new String[]{
                                    "用户订单", "发现", "我的"
                            };
                            fourPermissionState = FIRST_PERMISSION_YONGHU_QIANDAO;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.user_order_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.user_order_select, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("32")) {//我的任务权限
                                mTitles = new String[]{
                                        "用户订单", "我的任务", "发现", "我的"
                                };
                                fourPermissionState = FIRST_PERMISSION_YONGHU_QIANDAO_WODE_RENWU;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.user_order_normal, R.mipmap.buhuo_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.user_order_select, R.mipmap.buhuo_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                                if (currentMaxPermissionPoint.contains("21")) {//申请标签权限
                                    mTitles = new String[]{
                                            "用户订单", "我的任务", "申请标签", "发现", "我的"
                                    };
                                    fourPermissionState = FIRST_PERMISSION_YONGHU_QIANDAO_WODE_RENWU_SHENQING_BIAOQIAN;

                                    mIconUnselectIds = new int[]{
                                            R.mipmap.user_order_normal, R.mipmap.buhuo_normal, R.mipmap.store_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                    };
                                    mIconSelectIds = new int[]{
                                            R.mipmap.user_order_select, R.mipmap.buhuo_selsect, R.mipmap.store_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                    };

                                }
                            } else if (currentMaxPermissionPoint.contains("21")) {//申请标签权限
                                mTitles = new String[]{
                                        "用户订单", "申请标签", "发现", "我的"
                                };
                                fourPermissionState = FIRST_PERMISSION_YONGHU_QIANDAO_SHENQING_BIAOQIAN;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.user_order_normal, R.mipmap.store_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.user_order_select, R.mipmap.store_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("32")) {//我的任务权限
                            mTitles = new String[]{
                                    "我的任务", "发现", "我的"
                            };
                            fourPermissionState = FIRST_PERMISSION_WODE_RENWU;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.buhuo_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.buhuo_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                            if (currentMaxPermissionPoint.contains("21")) {//申请标签权限
                                mTitles = new String[]{
                                        "我的任务", "申请标签", "发现", "我的"
                                };
                                fourPermissionState = FIRST_PERMISSION_WODE_RENWU_SHENQING_BIAOQIAN;

                                mIconUnselectIds = new int[]{
                                        R.mipmap.buhuo_normal, R.mipmap.store_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                                };
                                mIconSelectIds = new int[]{
                                        R.mipmap.buhuo_selsect, R.mipmap.store_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                                };

                            }
                        } else if (currentMaxPermissionPoint.contains("21")) {//申请标签权限
                            mTitles = new String[]{
                                    "申请标签", "发现", "我的"
                            };
                            fourPermissionState = FIRST_PERMISSION_SHENQING_BIAOQIAN;

                            mIconUnselectIds = new int[]{
                                    R.mipmap.store_normal, R.mipmap.discover, R.mipmap.icon_mechanism_min_normal
                            };
                            mIconSelectIds = new int[]{
                                    R.mipmap.store_selsect, R.mipmap.discoverh, R.mipmap.icon_mechanism_min_press
                            };

                        }
                        break;
                }
            }
        } else {
            // Missing organisation info or empty menuIds: clear the login flag and go to login.
            // mTitles stays null on this path, so the check below returns before any tab or page
            // is built.
            Log.e("fxg", "UserMainActivity login1");
            SwapSpaceApplication.getInstance().setMechanismIsLogin(false);
            gotoActivity(UserMainActivity.this, LoginMechanismActivity.class);
            finish();
        }

        // Guards the index-aligned loop and the tab setup. With no titles there is no tab to show,
        // so the user is sent to login and the method returns early.
        if (mTitles == null || mTitles.length == 0) {
            Log.e("fxg", "UserMainActivity login2");
            SwapSpaceApplication.getInstance().setMechanismIsLogin(false);
            gotoActivity(UserMainActivity.this, LoginMechanismActivity.class);
            finish();
            return;
        }

        // Tab i takes title i and icon i from each array; the selected icon is passed before the
        // unselected one.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        tlBdCtl.setTabData(mTabEntities);
        // Tab taps move the pager. The page listener added further down moves the tab on swipes,
        // so the two stay in step.
        tlBdCtl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                bdViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        SwapSpaceApplication at = (SwapSpaceApplication) getApplication();
        // Pages are added for the same state code and in the same order as the titles chosen
        // above, so page i belongs under tab i. Example: state 13 adds replenish, classify and
        // cart pages; with Discover and Mine appended, that is five pages for the five titles.
        switch (current_level){

            case FIRST_PERMISSION_LEVEL:
                switch (firstPermissionState){
                    case FIRST_PERMISSION_BUHUO:
                        HomeReplenishFragmentNew2 mHomeReplenishFragment = new HomeReplenishFragmentNew2();
                        fragments.add(mHomeReplenishFragment);
                        break;
                    case FIRST_PERMISSION_BUHUO_SHANGHU:
                        mHomeReplenishFragment = new HomeReplenishFragmentNew2();
                        fragments.add(mHomeReplenishFragment);

                        ClassifyFragment mClassifyFragment = new ClassifyFragment();
                        fragments.add(mClassifyFragment);
                        break;
                    case FIRST_PERMISSION_BUHUO_SHANGHU_GOUWUCHE:
                        mHomeReplenishFragment = new HomeReplenishFragmentNew2();
                        fragments.add(mHomeReplenishFragment);

                        mClassifyFragment = new ClassifyFragment();
                        fragments.add(mClassifyFragment);

                        // The cart is the third tab in this state, so its index is 2. qureyCartNum
                        // and updateShoppingCartNum put the badge on this tab index.
                        at.imdata.setShoppingCartPos(2);
                        MechaniNewShopCartFragment mMechaniNewShopCartFragment = new MechaniNewShopCartFragment();
                        fragments.add(mMechaniNewShopCartFragment);
                        break;
                    case FIRST_PERMISSION_BUHUO_GOUWUCHE:
                        mHomeReplenishFragment = new HomeReplenishFragmentNew2();
                        fragments.add(mHomeReplenishFragment);

                        // The cart comes second, after the replenish tab, so its index is 1.
                        at.imdata.setShoppingCartPos(1);
                        mMechaniNewShopCartFragment = new MechaniNewShopCartFragment();
                        fragments.add(mMechaniNewShopCartFragment);
                        break;
                    case FIRST_PERMISSION_SHANGHU_GOUWUCHE:
                        mClassifyFragment = new ClassifyFragment();
                        fragments.add(mClassifyFragment);

                        // The cart comes second, after the classify tab, so its index is 1.
                        at.imdata.setShoppingCartPos(1);
                        mMechaniNewShopCartFragment = new MechaniNewShopCartFragment();
                        fragments.add(mMechaniNewShopCartFragment);
                        break;
                    case FIRST_PERMISSION_SHAGNHU:
                        mClassifyFragment = new ClassifyFragment();
                        fragments.add(mClassifyFragment);
                        break;
                    case FIRST_PERMISSION_GOUWUCHE:
                        // Cart is the first tab in this case, so the stored position is 0. This
                        // position is what the badge calls use as the tab index.
                        at.imdata.setShoppingCartPos(0);
                        mMechaniNewShopCartFragment = new MechaniNewShopCartFragment();
                        fragments.add(mMechaniNewShopCartFragment);
                        break;
                }
                break;
            case SECOND_PERMISSION_LEVEL:
                switch (secondPermissionState){
                    case FIRST_PERMISSION_ANZHUANG:
                        // The same fragment class backs the 安装 and 退货 tabs. It is created with
                        // first argument 0 for 安装 and 3 for 退货.
                        fragments.add(DriverICommonTasksFragment.newInstance(0, true));
                        break;
                    case FIRST_PERMISSION_ANZHUANG_PAISONG:
                        fragments.add(DriverICommonTasksFragment.newInstance(0, true));
                        // The 派送 tab uses its own fragment class, placed between 安装 and 退货 as in
                        // the titles.
                        fragments.add(DriverIDeliveryTasksFragment.newInstance());

                        break;
                    case FIRST_PERMISSION_ANZHUANG_PAISONG_TUIHUO:
                        fragments.add(DriverICommonTasksFragment.newInstance(0, true));
                        fragments.add(DriverIDeliveryTasksFragment.newInstance());
                        fragments.add(DriverICommonTasksFragment.newInstance(3, true));

                        break;
                    case FIRST_PERMISSION_ANZHUANG_TUIHUO:
                        fragments.add(DriverICommonTasksFragment.newInstance(0, true));
                        fragments.add(DriverICommonTasksFragment.newInstance(3, true));

                        break;
                    case FIRST_PERMISSION_PAISONG_TUIHUO:
                        fragments.add(DriverIDeliveryTasksFragment.newInstance());
                        fragments.add(DriverICommonTasksFragment.newInstance(3, true));

                        break;
                    case FIRST_PERMISSION_PAISONG:
                        fragments.add(DriverIDeliveryTasksFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_TUIHUO:
                        fragments.add(DriverICommonTasksFragment.newInstance(3, true));
                        break;
                }

                break;
            // Level 3 pages follow the title order 销售系统, 开户, 查单 for each combination.
            case THIRD_PERMISSION_LEVEL:
                switch (thirdPermissionState){
                    case FIRST_PERMISSION_XIAOSHOU_TONGJI:
                        fragments.add(BdHomeFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_KAIHU:
                        fragments.add(BdHomeFragment.newInstance());
                        fragments.add(OnlineOpenAccountFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_KAIHU_SHANGHU_CHADAN:
                        fragments.add(BdHomeFragment.newInstance());
                        fragments.add(OnlineOpenAccountFragment.newInstance());
                        fragments.add(CheckOrderFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_XIAOSHOU_TONGJI_SHANGHU_CHADAN:
                        fragments.add(BdHomeFragment.newInstance());
                        fragments.add(CheckOrderFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_SHANGHU_KAIHU_SHANGHU_CHADAN:
                        fragments.add(OnlineOpenAccountFragment.newInstance());
                        fragments.add(CheckOrderFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_SHANGHU_KAIHU:
                        fragments.add(OnlineOpenAccountFragment.newInstance());

                        break;
                    case FIRST_PERMISSION_SHANGHU_CHADAN:
                        fragments.add(CheckOrderFragment.newInstance());

                        break;
                }
                break;
            // Level 4 pages follow the title order 用户订单, 我的任务, 申请标签 for each combination.
            case FOUR_PERMISSION_LEVEL:
                switch (fourPermissionState){
                    case FIRST_PERMISSION_YONGHU_QIANDAO:
                        fragments.add(OperateHomeFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_YONGHU_QIANDAO_WODE_RENWU:
                        fragments.add(OperateHomeFragment.newInstance());
                        fragments.add(ShoppingguideMainFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_YONGHU_QIANDAO_WODE_RENWU_SHENQING_BIAOQIAN:
                        fragments.add(OperateHomeFragment.newInstance());
                        fragments.add(ShoppingguideMainFragment.newInstance());
                        fragments.add(ApplicationLabelFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_YONGHU_QIANDAO_SHENQING_BIAOQIAN:
                        fragments.add(OperateHomeFragment.newInstance());
                        fragments.add(ApplicationLabelFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_WODE_RENWU_SHENQING_BIAOQIAN:
                        fragments.add(ShoppingguideMainFragment.newInstance());
                        fragments.add(ApplicationLabelFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_WODE_RENWU:
                        fragments.add(ShoppingguideMainFragment.newInstance());
                        break;
                    case FIRST_PERMISSION_SHENQING_BIAOQIAN:
                        fragments.add(ApplicationLabelFragment.newInstance());
                        break;
                }
                break;
        }

        // Discover and Mine are appended for every level and state, matching the 发现 and 我的 entries
        // that end every title array. This is why Mine is always the last page.
        fragments.add(BdDiscoverFragment.newInstance());
        fragments.add(AgentMineFragment.newInstance());
        viewPagerAadpter = new ViewPagerAadpter(getSupportFragmentManager(), fragments);
        bdViewPager.setAdapter(viewPagerAadpter);
        bdViewPager.setCurrentItem(0);
        // A limit equal to the page count keeps every page alive once it is created, so switching
        // tabs does not recreate fragments.
        bdViewPager.setOffscreenPageLimit(fragments.size());
        // The tab is set by hand because the page listener that would sync it is not added until
        // further down.
        tlBdCtl.setCurrentTab(0);

        // Jumps to Mine, which is always the last page.
        if (isKaSignSuccess) {
            // With five pages this is index 4. Both pager and tab are set, for the same reason as
            // the first-page selection above.
            bdViewPager.setCurrentItem(fragments.size() - 1);
            tlBdCtl.setCurrentTab(fragments.size() - 1);
        }

        // Swipes drive the tab highlight; only onPageSelected acts.
        bdViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlBdCtl.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Publishes the page count, Discover and Mine included, on the application class.
        SwapSpaceApplication.mainTabSize = fragments.size();
    }

    /**
     * Registers the push alias about 7000 ms after creation, on the main thread. If the
     * organisation info is gone by then, a dialog offers a return to login, unless the screen has
     * finished by then.
     */
    private void bindAlias() {
        new Handler().postDelayed(() -> {
            // The info is read when the delay ends, not when it was scheduled, so a logout or
            // cleared info during the 7000 ms is seen here.
            MechanismLoginReturnBean mechanisInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
            if (mechanisInfo == null) {
                // A screen that has finished (initView sends a user without organisation info to
                // login) has no window left for the dialog.
                if (isFinishing()) {
                    return;
                }
                // 确定 clears login and returns to the login screen through gotoLoginActivity. 取消
                // only closes the dialog, leaving this screen open with no alias registered.
                SelectDialog.build(this, "提示", "更新失败，获取机构信息为空", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        gotoLoginActivity();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).showDialog();
                return;
            }
            // The alias is the prefix sorgan followed by the organisation user id; for example, id
            // 105 gives sorgan105.
            String organuserid = "sorgan" + mechanisInfo.getOrganuserid();
            Log.e("fxg", "organUserId:" + mechanisInfo.getOrganuserid());
            registerMessageReceiver(organuserid);
        }, 7000);
    }

    /**
     * Hands TagAliasOperatorHelper an alias-only request with action code 2 and the given alias,
     * numbered with the helper's shared sequence value and sent with the application context.
     */
    public void registerMessageReceiver(String alias) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;

        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        Log.e("fxg", "registerMessageReceiver");
    }

    /**
     * Shared logout path: it clears the login flag before starting the login screen, then finishes
     * this one so Back does not return here. bindAlias's dialog uses it.
     */
    final void gotoLoginActivity() {
        SwapSpaceApplication.getInstance().setMechanismIsLogin(false);
        gotoActivity(UserMainActivity.this, LoginMechanismActivity.class);
        finish();
    }

    /**
     * Opens a work-order detail only when the pushMessage extra's JSON has messageType "1" and a
     * non-empty sheetId; any other shape is ignored. Example: {"messageType":"1","sheetId":"88"}
     * starts DeliveryErrorWorkOrderDetailActivity with the int extra sheetId 88.
     */
    private void pushMsgGotoPage() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("pushMessage")) {
            pushMessage = bundle.getString("pushMessage");
            if (!TextUtils.isEmpty(pushMessage)) {
                JSONObject object = JSONObject.parseObject(pushMessage);
                if (object != null && object.containsKey("messageType")) {
                    String messageType = object.getString("messageType");
                    if (!TextUtils.isEmpty(messageType) && messageType.equals("1")) {
                        if (object.containsKey("sheetId")) {
                            String sheetId = object.getString("sheetId");
                            if (!TextUtils.isEmpty(sheetId)) {
                                // The local variable is reused for the outgoing extras; the
                                // incoming intent extras are left as they are.
                                bundle = new Bundle();
                                // sheetId must be a decimal integer string, since it is converted
                                // with Integer.valueOf.
                                bundle.putInt("sheetId", Integer.valueOf(sheetId));
                                gotoActivity(this, DeliveryErrorWorkOrderDetailActivity.class, bundle);
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onResume() {
        // Both requests are asynchronous and run on every resume, so coming back from another
        // screen refreshes the cart badge and the manager flag.
        super.onResume();
        // Without cart permission, the badge is neither queried nor changed here.
        if (CommonUtils.isHaveBuyCarPermission()) {
            Log.e("fxg", "userMain qureyCartNum");
            qureyCartNum();
        }
        isManager();
    }

    // 刷新首页获取核心参数
    private void getInfoRefreshMenuIds() {
        // An empty userRoleId is sent when no organisation info is stored.
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        String userRoleId = "";
        if (mechanismInfo != null) {
            userRoleId = mechanismInfo.getUserRoleId();
        }
        Map<String, Object> params = new HashMap<>(2);
        JSONObject data = new JSONObject();
        data.put("userRoleId", userRoleId);
        params.put("data", data);
        // The signature is computed after data is placed in params and is then added under sign in
        // the same map, which becomes the request body.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String url = UrlUtils.api_getLoginOKHomeInfo;
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(params))
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        GatewayReturnBean gateway = JSONObject.parseObject(body, GatewayReturnBean.class);
                        // Gateway code 2000 marks success. Its data field is parsed again with
                        // Gson into the login bean.
                        if (gateway.getCode() == 2000) {
                            Gson gson = new Gson();
                            MechanismLoginReturnBean mechanismLoginReturnBean = gson.fromJson(gateway.getData(), MechanismLoginReturnBean.class);
                            SwapSpaceApplication instance = SwapSpaceApplication.getInstance();
                            String menuIds = mechanismLoginReturnBean.getMenuIds();
                            MechanismLoginReturnBean loginReturnMechanismBean = instance.getMechanismInfo();
                            // Only menuIds is copied into the stored info, and only if info is
                            // still stored. The tabs are not rebuilt here, since initView reads
                            // menuIds only during onCreate.
                            if (loginReturnMechanismBean != null) {
                                loginReturnMechanismBean.setMenuIds(menuIds);
                                instance.setLoginReturnMechanismBean(loginReturnMechanismBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    public void qureyCartNum() {
        Log.e("fxg", "UserMainActivity queryCarNum");
        // OrganSysNo is put into the map before the signature is computed from it, and both are
        // sent as the body.
        Map<String, Object> map = new HashMap<>();
        map.put("OrganSysNo", getMechanismOrganSysNo());
        map.put("sign", ApiSign.getSignObject(map, "API_SIGN_KEY_PLACEHOLDER"));
        String url = UrlUtils.API_queryCartNum;
        PostRequest<String> request = OkGo.<String>post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Any exception while reading the reply, including a non-numeric count from
                // Integer.parseInt, is caught and leaves the badge as it was.
                try {
                    String result = response.body();

                    NetJavaApi3 mNetJavaApi3;
                    // On status OK, the message field carries the cart count as a string.
                    mNetJavaApi3 = JSON.parseObject(result, NetJavaApi3.class);
                    String msg = mNetJavaApi3.getStatus();
                    String data = mNetJavaApi3.getMessage();

                    if ("OK".equals(msg)) {
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
                        // The badge shows only when the count is non-empty and not "0", a cart
                        // position is set (not -1), and cart permission still holds. Otherwise the
                        // badge at that position, if one is set, is hidden. Example: count "3"
                        // with position 2 shows 3 on the third tab, with margins -15 and 5.
                        if (!TextUtils.isEmpty(data) && !"0".equals(data) && swapSpaceApplication.imdata.getShoppingCartPos() != -1 && CommonUtils.isHaveBuyCarPermission()) {
                            int carNum = Integer.parseInt(data);
                            tlBdCtl.showMsg(swapSpaceApplication.imdata.getShoppingCartPos(), carNum);
                            tlBdCtl.setMsgMargin(swapSpaceApplication.imdata.getShoppingCartPos(), -15, 5);
                        } else {
                            if (swapSpaceApplication.imdata.getShoppingCartPos() != -1)
                                tlBdCtl.hideMsg(swapSpaceApplication.imdata.getShoppingCartPos());
                        }
                    }
                } catch (Exception ex) {
                }
            }


            @Override
            public void onError(Response<String> response) {
                // On a network error only WaitDialog is dismissed; the badge keeps its previous
                // state.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }


    public void isManager() {
        Map<String, Object> map = new HashMap<>();

        // userId goes in before the signature is computed from the map, and both are sent as GET
        // query parameters.
        map.put("userId", getReallyUserId());
        map.put("sign", ApiSign.getSign(map, "API_SIGN_KEY_PLACEHOLDER"));
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_replenishment_isManager).params(map);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // An empty body is ignored, which leaves mIsManager unchanged.
                if (StringUtils.isEmpty(response.body())) {
                    return;
                }
                NetJavaApi3 mNetJavaApi3;
                mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                // On status OK, the message field is itself JSON text that carries isManager;
                // other statuses leave the flag as it was.
                String mRetData1 = mNetJavaApi3.getMessage();
                mNetJavaApi3.getRows();
                String status = mNetJavaApi3.getStatus();
                if (status.equals("OK")) {

                    String isManager = JSONObject.parseObject(mRetData1).getString("isManager");
                    // Any value other than the string "true" counts as not a manager.
                    if (!isManager.equals("true")) {
                        mIsManager = false;
                    } else {
                        mIsManager = true;
                    }
                    // The flag is stored both in the static field and in the application's imdata.
                    SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
                    app.imdata.setIsManage(mIsManager);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Network errors are ignored, so the previous manager flag stays in effect.
            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    /**
     * Toolbar callbacks overridden from NormalActivity. The toolbar is hidden in onCreate, and
     * these three do nothing.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Back from the toolbar only finishes this screen.
     */
    @Override
    public void backFinish() {
        finish();
    }

    // 更新购物车
    public void updateShoppingCartNum(int cartNum) {
        // Same show-or-hide rule as qureyCartNum, but for a count passed in by the caller, where 0
        // hides the badge. Example: cartNum 2 with cart position 1 shows 2 on the second tab.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getApplication();
        if (cartNum != 0 && swapSpaceApplication.imdata.getShoppingCartPos() != -1 && CommonUtils.isHaveBuyCarPermission() && tlBdCtl != null) {
            tlBdCtl.showMsg(swapSpaceApplication.imdata.getShoppingCartPos(), cartNum);
            tlBdCtl.setMsgMargin(swapSpaceApplication.imdata.getShoppingCartPos(), -15, 5);
        } else {
            if (swapSpaceApplication.imdata.getShoppingCartPos() != -1)
                tlBdCtl.hideMsg(swapSpaceApplication.imdata.getShoppingCartPos());
        }
    }


    /**
     * 设置补货已选分类名称
     */
    public void setClassifyTab(HomeTypeAllBean.FirstClassifyBean classifyBean) {
        // Acts only at level 1, the only level whose tabs can include classify. The state code
        // decides where that tab sits.
        if (current_level == 1) {
            ClassifyFragment mClassifyFragment = null;
            switch (firstPermissionState){
                // The replenish tab comes first in these states, so the classify page is at index
                // 1. Only the pager is moved; its page listener then moves the tab.
                case FIRST_PERMISSION_BUHUO_SHANGHU:
                case FIRST_PERMISSION_BUHUO_SHANGHU_GOUWUCHE:
                    mClassifyFragment = (ClassifyFragment) fragments.get(1);
                    bdViewPager.setCurrentItem(1);
                    break;
                // Classify is the first tab in these states, so its index is 0, and both tab and
                // pager are set.
                case FIRST_PERMISSION_SHANGHU_GOUWUCHE:
                case FIRST_PERMISSION_SHAGNHU:
                    mClassifyFragment = (ClassifyFragment) fragments.get(0);
                    tlBdCtl.setCurrentTab(0);
                    bdViewPager.setCurrentItem(0);
                    break;
            }
            // States without a classify tab leave the reference null, so nothing is set.
            if (mClassifyFragment != null) {
                // The cast holds because initView placed a ClassifyFragment at that index for
                // these states.
                mClassifyFragment.setClassifyItem(classifyBean);
            }
        }
    }
}
