/*
 * Shows product search results as rows with an image, title, price value and selection mark, and
 * lets the user toggle each product's selection. The selected flag is kept on each
 * NewcomersSearchGoodBean, so onBindViewHolder redraws the mark from the bean and a recycled row
 * shows the right state. After each toggle the changed bean is passed to the registered
 * OnItemClickListener. clearData and addData change the shared list and refresh all rows; getData
 * hands back that same list.
 */
package com.seldenix.space.zh.adapter.newcomers;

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
import com.seldenix.space.zh.bean.newcomers.NewcomersSearchGoodBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 新人专享商品搜索列表专用适配器
 */
public class NewcomersSearchGoodAdapter extends RecyclerView.Adapter {

    private List<NewcomersSearchGoodBean> mList;
    private Context mContext;

    public NewcomersSearchGoodAdapter(Context context, List<NewcomersSearchGoodBean> list){
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_newcomers_good, parent,false);
        return new LossReportSearchGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LossReportSearchGoodViewHolder viewHolder = (LossReportSearchGoodViewHolder) holder;
        NewcomersSearchGoodBean newcomersSearchGoodBean = mList.get(position);

        // Without an image URL the default picture is set directly and Glide is skipped; when
        // there is a URL, the same picture also serves as the placeholder and error image.
        if(!TextUtils.isEmpty(newcomersSearchGoodBean.getProductImg())){
            Glide.with(mContext).load(newcomersSearchGoodBean.getProductImg()).error(R.mipmap.default_200_200).placeholder(R.mipmap.default_200_200).into(viewHolder.ivLossGoodPic);
        } else {
            viewHolder.ivLossGoodPic.setImageResource(R.mipmap.default_200_200);
        }

        // An empty title or price is set to "" explicitly, so a recycled row does not show the
        // previous product's text.
        if(!TextUtils.isEmpty(newcomersSearchGoodBean.getProductTitle())){
            viewHolder.tvGoodName.setText(newcomersSearchGoodBean.getProductTitle());
        } else {
            viewHolder.tvGoodName.setText("");
        }

        if(!TextUtils.isEmpty(newcomersSearchGoodBean.getPriceCurrentPoint())){
            viewHolder.tvBeanNum.setText(newcomersSearchGoodBean.getPriceCurrentPoint());
        } else {
            viewHolder.tvBeanNum.setText("");
        }

        // The mark is set as the background resource, the same way the click handlers below set
        // it.
        if(newcomersSearchGoodBean.isSelected()){
            viewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_select);
        } else {
            viewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_unselect);
        }

        // Toggles the bean's flag and the mark in place without notifying the adapter. The
        // listener is called afterwards, so it sees the new state: for example, a bean that was
        // unselected arrives with isSelected() true.
        viewHolder.selectGoodLayout.setOnClickListener(v->{
            if(newcomersSearchGoodBean.isSelected()){
                newcomersSearchGoodBean.setSelected(false);
                viewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_unselect);
            } else {
                newcomersSearchGoodBean.setSelected(true);
                viewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_select);
            }

            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(newcomersSearchGoodBean);
            }

        });

        // The right-hand area does the same toggle, so a tap on either part of the row selects or
        // deselects the product.
        viewHolder.selectRightLayout.setOnClickListener(v->{
            if(newcomersSearchGoodBean.isSelected()){
                newcomersSearchGoodBean.setSelected(false);
                viewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_unselect);
            } else {
                newcomersSearchGoodBean.setSelected(true);
                viewHolder.selectGoodIv.setBackgroundResource(R.mipmap.waiter_select);
            }

            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(newcomersSearchGoodBean);
            }

        });

    }

    public void clearData() {
        // Needs a mutable list; calling clear on a fixed-size or read-only list throws
        // UnsupportedOperationException.
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<NewcomersSearchGoodBean> list){
        // Appends to the current results instead of replacing them, then rebinds every row.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<NewcomersSearchGoodBean> getData(){
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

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
        @BindView(R.id.select_right_layout)
        RelativeLayout selectRightLayout;

        public LossReportSearchGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated
            // NewcomersSearchGoodAdapter$LossReportSearchGoodViewHolder_ViewBinding, so a missing
            // view fails here, when the holder is created.
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * Public and null by default; while it is null, taps still toggle selection but nothing is
     * notified.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(NewcomersSearchGoodBean response);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

}
