/*
 * Lists a shopping guide's assigned store work entries with store name, address, assigned date and
 * remark text, and drives a per-row sign-in and sign-out flow. Two flags on each bean put the row
 * in one of three states, and each state shows only the action buttons that fit it. All five
 * buttons get listeners on every bind, but a hidden view takes no taps, so only the visible
 * actions reach the callback. The callback receives the bean itself, not its position. The adapter
 * never changes the flags, so moving a row to its next state needs the caller to update the bean
 * and refresh the list.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.shoppingguide.SelectGuideWorkBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SelectGuideWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<SelectGuideWorkBean> mSelectGuideWorkBean;
    /**
     * Called with no null check, so it must be non-null.
     */
    private final SelectGuideWorkOnClicLister mSelectGuideWorkOnClicLister;

    public SelectGuideWorkAdapter(Context context, List<SelectGuideWorkBean> selectGuideWorkBean,
                                  SelectGuideWorkOnClicLister selectGuideWorkOnClicLister) {
        this.mContext = context;
        this.mSelectGuideWorkBean = selectGuideWorkBean;
        this.mSelectGuideWorkOnClicLister = selectGuideWorkOnClicLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_select_guide_work, parent, false);
        return new SelectGuideWorkViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectGuideWorkViewHodler viewHodler = (SelectGuideWorkViewHodler) holder;
        SelectGuideWorkBean bean = mSelectGuideWorkBean.get(position);
        viewHodler.txtName.setText(bean.getStoreName());
        viewHodler.txtAddress.setText(bean.getStoreAddress());
        viewHodler.txtWorkTime.setText(bean.getDistributionDate());
        viewHodler.tvRemark.setText(bean.getDosAndDonts());


        //是否签到
        if (!bean.isSignIn()) {
            //未签到
            viewHodler.txtQianDao.setVisibility(View.VISIBLE);
            // Every branch sets all five buttons, because a recycled holder keeps the visibility
            // its previous row left behind.
            viewHodler.item_look_info_tv.setVisibility(View.VISIBLE);
            viewHodler.txtQianTui.setVisibility(View.GONE);
            viewHodler.txtLook.setVisibility(View.GONE);
            viewHodler.item_look_target_tv.setVisibility(View.GONE);
        } else {
            //已签到
            viewHodler.txtQianDao.setVisibility(View.GONE);
            //是否签退
            if (!bean.isSignOut()) {
                // Signed in but not out: sign-out and view-info are shown. The signOut flag is
                // read only here, so a bean with signOut true but signIn false still shows as not
                // signed in.
                viewHodler.txtQianTui.setVisibility(View.VISIBLE);
                viewHodler.item_look_info_tv.setVisibility(View.VISIBLE);
                viewHodler.txtLook.setVisibility(View.GONE);
                viewHodler.item_look_target_tv.setVisibility(View.GONE);
            } else {
                // Both flags true: the look and view-target buttons replace sign-out and
                // view-info.
                viewHodler.txtQianTui.setVisibility(View.GONE);
                viewHodler.txtLook.setVisibility(View.VISIBLE);
                viewHodler.item_look_info_tv.setVisibility(View.GONE);
                viewHodler.item_look_target_tv.setVisibility(View.VISIBLE);
            }
        }
        // Listeners hand over the bean captured at bind, so each tap refers to the entry the row
        // is showing, whatever its index.
        viewHodler.txtQianDao.setOnClickListener(v -> mSelectGuideWorkOnClicLister.siginOnclick(bean));
        viewHodler.txtQianTui.setOnClickListener(v -> mSelectGuideWorkOnClicLister.sigOutOnclick(bean));
        viewHodler.txtLook.setOnClickListener(v -> mSelectGuideWorkOnClicLister.lookOnClick(bean));
        viewHodler.item_look_info_tv.setOnClickListener(v -> mSelectGuideWorkOnClicLister.lookInfoOnClick(bean));
        viewHodler.item_look_target_tv.setOnClickListener(v -> mSelectGuideWorkOnClicLister.lookTargetOnClick(bean));
    }

    @Override
    public int getItemCount() {
        return mSelectGuideWorkBean.size();
    }

    private static class SelectGuideWorkViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtName;
        private final TextView txtAddress;
        private final TextView txtWorkTime;
        private final TextView txtQianTui;
        private final TextView txtQianDao;
        private final TextView txtLook;
        private final TextView tvRemark;
        private final TextView item_look_info_tv;
        private final TextView item_look_target_tv;

        public SelectGuideWorkViewHodler(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_list_item_select_guide_work_name);
            txtAddress = itemView.findViewById(R.id.txt_list_item_select_guide_work_address);
            txtWorkTime = itemView.findViewById(R.id.txt_list_item_select_guide_work_time);
            txtQianTui = itemView.findViewById(R.id.txt_list_item_select_guide_qiantui);
            txtQianDao = itemView.findViewById(R.id.txt_list_item_select_guide_work_qiandao);
            txtLook = itemView.findViewById(R.id.txt_list_item_select_guide_work_lock);
            tvRemark = itemView.findViewById(R.id.txt_list_item_select_guide_work_remark);
            item_look_info_tv = itemView.findViewById(R.id.item_look_info_tv);
            item_look_target_tv = itemView.findViewById(R.id.item_look_target_tv);
        }
    }

    /**
     * Each method matches one button, and the row state decides which of them can fire.
     */
    public interface SelectGuideWorkOnClicLister {
        void siginOnclick(SelectGuideWorkBean bean);

        void sigOutOnclick(SelectGuideWorkBean bean);

        void lookOnClick(SelectGuideWorkBean bean);

        void lookInfoOnClick(SelectGuideWorkBean bean);

        void lookTargetOnClick(SelectGuideWorkBean bean);
    }
}
