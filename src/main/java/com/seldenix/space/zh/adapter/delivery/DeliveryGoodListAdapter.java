/*
 * Shows goods as RecyclerView rows with a picture and a name. Depending on isShowDetail, each row
 * also shows either a read-only "x quantity" label or an editable quantity stepper with a delete
 * button. The adapter reads from and writes back into the caller's list: stepper clicks, dialog
 * confirmations and an empty quantity all store the new count as a string in the bean, and delete
 * removes the bean from that same list. Holders get their views through ButterKnife.bind, and an
 * optional listener is told after each delete.
 */
package com.seldenix.space.zh.adapter.delivery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.jmf.addsubutils.AddSubUtils2;
import com.jmf.addsubutils.AddSubUtils6;
import com.seldenix.space.zh.bean.lossreport.LossReportSearchGoodBean;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class DeliveryGoodListAdapter extends RecyclerView.Adapter {

    private Context mContext;

    /**
     * Shared with the caller and not copied, so quantity edits and removals made here are visible
     * to whoever passed the list in.
     */
    private List<LossReportSearchGoodBean> mList;

    public DeliveryGoodListAdapter(Context mContext, List<LossReportSearchGoodBean> mList, boolean isShowDetail) {
        this.mContext = mContext;
        this.mList = mList;
        this.isShowDetail = isShowDetail;
    }

    /**
     * When true, rows show the count as text and hide the stepper and delete controls; when false,
     * they show the controls instead.
     */
    private boolean isShowDetail;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_good, parent, false);
        return new DeliveryGoodViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DeliveryGoodViewHolder deliveryGoodViewHolder = (DeliveryGoodViewHolder) holder;
        LossReportSearchGoodBean goodInfo = mList.get(position);

        String productName = goodInfo.getProductName();
        String imageUrl = goodInfo.getImageUrl();

        Glide.with(mContext).load(imageUrl).into(deliveryGoodViewHolder.ivLossGoodPic);
        deliveryGoodViewHolder.tvGoodName.setText(productName);

        String quantity = goodInfo.getQuantity();
        if (isShowDetail) {
            // 显示商品数量
            deliveryGoodViewHolder.tvQuantity.setVisibility(View.VISIBLE);
            // 隐藏操作
            deliveryGoodViewHolder.rlShowOperate.setVisibility(View.GONE);
            deliveryGoodViewHolder.tvQuantity.setText("x " + quantity);
        } else {
            // 隐藏商品数量
            deliveryGoodViewHolder.tvQuantity.setVisibility(View.GONE);
            // 显示操作
            deliveryGoodViewHolder.rlShowOperate.setVisibility(View.VISIBLE);
        }
        // A numeric string such as "3" sets the stepper to 3. A non-numeric string throws, and the
        // exception is only printed, so the stepper keeps whatever number it showed before. A null
        // or empty value becomes 1, both on screen and in the bean.
        if (!TextUtils.isEmpty(quantity)) {
            try {
                deliveryGoodViewHolder.addSubShoppingCar.setCurrentNumber(Integer.valueOf(quantity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            deliveryGoodViewHolder.addSubShoppingCar.setCurrentNumber(1);
            goodInfo.setQuantity("1");
        }

        // Because the input cannot take focus, the count changes only through the plus and minus
        // buttons or through the dialog that opens when the field is tapped.
        deliveryGoodViewHolder.addSubShoppingCar.getEtInput().setFocusable(false);//监听输入框 禁止输入框 输入
        deliveryGoodViewHolder.addSubShoppingCar.getBtnJIa().setOnClickListener((view) -> {
            // Plus reads the shown number, adds one, re-enables minus, and writes the result to
            // both the stepper and the bean; for example, 3 becomes 4 and the bean stores "4".
            int currentNumber = deliveryGoodViewHolder.addSubShoppingCar.getNumber() + 1;
            deliveryGoodViewHolder.addSubShoppingCar.getBtnJIan().setEnabled(true);
            deliveryGoodViewHolder.addSubShoppingCar.setCurrentNumber(currentNumber);
            goodInfo.setQuantity(currentNumber + "");
        });
        // Minus never goes below zero. At 1 it drops to 0 and disables itself; at 0 the check
        // fails, so 0 is simply written again.
        deliveryGoodViewHolder.addSubShoppingCar.getBtnJIan().setOnClickListener((view) -> {
            int currentNumber = deliveryGoodViewHolder.addSubShoppingCar.getNumber();
            if (currentNumber >= 1) {
                currentNumber--;
                if (currentNumber == 0) {
                    deliveryGoodViewHolder.addSubShoppingCar.getBtnJIan().setEnabled(false);
                }
            }
            deliveryGoodViewHolder.addSubShoppingCar.setCurrentNumber(currentNumber);
            goodInfo.setQuantity(currentNumber + "");
        });

        // Removes the item at the position this row had when it was bound, then redraws the whole
        // list before calling the listener.
        deliveryGoodViewHolder.tvDelete.setOnClickListener((view) -> {
            mList.remove(position);
            notifyDataSetChanged();
            // 回调
            if (onItemClickDeleteListener != null) {
                onItemClickDeleteListener.delete();
            }
        });

        // Tapping the input opens a dialog whose own stepper starts at the row's current number.
        // Cancel only closes the dialog; confirm closes it and copies the dialog's number to both
        // the row's stepper and the bean.
        deliveryGoodViewHolder.addSubShoppingCar.getEtInput().setOnClickListener((v) -> {
            ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(mContext);
            ShowShoppingCartInputDialog shoppingCartInputDialog = builder.create();
            shoppingCartInputDialog.show();
            AddSubUtils2 addSubShopAutoShow = builder.getAdd_sub_shopping_car_show();
            addSubShopAutoShow.setCurrentNumber(deliveryGoodViewHolder.addSubShoppingCar.getNumber());
            TextView tv_shuoming_cannel_auto_show = builder.getTv_shuoming_cannel();
            tv_shuoming_cannel_auto_show.setOnClickListener((view) -> {
                if (shoppingCartInputDialog != null) shoppingCartInputDialog.dismiss();
            });
            TextView tv_shuoming_confirm = builder.getTv_shuoming_confirm();
            tv_shuoming_confirm.setOnClickListener((view) -> {
                if (shoppingCartInputDialog != null) shoppingCartInputDialog.dismiss();
                int number = addSubShopAutoShow.getNumber();
                deliveryGoodViewHolder.addSubShoppingCar.setCurrentNumber(number);
                goodInfo.setQuantity(String.valueOf(number));
            });
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class DeliveryGoodViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.add_sub_shopping_car)
        AddSubUtils6 addSubShoppingCar;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rl_show_operate)
        RelativeLayout rlShowOperate;
        @BindView(R.id.tv_quantity)
        TextView tvQuantity;

        public DeliveryGoodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the shared list itself, so the caller's list is cleared too, and then redraws.
     */
    public void clearAllData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Optional; a delete click skips the callback while this is null.
     */
    public OnItemClickDeleteListener onItemClickDeleteListener;

    public void setOnItemClickDeleteListener(OnItemClickDeleteListener onItemClickDeleteListener) {
        this.onItemClickDeleteListener = onItemClickDeleteListener;
    }

    public interface OnItemClickDeleteListener {
        void delete();
    }
}
