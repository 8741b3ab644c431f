/*
 * Shows a list of pickup tasks passed in through the intent and, on confirm, sends all of their
 * system numbers to the gateway in one request. onCreate reads the list from the extras before
 * initView, which hands that same list to the adapter and wires the cancel and confirm buttons.
 * The confirm path joins the ids with commas, signs the payload, posts it and reacts to the
 * gateway's reply. Code 99204 sends the user back to login, code 2000 with status OK closes the
 * screen, and anything else is shown in a dialog.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.driver.BatchPickingAdpater;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.TaskListBean;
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

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 批量取货
 */
public class BatchPickingActivity extends NormalActivity {

    @BindView(R.id.rl_empt_show)
    RelativeLayout mRlEmptShow;
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;
    @BindView(R.id.txt_batch_piacking_canle)
    TextView mTxtCanle;
    @BindView(R.id.txt_batch_piacking_sure)
    TextView mTxtSure;

    /**
     * Starts as an empty list so the adapter and the confirm request always have a list when no
     * extras arrive. It is replaced by the list read from the intent.
     */
    private List<TaskListBean> mTaskListBeanList = new ArrayList<>();
    /**
     * Key under which callers put a serializable List of TaskListBean into the intent extras.
     */
    public static final String TASK_LIST_BEAN_TAG = "TASK_LIST_BEAN_TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_piacking);
        ButterKnife.bind(this);
        // The cast is unchecked, so a list holding other element types only fails later, when its
        // items are read as TaskListBean.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTaskListBeanList = (List<TaskListBean>) bundle.getSerializable(TASK_LIST_BEAN_TAG);
        }
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "确认取货", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mSwipeTarget.setLayoutManager(layoutManager);
        // The adapter gets the same list object that housingDriverConfirmPickup later reads, so
        // both work on the same tasks.
        BatchPickingAdpater adpater = new BatchPickingAdpater(this, mTaskListBeanList);
        mSwipeTarget.setAdapter(adpater);
        DividerItemDecorationTopBottom dividerItemDecorationTopBottom =
                new DividerItemDecorationTopBottom(ContextCompat.getDrawable(this, R.drawable.divider_device_list_0dp),
                        layoutManager.getOrientation(), false);
        mSwipeTarget.addItemDecoration(dividerItemDecorationTopBottom);
        // Reports the data as not empty with no further pages, so the list does not ask for more
        // items.
        mSwipeTarget.loadMoreFinish(false, false);
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.setLayoutManager(layoutManager);
        mTxtCanle.setOnClickListener(view -> finish());
        mTxtSure.setOnClickListener(view -> {
            housingDriverConfirmPickup();
        });
    }

    /**
     * Joins the sysNo values in list order with commas and no trailing comma. For example, tasks
     * with sysNo 11, 12 and 13 give "11,12,13", and an empty list sends an empty string.
     */
    private void housingDriverConfirmPickup() {
        StringBuilder sysNo = new StringBuilder();
        for (int i = 0; i < mTaskListBeanList.size(); i++) {
            sysNo.append(mTaskListBeanList.get(i).getSysNo());
            if (i != mTaskListBeanList.size() - 1) {
                sysNo.append(",");
            }
        }
        // The body has the shape {"data": {...}}. The sign is computed over the map after data is
        // in it and is then stored under "sign", so data must be put before signing.
        Map<String, Object> mapObject = new HashMap<>();
        JSONObject object = new JSONObject();
        object.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        object.put("sysNos", sysNo.toString());
        mapObject.put("data", object);
        mapObject.put("sign", ApiSignGateway.getSignAll(mapObject, BatchPickingActivity.this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_housingDriverConfirmPickup;
        // The URL also serves as the request tag.
        PostRequest<String> request = OkGo.post(url, true, true, BatchPickingActivity.this).tag(url);
        request.upRequestBody(mapToBody(mapObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msgError = gatewayReturnBean.getMessage();
                // The waiting dialog is closed before branching, so every parsed reply closes it
                // whatever the code.
                WaitDialog.dismiss();
                // 99204 is treated as an expired login. After the user confirms, the login flag is
                // cleared, the login screen is opened and every activity tracked by AppManager is
                // finished.
                if (code == 99204) {
                    MessageDialog.show(BatchPickingActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                            gotoActivity(BatchPickingActivity.this, LoginMechanismActivity.class);
                            AppManager.getAppManager().finishAllActivity();
                        }
                    });
                } else if (code == 2000 && (!StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus()))) {
                    Toasty.success(BatchPickingActivity.this, msgError).show();
                    finish();
                } else {
                    MessageDialog.show(BatchPickingActivity.this, "", "\n" + msgError);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request only the waiting dialog is closed; no message appears and
                // the list stays for another attempt.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Opened when the request starts and closed in onSuccess or onError.
                WaitDialog.show(BatchPickingActivity.this, "查询中");
            }
        });
    }

    /**
     * Empty hooks required by NormalActivity; this screen has no right menu, save or cancel
     * action.
     */
    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Back navigation closes the screen without sending anything.
     */
    @Override
    public void backFinish() {
        finish();
    }
}
