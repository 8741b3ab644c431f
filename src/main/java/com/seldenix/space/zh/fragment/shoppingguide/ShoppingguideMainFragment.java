/*
 * Shows a paged list of guide work items for the logged-in organization user, fetched from the
 * gateway with a signed POST. Pull-to-refresh, resume and applying the filter all go through
 * onRefresh, which restarts at page 1 and replaces the list. Scrolling to the end sets load type 2
 * and fetches the next page, which is appended. The load type, page counter and filter fields are
 * shared state: each caller sets mLoadType before calling selectGuideWork so that the response
 * handler knows whether to replace or append. Buttons on each row open the sign-in, sign-out, info
 * or target screens.
 */
package com.seldenix.space.zh.fragment.shoppingguide;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.shoppingguide.SelectGuideWorkAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.shoppingguide.SelectGuideWorkBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.SignInActivity;
import com.seldenix.space.zh.ui.main.bd.SignOutActivity;
import com.seldenix.space.zh.ui.main.bd.TaskLookInfoActivity;
import com.seldenix.space.zh.ui.main.bd.TaskLookTargetActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * 导购主界面
 */
public class ShoppingguideMainFragment extends SupportFragment implements OnRefreshListener {

    /**
     * Fields below are filled by ButterKnife in onCreateView and nulled again by unbind in
     * onDestroy, so late network callbacks test them for null.
     */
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
    @BindView(R.id.txt_shopping_guide_right_title)
    TextView mTxtRightShow;
    @BindView(R.id.img_shopping_guide_main_fish)
    ImageView mImgFish;

    private Unbinder unbinder;

    /**
     * Backing list shared with the adapter; it is changed in place and then notifyDataSetChanged
     * is called, never replaced.
     */
    private final List<SelectGuideWorkBean> mSelectGuideWorkBean = new ArrayList<>();

    /**
     * Page number for the next request: onRefresh sets it to 1, and each non-empty page increments
     * it, so after page 1 returns items a load-more asks for page 2.
     */
    private int mOffset = 0;
    /**
     * Page size sent to the gateway; the success handler treats a batch of fewer than 10 items as
     * the last page.
     */
    private final int mSize = 10;
    //请求类型（1：首次加载 ，2:加载更多 ，3:下拉刷新）
    private int mLoadType = 1;
    /**
     * Both date text views belong to the filter dialog and are reassigned each time it opens;
     * showTimeDialog compares against their ids.
     */
    private TextView mTxtStartTime;//开始时间
    private TextView mTxtEndTime;//结束时间
    /**
     * An empty filter value is left out of the request body entirely.
     */
    private String mBeginDate = "";//开始时间
    private String mEndDate = "";//结束时间
    private String mSotreName = "";//门头名称
    private SelectGuideWorkAdapter mSelectGuideWorkAdapter;

    public static ShoppingguideMainFragment newInstance() {
        Bundle bundle = new Bundle();
        ShoppingguideMainFragment fragment = new ShoppingguideMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping_guide_main, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //筛选
        mTxtRightShow.setOnClickListener(v -> {
            showScreenDialog();
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        mSelectGuideWorkAdapter =
                new SelectGuideWorkAdapter(
                        getContext(),
                        mSelectGuideWorkBean,
                        mSelectGuideWorkOnClicLister
                );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);
        mSwipeTarget.setAdapter(mSelectGuideWorkAdapter);
        DividerItemDecorationTopBottom dividerItemDecorationTopBottom = new DividerItemDecorationTopBottom(
                ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp),
                layoutManager.getOrientation(),
                false
        );
        mSwipeTarget.addItemDecoration(dividerItemDecorationTopBottom);
        // The two flags are (data empty, has more): the list starts as non-empty with more pages
        // available, so load-more is active before the first response arrives.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more reuses the current page counter, which the last successful response already
        // advanced.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            selectGuideWork(mOffset);
        });
        mSwipeTarget.setLayoutManager(layoutManager);

        // The fish image closes the whole host activity; it is hidden unless showLeftTitleImg is
        // called.
        mImgFish.setOnClickListener(v -> {
            getActivity().finish();
        });
    }

    /**
     * Callers may invoke this before the view is bound or after it is unbound, so a null view is
     * simply ignored.
     */
    public void showLeftTitleImg() {
        if (mImgFish == null) return;
        mImgFish.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Builds the request from the filter fields and the given page, posts it, and in the callback
     * either replaces or appends rows depending on mLoadType. Does nothing when the fragment is
     * not attached to a NormalActivity.
     */
    private void selectGuideWork(int page) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) return;
        Map<String, Object> params = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        dataObj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        if (!TextUtils.isEmpty(mSotreName)) {
            dataObj.put("storeName", mSotreName);
        }
        if (!TextUtils.isEmpty(mBeginDate)) {
            dataObj.put("beginDate", mBeginDate);
        }
        if (!TextUtils.isEmpty(mEndDate)) {
            dataObj.put("endDate", mEndDate);
        }
        params.put("size", mSize);
        params.put("page", page);
        params.put("data", dataObj);
        // The sign is computed by getSignAll from the map with the access token, so size, page and
        // data are put in first.
        params.put("sign", ApiSignGateway.getSignAll(params, getContext(),
                2,
                SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(),
                true));
        String url = UrlUtils.API_geteway_selectGuideWork;
        OkGo.<String>post(url, true, true, normalActivity)
                .tag(url)
                .upRequestBody(normalActivity.mapToBody(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response arriving after the views were unbound in onDestroy, or after
                        // the activity was destroyed, is dropped.
                        if (swipeToLoadLayout == null || normalActivity == null || normalActivity.isDestroyed())
                            return;
                        normalActivity.dismissProgressDialog();
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        // Code 99204 leads to a dialog whose confirm button clears the login flag,
                        // opens the login screen and finishes all activities; the list is left as
                        // is.
                        if (code == 99204) {
                            //登录已失效，请重新登录！
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    normalActivity.dismissProgressDialog();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    Intent intent = new Intent(normalActivity, LoginMechanismActivity.class);
                                    normalActivity.startActivity(intent);
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        // Any other code than 2000, or a status other than "OK", shows the server
                        // message and returns before the empty-view toggle at the end runs.
                        if (code != 2000 || StringUtils.isEmpty(gatewayReturnBean.getStatus()) || !"OK".equals(gatewayReturnBean.getStatus())) {
                            MessageDialog.show(getContext(), "", "\n" + message);
                            return;
                        }

                        String data = gatewayReturnBean.getData();
                        //如果返回的数据为空
                        if (StringUtils.isEmpty(data) || data.equals("[]")) {
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSelectGuideWorkBean.clear();
                                mSelectGuideWorkAdapter.notifyDataSetChanged();
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else if (mLoadType == 2) {
                                mSwipeTarget.loadMoreFinish(false, false);
                            }
                        } else {
                            List<SelectGuideWorkBean> selectGuideWorkBeans = JSON.parseObject(data, new TypeReference<List<SelectGuideWorkBean>>() {
                            });
                            // A parsed but empty or null list changes nothing here; only a
                            // non-empty page advances the counter.
                            if (selectGuideWorkBeans != null && selectGuideWorkBeans.size() > 0) {
                                mOffset++;
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mSwipeTarget.setVisibility(View.VISIBLE);
                                    if (mSelectGuideWorkBean.size() > 0) {
                                        mSelectGuideWorkBean.clear();
                                    }
                                    mSelectGuideWorkBean.addAll(selectGuideWorkBeans);
                                } else if (mLoadType == 2) {
                                    mSelectGuideWorkBean.addAll(selectGuideWorkBeans);
                                }
                                mSelectGuideWorkAdapter.notifyDataSetChanged();
                                // A batch of 7 gives has-more false and load-more stops; a full
                                // batch of 10 keeps it on.
                                mSwipeTarget.loadMoreFinish(false, selectGuideWorkBeans.size() < 10 ? false : true);
                            }

                        }
                        // Runs for both the empty and non-empty branches, so after a refresh that
                        // clears the list the empty-state layout replaces the recycler.
                        if (mSelectGuideWorkBean.size() == 0) {
                            mSwipeTarget.setVisibility(View.GONE);
                            mRlEmptShow.setVisibility(View.VISIBLE);
                        } else {
                            mRlEmptShow.setVisibility(View.GONE);
                            mSwipeTarget.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error the spinners and progress dialog are stopped, but the
                        // list and page counter stay unchanged, so the same page is asked for
                        // again next time.
                        if (swipeToLoadLayout == null||normalActivity==null||normalActivity.isDestroyed())return;
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        normalActivity.dismissProgressDialog();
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

    /**
     * Opens a bottom date picker bounded above by today; the chosen date is written as
     * year-month-day text both into the tapped view and into the matching begin or end field. It
     * relies on showScreenDialog having set mTxtStartTime and mTxtEndTime first.
     */
    private void showTimeDialog(TextView txtTime) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        int mTabTextSelectSizeBlod = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        int ColorMainThemeColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        TimePickerView pvTime = new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            long time = date.getTime();
            //要转换的时间格式
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String newTime = sdf.format(time);
            // Ids decide which filter field is set; a view matching neither only has its text
            // changed.
            if (txtTime.getId() == mTxtStartTime.getId()) {
                mBeginDate = newTime;
            } else if (txtTime.getId() == mTxtEndTime.getId()) {
                mEndDate = newTime;
            }
            txtTime.setText(newTime);
        })
                .setSubmitColor(mTabTextSelectSizeBlod)
                .setCancelColor(mTabTextSelectSizeBlod)
                .setTitleBgColor(ColorMainThemeColor)
                .isDialog(true)//以对话框形式显示
                .setDate(selectedDate)//系统默认时间
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();
        pvTime.show();
        Dialog mDialog = pvTime.getDialog();
        // Zero side margins on the picker container, together with the full-width bottom window
        // below, make the picker span the screen width.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) pvTime.getDialogContainerLayout().getLayoutParams();

        params.leftMargin = 0;
        params.rightMargin = 0;
        pvTime.getDialogContainerLayout().setLayoutParams(params);

        if (mDialog != null) {
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                layoutParams.dimAmount = 0.3f;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(layoutParams);
            }
        }
    }

    //筛选
    private void showScreenDialog() {
        // The dialog can only be closed by the close icon or the apply button, since outside
        // touches and back are disabled below.
        Dialog mScreenDialog = new Dialog(getContext(), R.style.dialogs);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_screen_show, null);
        //关闭
        view.findViewById(R.id.img_dialog_screen_cloose).setOnClickListener(v -> {
            mScreenDialog.dismiss();
        });
        EditText mEdtStoreName = view.findViewById(R.id.edt_dialog_screen_store_name);
        mTxtStartTime = view.findViewById(R.id.txt_dialog_screen_start_time);
        mTxtEndTime = view.findViewById(R.id.txt_dialog_screen_start_end);
        //开始时间
        mTxtStartTime.setOnClickListener(v -> {
            showTimeDialog(mTxtStartTime);
        });
        mTxtEndTime.setOnClickListener(v -> {
            showTimeDialog(mTxtEndTime);
        });
        //重置
        view.findViewById(R.id.txt_dialog_screen_chongzhi).setOnClickListener(v -> {
            // Reset clears the fields and restores the placeholder texts but does not reload; the
            // list keeps its old filter until apply is pressed.
            mEdtStoreName.setText("");
            mBeginDate = "";
            mEndDate = "";
            mSotreName = "";
            mTxtStartTime.setText("开始时间");
            mTxtEndTime.setText("结束时间");
        });
        //筛选
        view.findViewById(R.id.txt_dialog_screen_shaixuan).setOnClickListener(v -> {
            String str_start_time = mTxtStartTime.getText().toString();
            String str_end_time = mTxtEndTime.getText().toString();
            // A date label still showing its placeholder text is not copied, so an earlier value
            // in mBeginDate or mEndDate is kept.
            if (!"开始时间".equals(str_start_time)) {
                mBeginDate = str_start_time;
            }
            if (!"结束时间".equals(str_end_time)) {
                mEndDate = str_end_time;
            }
            // The store name is always taken from the edit text, so an empty box removes the store
            // filter.
            mSotreName = mEdtStoreName.getText().toString();
            mScreenDialog.dismiss();
            // Apply reloads through onRefresh, so the new filters are sent for page 1 and the list
            // is replaced.
            onRefresh();
        });
        //设置窗口大小
        Window window = mScreenDialog.getWindow();
        // The content width is the full display width, in pixels.
        WindowManager manager = window.getWindowManager();
        Display display = manager.getDefaultDisplay();
        int width = display.getWidth();
        mScreenDialog.setContentView(view, new LinearLayout.LayoutParams(
                width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mScreenDialog.setCanceledOnTouchOutside(false);
        mScreenDialog.setCancelable(false);
        mScreenDialog.show();
    }

    /**
     * Row button callbacks passed to the adapter; each one starts another screen using the row's
     * work id and, where needed, store id.
     */
    private final SelectGuideWorkAdapter.SelectGuideWorkOnClicLister mSelectGuideWorkOnClicLister =
            new SelectGuideWorkAdapter.SelectGuideWorkOnClicLister() {
                @Override
                public void siginOnclick(SelectGuideWorkBean selectGuideWorkBean) {
                    //签到
                    SignInActivity.gotoActivity(getActivity(), 1,selectGuideWorkBean.getWorkId(),selectGuideWorkBean.getStoreId());
                }

                @Override
                public void sigOutOnclick(SelectGuideWorkBean selectGuideWorkBean) {
                    int checkType = 3;
                    // Store types 4, 8 and 9 send check type 2 to the sign-out screen; every other
                    // type sends 3.
                    if(selectGuideWorkBean.getStoreType()==4||selectGuideWorkBean.getStoreType()==8||selectGuideWorkBean.getStoreType()==9){
                        checkType = 2;
                    }
                    //签退
                    SignOutActivity.gotoActivity(
                            getContext(),
                            1,
                            checkType,
                            selectGuideWorkBean.getStoreId(),
                            "",
                            "",
                            selectGuideWorkBean.getWorkId(),
                            "",
                            false);
                }

                @Override
                public void lookOnClick(SelectGuideWorkBean selectGuideWorkBean) {
                    int checkType = 3;
                    if(selectGuideWorkBean.getStoreType()==4||selectGuideWorkBean.getStoreType()==8||selectGuideWorkBean.getStoreType()==9){
                        checkType = 2;
                    }
                    // Same arguments as sign-out except that the final flag is true instead of
                    // false.
                    SignOutActivity.gotoActivity(
                            getContext(),
                            1,
                            checkType,
                            selectGuideWorkBean.getStoreId(),
                            "",
                            "",
                            selectGuideWorkBean.getWorkId(),
                            "",
                            true);
                }

                @Override
                public void lookInfoOnClick(SelectGuideWorkBean selectGuideWorkBean) {
                    //查看资料
                    Intent intent = new Intent(getContext(), TaskLookInfoActivity.class);
                    intent.putExtra("workId", selectGuideWorkBean.getWorkId());
                    startActivity(intent);
                }

                @Override
                public void lookTargetOnClick(SelectGuideWorkBean selectGuideWorkBean) {
                    //查看目标
                    Intent intent = new Intent(getContext(), TaskLookTargetActivity.class);
                    intent.putExtra("workId", selectGuideWorkBean.getWorkId());
                    startActivity(intent);
                }
            };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views, so responses still in flight see a null swipeToLoadLayout and
        // return early.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Type 3 makes the success handler replace the list instead of appending to it.
        mLoadType = 3;
        mOffset = 1;
        selectGuideWork(mOffset);

    }
}
