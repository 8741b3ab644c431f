/*
 * Sets up a merchant selection screen with a pull-to-refresh layout, a vertical list with dividers
 * and default load-more footer, and an empty-state area. The adapter gets only a context and a
 * click callback, the click and load-more callbacks take no action, and onRefresh just ends the
 * refresh animation, so the screen fetches nothing itself.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.seldenix.space.zh.adapter.newmerchanism.SelectMerchantStockAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * @descripe选择商户 OR 库存组织
 */
public class SelectMerchantStockActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;

    private SelectMerchantStockAdapter mSelectMerchantStockAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_merchant_stock);
        // Binding must follow setContentView, since the @BindView fields are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        initView();
    }

    //界面构建
    private void initView() {
        showIvMenuHasBack(true, false, "选择商户", R.color.base_theme_color);
        setIvLeftMenuIcon();

        //设置沉浸式颜色
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        //修改title
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        //是否允许下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // No list is passed here, and the click callback ignores the position it receives.
        mSelectMerchantStockAdapter = new SelectMerchantStockAdapter(this, position -> {

        });
        mSwipeTarget.setAdapter(mSelectMerchantStockAdapter);
        DividerItemDecorationTopBottom dividers0 = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), linearLayoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividers0);

        // Marks data as not empty with more to load, so the footer can trigger the load-more
        // callback, which does nothing.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();//使用默认的加载更多的View
        mSwipeTarget.setLoadMoreListener(() -> {
            //设置加载更多时

        });
        mSwipeTarget.setLayoutManager(linearLayoutManager);
        // Called once per creation, at the end of setup, not in onResume.
        onRefresh();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void onRefresh() {
        // Ends the pull-to-refresh spinner straight away; no data is requested.
        swipeToLoadLayout.setRefreshing(false);
    }
}
