/*
 * Lists delivery error sheets in a RecyclerView and passes row actions to an optional
 * OnItemClickListener. onCreateViewHolder inflates item_delivery_error_order, and the holder binds
 * its views with Butter Knife. onBindViewHolder writes the sheet's type name, status name, store
 * name, creator phone and creation date. It then picks the status colour and the operate button
 * from the numeric status. Four click targets, the operate text, the whole row, the creator phone
 * area and the driver phone area, each pass the sheet id to the listener.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.delivery.DeliveryErrorSheetListItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DeliveryErrorOrderListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list, read directly by getItemCount and binding, so changes need a notify call
     * on this adapter.
     */
    private List<DeliveryErrorSheetListItemBean> mList;
    /**
     * Public and may be null. It is read when a click happens, not when the row is bound, so a
     * listener set after binding still receives clicks.
     */
    public OnItemClickListener onItemClickListener;

    public DeliveryErrorOrderListAdapter(Context mContext, List<DeliveryErrorSheetListItemBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_error_order, parent, false);
        return new DeliveryErrorOrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter has no holder type parameter, so the holder is cast. onCreateViewHolder
        // creates only this holder class.
        DeliveryErrorOrderListViewHolder productHolder = (DeliveryErrorOrderListViewHolder) holder;
        DeliveryErrorSheetListItemBean deliveryErrorSheetListItemBean = mList.get(position);
        int sheetId = deliveryErrorSheetListItemBean.getSheetId();
        deliveryErrorSheetListItemBean.getType();
        String typeName = deliveryErrorSheetListItemBean.getTypeName();
        int status = deliveryErrorSheetListItemBean.getStatus();
        String statusName = deliveryErrorSheetListItemBean.getStatusName();
        String storeName = deliveryErrorSheetListItemBean.getStoreName();
        String createUserPhone = deliveryErrorSheetListItemBean.getCreateUserPhone();
        String driverPhone = deliveryErrorSheetListItemBean.getDriverPhone();
        String createDate = deliveryErrorSheetListItemBean.getCreateDate();

        productHolder.tvDeliveryType.setText(typeName);
        productHolder.tvStatus.setText(statusName);
        productHolder.tvStoreName.setText(storeName);
        // The creator's phone number, not a name, is written into tvCreateUserName.
        productHolder.tvCreateUserName.setText(createUserPhone);
        productHolder.tvCreateTime.setText(createDate);

        // Status 0 and 3 offer the revoke-application action. Status 1 and 2 offer resubmit, with
        // grey and red status text respectively. Status 4 and 5 hide the action and colour the
        // status with select_bt_color2 or color_00cc66.
        if (status == 0 || status == 3) {
            productHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.select_bt_color2));
            productHolder.tvOperate.setVisibility(View.VISIBLE);
            productHolder.tvOperate.setText("撤销申请");
        } else if (status == 1) {
            productHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
            productHolder.tvOperate.setVisibility(View.VISIBLE);
            productHolder.tvOperate.setText("重新提交");
        } else if (status == 2) {
            productHolder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff3333));
            productHolder.tvOperate.setVisibility(View.VISIBLE);
            productHolder.tvOperate.setText("重新提交");
        } else if(status == 4 || status == 5){
            productHolder.tvStatus.setTextColor(mContext.getResources().getColor(status == 4 ? R.color.select_bt_color2 : R.color.color_00cc66));
            productHolder.tvOperate.setVisibility(View.GONE);
        }
        // The driver phone row is visible only for status 4, but its text is set for every status.
        productHolder.llDriverPhone.setVisibility(status == 4 ? View.VISIBLE : View.GONE);
        productHolder.tvDriverPhone.setText(driverPhone);
        productHolder.tvOperate.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        // The action name comes from the button text at click time, so the
                        // listener receives the label chosen above, e.g. the resubmit label for
                        // status 1 or 2.
                        String operateName = productHolder.tvOperate.getText().toString();
                        onItemClickListener.operate(operateName, sheetId);
                    }
                }
        );
        // A tap on the operate text or on a phone area goes to that view's own listener. Taps
        // elsewhere in the row reach clickItem.
        productHolder.itemView.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.clickItem(sheetId);
                    }
                }
        );
        productHolder.llCreateUserPhone.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.callCreateUserPhone(sheetId);
                    }
                }
        );
        productHolder.llDriverPhone.setOnClickListener(view -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.callDriverPhone(sheetId);
                    }
                }
        );
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The class is non-static and its fields are package-private, so the Butter Knife binding
     * class can assign them directly.
     */
    public class DeliveryErrorOrderListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delivery_type)
        TextView tvDeliveryType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_create_user_name)
        TextView tvCreateUserName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_operate)
        TextView tvOperate;
        @BindView(R.id.ll_driver_phone)
        LinearLayout llDriverPhone;
        @BindView(R.id.tv_driver_phone)
        TextView tvDriverPhone;
        @BindView(R.id.ll_create_user_name)
        LinearLayout llCreateUserPhone;

        public DeliveryErrorOrderListViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * May be called at any time, including with null, because each click reads the field afresh.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Every method receives the sheetId of the tapped row. operate also receives the action label
     * currently shown on the button.
     */
    public interface OnItemClickListener {
        void operate(String operateName, int sheetId);
        void clickItem(int sheetId);
        void callCreateUserPhone(int sheetId);
        void callDriverPhone(int sheetId);
    }
}
