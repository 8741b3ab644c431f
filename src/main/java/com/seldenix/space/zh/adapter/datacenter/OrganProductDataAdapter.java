/*
 * Shows per-product purchase statistics in a RecyclerView, one row per OrganProductDataBean. Rows
 * are inflated from item_adapter_organ_product_data, and Butter Knife binds their views in the
 * holder constructor. onBindViewHolder writes the bean's title, unit price, order count, total
 * quantity, total beans and store count as text. Tapping a row's title bar shows or hides its
 * bottom section and swaps the arrow icon.
 */
package com.seldenix.space.zh.adapter.datacenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.datacenter.OrganProductDataBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class OrganProductDataAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * This is the caller's list, kept by reference, and getItemCount and binding read it directly.
     */
    private List<OrganProductDataBean> mOrganProductDataBeans;

    public OrganProductDataAdapter(Context mContext, List<OrganProductDataBean> mOrganProductDataBeans) {
        this.mContext = mContext;
        this.mOrganProductDataBeans = mOrganProductDataBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_organ_product_data, parent, false);
        return new OrganProductDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so the holder has to be cast. The cast
        // holds because onCreateViewHolder creates no other holder class.
        OrganProductDataViewHolder productHolder = (OrganProductDataViewHolder) holder;
        OrganProductDataBean organProductDataBean = mOrganProductDataBeans.get(position);
        String productTitle = organProductDataBean.getProductTitle();
        double productPrice = organProductDataBean.getProductPrice();
        int orderCount = organProductDataBean.getOrderCount();
        int totalProductNum = organProductDataBean.getTotalProductNum();
        double totalBeanCount = organProductDataBean.getTotalBeanCount();
        int storeCount = organProductDataBean.getStoreCount();

        productHolder.tvGoodName.setText(productTitle);
        // String.valueOf prints a double with at least one decimal, e.g. 12.5 shows as "12.5" and
        // 12 as "12.0", followed by the per-item bean price label.
        productHolder.tvSinglePrice.setText(String.valueOf(productPrice)+"豆/件(商户采购单价)");
        productHolder.tvStorePurchaseSingleNum.setText(String.valueOf(orderCount));
        productHolder.tvStorePurchaseTotalNum.setText(String.valueOf(totalProductNum));
        // The bean total is a double, so a whole value such as 300 shows as "300.0".
        productHolder.tvStorePurchaseTotalBeans.setText(String.valueOf(totalBeanCount));
        productHolder.tvStorePurchaseStoreNum.setText(String.valueOf(storeCount));

        // The toggle reads the bottom section's current visibility instead of keeping a flag, so
        // the expanded state belongs to the row view, not to the bean.
        productHolder.llOrganProductDataTitle.setOnClickListener(view -> {
                    if (productHolder.llOrganProductBottom.getVisibility() == View.VISIBLE) {
                        // When the section is visible, it is hidden and the down-arrow icon is
                        // shown. Otherwise it is shown with the right-black icon.
                        productHolder.ivOrganProductTitleArrow.setBackgroundResource(R.mipmap.icon_down_arrow);
                        productHolder.llOrganProductBottom.setVisibility(View.GONE);
                    } else {
                        productHolder.ivOrganProductTitleArrow.setBackgroundResource(R.mipmap.icon_right_black);
                        productHolder.llOrganProductBottom.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return mOrganProductDataBeans.size();
    }

    /**
     * The class is non-static, so each holder keeps a reference to the adapter. Its fields are
     * package-private because the Butter Knife binding class assigns them directly.
     */
    public class OrganProductDataViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_goodName)
        TextView tvGoodName;
        @BindView(R.id.tv_single_price)
        TextView tvSinglePrice;
        @BindView(R.id.tv_storePurchase_single_num)
        TextView tvStorePurchaseSingleNum;
        @BindView(R.id.tv_storePurchase_total_num)
        TextView tvStorePurchaseTotalNum;
        @BindView(R.id.tv_storePurchase_total_beans)
        TextView tvStorePurchaseTotalBeans;
        @BindView(R.id.tv_storePurchase_store_num)
        TextView tvStorePurchaseStoreNum;
        @BindView(R.id.ll_organ_product_data_title)
        LinearLayout llOrganProductDataTitle;
        @BindView(R.id.ll_organ_product_bottom)
        LinearLayout llOrganProductBottom;
        @BindView(R.id.iv_organ_product_title_arrow)
        ImageView ivOrganProductTitleArrow;

        public OrganProductDataViewHolder(View itemView) {
            super(itemView);
            // bind fills every @BindView field from itemView, and it must run before
            // onBindViewHolder reads those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
