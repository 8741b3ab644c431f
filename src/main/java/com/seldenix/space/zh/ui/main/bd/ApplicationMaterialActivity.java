/*
 * Shows a store's material products fetched page by page from the gateway, lets the user tick
 * items and adjust per-item quantities, and forwards the ticked items to a confirmation screen.
 * onCreate reads the store extras, initView wires the adapter, load-more, select-all and submit
 * listeners, then onRefresh resets paging and calls queryMaterialProductList. Each response either
 * replaces the shared product list (load types 1 and 3) or appends to it (type 2). Adapter
 * callbacks mutate beans in that same list, refresh the adapter and recount the selected kinds.
 * commit filters the ticked beans and validates their quantities before navigating.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.ApplicationMaterialAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.MaterialProductBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ApplicationMaterialActivity extends NormalActivity implements OnRefreshListener {
    /**
     * These three keys are read from the launching intent in onCreate and reused when forwarding
     * the selection to the confirmation screen.
     */
    public static final String STORE_ID = "STORE_ID";
    public static final String STORE_NAME = "STORE_NAME";
    public static final String PD_SYS_NO = "PD_SYS_NO";
    /**
     * Handed to the adapter in initView, so it is only ever cleared and refilled in place;
     * notifyDataSetChanged must follow each change for the list view to show it.
     */
    private final List<MaterialProductBean> mMaterialProductBeanList = new ArrayList<>();
    private final List<MaterialProductBean> mChooseMaterialProductBeanList = new ArrayList<>();
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.check_application_material_choose)
    CheckBox checkChoose;
    @BindView(R.id.txt_application_material_total_num)
    TextView txtTotalNum;
    @BindView(R.id.txt_application_material_commint_applay)
    TextView txtCommintApplay;
    private ApplicationMaterialAdapter mApplicationMaterialAdapter;
    /**
     * Page number sent as "page"; onRefresh sets it to 1 and each non-empty page moves it on by
     * one, so a load-more always asks for the page after the last one received.
     */
    private int mOffset = 0;
    /**
     * Must match the "size" sent in the request; a page shorter than this tells the list there is
     * nothing more to load.
     */
    private final int mSize = 100;
    /**
     * Chooses how a response is applied: 1 or 3 replace the list, 2 appends to it. onRefresh sets
     * 3 and the load-more listener sets 2.
     */
    private int mLoadType = 1;
    private String mStoreId = "";
    private String mStoreName = "";
    private String mPdSysNo = "";
    /**
     * Flipped on every select-all click and not derived from the individual ticks, so a click
     * after manually ticking every item still toggles from this stored value.
     */
    private boolean allSelected = false;
    private final ApplicationMaterialAdapter.ApplicationMaterialOnClickLister mApplicationMaterialOnClickLister = new ApplicationMaterialAdapter.ApplicationMaterialOnClickLister() {
        @Override
        public void addOnClick(int position) {
            // Raises the quantity by one but never above the bean's product count, e.g. with
            // inputNum 5 and productNum 5 the new value 6 is rejected and nothing changes.
            int inputNum = mMaterialProductBeanList.get(position).getInputNum();
            inputNum++;
            if (inputNum > mMaterialProductBeanList.get(position).getProductNum()) {
                return;
            } else {
                mMaterialProductBeanList.get(position).setInputNum(inputNum);
                //刷新列表
                mApplicationMaterialAdapter.notifyDataSetChanged();
                //设置选择种类
                setTotalNumStr();
            }
        }

        @Override
        public void subtractOnClick(int position) {
            // Lowers the quantity but refuses to reach zero, e.g. inputNum 1 would become 0 and is
            // ignored; commit still checks for quantities below 1.
            int inputNum = mMaterialProductBeanList.get(position).getInputNum();
            inputNum--;
            if (inputNum <= 0) {
                return;
            } else {
                mMaterialProductBeanList.get(position).setInputNum(inputNum);
                //刷新列表
                mApplicationMaterialAdapter.notifyDataSetChanged();
                //设置选择种类
                setTotalNumStr();
            }
        }

        @Override
        public void numOnClick(int position) {


        }

        @Override
        public void chooseOnClick(int position) {
            // Toggles the tick on one row and recounts the kinds shown in the footer.
            boolean choose = mMaterialProductBeanList.get(position).isChoose();
            mMaterialProductBeanList.get(position).setChoose(!choose);
            //刷新列表
            mApplicationMaterialAdapter.notifyDataSetChanged();
            //设置选择种类
            setTotalNumStr();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_applicatioin_material);
        // Binding looks views up in the window's decor view, so it must run after setContentView.
        ButterKnife.bind(this);
        // Bundle.getString returns null for a missing key, so an absent extra replaces the
        // empty-string default with null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mStoreId = extras.getString(STORE_ID);
            mStoreName = extras.getString(STORE_NAME);
            mPdSysNo = extras.getString(PD_SYS_NO);
        }
        initView();
        // Loads the first page through the same path as pull-to-refresh.
        onRefresh();// 第一次加载数据
    }

    private void initView() {

        showIvMenuHasBack(true, false, "选择物料", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getBtnTitleSave2().setText("申请记录");

        // Opens the application records screen for the same store, passing the store id and name
        // under the same keys as the constants above.
        getBtnTitleSave2().setOnClickListener(v -> {

            Bundle b = new Bundle();
            b.putString("STORE_ID", mStoreId);
            b.putString("STORE_NAME", mStoreName);
            gotoActivity(this, ApplicationMateriaRecoderActivity.class, b);

        });

        getBtnTitleSave2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.INVISIBLE);

        mApplicationMaterialAdapter = new ApplicationMaterialAdapter(this, mMaterialProductBeanList, mApplicationMaterialOnClickLister);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.setAdapter(mApplicationMaterialAdapter);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), layoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(itemDecoration);
        mSwipeTarget.useDefaultLoadMore();
        // Marks the request as an append; mOffset already holds the next page number from the
        // previous success.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            queryMaterialProductList(mOffset);
        });

        txtCommintApplay.setOnClickListener(v -> {

            commit();

        });

        //选择
        checkChoose.setOnClickListener(v -> {

            chooseAll();

        });


        swipeToLoadLayout.setOnRefreshListener(this);//设置下拉刷新监听
    }

    private void commit() {
        // Collects the ticked beans in list order; these same bean objects are what get passed on.
        List<MaterialProductBean> mMaterialProductBeanMyList = new ArrayList<>();
        if (mMaterialProductBeanList != null && mMaterialProductBeanList.size() > 0) {
            for (MaterialProductBean materialProductBean : mMaterialProductBeanList) {

                if (materialProductBean.isChoose()) {
                    mMaterialProductBeanMyList.add(materialProductBean);
                }
            }

        }

        // Rejects an empty selection, then stops at the first ticked bean whose quantity is below
        // 1 and names it in the error toast.
        if (mMaterialProductBeanMyList.size() < 1) {
            Toasty.error(this, "请选择物料").show();
            return;
        } else {

            int flag = 0;

            for(MaterialProductBean materialProductBean:mMaterialProductBeanMyList) {

                if (materialProductBean.getInputNum()<1) {
                    Toasty.error(this, materialProductBean.getProductName() + "数量不能小于1").show();
                    flag = 1;
                    break;
                }

            }

            if (flag == 1) {
               return;
            }


        }


        Bundle b = new Bundle();
        b.putString(STORE_NAME, mStoreName);
        b.putString(STORE_ID, mStoreId);
        b.putString(PD_SYS_NO, mPdSysNo);
        // The cast holds because the selection is built as an ArrayList.
        b.putSerializable("DATA_TAG", (Serializable) mMaterialProductBeanMyList);
        gotoActivity(this, ApplicationMaterialSureActivity.class, b);

    }

    /**
     * 设置选择种物料总数量
     */
    private void setTotalNumStr() {

        // Counts ticked kinds, not summed quantities: three ticked beans with quantities 2, 5 and
        // 1 show as "3种物料".
        List<MaterialProductBean> mMaterialProductBeanMyList = new ArrayList<>();

        if (mMaterialProductBeanList != null && mMaterialProductBeanList.size() > 0) {


            for (MaterialProductBean materialProductBean : mMaterialProductBeanList) {

                if (materialProductBean.isChoose()) {
                    mMaterialProductBeanMyList.add(materialProductBean);
                }

            }

        }
        String materialProductKind = mMaterialProductBeanMyList.size() +
                "种物料";

        txtTotalNum.setText(materialProductKind);

    }

    /**
     * 全选
     */
    private void chooseAll() {
        // Applies the new state to every loaded bean, so items loaded later by load-more keep
        // whatever tick state the data gives them.
        allSelected = !allSelected;
        for (int i = 0; i < mMaterialProductBeanList.size(); i++) {
            mMaterialProductBeanList.get(i).setChoose(allSelected);
        }

        mChooseMaterialProductBeanList.clear();

        mChooseMaterialProductBeanList.addAll(mMaterialProductBeanList);

        mApplicationMaterialAdapter.notifyDataSetChanged();

        setTotalNumStr();

    }

    private void queryMaterialProductList(int offset) {

        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("storeId", mStoreId);

        // The page size and page number go at the top level while the store filter is nested under
        // "data".
        params.put("size", 100);

        params.put("page", offset);

        params.put("data", data);

        final String url = UrlUtils.API_geteway_queryMaterialProductList;

        // The signature is computed over the map as it stands, so every other parameter must be
        // added before this call and "sign" itself only after it.
        String sign = ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true);
        params.put("sign", sign);

        PostRequest request = OkGo.post(url, true, true, this);
        request.tag(url);
        request.upRequestBody(mapToBody(params)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both pull indicators are stopped first so they end even when the response
                // carries an error code.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                final GatewayReturnBean mGatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                final int code = mGatewayReturnBean.getCode();
                final String msg = mGatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // This code means the login has expired: after confirmation the organization login
                // flag is cleared, all activities are finished and the login screen is opened.
                if (code == 99204) {

                    MessageDialog.show(ApplicationMaterialActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            //清除机构登陆信息
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(ApplicationMaterialActivity.this, LoginMechanismActivity.class);
                        }
                    });

                } else if (code == 2000) {
                    // Only a 2000 code with status "OK" is treated as data; any other status shows
                    // the gateway message.
                    if (!StringUtils.isEmpty(mGatewayReturnBean.getStatus()) && "OK".equals(mGatewayReturnBean.getStatus())) {


                        final String data = mGatewayReturnBean.getData();
                        // A literal "[]" is treated like an empty body, so no parsing is attempted
                        // for an empty page.
                        if (!StringUtils.isEmpty(data) && !data.equals("[]")) {

                            List<MaterialProductBean> mMaterialProductBeanLis = JSON.parseObject(data, new TypeReference<List<MaterialProductBean>>() {
                            });
                            if (mMaterialProductBeanLis != null && mMaterialProductBeanLis.size() > 0) {

                                // Advanced only when the page holds items, so an empty page leaves
                                // the next page number unchanged.
                                mOffset = mOffset + 1;

                                // A refresh clears the previous results before adding the new
                                // page, while a load-more keeps them and appends.
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mMaterialProductBeanList != null && mMaterialProductBeanList.size() > 0) {
                                        mMaterialProductBeanList.clear();
                                    }
                                    mMaterialProductBeanList.addAll(mMaterialProductBeanLis);

                                } else if (mLoadType == 2) {

                                    mMaterialProductBeanList.addAll(mMaterialProductBeanLis);
                                }

                                mApplicationMaterialAdapter.notifyDataSetChanged();

                                // Second argument is "has more": a full page of 100 keeps
                                // load-more enabled, while 37 items disables it.
                                mSwipeTarget.loadMoreFinish(false, mMaterialProductBeanLis.size() < mSize ? false : true);

                            }

                        } else {

                            // An empty first page empties the list and disables load-more; an
                            // empty later page only disables load-more and keeps what is shown.
                            if (mLoadType == 1 || mLoadType == 3) {

                                mMaterialProductBeanList.clear();
                                mApplicationMaterialAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);

                            } else if (mLoadType == 2) {

                                mSwipeTarget.loadMoreFinish(false, false);
                            }

                        }

                        // Switches between the list and the empty placeholder based on the final
                        // list size, whichever load type ran.
                        if (mMaterialProductBeanList != null && mMaterialProductBeanList.size() == 0) {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On a failed load-more, "has more" stays true so the user can retry the
                        // same page, since mOffset was not advanced.
                        if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, true);
                        }
                        MessageDialog.show(ApplicationMaterialActivity.this, "", "\n" + msg);
                    }

                } else {
                    if (mLoadType == 2) {
                        mSwipeTarget.loadMoreFinish(false, true);
                    }
                    MessageDialog.show(ApplicationMaterialActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Network failure mirrors the error-code path without a message: indicators stop
                // and a failed load-more stays retryable.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                }
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

                // Shown for every request, including load-more, and dismissed in both onSuccess
                // and onError.
                WaitDialog.show(ApplicationMaterialActivity.this, "查询中");
            }
        });


    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 in replace mode; mOffset becomes 2 after a non-empty first page.
        mLoadType = 3;
        mOffset = 1;
        if (mChooseMaterialProductBeanList != null) {
            mChooseMaterialProductBeanList.clear();
        }
        queryMaterialProductList(mOffset);

    }
}
