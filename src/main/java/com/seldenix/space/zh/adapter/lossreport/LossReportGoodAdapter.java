/*
 * Shows the goods added to a loss report, each with its picture, name, price and a delete button.
 * The delete tap only passes the row's productId to the OnItemClickListener. delectGoodBean does
 * the removal and redraws the list. addData and addDataAll put new goods at the front of the
 * caller's list, which the adapter changes in place.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.lossreport.LossReportGoodBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 报损商品数据适配器
 */

public class LossReportGoodAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LossReportGoodBean> mList;


    public LossReportGoodAdapter(Context mContext, List<LossReportGoodBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_good, parent, false);
        return new LossReportGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LossReportGoodViewHolder viewHolder = (LossReportGoodViewHolder) holder;
        LossReportGoodBean bean = mList.get(position);
        String imgUrl = bean.getProductImgUrl();
        String goodName = bean.getProductName();
        String goodBeanNum = bean.getProductPrice();
        // The id is captured at bind time, so the delete tap reports the product this row showed
        // when it was bound.
        int goodId = bean.getProductId();

        Glide.with(mContext)
                .load(imgUrl)
                .into(viewHolder.ivLossGoodPic);
        viewHolder.tvGoodName.setText(goodName);
        viewHolder.tvBeanNum.setText(goodBeanNum);

        // The tap is ignored while no listener is set, and the adapter removes nothing here
        // itself.
        viewHolder.tvDelete.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.deleteItem(goodId);
            }
        });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<LossReportGoodBean> getDatas() {
        return mList;
    }

    /**
     * 移除商品信息
     *
     * @param productId
     */
    public void delectGoodBean(int productId) {
        // Removes beans whose productId matches, then redraws. An empty or null list leaves
        // everything unchanged and requests no redraw.
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                LossReportGoodBean bean = mList.get(i);
                if (bean.getProductId() == productId) {
                    mList.remove(bean);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void addDataAll(List<LossReportGoodBean> lists) {
        // The batch goes before the existing goods and keeps its own order, so [C] plus [A, B]
        // gives [A, B, C].
        mList.addAll(0, lists);
        notifyDataSetChanged();
    }

    public void addData(LossReportGoodBean bean) {
        // Newest first: adding D to [A, B] gives [D, A, B].
        mList.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 删除
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void deleteItem(int productId);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Views are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    public class LossReportGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_bean_num)
        TextView tvBeanNum;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public LossReportGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
