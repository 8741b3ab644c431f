/*
 * Adapter for a RecyclerView of MechanismReceiveBean records; each row shows a storer name, a
 * create time with "T" replaced by a space, and a "+"-prefixed currency amount beside a fixed
 * icon. The adapter is the click and long-click listener for every row view. onBindViewHolder
 * stores the position in the row's tag, and onClick and onLongClick read it back and hand it to
 * the registered OnRecyclerViewItemClickListener. Data arrives only through addMonitorData, which
 * replaces the whole list. The date helpers parse and getAge are not called by any other member
 * here.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.mechanism.MechanismReceiveBean;
import com.seldenix.space.zh3721.organization.R;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismReceiveBeanAdapter  extends RecyclerView.Adapter<MechanismReceiveBeanAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener, SwipeItemClickListener {

    // 数据
    private List<MechanismReceiveBean> mSceneOrderBeanList ;
    private ButtonInterface                       buttonInterface;
    private OnRecyclerViewItemClickListener       mOnItemClickListener=null;   //声明自定义的监听器接口

    // 获取数据集的总长度
    @Override
    public int getItemCount() {
        // Until addMonitorData is called the list is null, so the adapter reports zero rows.
        return mSceneOrderBeanList != null ? mSceneOrderBeanList.size() : 0;
    }


    Context ctx;
    public MechanismReceiveBeanAdapter(Context ctx){
        this.ctx = ctx;
    }

    // 重写3个重要函数
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_collect_list, parent, false);
        ViewHolder viewHolder = new ViewHolder( view );
        // One listener instance serves all rows, so the row is identified only by the position tag
        // set in onBindViewHolder.
        view.setOnClickListener( this );
        view.setOnLongClickListener( this);
        return viewHolder;
    }


    // 绑定布局数据
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String storerName = mSceneOrderBeanList.get( position ).getStorerName();
        // With an empty or null name no text is set, and a recycled row keeps whatever name it
        // showed before.
        if (storerName != null && storerName.length() > 0) {
            holder.tv_receivable_phone.setText( storerName );
        }


        // getCreateTime must not be null, because replaceAll runs before the check. A value like
        // "yyyy-MM-ddTHH:mm" becomes "yyyy-MM-dd HH:mm", and an empty string shows "未知".
        String payTime = mSceneOrderBeanList.get( position ).getCreateTime().replaceAll("T"," ");
        if (payTime != null && payTime.length() > 0) {
            holder.tv_receivable_time.setText( ""+payTime);
        } else {
            holder.tv_receivable_time.setText( "未知" );
        }

        // The amount is turned into text by concatenation, so 12.5 is shown as "+12.5".
        String money = ""+mSceneOrderBeanList.get(position).getConvertCurrency();
        if (!StringUtils.isEmpty(money)) {
            holder.tv_receivable_amount.setText( "+" + money );
        }


        holder.iv_ward_main.setImageResource(R.mipmap.laidou_mechanism);

        // onClick and onLongClick read this tag back as an Integer.
        holder.itemView.setTag(position);


    }

    /**
     * 添加Item点击监听
     *
     * @param  onRecyclerViewItemClickListener  嵌套接口
     * @return:void
     * @说明:设置自定义监听器
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        // Only one listener is held at a time; setting a new one replaces the old.
        if (this.mOnItemClickListener != null) {   //如果自定义监听器已存在，先赋值为空
            this.mOnItemClickListener = null;
        }
        this.mOnItemClickListener = onRecyclerViewItemClickListener; //给自定义监听器赋值
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    @Override
    public  void onClick(View view){
        if (mOnItemClickListener!=null){
            // The tagged position is passed twice, as both the position and the Id argument.
            mOnItemClickListener.onItemClick( view,(Integer)view.getTag() ,  (Integer)view.getTag());
        }
    }

    @Override
    public boolean onLongClick(View view){
        if (mOnItemClickListener!=null){
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemLongClick(view, (Integer)view.getTag() ,  (Integer)view.getTag() );
        }
        return true; //防止误触发点击事件和长按事件
    }

    /**
     * This swipe-list callback does nothing; row clicks reach callers through onClick instead.
     */
    @Override
    public void onItemClick(View itemView, int position) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_receivable_phone;
        public TextView tv_receivable_time;
        public TextView tv_receivable_amount;
        public ImageView iv_ward_main;

        public ViewHolder(View itemView) {
            super( itemView );
            this.tv_receivable_phone = itemView.findViewById( R.id.tv_receivable_phone );
            this.tv_receivable_time = itemView.findViewById( R.id.tv_receivable_time );
            this.tv_receivable_amount = itemView.findViewById( R.id.tv_receivable_amount );
            this.iv_ward_main = itemView.findViewById( R.id.iv_ward_main );
        }
    }


    public interface ButtonInterface {
        void onUpdateClick(View view, int position);
        void onDeleteClick(View view, int position);
    }

    //<声明自定义的接口 >
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,int position,int Id);
        void onItemLongClick(View view,int position,int Id);
   }

    public  Date  parse(String  strDate)  throws ParseException {
        // Expects the yyyy-MM-dd pattern and throws ParseException on text that does not match; a
        // new formatter is built on every call.
        return  new SimpleDateFormat("yyyy-MM-dd" ).parse(strDate);
    }

    /**
     * Throws IllegalArgumentException when birthDay is later than now. Otherwise it returns the
     * difference in years, minus one if this year's birthday has not come yet. For example, 30
     * years apart with monthNow equal to monthBirth and day 10 against day 20 gives 29.
     */
    public  int  getAge(Date  birthDay)  throws Exception {
        Calendar  cal = Calendar.getInstance();
        if  (cal.before(birthDay)) {
            throw  new  IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        // The current fields are read before setTime overwrites the same Calendar with the birth
        // date.
        int  yearNow = cal.get(Calendar.YEAR);
        int  monthNow = cal.get(Calendar.MONTH);
        int  dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int  yearBirth = cal.get(Calendar.YEAR);
        int  monthBirth = cal.get(Calendar.MONTH);
        int  dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int  age = yearNow-yearBirth;
        if  (monthNow <= monthBirth) {
            if  (monthNow==monthBirth) {
                if  ( dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            }else {
                age--;
            }
        }
        return  age;
    }


    public void addMonitorData(List<MechanismReceiveBean> monitorData) {
        this.mSceneOrderBeanList = monitorData;
        // A null argument throws at size(); the full refresh that follows redraws every row,
        // whatever was inserted.
        notifyItemInserted(mSceneOrderBeanList.size());
        notifyDataSetChanged();
    }
}
