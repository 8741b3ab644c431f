/*
 * Shows OutboundOrderBean records as RecyclerView rows inflated from item_outbound_order, one
 * ViewHolder per record. onBindViewHolder copies the driver name, phone, car number and out date
 * into the row, blanking any missing value, then maps the string status to a label and a colour. A
 * tap on the row container is passed with its position to the listener given at construction.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.OutboundOrderBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OutboundOrderAdapter extends RecyclerView.Adapter<OutboundOrderAdapter.ViewHolder>{
    private Context context;
    /**
     * May be null; the row click handler checks it before each call.
     */
    IAddressEditListener iAddressEditListener=null;
    /**
     * Kept by reference, not copied, and must be non-null for getItemCount.
     */
    private List<OutboundOrderBean> categoryList;
    public OutboundOrderAdapter(Context contexts, List<OutboundOrderBean> categoryList, IAddressEditListener iAddressEditListener){
        this.context = contexts;
        this.categoryList = categoryList;
        this.iAddressEditListener = iAddressEditListener;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素 :
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Row container that receives the click listener.
         */
        private LinearLayout lin_outbound;
        private TextView tv_driver_name; //司机姓名
        private TextView tv_driver_phone; //司机电话
        private TextView tv_license_code; //车牌号
        private TextView tv_outbound_time; //出库时间
        private TextView tv_check_time;
        private TextView tv_outbound_state; //出库状态  0 无效，1 待出库，2  已出库 3 已签收

        /**
         * Each id must exist in item_outbound_order, or the matching field stays null.
         */
        public ViewHolder(View view) {
            super(view);
            tv_driver_name = view.findViewById(R.id.tv_driver_name);
            tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
            tv_license_code = view.findViewById(R.id.tv_license_code);
            tv_outbound_time = view.findViewById(R.id.tv_outbound_time);
            tv_outbound_state = view.findViewById(R.id.tv_outbound_state);
            lin_outbound = view.findViewById(R.id.lin_outbound);

        }

    }

    // 创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false so the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_outbound_order, viewGroup, false));
    }

    // 设置值
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // 绑定数据
        OutboundOrderBean outboundOrderBean = categoryList.get(position);
        // Each of the four text fields is set on every bind, to empty text when the value is null
        // or empty, so a reused row does not show a previous record's values.
        String driverName = outboundOrderBean.getDriverName();
        if (!StringUtils.isEmpty(driverName)){
            viewHolder.tv_driver_name.setText(driverName);
        }else{
            viewHolder.tv_driver_name.setText("");
        }
        String driverPhone = outboundOrderBean.getDriverPhone();
        if (!StringUtils.isEmpty(driverPhone)){
            viewHolder.tv_driver_phone.setText(driverPhone);
        }else{
            viewHolder.tv_driver_phone.setText("");
        }
        String driverCarNo = outboundOrderBean.getDriverCarNo();
        if (!StringUtils.isEmpty(driverCarNo)){
            viewHolder.tv_license_code.setText(driverCarNo);
        }else{
            viewHolder.tv_license_code.setText("");
        }
        String outDate = outboundOrderBean.getOutDate();
        if (!StringUtils.isEmpty(outDate)){
            viewHolder.tv_outbound_time.setText(outDate);
        }else{
            viewHolder.tv_outbound_time.setText("");
        }
        // Status arrives as a string and is compared with string literals, so a value such as " 1"
        // with a space matches nothing. Any status other than "0" to "3", including null, leaves
        // the label and colour from the previous binding; "0" and "3" share one colour and "1" and
        // "2" share another.
        String status = outboundOrderBean.getStatus();
        if ("0".equals(status)){
            viewHolder.tv_outbound_state.setText("无效");
            viewHolder.tv_outbound_state.setTextColor(context.getResources().getColor(R.color.tab_selected_color_new));
        }else if ("1".equals(status)){
            viewHolder.tv_outbound_state.setText("待出库");
            viewHolder.tv_outbound_state.setTextColor(context.getResources().getColor(R.color.bt_blue));
        }else if ("2".equals(status)){
            viewHolder.tv_outbound_state.setText("已出库");
            viewHolder.tv_outbound_state.setTextColor(context.getResources().getColor(R.color.bt_blue));
        }else if ("3".equals(status)){
            viewHolder.tv_outbound_state.setText("已签收");
            viewHolder.tv_outbound_state.setTextColor(context.getResources().getColor(R.color.tab_selected_color_new));
        }
        //点击条目
        viewHolder.lin_outbound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time.
                if (iAddressEditListener!=null){
                    iAddressEditListener.rightOnClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the backing list, which throws here if it is null.
        return categoryList.size();
    }


    /**
     * The row click handler calls rightOnClick with the tapped position.
     */
    public interface IAddressEditListener {
        void rightOnClick(int position);
        void foldOnClick(int position);
    }
}
