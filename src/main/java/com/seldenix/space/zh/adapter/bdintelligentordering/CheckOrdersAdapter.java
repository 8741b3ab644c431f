/*
 * Lists merchants for smart ordering, one row per CheckOrdersBean, showing the store name, the
 * account-opening time and the address. Depending on smartOrderStatus, each row switches between
 * an open button and a view button. Clicks on those buttons pass the row position to a
 * ButtonInterface supplied through setButtonSetOnclick. Clicks made before a listener is set, or
 * after it is set to null, are ignored.
 */
package com.seldenix.space.zh.adapter.bdintelligentordering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseRecyclerViewHolder;
import com.seldenix.space.zh.bean.bdintelligentordering.CheckOrdersBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CheckOrdersAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    private final Context contexts;
    private final List<CheckOrdersBean> accountDetailBeanArrayList;
    /**
     * Optional click receiver; it stays null until setButtonSetOnclick is called, and each click
     * checks it first.
     */
    private ButtonInterface buttonInterface;

    public CheckOrdersAdapter(Context contexts, List<CheckOrdersBean> accountDetailBeanArrayList) {

        this.accountDetailBeanArrayList = accountDetailBeanArrayList;
        this.contexts = contexts;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(LayoutInflater.from(contexts).inflate(R.layout.item_check_orders,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        CheckOrdersBean checkOrdersBean = accountDetailBeanArrayList.get(position);
        String storeName = checkOrdersBean.getStoreName();//商家标题
        String openTime = checkOrdersBean.getOpenTime();//开户时间
        String address = checkOrdersBean.getAddress();//商家地址
        int smartOrderStatus = checkOrdersBean.getSmartOrderStatus();//0开通智能订货提示，1表示 查看智能订货
        // A null or empty string becomes "", so a recycled row is cleared instead of keeping old
        // text. The two setGone flags are always opposite, so exactly one of
        // tv_view_smart_ordering and tv_open is passed true. For example, status 0 passes true for
        // the view button and false for the open button, while any other status does the reverse.
        holder.setText(R.id.tv_merchant_name,StringUtils.isEmpty(storeName)?"":storeName)
                .setText(R.id.tv_account_opening_time,StringUtils.isEmpty(openTime)?"":openTime)
                .setText(R.id.tv_merchant_adress,StringUtils.isEmpty(address)?"":address)
                .setGone(R.id.tv_view_smart_ordering, smartOrderStatus == 0)
                .setGone(R.id.tv_open, smartOrderStatus != 0)
                .setOnClickListener(R.id.tv_open,view -> {
                    // The listener is read when the click happens, not at bind time, so one set
                    // after binding still receives clicks.
                    if (buttonInterface != null){
                        buttonInterface.onOpen(position);
                    }
                    // This setOnClickListener takes a function that must return a value, and null
                    // is that return.
                    return null;
                    })
                .setOnClickListener(R.id.tv_view_smart_ordering,view -> {
                    if (buttonInterface != null){
                        buttonInterface.onViewSmartOrdering(position);
                    }
                    return null;
                });
    }

    @Override
    public int getItemCount() {
        return accountDetailBeanArrayList.size();
    }
    /**
     * Callbacks receive the bound row position: onOpen comes from tv_open and onViewSmartOrdering
     * from tv_view_smart_ordering. Implementers must still provide all three methods.
     */
    public interface ButtonInterface{
        void onButtonOnClick(int position);
        void onOpen(int position);//开通智能订货
        void onViewSmartOrdering(int position);// 查看智能订货
    }
    /**
     * Replaces any earlier listener; passing null turns the buttons' callbacks off.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;
    }
}
