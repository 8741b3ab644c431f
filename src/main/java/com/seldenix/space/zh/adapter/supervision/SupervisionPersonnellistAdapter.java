/*
 * Lists staff as "role：name" with their phone number and reports taps on each row's stop and
 * change-area buttons to a caller-supplied listener, passing the row position. Whether the change
 * button appears is decided once, in the constructor, from the current user's role string in the
 * application's mechanism info. A role change after construction only takes effect when a new
 * adapter is created.
 */
package com.seldenix.space.zh.adapter.supervision;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.supervision.ActivityStaffListBean;
import com.seldenix.space.zh.utils.UserRoleMannger;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 督导人员列表
 */
public class SupervisionPersonnellistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<ActivityStaffListBean> mActivityStaffListBean;
    /**
     * True only when the current company role contains "督导". It controls every row's change
     * button.
     */
    private boolean mIsSuperVisionPersonneList = false;
    private final SupervisionPersonnellistOnClicLister mSupervisionPersonnellistOnClicLister;

    public SupervisionPersonnellistAdapter(Context context, List<ActivityStaffListBean> activityStaffListBean,
                                           SupervisionPersonnellistOnClicLister supervisionPersonnellistOnClicLister) {

        this.mContext = context ;
        this.mSupervisionPersonnellistOnClicLister = supervisionPersonnellistOnClicLister ;
        this.mActivityStaffListBean = activityStaffListBean ;
        // When there is no company bean the flag stays false, so the change button is hidden on
        // every row.
        if (SwapSpaceApplication.getInstance() .getMechanismInfo() .getItemCompanyBean() != null){
            mIsSuperVisionPersonneList = UserRoleMannger .isContains("督导",SwapSpaceApplication.getInstance() .getMechanismInfo() .getItemCompanyBean() .getRole()) ;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater .from(mContext) .inflate(R.layout.item_supervision_personne_list,parent,false);
        return new SupervisionPersonnellistItemViewHoler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ActivityStaffListBean itemBean = mActivityStaffListBean.get(position);
        SupervisionPersonnellistItemViewHoler viewHolder = (SupervisionPersonnellistItemViewHoler) holder;
        // Only 1 maps to "站长". Any other value shows "促销员", so a row with role 1 and name A reads
        // "站长：A".
        int userRole = itemBean.getUserRole();
        String strGroup ;
        if (userRole == 1){
            strGroup = "站长" ;
        }else {
            strGroup = "促销员" ;
        }
        String item_name = strGroup + "：" + itemBean.getUserName();
        viewHolder.txtItemName .setText(item_name);

        // The phone value is concatenated as is after the label.
        String phone = "手机号: " + itemBean.getCellPhone() ;
        viewHolder .txtItemPhone .setText(phone);

        // The stop button's visibility is not touched here; only the change button depends on the
        // role flag.
        if (mIsSuperVisionPersonneList){
            viewHolder .txtChage .setVisibility(View.VISIBLE);
        }else {
            viewHolder .txtChage .setVisibility(View.GONE);
        }

        // Both listeners pass the position captured at bind time. The callback uses it to index
        // the caller's list.
        viewHolder .txtStop .setOnClickListener(v -> {
            mSupervisionPersonnellistOnClicLister .onStopOnClick(position);
        });

        viewHolder .txtChage .setOnClickListener(v -> {
            mSupervisionPersonnellistOnClicLister .onChageClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return mActivityStaffListBean .size();
    }

    private static class SupervisionPersonnellistItemViewHoler extends RecyclerView.ViewHolder {

        private final TextView txtItemName ;
        private final TextView txtItemPhone ;
        private final TextView txtStop ;
        private final TextView txtChage ;

        public SupervisionPersonnellistItemViewHoler(@NonNull View itemView) {
            super(itemView);
            txtItemName = itemView .findViewById(R.id.txt_list_item_supervision_personne_item_name) ;
            txtItemPhone = itemView .findViewById(R.id.txt_list_item_supervision_personne_item_phone) ;
            txtStop = itemView .findViewById(R.id.txt_list_item_supervision_personne_list_stop) ;
            txtChage = itemView .findViewById(R.id.txt_list_item_supervision_personne_list_chage_are) ;
        }
    }

    /**
     * 1.停职 2.更改区域
     */
    public interface SupervisionPersonnellistOnClicLister{

        /**
         * Called when a row's stop button is tapped.
         */
        void onStopOnClick(int position) ;

        /**
         * Called when a row's change-area button is tapped; that button is visible only to users
         * whose role contains "督导".
         */
        void onChageClick(int position) ;
    }

}
