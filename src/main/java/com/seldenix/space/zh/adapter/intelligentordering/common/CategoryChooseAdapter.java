/*
 * Lists category names from HomeChooseBean items held by reference. Each bind formats the name
 * into at most two short lines, reflects the bean's selected flag in the view state and text
 * colour, and wires a click that hands only the position to an optional listener. The selected
 * flag is read here but never changed, so selection changes only when the beans are updated and
 * the rows are bound again.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder;
import com.seldenix.space.zh.bean.intelligentordering.home.HomeChooseBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Category column of the dish chooser (same as CategoryAdapter); the selected state comes from each HomeChooseBean, and clicks report only the
 * position.
 */
public class CategoryChooseAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {


    /**
     * Used only to get the LayoutInflater for each row.
     */
    private final Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Not final, because setCategoryList replaces it.
     */
    private List<HomeChooseBean> categoryList;

    public CategoryChooseAdapter(Context context, List<HomeChooseBean> categoryList) {
        this.context = context;
        this.categoryList = categoryList;

    }

    /**
     * Replaces the whole list and redraws every row; null is allowed and shows no rows.
     */
    public void setCategoryList(List<HomeChooseBean> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the item root are not applied and
        // RecyclerView defaults are used.
        return new BaseRecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, null));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        String categoryName = categoryList.get(position).getCategoryName();
        TextView tv = (TextView) holder.getView(R.id.textview_categoryname);
        // Names of up to 4 chars show on one line, 5 to 8 show as two lines split after char 4,
        // and longer names show 4 + 3 chars plus an ellipsis, e.g. 10 chars "ABCDEFGHIJ" becomes
        // "ABCD\nEFG…".
        if (!StringUtils.isEmpty(categoryName)) {
            // 直接展示
            if (categoryName.length() <= 4) {
                tv.setText(categoryName);

            } else if (categoryName.length() > 4 && categoryName.length() <= 8) {
                //每行4个字换行展示
                tv.setText(categoryName.substring(0, 4) + "\n" + categoryName.substring(4));

            } else if (categoryName.length() > 8) {
                //换行展示，超出部分省略
                tv.setText(categoryName.substring(0, 4) + "\n" + categoryName.substring(4, 7) + "…");

            }

        }

        boolean isSeleted = categoryList.get(position).isSeleted();
        // setSelected sets the view's selected state for any state-based drawables. The text
        // colour below is set in code either way.
        tv.setSelected(isSeleted);
        // Fully opaque ARGB colours: the first is used for the selected row, the second for all
        // others.
        tv.setTextColor(isSeleted ? 0xffe23b48 : 0xff333333);

        // The position is captured at bind time, so it refers to the row as it was bound.
        tv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Only the position is passed on. Nothing here changes isSeleted, so the listener
                // side must update the beans and refresh for the highlight to move.
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return categoryList == null ? 0 : categoryList.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
