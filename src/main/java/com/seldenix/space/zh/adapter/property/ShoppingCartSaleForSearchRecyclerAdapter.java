/*
 * Shows each RefundAfterChildBean as a row with an image and a quantity counter and lets the user
 * set a return quantity between 1 and that bean's productNum. The current choice is kept in
 * virProductNum, which binding seeds from productNum when it is 0 and which the plus and minus
 * buttons and a number-entry dialog update together with the counter display. The adapter works
 * directly on the list object it is given, so clearing it and editing its beans show up for any
 * code holding that list, and getData returns the same object.
 */
package com.seldenix.space.zh.adapter.property;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.interfaces.IInputChangListener;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCartSaleForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartSaleForSearchRecyclerAdapter.ViewHolder> {

    private Context ctx;
    private ButtonInterface buttonInterface;
    IInputChangListener iInputChangListener;
    private List<RefundAfterChildBean> miniShopDataBeanList = new ArrayList<>();
    /**
     * Placeholder and error image are both default_icon, and requests run at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);


    /**
     * Stores the caller's list reference, so bean edits and clearing done here act on that same
     * list.
     */
    public ShoppingCartSaleForSearchRecyclerAdapter(Context ctx, List<RefundAfterChildBean> miniShopDataBeanList) {
        this.ctx = ctx;
        this.miniShopDataBeanList = miniShopDataBeanList;


    }

    /**
     * Clears the shared list in place and redraws every row; a null list is skipped.
     */
    public void clearAllData() {
        if (miniShopDataBeanList != null) {
            miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }
    }

    // 创建新的View，可以是内建布局或自定义布局
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //动态创建布局
        View item_layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_regimental_shopping, parent, false);
        //创建ViewHolder实例
        ViewHolder viewHolder = new ViewHolder(item_layout);
        // The parent's tag is overwritten by each new holder, leaving the most recently created
        // one.
        parent.setTag(viewHolder);
        //将动态创建的布局返回去
        return viewHolder;
    }

    // 将数据绑定到View上，这里的View就是ViewHolder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // No image load is issued for an empty URL, and the image view is left untouched.
        String imageUrl = miniShopDataBeanList.get(position).getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(ctx)
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.ivShoppingCartPic);
        }
        // Example: productNum 4 with virProductNum 0 starts the counter at 4; once the user has
        // chosen 2, a rebind shows 2.
        final int productNum = miniShopDataBeanList.get(position).getProductNum();// 订货数量
        // A row starts at productNum; once virProductNum holds a picked quantity, a rebind keeps it.
        final int virProductNum = miniShopDataBeanList.get(position).getVirProductNum() == 0
                ? productNum : miniShopDataBeanList.get(position).getVirProductNum();
        holder.add_sub_shopping_car.setCurrentNumber(virProductNum);
        final ViewHolder finalHolder = holder;
        // Storing the position on the counter lets the handlers below find the matching bean when
        // clicked.
        finalHolder.add_sub_shopping_car.setTag(position);
        // The field cannot take focus, so a tap goes to its click listener and opens the dialog
        // rather than a keyboard.
        finalHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        // Saving the seeded value makes the bean hold the displayed number even if the user never
        // changes it.
        miniShopDataBeanList.get(position).setVirProductNum(virProductNum);

        finalHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Every tap on the field creates and shows a fresh dialog.
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();


                // The dialog opens showing the row's current count.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(finalHolder.add_sub_shopping_car.getNumber());

                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub_shopping_car_show != null) {
                    // The int is turned into text and parsed back unchanged, then handed to
                    // setBuyMax as the dialog counter's cap.
                    String productNum = miniShopDataBeanList.get(position).getProductNum() + "";// 订货数量
                    if (!StringUtils.isEmpty(productNum)) {
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(productNum));
                    }

                }

                // Cancelling dismisses the dialog without touching the row or the bean.
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });


                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The accepted range is 1 to productNum: with productNum 4, confirming 2
                        // saves and shows 2 and closes the dialog; confirming 7 puts 4 back into
                        // the dialog counter, toasts the maximum and keeps the dialog open;
                        // confirming 0 toasts the minimum of 1.
                        AddSubUtils2 add_sub_shopping_car_show1 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                        int mCurrentNumber = add_sub_shopping_car_show1.getNumber();
                        if (mCurrentNumber > 0) {
                            int orderQuantity = miniShopDataBeanList.get(position).getProductNum();// 订货数量
                            if (mCurrentNumber <= orderQuantity) {
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                                // Reads the position stored on the counter at the latest bind.
                                int tagValue = (int) finalHolder.add_sub_shopping_car.getTag();
                                miniShopDataBeanList.get(tagValue).setVirProductNum(mCurrentNumber);
                                finalHolder.add_sub_shopping_car.setCurrentNumber(mCurrentNumber);
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                            } else {
                                add_sub_shopping_car_show1.setCurrentNumber(orderQuantity);
                                Toasty.normal(ctx, "最大退货数量为" + orderQuantity + "个").show();
                            }
                        } else {
                            Toasty.normal(ctx, "最小退货数量为1个").show();
                        }
                    }
                });
            }
        });

        // Each tap adds one while the count is under productNum, e.g. 2 of 4 becomes 3 in both
        // bean and display; at 4 of 4 the maximum toast appears, and a count of 0 is ignored.
        finalHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mCurrentNumber = finalHolder.add_sub_shopping_car.getNumber();
                int orderQuantity = miniShopDataBeanList.get(position).getProductNum();// 订货数量
                if (mCurrentNumber > 0) {
                    if (mCurrentNumber < orderQuantity) {
                        int tagValue = (int) finalHolder.add_sub_shopping_car.getTag();
                        miniShopDataBeanList.get(tagValue).setVirProductNum(mCurrentNumber + 1);
                        finalHolder.add_sub_shopping_car.setCurrentNumber(mCurrentNumber + 1);
                    } else {
                        Toasty.normal(ctx, "最大退货数量为" + orderQuantity + "个").show();
                    }

                }
            }
        });

        // From 2 or more it subtracts one when productNum is at least 2, e.g. 4 becomes 3; with
        // productNum below 2 it toasts the minimum instead. At exactly 1 it writes 1 into the bean
        // and leaves the display alone; at 0 nothing happens.
        finalHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int mCurrentNumber = finalHolder.add_sub_shopping_car.getNumber();
                int tagValue = (int) finalHolder.add_sub_shopping_car.getTag();
                int orderQuantity = miniShopDataBeanList.get(position).getProductNum();// 订货数量
                if (mCurrentNumber >= 2) {

                    if (orderQuantity < 2) {
                        Toasty.normal(ctx, "最小退货数量为1个").show();
                    } else {
                        miniShopDataBeanList.get(tagValue).setVirProductNum(mCurrentNumber - 1);
                        finalHolder.add_sub_shopping_car.setCurrentNumber(mCurrentNumber - 1);
                    }

                } else if (mCurrentNumber == 1) {
                    miniShopDataBeanList.get(tagValue).setVirProductNum(1);

                }
            }
        });

        holder.itemView.setTag(position);

    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the RecyclerView shows no rows.
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            return miniShopDataBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Looks up the row's layout, image and counter by id once, when the holder is made.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivShoppingCartPic;
        public AddSubUtils2 add_sub_shopping_car; // 订货数量
        public LinearLayout llShoppingCart;

        public ViewHolder(View convertView) {
            super(convertView);

            llShoppingCart = convertView.findViewById(R.id.ll_shopping_cart);
            ivShoppingCartPic = convertView.findViewById(R.id.iv_shopping_cart_pic);
            add_sub_shopping_car = convertView.findViewById(R.id.add_sub_shopping_car);
        }

    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
    }

    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    /**
     * Swaps in the given list instead of appending to it, then refreshes the whole list.
     */
    public void addData(List<RefundAfterChildBean> list) {
        // After replacement, clearAllData and getData act on this new list, not the constructor's.
        miniShopDataBeanList = list;
        notifyDataSetChanged();

    }

    /**
     * Hands back the live list; its beans' virProductNum fields hold the chosen quantities.
     */
    public List<RefundAfterChildBean> getData() {
        return miniShopDataBeanList;
    }


    // 生成系统时间 yyyyMMddHHmmss格式
    public String getSysTimeyymmddhhmmss() {
        // The pattern gives a 14-digit string with a 24-hour hour and no separators, built fresh
        // each call in the default locale and time zone.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(currentTime);
    }
}
