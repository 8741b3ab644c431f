package com.seldenix.space.zh.ui.collectioninfo;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.collectioninfo.SearchBankHanghaoBean;
import com.seldenix.space.zh.bean.shoppingguide.ThumbViewInfo;
import com.seldenix.space.zh.ui.main.shoppingguide.ImageLookActivity;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {

    /**
     * These two fields are bound by ButterKnife. They are null until the binding has run.
     */
    @BindView(R.id.store_settlement_bank_num_tv) EditText storeSettlementBankNumTv;
    @BindView(R.id.store_settlement_bank_name_tv) EditText storeSettlementBankNameTv;

    /**
     * These three containers each hold an included copy of the same beneficiary layout. Their
     * child views are found in initIncludeView, not by annotation binding.
     */
    RelativeLayout benefitPersonFirstLayout;
    RelativeLayout benefitPersonSecondLayout;
    RelativeLayout benefitPersonThirdLayout;

    LinearLayout firstBenefitPersonAdd;
    LinearLayout firstBenefitPersonDelete;
    LinearLayout secondBenefitPersonAdd;
    LinearLayout secondBenefitPersonDelete;
    private LinearLayout thirdBenefitPersonAdd;
    private LinearLayout thirdBenefitPersonDelete;
    /**
     * 受益人信息
     */
    private EditText firstBenefitNameEt;
    private EditText firstBenefitCardNumEt;
    private TextView firstBenefitCardValidityTv;
    private EditText firstBenefitRateEt;
    private EditText firstBenefitAddressEt;
    private RelativeLayout firstBenefitPersonCardPositiveRl;
    private ImageView firstBenefitPersonCardCameraPositiveIv;
    private ImageView firstBenefitPersonCardPositiveIv;
    private ImageView firstBenefitPersonPositiveCloseIv;
    private RelativeLayout firstBenefitPersonCardSideRl;
    private ImageView firstBenefitPersonCardSideIv;
    private ImageView firstBenefitPersonCardCameraSideIv;
    private ImageView firstBenefitPersonSideCloseIv;
    private EditText secondBenefitNameEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;
    private EditText secondBenefitRateEt;
    private EditText secondBenefitAddressEt;
    private RelativeLayout secondBenefitPersonCardPositiveRl;
    private ImageView secondBenefitPersonCardCameraPositiveIv;
    private ImageView secondBenefitPersonCardPositiveIv;
    private ImageView secondBenefitPersonPositiveCloseIv;
    private RelativeLayout secondBenefitPersonCardSideRl;
    private ImageView secondBenefitPersonCardSideIv;
    private ImageView secondBenefitPersonCardCameraSideIv;
    private ImageView secondBenefitPersonSideCloseIv;
    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;
    private EditText thirdBenefitRateEt;
    private EditText thirdBenefitAddressEt;
    private RelativeLayout thirdBenefitPersonCardPositiveRl;
    private ImageView thirdBenefitPersonCardCameraPositiveIv;
    private ImageView thirdBenefitPersonCardPositiveIv;
    private ImageView thirdBenefitPersonPositiveCloseIv;
    private RelativeLayout thirdBenefitPersonCardSideRl;
    private ImageView thirdBenefitPersonCardSideIv;
    private ImageView thirdBenefitPersonCardCameraSideIv;
    private ImageView thirdBenefitPersonSideCloseIv;

    private TextView firstItemTitleTv;
    private ImageView firstItemTitleExpendIv;

    private TextView secondItemTitleTv;
    private ImageView secondItemTitleExpendIv;

    private TextView thirdItemTitleTv;
    private ImageView thirdItemTitleExpendIv;

    private LinearLayout firstBenefitInfoItemTitleLl;
    private LinearLayout firstBenefitInfoItemContentLl;
    private LinearLayout secondBenefitInfoItemTitleLl;
    private LinearLayout secondBenefitInfoItemContentLl;
    private LinearLayout thirdBenefitInfoItemTitleLl;
    private LinearLayout thirdBenefitInfoItemContentLl;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Cancelled pickers and cancelled bank searches leave
        // every field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // All picture request codes share one handler. The request code is passed on to
                // uploadPic unchanged, so each code must stay unique to one image slot.
                case 3006:
                case 3007:
                case 3008:
                case 3009:
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3014:
                case 3015:

                case 4001:
                case 4002:
                case 4003:
                case 4004:
                case 4005:
                case 4006:
                case 4007:
                case 4008:

                    // Only the first selected item is used, so each request fills exactly one
                    // image slot.
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = localMedias.get(0);
                    //拍照和从相册选择的图片地址
                    String mPictureUrl = localMedia.getCompressPath();
                    if (!StringUtils.isEmpty(mPictureUrl)) {
                        uploadPic(mPictureUrl, requestCode);
                    } else {
                        Toasty.normal(this, "图片路径为空").show();
                    }
                    break;

                // 选择银行后回填银行名称和行号
                case 9027:
                    // This returns from the whole method, not just the switch. That is harmless
                    // only while nothing follows the switch.
                    if (data == null) {
                        return;
                    }

                    Bundle extras = data.getExtras();
                    // A missing key or missing extras is treated like a cancelled search, and the
                    // current bank fields are left untouched.
                    if (extras == null || !extras.containsKey("bankInfoBean")) {
                        return;
                    }

                    SearchBankHanghaoBean bankInfoBean = (SearchBankHanghaoBean) extras.getSerializable("bankInfoBean");
                    // A null bean also leaves both bank fields as they were, rather than clearing
                    // them.
                    if (bankInfoBean != null) {
                        String bankName = bankInfoBean.getBankName();
                        String bankNo = bankInfoBean.getBankNo();
                        storeSettlementBankNameTv.setText(bankName);
                        storeSettlementBankNumTv.setText(bankNo);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Opens a full-screen preview of one image, starting from the on-screen position of the given
     * view. An empty or null url shows a toast instead of opening the preview.
     */
    private void showBigPic(String url, ImageView view) {
        if (!TextUtils.isEmpty(url)) {
            ArrayList<ThumbViewInfo> pictureList = new ArrayList<>();
            ThumbViewInfo info = new ThumbViewInfo(url);
            pictureList.add(info);
            if (pictureList.size() > 0) {
                for (int i = 0; i < pictureList.size(); i++) {
                    //获得view的窗口坐标
                    Rect rect = new Rect();
                    // When no view is given, the bounds stay unset and the preview opens without a
                    // starting rectangle.
                    if (view != null) {
                        // The global visible rectangle is in window coordinates, which lets the
                        // preview grow out of the thumbnail's place on screen.
                        view.getGlobalVisibleRect(rect);
                        pictureList.get(i).setBounds(rect);
                    }
                }
            }

            if (pictureList.size() > 0) {
                // Index 0 is the only entry, since the list always holds one image.
                GPreviewBuilder.from(this)
                        .to(ImageLookActivity.class)          // 设置跳转的activity
                        .setData(pictureList)                     // 设置图片路径的list
                        .setCurrentIndex(0)                        //设置图片在list中位置
                        .setSingleFling(true)                      //是否在黑屏区域点击返回
                        .setType(GPreviewBuilder.IndicatorType.Dot)// 小圆点
                        .start();
            }
        } else {
            Toasty.normal(this, "没有图片无法查看哦～").show();
        }
    }


    /**
     * Called back through ITimeChoose and simply closes this screen. Any unsaved input is dropped.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * Finds the child views of the three beneficiary blocks. It must run after the content view is
     * set, or the container lookups return null and the calls below fail.
     */
    private void initIncludeView() {
        benefitPersonFirstLayout = (RelativeLayout)findViewById(R.id.ll_benefit_person_first);
        benefitPersonSecondLayout = (RelativeLayout)findViewById(R.id.ll_benefit_person_second);
        benefitPersonThirdLayout = (RelativeLayout)findViewById(R.id.ll_benefit_person_third);

        /**
         * 受益人1
         */
        firstBenefitInfoItemTitleLl = (LinearLayout) benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_ll);
        firstBenefitInfoItemContentLl = (LinearLayout) benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_content_ll);
        firstItemTitleTv = (TextView) benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        firstItemTitleExpendIv = (ImageView) benefitPersonFirstLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        firstBenefitPersonCardPositiveRl = (RelativeLayout) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_rl);
        firstBenefitPersonCardPositiveIv = (ImageView) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_iv);
        firstBenefitPersonCardCameraPositiveIv = (ImageView) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        // Unlike the lines around it, this assignment has no explicit cast. It relies on the
        // generic findViewById, so the target type is inferred from the field.
        firstBenefitPersonPositiveCloseIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        firstBenefitPersonCardSideRl = (RelativeLayout) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_rl);
        firstBenefitPersonCardSideIv = (ImageView) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_iv);
        firstBenefitPersonCardCameraSideIv = (ImageView) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        firstBenefitPersonSideCloseIv = benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        firstBenefitNameEt = (EditText) benefitPersonFirstLayout.findViewById(R.id.benefit_person_name_tv);
        firstBenefitCardNumEt = (EditText) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_num_tv);
        firstBenefitCardValidityTv = (TextView) benefitPersonFirstLayout.findViewById(R.id.benefit_person_card_validity_tv);
        firstBenefitRateEt = (EditText) benefitPersonFirstLayout.findViewById(R.id.benefit_person_rate_tv);
        firstBenefitAddressEt = (EditText) benefitPersonFirstLayout.findViewById(R.id.benefit_person_address_tv);
        firstBenefitPersonDelete = (LinearLayout) benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_delete);
        firstBenefitPersonAdd = (LinearLayout) benefitPersonFirstLayout.findViewById(R.id.ll_benefit_person_add);

        /**
         * 受益人2
         */
        secondBenefitInfoItemTitleLl = (LinearLayout) benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_ll);
        secondBenefitInfoItemContentLl = (LinearLayout) benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_content_ll);
        secondItemTitleTv = (TextView) benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        secondItemTitleExpendIv = (ImageView) benefitPersonSecondLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        secondBenefitPersonCardPositiveRl = (RelativeLayout) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_rl);
        secondBenefitPersonCardPositiveIv = (ImageView) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_iv);
        secondBenefitPersonCardCameraPositiveIv = (ImageView) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        secondBenefitPersonPositiveCloseIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        secondBenefitPersonCardSideRl = (RelativeLayout) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_rl);
        secondBenefitPersonCardSideIv = (ImageView) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_iv);
        secondBenefitPersonCardCameraSideIv = (ImageView) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        secondBenefitPersonSideCloseIv = benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        secondBenefitNameEt = (EditText) benefitPersonSecondLayout.findViewById(R.id.benefit_person_name_tv);
        secondBenefitCardNumEt = (EditText) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_num_tv);
        secondBenefitCardValidityTv = (TextView) benefitPersonSecondLayout.findViewById(R.id.benefit_person_card_validity_tv);
        secondBenefitRateEt = (EditText) benefitPersonSecondLayout.findViewById(R.id.benefit_person_rate_tv);
        secondBenefitAddressEt = (EditText) benefitPersonSecondLayout.findViewById(R.id.benefit_person_address_tv);
        secondBenefitPersonDelete = (LinearLayout) benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_delete);
        secondBenefitPersonAdd = (LinearLayout) benefitPersonSecondLayout.findViewById(R.id.ll_benefit_person_add);

        /**
         * 受益人3
         */
        thirdBenefitInfoItemTitleLl = (LinearLayout) benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_ll);
        thirdBenefitInfoItemContentLl = (LinearLayout) benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_content_ll);
        thirdItemTitleTv = (TextView) benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_expend_tv);
        thirdItemTitleExpendIv = (ImageView) benefitPersonThirdLayout.findViewById(R.id.benefit_info_item_title_expend_iv);
        thirdBenefitPersonCardPositiveRl = (RelativeLayout) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_rl);
        thirdBenefitPersonCardPositiveIv = (ImageView) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_iv);
        thirdBenefitPersonCardCameraPositiveIv = (ImageView) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_camera_iv);
        thirdBenefitPersonPositiveCloseIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_positive_camera_close_iv);
        thirdBenefitPersonCardSideRl = (RelativeLayout) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_rl);
        thirdBenefitPersonCardSideIv = (ImageView) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_iv);
        thirdBenefitPersonCardCameraSideIv = (ImageView) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_camera_iv);
        thirdBenefitPersonSideCloseIv = benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_side_camera_close_iv);
        thirdBenefitNameEt = (EditText) benefitPersonThirdLayout.findViewById(R.id.benefit_person_name_tv);
        thirdBenefitCardNumEt = (EditText) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_num_tv);
        thirdBenefitCardValidityTv = (TextView) benefitPersonThirdLayout.findViewById(R.id.benefit_person_card_validity_tv);
        thirdBenefitRateEt = (EditText) benefitPersonThirdLayout.findViewById(R.id.benefit_person_rate_tv);
        thirdBenefitAddressEt = (EditText) benefitPersonThirdLayout.findViewById(R.id.benefit_person_address_tv);
        thirdBenefitPersonDelete = (LinearLayout) benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_delete);
        thirdBenefitPersonAdd = (LinearLayout) benefitPersonThirdLayout.findViewById(R.id.ll_benefit_person_add);
    }

}
