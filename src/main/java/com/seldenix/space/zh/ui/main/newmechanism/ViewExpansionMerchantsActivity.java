/*
 * Lists the stores a chosen seller developed. It reuses ViewPeopleInChargeActivity's screen,
 * paging and response handling and overrides only its hooks: title, adapter, URL, query parameters
 * and page parser. The base calls these hooks from onCreate and on every response, so mStoreList
 * is already initialised when createAdapter runs.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.adapter.newmerchanism.ViewExpansionMerchantsAdpater;
import com.seldenix.space.zh.bean.newmerchanism.StoreListBySellerBean;
import com.seldenix.space.zh.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看拓展商户: the stores developed by the person chosen in 人员管理 (extra ORG_DATA_TAG, an
 * OrganUserBean), paged like the staff list. It is ViewPeopleInChargeActivity's screen and layout
 * with the seller's store list.
 */
public class ViewExpansionMerchantsActivity extends ViewPeopleInChargeActivity {

    private final List<StoreListBySellerBean> mStoreList = new ArrayList<>();//商户数据源

    @Override
    protected String getPageTitle() {
        return "拓展商户";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return new ViewExpansionMerchantsAdpater(this, mStoreList);
    }

    /**
     * 获取销售人员拓展的商户: the stores of the chosen person's user code.
     */
    @Override
    protected String getListUrl() {
        return UrlUtils.API_gateway_getStoreListBySeller;
    }

    /**
     * Left empty, so the request carries no queryParams key, unlike the staff list, which sends it
     * as an empty string.
     */
    @Override
    protected void putQueryParams(JSONObject data) {
        // 商户列表不带 queryParams
    }

    @Override
    protected int addPage(String dataArray, boolean clear) {
        // Uses the base parser with this class's list and element type, so clearing and counting
        // follow the same rules as the staff list.
        return addPage(dataArray, clear, mStoreList, new TypeReference<List<StoreListBySellerBean>>() {
        });
    }

    @Override
    protected int getDataSize() {
        return mStoreList.size();
    }
}
