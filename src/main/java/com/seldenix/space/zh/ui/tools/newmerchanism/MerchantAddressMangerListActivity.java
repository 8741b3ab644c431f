/*
 * Shows the organisation's receiving address as a one-entry list, fetched by a signed GET request
 * when the screen opens. The request callback reads the response envelope and, on code 1001 with a
 * true "success" flag in the content, replaces the list's single entry and builds a new adapter.
 * Other codes show the server message, and a failed request offers a retry or closes the screen.
 * The adapter's edit callback copies the first area and first address record into a Bundle and
 * opens the update screen, or opens it with no data when either record list is missing. A result
 * of 0X324 from that screen triggers a fresh fetch.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.newmerchanism.MerchantAddressMangerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi4;
import com.seldenix.space.zh.bean.newmerchanism.MerchantAddressMangerBean;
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

import org.apache.commons.lang3.StringUtils;

/**
 * 类描述:商户收货地址列表
 */
public class MerchantAddressMangerListActivity extends NormalActivity implements MerchantAddressMangerAdapter.IAddressEditListener{

    @BindView(R.id.lv_personal_center_receiving_addr_list)
    ListView lvPersonalCenterReceivingAddrList;

    /**
     * Holds at most one bean, because each successful load clears it and then adds the single
     * parsed response. Positions from the adapter index into this list.
     */
    List<MerchantAddressMangerBean> mMerchantAddressMangerBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, because binding looks up the ListView
        // among the window's views and throws when it is absent.
        setContentView(R.layout.activity_merchant_address_list_t);
        ButterKnife.bind(this);
        showIvMenu(true, false, "收货地址管理");
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this,R.color.merchanism_main_title);
        getAllReceivingAddress();
        initListener();
        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    /**
     * Last address parsed from a response with a true "success" flag. It keeps its previous value
     * when a later load fails or returns false.
     */
    private MerchantAddressMangerBean mMerchantAddressMangerBean = null;

    //查询
    private void getAllReceivingAddress() {
        // Common parameters come from CommanParameter for the current timestamp, and then the
        // organisation number is added. The signature is computed over this map before "sign"
        // itself is inserted, so it never covers its own value. Every call, including a retry,
        // builds a new timestamp and signature.
        Map<String, String> map = new HashMap<>();
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", getMechanismOrganSysNo());
        String sign = SingUtils.getSing(map);
        map.put("sign", sign);
        // onStart shows the wait dialog, and both onSuccess and onError dismiss it.
        OkGo.<String>get(UrlUtils.API_ORGAN_GETORGANADDRESSINFO)
                .params(map)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        // An empty body shows a notice and leaves the list as it was.
                        if (StringUtils.isEmpty(response.body().toString())) {
                            MessageDialog.show(MerchantAddressMangerListActivity.this,"温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                            return;
                        }
                        NetJavaApi4 ar = JSON.parseObject(response.body(), NetJavaApi4.class);
                        int code = ar.getResult().getCode();
                        String msg = ar.getResult().getMsg();
                        // 1001 is the only code that can update the list; for any other code the
                        // envelope's msg is shown. Within 1001 the content must also carry
                        // "success" true, otherwise nothing is shown and the list is unchanged.
                        if (code == 1001) {
                            JSONObject addData = JSONObject.parseObject(ar.getContent());
                            boolean isGuanZhu = addData.getBoolean("success");
                            if (isGuanZhu) {

                                mMerchantAddressMangerBean = JSON.parseObject(ar.getContent(), MerchantAddressMangerBean.class);

                                if (mMerchantAddressMangerBean != null) {
                                    // Clearing first keeps the list at one entry even after
                                    // repeated loads, such as a retry or a refresh after editing.
                                    mMerchantAddressMangerBeanList.clear();
                                    mMerchantAddressMangerBeanList.add(mMerchantAddressMangerBean);
                                    mReceiverAddressapter = new MerchantAddressMangerAdapter(MerchantAddressMangerListActivity.this, mMerchantAddressMangerBeanList);
                                    lvPersonalCenterReceivingAddrList.setAdapter(mReceiverAddressapter);
                                }

                            }


                        } else {
                            MessageDialog.show(MerchantAddressMangerListActivity.this,"", "\n" + msg);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure gives both a toast and a dialog. "重试" calls
                        // getAllReceivingAddress again with fresh parameters, and "取消" closes the
                        // screen.
                        WaitDialog.dismiss();
                        Toasty.warning(MerchantAddressMangerListActivity.this,"网络连接超时！").show();
                        SelectDialog.show(MerchantAddressMangerListActivity.this, "", "\n网络连接超时,请重试", "重试", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getAllReceivingAddress();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(MerchantAddressMangerListActivity.this, "加载中");
                    }
                });

    }


    private void initListener() {
    }

    @Override
    public void onDeleteItem(int position) {
    }

    @Override
    public void onEditItem(int position) {
        editItem(position);
    }

    /*
     * 编辑列表项
     * @param index
     */
    private void editItem(int index) {


        // index must fall within the list, which holds zero or one entry; any other value throws
        // IndexOutOfBoundsException.
        MerchantAddressMangerBean merchantAddressMangerBean = mMerchantAddressMangerBeanList.get(index);


        if (merchantAddressMangerBean != null) {


            List<MerchantAddressMangerBean.ListBean> listBeans = merchantAddressMangerBean.getList();


            List<MerchantAddressMangerBean.AreaListBean> areaListBeans = merchantAddressMangerBean.getAreaList();
            if (areaListBeans == null || areaListBeans.isEmpty() || listBeans == null || listBeans.isEmpty()) {
                // No stored address yet: the update screen loads its own data and takes a new one.
                gotoActivity(this, MerchantUpdateAddressMangerActivity.class, true, 0X324);
                return;
            }


            // Only the first area and the first address record are passed on, and any further
            // entries in either list are not used.
            MerchantAddressMangerBean.AreaListBean areaListBean = areaListBeans.get(0);

            MerchantAddressMangerBean.ListBean listBean = listBeans.get(0);

            Bundle bundle = new Bundle();
            // Concatenating with "" turns the value into a String, so a null province, district,
            // sysNo or area number arrives as the text "null". City, address, name and phone are
            // passed as returned and may be null.
            bundle.putString("RECEIVING_ADDRESS_province", areaListBean.getProvinceName() + "");
            bundle.putString("RECEIVING_ADDRESS_city", areaListBean.getCityName());
            bundle.putString("RECEIVING_ADDRESS_district", areaListBean.getDistrictName() + "");
            bundle.putString("RECEIVING_ADDRES", listBean.getAddress());

            bundle.putString("receiving_address_name", listBean.getContactName());
            bundle.putString("receiving_address_phone", listBean.getContactMobile());

            bundle.putString("RECEIVING_ADDRESS_sysno", listBean.getSysNo() + "");

            bundle.putString("RECEIVING_ADDRESS_area_code", listBean.getAreaSysNo() + "");

            // This path puts receiving_address_type 2 in the Bundle, while the path without
            // records passes no Bundle at all.
            bundle.putInt("receiving_address_type", 2);
            // Both launches pass 0X324, the same value onActivityResult checks.
            gotoActivity(this, MerchantUpdateAddressMangerActivity.class, bundle, true, 0X324);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch tests resultCode, so the list reloads only when the update screen finishes
        // with result 0X324. Any other result, including a cancel, leaves the list as loaded.
        switch (resultCode) {
            case 0X324:
                getAllReceivingAddress();
                break;

        }
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    /**
     * Replaced by a new adapter on each successful load, and null until the first one.
     */
    MerchantAddressMangerAdapter mReceiverAddressapter = null;

    @Override
    public void leftOnClick(int mInt1) {

    }
}
