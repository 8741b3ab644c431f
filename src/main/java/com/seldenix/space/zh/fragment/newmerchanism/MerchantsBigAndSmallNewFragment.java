/*
 * Lists the merchants of one store type for the current organisation. They are fetched page by
 * page from the store list API and shown in two views that share one set of data: an expandable
 * list with one group per store, and a swipe recycler list. onAttach maps the dataType argument to
 * a store type, and initView wires the views, adapters and load-more listeners. initData,
 * getReData, onRefresh and both load-more listeners all go through storeList. storeList posts a
 * signed request; on success it either replaces the lists (loadType 1) or appends to them
 * (loadType 2), then advances the offset and updates the total label.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.seldenix.space.zh.adapter.newmerchanism.MerchantsBigAndSmallNewAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.MerchantsDetailNewAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.MechanismMerchantInfosBean;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantsDetailActivity;
import com.seldenix.space.zh.ui.main.newmechanism.MerchantsPurchaseOrderActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.listview.SExpandableListView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * new activity of merchants fragment
 * big && small
 */
public class MerchantsBigAndSmallNewFragment extends BaseLazyFragment implements OnRefreshListener {
    /**
     * Sent to the server as storeType. It stays 0 unless onAttach maps dataType 2 or 3. It is also
     * passed to the adapter in initView and to the detail screen on item click.
     */
    private int storeType = 0;//商家类型
    private SwipeToLoadLayout swipeToLoadLayout;
    private SwipeMenuRecyclerView swipe_target;
    private ImageView ivSpeed, ivRefresh;
    private ImageView iv_empty;
    private TextView tv_tips, tv_show_total_merchant;
    private RelativeLayout rl_empt_show;
    private SExpandableListView elv_coupon;
    private MerchantsBigAndSmallNewAdapter adapter;
    private MerchantsDetailNewAdapter merchantsDetailNewAdapter;
    /**
     * An empty keyword means no searchKey parameter is sent. It is updated by getReData, or in
     * initData from the parent's search box.
     */
    private String storename = "";//查询关键字

    /**
     * 加载类型
     */
    private int loadType = 1;
    private Unbinder unbinder;
    /**
     * Offset of the next page. It starts at 1 and grows by loadLimit after each non-empty page, so
     * with a limit of 20 the offsets sent are 1, 21, 41 and so on. loadType above is 1 for a load
     * that replaces the lists and 2 for a load-more page that appends.
     */
    private int loadIndex = 1;
    private int loadLimit = 20;
    /**
     * Taken from the last response that had rows. It is not reset when a response has none, so the
     * label then keeps the earlier total.
     */
    private int amountCount;//总数
    @BindView(R.id.elv_coupon)
    SExpandableListView elv;

    /**
     * titles, mData and mechanismMerchantInfosBeans are kept in step: entry i of each is the same
     * store, and mData[i] is a one-item child list. They are only cleared and refilled, never
     * reassigned, and both adapters are notified afterwards.
     */
    private List<String> titles = new ArrayList<>();
    private List<List<MechanismMerchantInfosBean>> mData = new ArrayList<>();
    private List<MechanismMerchantInfosBean> mechanismMerchantInfosBeans = new ArrayList<>();
    @BindView(R.id.tv_show_total_merchant)
    TextView tvShowTotalMerchant;//数量

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_merchants_big_and_small_t, null);
        unbinder = ButterKnife.bind(this, mRootView);
        // Only loading more is enabled on the expandable list. Pull-to-refresh comes from
        // swipeToLoadLayout instead.
        elv.setLoadingMoreEnabled(true);
        elv.setPullRefreshEnabled(false);
        return mRootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("dataType")) {
                int type = bundle.getInt("dataType");
                // dataType 1, 2 and 3 map to store types 0, 5 and 4. Any other value, or a missing
                // key, keeps 0.
                if (type == 1) {//大店
                    storeType = 0;
                } else if (type == 2) {//万润城
                    storeType = 5;
                } else if (type == 3) {//小区
                    storeType = 4;
                }
            }
        }
    }

    @Override
    public void initView() {
        tv_show_total_merchant = mRootView.findViewById(R.id.tv_show_total_merchant);
        ivSpeed = mRootView.findViewById(R.id.ivSpeed);
        ivRefresh = mRootView.findViewById(R.id.ivRefresh);
        swipe_target = mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = mRootView.findViewById(R.id.swipeToLoadLayout);
        iv_empty = mRootView.findViewById(R.id.iv_empty);
        tv_tips = mRootView.findViewById(R.id.tv_tips);
        rl_empt_show = mRootView.findViewById(R.id.rl_empt_show);
        elv_coupon = mRootView.findViewById(R.id.elv_coupon);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        swipe_target.setLayoutManager(linearLayoutManager);
        swipeToLoadLayout.setOnRefreshListener(this);
        //设置按时刷新器可用
        swipe_target.loadMoreFinish(false, true);
        merchantsDetailNewAdapter = new MerchantsDetailNewAdapter(getActivity(), mechanismMerchantInfosBeans);
        swipe_target.setAdapter(merchantsDetailNewAdapter);
        merchantsDetailNewAdapter.setOnItemClickListener(new MerchantsDetailNewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MechanismMerchantInfosBean mechanismMerchantInfosBean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MerchantInfoBean", mechanismMerchantInfosBean);//传到详情界面的商家信息
                bundle.putInt("storeType", storeType);
                goToActivity(getActivity(), MerchantsDetailActivity.class, bundle);
            }
        });

        swipe_target.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both load-more listeners request the page at the current loadIndex with loadType
                // 2, so the results are appended.
                loadType = 2;
                storeList(loadIndex + "", loadLimit + "", storename, storeType + "");
            }
        });
        // getMechanismInfo must return a non-null value here. The activity must be a SkiActivity,
        // or the cast below throws.
        String role = SwapSpaceApplication.getInstance().getMechanismInfo().getRoleName();
        adapter = new MerchantsBigAndSmallNewAdapter((SkiActivity) getActivity(), role, new MerchantsBigAndSmallNewAdapter.MerchantsBigAndSmallNewClickLister() {
            @Override
            public void onClickOrderDetail(MechanismMerchantInfosBean merchantsBean) {
                Bundle bundle = new Bundle();
                bundle.putString("STORE_ID_TAG", merchantsBean.getStoreId());
                goToActivity(getActivity(), MerchantsPurchaseOrderActivity.class, bundle);
            }
        }, titles, mData, storeType);
        elv.setAdapter(adapter);
        elv.setmLoadingListener(new SExpandableListView.LoadingListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadType = 2;
                storeList(loadIndex + "", loadLimit + "", storename, storeType + "");
            }
        });
        /**
         * 分组点击后一组展开，其他组收缩
         */
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                //关闭其他分组
                int groupCount = elv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        elv.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first call does a fresh load. Later calls reload from offset 1 only when the trimmed
        // text in the parent's search box differs from storename.
        if (!isLoadData) {
            isLoadData = true;
            // Titles are cleared and groups collapsed before the request is sent. mData and the
            // recycler list are emptied only when the response arrives.
            if (titles != null && titles.size() > 0) {
                titles.clear();
            }
            if (adapter != null && adapter.getGroupCount() > 0) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    elv.collapseGroup(i);
                }
            }
            loadType = 1;
            loadIndex = 1;
            storeList(loadIndex + "", loadLimit + "", storename, storeType + "");
        } else {
            // The parent must be a MerchantsNewFragment, or the cast throws ClassCastException.
            MerchantsNewFragment parentFragment = (MerchantsNewFragment) getParentFragment();
            if (parentFragment != null) {
                String temp = parentFragment.et_search.getText().toString().trim();
                if (!storename.equals(temp)) {
                    storename = temp;
                    loadType = 1;
                    loadIndex = 1;
                    storeList(loadIndex + "", loadLimit + "", storename, storeType + "");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 父级fragment搜索按钮点事件
     *
     * @param searchKey 查询关键字
     */
    public void getReData(String searchKey) {
        // Same reset as the first initData load, but the given keyword is always used, so each
        // search reloads the first page even if the keyword is unchanged.
        if (titles != null && titles.size() > 0) {
            titles.clear();
        }
        if (adapter != null && adapter.getGroupCount() > 0) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv.collapseGroup(i);
            }
        }
        loadType = 1;
        loadIndex = 1;
        storename = searchKey;
        storeList(loadIndex + "", loadLimit + "", storename, storeType + "");
    }

    /**
     * 加盟商列表信息
     */
    public void storeList(String offset, String limit, String storeName, String storeType) {
        // The parameters are signed before sign itself is added. The signature therefore covers
        // organId, limit, offset, storeType, and searchKey when it is present.
        Map<String, String> params = new HashMap<>();
        // Captured once for the callbacks. It supplies the organ id, the request body and the
        // progress dialog, which onStart shows.
        final SkiActivity activity = (SkiActivity) getActivity();
        params.put("organId", activity.getMechanismOrganSysNo());
        params.put("limit", limit);
        params.put("offset", offset);
        if (!StringUtils.isEmpty(storeName)) {
            params.put("searchKey", storeName);
        }
        params.put("storeType", storeType);
        String sign = ApiSign.getSign(params, "YOUR_SIGN_KEY");
        params.put("sign", sign);
        PostRequest<String> stringPostRequest = OkGo.<String>post(UrlUtils.API_store_storeList)
                .upRequestBody(activity.mapToBody(params));
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Results are applied only while the activity is alive and the views are still
                // bound; unbind sets elv to null.
                if (activity != null && !activity.isDestroyed() && elv != null) {
                    activity.dismissProgressDialog();
                    elv.setLoadingMoreEnabled(true);
                    swipeToLoadLayout.setRefreshing(false);
                    // An empty body shows a dialog and returns before the status is read, so the
                    // lists and the total label keep what they showed.
                    if (StringUtils.isEmpty(response.body())) {
                        MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                        return;
                    }
                    NetJavaApi3 responseBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                    String message = responseBean.getMessage();
                    String rows = responseBean.getRows();
                    String status = responseBean.getStatus();
                    // Any status other than OK leaves the current lists as they are and only stops
                    // further loading; empty rows also clear them on a fresh load.
                    if (status.equals("OK")) {
                        // The text "[]" is checked so that an empty JSON array skips parsing and
                        // goes to the no-rows branch below.
                        if (!StringUtils.isEmpty(rows) && !rows.equals("[]")) {
                            amountCount = responseBean.getTotal();//总数
                            List<MechanismMerchantInfosBean> mechanismMerchantInfosList =
                                    JSONObject.parseObject(rows, new TypeReference<List<MechanismMerchantInfosBean>>() {
                                    });
                            if (mechanismMerchantInfosList != null && mechanismMerchantInfosList.size() > 0) {
                                // The offset advances by the page size, not by the rows received:
                                // a page of 7 rows with a limit of 20 still moves loadIndex from 1
                                // to 21.
                                loadIndex += loadLimit;
                                if (loadType == 2) {
                                    for (int i = 0; i < mechanismMerchantInfosList.size(); i++) {
                                        titles.add(mechanismMerchantInfosList.get(i).getStore_name());//父节点
                                        List<MechanismMerchantInfosBean> merchantsChild = new ArrayList<>();
                                        MechanismMerchantInfosBean mechanismMerchantInfosChild = mechanismMerchantInfosList.get(i);
                                        merchantsChild.add(mechanismMerchantInfosChild);
                                        mData.add(merchantsChild);
                                        mechanismMerchantInfosBeans.add(mechanismMerchantInfosChild);
                                    }
                                } else if (loadType == 1) {
                                    // A fresh load empties all three lists before filling them, so
                                    // a new search does not mix with earlier results.
                                    if (mData != null && mData.size() > 0) {
                                        mData.clear();
                                    }
                                    titles.clear();
                                    if (mechanismMerchantInfosBeans != null && mechanismMerchantInfosBeans.size() > 0) {
                                        mechanismMerchantInfosBeans.clear();
                                    }
                                    for (int i = 0; i < mechanismMerchantInfosList.size(); i++) {
                                        titles.add(mechanismMerchantInfosList.get(i).getStore_name());//父节点
                                        List<MechanismMerchantInfosBean> merchantsChild = new ArrayList<>();
                                        MechanismMerchantInfosBean mechanismMerchantInfosChild = mechanismMerchantInfosList.get(i);
                                        merchantsChild.add(mechanismMerchantInfosChild);
                                        mData.add(merchantsChild);
                                        mechanismMerchantInfosBeans.add(mechanismMerchantInfosChild);
                                    }
                                }
                                // Fewer than 10 rows ends paging on both views, and 10 or more
                                // keeps load-more enabled. With a limit of 20, a page of 12 rows
                                // still allows another request.
                                if (mechanismMerchantInfosList.size() < 10) {
                                    elv.setNoMore(true);
                                    swipe_target.loadMoreFinish(false, false);
                                } else {
                                    elv.setNoMore(false);
                                    elv.setLoadMoreData();
                                    swipe_target.loadMoreFinish(false, true);
                                }
                                adapter.notifyDataSetChanged();
                                merchantsDetailNewAdapter.notifyDataSetChanged();
                            } else {
                                // Rows parsed to an empty list: paging stops. A fresh load also
                                // empties the lists, while a load-more page leaves them as they
                                // are.
                                elv.setNoMore(true);
                                swipe_target.loadMoreFinish(false, false);
                                if (loadType == 1) {
                                    if (mData != null) {
                                        mData.clear();
                                        titles.clear();
                                    }
                                    if (mechanismMerchantInfosBeans != null) {
                                        mechanismMerchantInfosBeans.clear();
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                merchantsDetailNewAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // No rows, or "[]": paging stops. Only a fresh load clears and
                            // redraws, so an empty load-more page changes nothing on screen.
                            elv.setNoMore(true);
                            swipe_target.loadMoreFinish(false, false);
                            if (loadType == 1) {
                                mData.clear();
                                titles.clear();
                                mechanismMerchantInfosBeans.clear();
                                adapter.notifyDataSetChanged();
                                merchantsDetailNewAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        elv.setNoMore(true);
                        swipe_target.loadMoreFinish(false, false);
                    }
                    // The field is named through the outer class because the String parameter
                    // storeType shadows it. Store type 4 shows a count of communities; the others
                    // show a merchant count.
                    if (MerchantsBigAndSmallNewFragment.this.storeType == 4) {//小区
                        tvShowTotalMerchant.setText("共" + amountCount + "个小区");
                    } else {
                        tvShowTotalMerchant.setText("商户数量：" + amountCount);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After a network failure, load-more is turned back on, so the same page at the
                // unchanged loadIndex can be requested again.
                activity.dismissProgressDialog();
                if (elv != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    elv.setNoMore(false);
                    elv.setLoadMoreData();
                    swipe_target.loadMoreFinish(false, true);
                }
                Toasty.normal(activity, "网络不佳！").show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                activity.showProgressDialog();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps the current keyword and reloads from offset 1, replacing both
        // lists.
        loadType = 1;
        loadIndex = 1;
        storeList(loadIndex + "", loadLimit + "", storename, storeType + "");
    }
}
