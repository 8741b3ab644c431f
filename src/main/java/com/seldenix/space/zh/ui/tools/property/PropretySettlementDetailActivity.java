/*
 * Shows the details of one settlement record, taken entirely from intent extras with no network
 * call. onCreate sets up the title bar, then fills the amount, a status label, a bank line and
 * three time fields from the bundle. Each value is applied only when its key is present, so absent
 * keys leave the layout's own text in place, except the bank line, which is always set.
 */
package com.seldenix.space.zh.ui.tools.property;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import org.apache.commons.lang3.StringUtils;

public class PropretySettlementDetailActivity extends NormalActivity {

    @BindView(R.id.tv_settlementMoney)
    TextView tvSettlementMoney;
    @BindView(R.id.tv_verifyState)
    TextView tvVerifyState;
    @BindView(R.id.tv_applySettlement)
    TextView tvApplySettlement;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_verifyTime)
    TextView tvVerifyTime;
    @BindView(R.id.tv_withdrawTime)
    TextView tvWithdrawTime;
    private String  bankName = "";
    private String  cardNo = "";
    private String  organName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proprety_settlement_detail);
        ButterKnife.bind(this);
        showIvMenu(true, false, "结算详情");
        setIvLeftMenuIcon();
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Extras are required here, because the bundle is read without a null check.
        Bundle bundle = getIntent().getExtras();

        //金额
        if (bundle.containsKey("amount")) {
            double amount = bundle.getDouble("amount",0.0);
            // Formatting of the double is left to MoneyUtils.saveOneBitTwoRound.
            tvSettlementMoney.setText(MoneyUtils.saveOneBitTwoRound(amount));
        }

        //状态
        if (bundle.containsKey("status")) {
            int status = bundle.getInt("status",0);

            // Status codes 0 to 3 map to four fixed labels (awaiting finance review, approved,
            // rejected, transfer done); any other code, such as 7, blanks the label.
            if (status==0){
                tvVerifyState.setText("待财务审核");
            }else if (status==1){
                tvVerifyState.setText("审核通过");
            }else if (status==2){
                tvVerifyState.setText("审核不通过");
            }else if (status==3){
                tvVerifyState.setText("转账成功");
            }else{
                tvVerifyState.setText("");
            }
        }

        // getString with a default already yields "" for a missing or null value, so the isEmpty
        // reset only guarantees non-null text for the join below.
        if (bundle.containsKey("bankName")) {
            bankName = bundle.getString("bankName","");
            if (StringUtils.isEmpty(bankName)) { bankName = ""; }
        }
        if (bundle.containsKey("cardNo")) {
            cardNo = bundle.getString("cardNo","");
            if (StringUtils.isEmpty(cardNo)) { cardNo = ""; }
        }
        if (bundle.containsKey("organName")) {
            organName = bundle.getString("organName","");
            if (StringUtils.isEmpty(organName)) { organName = ""; }
        }
        // Joined as bank(card)organ; for example, "ABC", "1234" and "Org" give "ABC(1234)Org", and
        // with all three absent the line reads "()".
        tvApplySettlement.setText(bankName+"("+cardNo+")"+organName);



        //申请时间
        if (bundle.containsKey("applyTime")) {
            // Time strings are shown exactly as passed, with no parsing or formatting.
            String applyTime= bundle.getString("applyTime","");
            if (StringUtils.isEmpty(applyTime)) { applyTime=""; }
            tvApplyTime.setText(applyTime);
        }

        //审核时间
        if (bundle.containsKey("verifyTime")) {
            String verifyTime= bundle.getString("verifyTime","");
            if (StringUtils.isEmpty(verifyTime)) { verifyTime=""; }
            tvVerifyTime.setText(verifyTime);
        }

        //提现时间
        if (bundle.containsKey("withdrawTime")) {
            String withdrawTime= bundle.getString("withdrawTime","");
            if (StringUtils.isEmpty(withdrawTime)) { withdrawTime=""; }
            tvWithdrawTime.setText(withdrawTime);
        }
        setNavBarColor(getWindow());
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        finish();
    }
}
