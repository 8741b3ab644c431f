/*
 * Lists merchant stores in an expandable list, one store per group, fetched page by page with a
 * signed POST request and filtered locally from a search box. onCreate binds the views and maps
 * the intent's dataType to storeType. It then wires load-more, single-group expansion and search,
 * and requests the first page. The storeList callback fills the shared lists titles, mData and
 * mDataCopy and updates the count label. loadType chooses how a response is merged (1 replaces the
 * lists, 2 appends), and loadIndex is the offset for the next request. The search handlers rebuild
 * titles and mData from mDataCopy without a network call, so only pages already loaded can match.
 */
package com.seldenix.space.zh.ui.tools.operate;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.newmerchanism.WyAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.newmerchanism.MechanismMerchantInfosBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.listview.SExpandableListView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class WyMerchantActivity extends NormalActivity {

    /**
     * Search key passed to storeList from onCreate and from load-more; this class keeps its empty
     * starting value, so storeList leaves searchKey out of those requests.
     */
    private String storename = "";

    /**
     * Handle returned by ButterKnife.bind; its unbind clears the bound view fields.
     */
    private Unbinder unbinder;

    //加载类型
    private int loadType = 1;
    /**
     * Offset sent with the next request; it starts at 1 and advances by loadLimit after each
     * non-empty page, giving 1, 11, 21 with a limit of 10.
     */
    private int loadIndex = 1;
    /**
     * Page size sent as limit; the end-of-data test in storeList compares against the literal 10,
     * which matches this value.
     */
    private int loadLimit = 10;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.elv_coupon)
    SExpandableListView elv;
    @BindView(R.id.tv_show_total_merchant)
    TextView tvShowTotalMerchant;

    /**
     * Group titles, kept index-aligned with mData: each entry is the store name of the one-bean
     * group at the same position.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * mData is what the adapter shows. mDataCopy holds every loaded page and is the source for
     * local search filtering.
     */
    private List<List<MechanismMerchantInfosBean>>mData =new ArrayList<>();
    private List<List<MechanismMerchantInfosBean>>mDataCopy =new ArrayList<>();

    private WyAdapter adapter;

    /**
     * Derived from the intent's dataType in onCreate and 0 unless dataType is 2 or 3; it is passed
     * to storeList and read again when the count label is set.
     */
    private int storeType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wy);
        // Binding must come after setContentView so the ids the generated binding looks up already
        // exist in the window's decor view.
        unbinder = ButterKnife.bind(this);
        getToolbar().setVisibility(View.GONE);
        showIvMenu(true, false, "");
        setIvLeftMenuIcon();
        setStatusBarColor(this,R.color.merchant_main_title);
        getTvTitle().setTextColor(getResources().getColor(com.just.agentweb.R.color.white));

        // dataType 1 gives 0, 2 gives 5 and 3 gives 4; a missing extra or any other value leaves
        // the default 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("dataType")) {
            int dataType = bundle.getInt("dataType");
            if (dataType == 1) {
                storeType = 0;
            } else if (dataType == 2) {
                storeType = 5;
            } else if (dataType == 3) {
                storeType = 4;
            }
        }

        // Only paging by scrolling is on; pull-to-refresh is off, and onRefresh below is empty to
        // match.
        elv.setLoadingMoreEnabled(true);
        elv.setPullRefreshEnabled(false);

        adapter = new WyAdapter(this, titles, mData, 4);
        elv.setAdapter(adapter);
        //添加加载更多
        elv.setmLoadingListener(new SExpandableListView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Marks the next response as a page to append rather than replace; the offset is
                // loadIndex, which the last non-empty page already advanced.
                loadType = 2;
                storeList("" + loadIndex, "" + loadLimit, storename, "" + storeType);
            }
        });
        //默认只能展开一个组
        elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapsing every other group keeps at most one group open; for example,
                // expanding group 2 while group 0 is open collapses group 0.
                int groupCount = elv.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        elv.collapseGroup(i);
                    }
                }
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Reset before the first request (no titles and no expanded groups), so the replacing page
        // starts from an empty view.
        if (titles != null && titles.size() > 0) {
            titles.clear();
        }
        if (adapter != null && adapter.getGroupCount() > 0) {
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                elv.collapseGroup(i);
            }
        }
        // loadType 1 with offset 1 requests the first page and makes its response replace the
        // lists.
        loadType = 1;
        loadIndex = 1;
        storeList("" + loadIndex, "" + loadLimit, storename,""+storeType);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filtering is local: titles and mData are rebuilt from mDataCopy, which is left
                // untouched so that a later search can widen the results again.
                String trim = etSearch.getText().toString().trim();
                if (StringUtils.isEmpty(trim)) {
                    trim = "";
                }
                //隐藏键盘
                InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

                if (titles != null && titles.size() > 0) {
                    titles.clear();
                }
                if (mData != null && mData.size() > 0) {
                    mData.clear();
                }
                if (mDataCopy != null && mDataCopy.size() > 0) {
                    for (int i=0;i<mDataCopy.size();i++){
                        List<MechanismMerchantInfosBean> mechanismMerchantInfosBeans = mDataCopy.get(i);
                        if (mechanismMerchantInfosBeans != null && mechanismMerchantInfosBeans.size() > 0) {
                            // Each group holds one bean, so its first bean's store name is the
                            // group's name; a group matches when that name contains the search
                            // text, case-sensitively. For example, "Lake" matches "East Lake
                            // Court" but not "lake view".
                            MechanismMerchantInfosBean infosBean = mechanismMerchantInfosBeans.get(0);
                            if (infosBean != null){
                                String store_name = infosBean.getStore_name();
                                if (!StringUtils.isEmpty(store_name) && !StringUtils.isEmpty(trim) && store_name.contains(trim)){
                                    titles.add(""+store_name);
                                    mData.add(mechanismMerchantInfosBeans);
                                }
                            }
                        }
                    }
                }
                // Load-more stays on after filtering; a later page adds only its matches to the
                // filtered list.
                elv.setNoMore(false);
                elv.setLoadMoreData();
                // Redraw once titles and mData hold the filtered, index-aligned rows.
                adapter.notifyDataSetChanged();
            }
        });

        //软件盘回车搜索
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only a key-down Enter runs the search, so one key press triggers it once and not
                // again on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER &&  event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 先隐藏键盘
                    ((InputMethodManager) getSystemService(WyMerchantActivity.this.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // Same local filtering as the search button, run from the keyboard's Enter
                    // key.
                    String trim = etSearch.getText().toString().trim();
                    if (StringUtils.isEmpty(trim)) {
                        trim = "";
                    }
                    //隐藏键盘
                    InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

                    if (titles != null && titles.size() > 0) {
                        titles.clear();
                    }
                    if (mData != null && mData.size() > 0) {
                        mData.clear();
                    }
                    if (mDataCopy != null && mDataCopy.size() > 0) {
                        for (int i=0;i<mDataCopy.size();i++){
                            List<MechanismMerchantInfosBean> mechanismMerchantInfosBeans = mDataCopy.get(i);
                            if (mechanismMerchantInfosBeans != null && mechanismMerchantInfosBeans.size() > 0) {
                                MechanismMerchantInfosBean infosBean = mechanismMerchantInfosBeans.get(0);
                                if (infosBean != null){
                                    String store_name = infosBean.getStore_name();
                                    if (!StringUtils.isEmpty(store_name) && !StringUtils.isEmpty(trim) && store_name.contains(trim)){
                                        titles.add(""+store_name);
                                        mData.add(mechanismMerchantInfosBeans);
                                    }
                                }
                            }
                        }
                    }
                    elv.setNoMore(false);
                    elv.setLoadMoreData();
                    adapter.notifyDataSetChanged();
                }
                // Returning false leaves the key event unconsumed, so the field's own handling of
                // it still runs.
                return false;
            }
        });

    }

    //搜索key改变重新请求数据
    public void getReData(String searchKey) {
        // Resets the view like onCreate, then sends searchKey with a first-page request instead of
        // filtering mDataCopy locally.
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
        storeList("" + loadIndex, "" + loadLimit, searchKey,""+storeType);
    }


    /**
     * Sends one page request and merges the response in the callback according to loadType. offset
     * and limit arrive as strings already built by the caller, and searchKey is included only when
     * it is non-empty.
     */
    public void storeList(String offset, String limit, String searchKey,String ojector) {

        Map<String, String> map = new HashMap<>();
        map.put("userId", getUserId_2());
        map.put("userName", getUserName());
        map.put("limit", limit);
        map.put("offset", offset);
        if (!StringUtils.isEmpty(searchKey)) {
            map.put("searchKey", searchKey);
        }
        // The signature is computed over userId, userName, limit, offset and any searchKey before
        // sign itself is added, so sign is not part of its own input.
        String sign = ApiSign.getSign(map, "YOUR_SIGN_KEY");
        map.put("sign", sign);

        // The request is asynchronous: the callback methods below run when it completes and read
        // loadType, loadIndex and the search box as they are at that moment.
        OkGo.<String>post(UrlUtils.API_selectStoreList)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // Load-more is re-enabled as soon as a response arrives, including one
                        // with a non-OK status.
                        elv.setLoadingMoreEnabled(true);
                        String storelist_json = response.body();
                        // An empty body shows a message and returns before any list or the label
                        // changes.
                        if (StringUtils.isEmpty(storelist_json)) {
                            MessageDialog.show(WyMerchantActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        // mDataCopy is cleared on every non-empty first-page response; a load-more
                        // keeps it and adds its page, so local search filters every loaded page.
                        if (mDataCopy != null && loadType == 1){
                            mDataCopy.clear();
                        }
                        NetJavaApi3 netJavaApi = JSON.parseObject(storelist_json, NetJavaApi3.class);
                        String message = netJavaApi.getMessage();
                        int total = 0;
                        // Any status other than OK ends paging and keeps the current lists.
                        if (netJavaApi.getStatus().equals("OK")) {
                            // An empty message ends paging. A message of "[]" is parsed below as an
                            // empty page, which ends paging and empties the list on a first page.
                            if (StringUtils.isEmpty(message)) {
                                elv.setNoMore(true);
                            } else {
                                //list 对象封装为界面要展示的信息
                                total = netJavaApi.getTotal();
                                List<MechanismMerchantInfosBean> list = JSONObject.parseObject(message, new TypeReference<List<MechanismMerchantInfosBean>>() {
                                });
                                if (list != null && list.size() > 0) {
                                    // The offset advances only on a non-empty page, so an empty or
                                    // failed response leaves the next offset unchanged; after
                                    // pages at 1 and 11, it becomes 21.
                                    loadIndex = loadIndex + loadLimit;
                                    if (loadType == 2 ) { //加载更多
                                        // With a search in the box, only the page's matches are listed;
                                        // mDataCopy takes every row.
                                        String trim = etSearch.getText().toString().trim();
                                        for (int i = 0; i < list.size(); i++) {
                                            // Each row becomes its own one-bean group; the same
                                            // group object goes into mDataCopy and, when it passes
                                            // the filter, into mData.
                                            List<MechanismMerchantInfosBean> mData2 = new ArrayList<>();
                                            mData2.add(list.get(i));
                                            mDataCopy.add(mData2);
                                            // An empty search box lets every row through;
                                            // otherwise the store name must contain the text, and
                                            // StringUtils.contains returns false for a null name.
                                            if (StringUtils.isEmpty(trim) || StringUtils.contains(list.get(i).getStore_name(), trim)) {
                                                titles.add(list.get(i).getStore_name());
                                                mData.add(mData2);
                                            }
                                        }
                                    } else if (loadType == 1){
                                        // A first page replaces both lists; titles was already
                                        // cleared by the caller (onCreate or getReData) before the
                                        // request.
                                        if (mData != null && mData.size() > 0){
                                            mData.clear();
                                        }
                                        if (mDataCopy != null && mDataCopy.size() > 0){
                                            mDataCopy.clear();
                                        }
                                        for (int i = 0; i < list.size(); i++) {
                                            titles.add(list.get(i).getStore_name());
                                            List<MechanismMerchantInfosBean> mData3 = new ArrayList<>();
                                            mData3.add(list.get(i));
                                            mData.add(mData3);
                                            mDataCopy.add(mData3);
                                        }
                                    }
                                    //每次取不够设置结束
                                    if (list.size() < 10) {
                                        elv.setNoMore(true);
                                    } else {
                                        elv.setNoMore(false);
                                        elv.setLoadMoreData();
                                    }
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty page ends paging; on a first page it also empties
                                    // all three lists, while on a load-more the rows already
                                    // loaded stay.
                                    elv.setNoMore(true);
                                    if (loadType == 1) {
                                        if (mData != null){
                                            mData.clear();
                                            titles.clear();
                                        }
                                        if (mDataCopy != null){
                                            mDataCopy.clear();
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            elv.setNoMore(true);
                        }
                        // The label counts the rows in mData, so after a load-more with a search
                        // in the box it shows only the matching rows; total is the fallback when
                        // mData is null.
                        int storeListSize = total;
                        if (mData != null){
                            storeListSize = mData.size();
                        }
                        if (storeType == 4){
                            tvShowTotalMerchant.setText("共"+storeListSize+"个小区");
                        } else {
                            tvShowTotalMerchant.setText("共"+storeListSize+"个小区");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only shows a toast; loadType and loadIndex stay as they
                        // were, so the next load-more requests the same offset.
                        Toasty.normal(WyMerchantActivity.this, "网络不佳！").show();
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


    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Required base-class callbacks, which this screen leaves without any action.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

}
