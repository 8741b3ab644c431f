/*
 * Shows a list of withdrawal records as rows in a RecyclerView, one bean per position.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its TextViews through
 * ButterKnife. onBindViewHolder then copies the bean's fields into labelled text lines. The
 * account line depends on the withdrawal method, and the reason line depends on the refuse reason
 * and audit status. The adapter reads the list it was given directly and does not copy it, so
 * changes to that list show up only after the caller notifies the adapter.
 */
package com.seldenix.space.zh.adapter.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.guide.ProWithdrawalRecordBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ProWithdrawalRecordAdapter extends RecyclerView.Adapter<ProWithdrawalRecordAdapter.ViewHolder> {
    private List<ProWithdrawalRecordBean> promotionListBeanList;
    private Context ctx;
    private IButtonClick iButtonClick;

    /**
     * Keeps the caller's list, context and click callback as given; the row count follows whatever
     * that list holds.
     */
    public ProWithdrawalRecordAdapter(Context context, IButtonClick iButtonClick, List<ProWithdrawalRecordBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        this.ctx = context;
        this.iButtonClick = iButtonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pro_withdrawal_record, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Every text view is written on each bind, so a recycled row never shows values from an
        // earlier record.
        ProWithdrawalRecordBean bean = promotionListBeanList.get(position);
        if (!TextUtils.isEmpty(bean.getCustomerName())) {
            viewHolder.withdrawalNameTv.setText("姓名:" + bean.getCustomerName());
        } else {
            viewHolder.withdrawalNameTv.setText("姓名:");

        }

        String withdrawAmount = bean.getWithdrawAmount() + "";
        if (!StringUtils.isEmpty(withdrawAmount)) {
            // The amount is shown with a yuan sign and formatted by MoneyUtils.formatDouble, for
            // example "¥" followed by the formatted value.
            viewHolder.withdrawalAcountTv.setText("" + "¥" + MoneyUtils.formatDouble(bean.getWithdrawAmount()));
        } else {
            viewHolder.withdrawalAcountTv.setText("0");
        }
        String accountNo = bean.getAccountNo();
        String withdrawMethod = bean.getWithdrawMethod();
        // Only method "0" and method "2" show an account; any other value clears the account
        // line.
        if (!TextUtils.isEmpty(withdrawMethod) && withdrawMethod.equals("0")) {
            viewHolder.accountTv.setText("支付宝账号:" + accountNo);
        } else if (!TextUtils.isEmpty(withdrawMethod) && withdrawMethod.equals("2")) {
            viewHolder.accountTv.setText("银行卡账号:" + accountNo);
        } else {
            viewHolder.accountTv.setText("");
        }

        String statusName = bean.getStatusName();
        // The status name is shown as supplied, with no prefix; a null name leaves the view empty.
        viewHolder.withdrawalStatusTv.setText(statusName);
        String idCardNo = bean.getIdCardNo();
        if (!TextUtils.isEmpty(idCardNo)) {
            viewHolder.idcardNoTv.setText("身份证号:" + idCardNo);
        } else {
            viewHolder.idcardNoTv.setText("身份证号:");
        }
        String createDate = bean.getCreateDate();
        if (!StringUtils.isEmpty(createDate)) {
            viewHolder.applyTimeTv.setText("申请时间:" + createDate);
        } else {
            viewHolder.applyTimeTv.setText("申请时间:");
        }
        String refuseReason = bean.getRefuseReason();
        String auditStatus = bean.getAuditStatus();
        // An empty refuse reason hides the whole line with GONE, so the row shrinks. When a reason
        // exists, audit status "5" labels it as a failure reason, and any other status labels it
        // as a rejection reason.
        if (TextUtils.isEmpty(refuseReason)) {
            viewHolder.reasonTv.setVisibility(View.GONE);
        } else {
            viewHolder.reasonTv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(auditStatus) && auditStatus.equals("5")) {
                viewHolder.reasonTv.setText("失败理由:" + refuseReason);
            } else {
                viewHolder.reasonTv.setText("不通过理由:" + refuseReason);
            }

        }


        // Stores the adapter position on the row view so a listener on itemView can read which
        // record was touched.
        viewHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    public interface IButtonClick {
        void ryClick(int position);

        void ryClick1(int position);

        void ryClick2(int position);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.withdrawal_name_tv)
        TextView withdrawalNameTv;
        @BindView(R.id.withdrawal_acount_tv)
        TextView withdrawalAcountTv;
        @BindView(R.id.account_tv)
        TextView accountTv;
        @BindView(R.id.withdrawal_status_tv)
        TextView withdrawalStatusTv;
        @BindView(R.id.idcard_no_tv)
        TextView idcardNoTv;
        @BindView(R.id.apply_time_tv)
        TextView applyTimeTv;
        @BindView(R.id.reason_tv)
        TextView reasonTv;

        /**
         * These views are looked up with plain findViewById, which returns null when the inflated
         * layout has no view with that id.
         */
        private ImageView img_bank;
        private TextView tv_withdrawal_state;
        private TextView tv_withdrawal_time;
        private TextView tv_withdrawal_money;
        private TextView tv_bank_name;

        public ViewHolder(View view) {
            super(view);

            tv_bank_name = view.findViewById(R.id.tv_bank_name);

            tv_withdrawal_money = view.findViewById(R.id.tv_withdrawal_money);

            tv_withdrawal_time = view.findViewById(R.id.tv_withdrawal_time);

            tv_withdrawal_state = view.findViewById(R.id.tv_withdrawal_state);

            img_bank = view.findViewById(R.id.img_bank);
            ButterKnife.bind(this, view);
        }
    }
}
