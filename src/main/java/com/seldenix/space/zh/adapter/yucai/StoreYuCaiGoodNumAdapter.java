/*
 * Lists StoreYuCaiGoodNumBean entries, one row each with order time, a quantity line, store name,
 * user name in brackets and address. Rows are created from one layout, and the holder looks up its
 * views once in initView. Each bind copies the bean's values straight into the text views and
 * attaches a click on the phone area that hands that row's store phone to
 * OnItemClickListener.callPhone.
 */
package com.seldenix.space.zh.adapter.yucai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.yucai.StoreYuCaiGoodNumBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * Uses the raw Adapter type, so onBindViewHolder casts each holder to StoreYuCaiGoodNumViewHolder
 * itself.
 */
public  class  StoreYuCaiGoodNumAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<StoreYuCaiGoodNumBean>  storeYuCaiGoodNumBeans;

    public StoreYuCaiGoodNumAdapter(Context context, List<StoreYuCaiGoodNumBean> storeYuCaiGoodNumBeans) {
        this.context = context;
        this.storeYuCaiGoodNumBeans = storeYuCaiGoodNumBeans;
    }

    public class StoreYuCaiGoodNumViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_time, tv_prePurchase_num;
        private TextView tv_storeName;
        private TextView tv_userName, tv_address;
        private LinearLayout ll_phone;

        /**
         * Views are looked up once here and reused on every bind of this holder.
         */
        public StoreYuCaiGoodNumViewHolder(View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View rootView) {
            tv_order_time = rootView.findViewById(R.id.tv_order_time);
            tv_prePurchase_num = rootView.findViewById(R.id.tv_prePurchase_num);
            tv_storeName = rootView.findViewById(R.id.tv_storeName);
            tv_userName = rootView.findViewById(R.id.tv_userName);
            tv_address = rootView.findViewById(R.id.tv_address);
            ll_phone = rootView.findViewById(R.id.ll_phone);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_store_yucai_goods_num, parent, false);
        return new StoreYuCaiGoodNumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StoreYuCaiGoodNumViewHolder.
        StoreYuCaiGoodNumViewHolder storeYuCaiGoodNumViewHolder = (StoreYuCaiGoodNumViewHolder) holder;
        StoreYuCaiGoodNumBean storeYuCaiGoodNumBean = storeYuCaiGoodNumBeans.get(position);
        String orderTime = storeYuCaiGoodNumBean.getOrderTime();
        int organQuantity = storeYuCaiGoodNumBean.getOrganQuantity();
        String storeName = storeYuCaiGoodNumBean.getStoreName();
        String userName = storeYuCaiGoodNumBean.getUserName();
        String storePhone = storeYuCaiGoodNumBean.getStorePhone();
        String storeAddress = storeYuCaiGoodNumBean.getStoreAddress();

        storeYuCaiGoodNumViewHolder.tv_order_time.setText(orderTime);
        // The quantity sits between fixed text, so 5 is shown as that prefix, then 5, then the
        // suffix.
        storeYuCaiGoodNumViewHolder.tv_prePurchase_num.setText("预采" + organQuantity + "件");
        storeYuCaiGoodNumViewHolder.tv_storeName.setText(storeName);
        storeYuCaiGoodNumViewHolder.tv_userName.setText("(" + userName + ")");
        storeYuCaiGoodNumViewHolder.tv_address.setText("地址：" + storeAddress);
        // The phone number is captured per bind, so a recycled row always dials the store it
        // currently shows.
        storeYuCaiGoodNumViewHolder.ll_phone.setOnClickListener((view) -> {
            // The listener is not null-checked, so setOnItemClickListener must be called before
            // the phone area can be tapped.
            onItemClickListener.callPhone(storePhone);
        });

    }

    @Override
    public int getItemCount() {
        return storeYuCaiGoodNumBeans.size();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callers receive the raw store phone string and decide how to place the call.
     */
    public interface OnItemClickListener {
        void callPhone(String phone);
    }
}
