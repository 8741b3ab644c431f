/*
 * Shows SKU stock entries in a RecyclerView. A bean load type of 1 selects an empty-state layout,
 * and any other value selects a product row. A product row shows the goods name, an image loaded
 * with Glide, the case gauge, the total count and the bar code. The image is sized from the screen
 * width, which the constructor reads once.
 */
package com.seldenix.space.zh.adapter;

import android.annotation.SuppressLint;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.SkuStockBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class StockNewAdapter extends RecyclerView.Adapter<StockNewAdapter.ChangeSearchViewHolder> {
    /**
     * The default icon is both placeholder and error image, and the options are shared by every
     * image load in this adapter.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    NormalActivity activity;

    private List<SkuStockBean> searchBeanList;
    private ButtonInterfaceCallBack buttonInterface;
    private int width = 0;
    /**
     * Compared with getLoadType() in getItemViewType, onCreateViewHolder and onBindViewHolder, so
     * a bean reporting 1 always gets the empty layout and no binding.
     */
    private static final int EMPTY_TYPE = 0x01;

    public static class ChangeSearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMonitorHead;
        public TextView tv_product_name;
        public TextView tv_xianggui;//箱规
        public TextView tv_num;//数量
        public TextView tv_bar_code;//条码

        public ChangeSearchViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tv_xianggui = itemView.findViewById(R.id.tv_xianggui);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_bar_code = itemView.findViewById(R.id.tv_bar_code);
        }
    }

    /**
     * The callback is stored here, but no method in this class invokes it.
     */
    public StockNewAdapter(NormalActivity activity, List<SkuStockBean> stockBeanList, ButtonInterfaceCallBack buttonInterface) {
        this.activity = activity;
        this.searchBeanList = stockBeanList;
        this.buttonInterface = buttonInterface;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        // widthPixels is read once here. Every row's image size is derived from this value, even
        // if the window changes size later.
        width = dm.widthPixels;
    }

    public interface ButtonInterfaceCallBack {

        void onProductPicture(int position);

        public void gotoHome(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's load type doubles as the RecyclerView view type, so holders created for empty
        // rows are only reused for other empty rows.
        return searchBeanList.get(position).getLoadType();
    }

    @Override
    public ChangeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  //这里加载布局
        View view;
        if (viewType == EMPTY_TYPE) {
            view = LayoutInflater.from(activity).inflate(R.layout.stock_empyt_layout, parent,
                    false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_new_stock, parent, false);
        }
        ChangeSearchViewHolder changeSearchViewHolder = new ChangeSearchViewHolder(view); //实例化对象

        return changeSearchViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChangeSearchViewHolder holder, @SuppressLint("RecyclerView") final int position) {   //数据绑定

        // Empty-state rows skip all binding. Their holder fields come from a different layout and
        // are not touched.
        if (searchBeanList.get(position).getLoadType() != EMPTY_TYPE) {

            final SkuStockBean stockBean = searchBeanList.get(position);

            String productName = stockBean.getGoodsName();
            // A null or empty goods name clears the text, so a recycled holder does not keep the
            // earlier row's name.
            if (!StringUtils.isEmpty(productName)) {
                holder.tv_product_name.setText(productName);
            } else {
                holder.tv_product_name.setText("");
            }

            //设置商品图片
            String product_img = stockBean.getAccessUrl();
            if (!StringUtils.isEmpty(product_img)) {
                // The application context keeps the Glide request independent of the activity's
                // lifecycle. A blank URL loads the default icon instead.
                Glide.with(activity.getApplicationContext())
                        .load(product_img).apply(options)
                        .into(holder.ivMonitorHead);
            } else {
                Glide.with(activity.getApplicationContext())
                        .load(R.mipmap.default_icon).apply(options)
                        .into(holder.ivMonitorHead);
            }
            int width = this.width;
            ViewGroup.LayoutParams lp = holder.ivMonitorHead.getLayoutParams();//取图片控件当前的布局参数
            // Square image at a third of the screen width minus 30 px. For example, a 720 px wide
            // screen gives 720/3 - 30 = 210 px.
            lp.height = (width / 3) - 30;// 高设为屏幕宽度的三分之一减30
            lp.width = lp.height;// 宽与高相同
            holder.ivMonitorHead.setLayoutParams(lp);//使设置好的布局参数应用到图片控件

            int casesGauge = stockBean.getCasesGauge();
            int totalCount = stockBean.getTotalCount();
            String barCode = stockBean.getBarCode();

            // The numbers are joined into the labels as-is, so a count of 0 shows as "数量：0".
            holder.tv_xianggui.setText("箱规：" + casesGauge);
            holder.tv_num.setText("数量：" + totalCount);
            // A null bar code is joined in as the literal text "null".
            holder.tv_bar_code.setText("条形码：" + barCode);

        }

    }

    @Override
    public int getItemCount() {
        // Empty-state beans count as rows too, so a list holding only the empty marker shows one
        // row.
        return searchBeanList.size();
    }

}
