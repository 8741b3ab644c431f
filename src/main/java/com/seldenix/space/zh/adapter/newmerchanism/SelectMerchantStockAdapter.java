/*
 * Shows a fixed list of eight merchant stock rows and reports taps to a listener by position. No
 * data list is passed in, and binding attaches only the tap handler, so rows differ only in the
 * position they report.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh3721.organization.R;

public class SelectMerchantStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final SelectMerchantStockOnClickLister mSelectMerchantStockOnClickLister;

    public SelectMerchantStockAdapter(Context context, SelectMerchantStockOnClickLister selectMerchantStockOnClickLister) {
        this.mContext = context;
        this.mSelectMerchantStockOnClickLister = selectMerchantStockOnClickLister;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_select_merchant_stock, parent, false);
        return new SelectMerchantStockViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectMerchantStockViewHodler hodler = (SelectMerchantStockViewHodler) holder;

        // A tap anywhere on the row container passes the bound position to the listener. The
        // listener is called directly, so it must not be null.
        hodler.consTranShow.setOnClickListener(view -> {
            mSelectMerchantStockOnClickLister.onClickLister(position);
        });
    }

    @Override
    public int getItemCount() {
        // The row count is constant and does not depend on any data, so positions run from 0 to 7.
        return 8;
    }

    /**
     * Looks up the name view, the counter, grid and empty-lane count views, and the tappable
     * container once per holder.
     */
    private static class SelectMerchantStockViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtName;
        private final TextView txtGuiTaiNum;//柜台数量
        private final TextView txtGeZiNum;//格子数量
        private final TextView txtKongDaoNum;//空道数量
        private ConstraintLayout consTranShow;

        public SelectMerchantStockViewHodler(View view) {
            super(view);
            txtName = view.findViewById(R.id.txt_list_item_select_merchant_stock_name);
            txtGuiTaiNum = view.findViewById(R.id.txt_list_item_select_merchant_stock_guitai_num);
            txtGeZiNum = view.findViewById(R.id.txt_list_item_select_merchant_stock_gezi_num);
            txtKongDaoNum = view.findViewById(R.id.txt_list_item_select_merchant_stock_kongdao_num);

            consTranShow = view.findViewById(R.id.const_list_item_select_merchant_stock_item);
        }
    }

    /**
     * Receives the tapped row position, from 0 to 7.
     */
    public interface SelectMerchantStockOnClickLister {
        void onClickLister(int position);
    }
}
