/*
 * Displays one audit record fetched by personId and lets the user approve it, reject it or submit
 * an appeal. onCreate reads tabNo, personId and state from the intent extras, sets the title and
 * bottom buttons according to tabNo, and calls getAuditInfo when personId is non-empty.
 * getAuditInfo posts a signed JSON request, stores the parsed reply in shopINAuditDetailedBean and
 * fills the text views from it. onClick opens a confirm or reason dialog, and its OK handler picks
 * an auditState code from the loaded bean and passes it to shenhe. shenhe posts the signed
 * decision and, once the success tip is dismissed, sets result 10051 and finishes the activity.
 */
package com.seldenix.space.zh.ui.tools.property.shopin;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.kongzue.dialog.listener.DialogLifeCycleListener;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.property.shopin.ShopINAuditDetailedBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.DailyShopInDialog;
import com.seldenix.space.zh.view.ShopInDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public class ShopInAuditActivity extends NormalActivity implements View.OnClickListener {


    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_zhiwei)
    TextView tvZhiwei;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.ll_botom)
    LinearLayout llBotom;
    @BindView(R.id.tv_open_shop_time)
    TextView tvOpenShopTime;
    @BindView(R.id.tv_buying_bean)
    TextView tvBuyingBean;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_input_text)
    EditText etInputText;

    /**
     * Stays empty unless the intent supplies it. getAuditInfo only runs when it is non-empty, so
     * without it the views stay unfilled and the bean stays null.
     */
    private String personId = "";
    /**
     * Selects the screen mode in both onCreate and onClick: 0 shows the reject and agree buttons,
     * 1 to 3 hide the bottom bar, and 4 shows the appeal input. Any other value keeps the layout
     * defaults, and both buttons then do nothing.
     */
    private int tabNo = 0;
    /**
     * Changes only the title and the approve confirmation text. The codes sent to shenhe are
     * chosen from the loaded bean's getAuditState, not from this field.
     */
    private int state = 0;//审核状态，值为10时为取消驻店审核

    /**
     * Held in fields so the anonymous OK and cancel handlers can dismiss the dialog created for
     * the current click; each click replaces the stored instance.
     */
    private ShopInDialog shopInDialog = null;
    private DailyShopInDialog dailyShopInDialog = null;
    /**
     * Stays null until getAuditInfo succeeds; the dialog OK handlers do nothing while it is
     * still null.
     */
    private ShopINAuditDetailedBean shopINAuditDetailedBean=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_in_audit);
        showIvMenuHasBackWhilteTitle(true, false, "驻店申请审核", R.color.merchanism_main_title);
        AppManager.getAppManager().addActivity(this);
        // Must follow setContentView, because the views are looked up in the window's content; the
        // tabNo branches below already use the bound buttons.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Each missing extra leaves its field default in place: tabNo 0, personId empty and state
        // 0.
        if (bundle != null && bundle.containsKey("tabNo")) {
            tabNo = bundle.getInt("tabNo", 0);
        }

        if (bundle != null && bundle.containsKey("personId")) {
            personId = bundle.getString("personId", "");
        }

        if (bundle != null && bundle.containsKey("state")) {
            state = bundle.getInt("state", 0);
        }

        //标题
        if (tabNo == 0) {
            //待审核
            getTvTitle().setText("驻店申请审核");
            btnLeft.setText("拒绝");
            btnRight.setText("同意");

            // State 10 only swaps the title; the buttons keep the reject and agree labels set just
            // above.
            if(state==10){
                getTvTitle().setText("取消驻店审核");
            }

        } else if (tabNo == 1 || tabNo == 2 || tabNo == 3) {
            //只查看详情，隐藏底部按钮
            getTvTitle().setText("驻店申请详情");
            // Tabs 1 to 3 are read-only: hiding the bar removes both buttons, so onClick is never
            // reached.
            llBotom.setVisibility(View.GONE);
        } else if (tabNo == 4) {
            //驻店申诉
            getTvTitle().setText("驻店申诉");
            llBotom.setVisibility(View.VISIBLE);
            btnLeft.setText("取消");
            btnRight.setText("确定");
            // Only tab 4 shows the text box, and onClick reads it there as the appeal reason.
            etInputText.setVisibility(View.VISIBLE);
        }

        //沉浸式状态栏
        setNavBarColor(getWindow());

        // Without a personId nothing is fetched, so every dialog OK handler later returns early on
        // the null bean.
        if (!StringUtils.isEmpty(personId)) {
            getAuditInfo();
        }

        // Listeners are attached for every tabNo, but onClick only acts for tabs 0 and 4.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }


    /**
     * 点击back时的响应
     */
    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * 点击手机返回键的响应
     *
     * @param keyCode 点击了什么键
     * @param event   事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes through AppManager.finishActivity, and the event is still passed
        // on to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Empty overrides: this screen uses none of the base class's cancel, right-menu or save hooks.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // On tab 0 the left button rejects. A reason dialog must be filled in before
                // anything is sent.
                if (tabNo == 0) {
                    //拒绝
                    final DailyShopInDialog.Builder builder = new DailyShopInDialog.Builder(ShopInAuditActivity.this);
                    dailyShopInDialog = builder.create();
                    dailyShopInDialog.show();

                    builder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String msg=builder.getEtMsg().getText().toString();
                            // An empty reason leaves the dialog open and shows only a toast, so
                            // the user can type and press OK again.
                            if(StringUtils.isEmpty(msg)){
                                Toasty.info(ShopInAuditActivity.this,"请输入不通过理由！").show();
                                return;
                            }
                            // The dialog closes before the bean check, so if the details never
                            // loaded, the typed reason is dropped without a message.
                            dailyShopInDialog.dismiss();
                            if(shopINAuditDetailedBean==null){
                                return;
                            }
                            // The code follows the loaded bean, not the state extra: audit state
                            // 10 sends 12, and any other state sends 5. Both carry msg, which
                            // shenhe puts into cmRefuseReason.
                            if(shopINAuditDetailedBean.getAuditState()==10){
                                shenhe("12", shopINAuditDetailedBean.getPersonId()+"",msg);
                            }else{
                                shenhe("5", shopINAuditDetailedBean.getPersonId()+"",msg);
                            }
                        }
                    });

                    builder.getBtnCancle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dailyShopInDialog.dismiss();
                        }
                    });

                } else if (tabNo == 4) {
                    //取消
                    AppManager.getAppManager().finishActivity(this);
                }
                break;
            case R.id.btn_right:
                if (tabNo == 0) {
                    final String shenheStr;
                    //同意
                    if(state==10){
                        shenheStr="确定通过取消驻店？";
                    }else{
                        shenheStr="通过将提交总部审核，确定通过？";
                    }
                    final ShopInDialog.Builder builder = new ShopInDialog.Builder(ShopInAuditActivity.this, shenheStr);
                    shopInDialog = builder.create();
                    shopInDialog.show();

                    builder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopInDialog.dismiss();
                            if(shopINAuditDetailedBean==null){
                                return;
                            }
                            // Approval sends -1 when the bean's audit state is 10 and 7 otherwise.
                            // The empty message means shenhe adds no text field for either code.
                            if(shopINAuditDetailedBean.getAuditState()==10){
                                shenhe("-1", shopINAuditDetailedBean.getPersonId()+"","");
                            }else{
                                shenhe("7", shopINAuditDetailedBean.getPersonId()+"","");
                            }
                        }
                    });

                    builder.getBtnCancle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopInDialog.dismiss();
                        }
                    });
                } else if (tabNo == 4) {
                    //确定
                    final String reason = etInputText.getText().toString().trim();
                    if (StringUtils.isEmpty(reason)) {
                        Toasty.info(ShopInAuditActivity.this, "请输入申诉理由!").show();
                        return;
                    }
                    final ShopInDialog.Builder builder = new ShopInDialog.Builder(ShopInAuditActivity.this, "是否要申诉？");
                    shopInDialog = builder.create();
                    shopInDialog.show();

                    builder.getBtnOk().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopInDialog.dismiss();
                            if(shopINAuditDetailedBean==null){
                                return;
                            }
                            // An appeal sends code 7, the same code as a normal approval. The only
                            // difference in the request is cmComplainContent, which shenhe adds
                            // because the reason here is non-empty.
                            shenhe("7", shopINAuditDetailedBean.getPersonId()+"",reason);
                        }
                    });

                    builder.getBtnCancle().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shopInDialog.dismiss();
                        }
                    });
                }
                break;
        }
    }



    /**
     * 获取审核驻店数据
     */
    private void getAuditInfo(){
        // getSign receives the map holding only personId; the sign is then added as a second key,
        // so the posted JSON carries both.
        Map<String, String> maps = new HashMap<>();
        maps.put("personId", personId);
        maps.put("sign", ApiSign.getSign(maps, "YOUR_SIGN_KEY"));

        String jsonparms = JSON.toJSONString(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparms);

        // The request runs asynchronously, and the callbacks below update the views once the reply
        // arrives.
        OkGo.<String>post(UrlUtils.shop_in_personDetails)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog opened in onStart before the reply is handled.
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body().toString())) {
                    MessageDialog.show(ShopInAuditActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The reply is an envelope: status is checked first, and on OK its message string
                // is parsed a second time into the detail bean.
                NetJavaApi3 shoptop = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = shoptop.getStatus();
                String message = shoptop.getMessage();
                // A status other than OK or ERROR shows nothing and still keeps the bean
                // assignment skipped, leaving the views unchanged.
                if (status.equals("OK")) {
                    shopINAuditDetailedBean=JSON.parseObject(message,new TypeReference<ShopINAuditDetailedBean>(){});
                    // Each text field is set explicitly, to the value or to a fallback, so nothing
                    // keeps the placeholder text from the layout.
                    if(shopINAuditDetailedBean!=null){
                        String storeName=shopINAuditDetailedBean.getStoreName();
                        if(!StringUtils.isEmpty(storeName)){
                            tvStoreName.setText(storeName);
                        }else{
                            tvStoreName.setText("");
                        }

                        String address=shopINAuditDetailedBean.getStoreAddress();
                        if(!StringUtils.isEmpty(address)){
                            tvAddress.setText(address);
                        }else{
                            tvAddress.setText("");
                        }

                        String userName=shopINAuditDetailedBean.getUserName();
                        if(!StringUtils.isEmpty(userName)){
                            tvName.setText(userName);
                        }else{
                            tvName.setText("");
                        }

                        String sex=shopINAuditDetailedBean.getUserSex();
                        if(!StringUtils.isEmpty(sex)){
                            // Sex code "1" and "2" map to the two fixed labels; any other value,
                            // or none, shows the unknown label.
                            if(sex.equals("1")){
                                tvSex.setText("男");
                            }else if(sex.equals("2")){
                                tvSex.setText("女");
                            }else{
                                tvSex.setText("未知");
                            }
                        }else{
                            tvSex.setText("未知");
                        }

                        String storeNameStr=shopINAuditDetailedBean.getStoreName();
                        if(!StringUtils.isEmpty(storeNameStr)){
                            tvStoreName.setText(storeNameStr);
                        }else{
                            tvStoreName.setText("");
                        }


                        // A missing ID number shows the unknown label rather than blank text,
                        // unlike phone and address.
                        String number=shopINAuditDetailedBean.getUserCardNo();
                        if(!StringUtils.isEmpty(number)){
                            tvNumber.setText(number);
                        }else{
                            tvNumber.setText("未知");
                        }

                        String phone=shopINAuditDetailedBean.getUserPhone();
                        if(!StringUtils.isEmpty(phone)){
                            tvPhone.setText(phone);
                        }else{
                            tvPhone.setText("");
                        }

                        String zhiwei=shopINAuditDetailedBean.getUserPosition();
                        if(!StringUtils.isEmpty(zhiwei)){
                            // Position codes "1" to "4" map to four fixed role labels; anything
                            // else shows the unknown label.
                            if(zhiwei.equals("1")){
                                tvZhiwei.setText("店长");
                            }else if(zhiwei.equals("2")){
                                tvZhiwei.setText("收银员");
                            }else if(zhiwei.equals("3")){
                                tvZhiwei.setText("服务员");
                            }else if(zhiwei.equals("4")){
                                tvZhiwei.setText("领班");
                            }else{
                                tvZhiwei.setText("未知");
                            }
                        }else{
                            tvZhiwei.setText("未知");
                        }

                        String openShopTime=shopINAuditDetailedBean.getRegisterDate();
                        // Appending an empty string turns a null date into the text "null" instead
                        // of clearing the view.
                        tvOpenShopTime.setText(openShopTime+"");

                        String buyingBean=shopINAuditDetailedBean.getFirstEnoughBeans();
                        if(!StringUtils.isEmpty(buyingBean)){
                            // The amount is shown with the bean unit suffix, for example "50"
                            // becomes "50豆"; a missing value shows "0豆".
                            tvBuyingBean.setText(buyingBean+"豆");
                        }else{
                            tvBuyingBean.setText("0豆");
                        }

                        String desc=shopINAuditDetailedBean.getDeveloperDescription();
                        if(!StringUtils.isEmpty(desc)){
                            tvDesc.setText(desc);
                        }else{
                            tvDesc.setText("无");
                        }

                    }
                } else if (status.equals("ERROR")) {
                    String defaultString = "后台异常，未返回任何数据，\n请联系相关人员！";
                    String json_message = message;
                    // The server's message replaces the default error text when it is non-empty,
                    // and a leading newline is added when it is shown.
                    defaultString = StringUtils.isEmpty(json_message) ? defaultString : json_message;
                    MessageDialog.show(ShopInAuditActivity.this, "", "\n" + defaultString);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the wait dialog closes; no message appears, and the bean
                // stays null, so later OK presses do nothing.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown before the request is sent; every success and error path dismisses it.
                WaitDialog.show(ShopInAuditActivity.this, "数据加载中");
            }
        });
    }


    /**
     * 审核接口
     */
    private void shenhe(String state, String id,String inputMsg) {
        // personId comes from the bean and is converted to a string by the callers; cmUserId comes
        // from the base class's getMechanismOrganSysNo.
        Map<String, String> maps = new HashMap<>();
        maps.put("auditState", state);
        maps.put("personId", id);
        maps.put("cmUserId", getMechanismOrganSysNo());

        // Codes 5 and 12 always carry cmRefuseReason, even when it is empty. Code 7 carries
        // cmComplainContent only when inputMsg is non-empty, and -1 carries neither. For example,
        // an appeal with reason "x" posts auditState 7, personId, cmUserId, cmComplainContent "x"
        // and sign.
        if(state.equals("5")||state.equals("12")){
            maps.put("cmRefuseReason", inputMsg);
        }else if(state.equals("7")){
            if(!StringUtils.isEmpty(inputMsg)){
                maps.put("cmComplainContent", inputMsg);
            }
        }

        // getSign runs after every other key is in place, so any key added after this line would
        // not be passed to it.
        maps.put("sign", ApiSign.getSign(maps, "YOUR_SIGN_KEY"));

        String jsonparms = JSON.toJSONString(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonparms);

        OkGo.<String>post(UrlUtils.shop_in_cmManage)
                .upRequestBody(body).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(ShopInAuditActivity.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                NetJavaApi3 shoptop = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = shoptop.getStatus();
                String message = shoptop.getMessage();
                if (status.equals("OK")) {
                    // The screen does not close yet; finishing waits until this tip is dismissed.
                    TipDialog tipDialog = TipDialog.show(ShopInAuditActivity.this, "操作成功！", 2);
                    tipDialog.setDialogLifeCycleListener(new DialogLifeCycleListener() {
                        @Override
                        public void onCreate(Dialog dialog) {

                        }

                        @Override
                        public void onShow(Dialog dialog) {

                        }

                        @Override
                        public void onDismiss() {
                            // Result code 10051 lets the caller know that a decision was submitted
                            // before this screen closes.
                            setResult(10051);
                            AppManager.getAppManager().finishActivity(ShopInAuditActivity.this);
                        }
                    });
                } else if (status.equals("ERROR")) {
                    // The same error handling as in getAuditInfo: the server message wins when it
                    // is non-empty, and the screen stays open so the user can retry.
                    String defaultString = "后台异常，未返回任何数据，\n请联系相关人员！";
                    String json_message = message;
                    defaultString = StringUtils.isEmpty(json_message) ? defaultString : json_message;
                    MessageDialog.show(ShopInAuditActivity.this, "", "\n" + defaultString);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the wait dialog closes; the screen stays open and
                // nothing is reported.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(ShopInAuditActivity.this, "数据加载中");
            }
        });
    }

}
