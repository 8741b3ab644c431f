/*
 * Shows the details of one visit record. onCreate reads the record id from the launching intent,
 * binds the views and creates a MediaPlayer. Every onResume then posts a signed request for that
 * id. A successful response is parsed into StoreSaleDetailBean, and initData copies it into the
 * text views, picks which of the two detail blocks is visible, fills up to three images per
 * gallery and builds one row per audio clip. Each row's play icon goes through playUrl, which uses
 * one shared MediaPlayer plus mCurrentVideoUrl and mIsPause for all rows, so only one clip plays
 * at a time until onDestroy releases the player.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.bd.StoreSaleAudioBean;
import com.seldenix.space.zh.bean.bd.StoreSaleDetailBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 地拜访 -- 拜访详情界面
 */
public class LocationCheckInRecoderDetailsActivity extends NormalActivity {
    /**
     * Every bound field below is filled by ButterKnife.bind in onCreate from its layout id and is
     * null before that. initData only runs after a network response, which comes after binding.
     */
    @BindView(R.id.tv_location_check_in_recoder_details_merchant_type)
    TextView mTxtType;//商户类型

    @BindView(R.id.txt_location_check_in_recoder_details_merchant_name)
    TextView mTxtName;//商户名字
    @BindView(R.id.txt_location_check_in_recoder_details_erchant_address)
    TextView mTxtErchatAddress;//商户地址
    @BindView(R.id.ll_location_check_in_recoder_details_installation_rack_location_add)
    LinearLayout mTxtAnZhuangWeiZhi;//安装位置
    @BindView(R.id.txt_location_check_in_recoder_details_industry)
    TextView mTxtInDusty;//行业
    @BindView(R.id.tv_location_check_in_recoder_details_address)
    TextView mTxtAddress;//签到位置

    @BindView(R.id.txt_location_check_in_recoder_details_position)
    TextView mTxtPosition;//商户职位
    @BindView(R.id.txt_location_check_in_recoder_details_negotiator)
    TextView mTxtNegotiator;//商户谈判人
    @BindView(R.id.txt_location_check_in_recoder_details_contact)
    TextView mTxtContract;//商户联系方式
    @BindView(R.id.txt_location_check_in_recoder_details_boos)
    TextView mTxtBossName;//商户老板名字
    @BindView(R.id.txt_location_check_in_recoder_details_boos_contract)
    TextView mTxtBossContract;//老板联系方式
    @BindView(R.id.txt_location_check_in_recoder_details_nature_mobai)
    TextView mTxtNature;//商户性质
    @BindView(R.id.txt_location_check_in_recoder_details_source_all)
    TextView mTxtSource;//商户来源

    @BindView(R.id.txt_location_check_in_recoder_details_scale_1)
    TextView mTxtScale;//业务盘子
    @BindView(R.id.txt_location_check_in_recoder_details_are)
    TextView mTxtAre;//商户商圈
    @BindView(R.id.txt_location_check_in_recoder_details_other)
    TextView mTxtOther;//商户周边具体信息
    @BindView(R.id.txt_location_check_in_recoder_details_result)
    TextView mTxtResult;//建议 结果

    /**
     * Holds the audio rows. initAddAudioView clears and refills it, and playUrl walks its children
     * to reset their icons, so each child must contain img_location_merchant_check_start.
     */
    @BindView(R.id.ll_location_check_in_recoder_details_sound_lunyin_add)
    LinearLayout mLlYuYinAdd;//商户录音

    /**
     * initData toggles this block against mLlShowBig. Type 1 shows mLlShowBig and hides this one,
     * and any other type does the reverse.
     */
    @BindView(R.id.ll_location_check_in_recoder_details)
    LinearLayout mLlShowWuYe;
    @BindView(R.id.ll_location_check_in_recoder_details_show_big)
    LinearLayout mLlShowBig;
    //物业
    @BindView(R.id.edt_location_check_in_recoder_details_product_name)
    TextView mTxtProductName;//物业名称
    @BindView(R.id.edt_location_check_in_recoder_details_product_address)
    TextView mTxtProdctAddress;//物业地址
    @BindView(R.id.edt_location_check_in_recoder_details_negotiator)
    TextView mTxtQiaoTanRen;//物业洽谈人
    @BindView(R.id.edt_location_check_in_recoder_details_postion)
    TextView mTxtPostion;//物业职位
    @BindView(R.id.txt_location_check_in_recoder_details_contact_wuyu)
    TextView mTxtQianTanContract;//物业联系方式

    @BindView(R.id.edt_location_check_in_recoder_details_user_name_num)
    TextView mTxtUserNameNum;//物业户数
    @BindView(R.id.rbt_location_check_in_recoder_details_installing_shelves_1)
    TextView mTxtShiFouAnzhuang;//是否安装货架
    @BindView(R.id.tv_location_check_in_recoder_details_cooperation_numm)
    TextView mTxtHeZuoNum;//合作点位数量

    @BindView(R.id.txt_location_check_in_recoder_details_industry_1)
    TextView mTxtXingZhi;//楼盘性质
    @BindView(R.id.txt_location_check_in_recoder_details_source_mobai)
    TextView mTxtLaiYuan;//潜谈来源
    @BindView(R.id.edt_location_check_in_recoder_details_content)
    TextView mTxtQianTan;//潜谈结果

    //图片
    @BindView(R.id.ll_location_check_in_recoder_details_product_pc_add)
    LinearLayout mLlProductPcAdd;//物业PC图片

    /**
     * initData makes these three views visible only for indexes that exist in getShelfImages().
     * With two images the third view is left untouched.
     */
    @BindView(R.id.img_location_check_in_recoder_details_installation_rack_location_add1)
    ImageView mImgAnZhuangWeiZhi1;//安装位置
    @BindView(R.id.img_location_check_in_recoder_details_installation_rack_location_add2)
    ImageView mImgAnZhuangWeiZhi2;//安装位置
    @BindView(R.id.img_location_check_in_recoder_details_installation_rack_location_add3)
    ImageView mImgAnZhuangWeiZhi3;//安装位置
    /**
     * These follow the same rule for getProjectImages(): index 0 to 2 map to views 1 to 3, and
     * missing indexes are left untouched.
     */
    @BindView(R.id.img_location_check_in_recoder_details_product_pc_add_1)
    ImageView mImgProductPcAdd1;//物业PC图片
    @BindView(R.id.img_location_check_in_recoder_details_product_pc_add_2)
    ImageView mImgProductPcAdd2;//物业PC图片
    @BindView(R.id.img_location_check_in_recoder_details_product_pc_add_3)
    ImageView mImgProductPcAdd3;//物业PC图片

    //媒體播放
    public MediaPlayer mediaPlayer;
    /**
     * This is the record id read once from the intent. It is the only value put into the request's
     * data object, and each reload in onResume reuses it.
     */
    private String mId = "";
    /**
     * This is the extra key a caller must use for the record id when starting this screen, since
     * onCreate reads the id under it.
     */
    public static final String ID_TAG = "ID_TAG";
    /**
     * This is true only after playUrl paused the loaded clip. It lets the next tap on the same URL
     * resume with start() instead of reloading.
     */
    private boolean mIsPause = false;
    /**
     * This is the URL last loaded into mediaPlayer. It starts empty, so the first tap on any row
     * never matches and always takes the load path.
     */
    private String mCurrentVideoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_check_in_recoder_detials);
        ButterKnife.bind(this);

        // The id is kept in mId so every later request in onResume sends the same record.
        mId = getIntent().getExtras().getString(ID_TAG);
        initView();
        // The player is created here, before the first onResume, so it exists before any audio row
        // can be built or tapped.
        initMediaPlayer();
    }


    private void initView() {
        // Sets a back-arrow title bar with the visit-detail title and applies the theme colour to
        // the nav bar, status bar and toolbar. The back icon is then switched to a grey image and
        // the title text to black.
        showIvMenuHasBack(true, false, "拜访详情", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);

        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from another screen reloads the record and
        // rebuilds the audio rows.
        queryStoreSaleDetail();
    }

    private void initMediaPlayer() {
        // A single player serves all audio rows. STREAM_MUSIC makes playback follow the media
        // volume.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }


    @Override
    public void backFinish() {
        // Back from the title bar only finishes the activity. The player is released later in
        // onDestroy.
        finish();
    }

    /**
     * Required by NormalActivity; this screen has no right-menu action, so the method stays empty.
     */
    @Override
    public void rightMenu() {

    }

    //查询商户拜访记录详情（多媒体、图片）
    private void queryStoreSaleDetail() {
        // The body map holds a data object with only the id. The sign is computed from params, so
        // data must be put in before getSignAll is called.
        Map<String, Object> params = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("id", mId);
        params.put("data", data);
        params.put("sign", ApiSignGateway.getSignAll(params, this,
                2,
                getAuthorizationAccessToken(), true));

        String url = UrlUtils.API_gateway_queryStoreSaleDetail;
        PostRequest<String> postRequest = OkGo.<String>post(url, true, true, this).tag(url);
        // mapToBody turns the signed map into the request body. The cast is needed because
        // upRequestBody's declared return type is wider than PostRequest<String>.
        postRequest = (PostRequest<String>) postRequest.upRequestBody(mapToBody(params));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The activity may be destroyed before the response arrives. The dialogs and views
                // used below need a live activity, so nothing happens in that case.
                if (LocationCheckInRecoderDetailsActivity.this != null && !LocationCheckInRecoderDetailsActivity.this.isDestroyed()) {
                    WaitDialog.dismiss();
                    GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                    int code = bean.getCode();
                    String msg = bean.getMessage();
                    WaitDialog.dismiss();
                    // 登录失效
                    if (code == 99204) {
                        MessageDialog.show(LocationCheckInRecoderDetailsActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                ((SwapSpaceApplication) getApplicationContext()).imdata.setMechanismIsLogin(false);
                                AppManager.getAppManager().finishAllActivity();
                                gotoActivity(LocationCheckInRecoderDetailsActivity.this, LoginMechanismActivity.class);
                            }
                        });
                        return;
                    }
                    // The data is parsed only when the code is 2000 and the status is exactly
                    // "OK". For example, code 2000 with status "FAIL" falls through to the message
                    // dialog below.
                    if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) {
                        StoreSaleDetailBean storeSaleDetailBean = JSONObject.parseObject(bean.getData(), StoreSaleDetailBean.class);
                        if (storeSaleDetailBean != null) {
                            initData(storeSaleDetailBean);
                        }
                        return;
                    }
                    // Any other response shows the server message in a dialog and leaves the views
                    // with whatever they held before.
                    MessageDialog.show(LocationCheckInRecoderDetailsActivity.this, "", "\n" + msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // An error only dismisses the spinner shown in onStart. No message is shown and
                // the previous content stays on screen.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // This spinner is dismissed again in onSuccess or onError.
                WaitDialog.show(LocationCheckInRecoderDetailsActivity.this, "查询中");
            }
        });
    }

    private void initData(StoreSaleDetailBean storeSaleDetailBean) {
        // Store type codes map to fixed labels: 0 gives big merchant, 4 property merchant, 5 small
        // merchant, 8 outlet merchant and 9 property-payment merchant. Any other code leaves the
        // type text empty.
        String type = "";
        if (storeSaleDetailBean.getStoreType() == 0) {
            type = "大商户";
        } else if (storeSaleDetailBean.getStoreType() == 4) {
            type = "物业商户";
        } else if (storeSaleDetailBean.getStoreType() == 5) {
            type = "小商户";
        } else if (storeSaleDetailBean.getStoreType() == 8) {
            type = "网点商户";
        } else if (storeSaleDetailBean.getStoreType() == 9) {
            type = "物业缴费商户";
        }
        mTxtType.setText(type);//商户类型
        mTxtName.setText(storeSaleDetailBean.getStoreName());//商户名字
        mTxtErchatAddress.setText(storeSaleDetailBean.getStoreAddress());//商户地址
        mTxtInDusty.setText(storeSaleDetailBean.getStoreTrade());//行业
        mTxtAddress.setText(storeSaleDetailBean.getSignAddress());//签到位置

        mTxtNegotiator.setText(storeSaleDetailBean.getUserName());//商户谈判人
        mTxtPosition.setText(storeSaleDetailBean.getUserPosition());//商户职位
        mTxtContract.setText(storeSaleDetailBean.getContactWay());//商户联系方式


        mTxtBossName.setText(storeSaleDetailBean.getStoreBoss());//商户老板名字
        mTxtBossContract.setText(storeSaleDetailBean.getStoreBossContact());//老板联系方式
        String store_nature_name = "";
        // Nature, source and scale each fall back on the last branch. Nature 1 is chain and any
        // other value single store. Source 1 is cold visit and anything else return visit. Scale 1
        // is large, 2 medium, and any other value, 0 included, small.
        if (storeSaleDetailBean.getStoreNature() == 1) {
            store_nature_name = "连锁";
        } else {
            store_nature_name = "单店";
        }
        mTxtNature.setText(store_nature_name);//商户性质

        String store_source_name = "";
        if (storeSaleDetailBean.getStoreSource() == 1) {
            store_source_name = "陌拜";
        } else {
            store_source_name = "回访";
        }
        mTxtSource.setText(store_source_name);//商户来源

        String store_scale_name = "";
        if (storeSaleDetailBean.getStoreScale() == 1) {
            store_scale_name = "大";
        } else if (storeSaleDetailBean.getStoreScale() == 2) {
            store_scale_name = "中";
        } else {
            store_scale_name = "小";
        }
        mTxtScale.setText(store_scale_name);//业务盘子
        mTxtAre.setText(storeSaleDetailBean.getStoreArea());//商户商圈
        mTxtOther.setText(storeSaleDetailBean.getOther());//商户周边具体信息
        mTxtResult.setText(storeSaleDetailBean.getResult());//建议 结果
        mTxtAddress.setText(storeSaleDetailBean.getSignAddress());

        // Both blocks are filled below whatever the type is. Type only decides which block is
        // seen.
        initAddAudioView(storeSaleDetailBean.getAudioList());
        if (storeSaleDetailBean.getType() == 1) {
            mLlShowBig.setVisibility(View.VISIBLE);
            mLlShowWuYe.setVisibility(View.GONE);
        } else {
            mLlShowBig.setVisibility(View.GONE);
            mLlShowWuYe.setVisibility(View.VISIBLE);
        }

        // The property block shows the same name, address, negotiator, position and contact values
        // as the merchant block.
        mTxtProductName.setText(storeSaleDetailBean.getStoreName());//物业名称
        mTxtProdctAddress.setText(storeSaleDetailBean.getStoreAddress());//物业地址
        mTxtQiaoTanRen.setText(storeSaleDetailBean.getUserName());//物业洽谈人
        mTxtPostion.setText(storeSaleDetailBean.getUserPosition());//物业职位
        mTxtQianTanContract.setText(storeSaleDetailBean.getContactWay());//物业联系方式


        // The counts go through String.valueOf because setText with an int argument is read as a
        // string resource id.
        mTxtUserNameNum.setText(String.valueOf(storeSaleDetailBean.getHouseCount()));//物业户数
        String is_shelf_name = "";
        // A shelf flag of 0 shows "no", and any other value shows "yes".
        if (storeSaleDetailBean.getIsInstallShelf() == 0) {
            is_shelf_name = "否";
        } else {
            is_shelf_name = "是";
        }
        mTxtShiFouAnzhuang.setText(is_shelf_name);//是否安装货架
        mTxtHeZuoNum.setText(String.valueOf(storeSaleDetailBean.getPointsCount()));//合作点位数量

        mTxtXingZhi.setText(storeSaleDetailBean.getStoreTrade());
        // The source shown here reuses store_source_name from above, so it always matches the
        // merchant source text.
        mTxtLaiYuan.setText(store_source_name);//潜谈来源
        mTxtQianTan.setText(storeSaleDetailBean.getResult());//潜谈结果


        // Only the first three images are shown. Indexes 0 to 2 fill the three views and later
        // entries pass through the loop without effect, so an empty list changes nothing.
        if (null != storeSaleDetailBean.getProjectImages()) {
            for (int i = 0; i < storeSaleDetailBean.getProjectImages().size(); i++) {
                if (i == 0) {
                    mImgProductPcAdd1.setVisibility(View.VISIBLE);
                    GlideUtils.INSTANCE.loadImg(this, storeSaleDetailBean.getProjectImages().get(i),mImgProductPcAdd1);
                }
                if (i == 1) {
                    mImgProductPcAdd2.setVisibility(View.VISIBLE);
                    GlideUtils.INSTANCE.loadImg(this, storeSaleDetailBean.getProjectImages().get(i),mImgProductPcAdd2);
                }
                if (i == 2) {
                    mImgProductPcAdd3.setVisibility(View.VISIBLE);
                    GlideUtils.INSTANCE.loadImg(this, storeSaleDetailBean.getProjectImages().get(i),mImgProductPcAdd3);
                }
            }
        }
        // Shelf images follow the same three-slot rule into the installation-position views.
        if (null != storeSaleDetailBean.getShelfImages()) {
            for (int i = 0; i < storeSaleDetailBean.getShelfImages().size(); i++) {
                if (i == 0) {
                    mImgAnZhuangWeiZhi1.setVisibility(View.VISIBLE);
                    GlideUtils.INSTANCE.loadImg(this, storeSaleDetailBean.getShelfImages().get(i),mImgAnZhuangWeiZhi1);
                }
                if (i == 1) {
                    mImgAnZhuangWeiZhi2.setVisibility(View.VISIBLE);
                    GlideUtils.INSTANCE.loadImg(this, storeSaleDetailBean.getShelfImages().get(i),mImgAnZhuangWeiZhi2);
                }
                if (i == 2) {
                    mImgAnZhuangWeiZhi3.setVisibility(View.VISIBLE);
                    GlideUtils.INSTANCE.loadImg(this, storeSaleDetailBean.getShelfImages().get(i),mImgAnZhuangWeiZhi3);
                }
            }
        }
    }

    /**
     * 初始化常规录音列表
     */
    private void initAddAudioView(List<StoreSaleAudioBean> common_list) {
        // The rows are cleared first because initData runs after every onResume. Without this,
        // each resume would append another copy of every row.
        mLlYuYinAdd.removeAllViews();
        int index = 0;
        for (StoreSaleAudioBean recoder : common_list) {
            View view = getLayoutInflater().inflate(R.layout.view_layout_common_recoder_sigin, null);
            TextView title = view.findViewById(R.id.tv_location_check_in_recording_titles);
            TextView time = view.findViewById(R.id.tv_location_check_in_recording_time);
            ImageView play = view.findViewById(R.id.img_location_merchant_check_start);
            ImageView delete = view.findViewById(R.id.img_location_merchant_check_delete);
            TextView tv_location_check_in_recording_title = view.findViewById(R.id.tv_location_check_in_recording_title);
            // Only the first row shows the section title. Later rows use INVISIBLE, so they still
            // reserve the title's space and line up with the first row.
            if (index == 0) {
                tv_location_check_in_recording_title.setVisibility(View.VISIBLE);
            } else {
                tv_location_check_in_recording_title.setVisibility(View.INVISIBLE);
            }
            // Rows on this screen are read-only, so the delete icon from the shared row layout is
            // hidden.
            delete.setVisibility(View.GONE);
            title.setText(recoder.getTitle());//标题
            time.setText(DateUtils.getGenerateTime(recoder.getAudioDuration()));//时间
            // Each listener captures its own row's audio path and play icon, so playUrl knows
            // which icon to switch.
            play.setOnClickListener(v -> {
                playUrl(recoder.getAudioPath(), play);
            });
            mLlYuYinAdd.addView(view);
            index++;
        }
    }

    private void playUrl(String url, ImageView play_icon) {
        try {
            // A tap on the loaded URL toggles playback. If it is playing, it pauses and sets
            // mIsPause. If it is paused, it resumes. If neither, for example after the clip
            // finished, execution falls through and the same URL is loaded again from the start.
            if (mCurrentVideoUrl.equals(url)) {
                if (mediaPlayer.isPlaying()) {
                    play_icon.setImageResource(R.mipmap.icon_lunyin_start);
                    mediaPlayer.pause();
                    mIsPause = true;
                    return;
                } else {
                    if (mIsPause) {
                        play_icon.setImageResource(R.mipmap.icon_lunyin_stop);
                        mIsPause = false;
                        mediaPlayer.start();
                        return;
                    }
                }
            } else {
                // Switching to another clip first sets every row's icon back to the start image,
                // so only the new row can end up with the stop icon.
                for (int index = 0; index < mLlYuYinAdd.getChildCount(); index++) {
                    ImageView icon = (ImageView) mLlYuYinAdd.getChildAt(index).findViewById(R.id.img_location_merchant_check_start);
                    icon.setImageResource(R.mipmap.icon_lunyin_start);
                }
            }
            mCurrentVideoUrl = url;
            mIsPause = false;
            // reset() returns the player to its idle state so setDataSource can be called again.
            // prepareAsync returns at once, and playback starts in the prepared listener.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.start();
                play_icon.setImageResource(R.mipmap.icon_lunyin_stop);
            });
            // On completion the icon goes back to start. mCurrentVideoUrl keeps the URL and
            // mIsPause stays false, so the next tap on that row reloads the clip.
            mediaPlayer.setOnCompletionListener(mp -> {
                play_icon.setImageResource(R.mipmap.icon_lunyin_start);
            });

        } catch (Exception e) {
            // Errors from loading or from the player's state are only logged. The icon keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared player's native resources and sets the field to null after release.
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Required by NormalActivity; this screen has no cancel action, so the method stays empty.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Required by NormalActivity; this screen is read-only with nothing to save, so the method
     * stays empty.
     */
    @Override
    public void btnSave() {

    }
}
