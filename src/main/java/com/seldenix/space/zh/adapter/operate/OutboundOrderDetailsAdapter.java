/*
 * Binds outbound-order lines to rows that show a square product picture, the name, the outbound
 * quantity and an add/subtract stepper holding a chosen count. The status string given to the
 * constructor applies to every row. It decides whether the left panel and stepper are shown and
 * whether the signed quantity appears. The plus and minus buttons and the tap-to-edit dialog write
 * each new count back into the row's bean through setCarNum, so the list passed in ends up holding
 * the chosen counts. The picture size is derived from the screen width read once in the
 * constructor.
 */
package com.seldenix.space.zh.adapter.operate;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.operate.OutboundOrderDetailsBean;
import com.seldenix.space.zh.view.OvalImageView;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OutboundOrderDetailsAdapter extends RecyclerView.Adapter<OutboundOrderDetailsAdapter.ViewHolder> {
    /**
     * Screen width in pixels, read once in the constructor; every bind sizes the picture from it.
     */
    private int width = 0;
    private final List<OutboundOrderDetailsBean> promotionListBeanList;
    private final Activity activity;

    /**
     * Replaced by the constructor argument and parsed again on each bind, so one value drives all
     * rows.
     */
    private String status = "0";

    /**
     * The caller's list is kept as given, so counts stored on its beans are visible to the caller,
     * and getItemCount follows the list's current size.
     */
    public OutboundOrderDetailsAdapter(Activity activity, IButtonClick iButtonClick, List<OutboundOrderDetailsBean> promotionListBeanList, String status) {
        this.promotionListBeanList = promotionListBeanList;

        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        this.status = status;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int j) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_outbound_order_details, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Shared by all binds: the default picture shows while loading and when a load fails, and the
     * load runs at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_200_200)
            .error(R.mipmap.default_200_200)
            .priority(Priority.HIGH);

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        OutboundOrderDetailsBean promotionListBean = promotionListBeanList.get(position);

        // A null or empty status counts as 0; any other value must be a decimal integer or
        // parseInt throws.
        int statusInt = 0;
        if (!StringUtils.isEmpty(status)) {
            statusInt = Integer.parseInt(status);
        }
        // Statuses 0 and 1 hide the left panel but keep its space; 2 shows the panel with the
        // stepper; 3 shows the panel with the stepper invisible, so counts can't be changed there.
        // Other numbers change none of these views, leaving what an earlier binding set.
        if (statusInt == 0 || statusInt == 1) {
            viewHolder.ll_left.setVisibility(View.INVISIBLE);

        } else if (statusInt == 2) {
            viewHolder.ll_left.setVisibility(View.VISIBLE);
            viewHolder.lin_sin_num.setVisibility(View.VISIBLE);
            viewHolder.add_sub_shopping_car.setVisibility(View.VISIBLE);
        } else if (statusInt == 3) {
            viewHolder.ll_left.setVisibility(View.VISIBLE);
            viewHolder.lin_sin_num.setVisibility(View.VISIBLE);
            viewHolder.add_sub_shopping_car.setVisibility(View.INVISIBLE);

        }

        // Square a third of the screen wide; for example, a 1080 px screen gives a 360 × 360 px
        // picture.
        int width1 = this.width / 3;
        ViewGroup.LayoutParams layoutParams = viewHolder.iv_good_pic.getLayoutParams();
        layoutParams.width = width1;
        layoutParams.height = width1;
        viewHolder.iv_good_pic.setLayoutParams(layoutParams);
        String imageUrl = promotionListBean.getImageUrl();
        // With no URL, the default picture is loaded through Glide as well, so it replaces any
        // load still pending for this recycled view instead of being overwritten by it.
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(activity.getApplicationContext()).load(imageUrl).apply(options).into(viewHolder.iv_good_pic);
        } else {
            Glide.with(activity.getApplicationContext()).load(R.mipmap.default_200_200).apply(options).into(viewHolder.iv_good_pic);

        }
        String productName = promotionListBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {

            viewHolder.tv_good_name.setText(productName + "");
        } else {

            viewHolder.tv_good_name.setText("");
        }

        String outNum = promotionListBean.getOutNum();
        int carNum = promotionListBean.getCarNum();
        // A non-zero cart count means outNum must hold a number, since it becomes the stepper
        // maximum; when the count is 0 the stock text is still shown, and the maximum is taken
        // from outNum when it is a number and left unbounded otherwise.
        if (carNum != 0) {
            viewHolder.tv_product_inventory.setText(outNum);
            viewHolder.add_sub_shopping_car.setBuyMax(Integer.parseInt(outNum));
            viewHolder.add_sub_shopping_car.setCurrentNumber(carNum);
        } else {
            viewHolder.tv_product_inventory.setText(outNum);
            viewHolder.add_sub_shopping_car.setBuyMax(StringUtils.isNumeric(outNum) ? Integer.parseInt(outNum) : Integer.MAX_VALUE);
            viewHolder.add_sub_shopping_car.setCurrentNumber(0);
        }

        // The signed quantity shows only for status 3 and is cleared otherwise, so a recycled row
        // never keeps an earlier number.
        int signNum = promotionListBean.getSignNum();
        if (statusInt == 3) {
            viewHolder.tv_sign_inventory.setText(signNum + "");
        } else {
            viewHolder.tv_sign_inventory.setText("");
        }
        // The number field takes no focus and can't be typed into; a tap on it opens the input
        // dialog set up below.
        viewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        viewHolder.add_sub_shopping_car.setBuyMin(0);
        // Listeners are set again on each bind, replacing those of the row's earlier item, and
        // they capture this position's bean and outNum. For example, with outNum "5" and a count
        // of 5, a tap gives 6, which is greater than 5, so the count stays and a warning toast
        // shows; a non-numeric outNum never caps the count.
        viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(view -> {
            int currentNumber = viewHolder.add_sub_shopping_car.getNumber();
            currentNumber++;
            // The count may not go above the outbound quantity when outNum holds a number.
            int maxNumber = StringUtils.isNumeric(outNum) ? Integer.parseInt(outNum) : Integer.MAX_VALUE;
            if (currentNumber <= maxNumber) {
                viewHolder.add_sub_shopping_car.setCurrentNumber(currentNumber);
                promotionListBean.setCarNum(currentNumber);

            } else {
                Toasty.warning(activity, "数量不能超过出库数量").show();
            }
        });
        // Minus lowers the count by one, to no less than 0, and stores it on the bean. At 0 it
        // stores 0 again, and a negative count is left untouched.
        viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(view -> {
            int currentNumber = viewHolder.add_sub_shopping_car.getNumber();

            if (currentNumber > 0) {
                currentNumber--;
                if (currentNumber > 0) {
                    viewHolder.add_sub_shopping_car.setCurrentNumber(currentNumber);
                    promotionListBean.setCarNum(currentNumber);
                } else if (currentNumber == 0) {
                    viewHolder.add_sub_shopping_car.setCurrentNumber(currentNumber);
                    promotionListBean.setCarNum(currentNumber);
                }

            } else if (currentNumber == 0) {
                viewHolder.add_sub_shopping_car.setCurrentNumber(currentNumber);
                promotionListBean.setCarNum(currentNumber);
            }
        });

        // The dialog's stepper starts at the row's current count with a minimum of 1; cancel only
        // closes the dialog.
        viewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(view -> {
            ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(activity);
            ShowShoppingCartInputDialog dialog = builder.create();
            dialog.show();
            builder.getAdd_sub_shopping_car_show().setBuyMin(1);
            builder.getAdd_sub_shopping_car_show().setCurrentNumber(viewHolder.add_sub_shopping_car.getNumber());
            builder.getTv_shuoming_cannel().setOnClickListener(view1 -> dialog.dismiss());
            // Confirm copies a positive count into the row's stepper and bean and closes the
            // dialog. A count of 0 or less keeps the dialog open and shows a warning that the
            // least amount is 1.
            builder.getTv_shuoming_confirm().setOnClickListener(view1 -> {
                int currentNumber = builder.getAdd_sub_shopping_car_show().getNumber();
                if (currentNumber > 0) {
                    dialog.dismiss();
                    viewHolder.add_sub_shopping_car.setCurrentNumber(currentNumber);
                    promotionListBean.setCarNum(currentNumber);
                } else {
                    Toasty.warning(activity, "最小数量为1个").show();
                }

            });
        });
        viewHolder.itemView.setTag(position);

    }

    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }

    /**
     * Looks up each row widget once, when the row is inflated, so binds reuse the references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {


        private final OvalImageView iv_good_pic;
        private final TextView tv_good_name;//商品名称
        private final TextView tv_product_inventory;//商品库存
        private final LinearLayout ll_left;//左边
        private final AddSubUtils2 add_sub_shopping_car;
        private final LinearLayout lin_sin_num;
        private final TextView tv_sign_inventory;
        public ViewHolder(View view) {
            super(view);

            iv_good_pic = view.findViewById(R.id.iv_good_pic);
            tv_good_name = view.findViewById(R.id.tv_good_name);//商品名称
            tv_product_inventory = view.findViewById(R.id.tv_product_inventory);
            ll_left = view.findViewById(R.id.ll_left);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            lin_sin_num = view.findViewById(R.id.lin_sin_num);
            tv_sign_inventory = view.findViewById(R.id.tv_sign_inventory);


        }
    }

    /**
     * Callback type taken by the constructor, with one method receiving a row position.
     */
    public interface IButtonClick {

        void ryClickDetails(int position);


    }
}
