/*
 * Shows a RecyclerView list of stores, one row per StoreListBySellerBean in the list passed in.
 * onCreateViewHolder inflates each row, and onBindViewHolder fills it in. Binding maps the bean's
 * recharge type to an icon's visibility, its store type to text through StoreTypeUtils, and its
 * numeric shop status to a fixed label. The adapter keeps the caller's list reference rather than
 * a copy, so its size and rows follow the caller's changes once the adapter is notified.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.StoreListBySellerBean;
import com.seldenix.space.zh.utils.StoreTypeUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ViewExpansionMerchantsAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<StoreListBySellerBean> mStoreListBySellerBean;

    public ViewExpansionMerchantsAdpater(Context context, List<StoreListBySellerBean> storeListBySellerBean) {
        mContext = context;
        mStoreListBySellerBean = storeListBySellerBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_view_expansin_merchants, parent, false);
        return new ViewExpansionMerchantsViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type, whatever
        // the viewType.
        ViewExpansionMerchantsViewHodler hodler = (ViewExpansionMerchantsViewHodler) holder;
        StoreListBySellerBean bean = mStoreListBySellerBean.get(position);
        hodler.txtStoreName.setText(bean.getStoreName());
        int type = bean.getRechargeType();
        // Any other rechargeType, 0 included, hides the icon; both branches are needed because a
        // recycled row keeps the visibility left by its previous item.
        if (type == 1) { //充值模式 店铺/门店
            hodler.imgCz.setVisibility(View.VISIBLE);
        } else {
            hodler.imgCz.setVisibility(View.GONE);
        }
        hodler.txtApplayTime.setText(bean.getCreateTime());
        // The imgXn icon is hidden on every bind, and nothing in this adapter makes it visible.
        hodler.imgXn.setVisibility(View.GONE);
        hodler.txtStoreType.setText(StoreTypeUtils.getStoreTypes(bean.getStoreType())); /// 门店类型
        int status = bean.getShopStatus(); //1:开店未安装 2:关店未安装 3:开店已安装 4:关店已拆除
        // Starting from an empty string means a status outside 1 to 4 clears the label instead of
        // leaving a recycled row's old text; for example, status 3 takes the third branch and
        // shows its label.
        String stringStatus = "";
        if (status == 1) {
            stringStatus = "开店未安装 ";
        } else if (status == 2) {
            stringStatus = "关店未安装";
        } else if (status == 3) {
            stringStatus = "开店已安装";
        } else if (status == 4) {
            stringStatus = "关店已拆除";
        }
        hodler.txtStatues.setText(stringStatus);//状态
    }

    @Override
    public int getItemCount() {
        return mStoreListBySellerBean.size();
    }


    /**
     * Holds the six row views, looked up once when the row is inflated, so binding does not repeat
     * the findViewById calls.
     */
    private static class ViewExpansionMerchantsViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtStoreName;//门店名称
        private final ImageView imgCz;//充值模式 店铺/门店
        private final TextView txtApplayTime; //申请时间
        private final ImageView imgXn;
        private final TextView txtStoreType;//门店类型
        private final TextView txtStatues;//状态 1:开店未安装 2:关店未安装 3:开店已安装 4: 关店已拆除


        public ViewExpansionMerchantsViewHodler(@NonNull View itemView) {
            super(itemView);
            txtStoreName = itemView.findViewById(R.id.txt_list_item_view_expansin_merchants_store_name);
            imgCz = itemView.findViewById(R.id.img_list_item_view_expansin_merchants_cz);
            imgXn = itemView.findViewById(R.id.img_list_item_view_expansin_merchants_xin);
            txtStoreType = itemView.findViewById(R.id.txt_list_item_view_expansin_merchants_store_type);
            txtApplayTime = itemView.findViewById(R.id.txt_list_item_view_expansin_merchants_applay_time);
            txtStatues = itemView.findViewById(R.id.txt_list_item_view_expansin_merchants_statue);
        }
    }
}
