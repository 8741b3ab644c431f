/*
 * Shows task targets, one cell per LocalTaskLookTargetBean, with the target name, target number,
 * actual performance and a completion progress bar with a label. Each cell is inflated from the
 * task-target layout, and its views are looked up once when the holder is created. A right-hand
 * divider is shown on even positions only.
 */
package com.seldenix.space.zh.adapter.bd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.bd.LocalTaskLookTargetBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class TaskLookTargetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only to get a LayoutInflater for new cells.
     */
    private final Context mContext;
    /**
     * The caller's list, kept by reference; its size is the cell count.
     */
    private final List<LocalTaskLookTargetBean> localTaskLookTargetBeans;

    public TaskLookTargetAdapter(Context mContext, List<LocalTaskLookTargetBean> localTaskLookTargetBeans) {
        this.mContext = mContext;
        this.localTaskLookTargetBeans = localTaskLookTargetBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_list_item_task_target, parent, false);
        return new TaskLookTargetViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder building only this holder type.
        TaskLookTargetViewHodler viewHodler = (TaskLookTargetViewHodler) holder;
        LocalTaskLookTargetBean localTaskLookTargetBean = localTaskLookTargetBeans.get(position);
        // Every text field is set in both branches, with an empty string when the value is null or
        // empty. This way a recycled cell never shows text left over from an earlier item.
        if (!TextUtils.isEmpty(localTaskLookTargetBean.getTargetName())) {
            viewHodler.target_name_tv.setText(localTaskLookTargetBean.getTargetName());
        } else {
            viewHodler.target_name_tv.setText("");
        }
        if (!TextUtils.isEmpty(localTaskLookTargetBean.getTargetNum())) {
            viewHodler.target_num_tv.setText(localTaskLookTargetBean.getTargetNum());
        } else {
            viewHodler.target_num_tv.setText("");
        }
        if (!TextUtils.isEmpty(localTaskLookTargetBean.getActualPerformance())) {
            viewHodler.actual_num_tv.setText(localTaskLookTargetBean.getActualPerformance());
        } else {
            viewHodler.actual_num_tv.setText("");
        }
        // The bar receives the process value narrowed to int, so any fraction is dropped. The
        // label appends the value unchanged after 完成率 and before a percent sign, so bar and label
        // can differ in how they show it.
        viewHodler.task_progress.setProgress((int) localTaskLookTargetBean.getProcess());
        viewHodler.task_progress_tv.setText("完成率" + localTaskLookTargetBean.getProcess() + "%");
        // Even positions (0, 2, 4 and so on) show the right divider, and odd ones remove it with
        // GONE; for example, position 3 has no divider.
        if (position % 2 == 0) {
            viewHodler.right_line.setVisibility(View.VISIBLE);
        } else {
            viewHodler.right_line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return localTaskLookTargetBeans.size();
    }

    /**
     * Caches the cell's views from the constructor so that each bind reuses them instead of
     * searching the view tree again.
     */
    private static class TaskLookTargetViewHodler extends RecyclerView.ViewHolder {

        private TextView target_name_tv;
        private TextView target_num_tv;
        private TextView actual_num_tv;
        private ProgressBar task_progress;
        private TextView task_progress_tv;
        private View top_line;
        private View right_line;

        public TaskLookTargetViewHodler(View view) {
            super(view);
            target_name_tv = view.findViewById(R.id.target_name_tv);
            target_num_tv = view.findViewById(R.id.target_num_tv);
            actual_num_tv = view.findViewById(R.id.actual_num_tv);
            task_progress = view.findViewById(R.id.task_progress);
            task_progress_tv = view.findViewById(R.id.task_progress_tv);
            // This id is taken from the com.luck.picture.lib R class, not from the app's R like
            // the other ids.
            top_line = view.findViewById(com.luck.picture.lib.R.id.top_line);
            right_line = view.findViewById(R.id.right_line);
        }
    }
}
