/*
 * Shows an agent's bean details in two tabs, one fragment for unsettled items and one for settled
 * items, and exports the current tab's records as a spreadsheet. The date filter chosen in the
 * toolbar comes back through timeChoose, which writes the dates into the visible fragment's public
 * fields and refreshes it. The export button reads those same fields (mStartTime, mEndTime,
 * businessType), builds a signed JSON request and posts it to a URL picked by tab index. On an
 * "OK" reply it passes the returned message, used as the file URL, to CommonShareUtils with the
 * WeChat API handle.
 */
package com.seldenix.space.zh.ui.beans;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.fragment.beans.AgentBeansSettledFragment;
import com.seldenix.space.zh.fragment.beans.AgentBeansUnSettledFragment;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommonShareUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements ITimeChoose so that the time picker registered in initView delivers its result to
 * timeChoose.
 */
public class AgentBeansDetailActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    private SlidingTabLayout beansDetailTb;
    private ViewPager beansDetailViewPager;

    /**
     * Both fragments are kept as fields because export and timeChoose read and write their public
     * filter fields directly.
     */
    private AgentBeansSettledFragment settledFragment;
    private AgentBeansUnSettledFragment toBeSettledFragment;
    /**
     * Titles and fragments are parallel lists: index 0 is the unsettled tab and index 1 the
     * settled tab. Export and timeChoose rely on this order when they branch on the tab index.
     */
    private List<String> mAgentTitles = new ArrayList<>();
    private ArrayList<Fragment> mAgentFragmentList = new ArrayList<>();

    //tab 是否选中已结算
    private boolean isSettled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_beans_detail);
        showIvMenuHasBack(true, false, "豆明细", R.color.base_theme_color);
        onlyTvRight("导出", com.kongzue.dialog.R.color.black);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this, R.color.merchanism_main_title);

        // The handle is created here because the export success callback passes it to the download
        // helper.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        // The "isSettled" extra is optional, and a missing bundle or key leaves the default tab.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isSettled")) {
            isSettled = bundle.getBoolean("isSettled");
        }

        // Must run after isSettled is read, because initView uses it to pick the starting tab.
        initView();

        // Each click on the right toolbar button starts a new export request.
        getBtnTitleSave2().setOnClickListener(v -> exportOrganAccountBeanInfo());
    }

    private void initView() {
        beansDetailTb = findViewById(R.id.beans_detail_tb);
        beansDetailViewPager = findViewById(R.id.beans_detail_viewPager);
        // Registers this activity so the picker's chosen range reaches timeChoose.
        setTimeSelectListener(this);

        mAgentTitles.add("待结算");
        mAgentTitles.add("已结算");

        toBeSettledFragment = AgentBeansUnSettledFragment.newInstance();
        settledFragment = AgentBeansSettledFragment.newInstance();

        mAgentFragmentList.add(toBeSettledFragment);
        mAgentFragmentList.add(settledFragment);

        if (mAgentTitles == null || mAgentTitles.size() <= 0 || mAgentFragmentList == null || mAgentFragmentList.size() <= 0) {
            return;
        }

        // The tab strip needs a String array, so the title list is copied into one of the same
        // size.
        String[] tagsArr = new String[mAgentTitles.size()];
        String[] array = mAgentTitles.toArray(tagsArr);
        beansDetailTb.setViewPager(beansDetailViewPager, array, this, mAgentFragmentList);

        // The adapter gets the same two lists, so page i always shows fragment i under title i.
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mAgentFragmentList, mAgentTitles);
        beansDetailViewPager.setAdapter(adapter);

        // The pager and the tab strip are both set so they agree from the start. For example,
        // isSettled true selects index 1, the settled fragment.
        if (isSettled) {
            beansDetailViewPager.setCurrentItem(1);
            beansDetailTb.setCurrentTab(1);
        } else {
            beansDetailViewPager.setCurrentItem(0);
            beansDetailTb.setCurrentTab(0);
        }
    }


    @Override
    public void backFinish() {
        finish();
    }

    /**
     * These toolbar callbacks are left empty, so those actions do nothing on this screen.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    private IWXAPI api;

    private void exportOrganAccountBeanInfo() {
        // The tab index, read once here, picks the filter source, the export URL and the report
        // title.
        int currentItem = beansDetailTb.getCurrentTab();
        String mStartTime = "";
        String mEndTime = "";
        String businessType = "";

        if (currentItem == 0) {
            if (toBeSettledFragment != null) {
                mStartTime = toBeSettledFragment.mStartTime;
                mEndTime = toBeSettledFragment.mEndTime;
                businessType =toBeSettledFragment. businessType;
            }
        } else if (currentItem == 1) {
            if (settledFragment != null) {
                mStartTime = settledFragment.mStartTime;
                mEndTime = settledFragment.mEndTime;
                businessType =settledFragment. businessType;
            }
        }

        // The request has the shape {data: params, sign: ...}.
        Map<String, Object> dataMap = new HashMap<>();
        JSONObject params = new JSONObject();
        // Empty dates are left out of the payload, while organId and businessType are always sent.
        // businessType stays "" if the fragment is null.
        if (!StringUtils.isEmpty(mStartTime)) {
            params.put("beginDate", mStartTime);
        }
        if (!StringUtils.isEmpty(mEndTime)) {
            params.put("endDate", mEndTime);
        }
        params.put("organId", getMechanismOrganSysNo());
        params.put("businessType", businessType);

        dataMap.put("data", params);
        // The signature is computed while dataMap holds only "data", because the argument is
        // evaluated before "sign" is put. Putting "sign" first would change what is signed.
        dataMap.put("sign", ApiSignGateway.getSignAll(dataMap, this, 2,
                getAuthorizationAccessToken(), true));

        // Serialized after the sign is added, so the body carries both keys.
        final String jsonString = JSON.toJSONString(dataMap);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        String url;
        // Index 0 exports waiting-settlement items, and any other index exports the organ account
        // bean info.
        if (currentItem == 0) {
            url = UrlUtils.api_exportAgentWaitSettleItemList;
        } else {
            url = UrlUtils.api_exportOrganAccountBeanInfo;
        }

        OkGo.<String>post(url, true, true)
                .tag(url)
                .paramsObject(dataMap)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        // Once the activity is destroyed, the reply is ignored so no dialog is
                        // touched on a finished screen.
                        if (AgentBeansDetailActivity.this == null || AgentBeansDetailActivity.this.isDestroyed()) {
                            return;
                        }
                        // Dismissed before parsing, so a parse exception cannot leave the progress
                        // dialog showing.
                        dismissProgressDialog();

                        GatewayReturnBean gatewayReturnBean;
                        try {
                            gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            // Only status "OK" counts as success. Its message field holds the file
                            // URL, while any other status shows that message in a dialog.
                            if (!StringUtils.isEmpty(gatewayReturnBean.getStatus())
                                    && gatewayReturnBean.getStatus().equals("OK")) {
                                gatewayReturnBean.getData();

                                String url = gatewayReturnBean.getMessage();

                                if (!TextUtils.isEmpty(url)) {
                                    String title;
                                    // currentItem was captured when the export started, so the
                                    // title matches the tab that was exported even if the user has
                                    // switched tabs since.
                                    if (currentItem == 0) {
                                        title = "待结算明细报表";
                                    } else {
                                        title = "已结算明细报表";
                                    }

                                    // The download helper gets the file URL, the report title and
                                    // the ".xls" suffix.
                                    CommonShareUtils.INSTANCE.dowloaAudioFile(AgentBeansDetailActivity.this,
                                            api, url, title, ".xls");
                                }

                            } else {
                                MessageDialog.show(AgentBeansDetailActivity.this,
                                        "提示", gatewayReturnBean.getMessage());
                            }
                        } catch (Exception e) {
                            // Malformed replies are only logged, and the user sees no message.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog opens here and is closed by onSuccess or onError.
                        showProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (AgentBeansDetailActivity.this == null || AgentBeansDetailActivity.this.isDestroyed()) {
                            return;
                        }
                        // The error path does the same destroyed check as success before it closes
                        // the dialog.
                        dismissProgressDialog();
                    }

                });
    }

    @Override
    public void timeChoose(String mStartTime, String mEndTime) {
        // The range goes only to the visible tab's fragment, so each tab keeps its own filter.
        if (beansDetailTb.getCurrentTab() == 0) {
            if (toBeSettledFragment != null) {
                toBeSettledFragment.mStartTime = mStartTime;
                toBeSettledFragment.mEndTime = mEndTime;

                // With start A and end B the label reads "A 至 B". If either is empty the label
                // shows "- 至 -", yet both values are still stored, so an export can send only one
                // date.
                if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    String timeString = mStartTime + " 至 " + mEndTime;

                    if (toBeSettledFragment.selectDateTv != null) {
                        toBeSettledFragment.selectDateTv.setText(timeString);
                    }
                } else {
                    if (toBeSettledFragment.selectDateTv != null) {
                        toBeSettledFragment.selectDateTv.setText("- 至 -");
                    }
                }

                // Reloads the fragment's list with the new range.
                toBeSettledFragment.onRefresh();
            }
        } else {
            if (settledFragment != null) {
                settledFragment.mStartTime = mStartTime;
                settledFragment.mEndTime = mEndTime;

                if (!TextUtils.isEmpty(mStartTime) && !TextUtils.isEmpty(mEndTime)) {
                    String timeString = mStartTime + " 至 " + mEndTime;

                    if (settledFragment.selectDateTv != null) {
                        settledFragment.selectDateTv.setText(timeString);
                    }
                } else {
                    if (settledFragment.selectDateTv != null) {
                        settledFragment.selectDateTv.setText("- 至 -");
                    }
                }
                // Same reload for the settled tab after its fields and label are updated.
                settledFragment.onRefresh();
            }
        }
    }
}
