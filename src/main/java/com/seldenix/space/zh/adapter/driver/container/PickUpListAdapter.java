/*
 * Lists take-out records, one TakeOutBean per row, in a mode fixed for the whole list by the
 * status passed to the constructor. Status 1 shows the cancel and take-out buttons. Status 3
 * replaces the quantity with the cancel reason. Any other status shows the quantity and hides the
 * buttons. Button taps are not handled here: they are passed to PickUpListOnClickLister with the
 * row's adapter position, and the caller looks up the item in its own list.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.TakeOutBean;
import com.seldenix.space.zh.utils.DensityUtils;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class PickUpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<TakeOutBean> mTakeOutBeanList;
    /**
     * One value for every row: 1 shows the buttons, 3 shows the cancel reason, and every other
     * value shows the take-out quantity with no buttons.
     */
    private final int mStatus;
    /**
     * Called on each button tap with no null check, so a null listener fails when a button is
     * tapped, not at construction.
     */
    private final PickUpListOnClickLister mPickUpListOnClickLister;

    public PickUpListAdapter(Context context, List<TakeOutBean> takeOutBeans, int status, PickUpListOnClickLister pickUpListOnClickLister) {
        mContext = context;
        mPickUpListOnClickLister = pickUpListOnClickLister;
        mTakeOutBeanList = takeOutBeans;
        mStatus = status;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_pick_up, parent, false);
        return new PickUpListViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PickUpListViewHodler mViewHodler = (PickUpListViewHodler) holder;
        TakeOutBean takeOutBean = mTakeOutBeanList.get(position);

        // Listeners are set again on every bind because holders are recycled. Each one captures
        // the position of its latest bind.
        mViewHodler.txtCanel.setOnClickListener(v -> {
            mPickUpListOnClickLister.cancelOnClick(position);
        });
        mViewHodler.txtGet.setOnClickListener(v -> {
            mPickUpListOnClickLister.takeOutOnClick(position);
        });

        // Both branches set visibility, so a reused row never keeps the state from an earlier
        // bind.
        if (1 == mStatus) {
            // 可取消 或者 取出
            mViewHodler.llBtnShow.setVisibility(View.VISIBLE);
        } else {
            mViewHodler.llBtnShow.setVisibility(View.GONE);
        }
        // Status 3 swaps both the title and the value. Otherwise the quantity goes through
        // String.valueOf, because setText(int) would read the number as a string resource id.
        if ((3 == mStatus)) {
            mViewHodler.txtGoodsNumTitle.setText("取消原因：");
            mViewHodler.txtGoodNum.setText(takeOutBean.getCancelReason());
        } else {
            mViewHodler.txtGoodsNumTitle.setText("取出数量：");
            mViewHodler.txtGoodNum.setText(String.valueOf(takeOutBean.getTakeOutNum()));
        }
        mViewHodler.txtContrainName.setText(takeOutBean.getContainerTypeAndCode());
        mViewHodler.txtGoodsName.setText(takeOutBean.getProductName());
        // Only a handle type equal to 退回 gets the red tag. Any other value, null included, gets
        // blue, and the constant-first equals avoids a NullPointerException on null.
        if ("退回".equals(takeOutBean.getHandleType())) {
            mViewHodler.txtStatus.setBackgroundResource(R.drawable.bg_shape_red_tag_1);
        } else {
            mViewHodler.txtStatus.setBackgroundResource(R.drawable.bg_shape_bule_tag_1);
        }
        mViewHodler.txtStatus.setText(takeOutBean.getHandleType());
        // Loads the product image with a 5dp corner radius converted to pixels, showing the
        // default image as the placeholder.
        GlideUtils.INSTANCE.setRoundingRadius(mContext, mViewHodler.imgTagShow, R.mipmap.default_200_200, DensityUtils.dp2px(mContext, 5), takeOutBean.getProductImgUrl());
    }

    @Override
    public int getItemCount() {
        return mTakeOutBeanList.size();
    }


    private static class PickUpListViewHodler extends RecyclerView.ViewHolder {
        private final ImageView imgTagShow;//商品图片
        private final TextView txtContrainName;//格子柜编号
        private final TextView txtGoodsName;//商品名字
        private final TextView txtStatus;//商品状态
        private final TextView txtGoodNum;//商品数量
        private final TextView txtCanel;//取消按钮
        private final TextView txtGet;//取货
        private final LinearLayout llBtnShow;//按钮显示区域
        private final TextView txtGoodsNumTitle;

        public PickUpListViewHodler(@NonNull View itemView) {
            super(itemView);
            imgTagShow = itemView.findViewById(R.id.img_list_item_pick_up_show);
            txtContrainName = itemView.findViewById(R.id.txt_pick_up_list_name);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_pick_up_good_name);
            txtStatus = itemView.findViewById(R.id.img_list_item_pick_up_statue);
            txtGoodNum = itemView.findViewById(R.id.txt_list_item_pick_up_good_num);
            txtCanel = itemView.findViewById(R.id.txt_list_item_pick_up_good_cancel);
            txtGet = itemView.findViewById(R.id.txt_list_item_pick_up_good_get);
            llBtnShow = itemView.findViewById(R.id.ll_list_item_pick_btn_show);
            txtGoodsNumTitle = itemView.findViewById(R.id.txt_list_item_pick_up_good_num_title);
        }
    }


    /**
     * Implemented by the screen that owns the list. Both methods receive the adapter position of
     * the row whose button was tapped.
     */
    public interface PickUpListOnClickLister {
        void cancelOnClick(int position);

        void takeOutOnClick(int position);
    }
}
