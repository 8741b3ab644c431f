/*
 * Shows the products of a loss report as rows, each with a Glide-loaded image, a name, a price and
 * a revoke button. The adapter-wide status decides whether that button appears for any row, and
 * each product's own state decides its label and background. A tap calls the registered
 * OnItemClickListener with the row's product id, but only while the label still reads "撤销". The
 * list given to the constructor is kept as is, returned by getDatas, and its size is the item
 * count.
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
import com.seldenix.space.zh.bean.lossreport.ApplyLossReportListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LossReportGoodDetailAdapter extends RecyclerView.Adapter {
    private List<ApplyLossReportListBean.ProductInfo> mList;
    private Context mContext;
    /**
     * Set once in the constructor and compared with 2 on every bind; any other value hides the
     * button on all rows.
     */
    private int status;

    public LossReportGoodDetailAdapter(Context context, List<ApplyLossReportListBean.ProductInfo> list, int status) {
        mContext = context;
        mList = list;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_good, parent, false);
        return new LossReportGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LossReportGoodViewHolder viewHolder = (LossReportGoodViewHolder)holder;
        ApplyLossReportListBean.ProductInfo productInfo = mList.get(position);
        String productImgUrl = productInfo.getProductImgUrl();
        String productName = productInfo.getProductName();
        String productPrice = productInfo.getProductPrice();
        int productId = productInfo.getProductId();
        int state = productInfo.getState();

        Glide.with(mContext).load(productImgUrl).into(viewHolder.ivLossGoodPic);
        viewHolder.tvGoodName.setText(productName);
        viewHolder.tvBeanNum.setText(productPrice);

        if(status == 2){
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
            // Both state branches set the text and the background, so a reused holder never keeps
            // the previous row's label; state 0 gives "已撤销" on white, any other state gives "撤销"
            // on bg_round_15_dedede.
            if(state == 0){ //已撤销
                viewHolder.tvDelete.setText("已撤销");
                viewHolder.tvDelete.setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
            } else {
                viewHolder.tvDelete.setText("撤销");
                viewHolder.tvDelete.setBackgroundResource(R.drawable.bg_round_15_dedede);
            }
        } else {
            viewHolder.tvDelete.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and captures this row's productId, so a reused holder
        // reports the product it currently shows.
        viewHolder.tvDelete.setOnClickListener(view -> {
            if(mOnItemClickListener != null){
                String text = viewHolder.tvDelete.getText().toString();
                // The current label is the only gate: rows showing "已撤销" ignore taps, and nothing
                // happens while no listener is registered.
                if(text.equals("撤销")) {
                    mOnItemClickListener.closeDamageWhite(productId);
                }
            }
        });

    }

    public List<ApplyLossReportListBean.ProductInfo> getDatas(){
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * May remain null; the click handler checks it before every call.
     */
    public OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * closeDamageWhite gets the productId of a row whose button read "撤销" at the moment it was
     * tapped.
     */
    public interface OnItemClickListener{
        void closeDamageWhite(int productId);
    }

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
            // Fills the four @BindView fields from itemView; a missing id makes this throw when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
