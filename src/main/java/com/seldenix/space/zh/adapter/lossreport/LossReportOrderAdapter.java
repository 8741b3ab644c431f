/*
 * Shows loss-report orders in a RecyclerView, one item_loss_report_order row per
 * LossReportOrderBean. onBindViewHolder fills the row text, nests a LossReportGoodInfoAdapter for
 * the order's product list, and picks which summary blocks are visible from the order's status.
 * Taps on the row, the agree and disagree buttons and the nested goods list all go to the single
 * OnItemClickItemListener, which the host sets after construction. The adapter keeps and edits the
 * list given to its constructor, so the caller and the adapter share its contents.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.lossreport.LossReportOrderBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LossReportOrderAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Backing list held by reference; addDatas and clearDatas change it in place, and getDatas
     * returns this same object.
     */
    private List<LossReportOrderBean> mData;

    public LossReportOrderAdapter(Context iContext, List<LossReportOrderBean> iData) {
        mContext = iContext;
        mData = iData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_order, parent, false);
        return new LossReportOrderViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type and no view
        // types are defined.
        LossReportOrderViewHolder lossReportOrderViewHolder = (LossReportOrderViewHolder) holder;
        LossReportOrderBean lossReportOrderBean = mData.get(position);
        // The time-named view gets the store name here; the "" + prefix turns a null name into the
        // text "null" instead of passing null to setText.
        lossReportOrderViewHolder.tv_report_time.setText("" + lossReportOrderBean.getStoreName());
        lossReportOrderViewHolder.examineStatusTv.setText(lossReportOrderBean.getStatusName());
        // A new layout manager and a new nested adapter are made on each bind, so a recycled row
        // shows only the current order's goods.
        lossReportOrderViewHolder.damagedGoodRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The order's status and the false flag go to LossReportGoodInfoAdapter, which decides
        // what they change.
        LossReportGoodInfoAdapter lossReportGoodInfoAdapter = new LossReportGoodInfoAdapter(mContext, lossReportOrderBean.getProductInfo(), lossReportOrderBean.getStatus(), false
        );
        lossReportOrderViewHolder.damagedGoodRecycler.setAdapter(lossReportGoodInfoAdapter);

        // Status picks the footer: 1 to 4 and 9 show only the reported block, while 5, 8, 6 and 7
        // also show the picked-up block. agreeLayout is hidden in every branch, so the agree and
        // disagree buttons get listeners but stay invisible for these statuses.
        int status = lossReportOrderBean.getStatus();
        // these states show only the reported totals
        if (status == 1 ||
                status == 2 ||
                status == 3 ||
                status == 4 ||
                status == 9) {
            lossReportOrderViewHolder.damagedGoodLayout.setVisibility(View.VISIBLE);
            lossReportOrderViewHolder.getGoodLayout.setVisibility(View.GONE);
            lossReportOrderViewHolder.agreeLayout.setVisibility(View.GONE);
            // Example: a totalCount of 3 gives "共报损3件"; the + "" turns the count into a string for
            // %s.
            lossReportOrderViewHolder.damagedGoodTotalTv.setText(String.format("共报损%s件", lossReportOrderBean.getTotalCount() + ""));
            lossReportOrderViewHolder.damagedGoodBeanTv.setText(String.format("合计：%s", lossReportOrderBean.getTotalBean()));
        } else if (status == 5 || status == 8) {
            lossReportOrderViewHolder.damagedGoodLayout.setVisibility(View.VISIBLE);
            lossReportOrderViewHolder.getGoodLayout.setVisibility(View.VISIBLE);
            lossReportOrderViewHolder.agreeLayout.setVisibility(View.GONE);
            lossReportOrderViewHolder.damagedGoodTotalTv.setText(String.format("共报损%s件", lossReportOrderBean.getTotalCount() + ""));
            lossReportOrderViewHolder.damagedGoodBeanTv.setText(String.format("合计：%s", lossReportOrderBean.getTotalBean()));
            // The picked-up figures come from the real-total getters, so on the same row they can
            // differ from the reported count and total.
            lossReportOrderViewHolder.getGoodTotalTv.setText(String.format("共取货%s件", lossReportOrderBean.getRealTotalCount()));
            lossReportOrderViewHolder.getGoodTotalBeanTv.setText(String.format("合计：%s", lossReportOrderBean.getRealTotalBean()));
        } else if (status == 6 || status == 7) {
            lossReportOrderViewHolder.damagedGoodLayout.setVisibility(View.VISIBLE);
            lossReportOrderViewHolder.getGoodLayout.setVisibility(View.VISIBLE);
            lossReportOrderViewHolder.agreeLayout.setVisibility(View.GONE);
            lossReportOrderViewHolder.damagedGoodTotalTv.setText(String.format("共报损%s件", lossReportOrderBean.getTotalCount() + ""));
            lossReportOrderViewHolder.damagedGoodBeanTv.setText(String.format("合计：%s", lossReportOrderBean.getTotalBean()));
            lossReportOrderViewHolder.getGoodTotalTv.setText(String.format("共取货%s件", lossReportOrderBean.getRealTotalCount()));
            lossReportOrderViewHolder.getGoodTotalBeanTv.setText(String.format("合计：%s", lossReportOrderBean.getRealTotalBean()));
        }
        // Listeners are reset on each bind and capture this bean, so a recycled row reports the
        // order it now shows. The listener field is read at click time, so setting it after
        // binding still takes effect.
        lossReportOrderViewHolder.tvAgree.setOnClickListener(v -> {
            if (mOnItemClickItemListener != null) {
                mOnItemClickItemListener.onItemAgreeBtn(lossReportOrderBean);
            }
        });
        lossReportOrderViewHolder.tvNoAgree.setOnClickListener(v -> {
            if (mOnItemClickItemListener != null) {
                mOnItemClickItemListener.onItemNoAgreeBtn(lossReportOrderBean);
            }
        });
        lossReportOrderViewHolder.llLossReport.setOnClickListener(v -> {
            if (mOnItemClickItemListener != null) {
                mOnItemClickItemListener.onItemClick(lossReportOrderBean);
            }
        });

        // On ACTION_UP a touch on the nested goods list fires llLossReport's click, so a tap on
        // the goods also opens the order. Returning false leaves the event to the RecyclerView for
        // scrolling.
        lossReportOrderViewHolder.damagedGoodRecycler.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    lossReportOrderViewHolder.llLossReport.performClick();
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Replaces the contents in place: it empties the shared list, copies datas in, then redraws
     * every row.
     */
    public void addDatas(List<LossReportOrderBean> datas) {
        if (mData != null) {
            mData.clear();
        }
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; changing it without a notify call leaves the shown rows
     * stale.
     */
    public List<LossReportOrderBean> getDatas() {
        return mData;
    }

    public void clearDatas() {
        mData.clear();
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // The row count follows the size of the backing list, so an empty list shows no rows.
        return mData.size();
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; ButterKnife.bind in the
     * constructor fills the annotated fields from itemView.
     */
    class LossReportOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_time)
        TextView tv_report_time;
        @BindView(R.id.examineStatusTv)
        TextView examineStatusTv;
        @BindView(R.id.damagedGoodRecycler)
        RecyclerView damagedGoodRecycler;
        @BindView(R.id.damagedGoodTotalTv)
        TextView damagedGoodTotalTv;
        @BindView(R.id.damagedGoodBeanTv)
        TextView damagedGoodBeanTv;
        @BindView(R.id.getGoodTotalTv)
        TextView getGoodTotalTv;
        @BindView(R.id.getGoodTotalBeanTv)
        TextView getGoodTotalBeanTv;
        @BindView(R.id.tv_no_agree)
        TextView tvNoAgree;
        @BindView(R.id.tv_agree)
        TextView tvAgree;
        @BindView(R.id.ll_loss_report)
        LinearLayout llLossReport;
        @BindView(R.id.damagedGoodLayout)
        LinearLayout damagedGoodLayout;
        @BindView(R.id.getGoodLayout)
        LinearLayout getGoodLayout;
        @BindView(R.id.agreeLayout)
        LinearLayout agreeLayout;
        public LossReportOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One listener for all rows; it is null until set, and each click handler checks for null
     * before calling it.
     */
    public OnItemClickItemListener mOnItemClickItemListener;

    public void setOnItemClickItemListener(OnItemClickItemListener onItemClickItemListener) {
        this.mOnItemClickItemListener = onItemClickItemListener;
    }

    /**
     * Each callback receives the bean of the row that was tapped.
     */
    public interface OnItemClickItemListener {
        //点击item
        void onItemClick(LossReportOrderBean lossReportOrderBean);
        //点击同意按钮
        void onItemAgreeBtn(LossReportOrderBean lossReportOrderBean);
        //点击不同意按钮
        void onItemNoAgreeBtn(LossReportOrderBean lossReportOrderBean);
    }
}
