/*
 * Shows logistics records in a paging RecyclerView built on BaseLoadAdapter, choosing a row layout
 * from each record's waybillWay. Value 1 shows the courier company, the waybill number and a
 * nested ListView timeline filled by LogisticsChildAdapter. Value 2 shows driver delivery with
 * name, plate and a call icon. Value 3 shows only the shipping type. The adapter passes itself to
 * each child adapter as IChildItemClickCallBack, and childClick forwards to the ButtonInterface.
 * LoadingMore asks the ILoadMoreListener for more data, and addData replaces the whole list.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.LogisticsInfoBean;
import com.seldenix.space.zh.interfaces.IChildItemClickCallBack;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LogisticsAdapter extends BaseLoadAdapter<LogisticsInfoBean> implements IChildItemClickCallBack {

    /**
     * Used to inflate rows and, when it is a NormalActivity, to place a call to the driver.
     */
    Context ctx;

    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon_new)
            .error(R.mipmap.default_icon_new).priority(Priority.HIGH)
            .centerInside();

    /**
     * May be null, in which case LoadingMore returns without doing anything.
     */
    ILoadMoreListener listener;

    private ButtonInterface buttonInterface;

    /**
     * The list goes into the field inherited from BaseLoadAdapter and is kept by reference.
     */
    public LogisticsAdapter(Context ctx, ILoadMoreListener listener, List<LogisticsInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_logistics_info, parent, false);
        return new LogisticsAdapter.ReportViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because setItemViewHolder is the only place that creates holders, and it
        // always creates a ReportViewHolder.
        ReportViewHolder holder = (ReportViewHolder) holder1;
        LogisticsInfoBean bean = list.get(position);
        Integer waybillWay = bean.getWaybillWay();
        // A null waybillWay hides every section and sets the tag before returning.
        if (waybillWay==null){
            holder.logistics_top_ll.setVisibility(View.GONE);
            holder.lv_logistics.setVisibility(View.GONE);
            holder.driver_top_rl.setVisibility(View.GONE);
            holder.itemView.setTag(position);
            return;
        }
        // Values other than 1, 2 and 3 change no views, so the row keeps the visibility and text
        // from its previous binding, apart from the tag set below.
        switch (waybillWay) {
            case 1:
                holder.logistics_top_ll.setVisibility(View.VISIBLE);
                holder.lv_logistics.setVisibility(View.VISIBLE);
                holder.driver_top_rl.setVisibility(View.GONE);
                LogisticsInfoBean.CourierBean courier = bean.getCourier();
                if (courier != null) {
                    String waybillCompany = courier.getWaybillCompany();
                    String waybillNumber = courier.getWaybillNumber();
                    // A null company or number is concatenated as the text "null" after the label.
                    holder.tv_company.setText("物流公司："+waybillCompany);
                    holder.tv_express.setText("物流单号："+waybillNumber);
                } else {
                    holder.tv_company.setText("物流公司：");
                    holder.tv_express.setText("物流单号：");
                }
                List<LogisticsInfoBean.CourierBean.ExpressListBean> expressList = courier != null ? courier.getExpressList() : null;
                // An empty or missing express list clears the adapter on the ListView,
                // so no other shipment's timeline is shown.
                if (expressList != null && expressList.size() > 0) {
                    // A new child adapter is built on each bind. Passing this routes timeline
                    // clicks to childClick, and the show text is empty.
                    LogisticsChildAdapter adapter = new LogisticsChildAdapter(ctx, expressList,this, "");
                    holder.lv_logistics.setAdapter(adapter);
                } else {
                    holder.lv_logistics.setAdapter(null);
                }
                break;
            case 2:
                holder.logistics_top_ll.setVisibility(View.GONE);
                holder.lv_logistics.setVisibility(View.GONE);
                holder.driver_top_rl.setVisibility(View.VISIBLE);
                // The name, plate and phone views are shown again here because case 3 hides them
                // on a holder that may be reused.
                holder.tv_driver_name.setVisibility(View.VISIBLE);
                holder.tv_driver_license.setVisibility(View.VISIBLE);
                holder.tv_shipping_type.setVisibility(View.VISIBLE);
                holder.phone_iv.setVisibility(View.VISIBLE);
                LogisticsInfoBean.DeliveryBean delivery = bean.getDelivery();
                // When delivery is null, the texts and the phone listener are left as the holder
                // last had them.
                if (delivery != null) {
                    String deliveryName = delivery.getDeliveryName();
                    String deliveryPhone = delivery.getDeliveryPhone();
                    String deliveryNumber = delivery.getDeliveryNumber();
                    holder.tv_shipping_type.setText("发货方式："+"司机配送");
                    holder.tv_driver_name.setText("司机姓名："+deliveryName);
                    holder.tv_driver_license.setText("司机车牌："+deliveryNumber);
                    // The phone number is captured when the row is bound. A tap dials only if the
                    // context is a NormalActivity and does nothing otherwise.
                    holder.phone_iv.setOnClickListener(v -> {
                        if (ctx instanceof NormalActivity) {
                            ((NormalActivity) ctx).isCallPhones(deliveryPhone);
                        }
                    });
                }
                break;
            case 3:
                holder.logistics_top_ll.setVisibility(View.GONE);
                holder.lv_logistics.setVisibility(View.GONE);
                holder.driver_top_rl.setVisibility(View.VISIBLE);
                // The other-method layout keeps only the shipping-type line inside the driver
                // section.
                holder.tv_driver_name.setVisibility(View.GONE);
                holder.tv_driver_license.setVisibility(View.GONE);
                holder.tv_shipping_type.setVisibility(View.VISIBLE);
                holder.phone_iv.setVisibility(View.GONE);
                holder.tv_shipping_type.setText("发货方式："+"其他");
                break;
        }
        // Both exit paths tag the row view with its current position.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // With no listener, a load-more request from the base class is dropped.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    @Override
    public void childClick(int viewId) {
        if (buttonInterface != null) {
            buttonInterface.onDetailedOnClick(viewId, "");
        }
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_company, tv_express, tv_shipping_type, tv_driver_name, tv_driver_license;
        public ListView lv_logistics;
        public LinearLayout logistics_top_ll, driver_top_ll;
        public RelativeLayout driver_top_rl;
        public ImageView phone_iv;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tv_company = itemView.findViewById(R.id.tv_company);
            tv_express = itemView.findViewById(R.id.tv_express);
            lv_logistics = itemView.findViewById(R.id.lv_logistics);
            logistics_top_ll = itemView.findViewById(R.id.logistics_top_ll);
            driver_top_rl = itemView.findViewById(R.id.driver_top_rl);
            driver_top_ll = itemView.findViewById(R.id.driver_top_ll);
            tv_shipping_type = itemView.findViewById(R.id.tv_shipping_type);
            tv_driver_name = itemView.findViewById(R.id.tv_driver_name);
            tv_driver_license = itemView.findViewById(R.id.tv_driver_license);
            phone_iv = itemView.findViewById(R.id.phone_iv);
        }
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onButtonOnClick(int position, String data);

        void onDetailedOnClick(int position, String code);
    }

    /**
     * Replaces the list instead of appending to it, so callers pass the full combined list;
     * notifyDataSetChanged then rebinds every row.
     */
    public void addData(List<LogisticsInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LogisticsInfoBean> getData() {
        return list;
    }
}
