/*
 * Shows recharge records in a BaseLoadAdapter list and passes load-more requests on to an
 * ILoadMoreListener. Each row gets the point name with its count and "豆", the amount framed as
 * "充值金额…元", a present time and a status. An empty money, time or status value leaves that view's
 * earlier text in place. Picture clicks arriving through childClick go to the ButtonInterface set
 * by setButtonSetOnclick, and addData swaps in a new list.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.mechanism.MechanismRechargeRecordBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismRechargeRecordAdapter extends BaseLoadAdapter implements IChildClickCallBack {
    String                   TAG=getClass().getName();
    Context                  ctx;
    ILoadMoreListener        listener;
    private ButtonInterface buttonInterface;

    public MechanismRechargeRecordAdapter(Context ctx ,List<MechanismRechargeRecordBean> list, ILoadMoreListener listener){
        // Fills the list field inherited from BaseLoadAdapter, keeping the caller's list by
        // reference.
        this.list = list;
        this.ctx=ctx;
        this.listener = listener;
    }
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent,int viewType) {
        View view = LayoutInflater.from( parent.getContext()).inflate(R.layout.item_mechanism_recharge_record, parent, false);
        ViewHolder viewHolder = new ViewHolder( view );
        return  viewHolder;
    }


    @Override
    protected void  onBindItemViewHolder(RecyclerView.ViewHolder holder,int position) {
        ViewHolder tempHolder = (ViewHolder) holder;
        // The base adapter is used without a type argument, so each element is cast and must be a
        // MechanismRechargeRecordBean, or ClassCastException is thrown.
        MechanismRechargeRecordBean monitorsBean = (MechanismRechargeRecordBean) list.get(position);

        String pointName  = monitorsBean.getPointName();
        // Concatenation always yields text, so this row is always filled; name "A" with count 50
        // gives "A50豆".
        String tempStr = pointName + monitorsBean.getPointCount() + "豆";
        if (!StringUtils.isEmpty(tempStr)) {
            tempHolder.tv_mechanism_beans.setText( tempStr );
        }

        String money = monitorsBean.getMoney();
        if (!StringUtils.isEmpty(money)) {
            // A money value of "100" is shown as "充值金额100元".
            tempStr = "充值金额" + money + "元";
            tempHolder.tv_mechanism_money.setText( tempStr );
        }
        String presentTime = monitorsBean.getPresentTime();
        if (!StringUtils.isEmpty(presentTime)) {
            tempHolder.tv_mechanism_time.setText(presentTime);
        }

        String status = monitorsBean.getStatus();
        if (!StringUtils.isEmpty(status)) {
            tempHolder.tv_mechanism_status.setText(status);
        }
        // Each row carries its own position as a tag.
        holder.itemView.setTag( position );
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_mechanism_beans;
        public TextView tv_mechanism_status;
        public TextView tv_mechanism_money;
        public TextView tv_mechanism_time;

        public ViewHolder(View itemView) {
            super( itemView );
            this.tv_mechanism_beans = itemView.findViewById(R.id.tv_mechanism_beans);
            this.tv_mechanism_status =  itemView.findViewById(R.id.tv_mechanism_status);
            this.tv_mechanism_money = itemView.findViewById( R.id.tv_mechanism_money );
            this.tv_mechanism_time =  itemView.findViewById(R.id.tv_mechanism_time);


        }
    }


    /**
     * <如果出现加载更多的时候调用的方法>
     */
    @Override
    protected  void   LoadingMore() {
        if (listener == null) {
            //如果没有设置监听，直接结束掉
            return;
        }
        listener.loadMoreData();
    }
    /**
     * <回调展示大图view给activity>
     * @param urls
     */
    @Override
    public void childClick(String urls) {
        // Picture clicks are dropped until setButtonSetOnclick has supplied a callback.
        if (buttonInterface !=null){
            buttonInterface.onPictureClick(urls);
        }
    }

    public interface ButtonInterface {
        void onDetailsClick(View view, int position);
        void onDeleteClick(View view, int position);
        void onPictureClick(String urls);
    }

    public void  setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface=buttonInterface;
    }

    //<声明自定义的接口 >
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,int position,int Id);
        void onItemLongClick(View view,int position,int Id);
    }

    /**
     * <没有加载更多之后添加更多的数据，刷新显示数据>
     * @param list
     */
    public void addData(List<MechanismRechargeRecordBean> list){
        // Replaces rather than appends, so callers pass the complete list, including rows already
        // shown.
        this.list = list;
        // Refreshes all rows, since how many rows were added is not known here.
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter draws from; changes to it show after the next
     * notify.
     */
    public List<MechanismRechargeRecordBean> getData(){
        return this.list;
    }

}
