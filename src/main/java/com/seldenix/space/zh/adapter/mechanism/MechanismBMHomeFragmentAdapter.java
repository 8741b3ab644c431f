/*
 * Binds a list of product beans to RecyclerView rows, each showing an image loaded through Glide,
 * a points value followed by 豆, and a product name. The list is supplied by addData, which
 * replaces it and redraws every row; until then the adapter reports zero rows. Taps on a row's
 * image and on its tv_add view are forwarded, with the row position, to the ButtonInterface
 * registered through setButtonSetOnclick, and are dropped while none is registered.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.bean.mechanism.MechanismBMProductBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismBMHomeFragmentAdapter extends RecyclerView.Adapter<MechanismBMHomeFragmentAdapter.ViewHolder> {
    private final Context ctx;

    // 要显示的数据集合
    private List<MechanismBMProductBean> myOrderInfoBeanList;
    private ButtonInterface buttonInterface;
    /**
     * Shared by every row: the default icon is shown while an image loads and when loading fails,
     * and loads are requested at high priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);


    public MechanismBMHomeFragmentAdapter(Context ctx) {
        this.ctx = ctx;
    }


    @Override
    public MechanismBMHomeFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mechanism_bm_home, parent, false);
        // 实例化viewholder
        ViewHolder viewHolder = new ViewHolder(v);

        return viewHolder;
    }

    /**
     * 对RecyclerView子项数据进行赋值，会在每个子项被滚动到屏幕内的时候执行
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Each field is written only when its value is non-empty, so on a recycled row an empty
        // value leaves the image or text from the previous binding in place.
        String imgPath = myOrderInfoBeanList.get(position).getImgPath();
        if (!StringUtils.isEmpty(imgPath)) {
            Glide.with(ctx).load(imgPath).apply(options).into(holder.iv_pic);
        }

        // Concatenating with an empty string turns the points value into text, so a value of 12 is
        // shown as 12豆.
        String points = myOrderInfoBeanList.get(position).getCurrencyPoint() + "";
        if (!StringUtils.isEmpty(points)) {
            holder.tv_beans.setText(points + "豆");
        }

        // The listeners capture the position at bind time, and the interface is read on each tap,
        // so a callback registered after binding is still reached.
        holder.tv_add.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onDeleteClick(v, position);
            }
        });

        holder.iv_pic.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onDetailsClick(v, position);
            }
        });
        String name = myOrderInfoBeanList.get(position).getProductName();
        if (!StringUtils.isEmpty(name)) {
            holder.tv_name.setText(name);
        }


        holder.itemView.setTag(position);
    }


    // 获取数据的数量
    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows, so onBindViewHolder is never asked to
        // read from a null list.
        if (myOrderInfoBeanList != null && myOrderInfoBeanList.size() > 0) {
            return myOrderInfoBeanList.size();
        } else {
            return 0;
        }
    }


    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_add;
        public TextView tv_beans;
        public TextView tv_add_order;
        public TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_beans = view.findViewById(R.id.tv_beans);
            tv_add = view.findViewById(R.id.tv_add);
            tv_add_order = view.findViewById(R.id.tv_add_order);
            tv_name = view.findViewById(R.id.tv_name);

        }

    }


    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    /**
     * Both methods receive the adapter position captured when the row was bound.
     */
    public interface ButtonInterface {
        void onDetailsClick(View v, int position);

        void onDeleteClick(View v, int position);
    }


    /**
     * 设置Item事件监听类
     */

    public interface OnRecyclerViewItemClickListener {

        // 单击事件回调
        public void onItemClick(View view, int position, int type);

        // 长按事件回调
        public void onItemLongClick(View view, int position, int type);
    }

    /**
     * Keeps a reference to the given list rather than copying it, so later changes the caller
     * makes to it appear after the next refresh; notifyDataSetChanged redraws every row.
     */
    public void addData(List<MechanismBMProductBean> list) {
        this.myOrderInfoBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list instance the adapter displays, or null before addData has been called.
     */
    public List<MechanismBMProductBean> getData() {
        return this.myOrderInfoBeanList;
    }
}
