/*
 * Lets a merchant record how the goods for an after-sales return are sent out: pick one of three
 * delivery methods, fill in the rows that method shows, and submit. onCreate reads the return id
 * from the intent, hides every method-specific row through changeUI while waybillWay is still "0",
 * wires the click listeners and prefetches the courier list without opening a dialog. Both pickers
 * reuse SelectDeliverGoodsTypeDialog with a single-select DeliverGoodsAdapter; taps move the
 * highlight, and the confirm button writes the choice into waybillWay or expressNo and the visible
 * label. sendOrder checks only the fields of the chosen method, posts a signed gateway request and
 * closes the screen with RESULT_OK when the status is "OK".
 */
package com.seldenix.space.zh.ui.tools.newmerchanism;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.aftermarket.DeliverGoodsAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.aftermarket.DeliverGoodsBean;
import com.seldenix.space.zh.bean.aftermarket.ExpressBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.SelectDeliverGoodsTypeDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 发货
 */
public class DeliverGoodsActivity extends NormalActivity {
    //发货方式
    @BindView(R.id.deliver_type_rl)
    RelativeLayout deliver_type_rl;
    /**
     * Shows the name of the chosen delivery method; it is set only by the confirm button of the
     * method dialog.
     */
    @BindView(R.id.deliver_type_tv)
    TextView deliver_type_tv;

    //物流
    @BindView(R.id.logistics_company_rl)
    RelativeLayout logistics_company_rl;
    /**
     * Shows the chosen courier's name, set by the confirm button of the courier dialog, while its
     * code is kept in expressNo.
     */
    @BindView(R.id.logistics_company_tv)
    TextView logistics_company_tv;
    @BindView(R.id.logistics_orderid_rl)
    RelativeLayout logistics_orderid_rl;
    /**
     * Read and trimmed in sendOrder as waybillNumber, and sent only when the method is "1".
     */
    @BindView(R.id.logistics_orderid_et)
    EditText logistics_orderid_et;

    //司机配送
    @BindView(R.id.driver_name_rl)
    RelativeLayout driver_name_rl;
    @BindView(R.id.driver_name_et)
    EditText driver_name_et;
    @BindView(R.id.driver_phone_rl)
    RelativeLayout driver_phone_rl;
    @BindView(R.id.driver_phone_et)
    EditText driver_phone_et;
    @BindView(R.id.driver_license_rl)
    RelativeLayout driver_license_rl;
    @BindView(R.id.driver_license_et)
    EditText driver_license_et;

    //自提
    @BindView(R.id.self_address_rl)
    RelativeLayout self_address_rl;
    @BindView(R.id.self_address_et)
    EditText self_address_et;
    @BindView(R.id.contacts_name_rl)
    RelativeLayout contacts_name_rl;
    @BindView(R.id.contacts_name_et)
    EditText contacts_name_et;
    @BindView(R.id.contacts_phone_rl)
    RelativeLayout contacts_phone_rl;
    @BindView(R.id.contacts_phone_et)
    EditText contacts_phone_et;

    /**
     * Its click runs sendOrder, which validates the form before anything is posted.
     */
    @BindView(R.id.confirm_deliver_tv)
    TextView confirm_deliver_tv;

    //发货方式  0.请选择; 1.物流公司; 2.司机配送; 3.卖方自提
    private String waybillWay = "0";

    //物流公司类型
    private String expressNo = "";

    //快递信息
    private List<ExpressBean> expressBeanList;

    //售后服务单id
    private String returnId;

    //弹窗列表适配器
    private DeliverGoodsAdapter deliverGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(4);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deliver_goods);
        // Binding must follow setContentView, because each lookup in the generated binding needs
        // the inflated layout and throws when a required view is absent.
        ButterKnife.bind(this);
        showIvMenu(true, false, "发货", true, this);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        Bundle bundle = getIntent().getExtras();
        // getString with a default returns "" when the key maps to null; if the key is missing,
        // returnId stays null and is still sent as orderReturnId.
        if (bundle != null && bundle.containsKey("returnId")) {
            returnId = bundle.getString("returnId", "");
        }
        // With waybillWay at "0" no switch case matches, so all method rows stay hidden until a
        // method is confirmed.
        changeUI(waybillWay);
        initLisener();
        // Passing false only caches the list in expressBeanList, so a later tap on the company row
        // can open the dialog without waiting for the network.
        getExpress(false);
    }

    /**
     * 获取快递信息
     *
     * @param isShowDialog 是否立即弹出选择快递公司弹窗：true立即弹窗、false不弹
     */
    private void getExpress(boolean isShowDialog) {
        // The body carries "data" (an empty object for this call) and "sign"; the signature is
        // computed while the map holds only "data", so "sign" must be added afterwards.
        Map<String, Object> rMap = new HashMap<>();
        rMap.put("data", new JSONObject());
        String accessToken = SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken();
        String sign = ApiSignGateway.getSignAll(rMap, DeliverGoodsActivity.this, 2, accessToken, true);
        rMap.put("sign", sign);
        String url = UrlUtils.API_geteway_express;
        showProgressDialog();
        PostRequest request = OkGo.post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(rMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                returnBean.getCode();
                returnBean.getMessage();
                WaitDialog.dismiss();
                String data = returnBean.getData();
                // An empty or "[]" payload returns early, so expressBeanList stays null, no dialog
                // opens, and the next tap on the company row fetches again.
                if (StringUtils.isEmpty(data) || data.equals("[]")) {
                    return;
                }
                expressBeanList = JSON.parseObject(data, new TypeReference<List<ExpressBean>>() {
                });
                // True only when the fetch came from a tap on the company row with no cached list.
                if (isShowDialog) {
                    showDeliverCompanyDialog(expressBeanList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After a failure expressBeanList stays null, so the next tap on the company row
                // retries the request.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * Builds one row per courier, with its code stored as the row type, and highlights the row
     * whose code equals expressNo.
     */
    private void showDeliverCompanyDialog(List<ExpressBean> expressBeanList) {
        SelectDeliverGoodsTypeDialog.Builder builder = new SelectDeliverGoodsTypeDialog.Builder(DeliverGoodsActivity.this);
        SelectDeliverGoodsTypeDialog dialog = builder.create();
        RecyclerView recyclerView = builder.getRcv();
        recyclerView.setLayoutManager(new LinearLayoutManager(DeliverGoodsActivity.this));
        builder.getTv_title().setText("选择快递公司");
        List<DeliverGoodsBean> mDeliverGoodsBeanList = new ArrayList<>();
        for (int i = 0; i < expressBeanList.size(); i++) {
            // expressNo starts as "", so no row is highlighted the first time; after a confirm,
            // that courier's row opens highlighted.
            if (expressNo != null && expressNo.equals(expressBeanList.get(i).getCode())) {
                mDeliverGoodsBeanList.add(new DeliverGoodsBean(expressBeanList.get(i).getName(), true, expressBeanList.get(i).getCode()));
            } else {
                mDeliverGoodsBeanList.add(new DeliverGoodsBean(expressBeanList.get(i).getName(), false, expressBeanList.get(i).getCode()));
            }
        }
        // A tap sets expressNo at once and moves the highlight; the company label changes only
        // when the confirm button is pressed.
        deliverGoodsAdapter = new DeliverGoodsAdapter(DeliverGoodsActivity.this, mDeliverGoodsBeanList, position -> {
            DeliverGoodsBean deliverGoodsBean = mDeliverGoodsBeanList.get(position);

            expressNo = deliverGoodsBean.getType();
            // Every row is cleared before the tapped one is marked, which keeps exactly one row
            // selected.
            for (int i = 0; i < mDeliverGoodsBeanList.size(); i++) {
                mDeliverGoodsBeanList.get(i).setSelect(false);
            }
            deliverGoodsBean.setSelect(true);
            deliverGoodsAdapter.notifyDataSetChanged();
        });
        recyclerView.setAdapter(deliverGoodsAdapter);
        // Since at most one row is selected, the loop copies that row's code and name; if none is
        // selected, expressNo and the label keep their old values.
        builder.getSureTv().setOnClickListener(view -> {
            //选择完成，回显
            for (int i = 0; i < mDeliverGoodsBeanList.size(); i++) {
                if (mDeliverGoodsBeanList.get(i).isSelect()) {
                    expressNo = mDeliverGoodsBeanList.get(i).getType();
                    logistics_company_tv.setText(mDeliverGoodsBeanList.get(i).getName());
                }
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    private void initLisener() {

        // The method list is rebuilt on each open, and its type codes "1" to "3" match the values
        // of waybillWay; the starting "0" matches none, so nothing is highlighted.
        deliver_type_rl.setOnClickListener(view -> {
            SelectDeliverGoodsTypeDialog.Builder builder = new SelectDeliverGoodsTypeDialog.Builder(DeliverGoodsActivity.this);
            SelectDeliverGoodsTypeDialog dialog = builder.create();
            RecyclerView recyclerView = builder.getRcv();
            recyclerView.setLayoutManager(new LinearLayoutManager(DeliverGoodsActivity.this));
            builder.getTv_title().setText("选择发货方式");
            List<DeliverGoodsBean> deliverGoodsBeanList = new ArrayList<>();
            deliverGoodsBeanList.add(new DeliverGoodsBean("物流公司", false, "1"));
            deliverGoodsBeanList.add(new DeliverGoodsBean("司机配送", false, "2"));
            deliverGoodsBeanList.add(new DeliverGoodsBean("卖方自提", false, "3"));
            for (int i = 0; i < deliverGoodsBeanList.size(); i++) {
                if (waybillWay.equals(deliverGoodsBeanList.get(i).getType())) {
                    deliverGoodsBeanList.get(i).setSelect(true);
                }
            }
            deliverGoodsAdapter = new DeliverGoodsAdapter(DeliverGoodsActivity.this, deliverGoodsBeanList, position -> {
                DeliverGoodsBean deliverGoodsBean = deliverGoodsBeanList.get(position);

                // The tap stores the choice in waybillWay at once; rows are re-laid out by
                // changeUI only from the confirm button.
                waybillWay = deliverGoodsBean.getType();
                for (int i = 0; i < deliverGoodsBeanList.size(); i++) {
                    deliverGoodsBeanList.get(i).setSelect(false);
                }
                deliverGoodsBean.setSelect(true);
                deliverGoodsAdapter.notifyDataSetChanged();
            });
            recyclerView.setAdapter(deliverGoodsAdapter);
            builder.getSureTv().setOnClickListener(view1 -> {
                //选择完成，回显
                for (int i = 0; i < deliverGoodsBeanList.size(); i++) {
                    if (deliverGoodsBeanList.get(i).isSelect()) {
                        waybillWay = deliverGoodsBeanList.get(i).getType();
                        deliver_type_tv.setText(deliverGoodsBeanList.get(i).getName());
                    }
                }
                // Runs after the loop so the rows of the confirmed method appear and the others
                // hide; text typed into hidden rows stays in their fields but is not sent.
                changeUI(waybillWay);
                dialog.dismiss();
            });
            dialog.show();
        });
        logistics_company_rl.setOnClickListener(view -> {
            // Reuses the cached list when the prefetch succeeded; otherwise it fetches with true
            // so the dialog opens when the response arrives.
            if (expressBeanList != null) {
                showDeliverCompanyDialog(expressBeanList);
            } else {
                getExpress(true);
            }
        });
        confirm_deliver_tv.setOnClickListener(view -> {
            sendOrder();
        });

    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast; with method "2" and
     * an empty driver name, for example, the phone and plate fields are never checked.
     */
    private void sendOrder() {
        if ("0".equals(waybillWay)) {
            ToastManage.s(DeliverGoodsActivity.this, "请选择发货方式！");
            return;
        }
        // expressNo is filled only through the courier dialog, so with method "1" this fails until
        // a courier has been confirmed.
        if ("1".equals(waybillWay) && TextUtils.isEmpty(expressNo)) {
            ToastManage.s(DeliverGoodsActivity.this, "请选择物流公司！");
            return;
        }
        // Trimming makes input that is only spaces count as empty.
        String waybillNumber = logistics_orderid_et.getText().toString().trim();
        if ("1".equals(waybillWay) && TextUtils.isEmpty(waybillNumber)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入物流单号！");
            return;
        }
        String deliveryName = driver_name_et.getText().toString().trim();
        if ("2".equals(waybillWay) && TextUtils.isEmpty(deliveryName)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入司机姓名！");
            return;
        }
        String deliveryPhone = driver_phone_et.getText().toString().trim();
        if ("2".equals(waybillWay) && TextUtils.isEmpty(deliveryPhone)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入司机手机号！");
            return;
        }
        String deliveryNumber = driver_license_et.getText().toString().trim();
        if ("2".equals(waybillWay) && TextUtils.isEmpty(deliveryNumber)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入司机车牌号！");
            return;
        }
        String takeAddress = self_address_et.getText().toString().trim();
        if ("3".equals(waybillWay) && TextUtils.isEmpty(takeAddress)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入自提地址！");
            return;
        }
        String takeName = contacts_name_et.getText().toString().trim();
        if ("3".equals(waybillWay) && TextUtils.isEmpty(takeName)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入联系人姓名！");
            return;
        }
        String takePhone = contacts_phone_et.getText().toString().trim();
        if ("3".equals(waybillWay) && TextUtils.isEmpty(takePhone)) {
            ToastManage.s(DeliverGoodsActivity.this, "请输入联系人手机号！");
            return;
        }

        Map<String, Object> rMap = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderReturnId", returnId);
        jsonObject.put("waybillWay", waybillWay);
        //物流公司 1
        if ("1".equals(waybillWay)) {
            jsonObject.put("waybillCompany", expressNo);
            jsonObject.put("waybillNumber", waybillNumber);
        }
        //司机配送 2
        if ("2".equals(waybillWay)) {
            jsonObject.put("deliveryName", deliveryName);
            jsonObject.put("deliveryPhone", deliveryPhone);
            jsonObject.put("deliveryNumber", deliveryNumber);
        }
        //卖方自提 3
        if ("3".equals(waybillWay)) {
            jsonObject.put("takeAddress", takeAddress);
            jsonObject.put("takeName", takeName);
            jsonObject.put("takePhone", takePhone);
        }
        rMap.put("data", jsonObject);
        String accessToken = SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken();
        // Signed the same way as in getExpress: the signature covers the map while it holds only
        // "data".
        String sign = ApiSignGateway.getSignAll(rMap, DeliverGoodsActivity.this, 2, accessToken, true);
        rMap.put("sign", sign);
        String url = UrlUtils.API_geteway_returnDeliveryr;
        showProgressDialog();
        PostRequest request = OkGo.post(url, true, true, this).tag(url);
        request.upRequestBody(mapToBody(rMap)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                GatewayReturnBean returnBean = JSON.parseObject(response.body(), GatewayReturnBean.class);
                returnBean.getCode();
                String message = returnBean.getMessage();
                WaitDialog.dismiss();
                // Only status "OK" counts as success. With RESULT_OK the
                // caller can tell the order was delivered.
                if ("OK".equals(returnBean.getStatus())) {
                    ToastManage.s(DeliverGoodsActivity.this, "操作成功！");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // On any other status the server's message is shown in a dialog and the screen
                    // stays open, so the user can correct the form and submit again.
                    MessageDialog.show(DeliverGoodsActivity.this, "", "\n" + message, "确定", (dialog, which) -> {
                        dialog.dismiss();
                    });
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only closes the progress dialog; the form is kept for another
                // try.
                dismissProgressDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    //waybillType:发货方式 1.物流公司 2.司机配送 3.卖方自提
    private void changeUI(String waybillType) {
        logistics_company_rl.setVisibility(View.GONE);
        logistics_orderid_rl.setVisibility(View.GONE);
        driver_name_rl.setVisibility(View.GONE);
        driver_phone_rl.setVisibility(View.GONE);
        driver_license_rl.setVisibility(View.GONE);
        self_address_rl.setVisibility(View.GONE);
        contacts_name_rl.setVisibility(View.GONE);
        contacts_phone_rl.setVisibility(View.GONE);
        switch (waybillType) {
            //物流公司 1
            case "1":
                logistics_company_rl.setVisibility(View.VISIBLE);
                logistics_orderid_rl.setVisibility(View.VISIBLE);
                break;
            //司机配送 2
            case "2":
                driver_name_rl.setVisibility(View.VISIBLE);
                driver_phone_rl.setVisibility(View.VISIBLE);
                driver_license_rl.setVisibility(View.VISIBLE);
                break;
            //卖方自提 3
            case "3":
                self_address_rl.setVisibility(View.VISIBLE);
                contacts_name_rl.setVisibility(View.VISIBLE);
                contacts_phone_rl.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void backFinish() {
        // No result is set on this path, so the caller receives the activity's default
        // RESULT_CANCELED.
        finish();
    }

    @Override
    public void rightMenu() {

    }

    private InputMethodManager imm;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Enter hides the soft keyboard and is consumed on both key down and key up, so it never
        // reaches the focused field; a multi-line field gets no new line from it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        // Every other key follows the normal dispatch.
        return super.dispatchKeyEvent(event);
    }
}
