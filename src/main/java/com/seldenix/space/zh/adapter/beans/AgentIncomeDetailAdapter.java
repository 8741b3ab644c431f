/*
 * Binds a list of income records into RecyclerView rows, one item_beans_income_detail row per
 * record. onCreateViewHolder inflates a row and its holder looks up the child views once.
 * onBindViewHolder copies the record's type, source name, amount, store name and creation time
 * into text views. It then chooses a label colour scheme and arrow visibility from the numeric
 * profit source. A row tap hands its record to the listener from setOnItemCLickListener, so that
 * listener must be set before any row is tapped.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.IncomeDetailBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AgentIncomeDetailAdapter extends RecyclerView.Adapter{
    private Context mContext;
    /**
     * The constructor stores the caller's list itself, not a copy. Edits to that list only appear
     * after the usual RecyclerView notify calls.
     */
    private List<IncomeDetailBean.IncomeDetailItemBean> incomeDetailBeanList;
    public AgentIncomeDetailAdapter(Context context, List<IncomeDetailBean.IncomeDetailItemBean> incomeDetailBeanList){
       this.mContext = context;
       this.incomeDetailBeanList = incomeDetailBeanList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_beans_income_detail, parent, false);
        return new AgentIncomeDetailViewHolder(itemView);
    }

    public OnItemCLickListener onItemCLickListener ;

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder creates nothing but
        // AgentIncomeDetailViewHolder, whatever the view type.
        AgentIncomeDetailAdapter.AgentIncomeDetailViewHolder itemViewHolder = (AgentIncomeDetailAdapter.AgentIncomeDetailViewHolder) holder;
        IncomeDetailBean.IncomeDetailItemBean itemResBean = incomeDetailBeanList.get(position);
        String profitType = itemResBean.getProfitType();
        String profitSourceName = itemResBean.getProfitSourceName();
        String profitBean = itemResBean.getProfitBean();
        String storeName = itemResBean.getStoreName();
        String createTime = itemResBean.getCreateTime();
        int profitSource =  itemResBean.getProfitSource();
        itemViewHolder.tv_income_type_label.setText(profitType);
        itemViewHolder.tv_income_resource.setText(profitSourceName);
        itemViewHolder.tv_income_amount.setText(profitBean);
        itemViewHolder.tv_income_store_name.setText(storeName);
        itemViewHolder.tv_income_create_time.setText(createTime);
        //按收益来源设置标签样式及箭头显示

        switch (profitSource){
            // Each branch sets background, text colour and arrow visibility together, because a
            // recycled holder keeps whatever the previously bound record set. For example,
            // profitSource 12 takes the same d1ffc3/00b617 style as 1, with the arrow shown.
            case 1:
            case 12:
                itemViewHolder.tv_income_type_label.setBackgroundResource(R.drawable.bg_round_4_d1ffc3);
                itemViewHolder.tv_income_type_label.setTextColor(mContext.getResources().getColor(R.color.color_00b617));
                itemViewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
                break;

            // Codes 2 through 6 share the fff6c3 background with ff8d00 text and keep the arrow
            // visible.
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                itemViewHolder.tv_income_type_label.setBackgroundResource(R.drawable.bg_round_4_fff6c3);
                itemViewHolder.tv_income_type_label.setTextColor(mContext.getResources().getColor(R.color.color_ff8d00));
                itemViewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
                break;

            // Codes 7 to 10 are the only ones that hide the arrow. Code 11 below uses the same
            // ffc3c3/ff2525 label but keeps the arrow, so it needs its own branch.
            case 7:
            case 8:
            case 9:
            case 10:
                itemViewHolder.tv_income_type_label.setBackgroundResource(R.drawable.bg_round_4_ffc3c3);
                itemViewHolder.tv_income_type_label.setTextColor(mContext.getResources().getColor(R.color.color_ff2525));
                itemViewHolder.iv_right_arrow.setVisibility(View.GONE);
                break;

            case 11:
                itemViewHolder.tv_income_type_label.setBackgroundResource(R.drawable.bg_round_4_ffc3c3);
                itemViewHolder.tv_income_type_label.setTextColor(mContext.getResources().getColor(R.color.color_ff2525));
                itemViewHolder.iv_right_arrow.setVisibility(View.VISIBLE);
                break;

        }

        // The listener field is read when the click happens, not when the row is bound. The record
        // passed on is the one captured for this position at bind time.
        itemViewHolder.root_ll.setOnClickListener(view -> {
            onItemCLickListener.onItemClick(itemResBean);
        });
    }

    @Override
    public int getItemCount() {
        return incomeDetailBeanList.size();
    }

    /**
     * Caches the row's child views in initView so each rebind reuses them instead of searching the
     * layout again.
     */
    public class AgentIncomeDetailViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_income_type;
        private TextView tv_income_type_label;
        private TextView tv_income_amount;
        private TextView tv_income_resource;
        private TextView tv_income_store_name;
        private TextView tv_income_create_time;
        private ImageView iv_right_arrow;
        private LinearLayout root_ll;
        public AgentIncomeDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            this.tv_income_type = itemView.findViewById(R.id.tv_income_type);
            this.tv_income_type_label = itemView.findViewById(R.id.tv_income_type_label);
            this.tv_income_amount = itemView.findViewById(R.id.tv_income_amount);
            this.tv_income_resource = itemView.findViewById(R.id.tv_income_resource);
            this.tv_income_store_name = itemView.findViewById(R.id.tv_income_store_name);
            this.tv_income_create_time = itemView.findViewById(R.id.tv_income_create_time);
            this.iv_right_arrow = itemView.findViewById(R.id.iv_right_arrow);
            this.root_ll = itemView.findViewById(R.id.root_ll);
        }

    }

    /**
     * Receives the tapped row's whole record rather than its position.
     */
    public interface OnItemCLickListener {
        void onItemClick(IncomeDetailBean.IncomeDetailItemBean itemBean);
    }
}
