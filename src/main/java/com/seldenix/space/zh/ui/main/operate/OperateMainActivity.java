/*
 * Runs the main screen for the operations role. It builds a bottom tab bar whose tabs depend on
 * the logged-in mechanism's usertype, and it switches three root fragments inside a container as
 * tabs are picked. A side drawer has two panels: radio buttons that set orderSourceType and make
 * the home fragment reload its orders, and a store list fetched from the gateway by
 * getVillageInfo. mFragments is filled in onCreate before any listener casts slot 0 to
 * OperateHomeFragment. The back key sends the user to the launcher instead of finishing, and the
 * scan button checks the camera permission before opening the scanner for a result.
 */
package com.seldenix.space.zh.ui.main.operate;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.VillageBeanAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.XPermissionActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.operate.VillageBean;
import com.seldenix.space.zh.discover.fragment.DiscoverFragment;
import com.seldenix.space.zh.fragment.operate.OperateHomeFragment;
import com.seldenix.space.zh.fragment.operate.OperateMeFragment;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bdintelligentordering.CheckOrdersActivity;
import com.seldenix.space.zh.ui.main.driver.DriverCommonTasksActivity;
import com.seldenix.space.zh.ui.qr.code.ScanneraQrWidthInputActivity;
import com.seldenix.space.zh.ui.update.ForcedToUpdateActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh.view.TabEntity;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * 运营主页
 */
public class OperateMainActivity extends NormalActivity implements VillageBeanAdapter.IItemClick {
    /**
     * Container into which the three root fragments are loaded; loadMultipleRootFragment shows one
     * of them and hides the rest.
     */
    @BindView(R.id.fl_container)
    FrameLayout flContainer;


    /**
     * Filled in onCreate from one of the two title/icon sets, then handed to tl1.setTabData.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Three-tab titles, used when there is no mechanism info or usertype is not "1"; index i pairs
     * with mIconSelectIds[i] and mIconUnselectIds[i].
     */
    private String mTitles[] = {"用户订单", "发现", "我的"};
    /**
     * Four-tab titles for usertype "1", paired by index with mIconSelectIds2 and
     * mIconUnselectIds2. setHomtTab acts only on indices 0 to 2, so picking the fourth tab only
     * logs.
     */
    private String mTitles2[] = {"用户订单", "发现", "我的", "商户列表"};
    /**
     * Holds four slots, but onCreate fills only 0 to 2, so slot 3 stays null.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    /**
     * Unselected icons for the three-tab layout, parallel to mTitles; the arrays must keep the
     * same length because onCreate indexes them with the same i.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.icon_mechanism_shangjia_normal,
            R.mipmap.icon_mechanism_shangjia_normal,
            R.mipmap.icon_mechanism_mine_normal};
    /**
     * Unselected icons for the four-tab layout, parallel to mTitles2.
     */
    private int[] mIconUnselectIds2 = {
            R.mipmap.icon_mechanism_shangjia_normal,
            R.mipmap.icon_mechanism_mine_normal,
            R.mipmap.icon_mechanism_mine_normal,
            R.mipmap.icon_mechanism_zhanghu_normal};
    private int[] mIconSelectIds = {
            R.mipmap.icon_mechanism_shangjia_press,
            R.mipmap.icon_mechanism_shangjia_press,
            R.mipmap.icon_mechanism_mine_press};

    private int[] mIconSelectIds2 = {
            R.mipmap.icon_mechanism_shangjia_press,
            R.mipmap.icon_mechanism_mine_press,
            R.mipmap.icon_mechanism_mine_press,
            R.mipmap.icon_mechanism_zhanghu_press};
    @BindView(R.id.tl_1)
    CommonTabLayout tl1;


    /**
     * Index of the last chosen tab; written by the tab listener and again inside setHomtTab.
     */
    private int frontIndex = 0;

    /**
     * The only indices setHomtTab accepts; any other value is logged and ignored.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THREE = 2;

    boolean isCheckUpdate = false;

    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rb_on_line)
    RadioButton rbOnLine;
    @BindView(R.id.rb_huojia)
    RadioButton rbHuojia;
    @BindView(R.id.rb_rob)
    RadioButton rbRob;
    @BindView(R.id.rb_ziying)
    RadioButton rbZiying;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Filled in onCreate in the order all, online, huojia, rob, ziying, which is the index each
     * button passes to rbOperate.
     */
    private List<RadioButton> radioButtonList = new ArrayList<RadioButton>();//单选按钮集合
    /**
     * Current order-source filter, read from outside through getOrderSourceTypeOut. The index
     * passed to rbOperate is the button's position, which differs from this value for two buttons:
     * rbOnLine is at 1 but sets 2, and rbHuojia is at 2 but sets 1.
     */
    private int orderSourceType=0;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    @BindView(R.id.fl_xiaoqu)
    FrameLayout flXiaoqu;
    @BindView(R.id.btn_hexiao)
    Button btnHexiao;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;

    /**
     * Backs the drawer's store list. After a successful fetch it always starts with a built-in
     * "全部" entry whose sysNo is 0.
     */
    private ArrayList<VillageBean> propretyBeanAccountDetailBeansList = new ArrayList<>();
    /**
     * Created in onCreate over propretyBeanAccountDetailBeansList, with this activity as the item
     * click handler.
     */
    private VillageBeanAdapter villageBeanAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.base_theme_color);
        setContentView(R.layout.activity_main_operate);
        // Binding must come before any @BindView field is touched below.
        ButterKnife.bind(this);
        // Registering here lets finishAllActivity in the session-expired path close this screen
        // too.
        AppManager.getAppManager().addActivity(this);

        getToolbar().setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();//获取参数
        //界面效果1
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        // When there is no mechanism info, it falls back to the three-tab layout.
        if (mechanismInfo != null) {
            String usertype = mechanismInfo.getUsertype();
            // Only a usertype of exactly "1" gets the four-tab layout; null, empty or any other
            // value gets three tabs.
            if (!StringUtils.isEmpty(usertype) && usertype.equals("1")) {
                for (int i = 0; i < mTitles2.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles2[i], mIconSelectIds2[i], mIconUnselectIds2[i]));
                }
            } else {
                for (int i = 0; i < mTitles.length; i++) {
                    mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
                }
            }
        } else {
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }


        // Tab data is set only after mTabEntities has been filled, so the bar has the right number
        // of tabs.
        tl1.setTabData(mTabEntities);
        tl1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                frontIndex = position;
                // setHomtTab also writes frontIndex, so the assignment above is repeated there.
                setHomtTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });


        // If an OperateHomeFragment already exists because the activity was recreated, the
        // existing fragments are reused instead of adding new ones on top of them.
        SupportFragment firstFragment = findFragment(OperateHomeFragment.class);
        if (firstFragment == null) {
            mFragments[0] = OperateHomeFragment.newInstance();
            mFragments[1] = DiscoverFragment.newInstance();
            mFragments[2] = OperateMeFragment.newInstance();

            // Adds all three fragments to fl_container and shows index 0, the order fragment, at
            // start.
            loadMultipleRootFragment(R.id.fl_container, 0,
                    mFragments[0],
                    mFragments[1],
                    mFragments[2]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题

            // 这里我们需要拿到mFragments的引用
            mFragments[0] = firstFragment;
            // The restored fragments are looked up by class, so slots 1 and 2 refer to the same
            // instances the fragment library restored.
            mFragments[1] = findFragment(DiscoverFragment.class);
            mFragments[2] = findFragment(OperateMeFragment.class);
        }

        //----------------------------------------------
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        // Makes the top view exactly as tall as the status bar.
        tvAllTopView.setLayoutParams(params);

        //---------------------------------------------------------
        //RadioButton相关代码
        rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOperate(0);
                orderSourceType=0;
                drawerLayout.closeDrawer(drawerContent);
                ((OperateHomeFragment) mFragments[0]).regetUserOrder();
            }
        });
        rbOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOperate(1);
                // "Online" maps to source code 2.
                orderSourceType=2;
                drawerLayout.closeDrawer(drawerContent);
                ((OperateHomeFragment) mFragments[0]).regetUserOrder();
            }
        });
        rbHuojia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOperate(2);
                // "Huojia" maps to source code 1.
                orderSourceType=1;
                drawerLayout.closeDrawer(drawerContent);
                ((OperateHomeFragment) mFragments[0]).regetUserOrder();
            }
        });
        rbRob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOperate(3);
                orderSourceType=3;
                drawerLayout.closeDrawer(drawerContent);
                ((OperateHomeFragment) mFragments[0]).regetUserOrder();
            }
        });
        rbZiying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbOperate(4);
                orderSourceType=4;
                drawerLayout.closeDrawer(drawerContent);
                ((OperateHomeFragment) mFragments[0]).regetUserOrder();
            }
        });
        // The insertion order must match the indices passed to rbOperate, or the wrong buttons
        // would be unchecked.
        radioButtonList.add(rbAll);
        radioButtonList.add(rbOnLine);
        radioButtonList.add(rbHuojia);
        radioButtonList.add(rbRob);
        radioButtonList.add(rbZiying);
        //---------------------------------------------------------
        // 门店------------------------
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Divider drawn between store rows using the layout manager's vertical orientation.
        MyDividerItemDecoration2 dividerItemDecoration2 = new MyDividerItemDecoration2(
                this, layoutManager.getOrientation(), true);

        dividerItemDecoration2.setDrawable(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp)
        );
        swipeTarget.addItemDecoration(dividerItemDecoration2);
        swipeTarget.setLayoutManager(layoutManager);
        villageBeanAdapter = new VillageBeanAdapter(this, propretyBeanAccountDetailBeansList, this);
        swipeTarget.setAdapter(villageBeanAdapter);

        //使DrawerLayout侧滑界面的尺寸变小

        ViewGroup.LayoutParams params2 = drawerContent.getLayoutParams();
        // The drawer takes half the screen width plus 50 px; for example, on a 1080 px wide screen
        // it is 540 + 50 = 590 px.
        params2.width = getResources().getDisplayMetrics().widthPixels / 2 + 50;
        drawerContent.setLayoutParams(params2);

        //--------------------扫码核销---------------
        btnHexiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is checked at runtime only on API 23 and above; older versions
                // go straight to the scanner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    boolean hasPermission = PermissionUtils.hasSelfPermissions(OperateMainActivity.this, Manifest.permission.CAMERA);
                    if (!hasPermission) {
                        requestCamera();
                    }else{
                        useCamera();

                    }
                } else {

                    useCamera();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestCamera() {
        // Uses the base activity's permission helper. A plain denial and a never-ask denial show
        // the same toast, and only a grant opens the scanner.
        requestPermission(new String[]{Manifest.permission.CAMERA}, new XPermissionActivity.PermissionHandler() {
            @Override
            public void onGranted() {
                useCamera();
            }

            @Override
            public void onDenied() {
                Toasty.normal(OperateMainActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }

            @Override
            public void onNeverAsk() {
                Toasty.normal(OperateMainActivity.this, "您拒绝了相关权限，请到应用权限管理中开启权限后再使用").show();
            }
        });
    }

    private void useCamera() {
        // Launches the scanner with request code 10066 and isReturn set to true, so the scan
        // result comes back to this activity.
        Intent intent = new Intent(OperateMainActivity.this, ScanneraQrWidthInputActivity.class);
        intent.putExtra("isReturn", true);
        startActivityForResult(intent, 10066);
    }

    /**
     * 设置商家首页tab的方法
     *
     * @param index 设置的下标
     */
    public void setHomtTab(int index) {
        // frontIndex is updated before the range check, so it also takes out-of-range values.
        this.frontIndex = index;
        if (index == FIRST || index == SECOND || index == THREE) {
            //设置tab到正确的位置
            SwapSpaceApplication app = (SwapSpaceApplication) getApplicationContext();
            // Indices 0 and 1 move the tab bar and show the matching fragment. Index 2 opens
            // CheckOrdersActivity and leaves both the tab selection and the visible fragment
            // unchanged.
            if (index == FIRST || index == SECOND) {
                tl1.setCurrentTab(index);
                showHideFragment(mFragments[index]);
            } else {
                gotoActivity(this, CheckOrdersActivity.class);
            }
        } else {
            Log.e("==", "设置的标签超出Tab的范围了，请注意修改!");
        }
    }

    @Override
    public void goToBack(String type, String text) {
    }

    @Override
    public void btnSave() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void backFinish() {
        // Same launcher intent as the back key: the app goes to the background and this activity
        // is not finished.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the launcher's home screen, so the task stays alive with this screen on top.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键回到桌面而不关闭当前界面
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
        }
        // Returns false for every key and never calls super.onKeyDown.
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();//获取参数
        // Nothing happens without extras or without a jumpType key, even though jumpType would
        // default to 0.
        if (null != extras) {
            int jumpType = 0;
            if (extras.containsKey("jumpType")) {
                jumpType = extras.getInt("jumpType");
                if (jumpType == 0) {
                    // Only jumpType 0 opens DriverCommonTasksActivity, with mode 3.
                    DriverCommonTasksActivity.gotoActivity(OperateMainActivity.this, 3);
                }
            }
        }
    }

    /**
     * Only unchecks the buttons other than index; the tapped button checks itself through its own
     * click.
     */
    private void rbOperate(int index) {

        // An index outside 0 to 4 unchecks every button.
        for (int i = 0; i < radioButtonList.size(); i++) {
            if (i != index) {//未选中
                radioButtonList.get(i).setChecked(false);
            }
        }
    }

    public int getOrderSourceTypeOut() {
        return orderSourceType;
    }
    /**
     * defaultShow 1 opens the drawer: type 1 shows the order filter panel, and type 2 shows the
     * store panel and fetches stores. defaultShow 2 closes the drawer, and any other value does
     * nothing. A type other than 1 or 2 opens the drawer without changing which panel is visible.
     */
    public void openChoose(int defaultShow, int type) {
        if (defaultShow == 1) {
            drawerLayout.openDrawer(drawerContent);
            if (type == 1) {
                llOrderInfo.setVisibility(View.VISIBLE);
                flXiaoqu.setVisibility(View.GONE);
            }else  if (type == 2) {
                llOrderInfo.setVisibility(View.GONE);
                flXiaoqu.setVisibility(View.VISIBLE);
                getVillageInfo();
            }
        } else if (defaultShow == 2) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }
    private void getVillageInfo() {

        // The request body is a map with a "data" object holding the store id and an empty name
        // filter, plus a "sign" field.
        Map<String, Object> paramsValues = new HashMap<>();
        JSONObject data_obj = new JSONObject();
        data_obj.put("gStoreSysNo", getStoreId());
        data_obj.put("name", "");

        paramsValues.put("data", data_obj);
        // The sign is computed after "data" has been put into the map, so it covers the data;
        // moving this above the data put would sign an incomplete map.
        paramsValues.put("sign", ApiSignGateway.getSignAll(paramsValues, this, 2, getAuthorizationAccessToken(), true));

        String apiUrl = UrlUtils.API_geteway_getGroupStoreSonList;
        // The request is tagged with its own URL and its body is built from the signed map.
        PostRequest<String> tPostRequest = OkGo.post(apiUrl, true, true, this).tag(apiUrl).upRequestBody(mapToBody(paramsValues));
        tPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both swipe indicators are stopped on success and on error, so the list does not
                // stay in a refreshing state.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String info = gatewayReturnBean.getMessage();
                // The wait dialog shown in onStart is dismissed before any other dialog is shown.
                WaitDialog.dismiss();
                // Code 99204 means the session has expired. Confirming clears the login flag,
                // finishes every registered activity and opens the mechanism login screen.
                if (code == 99204) {
                    MessageDialog.show(OperateMainActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(OperateMainActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {


                    // Clearing first and then adding "全部" keeps the all-stores entry at position 0
                    // and prevents repeated fetches from adding duplicates.
                    propretyBeanAccountDetailBeansList.clear();

                    VillageBean vb1 = new VillageBean();
                    vb1.setStoreName("全部");
                    vb1.setSysNo(0);
                    propretyBeanAccountDetailBeansList.add(vb1);

                    String dataListString = gatewayReturnBean.getData();
                    // An empty body or "[]" skips parsing, so the list holds only "全部" and the
                    // empty-view visibility is left as it was.
                    if (!StringUtils.isEmpty(dataListString) && !dataListString.equals("[]")) {
                        List<VillageBean> propretyBeanAccountDetailBeans = JSON.parseObject(dataListString, new TypeReference<List<VillageBean>>() {
                        });
                        // The empty view is hidden and the list shown only when at least one store
                        // came back.
                        if (propretyBeanAccountDetailBeans != null && propretyBeanAccountDetailBeans.size() > 0) {
                            rlEmptShow.setVisibility(View.GONE);
                            swipeTarget.setVisibility(View.VISIBLE);
                            propretyBeanAccountDetailBeansList.addAll(propretyBeanAccountDetailBeans);
                        }
                    }

                    // The whole list is redrawn, since its contents were replaced in place.
                    villageBeanAdapter.notifyDataSetChanged();
                } else {
                    // Any other code shows the server's message text.
                    MessageDialog.show(OperateMainActivity.this, "", "\n" + info);
                }
            }


            @Override
            public void onError(Response<String> response) {
                // On error the spinner and the swipe indicators are stopped without showing any
                // message.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog is shown before the request is sent; onSuccess and onError both
                // dismiss it.
                WaitDialog.show(OperateMainActivity.this, "查询中");
            }
        });
    }

    private void getupdate() {



            // Fetches update info, reads its "Android" entry, and opens the update screen only
            // when the server version is newer and updateUser is 1.
            OkGo.get(UrlUtils.GET_UPDATEORGANAPP_INFORMATION)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jsonObject = JSONObject.parseObject(response.body());
                            // "Android" holds a nested JSON string, which is parsed again below.
                            String info = jsonObject.getString("Android");
                            if (!StringUtils.isEmpty(info)) {
                                JSONObject infoObject = JSONObject.parseObject(info);
                                String url = infoObject.getString("url");//下载apk的地址
                                String force = infoObject.getString("force");//是否强制更新
                               if (infoObject.containsKey("newVersion")) {
                                   String version = infoObject.getString("newVersion");//最新版本号

                                   String terminal = "";//客户端版本号
                                   try {
                                       // If getVersionName fails, terminal stays "" and that empty
                                       // string is passed to compareVersion.
                                       terminal = getVersionName();
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                                   //如果需要更新
                                   if (!(version + "").isEmpty() && !(version + "").equals("null")) {
                                       // By the comments below, 0 means equal, 1 means the local
                                       // version is newer, and -1 means the server version is
                                       // newer; only -1 leads to any action.
                                       int bool = compareVersion(terminal, version);
                                       //不用更新
                                       if (bool == 0) {

                                       } else if (bool == 1) {//当前版本大于接口版本，不用更新

                                       } else if (bool == -1) {
                                           // fastjson's getIntValue gives 0 when the key is
                                           // missing, so a missing updateUser shows no update
                                           // screen.
                                           int updateUser = infoObject.getIntValue("updateUser");
                                           if (updateUser == 1) {
                                               //打开更新界面
                                               Intent intent = new Intent(OperateMainActivity.this, ForcedToUpdateActivity.class);
                                               Bundle bundle = new Bundle();
                                               // url and force are passed through unchanged as
                                               // strings, even when they are null.
                                               bundle.putString("url", url);
                                               bundle.putString("force", force);
                                               intent.putExtras(bundle);
                                               startActivity(intent);
                                               // Passing 0 for both animations opens the update
                                               // screen without a transition.
                                               overridePendingTransition( 0, 0);
                                           }
                                       }
                                   }
                                }
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {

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
}
