package com.seldenix.space.zh.ui.collectioninfo;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.collectioninfo.NetWorkIndustryBean;
import com.seldenix.space.zh.utils.FileUtils;
import com.seldenix.space.zh.utils.ParseJsonUtils;
import com.seldenix.space.zh.utils.Utils;
import com.seldenix.space.zh.utils.net.model.Progress;
import com.seldenix.space.zh.utils.net.task.DownloadListener;
import com.seldenix.space.zh3721.organization.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.List;

/**
 * Form for up to three beneficiaries. Each has a layout, ID photo views, text fields, photo URLs
 * and ID validity dates. Only visible layouts count when titles are numbered and when the JSON is
 * built.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    RelativeLayout benefitPersonFirstLayout;
    private ImageView firstBenefitPersonCardCameraPositiveIv;//拍摄图片
    private ImageView firstBenefitPersonCardCameraSideIv;//拍摄图片
    private ImageView firstBenefitPersonPositiveCloseIv;//关闭按钮
    private ImageView firstBenefitPersonSideCloseIv;//关闭按钮
    private ImageView firstBenefitPersonCardPositiveIv;//示例图片
    private ImageView firstBenefitPersonCardSideIv;//示例图片
    private EditText firstBenefitNameEt;//持证人姓名
    private EditText firstBenefitCardNumEt;//持证人证件号码
    private TextView firstBenefitCardValidityTv;//持证人证件有限期
    private EditText firstBenefitRateEt;//受益人占比
    private EditText firstBenefitAddressEt;//持证人住址
    RelativeLayout benefitPersonSecondLayout;
    private ImageView secondBenefitPersonCardCameraPositiveIv;//拍摄图片
    private ImageView secondBenefitPersonCardCameraSideIv;//拍摄图片
    private ImageView secondBenefitPersonPositiveCloseIv;//关闭按钮
    private ImageView secondBenefitPersonSideCloseIv;//关闭按钮
    private ImageView secondBenefitPersonCardPositiveIv;//示例图片
    private ImageView secondBenefitPersonCardSideIv;//示例图片
    private EditText secondBenefitNameEt;//持证人姓名
    private EditText secondBenefitCardNumEt;//持证人证件号码
    private TextView secondBenefitCardValidityTv;//持证人证件有限期
    private EditText secondBenefitRateEt;//受益人占比
    private EditText secondBenefitAddressEt;//持证人住址
    RelativeLayout benefitPersonThirdLayout;
    private ImageView thirdBenefitPersonCardCameraPositiveIv;//拍摄图片
    private ImageView thirdBenefitPersonCardCameraSideIv;//拍摄图片
    private ImageView thirdBenefitPersonPositiveCloseIv;//关闭按钮
    private ImageView thirdBenefitPersonSideCloseIv;//关闭按钮
    private ImageView thirdBenefitPersonCardPositiveIv;//示例图片
    private ImageView thirdBenefitPersonCardSideIv;//示例图片
    private EditText thirdBenefitNameEt;//持证人姓名
    private EditText thirdBenefitCardNumEt;//持证人证件号码
    private TextView thirdBenefitCardValidityTv;//持证人证件有限期
    private EditText thirdBenefitRateEt;//受益人占比
    private EditText thirdBenefitAddressEt;//持证人住址
    private String firstBenefitPositiveUrl;//身份证正面照
    private String firstBenefitSideUrl; //身份证反面照
    private String mFirstBenefitPersonStartTime = "";//第一受益人姓名证件起始时间
    private String mFirstBenefitPersonEndTime = ""; //第一受益人姓名证件截止时间
    private String secondBenefitPositiveUrl;//身份证正面照
    private String secondBenefitSideUrl; //身份证反面照
    private String mSecondBenefitPersonStartTime = "";//第二受益人姓名证件起始时间
    private String mSecondBenefitPersonEndTime = ""; //第二受益人姓名证件截止时间
    private String thirdBenefitPositiveUrl;//身份证正面照
    private String thirdBenefitSideUrl; //身份证反面照
    private String mThirdBenefitPersonStartTime = "";//第三受益人姓名证件起始时间
    private String mThirdBenefitPersonEndTime = ""; //第三受益人姓名证件截止时间
    // 第一项标题
    private TextView firstItemTitleTv;
    private TextView secondItemTitleTv;//第二项标题
    private TextView thirdItemTitleTv;//第三项标题
    @BindView(R.id.legal_person_receive_msg_no_cb)
    CheckBox legalPersonReceiveMsgNoCb;
    // 下载、分享文件
    private String mDownLoadPath;
    private String mainTitle;
    private String secondTitle = "";
    private IWXAPI api;

    /**
     * 将受益人信息3的数据复制到受益人信息1
     */
    final void setBenefitThirdDataToFirstData() {
        // The locals are named "first", but they hold the third beneficiary's values. They are
        // written into the first beneficiary's fields.
        String firstBenefitName = thirdBenefitNameEt.getText().toString().trim();
        String firstBenefitNum = thirdBenefitCardNumEt.getText().toString().trim();
        // Only the displayed validity text is copied. The third beneficiary's start and end time
        // fields are not copied to the first.
        String firstBenefitValidity = thirdBenefitCardValidityTv.getText().toString().trim();
        String firstBenefitRate = thirdBenefitRateEt.getText().toString().trim();
        String firstBenefitAddress = thirdBenefitAddressEt.getText().toString().trim();
        firstBenefitNameEt.setText(firstBenefitName);
        firstBenefitCardNumEt.setText(firstBenefitNum);
        firstBenefitCardValidityTv.setText(firstBenefitValidity);
        firstBenefitRateEt.setText(firstBenefitRate);
        firstBenefitAddressEt.setText(firstBenefitAddress);

        // The photo URLs are copied along with the text. After this, both slots refer to the same
        // pictures until the third slot is cleared.
        firstBenefitPositiveUrl = thirdBenefitPositiveUrl;
        firstBenefitSideUrl = thirdBenefitSideUrl;
        if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
            // The codes 4003 and 4004 pick which image slot updatePicture refreshes: the front and
            // back of the first beneficiary's ID.
            updatePicture(firstBenefitPositiveUrl, 4003);
        } else {
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
            updatePicture(firstBenefitSideUrl, 4004);
        } else {
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * 清空受益人信息3数据
     */
    final void clearThirdBenefitInfoData() {
        thirdBenefitNameEt.setText("");
        thirdBenefitCardNumEt.setText("");
        thirdBenefitCardValidityTv.setText("");
        thirdBenefitRateEt.setText("");
        thirdBenefitAddressEt.setText("");
        // URLs are reset to "" rather than null. getBenefitInfoStr would then send empty strings
        // for faceImg and backImg.
        thirdBenefitPositiveUrl = "";
        thirdBenefitSideUrl = "";
        // Puts both photo slots back to the empty state: camera shown, close hidden, sample image
        // restored. The start and end time fields are left as they are.
        thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
        thirdBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
        thirdBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        thirdBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
        thirdBenefitPersonSideCloseIv.setVisibility(View.GONE);
        thirdBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
    }

    /**
     * 清空受益人信息2数据
     */
    final void clearSecondBenefitInfoData() {
        secondBenefitNameEt.setText("");
        secondBenefitCardNumEt.setText("");
        secondBenefitCardValidityTv.setText("");
        secondBenefitRateEt.setText("");
        secondBenefitAddressEt.setText("");
        // The same reset as the third beneficiary. The time fields stay untouched.
        secondBenefitPositiveUrl = "";
        secondBenefitSideUrl = "";
        secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
        secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
        secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
        secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
        secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
    }

    /**
     * 按显示的受益人刷新标题序号
     */
    final void updateBenefitPersonLayout() {
        // The checkbox shifts every number by one. When it is checked, the beneficiary sections
        // start at 5; when it is not, they start at 4.
        if (legalPersonReceiveMsgNoCb.isChecked()) {
            // Visible sections are numbered in order first, second, third, skipping hidden ones. A
            // suffix 1/2/3 is added only when more than one section shows. For example, with only
            // the second and third visible and the box checked, the titles read "5、受益人信息1" and
            // "6、受益人信息2".
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    firstItemTitleTv.setText("5、受益人信息1");
                    secondItemTitleTv.setText("6、受益人信息2");
                    // When the first and second sections are visible, the third is titled only if
                    // it is also visible. A hidden section keeps whatever title it had before.
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("7、受益人信息3");
                    }

                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        firstItemTitleTv.setText("5、受益人信息1");
                        thirdItemTitleTv.setText("6、受益人信息2");
                    } else {
                        firstItemTitleTv.setText("5、受益人信息");
                    }
                }
            } else {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        secondItemTitleTv.setText("5、受益人信息1");
                        thirdItemTitleTv.setText("6、受益人信息2");
                    } else {
                        secondItemTitleTv.setText("5、受益人信息");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("5、受益人信息");
                    }
                }
            }
        } else {
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    firstItemTitleTv.setText("4、受益人信息1");
                    secondItemTitleTv.setText("5、受益人信息2");
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("6、受益人信息3");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        firstItemTitleTv.setText("4、受益人信息1");
                        thirdItemTitleTv.setText("5、受益人信息2");
                    } else {
                        firstItemTitleTv.setText("4、受益人信息");
                    }
                }
            } else {
                if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        secondItemTitleTv.setText("4、受益人信息1");
                        thirdItemTitleTv.setText("5、受益人信息2");
                    } else {
                        secondItemTitleTv.setText("4、受益人信息");
                    }
                } else {
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        thirdItemTitleTv.setText("4、受益人信息");
                    }
                }
            }
        }
    }

    /**
     * 受益人2，3、是否都被隐藏
     */
    private boolean isBenefitSecondAndThirdHide() {
        // True only when both are GONE. INVISIBLE does not count as hidden here.
        return benefitPersonSecondLayout.getVisibility() == View.GONE && benefitPersonThirdLayout.getVisibility() == View.GONE;
    }

    /**
     * 获取行业类目名称
     */
    private String getStoreCategoryName(String categoryId) {
        String categoryName = "";
        // Reads the bundled industry list from easyIndustry.json on every call.
        String json = ParseJsonUtils.getJson("easyIndustry.json", this);
        if (!TextUtils.isEmpty(json)) {
            List<NetWorkIndustryBean> mListCategory = JSON.parseObject(json, new TypeReference<List<NetWorkIndustryBean>>() {
            });
            if (mListCategory != null && mListCategory.size() > 0) {
                // The loop does not stop at the first match. If an id appears more than once, the
                // last matching name wins.
                for (int i = 0; i < mListCategory.size(); i++) {
                    NetWorkIndustryBean bean = mListCategory.get(i);
                    String itemId = bean.getId();
                    String itemName = bean.getName();
                    // If any entry has a null id, this throws. When nothing matches, the result is
                    // "".
                    if (itemId.equals(categoryId)) {
                        categoryName = itemName;
                    }
                }
            }
        }

        // Returns "" when the file is empty, the list is empty, or no id matches.
        return categoryName;
    }

    /**
     * 将显示的受益人信息拼成JSON数组字符串
     */
    private String getBenefitInfoStr() {
        // Entries are added in order first, second, third, and only for visible layouts. With none
        // visible, the result is "[]".
        JSONArray benefitArray = new JSONArray();
        if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
            String benefitName = firstBenefitNameEt.getText().toString().trim();
            String benefitNum = firstBenefitCardNumEt.getText().toString().trim();
            String benefitRate = firstBenefitRateEt.getText().toString().trim();
            String benefitAddress = firstBenefitAddressEt.getText().toString().trim();
            JSONObject benefitObject = new JSONObject();
            // Photo URLs may be null or "". A null value is left out of the output by the default
            // fastjson serialization.
            benefitObject.put("faceImg", firstBenefitPositiveUrl);
            benefitObject.put("backImg", firstBenefitSideUrl);
            benefitObject.put("name", benefitName);
            benefitObject.put("identityNo", benefitNum);
            // The dates come from the stored start and end time fields, not from the validity text
            // view.
            benefitObject.put("startDate", mFirstBenefitPersonStartTime);
            benefitObject.put("endDate", mFirstBenefitPersonEndTime);
            // The rate is sent as the trimmed raw text. It is not parsed or checked against a
            // total here.
            benefitObject.put("rate", benefitRate);
            benefitObject.put("address", benefitAddress);
            benefitArray.add(benefitObject);
        }
        if (benefitPersonSecondLayout.getVisibility() == View.VISIBLE) {
            String benefitName = secondBenefitNameEt.getText().toString().trim();
            String benefitNum = secondBenefitCardNumEt.getText().toString().trim();
            String benefitRate = secondBenefitRateEt.getText().toString().trim();
            String benefitAddress = secondBenefitAddressEt.getText().toString().trim();
            JSONObject benefitObject = new JSONObject();
            benefitObject.put("faceImg", secondBenefitPositiveUrl);
            benefitObject.put("backImg", secondBenefitSideUrl);
            benefitObject.put("name", benefitName);
            benefitObject.put("identityNo", benefitNum);
            benefitObject.put("startDate", mSecondBenefitPersonStartTime);
            benefitObject.put("endDate", mSecondBenefitPersonEndTime);
            benefitObject.put("rate", benefitRate);
            benefitObject.put("address", benefitAddress);
            benefitArray.add(benefitObject);
        }
        if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
            String benefitName = thirdBenefitNameEt.getText().toString().trim();
            String benefitNum = thirdBenefitCardNumEt.getText().toString().trim();
            String benefitRate = thirdBenefitRateEt.getText().toString().trim();
            String benefitAddress = thirdBenefitAddressEt.getText().toString().trim();
            JSONObject benefitObject = new JSONObject();
            benefitObject.put("faceImg", thirdBenefitPositiveUrl);
            benefitObject.put("backImg", thirdBenefitSideUrl);
            benefitObject.put("name", benefitName);
            benefitObject.put("identityNo", benefitNum);
            benefitObject.put("startDate", mThirdBenefitPersonStartTime);
            benefitObject.put("endDate", mThirdBenefitPersonEndTime);
            benefitObject.put("rate", benefitRate);
            benefitObject.put("address", benefitAddress);
            benefitArray.add(benefitObject);
        }
        return benefitArray.toJSONString();
    }

    /**
     * The required ITimeChoose callbacks do nothing in this activity.
     */
    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Handles the download of the template file. A finished download is shared with a title and
     * subtitle. The share either uses a copy under app storage or the raw path.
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
            // Assumes every error carries a non-null exception.
            progress.exception.printStackTrace();
        }

        @Override
        public void onFinish(final File file, Progress progress) {
            mainTitle = "清算授权书模板";
            Log.e("fxg", "下载文件大小：" + file.length());
            // The copy-and-URI path is taken only when the version check passes and the device is
            // Android N or newer. Otherwise the absolute path of the downloaded file is passed on
            // directly.
            boolean isCanShare = Utils.checkVersionValid(YishengSingleSubmitActivity.this, api) && Utils.checkAndroidNotBelowN();
            if (isCanShare) {
                // The copy goes to "shareData" under the app's external files directory and keeps
                // the downloaded file's name.
                String targetPath = YishengSingleSubmitActivity.this.getExternalFilesDir(null) + "/shareData" + "/" + file.getName();
                // If the copy fails, nothing is shared at all. There is no fallback to the raw
                // path.
                boolean isSuccess = FileUtils.fileCpy(file.getPath(), targetPath, true);
                if (isSuccess) {
                    File fileForShare = new File(targetPath);
                    String uriStr = Utils.getFileUri(YishengSingleSubmitActivity.this, fileForShare);
                    ShareFileToWeiXin(0, mainTitle, secondTitle, uriStr);
                }
            } else {
                // The raw path is stored in mDownLoadPath before it is shared.
                mDownLoadPath = file.getAbsolutePath();
                ShareFileToWeiXin(0, mainTitle, secondTitle, mDownLoadPath);
            }
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
