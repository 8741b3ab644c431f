/*
 * Shows an organization's asset dashboard: income figures, bean balance and sales totals, each
 * fetched by its own backend request and written into ButterKnife-bound views. bindLayout inflates
 * the layout, binds the views and sizes the status-bar spacer, then initView wires the buttons and
 * panels to onClick. initData, onResume and onRefresh each read the logged-in organization from
 * SwapSpaceApplication. They start getOrganAccountInfo and getGoodsInfo, and onResume and
 * onRefresh also start querySaleDate. The swipe layout's refreshing state is shared by all three
 * requests: the two ApiSign requests turn it on when they start, and their callbacks and the
 * gateway success callback turn it off if the view is still bound. onClick sends taps to order
 * lists, detail, settlement, search and logout, passing filters in Bundles.
 */
package com.seldenix.space.zh.fragment.property;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.OrganBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.property.PropertyInfoBean;
import com.seldenix.space.zh.bean.property.SaleDateBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.property.MainMechanismPropertyNewTActivity;
import com.seldenix.space.zh.ui.search.SearchMechanismActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMOrdersActivity;
import com.seldenix.space.zh.ui.tools.property.PaymentRecordsActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyAccountBeanDetailActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyAccountDetailActivity;
import com.seldenix.space.zh.ui.tools.property.PropertyApplySettlementActivity;
import com.seldenix.space.zh.ui.tools.property.RefundAfterActivity;
import com.seldenix.space.zh.ui.tools.property.shopin.ShopInManagerActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.TagAliasOperatorHelper;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 机构-资产 Fragment
 */
public class MinePropertyMerchanismFragment extends BaseLazyFragment implements View.OnClickListener, OnRefreshListener {

    /**
     * Spacer at the top that bindLayout sizes to the status bar height and paints with the title
     * colour.
     */
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;

    /**
     * A TextView, not an image; tapping it opens the logout confirmation in onClick.
     */
    @BindView(R.id.iv_shop_right)
    TextView ivShopRight;

    /**
     * Tapping it finishes the host activity.
     */
    @BindView(R.id.iv_shop_left)
    ImageButton ivShopLeft;

    @BindView(R.id.iv_personal_center_head)
    ImageView ivPersonalCenterHead;

    @BindView(R.id.lin_personal_center_head)
    LinearLayout linPersonalCenterHead;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_nikename)
    TextView tvNikename;

    @BindView(R.id.rl_info)
    LinearLayout rlInfo;


    @BindView(R.id.lin_bean)
    LinearLayout linBean;

    /**
     * Receives the organization's bean total from getGoodsInfo, with the bean suffix.
     */
    @BindView(R.id.tv_pro_bean)
    TextView tvProBean;

    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * Receives today's bean income from getGoodsInfo, inside the today-income label.
     */
    @BindView(R.id.tv_pro_accept_beans_today)
    TextView tvProAcceptBeansToday;

    @BindView(R.id.lin_income)
    LinearLayout linIncome;

    /**
     * Receives the total income amount from getOrganAccountInfo, formatted by MoneyUtils.
     */
    @BindView(R.id.tv_pro_income_money)
    TextView tvProIncomeMoney;

    /**
     * Receives today's income from getOrganAccountInfo, wrapped in the today-income label and yuan
     * suffix.
     */
    @BindView(R.id.tv_pro_accept_money_today)
    TextView tvProAcceptMoneyToday;

    @BindView(R.id.lin_pay_cost)
    LinearLayout linPayCost;

    /**
     * Receives the account amount; onClick reads this text back and passes it to the settlement
     * screen.
     */
    @BindView(R.id.tv_pro_pay_cost)
    TextView tvProPayCost;

    /**
     * Tapping it opens PropertyApplySettlementActivity with the amount currently shown in
     * tvProPayCost.
     */
    @BindView(R.id.tv_apply_settlement)
    TextView tv_apply_settlement;

    /**
     * Receives the not-yet-credited amount from getOrganAccountInfo.
     */
    @BindView(R.id.tv_pro_unaccounted_earnings)
    TextView tvProUnaccountedEarnings;

    /**
     * This group sends sourceType 9 to MechanismBMOrdersActivity; the four buttons differ only in
     * order_type.
     */
    @BindView(R.id.btn_big_merchant_dfh)
    Button btnBigMerchantDfh;

    @BindView(R.id.btn_big_merchant_dsh)
    Button btnBigMerchantDsh;

    @BindView(R.id.btn_big_merchant_finish)
    Button btnBigMerchantFinish;

    @BindView(R.id.btn_big_merchant_all_order)
    Button btnBigMerchantAllOrder;

    /**
     * This group sends sourceType 16 with the same order_type values as the other order groups.
     */
    @BindView(R.id.btn_wl_dfh)
    Button btnWlDfh;

    @BindView(R.id.btn_wl_dsh)
    Button btnWlDsh;

    @BindView(R.id.btn_wl_finish)
    Button btnWlFinish;

    @BindView(R.id.btn_wl_all_order)
    Button btnWlAllOrder;


    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;

    /**
     * Its refreshing state is shared by all three requests, so whichever callback clears it first
     * stops the spinner for all of them.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    ScrollView swipeTarget;

    /**
     * Binding made in bindLayout and released in onDestroyView; unbinding nulls the bound view
     * fields, which the network callbacks test before touching views.
     */
    private Unbinder unbinder;

    /**
     * Holds the second binding, made in onCreateView on the view the base class returns.
     */
    Unbinder unbinder1;

    /**
     * Posts the organ system number, signed with ApiSign, as a JSON body to the organ-income
     * endpoint. It fills the four income views from the reply. The reply is a NetJavaApi3 envelope
     * whose message carries PropertyInfoBean JSON when status is OK. On any other status, a dialog
     * shows that same message.
     */
    private void getOrganAccountInfo(String organId) {
        Map<String, String> map = new HashMap<>();
        map.put("organId", organId);
        // The signature is computed while the map still holds only organId, so it covers that key
        // alone. The map is then sent with both keys.
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        String TagJson = JSON.toJSONString(map);
        // The parameters go out as a raw UTF-8 JSON body rather than as form fields.
        RequestBody bodyRel = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), TagJson);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_ORGANINCOMEGETORGANACCOUNTINFO).upRequestBody(bodyRel);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The spinner is shown for every load, including those started by initData and
                // onResume without a pull.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                // After onDestroyView the unbinder has nulled this field, so a late response
                // returns here without touching any view.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                String data = response.body();
                // An empty body gets its own dialog before parsing, because there is no envelope
                // to read a status from.
                if (StringUtils.isEmpty(data.toString())) {
                    com.kongzue.dialog.v2.MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The envelope's message field is either the payload JSON or the error text, so
                // the same string is parsed on OK and displayed otherwise.
                NetJavaApi3 netJavaApi = JSON.parseObject(data, NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String dataInfo = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(dataInfo)) {
                        PropertyInfoBean propertyInfoBean = JSON.parseObject(dataInfo, PropertyInfoBean.class);
                        // The displayed values come from passing each numeric getter to
                        // MoneyUtils.saveOneBitTwoRound; these concatenated strings only feed the
                        // emptiness checks.
                        String notInAmount = "" + propertyInfoBean.getNotInAmount();
                        String totalAmount = "" + propertyInfoBean.getTotalAmount();
                        String accountAmount = "" + propertyInfoBean.getAccountAmount();
                        String todayAmount = "" + propertyInfoBean.getTodayAmount();
                        if (!StringUtils.isEmpty(totalAmount)) {
                            // The four views are filled in order: total income, today's income,
                            // account amount, then not-credited earnings.
                            tvProIncomeMoney.setText(MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getTotalAmount()));
                        } else {
                            tvProIncomeMoney.setText("0.00");
                        }
                        if (!StringUtils.isEmpty(todayAmount)) {
                            tvProAcceptMoneyToday.setText("今日收益" + MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getTodayAmount()) + "元");
                        } else {
                            tvProAcceptMoneyToday.setText("今日收益0.00元");
                        }
                        if (!StringUtils.isEmpty(accountAmount)) {
                            tvProPayCost.setText(MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getAccountAmount()));
                        } else {
                            tvProPayCost.setText("0.00");
                        }
                        if (!StringUtils.isEmpty(notInAmount)) {
                            tvProUnaccountedEarnings.setText(MoneyUtils.saveOneBitTwoRound(propertyInfoBean.getNotInAmount()));
                        } else {
                            tvProUnaccountedEarnings.setText("0.00");
                        }
                    }
                } else {
                    // On a non-OK status no view is updated, so the figures from the previous
                    // successful load stay on screen under the dialog.
                    swipeToLoadLayout.setRefreshing(false);
                    //请求返回失败
                    com.kongzue.dialog.v2.MessageDialog.show(getActivity(), "数据加载提示", dataInfo + "");
                    return;
                }
            }
        });
    }

    /**
     * Fetches the organization's bean balance through the gateway. The body nests boId under a
     * data key, ApiSignGateway signs it with the host NormalActivity's access token, and the
     * activity's mapToBody serializes it. The method returns early when the fragment is detached,
     * because only the activity can supply the token and the body encoding.
     */
    private void getGoodsInfo(String organId) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("boId", organId);
        map.put("data", data);

        // The signature is taken over the map holding only data, then stored under sign beside it.
        String sign =
                ApiSignGateway.getSignAll(map, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String url = UrlUtils.API_geteway_getOrganBean;
        // The request is built by the activity-aware OkGo.post overload and tagged with its own
        // URL.
        PostRequest request = OkGo.post(url, true, true, normalActivity).tag(url);
        RequestBody body = normalActivity.mapToBody(map);
        request.upRequestBody(body);
        request.execute(new com.seldenix.space.zh.utils.net.callback.StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Unlike the ApiSign requests, this one never turns the spinner on. It only clears
                // it here, so a fast bean response can stop the spinner while the account or sales
                // request is still running.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                String body = response.body();
                GatewayReturnBean returnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = returnBean.getCode();
                String msg = returnBean.getMessage();
                // Code 99204 is treated as an expired login. After the user confirms, the
                // mechanism login flag is cleared, every activity tracked by AppManager is
                // finished and the mechanism login screen is started from the captured activity.
                if (code == 99204) {
                    com.kongzue.dialog.v2.MessageDialog.show(normalActivity, "", "\n" + "登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            Intent intent = new Intent(normalActivity, LoginMechanismActivity.class);
                            startActivity(intent);
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(returnBean.getStatus()) && "OK".equals(returnBean.getStatus())) {//请求成功
                    String dataInfo = returnBean.getData();
                    // An empty data field, or one that parses to null, leaves both bean views as
                    // they were.
                    if (TextUtils.isEmpty(dataInfo)) {
                        return;
                    }
                    OrganBean organBean1 = JSON.parseObject(dataInfo, OrganBean.class);
                    if (organBean1 == null) {
                        return;
                    }
                    String organBean = organBean1.getOrganBean();
                    String todayBean = organBean1.getTodayBean();
                    // The bean values are strings shown as received. For example, organBean 120
                    // and an empty todayBean give 120豆 and 今日收入 0豆.
                    if (!StringUtils.isEmpty(organBean)) {
                        tvProBean.setText(organBean + "豆");
                    } else {
                        tvProBean.setText("0豆");
                    }

                    if (!StringUtils.isEmpty(todayBean)) {
                        tvProAcceptBeansToday.setText("今日收入" + todayBean + "豆");
                    } else {
                        tvProAcceptBeansToday.setText("今日收入 0豆");
                    }
                } else {//其他返回结果提示
                    // Any other code shows the gateway's message text as received.
                    com.kongzue.dialog.v2.MessageDialog.show(normalActivity, "", "\n" + msg);
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }

            // A failed gateway call changes neither the spinner nor the bean views.
            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * Android recreates fragments through this no-argument constructor, so it must stay public and
     * empty.
     */
    public MinePropertyMerchanismFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout without a parent, binds the views and sizes the top spacer to the host's
     * status bar height. It casts the host to MainMechanismPropertyNewTActivity, which throws
     * ClassCastException under any other host. It also copies the host's mechanism type into
     * merchanismType.
     */
    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_mine_new_merchanism_new_pro, null);
        this.unbinder = ButterKnife.bind(this, mRootView);
        MainMechanismPropertyNewTActivity activity = (MainMechanismPropertyNewTActivity) getActivity();
        merchanismType = activity.getMerchanismType();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getStatusBarHeight());
        tvAllTopView.setBackgroundColor(getResources().getColor(R.color.merchanism_main_title));
        tvAllTopView.setLayoutParams(layoutParams);
        return mRootView;
    }

    /**
     * Only registers listeners; data loading happens in initData, onResume and onRefresh.
     */
    @Override
    public void initView() {
        initListeners();
    }

    /**
     * Makes this fragment the click handler for the header controls, the three order groups, the
     * shortcut buttons and the summary panels. It also makes the fragment the swipe layout's
     * refresh listener, which is what routes a pull into onRefresh.
     */
    private void initListeners() {
        ivShopRight.setOnClickListener(this);
        ivShopLeft.setOnClickListener(this);

        btnBigMerchantDfh.setOnClickListener(this);
        btnBigMerchantDsh.setOnClickListener(this);
        btnBigMerchantFinish.setOnClickListener(this);
        btnBigMerchantAllOrder.setOnClickListener(this);

        btnBigMerchantDfhOnline.setOnClickListener(this);
        btnBigMerchantDshOnline.setOnClickListener(this);
        btnBigMerchantFinishOnline.setOnClickListener(this);
        btnBigMerchantAllOrderOnline.setOnClickListener(this);

        btnWlDfh.setOnClickListener(this);
        btnWlDsh.setOnClickListener(this);
        btnWlFinish.setOnClickListener(this);
        btnWlAllOrder.setOnClickListener(this);

        btnCaigouwuliao.setOnClickListener(this);
        btnYongjin.setOnClickListener(this);

        swipeToLoadLayout.setOnRefreshListener(this);
        linBean.setOnClickListener(this);
        linIncome.setOnClickListener(this);
        linPayCost.setOnClickListener(this);
        tv_apply_settlement.setOnClickListener(this);

        linAccumulatedCollection.setOnClickListener(this);
        linCumulativeOrders.setOnClickListener(this);

        btnZhudian.setOnClickListener(this);
    }

    /**
     * Runs the first load once, guarded by the inherited isLoadData flag. Later calls reload only
     * when the application-wide refresh flag equals 2, and both paths set that flag back to 1.
     * Setting it to 2 on the application is therefore what makes a later initData call here
     * reload.
     */
    @Override
    protected void initData() {
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean userInfo = swapSpaceApplication.getMechanismInfo();
        if (!isLoadData) {
            isLoadData = true;
            // The flag is reset before the user check, so it returns to 1 even when no login info
            // is present.
            swapSpaceApplication.setMechanismIsRefreshUserInfo(1);
            if (userInfo != null) {
                String organCode = userInfo.getOrganSysNo();
                if (!StringUtils.isEmpty(organCode)) {
                    // The account request is keyed by the organ system number, while the bean
                    // request below uses the organ id. Both come from the same login bean, and
                    // each missing value raises its own warning toast, so two toasts appear when
                    // both are empty.
                    getOrganAccountInfo(organCode);
                } else {
                    Toasty.warning(getActivity(), "机构编号不存在").show();
                }

                String organid = userInfo.getOrganid();
                if (!StringUtils.isEmpty(organid)) {
                    getGoodsInfo(organid);
                } else {
                    Toasty.warning(getActivity(), "机构编号不存在").show();
                }
            }
        } else {
            //重新刷新个人账号信息
            if (swapSpaceApplication.getMechanismIsRefreshUserInfo() == 2) {
                swapSpaceApplication.setMechanismIsRefreshUserInfo(1);
                isLoadData = true;
                if (userInfo != null) {
                    String organCode = userInfo.getOrganSysNo();
                    if (!StringUtils.isEmpty(organCode)) {
                        getOrganAccountInfo(organCode);
                    } else {
                        Toasty.warning(getActivity(), "机构编号不存在").show();
                    }

                    String organid = userInfo.getOrganid();
                    if (!StringUtils.isEmpty(organid)) {
                        getGoodsInfo(organid);
                    } else {
                        Toasty.warning(getActivity(), "机构编号不存在").show();
                    }
                }
            }
        }
    }

    /**
     * Sends all three requests every time the fragment resumes, regardless of the isLoadData and
     * refresh flags that initData uses.
     */
    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean userInfo = swapSpaceApplication.getMechanismInfo();
        if (userInfo != null) {
            String organCode = userInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organCode)) {
                getOrganAccountInfo(organCode);
                //查询销售信息
                querySaleDate(organCode);
            } else {
                Toasty.warning(getActivity(), "机构编号不存在").show();
            }

            String organid = userInfo.getOrganid();
            if (!StringUtils.isEmpty(organid)) {
                getGoodsInfo(organid);
            } else {
                Toasty.warning(getActivity(), "机构编号不存在").show();
            }
        }
    }

    /**
     * Binds the views again on the view returned by the base class and keeps that binding in
     * unbinder1.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Routes each tap by view id. Every order button opens MechanismBMOrdersActivity and differs
     * only in the sourceType (9, 25 or 16) and order_type (1, 2, 3 or -1) placed in the Bundle.
     * For example, btn_big_merchant_dsh_online sends sourceType 25 with order_type 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_right:
                // Logout needs confirmation: the first button closes the dialog and does nothing
                // else, the second logs out.
                com.kongzue.dialog.v2.SelectDialog.show(getActivity(), "用户退出提示", "\n您是否要退出系统？", "否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }, "是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplication();
                        // The push alias is sorgan followed by the organ user id; for user id 57,
                        // the alias sorgan57 is removed before the login flag is cleared.
                        String alias = "sorgan" + swapSpaceApplication.getMechanismInfo().getOrganuserid();
                        deleteAlias(alias);
                        swapSpaceApplication.setMechanismIsLogin(false);
                        // The login screen is started first, and then every activity tracked by
                        // AppManager is finished.
                        goToActivity(getActivity(), LoginMechanismActivity.class);
                        AppManager.getAppManager().finishAllActivity();
                    }
                });
                break;
            case R.id.iv_shop_left:
                // Finishes the whole host activity rather than removing only this fragment.
                getActivity().finish();
                break;
            case R.id.btn_big_merchant_dfh:
                // Cases in a switch share one scope, so this bundle variable is visible to the
                // later cases, and each of them assigns a fresh Bundle before filling it.
                Bundle bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", 1);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_dfh_online:
                bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", 1);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_dsh:
                bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", 2);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_dsh_online:
                bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", 2);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_finish:
                bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", 3);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_finish_online:
                bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", 3);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_all_order:
                bundle = new Bundle();
                bundle.putInt("sourceType", 9);
                bundle.putInt("order_type", -1);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_big_merchant_all_order_online:
                bundle = new Bundle();
                bundle.putInt("sourceType", 25);
                bundle.putInt("order_type", -1);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_wl_dfh:
                bundle = new Bundle();
                bundle.putInt("sourceType", 16);
                bundle.putInt("order_type", 1);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_wl_dsh:
                bundle = new Bundle();
                bundle.putInt("order_type", 2);
                bundle.putInt("sourceType", 16);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_wl_finish:
                bundle = new Bundle();
                bundle.putInt("order_type", 3);
                bundle.putInt("sourceType", 16);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_wl_all_order:
                bundle = new Bundle();
                bundle.putInt("sourceType", 16);
                bundle.putInt("order_type", -1);
                goToActivity(getActivity(), MechanismBMOrdersActivity.class, bundle);
                break;
            case R.id.btn_caigouwuliao:
                // Opens the search screen with an empty search_key and search_type 1.
                Bundle bundle1 = new Bundle();
                bundle1.putString("search_key", "");
                bundle1.putInt("search_type", 1);
                goToActivity(getActivity(), SearchMechanismActivity.class, bundle1);
                break;
            case R.id.btn_yongjin:
                goToActivity(getActivity(), RefundAfterActivity.class);
                break;
            case R.id.lin_income:
                goToActivity(getActivity(), PropertyAccountDetailActivity.class);
                break;
            case R.id.tv_apply_settlement:
                Bundle bundle2 = new Bundle();
                // Sends the account amount exactly as last displayed, so it is the formatted text
                // from the most recent successful getOrganAccountInfo, under the search_key extra.
                bundle2.putString("search_key", tvProPayCost.getText().toString());
                goToActivity(getActivity(), PropertyApplySettlementActivity.class, bundle2);
                break;
            case R.id.lin_bean:
                goToActivity(getActivity(), PropertyAccountBeanDetailActivity.class);
                break;
            case R.id.lin_accumulated_collection://累计收款
                goToActivity(getActivity(), PaymentRecordsActivity.class);
                break;
            case R.id.lin_cumulative_orders://累计订单
                // Reuses the bundle1 variable declared in the purchase case and reopens the host
                // activity type with show_fragment_number 2.
                bundle1 = new Bundle();
                bundle1.putInt("show_fragment_number", 2);
                goToActivity(getActivity(), MainMechanismPropertyNewTActivity.class, bundle1);
                break;
            case R.id.btn_zhudian:
                goToActivity(getActivity(), ShopInManagerActivity.class);
                break;
        }
    }

    //清空推送的别名
    public void deleteAlias(String alias) {
        // Builds an alias request with action 3, marked as an alias action, and hands it to
        // TagAliasOperatorHelper together with the helper's shared sequence number.
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 3;
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindLayout binding; from then on the bound fields are null, which the
        // request callbacks check before updating views.
        this.unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Sends the same three requests as onResume. Each ApiSign request sets the spinner again
        // when it starts, and the first callback to clear it ends the spinner for all of them.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean userInfo = swapSpaceApplication.getMechanismInfo();
        if (userInfo != null) {
            String organCode = userInfo.getOrganSysNo();
            if (!StringUtils.isEmpty(organCode)) {
                getOrganAccountInfo(organCode);
                querySaleDate(organCode);
            } else {
                Toasty.warning(getActivity(), "机构编号不存在").show();
            }

            String organid = userInfo.getOrganid();
            if (!StringUtils.isEmpty(organid)) {
                getGoodsInfo(organid);
            } else {
                Toasty.warning(getActivity(), "机构编号不存在").show();
            }
        }
    }

    /**
     * Follows the same signed-JSON request and NetJavaApi3 envelope handling as
     * getOrganAccountInfo, but against the sales endpoint. The OK payload is a SaleDateBean whose
     * six values fill the sales, collection, receivable and order-count views.
     */
    private void querySaleDate(String organCode) {
        Map<String, String> map = new HashMap<>();
        map.put("organId", organCode);
        map.put("sign", ApiSign.getSign(map, "YOUR_SIGN_KEY"));
        String TagJson = JSON.toJSONString(map);
        RequestBody bodyRel = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), TagJson);
        PostRequest<String> request = OkGo.<String>post(UrlUtils.API_SOPHOUSINGORDER_QUERYSALEDATE).upRequestBody(bodyRel);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Turns the shared spinner on, just as the account request does, so both must
                // respond before the spinner reflects both of them.
                swipeToLoadLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Returns without touching views once onDestroyView has unbound and nulled them.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                String data = response.body();
                if (StringUtils.isEmpty(data.toString())) {
                    com.kongzue.dialog.v2.MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi = JSON.parseObject(data, NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String dataInfo = netJavaApi.getMessage();
                if (status.equals("OK")) {
                    if (!StringUtils.isEmpty(dataInfo)) {
                        SaleDateBean saleDateBean = JSON.parseObject(dataInfo, SaleDateBean.class);
                        // Display text comes from the getters: money values pass through
                        // MoneyUtils.saveOneBitTwoRound and counts are shown as they are. These
                        // strings only feed the emptiness checks.
                        String saleAmount = "" + saleDateBean.getSaleAmount();
                        String waitAmount = "" + saleDateBean.getWaitAmount();
                        String saleAmountToday = "" + saleDateBean.getSaleAmountToday();
                        String saleCount = "" + saleDateBean.getSaleCount();
                        String saleCountToday = "" + saleDateBean.getSaleCountToday();
                        String totalGetAmount = "" + saleDateBean.getTotalGetAmount();
                        if (!StringUtils.isEmpty(saleAmount)) {
                            tvSalesAmountMoney.setText(MoneyUtils.saveOneBitTwoRound(saleDateBean.getSaleAmount()));
                        } else {
                            tvSalesAmountMoney.setText("0.00");
                        }

                        if (!StringUtils.isEmpty(saleAmountToday)) {
                            // Today's sales amount is prefixed with the today label.
                            tvTadaySalesAmountMoney.setText("今日" + MoneyUtils.saveOneBitTwoRound(saleDateBean.getSaleAmountToday()));
                        } else {
                            tvTadaySalesAmountMoney.setText("今日0.00");
                        }

                        if (!StringUtils.isEmpty(totalGetAmount)) {
                            // The total received amount goes to the view commented as already
                            // collected.
                            tvCollectionMoney.setText(MoneyUtils.saveOneBitTwoRound(saleDateBean.getTotalGetAmount()));
                        } else {
                            tvCollectionMoney.setText("0.00");
                        }

                        if (!StringUtils.isEmpty(waitAmount)) {
                            // The wait amount goes to the view commented as unsettled, prefixed
                            // with the receivable label.
                            tvUnsettlementMoney.setText("应收款" + MoneyUtils.saveOneBitTwoRound(saleDateBean.getWaitAmount()));
                        } else {
                            tvUnsettlementMoney.setText("应收款0.00");
                        }

                        if (!StringUtils.isEmpty(saleCount)) {
                            tvOrdersNumber.setText(saleCount);
                        } else {
                            tvOrdersNumber.setText("0");
                        }

                        if (!StringUtils.isEmpty(saleCountToday)) {
                            // A count of 5 for today is displayed as 今日5单.
                            tvTadayOrdersNumber.setText("今日" + saleCountToday + "单");
                        } else {
                            tvTadayOrdersNumber.setText("今日0单");
                        }
                    }
                } else {
                    // On a non-OK status the sales views keep their previous values, and the
                    // dialog shows the envelope message.
                    swipeToLoadLayout.setRefreshing(false);
                    //请求返回失败
                    com.kongzue.dialog.v2.MessageDialog.show(getActivity(), "数据加载提示", dataInfo + "");
                    return;
                }
            }
        });
    }

    /**
     * Opens the mechanism search screen through onClick.
     */
    @BindView(R.id.btn_caigouwuliao)
    Button btnCaigouwuliao;

    /**
     * Opens RefundAfterActivity through onClick.
     */
    @BindView(R.id.btn_yongjin)
    Button btnYongjin;

    @BindView(R.id.tv_worth_gold_t)
    TextView tvWorthGoldT;

    @BindView(R.id.lin_worth_gold_t)
    LinearLayout linWorthGoldT;

    @BindView(R.id.tv_worth_gold_online)
    TextView tvWorthGoldOnline;

    @BindView(R.id.lin_worth_gold_online)
    LinearLayout linWorthGoldOnline;

    /**
     * Filled by querySaleDate with the formatted total get amount.
     */
    @BindView(R.id.tv_collection_money)
    TextView tvCollectionMoney;//已收款

    @BindView(R.id.tv_unsettlement_money)
    TextView tvUnsettlementMoney;//未结算

    /**
     * Filled by querySaleDate with the sale count as a plain number.
     */
    @BindView(R.id.tv_orders_number)
    TextView tvOrdersNumber;//总订单量

    @BindView(R.id.tv_taday_orders_number)
    TextView tvTadayOrdersNumber;//今日订单量

    /**
     * Filled by querySaleDate with today's sales amount, prefixed with the today label.
     */
    @BindView(R.id.tv_taday_sales_amount_money)
    TextView tvTadaySalesAmountMoney;

    /**
     * Filled by querySaleDate with the formatted total sales amount.
     */
    @BindView(R.id.tv_sales_amount_money)
    TextView tvSalesAmountMoney;

    /**
     * This group mirrors the sourceType 9 order buttons but sends sourceType 25.
     */
    @BindView(R.id.btn_big_merchant_dfh_online)
    Button btnBigMerchantDfhOnline;

    @BindView(R.id.btn_big_merchant_dsh_online)
    Button btnBigMerchantDshOnline;

    @BindView(R.id.btn_big_merchant_finish_online)
    Button btnBigMerchantFinishOnline;

    @BindView(R.id.btn_big_merchant_all_order_online)
    Button btnBigMerchantAllOrderOnline;

    @BindView(R.id.lin_accumulated_sales_amount)
    LinearLayout linAccumulatedSalesAmount;

    /**
     * Opens PaymentRecordsActivity.
     */
    @BindView(R.id.lin_accumulated_collection)
    LinearLayout linAccumulatedCollection;

    /**
     * Opens MainMechanismPropertyNewTActivity with show_fragment_number 2.
     */
    @BindView(R.id.lin_cumulative_orders)
    LinearLayout linCumulativeOrders;

    /**
     * Opens ShopInManagerActivity.
     */
    @BindView(R.id.btn_zhudian)
    Button btnZhudian;

    /**
     * Starts at 4 and is replaced in bindLayout by the host activity's getMerchanismType result.
     */
    private int merchanismType = 4;
}
