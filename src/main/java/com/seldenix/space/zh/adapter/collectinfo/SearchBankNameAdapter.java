/*
 * Lists plain bank name strings in the same row layout used for bank search results, showing only
 * the name line and passing the tapped string to an optional listener. The caller's list is held
 * by reference and sets the row count. The holder still binds both text fields because its binding
 * looks up both ids in that layout.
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

import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class SearchBankNameAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<String> mSearchBankHanghaoBeanList;

    public SearchBankNameAdapter(Context context, List<String> list) {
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
        final String name = mSearchBankHanghaoBeanList.get(position);

        searchBankHanghaoViewHolder.tvZhiHangName.setText(name);
        // The second text line is hidden with GONE so it takes no space; this runs on every bind,
        // and nothing here makes it visible again.
        searchBankHanghaoViewHolder.tvHanghao.setVisibility(View.GONE);

        // The string for this position is captured at bind time and passed on tap; with no
        // listener set, the tap is ignored.
        searchBankHanghaoViewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.clickItem(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSearchBankHanghaoBeanList.size();
    }

    /**
     * Read at tap time, so setting it after rows are bound still takes effect.
     */
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void clickItem(String itemName);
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
