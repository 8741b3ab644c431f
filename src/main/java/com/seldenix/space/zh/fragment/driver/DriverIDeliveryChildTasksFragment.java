/*
 * Shows one tab of a delivery driver's task list and turns row actions into further gateway calls
 * or screen changes. The list is fetched page by page from a gateway endpoint, filtered by the
 * work status passed to newInstance. Row callbacks from DriverIDeliveryChildTasksAdapter arrive
 * through one listener object. Confirming arrival and starting replenishment both first get a
 * single AMap location fix, then call driverConfirmArrive or checkAllTaken. Every request puts a
 * "data" JSON object in a map, adds a "sign" computed from that map, posts it, and reads a
 * GatewayReturnBean, where code 99204 sends the user back to login and code 2000 with status "OK"
 * counts as success. Successful changes, and every onResume, call onRefresh, which resets paging
 * to page 1 and reloads the list the adapter shares.
 */
package com.seldenix.space.zh.fragment.driver;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.DriverIDeliveryChildTasksAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TaskListBean;
import com.seldenix.space.zh.ui.delivery.DeliveryErrorWorkOrderDetailActivity;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.driver.BatchPickingActivity;
import com.seldenix.space.zh.ui.main.driver.DriverConfirmDeliveryActivity;
import com.seldenix.space.zh.ui.main.driver.container.EndReplenishmentActivity;
import com.seldenix.space.zh.ui.main.driver.container.SelectContainerActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.PhoneUtils;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.apache.commons.lang3.StringUtils;

/**
 * 配送司机工作台
 */
public class DriverIDeliveryChildTasksFragment extends SupportFragment implements OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the work status and initView reads it back,
     * defaulting to 0 when absent.
     */
    public static final String WORK_STATUS_TAG = "WORK_STATUS_TAG";

    //配送送货
    public static final int MODIFY_GOOD_NUM_CODE = 0x1281;


    private Unbinder unbinder;

    /**
     * Views bound from fragment_driver_delivery_child_task: the empty-state panel, the swipe-menu
     * list, and the select-all bar with its checkbox and batch-pick button, whose visibility
     * setShowPickUp controls.
     */
    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;

    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;

    @BindView(R.id.ll_driver_delvery_task_up_checked_all)
    ConstraintLayout mLlCheckedAll;

    @BindView(R.id.checked_driver_delvery_task_up_checked_all)
    CheckBox mCheckedAll;

    @BindView(R.id.txt_driver_delvery_task_up_checked_all_user_pick)
    TextView mTxtUserPick;

    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    /**
     * Pull-to-refresh container; this fragment is its refresh listener, and taskList turns off
     * both its refreshing and loading-more indicators when a response arrives.
     */
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The same list instance is handed to the adapter in initView, so it is kept final and only
     * changed with clear/addAll/element updates followed by notifyDataSetChanged; reassigning it
     * would leave the adapter showing a stale list.
     */
    private final List<TaskListBean> mTaskListBeanList = new ArrayList<>();


    /**
     * Next page number to request; onRefresh sets it to 1 and each non-empty page response
     * increments it, so after the first page loads a load-more asks for page 2.
     */
    private int mOffset = 0;

    /**
     * Page size sent as "size" and compared with the returned count to decide whether more pages
     * exist; initView raises it to 1000 for work status 7.
     */
    private int mSize = 10;

    // 1 默认加载  2 加载更多  3 刷新
    private int mLoadType = 1;

    /**
     * Optional search filter set by search(); an empty value omits "searchContent" from the
     * request entirely.
     */
    private String mSearchContent = "";
    /**
     * Work status for this tab, sent as "workStatus" in every list request and also passed to the
     * adapter.
     */
    private int mWorkStatus = 0;

    /**
     * Builds the fragment with the work status stored in its arguments so it survives re-creation;
     * initView reads it back.
     */
    public static DriverIDeliveryChildTasksFragment newInstance(int workStatus) {
        Bundle args = new Bundle();
        args.putInt(WORK_STATUS_TAG, workStatus);
        DriverIDeliveryChildTasksFragment fragment = new DriverIDeliveryChildTasksFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so the layout's root layout parameters are not resolved
        // against the container.
        View v = inflater.inflate(R.layout.fragment_driver_delivery_child_task, null);

        unbinder = ButterKnife.bind(this, v);

        // Created here because requestAMap needs it to ask for location permissions before any fix
        // is requested.
        mRxPermissions = new RxPermissions(getActivity());

        // Runs after binding because it configures the bound views; the first data load happens in
        // onResume, not here.
        initView();
        return v;
    }

    /**
     * Created in initView; setShowPickUp and every list update go through this instance, so they
     * only work after onCreateView has run.
     */
    private DriverIDeliveryChildTasksAdapter mDriverInstallationTasksAdapter;

    /**
     * Wires refresh, load-more, batch-pick and select-all handlers and attaches the adapter; it
     * loads no data itself.
     */
    private void initView() {

        // 刷新监听。
        swipeToLoadLayout.setOnRefreshListener(this);
        // Work status must be read before the adapter is built and before the page size is chosen,
        // since both depend on it.
        if (getArguments() != null) {
            mWorkStatus = getArguments().getInt(WORK_STATUS_TAG, 0);
        }

        // With a page size of 1000 a single request usually returns everything, so load-more
        // normally stops after the first page for this status.
        if (mWorkStatus == 7) {
            mSize = 1000;
        }

        // The adapter gets the shared list and the click listener defined below, so row actions
        // come back into this fragment.
        mDriverInstallationTasksAdapter = new DriverIDeliveryChildTasksAdapter(getContext(), mWorkStatus, mTaskListBeanList, mDriverCommonTasksClickLister);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mSwipeTarget.setLayoutManager(manager);
        mSwipeTarget.setAdapter(mDriverInstallationTasksAdapter);
        DividerItemDecorationTopBottom bottom = new DividerItemDecorationTopBottom(ContextCompat.getDrawable(getActivity(), R.drawable.divider_device_list_0dp), manager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(bottom);
        // Sets the initial state to not empty with more data available, so the default load-more
        // footer can trigger the first load-more.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        // Load-more marks the request as type 2 so taskList appends the page instead of replacing
        // the list, and asks for the page in mOffset.
        mSwipeTarget.setLoadMoreListener(() -> {
            mLoadType = 2;
            taskList(mOffset);
        });

        //批量取货
        mTxtUserPick.setOnClickListener(view -> {
            // Collects the rows whose choose flag is set, either from row taps (choosePickClick)
            // or from select-all.
            List<TaskListBean> list = new ArrayList<>();
            for (TaskListBean listBean : mTaskListBeanList) {
                if (listBean.isChoose()) {
                    list.add(listBean);
                }
            }
            gotoBatchPickingActivity(list);
        });

        // Copies the checkbox's new state to every loaded row, so unchecking it clears all
        // selections too; rows loaded later by load-more keep their own flag.
        mCheckedAll.setOnClickListener(view -> {
            for (int i = 0; i < mTaskListBeanList.size(); i++) {
                mTaskListBeanList.get(i).setChoose(mCheckedAll.isChecked());
            }
            mDriverInstallationTasksAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Stores the filter and reloads from page 1; passing an empty string removes the filter on the
     * next request.
     */
    public void search(String searchContent) {
        this.mSearchContent = searchContent;
        onRefresh();
    }

    /**
     * 跳转批量取货界面
     */
    private void gotoBatchPickingActivity(List<TaskListBean> list) {
        // An empty selection shows an error toast and opens nothing.
        if (list.size() < 1) {
            Toasty.error(getActivity(), "请选择取货商品").show();
            return;
        }


        // Both callers pass a freshly built ArrayList, which is why the cast to Serializable below
        // succeeds.
        Intent intent = new Intent(getActivity(), BatchPickingActivity.class);
        Bundle bundle = new Bundle();
        // The whole selected list travels under "TASK_LIST_BEAN_TAG"; when the picking screen
        // closes, onResume refreshes this list.
        bundle.putSerializable("TASK_LIST_BEAN_TAG", (Serializable) list);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 是否展示批量取货
     *
     * @param isShowPickUp
     */
    public void setShowPickUp(boolean isShowPickUp) {
        // Must be called after onCreateView, since the adapter is only created in initView; the
        // flag shows or hides pick controls in the rows and the select-all bar together.
        mDriverInstallationTasksAdapter.setShowPick(isShowPickUp);
        if (isShowPickUp) {
            mLlCheckedAll.setVisibility(View.VISIBLE);
        } else {
            mLlCheckedAll.setVisibility(View.GONE);
        }
    }


    /**
     * Receives every row action from the adapter and sends it to a dialog, a network call, or
     * another screen.
     */
    private final DriverIDeliveryChildTasksAdapter.DriverCommonTasksClickLister
            mDriverCommonTasksClickLister = new DriverIDeliveryChildTasksAdapter.DriverCommonTasksClickLister() {
        @Override
        public void pickUpClick(TaskListBean bean) {
            // A single-row pick reuses the batch path with a one-item list, so both routes open
            // the same picking screen.
            List<TaskListBean> list = new ArrayList<>();
            list.add(bean);
            gotoBatchPickingActivity(list);
        }

        @Override
        public void lookDbInfoOnClick(TaskListBean bean) {
            lookDbDailog(bean);
        }

        @Override
        public void choosePickClick(int position) {

            // Toggles by list position, so the position must index into mTaskListBeanList as it
            // currently stands.
            mTaskListBeanList.get(position).setChoose(!mTaskListBeanList.get(position).isChoose());
            mDriverInstallationTasksAdapter.notifyDataSetChanged();
        }

        @Override
        public void endReplenishmentOnClick(TaskListBean bean) {

            // Only the first button does anything: confirming checks outstanding return products
            // for this work item before ending it; the second button has an empty label and an
            // empty handler.
            SelectDialog.build(getActivity(), "", "\n为确保系统正常运转，请点击测试系统按钮，进行系统测试哦。", "确定", (dialog, which) -> {
                queryReturnProductCount(bean.getSysNo());
            }, "", (dialog, which) -> {
            }).showDialog();

        }


        @Override
        public void replenishmentOnClick(TaskListBean bean) {

            // The value 3 selects the replenishment branch in the location callback, which then
            // calls checkAllTaken with the fix.
            requestAMap(bean, 3);

        }

        @Override
        public void tellPhoneClick(String saleTelPhone) {
            gotoPhonePage(saleTelPhone);
        }


        @Override
        public void confirmDeliveryOnClick(int position) {
            // Returns early when the fragment is detached, because the dialog and the activity
            // start both need the host activity.
            NormalActivity normalActivity = (NormalActivity) getActivity();
            if (normalActivity == null) {
                return;
            }
            TaskListBean taskListBean = mTaskListBeanList.get(position);
            // Delivery types 4, 1 and 6 confirm arrival in place after a yes/no dialog and a
            // location fix; any other type opens DriverConfirmDeliveryActivity with the whole row.
            if (taskListBean.getDeliverType() == 4 || taskListBean.getDeliverType() == 1 || taskListBean.getDeliverType() == 6) {
                SelectDialog.build(normalActivity, "", "\n是否确认送到？", "确认", (dialog, which) -> {

                    requestAMap(taskListBean, taskListBean.getDeliverType());

                }, "取消", (dialog, which) -> {
                }).showDialog();
            } else {
                // The row is passed under "ORDER_BEAN_TAG"; any change made there shows up here
                // through the refresh in onResume.
                Intent i = new Intent(normalActivity, DriverConfirmDeliveryActivity.class);
                Bundle b = new Bundle();
                b.putSerializable("ORDER_BEAN_TAG", taskListBean);
                i.putExtras(b);
                normalActivity.startActivity(i);
            }

        }

        @Override
        public void callDeliveryGoodUserNamePhone(int sheetId) {
            // The sheet id is turned into a string because the gateway body carries it as a string
            // value.
            getCreateUserPhone(sheetId + "");
        }


        @Override
        public void lookDeliveryTaskDetail(int sheetId) {
            NormalActivity normalActivity = (NormalActivity) getActivity();
            if (normalActivity == null) {
                return;
            }

            // Opens the detail screen with the sheet id and isDeliveryTaskDetail set to true, so
            // that screen runs in delivery-task-detail mode.
            Intent i = new Intent(normalActivity, DeliveryErrorWorkOrderDetailActivity.class);
            Bundle b = new Bundle();
            b.putInt("sheetId", sheetId);
            b.putBoolean("isDeliveryTaskDetail", true);
            i.putExtras(b);
            normalActivity.startActivity(i);

        }

        @Override
        public void deliveryGoodTaskDoneFinish(int sheetId) {
            // Completes the sheet on the server; success triggers a refresh.
            driverConfirm(sheetId + "");
        }

    };


    /**
     * A null or empty number shows an error toast and opens nothing.
     */
    private void gotoPhonePage(String saleTelPhone) {
        if (TextUtils.isEmpty(saleTelPhone)) {
            Toasty.error(SwapSpaceApplication.getContext(), "联系人手机号码为空").show();
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + saleTelPhone));
        startActivity(dialIntent);
    }

    /**
     * 查看联系人信息
     *
     * @param entity
     */

    private void lookDbDailog(TaskListBean entity) {

        // Builds a contact dialog for the row's sale contact; the phone text is shown through
        // PhoneUtils.encryptionPhone, while tapping it dials the raw number from the row.
        final Dialog dialog = new Dialog(getActivity(), R.style.dialogs);
        View view = getLayoutInflater().inflate(R.layout.dialog_driver_delivery_child_look_dbinfo, null);
        Button btnDriverDeliveryChildLookDbinofCloose = view.findViewById(R.id.btn_driver_delivery_child_look_dbinof_cloose);
        btnDriverDeliveryChildLookDbinofCloose.setOnClickListener(v -> {
            dialog.dismiss();
        });

        TextView txtDriverDeliveryChildLookDbinofName = view.findViewById(R.id.txt_driver_delivery_child_look_dbinof_name);
        TextView txtDriverDeliveryChildLookDbinofPhone = view.findViewById(R.id.txt_driver_delivery_child_look_dbinof_phone);

        txtDriverDeliveryChildLookDbinofName.setText(entity.getSaleUserName());
        // The displayed text and the dialled number come from the same getSaleTelPhone value,
        // formatted only for display.
        txtDriverDeliveryChildLookDbinofPhone.setText(PhoneUtils.encryptionPhone(entity.getSaleTelPhone()));
        txtDriverDeliveryChildLookDbinofPhone.setOnClickListener(v -> {
            gotoPhonePage(entity.getSaleTelPhone());
        });


        // Reads the display width so the content can be laid out at full screen width with height
        // wrapping its content.
        int x = dialog.getWindow()
                .getWindowManager().getDefaultDisplay().getWidth();
        //设置dialog的宽为屏幕的宽，高度自适应
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(x, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.setContentView(view, params);
        // Back press and outside taps do not close the dialog, so the close button is the only way
        // out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Asks the gateway how many products are still to be returned for the work item and decides
     * between the return screen and ending the work directly.
     */
    private void queryReturnProductCount(String storeDriverWorkId) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // The id is sent as a number here; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException before any request is sent.
        jsonObject.put("storeDriverWorkId", Integer.parseInt(storeDriverWorkId));
        datamap.put("data", jsonObject);
        boolean isOk = true;
        // The sign is computed from the map as it stands, with only "data" in it, and is then
        // added under "sign"; any key added after this line would not have been part of the signed
        // map.
        String sign = ApiSignGateway.getSignAll(datamap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_container_queryReturnProductCount;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The whole response body becomes a GatewayReturnBean whose data field is
                        // itself a JSON string, parsed again below when needed.
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        WaitDialog.dismiss();

                        // Code 99204 is handled as an expired login: confirming clears the login
                        // flag, opens the login screen and finishes all activities through
                        // AppManager.
                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        // Success needs both code 2000 and status exactly "OK"; anything else
                        // falls through to showing the server message.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {


                            // When data has no "productCount" key, nothing happens: no screen
                            // opens and the work is not ended.
                            JSONObject endReplenishmentObject = JSONObject.parseObject(bean.getData());
                            if (endReplenishmentObject.containsKey("productCount")) {
                                int productCount = endReplenishmentObject.getInteger("productCount");
                                // Example: productCount 3 opens EndReplenishmentActivity with the
                                // id as a string; productCount 0 or less skips that screen and
                                // calls endReplenishment at once.
                                if (productCount > 0) {

                                    Intent intent = new Intent(normalActivity, EndReplenishmentActivity.class);
                                    Bundle data = new Bundle();
                                    data.putString("STORE_DRIVER_WORK_ID", storeDriverWorkId);
                                    intent.putExtras(data);
                                    normalActivity.startActivity(intent);

                                    return;
                                }

                                //直接结束工单
                                endReplenishment(storeDriverWorkId);

                            }

                        } else {
                            // The server message is shown with a leading newline, matching the
                            // other dialogs in this class.
                            MessageDialog.show(getContext(), "", "\n" + messagebean);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    // A failed request shows no message here, and unlike endReplenishment this
                    // callback does not dismiss a wait dialog.
                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Ends the work item on the server when no products need returning; success shows a toast and
     * reloads the list.
     */
    private void endReplenishment(String storeDriverWorkId) {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        // Unlike queryReturnProductCount, this request sends the id as the original string.
        jsonObject.put("storeDriverWorkId", storeDriverWorkId);
        datamap.put("data", jsonObject);
        boolean isOk = true;
        String sign = ApiSignGateway.getSignAll(datamap, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_container_endReplenishment;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();


                        if (code == 99204) {
                            MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {

                            Toasty.success(normalActivity, "当前无退货的商品，已结束成功").show();
                            // Reloading clears the ended item from the current tab if the server
                            // no longer lists it under this status.
                            onRefresh();


                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + messagebean);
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
                        // The wait dialog opened here is closed in onSuccess or onError.
                        WaitDialog.show(normalActivity, "查询中");
                    }
                });
    }


    /**
     * Set in onCreateView; requestAMap relies on it, so location-based actions work only after the
     * view is created.
     */
    private RxPermissions mRxPermissions;


    /**
     * 查询地址
     */
    private void requestAMap(TaskListBean bean, int deliverType) {
        // Gets a single location fix after permission is granted, then sends it to checkAllTaken
        // for type 3, or to arrival confirmation for types 4, 1 and 6; other types get a fix and
        // do nothing with it.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity == null) {
            return;
        }

        //获取定位权限
        mRxPermissions
                .request("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        // A false value shows a denial toast and stops; no location client is
                        // created in that case.
                        if (granted) {
                            WaitDialog.show(activity, "查询中");
                            //初始化client
                            mlocationClient = new AMapLocationClient(activity);
                            //获取一次定位结果：
                            //该方法默认为false。
                            mLocationOption = new AMapLocationClientOption();
                            // One-shot mode: the client returns one fix and then stops, so the
                            // listener below runs once per request.
                            mLocationOption.setOnceLocation(true);
                            //异步获取定位结果
                            mlocationClient.setLocationListener(aMapLocation -> {
                                // The wait dialog is closed first so it does not stay open on any
                                // path below, including a failed fix.
                                WaitDialog.dismiss();
                                // A null location only closes the wait dialog and shows no message.
                                if (aMapLocation != null) {
                                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {


                                        // Note the argument order: checkAllTaken takes longitude
                                        // before latitude, while geocodeSearch takes latitude
                                        // before longitude.
                                        if (deliverType == 3) {
                                            //补货
                                            checkAllTaken(aMapLocation.getLongitude(), aMapLocation.getLatitude(), bean);
                                        } else if (deliverType == 4 || deliverType == 1 || deliverType == 6) {


                                            // When the fix already carries an address it is sent
                                            // directly; only an empty address triggers the slower
                                            // reverse-geocode lookup.
                                            String  address = aMapLocation.getAddress();
                                            if (TextUtils.isEmpty(address)) {
                                                geocodeSearch(bean, aMapLocation.getLatitude(), aMapLocation.getLongitude());
                                            }else{
                                                driverConfirmArrive(address,bean);
                                            }
                                       
                                        }

                                    } else {
                                        Toasty.error(activity, "获取定位失败").show();
                                    }
                                }
                            });
                            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置定位参数
                            mlocationClient.setLocationOption(mLocationOption);
                            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
                            //启动定位
                            mlocationClient.startLocation();
                        } else {
                            // Denial stops the flow; the delivery or replenishment action is not
                            // performed.
                            Toasty.error(activity, "获取权限被拒绝").show();
                        }
                    }

                    // Errors from the permission stream are ignored, so no toast or dialog appears
                    // in that case.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                });


    }

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;


    /**
     * 根据经纬度 查询地址
     *
     * @param taskListBean
     * @param latitude
     * @param longitude
     */
    private void geocodeSearch(TaskListBean taskListBean, double latitude, double longitude) {
        // Turns a coordinate into a formatted address and then confirms arrival; every outcome,
        // including failure, still ends in driverConfirmArrive.
        NormalActivity activity = (NormalActivity) getActivity();
        if (activity == null) {
            return;
        }
        WaitDialog.show(activity, "查询中");
        GeocodeSearch geocoderSearch = null;
        try {
            // If the search object cannot be built, arrival is confirmed right away with "定位失败" as
            // the location text, so the driver is never blocked by reverse geocoding.
            geocoderSearch = new GeocodeSearch(getActivity());
        } catch (AMapException e) {
            e.printStackTrace();
            WaitDialog.dismiss();
            driverConfirmArrive("定位失败",taskListBean);
            return;
        }
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        // Looks up the address within 200 metres of the point, with the point given in AMap's own
        // coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        //设置逆地址编码监听
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                // On failure arrival is still confirmed, with the text "定位失败" in place of an
                // address.
                if (code == AMapException.CODE_AMAP_SUCCESS) {
                    // Sent as the arrival location; if the formatted address comes back empty,
                    // driverConfirmArrive replaces it with "定位失败".
                    String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    driverConfirmArrive(address,taskListBean);
                    
                } else {
                    driverConfirmArrive("定位失败",taskListBean);
                }

                // Runs after driverConfirmArrive has started its request, whose own onStart shows
                // the wait dialog again.
                WaitDialog.dismiss();
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
                // Only reverse lookups are made here, so this forward-geocode callback just closes
                // the dialog.
                WaitDialog.dismiss();
            }
        });
        //开始异步逆地址编码
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 司机到达目的地
     */
    private void driverConfirmArrive(String location, TaskListBean taskListBean) {
        // Reports arrival for the row with its information id, work id, business type and a
        // location text, then reloads the list on success.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("informationSysNo", taskListBean.getInFormationId());
        jsonObject.put("pdStoreDriverWorkSysNo", taskListBean.getSysNo());
        jsonObject.put("businessType", taskListBean.getStoreBusinessType());
        // An empty or null location becomes "定位失败", so the server always receives a non-empty
        // location value.
        jsonObject.put("location", TextUtils.isEmpty(location) ? "定位失败" : location);

        datamap.put("data", jsonObject);
        boolean isOk = true;
        String sign = ApiSignGateway.getSignAll(datamap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_driverConfirmArrive;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        WaitDialog.dismiss();

                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {

                            Toasty.success(normalActivity, "提交成功").show();
                            // The confirmed row usually moves to another status, so reloading
                            // keeps this tab's list current.
                            onRefresh();


                        } else {
                            MessageDialog.show(getContext(), "", "\n" + messagebean);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(normalActivity, "查询中");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 查询是否全部取货，并判断能否补货
     *
     * @param longitude
     * @param latitude
     */
    private void checkAllTaken(double longitude, double latitude, TaskListBean taskListBean) {
        // Sends the work id and current coordinates to the gateway, which decides whether
        // replenishment may start; if it may, the container selection screen opens.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sysNo", taskListBean.getSysNo());
        // Coordinates go as separate numeric fields, longitude and latitude, in the order the
        // parameters arrive.
        jsonObject.put("amapLongitude", longitude);
        jsonObject.put("amapLatitude", latitude);

        datamap.put("data", jsonObject);
        boolean isOk = true;
        String sign = ApiSignGateway.getSignAll(datamap, normalActivity, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_gateway_checkAllTaken;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        if (code == 99204) {
                            MessageDialog.show(normalActivity, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {

                            String data = bean.getData();
                            // An empty data string or a missing "isCanReplenishment" key ends
                            // silently, with no message and no new screen.
                            if (TextUtils.isEmpty(data)) {
                                return;
                            }
                            JSONObject jsonCheckAllTaken = JSONObject.parseObject(data);
                            if (!jsonCheckAllTaken.containsKey("isCanReplenishment")) {
                                return;
                            }
                            // A value of 0 shows the server message in a dialog with one "我知道了"
                            // button; any other value continues to container selection.
                            int isCanReplenishment = jsonCheckAllTaken.getInteger("isCanReplenishment");
                            if (isCanReplenishment == 0) {
                                SelectDialog.build(getActivity(), "", "\n" + messagebean, "我知道了", (dialog, which) -> {
                                }, "", (dialog, which) -> {
                                }).showDialog();
                                return;
                            }
                            // 进入放点选择界面，进行补货。
                            Intent intent = new Intent(normalActivity, SelectContainerActivity.class);
                            // The container screen receives the store id and the work id as
                            // strings under STORE_SYS_NO_TAG and STORE_DRIVER_WORK_ID.
                            Bundle bundle = new Bundle();
                            bundle.putString("STORE_SYS_NO_TAG", taskListBean.getStoreSysNo());
                            bundle.putString("STORE_DRIVER_WORK_ID", taskListBean.getSysNo());
                            intent.putExtras(bundle);
                            normalActivity.startActivity(intent);


                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + messagebean);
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
                        WaitDialog.show(normalActivity, "查询中");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume brings back changes made on screens opened from here, such as
        // batch picking or delivery confirmation.
        onRefresh();
    }


    /**
     * Requests one page of tasks and merges it into the shared list according to mLoadType: types
     * 1 and 3 replace the list, type 2 appends, and the empty view is toggled from the final list
     * size.
     */
    private void taskList(int pagenum) {

        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        // The filter is sent only when non-empty, so clearing the search sends no "searchContent"
        // key at all.
        if (!TextUtils.isEmpty(mSearchContent)) {
            jsonObject.put("searchContent", mSearchContent);
        }
        jsonObject.put("workType", 1);

        jsonObject.put("workStatus", mWorkStatus);

        // Paging values sit at the top level of the signed map, beside "data", not inside the JSON
        // object.
        datamap.put("size", mSize);
        datamap.put("page", pagenum);
        datamap.put("data", jsonObject);
        boolean isOk = true;
        // Signed after size, page and data are in the map, so all three are part of what the sign
        // is computed from.
        String sign = ApiSignGateway.getSignAll(datamap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_taskList;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The view may have been unbound by the time the response arrives;
                        // returning here avoids touching released views, and the response is
                        // dropped.
                        if (swipeToLoadLayout == null) {
                            return;
                        }
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        WaitDialog.dismiss();

                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            String data = bean.getData();
                            // An empty body or "[]" means no rows for this page.
                            if (StringUtils.isEmpty(data) || data.equals("[]")) {

                                // On a reload the old rows are cleared so a now-empty tab shows
                                // nothing; on load-more the existing rows stay and paging is just
                                // marked finished.
                                if (mLoadType == 1 || mLoadType == 3) {
                                    mTaskListBeanList.clear();
                                    mDriverInstallationTasksAdapter.notifyDataSetChanged();
                                    mSwipeTarget.loadMoreFinish(false, false);
                                } else if (mLoadType == 2) {
                                    mSwipeTarget.loadMoreFinish(false, false);
                                }

                            } else {

                                // Parsed into a fresh list, so selection flags set on old rows are
                                // not carried over to the new rows.
                                List<TaskListBean> list = JSON.parseObject(data, new TypeReference<List<TaskListBean>>() {
                                });

                                if (list != null && list.size() > 0) {
                                    // Advances only on a non-empty page, so a page that comes back
                                    // empty is asked for again on the next load-more.
                                    mOffset += 1;
                                    if (mLoadType == 1 || mLoadType == 3) {
                                        mSwipeTarget.setVisibility(View.VISIBLE);
                                        if (mTaskListBeanList.size() > 0) {
                                            mTaskListBeanList.clear();
                                        }
                                        mTaskListBeanList.addAll(list);
                                    } else if (mLoadType == 2) {
                                        mTaskListBeanList.addAll(list);
                                    }
                                    // Example with mSize 10: a page of 10 rows leaves load-more
                                    // enabled, while a page of 7 rows marks that no more data
                                    // exists.
                                    mDriverInstallationTasksAdapter.notifyDataSetChanged();

                                    //返回条数小于每页条数，则证明已经没有更多数据。
                                    mSwipeTarget.loadMoreFinish(false, list.size() < mSize ? false : true);
                                }
                            }
                            // Notifies again so every path, including empty results, redraws
                            // before the visibility switch below.
                            mDriverInstallationTasksAdapter.notifyDataSetChanged();
                            // The list and the empty-state panel are shown the other way round
                            // from each other, based on the row count after merging.
                            if (mTaskListBeanList.size() == 0) {
                                mSwipeTarget.setVisibility(View.GONE);
                                mRlEmptShow.setVisibility(View.VISIBLE);

                            } else {
                                mRlEmptShow.setVisibility(View.GONE);
                                mSwipeTarget.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // On a server error the current rows stay as they are; only the
                            // message is shown.
                            MessageDialog.show(getContext(), "", "\n" + messagebean);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Checks for null as in onSuccess, because the view may be gone by the
                        // time a failure arrives.
                        if (swipeToLoadLayout != null) {
                            swipeToLoadLayout.setRefreshing(false);
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the wait dialog is closed on either
                        // outcome.
                        WaitDialog.dismiss();
                    }


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                });
    }


    /**
     * 提交取货
     *
     * @param storeDriverWorkSysNo
     */
    private void pickUp(String storeDriverWorkSysNo, int businessType) {

        // Confirms pick-up of one work item with its business type, then reloads the list on
        // success.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        jsonObject.put("pdStoreDriverWorkSysNo", storeDriverWorkSysNo);
        jsonObject.put("businessType", businessType);
        datamap.put("data", jsonObject);
        String sign = ApiSignGateway.getSignAll(datamap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_pickUp;
        PostRequest postRequest = OkGo.<String>post(url, true, true, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        WaitDialog.dismiss();

                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        // Success shows a toast and reloads; any other response shows the server
                        // message and leaves the list unchanged.
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                            Toasty.success(normalActivity, "确认取货成功").show();

                            onRefresh();

                        } else {
                            MessageDialog.show(getContext(), "", "\n" + messagebean);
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
                        WaitDialog.show(normalActivity, "提交成功").showDialog();
                    }
                });
    }

    /**
     * 获取创建人 电话号码
     *
     * @param sheetId
     */
    private void getCreateUserPhone(String sheetId) {
        // Looks up the phone number of the sheet's creator and, when the response has a "phone"
        // key, passes it to the host activity's isCallPhones.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("sheetId", sheetId);

        datamap.put("data", jsonObject);
        boolean isOk = true;
        final String sign = ApiSignGateway.getSignAll(datamap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_getCreateUserPhone;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        WaitDialog.dismiss();

                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {

                            JSONObject jsonObjectTaskDetail = JSONObject.parseObject(bean.getData());
                            // A response without "phone" does nothing, giving the user no
                            // feedback.
                            if (jsonObjectTaskDetail.containsKey("phone")) {
                                String phone = jsonObjectTaskDetail.getString("phone");
                                normalActivity.isCallPhones(phone);
                            }

                        } else {
                            MessageDialog.show(getContext(), "", "\n" + messagebean);
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }


    /**
     * Completes a sheet for the current organisation user; it uses the activity's own progress
     * dialog rather than WaitDialog.
     */
    private void driverConfirm(String sheetId) {
        String organUserCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }

        Map<String, Object> datamap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("sheetId", sheetId);
        jsonObject.put("userCode", organUserCode);
        datamap.put("data", jsonObject);
        boolean isOk = true;
        final String sign = ApiSignGateway.getSignAll(datamap, getContext(), 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), isOk);
        datamap.put("sign", sign);
        String url = UrlUtils.API_geteway_driverConfirm;
        PostRequest postRequest = OkGo.<String>post(url, isOk, isOk, normalActivity).tag(url);
        postRequest.upRequestBody(normalActivity.mapToBody(datamap)).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the progress dialog opened in onStart before the result is
                        // handled, and onError closes it as well.
                        normalActivity.dismissProgressDialog();
                        final GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        final int code = bean.getCode();
                        final String messagebean = bean.getMessage();
                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    normalActivity.startActivity(new Intent(normalActivity, LoginMechanismActivity.class));
                                    AppManager.getAppManager().finishAllActivity();
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {

                            Toasty.normal(normalActivity, "操作成功").show();
                            onRefresh();

                        } else {
                            MessageDialog.show(getContext(), "", "\n" + messagebean);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        normalActivity.dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown by the host activity, so it is tied to that activity rather than
                        // to this fragment.
                        normalActivity.showProgressDialog();
                    }
                });
    }


    /**
     * Releases the location client from the most recent request and then unbinds the views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only after a location request has been made, hence the null check.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
            mlocationClient = null;
            mLocationOption = null;
        }
        // After this the bound view fields are null, which pending callbacks such as taskList's
        // check for.
        unbinder.unbind();
    }


    /**
     * Resets to a type 3 reload from page 1, clears the select-all box, and asks the parent tab
     * fragment to refresh its totals when it is a DriverIDeliveryTasksFragment.
     */
    @Override
    public void onRefresh() {
        mLoadType = 3;
        // Page 1 is requested now; the success handler then moves mOffset to 2, so the next
        // load-more asks for page 2.
        mOffset = 1;
        taskList(mOffset);
        // The reload replaces every row, so the select-all box is cleared to match rows that start
        // out unselected.
        mCheckedAll.setChecked(false);
        // The parent check keeps this fragment usable under any parent; only a
        // DriverIDeliveryTasksFragment parent receives the takeTotal call.
        if (getParentFragment() instanceof DriverIDeliveryTasksFragment) {
            ((DriverIDeliveryTasksFragment) getParentFragment()).takeTotal();
        }
    }

    /**
     * A result for MODIFY_GOOD_NUM_CODE reloads the list whatever the result code; other request
     * codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MODIFY_GOOD_NUM_CODE:
                onRefresh();
                break;
        }
    }

    /**
     * Reads the system status bar height through reflection on the platform's internal dimension
     * class and returns it in pixels.
     */
    public int getStatusBarHeight() {
        int statusBarHeight2 = 0;
        try {
            // Looks up the internal status_bar_height resource id by field name, then resolves it
            // to a pixel size through this fragment's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            statusBarHeight2 = getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any failure in the reflection steps is caught and logged, and the method then returns 0.
        return statusBarHeight2;
    }


}
