/*
 * Shows a read-only list of rating records, one row per bean, with the customer name, score and
 * comment. Each bind fills all three text fields, using empty text for a missing value so that
 * recycled rows don't keep old content.
 */
package com.seldenix.space.zh.adapter.operate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.EmployeesRatedRecordBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 员工评价记录
 */
public class EmployeesRatedRecordAdapter extends RecyclerView.Adapter<EmployeesRatedRecordAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so it must be non-null.
     */
    private List<EmployeesRatedRecordBean> promotionListBeanList;
    private IButtonClick iButtonClick;

    public EmployeesRatedRecordAdapter(IButtonClick iButtonClick, List<EmployeesRatedRecordBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        this.iButtonClick = iButtonClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_employees_rated_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmployeesRatedRecordBean data = promotionListBeanList.get(position);

        //客户名称
        String customerName = data.getCustomerName();
        if (!StringUtils.isEmpty(customerName)) {
            holder.tv_name.setText(customerName);
        } else {
            holder.tv_name.setText("");
        }

        //Score评分
        String score = data.getScore() + "";
        if (!StringUtils.isEmpty(score)) {
            holder.tv_rate.setText(score);
        } else {
            holder.tv_rate.setText("");
        }

        //comment评价
        String comment = data.getComment();
        if (!StringUtils.isEmpty(comment)) {
            holder.tv_cause.setText(comment);
        } else {
            holder.tv_cause.setText("");
        }

        // The row's position is kept on its view as a tag.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * 自定义接口，用于回调按钮点击事件
     */
    public interface IButtonClick {
        void ryClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout lin_editor, lin_show_list;
        private TextView tv_name;
        private TextView tv_rate, tv_cause;


        public ViewHolder(View view) {
            super(view);

            // Only the read-only block of the row layout is looked up; the name, score and comment
            // views are all this adapter fills.
            lin_show_list = view.findViewById(R.id.lin_show_list);
            tv_name = view.findViewById(R.id.tv_name);
            tv_rate = view.findViewById(R.id.tv_rate);
            tv_cause = view.findViewById(R.id.tv_cause);

        }
    }
}
