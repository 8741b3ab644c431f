/*
 * Shows a list of trade records as RecyclerView rows. Each record's getItemType chooses the
 * layout: an empty placeholder or a detail row. Only detail rows get data bound. For each detail
 * row, onBindViewHolder first resets the title, refund badge and recharge-source row. It then sets
 * them from the record's type and refund status, and after that fills the account-type label,
 * withdraw status, payer, time and two signed amounts. The list passed in is kept as given and
 * returned by getmBalanceDetailsBean. Row taps go to a ButtonInterface registered through
 * setButtonSetOnclick.
 */
package com.seldenix.space.zh.adapter.collection;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.collection.CollectionMerchantDetailListBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class CollectionMerchantDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Backing list shared with the caller and never copied; every method reads positions from it
     * directly, so its current size and order define the rows.
     */
    private final List<CollectionMerchantDetailListBean.TradeListBean> mBalanceDetailsBean;

    /**
     * Row-type codes compared with each item's getItemType. Only EMPTY_TYPE is ever checked, so
     * any other value gets the detail layout and full binding.
     */
    private static final int NORMAL_TYPE = 1;
    private static final int EMPTY_TYPE = 2;

    public CollectionMerchantDetailListAdapter(Context mContext, List<CollectionMerchantDetailListBean.TradeListBean> mBalanceDetailsBean) {
        this.mContext = mContext;
        this.mBalanceDetailsBean = mBalanceDetailsBean;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the data item itself, so the value returned here is what
        // onCreateViewHolder receives to choose a layout.
        return mBalanceDetailsBean.get(position).getItemType();
    }

    /**
     * Returns the same list instance the adapter draws from, so changes made through it show up
     * after the adapter is notified.
     */
    public List<CollectionMerchantDetailListBean.TradeListBean> getmBalanceDetailsBean() {
        return mBalanceDetailsBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both branches wrap the view in the same holder class. Placeholder rows are never filled,
        // because onBindViewHolder skips EMPTY_TYPE items.
        if (viewType == EMPTY_TYPE) {
            view = LayoutInflater.from(mContext).inflate(R.layout.vip_empyt_layout, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_collection_detail, parent, false);
        }
        return new CollectionMerchantDetailListViewHodler(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Checks the data item's type rather than the holder, so placeholder rows get no binding
        // at all and the cast below only happens for detail rows.
        if (mBalanceDetailsBean.get(position).getItemType() != EMPTY_TYPE) {
            CollectionMerchantDetailListViewHodler hodler = (CollectionMerchantDetailListViewHodler) holder;
            CollectionMerchantDetailListBean.TradeListBean bean = mBalanceDetailsBean.get(position);
            Integer type = bean.getType();
            Integer refundStatus = bean.getRefundStatus();
            String tradeSourceDesc = bean.getTradeSourceDesc();
            //自定义标题和退款状态、支付方式
            hodler.item_title_tv.setText("");
            hodler.back_money_status_tv.setVisibility(View.GONE);
            hodler.rechargeSourceRl.setVisibility(View.GONE);
            // Both values must be non-null, because the switch unboxes type and the cases compare
            // refundStatus with 1. If either is null, the reset state above stays.
            if (type != null && refundStatus != null) {
                // Types 1, 2, 6, 8, 9, 10 and 11 take the "用户实付金额" title and show the refund badge
                // only when refundStatus is 1. Types 3, 4 and 7 take the "用户退款金额" title and always
                // hide the badge. Every listed case also sets the background of the account-type
                // label.
                switch (type) {
                    case 1:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_64b_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 2:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_289_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        // Type 2 is the only case that shows the recharge-source row. With
                        // tradeSourceDesc "X" the text becomes "X充值", while a null or empty
                        // description gives an empty string rather than the suffix alone.
                        hodler.rechargeSourceRl.setVisibility(View.VISIBLE);
                        hodler.rechargeSourceTv.setText(TextUtils.isEmpty(tradeSourceDesc) ? "" : tradeSourceDesc + "充值");
                        break;
                    case 3:
                        hodler.item_title_tv.setText("用户退款金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ef5_fill2);
                        hodler.back_money_status_tv.setVisibility(View.GONE);
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 4:
                        hodler.item_title_tv.setText("用户退款金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ef5_fill2);
                        hodler.back_money_status_tv.setVisibility(View.GONE);
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 6:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ff7_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 7:
                        hodler.item_title_tv.setText("用户退款金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_677_fill2);
                        hodler.back_money_status_tv.setVisibility(View.GONE);
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 8:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ff4_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 9:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ff4_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 10:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ff4_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;
                    case 11:
                        hodler.item_title_tv.setText("用户实付金额");
                        hodler.itemStatusIv.setBackgroundResource(R.drawable.btn_ff7_fill2);
                        if (refundStatus == 1) {
                            hodler.back_money_status_tv.setVisibility(View.VISIBLE);
                        } else {
                            hodler.back_money_status_tv.setVisibility(View.GONE);
                        }
                        hodler.rechargeSourceRl.setVisibility(View.GONE);
                        break;

                    // Any other type keeps the reset state from above: empty title, hidden badge
                    // and hidden recharge row.
                    default:
                        break;
                }
            }
            //账号类型
            if (!TextUtils.isEmpty(bean.getTypeDesc())) {
                hodler.itemStatusIv.setText(bean.getTypeDesc());
            } else {
                hodler.itemStatusIv.setText("");
            }
            //已退款
            if (refundStatus != null) {
                if (refundStatus == 1) {
                    hodler.back_money_status_tv.setText("已退款");
                }
            }
            //待提现 已提现
            Integer withdrawStatus = bean.getWithdrawStatus();
            // Status values other than 0 and 1, or null, show an empty status text.
            hodler.orderStatusTv.setText("");
            // Status 0 shows "待提现" in red and status 1 shows "已提现" in green. The text color is set
            // only in those two cases.
            if (withdrawStatus != null) {
                switch (withdrawStatus) {
                    case 0:
                        hodler.orderStatusTv.setTextColor(Color.parseColor("#D71818"));
                        hodler.orderStatusTv.setText("待提现");
                        break;
                    case 1:
                        hodler.orderStatusTv.setTextColor(Color.parseColor("#64B86A"));
                        hodler.orderStatusTv.setText("已提现");
                        break;
                }
            }
            // The call icon is shown only when a payer is present. An empty payer string still
            // counts as present, because only null is checked.
            if (bean.getPayer() != null) {
                hodler.itemTelTv.setText(bean.getPayer());
                hodler.call_phone_iv.setVisibility(View.VISIBLE);
            } else {
                hodler.itemTelTv.setText("");
                hodler.call_phone_iv.setVisibility(View.GONE);
            }

            if (bean.getDateTime() != null) {
                hodler.itemTimeTv.setText(bean.getDateTime());
            } else {
                hodler.itemTimeTv.setText("");
            }

            // The sign decides both prefix and color. For example, 25.0 shows "+￥" followed by
            // MoneyUtils.formatDouble(25.0) in dark gray, while -12.5 shows "-￥" followed by the
            // formatted 12.5 in red. Math.abs removes the sign before formatting, so the minus
            // appears only once. Zero counts as positive.
            if (bean.getTradeAmount() != null) {
                if (bean.getTradeAmount() >= 0) {
                    hodler.userRealPayNumTv.setText("+￥" + MoneyUtils.formatDouble(bean.getTradeAmount()));
                    hodler.userRealPayNumTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    hodler.userRealPayNumTv.setText("-￥" + MoneyUtils.formatDouble(Math.abs(bean.getTradeAmount())));
                    hodler.userRealPayNumTv.setTextColor(Color.parseColor("#D71818"));
                }
            } else {
                // A null amount shows "￥0" with no sign.
                hodler.userRealPayNumTv.setText("￥0");
            }

            // Same rules as the trade amount, applied to the store's share of the trade.
            if (bean.getStoreAmount() != null) {
                if (bean.getStoreAmount() >= 0) {
                    hodler.storeRealPayNumTv.setText("+￥" + MoneyUtils.formatDouble(bean.getStoreAmount()));
                    hodler.storeRealPayNumTv.setTextColor(Color.parseColor("#333333"));
                } else {
                    hodler.storeRealPayNumTv.setText("-￥" + MoneyUtils.formatDouble(Math.abs(bean.getStoreAmount())));
                    hodler.storeRealPayNumTv.setTextColor(Color.parseColor("#D71818"));
                }
            } else {
                hodler.storeRealPayNumTv.setText("￥0");
            }


            hodler.call_phone_iv.setOnClickListener(view -> {

            });
            // Each bind captures its own record, and buttonInterface is read when the tap happens,
            // so a listener registered after binding still receives taps.
            hodler.rootViewLl.setOnClickListener(view -> {
                if (buttonInterface != null) {
                    buttonInterface.onTradeDetailClick(bean);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Placeholder items count as rows too, so an empty-type entry in the list still takes one
        // position.
        return mBalanceDetailsBean.size();
    }

    /**
     * One holder class serves both layouts. Views are looked up once per inflated view and reused
     * on every rebind of that holder.
     */
    private static class CollectionMerchantDetailListViewHodler extends RecyclerView.ViewHolder {
        LinearLayout rootViewLl;
        TextView item_title_tv;
        TextView itemTelTv;
        TextView itemStatusIv;//账号类型
        RelativeLayout rechargeSourceRl;//充值来源
        TextView rechargeSourceTv;//充值来源
        TextView itemTimeTv;
        TextView back_money_status_tv;//已退款
        TextView userRealPayNumTv;
        TextView storeRealPayNumTv;
        TextView orderStatusTv;//待提现 已提现
        ImageView call_phone_iv;

        public CollectionMerchantDetailListViewHodler(@NonNull View view) {
            super(view);
            rootViewLl = view.findViewById(R.id.root_view_ll);
            itemTelTv = view.findViewById(R.id.item_tel_tv);
            itemStatusIv = view.findViewById(R.id.item_status_tv);
            itemTimeTv = view.findViewById(R.id.item_time_tv);
            userRealPayNumTv = view.findViewById(R.id.user_real_pay_num_tv);
            storeRealPayNumTv = view.findViewById(R.id.store_real_pay_num_tv);
            orderStatusTv = view.findViewById(R.id.order_status_tv);
            back_money_status_tv = view.findViewById(R.id.back_money_status_tv);
            item_title_tv = view.findViewById(R.id.item_title_tv);
            rechargeSourceRl = view.findViewById(R.id.recharge_source_rl);
            rechargeSourceTv = view.findViewById(R.id.recharge_source_tv);
            call_phone_iv = view.findViewById(R.id.call_phone_iv);
        }
    }


    /**
     * Null until setButtonSetOnclick is called. While it is null, row taps do nothing.
     */
    private ButtonInterface buttonInterface;

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Callback for a tapped detail row. It receives the record that was bound to that row.
     */
    public interface ButtonInterface {
        void onTradeDetailClick(CollectionMerchantDetailListBean.TradeListBean bean);
    }
}
