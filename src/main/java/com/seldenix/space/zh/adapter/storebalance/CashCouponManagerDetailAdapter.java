/*
 * Lists cash coupon transactions, each shown as either a normal record or an empty-state
 * placeholder, chosen by the bean's item type. For a normal record, the consume type picks the tag
 * icon, the amount colour and sign, and a sentence built from the phone (passed through
 * PhoneUtils.encryptionPhone) and the store name. A switch on the same type then sets the
 * transaction-type label and the source line. Amount, operator, creation time and the refund
 * marker come straight from the bean. Both layouts share one holder class, and binding skips the
 * placeholder entirely.
 */
package com.seldenix.space.zh.adapter.storebalance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.storebalance.CashCouponTradStatementListBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.PhoneUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CashCouponManagerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These must match the values beans return from getItemType: a bean whose type is 2 becomes
     * the placeholder, and any other value is treated as a normal record.
     */
    private static final int NORMAL_TYPE = 1;
    private static final int EMPTY_TYPE = 2;

    private final Context mContext;
    private final List<CashCouponTradStatementListBean> mBalanceDetailsBean;

    public CashCouponManagerDetailAdapter(Context context, List<CashCouponTradStatementListBean> balanceDetailsBean) {
        mContext = context;
        this.mBalanceDetailsBean = balanceDetailsBean;
    }

    @Override
    public int getItemViewType(int position) {
        return mBalanceDetailsBean.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == EMPTY_TYPE) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.vip_empyt_layout, parent, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_cash_coupon_manager_detail, parent, false);
        }

        // One holder class serves both layouts; for the placeholder its lookups still run, but
        // onBindViewHolder never touches that holder's fields.
        return new OperationLogViewHodler(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Checks the bean rather than the holder class, so this must stay in step with
        // getItemViewType, which reads the same field.
        if (mBalanceDetailsBean.get(position).getItemType() != EMPTY_TYPE) {
            OperationLogViewHodler viewHodler = (OperationLogViewHodler) holder;
            CashCouponTradStatementListBean item = mBalanceDetailsBean.get(position);
            // sign and tip stay empty when consumeType is null or matches no branch below; the
            // amount then shows without a sign, the phone sentence is blank, and the icon and
            // amount colour are not set here.
            String sign = "";
            String tip = "";
            if (item.getConsumeType() != null) {
                // Types 7 through 14 are purchases, shown with a dark grey amount and a plus sign.
                if (item.getConsumeType() == 7 || item.getConsumeType() == 10 || item.getConsumeType() == 11 ||
                        item.getConsumeType() == 8 || item.getConsumeType() == 9 || item.getConsumeType() == 12 || item.getConsumeType() == 13 || item.getConsumeType() == 14) {
                    viewHodler.imgTag.setImageResource(R.mipmap.cash_coupon_mai_icon);
                    viewHodler.txtAmount.setTextColor(Color.parseColor("#333333"));
                    tip = PhoneUtils.encryptionPhone(item.getCellPhone()) + "在" + item.getStoreName() + "买现金券";
                    sign = "+";
                } else if (item.getConsumeType() == 1) {
                    // Type 1 is a write-off and type 3 a refund; both show a red amount with a
                    // minus sign.
                    viewHodler.imgTag.setImageResource(R.mipmap.cash_coupon_he_icon);
                    viewHodler.txtAmount.setTextColor(Color.parseColor("#e70101"));
                    tip = PhoneUtils.encryptionPhone(item.getCellPhone()) + "在" + item.getStoreName() + "核销现金券";
                    sign = "-";
                } else if (item.getConsumeType() == 3) {
                    viewHodler.imgTag.setImageResource(R.mipmap.vip_manager_tui_icon);
                    viewHodler.txtAmount.setTextColor(Color.parseColor("#e70101"));
                    tip = PhoneUtils.encryptionPhone(item.getCellPhone()) + "在" + item.getStoreName() + "退现金券";
                    sign = "-";
                } else if (item.getConsumeType() == 6 || item.getConsumeType() == 15) {
                    // Types 6 and 15 are reversals: dark grey amount, plus sign, and a sentence
                    // that names the store before the phone.
                    viewHodler.imgTag.setImageResource(R.mipmap.vip_manager_che_icon);
                    viewHodler.txtAmount.setTextColor(Color.parseColor("#333333"));
                    tip = item.getStoreName() + "撤销" + PhoneUtils.encryptionPhone(item.getCellPhone()) + "现金券";
                    sign = "+";
                }
                // Type 7 and 15 have no case of their own, so the name text is cleared.
                switch (item.getConsumeType()){
                    case 1:
                        viewHodler.txtName.setText("交易类型：现金券核销");
                        viewHodler.source_tv.setVisibility(View.VISIBLE);
                        // A tradeSource of 3 selects the ordering-channel text; null or any other
                        // value selects the offline text.
                        if(item.getTradeSource() != null && item.getTradeSource() == 3) {
                            viewHodler.source_tv.setText("来源：点餐核销");
                        }else {
                            viewHodler.source_tv.setText("来源：线下核销");
                        }
                        break;
                    case 3:
                        viewHodler.source_tv.setVisibility(View.GONE);
                        viewHodler.txtName.setText("交易类型：现金券退款");
                        break;
                    case 6:
                        viewHodler.txtName.setText("交易类型：撤销现金券核销");
                        viewHodler.source_tv.setVisibility(View.VISIBLE);
                        if(item.getTradeSource() != null && item.getTradeSource() == 3) {
                            viewHodler.source_tv.setText("来源：点餐退款撤销");
                        }else {
                            viewHodler.source_tv.setText("来源：线下撤销");
                        }
                        break;
                    case 8:
                        viewHodler.source_tv.setVisibility(View.GONE);
                        viewHodler.txtName.setText("交易类型：到店买现金券");
                        break;
                    case 9:
                        viewHodler.source_tv.setVisibility(View.GONE);
                        viewHodler.txtName.setText("交易类型：引流买现金券");
                        break;
                    case 10:
                        viewHodler.source_tv.setVisibility(View.GONE);
                        viewHodler.txtName.setText("交易类型：线上活动买现金券");
                        break;
                    case 11:
                        viewHodler.source_tv.setVisibility(View.GONE);
                        viewHodler.txtName.setText("交易类型：线上店外买现金券");
                        break;
                    case 12:
                        viewHodler.txtName.setText("交易类型：店内快递现金券");
                        viewHodler.source_tv.setVisibility(View.GONE);
                        break;
                    case 13:
                        viewHodler.txtName.setText("交易类型：多买包邮现金券");
                        viewHodler.source_tv.setVisibility(View.GONE);
                        break;
                    case 14:
                        viewHodler.txtName.setText("交易类型：外卖买现金券");
                        viewHodler.source_tv.setVisibility(View.VISIBLE);
                        viewHodler.source_tv.setText("来源：外卖买现金券");
                        break;
                    default:
                        viewHodler.txtName.setText("");
                        viewHodler.source_tv.setVisibility(View.GONE);
                        break;
                }
            }
            viewHodler.source_tv.setVisibility(View.GONE);
            String amount = "";
            // A null amount leaves the text empty instead of showing a lone sign; otherwise type 1
            // with amount 20 gives "-￥" followed by MoneyUtils.doubleTrans1's text for 20.0.
            if (item.getAmount() != null) {
                amount = sign + "￥" + MoneyUtils.doubleTrans1(item.getAmount().doubleValue());
            }
            viewHodler.txtAmount.setText(amount);
            // Operator name and date are joined as given, so a null value shows as the text
            // "null".
            viewHodler.operation_name_tv.setText("操作人：" + item.getOperatorName());
            viewHodler.txtTime.setText("生成时间：" + item.getCreateDate());
            viewHodler.item_tel_tv.setText(tip);

            // Only a refundStatus of 1 shows the refund marker; null or any other value hides it,
            // which also resets recycled rows.
            if (item.getRefundStatus() != null && item.getRefundStatus() == 1) {
                viewHodler.status_des_tv.setVisibility(View.VISIBLE);
            } else {
                viewHodler.status_des_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBalanceDetailsBean.size();
    }


    /**
     * Looks up all eight child views once for each created row, so later binds reuse the
     * references.
     */
    private static class OperationLogViewHodler extends RecyclerView.ViewHolder {
        ImageView imgTag;
        TextView txtName;
        TextView txtTime;
        TextView txtAmount;
        TextView item_tel_tv;
        TextView operation_name_tv;
        TextView status_des_tv;
        TextView source_tv;

        public OperationLogViewHodler(View itemView) {
            super(itemView);
            imgTag = itemView.findViewById(R.id.img_list_item_operation_locom_common_tag);
            txtName = itemView.findViewById(R.id.txt_list_item_operation_locom_common_name);
            txtTime = itemView.findViewById(R.id.txt_list_item_operation_locom_common_time);
            txtAmount = itemView.findViewById(R.id.txt_list_item_operation_locom_common_amount);
            item_tel_tv = itemView.findViewById(R.id.item_tel_tv);
            operation_name_tv = itemView.findViewById(R.id.operation_name_tv);
            status_des_tv = itemView.findViewById(R.id.status_des_tv);
            source_tv = itemView.findViewById(R.id.source_tv);
        }
    }
}
