/*
 * Lists store-entry audit records, showing each store's name and address. On tab 2 it can also
 * show a refusal-reason panel and a bottom bar with two buttons. The tab number is fixed at
 * construction and decides the mode for every row. Within tab 2, each record's audit state picks
 * which parts appear and which refusal reason fills the panel. Taps on the left, right and audit
 * views go to the IAuditListClick callback with the row position, and a null callback turns them
 * into no-ops.
 */
package com.seldenix.space.zh.adapter.property.shopin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.property.shopin.ShopInAuditLIstBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopInAuditListAdapter extends RecyclerView.Adapter<ShopInAuditListAdapter.ViewHolder> {

    private List<ShopInAuditLIstBean> shopInAuditLIstBeanList;
    private IAuditListClick iAuditListClick;
    private int tabNo;

    /**
     * Each method gets the adapter position that was captured when the row was last bound.
     */
    public interface IAuditListClick {
        void onButtonLeft(int position);
        void onButtonRight(int position);
        void onShenHe(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_store_name;
        public TextView tv_store_addr;
        public LinearLayout ll_detailed;
        public TextView tv_store_shop_in_reason;
        public LinearLayout ll_reason;
        public LinearLayout ll_bottom;
        public LinearLayout ll_shenhe;
        public TextView tv_left;
        public TextView tv_right;
        public TextView tv_line;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            tv_store_addr = itemView.findViewById(R.id.tv_store_addr);
            ll_detailed = itemView.findViewById(R.id.ll_detailed);
            tv_store_shop_in_reason = itemView.findViewById(R.id.tv_store_shop_in_reason);
            ll_reason = itemView.findViewById(R.id.ll_reason);
            ll_bottom = itemView.findViewById(R.id.ll_bottom);
            ll_shenhe = itemView.findViewById(R.id.ll_shenhe);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
            tv_line  = itemView.findViewById(R.id.tv_line);
        }
    }


    /**
     * The context argument is not kept; onCreateViewHolder inflates with the parent's context.
     * tabNo has no setter, so showing a different tab mode takes a new adapter.
     */
    public ShopInAuditListAdapter(Context context, IAuditListClick iAuditListClick, List<ShopInAuditLIstBean> shopInAuditLIstBeanList,int tabNo) {
        this.shopInAuditLIstBeanList = shopInAuditLIstBeanList;
        this.iAuditListClick = iAuditListClick;
        this.tabNo = tabNo;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_shop_in_audit_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ShopInAuditLIstBean shopInAuditLIstBean = shopInAuditLIstBeanList.get(position);
        //门店名字
        String storeName = shopInAuditLIstBean.getStoreName();
        // A null or "" name is written as empty text so that a reused row does not keep another
        // store's name.
        if (!StringUtils.isEmpty(storeName)) {
            holder.tv_store_name.setText(storeName);
        }else{
            holder.tv_store_name.setText("");
        }

        //门店地址
        String storeAddress = shopInAuditLIstBean.getStoreAddress();
        if (!StringUtils.isEmpty(storeAddress)) {
            holder.tv_store_addr.setText(storeAddress);
        }else{
            holder.tv_store_addr.setText("");
        }

        // Both branches set every panel's visibility explicitly, because holders are reused across
        // rows with different tabs and states.
        if(tabNo == 2){
            holder.ll_reason.setVisibility(View.VISIBLE);
            holder.ll_bottom.setVisibility(View.VISIBLE);
            holder.tv_line.setVisibility(View.VISIBLE);
            // For example, state 8 keeps the bottom bar and the line visible and shows both
            // buttons. State 5 sets the bottom bar GONE and the line INVISIBLE, so the line keeps
            // its space but the bar does not.
            int auditState = shopInAuditLIstBean.getAuditState();
            if(auditState == 8){
                holder.tv_left.setVisibility(View.VISIBLE);
                holder.tv_right.setVisibility(View.VISIBLE);
            }else{
                holder.tv_line.setVisibility(View.INVISIBLE);
                holder.ll_bottom.setVisibility(View.GONE);
            }
            // State 5 shows the cm refuse reason and 8 the zb one; for other states the reason
            // text is cleared.
            if(auditState == 5){//被拒数据
                String cmRefuseReason = shopInAuditLIstBean.getCmRefuseReason();
                if (!StringUtils.isEmpty(cmRefuseReason)) {
                    holder.tv_store_shop_in_reason.setText(cmRefuseReason);
                }else{
                    holder.tv_store_shop_in_reason.setText("");
                }
            }else if(auditState == 8){//被拒数据
                String zbRefuseReason = shopInAuditLIstBean.getZbRefuseReason();
                if (!StringUtils.isEmpty(zbRefuseReason)) {
                    holder.tv_store_shop_in_reason.setText(zbRefuseReason);
                }else{
                    holder.tv_store_shop_in_reason.setText("");
                }
            }else{
                holder.tv_store_shop_in_reason.setText("");
            }

        }else{
            // Outside tab 2, the reason panel and bottom bar collapse fully, while the divider
            // stays INVISIBLE and keeps its space.
            holder.ll_reason.setVisibility(View.GONE);
            holder.ll_bottom.setVisibility(View.GONE);
            holder.tv_line.setVisibility(View.INVISIBLE);
        }

        // Each bind attaches a new listener that replaces the last one and captures this bind's
        // position. The callback therefore only sees the current index if the row has been rebound
        // after the list changed.
        holder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iAuditListClick != null){
                    iAuditListClick.onButtonLeft(position);
                }
            }
        });

        holder.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iAuditListClick != null){
                    iAuditListClick.onButtonRight(position);
                }
            }
        });

        // The audit view's click is wired whatever the tab or state, unlike the buttons, which are
        // only shown on tab 2 for state 8.
        holder.ll_shenhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iAuditListClick != null){
                    iAuditListClick.onShenHe(position);
                }
            }
        });

        // Code outside the adapter can read the bound position back from the row view through this
        // tag.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // The list must be non-null.
        return shopInAuditLIstBeanList.size();
    }


}
