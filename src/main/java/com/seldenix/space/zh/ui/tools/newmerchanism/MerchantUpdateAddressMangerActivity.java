/*
 * Lets an organization view and change its receiving address. On create it loads the current area
 * and contact details from the server and fills the form. The user can then pick a new province,
 * city and district from a three-level list and save. The area picker is a panel of three
 * ListViews wired by showData and fed by getMapData. Loading the address and picking a district
 * both write countyCode, which the save reads. UpdateOrganArea validates the form, posts a signed
 * JSON body carrying sysNo and countyCode, and on success finishes with result code 804 and an
 * isRefresh extra. Every network callback shows WaitDialog in onStart and dismisses it in
 * onSuccess and onError.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.ItemCityAdapter;
import com.seldenix.space.zh.adapter.ItemDistickAdapter;
import com.seldenix.space.zh.adapter.ItemProviceadapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NetJavaApi4;
import com.seldenix.space.zh.bean.ProvinceListBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.set.OrganAddressInfoBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述:修改地址
 * */

public class MerchantUpdateAddressMangerActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.ll_address_show1)
    LinearLayout llAddressShow1;
    @BindView(R.id.et_receving_address_choose_name)
    EditText etRecevingAddressChooseName;
    @BindView(R.id.et_receving_address_choose_phone)
    EditText etRecevingAddressChoosePhone;
    @BindView(R.id.et_receving_address_choose_addr)
    EditText etRecevingAddressChooseAddr;
    @BindView(R.id.et_receving_address_choose_email)
    EditText etRecevingAddressChooseEmail;
    /**
     * Declared as an EditText but used as the area selector: tapping it opens the picker panel,
     * and its text is set to the joined province, city and district names.
     */
    @BindView(R.id.tv_receving_address_choose_area)
    EditText tvRecevingAddressChooseArea;
    @BindView(R.id.cb_receving_address_choose_default)
    CheckBox cbRecevingAddressChooseDefault;
    @BindView(R.id.img_add_people)
    ImageView imgAddPeople;
    @BindView(R.id.tv_delete_addr)
    TextView tvDeleteAddr;

    /**
     * Breadcrumb labels above the lists that show the names picked at each level; tapping the
     * province label sends the picker back to its first step.
     */
    @BindView(R.id.tv_address_province_show)
    TextView tvAddressProvinceShow;
    @BindView(R.id.tv_address_city_show)
    TextView tvAddressCityShow;
    /**
     * Picker panel holding the breadcrumb labels and the three lists; made visible when the area
     * field is tapped and hidden once a district is picked.
     */
    @BindView(R.id.prl_address_show_menu)
    ConstraintLayout prlAddressShowMenu;
    @BindView(R.id.tv_address_district_show)
    TextView tvAddressDistrictShow;
    /**
     * At each step only one of these three lists is visible, moving province to city to district.
     */
    @BindView(R.id.lv_area_provice)
    ListView lvAreaProvice;
    @BindView(R.id.lv_area_city)
    ListView lvAreaCity;
    @BindView(R.id.lv_area_district)
    ListView lvAreaDistrict;

    @BindView(R.id.btn_personal_center_receiving_addr_confirm)
    Button btnPersonalCenterReceivingAddrConfirm;
    String isDefault = "0";
    /**
     * Set to the picked district's value at the same moment countyCode is set.
     */
    String receiveAreaSysNo = null;
    /**
     * Read only in addReceivingAddress's onStart: 1 shows the adding text and 2 the editing text;
     * any other value, such as the initial -1, shows no wait dialog.
     */
    int type = -1;//判断是添加还是修改

    /**
     * Record number of the address being edited, sent as SysNo on save. It starts as "0" and is
     * replaced by the first list entry's SysNo when GetOrganAddressInfo succeeds, so "0" is sent
     * if that load returns no list.
     */
    String sysNo = "0";

    /**
     * These three names come from the first areaList entry of the loaded address and are used only
     * to fill the area field when all three are non-empty.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";
    /**
     * Province tree from the area request: each province holds cities (ChildrenBeanX), and each
     * city holds districts (ChildrenBean). Each successful fetch replaces it whole.
     */
    private List<ProvinceListBean> mProvinceListBeanList = new ArrayList<>();
    /**
     * City list of the most recently tapped province; the city click handler reads this field, not
     * a captured copy.
     */
    List<ProvinceListBean.ChildrenBeanX> cityDataList = new ArrayList<>();
    /**
     * District list of the most recently tapped city; the district click handler indexes into this
     * field.
     */
    List<ProvinceListBean.ChildrenBeanX.ChildrenBean> mDistrictListBeanList = new ArrayList<>();


    /**
     * Hooks required by NormalActivity; left empty, so these title-bar actions do nothing on this
     * screen.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so any use of the title layout type during the base class's
        // onCreate already sees 2.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_update_address_manager_t);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call inflates.
        ButterKnife.bind(this);
        showIvMenu(true, false, " 收货地址管理");
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(MerchantUpdateAddressMangerActivity.this, R.color.merchanism_main_title);

        tvRecevingAddressChooseArea.setOnClickListener(this);
        btnPersonalCenterReceivingAddrConfirm.setOnClickListener(this);
        // Starts the asynchronous load that fills the form. A save tapped before its reply arrives
        // finds countyCode still empty and stops at the area prompt, unless a district was already
        // picked.
        GetOrganAddressInfo();//获取地址信息
        tvDeleteAddr.setOnClickListener(this);

        setNavBarColor(getWindow());
    }

    /**
     * Finishes without calling setResult, so the caller gets no isRefresh extra on a back press.
     */
    @Override
    public void backFinish() {
        finish();
    }

    /**
     * District code sent as AreaSysNo. It is seeded from the loaded address's AreaSysNo and
     * overwritten by a district pick. It stays empty until one of those happens, which makes
     * UpdateOrganArea stop at the area prompt.
     */
    private String countyCode = "";

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_personal_center_receiving_addr_confirm:
                // Passes countyCode itself, so the validation checks the same code that is later
                // sent as AreaSysNo.
                UpdateOrganArea(countyCode);
                break;
            case R.id.tv_receving_address_choose_area://点击选择地址区域
                // The panel appears at once, before the area data arrives; the lists fill in when
                // getMapData's reply reaches showData.
                prlAddressShowMenu.setVisibility(View.VISIBLE);
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the soft keyboard so it does not cover the picker panel; flag 0 requests
                // no special hide behaviour.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                // The area tree is fetched again on every tap, replacing mProvinceListBeanList
                // each time.
                getMapData();
                break;
        }
    }

    /**
     * 获取省市区数据
     */
    private void getData() {
        // The body of this reply is read as a prefix, then "=", then a JSON province array. For a
        // body "x=[...]", indexOf gives 1 and substring(2) yields "[...]", which is then parsed.
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_GET_AREA_CODE_2)
                .tag(UrlUtils.API_GET_AREA_CODE_2);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();

                // A body that is empty or contains no "=" gets the data-error dialog instead of a
                // parse.
                if (!StringUtils.isEmpty(body) && body.contains("=")) {
                    int i = body.indexOf("=");
                    String substring = body.substring(i + 1, body.length());
                    mProvinceListBeanList = JSONObject.parseObject(substring, new TypeReference<ArrayList<ProvinceListBean>>() {
                    });
                    showData();//显示地址信息
                } else {
                    MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + "返回数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MerchantUpdateAddressMangerActivity.this, "加载中");
            }
        });
    }


    /**
     * 获取地区的三级数据
     */
    private void getMapData() {
        // The reply is a NetJavaApi3 envelope: status must be "OK", and message holds the province
        // array as a JSON string.
        GetRequest<String> request = OkGo.<String>get(UrlUtils.API_selectThreeLevelArea)
                .tag(UrlUtils.API_selectThreeLevelArea);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String message = netJavaApi3.getMessage();

                if (netJavaApi3.getStatus().equals("OK")) {
                    // An empty message or the literal "[]" returns silently after the spinner is
                    // gone. The panel stays open with whatever adapter was set before.
                    if (StringUtils.isEmpty(message)) {
                        return;
                    }
                    if(message.equals("[]")){
                        return;
                    }
                        // Parsed into the province tree and handed to showData, which resets the
                        // picker to its province step.
                        mProvinceListBeanList = JSONObject.parseObject(message, new TypeReference<ArrayList<ProvinceListBean>>() {
                        });
                        showData();//显示地址信息
                } else {
                    // Reached for any status other than "OK", including "ERROR", and shows a
                    // generic data-error dialog.
                    MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + "返回数据异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
                MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "温馨提示", "网络不佳");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(MerchantUpdateAddressMangerActivity.this, "加载中");
            }
        });
    }


    /**
     * Resets the picker to its first step and wires the drill-down. Each level's click listener is
     * installed inside the previous level's handler, so a tap always works on the lists of the
     * latest tap above it.
     */
    private void showData() {
        lvAreaProvice.setVisibility(View.VISIBLE);
        lvAreaCity.setVisibility(View.INVISIBLE);
        lvAreaDistrict.setVisibility(View.INVISIBLE);
        tvAddressProvinceShow.setVisibility(View.VISIBLE);
        //省份
        if (mProvinceListBeanList != null && mProvinceListBeanList.size() == 0) {
            Toasty.warning(MerchantUpdateAddressMangerActivity.this, "没有地址信息，无法选择").show();
            return;
        }
        ItemProviceadapter proviceadapter = new ItemProviceadapter(MerchantUpdateAddressMangerActivity.this, mProvinceListBeanList);
        lvAreaProvice.setAdapter(proviceadapter);

        lvAreaProvice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped province's children become the city list. If that list is empty, a
                // warning is shown and the province list stays visible.
                cityDataList = mProvinceListBeanList.get(position).getChildren();
                if (cityDataList != null && cityDataList.size() == 0) {
                    Toasty.warning(MerchantUpdateAddressMangerActivity.this, "当前地区没有数据，请选择其他地区").show();
                    return;
                }
                ItemCityAdapter adapter = new ItemCityAdapter(MerchantUpdateAddressMangerActivity.this, cityDataList);
                lvAreaCity.setAdapter(adapter);
                lvAreaProvice.setVisibility(View.INVISIBLE);
                lvAreaCity.setVisibility(View.VISIBLE);
                lvAreaDistrict.setVisibility(View.INVISIBLE);
                // The province label changes from "请选择", or the previous pick, to the chosen
                // province name.
                tvAddressProvinceShow.setText(mProvinceListBeanList.get(position).getText());
                tvAddressCityShow.setVisibility(View.VISIBLE);
                tvAddressDistrictShow.setVisibility(View.INVISIBLE);

                // Reinstalled on every province tap. The inner position parameter shadows the
                // outer one, so it indexes cityDataList, not the province list.
                lvAreaCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //弹出区
                        mDistrictListBeanList = cityDataList.get(position).getChildren();
                        // Only the district list is left visible, and all three breadcrumb labels
                        // are shown.
                        lvAreaProvice.setVisibility(View.INVISIBLE);
                        lvAreaCity.setVisibility(View.INVISIBLE);
                        lvAreaDistrict.setVisibility(View.VISIBLE);
                        tvAddressProvinceShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setVisibility(View.VISIBLE);
                        tvAddressDistrictShow.setVisibility(View.VISIBLE);
                        tvAddressCityShow.setText(cityDataList.get(position).getText());
                        ItemDistickAdapter adapter = new ItemDistickAdapter(MerchantUpdateAddressMangerActivity.this, mDistrictListBeanList);
                        lvAreaDistrict.setAdapter(adapter);
                        lvAreaDistrict.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The district's value becomes countyCode, the code that the
                                // confirm button sends.
                                countyCode = mDistrictListBeanList.get(position).getValue();
                                tvAddressDistrictShow.setText(mDistrictListBeanList.get(position).getText());
                                prlAddressShowMenu.setVisibility(View.INVISIBLE);
                                // Joins the three labels with no separator: labels "A", "B" and
                                // "C" give "ABC".
                                tvRecevingAddressChooseArea.setText(tvAddressProvinceShow.getText().toString() + tvAddressCityShow.getText().toString() + tvAddressDistrictShow.getText().toString());
                                receiveAreaSysNo = mDistrictListBeanList.get(position).getValue() + "";
                            }
                        });
                    }
                });

            }
        });

        // Returns to the province step using the list already held, without fetching again.
        // countyCode keeps the previous pick until a new district is chosen.
        tvAddressProvinceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProvinceListBeanList != null && mProvinceListBeanList.size() > 0) {
                    lvAreaProvice.setVisibility(View.VISIBLE);
                    lvAreaCity.setVisibility(View.INVISIBLE);
                    lvAreaDistrict.setVisibility(View.INVISIBLE);
                    tvAddressProvinceShow.setVisibility(View.VISIBLE);
                    tvAddressProvinceShow.setText("请选择");
                    tvAddressCityShow.setVisibility(View.INVISIBLE);
                    tvAddressDistrictShow.setVisibility(View.INVISIBLE);
                    ItemProviceadapter proviceadapter = new ItemProviceadapter(MerchantUpdateAddressMangerActivity.this, mProvinceListBeanList);
                    lvAreaProvice.setAdapter(proviceadapter);
                }
            }
        });
    }


    /**
     * 添加地址
     */
    private void addReceivingAddress(String areaCode) {

        // Sends the same form fields as UpdateOrganArea, but as query parameters on a GET signed
        // with SingUtils. The reply is read as a NetJavaApi4 envelope.
        Map<String, String> params = new HashMap<>();
        String address = etRecevingAddressChooseAddr.getText().toString().trim();  //详细地址应该细分
        String recevingPerson = etRecevingAddressChooseName.getText().toString().trim();
        String mobile = etRecevingAddressChoosePhone.getText().toString().trim();

        if (areaCode == null) {
            Toasty.info(this, "请选择\"所在地区\"").show();
        }
        if (StringUtils.isEmpty(address)) {
            Toasty.info(this, "请输入详细地址").show();
            return;
        }
        if (StringUtils.isEmpty(recevingPerson)) {
            Toasty.info(this, "请输入收货人").show();
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            Toasty.info(this, "请输入手机号").show();
            return;
        }
        // The phone check is length only: it needs exactly 11 characters after trimming, so a
        // 10-character entry fails, and no check is made on whether they are digits.
        if (mobile.length() != 11) {
            Toasty.warning(this, "请输入正确的手机号码").show();
            return;
        }

        // Common parameters built from the current timestamp go in first, so the form fields put
        // afterwards override any keys with the same name.
        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("Address", address);
        params.put("AreaSysNo", countyCode);
        params.put("ContactName", recevingPerson);
        params.put("ContactMobile", mobile);

        params.put("SysNo", sysNo);

        // The sign is computed last, over the full map, so it covers every other parameter.
        params.put("sign", SingUtils.getSing(params));


        OkGo.<String>get(UrlUtils.API_ORGAN_UPDATEORGANAREA)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi4 netJavaApi4 = JSON.parseObject(response.body(), NetJavaApi4.class);
                        int code = netJavaApi4.getResult().getCode();
                        String msg = netJavaApi4.getResult().getMsg();

                        // The inner content is parsed only when the result code is 1001. Any other
                        // code shows the envelope's msg.
                        if (code == 1001) {
                            JSONObject jsonObject1 = JSONObject.parseObject(netJavaApi4.getContent());
                            Boolean success = jsonObject1.getBoolean("success");
                            String message = jsonObject1.getString("msg");
                            // Within code 1001, the content's own success flag decides between the
                            // confirm dialog that closes the screen and a plain message.
                            if (success) {
                                MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + message, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isRefresh", true);
                                        Intent intent = new Intent();
                                        intent.putExtras(bundle);
                                        // Result code 804 with isRefresh true is set only when the
                                        // user taps 确定 in the success dialog, then the screen
                                        // closes.
                                        setResult(804, intent);
                                        finish();
                                    }
                                });
                            } else {
                                MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + message);
                            }
                        } else {
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.warning(MerchantUpdateAddressMangerActivity.this, "修改失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The wait text depends on type; see the type field for which values show
                        // a dialog.
                        if (type == 1) {
                            WaitDialog.show(MerchantUpdateAddressMangerActivity.this, "地址添加中");
                        } else if (type == 2) {
                            WaitDialog.show(MerchantUpdateAddressMangerActivity.this, "地址修改中");
                        }
                    }
                });
    }


    /**
     * 获取机构当前的收货地址信息和详细地址
     */
    private void GetOrganAddressInfo() {


        Map<String, String> params = new HashMap<>();
        // The organization number comes from the logged-in mechanism info held by the application.
        // If that info is missing or its number is empty, "" is sent.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        String OrganSysNo = "";
        if (mechanismInfo != null) {
            OrganSysNo = mechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(OrganSysNo)) {
                OrganSysNo = "";
            }
        }


        params.put("OrganSysNo", OrganSysNo);
        // The sign covers only OrganSysNo, because it is computed before the sign key is added;
        // the sign then travels in the same JSON body.
        params.put("sign", ApiSign.getSign(params, "SIGN_SECRET_PLACEHOLDER"));//sign签名

        String params2Json = JSON.toJSONString(params);
        // The map is serialized to JSON and posted as the request body, not sent as form or query
        // parameters.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params2Json);


        OkGo.<String>post(UrlUtils.API_GetOrganAddressInfo)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }

                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            OrganAddressInfoBean organAddressInfoBean = JSON.parseObject(message, new TypeReference<OrganAddressInfoBean>() {
                            });
                            if (!StringUtils.isEmpty(message)) {

                                // Only the first entry of areaList and of list is used to fill the
                                // form.
                                List<OrganAddressInfoBean.AreaListBean> areaList = organAddressInfoBean.getAreaList();
                                if (areaList != null && areaList.size() > 0) {
                                    provinceName = areaList.get(0).getProvinceName();
                                    cityName = areaList.get(0).getCityName();
                                    districtName = areaList.get(0).getDistrictName();

                                    // The area field is filled only when all three names are
                                    // non-empty; otherwise it keeps its current text.
                                    if (!StringUtils.isEmpty(provinceName) && !StringUtils.isEmpty(cityName) && !StringUtils.isEmpty(districtName)) {
                                        tvRecevingAddressChooseArea.setText(provinceName + cityName + districtName);
                                    }
                                }


                                List<OrganAddressInfoBean.ListBean> list = organAddressInfoBean.getList();
                                if (list != null && list.size() > 0) {
                                    String address = list.get(0).getAddress();
                                    String contactName = list.get(0).getContactName();
                                    String contactMobile = list.get(0).getContactMobile();
                                    // Appending "" turns the numeric fields into strings for the
                                    // later request map.
                                    sysNo = list.get(0).getSysNo() + "";
                                    // Seeds countyCode from the stored address, so saving without
                                    // picking again resubmits the current area.
                                    countyCode = list.get(0).getAreaSysNo() + "";

                                    if (!StringUtils.isEmpty(address)) {
                                        etRecevingAddressChooseAddr.setText(address);
                                    }
                                    if (!StringUtils.isEmpty(contactName)) {
                                        etRecevingAddressChooseName.setText(contactName);
                                    }
                                    if (!StringUtils.isEmpty(contactMobile)) {
                                        etRecevingAddressChoosePhone.setText(contactMobile);
                                    }
                                }
                            }
                        } else if (status.equals("ERROR")) {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure on load only dismisses the spinner; the form stays as
                        // laid out, and sysNo and countyCode keep their initial values.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MerchantUpdateAddressMangerActivity.this, "数据加载中");
                    }
                });
    }

    /**
     * 编辑或者添加商户地址信息
     */

    private void UpdateOrganArea(String areaCode) {

        // Checks run in the order area, address, name, phone. The first failure shows one prompt
        // and returns, so only one message appears per tap.
        Map<String, String> params = new HashMap<>();
        String address = etRecevingAddressChooseAddr.getText().toString().trim();  //详细地址应该细分
        String recevingPerson = etRecevingAddressChooseName.getText().toString().trim();
        String mobile = etRecevingAddressChoosePhone.getText().toString().trim();

        // isEmpty treats both null and "" as missing, so an unpicked area stops here.
        if (StringUtils.isEmpty(areaCode)) {
            Toasty.info(this, "请选择\"所在地区\"").show();
            return;
        }
        if (StringUtils.isEmpty(address)) {
            Toasty.info(this, "请输入详细地址").show();
            return;
        }
        if (StringUtils.isEmpty(recevingPerson)) {
            Toasty.info(this, "请输入收货人").show();
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            Toasty.info(this, "请输入手机号").show();
            return;
        }
        if (mobile.length() != 11) {
            Toasty.warning(this, "请输入正确的手机号码").show();
            return;
        }

        params.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));

        params.put("Address", address);
        // AreaSysNo reads the countyCode field. The only caller passes that same field, so it
        // matches the value validated above.
        params.put("AreaSysNo", countyCode);
        params.put("ContactName", recevingPerson);
        params.put("ContactMobile", mobile);

        // Identifies which stored address the server updates; "0" when no address was loaded.
        params.put("SysNo", sysNo);

        // Signed after every other key is in place, so the sign covers the common parameters and
        // all form fields.
        params.put("sign", ApiSign.getSign(params, "SIGN_SECRET_PLACEHOLDER"));


        String params2Json = JSON.toJSONString(params);
        // Posted as a JSON body, like the load request, and unlike the query-parameter GET in
        // addReceivingAddress.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params2Json);

        OkGo.<String>post(UrlUtils.API_UpdateOrganArea)
                .upRequestBody(requestBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        if (StringUtils.isEmpty(response.body())) {
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();

                        // On "OK" a fixed 保存成功 text is shown, and the server's message is not
                        // displayed.
                        if (status.equals("OK")) {
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + "保存成功", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isRefresh", true);
                                    Intent intent = new Intent();
                                    intent.putExtras(bundle);
                                    // Returns result code 804 with isRefresh true so the calling
                                    // screen can reload, then closes this one.
                                    setResult(804, intent);
                                    finish();
                                }
                            });
                        }else if (status.equals("ERROR")) {
                            if (StringUtils.isEmpty(message)) {
                                message = "后台异常，未返回任何数据，\n请联系相关人员！";
                            }
                            MessageDialog.show(MerchantUpdateAddressMangerActivity.this, "", "\n" + message);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure on save only dismisses the spinner; the form keeps its
                        // input so the user can try again.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MerchantUpdateAddressMangerActivity.this, "数据加载中");
                    }
                });

    }


}
