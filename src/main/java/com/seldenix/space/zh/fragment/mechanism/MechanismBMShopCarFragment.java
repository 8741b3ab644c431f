/*
 * Shows an organisation's shopping cart in a pull-to-refresh list and keeps a points total, a
 * selected-quantity count and a select-all box in step with the items the adapter reports as
 * checked. getShoppingCarData loads the cart through a signed gateway request, marks every item
 * selected and fills mProdeceAllInfoBeanList, which the adapter shares by reference. The adapter
 * then reports later check changes through checkData. Deletion, either in bulk after the edit
 * toggle or per row from the right swipe menu, posts comma-joined SysNo values and reloads on
 * success. Settlement builds "SysNo&qty" pairs joined by '#', has the server check them, then
 * opens the order confirm screen for a result; a 9903 result code makes onActivityResult reload
 * the cart.
 */
package com.seldenix.space.zh.fragment.mechanism;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.adapter.mechanism.ShopCarMechanismBMAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ProdeceAllInfoBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.ui.goods.detail.GoodsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

//机构大商家购物车
public class MechanismBMShopCarFragment extends BaseLazyFragment implements View.OnClickListener, ShopCarMechanismBMAdapter.ButtonInterface, OnRefreshListener {

    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;
    @BindView(R.id.cb_shopping_cart_check_count)
    CheckBox cbShoppingCartCheckCount;
    @BindView(R.id.btn_shopping_cart_settlement)
    Button btnShoppingCartSettlement;
    @BindView(R.id.tv_shopping_cart_price_currentPoint)
    TextView tvShoppingCartPriceCurrentPoint;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    /**
     * Bound in bindLayout and released in onDestroyView; after unbind the bound views are cleared,
     * which is why the load callback checks swipeToLoadLayout for null before touching the UI.
     */
    Unbinder unbinder;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Declared as a TextView despite its name; onClick reads its text, which switches between "编辑"
     * and "完成", to decide which bottom button to show.
     */
    @BindView(R.id.iv_back_right_search)
    TextView ivBackRightSearch;
    @BindView(R.id.btn_shopping_cart_delete)
    Button btnShoppingCartDelete;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;

    /**
     * Text form of the last total computed by beans; it is written there and immediately parsed
     * back for formatting, and no other method reads it.
     */
    private String priceCurrentPoint = "0";
    /**
     * Defaults to true, so the back button stays hidden unless the fragment arguments carry
     * "hideTop" set to false; onAttach applies the argument before initView reads this field.
     */
    private boolean hideTop = true;

    private ShopCarMechanismBMAdapter mAdapter;
    /**
     * The adapter receives this exact list instance, so every refresh clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old items.
     */
    private List<MechanismBMShopCarBean> mProdeceAllInfoBeanList = new ArrayList<MechanismBMShopCarBean>();

    @Override
    public View bindLayout(LayoutInflater inflater) {

        // Inflated without a parent; ButterKnife then binds every @BindView field against this
        // root before the refresh listener is attached.
        mRootView = inflater.inflate(R.layout.fragment_shop_car_mechanism_bm, null);
        unbinder = ButterKnife.bind(this, mRootView);

        // Pull-to-refresh gestures on the layout are routed to onRefresh, which reruns
        // getShoppingCarData.
        swipeToLoadLayout.setOnRefreshListener(this);
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("===", "onCreate: 购物车 fragment创建");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are read only when present and containing the key, so a fragment created
        // without arguments keeps the hideTop default of true.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("hideTop")) {
                hideTop = bundle.getBoolean("hideTop", false);
            }
        }
    }

    @Override
    public void initView() {
        // Assumes the host is a SkiActivity; the cast fails with a ClassCastException otherwise.
        // The status-bar height sizes the top spacer view, which is then set to GONE.
        SkiActivity skiActivity = (SkiActivity) getActivity();

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, skiActivity.getStatusBarHeight());
        tvAllTopView.setLayoutParams(params1);
        tvAllTopView.setVisibility(View.GONE);
        // Registers the creator that builds each row's right-side delete menu and the listener
        // that handles taps on it; the layout manager is a vertical list.
        swipeTarget.setSwipeMenuCreator(swipeMenuCreator);
        swipeTarget.dispatchSetSelected(true);
        swipeTarget.setItemViewSwipeEnabled(false); // 关闭侧滑
        //左右滑动监听
        swipeTarget.setSwipeMenuItemClickListener(mSwipeMenuItemClickListenerGuardian);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        swipeTarget.setLayoutManager(layoutManager);
        // Passes this fragment as the adapter's ButtonInterface so the adapter can call back into
        // checkData, onGotoDetailed and onDeleteClick, along with the shared item list.
        mAdapter = new ShopCarMechanismBMAdapter(getActivity(), (SkiActivity) getActivity(), this, mProdeceAllInfoBeanList);
        swipeTarget.setAdapter(mAdapter);
        // With hideTop false the back button becomes visible and finishes the host activity when
        // tapped.
        if (hideTop) {
            ivBack.setVisibility(View.INVISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        initListener();
    }

    @Override
    public void initData() {
        // Reloads only on the first load or when the application's member-cart flag is 2.
        // deleteShoppingCarAll sets that flag to 2 after a successful delete. Setting it back to 1
        // before fetching means later visits skip the network call until something marks the cart
        // as changed again.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplication();
        //首次加载或购物车有更新时加载数据
        if (!isLoadData || applicationContext.imdata.getMenberShoppingCarIsUpdate() == 2) {
            isLoadData = true;
            applicationContext.imdata.setMenberShoppingCarIsUpdate(1);
            getShoppingCarData();
        }
    }

    /**
     * 设置监听
     */
    private void initListener() {
        cbShoppingCartCheckCount.setOnClickListener(this);
        btnShoppingCartSettlement.setOnClickListener(this);
        btnShoppingCartDelete.setOnClickListener(this);
        ivBackRightSearch.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 显示无数据界面
     */
    private void showNoData() {
        // Shows the list when it holds at least one item; otherwise hides the list and shows the
        // empty image and the "购物车空空如也哦~" tip instead.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            swipeTarget.setVisibility(View.VISIBLE);
            rlEmptShow.setVisibility(View.INVISIBLE);
        } else {
            swipeTarget.setVisibility(View.GONE);
            rlEmptShow.setVisibility(View.VISIBLE);
            ivEmpty.setImageResource(R.mipmap.icon_shoppingcart_nodata);
            tvTips.setText("购物车空空如也哦~");
        }
    }

    /**
     * 获取服务器数据
     */
    private void getShoppingCarData() {
        // Marks the application's big-merchant cart flag as 1 before requesting; settlementCheck
        // is the code that sets it to 2.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        applicationContext.setMechanismBigMerchantShoppingCarIsUpdate(1);//购物车列表未更新
        Map<String, Object> maps = new HashMap<>();

        // The request body nests the organisation number under a "data" key. The signature is
        // computed while the map holds only "data", so the "sign" entry added afterwards is not
        // part of what is signed.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());//String 机构编号
        maps.put("data", jsonObject);
        //签名
        String signAll = ApiSignGateway.getSignAll(maps, skiActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        maps.put("sign", signAll);
        String url = UrlUtils.API_QueryOrganShopCar_NEW;
        //Map的集合类型转json后提交
        OkGo.<String>post(url, true, true, skiActivity).tag(url)
                .upRequestBody(skiActivity.mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response may arrive after the view has been destroyed and unbound;
                        // in that case the callback returns before touching any view.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        NetJavaApi3 netJavaApi2 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi2.getStatus();
                        String message = netJavaApi2.getMessage();
                        // For this endpoint the response's message field carries the cart itself
                        // as JSON array text; a status other than "OK" shows message as an error
                        // dialog instead.
                        if ("OK".equals(status)) {
                            //清除原有数据
                            if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                mProdeceAllInfoBeanList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            //解析数据＋录入内存
                            if (StringUtils.isEmpty(message)) {
                                MessageDialog.show(getActivity(), "", "\n返回数据为空");
                            } else if (message.equals("[]")) {
                                //没有数据清除原有数据
                                if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                    mProdeceAllInfoBeanList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The TypeReference keeps the generic element type, so fastjson
                                // builds MechanismBMShopCarBean objects rather than plain JSON
                                // maps.
                                List<MechanismBMShopCarBean> list = JSON.parseObject(message, new TypeReference<ArrayList<MechanismBMShopCarBean>>() {
                                });
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        MechanismBMShopCarBean mechanismBMShopCarBean = list.get(i);
                                        if (mechanismBMShopCarBean != null) {
                                            // Each item's count is capped at getAllNumber and
                                            // every item starts selected; for example a count of 5
                                            // with getAllNumber 3 becomes 3, while a count of 2
                                            // stays 2.
                                            int allNumber = mechanismBMShopCarBean.getAllNumber();
                                            if (mechanismBMShopCarBean.getCount() >= allNumber) {
                                                mechanismBMShopCarBean.setCount(allNumber);
                                                mechanismBMShopCarBean.setSelect(true);
                                                list.set(i, mechanismBMShopCarBean);
                                            } else {
                                                mechanismBMShopCarBean.setSelect(true);
                                                list.set(i, mechanismBMShopCarBean);
                                            }
                                        }
                                    }
                                    // The shared list is refilled in place so the adapter, which
                                    // holds the same instance, sees the new items when notified.
                                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                        mProdeceAllInfoBeanList.clear();
                                    }
                                    mProdeceAllInfoBeanList.addAll(list);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    //没有数据清除原有数据
                                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                                        mProdeceAllInfoBeanList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        }
                        //全选
                        cbShoppingCartCheckCount.setChecked(true);
                        showNoData();
                        // getBeans sums the checked quantities, so two checked rows with counts 2
                        // and 3 give "结算(5)"; calling it also asks a UserMainActivity host to
                        // refresh its cart count.
                        btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");
                        beans(mAdapter.getCheckData2());
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                        }
                        //给出错误提示
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_right_search://编辑或完成
                // Edit mode swaps the settle button for the delete button, and "完成" swaps them
                // back; any other label text leaves both buttons unchanged.
                if (ivBackRightSearch.getText().toString().equals("编辑")) {
                    ivBackRightSearch.setText("完成");
                    btnShoppingCartDelete.setVisibility(View.VISIBLE);
                    btnShoppingCartSettlement.setVisibility(View.GONE);
                } else if (ivBackRightSearch.getText().toString().equals("完成")) {
                    ivBackRightSearch.setText("编辑");
                    btnShoppingCartSettlement.setVisibility(View.VISIBLE);
                    btnShoppingCartDelete.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_shopping_cart_delete://删除选中的商品
                // Deletion runs only after the user confirms in the dialog; the cancel listener
                // does nothing.
                SelectDialog.show(getActivity(), "", "\n删除选中的商品？", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<MechanismBMShopCarBean> checkData2 = mAdapter.getCheckData2();
                                if (checkData2 != null && checkData2.size() > 0) {
                                    // Joins the checked items' SysNo values with commas, so items
                                    // 11, 12 and 15 are sent as "11,12,15"; with nothing checked a
                                    // toast is shown and no request is made.
                                    StringBuffer stringBuffer = new StringBuffer();
                                    for (int i = 0; i < checkData2.size(); i++) {
                                        MechanismBMShopCarBean mechanismBMShopCarBean = checkData2.get(i);
                                        if (i == 0) {
                                            stringBuffer.append(mechanismBMShopCarBean.getSysNo());
                                        } else {
                                            stringBuffer.append("," + mechanismBMShopCarBean.getSysNo());
                                        }
                                    }
                                    deleteShoppingCarAll(stringBuffer.toString());
                                } else {
                                    Toasty.normal(getActivity(), "没有商品").show();
                                }
                            }
                        }, "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                break;

            case R.id.cb_shopping_cart_check_count://选中按钮
                // The click arrives after the checkbox has toggled, so isChecked already reflects
                // the new state; the adapter then checks or unchecks every row.
                if (cbShoppingCartCheckCount.isChecked()) {
                    mAdapter.checkAll();
                } else {
                    mAdapter.checkNone();
                }
                break;

            case R.id.btn_shopping_cart_settlement://结算按钮
                // Each checked cart item is copied into a ProdeceAllInfoBean that carries its
                // SysNo, title, quantity, image path and the getPType, getCb, getGb and getGpb
                // values as strings.
                List<MechanismBMShopCarBean> checkData2 = mAdapter.getCheckData2();
                if (checkData2 != null && checkData2.size() > 0) {
                    ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList = new ArrayList<ProdeceAllInfoBean>();
                    for (int i = 0; i < checkData2.size(); i++) {
                        MechanismBMShopCarBean mechanismBMShopCarBean = checkData2.get(i);
                        ProdeceAllInfoBean produceOtherInfoBean = new ProdeceAllInfoBean();
                        produceOtherInfoBean.setProductSysNo(mechanismBMShopCarBean.getSysNo());
                        produceOtherInfoBean.setPayType(mechanismBMShopCarBean.getPType() + "");
                        produceOtherInfoBean.setProductName(mechanismBMShopCarBean.getTitle());
                        produceOtherInfoBean.setPrice_CurrentPoint(mechanismBMShopCarBean.getCb() + "");
                        produceOtherInfoBean.setPrice_CurrentGolden(mechanismBMShopCarBean.getGb() + "");
                        produceOtherInfoBean.setPrice_CurrentGoldenSpecial(mechanismBMShopCarBean.getGpb() + "");
                        String imgPath = mechanismBMShopCarBean.getImgPath();
                        // A null or empty image path is stored as an empty string, so the confirm
                        // screen never receives a null picture URL.
                        if (!StringUtils.isEmpty(imgPath)) {
                            produceOtherInfoBean.setPicUrl(imgPath);
                        } else {
                            produceOtherInfoBean.setPicUrl("");
                        }
                        produceOtherInfoBean.setQty(mechanismBMShopCarBean.getCount());
                        produceOtherInfoBeanArrayList.add(produceOtherInfoBean);
                    }
                    if (produceOtherInfoBeanArrayList.size() > 0) {
                        // Builds the product string as "SysNo&Qty" pairs separated by '#'; for
                        // example items (101, qty 2) and (205, qty 1) give "101&2#205&1".
                        StringBuilder productSysNo = new StringBuilder();
                        for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                            if (i == 0) {
                                productSysNo.append(produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "&" + produceOtherInfoBeanArrayList.get(i).getQty());
                            } else {
                                productSysNo.append("#" + produceOtherInfoBeanArrayList.get(i).getProductSysNo() + "&" + produceOtherInfoBeanArrayList.get(i).getQty());
                            }
                        }
                        // The total sent for checking is the formatted text currently shown in the
                        // price view, not the raw priceCurrentPoint value.
                        settlementCheck(productSysNo.toString(), tvShoppingCartPriceCurrentPoint.getText().toString(), produceOtherInfoBeanArrayList);
                    } else {
                        Toasty.normal(getActivity(), "商品编号为空").show();
                    }
                } else {
                    Toasty.normal(getActivity(), "请选择要兑换的商品").show();
                }
                break;
            default:
                break;
        }
    }

    /* 跳转到商品详情界面 */
    @Override
    public void onGotoDetailed(int position) {
        // position indexes the shared list the adapter displays; the detail screen receives the
        // item's SysNo as a string under "product_SysNo".
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            MechanismBMShopCarBean mechanismBMShopCarBean = mProdeceAllInfoBeanList.get(position);
            if (mechanismBMShopCarBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("product_SysNo", mechanismBMShopCarBean.getSysNo() + "");
                goToActivity(getActivity(), GoodsDetailActivity.class, bundle);
            } else {
                Toasty.normal(getActivity(), "商品信息为空").show();
            }
        } else {
            Toasty.normal(getActivity(), "商品信息为空").show();
        }
    }


    /**
     * 子Item onCheckedChanged回调
     */
    @Override
    public void checkData(List<MechanismBMShopCarBean> produceInfoBeanList) {
        // The total is computed from the list the adapter passes in, but the settle-button
        // quantity comes from the adapter's getCheckData2.
        beans(produceInfoBeanList);

        //设置
        btnShoppingCartSettlement.setText("结算(" + getBeans() + ")");
        // Select-all is checked only when the checked count equals the full list size; for example
        // 3 of 3 checked turns it on, 2 of 3 turns it off, and a null list turns it off.
        if (produceInfoBeanList != null && mProdeceAllInfoBeanList != null) {
            if (produceInfoBeanList.size() == mProdeceAllInfoBeanList.size()) {
                cbShoppingCartCheckCount.setChecked(true);
            } else {
                cbShoppingCartCheckCount.setChecked(false);
            }
        } else {
            cbShoppingCartCheckCount.setChecked(false);
        }
    }

    // 计算权益积分
    private void beans(List<MechanismBMShopCarBean> produceInfoBeanList) {
        // Adds count × getCb for each item whose getCb is positive; for example count 3 with getCb
        // 12.5 adds 37.5, and items with zero or negative values add nothing. An empty or null
        // list gives 0.
        double priceTotal = 0;
        if (produceInfoBeanList != null && produceInfoBeanList.size() > 0) {
            for (int i = 0; i < produceInfoBeanList.size(); i++) {
                double cb = produceInfoBeanList.get(i).getCb();
                int count = produceInfoBeanList.get(i).getCount();
                if (cb > 0) {
                    // Each product is built with BigDecimal from the exact double value, but the
                    // running total is kept as a double, so rounding across many items is left to
                    // the formatting in MoneyUtils.formatDouble.
                    BigDecimal bd = new BigDecimal(count);
                    BigDecimal bd2 = new BigDecimal(cb);
                    BigDecimal bigDecimal = bd.multiply(bd2);
                    priceTotal += bigDecimal.doubleValue();
                }
            }
        }

        // The total is turned into text, parsed back to a double and passed through
        // MoneyUtils.formatDouble before it is displayed.
        priceCurrentPoint = priceTotal + "";
        tvShoppingCartPriceCurrentPoint.setText(MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint)) + "");
    }

    //获取结算商品数量
    private int getBeans() {
        // Sums quantities rather than rows, so two checked rows with counts 2 and 3 return 5; with
        // no checked rows it returns 0.
        List<MechanismBMShopCarBean> checkData2 = mAdapter.getCheckData2();
        int cartNum = 0;
        if (checkData2 != null && checkData2.size() > 0) {
            for (int i = 0; i < checkData2.size(); i++) {
                cartNum += checkData2.get(i).getCount();
            }
        }
        // Each call also asks a UserMainActivity host to re-query its cart number, so every
        // recount of the settle button also refreshes the host's badge.
        if (getActivity() != null && getActivity() instanceof UserMainActivity) {
            ((UserMainActivity) getActivity()).qureyCartNum();
        }
        return cartNum;
    }

    //删除购物车item
    private void deleteShoppingCarAll(String ProductSysNos) {
        // Assumes a SkiActivity host; ProductSysNos is a single SysNo or a comma-joined list, and
        // both callers use this same endpoint.
        SkiActivity skiActivity = (SkiActivity) getActivity();
        Map<String, Object> maps = new HashMap<>();
        // Starts from the shared common parameters built with the current timestamp, adds the
        // organisation and product numbers, then signs the whole map with ApiSign.getSign before
        // adding "sign".
        maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        maps.put("OrganSysNo", skiActivity.getMechanismOrganSysNo());  //String 机构编号
        maps.put("ProductSysNos", ProductSysNos);  //String 商品编号
        SingUtils.getSing(maps);
        maps.put("sign", ApiSign.getSign(maps, "API_SIGN_KEY_PLACEHOLDER"));
        //Map的集合类型转json后提交
        OkGo.<String>post(UrlUtils.API_SetOrganShopCar_NEW).upRequestBody(skiActivity.mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi2 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi2.getStatus();
                        String message = netJavaApi2.getMessage();
                        // On success the cart is reloaded and the application's member-cart flag
                        // is set to 2, so initData on other cart screens reloads; a
                        // UserMainActivity host is also told to refresh its cart count.
                        if (status.equals("OK")) {
                            getShoppingCarData();
                            SwapSpaceApplication applicationContext2 = (SwapSpaceApplication) getActivity().getApplicationContext();
                            applicationContext2.imdata.setMenberShoppingCarIsUpdate(2);
                            //通知首页
                            if (getActivity() instanceof UserMainActivity) {
                                ((UserMainActivity) getActivity()).qureyCartNum();
                            }
                        } else {
                            Toasty.normal(getActivity(), message + "").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        //给出错误提示
                        Toasty.normal(getActivity(), "网络连接超时，删除失败").show();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pull-down gesture always reloads the cart, regardless of the update flags that
        // initData checks.
        getShoppingCarData();
    }


    /*-------------------------------左划删除功能开始--------------------------------------*/
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Every row gets one right-side delete item, 70dp wide and matching the row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mSwipeMenuItemClickListenerGuardian = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // 左侧还是右侧菜单。
            int direction = menuBridge.getDirection();
            // RecyclerView的Item的position。
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在RecyclerView的Item中的Position。
            int menuPosition = menuBridge.getPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {//(删除选中菜单.)
                // A right-menu tap deletes just that row by sending its single SysNo through the
                // same endpoint as bulk delete.
                MechanismBMShopCarBean mechanismBMShopCarBean = mProdeceAllInfoBeanList.get(adapterPosition);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(mechanismBMShopCarBean.getSysNo());
                deleteShoppingCarAll(stringBuffer.toString());
            } else if (direction == SwipeMenuRecyclerView.LEFT_DIRECTION) {
                Toast.makeText(getActivity(), "list第" + adapterPosition + "; 左侧菜单第" + menuPosition, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /*-------------------------------左划删除功能结束--------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9903 is the request code settlementCheck passes to startActivityForResult; the cart is
        // reloaded only when the confirm screen returns that same value as its result code.
        if (resultCode == 9903) {
            getShoppingCarData();
        }
    }

    // 结算商品检测
    private void settlementCheck(String product, String totalMoney, ArrayList<ProdeceAllInfoBean> produceOtherInfoBeanArrayList) {
        // Sets both the imdata and the application big-merchant cart flags to 2 before the check
        // request is sent.
        SwapSpaceApplication applicationContext = (SwapSpaceApplication) getActivity().getApplicationContext();
        SkiActivity skiActivity = (SkiActivity) getActivity();
        applicationContext.imdata.setMechanismBigMerchantShoppingCarIsUpdate(2);
        applicationContext.setMechanismBigMerchantShoppingCarIsUpdate(2);
        Map<String, Object> maps = new HashMap<>();
        // The check request sends the organisation id, the "SysNo&Qty#…" product string and the
        // displayed total, and is signed over those three keys.
        maps.put("organId", skiActivity.getMechanismOrganSysNo());
        maps.put("product", product);
        maps.put("totalMoney", totalMoney);
        maps.put("sign", ApiSign.getSign(maps, "API_SIGN_KEY_PLACEHOLDER"));
        //Map的集合类型转json后提交
        OkGo.<String>post(UrlUtils.API_order_settlementCheck).upRequestBody(skiActivity.mapToBody(maps))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Stops any refresh spinner still running from an earlier pull.
                        swipeToLoadLayout.setRefreshing(false);
                        NetJavaApi3 netJavaApi2 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi2.getStatus();
                        String message = netJavaApi2.getMessage();
                        // Only a server-approved check opens the confirm screen, which receives
                        // the converted items as a parcelable list; a rejected check shows the
                        // server message instead.
                        if (status.equals("OK")) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                            Intent setIntent = new Intent(getActivity(), OrderMechantimConfirmAcitivyt.class);
                            setIntent.putExtras(bundle);
                            startActivityForResult(setIntent, 9903);
                        } else {
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        //给出错误提示
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public void onDeleteClick(View view, int position) {

    }
}
