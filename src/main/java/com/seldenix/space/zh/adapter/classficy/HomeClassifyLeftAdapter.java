/*
 * Renders first-level categories as a tappable list and keeps the selection in each bean's select
 * flag rather than in the adapter. A tap sets the flag on the tapped row, clears it on every other
 * row, rebinds all rows so the highlight follows, then reports the bean to the optional listener.
 * The holder's fields are filled by ButterKnife through its view binding class.
 */
package com.seldenix.space.zh.adapter.classficy;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.bean.HomeTypeAllBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class HomeClassifyLeftAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so the select flags written on a tap land in the caller's
     * beans; its size() is the row count.
     */
    private List<HomeTypeAllBean.FirstClassifyBean> mList;

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(HomeTypeAllBean.FirstClassifyBean beanClassify);
    }

    public HomeClassifyLeftAdapter(Context context, List<HomeTypeAllBean.FirstClassifyBean> beanList) {
        mContext = context;
        mList = beanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_left_classify, viewGroup, false);
        return new HomeClassifyLeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        HomeClassifyLeftViewHolder homeClassifyLeftViewHolder = (HomeClassifyLeftViewHolder) viewHolder;
        final HomeTypeAllBean.FirstClassifyBean bean = mList.get(position);
        homeClassifyLeftViewHolder.leftClassifyTv.setText(bean.getName());
        // Selected rows get a white background, a visible marker and bold text; other rows get a
        // grey background, an invisible marker that still keeps its space, and normal text. Both
        // branches set all three, so a recycled holder never keeps the previous row's look.
        if (bean.isSelect()) {
            homeClassifyLeftViewHolder.leftClassifyLayout.setBackgroundColor(mContext.getResources().getColor(com.just.agentweb.R.color.white));
            homeClassifyLeftViewHolder.leftClassifyView.setVisibility(View.VISIBLE);
            homeClassifyLeftViewHolder.leftClassifyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            homeClassifyLeftViewHolder.leftClassifyLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f6f6f6));
            homeClassifyLeftViewHolder.leftClassifyView.setVisibility(View.INVISIBLE);
            homeClassifyLeftViewHolder.leftClassifyTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        homeClassifyLeftViewHolder.leftClassifyLayout.setOnClickListener(view -> {
            for (int i = 0; i < mList.size(); i++) {
                // Example: with three items and a tap on position 1, the flags become false, true,
                // false.
                if (i == position) {
                    mList.get(i).setSelect(true);
                } else {
                    mList.get(i).setSelect(false);
                }
            }
            // A full refresh is needed because the previously selected row, bound to another
            // holder, must also redraw as unselected.
            notifyDataSetChanged();
            // Checked at click time, so a listener set after binding still gets the call.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClickItem(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class HomeClassifyLeftViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.left_classify_view)
        View leftClassifyView;

        @BindView(R.id.left_classify_tv)
        TextView leftClassifyTv;

        @BindView(R.id.left_classify_layout)
        LinearLayout leftClassifyLayout;

        public HomeClassifyLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
