/*
 * Shows a read-only list of termination records from the caller's WorkEndBean list. Each row shows
 * a role-prefixed name, a state label and the stated reason. No listeners are attached, and the
 * list is only read.
 */
package com.seldenix.space.zh.adapter.supervision;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.supervision.WorkEndBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 终止记录适配器
 */
public class TerminationRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<WorkEndBean> mWorkEndBean;

    public TerminationRecordAdapter(Context context, List<WorkEndBean> workEndBean) {
        this.mContext = context ;
        this.mWorkEndBean = workEndBean ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater .from(mContext) .inflate(R.layout.item_termination_record,parent,false);
        return new TerminationRecordViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        TerminationRecordViewHodler viewHodler = (TerminationRecordViewHodler) holder;
        WorkEndBean itemBean = mWorkEndBean.get(position);

        // Only 1 gives "站长: ". Any other value gives "促销员: ", so isManager 0 with name B shows
        // "促销员: B".
        int isManager = itemBean.getIsManager();
        String managerStr ;
        if (isManager == 1){
            managerStr = "站长: " ;
        }else {
            managerStr = "促销员: " ;
        }
        String name = managerStr + itemBean.getCustomerName();
        viewHodler .txtName .setText(name);
        String txtStatue ;
        // State 0 means pending review, 1 means terminated and 2 means rejected. Any other value
        // sets an empty label, so a recycled row does not keep a stale state.
        if (itemBean .getState() == 0){
              txtStatue = "待审核" ;
        }else if (itemBean .getState() == 1){
            txtStatue = "已终止" ;
        }else if (itemBean .getState() == 2){
            txtStatue = "审核拒绝" ;
        }else {
            txtStatue = "" ;
        }
        viewHodler .txtStatue .setText(txtStatue);
        // The reason text from getWhy() is shown unchanged.
        viewHodler .txtReson .setText(itemBean .getWhy());
    }

    @Override
    public int getItemCount() {
        return mWorkEndBean .size();
    }

    /**
     * Caches the three text views of the termination record row layout so binding does no view
     * lookups.
     */
    private static class TerminationRecordViewHodler extends RecyclerView.ViewHolder {

        private final TextView txtName ;
        private final TextView txtStatue ;
        private final TextView txtReson ;

        public TerminationRecordViewHodler(@NonNull View itemView) {
            super(itemView);
            txtName = itemView .findViewById(R.id.txt_list_item_termination_record_name_title) ;
            txtStatue = itemView .findViewById(R.id.txt_list_item_termination_record_state) ;
            txtReson = itemView .findViewById(R.id.txt_list_item_termination_record_reson) ;
        }
    }

}
