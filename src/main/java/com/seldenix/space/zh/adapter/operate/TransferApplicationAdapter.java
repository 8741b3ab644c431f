/*
 * Lists transfer targets as rows showing a name and an address. The labels for those two fields
 * are switched by the item's activity product type. Tapping a row's transfer-state view reports
 * its position to the listener given at construction. The adapter reads the caller's list directly
 * and does not change it.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.TransferApplicationBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TransferApplicationAdapter extends RecyclerView.Adapter<TransferApplicationAdapter.ViewHolder> {

    /**
     * May be null; taps are then ignored. Only rightOnClick is called from this adapter.
     */
    IAddressEditListener iAddressEditListener = null;
    private Context context;
    private List<TransferApplicationBean> categoryList;

    public TransferApplicationAdapter(Context context, List<TransferApplicationBean> categoryList,  IAddressEditListener iAddressEditListener) {
        this.context = context;
        this.categoryList = categoryList;
        this.iAddressEditListener = iAddressEditListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given at construction, not the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_transfer_application, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        TransferApplicationBean applicationBean = categoryList.get(position);

        String address = applicationBean.getAddress();
        // Empty or null text clears the field, so a recycled row shows no old address.
        if (!StringUtils.isEmpty(address)) {
            holder.tv_address.setText(address);
        } else {
            holder.tv_address.setText("");
        }

        String name = applicationBean.getStoreName();
        if (!StringUtils.isEmpty(name)) {
            holder.tv_name.setText(name);
        } else {
            holder.tv_name.setText("");
        }

        String s_activityProductType = applicationBean.getActivityProductType();
        if (!StringUtils.isEmpty(s_activityProductType)) {
            // Only the exact text "3" selects the 网点 labels; any other value, empty or null,
            // selects the 小区 labels, so "03" gives 小区.
            if(s_activityProductType.equals("3")){
                holder.tv_name_type.setText("网点名称");
                holder.tv_address_type.setText("网点地址");

            }else{
                holder.tv_name_type.setText("小区名称");
                holder.tv_address_type.setText("小区地址");
            }
        } else {
            holder.tv_name_type.setText("小区名称");
            holder.tv_address_type.setText("小区地址");
        }

        // Each bind replaces this listener, which passes the position this row was bound at.
        holder.tv_transfer_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iAddressEditListener != null) {
                    iAddressEditListener.rightOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null.
        return categoryList.size();
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_address, tv_transfer_state, tv_name,tv_name_type,tv_address_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_transfer_state = itemView.findViewById(R.id.tv_transfer_state);
            tv_name_type = itemView.findViewById(R.id.tv_name_type);
            tv_address_type = itemView.findViewById(R.id.tv_address_type);
        }
    }

    /**
     * Both methods receive the adapter position of the row concerned.
     */
    public interface IAddressEditListener {
        void foldOnClick(int position);
        void rightOnClick(int position);
    }
}
