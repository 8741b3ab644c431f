/*
 * Shows a flat RecyclerView list of merchants, one title row per MechanismMerchantInfosBean
 * displaying its store name. A tapped row's bean is reported to the OnItemClickListener registered
 * through setOnItemClickListener. The list passed to the constructor is kept by reference, so the
 * adapter always reflects its current contents.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.MechanismMerchantInfosBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class MerchantsDetailNewAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<MechanismMerchantInfosBean> mechanismMerchantInfosBeans;
    public OnItemClickListener onItemClickListener;


    public MerchantsDetailNewAdapter(Context context, List<MechanismMerchantInfosBean> mechanismMerchantInfosBeans) {
        this.mContext = context;
        this.mechanismMerchantInfosBeans = mechanismMerchantInfosBeans;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list on every call.
        return mechanismMerchantInfosBeans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_merchant_title, parent, false);
        return new MerchantsDetailNewViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MerchantsDetailNewViewHolder myHolder = (MerchantsDetailNewViewHolder) holder;

        MechanismMerchantInfosBean data = mechanismMerchantInfosBeans.get(position);
        String store_name = data.getStore_name();
        myHolder.tv_title.setText(store_name);

        // The listener is read when the row is tapped, not when it is bound. It must therefore be
        // set before any tap; a null listener at tap time throws NullPointerException.
        myHolder.itemView.setOnClickListener((view) -> onItemClickListener.onItemClick(data));

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class MerchantsDetailNewViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;

        /**
         * The title view is looked up once when the holder is created, so binding only sets text.
         */
        public MerchantsDetailNewViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * 控件初始化
         *
         * @param itemView
         */
        private void initView(View itemView) {
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(MechanismMerchantInfosBean merchantInfosBean);
    }
}
