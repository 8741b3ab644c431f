/*
 * Shows the products of one store order as image cells, each with a cancelled-quantity label.
 * StoreYuCaiOrderDetailAdapter creates it on every bind of an order row with at most three
 * products, or a null list, so getItemCount treats null as empty. Each bind loads the product's
 * main image through Glide with shared request options and shows or hides the label based on the
 * item status.
 */
package com.seldenix.space.zh.adapter.yucai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.yucai.StoreYuCaiOrderItemBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class StoreYuCaiOrderDetailChildAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<StoreYuCaiOrderItemBean.ProductItem> mList;
    /**
     * The same default icon is used while loading and when loading fails; fitCenter scales the
     * whole image to fit inside the view.
     */
    private RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    public StoreYuCaiOrderDetailChildAdapter(Context mContext, List<StoreYuCaiOrderItemBean.ProductItem> list) {
        this.mContext = mContext;
        this.mList = list;
    }

    public class StoreYuCaiOrderDetailChildViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic;
        private TextView txt_order_chid_quxiaonum;
        private LinearLayout root_view_ll;

        public StoreYuCaiOrderDetailChildViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {
            iv_order_pic = rootView.findViewById(R.id.iv_order_pic);
            txt_order_chid_quxiaonum = rootView.findViewById(R.id.txt_order_chid_quxiaonum);
            root_view_ll = rootView.findViewById(R.id.root_view_ll);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yucai_order_child, parent, false);
        return new StoreYuCaiOrderDetailChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates
        // StoreYuCaiOrderDetailChildViewHolder.
        StoreYuCaiOrderDetailChildViewHolder storeYuCaiOrderDetailChildViewHolder = (StoreYuCaiOrderDetailChildViewHolder) holder;
        StoreYuCaiOrderItemBean.ProductItem productItem = mList.get(position);
        int itemStatus = productItem.getItemStatus();
        int storeQuantity = productItem.getStoreQuantity();
        String productMasterImg = productItem.getProductMasterImg();

        // Loading into the view replaces any request still pending for it, so a recycled cell does
        // not end up with the previous product's image.
        Glide.with(mContext).load(productMasterImg)
                .apply(options)
                .into(storeYuCaiOrderDetailChildViewHolder.iv_order_pic);
        // Any status above zero shows the label: status 1 with store quantity 2 shows the fixed
        // prefix, 2 and the suffix; zero or negative hides it.
        if (itemStatus > 0) {
            storeYuCaiOrderDetailChildViewHolder.txt_order_chid_quxiaonum.setVisibility(View.VISIBLE);
            storeYuCaiOrderDetailChildViewHolder.txt_order_chid_quxiaonum.setText("已取消" + storeQuantity + "件");
        } else {
            // Visibility is reset on every bind because a recycled cell may still show a label
            // from a cancelled item.
            storeYuCaiOrderDetailChildViewHolder.txt_order_chid_quxiaonum.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
