/*
 * Shows a paged, searchable list of the organisation's staff, with a side drawer that filters by
 * one of five fixed roles. Every load goes through requestActivityStaffList, which posts the
 * search text, the chosen role and the login details to a gateway endpoint. onRefresh asks for
 * page 1, and the list's load-more listener asks for the page held in mOffset. The shared reply
 * handler reads mLoadType to decide whether to replace or append rows, and it advances mOffset
 * only after a non-empty page. Each row's action buttons open a detail screen for that staff
 * member.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.adapter.newmerchanism.RoleScreenAdapter;
import com.seldenix.space.zh.adapter.newmerchanism.UserManngerAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.Role;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.OrganUserBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.LocationCheckInRecoderActivity;
import com.seldenix.space.zh.ui.map.HistoryTrackActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.SoftKeyboardUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.JdRefreshHeaderView;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Implementing OnRefreshListener lets a pull-down on swipeToLoadLayout call onRefresh directly.
 */
public class UserManngerActivity extends NormalActivity implements OnRefreshListener {
    @BindView(R.id.edt_user_mannger_input)
    EditText mEdtInput;
    @BindView(R.id.txt_user_mannger_commit)
    TextView mTxtCommit;
    @BindView(R.id.swipe_refresh_header)
    JdRefreshHeaderView mJdRefresHead;//头部刷新控件
    @BindView(R.id.swipe_target)
    SwipeMenuRecyclerView mSwipeTarget;//人员列表数据

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.rl_empt_show)
    RelativeLayout rlEmptShow;//数据为空

    /**
     * These rows are handed to mUserManngerAdapter when it is built. Replies change this list in
     * place and then notify the adapter.
     */
    private final List<OrganUserBean> mOrganUserBean = new ArrayList<>();//职员数据源
    private UserManngerAdapter mUserManngerAdapter;//列表Adapter


    @BindView(R.id.drawer_user_mannger_layout)
    DrawerLayout drlMannger;//抽屉容器
    @BindView(R.id.drawer_content_user_mannger)
    FrameLayout mfLDrawaContentl;//筛选项目容器
    @BindView(R.id.recy_choose_shaixuan)
    RecyclerView mRcyShanXuan;//筛选项目
    RoleScreenAdapter roleScreenAdapter;

    @BindView(R.id.tv_user_mannger_clean)
    TextView mTxtClean;//清除筛选
    @BindView(R.id.tv_user_mannger_sure)
    TextView mTxtSure;//设定筛选


    /**
     * Sent as size on every request. A page shorter than this tells the list there is nothing more
     * to load.
     */
    private final int mLimit = 10;
    /**
     * The 1-based page number that the next load-more requests.
     */
    private int mOffset = 1;
    /**
     * Says what the pending request is for: 2 appends (load-more), while 1 and 3 replace the list.
     * onRefresh sets 3 before any request, so 1 only holds until the first load.
     */
    private int mLoadType = 1;
    /**
     * Sent as roleName. Empty means no role filter, and then the key is left out of the request.
     */
    private String mChooseRoleName = "";
    /**
     * Drawer options, whose choose flags track the role stored in mChooseRoleName.
     */
    private final List<Role> mRoleScreenList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_mannger);
        // Binding must follow setContentView so the views exist, and initView relies on the bound
        // fields.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        showIvMenuHasBack(true, false, "人员管理", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);

        // Three actions pass the whole OrganUserBean as a Serializable under the target screen's
        // tag. The visit-record action passes only the user's sysNo string.
        mUserManngerAdapter = new UserManngerAdapter(this, mOrganUserBean, new UserManngerAdapter.UserManngerOnLister() {
            @Override
            public void lookStoreClick(OrganUserBean organUserBean) {
                Bundle extra = new Bundle();
                extra.putSerializable(ViewExpansionMerchantsActivity.ORG_DATA_TAG, organUserBean);
                gotoActivity(UserManngerActivity.this, ViewExpansionMerchantsActivity.class, extra);

            }

            @Override
            public void lookUserClick(OrganUserBean organUserBean) {
                Bundle extra = new Bundle();
                extra.putSerializable(ViewPeopleInChargeActivity.ORG_DATA_TAG, organUserBean);
                gotoActivity(UserManngerActivity.this, ViewPeopleInChargeActivity.class, extra);
            }

            @Override
            public void lookTrackClick(OrganUserBean organUserBean) {
                Bundle extra = new Bundle();
                extra.putSerializable(HistoryTrackActivity.ORG_DATA_TAG, organUserBean);
                gotoActivity(UserManngerActivity.this, HistoryTrackActivity.class, extra);

            }

            @Override
            public void lookBaiFanOnClick(OrganUserBean organUserBean) {
                Bundle bundle = new Bundle();
                bundle.putString(LocationCheckInRecoderActivity.USER_CODE_TAG, organUserBean.getSysNo());
                gotoActivity(UserManngerActivity.this, LocationCheckInRecoderActivity.class, bundle);
            }
        });
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mSwipeTarget.setAdapter(mUserManngerAdapter);
        //设置加载监听接口
        mSwipeTarget.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // mOffset already holds the next page here: it starts at 1, a non-empty refresh
                // sets it to 2 and each non-empty load-more increments it.
                mLoadType = 2;
                requestActivityStaffList(mOffset);
            }
        });
        //刷新数据
        swipeToLoadLayout.setOnRefreshListener(this);
        // The first load takes the same path as a pull-down, so page 1 is requested as a refresh.
        onRefresh();

        //打开筛选抽屉
        mTxtCommit.setOnClickListener(v ->
                drlMannger.openDrawer(mfLDrawaContentl));

        // Only the keyboard's search action reloads the list. Returning true consumes that action,
        // and other actions get the default handling.
        mEdtInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关闭键盘
                SoftKeyboardUtils.INSTANCE.closeKeybord(mEdtInput, this);
                onRefresh();
                return true;
            }
            return false;
        });

        initDataScreen();
    }


    /**
     * 初始化筛选列表
     */

    private void initDataScreen() {
        // Options are fixed here and only their names are set. The name is the value sent to the
        // server.
        Role roleOne = new Role();
        roleOne.setRoleName("内部增长师");
        mRoleScreenList.add(roleOne);

        Role roleTwo = new Role();
        roleTwo.setRoleName("外部增长师");
        mRoleScreenList.add(roleTwo);

        Role roleThree = new Role();
        roleThree.setRoleName("BDM");
        mRoleScreenList.add(roleThree);

        Role roleFice = new Role();
        roleFice.setRoleName("BD");
        mRoleScreenList.add(roleFice);


        Role roleFour = new Role();
        roleFour.setRoleName("司机");
        mRoleScreenList.add(roleFour);

        // Two options per row.
        mRcyShanXuan.setLayoutManager(new GridLayoutManager(this, 2));
        // Single choice: tapping an option stores its name and marks only that one as chosen. The
        // list does not reload until Sure is pressed.
        roleScreenAdapter = new RoleScreenAdapter(this, mRoleScreenList, position -> {
            mChooseRoleName = mRoleScreenList.get(position).getRoleName();
            for (int i = 0; i < mRoleScreenList.size(); i++) {
                mRoleScreenList.get(i).setChoose(position == i);
            }
            roleScreenAdapter.notifyDataSetChanged();

        });
        // Clearing drops the filter and every mark, but the list still waits for Sure before it
        // reloads.
        mTxtClean.setOnClickListener(v -> {
            mChooseRoleName = "";
            for (int i = 0; i < mRoleScreenList.size(); i++) {
                mRoleScreenList.get(i).setChoose(false);
            }
            roleScreenAdapter.notifyDataSetChanged();
        });
        // Closes the drawer and refreshes from page 1, applying the current search text and role
        // together.
        mTxtSure.setOnClickListener(v -> {
            drlMannger.closeDrawer(mfLDrawaContentl);
            onRefresh();

        });

        mRcyShanXuan.setAdapter(roleScreenAdapter);


    }

    /**
     * Builds the signed request for one page and handles its reply for both refresh and load-more.
     * mLoadType is read when the reply arrives, not when the request is sent.
     */
    private void requestActivityStaffList(int offset) {
        // The search text is sent as typed, even when it is empty.
        String queryParams = mEdtInput.getText().toString();
        Map<String, Object> params = new HashMap<String, Object>();
        JSONObject data = new JSONObject();
        MechanismLoginReturnBean mechanismLoginReturnBean = SwapSpaceApplication.getInstance().getMechanismInfo();
        data.put("queryParams", queryParams);
        // roleName and organSysNo are added only when non-empty, so the server sees a missing key
        // rather than a blank value.
        if (!TextUtils.isEmpty(mChooseRoleName)) {
            data.put("roleName", mChooseRoleName);
        }
        data.put("userCode", mechanismLoginReturnBean.getOrganUserCode());
        if (!TextUtils.isEmpty(mechanismLoginReturnBean.getOrganSysNo())) {
            data.put("organSysNo", mechanismLoginReturnBean.getOrganSysNo());
        }
        data.put("roleId", SwapSpaceApplication.getInstance().getMechanismInfo().getUserRoleId());
        params.put("size", mLimit);
        params.put("page", offset);
        params.put("data", data);
        // Signing must come last, because the signature is computed over size, page and data
        // already in the map. sign itself is added only afterwards.
        params.put("sign", ApiSignGateway.getSignAll(params, this, 2, getAuthorizationAccessToken(), true));

        String mUrl = UrlUtils.API_gateway_getOrganUserListByParentUser;

        // The URL also serves as the request tag.
        PostRequest request = OkGo.<String>post(mUrl, true, true, this)    //
                .tag(mUrl)
                .upRequestBody(mapToBody(params));

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both indicators stop first, whatever the result, so neither spinner stays on.
                swipeToLoadLayout.setRefreshing(false);//关闭下拉刷新
                swipeToLoadLayout.setLoadingMore(false);//关闭上啦加载
                GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = bean.getCode();
                String message = bean.getMessage();
                // On the session-expired code, confirming the dialog clears the login flag,
                // finishes every activity and opens the login screen. The list is left untouched.
                if (code == 99204) {
                    MessageDialog.show(UserManngerActivity.this, "", "\n登录已失效，请重新登录！", "确定", (dialog, which) -> {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(UserManngerActivity.this, LoginMechanismActivity.class);

                    });
                    return;
                }
                // Only code 2000 with status OK counts as success. Any other reply shows its
                // message and leaves the list as it was.
                if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                    String dataArray = bean.getData();
                    // A blank data string or the literal empty array counts as no rows and is not
                    // parsed.
                    if (!StringUtils.isEmpty(dataArray) && !dataArray.equals("[]")) {
                        List<OrganUserBean> storeBeans = JSON.parseObject(dataArray, new TypeReference<List<OrganUserBean>>() {
                        });
                        // If the array parses to no rows, this branch changes neither the list nor
                        // mOffset.
                        if (storeBeans != null && storeBeans.size() > 0) {
                            // Example: a refresh that returns rows sets mOffset to 2. A load-more
                            // then asks for page 2, and if that page has rows, mOffset becomes 3.
                            mOffset = (mLoadType == 2) ? mOffset + 1 : 2;//偏移量
                            // A refresh replaces the rows; a load-more appends them.
                            if (mLoadType == 1 || mLoadType == 3) {
                                mSwipeTarget.setVisibility(View.VISIBLE);
                                if (mOrganUserBean != null && mOrganUserBean.size() > 0) {
                                    mOrganUserBean.clear();
                                }
                                mOrganUserBean.addAll(storeBeans);
                            } else if (mLoadType == 2) {
                                mOrganUserBean.addAll(storeBeans);
                            }
                            mUserManngerAdapter.notifyDataSetChanged();
                            // More pages are expected only after a full page. For example, 10 rows
                            // keeps load-more on, while 7 rows ends it.
                            mSwipeTarget.loadMoreFinish(false, storeBeans.size() >= mLimit);
                        }
                    } else {
                        // No rows on a refresh empties the list. On a load-more it only stops
                        // further loading and keeps the rows already shown.
                        if (mLoadType == 1 || mLoadType == 3) {
                            mOrganUserBean.clear();
                            mUserManngerAdapter.notifyDataSetChanged();
                            mSwipeTarget.loadMoreFinish(false, false);
                        } else if (mLoadType == 2) {
                            mSwipeTarget.loadMoreFinish(false, false);
                        }
                    }
                    // The empty view takes the list's place whenever no rows remain, after either
                    // kind of load.
                    if (mOrganUserBean != null && mOrganUserBean.size() == 0) {
                        mSwipeTarget.setVisibility(View.GONE);
                        rlEmptShow.setVisibility(View.VISIBLE);
                    } else {
                        mSwipeTarget.setVisibility(View.VISIBLE);
                        rlEmptShow.setVisibility(View.GONE);
                    }
                } else {
                    MessageDialog.show(UserManngerActivity.this, "", "\n" + message);
                }
            }

            @Override
            public void onError(Response<String> response) {
                swipeToLoadLayout.setRefreshing(false);//关闭下拉刷新
                swipeToLoadLayout.setLoadingMore(false);//关闭上啦加载
                // A failed load-more keeps hasMore true, so scrolling again retries the same page,
                // since mOffset did not advance. A failed refresh shows nothing and keeps the
                // current rows.
                if (mLoadType == 2) {
                    mSwipeTarget.loadMoreFinish(false, true);
                    MessageDialog.show(UserManngerActivity.this, "", "\n加载失败，请稍后重试");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onRefresh() {
        // This must be set before the request, because the reply handler reads it to choose
        // replace over append.
        mLoadType = 3;
        // Page 1 is requested; only a successful refresh moves mOffset to 2, ready for load-more.
        requestActivityStaffList(1);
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

    @Override
    public void backFinish() {
        // The back button simply closes this screen.
        finish();
    }
}
