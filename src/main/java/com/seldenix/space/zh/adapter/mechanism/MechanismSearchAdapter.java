/*
 * Lists HomeProductListBean search results in a load-more BaseLoadAdapter. Each row shows the
 * product title (or "未知"), a fixed "豆:" label, the price formatted by MoneyUtils followed by "豆",
 * and the product image loaded by Glide. Tapping the row root passes the position to an
 * ItemClickOne callback, and load-more requests go to the ILoadMoreListener. addData replaces the
 * list and redraws every row.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class MechanismSearchAdapter extends BaseLoadAdapter<HomeProductListBean> {
    Context               ctx;
    ItemClickOne          itemClickOne = null;
    ILoadMoreListener     listener;
    /**
     * One options object is shared by every row: default_icon shows while an image loads and again
     * if the load fails.
     */
    RequestOptions        options      =  new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    public MechanismSearchAdapter(Context ctx,ILoadMoreListener listener,List<HomeProductListBean> mechanismHomeProductBean){
        this.ctx=ctx;
        this.list=mechanismHomeProductBean;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent , int viewType) {
        // Inflates with the adapter's context rather than the parent's, attaching to parent only
        // for layout parameters.
        return new SearchViewHolder( LayoutInflater.from(ctx ).inflate( R.layout.item_recycler_layout_search_list, parent, false ) );
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder , int position) {
        HomeProductListBean  monitorsBean = list.get( position );
        SearchViewHolder             holder1       = (SearchViewHolder) holder;
        String deviceAddr = monitorsBean.getProductTitle();
        if (deviceAddr != null && deviceAddr.length() > 0) {
            holder1.tvAddr.setText( deviceAddr );
        } else {
            holder1.tvAddr.setText( "未知" );
        }
        // The label is the same on every row; only the price beside it changes.
        String beans = "豆:";
        holder1.tv_name.setText(beans);
        /**
         * <商品价格>
         */
        holder1.tvGuardian.setText( MoneyUtils.formatDouble( monitorsBean.getProductPoint() )+ "豆" );
        String thumbPicUrl = monitorsBean.getProductImage();
        // With a null or empty URL the default icon is loaded directly, so no request is made for
        // a blank address.
        if (thumbPicUrl != null && thumbPicUrl.length() > 0) {
            Glide.with(ctx).load(thumbPicUrl).apply(options).into(holder1.ivMonitorHead);

        } else {
            Glide.with(ctx).load(R.mipmap.default_icon).apply(options).into(holder1.ivMonitorHead);
        }

         // Each bind sets a fresh lambda that captures that bind's position. itemClickOne is read
         // at click time, so a callback set after binding still receives clicks.
         holder1.ll_search_root.setOnClickListener( view -> {
             if (itemClickOne != null){
                 itemClickOne.clickOne( position );
             }
         } );

        holder.itemView.setTag( position );
    }


    /**
     * 如果出现加载更多的时候调用的方法
     */
    @Override
    protected  void   LoadingMore() {
        if (listener == null) {
            //如果没有设置监听，直接结束掉
            return;
        }
        listener.loadMoreData();
    }

    /**
     * Replaces the whole list instead of appending, then redraws every row.
     */
    public void addData(List<HomeProductListBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void  setItemClickOne(ItemClickOne itemClickOne){
        this.itemClickOne=itemClickOne;
    }

    /**
     * SearchViewHolder
     */
    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public ImageView ivMonitorHead;
        public TextView tvAddr;
        public TextView tvGuardian;
        LinearLayout ll_search_root;

        public SearchViewHolder(View itemView) {
            super( itemView );
            tv_name= itemView.findViewById(R.id.tv_name);
            ivMonitorHead = itemView.findViewById( R.id.iv_monitor_head );
            tvAddr = itemView.findViewById( R.id.tv_addr );
            tvGuardian = itemView.findViewById( R.id.tv_guardian );
            ll_search_root=  itemView.findViewById( R.id.ll_search_root );
        }
    }

    public List<HomeProductListBean> getData(){
        return this.list;
    }

    /**
     * Receives the position captured when the tapped row was last bound.
     */
    public interface ItemClickOne {
        void clickOne(int position);
    }

    /**
     * <声明自定义的接口 >
     */

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int Id);

        void onItemLongClick(View view, int position, int Id);

    }
}
