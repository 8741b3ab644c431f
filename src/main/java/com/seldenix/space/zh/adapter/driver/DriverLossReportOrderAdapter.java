/*
 * Shows a list of driver pickup orders, either loss-report or return-and-refund tasks, with one
 * row per DriverLossReportOrderBean. onBindViewHolder fills in the row text and uses the bean's
 * status and workType to choose the status label and up to two action buttons. Each button's click
 * handler reads the button's current text and uses it to decide which OnItemClickListener callback
 * to call. The labels written during binding therefore also act as the dispatch keys. The listener
 * is read when a click happens, so it can be set at any time through setOnItemClickLister.
 */
package com.seldenix.space.zh.adapter.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.driver.DriverLossReportOrderBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DriverLossReportOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private final Context mContext;
    /**
     * The caller's list itself; getItemCount and binding read it directly at each call.
     */
    private final List<DriverLossReportOrderBean> mData;
    /**
     * May be null; both click handlers check for null, so clicks do nothing until a listener is
     * set.
     */
    public OnItemClickListener mOnItemClickListener;

    public DriverLossReportOrderAdapter(Context mContext, List<DriverLossReportOrderBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Callbacks chosen by button text: finishGetGood for "结束取货", getGoodList for "取货清单" on either
     * button, clickTwoBtn for "修改取货清单" on the second button, and downLoadGoodList for "下载入库明细".
     */
    public interface OnItemClickListener {
        void getGoodList(DriverLossReportOrderBean driverLossReportOrderBean);

        void finishGetGood(DriverLossReportOrderBean driverLossReportOrderBean);

        void clickTwoBtn(DriverLossReportOrderBean driverLossReportOrderBean);

        void downLoadGoodList(DriverLossReportOrderBean driverLossReportOrderBean);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach=false gives the row the parent's layout params and leaves
        // adding it to RecyclerView.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_driver_loss_report_order, parent, false);
        return new DriverLossReportOrderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates only this holder type, whatever the
        // viewType.
        DriverLossReportOrderViewHolder viewHolder = (DriverLossReportOrderViewHolder) holder;
        DriverLossReportOrderBean bean = mData.get(position);
        // A null entry skips every text and visibility update below, but the click handlers are
        // still attached and pass that null bean to the listener.
        if (null != bean) {
            int workType = bean.getWorkType();
            // workType 7 labels the row "退货退款任务"; any other value, for example 3, labels it
            // "报损任务".
            if (workType == 7) {
                viewHolder.taskTypeTv.setText("退货退款任务");
            } else {
                viewHolder.taskTypeTv.setText("报损任务");
            }
            //门店名称
            viewHolder.storeNameTv.setText(bean.getStoreName());
            //取货门店地址
            viewHolder.getGoodAddressTv.setText(bean.getGoodsAddress());
            //创建时间
            viewHolder.taskCreateTimeTv.setText(bean.getCreateTime());
            //任务状态
            if (bean.getStatus() == 1) {//待审核
                viewHolder.reportTaskStatusTv.setText("待审核");
                // Statuses 1, 2 and 3 hide the whole button row, so those rows offer no action.
                viewHolder.operateBtnLayout.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2) {//审核拒绝
                viewHolder.reportTaskStatusTv.setText("审核拒绝");
                viewHolder.operateBtnLayout.setVisibility(View.GONE);
            } else if (bean.getStatus() == 3) {//审核通过，待分配司机
                viewHolder.reportTaskStatusTv.setText("审核通过待分配司机");
                viewHolder.operateBtnLayout.setVisibility(View.GONE);
            } else if (bean.getStatus() == 4 || bean.getStatus() == 8 || bean.getStatus() == 9) {//已分配待取货/商家同意待取货/商家已拒绝待取货
                if (bean.getStatus() == 4) {
                    viewHolder.reportTaskStatusTv.setText("已分配待取货");
                    // Visibility is set again on every bind because a recycled holder may have
                    // hidden these views while showing an earlier row.
                    viewHolder.operateBtnLayout.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportTwoTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setText("结束取货");
                    // For statuses 4 and 9, the second button reads "修改取货清单", which its handler
                    // routes to clickTwoBtn.
                    viewHolder.lossReportTwoTv.setText("修改取货清单");
                    // The background is set in each branch because a recycled view may still carry
                    // the other branch's drawable.
                    viewHolder.lossReportTwoTv.setBackgroundResource(R.drawable.bg_round_15_f9db4a);
                } else if (bean.getStatus() == 8) {
                    viewHolder.reportTaskStatusTv.setText("商家已同意待取货");
                    viewHolder.operateBtnLayout.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportTwoTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setText("结束取货");
                    // For status 8, the second button reads "取货清单", so a click on it goes to
                    // getGoodList instead of clickTwoBtn.
                    viewHolder.lossReportTwoTv.setText("取货清单");
                    viewHolder.lossReportTwoTv.setBackgroundResource(R.drawable.bg_round_15_999999);
                } else if (bean.getStatus() == 9) {
                    viewHolder.reportTaskStatusTv.setText("商家已拒绝待取货");
                    viewHolder.operateBtnLayout.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportTwoTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setText("结束取货");
                    viewHolder.lossReportTwoTv.setText("修改取货清单");
                    viewHolder.lossReportTwoTv.setBackgroundResource(R.drawable.bg_round_15_f9db4a);
                }
            } else if (bean.getStatus() == 5) {//待商家确认
                viewHolder.reportTaskStatusTv.setText("待商家确认");
                viewHolder.operateBtnLayout.setVisibility(View.VISIBLE);
                viewHolder.lossReportOneTv.setVisibility(View.VISIBLE);
                // Statuses 5 and 6 show only the first button, labelled "取货清单", which maps to
                // getGoodList.
                viewHolder.lossReportTwoTv.setVisibility(View.GONE);
                viewHolder.lossReportOneTv.setText("取货清单");
            } else if (bean.getStatus() == 6) {//已取货待入库
                viewHolder.reportTaskStatusTv.setText("已取货待入库");
                viewHolder.operateBtnLayout.setVisibility(View.VISIBLE);
                viewHolder.lossReportOneTv.setVisibility(View.VISIBLE);
                viewHolder.lossReportTwoTv.setVisibility(View.GONE);
                viewHolder.lossReportOneTv.setText("取货清单");
            } else if (bean.getStatus() == 7) {//已入库,退货退款任务去掉取货清单按钮
                viewHolder.reportTaskStatusTv.setText("已入库");
                // With status 7, a return-and-refund row (workType 7) shows no buttons. Any other
                // row gets a single "下载入库明细" button, routed to downLoadGoodList. A status outside
                // 1–9 matches no branch and keeps whatever the recycled view last showed.
                if (workType == 7) {
                    viewHolder.operateBtnLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.operateBtnLayout.setVisibility(View.VISIBLE);
                    viewHolder.lossReportOneTv.setVisibility(View.VISIBLE);
                    viewHolder.lossReportTwoTv.setVisibility(View.GONE);
                    viewHolder.lossReportOneTv.setText("下载入库明细");
                }
            }
            //配送人信息
            String deliveryInfo = bean.getDeliveryName() + " " + bean.getDeliveryCellPhone();
            // String concatenation puts one space between name and phone, for example "Li 138..."
            // from name "Li" and phone "138..."; a null part becomes the text "null".
            viewHolder.taskPersonPhoneTv.setText(deliveryInfo);
            //仓库信息
            String warehouseInfo = bean.getWarehouseName() + " " + bean.getWarehouseCellPhone();
            viewHolder.taskWareHousePhoneTv.setText(warehouseInfo);
            viewHolder.taskWareHouseAddrTv.setText(bean.getWarehouseAddress());
            // This runs after the status branches and overrides them. Return-and-refund rows in
            // status 4, 8 or 9 therefore show only "结束取货".
            if (workType == 7) {
                viewHolder.lossReportTwoTv.setVisibility(View.GONE);
            }
        }
        // A new handler is set on each bind and captures this position's bean, replacing the
        // handler left from the holder's previous row.
        viewHolder.lossReportOneTv.setOnClickListener(v -> {
            String oneBtnContent = viewHolder.lossReportOneTv.getText().toString();
            if (mOnItemClickListener != null) {
                // The comparison uses the exact labels set above, so a label changed in the
                // binding code must also be changed here or the click does nothing.
                if (oneBtnContent.equals("结束取货")) {
                    mOnItemClickListener.finishGetGood(bean);
                } else if (oneBtnContent.equals("取货清单")) {
                    mOnItemClickListener.getGoodList(bean);
                } else if (oneBtnContent.equals("下载入库明细")) {
                    mOnItemClickListener.downLoadGoodList(bean);
                }
            }
        });
        viewHolder.lossReportTwoTv.setOnClickListener(v -> {
            // The label is read at click time, so the callback follows the state of the last bind.
            String twoBtnContent = viewHolder.lossReportTwoTv.getText().toString();
            if (mOnItemClickListener != null) {
                if (twoBtnContent.equals("取货清单")) {
                    mOnItemClickListener.getGoodList(bean);
                } else if (twoBtnContent.equals("修改取货清单")) {
                    mOnItemClickListener.clickTwoBtn(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Replaces any earlier listener; passing null turns the button callbacks off.
     */
    public void setOnItemClickLister(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Its fields are package-private and unassigned here, so the ButterKnife binding class can
     * fill them in when the holder is created.
     */
    static class DriverLossReportOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.storeNameTitleTv)
        TextView storeNameTitleTv;
        @BindView(R.id.storeNameTv)
        TextView storeNameTv;
        @BindView(R.id.getGoodAddressTitleTv)
        TextView getGoodAddressTitleTv;
        @BindView(R.id.getGoodAddressTv)
        TextView getGoodAddressTv;
        @BindView(R.id.reportTaskStatusTitleTv)
        TextView reportTaskStatusTitleTv;
        @BindView(R.id.reportTaskStatusTv)
        TextView reportTaskStatusTv;
        @BindView(R.id.taskPersonPhoneTitleTv)
        TextView taskPersonPhoneTitleTv;
        @BindView(R.id.taskPersonPhoneTv)
        TextView taskPersonPhoneTv;
        @BindView(R.id.taskWareHousePhoneTitleTv)
        TextView taskWareHousePhoneTitleTv;
        @BindView(R.id.taskWareHousePhoneTv)
        TextView taskWareHousePhoneTv;
        @BindView(R.id.taskWareHouseAddrTitleTv)
        TextView taskWareHouseAddrTitleTv;
        @BindView(R.id.taskWareHouseAddrTv)
        TextView taskWareHouseAddrTv;
        @BindView(R.id.lossReportOneTv)
        TextView lossReportOneTv;
        @BindView(R.id.lossReportTwoTv)
        TextView lossReportTwoTv;
        @BindView(R.id.operateBtnLayout)
        RelativeLayout operateBtnLayout;
        @BindView(R.id.taskCreateTimeTitleTv)
        TextView taskCreateTimeTitleTv;
        @BindView(R.id.taskCreateTimeTv)
        TextView taskCreateTimeTv;
        @BindView(R.id.reportTaskTypeTv)
        TextView taskTypeTv;

        public DriverLossReportOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from the inflated row; the returned Unbinder is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
