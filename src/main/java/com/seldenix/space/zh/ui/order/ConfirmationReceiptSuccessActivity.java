/*
 * Shows the receipt success screen with a countdown, then leaves it for a screen chosen from
 * receiptType and sourceType in the intent extras. A Timer lowers count once a second on its own
 * thread and posts message 1 to OrderHandler. OrderHandler updates the seconds text and, once
 * count drops below 2, cancels the timer and posts message 10013 to run the exit. The back button
 * runs the same exit at once after cancelling the timer. The top-right image button offers its own
 * route for types 2 and 3.
 */
package com.seldenix.space.zh.ui.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.MechanismSMOrdersActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.wuye.MechanismCaiGouOrdersActivity;
import com.seldenix.space.zh3721.organization.R;

import java.util.Timer;
import java.util.TimerTask;

public class ConfirmationReceiptSuccessActivity extends NormalActivity {

    private String TAG = getClass().getName();
    @BindView(R.id.tv_merchant_total_pellet)
    TextView tvMerchantTotalPellet;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.btm_order_success_back)
    Button btmOrderSuccessBack;
    /**
     * The first tick lowers count before it is shown, so the text reads 2s, then 1s, and the exit
     * runs on that second tick, about two seconds after onCreate.
     */
    int count = 3;
    /**
     * A cancelled Timer cannot be scheduled again, so the countdown runs only once per screen.
     */
    Timer timer = new Timer();
    int receiptType = 1;
    private int sourceType = 0;   //1 源头中心采购 2 大商户采购  3 小商户采购 4 后台添加  7零售订单 8团采  9 个人申请采购 11 物业群组中心 12物业缴费确认订单 13物业缴费评测订单 14 消费机主动支出 15
    // 23门禁订单 25提货订单

    private class OrderHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://倒计时显示
                    tvShowTime.setText(count + "s");
                    if (count < 2) {
                        timer.cancel();
                        mHander.sendEmptyMessage(10013);
                    }
                    break;
                // Type 3 finishes through AppManager; type 4 opens the CaiGou order list for
                // sourceType 9 or 25 and the SM order list otherwise. Every type then calls
                // finish().
                case 10013:
                    if (receiptType == 3) {
                        AppManager.getAppManager().finishActivity(ConfirmationReceiptSuccessActivity.this);
                    } else if (receiptType == 4) {

                        if (sourceType == 9 || sourceType == 25) {

                            gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismCaiGouOrdersActivity.class);

                        } else {
                            gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismSMOrdersActivity.class);
                        }
                    }
                    finish();

                    break;
            }
        }

    }

    /**
     * Built with the no-argument Handler constructor during field setup, so it uses the Looper of
     * the thread that creates the activity, and handleMessage may update views.
     */
    private OrderHandler mHander = new OrderHandler();

    /**
     * Runs on the Timer's background thread, so it only lowers count and posts a message; the text
     * update happens in the handler.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            count--;

            Message mMessage = new Message();
            mMessage.what = 1;
            mHander.sendMessage(mMessage);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirmation_receipt_success);
        ButterKnife.bind(this);
        setIvLeftMenuIcon();
        showIvMenu(true, true, "确认收货");

        Bundle mBundle = getIntent().getExtras();
        // Missing extras keep the defaults of 1 and 0, which skip every special route below and
        // only finish the screen.
        if (mBundle != null && mBundle.containsKey("ORDER_RECEIPT")) {
            receiptType = mBundle.getInt("ORDER_RECEIPT");
        }
        if (mBundle != null && mBundle.containsKey("sourceType")) {
            sourceType = mBundle.getInt("sourceType", 0);
        }
        switch (receiptType) {
            case 2:
                setToolbarColor(R.color.merchanism_main_title);
                setStatusBarColor(this, R.color.merchanism_main_title);
                break;
            case 3:
                setToolbarColor(R.color.merchanism_main_title);
                setStatusBarColor(this, R.color.merchanism_main_title);
                break;
            case 4:
                setToolbarColor(R.color.merchanism_main_title);
                setStatusBarColor(this, R.color.merchanism_main_title);
                break;
        }
        btmOrderSuccessBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled first so a tick cannot post a second exit after this one.
                timer.cancel();

                if (receiptType == 3) {
                    AppManager.getAppManager().finishActivity(ConfirmationReceiptSuccessActivity.this);
                } else if (receiptType == 4) {
                    if (sourceType == 9 || sourceType == 25) {
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismCaiGouOrdersActivity.class);
                    } else {
                        gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismSMOrdersActivity.class);
                    }
                }
                finish();
            }
        });

        getibRight().setImageResource(R.mipmap.xiaofangzi);
        // Hidden for type 4; for types other than 2 and 3 it stays visible but its click does
        // nothing.
        if (receiptType == 4) {
            getibRight().setVisibility(View.GONE);
        }
        getibRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Type 2 only finishes this screen; type 3 opens MechanismBMPurchaseActivity with
                // show_fragment_number 0 and then finishes.
                if (receiptType == 2) {
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putInt("show_fragment_number", 0);

                    AppManager.getAppManager().finishActivity(ConfirmationReceiptSuccessActivity.this);
                } else if (receiptType == 3) {
                    Bundle mBundle1 = new Bundle();
                    mBundle1.putInt("show_fragment_number", 0);
                    gotoActivity(ConfirmationReceiptSuccessActivity.this, MechanismBMPurchaseActivity.class, mBundle1);
                    AppManager.getAppManager().finishActivity(ConfirmationReceiptSuccessActivity.this);
                }
            }
        });

        // Started after the views are bound, so the first tick one second later finds tvShowTime
        // already set.
        timer.schedule(task, 1000, 1000);
        setNavBarColor(getWindow());
    }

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
    public void backFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // A screen left before the countdown ends opens nothing later.
        timer.cancel();
        // Cancelling the Timer stops later ticks but not messages already queued; this also drops
        // a pending 1 or 10013.
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
