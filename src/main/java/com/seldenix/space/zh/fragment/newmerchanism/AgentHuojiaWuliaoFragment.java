/*
 * Shows a two-tab sort header above a vertical product list inside a lazily loaded fragment.
 * bindLayout inflates the layout and binds the views, so it must run before initView, which reads
 * those views to build the tabs, attach the adapter and add ten default beans to
 * queryBigProductListAllBeans. A tab click goes through mTabOnClickListener to tabIcon, which
 * resets the paging fields, updates priceSortType and repaints every tab's text color and icon.
 * The sort, paging and list fields are shared by these paths and kept between clicks.
 */
package com.seldenix.space.zh.fragment.newmerchanism;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseLazyFragment;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AgentHuojiaWuliaoFragment extends BaseLazyFragment{
    @BindView(R.id.wuLiao_tabLayout)
    TabLayout wuLiaoTabLayout;
    @BindView(R.id.ivSpeed)
    ImageView ivSpeed;
    @BindView(R.id.ivRefresh)
    ImageView ivRefresh;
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
    private ReplenishGoodsListAdapter replenishGoodsListAdapter;
    private List<String> tabs = new ArrayList<>();

    /**
     * The arguments bundle is empty, so each instance starts without parameters.
     */
    public static AgentHuojiaWuliaoFragment newInstance() {
        Bundle args = new Bundle();
        AgentHuojiaWuliaoFragment fragment = new AgentHuojiaWuliaoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        // ButterKnife.bind fills every @BindView field from this root; until it has run those
        // fields are null and initView would fail on them.
        mRootView = inflater.inflate(R.layout.fragment_agent_home_wuliao, null);
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initView() {
        initTabView();
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false) );
        // The list given here is the queryBigProductListAllBeans field, which is filled just below
        // and announced by notifyDataSetChanged.
        replenishGoodsListAdapter = new ReplenishGoodsListAdapter((NormalActivity) getActivity(),queryBigProductListAllBeans );
        swipeTarget.setAdapter(replenishGoodsListAdapter);

        // Each initView call appends ten beans built with the no-argument constructor, so the list
        // grows by ten every time it runs.
        for (int i=0; i <10;i++){
            HomeProductListBean homeProductListBean = new HomeProductListBean();
            queryBigProductListAllBeans.add(homeProductListBean);
        }
        replenishGoodsListAdapter.notifyDataSetChanged();//通知数据变化
    }

    private void initTabView() {
        tabs.add("默认");
        tabs.add("价格");

        // Tab index 0 shows no icon and index 1 shows the neutral price icon; tabIcon restores
        // these same defaults for tabs that are not selected.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tab = wuLiaoTabLayout.newTab();
            View mView = LayoutInflater.from(getActivity()).inflate(R.layout.item_search_top, wuLiaoTabLayout, false);
            TextView tvName = mView.findViewById(R.id.tv_search_name);
            ImageView ivIcon = mView.findViewById(R.id.iv_search_icon);
            tvName.setText(tabs.get(i));
            if (i == 0) {
                ivIcon.setImageBitmap(null);
            } else if (i == 1) {
                ivIcon.setImageResource(R.mipmap.price_default);
            }
            tab.setCustomView(mView);

            // The click listener goes on the custom view's parent, and that parent's tag holds the
            // index i, which tabIcon casts back to int.
            View tabView = (View) tab.getCustomView().getParent();
            tabView.setTag(i);
            tabView.setOnClickListener(mTabOnClickListener);
            wuLiaoTabLayout.addTab(tab, i);
        }
    }

    /**
     * 搜索 条件 -- 价格
     */
    private int priceSortType = 0;
    /**
     * priceSortType is 0 after the first tab is picked and flips between 1 and 2 on the price tab;
     * oldIndex and loadDataType are reset by every click.
     */
    private int oldIndex = -1;
    private int loadDataType = -1;
    private int limit = 10;
    /**
     * Returned to 0 by every tab click, whichever tab it is.
     */
    private int offset = 0;
    /**
     * The adapter and initView share this list instance.
     */
    private List<HomeProductListBean> queryBigProductListAllBeans = new ArrayList<>();
    private View.OnClickListener mTabOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            tabIcon(view);
        }
    };
    /**
     * Example: priceSortType 0, price tab clicked gives 2, clicked again gives 1, then 2; clicking
     * the first tab sets 0, so the next price click gives 2 again.
     */
    private void tabIcon(View view) {
        oldIndex = -1;
        int index = (int) view.getTag();
        loadDataType = 1;
        if (loadDataType == 1) {
            offset = 0;
        }
        if (index == 0) {
            priceSortType = 0;
            offset = 0;
        } else if (index == 1) {
            offset = 0;
            if (priceSortType == 1) {
                priceSortType = 2;
            } else if (priceSortType == 2) {
                priceSortType = 1;
            } else {
                priceSortType = 2;
            }
        }

        // The chosen tab gets black text and, for the price tab, the icon for the current
        // priceSortType. Every other tab gets the menu color and its default icon back.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) {
                TextView tvName = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                ImageView ivIcon = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                tvName.setTextColor(getResources().getColor(R.color.black));
                if (index == 0) {
                    ivIcon.setImageBitmap(null);
                } else if (index == 1) {
                    if (priceSortType == 1) {
                        ivIcon.setImageResource(R.mipmap.yellow_price_sheng);
                    } else if (priceSortType == 2) {
                        ivIcon.setImageResource(R.mipmap.yellow_price_jian);
                    }
                }  else if (index == 2) {
                    ivIcon.setImageResource(R.mipmap.yellow_price_jian);
                }
            } else {
                ImageView ivIcon = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.iv_search_icon);
                TextView tvName = wuLiaoTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_search_name);
                tvName.setTextColor(getResources().getColor(R.color.goods_classify_menu));

                if (i == 0) {
                    ivIcon.setImageBitmap(null);
                } else if (i == 1) {
                    ivIcon.setImageResource(R.mipmap.price_default);
                }
            }
        }


        if (index == 0 || index == 1) {
            loadDataType = 1;
        }
    }
}
