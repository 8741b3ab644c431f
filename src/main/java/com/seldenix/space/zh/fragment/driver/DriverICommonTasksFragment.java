/*
 * Shows a driver's paged task list for one work type in a swipe-to-refresh recycler and runs the
 * actions started from its rows. newInstance stores the work type and a home flag as arguments,
 * and initView reads them to pick the title, the filter button and the adapter. Type 3 uses the
 * loss-report list and endpoint, while the other types share the common task list. onResume,
 * pull-to-refresh and several successful actions call onRefresh to reload page 1, and the
 * load-more listener fetches the next page; both share mOffset, mLoadType and the backing lists
 * with the response callbacks. Each network call puts a data object in a map, signs it and posts
 * it, then handles a login-expiry code, success (code 2000 with status "OK"), or otherwise shows
 * the server message.
 */
package com.seldenix.space.zh.fragment.driver;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.DriverCommonTasksAdapter;
import com.seldenix.space.zh.adapter.driver.DriverLossReportOrderAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.DriverCheckGoodNumBean;
import com.seldenix.space.zh.bean.driver.DriverLossReportOrderBean;
import com.seldenix.space.zh.bean.driver.TaskListBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.driver.DriverModifyGoodNumActivity;
import com.seldenix.space.zh.ui.main.driver.DriverReturnTaskTypeActivity;
import com.seldenix.space.zh.ui.main.driver.container.EndReplenishmentActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectContainerActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.DividerItemDecorationTopBottom;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements OnRefreshListener so the swipe layout's pull gesture lands in onRefresh. ButterKnife
 * injects the view fields in onCreateView, and unbind in onDestroy sets them back to null, which
 * is why some response callbacks check them before use.
 */
public class DriverICommonTasksFragment extends SupportFragment implements OnRefreshListener {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    /**
     * 工作类型:0表示安装任务,1表示派送任务,2表示拆除任务,3表示退货任务
     */
    public static final String WORK_TYPE_TAG = "WORK_TYPE_TAG";
    /**
     * Argument key for the boolean that initView reads to decide whether the title bar rlTitle is
     * shown; newInstance writes it.
     */
    public static final String IS_FORM_HOME = "IS_FORM_HOME";
    /**
     * Request code used when getGoodList opens DriverModifyGoodNumActivity; onActivityResult
     * reloads the list only when this code comes back with RESULT_OK.
     */
    public static final int MODIFY_GOOD_NUM_CODE = 4737;
    /**
     * Request code for the return-task filter screen opened by the right-hand button;
     * onActivityResult reads the chosen filters from any result under this code that carries data.
     */
    public static final int REQUEST_SELECT_TYPE_CODE = 6301737;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    /**
     * Adapter for work types other than 3, fed from mTaskListBeanList and wired to
     * mDriverCommonTasksClickLister for row actions; taskList notifies it after each change to
     * that list.
     */
    private DriverCommonTasksAdapter mDriverInstallationTasksAdapter;
    /**
     * Backing list for the common task adapter. It is final so the adapter keeps the same
     * instance, which is why responses clear it and addAll instead of assigning a new list.
     */
    private final List<TaskListBean> mTaskListBeanList = new ArrayList<>();
    /**
     * Backing list for the loss-report adapter used when mWorkType is 3; only getDeclareTaskList
     * changes it, in the same clear-and-add way.
     */
    private final List<DriverLossReportOrderBean> mLossReportOrderList = new ArrayList<>();
    /**
     * Next page number to request. onRefresh sets it to 1, and each non-empty page response sets
     * it to the page just loaded plus one, so load-more asks for the following page. An empty
     * response leaves it unchanged.
     */
    private int mOffset = 0;
    /**
     * Page size sent by getDeclareTaskList. Both list responses compare a page's length against it
     * to decide whether that page was the last.
     */
    private final int mSize = 10;
    private Unbinder unbinder;
    /**
     * Decides how the next response merges into the list. The load-more listener sets 2, which
     * appends. onRefresh and onRefreshReturnData set 3, which replaces. The starting value 1 is
     * treated like 3.
     */
    private int mLoadType = 1;
    /**
     * Work type from the arguments. A value of 3 switches the fragment to the loss-report list,
     * adapter and endpoint; any other value uses the common list, and taskList sends it to the
     * server as workType.
     */
    private int mWorkType = 0;
    @BindView(R.id.txt_driver_commint_title)
    TextView mTxtTile;

    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.txt_right_btn)
    TextView tvRightBtn;

    private RxPermissions mRxPermissions;
    /**
     * requestAMap creates a new location client each time permission is granted and stores it
     * here; onDestroy releases only the one held here at that time.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private DriverLossReportOrderAdapter mDriverLossReportOrderAdapter;
    /**
     * Read from the IS_FORM_HOME argument; true shows rlTitle and false hides it.
     */
    private boolean isFromHome;

    /**
     * Filters for the return-task list. getDeclareTaskList sends them, and the filter screen
     * receives them so it opens with the current choices. They start empty, and
     * onRefreshReturnData turns a status of "0" into an empty string.
     */
    private String mReturnStatus = "", mRetrunStoreName = "";
    private String mReturnStartTime = "", mReturnEndTime = "";

    /**
     * Puts the work type and home flag in the arguments Bundle. initView reads both, so a fragment
     * created any other way has null arguments and initView throws a NullPointerException.
     */
    public static DriverICommonTasksFragment newInstance(int workType,boolean isFromHome) {
        Bundle args = new Bundle();
        DriverICommonTasksFragment fragment = new DriverICommonTasksFragment();
        args.putInt(WORK_TYPE_TAG, workType);
        args.putBoolean(IS_FORM_HOME,isFromHome);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inflates the layout without a parent, binds the annotated views, creates the permission
     * helper from the host activity and configures the list. No data is requested here, because
     * onResume triggers the first refresh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_driver_common_task, null);
        unbinder = ButterKnife.bind(this, rootView);
        mRxPermissions = new RxPermissions(getActivity());
        initView();
        return rootView;
    }

    /**
     * Lets the host hide the status-bar spacer and the title text. It does nothing before
     * onCreateView has bound the views, while mTxtTile is still null.
     */
    public void hideTitle(){
        if(mTxtTile!=null){
            tvAllTopView.setVisibility(View.GONE);
            mTxtTile.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the header, filter button, adapter, divider and load-more listener from the
     * arguments. It must run after ButterKnife.bind, because every view field it touches is
     * injected there.
     */
    private void initView() {
        // Sizes the spacer view to the status bar height, which is 0 if getStatusBarHeight cannot
        // read it; the next line then hides the spacer by default.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(params);
        //默认隐藏
        tvAllTopView.setVisibility(View.GONE);

        // The arguments are read each time the view is created, so every new view reapplies them.
        mWorkType = getArguments().getInt(WORK_TYPE_TAG);
        isFromHome = getArguments().getBoolean(IS_FORM_HOME);
        if(isFromHome){
            rlTitle.setVisibility(View.VISIBLE);
        }else {
            rlTitle.setVisibility(View.GONE);
        }
        // Title and filter button follow the work type, and only type 3 shows the right-hand
        // button. A value outside 0 to 3 leaves the title text and button visibility as the layout
        // defines them.
        if (mWorkType == 0) {
            mTxtTile.setText("安装任务");
            tvRightBtn.setVisibility(View.GONE);
        } else if (mWorkType == 1) {
            mTxtTile.setText("派送任务");
            tvRightBtn.setVisibility(View.GONE);
        } else if (mWorkType == 2) {
            mTxtTile.setText("拆除任务");
            tvRightBtn.setVisibility(View.GONE);
        }else if(mWorkType == 3){
            mTxtTile.setText("退货任务");
            tvRightBtn.setVisibility(View.VISIBLE);
        }
        swipeToLoadLayout.setOnRefreshListener(this);
        // Opens the filter screen with the current filters in its extras and waits for a result
        // under REQUEST_SELECT_TYPE_CODE; the chosen values come back through onActivityResult.
        tvRightBtn.setOnClickListener(v -> {
            Bundle bundle = new Bundle();

            bundle.putString("taskTypeStatus", mReturnStatus);
            bundle.putString("taskStoreName", mRetrunStoreName);
            bundle.putString("taskStartTime", mReturnStartTime);
            bundle.putString("taskEndTime", mReturnEndTime);
            Intent intent = new Intent(getActivity(), DriverReturnTaskTypeActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_SELECT_TYPE_CODE);
        });

        // Built for every work type. For type 3 this instance is never attached; for the other
        // types the else branch builds the instance that the list actually uses.
        mDriverInstallationTasksAdapter = new DriverCommonTasksAdapter(getContext(), mWorkType, mTaskListBeanList, mDriverCommonTasksClickLister);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);
        // Type 3 shows loss-report orders. Its four row callbacks either confirm the end of pickup
        // or open DriverModifyGoodNumActivity with the order's damageId, workId and workType as
        // strings plus a type value.
        if (mWorkType == 3) {
            mDriverLossReportOrderAdapter = new DriverLossReportOrderAdapter(getContext(), mLossReportOrderList);
            mSwipeTarget.setAdapter(mDriverLossReportOrderAdapter);
            mDriverLossReportOrderAdapter.setOnItemClickLister(new DriverLossReportOrderAdapter.OnItemClickListener() {
                // Goes straight to the end-pickup confirmation, without the server quantity check
                // that checkNum performs.
                @Override
                public void finishGetGood(DriverLossReportOrderBean driverLossReportOrderBean) {
                    CheckNumCorrectDialog(String.valueOf(driverLossReportOrderBean.getDamageId()), String.valueOf(driverLossReportOrderBean.getWorkId()));
                }

                // Opens the quantity screen with type "2" and waits for a result, so a RESULT_OK
                // return reloads the list through onActivityResult as well as through onResume.
                @Override
                public void getGoodList(DriverLossReportOrderBean driverLossReportOrderBean) {
                    Intent intent = new Intent(getActivity(), DriverModifyGoodNumActivity.class);
                    intent.putExtra("damageId", String.valueOf(driverLossReportOrderBean.getDamageId()));
                    intent.putExtra("workId", String.valueOf(driverLossReportOrderBean.getWorkId()));
                    intent.putExtra("workType", String.valueOf(driverLossReportOrderBean.getWorkType()));
                    intent.putExtra("type", "2");
                    startActivityForResult(intent, MODIFY_GOOD_NUM_CODE);
                }

                // Same screen with type "3", started without waiting for a result; the reload on
                // return comes only from onResume.
                @Override
                public void downLoadGoodList(DriverLossReportOrderBean driverLossReportOrderBean) {
                    Intent intent = new Intent(getActivity(), DriverModifyGoodNumActivity.class);
                    intent.putExtra("damageId", String.valueOf(driverLossReportOrderBean.getDamageId()));
                    intent.putExtra("workId", String.valueOf(driverLossReportOrderBean.getWorkId()));
                    intent.putExtra("workType", String.valueOf(driverLossReportOrderBean.getWorkType()));
                    intent.putExtra("type", "3");
                    startActivity(intent);
                }

                // Same screen with type "1", also started without waiting for a result.
                @Override
                public void clickTwoBtn(DriverLossReportOrderBean driverLossReportOrderBean) {
                    Intent intent = new Intent(getActivity(), DriverModifyGoodNumActivity.class);
                    intent.putExtra("damageId", String.valueOf(driverLossReportOrderBean.getDamageId()));
                    intent.putExtra("workId", String.valueOf(driverLossReportOrderBean.getWorkId()));
                    intent.putExtra("workType", String.valueOf(driverLossReportOrderBean.getWorkType()));
                    intent.putExtra("type", "1");

                    startActivity(intent);
                }
            });
        } else {
            mDriverInstallationTasksAdapter = new DriverCommonTasksAdapter(getContext(), mWorkType, mTaskListBeanList, mDriverCommonTasksClickLister);
            mSwipeTarget.setAdapter(mDriverInstallationTasksAdapter);
        }
        DividerItemDecorationTopBottom dividerItemDecorationTopBottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp), layoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecorationTopBottom);
        // Reports the list as non-empty with more data so the load-more footer can fire before the
        // first page arrives.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Reaching the end sets mLoadType to 2 so the response appends, then requests page mOffset
        // from the endpoint that matches the work type.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            if (mWorkType == 3) {
                getDeclareTaskList(mOffset);
            } else {
                taskList(mOffset);
            }
        });

    }

    /**
     * Runs after the driver confirms ending replenishment. It asks the server how many products
     * the work id has to return, then opens EndReplenishmentActivity or, if there are none, ends
     * the replenishment directly through endReplenishment.
     */
    private void queryReturnProductCount(String storeDriverWorkId) {

        // Every request needs the host as a NormalActivity for mapToBody and the request. A
        // detached fragment returns here before anything is sent.
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        // The id is sent as a number, so a non-numeric id throws NumberFormatException before any
        // request is made; endReplenishment sends the same id as a string.
        fieldMap.put("storeDriverWorkId", Integer.parseInt(storeDriverWorkId));

        map.put("data", fieldMap);
        // The signature is computed from the map as it stands at this point, so every body entry
        // is put before this line, here and in each other request.
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_geteway_container_queryReturnProductCount = UrlUtils.API_geteway_container_queryReturnProductCount;

        // Every request in this class is tagged with its own URL, and the host activity builds the
        // body from the map.
        PostRequest<String> stringPostRequest = OkGo.<String>post(api_geteway_container_queryReturnProductCount, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_geteway_container_queryReturnProductCount);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                // The same login-expiry handling appears in each callback. The dialog's button
                // clears the login flag, finishes all activities through AppManager and starts
                // LoginMechanismActivity from the captured activity.
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    // The data string is parsed as a JSON object. A response without productCount
                    // ends here with no dialog and no navigation.
                    com.alibaba.fastjson.JSONObject message = JSONObject.parseObject(gatewayReturnBean.getData());
                    if (message.containsKey("productCount")) {
                        int count = message.getInteger("productCount");
                        // For example, a productCount of 3 opens the product list with
                        // STORE_DRIVER_WORK_ID set to the id, while 0 or a negative count ends the
                        // replenishment without showing it.
                        if (count > 0) {
                            //同意进入商品列表
                            Intent intent = new Intent(mActivity, EndReplenishmentActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_DRIVER_WORK_ID", storeDriverWorkId);
                            intent.putExtras(bundle);
                            mActivity.startActivity(intent);
                        } else {
                            //直接结束
                            endReplenishment(storeDriverWorkId);
                        }
                    }
                } else {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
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
     * Posts the work id to the end-replenishment endpoint behind a wait dialog shown in onStart.
     * On success it shows a toast and reloads page 1 through onRefresh, so the finished task's
     * state updates.
     */
    private void endReplenishment(String storeDriverWorkId) {

        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("storeDriverWorkId", storeDriverWorkId);
        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, mActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_geteway_container_endReplenishment = UrlUtils.API_geteway_container_endReplenishment;

        PostRequest<String> stringPostRequest = OkGo.<String>post(api_geteway_container_endReplenishment, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_geteway_container_endReplenishment);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(mActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    Toasty.success(mActivity, "当前无退货的商品，已结束成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(mActivity, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // onSuccess and onError dismiss the wait dialog shown here.
                WaitDialog.show(mActivity, "查询中");
            }
        });
    }


    /**
     * Replenishment starts here. It requests both location permissions, takes one high-accuracy
     * fix and passes its longitude and latitude with the task to checkAllTaken.
     */
    private void requestAMap(TaskListBean taskListBean) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        // The result arrives in onNext as one Boolean that is true only when every requested
        // permission is granted; onError and onComplete do nothing.
        mRxPermissions
                .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        if (aBoolean) {
                            WaitDialog.show(mActivity, "查询中");
                            // A new client and option are created on each grant and replace any
                            // earlier ones in the fields; the option is applied before
                            // startLocation so the single-fix, high-accuracy settings take effect.
                            mlocationClient = new AMapLocationClient(mActivity);
                            mLocationOption = new AMapLocationClientOption();
                            // 设置为单次定位
                            mLocationOption.setOnceLocation(true);
                            // 设置定位监听
                            mlocationClient.setLocationListener(aMapLocation -> {
                                // The wait dialog is dismissed on every callback. A null location
                                // then does nothing else, and a failing error code only shows an
                                // error toast.
                                WaitDialog.dismiss();
                                if (null != aMapLocation) {
                                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                                        checkAllTaken(aMapLocation.getLongitude(), aMapLocation.getLatitude(), taskListBean);
                                    } else {
                                        Toasty.error(mActivity, "获取定位失败").show();
                                    }
                                }
                            });
                            // 设置定位模式为高精度模式
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            // 设置定位参数
                            mlocationClient.setLocationOption(mLocationOption);
                            // 启动定位
                            mlocationClient.startLocation();
                        } else {
                            Toasty.error(mActivity, "获取权限被拒绝").show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks the server whether the driver may replenish the task at the current position, sending
     * the task sysNo and the coordinates. If allowed, it opens SelectContainerActivity; if not, it
     * shows the server message in a dialog.
     */
    private void checkAllTaken(double longitude, double latitude, TaskListBean taskListBean) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("sysNo", taskListBean.getSysNo());
        fieldMap.put("amapLongitude", longitude);//高德经度
        fieldMap.put("amapLatitude", latitude); //高德纬度

        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, mActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_gateway_checkAllTaken = UrlUtils.API_gateway_checkAllTaken;

        PostRequest<String> stringPostRequest = OkGo.<String>post(api_gateway_checkAllTaken, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_gateway_checkAllTaken);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(mActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    String data = gatewayReturnBean.getData();
                    // An empty data string or a missing isCanReplenishment key ends handling
                    // silently; the wait dialog has already been dismissed above.
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    com.alibaba.fastjson.JSONObject object = JSONObject.parseObject(data);
                    if (!object.containsKey("isCanReplenishment")) {
                        return;
                    }
                    int isCanReplenishment = object.getInteger("isCanReplenishment");
                    // Only 0 blocks replenishment; any other value, such as 1, opens container
                    // selection. In the blocking dialog, both buttons do nothing and the second
                    // has an empty label.
                    if (isCanReplenishment == 0) {
                        //不能补货时只提示返回的信息
                        SelectDialog.build(getActivity(), "", "\n" + msg, "我知道了", (dialog, which) -> {

                        }, "", (dialog, which) -> {

                        }).showDialog();

                    } else {
                        //进入选择货柜页面
                        Intent intent = new Intent(mActivity, SelectContainerActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("STORE_SYS_NO_TAG", taskListBean.getStoreSysNo());
                        // The task's sysNo is passed as STORE_DRIVER_WORK_ID, the same id that
                        // endReplenishmentOnClick sends to queryReturnProductCount.
                        bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                } else {
                    MessageDialog.show(mActivity, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before the request goes out; onSuccess and onError dismiss it.
                WaitDialog.show(mActivity, "查询中");
            }
        });
    }

    /**
     * Row callbacks for the common adapter. As an instance field initializer it is set when the
     * fragment is constructed, so it already exists when initView passes it to the adapter.
     */
    private final DriverCommonTasksAdapter.DriverCommonTasksClickLister mDriverCommonTasksClickLister = new DriverCommonTasksAdapter.DriverCommonTasksClickLister() {

        @Override
        public void pickUpClick(TaskListBean taskListBean) {
            // Pick-up goes through a confirmation dialog before pickUp posts the store sysNo and
            // business type.
            showPickUpDialog(taskListBean.getStoreSysNo(), taskListBean.getStoreBusinessType());
        }

        @Override
        public void endReplenishmentOnClick(TaskListBean taskListBean) {
            // The confirm button calls queryReturnProductCount with the task sysNo; the second
            // button has an empty label and does nothing.
            SelectDialog.build(getActivity(), "", "\n为确保系统正常运转，请点击测试系统按钮，进行系统测试哦。", "确定", (dialog, which) -> {

                queryReturnProductCount(taskListBean.getSysNo());
            }, "", (dialog, which) -> {

            }).showDialog();
        }

        @Override
        public void replenishmentOnClick(TaskListBean taskListBean) {
            // Replenishment needs the driver's location, so requestAMap runs before any server
            // call.
            requestAMap(taskListBean);
        }
    };

    /**
     * Refreshing on each resume makes the first load happen here. It also reloads page 1 whenever
     * the user returns from another screen, including the screens started from this list.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Loads one page of mWorkType tasks for the logged-in user and merges it into
     * mTaskListBeanList according to mLoadType. It then updates the load-more footer and switches
     * between the list and the empty view.
     */
    private void taskList(int offset) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        fieldMap.put("workType", mWorkType);
        // The page size is written as 10 here, the same value as mSize, which the response
        // compares the page length against.
        map.put("size", 10);
        map.put("page", offset);
        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_taskList = UrlUtils.API_geteway_taskList;

        PostRequest<String> stringPostRequest = OkGo.<String>post(api_taskList, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_taskList);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // After onDestroy the bound views are null, so a late response stops here before
                // touching them.
                if (swipeToLoadLayout == null) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    String data = gatewayReturnBean.getData();
                    // An empty string and the literal "[]" both count as no data; anything else is
                    // parsed as a list of TaskListBean.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<TaskListBean> taskListBeans = JSON.parseObject(data, new TypeReference<List<TaskListBean>>() {
                        });
                        if (taskListBeans != null && taskListBeans.size() > 0) {
                            // For example, a refresh requests page 1 and sets mOffset to 2;
                            // load-more then asks for page 2 and sets it to 3.
                            mOffset = offset + 1;
                            // A refresh replaces the list contents in place and shows the recycler
                            // again; load-more appends the new page after the existing rows.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mTaskListBeanList.size() > 0) {
                                    mTaskListBeanList.clear();
                                }
                                mTaskListBeanList.addAll(taskListBeans);
                            } else if (mLoadType == 2) {
                                mTaskListBeanList.addAll(taskListBeans);
                            }

                            //刷新适配器
                            mDriverInstallationTasksAdapter.notifyDataSetChanged();
                            // With 23 tasks, pages 1 and 2 return 10 rows each and keep load-more
                            // on, while page 3 returns 3, fewer than mSize, and turns it off. If
                            // the last page holds exactly 10 rows, one more request is made and
                            // lands in the empty branch below.
                            if (taskListBeans.size() < mSize) {
                                //拿到数据小于10条，就表示是最后一页
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else {
                                mSwipeTarget.loadMoreFinish(false, true);
                            }
                        }
                    } else {
                        // No data on a refresh empties the list. On load-more the rows stay and
                        // the footer is only told there is nothing more. In both cases mOffset is
                        // not advanced.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mTaskListBeanList.clear();
                            mDriverInstallationTasksAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    }

                    // The empty view depends on the whole list, not on this page, so an empty
                    // load-more page keeps the existing rows visible.
                    if (mTaskListBeanList.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only stops the spinners; the list and mOffset keep their
                // values.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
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
     * Loss-report counterpart of taskList for work type 3. It sends the four return filters with
     * paging, shows the host's progress dialog meanwhile, and merges the result into
     * mLossReportOrderList with the same replace, append and last-page rules.
     */
    private void getDeclareTaskList(int offset) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // Empty filters are still sent as keys with empty string values.
        fieldMap.put("status", mReturnStatus);
        fieldMap.put("storeName", mRetrunStoreName);
        fieldMap.put("beginDate", mReturnStartTime);
        fieldMap.put("endDate", mReturnEndTime);


        map.put("size", mSize);
        map.put("page", offset);
        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_gateway_getDeclareTaskList = UrlUtils.API_gateway_getDeclareTaskList;

        // onSuccess and onError dismiss the host's progress dialog.
        mActivity.showProgressDialog();
        PostRequest<String> stringPostRequest = OkGo.<String>post(api_gateway_getDeclareTaskList, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_gateway_getDeclareTaskList);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mActivity.dismissProgressDialog();
                // These two view checks let a response that arrives after onDestroy dismiss the
                // progress dialog without touching unbound views.
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (mSwipeTarget == null) {
                    return;
                }
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    String data = gatewayReturnBean.getData();
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        List<DriverLossReportOrderBean> damageOrderBeans = JSON.parseObject(data, new TypeReference<List<DriverLossReportOrderBean>>() {
                        });
                        if (damageOrderBeans != null && damageOrderBeans.size() > 0) {
                            mOffset = offset + 1;
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mLossReportOrderList.size() > 0) {
                                    mLossReportOrderList.clear();
                                }
                                mLossReportOrderList.addAll(damageOrderBeans);
                            } else if (mLoadType == 2) {
                                mLossReportOrderList.addAll(damageOrderBeans);
                            }

                            //刷新适配器
                            mDriverLossReportOrderAdapter.notifyDataSetChanged();
                            if (damageOrderBeans.size() < mSize) {
                                //拿到数据小于10条，就表示是最后一页
                                mSwipeTarget.loadMoreFinish(false, false);
                            } else {
                                mSwipeTarget.loadMoreFinish(false, true);
                            }
                        }
                    } else {
                        if (mLoadType == 1 || mLoadType == 3) {
                            mLossReportOrderList.clear();
                            mDriverLossReportOrderAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    }

                    if (mLossReportOrderList.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        mRlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mRlEmptShow.setVisibility(View.GONE);
                        mSwipeTarget.setVisibility(View.VISIBLE);
                    }
                } else {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mActivity.dismissProgressDialog();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);

            }

        });
    }

    /**
     * Asks the server whether the pickup quantity for damageId matches. It shows the end-pickup
     * confirmation when isNumberConsistent is 1 and the mismatch dialog for any other value; empty
     * data ends handling silently.
     */
    private void checkNum(String damageId, String workId) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("damageId", damageId);
        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_gateway_checkNum = UrlUtils.API_gateway_checkNum;

        PostRequest<String> stringPostRequest = OkGo.<String>post(api_gateway_checkNum, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_gateway_checkNum);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    String data = gatewayReturnBean.getData();
                    if (TextUtils.isEmpty(data)) {
                        return;
                    }
                    DriverCheckGoodNumBean driverCheckGoodNumBean = JSON.parseObject(data, DriverCheckGoodNumBean.class);
                    if (driverCheckGoodNumBean.getIsNumberConsistent() == 1) {
                        CheckNumCorrectDialog(damageId, workId);
                    } else {
                        checkNumErrorDialog(damageId, workId);
                    }
                } else {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts damageId, workId and the user code to end the pickup, and on success reloads page 1
     * through onRefresh.
     */
    private void finishPickup(String damageId, String workId) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("damageId", damageId);
        fieldMap.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        fieldMap.put("workId", workId);
        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_gateway_finishPickup = UrlUtils.API_gateway_finishPickup;

        PostRequest<String> stringPostRequest = OkGo.<String>post(api_gateway_finishPickup, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_gateway_finishPickup);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    onRefresh();
                } else {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Warning shown before ending pickup; only the confirm button calls finishPickup, and cancel
     * does nothing.
     */
    private void CheckNumCorrectDialog(String damageId, String workId) {
        SelectDialog.show(getContext(), "", "\n请确保实际线下取货数量与取货清单中一致，一旦结束取货，就不可以修改取货数量了。您确定要结束取货吗？", "确定", (dialog, which) -> {
            finishPickup(damageId, workId);
        }, "取消", (dialog, which) -> {

        });
    }

    /**
     * Mismatch dialog. Confirming opens DriverModifyGoodNumActivity with type "1" and no workType
     * extra, started without waiting for a result; cancel does nothing.
     */
    private void checkNumErrorDialog(String damageId, String workId) {
        SelectDialog.show(getContext(), "", "\n由于取货数量与商户申请的报损数量不一致，需要商家同意后您才可以将取货商品运回指定仓库。若商户不同意，您可以再次修改取货数量。您确认要结束取货后发送给商户确认吗？", "确定并发送商家确认", (dialog, which) -> {
            Intent intent = new Intent(getActivity(), DriverModifyGoodNumActivity.class);
            intent.putExtra("damageId", damageId);
            intent.putExtra("workId", workId);
            intent.putExtra("type", "1");
            startActivity(intent);
        }, "取消", (dialog, which) -> {

        });

    }

    /**
     * Confirmation before pickUp. Only the second listener calls pickUp; the first is empty.
     */
    private void showPickUpDialog(String storeSysNo, int businessType) {
        SelectDialog.show(getContext(), "温馨提示", "\n确认要提交吗？", "否", (dialog, which) -> {

        }, "是", (dialog, which) -> {
            pickUp(storeSysNo, businessType);
        });
    }

    /**
     * Posts the user code, the store sysNo as pdStoreDriverWorkSysNo and the business type. On
     * success it shows a toast and reloads the list through onRefresh.
     */
    private void pickUp(String storeSysNo, int businessType) {
        NormalActivity mActivity = (NormalActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        com.alibaba.fastjson.JSONObject fieldMap = new com.alibaba.fastjson.JSONObject();
        fieldMap.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        fieldMap.put("pdStoreDriverWorkSysNo", storeSysNo);
        fieldMap.put("businessType", businessType);

        map.put("data", fieldMap);
        map.put("sign", ApiSignGateway.getSignAll(map, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true));
        String api_geteway_pickUp = UrlUtils.API_geteway_pickUp;

        PostRequest<String> stringPostRequest = OkGo.<String>post(api_geteway_pickUp, true, true, mActivity);
        PostRequest<String> noCache = stringPostRequest.tag(api_geteway_pickUp);

        PostRequest<String> requestBody = noCache.upRequestBody(mActivity.mapToBody(map));
        requestBody.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                WaitDialog.dismiss();
                if (code == 99204) {//登录信息失效
                    MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                            AppManager.getAppManager().finishAllActivity();
                            mActivity.startActivity(new Intent(mActivity, LoginMechanismActivity.class));
                        }
                    });
                } else if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {//成功
                    Toasty.success(mActivity, "确认取货成功").show();
                    onRefresh();
                } else {
                    MessageDialog.show(getContext(), "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            // Dismisses the wait dialog from onStart once more when the request ends, after either
            // success or error.
            @Override
            public void onFinish() {
                super.onFinish();
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(mActivity, "提交成功").showDialog();
            }
        });
    }


    /**
     * Releases the stored location client and unbinds the views. After unbind the view fields are
     * null, which is what the null checks in the list callbacks test for.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
        unbinder.unbind();
    }

    /**
     * Marks the next load as a replace, resets to page 1 and calls the endpoint for the work type.
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        mOffset = 1;
        if (mWorkType == 3) {
            getDeclareTaskList(mOffset);
        } else {
            taskList(mOffset);
        }
    }

    /**
     * Public so the host can apply return filters directly. It stores them, resets to page 1 in
     * replace mode and calls getDeclareTaskList whatever mWorkType is.
     */
    public void onRefreshReturnData(String status, String storeName, String startTime, String endTime) {
        mReturnStatus = status;
        // A status of "0" becomes an empty string, so choosing "0" sends an empty status filter;
        // null or any other value is kept as given.
        if (!TextUtils.isEmpty(mReturnStatus) && mReturnStatus.equals("0")) {
            mReturnStatus = "";
        }
        mRetrunStoreName = storeName;
        mReturnStartTime = startTime;
        mReturnEndTime = endTime;

        mLoadType = 3;
        mOffset = 1;
        Log.e("fxg", "mReturnStatus:" + mReturnStatus);
        Log.e("fxg", "mRetrunStoreName:" + mRetrunStoreName);
        getDeclareTaskList(mOffset);
    }

    /**
     * Handles the two screens started for a result. A RESULT_OK from the quantity screen reloads
     * page 1, and the filter screen's extras replace the stored filters.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MODIFY_GOOD_NUM_CODE && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
        // Any result code is accepted if data is present. The times are read from the startTimeStr
        // and endTimeStr extras. Filters are stored for every work type, but only type 3 reloads
        // with them.
        if (requestCode == REQUEST_SELECT_TYPE_CODE && null != data) {
            mReturnStatus = data.getStringExtra("taskTypeStatus");
            mRetrunStoreName = data.getStringExtra("taskStoreName");
            mReturnStartTime = data.getStringExtra("startTimeStr");
            mReturnEndTime = data.getStringExtra("endTimeStr");
            if (mWorkType == 3) {
                onRefreshReturnData(mReturnStatus, mRetrunStoreName, mReturnStartTime, mReturnEndTime);
            }
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        // Stays 0 when the lookup fails; any exception from the reflection or the resource read is
        // caught and printed.
        int statusBarHeight = 0;
        try {
            // Reads the status_bar_height field of the framework's internal dimen class by
            // reflection to get a resource id, then converts that dimension to pixels with this
            // fragment's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
