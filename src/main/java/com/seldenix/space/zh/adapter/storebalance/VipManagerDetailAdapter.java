/*
 * Shows a member's balance transactions in a RecyclerView, one row per TradStatementListBean, with
 * a placeholder layout for rows whose item type is the empty type. getItemViewType passes each
 * bean's own item type to onCreateViewHolder, which picks the layout from it. onBindViewHolder
 * then fills detail rows from the bean's consume type, trade source, amount, operator, date and
 * refund status. The constructor keeps the caller's list by reference, so whoever changes that
 * list must notify the adapter for the rows to follow.
 */
package com.seldenix.space.zh.adapter.storebalance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.storebalance.TradStatementListBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.PhoneUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/***
 * 会员管理-详情
 */
public class VipManagerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caller-owned backing list. Every position the adapter reads indexes into it, and its size is
     * the row count.
     */
    private final List<TradStatementListBean> mBalanceDetailsBean;
    private final Context mContext;
    private String mCustomerId;//客戶id
    /**
     * View-type codes compared against TradStatementListBean.getItemType(). Only EMPTY_TYPE is
     * ever tested, so any other value gets the detail layout.
     */
    private static final int NORMAL_TYPE = 1;
    private static final int EMPTY_TYPE = 2;

    public VipManagerDetailAdapter(Context context, List<TradStatementListBean> balanceDetailsBean, String customerId) {
        this.mContext = context;
        this.mBalanceDetailsBean = balanceDetailsBean;
        this.mCustomerId = customerId;
    }

    /**
     * The type comes straight from the bean, so the data list itself decides which rows are
     * placeholders.
     */
    @Override
    public int getItemViewType(int position) {
        return mBalanceDetailsBean.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate;
        // Both layouts are wrapped in the same holder class. For empty rows the holder's views are
        // never touched, because binding returns early for that type.
        if (viewType == EMPTY_TYPE) {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.vip_empyt_layout, parent, false);
        } else {
            inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_vip_manager_detail, parent, false);
        }
        return new OperationLogViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (mBalanceDetailsBean.get(position).getItemType() == EMPTY_TYPE) {
            //no-op
        } else {
            OperationLogViewHodler mHolder = (OperationLogViewHodler) holder;
            TradStatementListBean recordBean = mBalanceDetailsBean.get(position);
            // tel becomes the sign put before the amount and item_name the description line. Both
            // stay empty when the consume type is null or not one of the listed cases.
            String tel = "";
            String result = "";
            String item_name = "";
            // The consume type is a boxed value, so it is checked for null before either switch
            // unboxes it.
            if (recordBean.getConsumeType() != null) {
                // This switch picks the icon, amount colour, sign and description. Top-ups (2, 5),
                // revocation (6) and coupon purchase (9) get "+". Consumption (1) and top-up
                // refund (3) get "-" with the #e70101 colour. The member's phone leads the text
                // for 1, 2, 5 and 9, and the store name leads for 3 and 6, with type 3 adding a
                // line break before the phone.
                switch (recordBean.getConsumeType()) {//消费类型 1消费扣款交易2线上充值 3充值退款 5线下充值 6消费撤销 9引流买现金券
                    case 5:
                    case 2:
                        mHolder.imgTag.setImageResource(R.mipmap.vip_manager_chong_icon);
                        mHolder.txtAmount.setTextColor(Color.parseColor("#333333"));
                        item_name = PhoneUtils.encryptionPhone(recordBean.getCellPhone()) + " - 付给" + recordBean.getStoreName();
                        tel = "+";
                        break;
                    case 1:
                        mHolder.imgTag.setImageResource(R.mipmap.vip_manager_xiao_icon);
                        mHolder.txtAmount.setTextColor(Color.parseColor("#e70101"));
                        item_name = PhoneUtils.encryptionPhone(recordBean.getCellPhone()) + " - 付给" + recordBean.getStoreName();
                        tel = "-";
                        break;
                    case 3:
                        mHolder.imgTag.setImageResource(R.mipmap.vip_manager_tui_icon);
                        mHolder.txtAmount.setTextColor(Color.parseColor("#e70101"));
                        item_name = recordBean.getStoreName() + " - 退给\n" + PhoneUtils.encryptionPhone(recordBean.getCellPhone());
                        tel = "-";
                        break;
                    case 6:
                        mHolder.imgTag.setImageResource(R.mipmap.vip_manager_che_icon);
                        mHolder.txtAmount.setTextColor(Color.parseColor("#333333"));
                        item_name = recordBean.getStoreName() + " - 撤销给" + PhoneUtils.encryptionPhone(recordBean.getCellPhone());
                        tel = "+";
                        break;
                    case 9:
                        mHolder.imgTag.setImageResource(R.mipmap.cash_coupon_mai_icon);
                        mHolder.txtAmount.setTextColor(Color.parseColor("#333333"));
                        item_name = PhoneUtils.encryptionPhone(recordBean.getCellPhone()) + "在" + recordBean.getStoreName() + "买现金券";
                        tel = "+";
                        break;
                    default:
                        break;
                }

                // This second switch sets the transaction-type label. For consumption (1) and
                // revocation (6) it also sets a source text: a trade source of exactly 3 picks the
                // ordering wording, and anything else, including null, picks the offline wording.
                switch (recordBean.getConsumeType()) {
                    //消费类型 1消费扣款交易2线上充值 3充值退款 5线下充值 6消费撤销 9引流买现金券
                    case 6:
                        mHolder.txtName.setText("交易类型：消费撤销");
                        mHolder.source_tv.setVisibility(View.VISIBLE);
                        if (recordBean.getTradeSource() != null && recordBean.getTradeSource() == 3) {
                            mHolder.source_tv.setText("来源：点餐退款撤销");
                        } else {
                            mHolder.source_tv.setText("来源：线下撤销");
                        }
                        break;
                    case 3:
                        mHolder.txtName.setText("交易类型：充值退款");
                        mHolder.source_tv.setVisibility(View.GONE);
                        break;
                    case 1:
                        mHolder.txtName.setText("交易类型：消费扣款");
                        mHolder.source_tv.setVisibility(View.VISIBLE);
                        if (recordBean.getTradeSource() != null && recordBean.getTradeSource() == 3) {
                            mHolder.source_tv.setText("来源：点餐核销");
                        } else {
                            mHolder.source_tv.setText("来源：线下核销");
                        }
                        break;
                    case 5:
                        mHolder.txtName.setText("交易类型：线下充值");
                        mHolder.source_tv.setVisibility(View.GONE);
                        break;
                    case 2:
                        mHolder.txtName.setText("交易类型：线上充值");
                        mHolder.source_tv.setVisibility(View.GONE);
                        break;
                    case 9:
                        mHolder.source_tv.setVisibility(View.GONE);
                        mHolder.txtName.setText("交易类型：引流买现金券");
                        break;
                    default:
                        break;
                }
            }

            mHolder.source_tv.setVisibility(View.GONE);
            // Example: consume type 1 with amount 12.5 gives "-￥" followed by whatever
            // MoneyUtils.doubleTrans1 returns for 12.5. A null amount leaves result empty, which
            // clears the amount text.
            if (recordBean.getAmount() != null) {
                result = tel + "￥" + MoneyUtils.doubleTrans1(recordBean.getAmount().doubleValue());
            }
            mHolder.txtAmount.setText(result);
            // Operator name and creation date are joined to their labels as-is, so a null value
            // shows up as the text "null".
            mHolder.operation_name_tv.setText("操作人：" + recordBean.getOperatorName());
            mHolder.txtTime.setText("生成时间：" + recordBean.getCreateDate());
            mHolder.item_tel_tv.setText(item_name);
            //撤销字段 如果状态等于1 就是撤销状态去显示 "已撤销标记"
            if (recordBean.getRefundStatus()!=null&&recordBean.getRefundStatus() == 1) {
                mHolder.status_des_tv.setVisibility(View.VISIBLE);
            } else {
                mHolder.status_des_tv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mBalanceDetailsBean.size();
    }

    /**
     * Holder shared by both layouts. It looks up the row's views once per inflation so that
     * binding does not search the view tree again.
     */
    private static class OperationLogViewHodler extends RecyclerView.ViewHolder {
        ImageView imgTag;
        TextView txtName;
        TextView txtTime;
        TextView txtAmount;
        TextView source_tv; // 交易来源
        TextView item_tel_tv;
        TextView operation_name_tv;
        TextView status_des_tv;  // 消费撤销标记

        public OperationLogViewHodler(@NonNull View itemView) {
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
