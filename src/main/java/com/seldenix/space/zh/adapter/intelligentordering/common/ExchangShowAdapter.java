/*
 * Lists the items chosen for direct exchange with their bean prices and lets the user raise or
 * lower each quantity within a bean allowance. getView binds each OffLIneShopBean's title,
 * per-unit price and amount, and wires the plus and minus buttons of the row's AddSubUtils3
 * widget. Those buttons change the amount in the shared list or remove the row, refresh the list,
 * and report the new total from censusBean, the remaining allowance and parentPos to the
 * ITottalCallBack. The allowance comes from the constructor and can be replaced with
 * setExchangeBeans.
 */
package com.seldenix.space.zh.adapter.intelligentordering.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jmf.addsubutils.AddSubUtils3;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * 直兑商品展示adapter
 */
public class ExchangShowAdapter extends BaseAdapter {
    private final ArrayList<OffLIneShopBean> exchangeShowBeanList;
    /**
     * The total bean allowance the exchanged items may use; every plus press is checked against
     * it.
     */
    private double exchangeBeans = 0;
    private ITottalCallBack iTottalCallBack = null;
    private Context context;
    /**
     * Passed back unchanged in every callback so the receiver knows which parent entry this list
     * belongs to.
     */
    private final int parentPos;

    public ExchangShowAdapter(Context context, ArrayList<OffLIneShopBean> exchangeShowBeanList, ITottalCallBack iTottalCallBack, double atmEx, int parentPos) {
        this.exchangeShowBeanList = exchangeShowBeanList;
        this.context = context;
        this.iTottalCallBack = iTottalCallBack;
        this.exchangeBeans = atmEx;
        this.parentPos = parentPos;
    }

    @Override
    public int getCount() {
        return exchangeShowBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    /**
     * Only stores the new allowance. It takes effect at the next plus or minus press, and rows
     * already shown are not refreshed.
     */
    public void setExchangeBeans(double exchangeBeans) {
        this.exchangeBeans = exchangeBeans;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHold viewHold;
        View view;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_exchange_show, null);
            viewHold = new ViewHold();
            viewHold.tv_name = view.findViewById(R.id.tv_name);
            viewHold.tv_bean = view.findViewById(R.id.tv_bean);
            viewHold.ll_top_info = view.findViewById(R.id.ll_top_info);
            viewHold.add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            view.setTag(viewHold);
        } else {
            view = convertView;
            viewHold = (ViewHold) view.getTag();
        }
        OffLIneShopBean shopBean = exchangeShowBeanList.get(i);
        OffLIneShopBean.SkuBean skuBean = shopBean.getSku();
        if (skuBean != null) {
            String productTitle = skuBean.getProductTitle();
            if (!StringUtils.isEmpty(productTitle)) {
                viewHold.tv_name.setText(productTitle);
            } else {
                viewHold.tv_name.setText("");
            }
            String priceCurrentPoint = skuBean.getPriceCurrentPoint() + "";
            viewHold.tv_bean.setText(priceCurrentPoint);
        } else {
            viewHold.tv_name.setText("");
            // When there is no SKU the row shows zero beans, and censusBean also counts
            // the item as zero beans.
            viewHold.tv_bean.setText("0");
        }
        int amount = shopBean.getAmount();
        viewHold.add_sub_shopping_car.setCurrentNumber(amount);
        // Only the first row shows the top info block; every other row hides it, which also resets
        // a recycled view that used to be the first row.
        if (i == 0) {
            viewHold.ll_top_info.setVisibility(View.VISIBLE);
        } else {
            viewHold.ll_top_info.setVisibility(View.GONE);
        }
        // The number field cannot take focus, so quantities change only through the plus and minus
        // buttons.
        viewHold.add_sub_shopping_car.getEtInput().setFocusable(false);
        ViewHold finalViewHold1 = viewHold;
        viewHold.add_sub_shopping_car.getBtnJIa().setOnClickListener(v -> {
            // The starting number is the one the widget currently holds, which this bind set from
            // the bean's amount.
            int number = finalViewHold1.add_sub_shopping_car.getNumber();
            OffLIneShopBean shopBean1 = exchangeShowBeanList.get(i);
            if (shopBean1 != null) {
                // The check adds one more unit's price to the current total of all rows. Example:
                // with an allowance of 100, a total of 80 and a unit price of 15, the check gives
                // 95 and passes; at a total of 95 it gives 110, so the toast is shown instead.
                double total = (shopBean1.getSku() != null ? shopBean1.getSku().getPriceCurrentPoint() : 0) + censusBean();
                if (total <= exchangeBeans) {
                    number = number + 1;
                    shopBean1.setAmount(number);
                    exchangeShowBeanList.set(i, shopBean1);
                    // The rows are redrawn with the new amount, and then the totals are recomputed
                    // from the updated list for the callback.
                    notifyDataSetChanged();
                    if (iTottalCallBack != null) {
                        double allTotal = censusBean();
                        // The remaining allowance is the allowance minus the new total, floored at
                        // zero; in the example above, 100 - 95 leaves 5.
                        double localTotal = exchangeBeans - allTotal;
                        if (localTotal < 0) {
                            localTotal = 0;
                        }
                        if (localTotal < 0) {
                            localTotal = 0;
                        }
                        iTottalCallBack.startTotalCount(allTotal, localTotal, parentPos, exchangeShowBeanList);
                    }
                } else {
                    Toasty.normal(context, "直兑商品豆数不能大于" + exchangeBeans + "豆").show();

                }
            }
        });
        ViewHold finalViewHold = viewHold;
        viewHold.add_sub_shopping_car.getBtnJIan().setOnClickListener(v -> {
            int number = finalViewHold.add_sub_shopping_car.getNumber();
            OffLIneShopBean shopBean12 = exchangeShowBeanList.get(i);
            if (shopBean12 != null) {
                // Above one, the amount drops by one. At exactly one, the item is removed from the
                // shared list. At zero or below, the list is left as it is but is still refreshed
                // and reported.
                if (number > 1) {
                    shopBean12.setAmount(number - 1);
                    exchangeShowBeanList.set(i, shopBean12);
                } else if (number == 1) {
                    // Removing shifts every later item down by one, and the refresh that follows
                    // rebinds each row with its new position.
                    exchangeShowBeanList.remove(i);
                }
                notifyDataSetChanged();
                if (iTottalCallBack != null) {
                    double allTotal = censusBean();
                    double localTotal = exchangeBeans - allTotal;
                    if (localTotal < 0) {
                        localTotal = 0;
                    }
                    iTottalCallBack.startTotalCount(allTotal, localTotal, parentPos, exchangeShowBeanList);
                }
            }
        });

        return view;
    }

    /**
     * 获取直兑豆总数
     *
     * @return
     */
    public double censusBean() {
        // Sums unit price times amount over all items; a null or empty list gives 0. Example:
        // prices 10 and 5 with amounts 2 and 3 give 20 + 15 = 35.
        double exchangeBean = 0;
        if (exchangeShowBeanList != null && exchangeShowBeanList.size() > 0) {
            for (int i = 0; i < exchangeShowBeanList.size(); i++) {
                OffLIneShopBean exchangeShowBean = exchangeShowBeanList.get(i);
                // An item without a SKU counts as zero beans.
                double exchangeBeanSki = exchangeShowBean.getSku() != null ? exchangeShowBean.getSku().getPriceCurrentPoint() : 0;
                int exchangeNum = exchangeShowBean.getAmount();
                double curExBean = exchangeBeanSki * exchangeNum;
                exchangeBean = exchangeBean + curExBean;
            }
        }
        return exchangeBean;
    }

    public interface ITottalCallBack {
        /**
         * exchangeToatl is the new total of all items, localBeans is the remaining allowance
         * (never below zero), and shopBeans is the same list the adapter holds, not a copy.
         */
        void startTotalCount(double exchangeToatl, double localBeans, int parentPos, ArrayList<OffLIneShopBean> shopBeans);
    }


    private static class ViewHold {
        private TextView tv_name;
        private TextView tv_bean;
        private LinearLayout ll_top_info;
        private AddSubUtils3 add_sub_shopping_car;
    }
}
