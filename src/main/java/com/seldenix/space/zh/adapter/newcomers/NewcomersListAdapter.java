/*
 * Shows a list of discounted store products in a RecyclerView, one inflated item_newcomers_list
 * row per entry in the list given to the constructor. onCreateViewHolder inflates the row, and the
 * holder looks up its views once. onBindViewHolder then fills in the title, discount price, stock,
 * update date and a rounded image for each position. A tap on a row's delete view is passed back
 * as that row's position through ButtonInterface, which the caller registers with
 * buttonSetOnclick.
 */
package com.seldenix.space.zh.adapter.newcomers;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.newcomers.StoreDiscountAllProductListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

/**
 * 新人专享列表专用展示适配器
 */
public class NewcomersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private NormalActivity mContext;
    private List<StoreDiscountAllProductListBean> mDataBeanList;
    private int width = 0;

    private String storeId;

    /**
     * Keeps the given list by reference, so the row count and contents follow any later changes
     * the caller makes to it once the adapter is notified.
     */
    public NewcomersListAdapter(NormalActivity context, List<StoreDiscountAllProductListBean> beanList, String stId) {
        mContext = context;
        mDataBeanList = beanList;

        storeId=stId;

        DisplayMetrics dm = new DisplayMetrics();
        width = dm.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView can add the row itself, while the row
        // still gets the parent's layout params.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_newcomers_list, parent, false);
        return new GoodsInventoryListViewHolder(inflate);

    }

    /**
     * 删除按钮点击事件的接口
     */
    public interface ButtonInterface {
        void onDel(int position);
    }

    /**
     * Null until buttonSetOnclick is called; delete taps before that do nothing.
     */
    ButtonInterface buttonInterface;

    /**
     * 为按钮创建定义方法
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Built once per adapter and shared by every row's image request, giving 8-pixel rounded
     * corners.
     */
    RoundedCorners roundedCorners = new RoundedCorners(8);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsInventoryListViewHolder viewHolder = (GoodsInventoryListViewHolder) holder;
        StoreDiscountAllProductListBean dataBean = mDataBeanList.get(position);
        viewHolder.tv_order_name.setText("" + dataBean.getProductTitle());
        String discountPrice = dataBean.getDiscountPrice();
        // With a discount price, the price text and the tv_bean_none icon are shown. With a null
        // or empty price, the text is blanked and the icon is removed with GONE, so a recycled row
        // does not keep the previous product's values.
        if (!TextUtils.isEmpty(discountPrice)) {
            viewHolder.tv_order_beans.setText("" + discountPrice);
            viewHolder.tv_bean_none.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_order_beans.setText("");
            viewHolder.tv_bean_none.setVisibility(View.GONE);
        }
        // A null or empty stock shows as "0" rather than leaving an older row's number in place.
        if (!TextUtils.isEmpty(dataBean.getProductNum())) {
            viewHolder.tv_stock_num.setText(dataBean.getProductNum());
        } else {
            viewHolder.tv_stock_num.setText("0");
        }

        // An empty update date still shows the label, with "-" as the value, giving "添加时间：-".
        if (!TextUtils.isEmpty(dataBean.getUpdateDate())) {
            viewHolder.tv_add_time.setText("添加时间：" + dataBean.getUpdateDate());
        } else {
            viewHolder.tv_add_time.setText("添加时间：-");
        }

        String productImg = dataBean.getProductImg();

        // The same default icon covers both loading and failure; memory and disk caching are both
        // off, so each bind fetches the image again.
        Glide.with(mContext).load(productImg)
                .placeholder(R.mipmap.default_icon_new).error(R.mipmap.default_icon_new).apply(options)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(viewHolder.iv_order_pic);
        // The listener captures the position passed to this bind, so onDel gets the index the row
        // had when it was last bound.
        viewHolder.tv_order_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onDel(position);
                }
            }
        });

    }


    //数据总数
    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    private static class GoodsInventoryListViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        private TextView tv1;
        private RelativeLayout ll_look_detail1;
        private LinearLayout root_view_ll;
        private ImageView tv_bean_none;
        private TextView tv_tag;

        private TextView tv_stock_num;

        private TextView tv_add_time;
        private TextView tv_order_del;

        public GoodsInventoryListViewHolder(View itemView) {
            super(itemView);

            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            tv1 = itemView.findViewById(R.id.tv1);
            ll_look_detail1 = itemView.findViewById(R.id.ll_look_detail1);
            root_view_ll = itemView.findViewById(R.id.root_view_ll);
            tv_bean_none = itemView.findViewById(R.id.tv_bean_none);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_stock_num = itemView.findViewById(R.id.tv_stock_num);
            tv_add_time = itemView.findViewById(R.id.tv_add_time);
            tv_order_del = itemView.findViewById(R.id.tv_order_del);
        }
    }
}
