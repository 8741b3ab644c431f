/*
 * Binds organisation users to list rows showing name, role, phone and four counts: stores, users,
 * track days and store sales. Each count has a look action. When the count is zero the action is
 * greyed and disabled; otherwise it is enabled in black. Tapping an enabled look action hands that
 * row's OrganUserBean to the matching UserManngerOnLister method. The adapter reads the list it
 * was given on every bind and size query.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.OrganUserBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class UserManngerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Held as passed in; changes the caller makes reach the rows only after the adapter is
     * notified.
     */
    private final List<OrganUserBean> mOrganUserBean;
    /**
     * All four look actions call this without a null check, so it must be non-null.
     */
    private final UserManngerOnLister mUserManngerOnLister;
    public UserManngerAdapter(Context context, List<OrganUserBean> organUserBean, UserManngerOnLister userManngerOnLister) {
        mContext = context;
        mOrganUserBean = organUserBean;
        mUserManngerOnLister = userManngerOnLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.list_item_user_mannger, parent, false);
        return new UserManngerViewHodler(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every text, colour and enabled state is set on each bind, because recycled rows still
        // hold the previous user's values.
        UserManngerViewHodler UserManngerViewHodler = (UserManngerViewHodler) holder;
        OrganUserBean organUserBean = mOrganUserBean.get(position);
        UserManngerViewHodler.txtUserName.setText(organUserBean.getUserName());

        // The role label collapses when empty, but its text is still set below so the view holds
        // the current value.
        if (TextUtils.isEmpty(organUserBean.getRoleName())) {
            UserManngerViewHodler.txtRoleName.setVisibility(View.GONE);
        } else {
            UserManngerViewHodler.txtRoleName.setVisibility(View.VISIBLE);
        }
        UserManngerViewHodler.txtRoleName.setText(organUserBean.getRoleName());
        UserManngerViewHodler.txtUserPhone.setText(organUserBean.getPhone());

        // A zero store count gives its look action the black_999999 colour and disables it. Any
        // other value enables it in the dialog library's black.
        UserManngerViewHodler.txtStoreCount.setText(String.valueOf(organUserBean.getStoreCount()));
        if (organUserBean.getStoreCount() == 0) {
            UserManngerViewHodler.txtStoreCountLook.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            UserManngerViewHodler.txtStoreCountLook.setEnabled(false);
        } else {
            UserManngerViewHodler.txtStoreCountLook.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
            UserManngerViewHodler.txtStoreCountLook.setEnabled(true);
        }

        // Same rule as the store count, driven by the user count.
        UserManngerViewHodler.txtUserCount.setText(String.valueOf(organUserBean.getUserCount()));
        if (organUserBean.getUserCount() == 0) {
            UserManngerViewHodler.txtUserCountLook.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            UserManngerViewHodler.txtUserCountLook.setEnabled(false);
        } else {
            UserManngerViewHodler.txtUserCountLook.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
            UserManngerViewHodler.txtUserCountLook.setEnabled(true);
        }

        // Same rule, driven by the fence-days count shown as the track number.
        UserManngerViewHodler.txtTrackDayNum.setText(String.valueOf(organUserBean.getUserFenceDays()));
        if (organUserBean.getUserFenceDays() == 0) {
            UserManngerViewHodler.txtTrackLook.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            UserManngerViewHodler.txtTrackLook.setEnabled(false);
        } else {
            UserManngerViewHodler.txtTrackLook.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
            UserManngerViewHodler.txtTrackLook.setEnabled(true);
        }

        // Here the look state is set before the count text, unlike the three blocks above; the
        // order does not change the result.
        if (organUserBean.getStoreSaleCount() == 0) {
            UserManngerViewHodler.txtBaiFanLook.setTextColor(mContext.getResources().getColor(R.color.black_999999));
            UserManngerViewHodler.txtBaiFanLook.setEnabled(false);
        } else {
            UserManngerViewHodler.txtBaiFanLook.setTextColor(mContext.getResources().getColor(com.kongzue.dialog.R.color.black));
            UserManngerViewHodler.txtBaiFanLook.setEnabled(true);
        }

        UserManngerViewHodler.txtBaiFan.setText(String.valueOf(organUserBean.getStoreSaleCount()));

        // Listeners are set even on disabled views. A disabled view does not deliver clicks, so a
        // zero count never reaches the listener.
        UserManngerViewHodler.txtStoreCountLook.setOnClickListener(v -> mUserManngerOnLister.lookStoreClick(organUserBean));
        UserManngerViewHodler.txtUserCountLook.setOnClickListener(v -> mUserManngerOnLister.lookUserClick(organUserBean));
        UserManngerViewHodler.txtTrackLook.setOnClickListener(v -> mUserManngerOnLister.lookTrackClick(organUserBean));
        UserManngerViewHodler.txtBaiFanLook.setOnClickListener(v -> mUserManngerOnLister.lookBaiFanOnClick(organUserBean));
    }

    @Override
    public int getItemCount() {
        return mOrganUserBean.size();
    }

    /**
     * Looks up the eleven text views once when the row layout is inflated.
     */
    private static class UserManngerViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtUserName;
        private final TextView txtRoleName;
        private final TextView txtUserPhone;
        private final TextView txtStoreCount;
        private final TextView txtStoreCountLook;
        private final TextView txtUserCount;
        private final TextView txtUserCountLook;
        private final TextView txtTrackDayNum;
        private final TextView txtTrackLook;
        private final TextView txtBaiFan;
        private final TextView txtBaiFanLook;

        private UserManngerViewHodler(@NonNull View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_list_item_mannger_user_name);
            txtRoleName = itemView.findViewById(R.id.txt_list_item_mannger_role_name);
            txtUserPhone = itemView.findViewById(R.id.txt_list_item_mannger_user_phone);
            txtStoreCount = itemView.findViewById(R.id.txt_list_item_user_mannger_store_count);
            txtStoreCountLook = itemView.findViewById(R.id.txt_list_item_user_mannger_store_count_look);
            txtUserCount = itemView.findViewById(R.id.txt_list_item_user_mannger_user_count);
            txtUserCountLook = itemView.findViewById(R.id.txt_list_item_user_mannger_user_count_loock);
            txtTrackDayNum = itemView.findViewById(R.id.txt_list_item_user_mannger_track_day_num);
            txtTrackLook = itemView.findViewById(R.id.txt_list_item_user_mannger_track_day_loock);
            txtBaiFan = itemView.findViewById(R.id.txt_list_item_user_mannger_baifang_num);
            txtBaiFanLook = itemView.findViewById(R.id.txt_list_item_user_mannger_baifang_num_look);
        }
    }

    /**
     * Each method receives the bound OrganUserBean of the row whose look action was tapped.
     */
    public interface UserManngerOnLister {
        void lookStoreClick(OrganUserBean organUserBean);

        void lookUserClick(OrganUserBean organUserBean);

        void lookTrackClick(OrganUserBean organUserBean);

        void lookBaiFanOnClick(OrganUserBean organUserBean);
    }
}
