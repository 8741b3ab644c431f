/*
 * Lists the cells or lanes of one container during replenishment, one ReplenishmentBean per row.
 * The container's type, read from mContainerBean on every bind, sets how all rows look. With type
 * 1, rows show an open button and an open or closed status from each item's isOpen flag, and the
 * total count is hidden. With any other type, the total count is shown, the open button is hidden,
 * and the status comes from the item's product count. Taps on the open button go to the listener
 * with the row position.
 */
package com.seldenix.space.zh.adapter.driver.container;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.bean.driver.ReplenishmentBean;
import com.seldenix.space.zh.utils.GlideUtils;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

public class ReplenishmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Holds only the container type. Per-row data comes from mReplenishmentBeanList.
     */
    private final ContainerBean mContainerBean;
    private final List<ReplenishmentBean> mReplenishmentBeanList;
    private final ReplenishmentGridCabinetOnClickLister mReplenishmentGridCabinetOnClickLister;

    public ReplenishmentAdapter(Context context, ContainerBean containerBean, List<ReplenishmentBean> replenishmentBeans, ReplenishmentGridCabinetOnClickLister gridCabinetOnClickLister) {
        mContext = context;
        mContainerBean = containerBean;
        mReplenishmentBeanList = replenishmentBeans;
        mReplenishmentGridCabinetOnClickLister = gridCabinetOnClickLister;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_repenish_ment, parent, false);
        return new ReplenishmentViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReplenishmentViewHodler mViewHodler = (ReplenishmentViewHodler) holder;
        ReplenishmentBean replenishmentBean = mReplenishmentBeanList.get(position);

        // Set on every bind, but the button can only be tapped when it is visible, which happens
        // only for container type 1.
        mViewHodler.txtOpen.setOnClickListener(v -> {
            mReplenishmentGridCabinetOnClickLister.openClick(position);
        });
        String num;
        // Only type 2 gets the lane label. Type 1 and any other type get the cell label, so type 2
        // with code A3 shows 货道编号：A3.
        if (mContainerBean.getContainerType() == 2) {
            num = "货道编号：" + replenishmentBean.getContainerItemCode();
        } else {
            num = "格子编号：" + replenishmentBean.getContainerItemCode();
        }
        mViewHodler.txtContrainNo.setText(num);
        mViewHodler.txtGoodsName.setText(replenishmentBean.getProductName());
        // Numbers go through String.valueOf, because setText(int) would look up a string resource.
        mViewHodler.txtCurrentNum.setText(String.valueOf(replenishmentBean.getReplenishmentNum()));
        mViewHodler.txtTotalNum.setText(String.valueOf(replenishmentBean.getReplenishmentTotalNum()));
        // Type 1 rows show the open button instead of the total count. Each branch sets all three
        // visibilities, so recycled rows do not keep the other branch's state.
        if (mContainerBean.getContainerType() == 1) {
            mViewHodler.txtTotalNumTitle.setVisibility(View.GONE);
            mViewHodler.txtTotalNum.setVisibility(View.GONE);
            mViewHodler.txtOpen.setVisibility(View.VISIBLE);

            // Only an isOpen value of 1 counts as open and gets black text. Every other value
            // shows the red "not open, cannot replenish" status.
            if (replenishmentBean.getIsOpen() == 1) {
                mViewHodler.txtStatue.setText("已开可补货");
                mViewHodler.txtStatue.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            } else {
                mViewHodler.txtStatue.setText("未开不可补货");
                mViewHodler.txtStatue.setTextColor(mContext.getResources().getColor(R.color.red_e12b4b));
            }
        } else {
            // All types other than 1 take this branch, including types with no special label
            // above.
            mViewHodler.txtTotalNumTitle.setVisibility(View.VISIBLE);
            mViewHodler.txtTotalNum.setVisibility(View.VISIBLE);
            mViewHodler.txtOpen.setVisibility(View.GONE);

            // A positive product count gives text such as 有4件本品 for 4. Zero or a negative count
            // shows 空 in red.
            if (replenishmentBean.getProductNum() > 0) {
                mViewHodler.txtStatue.setText("有" + replenishmentBean.getProductNum() + "件本品");
                mViewHodler.txtStatue.setTextColor(mContext.getResources().getColor(R.color.black_333333));

            } else {
                mViewHodler.txtStatue.setText("空");
                mViewHodler.txtStatue.setTextColor(mContext.getResources().getColor(R.color.red_e12b4b));
            }
        }
        GlideUtils.INSTANCE.loadImg(mContext, replenishmentBean.getProductImage(), mViewHodler.imgGoodsShow);
    }

    @Override
    public int getItemCount() {
        return mReplenishmentBeanList.size();
    }

    /**
     * Caches the row's eight views once per holder so rebinding skips view lookups.
     */
    private static class ReplenishmentViewHodler extends RecyclerView.ViewHolder {
        private final TextView txtContrainNo;//格子编号
        private final TextView txtStatue;//格子柜状态
        private final ImageView imgGoodsShow;//格子商品图片
        private final TextView txtGoodsName;
        private final TextView txtCurrentNum;//当前数量
        private final TextView txtTotalNumTitle;
        private final TextView txtTotalNum;//最大数量
        private final TextView txtOpen;//开格子指令

        public ReplenishmentViewHodler(@NonNull View itemView) {
            super(itemView);
            txtContrainNo = itemView.findViewById(R.id.txt_list_item_repenish_ment_contain_no);
            txtStatue = itemView.findViewById(R.id.txt_list_item_repenish_ment_contain_statue);
            imgGoodsShow = itemView.findViewById(R.id.img_list_item_repenish_ment_contain_goods_show);
            txtGoodsName = itemView.findViewById(R.id.txt_list_item_repenish_ment_goods_name);
            txtCurrentNum = itemView.findViewById(R.id.txt_list_item_repenish_ment_goods_current_num);
            txtTotalNumTitle = itemView.findViewById(R.id.txt_list_item_repenish_ment_goods_total_num_title);
            txtTotalNum = itemView.findViewById(R.id.txt_list_item_repenish_ment_goods_total_num);
            txtOpen = itemView.findViewById(R.id.txt_list_item_repenish_ment_goods_open);
        }
    }

    /**
     * Implemented by the owning screen to send the open command for the cell at the given adapter
     * position.
     */
    public interface ReplenishmentGridCabinetOnClickLister {
        void openClick(int position);
    }
}
