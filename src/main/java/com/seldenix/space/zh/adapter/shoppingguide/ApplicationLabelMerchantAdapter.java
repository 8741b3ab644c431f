/*
 * Shows a list of stores, one row per store holding only its name, and reports taps back to the
 * caller by row index. The caller passes in the list and a click callback at construction. The
 * adapter keeps the caller's list reference and reads it on every bind and size query, so changes
 * to that list show only after the caller notifies the adapter.
 */
package com.seldenix.space.zh.adapter.shoppingguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.StoreBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ApplicationLabelMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final ApplicationLabelMerchantOnClickLister mApplicationLabelMerchantOnClickLister;
    /**
     * Held by reference, not copied; the row count and the names come straight from it.
     */
    private final List<StoreBean> mStoreBean;

    public ApplicationLabelMerchantAdapter(Context context, List<StoreBean> storeBean,
                                           ApplicationLabelMerchantOnClickLister applicationLabelMerchantOnClickLister) {
        this.mContext = context;
        this.mApplicationLabelMerchantOnClickLister = applicationLabelMerchantOnClickLister;
        this.mStoreBean = storeBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_application_label_merchant, parent, false);
        return new ApplicationLabelMerchantViewHodler(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ApplicationLabelMerchantViewHodler viewHodler = (ApplicationLabelMerchantViewHodler) holder;
        // The lambda captures the position of this bind and replaces any listener left on the
        // recycled view by an earlier bind.
        viewHodler.txtName.setOnClickListener(v -> mApplicationLabelMerchantOnClickLister.onClick(position));
        viewHodler.txtName.setText(mStoreBean.get(position).getStoreName());
    }
    @Override
    public int getItemCount() {
        return mStoreBean.size();
    }
    private static class ApplicationLabelMerchantViewHodler extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so each bind skips the view search.
         */
        private final TextView txtName;
        public ApplicationLabelMerchantViewHodler(@NonNull View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_item_pop_application_label_merchant_name);
        }
    }

    /**
     * The position is an index into the list given to the constructor.
     */
    public interface ApplicationLabelMerchantOnClickLister {
        void onClick(int position);
    }
}
