/*
 * Shows one row per inventory item: a square picture a third of the screen wide, the item's name,
 * its current stock and a plus/minus counter for the restock quantity. Every accepted counter
 * change is written straight back into the row's bean through setCarNum, so the list itself holds
 * the edited quantities. The plus button and the pop-up input dialog cap the quantity at the
 * counter's maximum of 1000, while both minus buttons only refuse a step that would push stock
 * plus quantity below zero. Tapping the counter's text field opens the dialog seeded with the
 * row's number, and confirming copies the dialog value back to the row.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils5;
import com.seldenix.space.zh.bean.operate.AdjustInventoryBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh.view.ShowShoppingCart5InputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class AdjustInventoryAdapter extends RecyclerView.Adapter<AdjustInventoryAdapter.ViewHolder> {

    private List<AdjustInventoryBean> promotionListBeanList;
    /**
     * Screen width in pixels, read once in the constructor and used by each bind to size the
     * picture.
     */
    private int width = 0;//宽度
    private Context ctx;
    private IButtonClick iButtonClick;//定义接口
    /**
     * Shared Glide options: the default picture shows while loading and after a failed load, and
     * requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);
    private Activity activity;

    public AdjustInventoryAdapter(Activity activity, Context ctx, IButtonClick iButtonClick, List<AdjustInventoryBean> promotionListBeanList) {
        this.promotionListBeanList = promotionListBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        // Needs a live activity with a window; the default display's full pixel width is taken
        // here once, not on each bind.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;// 屏幕宽度
        width = screenWidth;//获取屏幕宽度
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
    }

    @Override
    public AdjustInventoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adjust_inventory_list, parent, false);
        return new AdjustInventoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdjustInventoryAdapter.ViewHolder holder, final int position) {
        // Each listener set below captures this holder and this bean, and rebinding a recycled
        // holder replaces them, so clicks always edit the bean now shown.
        AdjustInventoryBean bean = promotionListBeanList.get(position);
        int screenWidth = width;
        ViewGroup.LayoutParams linearParams = holder.iv_good_pic.getLayoutParams();
        //固定图片的宽高
        linearParams.width = screenWidth / 3;
        linearParams.height = linearParams.width;
        holder.iv_good_pic.setLayoutParams(linearParams);

        String imageUrl = bean.getImageUrl();
        // A null or empty URL loads the default picture directly instead of relying on Glide's
        // error fallback.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).apply(options).into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(holder.iv_good_pic);
        }

        String productName = bean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_good_name.setText("" + productName);
        } else {
            holder.tv_good_name.setText("");
        }

        // Stock as text; both minus handlers later parse this same captured string, so it must
        // hold a plain integer for them to work.
        String applyStock = bean.getProductStock() + "";
        if (!StringUtils.isEmpty(applyStock)) {
            holder.tv_product_inventory.setText("库存:" + applyStock);
        } else {
            holder.tv_product_inventory.setText("库存:0");
        }


        //输入框不可获取焦点
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        //设置当前数量
        int carNum = bean.getCarNum();//购物车里面商品的数量
        // Both branches set the counter to carNum, and the label below shows the same value, so a
        // row starts with counter and label in step.
        if (carNum != 0) {
            holder.add_sub_shopping_car.setCurrentNumber(carNum);
        } else {
            holder.add_sub_shopping_car.setCurrentNumber(0);
        }
        holder.tv_product_bu_inventory.setText("补库数量:" + carNum);

        // The 1000 cap is set on every bind; the plus button and the dialog confirm both read it
        // back through getBuyMax.
        holder.add_sub_shopping_car.setBuyMax(1000);//设置最大值为1000
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = holder.add_sub_shopping_car.getNumber();
                int buyMax = holder.add_sub_shopping_car.getBuyMax();
                number = number + 1;
                // Step up one: with buyMax 1000, 999 becomes 1000 and is stored, while 1000 would
                // become 1001, so counter, label and bean are held at 1000 and a warning toast
                // shows.
                if (number <= buyMax) {
                    holder.add_sub_shopping_car.setCurrentNumber(number);
                    holder.tv_product_bu_inventory.setText("补库数量:" + number);
                    //设置数量
                    bean.setCarNum(number);
                } else {
                    holder.tv_product_bu_inventory.setText("补库数量:" + buyMax);
                    holder.add_sub_shopping_car.setCurrentNumber(buyMax);
                    //设置数量
                    bean.setCarNum(buyMax);
                    Toasty.warning(activity, "最大补库数量为" + buyMax + "个").show();
                }
            }
        });

        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = holder.add_sub_shopping_car.getNumber();
                // Integer.parseInt throws NumberFormatException if the captured stock text is not
                // an integer.
                int productStock = Integer.parseInt(applyStock);
                number = number - 1;
                // The quantity may go negative but not below minus the stock: with stock 5,
                // stepping from -5 to -6 gives 5 + -6 = -1, so the step is refused and nothing
                // changes.
                if (productStock + number < 0) {//超出库存数量
                    Toasty.warning(activity, "超出库存数量，请重新选择").show();
                } else {
                    holder.add_sub_shopping_car.setCurrentNumber(number);
                    holder.tv_product_bu_inventory.setText("补库数量:" + number);
                    //设置数量
                    bean.setCarNum(number);
                }
            }
        });

        //EditText的点击事件 获取焦点的时候
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new builder and dialog are made for each tap, so no dialog state carries over
                // between taps.
                final ShowShoppingCart5InputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCart5InputDialog.Builder(activity);
                final ShowShoppingCart5InputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();

                // Seeds the dialog counter with the row's current quantity.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });

                // Applies the same stock floor as the row's minus button but changes only the
                // dialog counter; the row and bean stay untouched until confirm.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getBtnJIan().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AddSubUtils5 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                        int number = add_sub_shopping_car_show.getNumber();
                        int productStock = Integer.parseInt(applyStock);
                        number = number - 1;
                        if (productStock + number < 0) {//超出库存数量
                            Toasty.warning(activity, "超出库存数量，请重新选择").show();
                        } else {
                            add_sub_shopping_car_show.setCurrentNumber(number);
                        }
                    }
                });

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the dialog value before dismissing it; the cap comes from the
                        // row's counter, not the dialog's.
                        int number1 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();

                        int buyMax = holder.add_sub_shopping_car.getBuyMax();

                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }

                        // Same clamp as the plus button: confirming 1200 stores 1000 and warns,
                        // while any value up to 1000 is stored as entered.
                        if (number1 <= buyMax) {
                            holder.add_sub_shopping_car.setCurrentNumber(number1);
                            holder.tv_product_bu_inventory.setText("补库数量:" + number1);
                            //设置数量
                            bean.setCarNum(number1);
                        } else {
                            holder.add_sub_shopping_car.setCurrentNumber(buyMax);
                            holder.tv_product_bu_inventory.setText("补库数量:" + buyMax);
                            //设置数量
                            bean.setCarNum(buyMax);
                            Toasty.warning(activity, "最大补库数量为" + buyMax + "个").show();
                        }
                    }
                });
            }
        });

        // Tags the row view with its bind-time position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * Caches the row's views, looked up once per inflated item layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private OvalImageView iv_good_pic;//商品图片
        private TextView tv_good_name;//商品名称
        private TextView tv_product_inventory;//商品库存
        private TextView tv_product_bu_inventory;//补货数量
        private AddSubUtils5 add_sub_shopping_car;//加减

        public ViewHolder(View itemView) {
            super(itemView);
            iv_good_pic = itemView.findViewById(R.id.iv_good_pic);
            tv_good_name = itemView.findViewById(R.id.tv_good_name);
            tv_product_inventory = itemView.findViewById(R.id.tv_product_inventory);
            tv_product_bu_inventory = itemView.findViewById(R.id.tv_product_bu_inventory);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
        }
    }

    /**
     * Callback carrying a row position for a details request.
     */
    public interface IButtonClick {
        void ryClickDetails(int position);
    }

}
