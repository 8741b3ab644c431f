/*
 * Shows entries of type AgentWaitSettleItemListBean as RecyclerView rows. It uses the same
 * item_settle_bean_detail layout and view ids as the settled-entries adapter. onBindViewHolder
 * reads the business type name, description, operation type, amount and time from each entry. The
 * numeric operation type and business type are turned into strings so they can be matched against
 * string cases. A row tap passes the entry to the listener set through setOnItemClickListener,
 * which must be set before a tap.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.AgentWaitSettleItemListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AgentUnSettledBeansDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<AgentWaitSettleItemListBean> mList;

    public AgentUnSettledBeansDetailAdapter(Context context, List<AgentWaitSettleItemListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_settle_bean_detail, parent, false);
        return new AgentUnSettledBeansDetailViewHolder(itemView);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AgentUnSettledBeansDetailViewHolder itemViewHolder = (AgentUnSettledBeansDetailViewHolder) holder;
        AgentWaitSettleItemListBean itemListBean = mList.get(position);
        String businessTypeName = itemListBean.getBusinessTypeName();
        if (!TextUtils.isEmpty(businessTypeName)) {
            // The same length rule as the settled adapter applies: more than two characters gives
            // size 11, otherwise 13.
            if (businessTypeName.length() > 2) {
                itemViewHolder.tv_business_type_name.setTextSize(11);
            } else {
                itemViewHolder.tv_business_type_name.setTextSize(13);
            }
        }
        itemViewHolder.tv_business_type_name.setText(businessTypeName);
        // An empty description is set explicitly so a recycled row does not keep the previous
        // entry's text.
        if (!TextUtils.isEmpty(itemListBean.getBusinessTypeDesc())) {
            itemViewHolder.tv_beans_detail_name.setText(itemListBean.getBusinessTypeDesc());
        } else {
            itemViewHolder.tv_beans_detail_name.setText("");
        }
        // Appending an empty string converts the operation type to its string form for the switch.
        // Here "0" is the minus case, unlike the settled adapter, where "2" is.
        String operationType = itemListBean.getOperationType() + "";
        switch (operationType) {
            // Operation type 1 with an amount of 12 shows +12豆 in #333333.
            case "1":
                itemViewHolder.tv_beans.setText("+" + itemListBean.getOperationAmount() + "豆");
                itemViewHolder.tv_beans.setTextColor(Color.parseColor("#333333"));
                break;
            case "0":
                itemViewHolder.tv_beans.setText("-" + itemListBean.getOperationAmount() + "豆");
                itemViewHolder.tv_beans.setTextColor(Color.parseColor("#EE4E40"));
                break;
            // Any other value, for example 5, shows the amount with no sign, still in #EE4E40.
            default:
                itemViewHolder.tv_beans.setText(itemListBean.getOperationAmount() + "豆");
                itemViewHolder.tv_beans.setTextColor(Color.parseColor("#EE4E40"));
                break;
        }
        String operationTime = itemListBean.getOperationTime();
        if (!TextUtils.isEmpty(operationTime)) {
            itemViewHolder.tv_beans_detail_time.setText(operationTime);
        } else {
            itemViewHolder.tv_beans_detail_time.setText("");
        }
        // The business type is turned into text the same way. For example, 7 becomes "7" and shows
        // the indicator, while 4 hides it.
        if (hasCanDetail(itemListBean.getBusinessType() + "")) {
            itemViewHolder.has_detail_iv.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.has_detail_iv.setVisibility(View.GONE);
        }
        itemViewHolder.ll_root.setOnClickListener(view -> {
            onItemClickListener.itemClick(itemListBean);
        });
    }

    //    允许查看明细的类型

    private boolean hasCanDetail(String pointType) {
        // Eleven business type codes allow a detail view. This set differs from the point type
        // codes checked in the settled adapter.
        switch (pointType) {
            case "1":
            case "2":
            case "3":
            case "7":
            case "8":
            case "10":
            case "11":
            case "19":
            case "20":
            case "22":
            case "23":
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the shared row layout's views so onBindViewHolder can set them directly.
     */
    public class AgentUnSettledBeansDetailViewHolder extends RecyclerView.ViewHolder {
        //        业务类型名称
        private TextView tv_business_type_name;
        //  业务类型描述
        private TextView tv_beans_detail_name;
        //        业务创建时间
        private TextView tv_beans_detail_time;
        //        业务结算豆额度
        private TextView tv_beans;
        //        判断是否有下一级
        private ImageView has_detail_iv;
        //        根布局，条目点击事件
        private LinearLayout ll_root;

        public AgentUnSettledBeansDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(@NonNull View itemView) {
            this.tv_business_type_name = itemView.findViewById(R.id.tv_business_type_name);
            this.tv_beans_detail_name = itemView.findViewById(R.id.tv_beans_detail_name);
            this.tv_beans_detail_time = itemView.findViewById(R.id.tv_beans_detail_time);
            this.tv_beans = itemView.findViewById(R.id.tv_beans);
            this.has_detail_iv = itemView.findViewById(R.id.has_detail_iv);
            this.ll_root = itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * Receives the whole entry behind the tapped row.
     */
    public interface OnItemClickListener {
        void itemClick(AgentWaitSettleItemListBean itemListBean);
    }
}
