/*
 * Binds a list of ClassificationManagementBean categories to a RecyclerView, showing each category
 * name with two controls. Taps on those controls are forwarded to a ButtonInterface as topClick
 * with the row position or startSort with the row holder. The callback can be supplied in the
 * constructor or replaced later with setButtonSetOnclick. The adapter itself never reorders or
 * changes the list.
 */
package com.seldenix.space.zh.adapter.intelligentordering.classification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder;
import com.seldenix.space.zh.bean.intelligentordering.classification.ClassificationManagementBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 分类管理
 */
public class ClassificationManagementRyAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private final Context context;
    private final List<ClassificationManagementBean> mList;
    /**
     * Not final because setButtonSetOnclick can swap it; the click lambdas read this field at tap
     * time, so a replacement also applies to rows that are already bound.
     */
    private ButtonInterface buttonInterface;

    public ClassificationManagementRyAdapter(Context context, ButtonInterface buttonInterface, List<ClassificationManagementBean> mList) {
        this.context = context;
        this.mList = mList;
        this.buttonInterface = buttonInterface;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classificaation_management_list, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ClassificationManagementBean classificationManagementBean = mList.get(position);
        String categoryName = classificationManagementBean.getCategoryName();
        // A null or empty name shows as blank. Each holder call returns an object the next call
        // chains on, so the text and both listeners are set in one expression.
        holder.setText(R.id.tv_cai_name, StringUtils.isEmpty(categoryName) ? "" : categoryName)
                .setOnClickListener(R.id.tv_cai_zhiding, v -> {
                    if (buttonInterface != null) {
                        buttonInterface.topClick(position);
                    }
                    // The listener type expects a returned value, so null is returned after the
                    // callback runs.
                    return null;
                })
                .setOnClickListener(R.id.img_sort_cai, v -> {
                    if (buttonInterface != null) {
                        // startSort receives the holder itself rather than a position, so the
                        // receiver works on that row's view holder directly.
                        buttonInterface.startSort(holder);
                    }
                    return null;
                });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes whenever the list order changes.
        return position;
    }

    /**
     * 自定义一个回调接口来实现Click事件 点击事件监听接口
     */
    public interface ButtonInterface {

        /**
         * 置顶功能接口
         *
         * @param position
         */
        void topClick(int position);

        /**
         * 启动拖拽排序
         *
         * @param holder
         */
        void startSort(BaseRecyclerViewHolder holder);

    }

}
