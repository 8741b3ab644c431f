/*
 * Binds a list of coupon beans into RecyclerView rows that show a title, a claim period and a
 * share button. onCreateViewHolder inflates item_coupon_list, and ViewHolder caches the row's
 * three TextViews. onBindViewHolder fills them from the bean at the given position and sets the
 * share button's label, enabled state and look from the coupon status. A tap on the share button
 * is passed to the IAddressEditListener given to the constructor, together with the row position.
 */
package com.seldenix.space.zh.adapter.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.coupon.CouponItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.ViewHolder> {

    private final Context context;
    /**
     * This is the caller's list, held by reference, and getItemCount and onBindViewHolder read it
     * directly. After the caller changes it, the matching notify method must be called on this
     * adapter.
     */
    private final List<CouponItemBean> categoryList;
    /**
     * Package-private and may be null, so each share click checks it before calling sharedClick.
     */
    IAddressEditListener iAddressEditListener;

    public CouponItemAdapter(Context mContext, List<CouponItemBean> mList,IAddressEditListener iAddressEditListener) {
        this.context= mContext;
        this.categoryList = mList;

        this.iAddressEditListener = iAddressEditListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CouponItemBean addressBean = categoryList.get(position);

        String sharePaper = addressBean.getSharePaper();//优惠卷标题

        // A null or empty title is written as an empty string, so a recycled row does not keep the
        // previous coupon's title.
        if (!StringUtils.isEmpty(sharePaper)) {
            holder.tv_coupon_title.setText(sharePaper);
        } else {
            holder.tv_coupon_title.setText("");
        }

        String getStartTime = addressBean.getGetStartTime();//优惠卷领取开始日期
        String getStopTime = addressBean.getGetStopTime();//优惠卷领取结束日期

        StringBuilder sbTime = new StringBuilder("");

        if (!StringUtils.isEmpty(getStartTime)) {

            // Only the first 10 characters of the start value are kept, e.g. a 19-character
            // date-time value is cut to its first 10, and shorter values pass through unchanged.
            if (getStartTime.length() > 10) {
                getStartTime = getStartTime.substring(0, 10);
            }
            sbTime.append(getStartTime).append("-");

        }else{
            // The dash is written even when there is no start value. The text therefore reads
            // "start-stop" with both values, "-stop" with only a stop value, "start-" with only a
            // start value and "-" with neither.
            sbTime.append("-");

        }

        if (!StringUtils.isEmpty(getStopTime)) {

            if (getStopTime.length() > 10) {
                getStopTime = getStopTime.substring(0, 10);
            }

            sbTime.append(getStopTime);

        }else{
            sbTime.append("");

        }

        holder.tv_coupon_time.setText(sbTime.toString());//领取时间




        // The lambda captures the position passed to this bind, so the listener receives the index
        // the row had when it was bound.
        holder.tv_coupon_shared.setOnClickListener(view -> {


            if (iAddressEditListener != null) {

                iAddressEditListener.sharedClick(position);//分享优惠券

            }

        });




        String couponStatus = addressBean.getCouponStatus();//优惠卷状态
        // The share label is reset before the status branches, because status "0" and an empty
        // status set no text of their own.
        holder.tv_coupon_shared.setText("分享");

        // Only status "2" enables the share button. "0", "1", "3" and an empty status disable it,
        // and "4" also shows an expired label in red with no background.
        if (!StringUtils.isEmpty(couponStatus)) {

            if ("0".equals(couponStatus)){
                holder.tv_coupon_shared.setEnabled(false);
            }else if ("1".equals(couponStatus)){
                holder.tv_coupon_shared.setEnabled(false);
                holder.tv_coupon_shared.setText("分享");
            }else if ("2".equals(couponStatus)){
                holder.tv_coupon_shared.setEnabled(true);
                holder.tv_coupon_shared.setText("分享");
            }else if ("3".equals(couponStatus)){
                holder.tv_coupon_shared.setEnabled(false);
                holder.tv_coupon_shared.setText("分享");
            }else if ("4".equals(couponStatus)){
                holder.tv_coupon_shared.setEnabled(false);
                holder.tv_coupon_shared.setText("已过期");
                holder.tv_coupon_shared.setBackground(null);
                holder.tv_coupon_shared.setTextColor(0xFFEA4140);
            }


        }else {
            holder.tv_coupon_shared.setEnabled(false);

        }

    }


    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    /**
     * Looks up the three row views once for each inflated row, so that binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_coupon_title;
        private final TextView tv_coupon_time;
        private final TextView tv_coupon_shared;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_coupon_title = itemView.findViewById(R.id.tv_coupon_title);
            tv_coupon_time = itemView.findViewById(R.id.tv_coupon_time);
            tv_coupon_shared = itemView.findViewById(R.id.tv_coupon_shared);

        }

    }

    /**
     * Implemented by whoever owns the list. sharedClick receives the position that was bound to
     * the tapped row.
     */
    public interface IAddressEditListener {

        void sharedClick(int pos);

    }

}
