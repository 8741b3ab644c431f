/*
 * Drives a RecyclerView of offline exchange cart lines, each with a product title, an AddSubUtils2
 * quantity control and a selection checkbox, and keeps the cart's bean total within a budget.
 * addData supplies both the list and the budget (searchBean). The plus button and the quantity
 * dialog check the sum of price times amount, from censusBean or censusBeanOut, against that
 * budget before they change anything. Each accepted change ends in setShoppingCarSimple, which
 * updates or removes the cart line, copies the new count into the matching item of the linked
 * OffLineGoodSearchAdapter, refreshes both adapters and reports the selected lines through
 * ButtonInterface. setSearchAdapter must be called before any quantity or checkbox tap, because
 * setShoppingCarSimple dereferences that adapter.
 */
package com.seldenix.space.zh.adapter.intelligentordering.exchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLIneShopBean;
import com.seldenix.space.zh.bean.intelligentordering.exchange.OffLineExchangeBean;
import com.seldenix.space.zh.interfaces.IInputChangListener;
import com.seldenix.space.zh.ui.tools.intelligentordering.exchange.ProductListActivity;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;

import org.apache.commons.lang3.StringUtils;

/**
 * 购物车列表适配器
 */
@SuppressLint("UseSparseArrays")
public class ShoppingCartOffLineForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartOffLineForSearchRecyclerAdapter.ViewHolder> {


    /**
     * Used as the context for the quantity dialog and for every toast.
     */
    private final Context ctx;
    /**
     * Receives the selected lines after each cart change; it may stay null, and then no report is
     * sent.
     */
    private ButtonInterface buttonInterface;

    /**
     * Bean budget that the cart total may not exceed. It is 0 until addData sets it, so before
     * that any item with a positive price fails the budget check.
     */
    private double searchBean;
    /**
     * 数据列表
     */
    private ArrayList<OffLIneShopBean> miniShopDataBeanList;
    /**
     * Stays null until setSearchAdapter links the search list whose items mirror the cart counts.
     */
    private OffLineGoodSearchAdapter miniGoodSearchAdapter;

    IInputChangListener iInputChangListener;


    /**
     * Starts with an empty list and no linked search adapter; addData and setSearchAdapter supply
     * both later.
     */
    public ShoppingCartOffLineForSearchRecyclerAdapter(Context ctx, ProductListActivity activity) {
        miniShopDataBeanList = new ArrayList<>();
        miniGoodSearchAdapter = null;
        this.ctx = ctx;

    }


    /**
     * 清空数据
     */
    public void clearAllData() {
        if (miniShopDataBeanList != null) {
            miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_shopping, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The parent's tag always points at the most recently created holder.
        parent.setTag(viewHolder);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String productTitle = miniShopDataBeanList.get(position).getSku().getProductTitle();
        if (!StringUtils.isEmpty(productTitle)) {
            holder.tvShoppingCartName.setText(productTitle);
        }
        // The item's amount is read once here and captured by the checkbox handler below, so a
        // later bind refreshes it.
        int number = miniShopDataBeanList.get(position).getAmount();
        holder.add_sub_shopping_car.setCurrentNumber(number);
        // The tag carries the bound position, and the handlers read it back as the list index to
        // change.
        holder.add_sub_shopping_car.setTag(position);
        // With the field unfocusable, a tap opens the quantity dialog instead of the keyboard.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                // 弹框中显示当前数量，并以库存作为上限
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub_shopping_car_show != null) {
                    // Stock becomes the dialog's upper limit, so the user cannot pick more than is
                    // in stock.
                    String stockNum = miniShopDataBeanList.get(position).getStockNum() + "";
                    if (!StringUtils.isEmpty(stockNum)) {
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(stockNum));
                    }
                }
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) mShowShoppingCartInputDialog.dismiss();
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        OffLIneShopBean miniShopDataBean = miniShopDataBeanList.get(position);

                        // The dialog's own quantity control holds the number the user chose, not
                        // the row's control.
                        final int newNumber = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        //判断一下数量
                        if (newNumber > 0) {
                            //修改购物车
                            final String productId = miniShopDataBean.getSku().getProductId() + "";
                            if (!StringUtils.isEmpty(productId)) {

                                final int k = (int) holder.add_sub_shopping_car.getTag();
                                // Total of every other product in the cart, so the chosen amount
                                // replaces this product's current share instead of adding to it.
                                double otherBeans = censusBeanOut(miniShopDataBean.getSku().getProductId());
                                double priceCurrentPoint = miniShopDataBean.getSku().getPriceCurrentPoint();
                                // Example: budget 100, other products 40, price 20. A choice of 3
                                // gives 40 + 60 = 100 and passes, while 4 gives 120 and is
                                // rejected, leaving the dialog open.
                                if (otherBeans + (priceCurrentPoint * newNumber) <= searchBean) {
                                    if (mShowShoppingCartInputDialog != null) mShowShoppingCartInputDialog.dismiss();
                                    // setShoppingCarSimple then writes newNumber as the amount, so
                                    // the stored amount ends up equal to the chosen number.
                                    miniShopDataBean.setAmount(newNumber + 1);
                                    miniShopDataBeanList.set(position, miniShopDataBean);
                                    setShoppingCarSimple(productId, newNumber, k, "1");
                                } else {
                                    Toasty.normal(ctx, "直兑商品豆数不能大于"+searchBean+"豆").show();

                                }
                            }
                        } else {
                            Toasty.normal(ctx, "最小购买数量为1个").show();
                        }
                    }
                });
            }
        });
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentNumber = holder.add_sub_shopping_car.getNumber();
                OffLIneShopBean miniShopDataBean = miniShopDataBeanList.get(position);
                // Only a row that already holds at least one unit can be incremented here.
                if (currentNumber > 0) {
                    final int k = (int) holder.add_sub_shopping_car.getTag();
                    String productId = miniShopDataBean.getSku().getProductId() + "";
                    if (!StringUtils.isEmpty(productId)) {
                        // Current cart total plus one more unit of this product. Example: total
                        // 90, price 20, budget 100 gives 110 > 100, so the tap is refused and
                        // nothing changes.
                        double v1 = censusBean() + miniShopDataBean.getSku().getPriceCurrentPoint();
                        if (v1 > searchBean) {
                            Toasty.normal(ctx, "直兑商品豆数不能大于"+searchBean+"豆").show();
                            return;
                        }
                        // The amount is raised before the sync, and isSelect "1" also marks the
                        // line as selected.
                        miniShopDataBean.setAmount(++currentNumber);
                        miniShopDataBeanList.set(position, miniShopDataBean);
                        setShoppingCarSimple(productId, currentNumber, k, "1");
                    }
                }
            }
        });
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The product id is looked up by the holder's tag and the stock by the bound
                // position; both come from the same bind.
                int currentNumber = holder.add_sub_shopping_car.getNumber();
                int tag = (int) holder.add_sub_shopping_car.getTag();
                String productId = miniShopDataBeanList.get(tag).getSku().getProductId() + "";
                int StockNum = miniShopDataBeanList.get(position).getStockNum();
                // A decrement from 2 or more needs a stock of at least 2, otherwise the toast is
                // shown and the count stays.
                if (currentNumber >= 2) {
                    if (StockNum < 2) {
                        Toasty.normal(ctx, "最小数量为1").show();
                        return;
                    }
                    if (!StringUtils.isEmpty(productId)) {
                        setShoppingCarSimple(productId, --currentNumber, tag, "1");
                    } else {
                        Toasty.normal(ctx, "商品编号为空").show();
                    }
                } else if (currentNumber == 1) {
                    // Decreasing from 1 passes -1, which setShoppingCarSimple treats as removing
                    // the line. A count of 0 does nothing.
                    setShoppingCarSimple(productId, -1, tag, "1");
                }
            }
        });

        // Only an isSelected value of 1 shows the line as checked; any other value shows it
        // unchecked.
        if (miniShopDataBeanList.get(position).getIsSelected() == 1) {
            holder.cb_shopcar.setChecked(true);
        } else {
            holder.cb_shopcar.setChecked(false);
        }
        holder.btn_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tap flips the stored flag: a checked box sends "0", an unchecked one "1".
                // The amount stays the value read at bind time.
                if (holder.cb_shopcar.isChecked()) {
                    //改购物车
                    int k = (int) holder.add_sub_shopping_car.getTag();
                    String productId = miniShopDataBeanList.get(k).getSku().getProductId() + "";
                    setShoppingCarSimple(productId, number, k, "0");
                } else {
                    int k = (int) holder.add_sub_shopping_car.getTag();
                    String productId = miniShopDataBeanList.get(k).getSku().getProductId() + "";
                    setShoppingCarSimple(productId, number, k, "1");
                }
            }
        });

        // 为view添加tag
        holder.itemView.setTag(position);

    }


    /**
     * Sums price times amount over every cart line and returns 0 for a null or empty list.
     * Example: two lines at 10 x 2 and 5 x 3 give 35.
     */
    public double censusBean() {
        double dou = 0;
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                OffLIneShopBean miniShopDataBean = miniShopDataBeanList.get(i);
                double priceCurrentPoint = miniShopDataBean.getSku().getPriceCurrentPoint();
                int amount = miniShopDataBean.getAmount();
                dou += priceCurrentPoint * amount;
            }
        }
        return dou;
    }


    /**
     * Same sum as censusBean, but skips every line whose product id equals productId.
     */
    public double censusBeanOut(int productId) {
        double dou = 0;
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                OffLIneShopBean miniShopDataBean = miniShopDataBeanList.get(i);
                if (miniShopDataBean.getSku().getProductId() != productId) {
                    double priceCurrentPoint = miniShopDataBean.getSku().getPriceCurrentPoint();
                    int amount = miniShopDataBean.getAmount();
                    dou += priceCurrentPoint * amount;
                }

            }
        }
        return dou;
    }


    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so the adapter can be drawn before addData.
        return miniShopDataBeanList != null && miniShopDataBeanList.size() > 0 ? miniShopDataBeanList.size() : 0;
    }


    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llShoppingCart;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        public AddSubUtils2 add_sub_shopping_car;
        CheckBox cb_shopcar;
        Button btn_check;

        /**
         * Looks up all child views once per holder, so binding does not search the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = itemView.findViewById(R.id.ll_shopping_cart);
            tvShoppingCartName = itemView.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = itemView.findViewById(R.id.iv_shopping_cart_edit);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            cb_shopcar = itemView.findViewById(R.id.cb_shopcar);
            btn_check = itemView.findViewById(R.id.btn_check);
        }
    }


    /**
     * Registers the callback that setShoppingCarSimple calls after each change.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * Callback given the selected lines, keyed by their list index, after each cart change.
     */
    public interface ButtonInterface {
        public void checkData(LinkedHashMap<Integer, OffLIneShopBean> checkHashMapData);
    }


    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }


    /**
     * 添加数据
     */

    public void addData(ArrayList<OffLIneShopBean> list, double searchBean) {
        // The passed list itself is kept, not copied, so the caller and the adapter see the same
        // list object.
        miniShopDataBeanList = list;
        this.searchBean = searchBean;
        notifyDataSetChanged();
    }


    public ArrayList<OffLIneShopBean> getData() {
        return miniShopDataBeanList;
    }


    // 选中的商品（按位置）
    public LinkedHashMap<Integer, OffLIneShopBean> getCheckData2() {
        // Keys are list indexes in list order; only lines with isSelected equal to 1 are included,
        // and an empty or null list gives an empty map.
        LinkedHashMap<Integer, OffLIneShopBean> checkoutData = new LinkedHashMap<>();
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                OffLIneShopBean shopDataBean = miniShopDataBeanList.get(i);
                if (shopDataBean.getIsSelected() == 1) {
                    checkoutData.put(i, shopDataBean);
                }
            }
        }
        return checkoutData;
    }


    /**
     * 获取系统当前时间 style = "yyyyMMddHHmmss"
     *
     * @return String
     */
    @SuppressLint("SimpleDateFormat")
    public String getSysTimeyymmddhhmmss() {
        Date now = new Date();
        // A new formatter is built on each call and uses the device's default time zone, giving a
        // 14-digit string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return dateFormat.format(now);
    }


    /**
     * Must be set before any quantity or checkbox change, because setShoppingCarSimple reads its
     * search data.
     */
    public void setSearchAdapter(OffLineGoodSearchAdapter miniGoodSearchAdapter) {
        this.miniGoodSearchAdapter = miniGoodSearchAdapter;
    }


    /**
     * 购物车 数量加减
     */
    private void setShoppingCarSimple(String productId, int newCount, int position, String isSelect) {
        // k stays -1 unless a removal finds the product, and -1 skips the removal further down.
        int k = -1;
        // A count of -1 marks a removal. The loop has no break, so with duplicate product ids the
        // last matching index is the one removed.
        if (newCount == -1) {
            //说明是删除购物车
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                String productId1 = miniShopDataBeanList.get(i).getSku().getProductId() + "";
                if (productId1.equals(productId)) {
                    k = i;
                }
            }
        } else {
            //修改购物车数量
            OffLIneShopBean miniShopDataBean = miniShopDataBeanList.get(position);
            miniShopDataBean.setAmount(newCount);
            miniShopDataBean.setIsSelected(Integer.parseInt(isSelect));
            miniShopDataBeanList.set(position, miniShopDataBean);

        }
        // The search adapter's data is read before the empty check, so a null search adapter fails
        // even when the cart is empty.
        ArrayList miniSearchData = miniGoodSearchAdapter.getMiniSearchData();
        // If the cart list is empty, this returns before the removal, the refresh and the checkData
        // callback. A changed amount already written above stays in the bean but is not redrawn.
        if (miniShopDataBeanList == null || miniShopDataBeanList.size() <= 0) return;
        // With no search data the loop is skipped and an empty list is handed to addMonitorData.
        if (miniSearchData == null) miniSearchData = new ArrayList();
        // Finds the search item with the same product id and sets its shown count: 0 on a removal,
        // otherwise newCount.
        for (int i = 0; i < miniSearchData.size(); i++) {
            String productId1 = ((OffLineExchangeBean) miniSearchData.get(i)).getProductId() + "";
            if (!StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productId1) && productId.equals(productId1)) {
                OffLineExchangeBean goodsSearchBean1 = ((OffLineExchangeBean) miniSearchData.get(i));
                if (newCount == -1) {
                    //说明是删除购物车
                    if (goodsSearchBean1 != null) {
                        goodsSearchBean1.setShowNumber(0);
                        miniSearchData.set(i, goodsSearchBean1);
                    }
                } else {
                    if (goodsSearchBean1 != null) {
                        goodsSearchBean1.setShowNumber(newCount);
                        miniSearchData.set(i, goodsSearchBean1);
                    }
                }
                // Only the first search item with this product id is updated.
                break;
            }
        }
        // Removal happens after the search sync, which compares product ids and does not depend on
        // the cart line's index.
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0 && k >= 0 && k < miniShopDataBeanList.size()) {
            miniShopDataBeanList.remove(k);
        }
        notifyDataSetChanged();
        // The search list is passed back and redrawn, so the search list's counts match the cart.
        miniGoodSearchAdapter.addMonitorData(miniSearchData);
        miniGoodSearchAdapter.notifyDataSetChanged();
        // Reports the selection after the cart change, so a removed line no longer appears and
        // index keys match the shortened list.
        if (buttonInterface != null) {
            buttonInterface.checkData(getCheckData2());
        }
    }


}
