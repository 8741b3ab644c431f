/*
 * Binds promotion activities to list rows and passes taps to a listener supplied by the caller
 * instead of handling them itself. onBindViewHolder maps numeric status and product-type codes to
 * display text and joins the begin and end dates. It then attaches one click handler for the whole
 * row plus five handlers for the action buttons. Each button reports the same bean with a
 * different TYPE_ constant, and the listener decides what each type does.
 */
package com.seldenix.space.zh.adapter.supervision;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.supervision.ActivityBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SalesPromotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Caller-owned list. Each bind reads from it by position, and its size is the row count.
     */
    private final List<ActivityBean> mActivityBean;
    /**
     * The host activity, used in this adapter only as the Context for inflating rows.
     */
    private final NormalActivity mContext;
    private final SalesPromotionOnClilster mSalesPromotionOnClilster;
    /**
     * Codes passed to onBtnClicLister, one per action button: TYPE_1 for txtAction1 through TYPE_5
     * for txtAction5.
     */
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;

    public SalesPromotionAdapter(NormalActivity mContext, List<ActivityBean> mActivityBean, SalesPromotionOnClilster mSalesPromotionOnClilster) {
        this.mContext = mContext;
        this.mActivityBean = mActivityBean;
        this.mSalesPromotionOnClilster = mSalesPromotionOnClilster;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sales_promition, parent, false);
        return new SalesPromotionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SalesPromotionViewHolder mHolder = (SalesPromotionViewHolder) holder;
        ActivityBean activityBean = mActivityBean.get(position);
        mHolder.txtName.setText(activityBean.getActivityName());

        // Status 1 maps to "not started", 2 to "in progress" and 3 to "ended". Any other code
        // leaves the status text empty.
        String statue = "";
        if (activityBean.getActivityStatus()==1){
            statue ="未开始";
        }else if (activityBean.getActivityStatus()==2){
            statue ="进行中";
        }else if (activityBean.getActivityStatus()==3){
            statue ="已结束";
        }

        // The source text depends on the product type: 2 shows the organisation name, 4 the outlet
        // store name, and any other value an empty string.
        String source = "";
        if (activityBean.getActivityProductType()==2){
            source = activityBean.getOrganName();
        }else if (activityBean.getActivityProductType()==4){
            source = activityBean.getProductOutletStoreName();
        }


        mHolder.txtStatue.setText(statue);
        mHolder.txtSouce.setText(source);
        mHolder.txtVillage.setText(activityBean.getStoreName());
        // The dates are joined as given with "至" between them. If either date is null, it appears
        // as the text "null".
        mHolder.txtTime.setText(activityBean.getActivityBeginDate()+"至"+activityBean.getActivityEndDate());

        // Listeners are set again on every bind. A recycled holder therefore reports the bean now
        // at this position, not the one it showed before.
        mHolder.constSalesPromotion.setOnClickListener(v -> mSalesPromotionOnClilster.onItemDetalsClick(activityBean));
        mHolder.txtAction1.setOnClickListener(v -> mSalesPromotionOnClilster.onBtnClicLister(activityBean,TYPE_1));
        mHolder.txtAction2.setOnClickListener(v -> mSalesPromotionOnClilster.onBtnClicLister(activityBean,TYPE_2));
        mHolder.txtAction3.setOnClickListener(v -> mSalesPromotionOnClilster.onBtnClicLister(activityBean,TYPE_3));
        mHolder.txtAction4.setOnClickListener(v -> mSalesPromotionOnClilster.onBtnClicLister(activityBean,TYPE_4));
        mHolder.txtAction5.setOnClickListener(v -> mSalesPromotionOnClilster.onBtnClicLister(activityBean,TYPE_5));

    }

    @Override
    public int getItemCount() {
        return mActivityBean.size();
    }

    /**
     * Caches the row container, the five info texts and the five action buttons once per
     * inflation.
     */
    private static class SalesPromotionViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout constSalesPromotion;

        private final TextView txtName;
        private final TextView txtStatue;
        private final TextView txtSouce;
        private final TextView txtVillage;
        private final TextView txtTime;
        private final TextView txtAction1;
        private final TextView txtAction2;
        private final TextView txtAction3;
        private final TextView txtAction4;
        private final TextView txtAction5;

        public SalesPromotionViewHolder(@NonNull View itemView) {
            super(itemView);

            constSalesPromotion = itemView.findViewById(R.id.cons_item_sales_promition_show);

            txtName = itemView.findViewById(R.id.txt_list_item_sales_promition_action_name);
            txtStatue = itemView.findViewById(R.id.txt_list_item_sales_promition_action_statue);
            txtSouce = itemView.findViewById(R.id.txt_list_item_sales_promition_action_soce);
            txtVillage = itemView.findViewById(R.id.txt_list_item_sales_promition_action_village);
            txtTime = itemView.findViewById(R.id.txt_list_item_sales_promition_action_start_time);
            txtAction1 = itemView.findViewById(R.id.txt_list_item_sales_promition_action_1);
            txtAction2 = itemView.findViewById(R.id.txt_list_item_sales_promition_action_2);
            txtAction3 = itemView.findViewById(R.id.txt_list_item_sales_promition_action_3);
            txtAction4 = itemView.findViewById(R.id.txt_list_item_sales_promition_action_4);
            txtAction5 = itemView.findViewById(R.id.txt_list_item_sales_promition_action_5);

        }
    }

    /**
     * Callback implemented by the host. onItemDetalsClick fires when the whole row is tapped, and
     * onBtnClicLister fires when one of the five action buttons is tapped, with that button's
     * TYPE_ code.
     */
    public interface SalesPromotionOnClilster {
        /**
         * type is one of TYPE_1 to TYPE_5 and tells which action button was tapped for this bean.
         */
        void onBtnClicLister(ActivityBean activityBean,int type);

        void onItemDetalsClick(ActivityBean activityBean);
    }
}
