package com.seldenix.space.zh.ui.collectioninfo;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.kongzue.dialog.v2.SelectDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.collectioninfo.RegistrationInfoDataBean;
import com.seldenix.space.zh.utils.AnimUtil;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh3721.organization.R;

/**
 * Form screen holding a contact's card validity plus up to three beneficiary blocks; each block
 * has its own expand flag, validity strings and two card image URLs, and its add/delete controls
 * are shown or hidden to keep the visible blocks consistent.
 */
public class YishengSingleSubmitActivity extends NormalActivity implements SkiActivity.ITimeChoose {
    @BindView(R.id.legal_person_receive_msg_info_title_ll)
    LinearLayout legalPersonReceiveMsgInfoTitleLl;
    @BindView(R.id.legal_person_receive_msg_info_title_expend_iv)
    ImageView legalPersonReceiveMsgInfoTitleExpendIv;
    @BindView(R.id.legal_person_receive_msg_info_content_ll)
    LinearLayout legalPersonReceiveMsgInfoContentLl;
    @BindView(R.id.contacts_card_validity_tv)
    TextView contactsCardValidityTv;
    private ImageView firstBenefitPersonPositiveCloseIv;
    private ImageView firstBenefitPersonSideCloseIv;
    private ImageView secondBenefitPersonPositiveCloseIv;
    private ImageView secondBenefitPersonSideCloseIv;
    private ImageView thirdBenefitPersonPositiveCloseIv;
    private ImageView thirdBenefitPersonSideCloseIv;
    RelativeLayout benefitPersonFirstLayout;
    RelativeLayout benefitPersonSecondLayout;
    RelativeLayout benefitPersonThirdLayout;
    // 第一个受益人
    LinearLayout firstBenefitPersonAdd;
    LinearLayout firstBenefitPersonDelete;
    private ImageView firstBenefitPersonCardCameraPositiveIv;
    private ImageView firstBenefitPersonCardPositiveIv;
    private ImageView firstBenefitPersonCardCameraSideIv;
    private ImageView firstBenefitPersonCardSideIv;
    private RelativeLayout firstBenefitPersonCardPositiveRl;
    private RelativeLayout firstBenefitPersonCardSideRl;
    // 第二个受益人
    LinearLayout secondBenefitPersonAdd;
    LinearLayout secondBenefitPersonDelete;
    private ImageView secondBenefitPersonCardCameraPositiveIv;
    private ImageView secondBenefitPersonCardPositiveIv;
    private ImageView secondBenefitPersonCardCameraSideIv;
    private ImageView secondBenefitPersonCardSideIv;
    private RelativeLayout secondBenefitPersonCardPositiveRl;
    private RelativeLayout secondBenefitPersonCardSideRl;
    // 第三个受益人
    private LinearLayout thirdBenefitPersonAdd;
    private LinearLayout thirdBenefitPersonDelete;
    private ImageView thirdBenefitPersonCardCameraPositiveIv;
    private ImageView thirdBenefitPersonCardPositiveIv;
    private ImageView thirdBenefitPersonCardCameraSideIv;
    private ImageView thirdBenefitPersonCardSideIv;
    private RelativeLayout thirdBenefitPersonCardPositiveRl;
    private RelativeLayout thirdBenefitPersonCardSideRl;
    // 是否展开
    private boolean contactPersonExpend = true;
    private boolean benefitPersonFirstExpend = true;
    private boolean benefitPersonSecondExpend = true;
    private boolean benefitPersonThirdExpend = true;
    /**
     * These hold yyyyMMdd strings from the server and start empty, meaning no validity has been
     * set.
     */
    private String mFirstBenefitPersonStartTime = "";
    private String mFirstBenefitPersonEndTime = "";
    private String mSecondBenefitPersonStartTime = "";
    private String mSecondBenefitPersonEndTime = "";
    private String mThirdBenefitPersonStartTime = "";
    private String mThirdBenefitPersonEndTime = "";
    private LinearLayout firstBenefitInfoItemTitleLl;
    private ImageView firstItemTitleExpendIv;
    private LinearLayout firstBenefitInfoItemContentLl;
    private EditText firstBenefitNameEt;
    private EditText firstBenefitCardNumEt;
    private TextView firstBenefitCardValidityTv;
    private EditText firstBenefitRateEt;
    private EditText firstBenefitAddressEt;
    private String firstBenefitPositiveUrl;
    private String firstBenefitSideUrl;
    private LinearLayout secondBenefitInfoItemTitleLl;
    private ImageView secondItemTitleExpendIv;
    private LinearLayout secondBenefitInfoItemContentLl;
    private EditText secondBenefitNameEt;
    private EditText secondBenefitCardNumEt;
    private TextView secondBenefitCardValidityTv;
    private EditText secondBenefitRateEt;
    private EditText secondBenefitAddressEt;
    private String secondBenefitPositiveUrl;
    private String secondBenefitSideUrl;
    private LinearLayout thirdBenefitInfoItemTitleLl;
    private ImageView thirdItemTitleExpendIv;
    private LinearLayout thirdBenefitInfoItemContentLl;
    private EditText thirdBenefitNameEt;
    private EditText thirdBenefitCardNumEt;
    private TextView thirdBenefitCardValidityTv;
    private EditText thirdBenefitRateEt;
    private EditText thirdBenefitAddressEt;
    private String thirdBenefitPositiveUrl;
    private String thirdBenefitSideUrl;

    private void initIncludeViewListener() {
        // The flag records the current state: a tap collapses when it is true and expands when it
        // is false, and the arrow icon is swapped to match.
        legalPersonReceiveMsgInfoTitleLl.setOnClickListener(view -> {
            if (contactPersonExpend) {
                contactPersonExpend = false;
                AnimUtil.collapse(legalPersonReceiveMsgInfoContentLl);
                legalPersonReceiveMsgInfoTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                contactPersonExpend = true;
                AnimUtil.expand(legalPersonReceiveMsgInfoContentLl);
                legalPersonReceiveMsgInfoTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
            }
        });

        firstBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonFirstExpend) {
                benefitPersonFirstExpend = false;
                AnimUtil.collapse(firstBenefitInfoItemContentLl);
                firstItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                firstItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonFirstExpend = true;
                AnimUtil.expand(firstBenefitInfoItemContentLl);
            }
        });
        secondBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonSecondExpend) {
                benefitPersonSecondExpend = false;
                AnimUtil.collapse(secondBenefitInfoItemContentLl);
                secondItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                secondItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonSecondExpend = true;
                AnimUtil.expand(secondBenefitInfoItemContentLl);
            }
        });
        thirdBenefitInfoItemTitleLl.setOnClickListener(view -> {
            if (benefitPersonThirdExpend) {
                benefitPersonThirdExpend = false;
                AnimUtil.collapse(thirdBenefitInfoItemContentLl);
                thirdItemTitleExpendIv.setImageResource(R.mipmap.up_whlite);
            } else {
                thirdItemTitleExpendIv.setImageResource(R.mipmap.down_arrow_icon);
                benefitPersonThirdExpend = true;
                AnimUtil.expand(thirdBenefitInfoItemContentLl);
            }
        });

        // The codes 3 to 6 select which validity field the date dialog fills: 3 is the contact,
        // and 4, 5 and 6 are the first, second and third beneficiary.
        contactsCardValidityTv.setOnClickListener(view -> showDateDialog(3));
        firstBenefitCardValidityTv.setOnClickListener(view -> showDateDialog(4));
        secondBenefitCardValidityTv.setOnClickListener(view -> showDateDialog(5));
        thirdBenefitCardValidityTv.setOnClickListener(view -> showDateDialog(6));

        // Adding from the first block reveals the second block and gives both blocks a delete
        // button, so either one can later be removed.
        firstBenefitPersonAdd.setOnClickListener(view -> {
            benefitPersonSecondLayout.setVisibility(View.VISIBLE);
            secondBenefitPersonDelete.setVisibility(View.VISIBLE);
            firstBenefitPersonDelete.setVisibility(View.VISIBLE);
            firstBenefitPersonAdd.setVisibility(View.GONE);
            updateBenefitPersonLayout();
        });
        // Deleting a block hides it, then decides which block's add button to show from which
        // other blocks are still visible; when three were visible, later data is copied into the
        // gap before the third layout is hidden.
        firstBenefitPersonDelete.setOnClickListener(view -> {
            SelectDialog.show(YishengSingleSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？", "确定", (dialog, which) -> {
                benefitPersonFirstLayout.setVisibility(View.GONE);
                // With the second block already hidden, the third block's data moves into the
                // second slot so the remaining blocks stay contiguous.
                if (benefitPersonSecondLayout.getVisibility() == View.GONE) {
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    secondBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第三受益人的数据复制给第二受益人
                        setBenefitThirdDataToSecondData();
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                } else {
                    // The second block is still visible here; if the third is also visible, the
                    // second's data is copied into the first slot and only the third layout is
                    // hidden.
                    firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    firstBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第二受益人的数据复制给第一受益人
                        setBenefitSecondDataToFirstData();
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                }
                // Runs after every visibility change so the layout reflects the new set of visible
                // blocks.
                updateBenefitPersonLayout();
                dialog.dismiss();
            }, "取消", (dialog, which) -> dialog.dismiss());
        });
        // With the first block visible, adding opens the third slot; otherwise the first slot is
        // shown again, since it was the one removed earlier.
        secondBenefitPersonAdd.setOnClickListener(view -> {
            if (benefitPersonFirstLayout.getVisibility() == View.VISIBLE) {
                benefitPersonThirdLayout.setVisibility(View.VISIBLE);
                thirdBenefitPersonAdd.setVisibility(View.GONE);
                thirdBenefitPersonDelete.setVisibility(View.VISIBLE);
                secondBenefitPersonDelete.setVisibility(View.VISIBLE);
                secondBenefitPersonAdd.setVisibility(View.GONE);
            } else {
                benefitPersonFirstLayout.setVisibility(View.VISIBLE);
            }
            updateBenefitPersonLayout();
        });
        secondBenefitPersonDelete.setOnClickListener(view -> {
            SelectDialog.show(YishengSingleSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？", "确定", (dialog, which) -> {
                benefitPersonSecondLayout.setVisibility(View.GONE);
                // When the first block is hidden, the first slot gets the add button back and any
                // third block's data is moved into the second slot.
                if (benefitPersonFirstLayout.getVisibility() == View.GONE) {
                    firstBenefitPersonAdd.setVisibility(View.VISIBLE);
                    firstBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第三受益人的数据复制给第二受益人
                        setBenefitThirdDataToSecondData();
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                } else {
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    secondBenefitPersonDelete.setVisibility(View.GONE);
                    if (benefitPersonThirdLayout.getVisibility() == View.VISIBLE) {
                        // 把第三受益人的数据复制给第二受益人
                        setBenefitThirdDataToSecondData();
                        // 把第三受益人的视图隐藏
                        benefitPersonThirdLayout.setVisibility(View.GONE);
                    }
                }
                updateBenefitPersonLayout();
                dialog.dismiss();
            }, "取消", (dialog, which) -> dialog.dismiss());
        });
        thirdBenefitPersonDelete.setOnClickListener(view -> {
            SelectDialog.show(YishengSingleSubmitActivity.this, "温馨提示", "确认删除该受益人信息吗？", "确定", (dialog, which) -> {
                // The third block is the last slot, so hiding it needs no data shift; only the add
                // and delete buttons of the remaining blocks change.
                benefitPersonThirdLayout.setVisibility(View.GONE);
                thirdBenefitPersonAdd.setVisibility(View.VISIBLE);
                thirdBenefitPersonDelete.setVisibility(View.GONE);
                // With the first block hidden, the second block's add button is shown so the first
                // slot can be reopened.
                if (benefitPersonFirstLayout.getVisibility() == View.GONE) {
                    secondBenefitPersonAdd.setVisibility(View.VISIBLE);
                    secondBenefitPersonDelete.setVisibility(View.GONE);
                } else {
                    thirdBenefitPersonAdd.setVisibility(View.VISIBLE);
                    thirdBenefitPersonDelete.setVisibility(View.GONE);
                }
                updateBenefitPersonLayout();
                dialog.dismiss();
            }, "取消", (dialog, which) -> dialog.dismiss());
        });

        // A stored URL means a picture already exists, so a tap shows it large; with no URL the
        // tap starts a photo under that slot's request code, 4003 to 4008, two per beneficiary.
        firstBenefitPersonCardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
                showBigPic(firstBenefitPositiveUrl, firstBenefitPersonCardPositiveIv);
            } else {
                photo(4003);
            }
        });
        firstBenefitPersonCardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
                showBigPic(firstBenefitSideUrl, firstBenefitPersonCardSideIv);
            } else {
                photo(4004);
            }
        });
        secondBenefitPersonCardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
                showBigPic(secondBenefitPositiveUrl, secondBenefitPersonCardPositiveIv);
            } else {
                photo(4005);
            }
        });
        secondBenefitPersonCardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
                showBigPic(secondBenefitSideUrl, secondBenefitPersonCardSideIv);
            } else {
                photo(4006);
            }
        });
        thirdBenefitPersonCardPositiveRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(thirdBenefitPositiveUrl)) {
                showBigPic(thirdBenefitPositiveUrl, thirdBenefitPersonCardPositiveIv);
            } else {
                photo(4007);
            }
        });
        thirdBenefitPersonCardSideRl.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(thirdBenefitSideUrl)) {
                showBigPic(thirdBenefitSideUrl, thirdBenefitPersonCardSideIv);
            } else {
                photo(4008);
            }
        });

        // The close button clears the URL so the next tap takes a new photo instead of showing the
        // old one, and it brings back the camera icon and placeholder.
        firstBenefitPersonPositiveCloseIv.setOnClickListener(view -> {
            firstBenefitPositiveUrl = "";
            firstBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            firstBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        firstBenefitPersonSideCloseIv.setOnClickListener(view -> {
            firstBenefitSideUrl = "";
            firstBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            firstBenefitPersonSideCloseIv.setVisibility(View.GONE);
            firstBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        secondBenefitPersonPositiveCloseIv.setOnClickListener(view -> {
            secondBenefitPositiveUrl = "";
            secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        secondBenefitPersonSideCloseIv.setOnClickListener(view -> {
            secondBenefitSideUrl = "";
            secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
        thirdBenefitPersonPositiveCloseIv.setOnClickListener(view -> {
            thirdBenefitPositiveUrl = "";
            thirdBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            thirdBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            thirdBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        });
        thirdBenefitPersonSideCloseIv.setOnClickListener(view -> {
            thirdBenefitSideUrl = "";
            thirdBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            thirdBenefitPersonSideCloseIv.setVisibility(View.GONE);
            thirdBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        });
    }

    /**
     * A null item leaves the block unchanged. Stored times are kept in server form, yyyyMMdd, and
     * shown as yyyy-MM-dd, so 20200101 appears as 2020-01-01.
     */
    private void setBenefitFirstData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String benefitName = benefitInfoItem.getName();
            String benefitCard = benefitInfoItem.getIdentityNo();
            mFirstBenefitPersonStartTime = benefitInfoItem.getStartDate();
            mFirstBenefitPersonEndTime = benefitInfoItem.getEndDate();
            String firstBenefitRate = benefitInfoItem.getRate();
            String firstBenefitAddress = benefitInfoItem.getAddress();
            firstBenefitPositiveUrl = benefitInfoItem.getFaceImg();
            firstBenefitSideUrl = benefitInfoItem.getBackImg();
            firstBenefitNameEt.setText(benefitName);
            firstBenefitCardNumEt.setText(benefitCard);
            firstBenefitRateEt.setText(firstBenefitRate);
            firstBenefitAddressEt.setText(firstBenefitAddress);
            // The validity text is set only when both dates are present, so a single date never
            // shows as half of a range.
            if (!TextUtils.isEmpty(mFirstBenefitPersonStartTime) && !TextUtils.isEmpty(mFirstBenefitPersonEndTime)) {
                String firstStart = DateUtils.parseServerTime(mFirstBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
                String firstEnd = DateUtils.parseServerTime(mFirstBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
                firstBenefitCardValidityTv.setText(firstStart + " 至 " + firstEnd);
            }
            // Pictures are loaded only for non-empty URLs, so the placeholder stays when the
            // server sends no image.
            if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
                updatePicture(firstBenefitPositiveUrl, 4003);
            }
            if (!TextUtils.isEmpty(firstBenefitSideUrl)) {
                updatePicture(firstBenefitSideUrl, 4004);
            }
        }
    }

    /**
     * Same as setBenefitFirstData for the second block, using request codes 4005 and 4006.
     */
    private void setBenefitSecondData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String benefitName = benefitInfoItem.getName();
            String benefitCard = benefitInfoItem.getIdentityNo();
            mSecondBenefitPersonStartTime = benefitInfoItem.getStartDate();
            mSecondBenefitPersonEndTime = benefitInfoItem.getEndDate();
            String secondBenefitRate = benefitInfoItem.getRate();
            String secondBenefitAddress = benefitInfoItem.getAddress();
            secondBenefitPositiveUrl = benefitInfoItem.getFaceImg();
            secondBenefitSideUrl = benefitInfoItem.getBackImg();
            secondBenefitNameEt.setText(benefitName);
            secondBenefitCardNumEt.setText(benefitCard);
            secondBenefitRateEt.setText(secondBenefitRate);
            secondBenefitAddressEt.setText(secondBenefitAddress);
            if (!TextUtils.isEmpty(mSecondBenefitPersonStartTime) && !TextUtils.isEmpty(mSecondBenefitPersonEndTime)) {
                String secondStart = DateUtils.parseServerTime(mSecondBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
                String secondEnd = DateUtils.parseServerTime(mSecondBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
                secondBenefitCardValidityTv.setText(secondStart + " 至 " + secondEnd);
            }
            if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
                updatePicture(secondBenefitPositiveUrl, 4005);
            }
            if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
                updatePicture(secondBenefitSideUrl, 4006);
            }
        }
    }

    /**
     * Same as setBenefitFirstData for the third block, using request codes 4007 and 4008.
     */
    private void setBenefitThirdData(RegistrationInfoDataBean.BenefitInfoItem benefitInfoItem) {
        if (benefitInfoItem != null) {
            String benefitName = benefitInfoItem.getName();
            String benefitCard = benefitInfoItem.getIdentityNo();
            mThirdBenefitPersonStartTime = benefitInfoItem.getStartDate();
            mThirdBenefitPersonEndTime = benefitInfoItem.getEndDate();
            String thirdBenefitRate = benefitInfoItem.getRate();
            String thirdBenefitAddress = benefitInfoItem.getAddress();
            thirdBenefitPositiveUrl = benefitInfoItem.getFaceImg();
            thirdBenefitSideUrl = benefitInfoItem.getBackImg();
            thirdBenefitNameEt.setText(benefitName);
            thirdBenefitCardNumEt.setText(benefitCard);
            thirdBenefitRateEt.setText(thirdBenefitRate);
            thirdBenefitAddressEt.setText(thirdBenefitAddress);
            if (!TextUtils.isEmpty(mThirdBenefitPersonStartTime) && !TextUtils.isEmpty(mThirdBenefitPersonEndTime)) {
                String thirdStart = DateUtils.parseServerTime(mThirdBenefitPersonStartTime, "yyyyMMdd", "yyyy-MM-dd");
                String thirdEnd = DateUtils.parseServerTime(mThirdBenefitPersonEndTime, "yyyyMMdd", "yyyy-MM-dd");
                thirdBenefitCardValidityTv.setText(thirdStart + " 至 " + thirdEnd);
            }
            if (!TextUtils.isEmpty(thirdBenefitPositiveUrl)) {
                updatePicture(thirdBenefitPositiveUrl, 4007);
            }
            if (!TextUtils.isEmpty(thirdBenefitSideUrl)) {
                updatePicture(thirdBenefitSideUrl, 4008);
            }
        }
    }

    /**
     * Copies only what is on screen, so the validity text is copied already formatted;
     * mSecondBenefitPersonStartTime and mSecondBenefitPersonEndTime are not updated from the third
     * block here.
     */
    final void setBenefitThirdDataToSecondData() {
        String thirdBenefitName = thirdBenefitNameEt.getText().toString().trim();
        String thirdBenefitCardNum = thirdBenefitCardNumEt.getText().toString().trim();
        String thirdBenefitCardValidity = thirdBenefitCardValidityTv.getText().toString().trim();
        String thirdBenefitRate = thirdBenefitRateEt.getText().toString().trim();
        String thirdBenefitAddress = thirdBenefitAddressEt.getText().toString().trim();

        secondBenefitNameEt.setText(thirdBenefitName);
        secondBenefitCardNumEt.setText(thirdBenefitCardNum);
        secondBenefitCardValidityTv.setText(thirdBenefitCardValidity);
        secondBenefitRateEt.setText(thirdBenefitRate);
        secondBenefitAddressEt.setText(thirdBenefitAddress);

        // An empty or null URL on the third block resets the second block's image to the
        // placeholder, so a stale picture from the deleted beneficiary does not stay visible.
        secondBenefitPositiveUrl = thirdBenefitPositiveUrl;
        secondBenefitSideUrl = thirdBenefitSideUrl;
        if (!TextUtils.isEmpty(secondBenefitPositiveUrl)) {
            updatePicture(secondBenefitPositiveUrl, 4005);
        } else {
            secondBenefitPersonCardCameraPositiveIv.setVisibility(View.VISIBLE);
            secondBenefitPersonPositiveCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardPositiveIv.setImageResource(R.mipmap.card_positive_icon);
        }
        if (!TextUtils.isEmpty(secondBenefitSideUrl)) {
            updatePicture(secondBenefitSideUrl, 4006);
        } else {
            secondBenefitPersonCardCameraSideIv.setVisibility(View.VISIBLE);
            secondBenefitPersonSideCloseIv.setVisibility(View.GONE);
            secondBenefitPersonCardSideIv.setImageResource(R.mipmap.card_side_icon);
        }
    }

    /**
     * Same shift as the third-to-second copy, one slot up: on-screen text and image URLs move,
     * while the first block's start and end time fields stay as they were.
     */
    final void setBenefitSecondDataToFirstData() {
        String secondBenefitName = secondBenefitNameEt.getText().toString().trim();
        String secondBenefitCardNum = secondBenefitCardNumEt.getText().toString().trim();
        String secondBenefitCardValidity = secondBenefitCardValidityTv.getText().toString().trim();
        String secondBenefitRate = secondBenefitRateEt.getText().toString().trim();
        String secondBenefitAddress = secondBenefitAddressEt.getText().toString().trim();

        firstBenefitNameEt.setText(secondBenefitName);
        firstBenefitCardNumEt.setText(secondBenefitCardNum);
        firstBenefitCardValidityTv.setText(secondBenefitCardValidity);
        firstBenefitRateEt.setText(secondBenefitRate);
        firstBenefitAddressEt.setText(secondBenefitAddress);

        // The request codes 4003 and 4004 passed to updatePicture match the ones the first block's
        // photo buttons use, so the picture lands in the first block's views.
        firstBenefitPositiveUrl = secondBenefitPositiveUrl;
        firstBenefitSideUrl = secondBenefitSideUrl;
        if (!TextUtils.isEmpty(firstBenefitPositiveUrl)) {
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
}
