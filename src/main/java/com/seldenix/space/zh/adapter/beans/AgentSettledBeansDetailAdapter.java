/*
 * Shows settled bean account entries as RecyclerView rows, each inflated from
 * item_settle_bean_detail. onBindViewHolder fills in the business type name with a text size
 * chosen by its length, and the description and creation time, blanked when empty. It also shows a
 * signed amount whose sign and colour come from the entry's type string. hasCanDetail decides from
 * the point type whether the row shows the has_detail_iv indicator. A row tap passes the entry to
 * the listener set through setOnItemClickListener.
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

import com.seldenix.space.zh.bean.beans.BeansDetailedBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class AgentSettledBeansDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Entries indexed by adapter position; this is the caller's own list, so getItemCount follows
     * its current size.
     */
    private List<BeansDetailedBean.ItemListBean> mList;

    public AgentSettledBeansDetailAdapter(Context context, List<BeansDetailedBean.ItemListBean>mList){
        this.context = context;
        this.mList = mList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_settle_bean_detail,parent,false);
        return new AgentSettledBeansDetailViewHolder(itemView);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AgentSettledBeansDetailViewHolder itemViewHolder = (AgentSettledBeansDetailViewHolder)holder;
        BeansDetailedBean.ItemListBean itemListBean = mList.get(position);
        String businessTypeName = itemListBean.getBusinessTypeName();
        // Names longer than two characters drop to size 11 so they fit the label. For example, a
        // three-character name gets 11 and a two-character name gets 13.
        if (!TextUtils.isEmpty(businessTypeName)){
            if (businessTypeName.length()>2){
                itemViewHolder.tv_business_type_name.setTextSize(11);
            } else {
                itemViewHolder.tv_business_type_name.setTextSize(13);
            }
        }
        itemViewHolder.tv_business_type_name.setText(businessTypeName);
        // Setting an empty string clears text left over from an entry previously bound to this
        // recycled holder.
        if (!TextUtils.isEmpty(itemListBean.getDesc())){
            itemViewHolder.tv_beans_detail_name.setText(itemListBean.getDesc());
        } else {
            itemViewHolder.tv_beans_detail_name.setText("");
        }
        String type = itemListBean.getType();//账户操作类型：1：收入 2：支出
        // Type "1" shows +N豆 in #333333, "2" shows -N豆 in #EE4E40, and any other value shows N豆
        // with no sign, also in #EE4E40. For example, type "2" with a converted amount of 30 shows
        // -30豆.
        switch (type){
            case "1":
                itemViewHolder.tv_beans.setText("+"+itemListBean.getConvertCurrency()+"豆");
                itemViewHolder.tv_beans.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                itemViewHolder.tv_beans.setText("-"+itemListBean.getConvertCurrency()+"豆");
                itemViewHolder.tv_beans.setTextColor(Color.parseColor("#EE4E40"));
                break;
            default:
                itemViewHolder.tv_beans.setText(itemListBean.getConvertCurrency()+"豆");
                itemViewHolder.tv_beans.setTextColor(Color.parseColor("#EE4E40"));
                break;
        }
        // Visibility is set in both branches because the holder may still show the indicator from
        // an earlier entry.
        if(hasCanDetail(itemListBean.getPointType())){
            itemViewHolder.has_detail_iv.setVisibility(View.VISIBLE);
        }else{
            itemViewHolder.has_detail_iv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(itemListBean.getCreateTime())){
            itemViewHolder.tv_beans_detail_time.setText(itemListBean.getCreateTime());
        } else {
            itemViewHolder.tv_beans_detail_time.setText("");
        }

        itemViewHolder.ll_root.setOnClickListener(view -> {
            onItemClickListener.itemClick(itemListBean);
        });
    }

    //    允许查看明细的类型
    private boolean hasCanDetail(String pointType) {
        // Only the twelve listed point type strings return true. Any other string, including an
        // empty one, falls to default and hides the indicator.
        switch (pointType){
            case "2":
            case "3":
            case "4":
            case "5":
            case "48":
            case "50":
            case "51":
            case "53":
            case "62":
            case "63":
            case "64":
            case "65":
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
     * Holds the row views found once in initView for reuse on every bind.
     */
    public class AgentSettledBeansDetailViewHolder extends RecyclerView.ViewHolder {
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

        public AgentSettledBeansDetailViewHolder(@NonNull View itemView) {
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
     * Called with the bound entry itself when its row is tapped.
     */
    public interface OnItemClickListener {
        void itemClick(BeansDetailedBean.ItemListBean itemListBean);
    }
}
