/*
 * Shows a list of GoodsListBean items as RecyclerView rows, each with a square product image,
 * name, stock, sales count and a plus/minus counter for a replenishment quantity. The plus button,
 * the minus button and the input dialog each write the chosen quantity back into the row's bean
 * with setCarNum, so the list passed to the constructor holds the quantities that later binds read
 * back. After a change the adapter reports the row position through IButtonClick so the host can
 * recompute. Screen width is read once in the constructor and sets the image size on every bind.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
import android.content.Context;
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
import com.seldenix.space.zh.bean.operate.GoodsListBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ApplyReplenishmentAdapter extends RecyclerView.Adapter<ApplyReplenishmentAdapter.ViewHolder> {
    private final List<GoodsListBean> promotionListBeanList;
    private final Activity activity;
    /**
     * Screen width in pixels, filled in by the constructor and used to size each row's image.
     */
    private int width = 0;
    /**
     * One options object shared by all image loads: the default image is shown while loading and
     * on failure, and the request gets high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);
    /**
     * May be null; every call site checks before invoking it.
     */
    private final IButtonClick iButtonClick;
    public interface IButtonClick {
        void ryClickDetails(int position); //点击进详情
        void calculation(int position); //计算
    }

    /**
     * The activity must already have a window, because its window manager is queried for the
     * display width; ctx is accepted but not kept.
     */
    public ApplyReplenishmentAdapter(Activity activity, Context ctx, IButtonClick iButtonClick,List<GoodsListBean> promotionListBeanList){
        this.promotionListBeanList=promotionListBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity=activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels; // 屏幕宽度（像素）
        this.iButtonClick= iButtonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cargo_good_list2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GoodsListBean promotionListBean = promotionListBeanList.get(position);//每一项
        //图片
        int photoWidth = width;
        final ViewGroup.LayoutParams para = holder.iv_good_pic.getLayoutParams();
        // The image is a square one third of the screen width, so a 1080-pixel-wide screen gives a
        // 360 by 360 image.
        int h = photoWidth / 3;
        int w = h / 3;
        para.width = h;
        para.height = h;
        holder.iv_good_pic.setLayoutParams(para);
        String url = promotionListBean.getImageUrl();
        // A null or empty URL still starts a load of the default image, so a recycled row never
        // keeps the picture from the item it showed before.
        if (!StringUtils.isEmpty(url)) {
            Glide.with(activity.getApplicationContext())
                    .load(url)
                    .apply(options)
                    .into(holder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext())
                    .load(R.mipmap.default_200_200)
                    .apply(options)
                    .into(holder.iv_good_pic);
        }
        //商品名称
        String productName = promotionListBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tv_good_name.setText("" + productName);
        } else {
            holder.tv_good_name.setText("");
        }
        String productNum = promotionListBean.getProductStock()+"";
        if (!StringUtils.isEmpty(productNum)) {
            holder.tv_product_inventory.setText("库存: "+ productNum);

            // The replenishment label shows the bean's carNum on every bind.
            holder.tv_product_bu_inventory.setText("补货数量:" + promotionListBean.getCarNum());
        } else {
            holder.tv_product_inventory.setText("库存:0");
        }
        //销售数据
        int saleProductNum = promotionListBean.getSaleProductNum();
        holder.tv_sale_number.setText("销售数量: "+ saleProductNum);

        /*
          加减器
         */
        holder.add_sub_shopping_car.setBuyMax(1000); //最大补货数量
        int carNum=promotionListBean.getCarNum();
        // A non-zero quantity shows the input field and the minus button; zero hides both, leaving
        // only the plus button visible.
        if(carNum!=0){ //已有补货数量
            holder.add_sub_shopping_car.setCurrentNumber(carNum);

            holder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
            holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
        }else{
            // The input is made non-focusable here so a tap reaches the click listener below and
            // opens the dialog; the non-zero branch leaves focusability unchanged.
            holder.add_sub_shopping_car.getEtInput().setFocusable(false);//点击输入栏弹窗
            holder.add_sub_shopping_car.setCurrentNumber(0);
            holder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
            holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
        }

        // Listeners are replaced on every bind and use the position and bean captured at that
        // bind.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int                  current    = holder.add_sub_shopping_car.getNumber();
                int                  buyMax     = holder.add_sub_shopping_car.getBuyMax();
                // The count is raised before the range checks, so a counter at 1000 with a maximum
                // of 1000 becomes 1001, takes the else branch, is clamped back to 1000 and shows a
                // warning.
                current++;
                if (current >= 0) {
                    if (current <= buyMax) {
                        holder.add_sub_shopping_car.setCurrentNumber(current);
                        holder.tv_product_bu_inventory.setText("补货数量:" + current);
                        promotionListBean.setCarNum(current);
                        if (iButtonClick != null) {
                            // The details callback fires only when the new count is within the
                            // maximum; the calculation callback below fires in both cases.
                            iButtonClick.ryClickDetails(position);
                        }
                    } else {
                        holder.tv_product_bu_inventory.setText("补货数量:" + buyMax);
                        holder.add_sub_shopping_car.setCurrentNumber(buyMax);
                        promotionListBean.setCarNum(buyMax);
                        Toasty.warning(activity, "最大补货数量为" + buyMax + "个").show();
                    }
                    // After an increment the count is at least 1, so the input and minus button
                    // are revealed in both branches.
                    holder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                    holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                    if (iButtonClick != null) {
                        iButtonClick.calculation(position);
                    }
                } else {

                    Toasty.warning(activity, "最小补货数量为" + 1 + "个").show();
                }
            }
        });
        // Lowering the count to 0, for example from 1, hides the input and minus button again,
        // matching the zero-quantity state set during bind.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(view -> {
            int                  current    = holder.add_sub_shopping_car.getNumber();
            if (current > 0) {
                current--;
                if (current > 0) {
                    holder.add_sub_shopping_car.setCurrentNumber(current);
                    holder.tv_product_bu_inventory.setText("补货数量:" + current);
                    promotionListBean.setCarNum(current);
                    holder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                    holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                } else if (current == 0) {
                    holder.add_sub_shopping_car.setCurrentNumber(current);
                    holder.tv_product_bu_inventory.setText("补货数量:" + current);
                    promotionListBean.setCarNum(current);
                    holder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
                    holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                }
                if (iButtonClick != null) {
                    iButtonClick.calculation(position);
                }
            } else if (current == 0) {
                holder.add_sub_shopping_car.setCurrentNumber(current);
                holder.tv_product_bu_inventory.setText("补货数量:" + current);
                promotionListBean.setCarNum(current);
                holder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
                holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                if (iButtonClick != null) {
                    iButtonClick.calculation(position);
                }
            }
        });

        // Opens a dialog whose own counter starts at the row's current number and has a minimum of
        // 1.
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(view -> {
            ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(activity);
            ShowShoppingCartInputDialog         dialog  = builder.create();
            dialog.show();
            builder.getAdd_sub_shopping_car_show().setBuyMin(1);
            builder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
            //取消
            builder.getTv_shuoming_cannel().setOnClickListener(view1 -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            //确定
            builder.getTv_shuoming_confirm().setOnClickListener(view1 -> {
                int current = builder.getAdd_sub_shopping_car_show().getNumber();
                int buyMax = holder.add_sub_shopping_car.getBuyMax();
                // A value of 0 or less keeps the dialog open and shows a warning; a positive value
                // closes it.
                if (current > 0) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Values above the maximum are clamped, so entering 1500 stores 1000 and shows
                    // a warning.
                    if (current <= buyMax) {
                        holder.add_sub_shopping_car.setCurrentNumber(current);
                        holder.tv_product_bu_inventory.setText("补货数量:" + current);
                        promotionListBean.setCarNum(current);
                    } else {
                        holder.add_sub_shopping_car.setCurrentNumber(buyMax);
                        holder.tv_product_bu_inventory.setText("补货数量:" + buyMax);
                        promotionListBean.setCarNum(buyMax);
                        Toasty.warning(activity, "最大补货数量为" + buyMax + "个").show();
                    }
                    if (iButtonClick != null) {
                        iButtonClick.calculation(position);
                    }
                } else {
                    Toasty.warning(activity, "最小补货数量为" + 1 + "个").show();
                }
            });
        });
        // Stores the bind-time position on the row view.
        holder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        // Row count follows the shared list, so items added to or removed from it only appear
        // after the adapter is notified.
        return promotionListBeanList.size();
    }

    /**
     * Looks up each row view once, so binding does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final OvalImageView iv_good_pic;//图片
        private final TextView tv_good_name;//商品名称
        private final TextView tv_product_inventory;//库存
        private final TextView tv_product_bu_inventory;//补货数量
        private AddSubUtils2 add_sub_shopping_car;//加减器
        private final TextView tv_sale_number;//销售数量
        public ViewHolder(@NonNull View view) {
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
