/*
 * Runs a vertical, swipeable feed of videos inside a ViewPager2. The feed starts from a list
 * passed in the launching intent. When a page is selected, its player starts through
 * GSYVideoManager and a read is reported for that item's id. When the user nears the end of a list
 * of at least ten items, the next page is fetched and appended. A refresh callback from a page's
 * holder instead reloads page 1 without a sort value and replaces the list. The shared state that
 * ties these calls together is dataList, page, sort and canJumpPage.
 */
package com.seldenix.space.zh.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.example.com.statusbarutil.StatusBarUtil;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.discover.adapter.ViewPagerAdapter;
import com.seldenix.space.zh.discover.bean.FindResponseDTOBean;
import com.seldenix.space.zh.discover.holder.RecyclerItemNormalHolder;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class DiscoverVideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    ViewPagerAdapter viewPagerAdapter;

    /**
     * Starts empty and is replaced by the intent's list when one is given. The same list object is
     * handed to the adapter at creation, and later code mutates it in place (clear, addAll) before
     * calling notifyDataSetChanged.
     */
    List<FindResponseDTOBean> dataList = new ArrayList<>();

    @BindView(R.id.activity_detail_player)
    RelativeLayout activityDetailPlayer;

    /**
     * Comes from the "sort" extra and defaults to 1. The value -1 means currentSort is left out of
     * the list request; a refresh sets it to -1.
     */
    private int sort;
    private CustomProgressDialog mCustomProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager3);
        /*设置状态栏透明并且在状态栏字体反色 */
        StatusBarUtil.setImmersiveStatusBar(this, true);
        ButterKnife.bind(this);
        mCustomProgressDialog = new CustomProgressDialog(this, false, false);
        Intent intent = getIntent();
        // If the extra is absent the cast yields null, and dataList keeps its empty list.
        List<FindResponseDTOBean> lossReportOrderBeans = (List<FindResponseDTOBean>) intent.getSerializableExtra("lossReportOrderBeans");
        if (lossReportOrderBeans != null) {
            dataList = lossReportOrderBeans;
        }
        sort = intent.getIntExtra("sort", 1);
        // Here viewPagerAdapter has not been created yet, so resolveData does nothing at this
        // point.
        resolveData();
        viewPagerAdapter = new ViewPagerAdapter(this,dataList);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager2.setAdapter(viewPagerAdapter);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Stored for onPageScrolled, which uses it to detect a drag past the final item.
                isLastPage = position == (dataList.size() - 1);
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                // A read is reported only when the manager reports a non-negative play position.
                if (playPosition >= 0) {
                    // playPosition also checks whether the next page should be loaded, so this
                    // switch can trigger paging.
                    if (GSYVideoManager.instance().getPlayTag().equals("RecyclerView2List")) {
                        if (position != playPosition) playPosition(position);
                    }
                    readAddOne(dataList.get(position).getId());
                }
                // ViewPager2's first child is its internal RecyclerView. The holder is null if
                // that page is not laid out yet, and then no refresh listener is attached on this
                // selection.
                RecyclerItemNormalHolder holder = (RecyclerItemNormalHolder)((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(position);
                if(holder != null){
                    holder.setRefreshClickLitener(new RecyclerItemNormalHolder.RefreshClickLitener() {
                        @Override
                        public void click() {
                            // A refresh drops the sort so currentSort is omitted, restarts at page
                            // 1 and clears the player cache. queryListFind(true) then replaces the
                            // whole list.
                            sort = -1;
                            page = 1;
                            GSYVideoManager.instance().clearAllDefaultCache(DiscoverVideoPlayActivity.this);
                            queryListFind(true);
                        }
                    });
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The toast fires only while the user drags on the last item with no offset,
                // meaning they are trying to scroll beyond the end.
                if(isLastPage && isDragPage && positionOffsetPixels == 0){
                    ToastManage.s(DiscoverVideoPlayActivity.this, "已显示全部视频");
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Settling and idle clear the flag.
                isDragPage = state == ViewPager2.SCROLL_STATE_DRAGGING;
            }
        });
        postFirst();
    }

    /**
     * Page size sent with each list request. It matches the ten-item minimum that playPosition
     * requires before paging.
     */
    int size = 10;
    int page = 1;

    private boolean isLastPage = false;//判断是否是最后一页
    private boolean isDragPage = false;//判断是否拖动
    /**
     * Blocks a second next-page request while one is in flight. playPosition clears it, and the
     * append branch of queryListFind sets it back on success or error.
     */
    private boolean canJumpPage = true;

    /**
     * The work is posted to the ViewPager2 so it runs after layout. Otherwise the holder for
     * position 0 would still be null and playback would not start.
     */
    private void postFirst() {
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                playPosition(0);
                if(dataList != null && dataList.size() > 0){
                    readAddOne(dataList.get(0).getId());
                }
            }
        });
    }

    /**
     * Sends {data:{customerCode, id}, sign} to the read endpoint. The response is ignored on
     * success and passed only to the base callback on error.
     */
    private void readAddOne(int id) {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("customerCode",getUserCode());
        jsonObject.put("id",id);
        params.put("data",jsonObject);
        // The signature is computed over params before "sign" is added, so the sign field is not
        // part of its own input.
        String signAll = ApiSignGateway.getSignAll(params, this, 1, "", true);
        params.put("sign", signAll);
        String jsonStr = JSON.toJSONString(params);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, jsonStr);
        OkGo.post(UrlUtils.api_readAddOne, true, false)
                .tag(UrlUtils.api_readAddOne)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> t) {
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Returns true when it left full-screen playback; that back press is consumed and the
        // activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the shared video manager follows the activity lifecycle so playback
        // stops while the screen is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player held by the shared manager once the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    private void resolveData() {
        if (viewPagerAdapter != null) {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts the player of the holder at position, if one is laid out. Separately, it asks for the
     * next page when the list has at least 10 items and position is the third-from-last or last
     * index. Example: with 10 items, selecting position 7 or 9 moves page from 1 to 2 and calls
     * queryListFind(false).
     */
    private void playPosition(int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) viewPager2.getChildAt(0)).findViewHolderForAdapterPosition(position);

        int startButtonPosition = position;
        if(holder != null){
            RecyclerItemNormalHolder playerHolder = (RecyclerItemNormalHolder) holder;
            playerHolder.getPlayer().startPlayLogic();
        }

        // A missing holder does not skip this check, so paging can start even when nothing was
        // played.
        if(canJumpPage && dataList != null && dataList.size() >= 10 && (startButtonPosition == dataList.size()-3 || startButtonPosition == dataList.size()-1)){
            canJumpPage = false;
            page++;
            queryListFind(false);
        }
    }

    /**
     * With refresh true, it shows the progress dialog and replaces the list, then jumps to the
     * first item and plays it. With refresh false, it appends to the list and rolls page back when
     * nothing was added.
     */
    private void queryListFind(boolean refresh) {
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject jsonObject = new JSONObject();
        int format = 1;
        jsonObject.put("scopeOfApplication",3);
        jsonObject.put("format",format);
        // -1 is the "no sort" marker set by a refresh, so the key is left out entirely.
        if(sort != -1){
            jsonObject.put("currentSort",sort);
        }

        params.put("page",page);
        params.put("size",size);
        params.put("data",jsonObject);
        // The signature covers page, size and data, and is computed before "sign" itself is
        // inserted.
        String signAll = ApiSignGateway.getSignAll(params, this, 1, "", true);
        params.put("sign", signAll);
        String jsonStr = JSON.toJSONString(params);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonStr);
        if(refresh){
            showProgressDialog();
        }
        OkGo.post(UrlUtils.api_listFind, true, false)
                .tag(UrlUtils.api_listFind)
                .paramsObject(params)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(com.seldenix.space.zh.utils.net.model.Response<String> response) {
                        super.onError(response);
                        if(refresh){
                            dismissProgressDialog();
                        }else{
                            // Undoes the page++ from playPosition so the same page is requested on
                            // the next trigger. It also reopens the paging guard.
                            page--;
                            canJumpPage = true;
                        }
                    }

                    @Override
                    public void onSuccess(com.seldenix.space.zh.utils.net.model.Response<String> t) {
                        if(refresh){
                            dismissProgressDialog();
                        }else{
                            // Reopens the paging guard before parsing, so a failed parse does not
                            // leave paging blocked.
                            canJumpPage = true;
                        }
                        // Kept to detect afterwards whether this response added any items.
                        int oldSize = dataList.size();
                        try {
                            GatewayReturnBean gatewayReturnBean = JSON.parseObject(t.body(), GatewayReturnBean.class);
                            String data = gatewayReturnBean.getData();
                            String message = gatewayReturnBean.getMessage();
                            String status = gatewayReturnBean.getStatus();
                            // Only the status "OK" is accepted. Any other status shows the gateway
                            // message, if one is present.
                            if(!StringUtils.isEmpty(status) && status.equals("OK")){
                                if(!TextUtils.isEmpty(data)){
                                    String no_data = "{}";
                                    // The gateway may send an empty object instead of an array;
                                    // that is treated as no items.
                                    if(!data.equals(no_data)){
                                        // The data is parsed once as a generic array just to test
                                        // that it is non-empty, then parsed again into typed
                                        // beans.
                                        JSONArray jsonArray = JSONArray.parseArray(data);
                                        if(jsonArray != null && jsonArray.size() > 0){
                                            List<FindResponseDTOBean> fuelParamBeans = JSON.parseObject(data, new TypeReference<ArrayList<FindResponseDTOBean>>() {});
                                            if(fuelParamBeans != null && fuelParamBeans.size() > 0){
                                                if(refresh){
                                                    // Only a refresh discards the current items; a
                                                    // next-page load appends.
                                                    dataList.clear();
                                                }
                                                dataList.addAll(fuelParamBeans);
                                                viewPagerAdapter.notifyDataSetChanged();
                                                if(refresh){
                                                    // Jumps to the first item without animation.
                                                    // postFirst then starts its video after the pager
                                                    // lays out.
                                                    viewPager2.setCurrentItem(0, false);
                                                    postFirst();
                                                }

                                            }
                                        }
                                    }
                                }
                            }else{
                                if(!TextUtils.isEmpty(message)){
                                    Toasty.error(DiscoverVideoPlayActivity.this,message).show();
                                }
                            }

                        } catch (Exception e) {
                            // Parse failures are only logged. The size check below still rolls
                            // page back because nothing was appended.
                            e.printStackTrace();
                        }
                        // For appends, no new items means page is decremented. Example: page 1→2,
                        // the server returns [], page goes back to 1, and the next trigger asks
                        // for page 2 again.
                        if(!refresh && dataList.size() == oldSize){
                            page--;
                        }
                    }
                });
    }

    /**
     * Returns the logged-in user's code, or "" when the application holds no mechanism info.
     */
    public String getUserCode(){
        String code = "";
        MechanismLoginReturnBean mechanismInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        if (mechanismInfo != null) {
            code =  mechanismInfo.getUser_code();
        }else{
            code = "";
        }
        return code;
    }

    /**
     * Both dialog helpers are null-guarded; the dialog is created in onCreate.
     */
    public void showProgressDialog() {
        if(mCustomProgressDialog != null){
            mCustomProgressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if(mCustomProgressDialog != null){
            mCustomProgressDialog.dismiss();
        }
    }
}
