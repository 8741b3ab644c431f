/*
 * Renders a list of TransferRecordBean entries in a RecyclerView, one row per entry, showing the
 * store name, the converted amount with the 豆 suffix, and the transfer time. The adapter keeps the
 * caller's list by reference, so getItemCount and every bind read its current contents, and the
 * caller must notify the adapter after changing it. Each row is inflated once in
 * onCreateViewHolder. Its three text views are looked up once in the holder constructor, and
 * onBindViewHolder then only writes text into them.
 */
package com.seldenix.space.zh.adapter.beans;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.beans.TransferRecordBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class TransferBeanRecordAdapter extends RecyclerView.Adapter {

    public Context mContext;
    public List<TransferRecordBean> mList;

    public TransferBeanRecordAdapter(Context context, List<TransferRecordBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transfer_beans_record, parent, false);
        return new TransferBeanRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        TransferBeanRecordViewHolder viewHolder = (TransferBeanRecordViewHolder) holder;
        TransferRecordBean bean = mList.get(position);
        // Each label is written on both branches, so a recycled row never keeps text from the
        // entry it showed before; a null or empty value becomes an empty label.
        if(!TextUtils.isEmpty(bean.getStoreName())) {
            viewHolder.tv_transfer_merchant_name.setText(bean.getStoreName());
        }else{
            viewHolder.tv_transfer_merchant_name.setText("");
        }
        if(!TextUtils.isEmpty(bean.getConvertCurrency())) {
            // Example: a currency value of "120" shows as "120豆", while an empty value leaves the
            // label blank instead of showing the suffix alone.
            viewHolder.tv_merchant_bean_amount.setText(bean.getConvertCurrency() + "豆");
        }else{
            viewHolder.tv_merchant_bean_amount.setText("");
        }
        if(!TextUtils.isEmpty(bean.getTransferDateTime())) {
            viewHolder.tv_transfer_bean_time.setText(bean.getTransferDateTime());
        }else{
            viewHolder.tv_transfer_bean_time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class TransferBeanRecordViewHolder extends RecyclerView.ViewHolder {

        private TextView
                tv_transfer_merchant_name,
                tv_merchant_bean_amount,
                tv_transfer_bean_time;

        public TransferBeanRecordViewHolder(View itemView) {
            super(itemView);
            tv_transfer_merchant_name = itemView.findViewById(R.id.tv_transfer_merchant_name);
            tv_merchant_bean_amount = itemView.findViewById(R.id.tv_merchant_bean_amount);
            tv_transfer_bean_time = itemView.findViewById(R.id.tv_transfer_bean_time);
        }


    }
}
