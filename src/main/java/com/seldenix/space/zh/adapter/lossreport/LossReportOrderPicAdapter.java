/*
 * Shows a list of image address strings as pictures, one item_loss_report_order_pic row each,
 * loading every string through Glide with one shared set of request options. A tap on a picture
 * passes its position to the optional OnItemClickListener. The list given to the constructor is
 * kept by reference and not changed here.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LossReportOrderPicAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<String> mData;

    public LossReportOrderPicAdapter(Context iContext, List<String> iData) {
        mContext = iContext;
        mData = iData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_order_pic, parent, false);
        return new LossReportOrderPicViewHolder(inflate);
    }

    /**
     * Built once per adapter and reused for every load; default_icon shows while a picture loads
     * and when it fails, and requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)
            .placeholder(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LossReportOrderPicViewHolder lossReportOrderViewHolder = (LossReportOrderPicViewHolder) holder;
        String s = mData.get(position);
        // Glide ties the request to mContext's lifecycle and replaces any earlier request on the
        // same ImageView, so a recycled row drops the picture it showed before.
        Glide.with(mContext).load(s).apply(options).into(lossReportOrderViewHolder.lossReportPicIv);
        lossReportOrderViewHolder.lossReportPicIv.setOnClickListener(v -> {
            // Null until setOnItemClickListener is called; until then taps on pictures do nothing.
            if (mOnItemClickListener!=null){
                mOnItemClickListener.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class LossReportOrderPicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.lossReportPicIv)
        ImageView lossReportPicIv;
        public LossReportOrderPicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClickItem(int position);
    }
}
