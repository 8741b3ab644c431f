/*
 * Collects a person's settlement bank account, ID card and confirmation-letter details for
 * payment-channel registration, then submits them as either a first registration or a
 * resubmission. On create it reads the isEdit extra, wires the listeners and fetches the saved
 * registration, which fills both the views and the backing String fields. Each picture slot has a
 * request code from 5001 to 5005. That code travels from photo through the picture selector,
 * onActivityResult and uploadPic into updatePicture, so one code must mean one slot everywhere.
 * Bank-card and ID uploads trigger an OCR request that fills text inputs, and submitting runs
 * getInputData before checkData.
 */
package com.seldenix.space.zh.ui.collectioninfo;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.loading.dialog.IOSLoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.collectioninfo.PayChannelOcrBean;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.bean.collectioninfo.SearchBankHanghaoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.BitmapUtil;
import com.seldenix.space.zh.utils.CheckOrderCommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.FileUtils;
import com.seldenix.space.zh.utils.ImageLoader;
import com.seldenix.space.zh.utils.PermissionsCommonUtils;
import com.seldenix.space.zh.utils.ToastUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.Utils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.task.DownloadListener;
import com.seldenix.space.zh.utils.net.task.OkDownload;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

//补充个人收款信息
public class PersonalCollectionInfoActivity extends NormalActivity implements SkiActivity.ITimeChoose {
  /**
   * Title for the shared template file. It is set only when the template download finishes and is
   * then passed to ShareFileToWeiXin.
   */
  private String mainTitle;
  /**
   * Stays empty in this code, so the share title becomes the main title followed by a bare line
   * break.
   */
  private String secondTitle = "";

    /**
     * Comes from the isEdit intent extra and is false when the extra is absent. When true, submit
     * posts to the resubmit endpoint, and updateData blanks the bank card number and skips the
     * bank name and bank number so they are entered again.
     */
    private boolean isEdit;

    //选择银行行号返回码
    public static final int REQEUEST_SEARCH_BANK_CODE = 0x2341;

    /**
     * Bank card picture slot, request code 5001. A tap previews the image when bankCardUrl is set
     * and otherwise opens the photo menu.
     */
    @BindView(R.id.upload_bank_card_iv)
    ImageView uploadBankCardIv;

    @BindView(R.id.account_name_et)
    EditText accountNameEt;

    @BindView(R.id.bank_card_et)
    EditText bankCardEt;

    @BindView(R.id.bank_hang_no_et)
    EditText bankHangNoEt;

    @BindView(R.id.settle_bank_name_et)
    EditText settleBankNameEt;

    /**
     * Shown by updatePicture once the bank card slot has a path. Its click handler empties the
     * path and restores the empty camera icon.
     */
    @BindView(R.id.upload_bank_card_close_iv)
    ImageView uploadBankCardCloseIv;

    /**
     * For the ID front and back, the tap targets are the surrounding layouts, while the image
     * views inside only display the picture.
     */
    @BindView(R.id.card_positive_rl)
    RelativeLayout cardPositiveRl;
    @BindView(R.id.card_side_rl)
    RelativeLayout cardSideRl;

    @BindView(R.id.card_side_iv)
    ImageView cardSideIv;

    @BindView(R.id.card_positive_iv)
    ImageView cardPositiveIv;

    /**
     * Camera overlay icons for the ID sides. updatePicture hides them once a side has a path, and
     * the matching close handler shows them again.
     */
    @BindView(R.id.card_side_camera_iv)
    ImageView cardSideCameraIv;
    @BindView(R.id.card_positive_camera_iv)
    ImageView cardPositiveCameraIv;

    @BindView(R.id.card_positive_camera_close_iv)
    ImageView cardPositiveCameraCloseIv;

    @BindView(R.id.card_side_camera_close_iv)
    ImageView cardSideCameraCloseIv;

    @BindView(R.id.personal_card_number_et)
    EditText personalCardNumberEt;

    /**
     * A TextView rather than an EditText. getInputData never reads it back; the submitted dates
     * come from mLegalCardStartTime and mLegalCardEndTime, which timeChoose, OCR and updateData
     * set.
     */
    @BindView(R.id.personal_card_validity_date_et)
    TextView personalCardValidityDateEt;

    @BindView(R.id.personal_phone_number_et)
    EditText personalPhoneNumberEt;

    @BindView(R.id.ll_submit_collection)
    LinearLayout llSubmitCollection;

    @BindView(R.id.btn_submit_collection)
    TextView btnSubmitCollection;

    @BindView(R.id.detail_bottom_tip_tv)
    TextView detailBottomTipTv;

    @BindView(R.id.upload_confirm_letter_iv)
    ImageView uploadConfirmLetterIv;

    @BindView(R.id.upload_confirm_letter_close_iv)
    ImageView uploadConfirmLetterCloseIv;

    @BindView(R.id.upload_handle_confirm_letter_iv)
    ImageView uploadHandleLetterIv;

    @BindView(R.id.upload_handle_confirm_letter_close_iv)
    ImageView upLoadHandleLetterCloseIv;

    /**
     * Starts the template download, which then offers the file for sharing when it finishes.
     */
    @BindView(R.id.tv_confirm_template_down)
    TextView tvConfirmTemplateDown;

    /**
     * Opens the bank search screen. Its result arrives in onActivityResult and fills both the bank
     * name and the bank number.
     */
    @BindView(R.id.tv_queryHanghao)
    TextView tvQueryHanghao;



    /**
     * Looked up lazily on the first hindSoftInput call and reused afterwards.
     */
    private InputMethodManager imm;


    // 隐藏键盘
    private void hindSoftInput() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // The window token comes from the focused view, so the keyboard is hidden only when it is
        // active and a view currently has focus.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    /**
     * Validity dates in compact form, such as 20991231. An empty value means not chosen: checkData
     * rejects it, and showDateDialog then starts the picker at today.
     */
    private String mLegalCardStartTime = "";
    private String mLegalCardEndTime = "";

    /**
     * Server paths of the uploaded images, one per slot. An empty or null value means nothing is
     * uploaded, so a tap on that slot opens the photo menu instead of the preview.
     */
    private String bankCardUrl;
    private String confirmLetterImg;//确认函

    private String handleConfirmLetterImg;//手持确认函照片

    private String cardPositiveImageUrl;
    private String cardSideImageUrl;

    /**
     * Filled from the inputs by getInputData just before validation, or from the saved detail by
     * updateData. The submit methods read only these fields, never the views.
     */
    private String storeSettlementName;//开户名
    private String storeSettlementAccount;//结算账号
    private String storeSettlementBankName;//开户行
    private String storeSettlementBankNum;//行号

    private String storeLegalCardNum;//身份证号
    private String storeLegalPhone;//手机号

    /**
     * Glide options shared by every slot: the default icon is shown while loading and on error,
     * and the image is fitted inside its view.
     */
    RequestOptions options = new RequestOptions()
            //占位图
            .placeholder(R.mipmap.default_icon)
            //错误图
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    /**
     * Non-null only while the submit dialog is showing. showCommitDialog and hideCommitDialog rely
     * on this null check so that at most one dialog exists.
     */
    private IOSLoadingDialog iosLoadingDialog;
    /**
     * WX API handle built in onCreate. The download listener uses it for the version check, and
     * ShareFileToWeiXin uses it to send the request.
     */
    private IWXAPI api;
    /**
     * Holds the template URL when a download starts. On the fallback share branch it is replaced
     * with the downloaded file's absolute path.
     */
    private String mDownLoadPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        //设置自定义布局
        setContentView(R.layout.activity_personal_collection_info);
        // Binding must happen before initView and initClick, because both use the bound views.
        ButterKnife.bind(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        // Registers the loader that the preview library uses, before showBigPic can open
        // ImageLookActivity.
        ZoomMediaLoader.getInstance().init(new ImageLoader());

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("isEdit")){
            isEdit = bundle.getBoolean("isEdit");
        }

        initView();

        initClick();

        // Requests the saved registration so the form opens prefilled. It runs after binding
        // because its callback writes into the bound views.
        queryPayChannelRegistrationDetail(CheckOrderCommonUtils.getCheckOrderStoreId());
    }

    private void initView() {
        showIvMenu(true, false, "绑定收款银行卡");
        //设置左边图标
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setToolbarColor(R.color.group_merchant_main_color);
        setNavBarColor(getWindow());
    }

    private void initClick() {
        // Makes this activity the receiver of the date picker callbacks timeChoose, btnSave and
        // btnCancle.
        setTimeSelectListener(this);

        // When the bank name field loses focus, its trimmed text goes to payChannelBankNo, which
        // fills the bank number field on success. There is no emptiness check, so an empty name is
        // sent as well.
        settleBankNameEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus){
                    String s = settleBankNameEt.getText().toString().trim();
                    payChannelBankNo(s);
                }
            }
        });

        // Every picture slot follows the same rule. A non-empty stored path opens the full-screen
        // preview, and an empty one opens the photo menu with that slot's request code.
        uploadBankCardIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(bankCardUrl)){
                showBigPic(bankCardUrl,uploadBankCardIv);
            }else {
                photo(5001);
            }
        });

        // Clearing only empties the local path and resets the view; no request is sent. checkData
        // does not require the bank card image, so submission still works without it.
        uploadBankCardCloseIv.setOnClickListener(v -> {
            bankCardUrl = "";
            uploadBankCardCloseIv.setVisibility(View.GONE);
            uploadBankCardIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        //身份证正面
        cardPositiveRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardPositiveImageUrl)){
                showBigPic(cardPositiveImageUrl,cardPositiveIv);
            }else {
                photo(5002);
            }
        });

        //身份证反面
        cardSideRl.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(cardSideImageUrl)){
                showBigPic(cardSideImageUrl,cardSideIv);
            }else {
                photo(5003);
            }
        });

        // Resets the ID front to its placeholder and shows the camera overlay again, so the next
        // tap starts a fresh upload.
        cardPositiveCameraCloseIv.setOnClickListener(v -> {
            cardPositiveImageUrl = "";
            cardPositiveCameraIv.setVisibility(View.VISIBLE);
            cardPositiveCameraCloseIv.setVisibility(View.GONE);
            cardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });

        // Same reset for the ID back. Because the path is now empty, OCR will not run again until
        // both sides have paths.
        cardSideCameraCloseIv.setOnClickListener(v -> {
            cardSideImageUrl = "";
            cardSideCameraIv.setVisibility(View.VISIBLE);
            cardSideCameraCloseIv.setVisibility(View.GONE);
            cardSideIv.setImageResource(R.mipmap.card_side_icon);
        });

        // Confirmation letter slot, request code 5004. checkData requires this image, and OCR
        // never runs for it.
        uploadConfirmLetterIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(confirmLetterImg)){
                showBigPic(confirmLetterImg,uploadConfirmLetterIv);
            }else {
                photo(5004);
            }
        });

        uploadConfirmLetterCloseIv.setOnClickListener(v -> {
            confirmLetterImg = "";
            uploadConfirmLetterCloseIv.setVisibility(View.GONE);
            uploadConfirmLetterIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        // Slot for the hand-held confirmation letter photo, request code 5005. checkData also
        // requires it.
        uploadHandleLetterIv.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(handleConfirmLetterImg)){
                showBigPic(handleConfirmLetterImg,uploadHandleLetterIv);
            }else {
                photo(5005);
            }
        });

        tvQueryHanghao.setOnClickListener(v -> {
            // The chosen bank returns through onActivityResult under REQEUEST_SEARCH_BANK_CODE.
            gotoActivity(this ,SearchBankNameActivity.class,true, REQEUEST_SEARCH_BANK_CODE);
        });

        upLoadHandleLetterCloseIv.setOnClickListener(v -> {
            handleConfirmLetterImg = "";
            upLoadHandleLetterCloseIv.setVisibility(View.GONE);
            uploadHandleLetterIv.setImageResource(R.mipmap.collection_camera_empty_icon);
        });

        tvConfirmTemplateDown.setOnClickListener(v -> {
            // The same URL is stored and then downloaded. Mp3DownloadListener.onFinish may later
            // replace mDownLoadPath with the local file path.
            mDownLoadPath = "https://files.example/test/%E7%A1%AE%E8%AE%A4%E5%87%BD.doc";
            dowloadAudioFile("https://files.example/test/%E7%A1%AE%E8%AE%A4%E5%87%BD.doc", PersonalCollectionInfoActivity.this);
        });

        personalCardValidityDateEt.setOnClickListener(v -> {
            showDateDialog();
        });

        // getInputData must run first, because checkData and both submit methods read only the
        // fields it fills.
        btnSubmitCollection.setOnClickListener(v -> {
            getInputData();
            checkData();
        });
    }

    /**
     * Opens the range picker at today for both ends when either stored date is missing, and
     * otherwise at the stored range. The values are converted with DateUtils.parseServerTime
     * before initCustomTimePicker9 receives them.
     */
    private void showDateDialog() {
        if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)){
            String startDate = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            String endDate = DateUtils.timeStamp2Date(System.currentTimeMillis() / 1000 + "", "yyyy-MM-dd");
            initCustomTimePicker9(DateUtils.parseServerTime(startDate,"yyyyMMdd","yyyy-MM-dd"),
                    DateUtils.parseServerTime(endDate,"yyyyMMdd","yyyy-MM-dd"),"身份证有效期");
        }else {
            initCustomTimePicker9(DateUtils.parseServerTime(mLegalCardStartTime,"yyyyMMdd","yyyy-MM-dd"),
                    DateUtils.parseServerTime(mLegalCardEndTime,"yyyyMMdd","yyyy-MM-dd"),"身份证有效期");
        }
    }

    //选择照片
    private void photo(int type){
        // Hides the keyboard before the bottom menu appears. Menu index 0 passes true and index 1
        // passes false, and type is forwarded unchanged so it becomes the result request code.
        hindSoftInput();
        String[] stringItems = {"拍照", "从相册选择"};
        BottomMenu.show(this, stringItems, (text, index) -> {
            if (index == 0)//拍照
            {
                choosePic(true,type);
            }
            if (index == 1)//从相册选择
            {
                choosePic(false,type);
            }
        }, true);
    }

    /**
     * 打开图片选择器（可拍照，也可从相册选择），结果以 type 作为请求码返回
     *
     * @param chooseType 未使用
     */
    private void choosePic(boolean chooseType, int type) {
        // The selector opens only once camera and storage permission is granted. It allows exactly
        // one image, with the camera tile and compression on, and returns under the slot's request
        // code.
        PermissionsCommonUtils.request(this,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                "相机/文件读写",
                () -> {
                    PictureSelector.create(PersonalCollectionInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .maxSelectNum(1)
                            .minSelectNum(1)
                            .imageSpanCount(4)
                            .selectionMode(2)
                            .isCamera(true)
                            .imageFormat(".JPEG")
                            .isZoomAnim(true)//图片选择缩放动画
                            .compress(true)
                            .isDragFrame(false)
                            .forResult(type);
                });
    }

    //查看大图
    private void showBigPic(String picUrl,ImageView imageView) {
        // Builds a one-item preview list for the given path. An empty path shows a toast instead
        // of opening anything.
        if (!TextUtils.isEmpty(picUrl)){
            List<ThumbViewInfo> list = new ArrayList<ThumbViewInfo>();

            list.add(new ThumbViewInfo(picUrl));
            if (list.size()>0){
                for(int i=0;i<list.size();i++){
                    //作用是，照片在打开时候和关闭的时候会有动画效果
                    Rect bounds = new Rect();
                    if(imageView!=null){
                        // getGlobalVisibleRect writes the tapped view's on-screen rectangle into
                        // bounds. With a null view the item keeps no bounds.
                        imageView.getGlobalVisibleRect(bounds);
                        list.get(i).setBounds(bounds);
                    }
                }
            }
            if(list.size()>0){
                // Opens ImageLookActivity at index 0 with a dot indicator, using the loader
                // registered in onCreate.
                GPreviewBuilder.from(PersonalCollectionInfoActivity.this)
                        .to(ImageLookActivity.class)
                        .setData(list)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Dot)//指示器类型
                        .start();//启动
            }
        }else {
            Toasty.normal(PersonalCollectionInfoActivity.this,"没有图片无法查看哦～").show();
        }
    }

    /**
     * Downloads the template into the app's external cache folder through OkDownload, registered
     * under the URL itself, and reports progress to Mp3DownloadListener.
     */
    private void dowloadAudioFile(String audioUrl, Context context) {
        GetRequest<File> request = OkGo.get(audioUrl);
        // The folder is set before the task is built, so the saved file lands in the external
        // cache directory.
        OkDownload.getInstance().setFolder(context.getExternalCacheDir().getAbsolutePath());
        Log.e("devlog", "audioUrl：" + audioUrl);
        OkDownload.request(audioUrl, request)
                .save()
                .register(new Mp3DownloadListener())
                .start();
    }

    /**
     * Download listener for the template. Only onError and onFinish do anything.
     */
    class Mp3DownloadListener extends DownloadListener {
        public Mp3DownloadListener() {
            super("TemplateDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            // A failed download is only printed to the log; nothing is shown to the user.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            mainTitle = "确认函模板";
            Log.e("devlog", "下载文件大小：" + file.length());
            // When Utils.checkVersionValid and Utils.checkAndroidNotBelowN both pass, the file is
            // copied into getExternalFilesDir(null)/shareData/ under its own name and shared
            // through the URI from Utils.getFileUri. Otherwise the raw absolute path is shared.
            if (Utils.checkVersionValid(PersonalCollectionInfoActivity.this, api) && Utils.checkAndroidNotBelowN()) {
                //获取文件的内容Uri
                String path = getExternalFilesDir(null) + "/shareData/";
                String name = file.getName();
                String fileName = path + name;
                // The third argument is passed as true. When fileCpy returns false, no share
                // request is sent at all.
                boolean flag = FileUtils.fileCpy(file.getPath(), fileName, true);
                if (flag){
                    File file2 = new File(fileName);
                    String fileUri = Utils.getFileUri(PersonalCollectionInfoActivity.this, file2);
                    ShareFileToWeiXin(0, mainTitle, secondTitle, fileUri);
                }
            } else {
                mDownLoadPath = file.getAbsolutePath();
                ShareFileToWeiXin(0, mainTitle, secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Wraps a local path or file URI in a WXFileObject with a content limit of 10 * 1024 * 1024 =
     * 10485760 bytes, and sends it with the given scene. The only caller passes scene 0.
     */
    private void ShareFileToWeiXin(int scene, String title, String description, String path) {
        WXFileObject fileObject = new WXFileObject();
        //设置文件路径
        fileObject.setContentLengthLimit(10 * 1024 * 1024);
        fileObject.setFilePath(path);
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        //设置文件标题
        msg.title = title + "\n" + description;
        if (!msg.title.endsWith(".docx")){
            msg.title = msg.title + ".docx";
        }
        //设置文件简要描述
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, so a cancelled picker or a cancelled bank search
        // leaves the form unchanged.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case 5001:
                case 5002:
                case 5003:
                case 5004:
                // All five picture codes share one branch and pass their own code on to uploadPic,
                // so the uploaded path lands in the matching slot.
                case 5005:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the compressed path of the first selected item. An empty path only
                    // shows a toast and uploads nothing.
                    String path = selectList.get(0).getCompressPath();//选择图片
                    if (!StringUtils.isEmpty(path)) {
                        uploadPic(path,requestCode);
                    }else {
                        Toasty.normal(this, "图片路径为空").show();
                    }
                    break;
                case REQEUEST_SEARCH_BANK_CODE://选择银行回调码
                    if (data != null){
                        Bundle bundle = data.getExtras();
                        // Both the bank name and the bank number come from the serialized bean. A
                        // missing extra or a null bean changes nothing.
                        if (bundle != null && bundle.containsKey("bankInfoBean")){
                            SearchBankHanghaoBean searchBankHanghaoBean = (SearchBankHanghaoBean) bundle.getSerializable("bankInfoBean");
                            if (searchBankHanghaoBean != null){
                                String bankName = searchBankHanghaoBean.getBankName();
                                String bankNo = searchBankHanghaoBean.getBankNo();
                                // Setting text programmatically does not move focus, so the focus
                                // listener does not fire and payChannelBankNo is not called here.
                                settleBankNameEt.setText(bankName);
                                bankHangNoEt.setText(bankNo);
                            }
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Encodes the picked image as Base64 after BitmapUtil.scaleImageZeroEight and posts it with
     * its suffix to the certificate upload endpoint. On status OK with a non-empty imagePath, it
     * stores that path in the slot for requestCode and then asks for OCR. A suffix other than jpg,
     * jpeg or png leaves the Base64 string and the suffix both empty.
     */
    private void uploadPic(String path,int requestCode) {
        //图片转Base64
        String fileStr = "";//图片文件
        String fileStr_suffix = "";//图片后缀
        // Takes the text from the last dot and lowercases it. For example, ".../IMG_1.JPEG" gives
        // ".jpeg", which is sent as ".jpg".
        String suffix = path.substring(path.lastIndexOf(".")).toLowerCase();
        //压缩图片
        if (suffix.equals(".jpg") || suffix.equals(".jpeg")) {
            fileStr_suffix = ".jpg";
            Bitmap fileBitmap = BitmapFactory.decodeFile(path);
            fileBitmap = BitmapUtil.scaleImageZeroEight(fileBitmap);
            fileStr = BitmapUtil.bitmapToBase64(fileBitmap);

        } else if (suffix.equals(".png")) {
            fileStr_suffix = ".png";
            Bitmap fileBitmap = BitmapFactory.decodeFile(path);
            fileBitmap = BitmapUtil.scaleImageZeroEight(fileBitmap);
            fileStr = BitmapUtil.bitmapToBase64(fileBitmap);
        }
        HashMap<String, Object> params = new HashMap();
        JSONObject data = new JSONObject();
        data.put("fileBase64", fileStr);
        data.put("fileSuffix", fileStr_suffix);
        params.put("data", data);
        // The signature covers params while it holds only data, and is then added under sign. data
        // must therefore be complete before this call, and every request in this class follows the
        // same order.
        String sign = ApiSignGateway.getSignAll(params, this, 1,"", true);
        params.put("sign", sign);
        // Serialized after sign is added, so the body carries both data and sign.
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        String tagName = UrlUtils.API_certificatesUpload;
        PostRequest mPostRequest = OkGo.<String>post(UrlUtils.API_certificatesUpload, true)//
                .tag(tagName)//
                .paramsObject(params)//
                .upRequestBody(requestBody);
        mPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String Data = bean.getData();
                            // The slot is updated only when the status is OK and the data object
                            // contains a non-empty imagePath. Any other reply just closes the
                            // progress dialog without a message.
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(Data)){
                                    JSONObject dataJson = JSONObject.parseObject(Data);
                                    if (dataJson != null && dataJson.containsKey("imagePath") ){
                                       String imagePath  = dataJson.getString("imagePath");

                                        if (!TextUtils.isEmpty(imagePath)){
                                            // updatePicture must run first, because ocrPicHandle
                                            // checks the very path fields it sets.
                                            updatePicture(imagePath,requestCode);
                                            ocrPicHandle(requestCode);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network error only closes the progress dialog; the slot stays empty
                        // and can be tapped again.
                        dismissProgressDialog();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //对获取的图片地址进行处理
    private void ocrPicHandle(int requestCode) {
        switch (requestCode){
            case 5001://银行卡图片

                if (!TextUtils.isEmpty(bankCardUrl)){
                    orcUpload(requestCode);
                }

                break;
            case 5002:
            case 5003:

                if (!TextUtils.isEmpty(cardPositiveImageUrl) && !TextUtils.isEmpty(cardSideImageUrl)){
                    orcUpload(requestCode);
                }

                break;
        }
    }

    //证件照片识别
    private void orcUpload(int requestCode) {
        HashMap<String, Object> params = new HashMap();
        JSONObject data = new JSONObject();
        if (requestCode == 5002 || requestCode == 5003){
            data.put("faceImg", cardPositiveImageUrl);
            data.put("backImg", cardSideImageUrl);
        }
        if (requestCode == 5001){
            data.put("accountCardImg",bankCardUrl);
        }
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, this, 1,"", true);
        params.put("sign", sign);
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        String tagName = UrlUtils.api_payChannelOcr;
        PostRequest mPostRequest = OkGo.<String>post(UrlUtils.api_payChannelOcr, true)//
                .tag(tagName)//
                .paramsObject(params)//
                .upRequestBody(requestBody);
        mPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String Data = bean.getData();
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                // When data does not parse to a bean, nothing is filled. Parse
                                // exceptions are caught below and only printed.
                                PayChannelOcrBean payChannelOcrBean = JSON.parseObject(Data, PayChannelOcrBean.class);
                                if (payChannelOcrBean != null){
                                    setOrcData(payChannelOcrBean, requestCode);
                                }
                            } else {
                                Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Only non-empty OCR values overwrite inputs, so a partial result keeps what the user already
     * typed. For the ID card, dates are applied only when both the start and end dates are
     * present.
     */
    private void setOrcData(PayChannelOcrBean payChannelOcrBean,int requestCode) {
        if (requestCode == 5002 || requestCode == 5003){
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityName())){//身份证姓名
                accountNameEt.setText(payChannelOcrBean.getIdentityName());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getIdentityNo())){//身份证号
                personalCardNumberEt.setText(payChannelOcrBean.getIdentityNo());
            }
            if (!TextUtils.isEmpty(payChannelOcrBean.getStartDate()) && !TextUtils.isEmpty(payChannelOcrBean.getEndDate())){//身份证有效期

                // The start date is stored exactly as OCR returns it; only the displayed text is
                // converted to yyyy-MM-dd.
                mLegalCardStartTime = payChannelOcrBean.getStartDate();
                // An end date containing 永久 or 长期 is stored as 20991231, and the range is
                // displayed ending on that date. Any other end date is stored as returned.
                if (payChannelOcrBean.getEndDate().contains("永久") || payChannelOcrBean.getEndDate().contains("长期") || payChannelOcrBean.getEndDate() == null){
                    personalCardValidityDateEt.setText(DateUtils.parseServerTime(payChannelOcrBean.getStartDate(),"yyyyMMdd","yyyy-MM-dd") + " 至 " + DateUtils.parseServerTime("20991231","yyyyMMdd","yyyy-MM-dd"));
                    mLegalCardEndTime = "20991231";
                }else {
                    personalCardValidityDateEt.setText(DateUtils.parseServerTime(payChannelOcrBean.getStartDate(),"yyyyMMdd","yyyy-MM-dd") + " 至 " + DateUtils.parseServerTime(payChannelOcrBean.getEndDate(),"yyyyMMdd","yyyy-MM-dd"));
                    mLegalCardEndTime = payChannelOcrBean.getEndDate();
                }

            }
        }
        if (requestCode == 5001){
            // Bank card OCR fills only the card number. The bank name and bank number keep their
            // current values.
            if (!TextUtils.isEmpty(payChannelOcrBean.getAccountCardNo())){//银行卡号
                bankCardEt.setText(payChannelOcrBean.getAccountCardNo());
            }
        }
    }


    /**
     * Takes a trimmed snapshot of the six text inputs. The date range and image paths are already
     * kept in fields, so they are not read here.
     */
    private void getInputData() {
        storeSettlementName = accountNameEt.getText().toString().trim();
        storeLegalCardNum = personalCardNumberEt.getText().toString().trim();
        storeLegalPhone = personalPhoneNumberEt.getText().toString().trim();

        storeSettlementAccount = bankCardEt.getText().toString().trim();
        storeSettlementBankNum = bankHangNoEt.getText().toString().trim();
        storeSettlementBankName = settleBankNameEt.getText().toString().trim();
    }

    /**
     * Checks the values in a fixed order and stops at the first missing one with a toast, so one
     * problem is shown at a time. The bank card and ID images are not required here, but both
     * confirmation letter images are.
     */
    private void checkData() {
        if (TextUtils.isEmpty(storeSettlementName)){
            ToastUtil.show(this,"请输入姓名！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementAccount)){
            ToastUtil.show(this,"请输入银行卡号！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementBankName)){
            ToastUtil.show(this,"请输入结算银行！");
            return;
        }
        if (TextUtils.isEmpty(storeSettlementBankNum)){
            ToastUtil.show(this,"请输入结算行号！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalCardNum)){
            ToastUtil.show(this,"请输入身份证号！");
            return;
        }
        if (TextUtils.isEmpty(mLegalCardStartTime) || TextUtils.isEmpty(mLegalCardEndTime)){
            ToastUtil.show(this,"请选择法人身份证有效期！");
            return;
        }
        if (TextUtils.isEmpty(storeLegalPhone)){
            ToastUtil.show(this,"请输入手机号！");
            return;
        }
        if (TextUtils.isEmpty(confirmLetterImg)){
            ToastUtil.show(this,"请上传确认函！");
            return;
        }
        if (TextUtils.isEmpty(handleConfirmLetterImg)){
            ToastUtil.show(this,"请上传经营人手持确认函照片！");
            return;
        }
        // Only the confirm button submits. It then calls the resubmit request or the
        // first-registration request according to isEdit.
        SelectDialog.show(this, "提交确认", "请仔细核对入网信息与证件是否相符", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isEdit){
                    payChannelResubmitRegistration();
                }else {
                    payChannelRegistration();
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 根据银行名称查询行号
     */
    private void payChannelBankNo(String bankName){
        HashMap<String, Object> params = new HashMap();
        JSONObject data = new JSONObject();
        data.put("bankName",bankName);
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, this, 1,"", true);
        params.put("sign", sign);
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        showProgressDialog();
        String tagName = UrlUtils.api_payChannelBankNo;
        PostRequest mPostRequest = OkGo.<String>post(UrlUtils.api_payChannelBankNo, true)//
                .tag(tagName)//
                .paramsObject(params)//
                .upRequestBody(requestBody);
        mPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String returnData = bean.getData();
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                JSONObject dataJson = JSONObject.parseObject(returnData);
                                if (dataJson != null && dataJson.containsKey("bankNo")){
                                    String bankNo = dataJson.getString("bankNo");
                                    bankHangNoEt.setText(TextUtils.isEmpty(bankNo)? ""  : bankNo);
                                }
                            } else {
                                Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showProgressDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 查询入网信息
     */
    private void queryPayChannelRegistrationDetail(String storeId){
        HashMap<String, Object> params = new HashMap();
        JSONObject data = new JSONObject();
        data.put("storeId", CheckOrderCommonUtils.getCheckOrderStoreId());
        data.put("payChannel", "2");
        params.put("data", data);
        String sign = ApiSignGateway.getSignAll(params, this, 1,"", true);
        params.put("sign", sign);
        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String tagName = UrlUtils.api_payChannelRegistrationDetail;
        PostRequest mPostRequest = OkGo.<String>post(UrlUtils.api_payChannelRegistrationDetail, true)//
                .tag(tagName)//
                .paramsObject(params)//
                .upRequestBody(requestBody);
        mPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        try {
                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String Data = bean.getData();
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(Data)){
                                    RegistrationInfoDataBean.RegistrationInfoBean registrationInfoBean = JSON.parseObject(Data,RegistrationInfoDataBean.RegistrationInfoBean.class);
                                    if (registrationInfoBean !=null){
                                        updateData(registrationInfoBean);
                                    }
                                }
                            } else {
                                Toasty.normal(PersonalCollectionInfoActivity.this, message).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(PersonalCollectionInfoActivity.this, "");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * 入网
     */
    private void payChannelRegistration(){

        HashMap<String, Object> params = new HashMap();
        JSONObject data = new JSONObject();

        // The store id is sent as a number, so it must parse as an int; otherwise Integer.parseInt
        // throws before any request is made.
        data.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        data.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        if (!TextUtils.isEmpty(cardPositiveImageUrl)){
            data.put("faceImg", cardPositiveImageUrl);
        }

        if (!TextUtils.isEmpty(cardSideImageUrl)){
            data.put("backImg", cardSideImageUrl);
        }

        if (!TextUtils.isEmpty(storeLegalCardNum)){
            data.put("identityNo", storeLegalCardNum);
        }

        if (!TextUtils.isEmpty(mLegalCardStartTime)){
            data.put("startDate", mLegalCardStartTime);
        }

        if (!TextUtils.isEmpty(mLegalCardEndTime)){
            data.put("endDate", mLegalCardEndTime);
        }
        if (!TextUtils.isEmpty(storeLegalPhone)){
            data.put("legalPhone", storeLegalPhone);
        }
        if (!TextUtils.isEmpty(bankCardUrl)){
            data.put("accountCardImg", bankCardUrl);
        }
        if (!TextUtils.isEmpty(storeSettlementName)){
            data.put("accountName", storeSettlementName);
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)){
            data.put("accountCardNo", storeSettlementAccount);
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)){
            data.put("accountBankName", storeSettlementBankName);
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)){
            data.put("accountBankNo", storeSettlementBankNum);
        }
        data.put("memberType", "3");
        data.put("operateType", "2");
        data.put("registType", "2");
        data.put("registAccountType", "2");
        data.put("virtualType", "2");

        if (!TextUtils.isEmpty(confirmLetterImg)){
            data.put("confirmLetterImg", confirmLetterImg);
        }
        if (!TextUtils.isEmpty(handleConfirmLetterImg)){
            data.put("holdConfirmLetterImg", handleConfirmLetterImg);
        }

        data.put("source", "1");


        params.put("data", data);

        String sign = ApiSignGateway.getSignAll(params, this, 1,"", true);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String tagName = UrlUtils.api_payChannelRegistration;
        PostRequest mPostRequest = OkGo.<String>post(UrlUtils.api_payChannelRegistration, true)//
                .tag(tagName)//
                .paramsObject(params)//
                .upRequestBody(requestBody);
        mPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The dialog is hidden before parsing, so it closes even when parsing
                            // throws.
                            hideCommitDialog();

                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String Data = bean.getData();
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                Toasty.normal(PersonalCollectionInfoActivity.this, message).show();

                                //入网成功之后跳转
                                gotoActivity(PersonalCollectionInfoActivity.this,PersonalCollectionInfoDetailActivity.class);
                                // finish runs after the detail screen starts, so pressing back
                                // there does not return to this form.
                                finish();
                            } else {
                                // On failure the server message is shown in a modal dialog, and
                                // the form stays open with its data for another try.
                                MessageDialog.show(PersonalCollectionInfoActivity.this, "提示", message, "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The commit dialog appears when the request starts. The success and error
                        // callbacks are the only places that hide it.
                        showCommitDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideCommitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * 重新入网
     */
    private void payChannelResubmitRegistration() {

        HashMap<String, Object> params = new HashMap();
        JSONObject data = new JSONObject();

        // Same numeric store id rule as the first registration: a non-numeric id throws before any
        // request is made.
        data.put("storeId", Integer.parseInt(CheckOrderCommonUtils.getCheckOrderStoreId()));
        data.put("storeUserId", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode());

        if (!TextUtils.isEmpty(cardPositiveImageUrl)){
            data.put("faceImg", cardPositiveImageUrl);
        }

        if (!TextUtils.isEmpty(cardSideImageUrl)){
            data.put("backImg", cardSideImageUrl);
        }

        if (!TextUtils.isEmpty(storeLegalCardNum)){
            data.put("identityNo", storeLegalCardNum);
        }

        if (!TextUtils.isEmpty(mLegalCardStartTime)){
            data.put("startDate", mLegalCardStartTime);
        }

        if (!TextUtils.isEmpty(mLegalCardEndTime)){
            data.put("endDate", mLegalCardEndTime);
        }
        if (!TextUtils.isEmpty(storeLegalPhone)){
            data.put("legalPhone", storeLegalPhone);
        }
        if (!TextUtils.isEmpty(bankCardUrl)){
            data.put("accountCardImg", bankCardUrl);
        }
        if (!TextUtils.isEmpty(storeSettlementName)){
            data.put("accountName", storeSettlementName);
        }
        if (!TextUtils.isEmpty(storeSettlementAccount)){
            data.put("accountCardNo", storeSettlementAccount);
        }
        if (!TextUtils.isEmpty(storeSettlementBankName)){
            data.put("accountBankName", storeSettlementBankName);
        }
        if (!TextUtils.isEmpty(storeSettlementBankNum)){
            data.put("accountBankNo", storeSettlementBankNum);
        }

        data.put("resubmitType", "2");
        data.put("registAccountType", "2");
        data.put("virtualType", "2");

        if (!TextUtils.isEmpty(confirmLetterImg)){
            data.put("confirmLetterImg", confirmLetterImg);
        }
        if (!TextUtils.isEmpty(handleConfirmLetterImg)){
            data.put("holdConfirmLetterImg", handleConfirmLetterImg);
        }

        data.put("source", "1");

        params.put("data", data);

        String sign = ApiSignGateway.getSignAll(params, this, 1,"", true);
        params.put("sign", sign);

        String json = JSON.toJSONString(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String tagName = UrlUtils.api_payChannelRegistrationResubmit;
        PostRequest mPostRequest = OkGo.<String>post(UrlUtils.api_payChannelRegistrationResubmit, true)//
                .tag(tagName)//
                .paramsObject(params)//
                .upRequestBody(requestBody);
        mPostRequest
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            hideCommitDialog();

                            GatewayReturnBean bean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String Data = bean.getData();
                            String message = bean.getMessage();
                            if (!StringUtils.isEmpty(bean.getStatus()) && bean.getStatus().equals("OK")) {
                                Toasty.normal(PersonalCollectionInfoActivity.this, message).show();

                                gotoActivity(PersonalCollectionInfoActivity.this,PersonalCollectionInfoDetailActivity.class);
                                finish();
                            } else {
                                MessageDialog.show(PersonalCollectionInfoActivity.this, "提示", message, "确定", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showCommitDialog();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideCommitDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }

    /**
     * Copies each non-empty saved value into both its field and its view, so submitting without
     * edits still sends it. The confirmation letter images are not restored, so checkData asks for
     * them to be uploaded again.
     */
    private void updateData(RegistrationInfoDataBean.RegistrationInfoBean regInfoBean) {
        if(!TextUtils.isEmpty(regInfoBean.getAccountName())){//开户名
            storeSettlementName = regInfoBean.getAccountName();
            accountNameEt.setText(storeSettlementName);
        }

        // In edit mode, or when no number is saved, only the view is cleared. The field keeps its
        // old value until getInputData overwrites it on submit.
        if (isEdit || TextUtils.isEmpty(regInfoBean.getAccountCardNo())) {//结算银行账号
            bankCardEt.setText("");
        }else{
            storeSettlementAccount = regInfoBean.getAccountCardNo();
            bankCardEt.setText(storeSettlementAccount);
        }



        if(!isEdit && !TextUtils.isEmpty(regInfoBean.getAccountBankName())){//开户行
            storeSettlementBankName = regInfoBean.getAccountBankName();
            settleBankNameEt.setText(storeSettlementBankName);
        }
        if(!isEdit && !TextUtils.isEmpty(regInfoBean.getAccountBankNo())){//行号
            storeSettlementBankNum = regInfoBean.getAccountBankNo();
            bankHangNoEt.setText(storeSettlementBankNum);
        }

        if(!TextUtils.isEmpty(regInfoBean.getIdentityNo())){//身份证号
            storeLegalCardNum = regInfoBean.getIdentityNo();
            personalCardNumberEt.setText(storeLegalCardNum);
        }

        if(!TextUtils.isEmpty(regInfoBean.getStartDate()) && !TextUtils.isEmpty(regInfoBean.getEndDate())){//  身份证有效期

            // Both dates are kept exactly as the server returned them, and only the displayed text
            // is converted to yyyy-MM-dd.
            mLegalCardStartTime = regInfoBean.getStartDate();
            mLegalCardEndTime = regInfoBean.getEndDate();

            String s = DateUtils.parseServerTime(regInfoBean.getStartDate(), "yyyyMMdd", "yyyy-MM-dd");
            String e = DateUtils.parseServerTime(regInfoBean.getEndDate(), "yyyyMMdd", "yyyy-MM-dd");
            personalCardValidityDateEt.setText(s + " 至 " + e);
        }

        if(!TextUtils.isEmpty(regInfoBean.getLegalPhone())){//手机号
            storeLegalPhone = regInfoBean.getLegalPhone();
            personalPhoneNumberEt.setText(storeLegalPhone);
        }
        if(!TextUtils.isEmpty(regInfoBean.getAccountCardImg())){//、结算银行卡图片
            bankCardUrl = regInfoBean.getAccountCardImg();
            // updatePicture assigns the same field again and also shows the slot's close icon, so
            // the restored image can be cleared like a fresh upload.
            updatePicture(bankCardUrl,5001);
        }

        if(!TextUtils.isEmpty(regInfoBean.getFaceImg())){//、身份证正面
            cardPositiveImageUrl = regInfoBean.getFaceImg();
            updatePicture(cardPositiveImageUrl,5002);
        }

        if(!TextUtils.isEmpty(regInfoBean.getBackImg())){//身份证反面
            cardSideImageUrl = regInfoBean.getBackImg();
            updatePicture(cardSideImageUrl,5003);
        }
    }


    /**
     * The single place that maps a request code to its path field, its image view and its icon
     * visibility. Codes outside 5001 to 5005 do nothing.
     */
    private void updatePicture(String fileUri, int requestCode) {
        switch (requestCode){
            case 5001://银行卡图片
                bankCardUrl = fileUri;
                refreshPic(fileUri,uploadBankCardIv);
                uploadBankCardCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5002://身份证正面
                cardPositiveImageUrl = fileUri;
                refreshPic(fileUri,cardPositiveIv);
                cardPositiveCameraIv.setVisibility(View.GONE);
                cardPositiveCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5003://身份证反面
                cardSideImageUrl = fileUri;
                refreshPic(fileUri,cardSideIv);
                cardSideCameraIv.setVisibility(View.GONE);
                cardSideCameraCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5004://确认函
                confirmLetterImg = fileUri;
                refreshPic(fileUri,uploadConfirmLetterIv);
                uploadConfirmLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            case 5005://手持确认函照片
                handleConfirmLetterImg = fileUri;
                refreshPic(fileUri,uploadHandleLetterIv);
                upLoadHandleLetterCloseIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void refreshPic(String fileUrl,ImageView imageView) {
        //仅在Activity正常时执行刷新（后台线程有可能会抛异常）
        if (!isDestroyed()) {
            // Loads a server path or local URI with the shared options, so a failed load shows the
            // default icon.
            Glide.with(this)
                    .load(fileUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 提交中dialog显示
     */
    public void showCommitDialog() {
        // A dialog is created only when none is showing, so repeated starts reuse it. Touching
        // outside the dialog does not close it.
        if (iosLoadingDialog == null) {
            iosLoadingDialog = new IOSLoadingDialog().setOnTouchOutside(false);
            iosLoadingDialog.setHintMsg("正在等待支付渠道接收中，请勿关闭本页面");
            iosLoadingDialog.show(getFragmentManager(), "iosLoadingDialog");
        }
    }

    /**
     * 提交中dialog隐藏
     */
    public void hideCommitDialog() {
        if (iosLoadingDialog != null) {
            iosLoadingDialog.dismiss();
            // Clearing the reference lets the next showCommitDialog create a new dialog.
            iosLoadingDialog = null;
        }
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Back simply closes the form; nothing typed or uploaded is kept.
        finish();
    }

    @Override
    public void timeChoose(String startTime, String endTime) {
        mLegalCardStartTime = DateUtils.parseServerTime(startTime,"yyyy-MM-dd","yyyyMMdd");
        mLegalCardEndTime = DateUtils.parseServerTime(endTime,"yyyy-MM-dd","yyyyMMdd");
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
            personalCardValidityDateEt.setText("- 至 -");
        }else {
            String dateText = startTime + " 至 " + endTime;
            personalCardValidityDateEt.setText(dateText);
        }

    }

    /**
     * Required by ITimeChoose. The chosen range arrives through timeChoose, so cancelling needs no
     * handling here.
     */
    @Override
    public void btnCancle() {

    }

    /**
     * Also required by ITimeChoose. Saving the range is already handled in timeChoose.
     */
    @Override
    public void btnSave() {

    }
}
