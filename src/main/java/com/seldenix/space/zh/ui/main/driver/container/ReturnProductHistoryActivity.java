/*
 * Shows a paged list of returned products for one driver work record, with pull-to-refresh and
 * scroll-to-load-more. onCreate reads the work id from the intent extras, then initView wires the
 * list, adapter and listeners and starts a first refresh. Refresh and load-more both go through
 * queryReturnProductHistory, which posts a signed page request. Its callback replaces or appends
 * rows depending on mLoadType and advances mOffset. mLoadType, mOffset and mReturnProductBeanList
 * are shared by the listeners and the callback, so each response is handled according to the type
 * set just before its request was sent.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.container.EndReplenishmentHistoryAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ReturnProductBean;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 退货记录
 */
public class ReturnProductHistoryActivity extends NormalActivity implements OnRefreshListener {
	/**
	 * Intent extra key under which callers pass the work id as a string; onCreate reads it from
	 * there.
	 */
	public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
	@BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
	@BindView(R.id.iv_empty)
	ImageView ivEmpty;
	@BindView(R.id.tv_tips)
	TextView tvTips;
	@BindView(R.id.rl_empt_show)
	RelativeLayout mRlEmptShow;
	@BindView(R.id.swipe_target)
	SwipeMenuRecyclerView mSwipeTarget;
	@BindView(R.id.ll_replenishment_show)
	LinearLayout mLlShow;

	private final List<ReturnProductBean> mReturnProductBeanList = new ArrayList<>();
	/**
	 * Page number for the next load-more request; onRefresh resets it to 1 and each response that
	 * carries rows adds 1.
	 */
	private int mOffset = 0;//下一次加载的页码
	/**
	 * Page size sent with every request and also the threshold for more pages: a page shorter than
	 * 30 rows turns load-more off.
	 */
	private final int mSize = 30;//每页加载30条数据

	private EndReplenishmentHistoryAdapter mEndReplenishmentAdapter;
	// 1、3：刷新，2：加载更多
	private int mLoadType = 1;
	/**
	 * Stays empty when the intent has no extras; queryReturnProductHistory parses it as an
	 * integer, so it must hold a decimal number by then.
	 */
	private String mStoreDriverWorkId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTitleLayoutType(2);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_replenishment_record);
		ButterKnife.bind(this);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			mStoreDriverWorkId =  bundle.getString(STORE_DRIVER_WORK_ID);
		}
		initView();
	}

	private void initView() {
		showIvMenuHasBack(true, false, "退货详情", R.color.base_theme_color);
		setIvLeftMenuIcon();
		setNavBarColor(getWindow());
		setStatusBarColor(this, R.color.base_theme_color);
		setToolbarColor(R.color.base_theme_color);

		getibLeft().setImageResource(R.mipmap.bg_back_gray);
		getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
		getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
		getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP,16);

		swipeToLoadLayout.setOnRefreshListener(this);

		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		mSwipeTarget.setLayoutManager(manager);

		// The adapter is given mReturnProductBeanList itself, so rows change by editing that list
		// and then calling notifyDataSetChanged.
		mEndReplenishmentAdapter = new EndReplenishmentHistoryAdapter(this, mReturnProductBeanList);
		mSwipeTarget.setAdapter(mEndReplenishmentAdapter);

		DividerItemDecorationTopBottom itemDecoration = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp), manager.getOrientation(), false);
		mSwipeTarget.addItemDecoration(itemDecoration);
		// Starts the footer as not empty with more data available, so the first scroll to the end
		// can trigger load-more.
		mSwipeTarget.loadMoreFinish(false, true);
		mSwipeTarget.useDefaultLoadMore();
		// Load-more requests the page in mOffset, which after a refresh that returned rows is the
		// following page.
		mSwipeTarget.setLoadMoreListener(() -> {
			mLoadType = 2;
			queryReturnProductHistory(mOffset);
		});
		mSwipeTarget.setLayoutManager(manager);
		mLlShow.setVisibility(View.GONE);
		onRefresh();
	}

	private void queryReturnProductHistory(int page) {
		Map<String, Object> map = new HashMap<>();
		JSONObject dataJson = new JSONObject();
		// Integer.parseInt throws NumberFormatException if the work id is empty or not numeric.
		dataJson.put("storeDriverWorkId",Integer.parseInt(mStoreDriverWorkId));
		map.put("size", mSize);
		map.put("page", page);
		map.put("data", dataJson);
		String authorizationAccessToken = getAuthorizationAccessToken();
		// The signature is computed over size, page and data before the sign entry itself is added
		// to the map.
		map.put("sign", ApiSignGateway.getSignAll(map, this, 2, authorizationAccessToken, true));
		String url = UrlUtils.API_geteway_container_queryReturnProductHistory;
		PostRequest<String> request = OkGo.post(url, true, true,this).tag(url);
		request.upRequestBody(mapToBody(map)).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
				GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
				int code = gatewayReturnBean.getCode();
				String message = gatewayReturnBean.getMessage();
				WaitDialog.dismiss();

				// Code 99204 ends the session: confirming clears the login flag, closes every
				// activity and opens the login screen, and returning here skips all list handling.
				if (code == 99204) {
					MessageDialog.show(ReturnProductHistoryActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
							AppManager.getAppManager().finishAllActivity();
							gotoActivity(ReturnProductHistoryActivity.this, LoginMechanismActivity.class);
						}
					});
					return;
				}

				if (code == 2000) {//获取到数据
					// Rows are read only when code 2000 comes with status OK; any other status
					// shows the server message.
					if (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
						String data = gatewayReturnBean.getData();
						// An empty data string or a literal empty JSON array counts as no rows.
						if (!StringUtils.isEmpty(data) && !data.equals("[]")){
							List<ReturnProductBean> list = JSON.parseObject(data,new TypeReference<List<ReturnProductBean>>(){});
							if (list != null && list.size() > 0) {
								// Example: refresh sets mOffset to 1, a page with rows raises it
								// to 2, and the next load-more asks for page 2.
								mOffset ++;
								if (mLoadType == 1 || mLoadType == 3) {
									mSwipeTarget.setVisibility(View.VISIBLE);
									if (mReturnProductBeanList != null && mReturnProductBeanList.size() > 0) {
										mReturnProductBeanList.clear();
									}
									mReturnProductBeanList.addAll(list);
								} else if (mLoadType == 2) {
									mReturnProductBeanList.addAll(list);
								}
								mEndReplenishmentAdapter.notifyDataSetChanged();
								// hasMore stays true only for a full page: 30 rows keep load-more
								// on, 12 rows turn it off.
								mSwipeTarget.loadMoreFinish(false, !(list.size() < mSize));
							}
						} else {
							// No rows on a refresh empties the list; on load-more the current rows
							// stay and the footer only reports no more data.
							if (mLoadType == 1 || mLoadType == 3) {
								mReturnProductBeanList.clear();
								mEndReplenishmentAdapter.notifyDataSetChanged();
								mSwipeTarget.loadMoreFinish(false, false);
							} else if (mLoadType == 2) {
								mSwipeTarget.loadMoreFinish(false, false);
							}
						}
						// The empty placeholder and the list swap visibility based on whether any
						// rows remain after this response.
						if (mReturnProductBeanList != null && mReturnProductBeanList.size() == 0) {
							mSwipeTarget.setVisibility(View.GONE);
							mRlEmptShow.setVisibility(View.VISIBLE);
						} else {
							mRlEmptShow.setVisibility(View.GONE);
							mSwipeTarget.setVisibility(View.VISIBLE);
						}

					} else {
						// A failed load-more reopens the footer with more data available; mOffset
						// has not moved, so the next attempt asks for the same page.
						if (mLoadType == 2) {
							mSwipeTarget.loadMoreFinish(false, true);
						}
						MessageDialog.show(ReturnProductHistoryActivity.this, "", "\n" + message);
					}
				} else {
					if (mLoadType == 2) {
						mSwipeTarget.loadMoreFinish(false, true);
					}
					MessageDialog.show(ReturnProductHistoryActivity.this, "", "\n" + message);
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				swipeToLoadLayout.setRefreshing(false);
				swipeToLoadLayout.setLoadingMore(false);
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
				// The wait dialog shown here is dismissed in onSuccess and in onError.
				WaitDialog.show(ReturnProductHistoryActivity.this, "查询中");
			}
		});
	}

	@Override
	public void onRefresh() {
		mLoadType = 3;
		// Page numbers start at 1, and mLoadType 3 makes the response replace rows rather than
		// append them.
		mOffset = 1;
		queryReturnProductHistory(mOffset);
	}

	@Override
	public void backFinish() {
		finish();
	}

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
