/*
 * Lists merchant search results by store name under a search input, one text row per bean. The
 * caller supplies the list, and getData hands back that same instance. Each bound row also stores
 * its position as its view tag, so code that has only the row view can find the matching bean.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.MerchantSearchBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class GroupMerchantSearchInputAdapter extends RecyclerView.Adapter {
    private final Context ctx;

    private final List<MerchantSearchBean> dineAndDashBeanList;

    public GroupMerchantSearchInputAdapter(Context ctx, List<MerchantSearchBean> dineAndDashBeanList) {
        this.ctx = ctx;
        this.dineAndDashBeanList = dineAndDashBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_merchant_search_input, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReportViewHolder holder = (ReportViewHolder) viewHolder;
        MerchantSearchBean td = dineAndDashBeanList.get(position);
        // A null bean skips the text update entirely; only the position tag below is still set for
        // it.
        if (td != null) {
            String storeName = td.getStoreName();
            // StringUtils.isEmpty is true for both null and empty names, and both show as empty
            // text, so a recycled row does not keep an earlier name.
            if (!StringUtils.isEmpty(storeName)) {
                holder.tv_name.setText(storeName);
            } else {
                holder.tv_name.setText("");
            }
        }
        // The tag is the adapter position at bind time, an index into the list that getData
        // returns.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dineAndDashBeanList.size();
    }

    /**
     * Returns the backing list itself, so changes made through it affect what the adapter shows
     * once it is notified.
     */
    public List<MerchantSearchBean> getData() {
        return dineAndDashBeanList;
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ReportViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
