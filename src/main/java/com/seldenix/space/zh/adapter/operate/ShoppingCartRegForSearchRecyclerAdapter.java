/*
 * Lists the goods of a refund request, each with a picture, a title and a +/- counter that sets
 * how many units to return. The shown count is kept in each bean's virtual product count, so the
 * list returned by getData carries the counts the user picked. The + button raises the count up to
 * the bean's return number, and the − button lowers it. Typing into the counter is blocked, so
 * only these buttons change the count. When isShow is false, both buttons are hidden and each
 * count stays as bound. addData and clearAllData replace or empty the list and then refresh every
 * row.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.bean.property.RefundAfterChildBean;
import com.seldenix.space.zh.interfaces.IInputChangListener;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ShoppingCartRegForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartRegForSearchRecyclerAdapter.ViewHolder> {
    private ButtonInterface buttonInterface;
    /**
     * Replaced by the constructor's list, which is shared with the caller; it may be null, and
     * getItemCount treats that as empty.
     */
    private List<RefundAfterChildBean> miniShopDataBeanList = new ArrayList<>();
    IInputChangListener iInputChangListener;
    /**
     * Fixed at construction; false hides the counter's +/- buttons on every row.
     */
    boolean isShow = true;
    /**
     * Shared by every picture request: the default icon shows while loading and when a load fails.
     */
    RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.default_icon)
                .error(R.mipmap.default_icon)
                .priority(Priority.HIGH);

    public interface ButtonInterface {
    }


    private Context ctx;
    public ShoppingCartRegForSearchRecyclerAdapter(Context ctx, List<RefundAfterChildBean> miniShopDataBeanList,boolean isShow) {
        this.ctx = ctx;
        this.miniShopDataBeanList = miniShopDataBeanList;
        this.isShow=isShow;
    }

    public void clearAllData() {
        if (miniShopDataBeanList != null) {
            // Empties the same list object the caller passed in, then refreshes all rows.
            miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }
    }
    /**
     * Views are looked up once per inflated row and reused on every later bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        //将布局中用到的控件在这里实例化
        ImageView ivShoppingCartPic;
        public LinearLayout llShoppingCart;
        public AddSubUtils2 add_sub_shopping_car;
        public TextView tv_good_title;

        public ViewHolder(View view) {
            super(view);
            llShoppingCart = view.findViewById(R.id.ll_shopping_cart);
            ivShoppingCartPic = view.findViewById(R.id.iv_shopping_cart_pic);

            add_sub_shopping_car =  view.findViewById(R.id.add_sub_shopping_car);
            tv_good_title =  view.findViewById(R.id.tv_good_title);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_regimental_shopping, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Sets the RecyclerView's tag to the most recently created holder, overwriting the
        // previous one.
        parent.setTag(holder);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ShoppingCartRegForSearchRecyclerAdapter.ViewHolder holder, final int position) {
        /**
         * 进行图片加载
         */
        String productPic = miniShopDataBeanList.get(position).getImageUrl();
        // With an empty URL the default picture is loaded, so a recycled row does not keep the
        // previous row's picture.
        if (!StringUtils.isEmpty(productPic)) {
            Glide.with(ctx).load(productPic)
                    .apply(options)
                    .into(holder.ivShoppingCartPic);
        } else {
            Glide.with(ctx).load(R.mipmap.default_icon).apply(options).into(holder.ivShoppingCartPic);
        }

        int returnNum = miniShopDataBeanList.get(position).getReturnNum();
        // A row starts at returnNum; once the bean's virtual count holds a picked count, a rebind
        // keeps it.
        int virProductNum = miniShopDataBeanList.get(position).getVirProductNum() == 0
                ? returnNum : miniShopDataBeanList.get(position).getVirProductNum();
        // Example: with returnNum 3 and a virtual count of 0 the counter shows 3; with a virtual
        // count of 2 it shows 2.
        holder.add_sub_shopping_car.setCurrentNumber(virProductNum);
        // The tag keeps the bound position; the click handlers below read it back to find the bean
        // to update.
        holder.add_sub_shopping_car.setTag(position);
        // With focus off, the count cannot be typed in and changes only through the buttons.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);

        RefundAfterChildBean refundAfterChildBean = miniShopDataBeanList.get(position);
        // Writing the shown count back makes the bean match the counter before any click, so
        // getData holds a count for every row that has been bound.
        refundAfterChildBean.setVirProductNum(virProductNum);

        // The buttons are only ever set to INVISIBLE here, so they keep their space in the layout.
        if(!isShow){
            holder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
            holder.add_sub_shopping_car.getBtnJIa().setVisibility(View.INVISIBLE);
        }


        // Each bind replaces this listener, so it acts on the bean of the position this holder was
        // last bound to.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodNum = holder.add_sub_shopping_car.getNumber();//数量
                int mPurchasingAmount = miniShopDataBeanList.get(position).getReturnNum();//退货数量

                // A count of 0 or less does nothing: no increment and no message. Example with
                // mPurchasingAmount 3: at 2 the count becomes 3; at 3 the maximum-return toast
                // shows.
                if(goodNum>0){
                    if(goodNum < mPurchasingAmount){
                        //未超过最大退货数量
                        int addSubPosition = (int) holder.add_sub_shopping_car.getTag();
                        RefundAfterChildBean refundAfterChildBean = miniShopDataBeanList.get(addSubPosition);
                        // The bean is updated first, then the widget, so both hold the same new
                        // count.
                        refundAfterChildBean.setVirProductNum(goodNum+1);
                        holder.add_sub_shopping_car.setCurrentNumber(goodNum+1);
                    }else{
                        //提示最大退货数量
                        Toasty.normal(ctx,"最大退货数量为" + mPurchasingAmount+"个").show();
                    }
                }
            }
        });

        //判断数量 值 0 - mPurchasingAmount
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int goodNum = holder.add_sub_shopping_car.getNumber();//数量
                int subPosition = (int) holder.add_sub_shopping_car.getTag();
                // The lower limit checks the bean's product number, not its return number or the
                // current count.
                int mProductNum = miniShopDataBeanList.get(position).getProductNum();//商品数量

                // Example: count 3 with product number 5 becomes 2; count 3 with product number 1
                // shows the minimum-return toast; a count of 0 or less does nothing.
                if(goodNum >= 2){
                    if(mProductNum < 2){
                        Toasty.normal(ctx,"最小退货数量为1个").show();
                    }else{
                        RefundAfterChildBean refundAfterChildBean = miniShopDataBeanList.get(subPosition);
                        refundAfterChildBean.setVirProductNum(goodNum-1);
                        holder.add_sub_shopping_car.setCurrentNumber(goodNum-1);

                    }
                }else if(goodNum == 1){
                    // At 1 the count stays unchanged.
                    miniShopDataBeanList.get(subPosition).setVirProductNum(1);
                }
            }
        });

        /**
         * 获得商品名称
         */
        String productTitle = refundAfterChildBean.getProductTitle();
        // An empty title clears the text, so a recycled row does not show the previous product's
        // title.
        if (!StringUtils.isEmpty(productTitle)) {
            holder.tv_good_title.setText(productTitle);
        }else {
            holder.tv_good_title.setText("");
        }
        holder.itemView.setTag(position);
    }



    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0)
        return miniShopDataBeanList.size();
        else
        return 0;
    }

    /**
     * 设置按钮监听
     */
    public void buttonSetOnclick(ShoppingCartRegForSearchRecyclerAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 设置输入框值改变监听
     */
    public void setChangeValueListener(IInputChangListener iInputChangListener) {
        this.iInputChangListener = iInputChangListener;
    }

    /**
     * 给Adapter设置数据：以便刷新数据
     */
    public void addData(List<RefundAfterChildBean> GetMiniShopLValueModelList) {
        // Replaces the whole list, then refreshes the whole list.
        this.miniShopDataBeanList = GetMiniShopLValueModelList;
        // The new list is kept as passed, not copied, so later changes to it appear after the next
        // notify.
        notifyDataSetChanged();
    }

    /**
     * 获得商品集合
     */
    public List<RefundAfterChildBean> getData() {
        // Returns the live list, including each bean's picked count in its virtual product count.
        return miniShopDataBeanList;
    }

    /**
     * 获得当前系统时间：yyyyMMddHHmmss
     */
    public String getSysTimeyymmddhhmmss() {
        Date d = new Date();
        // A new formatter on each call, using the default locale and time zone; the result is 14
        // digits, year first, with 24-hour hours.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(d);
    }
}
