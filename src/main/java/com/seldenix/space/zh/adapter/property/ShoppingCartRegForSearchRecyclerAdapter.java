/*
 * Lists RefundAfterChildBean rows, each with a product image and a quantity counter, and lets the
 * user choose a return quantity from 1 up to the row's productNum. The choice lives in each bean's
 * virProductNum: binding seeds it from productNum when it is 0, and the plus button, the minus
 * button and a tap-to-edit dialog each change the counter and write the same value back to the
 * bean. The list is shared by reference with the caller, who supplies it through the constructor
 * or addData, and getData hands the same object back so the chosen quantities can be read from it.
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
import com.seldenix.space.zh.ui.tools.property.RefundAfterActivity;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCartRegForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartRegForSearchRecyclerAdapter.ViewHolder> {

    private Context ctx;
    private ButtonInterface buttonInterface;
    IInputChangListener iInputChangListener;
    private RefundAfterActivity activity;
    private List<RefundAfterChildBean> miniShopDataBeanList = new ArrayList<>();
    /**
     * Image requests show default_icon while loading and when loading fails, and run at high
     * priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);


    /**
     * Keeps the given list itself, not a copy, so changes made here to its beans and its size are
     * visible to whoever passed it in.
     */
    public ShoppingCartRegForSearchRecyclerAdapter(Context ctx, RefundAfterActivity activity, List<RefundAfterChildBean> miniShopDataBeanList) {
        this.ctx = ctx;
        this.activity = activity;
        this.miniShopDataBeanList = miniShopDataBeanList;

    }

    /**
     * Empties the held list in place, which also empties the caller's list object, then redraws
     * every row; with a null list nothing happens.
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
        // Each new holder replaces the parent's tag, so the tag holds whichever holder was created
        // last.
        parent.setTag(viewHolder);
        //将动态创建的布局返回去
        return viewHolder;
    }

    // 将数据绑定到View上，这里的View就是ViewHolder
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Glide is called only when the URL is non-empty; otherwise the image view is left as it
        // is.
        String imageUrl = miniShopDataBeanList.get(position).getImageUrl();
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(ctx)
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.ivShoppingCartPic);
        }
        // Example: productNum 5 and virProductNum 0 shows 5; after the user picks 3, virProductNum
        // is 3 and a rebind shows 3.
        final int productNum = miniShopDataBeanList.get(position).getProductNum();// 订货数量
        // A row starts at productNum; once virProductNum holds a picked quantity, a rebind keeps it.
        final int virProductNum = miniShopDataBeanList.get(position).getVirProductNum() == 0
                ? productNum : miniShopDataBeanList.get(position).getVirProductNum();
        holder.add_sub_shopping_car.setCurrentNumber(virProductNum);
        final ViewHolder finalHolder = holder;
        // The counter's tag records this row's position; the click handlers below read it back to
        // find which bean to update.
        finalHolder.add_sub_shopping_car.setTag(position);
        // With the text field non-focusable it cannot be typed into, so a tap reaches the click
        // listener and quantities change only through the dialog or the buttons.
        finalHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        // Writing the starting value back means a bean that held 0 now holds productNum, so
        // getData matches what the counter shows before the user touches it.
        miniShopDataBeanList.get(position).setVirProductNum(virProductNum);

        finalHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // A new dialog is built and shown on every tap.
                ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(ctx);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();


                // The dialog counter starts at the number currently shown in the row.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(finalHolder.add_sub_shopping_car.getNumber());

                AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (add_sub_shopping_car_show != null) {
                    // productNum + "" is the int's decimal text, which parseInt turns back into
                    // the same number for setBuyMax on the dialog counter.
                    String productNum = miniShopDataBeanList.get(position).getProductNum() + "";// 订货数量
                    if (!StringUtils.isEmpty(productNum)) {
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(productNum));
                    }

                }

                // Cancel only closes the dialog; the row and its bean stay unchanged.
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

                        // Confirm accepts values from 1 to productNum: with productNum 4, entering
                        // 3 stores and shows 3 and closes the dialog; entering 6 resets the dialog
                        // counter to 4, shows a maximum toast and leaves the dialog open; entering
                        // 0 shows a minimum-of-1 toast.
                        AddSubUtils2 add_sub_shopping_car_show1 = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                        int mCurrentNumber = add_sub_shopping_car_show1.getNumber();
                        if (mCurrentNumber > 0) {
                            int orderQuantity = miniShopDataBeanList.get(position).getProductNum();// 订货数量
                            if (mCurrentNumber <= orderQuantity) {
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                                // The tag value is the position set at the most recent bind of
                                // this holder.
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

        // Plus raises the count by one while it is below productNum, updating both bean and
        // display; at productNum (say 5 of 5) it shows the maximum toast instead, and at 0 it does
        // nothing.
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

        // Minus lowers the count by one when it is at least 2 and productNum is at least 2, so 3
        // becomes 2. When the count is at least 2 but productNum is below 2 it shows the minimum
        // toast. At 1 it only stores 1 in the bean without changing the display, and at 0 nothing
        // happens.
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
        // A null list counts as zero rows instead of throwing.
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            return miniShopDataBeanList.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the row's image, counter and layout, looked up once by id from
     * item_regimental_shopping.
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
     * Replaces the whole list rather than appending, then signals that the whole data set changed.
     */
    public void addData(List<RefundAfterChildBean> list) {
        // After this swap, clearAllData empties the new list, not the one given to the
        // constructor.
        miniShopDataBeanList = list;
        notifyDataSetChanged();

    }

    /**
     * Returns the live list, so reading virProductNum from its beans gives the quantities chosen
     * in the rows.
     */
    public List<RefundAfterChildBean> getData() {
        return miniShopDataBeanList;
    }


    // 生成系统时间 yyyyMMddHHmmss格式
    public String getSysTimeyymmddhhmmss() {
        // HH is the 24-hour hour, so the result is 14 digits with no separators; each call makes a
        // new formatter using the default locale and time zone.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        return formatter.format(currentTime);
    }
}
