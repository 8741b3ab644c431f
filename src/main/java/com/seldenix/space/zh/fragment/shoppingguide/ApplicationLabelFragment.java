/*
 * Lets a user search stores by name, pick one store, search that store's products, tick products
 * in a pop-up list and submit the picked set as a label application. Text typed into the two edit
 * fields drives the flow: one watcher turns each change into a store search or a product search,
 * and each reply refills a shared list that backs a recycler adapter. A product search does
 * nothing until a store has been picked, and each store search that returns stores clears both the
 * picked store and the picked products. The submit button is hidden while a product search runs
 * and shown again when the search ends or the pop-up closes. All three gateway calls build a JSON
 * "data" object, sign it and post it the same way, and they drop late replies once the views are
 * unbound.
 */
package com.seldenix.space.zh.fragment.shoppingguide;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.shoppingguide.ApplicationLabelMerchantAdapter;
import com.seldenix.space.zh.adapter.shoppingguide.ApplicationLabelProudctAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.StoreBean;
import com.seldenix.space.zh.bean.shoppingguide.SelectStoreProductBean;
import com.seldenix.space.zh.ui.main.shoppingguide.ApplicationLabelRecoderActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.SoftKeyboardUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Form fragment whose view fields are filled by the generated binding in onCreateView and set back
 * to null in onDestroy.
 */
public class ApplicationLabelFragment extends SupportFragment {

    /**
     * Header frame: initView shows it and hideTitle hides it.
     */
    @BindView(R.id.fg_shoping_application_label)
    FrameLayout mFlContentShow;

    /**
     * Header text that opens the record screen when tapped.
     */
    @BindView(R.id.txt_shopping_guide_application_lable_right_title)
    TextView mTxtRight;
    /**
     * 商家的名称
     */
    @BindView(R.id.edt_application_label_merchant_name)
    EditText mEdtMerchantName;
    /**
     * 产品的名称
     */
    @BindView(R.id.edt_application_label_product_name)
    EditText mEdtProductName;
    @BindView(R.id.ll_application_label_merchant_name)
    LinearLayout mLlMerchantName;
    @BindView(R.id.ll_application_label_product_name)
    LinearLayout mLlProductName;
    /**
     * 已经选中产品的tip
     */
    @BindView(R.id.rl_application_label_choose_num_tip)
    RelativeLayout mRlChoose;

    /**
     * 选中的产品的列表
     */
    @BindView(R.id.recy_application_lable_producet_choose)
    RecyclerView mRcyProductChoose;

    /**
     * 选中的产品的数量
     */
    @BindView(R.id.txt_application_label_choose_num)
    TextView mTxtNum;

    /**
     * 提交申请
     */
    @BindView(R.id.btn_application_label)
    Button mBtnCommit;

    /**
     * 搜索表
     */
    @BindView(R.id.rcy_pop_application_label_lable_balbe1)
    RecyclerView mRcyLable1;

    /**
     * Pop-up container for the product list, with its cancel and confirm texts.
     */
    @BindView(R.id.ll_pop_application_label_lable)
    LinearLayout mLlLable2;

    @BindView(R.id.rcy_pop_application_label_lable)
    RecyclerView mRcyLable2;

    @BindView(R.id.txt_pop_application_label_label_cancle)
    TextView mTxtCanle2;

    @BindView(R.id.txt_pop_application_label_label_sure)
    TextView mTxtSure2;

    /**
     * Created lazily on the first store result and bound to mStoreBean.
     */
    private ApplicationLabelMerchantAdapter mApplicationLabelMerchantAdapter;

    /**
     * Adapter for the product pop-up, built in ticking mode (last argument true) over
     * mProductInfoBeanAll; it is created once and reused.
     */
    private ApplicationLabelProudctAdapter mApplicationLabelAllAdapter;

    /**
     * Adapter for the picked-product list, built in initView in delete mode (last argument false).
     */
    private ApplicationLabelProudctAdapter mApplicationLabelChooseAdapter;

    private Unbinder unbinder;

    /**
     * 选中的产品名称的选项的点击事件
     */
    private final ApplicationLabelProudctAdapter.ApplicationLabelOnClickLister mApplicationLabelAdapterChoose
            = new ApplicationLabelProudctAdapter.ApplicationLabelOnClickLister() {
        // The item at the position is looked up and then removed by equality, which drops the
        // first equal entry; the count tip and visibility are then refreshed.
        @Override
        public void deleteOnClick(int position) {
            mProductInfoBeanChoose.remove(mProductInfoBeanChoose.get(position));
            mApplicationLabelChooseAdapter.notifyDataSetChanged();
            showChooseProductView();
        }

        @Override
        public void chooseClick(int position, boolean choose) {

        }
    };

    /**
     * 是否是点击条目触动的变更，true是，false不是
     */
    private boolean mIsOnClick = false;

    /**
     * 组织
     */
    private final List<StoreBean> mStoreBean = new ArrayList<>();

    /**
     * 所有的产品
     */
    private final List<SelectStoreProductBean> mProductInfoBeanAll = new ArrayList<>();


    /**
     * 选中的产品信息
     */
    private final List<SelectStoreProductBean> mProductInfoBeanChoose = new ArrayList<>();

    /**
     * 选择的商家
     */
    private StoreBean mChooseStoreBean;

    /**
     * Arguments are empty; the fragment reads none of them.
     */
    public static ApplicationLabelFragment newInstance() {

        Bundle args = new Bundle();

        ApplicationLabelFragment fragment = new ApplicationLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping_applicaiton_label, null);
        // Binding must come before initView, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Only valid after onCreateView; before that the frame field is still null.
     */
    public void hideTitle() {
        mFlContentShow.setVisibility(View.GONE);
    }

    private void initView() {
        mFlContentShow.setVisibility(View.VISIBLE);
        //点击上轮记录跳转到记录页面
        mTxtRight.setOnClickListener(view -> startActivity(new Intent(getContext(), ApplicationLabelRecoderActivity.class)));

        //设置商家的搜索
        mEdtMerchantName.addTextChangedListener(new MyTextWatcher(mEdtMerchantName));
        //设置产品的搜索监听
        mEdtProductName.addTextChangedListener(new MyTextWatcher(mEdtProductName));

        //显示选中的产品
        mApplicationLabelChooseAdapter = new ApplicationLabelProudctAdapter(getContext(), mProductInfoBeanChoose, mApplicationLabelAdapterChoose, false);
        // The picked list gets its layout manager and adapter once here, so showChooseProductView
        // can refresh it at any time later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRcyProductChoose.setLayoutManager(layoutManager);
        mRcyProductChoose.setAdapter(mApplicationLabelChooseAdapter);

        //提交
        mBtnCommit.setOnClickListener(view -> applyProductLable());
    }

    /**
     * 按名称搜索商家
     */
    private void getBigStore(String storeName) {

        // No request is sent when the fragment is detached, and the host must be a NormalActivity
        // because mapToBody comes from it.
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        // Body is {"data": {...}, "sign": ...}; the signature is computed while the map holds only
        // "data", so "sign" must be added afterwards.
        Map<String, Object> parmars = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("organId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo());
        jsonObject.put("storeName", storeName);
        parmars.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(parmars, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parmars.put("sign", sign);

        String url = UrlUtils.API_geteway_getBigStore;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url, true, true, mActivity);
        stringPostRequest.tag(url);
        stringPostRequest.upRequestBody(mActivity.mapToBody(parmars)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The reply is dropped if onDestroy has already unbound the views (mBtnCommit is
                // null then).
                WaitDialog.dismiss();
                if (mBtnCommit == null) {
                    return;
                }
                // Success needs both code 2000 and status "OK"; any other reply shows the gateway
                // message in a dialog.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {

                    String data = gatewayReturnBean.getData();
                    // An empty body or the literal "[]" leaves the previous store list as it was.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<StoreBean> storeBeans = JSON.parseObject(data, new TypeReference<List<StoreBean>>() {
                        });
                        if (storeBeans != null && storeBeans.size() > 0) {
                            mStoreBean.clear();
                            mStoreBean.addAll(storeBeans);
                            // The old store pick is cleared, so product searches stay blocked
                            // until a store is tapped again.
                            mChooseStoreBean = null;
                            //清理掉选中的产品
                            cleanProductView();
                            //显示组织
                            showMerchant();
                        }
                    }
                } else {
                    MessageDialog.show(getContext(), "", "\n" + message);
                }
            }

            // A failed store search is ignored and the shown list stays as it was.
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

    /**
     * 显示商家列表
     */
    private void showMerchant() {
        // Skipped once the fragment is detached from its context.
        if (getContext() == null) {
            return;
        }
        if (mStoreBean.size() > 0) {
            mRcyLable1.setVisibility(View.VISIBLE);
        } else {
            mRcyLable1.setVisibility(View.GONE);
        }
        // The adapter keeps the mStoreBean reference; this works because the list is only changed
        // in place (clear and addAll).
        if (mApplicationLabelMerchantAdapter == null) {
            mApplicationLabelMerchantAdapter = new ApplicationLabelMerchantAdapter(getContext(), mStoreBean, position -> {
                //选择条目
                mChooseStoreBean = mStoreBean.get(position);
                SoftKeyboardUtils.INSTANCE.closeKeybord(mEdtProductName, getContext());
                mRcyLable1.setVisibility(View.GONE);
                // The flag is raised around setText, so the watcher skips the new text and does
                // not start another store search for the store just picked.
                mIsOnClick = true;
                mEdtMerchantName.setText(mChooseStoreBean.getStoreName());
                mIsOnClick = false;
            });
        }
        // A new layout manager and the same adapter are set on every refresh.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRcyLable1.setLayoutManager(layoutManager);
        mRcyLable1.setAdapter(mApplicationLabelMerchantAdapter);
        mApplicationLabelMerchantAdapter.notifyDataSetChanged();
    }

    /**
     * 获取应用的产品
     */
    private void selectStoreProduct(String productPromotionTitle) {

        // Requires a picked store; without one the call returns silently.
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null || mChooseStoreBean == null) {
            return;
        }
        Map<String, Object> parmars = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeId", mChooseStoreBean.getStoreId());
        jsonObject.put("productPromotionTitle", productPromotionTitle);
        parmars.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(parmars, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parmars.put("sign", sign);

        String url = UrlUtils.API_geteway_selectStoreProduct;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url, true, true, mActivity);
        stringPostRequest.tag(url);
        stringPostRequest.upRequestBody(mActivity.mapToBody(parmars)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String body = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                // The reply is dropped after the views are unbound.
                if (mBtnCommit == null) {
                    return;
                }
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {

                    String data = gatewayReturnBean.getData();
                    // An empty result only shows the submit button again; the last product list
                    // and the pop-up are left unchanged.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<SelectStoreProductBean> productInfoBeans = JSON.parseObject(data, new TypeReference<List<SelectStoreProductBean>>() {
                        });
                        if (productInfoBeans != null && productInfoBeans.size() > 0) {
                            mProductInfoBeanAll.clear();
                            mProductInfoBeanAll.addAll(productInfoBeans);
                            showProduct();
                        }
                    } else {
                        // An empty result brings the submit button back, since the watcher hid it
                        // while the search ran.
                        mBtnCommit.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBtnCommit.setVisibility(View.VISIBLE);
                    MessageDialog.show(getContext(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed search also brings the submit button back.
                if (mBtnCommit != null) {
                    mBtnCommit.setVisibility(View.VISIBLE);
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
     * 展示产品
     */
    private void showProduct() {

        if (getContext() == null) {
            return;
        }
        // Ticks from an earlier pop-up are discarded, so each new product list starts with nothing
        // ticked in productInfoBeanList.
        productInfoBeanList.clear();

        // An empty list hides the pop-up and restores the submit button.
        if (mProductInfoBeanAll.size() > 0) {
            mLlLable2.setVisibility(View.VISIBLE);
        } else {
            mLlLable2.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRcyLable2.setLayoutManager(layoutManager);
        // Created once, so the tick callback keeps reading mProductInfoBeanAll, which is refilled
        // in place.
        if (mApplicationLabelAllAdapter == null) {
            mApplicationLabelAllAdapter = new ApplicationLabelProudctAdapter(getContext(), mProductInfoBeanAll,
                    new ApplicationLabelProudctAdapter.ApplicationLabelOnClickLister() {
                        @Override
                        public void deleteOnClick(int position) {

                        }

                        // A tick adds the product to productInfoBeanList and an untick removes it
                        // by equality.
                        @Override
                        public void chooseClick(int position, boolean choose) {
                            if (choose) {
                                productInfoBeanList.add(mProductInfoBeanAll.get(position));
                            } else {
                                productInfoBeanList.remove(mProductInfoBeanAll.get(position));
                            }
                        }
                    }, true);
        }
        // Listeners and the adapter are set again on every call, and each call replaces the
        // earlier listeners.
        mRcyLable2.setAdapter(mApplicationLabelAllAdapter);
        //取消
        mTxtCanle2.setOnClickListener(view -> {
            mLlLable2.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.VISIBLE);
        });
        //确认
        mTxtSure2.setOnClickListener(view -> {

            List<SelectStoreProductBean> mProductInfoBeanChooseTemp = new ArrayList<>();

            for (SelectStoreProductBean currentSelectStoreProductBean : productInfoBeanList) {
                for (SelectStoreProductBean selectStoreProductBeanTemp : mProductInfoBeanChoose) {
                    // Products are matched by promotion title, not by object identity.
                    if (currentSelectStoreProductBean.getProductPromotionTitle().equals(selectStoreProductBeanTemp.getProductPromotionTitle())) {
                        mProductInfoBeanChooseTemp.add(selectStoreProductBeanTemp);
                        break;
                    }
                }
            }
            //删除已经选中过的旧对象，只保留新的对象
            mProductInfoBeanChoose.removeAll(mProductInfoBeanChooseTemp);

            //重新添加
            mProductInfoBeanChoose.addAll(productInfoBeanList);
            showChooseProductView();
            SoftKeyboardUtils.INSTANCE.closeKeybord(mEdtProductName, getContext());
            mLlLable2.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.VISIBLE);
        });

        // Refreshes the pop-up after mProductInfoBeanAll has been refilled.
        mApplicationLabelAllAdapter.notifyDataSetChanged();
    }

    /**
     * *************************************展示选中的产品的信息*************************************************************
     */

    /**
     * 清理掉选中的所有的产品的数据
     */
    private void cleanProductView() {

        // Used when a new store list arrives, so products from another store are never submitted
        // together with it.
        mProductInfoBeanChoose.clear();
        showChooseProductView();
    }

    /**
     * 展示选中的产品
     */
    private void showChooseProductView() {

        // The tip shows the count in parentheses, for example 3 picked products show "(3)".
        if (mProductInfoBeanChoose.size() > 0) {
            mRlChoose.setVisibility(View.VISIBLE);
            String beaNum = "(" + mProductInfoBeanChoose.size() + ")";

            mTxtNum.setText(beaNum);
        } else {
            mRlChoose.setVisibility(View.GONE);
            mTxtNum.setText("(0)");
        }
        // Relies on initView having created the picked-product adapter.
        mApplicationLabelChooseAdapter.notifyDataSetChanged();
    }


    /**
     * One watcher class serves both edit fields; it tells them apart by comparing view ids.
     */
    private class MyTextWatcher implements TextWatcher {

        private final EditText editText;

        public MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Empty text hides both pop-ups and sends no request; this also happens when the
            // fields are reset after a submit.
            if (TextUtils.isEmpty(editable.toString())) {
                mLlLable2.setVisibility(View.GONE);
                mRcyLable1.setVisibility(View.GONE);
            } else {
                // Text set by a store pick is ignored here, so no search is started for it.
                if (mIsOnClick) {
                    return;
                }
                // The text passed on is what StringUtil.trimAll returns for the field's content.
                if (editText.getId() == mEdtMerchantName.getId()) {
                    getBigStore(StringUtil.trimAll(editable.toString()));
                }
                if (editText.getId() == mEdtProductName.getId()) {
                    // The submit button stays hidden until the product reply, an error, cancel or
                    // confirm shows it again.
                    mBtnCommit.setVisibility(View.GONE);
                    selectStoreProduct(StringUtil.trimAll(editable.toString()));
                }
            }
        }
    }

    /**
     * 申请产品标签
     */
    private void applyProductLable() {

        // Final so the callback below can use the activity for toasts and the wait dialog.
        final NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }

        // Nothing is sent when no product is picked; an error toast is shown instead.
        if (mProductInfoBeanChoose.size() < 1) {
            Toasty.error(mActivity, "请选择产品的名称").show();
            return;
        }

        // Product ids are joined with a comma after each one; for example ids 11 and 12 give
        // "11,12,".
        StringBuilder productIds = new StringBuilder();
        for (SelectStoreProductBean current : mProductInfoBeanChoose) {

            String productId = current.getProductId();
            productIds.append(productId);
            productIds.append(",");
        }

        Map<String, Object> parmars = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The user code comes from the mechanism info, and the store id comes from the picked
        // store.
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("storeId", mChooseStoreBean.getStoreId());
        jsonObject.put("productIds", productIds.toString());
        parmars.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(parmars, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        parmars.put("sign", sign);

        String url = UrlUtils.API_geteway_applyProductLable;
        PostRequest<String> stringPostRequest = OkGo.<String>post(url, true, true, mActivity);
        stringPostRequest.tag(url);
        stringPostRequest.upRequestBody(mActivity.mapToBody(parmars)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // On success all three lists and both text fields are cleared. Clearing the fields
                // fires the watcher's empty branch, which hides the pop-ups. The picked store is
                // kept.
                if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.success(mActivity, "申请提交成功").show();
                    mProductInfoBeanChoose.clear();
                    mProductInfoBeanAll.clear();
                    mStoreBean.clear();
                    mEdtMerchantName.setText("");
                    mEdtProductName.setText("");
                    if (mApplicationLabelAllAdapter != null) {
                        mApplicationLabelAllAdapter.notifyDataSetChanged();
                    }
                    if (mApplicationLabelMerchantAdapter != null) {
                        mApplicationLabelMerchantAdapter.notifyDataSetChanged();
                    }
                    if (mApplicationLabelChooseAdapter != null) {
                        mApplicationLabelChooseAdapter.notifyDataSetChanged();
                    }
                    // Resets the count tip to "(0)" and hides it.
                    showChooseProductView();
                } else {
                    MessageDialog.show(getContext(), "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Closes the wait dialog that onStart opened.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                // onFinish also closes the dialog, so it goes away whichever way the request ends.
                WaitDialog.dismiss();
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens as the request starts.
                WaitDialog.show(mActivity, "提交中。。。");
            }
        });
    }

    /**
     * Products ticked in the current pop-up. chooseClick fills it, showProduct clears it, and the
     * confirm click merges it into mProductInfoBeanChoose.
     */
    final List<SelectStoreProductBean> productInfoBeanList = new ArrayList<>();

    /**
     * Unbinding sets the views to null; pending callbacks test mBtnCommit for null so they can
     * bail out.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
