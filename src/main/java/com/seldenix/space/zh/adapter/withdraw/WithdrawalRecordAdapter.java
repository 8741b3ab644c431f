/*
 * Shows withdrawal records, one OrganWithdrawInfo per row in a single layout. Each bind writes the
 * bean amount, money, apply date and description, falling back to empty text, colors the status by
 * audit status, and wires a row click that reports the row's position to the optional
 * ItemClickListener. VideoViewHolder gets its views through ButterKnife.bind when it is created.
 */
package com.seldenix.space.zh.adapter.withdraw;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.withdrawal.OrganWithdrawInfo;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class WithdrawalRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    // item类型
    private final static int VIDEO_ITEM = 1;
    private final static int PDF_ITEM = 2;

    RequestOptions options;
    RoundedCorners roundedCorners;

    private ItemClickListener itemClickListener;

    /**
     * Optional; with no listener set, row clicks do nothing.
     */
    public void setDiscoverItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }

    public WithdrawalRecordAdapter(Context context, List<OrganWithdrawInfo> findResponseDTOBeans) {
        // Builds request options that transform bitmaps to rounded corners of radius 20 and keeps
        // the transformation too.
        options=RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(20));
        mContext = context;
        this.findResponseDTOBeans = findResponseDTOBeans;
    }

    private List<OrganWithdrawInfo> findResponseDTOBeans;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_withdrawal_record, parent, false);
        return new VideoViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only ever creates VideoViewHolder.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        OrganWithdrawInfo findResponseDTOBean = findResponseDTOBeans.get(position);
        //提现记录
        if (!TextUtils.isEmpty(findResponseDTOBean.getWithdrawBeans())) {
            // The bean count is wrapped in fixed leading and trailing text, so a value of "100" is
            // shown as that prefix, then 100, then the suffix.
            videoViewHolder.withdrawal_bank_name_tv.setText("豆支付" + findResponseDTOBean.getWithdrawBeans() + "豆");
        } else {
            // Each field is cleared when empty so a recycled row never shows the previous record's
            // text.
            videoViewHolder.withdrawal_bank_name_tv.setText("");
        }
        if (!TextUtils.isEmpty(findResponseDTOBean.getWithdrawAmount())) {
            videoViewHolder.withdrawal_bank_money_tv.setText(findResponseDTOBean.getWithdrawAmount());
        } else {
            videoViewHolder.withdrawal_bank_money_tv.setText("");
        }
        if (!TextUtils.isEmpty(findResponseDTOBean.getApplyDate())) {
            videoViewHolder.pay_time_tv.setText(findResponseDTOBean.getApplyDate());
        } else {
            videoViewHolder.pay_time_tv.setText("");
        }
        if (!TextUtils.isEmpty(findResponseDTOBean.getDesc())) {
            videoViewHolder.pay_status_tv.setText(findResponseDTOBean.getDesc());
        } else {
            videoViewHolder.pay_status_tv.setText("");
        }
        int type = findResponseDTOBean.getAuditStatus();
        // Statuses 0, 1, 2, 4 and 5 get the first color and any other value, such as 3, gets the
        // second; the color is set on every bind so recycled rows don't keep a stale color.
        if (type == 0 || type == 1 || type == 2 || type == 4 || type == 5)
        {
            videoViewHolder.pay_status_tv.setTextColor(Color.parseColor("#5DB75D"));
        }else {
            videoViewHolder.pay_status_tv.setTextColor(Color.parseColor("#EE4E40"));
        }

        videoViewHolder.root_ll.setOnClickListener(view -> {
            if (itemClickListener != null)
            {
                // The position is the one captured at bind time, so it can be outdated if items
                // shift without a rebind.
                itemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return findResponseDTOBeans.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_ll)
        LinearLayout root_ll;
        @BindView(R.id.withdrawal_bank_name_tv)
        TextView withdrawal_bank_name_tv;
        @BindView(R.id.withdrawal_bank_money_tv)
        TextView withdrawal_bank_money_tv;
        @BindView(R.id.pay_status_tv)
        TextView pay_status_tv;
        @BindView(R.id.pay_time_tv)
        TextView pay_time_tv;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
