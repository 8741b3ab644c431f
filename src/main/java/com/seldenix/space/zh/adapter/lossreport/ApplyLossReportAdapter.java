/*
 * Backs a RecyclerView of loss-report applications. Each bind turns an ApplyLossReportListBean
 * into a status label with a color, a time line and the cancel or revoke action. Below that it
 * shows either one product's picture, name and price, or a horizontal strip of up to three
 * pictures with the total count. Taps on the row, and touches released on the inner strip, go to
 * OnItemClickListener.gotoDetail. The bottom action reports its own label to cancelAudit, so the
 * listener can tell a pending cancel from a full revoke.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.lossreport.ApplyLossReportListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class ApplyLossReportAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ApplyLossReportListBean>  mList;

    /**
     * Public and may stay null; every click checks it before calling.
     */
    public OnItemClickListener mOnItemClickListener;
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    public ApplyLossReportAdapter(Context mContext, List<ApplyLossReportListBean> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report, parent, false);
        return new ApplyLossReportViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       // Declared final because the touch and click lambdas below capture it.
       final  ApplyLossReportViewHolder ApplyLossReportVH = (ApplyLossReportViewHolder)holder;

        ApplyLossReportListBean ApplyLossReportListBean = mList.get(position);
        String createDate = ApplyLossReportListBean.getCreateDate();
        String auditDate = ApplyLossReportListBean.getAuditDate();
        String cancelDate = ApplyLossReportListBean.getCancelDate();
        int state = ApplyLossReportListBean.getState();
        final int applyId = ApplyLossReportListBean.getApplyId();
        List<ApplyLossReportListBean.ProductInfo> productInfo = ApplyLossReportListBean.getProductInfo();

        // Shows the creation time with a fixed label prefix.
        ApplyLossReportVH.tvReportTime.setText("申请时间:"+createDate);

		//申请报损状态 0=待审核  1=用户取消  2=审核已通过  3=审核未通过    4=撤销
        if ( state == 0) {
            // Pending (0): orange label, no audit time, and the bottom action labeled for
            // cancelling the application.
            ApplyLossReportVH.btnReportStatus.setText("待审核");
            ApplyLossReportVH.btnReportStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff7733));
            ApplyLossReportVH.tvAuditTime.setVisibility(View.GONE);
            ApplyLossReportVH.llReportBottom.setVisibility(View.VISIBLE);
            ApplyLossReportVH.tvCancelApply.setText("取消申请");
        }else if ( state == 1) {
            // Cancelled by the user (1): gray label, the cancel time in the time line, and no
            // bottom action.
            ApplyLossReportVH.btnReportStatus.setText("已取消");
            ApplyLossReportVH.btnReportStatus.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
            ApplyLossReportVH.tvAuditTime.setVisibility(View.VISIBLE);
            ApplyLossReportVH.tvAuditTime.setText("取消时间:"+cancelDate);
            ApplyLossReportVH.llReportBottom.setVisibility(View.GONE);
        }else if ( state == 2) {
            // Approved (2): green label, audit time, and the bottom action relabeled to revoke
            // everything. That label is what cancelAudit receives.
            ApplyLossReportVH.btnReportStatus.setText("审核通过");
            ApplyLossReportVH.btnReportStatus.setTextColor(mContext.getResources().getColor(R.color.color_00cc66));
            ApplyLossReportVH.tvAuditTime.setVisibility(View.VISIBLE);
            ApplyLossReportVH.tvAuditTime.setText("审核时间:"+auditDate);
            ApplyLossReportVH.llReportBottom.setVisibility(View.VISIBLE);
            ApplyLossReportVH.tvCancelApply.setText("全部撤销");
        }else if ( state == 3) {
            // Rejected (3): red label with the audit time and no bottom action.
            ApplyLossReportVH.btnReportStatus.setText("审核不通过");
            ApplyLossReportVH.btnReportStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff3333));
            ApplyLossReportVH.tvAuditTime.setVisibility(View.VISIBLE);
            ApplyLossReportVH.tvAuditTime.setText("审核时间:"+auditDate);
            ApplyLossReportVH.llReportBottom.setVisibility(View.GONE);
        }else if ( state == 4) {
            // Revoked (4): gray label showing the cancel date as the revocation time, and no
            // bottom action.
            ApplyLossReportVH.btnReportStatus.setText("已撤销");
            ApplyLossReportVH.btnReportStatus.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
            ApplyLossReportVH.tvAuditTime.setVisibility(View.VISIBLE);
            ApplyLossReportVH.tvAuditTime.setText("撤销时间:"+cancelDate);
            ApplyLossReportVH.llReportBottom.setVisibility(View.GONE);
        }

        //单个商品或多个商品
        if (productInfo != null && productInfo.size() > 0) {
            // Exactly one product uses the single-product layout. Two or more use the picture
            // strip.
            if (productInfo.size() == 1) {
                ApplyLossReportVH.goodsOneLl.setVisibility(View.VISIBLE);
                ApplyLossReportVH.goodsMoreLl.setVisibility(View.GONE);
                 ApplyLossReportListBean.ProductInfo productInfo1 = productInfo.get(0);
                String productName = productInfo1.getProductName();
                String productImgUrl = productInfo1.getProductImgUrl();
                String productPrice = productInfo1.getProductPrice();
                Glide.with(mContext).load(productImgUrl).into(ApplyLossReportVH.ivLossGoodPic);
                ApplyLossReportVH.tvGoodName.setText(productName);
                ApplyLossReportVH.tvGoodPrice.setText(productPrice);
            }else {
                ApplyLossReportVH.goodsOneLl.setVisibility(View.GONE);
                ApplyLossReportVH.goodsMoreLl.setVisibility(View.VISIBLE);
                List<ApplyLossReportListBean.ProductInfo> productInfoList = new ArrayList<>();
                // Only the first three pictures are shown. For example, five products give three
                // pictures, while the count below still reads five.
                if (productInfo.size() > 3){
                    productInfoList = productInfo.subList(0, 3);
                }else {
                    productInfoList = productInfo;
                }

                // Collects the image URLs in order for the strip.
                if (productInfoList != null && productInfoList.size() > 0) {
                    List<String> picList = new ArrayList<>();
                    for (int i = 0; i < productInfoList.size(); i++) {
                        ApplyLossReportListBean.ProductInfo productInfoVO = productInfoList.get(i);
                        picList.add(productInfoVO.getProductImgUrl());
                    }
                    // A new picture adapter and layout manager are created on every bind. No strip
                    // state is kept between rows.
                    ApplyLossReportPicAdapter adapter = new ApplyLossReportPicAdapter(mContext,picList);
                    ApplyLossReportVH.lvItemOrder.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                    ApplyLossReportVH.lvItemOrder.setAdapter(adapter);
                }

                // Uses the full product count, not the number of pictures shown.
                ApplyLossReportVH.rightMoreNumTv.setText("共"+productInfo.size()+"件");
            }
        }

        //内部列表的点击转交给整个条目
        ApplyLossReportVH.lvItemOrder.setOnTouchListener((view, motionEvent) -> {
            // The inner strip would otherwise take taps meant for the row. On release the touch is
            // passed on as a row click. Returning false lets the strip still scroll.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                ApplyLossReportVH.itemView.performClick();
            }
            return false;
});

		// Opens the details for the applyId captured when this row was bound.
		ApplyLossReportVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.gotoDetail(applyId);
                }
            }
        });

        ApplyLossReportVH.tvCancelApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                	// Sends the button's current label, which the state branch above set to either
                	// the cancel text or the revoke-all text.
                	String cancelApply = ApplyLossReportVH.tvCancelApply.getText().toString();
                    mOnItemClickListener.cancelAudit(applyId, cancelApply);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and are package-visible so the
     * binder can set them.
     */
    public class ApplyLossReportViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_report_time)
        TextView  tvReportTime;
        @BindView(R.id.btn_report_status)
        TextView  btnReportStatus;
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView  ivLossGoodPic;
        @BindView(R.id.tv_good_name)
        TextView  tvGoodName;
        @BindView(R.id.tv_good_price)
        TextView  tvGoodPrice;
        @BindView(R.id.goods_one_ll)
        LinearLayout  goodsOneLl;
        @BindView(R.id.lv_item_order)
        RecyclerView  lvItemOrder;
        @BindView(R.id.right_more_num_tv)
        TextView  rightMoreNumTv;
        @BindView(R.id.right_more_ll)
        LinearLayout  rightMoreLl;
        @BindView(R.id.goods_more_ll)
        LinearLayout  goodsMoreLl;
        @BindView(R.id.ll_report_item)
        LinearLayout  llReportItem;
        @BindView(R.id.tv_audit_time)
        TextView  tvAuditTime;
        @BindView(R.id.tv_cancel_apply)
        TextView  tvCancelApply;
        @BindView(R.id.ll_report_bottom)
        LinearLayout  llReportBottom;
        @BindView(R.id.item_root_ll)
        LinearLayout  itemRootLl;

        public ApplyLossReportViewHolder(View view) {
            super(view);
            // Finds and assigns all annotated views of this row. A missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this,view);
        }

    }

    /**
     * Row actions handed to the host, keyed by the application's id.
     */
    public interface OnItemClickListener {
        void gotoDetail(int applyId);

        void cancelAudit(int applyId, String cancelApply);
    }

    /**
     * Replaces any earlier listener. Bound rows read the field when clicked, so they use the new
     * one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
