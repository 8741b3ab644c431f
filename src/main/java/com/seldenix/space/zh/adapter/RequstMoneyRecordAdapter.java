/*
 * Shows withdrawal records in a RecyclerView, each row holding the point name and count, the
 * amount in yuan, the time and a status text. The adapter itself is the click and long-click
 * listener for every row view. onBindViewHolder stores the row position in the view's tag, and the
 * listeners read that tag back and pass it on to OnRecyclerViewItemClickListener. The record list
 * starts unset and is supplied through addMonitorData, which replaces it and redraws all rows.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.RequestMoneyReconrdBean;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RequstMoneyRecordAdapter extends RecyclerView.Adapter<RequstMoneyRecordAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {
    String TAG = getClass().getName();
    Context ctx;
    private List<RequestMoneyReconrdBean> mMonitorBeanList;
    //自定义一个回调接口来实现Click和LongClick事件
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private ButtonInterface buttonInterface;

    /**
     * No list is set here, so the adapter shows no rows until addMonitorData is called.
     */
    public RequstMoneyRecordAdapter(Context context, int viewtype) {
        this.ctx = context;

    }

    @Override
    public void onItemClick(View itemView, int position) {

    }

    /**
     * Both methods receive the row view together with values read from that view's tag.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int positio, int viewtype);

        void onItemLongClick(View view, int position, int viewtype);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recycler_layout_request_money_record_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        //将创建的View注册点击事件
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RequestMoneyReconrdBean bean = mMonitorBeanList.get(position);
        // Joining the parts with a colon means this text is never empty, so the title is always
        // set; for example, name A and count 20 give A:20.
        String pointName = bean.getPointName() + ":" + bean.getPointCount();
        //标题
        if (!StringUtils.isEmpty(pointName)) {
            holder.tv_receivable_title.setText(pointName);
        }
        //副标题
        String money = "" + bean.getMoney();
        if (money != null && money.length() > 0) {
            holder.tv_receivable_price.setText("提现金额：" + money + "元");
        } else {
            holder.tv_receivable_price.setText("");
        }
        String time = "" + bean.getPresentTime();
        //时间
        if (!StringUtils.isEmpty(time)) {
            holder.tv_receivable_time.setText(time);
        }
        //状态
        String status = bean.getStatus();
        // Status is set only when it is non-empty; an empty status leaves the text from the record
        // last bound to this holder.
        if (!StringUtils.isEmpty(status)) {
            holder.tv_receivable_status.setText(status);
        }

        // The tag carries the adapter position that onClick and onLongClick read back, and it must
        // be set on every bind because holders move between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Taps do nothing until setOnItemClickListener has been given a listener.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (Integer) view.getTag(), (Integer) view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (Integer) view.getTag(), (Integer) view.getTag());
        }
        // Returning true marks the long press as handled, so no plain click follows it.
        return true;
    }

    @Override
    public int getItemCount() {

        if (mMonitorBeanList != null) {
            return mMonitorBeanList.size();
        }
        return 0;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        // A null argument is ignored, so once a listener is set this method cannot clear it.
        if (listener != null) {
            this.mOnItemClickListener = listener;
        }
    }


    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 删除和修改按钮的点击方法的接口
     */
    public interface ButtonInterface {
        void onDeleteClick(View view, int postion);

        void onUpdateClick(View view, int postion);
    }

    /**
     * 更新消息数据
     *
     * @param data
     */
    public void addMonitorData(List<RequestMoneyReconrdBean> data) {
        // The given list replaces the old one instead of being appended to, and it must not be
        // null because its size is read next; notifyDataSetChanged then has the RecyclerView
        // rebind every row.
        this.mMonitorBeanList = data;
        notifyItemInserted(mMonitorBeanList.size());
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's views once per holder, so binding a reused holder does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //在此添加每一项中的内容 根据自己的需求添加内容
        public TextView tv_order_number;

        public TextView tv_receivable_title;
        public TextView tv_receivable_price;
        public TextView tv_receivable_time;
        public TextView tv_receivable_status;
        public Button btn_status;
        public ImageView iv_ward_main;

        public ViewHolder(View v) {
            super(v);
            tv_order_number = (TextView) v
                    .findViewById(R.id.tv_order_number);
            tv_receivable_title = (TextView) v
                    .findViewById(R.id.tv_receivable_title);

            tv_receivable_price = (TextView) v
                    .findViewById(R.id.tv_receivable_price);

            tv_receivable_time = (TextView) v
                    .findViewById(R.id.tv_receivable_time);
            tv_receivable_status = (TextView) v
                    .findViewById(R.id.tv_receivable_status);
            btn_status = (Button) v
                    .findViewById(R.id.btn_status);
            iv_ward_main = v.findViewById(R.id.iv_ward_main);


        }
    }

}
