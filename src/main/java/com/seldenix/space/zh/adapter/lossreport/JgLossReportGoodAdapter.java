/*
 * Lists the goods chosen for a loss report and lets the user set how many of each are reported.
 * Each row shows the picture, name and price from a LossReportGoodBean, plus a count. The user
 * raises the count with the add area, lowers it with the minus area, or types it in a dialog
 * opened by tapping the count. Each change is written to the count text and to the bean's
 * selectGoodNum, then passed to the OnItemAddOrMinusListener. getDatas and getRemoveDuplicatesList
 * read those counts from the caller's list.
 */
package com.seldenix.space.zh.adapter.lossreport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.seldenix.space.zh.bean.lossreport.LossReportGoodBean;
import com.seldenix.space.zh.view.JgShowShoppingCartInputDialog;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 报损商品数据适配器
 */

public class JgLossReportGoodAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<LossReportGoodBean> mList;
    /**
     * Shared by every row. The default icon stands in while a picture loads and when loading
     * fails, and the loads get high priority.
     */
    RequestOptions options = new RequestOptions()
            .centerCrop()
            .error(R.mipmap.default_icon)    // 设置错误图片
            .placeholder(R.mipmap.default_icon)    //设置占位图片
            .priority(Priority.HIGH)
            .fitCenter();


    public JgLossReportGoodAdapter(Context mContext, List<LossReportGoodBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loss_report_add_good, parent, false);
        return new LossReportGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LossReportGoodViewHolder viewHolder = (LossReportGoodViewHolder) holder;
        LossReportGoodBean bean = mList.get(position);
        //1 显示图片
        Glide.with(mContext)
                .load(bean.getProductImgUrl())
                .apply(options)
                .into(viewHolder.ivLossGoodPic);
        //2 显示名称
        viewHolder.tvGoodName.setText(bean.getProductName());
        //3显示豆子
        viewHolder.tvBeanNum.setText(bean.getProductPrice());
        // The count text is the row's working value. The add and minus handlers below parse it
        // back with Integer.valueOf, so it must always hold a decimal integer.
        if (bean.getSelectGoodNum() != 0) {
            viewHolder.tvScanGoodNum.setText(String.valueOf(bean.getSelectGoodNum()));
        } else {
            viewHolder.tvScanGoodNum.setText("0");
        }
        // Icons are reset on every bind, add to normal and minus to gray, whatever the count,
        // because holders are reused. The minus icon turns normal only after an add tap.
        viewHolder.ivAdd.setImageResource(R.mipmap.icon_loss_add_normal);
        viewHolder.ivMinus.setImageResource(R.mipmap.icon_loss_minus_gray);
        // Does nothing while no listener is set. Otherwise the shown count is parsed and raised,
        // for example "3" becomes 4. The new value is shown, stored in the bean and reported
        // through addGoodNum, but only when it is below Integer.MAX_VALUE.
        viewHolder.rlAdd.setOnClickListener(view -> {
            if (onItemAddOrMinusListener != null) {
                String currentNumStr = viewHolder.tvScanGoodNum.getText().toString();
                int currentNum = Integer.valueOf(currentNumStr);
                int add = currentNum + 1;
                if (add < Integer.MAX_VALUE) {
                    viewHolder.tvScanGoodNum.setText("" + add);
                    bean.setSelectGoodNum(add);
                    onItemAddOrMinusListener.addGoodNum();
                    viewHolder.ivMinus.setImageResource(R.mipmap.icon_loss_minus_normal);
                }
            }
        });
        // Does nothing without a listener. At 0 only the icon is grayed. Otherwise "3" becomes 2,
        // or "1" becomes 0 and also grays the minus icon. The new value is shown, stored and
        // reported through minumGoodNum.
        viewHolder.rlMinus.setOnClickListener(view -> {
            if (onItemAddOrMinusListener != null) {
                String currentNumStr = viewHolder.tvScanGoodNum.getText().toString();
                int currentNum = Integer.valueOf(currentNumStr);
                if (currentNum > 0) {
                    int add = currentNum - 1;
                    if (add < 1) {
                        add = 0;
                        viewHolder.ivMinus.setImageResource(R.mipmap.icon_loss_minus_gray);
                    }
                    viewHolder.tvScanGoodNum.setText("" + add);
                    bean.setSelectGoodNum(add);
                    onItemAddOrMinusListener.minumGoodNum();
                    viewHolder.ivAdd.setImageResource(R.mipmap.icon_loss_add_normal);
                } else {
                    viewHolder.ivMinus.setImageResource(R.mipmap.icon_loss_minus_gray);
                }

            }

        });
        // Opens the input dialog preset with the bean's stored count. The dialog is shown before
        // the builder's views are filled. This tap works whether or not a listener is set.
        viewHolder.tvScanGoodNum.setOnClickListener(view -> {
            JgShowShoppingCartInputDialog.Builder builder = new JgShowShoppingCartInputDialog.Builder(mContext);
            final ShowShoppingCartInputDialog dialog = builder.create();
            dialog.show();
            builder.getAdd_sub_shopping_car_show().setNoLimitCurrentNumber(bean.getSelectGoodNum());// 设置当前商品购买数量
            builder.getShopTitle().setText("修改报损数量");
            builder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            // Confirm takes the dialog's number as the new count, whether higher or lower, and
            // reports it through minumGoodNum in either case.
            builder.getTv_shuoming_confirm().setOnClickListener(v -> {
                int num = builder.getAdd_sub_shopping_car_show().getNumber();
                viewHolder.tvScanGoodNum.setText("" + num);
                bean.setSelectGoodNum(num);
                if (onItemAddOrMinusListener != null) {
                    onItemAddOrMinusListener.minumGoodNum();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }

            });
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends at the end and redraws every row, unlike addData in LossReportGoodAdapter, which
     * inserts at the front.
     */
    public void addData(LossReportGoodBean info) {
        mList.add(info);
        notifyDataSetChanged();
    }

    public void addDataAll(List<LossReportGoodBean> lists) {
        mList.addAll(lists);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the notify calls.
     */
    public List<LossReportGoodBean> getDatas() {
        return mList;
    }

    /**
     * Keeps the first bean seen for each productId, in list order. For example, ids 5, 7, 5 give
     * the beans for 5 and 7, with the first 5's count. A null or empty list yields a new empty
     * list.
     */
    public List<LossReportGoodBean> getRemoveDuplicatesList() {
        List<LossReportGoodBean> lists = new ArrayList<>();
        if (null != mList && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                LossReportGoodBean bean = mList.get(i);
                if (!isHasProduct(lists, bean.getProductId())) {
                    lists.add(bean);
                }
            }
        }
        return lists;
    }

    /**
     * Linear scan by productId; a null or empty list gives false.
     */
    public boolean isHasProduct(List<LossReportGoodBean> lists, int id) {
        if (null != lists && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getProductId() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 增减商品
     */
    public JgLossReportGoodAdapter.OnItemAddOrMinusListener onItemAddOrMinusListener;

    /**
     * Neither method carries the new count, so a listener finds it only in the beans, for example
     * through getDatas.
     */
    public interface OnItemAddOrMinusListener {
        void addGoodNum();

        void minumGoodNum();
    }

    public void setOnItemAddOrMinusListener(JgLossReportGoodAdapter.OnItemAddOrMinusListener onItemAddOrMinusListener) {
        this.onItemAddOrMinusListener = onItemAddOrMinusListener;
    }

    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    class LossReportGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_loss_good_pic)
        RoundedImageView ivLossGoodPic;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_bean_num)
        TextView tvBeanNum;
        @BindView(R.id.tv_max_report_num)
        TextView tvMaxReportNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R.id.tv_scan_good_num)
        TextView tvScanGoodNum;
        @BindView(R.id.iv_minus)
        ImageView ivMinus;
        @BindView(R.id.rl_minus)
        RelativeLayout rlMinus;

        public LossReportGoodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
