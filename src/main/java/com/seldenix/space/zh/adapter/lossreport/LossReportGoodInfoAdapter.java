/*
 * Renders the products of a loss report order in one of two modes chosen at construction. List
 * mode shows only the list container. Detail mode shows either the stock and organization purchase
 * prices with the taken count, or a notice that the stock was not bought from the organization.
 * Every row also shows an image, name, price and reported count, and the actually taken count when
 * a take count exists and status is 5 to 8. onBindViewHolder sets the visibility of each optional
 * view on every path, because holders are reused between rows.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.lossreport.LossReportOrderBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LossReportGoodInfoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LossReportOrderBean.ProductInfoBean> mData;
    /**
     * Fixed per adapter, so every row uses the same mode.
     */
    private boolean isDetailPageInfo;
    /**
     * Only 5, 6, 7 and 8 let the taken-count label appear; any other value hides it on all rows.
     */
    private int status;

    /**
     * Shared by every image load: default_icon shows while loading and when loading fails, and the
     * requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    public LossReportGoodInfoAdapter(Context context, List<LossReportOrderBean.ProductInfoBean> data, int status, boolean isDetailPageInfo) {
        mContext = context;
        mData = data;
        this.status = status;
        this.isDetailPageInfo = isDetailPageInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_good_info, parent, false);
        return new LossReportGoodInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LossReportGoodInfoViewHolder viewHolder = (LossReportGoodInfoViewHolder)holder;
        LossReportOrderBean.ProductInfoBean productInfoBean = mData.get(position);

        Glide.with(mContext).load(productInfoBean.getProductImageUrl())
                .apply(options).into(viewHolder.ivLossGoodPic);
        viewHolder.tvGoodName.setText(productInfoBean.getProductName());
        viewHolder.tvBeanNum.setText(productInfoBean.getPrice());
        // The count gets "件" appended, so a count of 4 shows "4件".
        viewHolder.tvReportNum.setText(productInfoBean.getCount() +"件");

        String takeCount = productInfoBean.getTakeCount();
        // An empty or null takeCount hides the label whatever the status; with takeCount "3",
        // status 6 shows "实取货3件" and status 4 hides it.
        if(TextUtils.isEmpty(takeCount)){
            viewHolder.tvGetGoodNum.setVisibility(View.GONE);
        } else {
            if(status == 5 || status == 6 || status == 7 || status == 8){
                viewHolder.tvGetGoodNum.setVisibility(View.VISIBLE);
                viewHolder.tvGetGoodNum.setText(String.format("实取货%s件", productInfoBean.getTakeCount()));
            } else {
                viewHolder.tvGetGoodNum.setVisibility(View.GONE);
            }
        }

        String price = productInfoBean.getPrice(); //存货价格
        String organPurchasePrice = productInfoBean.getOrganPurchasePrice(); //机构采购价格
        String goodsTakeCount = productInfoBean.getTakeCount(); //取货数量

        if(isDetailPageInfo){ //true为详情页面跳转过来
            viewHolder.rl_list_page_show.setVisibility(View.GONE);
            // An empty or null purchase price leads to the same notice as a price that is zero or
            // below.
            if(TextUtils.isEmpty(organPurchasePrice)){
                viewHolder.tv_detail_page_no_purchase_show.setVisibility(View.VISIBLE);
                viewHolder.ll_detail_page_show.setVisibility(View.GONE);
            } else {
                // The value must parse as a number, or parseDouble throws NumberFormatException;
                // "12.5" gives 12.5 > 0 and shows "12.5豆", while "0" shows the notice.
                Double organPurchasePriceDouble = Double.valueOf(Double.parseDouble(organPurchasePrice));
                if(organPurchasePriceDouble > 0){
                    viewHolder.tv_detail_page_no_purchase_show.setVisibility(View.GONE);
                    viewHolder.ll_detail_page_show.setVisibility(View.VISIBLE);
                    viewHolder.tv_store_purchase_price.setText(price + "豆");
                    viewHolder.tv_organ_purchase_price.setText(organPurchasePrice + "豆");
                    viewHolder.tv_get_goods_num.setText(goodsTakeCount + "件");
                } else {
                    //存货未从机构采购
                    viewHolder.tv_detail_page_no_purchase_show.setVisibility(View.VISIBLE);
                    viewHolder.ll_detail_page_show.setVisibility(View.GONE);
                }
            }
        } else {
            // List mode shows only the list container and hides both detail-page views.
            viewHolder.rl_list_page_show.setVisibility(View.VISIBLE);
            viewHolder.ll_detail_page_show.setVisibility(View.GONE);
            viewHolder.tv_detail_page_no_purchase_show.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Non-static inner class whose eleven fields are filled by ButterKnife.bind; the detail-page
     * views stay hidden in list mode.
     */
    class LossReportGoodInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;
        @BindView(R.id.tv_getGoodNum)
        TextView tvGetGoodNum;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_bean_num)
        TextView tvBeanNum;
        @BindView(R.id.tv_reportNum)
        TextView tvReportNum;
        @BindView(R.id.rl_list_page_show)
        RelativeLayout rl_list_page_show;
        @BindView(R.id.ll_detail_page_show)
        LinearLayout ll_detail_page_show;
        @BindView(R.id.tv_store_purchase_price)
        TextView tv_store_purchase_price;
        @BindView(R.id.tv_organ_purchase_price)
        TextView tv_organ_purchase_price;
        @BindView(R.id.tv_get_goods_num)
        TextView tv_get_goods_num;
        @BindView(R.id.tv_detail_page_no_purchase_show)
        TextView tv_detail_page_no_purchase_show;

        public LossReportGoodInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
