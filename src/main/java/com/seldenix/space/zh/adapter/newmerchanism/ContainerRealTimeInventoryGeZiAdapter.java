/*
 * Shows one cabinet's real-time inventory in a RecyclerView as a single summary header row
 * followed by one row per product. Position 0 is always the header, and each later position p
 * binds product p-1 from the list given to the constructor. The header's cabinet-type labels come
 * from the container bean, while its counts come from a summary bean supplied later through
 * setHeadRealTimeInventory, which triggers a full rebind.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.RealTimeInventoryBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * describe :格子柜实时库存适配器
 *
 */
public class ContainerRealTimeInventoryGeZiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Held by reference as passed in, so later changes by the caller appear only after a notify
     * call on this adapter.
     */
    private final List<RealTimeInventoryBean.ProductListBean> mProductListBeanList;
    private final ContainerBean mContainerBean;
    /**
     * View-type codes returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int HEAD_VIEW = 0;
    private final int ITEM_VIEW = 1;
    /**
     * Null until setHeadRealTimeInventory is called; while null, the header's count fields keep
     * whatever the inflated layout shows.
     */
    private RealTimeInventoryBean mRealTimeInventoryBean;

    public ContainerRealTimeInventoryGeZiAdapter(Context context, ContainerBean containerBean, List<RealTimeInventoryBean.ProductListBean> productListBeanList) {
        this.mContext = context;
        this.mProductListBeanList = productListBeanList;
        this.mContainerBean = containerBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than HEAD_VIEW gets the common product-row layout.
        if (viewType == HEAD_VIEW) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_container_real_time_inventory_common_head, parent, false);
            return new ContainerRealTimeInventoryGeZiHeadViewHodler(view);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_container_real_time_inventory_common, parent, false);
        return new ContainerRealTimeInventoryGeZiViewHodler(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == HEAD_VIEW) {
            ContainerRealTimeInventoryGeZiHeadViewHodler headViewHolder = (ContainerRealTimeInventoryGeZiHeadViewHodler) holder;
            if (mContainerBean != null) {
                // Type 1 selects the grid-cabinet labels; any other value, including 0, falls
                // through to the aisle-cabinet labels.
                if (mContainerBean.getContainerType() == 1) {
                    headViewHolder.mTxtType.setText("格子柜");
                    headViewHolder.mTxtGeiZiNoTitle.setText("格子编号");
                } else {
                    headViewHolder.mTxtType.setText("货道柜");
                    headViewHolder.mTxtGeiZiNoTitle.setText("货道编号");
                }
            }
            if (mRealTimeInventoryBean != null) {
                headViewHolder.mTxtGeiZiNo.setText(mRealTimeInventoryBean.getContainerCode());
                // Each count is concatenated with a unit suffix, so a total lattice of 12 displays
                // as "12个格子".
                String formatTotalLattice = mRealTimeInventoryBean.getTotalLattice() + "个格子";
                headViewHolder.mTxtGetZiAllNum.setText(formatTotalLattice);
                String formatEmptyLattice = mRealTimeInventoryBean.getEmptyLattice() + "个空格子";
                headViewHolder.mTxtGetZiKongNum.setText(formatEmptyLattice);
                String formatTotalProduct = mRealTimeInventoryBean.getTotalProduct() + "个商品";
                headViewHolder.mTxtGetZiGoodsNum.setText(formatTotalProduct);
                String formatTotalStock = mRealTimeInventoryBean.getTotalStock() + "个库存";
                headViewHolder.mTxtGetZiKunCun.setText(formatTotalStock);
            }
        }else {
            // Shifted by one because the header occupies position 0, so position 1 binds list
            // index 0.
            RealTimeInventoryBean.ProductListBean containerItem = mProductListBeanList.get(position-1);
            ContainerRealTimeInventoryGeZiViewHodler viewHolder = (ContainerRealTimeInventoryGeZiViewHodler) holder;
            viewHolder.txtNo.setText(containerItem.getContainerItemCode());
            viewHolder.txtGooodsName.setText(containerItem.getProductName());
            viewHolder.txtGoodsPrice.setText(MoneyUtils.formatDouble(containerItem.getProductPrice()));
            // The int is converted to a String because TextView.setText(int) would treat it as a
            // string resource id.
            viewHolder.txtGoodsStock.setText(String.valueOf(containerItem.getProductNum()));
        }
    }

    /**
     * Stores the summary and calls notifyDataSetChanged, which rebinds the header and every
     * product row, not just position 0.
     */
    public void setHeadRealTimeInventory(RealTimeInventoryBean realTimeInventoryBean) {
        mRealTimeInventoryBean=realTimeInventoryBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an empty list still yields 1 row and three products
        // yield 4.
        if(mProductListBeanList.size()>=1){
            return mProductListBeanList.size()+1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return HEAD_VIEW;
        }
        return ITEM_VIEW;
    }

    /**
     * Caches the seven header TextViews once per inflation so binding does not repeat findViewById
     * lookups.
     */
    private static class ContainerRealTimeInventoryGeZiHeadViewHodler extends RecyclerView.ViewHolder {
        private final TextView mTxtGeiZiNoTitle;
        private final TextView mTxtGeiZiNo;
        private final TextView mTxtType;
        private final TextView mTxtGetZiAllNum;
        private final TextView mTxtGetZiKongNum;
        private final TextView mTxtGetZiGoodsNum;
        private final TextView mTxtGetZiKunCun;

        public ContainerRealTimeInventoryGeZiHeadViewHodler(View itemView) {
            super(itemView);
            mTxtGeiZiNoTitle=itemView.findViewById(R.id.txt_container_real_time_inventory_gezi_no_titlte);
            mTxtGeiZiNo = itemView.findViewById(R.id.txt_container_real_time_inventory_gezi_no);
            mTxtType = itemView.findViewById(R.id.txt_container_real_time_inventory_gezi_type);
            mTxtGetZiAllNum = itemView.findViewById(R.id.txt_container_real_time_inventory_getzi_num);
            mTxtGetZiKongNum = itemView.findViewById(R.id.txt_container_real_time_inventory_getzi_kong_num);
            mTxtGetZiGoodsNum = itemView.findViewById(R.id.txt_container_real_time_inventory_getzi_goods_num);
            mTxtGetZiKunCun = itemView.findViewById(R.id.txt_container_real_time_inventory_getzi_kucun);
        }
    }

    /**
     * Caches the four TextViews of a product row: item code, name, price and stock.
     */
    private static class ContainerRealTimeInventoryGeZiViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtNo;
        private final TextView txtGooodsName;
        private final TextView txtGoodsPrice;
        private final TextView txtGoodsStock;

        public ContainerRealTimeInventoryGeZiViewHodler(View itemView) {
            super(itemView);
             txtNo=itemView.findViewById(R.id.txt_list_item_container_real_time_inentory_common_no);
             txtGooodsName=itemView.findViewById(R.id.txt_list_item_container_real_time_inentory_common_goods_name);
             txtGoodsPrice=itemView.findViewById(R.id.txt_list_item_container_real_time_inentory_common_goods_price);
             txtGoodsStock=itemView.findViewById(R.id.txt_list_item_container_real_time_inentory_common_goods_stock);
        }
    }

}
