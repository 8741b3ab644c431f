/*
 * Lists organization users in a RecyclerView, showing each user's name, phone and store count,
 * with a tappable text on every row. Taps are not handled here. They go to the
 * ViewPeopleInChargerOnLister given at construction, together with that row's OrganUserBean. The
 * list passed to the constructor is kept as is and read on every bind and every size query.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.OrganUserBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ViewPeopleInChargeAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<OrganUserBean> mOrganUserBean;
    private final ViewPeopleInChargerOnLister mViewPeopleInChargerOnLister;

    public ViewPeopleInChargeAdpater(Context context, List<OrganUserBean> organUserBean, ViewPeopleInChargerOnLister viewPeopleInChargerOnLister) {
        mContext = context;
        mOrganUserBean = organUserBean;
        mViewPeopleInChargerOnLister = viewPeopleInChargerOnLister;
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_view_people_in_charge, parent, false);
        return new ViewPeopleInChargeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewPeopleInChargeViewHolder viewPeopleInChargeViewHolder = (ViewPeopleInChargeViewHolder) holder;
        OrganUserBean organUserBean = mOrganUserBean.get(position);
        viewPeopleInChargeViewHolder.txtUserName.setText(organUserBean.getUserName());
        viewPeopleInChargeViewHolder.txtUserPhone.setText(organUserBean.getPhone());
        // String.valueOf turns the count into text; an int passed straight to TextView.setText
        // would instead be read as a string resource id.
        viewPeopleInChargeViewHolder.txtStoreCount.setText(String.valueOf(organUserBean.getStoreCount()));
        // A new listener is set on each bind and replaces the one from the row's previous item; it
        // captures this item's bean, so a recycled row reports the bean it shows now.
        viewPeopleInChargeViewHolder.txtLook.setOnClickListener(v -> {
            mViewPeopleInChargerOnLister.lookStoreClick(organUserBean);
        });

    }

    @Override
    public int getItemCount() {
        return mOrganUserBean.size();
    }

    /**
     * Implemented by whoever owns the adapter; lookStoreClick receives the bean of the row whose
     * look text was tapped.
     */
    public interface ViewPeopleInChargerOnLister {
        void lookStoreClick(OrganUserBean organUserBean);
    }

    /**
     * Caches the four row views, found once when the row is inflated.
     */
    private static class ViewPeopleInChargeViewHolder extends RecyclerView.ViewHolder {
        private final TextView txtUserName;
        private final TextView txtUserPhone;
        private final TextView txtStoreCount;
        private final TextView txtLook;

        public ViewPeopleInChargeViewHolder(@NonNull View itemView) {
            super(itemView);
            txtUserName = itemView.findViewById(R.id.txt_list_item_view_people_in_charge_user_name);
            txtUserPhone = itemView.findViewById(R.id.txt_list_item_view_people_in_charge_user_phone);
            txtStoreCount = itemView.findViewById(R.id.txt_list_item_view_people_in_charge_store_count);
            txtLook = itemView.findViewById(R.id.txt_list_item_view_people_in_charge_store_loook);
        }
    }
}
