/*
 * Shows bank search results, one row per bean with its bank name and bank number, and hands the
 * tapped bean to an optional click listener. The list is kept by reference and read on every bind
 * and count, so the caller must notify the adapter after changing it. The holder's text fields are
 * bound by ButterKnife through its view binding class.
 */
package com.seldenix.space.zh.adapter.collectinfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.collectioninfo.SearchBankHanghaoBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SearchBankHanghaoAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<SearchBankHanghaoBean> mSearchBankHanghaoBeanList;

    public SearchBankHanghaoAdapter(Context context, List<SearchBankHanghaoBean> list) {
        mContext = context;
        mSearchBankHanghaoBeanList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_adapter_search_bank_hanghao, viewGroup, false);
        return new SearchBankHanghaoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SearchBankHanghaoViewHolder searchBankHanghaoViewHolder = (SearchBankHanghaoViewHolder) holder;
        final SearchBankHanghaoBean bean = mSearchBankHanghaoBeanList.get(position);
        String name = bean.getBankName();
        String hanghao = bean.getBankNo();

        // Both fields are set on every bind, so a recycled row never shows the previous bean's
        // values.
        searchBankHanghaoViewHolder.tvZhiHangName.setText(name);
        searchBankHanghaoViewHolder.tvHanghao.setText(hanghao);

        // The whole row is clickable; the bean is captured at bind time, so the click reports the
        // item bound at this moment.
        searchBankHanghaoViewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mSearchBankHanghaoBeanList.size();
    }

    /**
     * Public and read only when a row is tapped, so it can be set directly or through the setter
     * at any time.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(SearchBankHanghaoBean bankBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class SearchBankHanghaoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zhihang_name)
        TextView tvZhiHangName;

        @BindView(R.id.tv_hanghao)
        TextView tvHanghao;

        public SearchBankHanghaoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
