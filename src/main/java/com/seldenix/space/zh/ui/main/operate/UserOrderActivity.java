/*
 * Hosts an OperateHomeFragment that lists user orders, and a side drawer that filters that list by
 * order source or by sub-store. Each of the five source radio buttons stores a numeric source
 * code, closes the drawer and asks the fragment to reload; the fragment can read the code back
 * through getOrderSourceTypeOut. openChoose opens the drawer on one of its two panels. The
 * sub-store panel fetches a signed list from the gateway into a RecyclerView, with a leading "全部"
 * entry. The views are bound in onCreate, and initView relies on those bound fields.
 */
package com.seldenix.space.zh.ui.main.operate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.operate.VillageBeanAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.operate.VillageBean;
import com.seldenix.space.zh.fragment.operate.OperateHomeFragment;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.MyDividerItemDecoration2;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class UserOrderActivity extends NormalActivity implements VillageBeanAdapter.IItemClick {
    /**
     * Extras key whose string value, if present, is handed to the fragment through setRoleTypeMe.
     */
    public final static String USER_ORDER_TAG = "USER_ORDER_TAG";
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
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.fl_xiaoqu)
    FrameLayout flXiaoqu;
    @BindView(R.id.drawer_content)
    FrameLayout drawerContent;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.fy_user_order)
    FrameLayout mFlShow;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    /**
     * Holds the buttons in the order all, online, huojia, rob, ziying; rbOperate treats positions
     * in this list as the index it keeps checked.
     */
    private List<RadioButton> radioButtonList = new ArrayList<>();
    /**
     * Source code of the current filter: all 0, online 2, huojia 1, rob 3, ziying 4. It starts at
     * 0, matching the all button.
     */
    private int orderSourceType = 0;
    /**
     * Backing list shared with villageBeanAdapter; it is only changed in place (cleared and
     * refilled), never replaced, so the adapter keeps seeing it.
     */
    private final ArrayList<VillageBean> propretyBeanAccountDetailBeansList = new ArrayList<>();
    private VillageBeanAdapter villageBeanAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base onCreate
        // runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setStatusBarColor(this, R.color.base_theme_color);
        setContentView(R.layout.activity_user_oder);
        // Must follow setContentView because binding looks the views up in the content; initView
        // below dereferences the bound fields.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void goToBack(String lastJson, String json) {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Sets up the order fragment, the five filter buttons and the drawer's sub-store list, and
     * sizes the drawer.
     */
    private void initView() {
        getToolbar().setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        OperateHomeFragment homeRegimentalFragment = new OperateHomeFragment();
        // Without extras the fragment gets no role value at all.
        if (bundle != null) {
            homeRegimentalFragment.setRoleTypeMe(bundle.getString(USER_ORDER_TAG));
        }
        // commitAllowingStateLoss lets the transaction commit even if the activity state was
        // already saved, at the cost of losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fy_user_order, homeRegimentalFragment).commitAllowingStateLoss();
        // The fragment transaction runs asynchronously, so showTitleFish is queued through post
        // rather than called right away.
        getLeftTv().post(() -> homeRegimentalFragment.showTitleFish());

        // Every button handler does the same steps: uncheck the others, store the code, close the
        // drawer, reload. The code is stored before regetUserOrder, so the new value is in place
        // when the reload starts.
        rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbOperate(0);
                orderSourceType = 0;
                drawerLayout.closeDrawer(drawerContent);
                homeRegimentalFragment.regetUserOrder();
            }
        });
        rbOnLine.setOnClickListener(view -> {
            // The list index and the stored code differ here: index 1 keeps online checked, but
            // the code is 2.
            rbOperate(1);
            orderSourceType = 2;
            drawerLayout.closeDrawer(drawerContent);
            homeRegimentalFragment.regetUserOrder();
        });

        rbHuojia.setOnClickListener(view -> {
            // Likewise swapped: index 2 for huojia, code 1.
            rbOperate(2);
            orderSourceType = 1;
            drawerLayout.closeDrawer(drawerContent);
            homeRegimentalFragment.regetUserOrder();
        });

        rbRob.setOnClickListener(view -> {
            rbOperate(3);
            orderSourceType = 3;
            drawerLayout.closeDrawer(drawerContent);
            homeRegimentalFragment.regetUserOrder();
        });

        rbZiying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbOperate(4);
                orderSourceType = 4;
                drawerLayout.closeDrawer(drawerContent);
                homeRegimentalFragment.regetUserOrder();
            }
        });

        // The order of these adds must match the indexes passed to rbOperate in the handlers
        // above.
        radioButtonList.add(rbAll);
        radioButtonList.add(rbOnLine);
        radioButtonList.add(rbHuojia);
        radioButtonList.add(rbRob);
        radioButtonList.add(rbZiying);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        MyDividerItemDecoration2 itemDecoration = new MyDividerItemDecoration2(this, linearLayoutManager.getOrientation(), true);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_device_list_1dp));
        swipeTarget.addItemDecoration(itemDecoration);

        swipeTarget.setLayoutManager(linearLayoutManager);
        villageBeanAdapter = new VillageBeanAdapter(this, propretyBeanAccountDetailBeansList, this);
        swipeTarget.setAdapter(villageBeanAdapter);
        ViewGroup.LayoutParams layoutParams = drawerContent.getLayoutParams();
        // The drawer is half the screen width plus 50 px. For example, a 1080 px wide screen gives
        // 540 + 50 = 590 px.
        layoutParams.width = (getResources().getDisplayMetrics().widthPixels / 2) + 50;
        drawerContent.setLayoutParams(layoutParams);
    }

    /**
     * Unchecks every button except the one at operateType and leaves that one as it is (the click
     * has already checked it). Example: 2 unchecks positions 0, 1, 3 and 4. An index outside 0..4
     * unchecks all of them.
     */
    private void rbOperate(int operateType) {
        for (int groupPosition = 0; groupPosition < radioButtonList.size(); groupPosition++) {
            if (groupPosition != operateType) {
                radioButtonList.get(groupPosition).setChecked(false);
            }
        }
    }

    /**
     * DrawerLayoutType 1 opens the drawer and 2 closes it; other values do nothing. When opening,
     * channel 1 shows the source panel and channel 2 shows the sub-store panel and refetches its
     * list. Any other channel opens the drawer with the panels left as they were.
     */
    public void openChoose(int DrawerLayoutType, int chooseChannelType) {
        if (DrawerLayoutType == 1) {
            drawerLayout.openDrawer(drawerContent);
            if (chooseChannelType == 1) {//来源
                llOrderInfo.setVisibility(View.VISIBLE);
                flXiaoqu.setVisibility(View.GONE);
            } else if (chooseChannelType == 2) {//地址
                llOrderInfo.setVisibility(View.GONE);
                flXiaoqu.setVisibility(View.VISIBLE);
                getVillageInfo();
            }
        } else if (DrawerLayoutType == 2) {
            drawerLayout.closeDrawer(drawerContent);
        }
    }

    public int getOrderSourceTypeOut() {
        return orderSourceType;
    }

    /**
     * 查询小区信息
     */
    private void getVillageInfo() {
        // The body has the form {data:{gStoreSysNo, name:""}, sign}; the empty name is sent as is.
        HashMap<String, Object> paramsForm = new HashMap<>();
        JSONObject params = new JSONObject();
        params.put("gStoreSysNo", getStoreId());
        params.put("name", "");
        paramsForm.put("data", params);
        // The signature is computed over the map while it holds only data, and then added, so the
        // sign never covers itself.
        String signAll = ApiSignGateway.getSignAll(paramsForm, this, 2, getAuthorizationAccessToken(), true);
        paramsForm.put("sign", signAll);
        String url = UrlUtils.API_geteway_getGroupStoreSonList;
        OkGo.<String>post(url, true, true, this)//
                .tag(url)//
                .upRequestBody(mapToBody(paramsForm))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Both pull indicators are stopped on success and on error alike.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        String json = response.body();
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(json, GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // 99204 is treated as an expired login. Confirming the dialog clears the
                        // login flag, finishes every activity in AppManager and opens the login
                        // screen.
                        if (code == 99204) {
                            MessageDialog.show(UserOrderActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(UserOrderActivity.this, LoginMechanismActivity.class);
                                }
                            });
                        } else {
                            if (code == 2000) {
                                if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                                    // The list is rebuilt with a "全部" entry of sysNo 0 first, so
                                    // after any OK reply it has at least that one row even when
                                    // data is empty.
                                    propretyBeanAccountDetailBeansList.clear();
                                    VillageBean bean = new VillageBean();
                                    bean.setStoreName("全部");
                                    bean.setSysNo(0);
                                    propretyBeanAccountDetailBeansList.add(bean);
                                    String data = gatewayReturnBean.getData();
                                    // An empty string or the literal "[]" skips parsing. In that
                                    // case the empty-state and list views keep their current
                                    // visibility.
                                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                                        List<VillageBean> beanList = JSON.parseObject(data, new TypeReference<List<VillageBean>>() {
                                        });
                                        if (beanList != null && beanList.size() > 0) {
                                            rlEmptShow.setVisibility(View.GONE);
                                            swipeTarget.setVisibility(View.VISIBLE);
                                            propretyBeanAccountDetailBeansList.addAll(beanList);
                                        }
                                    }
                                    villageBeanAdapter.notifyDataSetChanged();
                                } else {
                                    // Either a non-OK status or a code other than 2000 only shows
                                    // the server message and leaves the list unchanged.
                                    MessageDialog.show(UserOrderActivity.this, "", "\n" + message);
                                }
                            } else {
                                MessageDialog.show(UserOrderActivity.this, "", "\n" + message);
                            }
                        }
                    }

                    // A failed request clears the indicators and the wait dialog without a message
                    // and without touching the list.
                    @Override
                    public void onError(Response<String> response) {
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
                        // The wait dialog opened here is dismissed in onSuccess or onError.
                        WaitDialog.show(UserOrderActivity.this, "查询中");
                    }
                });
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
