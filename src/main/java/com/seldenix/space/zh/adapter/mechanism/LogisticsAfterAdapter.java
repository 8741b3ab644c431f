/*
 * Shows logistics records in a paging RecyclerView built on BaseLoadAdapter, picking a layout from
 * each record's waybillWay. Value 1 shows courier company, waybill number and an OrderListView
 * timeline filled by LogisticsChildAdapter. Value 2 shows driver name, plate and phone with a call
 * icon. Value 3 shows seller self-pickup, placing address, contact name and contact phone in the
 * driver-section views. For any non-null waybillWay, tapping the express area copies the courier
 * waybill number. Child timeline clicks reach childClick, which forwards them to ButtonInterface.
 * LoadingMore asks the ILoadMoreListener for more data, and addData swaps in a new list.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.seldenix.space.zh.utils.StringUtil;
import com.seldenix.space.zh.view.OrderListView;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class LogisticsAfterAdapter extends BaseLoadAdapter<LogisticsInfoBean> implements IChildItemClickCallBack {

    /**
     * Used to inflate rows, for the clipboard copy, and for calling when it is a NormalActivity.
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
     * The list is stored in the inherited BaseLoadAdapter field by reference.
     */
    public LogisticsAfterAdapter(Context ctx, ILoadMoreListener listener, List<LogisticsInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_logistics_after_info, parent, false);
        return new LogisticsAfterAdapter.ReportViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Only ReportViewHolder instances come from setItemViewHolder, so the cast holds.
        ReportViewHolder holder = (ReportViewHolder) holder1;
        LogisticsInfoBean bean = list.get(position);
        Integer waybillWay = bean.getWaybillWay();
        // A null waybillWay hides every section, drops the copy listener and sets the tag before
        // returning.
        if (waybillWay==null){
            holder.logistics_top_ll.setVisibility(View.GONE);
            holder.lv_logistics.setVisibility(View.GONE);
            holder.driver_top_rl.setVisibility(View.GONE);
            // Clearing the copy listener stops a recycled row from copying another record's
            // waybill number.
            holder.ll_express.setOnClickListener(null);
            holder.itemView.setTag(position);
            return;
        }
        // Values other than 1, 2 and 3 change no visibility or text, so those views keep the state
        // from the holder's previous binding; the copy listener and tag are still set below.
        switch (waybillWay) {
            case 1:
                holder.logistics_top_ll.setVisibility(View.VISIBLE);
                holder.lv_logistics.setVisibility(View.VISIBLE);
                holder.driver_top_rl.setVisibility(View.GONE);
                LogisticsInfoBean.CourierBean courier = bean.getCourier();
                if (courier != null) {
                    String waybillCompany = courier.getWaybillCompany();
                    String waybillNumber = courier.getWaybillNumber();
                    // A null company or number appears as the text "null" after its label.
                    holder.tv_company.setText("物流公司："+waybillCompany);
                    holder.tv_express.setText("物流单号："+waybillNumber);
                } else {
                    holder.tv_company.setText("物流公司：");
                    holder.tv_express.setText("物流单号：");
                }
                // When the list is empty or missing, the timeline is hidden.
                List<LogisticsInfoBean.CourierBean.ExpressListBean> expressList = courier != null ? courier.getExpressList() : null;
                if (expressList != null && expressList.size() > 0) {
                    // A new child adapter is built on each bind, with this adapter as its click
                    // callback and an empty show text.
                    LogisticsChildAdapter adapter = new LogisticsChildAdapter(ctx, expressList,this, "");
                    holder.lv_logistics.setAdapter(adapter);
                } else {
                    // This branch only hides the list, so any adapter set by an earlier bind stays
                    // attached but unseen.
                    holder.lv_logistics.setVisibility(View.GONE);
                }
                break;
            case 2:
                holder.logistics_top_ll.setVisibility(View.GONE);
                holder.lv_logistics.setVisibility(View.GONE);
                holder.driver_top_rl.setVisibility(View.VISIBLE);
                holder.tv_driver_name.setVisibility(View.VISIBLE);
                holder.tv_driver_license.setVisibility(View.VISIBLE);
                holder.tv_shipping_type.setVisibility(View.VISIBLE);
                holder.phone_iv.setVisibility(View.VISIBLE);
                // All driver views are shown again because the null branch and other layouts may
                // have hidden parts of this reused holder.
                holder.tv_driver_phone.setVisibility(View.VISIBLE);
                LogisticsInfoBean.DeliveryBean delivery = bean.getDelivery();
                // The empty defaults mean a missing delivery still shows every label, with nothing
                // after it.
                String deliveryName = "";
                String deliveryPhone = "";
                String deliveryNumber = "";
                if (delivery != null) {
                    deliveryName = delivery.getDeliveryName();
                    deliveryPhone = delivery.getDeliveryPhone();
                    deliveryNumber = delivery.getDeliveryNumber();
                    // The listener reads the phone from delivery when tapped. With a null
                    // delivery, no new listener is set and the holder keeps its earlier one.
                    holder.phone_iv.setOnClickListener(v -> {
                        if (ctx instanceof NormalActivity) {
                            ((NormalActivity) ctx).isCallPhones(delivery.getDeliveryPhone());
                        }
                    });
                }
                holder.tv_shipping_type.setText("发货方式："+"司机配送");
                holder.tv_driver_name.setText("司机姓名："+deliveryName);
                holder.tv_driver_license.setText("司机车牌："+deliveryNumber);
                holder.tv_driver_phone.setText("司机手机号："+deliveryPhone);
                break;
            // Self-pickup reuses the driver views: the name line shows the pickup address, the
            // plate line shows the contact name, and the phone line shows the contact phone.
            case 3:
                holder.logistics_top_ll.setVisibility(View.GONE);
                holder.lv_logistics.setVisibility(View.GONE);
                holder.driver_top_rl.setVisibility(View.VISIBLE);
                holder.tv_driver_name.setVisibility(View.VISIBLE);
                holder.tv_driver_license.setVisibility(View.VISIBLE);
                holder.tv_shipping_type.setVisibility(View.VISIBLE);
                holder.phone_iv.setVisibility(View.VISIBLE);
                holder.tv_driver_phone.setVisibility(View.VISIBLE);
                LogisticsInfoBean.CarryBean carry = bean.getCarry();
                String takeAddress = "";
                String takeName = "";
                String takePhone = "";
                if (carry != null) {
                    takeAddress = carry.getTakeAddress();
                    takeName = carry.getTakeName();
                    takePhone = carry.getTakePhone();
                    // The phone is read from carry at tap time, and the call only goes through
                    // when the context is a NormalActivity.
                    holder.phone_iv.setOnClickListener(v -> {
                        if (ctx instanceof NormalActivity) {
                            ((NormalActivity) ctx).isCallPhones(carry.getTakePhone());
                        }
                    });
                }
                holder.tv_shipping_type.setText("发货方式："+"卖方自提");
                holder.tv_driver_name.setText("自提地址："+takeAddress);
                holder.tv_driver_license.setText("联系人姓名："+takeName);
                holder.tv_driver_phone.setText("联系人手机号："+takePhone);
                break;
        }
        // Set for every non-null waybillWay, including 2 and 3. At tap time it reads the courier
        // again and copies only when both the courier and its waybill number are non-null.
        holder.ll_express.setOnClickListener(v->{
            LogisticsInfoBean.CourierBean courier = bean.getCourier();
            if(courier!=null&&courier.getWaybillNumber()!=null){
                // Hands the waybill number to StringUtil.copyToClipboard together with the
                // adapter's context.
                StringUtil.copyToClipboard(ctx,bean.getCourier().getWaybillNumber());
            }
        });
        // The row view is tagged with its position on both exit paths.
        holder.itemView.setTag(position);
    }

    @Override
    protected void LoadingMore() {
        // With no listener, a load-more request is dropped.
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

    /**
     * Adds a driver phone line and a tappable express area to the fields that LogisticsAdapter's
     * holder has.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_company, tv_express, tv_shipping_type, tv_driver_name, tv_driver_license,tv_driver_phone;
        public OrderListView lv_logistics;
        public LinearLayout logistics_top_ll, driver_top_ll,ll_express;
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
            ll_express = itemView.findViewById(R.id.ll_express);
            tv_driver_phone = itemView.findViewById(R.id.tv_driver_phone);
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
     * Replaces rather than appends, so callers pass the full list; every row is then rebound.
     */
    public void addData(List<LogisticsInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LogisticsInfoBean> getData() {
        return list;
    }
}
