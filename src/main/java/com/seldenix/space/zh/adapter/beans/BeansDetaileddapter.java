/*
 * Shows a list of BeansDetailedBean.ItemListBean records as rows inflated from
 * item_beans_detailed. onCreateViewHolder inflates a row and caches its views in a
 * ChargeBeansRecordViewHolder. onBindViewHolder then fills that row from the item at the same
 * position: the description, a signed amount coloured by type, the creation time, and a detail
 * arrow shown only when hasCanDetail accepts the item's pointType. A row click is forwarded to the
 * optional ItemClickListener; if none is set, the click does nothing.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.BeansDetailedBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 积分明细列表适配器
 */
public class BeansDetaileddapter extends RecyclerView.Adapter{

    /**
     * Used only to obtain the LayoutInflater when rows are created.
     */
    private Context mContext;

    /**
     * Stored by reference, so the adapter reads the caller's list directly; its size is the row
     * count and each position indexes into it.
     */
    private List<BeansDetailedBean.ItemListBean> mList;

    /**
     * May stay null; the click lambda reads this field when the click happens, so a listener set
     * after binding still receives clicks from rows already on screen.
     */
    private ItemClickListener itemClickListener;

    public BeansDetaileddapter(Context context, List<BeansDetailedBean.ItemListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only to supply layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_beans_detailed, parent, false);
        return new ChargeBeansRecordViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only this holder type.
        ChargeBeansRecordViewHolder chargeHolder = (ChargeBeansRecordViewHolder) holder;

        BeansDetailedBean.ItemListBean item = mList.get(position);
        // A null or empty description clears the text explicitly, so a recycled row does not keep
        // its previous item's text.
        if (!TextUtils.isEmpty(item.getDesc())) {
            chargeHolder.tv_charge_value.setText(item.getDesc());
        } else {
            chargeHolder.tv_charge_value.setText("");
        }
        // 增减类型（1为增加，2为减少）
        switch (item.getType()) {
            case "1":
                // For example, type "1" with convertCurrency "5" shows "+5豆" in #333333.
                chargeHolder.tv_charge_status.setText("+" + item.getConvertCurrency() + "豆");
                chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#333333"));
                break;
            case "2":
                chargeHolder.tv_charge_status.setText("-" + item.getConvertCurrency() + "豆");
                chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#EE4E40"));
                break;
            // Any type other than "1" or "2" shows the amount with no sign, in the same colour as
            // a decrease; for example, type "3" with amount 10 shows "10豆".
            default:
                chargeHolder.tv_charge_status.setText(item.getConvertCurrency()+ "豆");
                chargeHolder.tv_charge_status.setTextColor(Color.parseColor("#EE4E40"));
                break;
        }

        // Both branches set visibility so that a recycled row always resets the arrow.
        if (hasCanDetail(item.getPointType())){
            chargeHolder.has_detail_iv.setVisibility(View.VISIBLE);
        }else{
            chargeHolder.has_detail_iv.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(item.getCreateTime())) {
            chargeHolder.tv_actual_pay_time.setText(item.getCreateTime());
        } else {
            chargeHolder.tv_actual_pay_time.setText("");
        }

        // The lambda captures the position and item from this bind and passes both to the
        // listener.
        chargeHolder.item_root_ll.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.itemClick(position,item);
            }
        });


    }

    /**
     * 是否可以查看详情
     */
    private boolean hasCanDetail(String type){
        // Only the eight listed pointType codes return true; any other string, including an empty
        // one, returns false.
        switch (type) {
            case "48":
            case "50":
            case "51":
            case "53":
            case "62":
            case "63":
            case "64":
            case "65":
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces any earlier listener; passing null turns off click forwarding.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ChargeBeansRecordViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_charge_type;
        private TextView tv_charge_value;
        private TextView tv_charge_status;
        private TextView tv_actual_pay_time;
        private ImageView has_detail_iv;
        private LinearLayout item_root_ll;


        public ChargeBeansRecordViewHolder(View v) {
            super(v);

            iv_charge_type = v.findViewById(R.id.iv_charge_type);
            tv_charge_value = v.findViewById(R.id.tv_charge_value);
            tv_charge_status = v.findViewById(R.id.tv_charge_status);
            tv_actual_pay_time = v.findViewById(R.id.tv_actual_pay_time);
            has_detail_iv = v.findViewById(R.id.has_detail_iv);
            item_root_ll = v.findViewById(R.id.item_root_ll);
        }
    }

    /**
     * Receives the position and the item of the clicked row.
     */
    public interface ItemClickListener{
        void itemClick(int position, BeansDetailedBean.ItemListBean item);
    }
}
