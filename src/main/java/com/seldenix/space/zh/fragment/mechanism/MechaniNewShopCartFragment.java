/*
 * Shows an organization member's shopping cart and drives checkout from it. A signed cart request
 * fills two shared group lists: cart goods, which are split into valid groups for the
 * ExpandableListView and invalid goods in a footer list, and recommended goods in a second footer
 * list. Every selection change, data load or rule load ends in calculateAmountBeans. That method
 * recomputes the 豆 and ¥ totals, the freight and minimum-purchase tips, and priceCurrentPoint,
 * from the freight and threshold fields that getOrganPurchaseExpenseRule fills. Checkout sends the
 * selected goods to settlementCheck. That call either opens the order confirmation screen or, for
 * result codes 1 to 3, queries the account balance and shows the bean-shortfall dialog. initView
 * must run before any load, because the load callbacks use the adapters and footer views it
 * creates.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.adapter.newmerchanism.GuessGoodAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.ShoppingCarAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.ShoppingCarInvalidGoodAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ProductListDTO;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.ShoppingCartNewBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.mechanism.OrganPurchaseExpenseRule;
import com.seldenix.space.zh.bean.newmerchanism.OrganAccountInfo;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.CashChargeBeanDialog;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.ui.yucai.StoreYuCaiGoodNumActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.BeansNotEnoughDialog;
import com.seldenix.space.zh.view.MaxRecyclerView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 机构会员新的购物车
 */
public class MechaniNewShopCartFragment extends BaseLazyFragment implements OnRefreshListener {
    //接口签名使用的密钥
    private static final String API_SIGN_KEY = "YOUR_API_SIGN_KEY";

    /**
     * Select-all checkbox; each recompute sets its checked state to the same value as isSelectAll,
     * and the select-all row toggles both together.
     */
    @BindView(R.id.iv_select_all)
    CheckBox ivSelectAll;
    /**
     * Checkout button; its text is rebuilt as "结算(n)", where n is the summed quantity of selected
     * goods, and showExpressBean enables or greys it against the minimum purchase amount.
     */
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    /**
     * Edit toggle in the title bar; its current text ("编辑" or "完成") is read in onViewClicked to
     * decide which mode to enter, so the text itself carries the mode.
     */
    @BindView(R.id.tv_titlebar_right)
    TextView tvTitlebarRight;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * Placeholder shown instead of the list when there are no valid groups, no recommended groups
     * and no invalid goods.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    /**
     * Row holding the total price; it is made INVISIBLE (space kept) in edit mode and VISIBLE
     * otherwise.
     */
    @BindView(R.id.ll_total_price)
    LinearLayout rlTotalPrice;
    /**
     * Bottom bar with select-all, total and action buttons; hidden together with the list when the
     * cart is empty.
     */
    @BindView(R.id.ll_show2)
    LinearLayout rl;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * Row for the minimum-purchase and free-shipping tip; showExpressBean and isShowFrightTip show
     * or hide it depending on the selected bean total.
     */
    @BindView(R.id.ll_purchaseDoorSill)
    LinearLayout llPurchaseDoorSill;
    /**
     * Tip text, e.g. "满2000豆起购,满200豆包邮,差1099.12豆起购", built from minPurchaseAmount,
     * doorsillDeliveryBeanValue and the selected total.
     */
    @BindView(R.id.tv_purchaseDoorSill)
    TextView tvPurchaseDoorSill;
    /**
     * Freight row; visible only while the selected bean total is above zero but below the
     * free-shipping threshold.
     */
    @BindView(R.id.ll_fright_amount)
    LinearLayout llFrightAmount;
    @BindView(R.id.tv_fright_amount)
    TextView tvFrightAmount;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Valid goods grouped by source; the footer added in initView places the invalid and
     * recommended lists below the groups in the same scroll.
     */
    @BindView(R.id.swipe_target)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_titlebar_center)
    TextView tvTitlebarCenter;
    @BindView(R.id.tv_titlebar_left)
    ImageView tvTitlebarLeft;
    Unbinder unbinder;

    //添加底部增加的view
    private TextView invalidNumTv, clearInvalidGood;
    /**
     * Footer recyclers for invalid goods and for recommended goods; both are created in initView
     * from the inflated footer.
     */
    private MaxRecyclerView invalidGoodRecycler, guessGoodRecycler;
    /**
     * Footer sections toggled to GONE when their list is empty after a load.
     */
    private LinearLayout guessGoodLl, invalidGoodLl;
    /**
     * While true, select-all leaves recommended goods unchanged and is not sent to the server, and
     * calculateAmountBeans reapplies the edit UI after each recompute.
     */
    private boolean isEditStatus;//默认为非编辑状态下
    /**
     * Running yuan total of selected goods whose sendGoodType is not 0; reset and rebuilt on every
     * calculateAmountBeans call.
     */
    private double total_price;
    /**
     * Running 豆 total of selected goods whose sendGoodType is 0; reset and rebuilt on every
     * calculateAmountBeans call.
     */
    private double total_beans;
    /**
     * Raw cart groups from the last load. Valid goods are written back into these same group
     * objects before each group is copied into mShopNormalDataBeanList.
     */
    private List<ShoppingCarDataBean.DatasBean> mShopDataBeanList;

    private ShoppingCarAdapter shoppingCarAdapter;
    private ShoppingCarInvalidGoodAdapter shoppingCarInvalidGoodAdapter;
    private Context context;

    /**
     * Flat list of recommended goods. It holds the same product objects as the groups in
     * mGuessInterestShopDataBeanList, so a select flag set through either list is seen by the
     * other.
     */
    private List<MechanismBMShopCarBean> guessGoodLists = new ArrayList<>();
    private GuessGoodAdapter guessGoodAdapter;
    private boolean isSelectAll = false;
    /**
     * Defaults to true, which hides the back arrow; onAttach overrides it only when the arguments
     * contain "hideTop".
     */
    private boolean hideTop = true;
    /**
     * Groups with at least one valid good; this exact list instance is handed to
     * shoppingCarAdapter, cleared and refilled on each load, and indexed by adapter group
     * positions.
     */
    private List<ShoppingCarDataBean.DatasBean> mShopNormalDataBeanList = new ArrayList<>();
    /**
     * Recommended groups; replaced by a new list on each successful load and merged with the valid
     * groups for totals, select-all checks and checkout.
     */
    private List<ShoppingCarDataBean.DatasBean> mGuessInterestShopDataBeanList = new ArrayList<>();
    /**
     * Formatted 豆 total of the order including freight, sent as totalMoney at checkout. It is set
     * to "0" when every selected good has a non-zero sendGoodType or nothing is selected. Example:
     * goods 56.6 with threshold 200 and freight 10 gives 66.6.
     */
    private String priceCurrentPoint = "0";
    /**
     * Invalid goods shown in the footer; the invalid adapter wraps this instance, so it is cleared
     * and refilled in place rather than reassigned.
     */
    List<MechanismBMShopCarBean> shoppingCarInvalidGoods = new ArrayList<>();
    /**
     * Checkout clicks less than 1200 ms after the last accepted one are dropped; only accepted
     * clicks move this timestamp.
     */
    private long curTime = 0L;//上次点击结算的时间，用于防止重复点击

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.mechani_new_shopcart_fragment_layout, null);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Reads the "hideTop" argument; when arguments are null or lack the key, hideTop keeps its
     * default of true.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        // The false fallback in getBoolean applies only if the key exists without a boolean value,
        // because containsKey is checked first.
        if (arguments != null && arguments.containsKey("hideTop")) {
            hideTop = arguments.getBoolean("hideTop", false);
        }
    }

    /**
     * Clearing isLoadData makes the next initData or onResume call reload the cart.
     * deleteShoppingCarAll posts this same event, so the fragment's own deletions also mark the
     * data stale.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void handleEvent(ReplenishAddCartEvent event) {
        //购物车数据有变动，需要重新加载购物车数据
        isLoadData = false;
    }

    /**
     * Sets up the title bar, footer, adapters and listeners. It must run before any network load,
     * because the load callbacks call notifyDataSetChanged on these adapters and touch the footer
     * views.
     */
    @Override
    public void initView() {

        // INVISIBLE keeps the back arrow's space in the title bar, so the title does not shift
        // when it is hidden.
        if (hideTop) {
            tvTitlebarLeft.setVisibility(View.INVISIBLE);
        } else {
            tvTitlebarLeft.setVisibility(View.VISIBLE);
            tvTitlebarLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }

        // Paired with the unregister in onDestroy; registering twice on the default bus would
        // throw, so this must run once per fragment instance.
        EventBus.getDefault().register(this);

        // The footer is inflated without a parent and attached as a list footer, so the invalid
        // and recommended sections scroll below the last cart group.
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.mechani_new_shopcart_fragment_footer_layout, null, false);
        elvShoppingCar.addFooterView(footerView);
        invalidNumTv = footerView.findViewById(R.id.tv_invalid_good_num);
        clearInvalidGood = footerView.findViewById(R.id.tv_clear_invalid_good);
        invalidGoodRecycler = footerView.findViewById(R.id.invalid_good_recycler);
        guessGoodRecycler = footerView.findViewById(R.id.guess_good_recycler);
        guessGoodLl = footerView.findViewById(R.id.guess_good_ll);//猜你喜欢布局
        invalidGoodLl = footerView.findViewById(R.id.invalid_good_ll);//失效布局

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        invalidGoodRecycler.setLayoutManager(linearLayoutManager);
        // The adapter keeps the shoppingCarInvalidGoods instance, which is why loads mutate that
        // list in place before notifying.
        shoppingCarInvalidGoodAdapter = new ShoppingCarInvalidGoodAdapter(mContext, shoppingCarInvalidGoods);
        invalidGoodRecycler.setAdapter(shoppingCarInvalidGoodAdapter);

        //猜你喜欢
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        guessGoodRecycler.setLayoutManager(linearLayoutManager2);


        // The host activity is cast to SkiActivity here and in the network calls, so this fragment
        // only works inside a SkiActivity.
        guessGoodAdapter = new GuessGoodAdapter(mContext, (SkiActivity) getActivity(), guessGoodLists);
        guessGoodRecycler.setAdapter(guessGoodAdapter);
        // Runs after a recommended item changes; it recomputes totals, re-derives the select-all
        // state across valid and recommended goods, and asks UserMainActivity to refresh its cart
        // badge.
        guessGoodAdapter.setOnGuessInterestGoodItemListener(new GuessGoodAdapter.OnGuessInterestGoodItemListener() {
            @Override
            public void checkData() {
                // 重新计算数量和价格
                calculateAmountBeans();
                //判断商品是否全选
                if (buyCarGoodsIsAllSelect()) {
                    isSelectAll = true;
                    ivSelectAll.setChecked(true);
                } else {
                    isSelectAll = false;
                    ivSelectAll.setChecked(false);
                }
                //更新Activity中的购物车数量
                if (getActivity() instanceof UserMainActivity) {
                    UserMainActivity mainActivity = (UserMainActivity) getActivity();
                    Log.e("fxg", "fragment qureyCartNum");
                    mainActivity.qureyCartNum();
                }
            }

            @Override
            public void onGotoDetailed(MechanismBMShopCarBean bean) {
                // The product number is passed as a string under "product_SysNo"; a null bean only
                // produces a "商品信息为空" toast.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("product_SysNo", "" + bean.getSysNo());
                    goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                } else {
                    Toasty.normal(getActivity(), "商品信息为空").show();
                }
            }
        });
        clearInvalidGood.setOnClickListener(v -> {
            //对话框实现
            SelectDialog.show(getActivity(), "", "\n确定删除失效商品吗", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }, "取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
        });

        //全选
        llSelectAll.setOnClickListener(v -> {
            // Flips the select-all state and pushes it down to every valid item. Recommended items
            // follow only outside edit mode. Example: two groups with 3 and 2 goods all set to
            // true, recommended goods untouched while editing.
            isSelectAll = !isSelectAll;
            ivSelectAll.setChecked(isSelectAll);
            String trim = tvTitlebarRight.getText().toString().trim();
            if (isSelectAll) {
                // Each group's goods list is assumed non-null here; groups come from
                // handShoppingCartData, which drops groups whose product list is null or empty.
                if (mShopNormalDataBeanList.size() > 0) {
                    for (int i = 0; i < mShopNormalDataBeanList.size(); i++) {
                        ShoppingCarDataBean.DatasBean groupDataBean = mShopNormalDataBeanList.get(i);
                        List<MechanismBMShopCarBean> goods = groupDataBean.getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            //子的选中状态
                            goods.get(j).setSelect(true);
                        }
                    }
                }
                //猜你喜欢
                if (guessGoodLists.size() > 0 && !isEditStatus) {
                    // In edit mode recommended goods are left as they were, so leaving edit mode
                    // re-evaluates select-all in onViewClicked.
                    for (int j = 0; j < guessGoodLists.size(); j++) {
                        guessGoodLists.get(j).setSelect(true);
                    }
                }

            } else {
                if (mShopNormalDataBeanList.size() > 0) {
                    for (int i = 0; i < mShopNormalDataBeanList.size(); i++) {
                        ShoppingCarDataBean.DatasBean groupDataBean = mShopNormalDataBeanList.get(i);
                        List<MechanismBMShopCarBean> goods = groupDataBean.getGoods();
                        for (int j = 0; j < goods.size(); j++) {
                            //子的选中状态
                            goods.get(j).setSelect(false);
                        }
                    }
                }
                //猜你喜欢
                if (guessGoodLists.size() > 0 && !isEditStatus) {
                    for (int j = 0; j < guessGoodLists.size(); j++) {
                        guessGoodLists.get(j).setSelect(false);
                    }
                }
            }
            // Both adapters are refreshed before recomputing, because calculateAmountBeans reads
            // the same product objects whose flags were just changed.
            shoppingCarAdapter.notifyDataSetChanged();
            guessGoodAdapter.notifyDataSetChanged();
            calculateAmountBeans();
            //非编辑状态下将全选状态同步到后台
            if (!isEditStatus) {
                // Sends 1 for select-all and 0 for clear-all; skipped in edit mode, where
                // selection only marks goods for deletion.
                selectItem(isSelectAll ? 1 : 0);
            }
        });

        // Checkout flow: debounce, merge valid and recommended groups, keep only selected goods,
        // encode them, then call settlementCheck with the encoded goods, the bean total and the
        // yuan total.
        btnOrder.setOnClickListener(v -> {
                    long curtime = System.currentTimeMillis();
                    // Example: an accepted click at 1000 ms makes a click at 2100 ms return (1100
                    // < 1200), while one at 2300 ms is accepted and becomes the new reference.
                    if (curtime - curTime < 1200) {
                        return;
                    } else {
                        curTime = curtime;
                    }

                    //合并普通商品与猜你喜欢的商品
                    List<ShoppingCarDataBean.DatasBean> datasBeans = new ArrayList<>();
                    // Valid groups come first, so their goods lead the encoded product string,
                    // followed by recommended goods.
                    datasBeans.addAll(mShopNormalDataBeanList);
                    datasBeans.addAll(mGuessInterestShopDataBeanList);
                    // getSelectData keeps only groups with a selected good; a group whose
                    // isSelect_shop flag is set is passed through with its full goods list.
                    ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList = getSelectData(datasBeans);
                    if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        // Encodes each good as "sysNo&count&preBuyNum" joined by '#'. The first
                        // item is written without '#' because the builder holds no '&' yet.
                        // Example: (101,2,0) and (205,1,3) give "101&2&0#205&1&3".
                        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                            ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
                            List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
                            for (int j = 0; j < shopProductList.size(); j++) {
                                if (!builder.toString().contains("&")) {
                                    builder.append(shopProductList.get(j).getSysNo() + "&" + shopProductList.get(j).getCount() + "&"+shopProductList.get(j).getPreBuyNum());
                                } else {
                                    builder.append("#" + shopProductList.get(j).getSysNo() + "&" + shopProductList.get(j).getCount() + "&"+shopProductList.get(j).getPreBuyNum());
                                }
                            }
                        }

                        //商品总价
                        String totalPrice = beansMoney(produceOtherInfoBeanArrayList);
                        // totalMoney is priceCurrentPoint (豆 with freight, from the last
                        // recompute), and totalPrice is the yuan sum from beansMoney, so
                        // calculateAmountBeans must have run for the current selection.
                        settlementCheck(builder.toString(), priceCurrentPoint, totalPrice, produceOtherInfoBeanArrayList);
                    } else {
                        //获取数据为空
                        Toasty.normal(getActivity(), "请选择产品！").show();
                    }
                }

        );
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        initExpandableListView();
    }

    /**
     * Sends the select-all flag for this organization to the server. When the reply status is
     * "OK", it refreshes the cart badge in UserMainActivity; other statuses and errors produce no
     * UI.
     */
    public void selectItem(int isSelectAll) {
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<>();
        map.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());
        map.put("isSelected", isSelectAll);
        // The signature is computed over the map before "sign" is added, so the signed fields are
        // OrganSysNo and isSelected only.
        map.put("sign", ApiSign.getSignObject(map, API_SIGN_KEY));
        PostRequest<String> selectAllReq = OkGo.<String>post(UrlUtils.API_selectAll, true, true, skiActivity)
                .tag(UrlUtils.API_selectAll);
        // The request is tagged with its URL, which lets the networking layer find or cancel
        // requests to this endpoint by that tag.
        selectAllReq.upRequestBody(OkGo.mapToBody(map)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the screen is gone; returning early avoids casting or
                // calling into a destroyed activity.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // Only status "OK" triggers the badge refresh; the message field is read but not
                // shown.
                if ("OK".equals(status)) {
                    if (getActivity() instanceof UserMainActivity) {
                        UserMainActivity mainActivity = (UserMainActivity) getActivity();
                        mainActivity.qureyCartNum();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {

            }
        });

    }

    /**
     * 判断购物车中的商品（包含猜你喜欢的商品）是否全部选中
     *
     * @return true：全部选中；false：没有全部选中
     */
    public boolean buyCarGoodsIsAllSelect() {
        // Merges valid and recommended groups into a new list, so the field lists are not
        // modified.
        List<ShoppingCarDataBean.DatasBean> datasBeans = new ArrayList<>();
        datasBeans.addAll(mShopNormalDataBeanList);
        datasBeans.addAll(mGuessInterestShopDataBeanList);
        // Starts true, so no groups, or groups with empty goods lists, count as all selected and
        // the checkbox ends up checked.
        boolean isAllSelect = true;
        // The outer loop stops at the first unselected good. Example: group A all selected and
        // group B with one unselected good returns false without scanning the remaining groups.
        if (datasBeans.size() > 0) {
            for (int i = 0; i < datasBeans.size(); i++) {
                ShoppingCarDataBean.DatasBean groupDataBean = datasBeans.get(i);
                List<MechanismBMShopCarBean> goods = groupDataBean.getGoods();
                for (int j = 0; j < goods.size(); j++) {
                    boolean select = goods.get(j).isSelect();
                    if (!select) {
                        isAllSelect = false;
                        break;
                    }
                }
                if (!isAllSelect) {
                    break;
                }
            }
        }
        return isAllSelect;
    }

    /**
     * Loads only on the first visit or when the application's cart-update flag is 2. The flag is
     * set to 1 and isLoadData to true before the request, so repeated calls do not send duplicate
     * requests.
     */
    @Override
    protected void initData() {
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        // isLoadData is a base-class field; handleEvent and a successful checkout clear it to
        // force the next reload.
        if (!isLoadData || myApp.imdata.getMenberShoppingCarIsUpdate() == 2) {
            isLoadData = true;
            myApp.imdata.setMenberShoppingCarIsUpdate(1);
            getShoppingCarData();
            //获取机构采购预计费用规则
            getOrganPurchaseExpenseRule();
        }
    }


    /**
     * Uses the same reload gate as initData, but the purchase-expense rules are fetched on every
     * resume, so threshold changes apply even without a cart reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        // The update flag is reset to 1 here as well, so another screen setting it to 2 triggers
        // exactly one reload.
        if (!isLoadData || myApp.imdata.getMenberShoppingCarIsUpdate() == 2) {
            isLoadData = true;
            myApp.imdata.setMenberShoppingCarIsUpdate(1);
            getShoppingCarData();
        }
        //获取机构采购预计费用规则
        getOrganPurchaseExpenseRule();
    }

    /**
     * Title-bar clicks bound by ButterKnife. The right button toggles edit mode and the left one
     * runs initData.
     */
    @OnClick({R.id.tv_titlebar_left, R.id.tv_titlebar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titlebar_left:
                initData();
                break;
            case R.id.tv_titlebar_right:    // 编辑商品
                // The mode is taken from the button text, not from isEditStatus; the helper
                // methods below set that text, so the two stay in step.
                String trim = tvTitlebarRight.getText().toString().trim();
                if (trim.equals("编辑")) {
                    isEditStatus = true;
                    showEditUiStatus();
                } else {
                    // Leaving edit mode recomputes select-all across valid and recommended goods,
                    // since edit-mode select-all left recommended items untouched.
                    isEditStatus = false;
                    showEditFinishUiStatus();
                    //判断是否全选
                    if (buyCarGoodsIsAllSelect()) {
                        isSelectAll = true;
                        ivSelectAll.setChecked(true);
                    } else {
                        isSelectAll = false;
                        ivSelectAll.setChecked(false);
                    }
                }
                break;
        }
    }

    //编辑完成ui变化
    private void showEditFinishUiStatus() {
        // Normal (non-edit) layout: title "编辑", total and checkout visible, delete hidden, and
        // both adapters told to leave edit mode.
        tvTitlebarRight.setText("编辑");
        rlTotalPrice.setVisibility(View.VISIBLE);//合计金额.
        btnOrder.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.GONE);
        guessGoodAdapter.setEditStatus(false);
        shoppingCarAdapter.setEditStatus(false);
    }

    //编辑状态ui变化
    private void showEditUiStatus() {
        // Edit layout: title "完成", total hidden but keeping its space, checkout replaced by
        // delete, and both adapters switched to edit mode.
        tvTitlebarRight.setText("完成");
        rlTotalPrice.setVisibility(View.INVISIBLE);//合计金额
        btnOrder.setVisibility(View.GONE);//结算
        btnDelete.setVisibility(View.VISIBLE);//删除
        guessGoodAdapter.setEditStatus(true);
        shoppingCarAdapter.setEditStatus(true);
    }

    /**
     * Builds the bean-shortfall dialog from shared fields. goodsTotalAmount and priceCurrentPoint
     * come from the last showExpressBean, the thresholds from the expense rule, and the balances
     * from queryOrganAccountInfo, so those must already be set.
     */
    private void showBeansNotEnoughDialog(String product, String totalMoney, String totalPrice, int totalNumber, ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
        // Distance to free shipping: with threshold 200 and goods 56.6, diffAmountfreeBean is
        // 143.4; a positive value means freight is included in the order total.
        BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmount);
        //200-56.6=143.4
        double diffAmountfreeBean = new BigDecimal(doorsillDeliveryBeanValue).subtract(goodsTotalAmountBigDecimal).doubleValue();

        BigDecimal pointCurrentBigDecimal = new BigDecimal(priceCurrentPoint);
        BigDecimal freeWuliuBigDecimal = new BigDecimal(convertCurrency);
        // Bean shortfall is the order total minus the usable balance. Example: order 1200 with
        // usable balance 900 gives 300.
        BigDecimal diffWuliuBigDecimal = pointCurrentBigDecimal.subtract(freeWuliuBigDecimal);

        // The payable amount is the shortfall times 3, divided by 10, with four decimals and
        // HALF_UP rounding. Example: 300 × 3 / 10 = 90.0000.
        BigDecimal multiplyWuliuBigDecimal = diffWuliuBigDecimal.multiply(new BigDecimal(3));
        BigDecimal rechargeMoneyAmountBigDecimal = multiplyWuliuBigDecimal.divide(new BigDecimal(10), 4, BigDecimal.ROUND_HALF_UP);

        //商品总额
        String goodsTotalAmount1 = MoneyUtils.formatDouble(goodsTotalAmount);
        //免运费优惠价
        String freeBeanValue = MoneyUtils.formatDouble(doorsillDeliveryBeanValue);
        //从免运费优惠价里面扣除商品总额还差多少钱免运费
        String diffAmountfreeBean1 = MoneyUtils.formatDouble(diffAmountfreeBean);
        //物流运费
        String wuliuMonry = MoneyUtils.formatDouble(expressBeanValue);
        //本单总额(包含运费)
        String currentPrice1 = MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint));
        //会员账户剩余豆额度
        String beansAmount = MoneyUtils.formatDouble(availableBeanAmount);
        //多出的豆
        String rechargeBeanAmount = MoneyUtils.format1(diffWuliuBigDecimal.doubleValue());
        //充值金额
        String rechargeMoneyAmount = MoneyUtils.formatDoubles(rechargeMoneyAmountBigDecimal.doubleValue());

        //需要完成的支付的事件
        BeansNotEnoughDialog.Builder builder1 = new BeansNotEnoughDialog.Builder(getActivity());
        BeansNotEnoughDialog beansNotEnoughDialog = builder1.create("账户余豆不足");
        // Below the free-shipping threshold, the dialog itemizes goods, freight, the threshold and
        // the order total, and the left button reads "凑单". Otherwise it shows one total marked
        // "包邮" and the left button reads "再选选".
        if (diffAmountfreeBean > 0) {
            //全区的总价
            builder1.getTvDiffFreePostage().setVisibility(View.VISIBLE);
            builder1.getRlOrderTotalAmount().setVisibility(View.VISIBLE);
            builder1.getTvSelectGoodsTotalAmount().setText(goodsTotalAmount1 + "豆");
            builder1.getTvPostageAmount().setText(wuliuMonry + "豆");
            //免运费（不包邮）
            builder1.getTvDiffFreePostage().setText("满" + freeBeanValue + "豆可包邮");
            builder1.getTvOrderTotalAmount().setText(currentPrice1 + "豆");
            builder1.getTvAccountBalance().setText(beansAmount + "豆");
            String remainBeansText = "*您的账户余豆不足，还差" + rechargeBeanAmount + "豆，完成本单还需支付" + rechargeMoneyAmount + "元";

            builder1.getTvRemainBeans().setText(remainBeansText);
            builder1.getLeftBtn().setText("凑单");
        } else {
            builder1.getTvDiffFreePostage().setVisibility(View.GONE);
            builder1.getRlOrderTotalAmount().setVisibility(View.GONE);
            builder1.getTvSelectGoodsTotalAmount().setText(currentPrice1 + "豆");
            builder1.getTvPostageAmount().setText("包邮");
            builder1.getTvAccountBalance().setText(beansAmount + "豆");
            String remainBeansText = "*您的账户余豆不足，还差" + rechargeBeanAmount + "豆，完成本单还需支付" + rechargeMoneyAmount + "元";
            builder1.getTvRemainBeans().setText(remainBeansText);
            builder1.getLeftBtn().setText("再选选");
        }
        // The deposit note appears only when the account holds a positive deposit amount.
        if (beanEarnestAmount > 0) {
            builder1.getTvBeanEarnestAmount().setVisibility(View.VISIBLE);
            builder1.getTvBeanEarnestAmount().setText("备注：" + beanEarnestAmount + "豆作为保证金不能用于补货");
        } else {
            builder1.getTvBeanEarnestAmount().setVisibility(View.GONE);
        }
        // The left button only dismisses the dialog; the selection stays as it was so the user can
        // adjust it.
        builder1.getLeftBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beansNotEnoughDialog.dismiss();
            }
        });
        // The right button opens CashChargeBeanDialog with the same checkout arguments as the
        // confirmation screen plus the computed recharge amount; a second tap within the
        // fast-double-click window is ignored.
        builder1.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beansNotEnoughDialog.dismiss();
                // The dialog is dismissed before the double-click check, so a rejected fast second
                // tap still closes it.
                if (!DoubleUtils.isFastDoubleClick()) {
                    //现金充值
                    Intent intent = new Intent(getActivity(), CashChargeBeanDialog.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("product", product);
                    bundle.putString("totalMoney", totalMoney);
                    bundle.putString("totalPrice", totalPrice);
                    bundle.putInt("totalNumber", totalNumber);
                    bundle.putString("rechargeMoneyAmount", rechargeMoneyAmount);
                    bundle.putSerializable("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        beansNotEnoughDialog.show();
    }

    /**
     * @功能描述 从后台加载出来购物车中的数据
     */
    private void getShoppingCarData() {
        // Loads the cart: posts the signed organization number, then rebuilds the valid, invalid
        // and recommended lists from the reply and recomputes totals. The progress dialog is shown
        // before the request and hidden in the success and error callbacks.
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        // Sets the application's home-cart flag to 1 each time a cart load starts.
        myApp.imdata.setMenberShoppingCarHomeIsUpdate(1);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());
        // The signature covers OrganSysNo only, because "sign" is added after it is computed.
        map.put("sign", ApiSign.getSign(map, API_SIGN_KEY));
        skiActivity.showProgressDialog();
        // The request body is built by SkiActivity.mapToBody from the signed map.
        OkGo.<String>post(UrlUtils.API_QueryOrganShopCar_NEW).upRequestBody(skiActivity.mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                // A late reply for a finishing or destroyed activity is dropped before any view is
                // touched.
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                skiActivity.dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = netJavaApi3.getStatus();
                String message = netJavaApi3.getMessage();
                // Reply handling: a non-"OK" status shows the server message; "OK" with an empty
                // or "[]" message shows "返回数据为空" and keeps the previous lists.
                if ("OK".equals(status)) {
                    // An empty cart in the reply is reported as "[]", which is treated like an
                    // empty message here.
                    if (!StringUtils.isEmpty(message) && !message.equals("[]")) {
                        ShoppingCartNewBean shoppingCartNewBean = JSON.parseObject(message, ShoppingCartNewBean.class);
                        //封装普通的购物车商品数据
                        mShopDataBeanList = handShoppingCartData(shoppingCartNewBean);
                        //封装猜你喜欢的数据
                        mGuessInterestShopDataBeanList = handGuessInterestShoppingCartData(shoppingCartNewBean);
                        // Applies the server's selection (isSelected == 1) to every good and caps
                        // the quantity at stock. Example: count 12, stock 10 and priceStatus 3
                        // become 10; with another priceStatus, 12 stays.
                        if (mShopDataBeanList != null && mShopDataBeanList.size() > 0) {
                            //根据后台返回的选中状态设置商品的选中状态
                            for (int i = 0; i < mShopDataBeanList.size(); i++) {
                                ShoppingCarDataBean.DatasBean storeBean = mShopDataBeanList.get(i);
                                for (int j = 0; j < storeBean.getGoods().size(); j++) {
                                    MechanismBMShopCarBean shoinfo_on = storeBean.getGoods().get(j);
                                    if (shoinfo_on != null) {

                                        int allNumber = shoinfo_on.getAllNumber();
                                        int count = shoinfo_on.getCount();
                                        int priceStatus = shoinfo_on.getPriceStatus();
                                        //购物车中的数量超过库存时，将数量更新为库存数量
                                        if (count >= allNumber) {
                                            // The cap needs positive stock and priceStatus 3, so a
                                            // stock of 0 never turns the quantity into 0.
                                            if (allNumber > 0 && priceStatus == 3) {
                                                shoinfo_on.setCount(allNumber);
                                            }
                                            shoinfo_on.setSelect(shoinfo_on.getIsSelected() == 1);
                                            storeBean.getGoods().set(j, shoinfo_on);
                                        } else {
                                            shoinfo_on.setSelect(shoinfo_on.getIsSelected() == 1);
                                            storeBean.getGoods().set(j, shoinfo_on);
                                        }
                                    }
                                }
                            }
                            // Both lists are cleared in place because shoppingCarAdapter and the
                            // invalid adapter hold these exact instances.
                            mShopNormalDataBeanList.clear();
                            shoppingCarInvalidGoods.clear();
                            for (int j = 0; j < mShopDataBeanList.size(); j++) {
                                ShoppingCarDataBean.DatasBean shoinfo = mShopDataBeanList.get(j);
                                List<MechanismBMShopCarBean> shoinfolisttemp = shoinfo.getGoods();
                                if (shoinfolisttemp != null && shoinfolisttemp.size() > 0) {
                                    List<MechanismBMShopCarBean> shoinfolist = new ArrayList<>();
                                    // Counts the goods moved to the invalid list so the group can
                                    // be dropped when none of its goods stay valid.
                                    int index = 0;
                                    // Sorting rule: positive stock with priceStatus 3 is valid
                                    // unless isLimit is 1 and limitCount is 0. Otherwise a good
                                    // stays valid only with a positive preBuyNum. Example: stock 0
                                    // with preBuyNum 2 stays valid.
                                    for (int h = 0; h < shoinfolisttemp.size(); h++) {
                                        MechanismBMShopCarBean shopCarBean = shoinfolisttemp.get(h);
                                        int allNumber = shopCarBean.getAllNumber();
                                        int priceStatus = shopCarBean.getPriceStatus();
                                        int count = shopCarBean.getCount();
                                        //预采数量
                                        int preBuyNum = shopCarBean.getPreBuyNum();
                                        int isLimit = shopCarBean.getIsLimit();
                                        int limitCount = shopCarBean.getLimitCount();
                                        Log.e("fxg", "fg111 count:" + count);
                                        //商品总数大于0 且 价格状态为3
                                        if (allNumber > 0 && priceStatus == 3) {
                                            if (isLimit == 1 && limitCount == 0) {
                                                index++;
                                                shoppingCarInvalidGoods.add(shopCarBean);
                                            } else {
                                                shoinfolist.add(shopCarBean);
                                            }
                                        } else if (preBuyNum > 0) {
                                            shoinfolist.add(shopCarBean);
                                        } else {
                                            index++;
                                            shoppingCarInvalidGoods.add(shopCarBean);
                                        }
                                    }
                                    //分组中存在有效商品时才加入到正常商品列表中
                                    if (index != shoinfolisttemp.size()) {
                                        // The group object is reused with its goods replaced by
                                        // the valid subset; the raw list in mShopDataBeanList sees
                                        // the same change.
                                        shoinfo.setGoods(shoinfolist);
                                        mShopNormalDataBeanList.add(shoinfo);
                                    }
                                }
                            }
                            // The footer label shows the invalid count, e.g. "失效商品3件"; the section
                            // is hidden when no goods are invalid.
                            if (shoppingCarInvalidGoods != null && shoppingCarInvalidGoods.size() > 0) {
                                invalidGoodLl.setVisibility(View.VISIBLE);
                                invalidNumTv.setText("失效商品" + shoppingCarInvalidGoods.size() + "件");
                                shoppingCarInvalidGoodAdapter.notifyDataSetChanged();
                            } else {
                                invalidGoodLl.setVisibility(View.GONE);
                            }
                            //加载出来新的商品列表
                            initExpandableListViewData(mShopNormalDataBeanList);
                            //判断商品是否全选
                            if (buyCarGoodsIsAllSelect()) {
                                // Select-all is derived from valid and recommended goods. The
                                // recommended flags are applied further down, so this is evaluated
                                // again after that step.
                                isSelectAll = true;
                                ivSelectAll.setChecked(true);
                            } else {
                                isSelectAll = false;
                                ivSelectAll.setChecked(false);
                            }
                        } else {
                            // With no cart groups, the adapter still gets the emptied list and the
                            // invalid section is hidden, so stale rows disappear.
                            mShopNormalDataBeanList.clear();
                            initExpandableListViewData(mShopNormalDataBeanList);
                            shoppingCarInvalidGoods.clear();
                            shoppingCarInvalidGoodAdapter.notifyDataSetChanged();
                            invalidGoodLl.setVisibility(View.GONE);
                        }
                        // This first recompute runs before the recommended goods receive their
                        // server selection; each branch below runs calculateAmountBeans again once
                        // those flags are applied.
                        calculateAmountBeans();
                        // Applies server selection to recommended goods, then flattens their
                        // groups into guessGoodLists for the footer adapter.
                        if (mGuessInterestShopDataBeanList != null && mGuessInterestShopDataBeanList.size() > 0) {
                            //根据后台返回的选中状态设置猜你喜欢商品的选中状态
                            for (int i = 0; i < mGuessInterestShopDataBeanList.size(); i++) {
                                ShoppingCarDataBean.DatasBean groupDataBean = mGuessInterestShopDataBeanList.get(i);
                                for (int j = 0; j < groupDataBean.getGoods().size(); j++) {
                                    MechanismBMShopCarBean shoinfo_on = groupDataBean.getGoods().get(j);
                                    if (shoinfo_on != null) {
                                        shoinfo_on.setSelect(shoinfo_on.getIsSelected() == 1);
                                        groupDataBean.getGoods().set(j, shoinfo_on);
                                    }
                                }
                            }
                            // guessGoodLists is cleared and refilled in place because
                            // guessGoodAdapter holds that instance.
                            guessGoodLl.setVisibility(View.VISIBLE);
                            guessGoodLists.clear();
                            for (int k = 0; k < mGuessInterestShopDataBeanList.size(); k++) {
                                ShoppingCarDataBean.DatasBean shoinfo = mGuessInterestShopDataBeanList.get(k);
                                List<MechanismBMShopCarBean> shoinfolist = shoinfo.getGoods();
                                guessGoodLists.addAll(shoinfolist);
                            }
                            guessGoodAdapter.notifyDataSetChanged();
                            // 重新计算数量和价格
                            calculateAmountBeans();
                            //判断商品是否全选
                            if (buyCarGoodsIsAllSelect()) {
                                isSelectAll = true;
                                ivSelectAll.setChecked(true);
                            } else {
                                isSelectAll = false;
                                ivSelectAll.setChecked(false);
                            }
                        } else {
                            guessGoodLl.setVisibility(View.GONE);
                            guessGoodLists.clear();
                            guessGoodAdapter.notifyDataSetChanged();
                            // 重新计算数量和价格
                            calculateAmountBeans();
                        }
                    } else {
                        // The cart lists and totals from the previous load are left as they were
                        // in this case.
                        MessageDialog.show(getActivity(), "", "\n返回数据为空");
                    }
                } else {
                    // Non-"OK" status: the server's message is shown as the dialog body.
                    MessageDialog.show(getActivity(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                //错误返回
                if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                    return;
                }
                // A network error shows a timeout dialog; the cart lists keep their previous
                // contents.
                skiActivity.dismissProgressDialog();
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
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


    /**
     * Recomputes the bean total and threshold UI for the selected goods. Only selected goods with
     * sendGoodType 0 and positive cb count, each adding count × cb. Example: 3 × 12.5 and 2 × 10
     * give 57.5.
     */
    private void showExpressBean(List<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {

        // Each product is multiplied in BigDecimal, but the running sum is a double, so long sums
        // carry double rounding.
        double goodsTotalAmountLocal = 0;
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
            List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
            if (shopProductList == null || shopProductList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < shopProductList.size(); j++) {
                //只统计送货类型为0的商品
                int sendGoodType = shopProductList.get(j).getSendGoodType();
                // Goods whose sendGoodType is not 0 are priced in yuan in calculateAmountBeans and
                // are left out of the bean thresholds.
                if (sendGoodType != 0) {
                    continue;
                }
                boolean select = shopProductList.get(j).isSelect();
                if (!select) {
                    continue;
                }
                double cb = shopProductList.get(j).getCb();
                int count = shopProductList.get(j).getCount();
                if (cb > 0) {
                    BigDecimal bigDecimal1 = new BigDecimal(count);
                    BigDecimal bigDecimalPer = new BigDecimal(cb);
                    BigDecimal multiply = bigDecimal1.multiply(bigDecimalPer);
                    goodsTotalAmountLocal += multiply.doubleValue();
                }
            }

        }
        // goodsTotalAmount is stored for showBeansNotEnoughDialog, which reads it later when the
        // account query returns.
        goodsTotalAmount = goodsTotalAmountLocal;
        Log.e("fxg", "showExpressBean goodsTotalAmount:" + goodsTotalAmount);
        //商品总额未达到包邮门槛时，本单总额需加上运费
        if (goodsTotalAmountLocal > 0 && goodsTotalAmountLocal < doorsillDeliveryBeanValue) {
            // Freight is added only when 0 < total < threshold. Example: 56.6 with threshold 200
            // and freight 10 gives 66.6; a total of 0 or 250 adds none. With no rule loaded, the
            // threshold is 0 and freight never applies.
            priceCurrentPoint = MoneyUtils.formatDouble(new BigDecimal(goodsTotalAmountLocal).add(new BigDecimal(expressBeanValue)).doubleValue());
        } else {
            priceCurrentPoint = goodsTotalAmountLocal + "";
        }
        // Normalizes both branches to the formatDouble format, since the else branch produced a
        // raw double string.
        priceCurrentPoint = MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint));
        // Below a positive minimum purchase, checkout is disabled and greyed. Example: minimum
        // 2000 and total 1900.88 leave 99.12 to go.
        if (minPurchaseAmount > 0 && goodsTotalAmountLocal < minPurchaseAmount) {
            btnOrder.setEnabled(false);
            btnOrder.setBackground(getResources().getDrawable(R.drawable.new_gray_btn_bg));
            btnOrder.setTextColor(getResources().getColor(R.color.color_333333));
            tvPurchaseDoorSill.setVisibility(View.VISIBLE);
            BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmountLocal);
            //2000-1900.88=99.12
            double diffAmountBeanLowestPurchaseAmount = new BigDecimal(minPurchaseAmount).subtract(goodsTotalAmountBigDecimal).doubleValue();
            String beanLowestPurchaseAmount = MoneyUtils.formatDouble(diffAmountBeanLowestPurchaseAmount);
            // Also below the free-shipping line: freight row and combined tip ("…,差…豆起购");
            // otherwise isShowFrightTip builds the tip and hides freight.
            if (goodsTotalAmountLocal > 0 && goodsTotalAmountLocal < doorsillDeliveryBeanValue) {
                //运费
                String expressBean1 = MoneyUtils.doubleTrans(expressBeanValue);
                llPurchaseDoorSill.setVisibility(View.VISIBLE);
                llFrightAmount.setVisibility(View.VISIBLE);
                tvFrightAmount.setText(expressBean1);
                tvTotalPrice.setTextSize(12); //分开单位和价格设置大小
                //满2000豆起购，满200豆包邮，差1099.12豆起购
                tvPurchaseDoorSill.setText("满" + MoneyUtils.formatDouble(minPurchaseAmount) + "豆起购,满" + MoneyUtils.formatDouble(doorsillDeliveryBeanValue) + "豆包邮,差" + beanLowestPurchaseAmount + "豆起购");
            } else {
                // Reached when the total is 0 or at least the threshold while still under the
                // minimum.
                isShowFrightTip(goodsTotalAmountLocal);
            }
        } else {
            // Checkout enabled (yellow). The tip is then chosen by whether a minimum exists and
            // whether freight still applies.
            btnOrder.setEnabled(true);
            btnOrder.setBackground(getResources().getDrawable(R.drawable.new_yellow_btn_bg));
            btnOrder.setTextColor(getResources().getColor(R.color.color_333333));
            tvPurchaseDoorSill.setVisibility(View.VISIBLE);
            // With a minimum set and met, freight may still apply. Example: minimum 0 < 150 <
            // threshold 200 shows "还差50豆免运费".
            if (minPurchaseAmount > 0) {
                // The total is below the free-shipping line, so the freight row is shown together
                // with the remaining distance to free shipping.
                if (goodsTotalAmountLocal > 0 && goodsTotalAmountLocal < doorsillDeliveryBeanValue) {
                    //运费
                    String expressBean1 = MoneyUtils.doubleTrans(expressBeanValue);
                    llPurchaseDoorSill.setVisibility(View.VISIBLE);
                    llFrightAmount.setVisibility(View.VISIBLE);
                    tvFrightAmount.setText(expressBean1);
                    tvTotalPrice.setTextSize(12);//分开单位和价格设置大小
                    tvPurchaseDoorSill.setVisibility(View.VISIBLE);
                    BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmountLocal);
                    //200-56.6=143.4
                    double diffAmountBean = new BigDecimal(doorsillDeliveryBeanValue).subtract(goodsTotalAmountBigDecimal).doubleValue();
                    //满200豆包邮，还差143.4豆免运费
                    tvPurchaseDoorSill.setText("满" + MoneyUtils.formatDouble(minPurchaseAmount) + "豆起购,满" + MoneyUtils.formatDouble(doorsillDeliveryBeanValue) + "豆包邮,还差" + MoneyUtils.formatDouble(diffAmountBean) + "豆免运费");
                } else {
                    isShowFrightTip(goodsTotalAmountLocal);
                }
            } else {
                // No minimum configured, so the tip mentions only free shipping; the distance is
                // computed as in the branch above.
                if (goodsTotalAmountLocal > 0 && goodsTotalAmountLocal < doorsillDeliveryBeanValue) {
                    //运费
                    String expressBean1 = MoneyUtils.doubleTrans(expressBeanValue);
                    llPurchaseDoorSill.setVisibility(View.VISIBLE);
                    llFrightAmount.setVisibility(View.VISIBLE);
                    tvFrightAmount.setText(expressBean1);
                    tvTotalPrice.setTextSize(12);//分开单位和价格设置大小
                    tvPurchaseDoorSill.setVisibility(View.VISIBLE);
                    BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmountLocal);
                    //200-56.6=143.4
                    double diffAmountBean = new BigDecimal(doorsillDeliveryBeanValue).subtract(goodsTotalAmountBigDecimal).doubleValue();
                    //满200豆包邮，还差143.4豆免运费
                    tvPurchaseDoorSill.setText("满" + MoneyUtils.formatDouble(doorsillDeliveryBeanValue) + "豆包邮,还差" + MoneyUtils.formatDouble(diffAmountBean) + "豆免运费");
                } else {
                    // Total is 0 or at least the threshold, so there is no freight to show.
                    isShowFrightTip(goodsTotalAmountLocal);
                }
            }
        }
    }


    /**
     * Builds the tip when no freight applies. Callers reach it only when the selected bean total
     * is 0 or at least the free-shipping threshold. It always hides the freight row and resets the
     * total text size to 14.
     */
    private void isShowFrightTip(double goodsTotalAmountLocal) {
        // Nothing priced in beans is selected and both rules exist: the tip shows both lines, with
        // the full minimum as the shortfall, e.g. "差2000豆起购".
        if (goodsTotalAmountLocal == 0 && doorsillDeliveryBeanValue > 0 && minPurchaseAmount > 0) {
            BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmountLocal);
            //2000-1900.88=99.12
            double diffAmountBeanLowestPurchaseAmount = new BigDecimal(minPurchaseAmount).subtract(goodsTotalAmountBigDecimal).doubleValue();
            String beanLowestPurchaseAmount = MoneyUtils.formatDouble(diffAmountBeanLowestPurchaseAmount);

            llPurchaseDoorSill.setVisibility(View.VISIBLE);
            tvPurchaseDoorSill.setText("满" + MoneyUtils.formatDouble(minPurchaseAmount) + "豆起购,满" + MoneyUtils.formatDouble(doorsillDeliveryBeanValue) + "豆包邮,差" + beanLowestPurchaseAmount + "豆起购");

        } else if (goodsTotalAmountLocal == 0 && doorsillDeliveryBeanValue > 0) {
            // Nothing selected and only a free-shipping rule: the whole threshold is the remaining
            // distance, e.g. "还差200豆免运费".
            BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmountLocal);
            //200-56.6=143.4
            double diffAmountBean = new BigDecimal(doorsillDeliveryBeanValue).subtract(goodsTotalAmountBigDecimal).doubleValue();

            llPurchaseDoorSill.setVisibility(View.VISIBLE);
            tvPurchaseDoorSill.setText("满" + MoneyUtils.formatDouble(doorsillDeliveryBeanValue) + "豆包邮,还差" + MoneyUtils.formatDouble(diffAmountBean) + "豆免运费");
        } else if (goodsTotalAmountLocal >= 0 && minPurchaseAmount > 0) {
            // Total at or above the free-shipping line with a minimum. Example: minimum 2000 and
            // total 250 show "差1750豆起购"; a total of 2000 or more hides the row.
            BigDecimal goodsTotalAmountBigDecimal = new BigDecimal(goodsTotalAmountLocal);
            //2000-1900.88=99.12
            double diffAmountBeanLowestPurchaseAmount = new BigDecimal(minPurchaseAmount).subtract(goodsTotalAmountBigDecimal).doubleValue();
            String beanLowestPurchaseAmount = MoneyUtils.formatDouble(diffAmountBeanLowestPurchaseAmount);

            if (diffAmountBeanLowestPurchaseAmount > 0) {
                llPurchaseDoorSill.setVisibility(View.VISIBLE);
                tvPurchaseDoorSill.setText("满" + MoneyUtils.formatDouble(minPurchaseAmount) + "豆起购,差" + beanLowestPurchaseAmount + "豆起购");
            } else {
                llPurchaseDoorSill.setVisibility(View.GONE);
            }

        } else {
            // No minimum and no shortfall, so no tip row is needed.
            llPurchaseDoorSill.setVisibility(View.GONE);
        }
        // Shrinking to 12 is done only where the freight row is shown, so the size returns to 14
        // here.
        llFrightAmount.setVisibility(View.GONE);
        tvTotalPrice.setTextSize(14);
    }

    /**
     * Bean total of selected sendGoodType-0 goods from the last showExpressBean or beans call.
     */
    private double goodsTotalAmount;
    /**
     * Freight in 豆, from the expense rule; stays 0 until the rule is loaded.
     */
    private double expressBeanValue;
    /**
     * Free-shipping threshold in 豆; while it is 0, no total is below it, so freight never applies.
     */
    private double doorsillDeliveryBeanValue;
    /**
     * Minimum purchase in 豆; 0 disables the minimum check and greying in showExpressBean.
     */
    private double minPurchaseAmount = 0;//最低起购豆额度

    private String beans(List<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {

        double goodsTotalAmountLocal = 0;
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
            List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
            if (shopProductList == null || shopProductList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < shopProductList.size(); j++) {
                //只统计送货类型为0的商品
                int sendGoodType = shopProductList.get(j).getSendGoodType();
                if (sendGoodType != 0) {
                    continue;
                }
                boolean select = shopProductList.get(j).isSelect();
                if (!select) {
                    continue;
                }
                double cb = shopProductList.get(j).getCb();
                int count = shopProductList.get(j).getCount();
                if (cb > 0) {
                    BigDecimal bigDecimal1 = new BigDecimal(count);
                    BigDecimal bigDecimalPer = new BigDecimal(cb);
                    BigDecimal multiply = bigDecimal1.multiply(bigDecimalPer);
                    goodsTotalAmountLocal += multiply.doubleValue();
                }
            }

        }
        goodsTotalAmount = goodsTotalAmountLocal;
        Log.e("fxg", "beans goodsTotalAmount:" + goodsTotalAmount);
        priceCurrentPoint = goodsTotalAmountLocal + "";
        return MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint));
    }

    //进行判断当前的所有的购物车中的商品是不是都是直采商品
    private boolean isShopCarAllZhiCaiGoods(List<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
        // Returns true when every good in the list has a non-zero sendGoodType. An empty list also
        // returns true (0 == 0), so an empty selection takes the no-freight path in
        // calculateAmountBeans.
        int index = 0;
        int goodsCount = 0;
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
            List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
            if (shopProductList == null || shopProductList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < shopProductList.size(); j++) {
                goodsCount++;
                //送货类型不为0的商品
                int sendGoodType = shopProductList.get(j).getSendGoodType();
                if (sendGoodType != 0) {
                    index++;
                }

            }
        }
        boolean result = false;
        // Example: goods with types 1, 2 and 0 give index 2 and goodsCount 3, so the result is
        // false and freight rules apply.
        if (index == goodsCount) {
            result = true;
        }
        return result;
    }

    //统计选中的送货类型不为0的商品总价
    private String beansMoney(List<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {

        // Yuan counterpart of the bean sum: only selected goods with a non-zero sendGoodType and
        // positive cb, each adding count × cb. Example: 2 × 30 gives 60 before formatting.
        double goodsTotalAmountLocal = 0;
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
            List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
            if (shopProductList == null || shopProductList.size() <= 0) {
                continue;
            }
            for (int j = 0; j < shopProductList.size(); j++) {
                int sendGoodType = shopProductList.get(j).getSendGoodType();
                if (sendGoodType == 0) {
                    continue;
                }
                boolean select = shopProductList.get(j).isSelect();
                if (!select) {
                    continue;
                }
                double cb = shopProductList.get(j).getCb();
                int count = shopProductList.get(j).getCount();
                if (cb > 0) {
                    BigDecimal bigDecimal1 = new BigDecimal(count);
                    BigDecimal bigDecimalPer = new BigDecimal(cb);
                    BigDecimal multiply = bigDecimal1.multiply(bigDecimalPer);
                    goodsTotalAmountLocal += multiply.doubleValue();
                }
            }

        }
        // The double is passed through a string and back before formatting, which leaves the value
        // unchanged.
        String goodsTotalAmount = MoneyUtils.formatDouble(Double.parseDouble(goodsTotalAmountLocal + ""));
        return goodsTotalAmount;
    }

    /**
     * 计算选中商品的总数量
     */
    private int getBeans(ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
        // Returns the summed quantity, not the number of lines: counts 2 and 3 give 5. Null or
        // empty input returns 0 without refreshing the badge.
        if (produceOtherInfoBeanArrayList == null || produceOtherInfoBeanArrayList.size() == 0) {
            return 0;
        }
        int counts = 0;
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
            List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
            if (shopProductList != null && shopProductList.size() > 0) {
                for (int j = 0; j < shopProductList.size(); j++) {
                    boolean select = shopProductList.get(j).isSelect();
                    if (select) {
                        counts += shopProductList.get(j).getCount();
                    }
                }
            }
        }
        // Side effect: every non-empty call asks UserMainActivity to refresh the cart badge, which
        // happens on each settlementCheck reply.
        if (getActivity() != null && getActivity() instanceof UserMainActivity) {
            UserMainActivity mainActivity = (UserMainActivity) getActivity();
            mainActivity.qureyCartNum();
        }
        return counts;
    }


    /**
     * 封装购物车中的数据
     *
     * @param datas 后台返回的购物车数据
     */
    private List<ShoppingCarDataBean.DatasBean> handShoppingCartData(ShoppingCartNewBean datas) {
        // Turns each server product block into one display group. Null data or a null product list
        // gives an empty list, and blocks with no products are skipped.
        List<ShoppingCarDataBean.DatasBean> newShopCarDataList = new ArrayList<>();
        if (datas == null || datas.getProductList() == null) {
            return newShopCarDataList;
        }
        for (int i = 0; i < datas.getProductList().size(); i++) {
            ProductListDTO productListDTO = datas.getProductList().get(i);
            List<MechanismBMShopCarBean> productData = productListDTO.getProductData();
            if (productData == null || productData.size() <= 0) {
                continue;
            }
            // Group name, image, store id and sendGoodType come from the first product; later
            // products in the block are assumed to share them.
            MechanismBMShopCarBean mechanismBMShopCarBean = productData.get(0);
            ShoppingCarDataBean.DatasBean popularListDTO = new ShoppingCarDataBean.DatasBean();
            popularListDTO.setStore_name(mechanismBMShopCarBean.getSourceName());
            popularListDTO.setSourceImg(mechanismBMShopCarBean.getSourceImg());
            popularListDTO.setStore_id(mechanismBMShopCarBean.getVendorSysNo() + "");
            popularListDTO.setSendGoodType(mechanismBMShopCarBean.getSendGoodType());
            // The server's product list becomes the group's goods without copying, so later edits
            // to the goods change the parsed reply objects.
            popularListDTO.setGoods(productData);
            newShopCarDataList.add(popularListDTO);
        }
        return newShopCarDataList;
    }

    /**
     * 封装猜你喜欢的数据
     *
     * @param datas 后台返回的购物车数据
     */
    private List<ShoppingCarDataBean.DatasBean> handGuessInterestShoppingCartData(ShoppingCartNewBean datas) {
        // Same grouping as handShoppingCartData, applied to the recommended block of the reply.
        List<ShoppingCarDataBean.DatasBean> newShopCarDataList = new ArrayList<>();
        if (datas == null || datas.getSpecialtyGoodsList() == null) {
            return newShopCarDataList;
        }
        // Null data or a null recommended list gives an empty list, and blocks without products
        // are skipped.
        for (int i = 0; i < datas.getSpecialtyGoodsList().size(); i++) {
            ProductListDTO productListDTO = datas.getSpecialtyGoodsList().get(i);
            List<MechanismBMShopCarBean> productData = productListDTO.getProductData();
            if (productData == null || productData.size() <= 0) {
                continue;
            }
            MechanismBMShopCarBean mechanismBMShopCarBean = productData.get(0);
            ShoppingCarDataBean.DatasBean popularListDTO = new ShoppingCarDataBean.DatasBean();
            popularListDTO.setStore_name(mechanismBMShopCarBean.getSourceName());
            popularListDTO.setSourceImg(mechanismBMShopCarBean.getSourceImg());
            popularListDTO.setStore_id(mechanismBMShopCarBean.getVendorSysNo() + "");
            popularListDTO.setSendGoodType(mechanismBMShopCarBean.getSendGoodType());
            popularListDTO.setGoods(productData);
            newShopCarDataList.add(popularListDTO);
        }
        return newShopCarDataList;
    }


    /**
     * 初始化ExpandableListView
     */
    private void initExpandableListView() {
        // The adapter receives the bottom-bar views and the callbacks below. It is created once in
        // initView and later fed mShopNormalDataBeanList through setData.
        shoppingCarAdapter = new ShoppingCarAdapter(mContext, (SkiActivity) getActivity(), llSelectAll, ivSelectAll, btnOrder, btnDelete, rlTotalPrice,
                tvTotalPrice, new ShoppingCarAdapter.ButtonInterface() {
            @Override
            public void onGotoDetailed(int groupPosition, int childPosition) {
                // Group and child positions index mShopNormalDataBeanList, which is the list given
                // to the adapter, so both must stay the same instance.
                List<MechanismBMShopCarBean> shoinfolist = mShopNormalDataBeanList.get(groupPosition).getGoods();
                if (shoinfolist != null && shoinfolist.size() > 0) {
                    MechanismBMShopCarBean mechanismBMShopCarBean = shoinfolist.get(childPosition);
                    if (mechanismBMShopCarBean != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_SysNo", "" + mechanismBMShopCarBean.getSysNo());
                        goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
                    } else {
                        Toasty.normal(getActivity(), "商品信息为空").show();
                    }
                } else {
                    Toasty.normal(getActivity(), "商品信息为空").show();
                }
            }

            @Override
            public void onDeleteClick(MechanismBMShopCarBean shopCarBean) {
                int sysNo = shopCarBean.getSysNo();

                // Goods with a non-zero pre-purchase quantity cannot be deleted; the others are
                // deleted after confirmation through deleteShoppingCarAll with a single product
                // number.
                if (shopCarBean.getPreBuyNum() == 0) {
                    //对话框实现
                    SelectDialog.show(getActivity(), "", "\n删除当前的商品？", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    deleteShoppingCarAll("" + sysNo);
                                }
                            }, "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                } else {
                    Toasty.normal(getActivity(), "商户已预采的商品，不支持从购物车中删除哦").show();
                }
            }

            @Override
            public void settlement(List<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
            }

            // Called after quantity or selection changes in the cart list; it recomputes totals
            // and select-all. The badge is refreshed only for recommended goods, as the existing
            // comment states.
            @Override
            public void checkData(List<MechanismBMShopCarBean> optionsList, boolean isGuessInterestGoods) {
                // 重新计算数量和价格
                calculateAmountBeans();
                //判断商品是否全选
                if (buyCarGoodsIsAllSelect()) {
                    isSelectAll = true;
                    ivSelectAll.setChecked(true);
                } else {
                    isSelectAll = false;
                    ivSelectAll.setChecked(false);
                }
                //只有是猜你喜欢的商品加入到购物车中才会去更新Activity中的购物车数量
                if (isGuessInterestGoods) {
                    // The host must be UserMainActivity for the badge to update; other hosts only
                    // get the recomputed totals.
                    if (getActivity() instanceof UserMainActivity) {
                        UserMainActivity mainActivity = (UserMainActivity) getActivity();
                        Log.e("fxg", "shopCarFragment shoppingCarAdapter checkData");
                        mainActivity.qureyCartNum();
                    }
                }
            }

            @Override
            public void storeYuCaiOrder(MechanismBMShopCarBean mechanismBMShopCarBean) {
                // The cart line is passed whole (Serializable) under "shopCarBean" to the
                // pre-purchase quantity screen.
                Bundle bundle = new Bundle();
                bundle.putSerializable("shopCarBean", mechanismBMShopCarBean);
                goToActivity(getActivity(), StoreYuCaiGoodNumActivity.class, bundle);
            }

        });
        elvShoppingCar.setAdapter(shoppingCarAdapter);
        // Batch delete in edit mode: collects selected valid goods with a pre-purchase quantity of
        // 0 as comma-joined numbers, e.g. "101,205". Pre-purchased goods are skipped, and a toast
        // appears when none qualify.
        shoppingCarAdapter.setOnDeleteListener(new ShoppingCarAdapter.OnDeleteListener() {
            @Override
            public void onDelete() {
                // Only valid groups are scanned, so recommended goods are never included in a
                // batch delete.
                ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList = getSelectData(mShopNormalDataBeanList);
                StringBuffer pro_ids = new StringBuffer();
                if (produceOtherInfoBeanArrayList != null) {
                    for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                        ShoppingCarDataBean.DatasBean datasBean = produceOtherInfoBeanArrayList.get(i);
                        List<MechanismBMShopCarBean> shopProductList = datasBean.getGoods();
                        for (int j = 0; j < shopProductList.size(); j++) {
                            MechanismBMShopCarBean mechanismBMShopCarBean = shopProductList.get(j);
                            boolean select = mechanismBMShopCarBean.isSelect();
                            int preBuyNum = mechanismBMShopCarBean.getPreBuyNum();
                            // getSelectData can pass a flagged group whole, so each good's select
                            // flag is checked again here.
                            if (select && preBuyNum == 0) {
                                if (pro_ids.length() == 0) {
                                    pro_ids.append(mechanismBMShopCarBean.getSysNo());
                                } else {
                                    pro_ids.append("," + mechanismBMShopCarBean.getSysNo());
                                }
                            }
                        }
                    }
                    // TextUtils.isEmpty accepts the StringBuffer as a CharSequence and is true
                    // while no number has been appended.
                    if (!TextUtils.isEmpty(pro_ids)) {
                        //对话框实现
                        SelectDialog.show(getActivity(), "", "\n删除选中的商品？", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        deleteShoppingCarAll(pro_ids.toString());
                                    }
                                }, "取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                    } else {
                        ToastManage.s(mContext, "请选择要删除的商品");
                    }
                }

            }
        });
        shoppingCarAdapter.setOnChangeCountListener(new ShoppingCarAdapter.OnChangeCountListener() {
            @Override
            public void onChangeCount(String totalNumber) {
            }
        });
    }

    /**
     * Central recompute, run after every load, rule load or selection change. It sets the freight
     * and threshold UI, empty versus list state, edit-mode visibility, the total text and the
     * checkout count.
     */
    private void calculateAmountBeans() {
        // Works on a merged copy of valid and recommended groups; invalid goods take no part in
        // totals.
        List<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList = new ArrayList<>();
        produceOtherInfoBeanArrayList.addAll(mShopNormalDataBeanList);
        produceOtherInfoBeanArrayList.addAll(mGuessInterestShopDataBeanList);

        ArrayList<ShoppingCarDataBean.DatasBean> selectData = getSelectData(produceOtherInfoBeanArrayList);
        boolean shopCarAllZhiCaiGoods = isShopCarAllZhiCaiGoods(selectData);
        //直采商品不存在运费
        if (shopCarAllZhiCaiGoods) {
            // All selected goods have a non-zero sendGoodType, or nothing is selected: no bean
            // thresholds apply, checkout is enabled, and priceCurrentPoint becomes "0".
            btnOrder.setEnabled(true);
            btnOrder.setBackground(getResources().getDrawable(R.drawable.new_yellow_btn_bg));
            btnOrder.setTextColor(getResources().getColor(R.color.color_333333));

            llPurchaseDoorSill.setVisibility(View.GONE);
            llFrightAmount.setVisibility(View.GONE);
            priceCurrentPoint = "0";
            tvTotalPrice.setTextSize(14);
        } else {
            showExpressBean(selectData);
        }

        // The empty state appears only when there are no valid groups, no recommended groups and
        // no invalid goods.
        if (produceOtherInfoBeanArrayList.size() <= 0 && shoppingCarInvalidGoods.size() <= 0) {
            tvTitlebarRight.setVisibility(View.GONE);
            rlEmptShow.setVisibility(View.VISIBLE);
            elvShoppingCar.setVisibility(View.GONE);
            rl.setVisibility(View.GONE);
            llPurchaseDoorSill.setVisibility(View.GONE);
        } else {
            tvTitlebarRight.setVisibility(View.VISIBLE);
            tvTitlebarRight.setText("编辑");
            rlEmptShow.setVisibility(View.GONE);
            elvShoppingCar.setVisibility(View.VISIBLE);
            rl.setVisibility(View.VISIBLE);
            rlTotalPrice.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.GONE);
            guessGoodAdapter.setEditStatus(false);
            // The visibility reset just above would drop edit mode, so the current mode is
            // reapplied through the UI helpers.
            if (isEditStatus) {
                showEditUiStatus();
            } else {
                showEditFinishUiStatus();
            }
        }

        // Totals are reset and the text is written only inside the loop, when a selected item is
        // found; with nothing selected, the label stays "" and the button reads "结算(0)".
        total_price = 0.00;
        total_beans = 0.00;
        tvTotalPrice.setText("");
        btnOrder.setText("结算(" + 0 + ")");
        int counts = 0;//counts是已选商品的数量
        // Each group's goods list is assumed non-null; both handlers that build groups drop groups
        // without products.
        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
            for (int j = 0; j < produceOtherInfoBeanArrayList.get(i).getGoods().size(); j++) {
                MechanismBMShopCarBean p = produceOtherInfoBeanArrayList.get(i).getGoods().get(j);
                if (p.isSelect()) {
                    Integer count = p.getCount();
                    double amount = count.intValue();
                    double cb = p.getCb();
                    // sendGoodType 0 adds to the 豆 total and any other value to the ¥ total.
                    // Example: 2 × 15.5 (type 0) and 1 × 30 (type 1) give 31 豆 and ¥30.
                    if (p.getSendGoodType() == 0) {
                        total_beans += amount * cb;
                    } else {
                        total_price += amount * cb;
                    }
                    // counts sums quantities: lines with counts 2 and 1 make the button read
                    // "结算(3)".
                    counts += count;
                    String total = "";
                    // Label format: both totals give "¥price + beans豆", only one gives that part
                    // alone, and selected items priced at 0 give "0豆".
                    if (total_beans != 0 && total_price != 0) {
                        total = "¥" + MoneyUtils.formatDouble(total_price) + " + " + MoneyUtils.formatDouble(total_beans) + "豆";
                    } else if (total_price != 0) {
                        total = "¥" + MoneyUtils.formatDouble(total_price);
                    } else if (total_beans != 0) {
                        total = MoneyUtils.formatDouble(total_beans) + "豆";
                    } else {
                        total = "0豆";
                    }

                    tvTotalPrice.setText(total);
                    btnOrder.setText("结算(" + counts + ")");
                }
            }
        }
    }


    /**
     * 结算校验
     */
    private void settlementCheck(String product, String totalMoney, String totalPrice, ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
        // Server-side checkout check. On status "OK" it opens the confirmation screen with the
        // encoded goods and totals. Codes 1, 2 and 3 lead to the account query and the shortfall
        // dialog. Other failures show the message and then refresh the cart.
        SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        // Sets the application flag for this cart type to 2 before the check.
        myApp.setMechanismBigMerchantShoppingCarIsUpdate(2);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("organId", skiActivity.getMechanismOrganSysNo());
        map.put("product", product);
        map.put("totalMoney", totalMoney);
        map.put("totalPrice", totalPrice);
        // Signed fields are organId, product, totalMoney and totalPrice; "sign" is added
        // afterwards.
        String Sign = ApiSign.getSign(map, API_SIGN_KEY);
        map.put("sign", Sign);

        skiActivity.showProgressDialog();
        // The progress dialog shown here is hidden on success, on error and again in onFinish.
        OkGo.<String>post(UrlUtils.API_order_settlementCheck).upRequestBody(skiActivity.mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                skiActivity.dismissProgressDialog();
                swipeToLoadLayout.setRefreshing(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String status = gatewayReturnBean.getStatus();
                String message = gatewayReturnBean.getMessage();
                int code = gatewayReturnBean.getCode();
                // Quantity is computed before the status is checked, so the badge refresh inside
                // getBeans happens on every reply.
                int totalNumber = getBeans(produceOtherInfoBeanArrayList);
                // On status "OK", the same four values plus the quantity and the selected groups
                // are bundled for the confirmation screen.
                if ("OK".equals(status)) {
                    //校验通过后跳转到订单确认页面
                    Bundle bundle = new Bundle();
                    bundle.putString("product", product);
                    bundle.putString("totalMoney", totalMoney);
                    bundle.putString("totalPrice", totalPrice);
                    bundle.putInt("totalNumber", totalNumber);
                    bundle.putSerializable("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                    Intent intent = new Intent(getActivity(), OrderMechantimConfirmAcitivyt.class);
                    intent.putExtras(bundle);
                    // The confirmation screen is started for a result with request code 9903.
                    startActivityForResult(intent, 9903);
                    // Marks the cart stale so returning from confirmation triggers a reload in
                    // onResume.
                    isLoadData = false;//刷新数据
                } else {
                    // Codes 1, 2 and 3 go to the account balance query, which ends in the
                    // bean-shortfall dialog; any other code shows the server message.
                    if (code == 1 || code == 2 || code == 3) {
                        queryOrganAccountInfo(product, totalMoney, totalPrice, totalNumber, produceOtherInfoBeanArrayList);
                    } else {
                        MessageDialog.show(getActivity(), "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming the message dialog reloads cart and rules, so the
                                // user sees the server's current state.
                                onRefresh();
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                skiActivity.dismissProgressDialog();
                MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress dialog is hidden again in onFinish, the same step the success and
                // error callbacks take.
                skiActivity.dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }
        });
    }


    /**
     * 获取到选中的数据
     *
     * @param datas
     * @return
     */
    private ArrayList<ShoppingCarDataBean.DatasBean> getSelectData(List<ShoppingCarDataBean.DatasBean> datas) {

        // Returns new group objects for partly selected groups, while product objects are shared
        // with the source lists. Groups with no selected goods are skipped.
        ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ShoppingCarDataBean.DatasBean group = datas.get(i);
            // Groups with isSelect_shop set are added as they are, including any unselected goods;
            // only unflagged groups are filtered per item.
            if (!group.getIsSelect_shop()) {
                boolean isSelect_shop = false;
                for (int j = 0; j < group.getGoods().size(); j++) {
                    if ((group.getGoods().get(j)).isSelect()) {
                        isSelect_shop = true;
                        break;
                    }
                }
                // Example: an unflagged group with goods (sel, unsel, sel) becomes a new group
                // holding the two selected goods; (unsel, unsel) is dropped.
                if (!isSelect_shop) {
                    continue;
                }
                // The copy carries the name, image, store id and sendGoodType, so downstream code
                // sees the same group header.
                ShoppingCarDataBean.DatasBean newGroup = new ShoppingCarDataBean.DatasBean();
                newGroup.setStore_name(group.getStore_name());
                newGroup.setSourceImg(group.getSourceImg());
                newGroup.setStore_id(group.getStore_id());
                newGroup.setSendGoodType(group.getSendGoodType());
                newGroup.setGoods(new ArrayList<MechanismBMShopCarBean>());
                for (int j = 0; j < group.getGoods().size(); j++) {
                    MechanismBMShopCarBean product = group.getGoods().get(j);
                    if (product.isSelect()) {
                        newGroup.getGoods().add(product);
                    }
                }
                produceOtherInfoBeanArrayList.add(newGroup);
            } else {
                // Passed through by reference, so later edits affect the original group.
                produceOtherInfoBeanArrayList.add(group);
            }
        }
        return produceOtherInfoBeanArrayList;
    }

    /**
     * 初始化ExpandableListView数据
     */
    private void initExpandableListViewData(List<ShoppingCarDataBean.DatasBean> mShopDataBeanList) {
        // Hands the list to the adapter; an empty or null list is also passed, so the adapter
        // clears its rows.
        if (mShopDataBeanList != null && mShopDataBeanList.size() > 0) {
            shoppingCarAdapter.setData(mShopDataBeanList);
            // Each group is expanded after setData because groups start collapsed.
            for (int i = 0; i < shoppingCarAdapter.getGroupCount(); i++) {
                elvShoppingCar.expandGroup(i);//初始化时，将ExpandableListView以展开的方式显示
            }
            //拦截分组点击，使分组保持展开
            elvShoppingCar.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes the group click, so groups cannot be collapsed.
                    return true;
                }
            });
        } else {
            shoppingCarAdapter.setData(mShopDataBeanList);
        }
    }


    /**
     * 删除购物车里的某个或多个数据
     *
     * @param ids
     */
    final void deleteShoppingCarAll(String ids) {
        // Deletes one or more cart lines by comma-joined product numbers. On status "OK" it
        // reloads the cart, sets the application flag to 2, notifies other screens through
        // EventBus and refreshes the badge.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<String, Object>();
        // Common parameters built from the current timestamp go into the signed map, together with
        // the organization and product numbers.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());
        map.put("ProductSysNos", ids);
        String Sign = ApiSign.getSign(map, API_SIGN_KEY);
        map.put("sign", Sign);

        OkGo.<String>post(UrlUtils.API_SetOrganShopCar_NEW).upRequestBody(skiActivity.mapToBody(map)).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {

                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                java.lang.String status = netJavaApi3.getStatus();
                java.lang.String message = netJavaApi3.getMessage();
                if (status.equals("OK")) {
                    // Reload comes first, so the list reflects the server after deletion.
                    getShoppingCarData();
                    SwapSpaceApplication myApp = (SwapSpaceApplication) getActivity().getApplicationContext();
                    // Setting the flag to 2 makes the next initData or onResume reload the cart.
                    myApp.imdata.setMenberShoppingCarIsUpdate(2);
                    //通知其他页面这些商品的数量已置为0
                    if (!TextUtils.isEmpty(ids)) {
                        // The event carries the ids and quantity "0"; this fragment also receives
                        // it and clears isLoadData.
                        EventBus.getDefault().post(new ReplenishAddCartEvent("" + ids, "0"));
                    }
                    if (getActivity() instanceof UserMainActivity) {
                        UserMainActivity mainActivity = (UserMainActivity) getActivity();
                        Log.e("fxg", "shopCarFragment deleteShoppingCarAll");
                        mainActivity.qureyCartNum();
                    }
                } else {
                    Toasty.normal(getActivity(), "" + message).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Toasty.normal(getActivity(), "网络连接超时，删除失败").show();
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


    /**
     * Available 豆 balance from the last account query, shown in the shortfall dialog.
     */
    private double availableBeanAmount = 0;//当前可用豆额度
    /**
     * Usable 豆 after deposit: available minus the deposit when the deposit is positive. Example:
     * 1000 available and 300 deposit give 700. The dialog's shortfall is computed against this
     * value.
     */
    private double convertCurrency = 0;//扣除保证金后的可用豆额度
    /**
     * Deposit in 豆; a positive value shows the "保证金" note in the dialog.
     */
    private double beanEarnestAmount = 0;//保证金豆额度

    /**
     * 查询机构会员账户在机构内的余额信息，用于余额不足时计算用
     *
     * @param productNos
     * @param totalMoney
     * @param totalPrice
     * @param totalNum                     需跳转到 结算 页面的参数
     * @param produceOtherInfoBeanArrayList
     */
    private void queryOrganAccountInfo(String productNos, String totalMoney, String totalPrice, int totalNum, ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList) {
        // Fetches the member's account balances for this organization, then shows the shortfall
        // dialog. The arguments are passed through unchanged to that dialog and, from there, to
        // the recharge screen.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<String, Object>();
        // The gateway expects the payload under a "data" object with organId and organUserId.
        JSONObject JsonObject = new JSONObject();
        JsonObject.put("organId", getMechanismOrganSysNo());
        JsonObject.put("organUserId", skiActivity.getUserId_2());

        map.put("data", JsonObject);
        // The gateway signature covers the map including "data", using the current access token;
        // it is added as "sign" before serialization.
        String sign = ApiSignGateway.getSignAll(map, this.getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String string = JSON.toJSONString(map);
        // The body is the JSON of the signed map, sent with the application/json content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.api_queryOrganAccountInfo, true, true)
                .tag(UrlUtils.api_queryOrganAccountInfo)
                .paramsObject(map);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                // An empty body shows the backend-error dialog and stops here.
                if (StringUtils.isEmpty(response.body())) {
                    //弹出对话框提示
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                String status = returnBean.getStatus();
                String data = returnBean.getData();
                String message = returnBean.getMessage();
                if ("OK".equals(status)) {
                    if (!StringUtils.isEmpty(data)) {

                        // The dialog is shown only for non-empty data other than "{}". If parsing
                        // yields null, it still shows, using the balances from a previous query.
                        if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                            OrganAccountInfo organAccountInfo = JSONObject.parseObject(data, OrganAccountInfo.class);
                            if (organAccountInfo != null) {
                                availableBeanAmount = organAccountInfo.getAvailableBeanAmount();
                                // Usable balance starts as the full balance and has the deposit
                                // subtracted only when the deposit is positive.
                                convertCurrency = organAccountInfo.getAvailableBeanAmount();
                                beanEarnestAmount = organAccountInfo.getBeanEarnestAmount();
                                if (beanEarnestAmount > 0) {
                                    convertCurrency = convertCurrency - beanEarnestAmount;
                                }
                            }
                            // The dialog depends on priceCurrentPoint and goodsTotalAmount from
                            // the last recompute, not on values returned here.
                            showBeansNotEnoughDialog(productNos, totalMoney, totalPrice, totalNum, produceOtherInfoBeanArrayList);
                        }

                    } else {
                        if (StringUtils.isEmpty(message)) {
                            MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                        }
                    }
                } else {
                    // A non-"OK" reply shows a dialog only when its message is empty; with a
                    // message, nothing is shown.
                    if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                //错误返回
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }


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

    /**
     * Loads the free-shipping threshold, freight and minimum purchase in 豆 for this organization
     * through the same signed gateway request as the account query, then reruns
     * calculateAmountBeans so the tips and checkout state use them.
     */
    private void getOrganPurchaseExpenseRule() {
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> map = new HashMap<String, Object>();
        JSONObject JsonObject = new JSONObject();
        JsonObject.put("organId", getMechanismOrganSysNo());
        JsonObject.put("organUserId", skiActivity.getUserId_2());

        map.put("data", JsonObject);
        // Signed in the same way as queryOrganAccountInfo: gateway signature over the map with
        // "data", using the access token.
        String sign = ApiSignGateway.getSignAll(map, this.getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        map.put("sign", sign);
        String string = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_getOrganPurchaseExpenseRule, true, true)
                .tag(UrlUtils.API_getOrganPurchaseExpenseRule)
                .paramsObject(map);
        postRequest.upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }

                if (StringUtils.isEmpty(response.body())) {
                    //弹出对话框提示
                    MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);

                String status = returnBean.getStatus();
                String data = returnBean.getData();
                String message = returnBean.getMessage();
                if ("OK".equals(status)) {
                    if (!StringUtils.isEmpty(data)) {

                        if (!TextUtils.isEmpty(data) && !data.equals("{}")) {
                            OrganPurchaseExpenseRule ruleBean = JSONObject.parseObject(data, OrganPurchaseExpenseRule.class);
                            if (ruleBean != null) {
                                // The rule values arrive as strings, e.g. "200", "10" and "2000",
                                // and are parsed to doubles.
                                String doorsillDeliveryBean = ruleBean.getDoorsillDeliveryBean();
                                String expressBean = ruleBean.getExpressBean();
                                String lowestPurchaseBean = ruleBean.getLowestPurchaseBean();
                                // A blank value keeps the previous field value, which is 0 before
                                // any rule has loaded.
                                if (!TextUtils.isEmpty(doorsillDeliveryBean)) {
                                    doorsillDeliveryBeanValue = Double.parseDouble(doorsillDeliveryBean);
                                }
                                if (!TextUtils.isEmpty(expressBean)) {
                                    expressBeanValue = Double.parseDouble(expressBean);
                                }
                                if (!TextUtils.isEmpty(lowestPurchaseBean)) {
                                    minPurchaseAmount = Double.parseDouble(lowestPurchaseBean);
                                }
                                // Recompute is needed because this reply may arrive after the cart
                                // reply, which used the old thresholds.
                                calculateAmountBeans();
                            }
                        }

                    } else {
                        if (StringUtils.isEmpty(message)) {
                            MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                        }
                    }
                } else {
                    if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(getActivity(), "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                //错误返回
                if (getActivity() == null || getActivity().isDestroyed()) {
                    return;
                }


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

    /**
     * Pull-to-refresh and the settlement error path both end here: shows the spinner, then reloads
     * the cart and the rules and refreshes the badge. The cart load bypasses the isLoadData gate.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
        Log.e("fxg", "shopCarFragment onRefresh");
        // The spinner is stopped in the cart load's success callback.
        swipeToLoadLayout.setRefreshing(true);
        getShoppingCarData();
        getOrganPurchaseExpenseRule();
        if (getActivity() instanceof UserMainActivity) {
            UserMainActivity mainActivity = (UserMainActivity) getActivity();
            mainActivity.qureyCartNum();
        }
    }

    /**
     * Unregisters from EventBus, matching the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }

}
