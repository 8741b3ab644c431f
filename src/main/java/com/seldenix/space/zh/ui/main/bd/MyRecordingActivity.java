/*
 * Records sales-talk audio through SoundRecordingService and shows two lists: local recordings
 * read from AudioRecordSQLiteOpenHelper, and uploaded recordings fetched page by page from the
 * gateway. Start and stop commands go to the service as broadcasts limited to this package, and
 * the service answers on SOUND_RECORDING_RESULT_ACTION with timing ticks and then a file path,
 * which is stored in the local database. Uploading a local recording sends the file to OSS first
 * and then posts its URL and details; the local row is deleted only after the gateway accepts it.
 * mLoadType and mOffset carry the paging state between onRefresh, the load-more listener and the
 * query callback.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.bd.MyRecordingAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
import com.seldenix.space.zh.db.AudioRecordSQLiteOpenHelper;
import com.seldenix.space.zh.service.SoundRecordingService;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.OssUploadUtils;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的录音：录制洽谈录音（由 {@link SoundRecordingService} 录成 MP3 存入本地库），
 * “本地录音”页列出本机未上传的录音并可上传，“已上传”页列出服务器上的录音。
 */
public class MyRecordingActivity extends NormalActivity implements OnRefreshListener {

    /**
     * 录音服务把计时与结果发到这个广播
     */
    public static final String SOUND_RECORDING_RESULT_ACTION = "com.seldenix.space.zh.ui.main.bd.SoundRecordingResultReceiver";

    SwipeToLoadLayout swipeToLoadLayout;
    ImageView ivEmpty;
    TextView tvTips;
    RelativeLayout mRlEmptShow;
    SwipeMenuRecyclerView mSwipeTarget;
    TextView mBtnStart;
    LinearLayout mLlShow;
    RecyclerView mRycLocalShow;
    RadioButton mRbtShow1;
    RadioButton mRbtShow2;

    /**
     * The local adapter is built with true and the uploaded one with false, and only the local
     * listener acts on onUpLoadFile.
     */
    private MyRecordingAdapter mLocalAdapter;
    private MyRecordingAdapter mUploadedAdapter;
    private final List<StoreSaleAudioBean> mLocalList = new ArrayList<>();
    private final List<StoreSaleAudioBean> mUploadedList = new ArrayList<>();
    /**
     * Next page number to request. onRefresh resets it to 1, and each non-empty page advances it
     * by one.
     */
    private int mOffset = 0;
    /**
     * Page size. A page shorter than this means the server has no more pages.
     */
    private final int mSize = 30;
    /**
     * 1 means first load, 2 load more, 3 pull-to-refresh. Only 1 and 3 clear the list before
     * adding the new page.
     */
    private int mLoadType = 1;
    /**
     * Tracks the button state set on tap, not a state reported by the service.
     */
    private boolean mIsRecording = false;
    /**
     * Latest elapsed count from the service ticks. It is reset on each start and saved as the
     * duration when the file arrives.
     */
    private int mRecordTimes = 0;
    private SoundRecordingResultReceiver mResultReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recording);
        ButterKnife.bind(this);
        initView();
        // Starts the service at open so it can receive start and stop broadcasts.
        startService(new Intent(this, SoundRecordingService.class));
        mResultReceiver = new SoundRecordingResultReceiver();
        // RECEIVER_NOT_EXPORTED keeps the receiver from getting broadcasts from other apps.
        registerReceiver(mResultReceiver, new IntentFilter(SOUND_RECORDING_RESULT_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    private void initView() {
        showIvMenuHasBack(true, false, "我的录音", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));

        //本地录音
        mRycLocalShow.setLayoutManager(new LinearLayoutManager(this));
        mLocalAdapter = new MyRecordingAdapter(this, mLocalList, new MyRecordingAdapter.MyRecordingOnClickLister() {
            @Override
            public void onClick(int position) {
                // A tap toggles the row's choose flag and redraws the whole list.
                mLocalList.get(position).setChoose(!mLocalList.get(position).isChoose());
                mLocalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUpLoadFile(int positon) {
                // The tapped local recording goes through OSS upload and then the gateway submit.
                upFile(mLocalList.get(positon));
            }
        }, true);
        mRycLocalShow.setAdapter(mLocalAdapter);

        //已上传录音
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        mUploadedAdapter = new MyRecordingAdapter(this, mUploadedList, new MyRecordingAdapter.MyRecordingOnClickLister() {
            @Override
            public void onClick(int position) {
                mUploadedList.get(position).setChoose(!mUploadedList.get(position).isChoose());
                mUploadedAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUpLoadFile(int positon) {
            }
        }, false);
        mSwipeTarget.setAdapter(mUploadedAdapter);
        // Starts as non-empty with more pages available, so load-more is enabled before the first
        // query.
        mSwipeTarget.loadMoreFinish(false, true);
        mSwipeTarget.useDefaultLoadMore();
        mSwipeTarget.setLoadMoreListener(() -> {
            // Load-more requests page mOffset and appends, since type 2 does not clear the list.
            mLoadType = 2;
            queryStoreSaleAudioList(mOffset);
        });
        swipeToLoadLayout.setOnRefreshListener(this);

        mRbtShow1.setOnClickListener(v -> showLocal());
        mRbtShow2.setOnClickListener(v -> showUploaded());
        mBtnStart.setOnClickListener(v -> {
            if (mIsRecording) {
                // Stopping only sends the command. The file arrives later through the receiver,
                // which stores it and reloads the local list.
                sendRecordingCmd(SoundRecordingService.RECORDING_STOP);
                mIsRecording = false;
                mBtnStart.setText("开始录音");
            } else {
                // Resets the elapsed count so a new recording does not inherit the previous
                // duration.
                mRecordTimes = 0;
                sendRecordingCmd(SoundRecordingService.RECORDING_START);
                mIsRecording = true;
                mBtnStart.setText("停止录音");
            }
        });
        // The local tab is the default view.
        mRbtShow1.setChecked(true);
        showLocal();
    }

    private void showLocal() {
        mLlShow.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
        mRlEmptShow.setVisibility(View.GONE);
        // Local data is reread from the database each time this tab is shown.
        loadLocalData();
    }

    private void showUploaded() {
        mLlShow.setVisibility(View.GONE);
        swipeToLoadLayout.setVisibility(View.VISIBLE);
        // Showing the uploaded tab always reloads from page 1.
        onRefresh();
    }

    /**
     * 读取本地库中的录音
     */
    private void loadLocalData() {
        // The list is replaced wholesale by the database contents.
        mLocalList.clear();
        mLocalList.addAll(AudioRecordSQLiteOpenHelper.getInstance(this).queryAll());
        mLocalAdapter.notifyDataSetChanged();
    }

    private void sendRecordingCmd(int cmd) {
        Intent intent = new Intent(SoundRecordingService.SERVICER_BORCAT_ACTION);
        // Limits delivery to receivers in this app's package.
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putInt(SoundRecordingService.CMD_TAG, cmd);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    /**
     * 录音服务的计时与结果：计时时显示已录时长，录音结束时把文件存入本地库
     */
    private class SoundRecordingResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            // A type equal to SOUND_RECODER_TYPE_0 is a timing tick. Any other value, including a
            // missing one read as -1, is taken as the end of recording.
            if (bundle.getInt(SoundRecordingService.SOUND_RECODER_TYPE, -1) == SoundRecordingService.SOUND_RECODER_TYPE_0) {
                mRecordTimes = bundle.getInt(SoundRecordingService.SOUND_RECODER_TIMES, 0);
                mBtnStart.setText("停止录音 " + DateUtils.getGenerateTime(mRecordTimes));
            } else {
                String path = bundle.getString(SoundRecordingService.RECORDING_RESULT);
                // An empty path stops here, before anything is stored and before the button label
                // is reset.
                if (StringUtils.isEmpty(path)) return;
                File file = new File(path);
                StoreSaleAudioBean bean = new StoreSaleAudioBean();
                bean.setTitle(file.getName());
                bean.setCreateDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
                // The duration saved is the last tick value received before the result.
                bean.setAudioDuration(mRecordTimes);
                bean.setAudioPath(path);
                // Size is stored in kilobytes using integer division, so a 2,560-byte file is
                // stored as 2.
                bean.setAudioSize(file.length() / 1024);
                AudioRecordSQLiteOpenHelper.getInstance(MyRecordingActivity.this).insertData(bean);
                // Resets the label, since the last tick changed it to show elapsed time.
                mBtnStart.setText("开始录音");
                loadLocalData();
            }
        }
    }

    /**
     * 录音文件先传到 OSS，再把地址提交给服务器
     */
    private void upFile(StoreSaleAudioBean bean) {
        // Uploads under the "audio/" prefix, and the returned URL triggers the gateway submit.
        OssUploadUtils.upFile(this, bean.getAudioPath(), "audio/", url -> uploadStoreSaleAudio(bean, url));
    }

    /**
     * 提交录音；成功后删除本地记录
     */
    private void uploadStoreSaleAudio(StoreSaleAudioBean bean, String audioUrl) {
        Map<String, Object> bodyMap = new HashMap<>();
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        bodyObj.put("title", bean.getTitle());
        bodyObj.put("audioPath", audioUrl);
        bodyObj.put("audioDuration", bean.getAudioDuration());
        bodyObj.put("audioSize", bean.getAudioSize());
        bodyMap.put("data", bodyObj);
        // Signed after data is added, so the recording details are covered by the signature.
        bodyMap.put("sign", ApiSignGateway.getSignAll(bodyMap, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_uploadStoreSaleAudio;
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(url, true, true, this).tag(url);
        post.upRequestBody(mapToBody(bodyMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                // Code 99204 sends the user to log in again and skips the rest.
                if (code == 99204) {
                    showLoginInvalid();
                    return;
                }
                if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    Toasty.normal(MyRecordingActivity.this, "上传成功").show();
                    // The row is removed by its local path and the list reloaded. On a rejected
                    // submit the row stays, so the upload can be retried.
                    AudioRecordSQLiteOpenHelper.getInstance(MyRecordingActivity.this).deleteFileData(bean.getAudioPath());
                    loadLocalData();
                } else {
                    MessageDialog.show(MyRecordingActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MyRecordingActivity.this, "上传中");
            }
        });
    }

    /**
     * 查询已上传的录音
     *
     * @param page 页数
     */
    private void queryStoreSaleAudioList(int page) {
        Map<String, Object> bodyMap = new HashMap<>();
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("userCode", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());
        bodyMap.put("size", mSize);
        // Page and size sit beside data at the top level of the map, so the signature covers them
        // too.
        bodyMap.put("page", page);
        bodyMap.put("data", bodyObj);
        bodyMap.put("sign", ApiSignGateway.getSignAll(bodyMap, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_gateway_queryStoreSaleAudioList;
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post(url, true, true, this).tag(url);
        post.upRequestBody(mapToBody(bodyMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response may arrive after the screen is gone; in that case it is dropped.
                if (swipeToLoadLayout == null || isDestroyed()) return;
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
                GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                int code = gatewayReturnBean.getCode();
                String msg = gatewayReturnBean.getMessage();
                if (code == 99204) {
                    showLoginInvalid();
                    return;
                }
                if (code == 2000 && "OK".equals(gatewayReturnBean.getStatus())) {
                    String data = gatewayReturnBean.getData();
                    List<StoreSaleAudioBean> beans = null;
                    // An empty string or "[]" skips parsing, leaving beans null.
                    if (!StringUtils.isEmpty(data) && !data.equals("[]")) {
                        beans = JSON.parseObject(data, new TypeReference<List<StoreSaleAudioBean>>() {
                        });
                    }
                    // Only the first load and refresh replace the list; load-more appends.
                    if (mLoadType == 1 || mLoadType == 3) {
                        mUploadedList.clear();
                    }
                    if (beans != null && beans.size() > 0) {
                        // Example: refresh asks for page 1 with mOffset 1. A full page of 30
                        // raises mOffset to 2 and keeps load-more on, while a page of 12 turns it
                        // off.
                        mOffset++;
                        mUploadedList.addAll(beans);
                        mSwipeTarget.loadMoreFinish(false, beans.size() >= mSize);
                    } else {
                        // An empty page turns load-more off and leaves mOffset unchanged.
                        mSwipeTarget.loadMoreFinish(false, false);
                    }
                    mUploadedAdapter.notifyDataSetChanged();
                    // The empty view shows only when no uploaded recordings are held at all.
                    mRlEmptShow.setVisibility(mUploadedList.size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    MessageDialog.show(MyRecordingActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error the spinner and dialog stop and the list keeps its previous contents.
                swipeToLoadLayout.setRefreshing(false);
                WaitDialog.dismiss();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MyRecordingActivity.this, "查询中");
            }
        });
    }

    private void showLoginInvalid() {
        // After confirmation this clears the login flag, finishes every tracked activity and opens
        // the login screen.
        MessageDialog.show(MyRecordingActivity.this, "", "\n登录已失效，请重新登录！", "确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                        AppManager.getAppManager().finishAllActivity();
                        gotoActivity(MyRecordingActivity.this, LoginMechanismActivity.class);
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh restarts paging at page 1 and replaces the list.
        mLoadType = 3;
        mOffset = 1;
        queryStoreSaleAudioList(1);
    }

    @Override
    protected void onDestroy() {
        // Leaving while recording sends a stop command before the receiver is unregistered.
        if (mIsRecording) {
            sendRecordingCmd(SoundRecordingService.RECORDING_STOP);
        }
        if (mResultReceiver != null) {
            // Unregisters the receiver registered in onCreate; the null check skips this if none
            // was created.
            unregisterReceiver(mResultReceiver);
        }
        mLocalAdapter.release();
        mUploadedAdapter.release();
        super.onDestroy();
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

    @Override
    public void backFinish() {
        // The back button simply finishes the activity.
        finish();
    }
}
