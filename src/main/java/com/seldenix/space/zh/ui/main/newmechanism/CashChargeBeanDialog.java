/*
 * Shows a full-screen recharge dialog that turns a cash amount into a bean count, asks the server
 * for a signed recharge order and hands the returned order string to the Alipay SDK. onCreate
 * reads the amount and the cart data from the intent extras. initView then computes the bean
 * figure and starts a recharge request at once; the pay button can repeat that request. The
 * server's message goes to payV2, which runs the SDK on a worker thread and posts the result map
 * to PayHandler. On success the handler either closes the dialog or opens the order confirmation
 * screen with the cart extras.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.CustomProgressDialog;
import com.kongzue.dialog.v2.MessageDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.PayResult;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.ui.order.mechanism.OrderMechantimConfirmAcitivyt;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class CashChargeBeanDialog extends AppCompatActivity {

  @BindView(R.id.dialog_close_iv)
  ImageView dialogCloseIv;
  @BindView(R.id.dialog_title_tv)
  TextView dialogTitleTv;
  @BindView(R.id.tv_cash_amount)
  TextView tvCashAmount;
  @BindView(R.id.tv_cash_beans)
  TextView tvCashBeans;
  @BindView(R.id.iv_zhifubao)
  ImageView ivZhifubao;
  @BindView(R.id.iv_zhifubao_right)
  ImageView ivZhifubaoRight;
  @BindView(R.id.tv_pay)
  TextView tvPay;

  private CustomProgressDialog mCustomProgressDialog;

  private String rechargeMoneyAmount;//充值金额
  private ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList=null;
  private String productNos;
  private String totalMoney;
  private String totalPrice;
  private int totalNum;
  private boolean isFromConfirmOrderPage;
  Runnable payRunnable = null;
  Thread payThread = null;
  /**
   * The what code that tags Alipay result messages; PayHandler acts only on this value.
   */
  private final int SDK_PAY_FLAG = 1;
  /**
   * Created in the field initializer, so the no-argument Handler binds to the looper of the thread
   * that builds the activity, the main thread. Results posted from the pay thread are therefore
   * handled where UI calls are allowed.
   */
  PayHandler mPayHandler = new PayHandler();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.cash_charge_bean_dialog_layout);
    ButterKnife.bind(this);
    getWindowManager().getDefaultDisplay();
    // Sets width and height to match the parent so the dialog layout covers the whole screen.
    WindowManager.LayoutParams params = getWindow().getAttributes();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
    getWindow().setAttributes(params);

    // Every extra is optional: an absent key leaves its field null, false or 0. The product,
    // totals and list are not used in this screen; they are only forwarded after a successful
    // payment.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null
        && bundle.containsKey("rechargeMoneyAmount")) {
      rechargeMoneyAmount = bundle.getString("rechargeMoneyAmount");
    }
    if (bundle != null
        && bundle.containsKey("produceOtherInfoBeanArrayList")) {
      produceOtherInfoBeanArrayList = (ArrayList<ShoppingCarDataBean.DatasBean>) bundle.getSerializable("produceOtherInfoBeanArrayList");
    }
    if (bundle != null
            && bundle.containsKey("isFromConfirmOrderPage")) {
      isFromConfirmOrderPage = bundle.getBoolean("isFromConfirmOrderPage");
    }
    if (bundle != null
            && bundle.containsKey("product")) {
      productNos = bundle.getString("product");
    }
    if (bundle != null
            && bundle.containsKey("totalMoney")) {
      totalMoney = bundle.getString("totalMoney");
    }
    if (bundle != null
            && bundle.containsKey("totalPrice")) {
      totalPrice = bundle.getString("totalPrice");
    }
    if (bundle != null
            && bundle.containsKey("totalNumber")) {
      totalNum = bundle.getInt("totalNumber");
    }
    mCustomProgressDialog = new CustomProgressDialog(this, false, false);
    initView();
  }


  private void initView() {
    tvCashAmount.setText("¥" + rechargeMoneyAmount);
    // Beans are amount × 10 / 3, rounded half-up to two places. For "10" that gives 100 / 3 =
    // 33.33, and for "30" exactly 100.00. rechargeMoneyAmount must be a numeric string, because
    // new BigDecimal throws on null or on other text.
    BigDecimal bigDecimal0 = new BigDecimal("10");
    BigDecimal bigDecimal = new BigDecimal(rechargeMoneyAmount);
    BigDecimal bigDecimal2 = new BigDecimal("3");
    BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal0);
    Double dou = bigDecimal3.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();

    tvCashBeans.setText("" + MoneyUtils.formatDouble(dou));

    dialogCloseIv.setOnClickListener(
        view -> finish()
    );

    SwapSpaceApplication application = (SwapSpaceApplication) getApplication();
    application.getLoginReturnMerchantBean().getStoreSysno();
    // A non-empty amount starts the recharge request as soon as the dialog opens; the pay button
    // sends the same request again when tapped.
    if (!TextUtils.isEmpty(rechargeMoneyAmount)) {
      recharge(rechargeMoneyAmount);
    }

    tvPay.setOnClickListener(
        view -> {
          // Taps that follow too quickly after the previous one are ignored, so a burst of taps
          // yields one request.
          if (!DoubleUtils.isFastDoubleClick()) {
            recharge(rechargeMoneyAmount);
          }
        }
    );

  }



  /**
   * 【商家充值】
   */
  private void recharge(final String rechargeAmount) {
    Map<String, Object> map = new HashMap<>();

    // The body is {data: {organSysNo, amount}, sign}. The signature is computed over the map
    // before the sign key is added, so it covers only data.
    JSONObject data = new JSONObject();
    data.put("organSysNo", getMechanismOrganSysNo());
    data.put("amount", rechargeAmount);
    map.put("data", data);

    String signStr = ApiSignGateway.getSignAll(map, this, 2, OkGo.getAuthorizationAccessToken(), true);
    map.put("sign", signStr);
    String url = UrlUtils.api_recharge;
    PostRequest<String> request = OkGo.post(url, true, true, null);
    request.tag(url);
    request.upRequestBody(OkGo.mapToBody(map));
    request.execute(new StringCallback() {

      @Override
      public void onSuccess(Response<String> response) {

        // The response's message field carries the order string that is passed to the SDK. An
        // empty message is treated as failure and shows a dialog instead of opening payment.
        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
        String orderInfo = netJavaApi3.getMessage();
        if(!StringUtils.isEmpty(orderInfo)){
          payV2(orderInfo);
        }else {
          MessageDialog.show(CashChargeBeanDialog.this,"充值提示","充值失败，请稍后再试");
        }

      }

      @Override
      public void onError(Response<String> response) {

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
   * 获取机构账户id号
   */
  public String getMechanismOrganSysNo() {
    // Returns the organization number from the logged-in mechanism info, or "" when the
    // application or that info is null.
    SwapSpaceApplication application =
            (SwapSpaceApplication) this.getApplicationContext();
    if (application != null) {
      MechanismLoginReturnBean mechanismLoginReturnBean = application.getMechanismInfo();
      if (mechanismLoginReturnBean != null) {
        return mechanismLoginReturnBean.getOrganSysNo();
      }
    }
    return "";
  }

  public void showProgressDialog() {
    // Both progress helpers do nothing until onCreate has created the dialog.
    if (mCustomProgressDialog != null) {
      mCustomProgressDialog.show();
    }
  }

  public void dismissProgressDialog() {
    if (mCustomProgressDialog != null) {
      mCustomProgressDialog.dismiss();
    }
  }

  /**
   * 支付
   */
  public void payV2(final String payStr) {
    payRunnable = new Runnable() {
      @Override
      public void run() {
        // PayTask.payV2 blocks until the Alipay flow returns, which is why it runs on its own
        // thread rather than the UI thread.
        PayTask alipay = new PayTask(CashChargeBeanDialog.this);
        Map<String, String> result = alipay.payV2(payStr, true);

        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // The raw result map travels in msg.obj and is wrapped in a PayResult when the handler
        // reads it back.
        mPayHandler.sendMessage(msg);
      }
    };
    payThread = new Thread(payRunnable);
    payThread.start();
  }

  class PayHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          // Clears the worker references once its result has arrived; each payV2 call creates new
          // ones.
          payRunnable = null;
          payThread = null;
          @SuppressWarnings("unchecked")
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultStatus = payResult.getResultStatus();

          // Only the status string "9000" counts as success. Any other or empty status shows the
          // failure toast and leaves the dialog open for another try.
          if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("9000")) {
            Toasty.normal(CashChargeBeanDialog.this, "支付成功").show();
            Handler handler = new Handler();
            // Waits 1000 ms after the success toast before leaving the screen.
            handler.postDelayed(new Runnable() {
              @Override
              public void run() {
                // When opened from the confirmation page, finishing returns to it. Otherwise the
                // confirmation screen is started with the same extra keys onCreate read, so the
                // cart carries across the recharge.
                if(isFromConfirmOrderPage){
                  finish();
                }else{
                  Intent intent = new Intent(CashChargeBeanDialog.this, OrderMechantimConfirmAcitivyt.class);
                  Bundle bundle = new Bundle();
                  bundle.putString("product", productNos);
                  bundle.putString("totalMoney", totalMoney);
                  bundle.putString("totalPrice", totalPrice);
                  bundle.putInt("totalNumber", totalNum);
                  bundle.putSerializable("produceOtherInfoBeanArrayList", produceOtherInfoBeanArrayList);
                  intent.putExtras(bundle);
                  startActivity(intent);
                  finish();
                }
              }
            }, 1000);
          } else {
            Toasty.normal(CashChargeBeanDialog.this, "支付失败").show();
          }
          break;

        }
        default:
          break;
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }


}
