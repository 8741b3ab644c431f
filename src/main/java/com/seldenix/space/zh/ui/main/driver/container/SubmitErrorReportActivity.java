/*
 * Lets a driver report a stock mismatch for one lane or grid slot of a container cabinet. The
 * cabinet and a work id come in as intent extras, and the labels change for lane or grid cabinets.
 * The slot is picked in SelectContainerCodeActivity, and photos are taken or chosen one at a time.
 * Each photo is uploaded to an object-storage bucket, and its public URL is collected in
 * mChooseImg for display and submission. stockFeedback checks the slot, the entered count and the
 * photos, then posts a signed JSON body to the stock-feedback gateway and acts on its return code.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.seldenix.space.zh.adapter.ChooseImgeViewShowAdpater;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.GlideEngine;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.ContainerItemBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.welcom.PhotoViewActivity;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.StrUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.config.PictureMimeType;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.utils.net.interceptor.BackendStandInInterceptor;
import com.seldenix.space.zh.utils.permissions.RxPermissions;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 功    能：提报错货
 */

public class SubmitErrorReportActivity extends NormalActivity {
    /**
     * Cabinet passed in under CONTAINER_DATA_TAG. Its type (2 or 1) picks the wording of the
     * labels and error toasts, and it is passed on to the slot picker.
     */
    private ContainerBean mContainerBean;
    /**
     * Slot chosen in the picker. It stays null until a result with resultCode 291 arrives, and
     * stockFeedback refuses to submit while it is null.
     */
    private ContainerItemBean mContainerItemBean;
    public static final String CONTAINER_DATA_TAG="CONTAINER_DATA_TAG";
    @BindView(R.id.txt_submit_error_report_name)
    TextView mTxtContainerName;  //当前选中格子柜
    @BindView(R.id.txt_submit_error_report_choose_no_title)
    TextView mTxtNoTitle;   //选中货道/格子 名称
    @BindView(R.id.txt_submit_error_report_choose_no)
    TextView mTxtNo;
    @BindView(R.id.img_submit_error_report_pic)
    ImageView mAddImgPic;  //添加图片按钮
    @BindView(R.id.rcy_submit_error_report)
    RecyclerView mRcyPicShow; //显示图片

    @BindView(R.id.edt_submit_error_report_good_num)
    EditText mEdtNum;  //货道商品实际数量

    @BindView(R.id.txt_submit_error_report_good_name)
    TextView mTxtGoodsName; //货道商品名称
    @BindView(R.id.txt_submit_error_report_good_name_title)
    TextView mTxtGoodsNameTitle;
    @BindView(R.id.txt_submit_error_report_stock_num)
    TextView mTxtStockNum; //货道商品库存
    @BindView(R.id.txt_submit_error_report_stock_num_title)
    TextView mTxtStockNumTitle;
    @BindView(R.id.ll_submit_error_report_choose_no)
    LinearLayout mLlChooseNo;

    @BindView(R.id.btn_submit_error_report_commit)
    ShapeButton mBtnCommit;

    private ChooseImgeViewShowAdpater mChooseImgeViewShowAdpater;
    /**
     * Public URLs of the uploaded photos. The adapter displays this same list, so every add or
     * remove must be followed by notifyDataSetChanged.
     */
    private final List<String> mChooseImg = new ArrayList<>();
    private RxPermissions mRxPermissions;
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";
    /**
     * Work id from the STORE_DRIVER_WORK_ID extra. It is parsed with Integer.parseInt on submit,
     * so by then it must hold a decimal integer string.
     */
    private String mStoreDriverWorkId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_error_report);
        ButterKnife.bind(this);
        // The extras are optional here, but initData dereferences mContainerBean, so callers must
        // supply CONTAINER_DATA_TAG.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
            mContainerBean = (ContainerBean) bundle.getSerializable(CONTAINER_DATA_TAG);
        }
        initView();
        initData();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "提交报错", R.color.base_theme_color);
        setIvLeftMenuIcon();
        mRxPermissions = new RxPermissions(this);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        this.getibLeft().setImageResource(R.mipmap.bg_back_gray);//返回键
        SubmitErrorReportActivity.this.getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // Tapping a thumbnail opens the photo viewer with a one-item list at index 0. Deleting
        // removes that URL by position from the shared list and redraws the strip.
        mChooseImgeViewShowAdpater = new ChooseImgeViewShowAdpater(this, mChooseImg, new ChooseImgeViewShowAdpater.ChooseImgeViewShowOnclick() {
            @Override
            public void onClick(int position) {
                ArrayList<String> ps = new ArrayList<>();
                ps.add(mChooseImg.get(position));
                PhotoViewActivity.gotoPhotoViewActivity(SubmitErrorReportActivity.this, 0, ps);
            }

            @Override
            public void onDeleteClick(int position) {
                mChooseImg.remove(position);
                mChooseImgeViewShowAdpater.notifyDataSetChanged();
            }
        });
        mRcyPicShow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRcyPicShow.setAdapter(mChooseImgeViewShowAdpater);

        // The limit counts only finished uploads in mChooseImg. With six URLs present, the source
        // menu is not shown at all.
        mAddImgPic.setOnClickListener(v -> {
            if (mChooseImg.size() >= 6) {
                Toasty.error(this, "最多能选择六张图片").show();
                return;
            }
            // Menu index 0 opens the picker with its camera button shown; index 1 opens it without
            // the camera button.
            BottomMenu.show(this, new String[]{"拍照", "从相册选择"}, (text, i) -> {
                if (i == 0) {
                    choosePic(true);
                } else if (i == 1) {
                    choosePic(false);
                }
            }, true);
        });
        // All checks and the network call happen in stockFeedback; the button does nothing else.
        mBtnCommit.setOnClickListener(v -> {
            stockFeedback();
        });

        // Opens the slot picker with the cabinet, the work id and request code 291. The chosen
        // slot comes back through onActivityResult.
        mLlChooseNo.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("STORE_CONTAINER_ITEM_TAG", mContainerBean);
            bundle.putString("STORE_DRIVER_WORK_ID", mStoreDriverWorkId);
            gotoActivity(this, SelectContainerCodeActivity.class, bundle, true, 291);
        });
    }

    /**
     * Type 2 gets lane wording and type 1 gets grid wording. Any other type keeps the layout's
     * labels, and the name is just the code in parentheses. For example, type 1 with code A01
     * shows 格子柜(A01).
     */
    private void initData() {
        String containerName = "";
        if (mContainerBean.getContainerType() == 2) {
            mTxtNoTitle.setText("货道编号");
            mTxtGoodsNameTitle.setText("货道中商品名称");
            mTxtStockNumTitle.setText("货道中商品库存");
            mEdtNum.setHint("请输入货道中商品真实数据");
            containerName += "货道柜";
        } else if (mContainerBean.getContainerType() == 1) {
            mTxtNoTitle.setText("格子编号");
            mTxtGoodsNameTitle.setText("格子中商品名称");
            mTxtStockNumTitle.setText("格子中商品库存");
            mEdtNum.setHint("请输入格子中商品真实数据");
            containerName += "格子柜";
        }
        containerName += "(" + mContainerBean.getContainerCode() + ")";
        mTxtContainerName.setText(containerName);
    }

    private void choosePic(boolean isCamera) {
        // Camera and both storage permissions are requested together. The picker opens only when
        // the emitted value is true; otherwise a toast explains that access is refused.
        mRxPermissions.request(
                //获取相机权限
                Manifest.permission.CAMERA,
                //获取存储权限
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    // 用户同意授权
                    PictureSelector.create(SubmitErrorReportActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())//设置图片选择加载引擎GlideEngine
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(PictureConfig.SINGLE)//设置单选
                            .isCamera(isCamera) //是否显示拍照按钮
                            .imageFormat(".JPEG")// 拍照保存图片格式后缀
                            .isZoomAnim(true) //设置相册启动退出时的缩放动画效果
                            .compress(true)// 是否压缩
                            .isDragFrame(false)// 是否可拖动裁剪框(固定)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else {
                    // 用户拒绝授权,不能进入相册或者使用相机
                    Toast.makeText(SubmitErrorReportActivity.this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    @Override
    public void backFinish() {
        // Back simply closes the screen; nothing is saved or sent.
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }


    //上传文件
    private void upFile(String filePath) {
        // An empty path, or a path with no file on disk, stops here with the same toast before any
        // storage client is built.
        if (StrUtils.isEmpty(filePath)) {
            Toasty.error(this, "文件不存在").show();
            return;
        }

        File file = new File(filePath);
        if (!file.exists()) {
            Toasty.error(this, "文件不存在").show();
            return;
        }

        // A new client is built for every upload. The connection timeout is 15 000 ms, and the
        // socket timeout is 8 × 60 × 60 × 1000 = 28 800 000 ms (eight hours). Up to two retries
        // follow a failure, with at most five concurrent requests.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(8 * 60 * 60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        BackendStandInInterceptor.apply(conf);

        // Requests are signed on the device: the SDK passes the string to sign, and OSSUtils.sign
        // builds the signature from the key pair below.
        OSSCustomSignerCredentialProvider credentialProvider = new OSSCustomSignerCredentialProvider() {
            @Override
            public String signContent(String content) {
                String accessKeyId = "YOUR_OSS_ACCESS_KEY_ID";
                String secretKeyId = "YOUR_OSS_ACCESS_KEY_SECRET";
                // Calculate Signature
                return OSSUtils.sign(accessKeyId, secretKeyId, content);
            }
        };

        String endpoint = "https://oss-cn-shanghai.aliyuncs.com/";

        final OSS mOss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);

        OSSLog.enableLog();
        // The object key is images/ plus the bare file name, so /sdcard/DCIM/IMG_1.JPEG becomes
        // images/IMG_1.JPEG. The same bucket and key are used again in onSuccess to build the
        // public URL.
        String filenames = file.getName();
        String key = "images/" + filenames;
        PutObjectRequest put = new PutObjectRequest("zhkjappupload", key, filePath);

        // The progress dialog stays up until one of the two callbacks below dismisses it.
        showProgressDialog();

        // The SDK reports completion through callbacks. Both branches switch to the UI thread
        // before they touch toasts, dialogs, the list or the adapter.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> {
                    Toasty.success(SwapSpaceApplication.getInstance(), "文件上传成功").show();
                    dismissProgressDialog();
                    // The stored entry is the public object URL, not the local path, and
                    // stockFeedback later sends these URLs.
                    String info = mOss.presignPublicObjectURL("zhkjappupload", key);
                    mChooseImg.add(info);
                    mChooseImgeViewShowAdpater.notifyDataSetChanged();
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // On failure only the dialog closes and an error toast shows; the list is left
                // unchanged.
                runOnUiThread(() -> {
                    Toasty.error(SwapSpaceApplication.getInstance(), "文件上传失败").show();
                    dismissProgressDialog();
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result Intent, neither a photo nor a slot result is handled.
        if (data == null) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, which matches the single-select picker. Its
            // compressed path is uploaded; an empty path skips the upload.
            String path = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            upFile(path);

        }
        // The slot picker's reply is recognised by resultCode 291, not by the request code. It
        // carries the chosen slot as a ContainerItemBean under the data extra.
        if (resultCode == 291 && data != null && data.getExtras() != null) {
            mContainerItemBean = (ContainerItemBean) data.getExtras().getSerializable("data");
            resultInitData(mContainerItemBean);
        }

        mChooseImgeViewShowAdpater.notifyDataSetChanged();

    }

    /**
     * Fills in the slot code, product name and current stock count. These views are display only;
     * the request uses the bean's id instead.
     */
    private void resultInitData(ContainerItemBean bean) {
        mTxtNo.setText(bean.getContainerItemCode());
        mTxtGoodsName.setText(bean.getProductName());
        mTxtStockNum.setText(String.valueOf(bean.getProductNum()));
    }

    private void stockFeedback() {
        // The checks run in order: a chosen slot, a non-empty count, then at least one uploaded
        // photo. The first failure shows a toast and nothing is sent. The missing-slot message
        // uses lane wording for type 2 and grid wording otherwise.
        if (mContainerItemBean == null) {
            if(mContainerBean.getContainerType()==2) {
                Toasty.error(this, "请选择货道").show();
            }else{
                Toasty.error(this, "请选择格子").show();
            }
            return;
        }
        String num = mEdtNum.getText().toString();
        if (TextUtils.isEmpty(num)) {
            Toasty.error(this, "请输入商品真实数据").show();
            return;
        }

        if (mChooseImg.size() < 1) {
            Toasty.error(this, "请上传图片").show();
            return;
        }

        if (mChooseImg.size() < 1) {
            Toasty.error(this, "请上传图片").show();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        // Both ids are sent as integers, so Integer.parseInt needs decimal strings here. actualNum
        // is sent as the raw text from the input field.
        object.put("storeContainerItemId", Integer.parseInt(mContainerItemBean.getStoreContainerItemId()));
        object.put("storeDriverWorkId", Integer.parseInt(mStoreDriverWorkId));
        object.put("actualNum", num);
        object.put("feedbackUser", SwapSpaceApplication.getInstance().getMechanismInfo().getUser_code());
        // Each URL is followed by a comma, so two URLs a and b are sent as a,b, with a trailing
        // comma.
        StringBuilder imgUrlExtends = new StringBuilder();
        for (String imgUrl : mChooseImg) {
            imgUrlExtends.append(imgUrl);
            imgUrlExtends.append(",");
        }
        object.put("imgUrls", imgUrlExtends.toString());
        map.put("data", object);
        // The signature is computed while the map holds only the data entry, so it covers that
        // entry before sign itself is added.
        map.put("sign", ApiSignGateway.getSignAll(map, this, 2, getAuthorizationAccessToken(), true));
        String url = UrlUtils.API_geteway_container_stockFeedback;
        // Posts to the gateway, tagged with its own URL, with the request body built from the map
        // by mapToBody.
        OkGo.<String>post(url, true, true, this)
                .tag(url)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        GatewayReturnBean bean = JSON.parseObject(body, GatewayReturnBean.class);
                        int code = bean.getCode();
                        String message = bean.getMessage();
                        WaitDialog.dismiss();
                        // Code 99204 is shown as an expired login. After the user confirms, the
                        // login flag is cleared, every activity is finished and the login screen
                        // is opened.
                        if (code == 99204) {
                            MessageDialog.show(SubmitErrorReportActivity.this, "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    ((SwapSpaceApplication)(getApplicationContext())).imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    gotoActivity(SubmitErrorReportActivity.this, LoginMechanismActivity.class);
                                }
                            });
                            return;
                        } else if (code == 2000 && !StringUtils.isEmpty(bean.getStatus()) && "OK".equals(bean.getStatus())) { //正确返回
                            Toasty.success(SubmitErrorReportActivity.this, "提交成功").show();
                            finish();
                            return;
                        } else {
                            MessageDialog.show(SubmitErrorReportActivity.this, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a request error, only the wait dialog closes; no message is shown.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait dialog shown here is closed again in onSuccess or onError.
                        WaitDialog.show(SubmitErrorReportActivity.this, "查询中");
                    }
                });
    }

    private void cleanPageData() {
        mContainerItemBean = null;
        mEdtNum.setText("");
        mTxtGoodsName.setText("");
        mTxtNo.setText("");
        mTxtStockNum.setText("");
    }

}
