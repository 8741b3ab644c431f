/*
 * Collects a merchant account-opening form, checks it, and posts it as a signed request to a
 * gateway endpoint. The account type is offered from the logged-in organisation's comma-separated
 * service-line codes. That choice sets storeType and decides which sections are visible, and
 * checkData reads those visibilities to decide which fields are required. For a normal opening,
 * submit runs a captcha dialog, then an SMS code request, then a code-entry dialog with a
 * 60-second countdown driven by a Timer and a Handler, and only then commitData; a child opening
 * set up by setChildOpenAccountInfo goes straight to commitData. The area comes either from a map
 * screen (request 7815, then reverse-geocoded to an areaId) or from a four-level list fetched one
 * level at a time through selectArea, and a successful submit resets the form with clearData.
 */
package com.seldenix.space.zh.fragment.bd;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaViewV5;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.adapter.ItemCityAdapter;
import com.seldenix.space.zh.adapter.ItemDistickAdapter;
import com.seldenix.space.zh.adapter.ItemProviceadapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.fragment.BaseFragment;
import com.seldenix.space.zh.bean.AddressByInfoBean;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.IndustryBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ProvinceListBean;
import com.seldenix.space.zh.bean.ProvinceSelectBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh.ui.main.bd.GroupMerchantNameSearchActivity;
import com.seldenix.space.zh.ui.main.bd.GroupStoreNameSearchActivity;
import com.seldenix.space.zh.ui.main.bd.ReGeocoderActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.PhoneUtils;
import com.seldenix.space.zh.utils.SoftKeyboardUtils;
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.dx.Profiles;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh.view.ShowVerificationCodeDialog;
import com.seldenix.space.zh.view.dx.CaptchaDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * Serves as the click listener for most form controls; onClick dispatches on the view id, so any
 * control registered with setOnClickListener(this) needs a matching case there or its clicks do
 * nothing.
 */
public class OnlineOpenAccountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The annotated views below are injected by ButterKnife.bind in onCreateView and stay null
     * until then, so hideTitle and setChildOpenAccountInfo must only run after the view has been
     * created.
     */
    @BindView(R.id.iv_single_shop)
    ImageView ivSingleShop;
    @BindView(R.id.ll_single_shop)
    LinearLayout llSingleShop;
    @BindView(R.id.iv_group_headquarters)
    ImageView ivGroupHeadquarters;
    @BindView(R.id.ll_group_headquarters)
    LinearLayout llGroupHeadquarters;
    @BindView(R.id.iv_no_recharge)
    ImageView ivNoRecharge;
    @BindView(R.id.ll_no_recharge)
    LinearLayout llNoRecharge;
    @BindView(R.id.iv_yes_recharge)
    ImageView ivYesRecharge;
    @BindView(R.id.ll_yes_recharge)
    LinearLayout llYesRecharge;
    @BindView(R.id.iv_yes_experience_shop)
    ImageView ivYesExperienceShop;
    @BindView(R.id.ll_yes_experience_shop)
    LinearLayout llYesExperienceShop;
    @BindView(R.id.iv_no_experience_shop)
    ImageView ivNoExperienceShop;
    @BindView(R.id.ll_no_experience_shop)
    LinearLayout llNoExperienceShop;
    @BindView(R.id.ll_relation_village)
    LinearLayout llRelationVillage;
    @BindView(R.id.ll_profit_ratio)
    LinearLayout llProfitRatio;
    @BindView(R.id.rbt_open_account_self_support)
    RadioButton rbtSelfSupport;
    @BindView(R.id.rbt_open_account_no_self_support)
    RadioButton rbtNoSelfSupport;
    @BindView(R.id.ll_open_account_no_self_support)
    LinearLayout mLlOpenAccount;
    /**
     * This id comes from another package's R class, not this app's R, so the layout must define a
     * view with that id.
     */
    @BindView(qiu.niorgai.R.id.content)
    LinearLayout content;
    @BindView(R.id.ll_big_shop_experience)
    LinearLayout llBigShopExperience;
    @BindView(R.id.ll_properties)
    LinearLayout llProperties;
    @BindView(R.id.ll_pay_time_method)
    LinearLayout llPayTimeMethod;
    @BindView(R.id.rl_rent_pay_method)
    RelativeLayout rlRentPayMethod;
    @BindView(R.id.ll_boName)
    LinearLayout llBoName;
    @BindView(R.id.iv_child_headquarters)
    ImageView ivChildHeadquarters;
    @BindView(R.id.ll_child_headquarters)
    LinearLayout llChildHeadquarters;
    @BindView(R.id.ll_alipay_name)
    LinearLayout llAlipayName;
    @BindView(R.id.btn_map_select_addr)
    Button btnMapSelectAddr;
    @BindView(R.id.cb_map_select_addr)
    CheckBox cbMapSelectAddr;
    @BindView(R.id.btn_region_select_addr)
    Button btnRegionSelectAddr;
    @BindView(R.id.cb_region_select_addr)
    CheckBox cbRegionSelectAddr;
    @BindView(R.id.ll_alipay_account)
    LinearLayout llAlipayAccount;
    @BindView(R.id.ll_stage_rent)
    LinearLayout llStageRent;
    @BindView(R.id.tv_open_account_title)
    TextView tvHindTv;
    @BindView(R.id.account_type_layout)
    LinearLayout accountTypeLayout;
    @BindView(R.id.account_type_tv)
    TextView accountTypeTv;
    /**
     * Province level of the region list, replaced by the selectArea type 1 response or by getData;
     * showData and initData both read it.
     */
    List<ProvinceListBean> mProvinceListBeanList = new ArrayList<>();
    @BindView(R.id.lv_area_provice1)
    ListView lvAreaProvice1;
    @BindView(R.id.lv_area_city1)
    ListView lvAreaCity1;
    @BindView(R.id.lv_area_district1)
    ListView lvAreaDistrict1;
    @BindView(R.id.lv_district_address1)
    ListView lvDistrictAddress1;
    @BindView(R.id.tv_address_city_show1)
    TextView tvAddressCityShow1;
    @BindView(R.id.tv_address_province_show1)
    TextView tvAddressProvinceShow1;
    @BindView(R.id.tv_address_district_show1)
    TextView tvAddressDistrictShow1;
    @BindView(R.id.prl_address_show_menu1)
    PercentRelativeLayout prlAddressShowMenu1;
    @BindView(R.id.ll_address_show11)
    LinearLayout llAddressShow11;
    @BindView(R.id.btn_commit)
    ShapeButton btnCommit;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_relation_village)
    TextView etRelationVillage;
    @BindView(R.id.ll_rent)
    LinearLayout llRent;
    @BindView(R.id.ll_experience_shop)
    LinearLayout llExperienceShop;
    @BindView(R.id.smartOrderCheckBox)
    CheckBox smartOrderCheckBox;
    @BindView(R.id.et_profession)
    TextView etProfession;
    @BindView(R.id.ll_group_shop)
    LinearLayout llGroupShop;
    @BindView(R.id.et_group_shop_name)
    TextView etGroupShopName;
    @BindView(R.id.tv_oneTime_pay)
    TextView tvOneTimePay;
    @BindView(R.id.tv_stage_pay)
    TextView tvStagePay;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_bd_name)
    EditText etBdName;
    @BindView(R.id.et_account_name)
    EditText etAccountName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_rent)
    EditText etRent;
    @BindView(R.id.et_rent_money)
    EditText etRentMoney;
    @BindView(R.id.et_rent_month)
    EditText etRentMonth;
    @BindView(R.id.et_profit_ratio)
    EditText etProfitRatio;
    @BindView(R.id.et_boName)
    EditText etBoName;
    @BindView(R.id.et_alipay_name)
    EditText etAlipayName;
    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
    @BindView(R.id.tv_all_top_view)
    TextView tvAllTopView;
    @BindView(R.id.et_houseNumber)
    EditText etHouseNumber;
    @BindView(R.id.ll_open_account_rechager_show)
    LinearLayout llRechagerShow;
    /**
     * Zero means no industry chosen and checkData rejects it; getIndustrynfo defaults it to the
     * first industry, and the industry picker overwrites it.
     */
    private int professionId;//行业ID
    /**
     * Set by the last level of the region list or by getAddressByInfo, and cleared to "" by
     * clearData; commitData converts it with Integer.valueOf, so it must hold digits only once
     * checkData has passed.
     */
    private String areaId;//区域ID
    private String storeName;//公司名称
    private String address;//详细地址
    private String corporation;//联系人
    private String cellPhone;//手机号
    private String sellerCode;//销售代码
    private String shelfRentalFee;//租金
    private String shelfRentalCycle;//分租周期
    /**
     * Set from the group search result or by setChildOpenAccountInfo; sent as an integer whenever
     * it is non-empty, even if the group row has since been hidden.
     */
    private String parentId;//集团
    private String netRate;//平台商品分润比例
    private String aliPayUserName;//支付宝姓名
    private String aliAccount;//支付宝账号
    private String boName;//所属代理
    private String houseNumber;//门牌号
    /**
     * Filled only by the code-entry dialog, so on a child opening it keeps whatever it last held,
     * which starts as null.
     */
    private String authCode;//验证码
    /**
     * Created in initView on the main thread, so it handles countdown ticks there even though they
     * are posted from the Timer thread.
     */
    private MyHanlder hanlder;
    /**
     * Request codes for the two search screens; onActivityResult uses them to tell the results
     * apart, and the map screen uses the literal 7815.
     */
    public static final int SERCH_GROUP = 1021;
    public static final int SERCH_STORE = 1022;
    /**
     * Static so that the static MyHanlder can reach the dialog's resend link; showVerificationCode
     * replaces it with each new dialog, and every instance of this fragment shares it.
     */
    static ShowVerificationCodeDialog.Builder showMerchantLoginInfoDialogBuilder;
    /**
     * Null when no countdown is running; startCountdown creates it on demand, and MyHanlder
     * cancels it and sets it back to null when the count reaches zero.
     */
    static java.util.Timer countdownTimer;
    /**
     * Seconds left in the countdown; it is reset to 60 on the calling thread and decremented on
     * the Timer thread.
     */
    static int CURR_COUNT = 60;
    DXCaptchaViewV5 mDxCaptchaView = null;
    ShowVerificationCodeDialog showMerchantLoginInfoDialog = null;
    /**
     * Kept index-aligned with mIndustryBeanList, so a picker index selects both the name and the
     * industry record.
     */
    List<String> professionNameList;
    /**
     * Store id returned by the related-store search; sent as an integer when non-empty.
     */
    private String correlation_sysno;
    /**
     * The click handlers set it to 0 for ll_single_shop, 1 for ll_group_headquarters and 2 for
     * ll_child_headquarters; commitData omits it only when it is -1.
     */
    private int storeNature = 0;
    /**
     * Refreshed from smartOrderCheckBox in checkData, and sent only while the experience-store
     * section is visible.
     */
    private int isSmartOrder = 1;//智能补货
    /**
     * Stays -1 until a type label is chosen; showStoreTypeUI maps each label to 0, 4, 8, 9 or 5,
     * and checkData rejects any negative value.
     */
    private int storeType = -1;//开户类型
    /**
     * 1 or 0 from the recharge radios; it is -1 when the recharge row is hidden, and commitData
     * then leaves it out.
     */
    private int rechargeType = 1;//是否包含充值款
    /**
     * 0 or 1 from the experience-store radios; clearData puts it back to 0.
     */
    private int is_experience_store = 0;//是否是体验商户
    /**
     * When true, submit skips the SMS check, commitData adds source "4", and clearData keeps the
     * locked nature and account type.
     */
    private boolean isChildOpenAccount;
    /**
     * Labels of the current province, city and district picks; showAddressData joins the header
     * texts with the leaf label to fill etArea.
     */
    String mProvinceStr = "";
    String mCityStr = "";
    String areaStr = "";
    /**
     * 开户类型列表
     */
    private final List<String> accountTypeList = new ArrayList<>();
    /**
     * Replaced by each successful industry load; the profession picker indexes into it in step
     * with professionNameList.
     */
    private List<IndustryBean> mIndustryBeanList = new ArrayList<>();
    /**
     * Strings from the map screen result; commitData sends them even when they are null because no
     * map pick was made.
     */
    private String latitude;
    private String longitude;
    /**
     * 所有市
     */
    private List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    /**
     * 所有区
     */
    private List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();
    /**
     * 所有地址
     */
    private List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mAddressListBeanList = new ArrayList<>();
    //选项1
    private final ArrayList<String> options1Items = new ArrayList<>();
    //选项2
    private final ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //选项3
    private final ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Attaches an empty argument bundle; all configuration arrives afterwards through
     * setChildOpenAccountInfo and the form itself.
     */
    public static OnlineOpenAccountFragment newInstance() {
        Bundle args = new Bundle();
        OnlineOpenAccountFragment fragment = new OnlineOpenAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding has to happen before initView, because initView reads and wires the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_open_account, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Wires the listeners, locks the sales name, picks the default recharge state and account
     * type, and starts the industry load.
     */
    private void initView() {
        // The handler keeps only a weak reference to the host activity, which must be a
        // NormalActivity or this cast throws.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        hanlder = new MyHanlder(normalActivity);
        // Sizes the top spacer to the status bar height but hides it straight away, so it takes no
        // space unless it is made visible.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
        tvAllTopView.setLayoutParams(layoutParams);
        tvAllTopView.setVisibility(View.GONE);

        accountTypeLayout.setOnClickListener(this);
        //集团
        llChildHeadquarters.setOnClickListener(this);
        //单一
        llSingleShop.setOnClickListener(this);
        //总部
        llGroupHeadquarters.setOnClickListener(this);
        //一次性缴纳货款
        tvOneTimePay.setOnClickListener(this);
        //分期缴纳货款
        tvStagePay.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        etArea.setOnClickListener(this);
        etProfession.setOnClickListener(this);
        etGroupShopName.setOnClickListener(this);
        etRelationVillage.setOnClickListener(this);
        etAddress.setOnClickListener(this);
        llNoRecharge.setOnClickListener(this);
        llYesRecharge.setOnClickListener(this);
        llYesExperienceShop.setOnClickListener(this);
        llNoExperienceShop.setOnClickListener(this);
        // Map mode makes etAddress non-focusable, so a tap reaches the et_address click case,
        // which opens the map screen only while this box is checked.
        btnMapSelectAddr.setOnClickListener(view -> {
            cbMapSelectAddr.setChecked(true);
            cbRegionSelectAddr.setChecked(false);
            etAddress.setFocusable(false);
        });
        //区域选择
        btnRegionSelectAddr.setOnClickListener(v -> {
            // Region mode makes etAddress focusable again so the detailed address can be typed in,
            // and the et_address click case then does nothing.
            cbMapSelectAddr.setChecked(false);
            cbRegionSelectAddr.setChecked(true);
            etAddress.requestFocus();
            etAddress.setFocusable(true);
            etAddress.setFocusableInTouchMode(true);
        });
        // The sales name comes from the logged-in organisation user and cannot be edited;
        // checkData still requires it to be non-empty.
        etBdName.setText(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserName());
        etBdName.setEnabled(false);//bd 姓名直接获取 不让其修改
        // 是否显示充值
        MechanismLoginReturnBean userInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        // With no user info the recharge row keeps the visibility it has in the layout, and the
        // check below works from that.
        if (userInfo != null) {
            if ("1".equals(userInfo.getExpandStoreWithoutRecharge())) {
                llRechagerShow.setVisibility(View.VISIBLE);
            } else {
                llRechagerShow.setVisibility(View.GONE);
            }
        }
        // The default follows visibility: a visible row starts at 1 (recharge included), and a
        // hidden row gets -1 so commitData leaves the field out.
        if (llRechagerShow.getVisibility() == View.VISIBLE) {
            rechargeType = 1;
        } else {
            rechargeType = -1;
        }

        //显示开户类型
        initStoreTypeView();

        // On a successful response this also calls showData, which resets the region list views to
        // the province level.
        getIndustrynfo();
    }

    /**
     * Only preselects the "大商户" type: a service line of "2,1" splits to ["2","1"], contains "1",
     * and so sets storeType 0; "2,3" leaves storeType at -1 until the user picks a type.
     */
    private void initStoreTypeView() {
        MechanismLoginReturnBean userInfo = SwapSpaceApplication.getInstance().getMechanismInfo();
        String serviceLine = userInfo.getServiceLine();
        // An empty or missing service line leaves storeType at -1, as in selectAccountType.
        if (TextUtils.isEmpty(serviceLine)) {
            return;
        }
        String[] split = serviceLine.split(",");
        // A service line made only of commas, such as ",", splits to an empty array, and this
        // guard returns before any type is shown.
        if (split.length < 1) {
            return;
        }
        if (accountTypeList != null) {
            accountTypeList.clear();
        }
        List<String> list = Arrays.asList(split);
        if (list.contains("1")) {
            accountTypeTv.setText("大商户");
            showStoreTypeUI("大商户");
        }
    }

    /**
     * Hides both the title and the status-bar spacer; like every method that touches bound views,
     * it must run after onCreateView.
     */
    public void hideTitle() {
        tvHindTv.setVisibility(View.GONE);
        tvAllTopView.setVisibility(View.GONE);
    }

    /**
     * Locks the form to a child-store opening under the given parent. It fixes the nature to 2,
     * shows the parent name, and disables the type, nature, experience and self-support controls,
     * so storeType stays at whatever initStoreTypeView chose.
     */
    public void setChildOpenAccountInfo(boolean isChildOpen, String parentName, String parentId) {
        this.isChildOpenAccount = isChildOpen;
        // Passing false only clears the flag; controls disabled by an earlier true call stay
        // disabled and keep their values.
        if (isChildOpen) {
            this.parentId = parentId;
            accountTypeLayout.setEnabled(false);
            storeNature = 2;
            ivSingleShop.setBackgroundResource(R.mipmap.icon_unselect_account);
            ivGroupHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
            ivChildHeadquarters.setBackgroundResource(R.mipmap.icon_select_account);
            llGroupShop.setVisibility(View.VISIBLE);
            llSingleShop.setEnabled(false);
            llGroupHeadquarters.setEnabled(false);
            llChildHeadquarters.setEnabled(false);
            etGroupShopName.setEnabled(false);
            etGroupShopName.setText(parentName);
            accountTypeTv.setEnabled(false);
            llYesExperienceShop.setEnabled(false);
            llNoExperienceShop.setEnabled(false);
            rbtNoSelfSupport.setEnabled(false);
            rbtSelfSupport.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Case labels are view ids; any registered control without a case here is ignored.
        switch (v.getId()) {
            case R.id.account_type_layout:
                selectAccountType();
                break;
            // Hiding the group row drops the parentId requirement in checkData, but an already
            // chosen parentId is still sent by commitData because it stays non-empty.
            case R.id.ll_single_shop: {//单店
                storeNature = 0;
                ivSingleShop.setBackgroundResource(R.mipmap.icon_select_account);
                ivGroupHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivChildHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
                llGroupShop.setVisibility(View.GONE);
            } break;
            case R.id.ll_group_headquarters:
                //总部
                storeNature = 1;
                ivSingleShop.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivGroupHeadquarters.setBackgroundResource(R.mipmap.icon_select_account);
                ivChildHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
                llGroupShop.setVisibility(View.GONE);
                break;
            // Showing the group row makes a parent store required in checkData, and that parent is
            // chosen through the SERCH_GROUP search screen.
            case R.id.ll_child_headquarters: {
                storeNature = 2;
                ivSingleShop.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivGroupHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivChildHeadquarters.setBackgroundResource(R.mipmap.icon_select_account);
                llGroupShop.setVisibility(View.VISIBLE);
            } break;
            // The selection icons are swapped by hand because these rows are plain layouts, not a
            // radio group.
            case R.id.ll_no_recharge: {
                //不包含充值款
                rechargeType = 0;
                ivNoRecharge.setBackgroundResource(R.mipmap.icon_select_account);
                ivYesRecharge.setBackgroundResource(R.mipmap.icon_unselect_account);
            } break;
            case R.id.ll_yes_recharge: {
                //包含充值款
                rechargeType = 1;
                ivNoRecharge.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivYesRecharge.setBackgroundResource(R.mipmap.icon_select_account);
            } break;
            case R.id.ll_yes_experience_shop:
                //是否是体验门店 是
                is_experience_store = 1;
                ivYesExperienceShop.setBackgroundResource(R.mipmap.icon_select_account);
                ivNoExperienceShop.setBackgroundResource(R.mipmap.icon_unselect_account);
                break;
            case R.id.ll_no_experience_shop:
                //是否是体验门店 否
                is_experience_store = 0;
                ivYesExperienceShop.setBackgroundResource(R.mipmap.icon_unselect_account);
                ivNoExperienceShop.setBackgroundResource(R.mipmap.icon_select_account);
                break;
            // checkData asks for the rent amount while rlRentPayMethod is visible and for the
            // cycle while llStageRent is visible, so these two cases switch which of the inputs is
            // required.
            case R.id.tv_oneTime_pay: {
                //一次性缴纳货款
                llRent.setVisibility(View.VISIBLE);
                llStageRent.setVisibility(View.GONE);
            } break;
            case R.id.tv_stage_pay: {
                //分期
                llRent.setVisibility(View.GONE);
                llStageRent.setVisibility(View.VISIBLE);
            } break;
            // checkData both validates the form and copies it into the fields commitData sends, so
            // it must run first; a normal opening then goes through the captcha and SMS code
            // before commitData.
            case R.id.btn_commit: {
                //提交数据
                if (checkData()) {
                    if (isChildOpenAccount) {
                        //如果是子商户开户 不需要提交验证码
                        commitData();
                    } else {
                        showDialog();
                    }
                }
            }
            break;
            // Map mode opens ReGeocoderActivity, whose result is handled under 7815. Otherwise the
            // keyboard is hidden, the region menu is shown, and the top level is requested with
            // type 1 and id "1".
            case R.id.et_area:
                if (cbMapSelectAddr.isChecked()) {
                    //地图选点
                    Intent intent = new Intent(getActivity(), ReGeocoderActivity.class);
                    startActivityForResult(intent, 7815);
                } else {
                    //区域选择
                    SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
                    prlAddressShowMenu1.setVisibility(View.VISIBLE);
                    selectArea(1, "1");
                }
                break;
            // The chosen store's id and name come back in onActivityResult under SERCH_STORE.
            case R.id.et_relation_village:
                //跳转查询页面
                startActivityForResult(new Intent(getActivity(), GroupStoreNameSearchActivity.class), SERCH_STORE);
                break;
            // The chosen group's id and name come back in onActivityResult under SERCH_GROUP.
            case R.id.et_group_shop_name:
                //跳转查询页面
                startActivityForResult(new Intent(getActivity(), GroupMerchantNameSearchActivity.class), SERCH_GROUP);
                break;
            // The picker opens only after the industry load has filled professionNameList; before
            // that, a tap only hides the keyboard.
            case R.id.et_profession:
                //所属行业
                SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
                if (professionNameList != null && professionNameList.size() > 0) {
                    showProfessionPickView(professionNameList);
                }
                break;
            // In region mode the field is focusable, so this case does nothing and the text is
            // typed in directly.
            case R.id.et_address:
                 {
                    //选择地址
                    if (cbMapSelectAddr.isChecked()) {
                        //地图选点
                        Intent intent = new Intent(getActivity(), ReGeocoderActivity.class);
                        startActivityForResult(intent, 7815);
                    }
                }
                break;
        }
    }

    /**
     * 第一步显示正在加载验证码,
     */
    public void showDialog() {
        // Posts the delayed dismiss onto the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        CaptchaDialog mCaptDialog = new CaptchaDialog(getActivity());
        mCaptDialog.setListener(new DXCaptchaListener() {
            // Set by a "passByServer" event that comes before "success"; when it is set, success
            // closes the dialog after an 800 ms delay instead of at once.
            boolean passByServer = false;//标记验证是否通过服务器验证返回

            @Override
            public void handleEvent(WebView webView, String event, Map<String, String> data) {
                Log.e("handleEvent", "dxCaptchaEvent:" + event);
                switch (event) {
                    case "passByServer":
                        //设置此标志为true，再触发success事件时，延迟弹框消失
                        passByServer = true;
                        break;
                    // The captcha token is sent with the cellPhone value that checkData captured,
                    // so the SMS code request depends on checkData having run first.
                    case "success":
                        //验证通过，获取token
                        String token = data.get("token");
                        //获取盯象验证信息后 下一步 获取手机验证码
                        getVerification(cellPhone, token);
                        if (passByServer) {
                            //延迟关闭弹框
                            mainHandler.postDelayed(() -> {
                                mCaptDialog.dismiss();
                            }, 800);
                        } else {
                            mCaptDialog.dismiss();
                        }
                        break;
                    case "onCaptchaJsLoaded":
                        //验证码js加载完成
                        break;
                    case "onCaptchaJsLoadFail":
                        Toast.makeText(getActivity(), "检测到验证码加载错误，请点击重试", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }
        });
        // A new dialog and listener are built on every call, including each resend from the code
        // dialog.
        mCaptDialog.init(Profiles.getDefaultProfile(), -1);
        // The dialog was just created, so this show normally always happens.
        if (!mCaptDialog.isShowing()) {
            mCaptDialog.show();
        }
    }

    /**
     * Asks for an SMS code for the given phone number. The body is a signed JSON map of the phone
     * number, a fixed type value and the captcha token, and a successful reply opens the code
     * dialog and starts the countdown.
     */
    private void getVerification(String phoneNumber, String token) {
        Map<String, String> verificationParamsMap = new HashMap<>();
        verificationParamsMap.put("cellPhone", phoneNumber);//手机号
        verificationParamsMap.put("type", "125");//固定值
        verificationParamsMap.put("token", token);//图形验证码
        // The signature is computed before "sign" is added, so it covers only the three request
        // fields.
        String signVer = ApiSign.getSign(verificationParamsMap, "YOUR_SIGN_KEY");
        verificationParamsMap.put("sign", signVer);
        String jsonString = JSON.toJSONString(verificationParamsMap);
        RequestBody requestBodyVer = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        String api = UrlUtils.API_commonController_getmsAuthCode;
        OkGo.<String>post(api)//
                .tag(api)//
                .upRequestBody(requestBodyVer)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The wait dialog shown in onStart is closed in both onSuccess and
                        // onError.
                        WaitDialog.dismiss();
                        //正常返回的状态
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(getActivity(), "温馨提示", "后台异常，未返回任何数据，\n" +
                                    "请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 api_getAuthCode = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = api_getAuthCode.getStatus();
                        String message = api_getAuthCode.getMessage();
                        // Only "OK" moves on to code entry, and the server message is shown as a
                        // success toast; any status other than "OK" or "ERROR" only closes the
                        // wait dialog.
                        if (status.equals("OK")) {
                            api_getAuthCode.getRows();
                            //显示验证码对话框
                            showVerificationCode();
                            //启动倒计时
                            startCountdown();
                            Toasty.success(getActivity(), message).show();
                        } else if (status.equals("ERROR")) {
                            // An ERROR reply with no message falls back to the same fixed notice
                            // used for an empty body.
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n" +
                                        "请联系相关人员！";
                            }
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "网络提示", "网络连接超时");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "发送中...");
                    }
                });
    }

    private void showVerificationCode() {
        // A fresh builder and dialog replace the stored ones on each call, and MyHanlder updates
        // the resend link through this static builder.
        showMerchantLoginInfoDialogBuilder = new ShowVerificationCodeDialog.Builder(getActivity());
        showMerchantLoginInfoDialog = showMerchantLoginInfoDialogBuilder.create();
        showMerchantLoginInfoDialog.show();
        // The phone number is shown in the form returned by PhoneUtils.encryptionPhone.
        showMerchantLoginInfoDialogBuilder.getMsg1().setText("系统已将验证码发送到" + "+" + PhoneUtils.encryptionPhone(cellPhone) + "   验证成功后即可开户");
        showMerchantLoginInfoDialogBuilder.getExitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMerchantLoginInfoDialog.dismiss();
            }
        });
        //重新获取点击事件
        showMerchantLoginInfoDialogBuilder.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending starts over at the captcha, and a successful reply then opens another
                // code dialog and calls startCountdown again.
                showMerchantLoginInfoDialog.dismiss();
                showDialog();
            }
        });
        //验证码确认点击事件
        showMerchantLoginInfoDialogBuilder.getRechargeButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code keeps the dialog open with a toast; otherwise the dialog closes,
                // and commitData runs unless DoubleUtils reports a fast double click.
                authCode = showMerchantLoginInfoDialogBuilder.getEtCode().getText().toString();
                if (!StringUtils.isEmpty(authCode)) {
                    showMerchantLoginInfoDialog.dismiss();
                    if (!DoubleUtils.isFastDoubleClick()) {
                        commitData();
                    }
                } else {
                    Toasty.normal(getActivity(), "请输入验证码").show();
                }
            }
        });
    }

    /**
     * 开启倒计时
     */
    public void startCountdown() {
        // The Timer is created on demand and reused while it still exists; MyHanlder sets it to
        // null when the count ends, so the next countdown gets a new one.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        CURR_COUNT = 60;
        // Fixed-delay schedule: the first run is immediate and each later run comes about 1000 ms
        // after the previous one.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                // Post-decrement sends the value before lowering it, so the runs send 60, 59, … 1,
                // 0, which is 61 messages over about 60 seconds.
                msg.what = CURR_COUNT--;
                // Runs on the Timer thread, and the handler moves the message to the thread that
                // created it, the main thread, before any view is touched.
                hanlder.sendMessage(msg);
            }
        }, 0, 1000);//0秒之后开启任务 然后以1秒/次的速度 重复执行该类 即可在handlemessage中处理消息
    }

    /**
     * Static, and holding the activity through a WeakReference, so queued countdown messages do
     * not keep a strong reference to the activity.
     */
    private static class MyHanlder extends Handler {
        private WeakReference<NormalActivity> weakReference;

        public MyHanlder(NormalActivity normalActivity) {
            weakReference = new WeakReference<>(normalActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the activity has been collected, ticks are dropped without touching the dialog.
            NormalActivity normalActivity = weakReference.get();
            if (normalActivity != null) {
                super.handleMessage(msg);
                // At zero the timer is cancelled and set to null, and the resend link is
                // re-enabled; any other value is shown as a disabled "nS重新发送" label, for example
                // "59S重新发送".
                if (msg.what == 0) {//倒计时60s结束
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                        countdownTimer = null;
                    }
                    showMerchantLoginInfoDialogBuilder.getMsg2().setText("重新获取");
                    showMerchantLoginInfoDialogBuilder.getMsg2().setEnabled(true);
                } else {
                    showMerchantLoginInfoDialogBuilder.getMsg2().setText(msg.what + "S重新发送");
                    showMerchantLoginInfoDialogBuilder.getMsg2().setEnabled(false);
                }
            }
        }
    }

    /**
     * 校验数据
     */
    private boolean checkData() {
        // Copies every input into the fields commitData sends, each passed through
        // StringUtil.trimAll, before any check runs; the checks then stop at the first failure
        // with a toast and return false.
        storeName = etCompanyName.getText().toString();
        storeName = StringUtil.trimAll(storeName);
        address = etAddress.getText().toString();
        address = StringUtil.trimAll(address);
        String bdName = etBdName.getText().toString();
        bdName = StringUtil.trimAll(bdName);
        corporation = etAccountName.getText().toString();
        corporation = StringUtil.trimAll(corporation);
        cellPhone = etPhone.getText().toString();
        cellPhone = StringUtil.trimAll(cellPhone.trim());
        shelfRentalFee = etRent.getText().toString();//租金
        shelfRentalFee = StringUtil.trimAll(shelfRentalFee);
        shelfRentalCycle = etRentMonth.getText().toString();//分期周期
        shelfRentalCycle = StringUtil.trimAll(shelfRentalCycle);
        netRate = etProfitRatio.getText().toString();
        netRate = StringUtil.trimAll(netRate);
        // The seller code comes from the logged-in user, not from the form, and is not checked.
        sellerCode = SwapSpaceApplication.getInstance().getMechanismInfo().getOrganUserCode();
        isSmartOrder = (smartOrderCheckBox.isChecked()) ? 1 : 0;
        boName = etBoName.getText().toString();
        boName = StringUtil.trimAll(boName);
        aliPayUserName = etAlipayName.getText().toString();//支付宝姓名
        aliPayUserName = StringUtil.trimAll(aliPayUserName);
        aliAccount = etAlipayAccount.getText().toString();//支付宝账号
        aliAccount = StringUtil.trimAll(aliAccount);
        houseNumber = etHouseNumber.getText().toString();//门牌号
        houseNumber = StringUtil.trimAll(houseNumber);
        // The account type is checked first, because it decides which of the later sections are
        // visible and therefore required.
        if (storeType < 0) {
            Toasty.normal(getActivity(), "请选择开户类型").show();
            return false;
        }
        if (TextUtils.isEmpty(storeName)) {
            Toasty.normal(getActivity(), "请输入企业名称").show();
            return false;
        }
        // Each visibility-guarded check follows the sections showStoreTypeUI shows for the chosen
        // type, so a hidden row's field is never required even if it holds text.
        if (llBoName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(boName)) {
                Toasty.normal(getActivity(), "请输入所属代理").show();
                return false;
            }
        }
        if (TextUtils.isEmpty(areaId)) {
            Toasty.normal(getActivity(), "请选择所属区域").show();
            return false;
        }
        // Zero is the "no industry" value; it can only stay zero here if the industry load failed
        // or returned no entries.
        if (professionId == 0) {
            Toasty.normal(getActivity(), "请输入所属行业").show();
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            Toasty.normal(getActivity(), "请输入详细地址").show();
            return false;
        }
        if (TextUtils.isEmpty(houseNumber)) {
            Toasty.normal(getActivity(), "请输入门牌号").show();
            return false;
        }
        if (TextUtils.isEmpty(bdName)) {
            Toasty.normal(getActivity(), "请输入销售姓名").show();
            return false;
        }
        if (TextUtils.isEmpty(corporation)) {
            Toasty.normal(getActivity(), "请输入开户姓名").show();
            return false;
        }
        if (TextUtils.isEmpty(cellPhone)) {
            Toasty.normal(getActivity(), "请输入手机号").show();
            return false;
        }
        // parentId is checked instead of the displayed group name, so typed text alone is not
        // enough.
        if (llGroupShop.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(parentId)) {
                Toasty.normal(getActivity(), "请选择集团商户").show();
                return false;
            }
        }
        if (llProperties.getVisibility() == View.VISIBLE) {
            if (storeNature < 0) {
                Toasty.normal(getActivity(), "请选择商户性质").show();
                return false;
            }
        }
        // rechargeType is only required when the properties section and the recharge row are both
        // visible; for example, "小商户" hides properties, so this check is skipped.
        if (llProperties.getVisibility() == View.VISIBLE) {
            if (rechargeType < 0) {
                if (llRechagerShow.getVisibility() == View.VISIBLE) {
                    Toasty.normal(getActivity(), "请选择充值类型").show();
                    return false;
                }
            }
        }

        if (llBigShopExperience.getVisibility() == View.VISIBLE) {
            if (is_experience_store < 0) {
                Toasty.normal(getActivity(), "请选择体验商户").show();
                return false;
            }
        }
        if (llAlipayAccount.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(aliAccount)) {
                Toasty.normal(getActivity(), "请输入支付宝账号").show();
                return false;
            }
        }
        if (llAlipayName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(aliPayUserName)) {
                Toasty.normal(getActivity(), "请输入支付宝姓名").show();
                return false;
            }
        }
        // The rent amount is read from etRent; etRentMoney is not read here.
        if (rlRentPayMethod.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(shelfRentalFee)) {
                Toasty.normal(getActivity(), "请输入租金").show();
                return false;
            }
        }
        if (llStageRent.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(shelfRentalCycle)) {
                Toasty.normal(getActivity(), "请输入分租周期").show();
                return false;
            }
        }
        if (llProfitRatio.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(netRate)) {
                Toasty.normal(getActivity(), "请输入平台商品分润比例").show();
                return false;
            }
        }

        return true;
    }

    /**
     * Builds the data object from the fields checkData filled, adds the optional ones only when
     * they are set, signs the map with the current access token, and posts it to regisStore.
     */
    private void commitData() {
        //提交数据
        Map<String, Object> requestMap = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("storeName", storeName);
        // Optional ids are sent as integers and must hold digits only, because Integer.valueOf
        // throws on any other text.
        if (!TextUtils.isEmpty(parentId)) {
            dataJson.put("parentId", Integer.valueOf(parentId));
        }
        dataJson.put("professionId", Integer.valueOf(professionId));
        // areaId is always converted, so it must be numeric text by now; checkData only checks
        // that it is non-empty.
        dataJson.put("areaId", Integer.valueOf(areaId));
        dataJson.put("address", address);
        dataJson.put("corporation", corporation);
        dataJson.put("cellPhone", cellPhone);
        dataJson.put("sellerCode", sellerCode);
        dataJson.put("houseNumber", houseNumber);
        if (storeNature != -1) {
            dataJson.put("storeNature", Integer.valueOf(storeNature));
        }
        // The smart-order flag is sent only for the type that shows the experience section, which
        // is "大商户".
        if (llBigShopExperience.getVisibility() == View.VISIBLE) {
            dataJson.put("isSmartOrder", Integer.valueOf(isSmartOrder));
        }
        // Sent even when null, as on a child opening that never entered a code.
        dataJson.put("authCode", authCode);
        dataJson.put("storeType", Integer.valueOf(storeType));
        if (rechargeType != -1) {
            dataJson.put("rechargeType", Integer.valueOf(rechargeType));
        }
        if (is_experience_store != -1) {
            dataJson.put("isExperience", Integer.valueOf(is_experience_store));
        }
        if (!TextUtils.isEmpty(correlation_sysno)) {
            dataJson.put("correlation_sysno", Integer.valueOf(correlation_sysno));
        }
        // Hidden rows keep their text, and these fields are sent whenever they are non-empty,
        // whatever type is currently selected.
        if (!TextUtils.isEmpty(netRate)) {
            dataJson.put("netRate", netRate);
        }
        if (!TextUtils.isEmpty(aliPayUserName)) {
            dataJson.put("aliPayUserName", aliPayUserName);
        }
        if (!TextUtils.isEmpty(aliAccount)) {
            dataJson.put("aliAccount", aliAccount);
        }
        if (!TextUtils.isEmpty(shelfRentalFee)) {
            dataJson.put("shelfRentalFee", shelfRentalFee);
        }
        if (!TextUtils.isEmpty(shelfRentalCycle)) {
            dataJson.put("shelfRentalCycle", shelfRentalCycle);
        }
        if (!TextUtils.isEmpty(boName)) {
            dataJson.put("boName", boName);
        }
        // Marks a child-store opening; the same flag also skipped the SMS step.
        if (isChildOpenAccount) {
            dataJson.put("source", "4");
        }
        // Both coordinates are sent every time, and are null if no map pick has been made.
        dataJson.put("amapLongitude", longitude);
        dataJson.put("amapLatitude", latitude);
        /**
         * 1 代表不自营，2 代表自营
         */
        if (storeType == 0) {
            // Sent only for storeType 0; if neither self-support radio is checked, the value is
            // "2".
            dataJson.put("experienceType", rbtNoSelfSupport.isChecked() ? "1" : "2");
        }
        dataJson.put("organSysNo", SwapSpaceApplication.getInstance().getMechanismInfo().getOrganSysNo());
        requestMap.put("data", dataJson);
        // The signature is taken over the map while it holds only "data", and is then added under
        // "sign".
        String sign = ApiSignGateway.getSignAll(requestMap, getActivity(), 2, OkGo.getAuthorizationAccessToken(), true);
        requestMap.put("sign", sign);
        String api = UrlUtils.regisStore;
        OkGo.<String>post(api, true, true)//
                .tag(api)//
                .upRequestBody(OkGo.mapToBody(requestMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        // On success the form is reset; on "ERROR" the server message, or a fixed
                        // notice, is shown and the form keeps its input.
                        if (returnBean.getStatus().equals("OK")) {
                            clearData();
                            Toasty.normal(getActivity(), "开户成功").show();
                        } else if (returnBean.getStatus().equals("ERROR")) {
                            String message = returnBean.getMessage();
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n" + "请联系相关人员！";
                            }
                            MessageDialog.show(getActivity(), "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog and shows no notice of its
                        // own.
                        super.onError(response);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        WaitDialog.show(getActivity(), "加载中...");
                    }
                });
    }

    /**
     * Resets the form after a successful opening. The radio states go back to their initial
     * defaults, except that child-account mode keeps its locked nature and account type.
     * latitude, longitude, parentId, correlation_sysno and professionId are kept.
     */
    private void clearData() {
        if (!isChildOpenAccount) {
            storeNature = 0;
            ivSingleShop.setBackgroundResource(R.mipmap.icon_select_account);
            ivGroupHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
            ivChildHeadquarters.setBackgroundResource(R.mipmap.icon_unselect_account);
            llGroupShop.setVisibility(View.GONE);
            storeType = -1;
            accountTypeTv.setText("");
        }
        // Recharge is reset by the same rule initView uses: default 1 when the row is visible, -1
        // when it is hidden.
        if (llRechagerShow.getVisibility() == View.VISIBLE) {
            rechargeType = 1;
            ivNoRecharge.setBackgroundResource(R.mipmap.icon_unselect_account);
            ivYesRecharge.setBackgroundResource(R.mipmap.icon_select_account);
        } else {
            rechargeType = -1;
        }

        // Experience goes back to "no"; smartOrderCheckBox and the texts of etGroupShopName and
        // etRelationVillage are left as they were.
        is_experience_store = 0;
        ivYesExperienceShop.setBackgroundResource(R.mipmap.icon_unselect_account);
        ivNoExperienceShop.setBackgroundResource(R.mipmap.icon_select_account);
        // Clearing areaId makes checkData ask for an area again before the next opening.
        areaId = "";
        etCompanyName.setText("");
        etAddress.setText("");
        etProfession.setText("");
        etAccountName.setText("");
        etPhone.setText("");
        etRent.setText("");
        etRentMonth.setText("");
        etProfitRatio.setText("");
        etBoName.setText("");
        etAlipayName.setText("");
        etAlipayAccount.setText("");
        etHouseNumber.setText("");
        etArea.setText("");
    }

    /**
     * Rebuilds the type labels from the service-line codes and opens a single-column picker. A
     * code "1" adds "大商户", "2" adds "小商户", and "3" adds three labels, so "1,3" gives [大商户, 物业商户,
     * 网点商户, 物业缴费].
     */
    private void selectAccountType() {
        String serviceLine = SwapSpaceApplication.getInstance().getMechanismInfo().getServiceLine();
        // With an empty service line the list is not rebuilt and keeps its earlier contents; if it
        // is empty, no picker is shown.
        if (!TextUtils.isEmpty(serviceLine)) {
            String[] split = serviceLine.split(",");
            if (split.length < 1) {
                return;
            }
            if (accountTypeList != null) {
                accountTypeList.clear();
            }
            List<String> list = Arrays.asList(split);
            if (list.contains("1")) {
                accountTypeList.add("大商户");
            }
            if (list.contains("2")) {
                accountTypeList.add("小商户");
            }
            if (list.contains("3")) {
                accountTypeList.add("物业商户");
                accountTypeList.add("网点商户");
                accountTypeList.add("物业缴费");
            }
        }
        // 设置内容字体颜色
        int itemsTextColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_btn);
        // 标题栏背景色
        int titleBackgroundColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.dialog_title_bg);
        //条件选择器
        if (accountTypeList.size() > 0) {
            // The picked index maps back to a label, and the label, not the index, decides
            // storeType in showStoreTypeUI.
            OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
                String tx = accountTypeList.get(options1);
                accountTypeTv.setText(tx);
                showStoreTypeUI(tx);
            })
                    .setSelectOptions(0)
                    .setTitleBgColor(titleBackgroundColor)
                    .setCancelColor(itemsTextColor)
                    .setSubmitColor(itemsTextColor)
                    .build();
            // Only the first column is used, so option2 and options3 in the callback are ignored.
            pvNoLinkOptions.setNPicker(accountTypeList, null, null);
            pvNoLinkOptions.setTitleText("选择开户类型");
            pvNoLinkOptions.show();
        }
    }

    /**
     * Maps a label to storeType (大商户 0, 物业商户 4, 网点商户 8, 物业缴费 9, 小商户 5) and sets the section
     * visibilities that checkData reads. An unknown label changes nothing, and rows hidden here
     * keep their text.
     */
    private void showStoreTypeUI(String storeTypeStr) {
        if (storeTypeStr.equals("大商户")) {
            // Only this type shows the self-support radios and the experience section, so it is
            // the only one for which commitData sends experienceType and isSmartOrder.
            storeType = 0;
            //显示在线开户
            mLlOpenAccount.setVisibility(View.VISIBLE);
            showAlipayUI(false);
            //是否是体验商户
            llBigShopExperience.setVisibility(View.VISIBLE);
            //商户性质
            llProperties.setVisibility(View.VISIBLE);
            //关联小区
            llRelationVillage.setVisibility(View.GONE);
            //平台分润比例
            llProfitRatio.setVisibility(View.GONE);
            //缴费方式
            llPayTimeMethod.setVisibility(View.GONE);
            //货款缴纳方式
            rlRentPayMethod.setVisibility(View.GONE);
            llBoName.setVisibility(View.GONE);
        } else if (storeTypeStr.equals("物业商户")) {
            storeType = 4;
            showAlipayUI(false);
            //显示在线开户
            mLlOpenAccount.setVisibility(View.GONE);
            //是否是体验商户
            llBigShopExperience.setVisibility(View.GONE);
            //商户性质
            llProperties.setVisibility(View.VISIBLE);
            //关联小区
            llRelationVillage.setVisibility(View.GONE);
            //平台分润比例
            llProfitRatio.setVisibility(View.GONE);
            //缴费方式
            llPayTimeMethod.setVisibility(View.GONE);
            //货款缴纳方式
            rlRentPayMethod.setVisibility(View.GONE);
            llBoName.setVisibility(View.GONE);
        } else if (storeTypeStr.equals("网点商户")) {
            // Shows the related-store and profit-ratio rows, so netRate becomes required in
            // checkData.
            storeType = 8;
            showAlipayUI(false);
            //显示在线开户
            mLlOpenAccount.setVisibility(View.GONE);
            //是否是体验商户
            llBigShopExperience.setVisibility(View.GONE);
            //商户性质
            llProperties.setVisibility(View.VISIBLE);
            //关联小区
            llRelationVillage.setVisibility(View.VISIBLE);
            //平台分润比例
            llProfitRatio.setVisibility(View.VISIBLE);
            //缴费方式
            llPayTimeMethod.setVisibility(View.GONE);
            //货款缴纳方式
            rlRentPayMethod.setVisibility(View.GONE);
            llBoName.setVisibility(View.GONE);
        } else if (storeTypeStr.equals("物业缴费")) {
            storeType = 9;
            showAlipayUI(false);
            //显示在线开户
            mLlOpenAccount.setVisibility(View.GONE);
            //是否是体验商户
            llBigShopExperience.setVisibility(View.GONE);
            //商户性质
            llProperties.setVisibility(View.VISIBLE);
            //关联小区
            llRelationVillage.setVisibility(View.GONE);
            //平台分润比例
            llProfitRatio.setVisibility(View.GONE);
            //缴费方式
            llPayTimeMethod.setVisibility(View.GONE);
            //货款缴纳方式
            rlRentPayMethod.setVisibility(View.GONE);
            llBoName.setVisibility(View.GONE);
        } else if (storeTypeStr.equals("小商户")) {
            // Hides properties, which skips the nature and recharge checks, and shows the Alipay,
            // payment-method and agent rows, which makes those fields required.
            storeType = 5;
            showAlipayUI(true);
            mLlOpenAccount.setVisibility(View.GONE);
            //是否是体验商户
            llBigShopExperience.setVisibility(View.GONE);
            //商户性质
            llProperties.setVisibility(View.GONE);
            //关联小区
            llRelationVillage.setVisibility(View.GONE);
            //平台分润比例
            llProfitRatio.setVisibility(View.GONE);
            //缴费方式
            llPayTimeMethod.setVisibility(View.VISIBLE);
            //货款缴纳方式
            rlRentPayMethod.setVisibility(View.VISIBLE);
            llBoName.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Alipay account and name rows always share the same visibility, so checkData requires
     * both or neither.
     */
    private void showAlipayUI(boolean isShow) {
        if (isShow) {
            llAlipayAccount.setVisibility(View.VISIBLE);
            llAlipayName.setVisibility(View.VISIBLE);
        } else {
            llAlipayAccount.setVisibility(View.GONE);
            llAlipayName.setVisibility(View.GONE);
        }
    }

    /**
     * 选择 区域 直到选出具体的
     */
    private void selectArea(int type, String id) {
        // Fetches one level of the region list. Type 1 sends areaId, 2 provinceId, 3 cityId and 4
        // districtId; any other type sends an empty data object. A click at each shown level calls
        // this method again with the next type, and a pick at level 4 sets areaId.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        if (type == 1) {
            dataJson.put("areaId", id);
        }
        if (type == 2) {
            dataJson.put("provinceId", id);
        }
        if (type == 3) {
            dataJson.put("cityId", id);
        }
        if (type == 4) {
            dataJson.put("districtId", id);
        }
        requestMap.put("data", dataJson);
        // Signed with the host activity's access token.
        String sign = ApiSignGateway.getSignAll(requestMap, normalActivity, 2, normalActivity.getAuthorizationAccessToken(), true);
        requestMap.put("sign", sign);
        String jsonString = JSON.toJSONString(requestMap);
        RequestBody requestBodyVer = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        String api = UrlUtils.API_selectFourLevelArea;
        OkGo.<String>post(api, true, true, normalActivity)//
                .tag(api)//
                .upRequestBody(normalActivity.mapToBody(requestMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean dataBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = dataBean.getData();
                            String status = dataBean.getStatus();
                            // A non-OK status, or empty or "[]" data, returns quietly and leaves
                            // the current list on screen.
                            if (StringUtils.isEmpty(status) || !status.equals("OK")) {
                                return;
                            }
                            if (TextUtils.isEmpty(data) || data.equals("[]")) {
                                return;
                            }
                            // The response is parsed by the same type that was requested, so a
                            // level-2 call fills cityDataList and shows the city list.
                            if (type == 1) {
                                //省级
                                mProvinceListBeanList = JSONObject.parseObject(data, new TypeReference<ArrayList<ProvinceListBean>>() {
                                });
                                showData();
                            } else if (type == 2) {
                                //市
                                cityDataList = JSONObject.parseObject(data, new TypeReference<ArrayList<ProvinceListBean.ChildrenBeanX>>() {
                                });
                                showCityData();
                            } else if (type == 3) {
                                //县区
                                mDistrictListBeanList = JSONObject.parseObject(data, new TypeReference<ArrayList<ProvinceListBean.ChildrenBeanX.ChildrenBean>>() {
                                });
                                showAreaData();
                            } else if (type == 4) {
                                //具体地址
                                mAddressListBeanList = JSONObject.parseObject(data, new TypeReference<ArrayList<ProvinceListBean.ChildrenBeanX.ChildrenBean>>() {
                                });
                                showAddressData();
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed, and the menu stays on the previous
                            // level.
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
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    //省级数据
    private void showData() {

        // Resets the menu to the province level. When called after the industry load and before
        // any area fetch, the list is still empty, so only the level views are reset.
        Log.e("fxg", "onlineOpenShow()");
        lvAreaProvice1.setVisibility(View.VISIBLE);
        lvAreaCity1.setVisibility(View.INVISIBLE);
        lvAreaDistrict1.setVisibility(View.INVISIBLE);
        lvDistrictAddress1.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow1.setVisibility(View.VISIBLE);
        tvAddressProvinceShow1.setText("请选择");
        tvAddressCityShow1.setVisibility(View.INVISIBLE);
        tvAddressDistrictShow1.setVisibility(View.INVISIBLE);
        // A non-null empty list returns before an adapter or click handlers are set.
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            return;
        }
        ItemProviceadapter itemProviceadapter = new ItemProviceadapter(getActivity(), mProvinceListBeanList);
        lvAreaProvice1.setAdapter(itemProviceadapter);
        lvAreaProvice1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The province's value becomes the id for the city request, and its text becomes
                // the header label shown by showCityData.
                String value = mProvinceListBeanList.get(position).getValue();
                mProvinceStr = mProvinceListBeanList.get(position).getText();
                selectArea(2, value);
            }
        });
        // Tapping the province header goes back to the province level with a fresh adapter; areaId
        // is not touched until a leaf is picked again.
        tvAddressProvinceShow1.setOnClickListener(view -> {
            lvAreaProvice1.setVisibility(View.VISIBLE);
            lvAreaCity1.setVisibility(View.INVISIBLE);
            lvAreaDistrict1.setVisibility(View.INVISIBLE);
            lvDistrictAddress1.setVisibility(View.INVISIBLE);
            tvAddressProvinceShow1.setVisibility(View.VISIBLE);
            tvAddressProvinceShow1.setText("请选择");
            tvAddressCityShow1.setVisibility(View.INVISIBLE);
            tvAddressDistrictShow1.setVisibility(View.INVISIBLE);
            ItemProviceadapter itemProviceadapter1 = new ItemProviceadapter(getActivity(), mProvinceListBeanList);
            lvAreaProvice1.setAdapter(itemProviceadapter1);
        });
    }

    //市级数据
    private void showCityData() {
        // Shows the city level and puts the chosen province name in the province header.
        ItemCityAdapter itemCityAdapter = new ItemCityAdapter(getActivity(), cityDataList);
        lvAreaCity1.setAdapter(itemCityAdapter);
        lvAreaProvice1.setVisibility(View.INVISIBLE);
        lvAreaCity1.setVisibility(View.VISIBLE);
        lvAreaDistrict1.setVisibility(View.INVISIBLE);
        lvDistrictAddress1.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow1.setText(mProvinceStr);
        tvAddressCityShow1.setVisibility(View.INVISIBLE);
        tvAddressDistrictShow1.setVisibility(View.INVISIBLE);
        lvAreaCity1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The city's value is sent as cityId, and its text becomes the city header label.
                String value = cityDataList.get(position).getValue();
                mCityStr = cityDataList.get(position).getText();
                selectArea(3, value);
            }
        });
    }

    //县乡数据
    private void showAreaData() {
        // Shows the district level with the chosen city name in the city header.
        lvAreaProvice1.setVisibility(View.INVISIBLE);
        lvAreaCity1.setVisibility(View.INVISIBLE);
        lvAreaDistrict1.setVisibility(View.VISIBLE);
        lvDistrictAddress1.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow1.setVisibility(View.VISIBLE);
        tvAddressCityShow1.setVisibility(View.VISIBLE);
        tvAddressDistrictShow1.setVisibility(View.INVISIBLE);
        tvAddressCityShow1.setText(mCityStr);
        ItemDistickAdapter itemDistickAdapter = new ItemDistickAdapter(getActivity(), mDistrictListBeanList);
        lvAreaDistrict1.setAdapter(itemDistickAdapter);
        lvAreaDistrict1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The district's value is sent as districtId, and its text is kept for the
                // district header.
                String value = mDistrictListBeanList.get(position).getValue();
                areaStr = mDistrictListBeanList.get(position).getText();
                selectArea(4, value);
            }
        });
    }

    //具体地址数据
    private void showAddressData() {
        // Shows the last level, whose items use the same bean type as districts.
        lvAreaProvice1.setVisibility(View.INVISIBLE);
        lvAreaCity1.setVisibility(View.INVISIBLE);
        lvAreaDistrict1.setVisibility(View.INVISIBLE);
        lvDistrictAddress1.setVisibility(View.VISIBLE);
        tvAddressProvinceShow1.setVisibility(View.VISIBLE);
        tvAddressCityShow1.setVisibility(View.VISIBLE);
        tvAddressDistrictShow1.setVisibility(View.VISIBLE);
        tvAddressDistrictShow1.setText(areaStr);
        ItemDistickAdapter itemDistickAdapter = new ItemDistickAdapter(getActivity(), mAddressListBeanList);
        lvDistrictAddress1.setAdapter(itemDistickAdapter);
        lvDistrictAddress1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = mAddressListBeanList.get(position).getText();
                prlAddressShowMenu1.setVisibility(View.INVISIBLE);
                // The leaf's value becomes areaId and the menu closes; with headers "A", "B", "C"
                // and leaf "D", etArea shows "ABCD".
                areaId = mAddressListBeanList.get(position).getValue();

                String showText = tvAddressProvinceShow1.getText().toString() + tvAddressCityShow1.getText().toString() + tvAddressDistrictShow1.getText().toString() + text;
                etArea.setText(showText);
            }
        });
    }

    /**
     * Loads the area data as plain text and keeps everything after the first "=" as JSON, so
     * "x=[...]" becomes "[...]"; text without "=" shows an error notice.
     */
    private void getData() {
        OkGo.<String>get(UrlUtils.API_GET_AREA_CODE)
                .tag(UrlUtils.API_GET_AREA_CODE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String s = response.body().toString();
                        if (!StringUtils.isEmpty(s) && s.contains("=")) {
                            int index = s.indexOf("=");
                            String substring = s.substring(index + 1, s.length());
                            //解析数据
                            mProvinceListBeanList = JSONObject.parseObject(substring, new TypeReference<ArrayList<ProvinceListBean>>() {
                            });
                            initData();
                        } else {
                            MessageDialog.show(getActivity(), "", "\n返回数据异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(getActivity(), "温馨提示", "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(getActivity(), "加载中");
                    }
                });
    }

    /**
     * 解析数据
     */
    private void initData() {
        // Turns the province tree into three index-aligned lists for a linked picker: province
        // names, city names per province, and district names per city. Missing or null children
        // are padded with "" so the indices still line up, and the lists are appended to without
        // being cleared first.
        ArrayList<String> options2 = null;
        ArrayList<ArrayList<String>> options3 = null;

        for (int i = 0; i < mProvinceListBeanList.size(); i++) {//遍历省份
            ProvinceSelectBean provinceSelectBean = new ProvinceSelectBean();
            //设置省份名字
            provinceSelectBean.setName(mProvinceListBeanList.get(i).getText());
            //设置省份ID
            String value = mProvinceListBeanList.get(i).getValue();
            if (!StringUtils.isEmpty(value)) {
                // The province id is parsed into a ProvinceSelectBean, but only its name reaches
                // the option lists.
                provinceSelectBean.setId(Long.parseLong(value));
            } else {
                provinceSelectBean.setId(0L);
            }
            options1Items.add(provinceSelectBean.getName());

            options2 = new ArrayList<>();
            options3 = new ArrayList<>();
            //获取市的数据
            List<ProvinceListBean.ChildrenBeanX> cityList = mProvinceListBeanList.get(i).getChildren();
            if (cityList != null && cityList.size() > 0) {
                for (int c = 0; c < cityList.size(); c++) {
                    options2.add(mProvinceListBeanList.get(i).getChildren().get(c).getText());
                    ArrayList<String> areaList = new ArrayList<>();
                    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> areaData = mProvinceListBeanList.get(i).getChildren().get(c).getChildren();
                    if (areaData != null && areaData.size() > 0) {
                        for (int j = 0; j < areaData.size(); j++) {
                            ProvinceListBean.ChildrenBeanX.ChildrenBean areaChildrenBean = areaData.get(j);
                            if (areaChildrenBean != null) {
                                areaList.add(areaChildrenBean.getText());
                            } else {
                                areaList.add("");
                            }
                        }
                    } else {
                        areaList.add("");
                    }
                    options3.add(areaList);
                }
            } else {
                // A province with no cities gets one "" city holding one "" district, so it still
                // has an entry at every level.
                options2.add("");
                ArrayList<String> areaList = new ArrayList<>();
                areaList.add("");
                options3.add(areaList);
            }
            options2Items.add(options2);
            options3Items.add(options3);
        }
    }

    /**
     * Loads the industry list with storeId "1", signed with type 1 and an empty token, fills the
     * picker names, and defaults professionId and etProfession to the first entry.
     */
    private void getIndustrynfo() {
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("storeId", "1");
        requestMap.put("data", dataJson);
        requestMap.put("sign", ApiSignGateway.getSignAll(requestMap, normalActivity, 1, "", true));
        String api = UrlUtils.API_GET_STOREPROFESSION_NEW;
        OkGo.<String>post(api, true, true, normalActivity)//
                .tag(api)//
                .upRequestBody(normalActivity.mapToBody(requestMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            GatewayReturnBean dataBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String data = dataBean.getData();
                            String message = dataBean.getMessage();
                            String status = dataBean.getStatus();
                            // On "OK", showData runs whether or not any industries came back; a
                            // non-OK reply shows its message only when one is present.
                            if (!TextUtils.isEmpty(status) && status.equals("OK")) {
                                if (!TextUtils.isEmpty(data) && !data.equals("[]")) {
                                    mIndustryBeanList = JSONArray.parseObject(data, new TypeReference<ArrayList<IndustryBean>>() {
                                    });
                                    professionNameList = new ArrayList<>();
                                    for (int i = 0; i < mIndustryBeanList.size(); i++) {
                                        String professionName = mIndustryBeanList.get(i).ProfessionName;
                                        professionNameList.add(professionName);
                                    }
                                    // The first industry becomes the default, so professionId is
                                    // non-zero whenever the list has at least one entry.
                                    if (mIndustryBeanList != null && mIndustryBeanList.size() > 0) {
                                        IndustryBean industryBean = mIndustryBeanList.get(0);
                                        professionId = industryBean.getProfessionSysNo();
                                        String professionName = industryBean.getProfessionName();
                                        etProfession.setText(professionName);
                                    }
                                }
                                showData();
                            } else {
                                if (!TextUtils.isEmpty(message)) {
                                    MessageDialog.show(normalActivity, "数据加载提示", "" + message);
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
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Opens a single-column picker over the industry names; data and mIndustryBeanList were built
     * in the same order, so options1 indexes both.
     */
    private void showProfessionPickView(List<String> data) {
        // 设置内容字体颜色
        int itemsTextColor = SwapSpaceApplication.getInstance().getResources().getColor(com.kongzue.dialog.R.color.black);
        // 标题栏背景色
        int titleBackgroundColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.base_theme_color);
        //条件选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            String tx = data.get(options1);
            professionId = mIndustryBeanList.get(options1).getProfessionSysNo();
            etProfession.setText(tx);
        })
                .setSelectOptions(0)
                .setSubmitColor(itemsTextColor)
                .setTitleBgColor(titleBackgroundColor)
                .setCancelColor(itemsTextColor)
                .build();
        pvNoLinkOptions.setNPicker(data, null, null);
        pvNoLinkOptions.setTitleText("选择所属行业");
        pvNoLinkOptions.show();
    }

    /***
     * 根据经纬度获取地址信息
     * @param lat
     * @param lon
     */
    private void getAddressByInfo(String lat, String lon) {
        // Reverse-geocodes the map pick. A 99204 code logs the user out and returns to the login
        // screen; code 2000 with "OK" sets areaId and fills etArea; any other reply shows the
        // server message.
        NormalActivity normalActivity = (NormalActivity) getActivity();
        if (normalActivity == null) {
            return;
        }
        Map<String, Object> requestMap = new HashMap<>();
        JSONObject dataJson = new JSONObject();
        dataJson.put("latitude", lat);
        dataJson.put("longitude", lon);
        dataJson.put("type", "0");
        requestMap.put("data", dataJson);
        requestMap.put("sign", ApiSignGateway.getSignAll(requestMap, normalActivity, 1, "", true));
        String api = UrlUtils.API_getAddressByInfo;
        OkGo.<String>post(api, true, true, normalActivity)
                .tag(api)
                .upRequestBody(normalActivity.mapToBody(requestMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        GatewayReturnBean gatewayReturnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                        int code = gatewayReturnBean.getCode();
                        String message = gatewayReturnBean.getMessage();
                        WaitDialog.dismiss();
                        // After the dialog is confirmed, the login flag is cleared, every activity
                        // is finished, and the login screen is started from the host activity.
                        if (code == 99204) {
                            MessageDialog.show(getContext(), "", "\n登录已失效，请重新登录！", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                                    AppManager.getAppManager().finishAllActivity();
                                    Intent intent = new Intent(normalActivity, LoginMechanismActivity.class);
                                    normalActivity.startActivity(intent);
                                }
                            });
                            return;
                        }
                        if (code == 2000 && !StringUtils.isEmpty(gatewayReturnBean.getStatus()) && "OK".equals(gatewayReturnBean.getStatus())) {
                            AddressByInfoBean addressByInfoBean = JSONObject.parseObject(gatewayReturnBean.getData(), AddressByInfoBean.class);
                            //返回区域信息 省 市 区县 直接拼接成详细地址
                            String addressStr = "";
                            if (addressByInfoBean != null) {
                                String provinceName = addressByInfoBean.getProvinceName();
                                String cityName = addressByInfoBean.getCityName();
                                String districtName = addressByInfoBean.getDistrictName();
                                String streetName = addressByInfoBean.getStreetName();
                                // areaId is built by string concatenation, so a value of 42
                                // becomes "42", which commitData later turns back into an integer.
                                areaId = "" + addressByInfoBean.getArea_SysNo();
                                // The four names are joined with no separator, so "A", "B", "C"
                                // and "D" give "ABCD".
                                addressStr = provinceName + cityName + districtName + streetName;
                                etArea.setText(addressStr);
                            }
                        } else {
                            MessageDialog.show(normalActivity, "", "\n" + message);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        MessageDialog.show(normalActivity, "", "\n" + "网络不佳");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(normalActivity, "加载中");
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any returned data intent is used, whatever its result
        // code.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SERCH_GROUP) {
            if (data != null) {
                String storeName = data.getStringExtra("storeName");
                // The group's id is read from "storeId" and becomes parentId, which makes the
                // group requirement in checkData pass.
                parentId = data.getStringExtra("storeId");
                etGroupShopName.setText(storeName);
            }
        } else if (requestCode == SERCH_STORE) {
            if (data != null) {
                String storeName = data.getStringExtra("storeName");
                // The related store's id, also read from "storeId", goes into correlation_sysno.
                correlation_sysno = data.getStringExtra("storeId");
                etRelationVillage.setText(storeName);
            }
        } else if (requestCode == 7815) {
            //地址选点返回
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // A non-empty address name replaces the detailed address text.
                if (bundle.containsKey("addressName")) {
                    String addressName = bundle.getString("addressName", "");
                    if (!StringUtils.isEmpty(addressName)) {
                        etAddress.setText(addressName);
                    }
                }
                // Both coordinates must be present before they are stored and sent for reverse
                // geocoding, which then fills etArea and areaId; latitude is passed first.
                if (bundle.containsKey("amapLongitude") &&
                        bundle.containsKey("amapLatitude")) {
                    longitude = bundle.getString("amapLongitude", "");
                    latitude = bundle.getString("amapLatitude", "");
                    Log.e("fxg","amapLongitude:" + longitude);
                    Log.e("fxg","amapLatitude:" + latitude);
                    //当前地址回填地址
                    getAddressByInfo(latitude, longitude);
                }
            }
        }
    }
}
