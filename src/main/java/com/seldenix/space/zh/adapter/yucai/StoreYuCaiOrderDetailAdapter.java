/*
 * Lists StoreYuCaiOrderItemBean orders, each row showing store and user name, status, item count,
 * a bean total and a horizontal strip of up to three product images. The total adds the freight
 * amount to the point payment when the freight parses to a positive number. Each bind builds a new
 * StoreYuCaiOrderDetailChildAdapter for the strip and wires clicks on the row and on the store
 * name area to OnItemCLickListener, which must be set before either is tapped.
 */
package com.seldenix.space.zh.adapter.yucai;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.yucai.StoreYuCaiOrderItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

public class StoreYuCaiOrderDetailAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    private List<StoreYuCaiOrderItemBean> storeYuCaiOrderItemBeanList;

    public StoreYuCaiOrderDetailAdapter(Context context, List<StoreYuCaiOrderItemBean> storeYuCaiOrderItemBeanList) {
        this.mContext = context;
        this.storeYuCaiOrderItemBeanList = storeYuCaiOrderItemBeanList;
    }

    public class StoreYuCaiOrderDetailViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_store_name, tv_goods_status, tv_goods_num, tv_collect_bean_total;
        private LinearLayout ll_store_name_phone, ll_more_goods;
        private RecyclerView goods_recycler_view;
        private LinearLayout root_linear;

        public StoreYuCaiOrderDetailViewHolder(View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View rootView) {
            tv_store_name = rootView.findViewById(R.id.tv_store_name);
            ll_store_name_phone = rootView.findViewById(R.id.ll_store_name_phone);
            tv_goods_status = rootView.findViewById(R.id.tv_goods_status);
            goods_recycler_view = rootView.findViewById(R.id.goods_recycler_view);
            ll_more_goods = rootView.findViewById(R.id.ll_more_goods);
            tv_goods_num = rootView.findViewById(R.id.tv_goods_num);
            tv_collect_bean_total = rootView.findViewById(R.id.tv_collect_bean_total);
            root_linear = rootView.findViewById(R.id.root_linear);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_yucai_order_detail, parent, false);
        return new StoreYuCaiOrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StoreYuCaiOrderDetailViewHolder.
        StoreYuCaiOrderDetailViewHolder OrderDetailViewHolder = (StoreYuCaiOrderDetailViewHolder) holder;
        StoreYuCaiOrderItemBean storeYuCaiOrderItemBean = storeYuCaiOrderItemBeanList.get(position);
        String storeName = storeYuCaiOrderItemBean.getStoreName();
        String statusText = storeYuCaiOrderItemBean.getStatusText();
        String userName = storeYuCaiOrderItemBean.getUserName();
        String storePhone = storeYuCaiOrderItemBean.getStorePhone();
        int orderNumber = storeYuCaiOrderItemBean.getOrderNumber();
        String expressBean = storeYuCaiOrderItemBean.getExpressBean();
        String pointPay = storeYuCaiOrderItemBean.getPointPay();

        OrderDetailViewHolder.tv_store_name.setText(storeName + "  (" + userName + ")");
        OrderDetailViewHolder.tv_goods_status.setText(statusText);
        OrderDetailViewHolder.tv_goods_num.setText("共" + orderNumber + "件商品");

        // With no freight value, the point payment string is shown as given, without parsing.
        if (TextUtils.isEmpty(expressBean)) {
            OrderDetailViewHolder.tv_collect_bean_total.setText("收豆合计:" + pointPay + "豆");
        } else {
            double expressBeanDouble = 0;
            double pointPayDouble = 0;
            // If freight fails to parse, both values stay 0 and the branch below falls back to the
            // raw point payment text.
            try {
                expressBeanDouble = Double.parseDouble(expressBean);
                pointPayDouble = Double.parseDouble(pointPay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (expressBeanDouble > 0) {
                // Adds freight to the point payment: freight "5" and payment "100" give 105.0,
                // followed by the freight note holding the original "5"; the sum prints as a
                // double, so it always has a decimal part.
                OrderDetailViewHolder.tv_collect_bean_total.setText("收豆合计:" + (pointPayDouble + expressBeanDouble) + "豆(含运费" + expressBean + ")");
            } else {
                // Freight of zero or less, such as "0", is left out and the raw point payment is
                // shown.
                OrderDetailViewHolder.tv_collect_bean_total.setText("收豆合计:" + pointPay + "豆");
            }
        }
        List<StoreYuCaiOrderItemBean.ProductItem> products = storeYuCaiOrderItemBean.getItems();
        List<StoreYuCaiOrderItemBean.ProductItem> productItems = new ArrayList<>();
        // The more-goods indicator appears only for four or more products; exactly three fill the
        // strip with no indicator.
        if (products != null && products.size() > 3)
        {
            OrderDetailViewHolder.ll_more_goods.setVisibility(View.VISIBLE);
        } else {
            OrderDetailViewHolder.ll_more_goods.setVisibility(View.GONE);
        }

        // At three or more products the strip gets a subList view of the first three, so five
        // products show three; fewer pass the list unchanged, which may be null, and the child
        // adapter counts a null list as zero rows.
        if (products != null && products.size() >= 3) {
            productItems = products.subList(0, 3);
        } else {
            productItems = products;
        }
        // A fresh child adapter and horizontal layout manager are created on every bind, so a
        // recycled row never shows another order's products.
        StoreYuCaiOrderDetailChildAdapter storeYuCaiOrderDetailChildAdapter = new StoreYuCaiOrderDetailChildAdapter(mContext, productItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        OrderDetailViewHolder.goods_recycler_view.setLayoutManager(linearLayoutManager);
        OrderDetailViewHolder.goods_recycler_view.setAdapter(storeYuCaiOrderDetailChildAdapter);


        OrderDetailViewHolder.goods_recycler_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting the finger over the product strip forwards a click to the row's
                // itemView, so taps on the images also count as a row tap.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    //手指松开再调用performClick();
                    OrderDetailViewHolder.itemView.performClick();
                }
                // Returning false leaves the event to the inner RecyclerView, which still handles
                // its own horizontal scrolling.
                return false;
            }
        });

        OrderDetailViewHolder.root_linear.setOnClickListener((view -> {
            // Passes the whole order bean captured at bind time; the listener is not null-checked.
            onItemCLickListener.clickItem(storeYuCaiOrderItemBean);
        }));

        OrderDetailViewHolder.ll_store_name_phone.setOnClickListener((view -> {
            // The store phone is captured per bind, so a recycled row dials the store it currently
            // shows.
            onItemCLickListener.callPhone(storePhone);
        }));
    }

    @Override
    public int getItemCount() {
        return storeYuCaiOrderItemBeanList.size();
    }

    public OnItemCLickListener onItemCLickListener;

    public void setOnItemCLickListener(OnItemCLickListener onItemCLickListener) {
        this.onItemCLickListener = onItemCLickListener;
    }

    /**
     * Both callbacks come from one listener, so a caller must implement order clicks and phone
     * calls together.
     */
    public interface OnItemCLickListener {
        void clickItem(StoreYuCaiOrderItemBean storeYuCaiOrderItemBean);

        void callPhone(String phone);
    }

}
