/*
 * Lists stores with their name, address, contact person's name and phone. A tap on a row's detail
 * area goes to IDailyDetailed.gotoDetailed with that row's position. A tab number fixed at
 * construction decides whether each row shows its status view: hidden for tab 0 and shown for any
 * other value. Missing text fields are bound as empty strings so that reused rows don't carry over
 * earlier values.
 */
package com.seldenix.space.zh.adapter.property.shopin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.property.shopin.ShopInManagerBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShopInManagerAdapter extends RecyclerView.Adapter<ShopInManagerAdapter.ViewHolder> {

    private List<ShopInManagerBean> shopInManagerBeanList;
    private IDailyDetailed iDailyDetailed;
    private Context ctx;
    private int tabNo;
    /**
     * These are Glide request options: the default icon serves as both the placeholder and the
     * error image, and the load runs at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            ;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_store_name;
        public TextView tv_store_addr;
        public LinearLayout ll_detailed;
        public TextView tv_status;
        public TextView tv_store_shop_in_name;
        public TextView tv_store_shop_in_phone;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_store_name = itemView.findViewById(R.id.tv_store_name);
            tv_store_addr = itemView.findViewById(R.id.tv_store_addr);
            ll_detailed = itemView.findViewById(R.id.ll_detailed);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_store_shop_in_name = itemView.findViewById(R.id.tv_store_shop_in_name);
            tv_store_shop_in_phone = itemView.findViewById(R.id.tv_store_shop_in_phone);
        }
    }


    /**
     * The context is kept in ctx, but onCreateViewHolder inflates with the parent's context.
     */
    public ShopInManagerAdapter(Context context, IDailyDetailed iDailyDetailed, List<ShopInManagerBean> shopInManagerBeanList, int tabNo) {
        this.shopInManagerBeanList = shopInManagerBeanList;
        this.ctx = context;
        this.iDailyDetailed = iDailyDetailed;
        this.tabNo = tabNo;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adapter_shop_in_manager, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ShopInManagerBean shopInManagerBean = shopInManagerBeanList.get(position);

        //门店名字
        String storeName = shopInManagerBean.getStoreName();
        if (!StringUtils.isEmpty(storeName)) {
            holder.tv_store_name.setText(storeName);
        }else{
            holder.tv_store_name.setText("");
        }

        //门店地址
        String storeAddress = shopInManagerBean.getStoreAddress();
        if (!StringUtils.isEmpty(storeAddress)) {
            holder.tv_store_addr.setText(storeAddress);
        }else{
            holder.tv_store_addr.setText("");
        }

        // Each bind replaces the listener and captures this bind's position. A null callback makes
        // the tap do nothing.
        holder.ll_detailed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(iDailyDetailed != null){
                    iDailyDetailed.gotoDetailed(position);
                }
            }
        });

        //审核状态
        if(tabNo == 0){
            // Only visibility is controlled here. GONE on tab 0 removes the view's space, while
            // any other tab number makes it VISIBLE.
            holder.tv_status.setVisibility(View.GONE);
        }else{
            holder.tv_status.setVisibility(View.VISIBLE);
        }


        //负责人的姓名
        String userName = shopInManagerBean.getUserName();
        if (!StringUtils.isEmpty(userName)) {
            holder.tv_store_shop_in_name.setText(userName);
        }else{
            holder.tv_store_shop_in_name.setText("");
        }

        //负责人的手机号
        String userPhone = shopInManagerBean.getUserPhone();
        if (!StringUtils.isEmpty(userPhone)) {
            holder.tv_store_shop_in_phone.setText(userPhone);
        }else{
            holder.tv_store_shop_in_phone.setText("");
        }


        // Outside code can read the bound position from the row view through this tag.
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return shopInManagerBeanList.size();
    }


    /**
     * gotoDetailed receives the adapter position captured at bind time, not the position at tap
     * time.
     */
    public interface IDailyDetailed {
        void gotoDetailed(int position);
    }
}
