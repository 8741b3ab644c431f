/*
 * Shows a list of cargo goods as rows with a picture, name, stock and a plus/minus quantity
 * control, and writes each quantity change back into the bean at that row with setCarNum, so the
 * caller's list holds the chosen counts. The constructor reads the screen width once, and each
 * bind sizes the picture from it. On bind, the stock value becomes the control's buy limit and the
 * bean's carNum decides whether the quantity field and minus button are shown. Quantities change
 * through the plus and minus buttons or a pop-up input dialog, and each path caps the value at the
 * buy limit read from the control at click time.
 */
package com.seldenix.space.zh.adapter.operate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.operate.CargoGoodsListBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CargoGoodsListAdapter extends RecyclerView.Adapter<CargoGoodsListAdapter.ViewHolder> {

    /**
     * Held by reference, so the click handlers below change beans the caller also holds; list
     * changes need a matching notify call before the next bind.
     */
    private final List<CargoGoodsListBean> promotionListBeanList;
    /**
     * Full screen width in pixels, read once in the constructor and not refreshed afterwards.
     */
    private  int width = 0;
    /**
     * Shared by every bind: the same default picture serves as placeholder and as error image.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH)
            ;

    private final Activity activity;


    public CargoGoodsListAdapter(Activity activity, IButtonClick iButtonClick, List<CargoGoodsListBean> eventListBeanList) {
        this.promotionListBeanList = eventListBeanList;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity = activity;
        // Needs an Activity whose window manager can report the default display, so the adapter
        // can only be built from a live activity.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
    }




    // 创建ViewHolder并返回
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cargo_good_list, parent, false);
        return new ViewHolder(view);
    }


    // 绑定ViewHolder，对控件的一些操作
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CargoGoodsListBean cargoGoodsListBean = promotionListBeanList.get(position);
        holder.tv_product_bu_inventory.setVisibility(View.INVISIBLE);
        //图片加载，宽高为屏幕宽度的三分之一
        int width = this.width;
        ViewGroup.LayoutParams layoutParams = holder.iv_good_pic.getLayoutParams();
        // Worked example: a 1080 px wide screen gives a 360 x 360 px picture.
        width = width / 3;
        int smallWidth = width / 3;
        layoutParams.width = width;
        layoutParams.height = width;
        holder.iv_good_pic.setLayoutParams(layoutParams);

        holder.tv_sale_number.setVisibility(View.GONE);

        // 图片显示
        String imageUrl = cargoGoodsListBean.getImageUrl();
        // A null or empty URL loads the default picture explicitly, so a recycled row never keeps
        // the previous item's image.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).apply(options).into(holder.iv_good_pic);
        }else{
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(holder.iv_good_pic);
        }

        // 商品名称
        String productName = cargoGoodsListBean.getProductName();
        if(!StringUtils.isEmpty(productName)){
            holder.tv_good_name.setText(""+productName);
        }else{
            holder.tv_good_name.setText("");
        }


        // 商品库存数量
        String productStock = cargoGoodsListBean.getProductStock();
        if(!StringUtils.isEmpty(productStock)){
            holder.tv_product_inventory.setText("库存:" + productStock);
            // The stock text must be a plain integer, because parseInt throws on anything else;
            // when it is empty the buy limit is set to zero to match the displayed stock.
            holder.add_sub_shopping_car.setBuyMax(Integer.parseInt(productStock));
        }else{
            holder.tv_product_inventory.setText("库存:0");
            holder.add_sub_shopping_car.setBuyMax(0);
        }

        // 购物车数量
        int carNum = cargoGoodsListBean.getCarNum();
        // A saved quantity shows the field and minus button; zero hides both and resets the
        // control, which undoes a state left by a recycled row.
        if (carNum != 0){
            holder.add_sub_shopping_car.setCurrentNumber(carNum);
            holder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
            holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
        }else{
            holder.add_sub_shopping_car.setCurrentNumber(0);
            holder.add_sub_shopping_car.getEtInput().setFocusable(false);
            holder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
            holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
        }

        // 数量按钮加减
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(v -> {
            int number = holder.add_sub_shopping_car.getNumber();
            int buyMax = holder.add_sub_shopping_car.getBuyMax();
            // 每次加一
            number++;
            // 不能小于0
            if (number >= 0){
                // 判断 number 加1之后是否大于库存
                if (number <= buyMax){
                    holder.add_sub_shopping_car.setCurrentNumber(number);
                    cargoGoodsListBean.setCarNum(number);
                }else {
                    holder.add_sub_shopping_car.setCurrentNumber(buyMax);
                    cargoGoodsListBean.setCarNum(buyMax);
                    Toasty.warning(activity, "最大调货数量为" + buyMax + "个").show();
                }
                holder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
            }else {
                Toasty.warning(activity, "最小调货数量为1个").show();
            }

        });

        // Going from 1 to 0 hides the field and minus button again, so the row looks like an
        // unselected item; above 1 it only decrements. Both branches write the new count into the
        // bean.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(v -> {
            int number = holder.add_sub_shopping_car.getNumber();
            if (number > 0){
                number--;
                if (number > 0){
                    // 判断 number 减一后是否大于0
                    // 大于0 减一之后重新赋值
                    holder.add_sub_shopping_car.setCurrentNumber(number);
                    cargoGoodsListBean.setCarNum(number);
                    holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                    holder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                }else if (number == 0){
                    // 等于0 减一之后重新赋值
                    holder.add_sub_shopping_car.setCurrentNumber(number);
                    cargoGoodsListBean.setCarNum(number);
                    holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                    holder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
                }
            }else if (number == 0){
                // 等于0 时重新赋值
                holder.add_sub_shopping_car.setCurrentNumber(number);
                holder.tv_product_bu_inventory.setText("补库数量:" + number);
                cargoGoodsListBean.setCarNum(number);
                holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                holder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
            }
        });


        // 数量输入框输入处理
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(v -> {
            // 弹出购物车数量输入框
            ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(activity);
            final ShowShoppingCartInputDialog dialog = builder.create();
            dialog.show();

            builder.getAdd_sub_shopping_car_show().setBuyMin(1);
            builder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());

            // 取消
            builder.getTv_shuoming_cannel().setOnClickListener(v1 -> {
                if (dialog != null){
                    dialog.dismiss();
                }
            });

            // 确定
            builder.getTv_shuoming_confirm().setOnClickListener(v12 -> {
                // Worked example: entering 8 with stock 5 closes the dialog, then stores 5 and
                // warns. Entering 0 leaves the dialog open with a warning, and nothing changes.
                int number = builder.getAdd_sub_shopping_car_show().getNumber();
                int buyMax = holder.add_sub_shopping_car.getBuyMax();
                if (number > 0){
                    // 数量大于0时关闭输入框
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    // 判断 number 是否大于库存
                    if (number <= buyMax){
                        holder.add_sub_shopping_car.setCurrentNumber(number);
                        holder.tv_product_bu_inventory.setText("补库数量:" + number);
                        cargoGoodsListBean.setCarNum(number);
                    }else {
                        holder.add_sub_shopping_car.setCurrentNumber(buyMax);
                        holder.tv_product_bu_inventory.setText("补库数量:" + buyMax);
                        cargoGoodsListBean.setCarNum(buyMax);
                        Toasty.warning(activity, "最大购买数量为" + buyMax + "个").show();

                    }
                }else {
                    Toasty.warning(activity, "最小购买数量为1个").show();
                }
            });
        });

        // 记录位置
        holder.itemView.setTag(position);

    }



    public interface IButtonClick{
        void ryClickDetails(int position);
    }


    // 返回列表项个数
    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final OvalImageView iv_good_pic;
        private final TextView tv_good_name;
        private final TextView tv_product_inventory;
        private final TextView tv_product_bu_inventory;
        private final com.jmf.addsubutils.AddSubUtils2 add_sub_shopping_car;
        private final TextView tv_sale_number;

        public ViewHolder(View view) {
            super(view);
            iv_good_pic = view.findViewById(R.id.iv_good_pic);
            tv_good_name = view.findViewById(R.id.tv_good_name);
            tv_product_inventory = view.findViewById(R.id.tv_product_inventory);
            tv_product_bu_inventory = view.findViewById(R.id.tv_product_bu_inventory);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            tv_sale_number = view.findViewById(R.id.tv_sale_number);
        }
    }

}
