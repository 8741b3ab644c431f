/*
 * Shows the user's stock of products in a RecyclerView. A load type of 1 on a bean selects an
 * empty-state layout, and any other value selects a full product row. Each bound row shows the
 * name, total price, image, current price, quantity, optional profit, per-service-line counts and
 * a unit/packaging line. The image is sized from the screen width, which the constructor measures
 * once. Tapping the replenish label opens a quantity dialog, and a confirmed positive quantity is
 * passed to the ButtonInterfaceCallBack as gotoHome(position, number).
 */
package com.seldenix.space.zh.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NewStockBean;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Both layouts share one holder type, and only non-empty rows have their views filled in.
 */
public class StockAdapter extends RecyclerView.Adapter<StockAdapter.ChangeSearchViewHolder> {
    /**
     * One set of Glide options is shared by every image load. The default icon serves as both
     * placeholder and error image.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    NormalActivity activity;

    private List<NewStockBean> searchBeanList;
    private ButtonInterfaceCallBack buttonInterface;
    private int width = 0;
    /**
     * This value is compared with each bean's getLoadType() both when choosing a layout and when
     * deciding whether to bind.
     */
    private static final int EMPTY_TYPE = 0x01;

    public static class ChangeSearchViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivMonitorHead;
        public TextView tv_product_name;
        public TextView tv_description;
        public TextView tv_beans;
        public TextView tv_total_beans;
        public TextView tv_name;

        public TextView tv_sale;
        public TextView tv_store_type;//库存
        public TextView tv_buhuo;//补货
        public TextView agent_store_tv;

        public ChangeSearchViewHolder(View itemView) {
            super(itemView);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tv_beans = itemView.findViewById(R.id.tv_beans);
            tv_sale = itemView.findViewById(R.id.tv_sale);
            tv_store_type = itemView.findViewById(R.id.tv_store_type);
            tv_buhuo = itemView.findViewById(R.id.tv_buhuo);
            agent_store_tv = itemView.findViewById(R.id.agent_store_tv);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total_beans = itemView.findViewById(R.id.tv_total_beans);
        }
    }

    /**
     * Reads the default display's pixel width once. Rotating the screen does not update it for
     * this adapter instance.
     */
    public StockAdapter(NormalActivity activity, List<NewStockBean> stockBeanList, ButtonInterfaceCallBack buttonInterface) {
        this.activity = activity;
        this.searchBeanList = stockBeanList;
        this.buttonInterface = buttonInterface;
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        width = dm.widthPixels;
    }

    public interface ButtonInterfaceCallBack {

        void onProductPicture(int position);

        void gotoHome(int position, int number);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's load type is used directly as the view type, so onCreateViewHolder can tell
        // empty-state rows from product rows.
        return searchBeanList.get(position).getLoadType();
    }

    @Override
    public ChangeSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {  //这里加载布局
        View view;
        if (viewType == EMPTY_TYPE) {
            view = LayoutInflater.from(activity).inflate(R.layout.stock_empyt_layout, parent,
                    false);
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.item_stock, parent, false);
        }
        ChangeSearchViewHolder changeSearchViewHolder = new ChangeSearchViewHolder(view); //实例化对象

        return changeSearchViewHolder;
    }

    @Override
    public void onBindViewHolder(final ChangeSearchViewHolder holder, @SuppressLint("RecyclerView") final int position) {   //数据绑定

        // Empty-state rows return here without setting any text or listener.
        if (searchBeanList.get(position).getLoadType() != EMPTY_TYPE) {

            final NewStockBean stockBean = searchBeanList.get(position);
            //设置商品名称
            String productName = stockBean.getProductName();
            String isMaterial = stockBean.getIsMaterial();
            if (!StringUtils.isEmpty(productName)) {
                // An isMaterial value of exactly "1" routes the name through
                // CommonUtils.setWuliaoStyle. Any other value, or none, shows the name as plain
                // text.
                if (!StringUtils.isEmpty(isMaterial) && isMaterial.equals("1")) {
                    CommonUtils.setWuliaoStyle(activity,holder.tv_product_name,productName);
                } else {
                    holder.tv_product_name.setText(productName);
                }
            } else {
                holder.tv_product_name.setText("");
            }
            //bu补货逻辑
            int productType = stockBean.getProductType();//商品类型
            int tuiJianType = stockBean.getPurchaseType();
            int sendGoodType = stockBean.getSendGoodType();
            // The replenish label shows only for product type 3 with purchase type 1 and a
            // send-goods type other than 2. For example, types 3/1/2 hide it and 3/1/1 show it.
            if (productType == 3 && tuiJianType == 1 && sendGoodType != 2) {//补货
                holder.tv_buhuo.setVisibility(View.VISIBLE);
            } else {
                holder.tv_buhuo.setVisibility(View.GONE);
            }
            //设置商品价格
            String productPrices = stockBean.getProductPrices();
            Log.e("fxg","productPrices:" + productPrices);
            // The price string is joined in unchanged, so a null price shows as "共null豆".
            holder.tv_total_beans.setText("共"+productPrices+"豆");//  商品价格
            //设置商品图片
            String product_img = stockBean.getProduct_Img();
            if (!StringUtils.isEmpty(product_img)) {
                // Glide is given the application context, so the request is not tied to this
                // activity's lifecycle.
                Glide.with(activity.getApplicationContext())
                        .load(product_img).apply(options)
                        .into(holder.ivMonitorHead);
            } else {
                Glide.with(activity.getApplicationContext())
                        .load(R.mipmap.default_icon).apply(options)
                        .into(holder.ivMonitorHead);
            }

            //设置所需豆数
            double currentPrice = stockBean.getCurrentPrice();//    商品价格//根据情况判断是应该显示豆还是哪个
            // Goods type 5 prices in yuan: the ¥ sign is prefixed and tv_name is hidden. Every
            // other type shows the bare formatted number with tv_name visible.
            if (stockBean.getGoodType() == 5) {
                holder.tv_name.setVisibility(View.GONE);
                holder.tv_beans.setText("￥" + MoneyUtils.formatDouble((currentPrice)));
            } else {
                holder.tv_beans.setText(MoneyUtils.formatDouble((currentPrice)));
                holder.tv_name.setVisibility(View.VISIBLE);
            }

            //设置商品数量
            int productNum = stockBean.getProductNum();
            holder.tv_sale.setText(productNum + "");

            // Profit shows only when the string is non-empty, is not "0.00", does not start with
            // "-", and the current user is an agent. For example, "3.50" for an agent shows
            // "赚3.50豆", while "-1.00" hides the label.
            if (!TextUtils.isEmpty(stockBean.getProfitBean()) && !"0.00".equals(stockBean.getProfitBean()) && !stockBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
                holder.agent_store_tv.setText("赚" + stockBean.getProfitBean() + "豆");
                holder.agent_store_tv.setVisibility(View.VISIBLE);
            } else {
                holder.agent_store_tv.setVisibility(View.GONE);
            }

            int width = this.width;
            ViewGroup.LayoutParams lp = holder.ivMonitorHead.getLayoutParams();//取图片控件当前的布局参数
            // The image becomes a square a third of the screen width minus 30 px. On a 1080 px
            // wide screen that gives 1080/3 - 30 = 330 px for both width and height.
            lp.height = (width / 3) - 30;// 高设为屏幕宽度的三分之一减30
            lp.width = lp.height;// 宽与高相同
            holder.ivMonitorHead.setLayoutParams(lp);//使设置好的布局参数应用到图片控件

            //对商品所在的服务线做处理
            List<NewStockBean.SellServicelineListBean> sell_servicelineList = stockBean.getSell_servicelineList();
            if (sell_servicelineList != null && sell_servicelineList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int j = 0; j < sell_servicelineList.size(); j++) {
                    NewStockBean.SellServicelineListBean sellServicelineListBean = sell_servicelineList.get(j);
                    if (sellServicelineListBean == null) {
                        continue;
                    }

                    //serviceLine 1：大商户；2：小商户；3：物业；4：物业线上
                    int serviceline = sellServicelineListBean.getSell_serviceline();
                    if (serviceline == 1) {//大商户
                        stringBuilder.append("大商户:" + sellServicelineListBean.getProductNum() + "件");
                    } else if (serviceline == 2) {
                        stringBuilder.append("  小商户:" + sellServicelineListBean.getProductNum() + "件");
                    } else if (serviceline == 3) {
                        stringBuilder.append("\n物业:" + sellServicelineListBean.getProductNum() + "件");
                    } else if (serviceline == 4) {
                        stringBuilder.append("  物业线上:" + sellServicelineListBean.getProductNum() + "件");
                    }
                }
                holder.tv_store_type.setText(stringBuilder.toString());
            } else {
                holder.tv_store_type.setText("");
            }
            String product_unitDescription = stockBean.getProduct_UnitDescription();
            String product_unit = stockBean.getProduct_Unit();
            //处理包装
            if (StringUtils.isEmpty(product_unitDescription) || product_unitDescription.contains("null")) {
                product_unitDescription = "";
            }
            //处理单位
            if (StringUtils.isEmpty(product_unit) || product_unit.contains("null")) {
                product_unit = "";
            }
            // The slash is added only after a non-empty description. "箱" and "瓶" give "箱/瓶", an
            // empty description with "瓶" gives "瓶", "箱" with no unit gives "箱/", and both empty
            // give "".
            String unitAndDes = product_unitDescription + ("".equals(product_unitDescription) ? "" : "/") + product_unit;

            if (StringUtils.isEmpty(unitAndDes) || unitAndDes.equals("/")) {
                holder.tv_description.setText("");
                // INVISIBLE rather than GONE, so the description's space stays in the row layout.
                holder.tv_description.setVisibility(View.INVISIBLE);
            } else {
                holder.tv_description.setText(unitAndDes);
                holder.tv_description.setVisibility(View.VISIBLE);
            }

            // A new listener is set on every bind and replaces the one from the holder's earlier
            // row. It captures this bean and position, so the dialog acts on the row that was most
            // recently bound.
            holder.tv_buhuo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCart(stockBean, position);
                }
            });
        }

    }

    /**
     * Builds and shows a quantity dialog whose counter starts at 0. The counter's inventory and
     * min/max warnings are no-ops. Cancel only dismisses. Confirm either hands the chosen number
     * to the callback or resets the counter.
     */
    private void addCart(NewStockBean addCartProductsBean, int position) {

        ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(activity);
        final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
        mShowShoppingCartInputDialog.show();
        // The counter is set after show(), which is when the builder's views are available to
        // reset.
        mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(0);
        mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setOnWarnListener(new AddSubUtils2.OnWarnListener() {

            @Override
            public void onWarningForInventory(int inventory) {
            }
            @Override
            public void onWarningForBuyMin(int buy_min_num) {
            }
            @Override
            public void onWarningForBuyMax(int buy_max_num) {
            }
        });
        //点击取消按钮
        mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mShowShoppingCartInputDialog) {
                    mShowShoppingCartInputDialog.dismiss();
                }
            }
        });
        //点击确定按钮
        mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddSubUtils2 mAdd_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                int number = mAdd_sub_shopping_car_show.getNumber();
                // A zero quantity keeps the dialog open and resets the counter to 0. Only a
                // positive number dismisses it and reaches gotoHome.
                if (number > 0) {
                    if (null != mShowShoppingCartInputDialog) {
                        mShowShoppingCartInputDialog.dismiss();
                    }
                    final String product_sysNo = String.valueOf(addCartProductsBean.getProduct_SysNo());
                    // The callback may be null. In that case the confirm click just closes the
                    // dialog.
                    if (buttonInterface != null) {
                        buttonInterface.gotoHome(position, number);
                    }

                } else {
                    mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(0);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count includes empty-state beans, since each one takes a row of its own.
        return searchBeanList.size();
    }

}
