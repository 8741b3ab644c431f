/*
 * Lists products found by a loss-report search, one item_search_damaged_good row per
 * LossReportSearchGoodBean, showing picture, name, price and a selection mark. Picture and price
 * each fall back to a second bean field when the first is empty. Tapping either of two areas flips
 * the bean's selected flag, redraws the mark at once and then tells the optional listener, so
 * selection lives in the beans and survives rebinding. The list passed in is held and edited in
 * place by clearData and addData.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LossReportSearchGoodAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Shared with the caller; getData returns this list, so read the selected flags from it.
     */
    private List<LossReportSearchGoodBean> mList;

    public LossReportSearchGoodAdapter(Context iContext, List<LossReportSearchGoodBean> iList) {
        mContext = iContext;
        mList = iList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_search_damaged_good, parent, false);
        return new LossReportSearchGoodViewHolder(inflate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LossReportSearchGoodViewHolder lossReportSearchGoodViewHolder = (LossReportSearchGoodViewHolder) holder;
        LossReportSearchGoodBean lossReportSearchGoodBean = mList.get(position);
        String productImgUrl = lossReportSearchGoodBean.getProductImgUrl();
        // Example: a productImgUrl that is null or "" makes the row load imageUrl instead.
        if (!TextUtils.isEmpty(productImgUrl)) {
            Glide.with(mContext).load(productImgUrl).into(lossReportSearchGoodViewHolder.ivLossGoodPic);
        }else {
            String imageUrl = lossReportSearchGoodBean.getImageUrl();
            Glide.with(mContext).load(imageUrl).into(lossReportSearchGoodViewHolder.ivLossGoodPic);
        }
        lossReportSearchGoodViewHolder.tvGoodName.setText(lossReportSearchGoodBean.getProductName());
        String productPrice = lossReportSearchGoodBean.getProductPrice();
        // Same fallback for the price: an empty productPrice shows beanPrice.
        if (!TextUtils.isEmpty(productPrice)) {
            lossReportSearchGoodViewHolder.tvBeanNum.setText(productPrice);
        }else {
            String beanPrice = lossReportSearchGoodBean.getBeanPrice();
            lossReportSearchGoodViewHolder.tvBeanNum.setText(beanPrice);
        }
        // The mark is set on each bind from the bean, so a recycled row shows the current item's
        // state and not the last one's.
        if (lossReportSearchGoodBean.isSelected()) {
            lossReportSearchGoodViewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_select);
        }else {
            lossReportSearchGoodViewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_unselect);
        }

        // The flag flips before the listener runs, so onItemClick sees the new state; for example,
        // an unselected bean becomes selected, shows waiter_select, and is then passed on.
        lossReportSearchGoodViewHolder.selectGoodLayout.setOnClickListener(v -> {
            if (lossReportSearchGoodBean.isSelected()) {
                lossReportSearchGoodBean.setSelected(false);
                lossReportSearchGoodViewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_unselect);
            }else {
                lossReportSearchGoodBean.setSelected(true);
                lossReportSearchGoodViewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_select);
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(lossReportSearchGoodBean);
            }
        });
        // The right-hand area does the same as selectGoodLayout, giving two tap targets for one
        // toggle.
        lossReportSearchGoodViewHolder.selectRightLayout.setOnClickListener(v -> {
            if (lossReportSearchGoodBean.isSelected()) {
                lossReportSearchGoodBean.setSelected(false);
                lossReportSearchGoodViewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_unselect);
            }else {
                lossReportSearchGoodBean.setSelected(true);
                lossReportSearchGoodViewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_select);
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(lossReportSearchGoodBean);
            }
        });

    }

    /**
     * clearData and addData edit the shared list and redraw all rows; addData appends, so call
     * clearData first to replace results.
     */
    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<LossReportSearchGoodBean> iList) {
        mList.addAll(iList);
        notifyDataSetChanged();
    }

    public List<LossReportSearchGoodBean> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Static, so unlike the order adapter's holder it keeps no reference to its adapter.
     */
    public static class LossReportSearchGoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.select_good_iv)
        ImageView selectGoodIv;
        @BindView(R.id.select_good_layout)
        RelativeLayout selectGoodLayout;
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_bean_num)
        TextView tvBeanNum;
        @BindView(R.id.tv_max_report_num)
        TextView tvMaxReportNum;
        @BindView(R.id.select_right_layout)
        RelativeLayout selectRightLayout;
        public LossReportSearchGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Optional; each click handler checks it for null before calling it.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(LossReportSearchGoodBean lossReportSearchGoodBean);
    }
}
