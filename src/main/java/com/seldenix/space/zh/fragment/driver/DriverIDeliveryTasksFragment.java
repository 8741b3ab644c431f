/*
 * Drives a delivery task screen made of three DriverIDeliveryChildTasksFragment pages in a
 * ViewPager, with a SlidingTabLayout, a search box and a batch pickup toggle. onCreateView binds
 * the views and calls initView, which creates the pages once, sends search text to every page and
 * hooks page changes to showRight. Each onResume calls takeTotal, which posts a signed request and
 * writes the three returned counts into the tab titles. batchPickingClick flips pickup mode on the
 * first page and updates the right-hand label here, and also in DriverCommonTasksActivity when
 * that is the host.
 */
package com.seldenix.space.zh.fragment.driver;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TakeTotalBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.driver.DriverCommonTasksActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

public class DriverIDeliveryTasksFragment extends SupportFragment {
    @BindView(R.id.fy_driver_commint_title)
    FrameLayout mFyTitle;
    @BindView(R.id.txt_driver_commint_title)
    TextView mTxtTile;
    @BindView(R.id.txt_driver_title_right)
    TextView txtTitleRight;
    @BindView(R.id.sl_driver_list_show)
    SlidingTabLayout mSliShow;
    @BindView(R.id.vp_driver_delvery_task_up_list)
    ViewPager mVpList;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.edt_driver_delivery_task_show)
    EditText mEdtSearch;
    private Unbinder unbinder;
    /**
     * Kept as a field so that views created again reuse the same pages. Index order is tab order,
     * and index 0 is the page that batchPickingClick changes.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    // 是否批量拣货点击
    private boolean mBatchPickingClick = false;

    public static DriverIDeliveryTasksFragment newInstance() {
        Bundle args = new Bundle();
        DriverIDeliveryTasksFragment fragment = new DriverIDeliveryTasksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing while the views are unbound, because DriverIDeliveryTasksFragment_ViewBinding
     * nulls mTxtTile on unbind. Otherwise it hides the top view, the title text and the title
     * frame.
     */
    public void hideTitle() {
        if (mTxtTile != null) {
            tvAllTopView.setVisibility(View.GONE);
            mTxtTile.setVisibility(View.GONE);
            mFyTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the XML layout parameters of the root element are not applied; the
        // views must be bound before initView reads them.
        View view = inflater.inflate(R.layout.fragment_driver_delivery_task, null);
        unbinder = ButterKnife.bind(this, view);
        // 内部初始化
        initView();
        return view;
    }

    /**
     * Runs once per view creation and fills mFragmentList with three fragments the first time only.
     */
    private void initView() {
        // 设置搜索框回车事件
        mEdtSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Only the IME search action is consumed; returning false for any other action leaves
            // it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text, which may be empty, goes to every page. Each cast holds because
                // initView adds only DriverIDeliveryChildTasksFragment instances to the list.
                String content = mEdtSearch.getText().toString();
                // 通知子Fragment搜索关键字筛选
                for (Fragment source : mFragmentList) {
                    ((DriverIDeliveryChildTasksFragment) source).search(content);
                }
                return true;
            }
            return false;
        });
        // Titles start with zero counts until setTitle replaces them. Their count of three also
        // sets the offscreen page limit below.
        List<String> mTitles = new ArrayList<>();
        mTitles.add("待取货(0)");
        mTitles.add("派送中(0)");
        mTitles.add("已送达(0)");

        tvAllTopView.setBackgroundColor(getActivity().getResources().getColor(R.color.base_theme_color));
        tvAllTopView.setVisibility(View.GONE);
        // Pages are created only while the list is empty, with arguments 7, 0 and 1 in tab order.
        if (mFragmentList.isEmpty()) {
            DriverIDeliveryChildTasksFragment fragment1 = DriverIDeliveryChildTasksFragment.newInstance(7);
            DriverIDeliveryChildTasksFragment fragment2 = DriverIDeliveryChildTasksFragment.newInstance(0);
            DriverIDeliveryChildTasksFragment fragment3 = DriverIDeliveryChildTasksFragment.newInstance(1);
            mFragmentList.add(fragment1);
            mFragmentList.add(fragment2);
            mFragmentList.add(fragment3);
        }
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), mFragmentList, mTitles);
        mVpList.setAdapter(adapter);
        mSliShow.setViewPager(mVpList);
        // A limit of 3 with three pages keeps every page created, so search and batch mode also
        // reach pages that are not on screen.
        mVpList.setOffscreenPageLimit(mTitles.size());
        // onPageSelected does not fire for the page shown first. Until the user changes page, the
        // right button keeps the visibility set in the layout.
        mVpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                showRight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        txtTitleRight.setOnClickListener(
                v -> batchPickingClick()
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are fetched again on every resume, not just once, using the current search text.
        takeTotal();
    }

    //配送-获取配送数量统计
    public void takeTotal() {
        // The host must be a NormalActivity, whose mapToBody builds the request body. A detached
        // fragment returns without sending any request.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();
        String editContent = mEdtSearch.getText().toString();
        // searchContent is sent only for non-empty text, so an empty box leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(editContent)) {
            data.put("searchContent", editContent);
        }
        data.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        params.put("data", data);

        // The sign entry is computed while params holds only the data entry, and it is added last.
        params.put("sign", ApiSignGateway.getSignAll(params, activity,
                2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));

        String apiName = UrlUtils.API_geteway_takeTotal;
        PostRequest<String> request = OkGo.post(apiName, true, true, activity).tag(apiName);
        request = request.upRequestBody(activity.mapToBody(params));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String msg = bean.getMessage();
                // WaitDialog is dismissed in onSuccess, onError and onFinish alike, so any wait
                // dialog closes however the request ends.
                WaitDialog.dismiss();
                // Code 99204 shows a login-expired message. Confirming it clears the login flag,
                // finishes all activities through AppManager and opens LoginMechanismActivity from
                // the captured activity.
                if (code == 99204) {
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            //登录失效，跳转到登录页面
                            activity.startActivity(new Intent(activity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    // Counts are read only for code 2000 with status OK. The data string is parsed
                    // a second time as TakeTotalBean, and a null result leaves the titles as they
                    // are.
                    TakeTotalBean totalBean = JSONObject.parseObject(bean.getData(), TakeTotalBean.class);
                    if (totalBean == null) {
                        return;
                    }
                    setTitle(totalBean.getWaitDeliveryCount(), totalBean.getDeliveryCount(), totalBean.getAlreadySendCount());
                } else {
                    MessageDialog.show(activity, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    // 更新标题
    private void setTitle(int take, int send, int arrive) {
        // Example: counts 3, 5 and 12 give 待取货(3), 派送中(5) and 已送达(12). Title views 0 to 2 must
        // stay in the tab order built in initView.
        String takeTitle = "待取货(" + take + ")";
        String sendTitle = "派送中(" + send + ")";
        String arriveTitle = "已送达(" + arrive + ")";
        mSliShow.getTitleView(0).setText(takeTitle);
        mSliShow.getTitleView(1).setText(sendTitle);
        mSliShow.getTitleView(2).setText(arriveTitle);
    }

    private void showRight(int position) {
        // The right button shows only on the first tab; for example, moving to page 1 hides it. A
        // DriverCommonTasksActivity host gets the same flag, and other hosts are left alone.
        txtTitleRight.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
        if (getActivity() instanceof DriverCommonTasksActivity) {
            DriverCommonTasksActivity activity = (DriverCommonTasksActivity) getActivity();
            activity.showRightTitleBar(position == 0);
        }

    }

    /**
     * Each call flips the mode. The first call turns pickup selection on for page 0 and labels the
     * button 取消; the next turns it off and restores 批量取货. Changing page does not reset the flag.
     */
    public void batchPickingClick() {
        mBatchPickingClick = !mBatchPickingClick;
        // Clicks can only arrive after initView has filled the list, since the click listener is
        // set there.
        DriverIDeliveryChildTasksFragment fragment1 = (DriverIDeliveryChildTasksFragment) mFragmentList.get(0);
        String title = "";
        if (mBatchPickingClick) {
            fragment1.setShowPickUp(true);
            title = "取消";
        } else {
            fragment1.setShowPickUp(false);
            title = "批量取货";
        }
        if (getActivity() instanceof DriverCommonTasksActivity) {
            DriverCommonTasksActivity activity = (DriverCommonTasksActivity) getActivity();
            activity.setRightTitleName(title);
        }
        txtTitleRight.setText(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbind clears only the bindings from the latest onCreateView, and the Unbinder throws if
        // it is called a second time.
        unbinder.unbind();
    }
}
