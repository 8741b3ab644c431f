/*
 * Shows a driver's pick-up list as three tabbed pages and fills in each tab's count from the
 * gateway. onCreate reads the sysNo and driver-work id from the intent extras, builds one
 * PickUpListFragment per status, then calls queryTakeOutList, whose reply rewrites the tab titles
 * through setTitle. Searching sends no request from here: search hands the typed text to whichever
 * fragment is on screen. A wait dialog covers the query from onStart until success, error or
 * finish.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TakeOutListBean;
import com.seldenix.space.zh.fragment.driver.PickUpListFragment;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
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
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class PickUpListActivity extends NormalActivity {
    /**
     * Extra keys read in onCreate; callers put the sysNo and the store driver work id under these
     * names.
     */
    public static final String SYSNO_TAG = "SYSNO_TAG", STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";

    /**
     * Assigned by PickUpListActivity_ViewBinding when ButterKnife.bind runs, so these are null
     * before that call.
     */
    @BindView(R.id.edt_pick_up_list_show)       EditText mEdtSerach;
    @BindView(R.id.txt_pick_up_list_search)     TextView mTxtSearch;
    @BindView(R.id.sl_pick_list_show)           SlidingTabLayout mSliShow;
    @BindView(R.id.vp_pick_up_list)             ViewPager mVpPickUpList;

    /**
     * These stay empty strings when the intent has no extras; if extras exist but lack a key,
     * Bundle.getString returns null and that null is passed on to the fragments and the request.
     */
    private String mSysNo = "", mStoreDriverWorkId = "";

    /**
     * Holds the three tab fragments in tab order, so a ViewPager page index picks the matching
     * fragment in search.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_list);
        // Binding must follow setContentView, because the binder looks the views up in the
        // window's decor view and requires each id to be present.
        ButterKnife.bind(this);

        Bundle arg = getIntent().getExtras();
        if (arg != null) {
            mSysNo = arg.getString(SYSNO_TAG);
            mStoreDriverWorkId = arg.getString(STORE_DRIVER_WORK_ID);
        }
        // initFragment needs mSysNo and mStoreDriverWorkId, so it runs after the extras are read;
        // queryTakeOutList runs last because its reply writes into the tab title views set up by
        // setViewPager.
        initView();
        initFragment();

        queryTakeOutList();
    }

    private void initView() {
        showIvMenuHasBack(true, false,
                "取货清单", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // In the shown code search runs only when this view is tapped; typing alone starts
        // nothing.
        mTxtSearch.setOnClickListener(v-> search());
    }

    /**
     * 商品搜索
     */
    private void search(){
        String name = mEdtSerach.getText().toString();
        // Guard for an empty list; after onCreate the list holds three PickUpListFragment
        // instances, so the cast below holds for pages 0 to 2.
        if (mFragmentList.size() < 1) return;
        PickUpListFragment fragment = (PickUpListFragment)mFragmentList.get(mVpPickUpList.getCurrentItem());
        // The fragment does the filtering itself; an empty string is passed through unchanged.
        fragment.searchRefresh(name);
    }

    private void initFragment() {
        final String[] mTitles = {
                "待取出(0)", "已取出(0)","已取消(0)"
        };

        // The first argument is the page's status: 1, 2 and 3 follow the order of mTitles
        // (pending, taken out, cancelled).
        PickUpListFragment mFragmentOne = PickUpListFragment.newInstance(1, mSysNo, mStoreDriverWorkId);
        PickUpListFragment mFragmentTwo = PickUpListFragment.newInstance(2, mSysNo, mStoreDriverWorkId);
        PickUpListFragment mFragmentThree = PickUpListFragment.newInstance(3, mSysNo, mStoreDriverWorkId);

        mFragmentList.add(mFragmentOne);
        mFragmentList.add(mFragmentTwo);
        mFragmentList.add(mFragmentThree);

        // Titles start at (0) and are replaced once queryTakeOutList returns the totals.
        mSliShow.setViewPager(mVpPickUpList, mTitles, this, mFragmentList);
        mVpPickUpList.setOffscreenPageLimit(mVpPickUpList.getCurrentItem());
    }

    /**
     * 设置标题
     * @param waitTakeOutTotal - 待取出数量
     * @param alreadyTakeOutTotal - 已取出数量
     * @param alreadyCancelTotal - 已取消数量
     */
    private void setTitle(int waitTakeOutTotal, int alreadyTakeOutTotal, int alreadyCancelTotal) {

        // For example totals 3, 5 and 0 give 待取出(3), 已取出(5) and 已取消(0).
        String wait = "待取出(" + waitTakeOutTotal + ")";
        String already = "已取出(" + alreadyTakeOutTotal + ")";
        String cancel = "已取消(" + alreadyCancelTotal + ")";

        // Title view indices follow mTitles order, so this relies on the three tabs created in
        // initFragment.
        mSliShow.getTitleView(0).setText(wait);
        mSliShow.getTitleView(1).setText(already);
        mSliShow.getTitleView(2).setText(cancel);
    }

    /**
     * 查询取货清单
     */
    public void queryTakeOutList() {

        // Request body: size 10, page 0 and a data object with status 1 and the sysNo; only the
        // totals in the reply are used here.
        Map<String, Object> sortMap = new HashMap<>();
        JSONObject obj = new JSONObject();
        obj.put("status", 1);
        obj.put("sysNo", mSysNo);
        sortMap.put("size", 10);
        sortMap.put("page", 0);
        sortMap.put("data", obj);

        // The signature is computed over size, page and data before the sign key is added, so it
        // does not cover itself; the access token comes from the application's stored mechanism
        // info.
        String signAll = ApiSignGateway.getSignAll(sortMap, this, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        sortMap.put("sign", signAll);

        String url = UrlUtils.API_gateway_queryTakeOutList;
        PostRequest postRequest = OkGo.<String>post(url, true, true, PickUpListActivity.this).tag(url);
        postRequest.upRequestBody(mapToBody(sortMap));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The gateway wrapper carries a numeric code, a status string, a message and the
                // payload as a JSON string in data.
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(body, GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String message = gatewayReturnBean.getMessage();

                WaitDialog.dismiss();

                // 99204 means the login has expired: after the user confirms, the login flag is
                // set false, AppManager.finishAllActivity is called and the login screen is
                // opened.
                if (code == 99204) {
                    MessageDialog.show(PickUpListActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            gotoActivity(PickUpListActivity.this, LoginMechanismActivity.class);
                        }
                    });
                } else if (code == 2000
                        && !StringUtils.isEmpty(gatewayReturnBean.getStatus())
                        && "OK".equals(gatewayReturnBean.getStatus())) {

                    // Success needs both code 2000 and status OK; the payload is parsed again into
                    // TakeOutListBean and only its three totals are read. A null parse leaves the
                    // titles at their old values.
                    TakeOutListBean mTakeOutListBean = JSONObject.parseObject(gatewayReturnBean.getData(), TakeOutListBean.class);
                    if (mTakeOutListBean == null) return;

                    //设置标题
                    setTitle(mTakeOutListBean.getWaitTakeOutTotal(),
                            mTakeOutListBean.getAlreadyTakeOutTotal(),
                            mTakeOutListBean.getAlreadyCancelTotal());

                } else {
                    // Any other code shows the gateway's message in a dialog, prefixed with a
                    // newline like the expiry notice.
                    MessageDialog.show(PickUpListActivity.this, "", "\n" + message);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The wait dialog is dismissed in onSuccess, onError and onFinish, so it closes
                // whichever path the request takes.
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
                // Shown with the text 查询中 (querying) when the request starts.
                WaitDialog.show(PickUpListActivity.this, "查询中");
            }
        });

    }

    @Override
    public void backFinish() {
        // Back finishes this screen; the other base-class callbacks below do nothing here.
        finish();
    }

    @Override
    public void rightMenu() {
    }

    @Override
    public void btnCancle() {
    }

    @Override
    public void btnSave() {
    }

}
