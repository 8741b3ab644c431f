/*
 * Shows a list of GuideTemporaryTaskBean rows in a RecyclerView, one inflated item layout per row.
 * onCreateViewHolder inflates the row and binds its views through GuideTemporaryTaskViewHolder.
 * onBindViewHolder copies the bean's strings into those views, colors the status by auditState and
 * wires three clicks. All clicks go to the single onItemClickListener held by the adapter, which
 * may be set at any time before a tap.
 */
package com.seldenix.space.zh.adapter.cashexchange;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.cashexchange.GuideTemporaryTaskBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class GuideTemporaryTaskAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Kept by reference rather than copied, so rows reflect the caller's list, and the caller must
     * notify the adapter after changing it.
     */
    private List<GuideTemporaryTaskBean> mList;

    public GuideTemporaryTaskAdapter(Context context, List<GuideTemporaryTaskBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the item XML apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cm_guide_temporary_task, parent, false);
        return new GuideTemporaryTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GuideTemporaryTaskViewHolder viewHolder = (GuideTemporaryTaskViewHolder) holder;
        GuideTemporaryTaskBean bean = mList.get(position);
        String workId = bean.getWorkId();
        String auditStateDesc = bean.getAuditStateDesc();
        String storeName = bean.getStoreName();
        String storeAddress = bean.getStoreAddress();
        String userName = bean.getUserName();
        String userMaskPhone = bean.getUserMaskPhone();
        String userPhone = bean.getUserPhone();
        String distributionDate = bean.getDistributionDate();
        String auditState = bean.getAuditState();
        viewHolder.tvStoreStatus.setText(auditStateDesc);
        viewHolder.tvStoreName.setText(storeName);
        viewHolder.tvStoreAddress.setText(storeAddress);
        viewHolder.tvName.setText(userName);
        viewHolder.tvPhone.setText(userMaskPhone);
        viewHolder.tvApplyTime.setText(distributionDate);
        // With a null or empty auditState, neither the status color nor the audit layout is
        // touched, so a recycled row keeps what its previous bind set.
        if (!TextUtils.isEmpty(auditState)) {
            // For example, auditState "3" gives color_ff3333 and "4" gives color_00cc00, while
            // "0", "2" or any other text gives select_bt_color2.
            if (auditState.equals("1") || auditState.equals("3")) {
                viewHolder.tvStoreStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff3333));
            } else if (auditState.equals("4")) {
                viewHolder.tvStoreStatus.setTextColor(mContext.getResources().getColor(R.color.color_00cc00));
            } else {
                viewHolder.tvStoreStatus.setTextColor(mContext.getResources().getColor(R.color.select_bt_color2));
            }
            // Only state "0" shows the audit layout; every other non-empty state hides it.
            if (auditState.equals("0")) {
                viewHolder.layoutAudit.setVisibility(View.VISIBLE);
            } else {
                viewHolder.layoutAudit.setVisibility(View.GONE);
            }
        }
        // Listeners are replaced on every bind and capture this row's values. The listener field
        // is read at click time, so a listener set after binding still receives clicks, and taps
        // are ignored while it is null.
        viewHolder.layoutPhone.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.callPhone(userPhone);
            }
        });
        viewHolder.layoutAudit.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.auit(workId);
            }
        });
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(workId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class GuideTemporaryTaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_storeName)
        TextView tvStoreName;
        @BindView(R.id.tv_storeStatus)
        TextView tvStoreStatus;
        @BindView(R.id.tv_storeAddress)
        TextView tvStoreAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @BindView(R.id.layout_phone)
        LinearLayout layoutPhone;
        @BindView(R.id.tv_apply_time)
        TextView tvApplyTime;
        @BindView(R.id.tv_audit)
        TextView tvAudit;
        @BindView(R.id.layout_audit)
        LinearLayout layoutAudit;

        public GuideTemporaryTaskViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; the layout must
            // contain every bound id or this throws.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 需要外部访问，所以需要设置set方法,方便调用
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 创建一个回调接口
     */
    public interface OnItemClickListener {
        void itemClick(String workId);

        void callPhone(String phone);

        void auit(String workId);
    }
}
