/*
 * Binds promotion activities to cards that show the store name, activity name, date range, a goods
 * line and a row of action buttons. Each card's activity product type picks which buttons are
 * visible and what the goods line says. The history flag switches between a status label and a
 * bolded name. Each button forwards the bound position to its own IButtonClick method, and taps do
 * nothing when the callback is null. Each holder saves its buttons' inflated visibility when it is
 * created, so a recycled card can be returned to that layout.
 */
package com.seldenix.space.zh.adapter.operate;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.operate.PromotionListBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description: 活动
 */
public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ViewHolder> {
    private Context ctx;
    private final List<PromotionListBean> promotionListBeanList;
    private final boolean isHistory;
    private final IButtonClick iButtonClick;

    /**
     * The caller's list is kept as given; isHistory is fixed for the adapter's life and applies to
     * every card.
     */
    public PromotionAdapter(Context ctx, IButtonClick iButtonClick, List<PromotionListBean> promotionListBeanList, boolean isHistory) {
        this.promotionListBeanList = promotionListBeanList;
        this.ctx = ctx;
        this.iButtonClick = iButtonClick;
        this.isHistory = isHistory;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int j) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_promotion_list, viewGroup, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PromotionListBean promotionListBean = promotionListBeanList.get(position);
        String tv_goods_info = "";//商品消息
        // Only types 2 and 4 change which buttons show. Type 1, 3 or any other value puts the
        // buttons back as they were inflated, and tv_goods_info stays empty.
        int activityProductType = promotionListBean.getActivityProductType();//1一个商品,2多个商品,3门店活动
        // Type 2 shows the inventory and replenishment buttons with their dividers plus the
        // more-operations button, hides storage, check and activity-image, and takes the goods
        // line from the organ name.
        if (activityProductType == 2) {
            viewHolder.view_inventory.setVisibility(View.VISIBLE);
            viewHolder.view_replenishment.setVisibility(View.VISIBLE);
            viewHolder.tv_inventory.setVisibility(View.VISIBLE);
            viewHolder.tv_replenishment.setVisibility(View.VISIBLE);
            viewHolder.tv_plate_storage.setVisibility(View.GONE);
            viewHolder.view_check_account.setVisibility(View.GONE);
            viewHolder.tv_check_account.setVisibility(View.GONE);
            viewHolder.view_activity_img.setVisibility(View.GONE);
            viewHolder.tv_activity_img.setVisibility(View.GONE);
            viewHolder.tv_more_operation.setVisibility(View.VISIBLE);
            tv_goods_info = promotionListBean.getOrganName();
        } else if (activityProductType == 4) {
            viewHolder.view_inventory.setVisibility(View.GONE);
            viewHolder.view_replenishment.setVisibility(View.GONE);
            viewHolder.tv_inventory.setVisibility(View.GONE);
            viewHolder.tv_replenishment.setVisibility(View.GONE);
            viewHolder.tv_plate_storage.setVisibility(View.VISIBLE);
            viewHolder.view_check_account.setVisibility(View.VISIBLE);
            viewHolder.tv_check_account.setVisibility(View.VISIBLE);
            viewHolder.tv_more_operation.setVisibility(View.VISIBLE);
            viewHolder.view_activity_img.setVisibility(View.GONE);
            viewHolder.tv_activity_img.setVisibility(View.GONE);
            tv_goods_info = promotionListBean.getProductOutletStoreName();
        } else {
            // Copies back, index by index, the visibilities saved in the holder's constructor.
            // Without this, a card recycled from a type 2 or type 4 item would keep that item's
            // buttons.
            for (int i = 0; i < viewHolder.typeViews.length; i++) {
                viewHolder.typeViews[i].setVisibility(viewHolder.typeViewDefaults[i]);
            }
        }
        // A null or empty value clears the text, so the card never keeps an earlier item's goods
        // line.
        if (!StringUtils.isEmpty(tv_goods_info)) {
            viewHolder.tv_goods_info.setText(tv_goods_info + "");
        } else {
            viewHolder.tv_goods_info.setText("");
        }
        int activityStatus = promotionListBean.getActivityStatus();//1未开始，2进行中，3已过期
        // Live list: the state label and the name caption show, the spacer hides, and the name
        // uses the normal weight. Statuses 1, 2 and 3 map to not started, in progress and ended;
        // any other value leaves the label's earlier text.
        if (!isHistory) {
            viewHolder.tv_promotion_nameTv.setVisibility(View.VISIBLE);
            viewHolder.tv_activity_state.setVisibility(View.VISIBLE);
            viewHolder.nameSpaceView.setVisibility(View.GONE);
            viewHolder.tv_promotion_name.setTypeface(Typeface.DEFAULT);
            if (activityStatus == 1) {
                viewHolder.tv_activity_state.setText("未开始");
            } else if (activityStatus == 2) {
                viewHolder.tv_activity_state.setText("进行中");
            } else if (activityStatus == 3) {
                viewHolder.tv_activity_state.setText("已结束");
            }
        } else {
            // History list: the name is bold and the spacer replaces the state label and caption.
            // Both branches set the same four views, so a recycled card never mixes the two
            // styles.
            viewHolder.tv_promotion_name.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder.tv_activity_state.setVisibility(View.GONE);
            viewHolder.tv_promotion_nameTv.setVisibility(View.GONE);
            viewHolder.nameSpaceView.setVisibility(View.VISIBLE);
        }

        String storeName = promotionListBean.getStoreName();//团长门店名称
        if (!StringUtils.isEmpty(storeName)) {
            viewHolder.tv_promotion_address.setText(storeName + "");
        } else {
            viewHolder.tv_promotion_address.setText("");
        }
        String activityName = promotionListBean.getActivityName();//活动名称
        if (!StringUtils.isEmpty(activityName)) {
            viewHolder.tv_promotion_name.setText(activityName + "");
        } else {
            viewHolder.tv_promotion_name.setText("");
        }
        String activityBeginDate = promotionListBean.getActivityBeginDate();//开始时间
        String activityEndDate = promotionListBean.getActivityEndDate();//结束时间
        // Only the begin date is checked. When it is non-empty, the end date must be non-null and
        // both must be at least ten characters long, because each is cut to its first ten
        // characters and joined with " 至 ".
        if (!StringUtils.isEmpty(activityBeginDate)) {
            String substring1 = activityBeginDate.substring(0, 10);
            String substring2 = activityEndDate.substring(0, 10);
            viewHolder.tv_promotion_time.setText(substring1 + " 至 " + substring2 + "");
        } else {
            viewHolder.tv_promotion_time.setText("");
        }
        // Each tap sends the position captured at this bind. Listeners are replaced on every bind,
        // so they follow the card's current item.
        viewHolder.tv_transfer_area.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick(position);
            }
        });
        viewHolder.tv_inventory.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick1(position);
            }
        });
        viewHolder.tv_replenishment.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick2(position);
            }
        });
        viewHolder.tv_outbound_order.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick3(position);
            }
        });
        viewHolder.tv_plate_storage.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick4(position);
            }
        });
        viewHolder.tv_check_account.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick5(position);
            }
        });
        // Unlike the other buttons, more-operations also passes its own view to the callback along
        // with the position.
        viewHolder.tv_more_operation.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick6(position,viewHolder.tv_more_operation);
            }
        });
        // A tap on the top area of the card calls ryClickDetails rather than a numbered method.
        viewHolder.lin_top.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClickDetails(position);
            }
        });
        viewHolder.tv_activity_img.setOnClickListener(view -> {
            if (iButtonClick != null) {
                iButtonClick.ryClick7(position);
            }
        });
        viewHolder.tvActivity.setOnClickListener(view -> {
            if (iButtonClick != null){
                iButtonClick.ryClick8(position);
            }
        });
        viewHolder.itemView.setTag(position);
    }
    @Override
    public int getItemCount() {
        return promotionListBeanList.size();
    }
    /**
     * Finds every card widget once per inflated card and saves the inflated visibility of the
     * type-dependent buttons.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_promotion_address;//团长门店名称
        private final TextView tv_promotion_name;//活动名称
        private final TextView tv_promotion_nameTv;//活动名称View
        private final TextView tv_promotion_time;//活动时间
        private final TextView tv_transfer_area;//搬货区
        private final TextView tv_inventory;//门店库存
        private final TextView tv_replenishment;//门店补货
        private final TextView tv_outbound_order;//门店出库单
        private final TextView tv_plate_storage;//储存单
        private final LinearLayout lin_top; //跳转详情
        private final TextView tv_goods_info;//商品信息
        private final TextView tv_activity_state;//活动状态
        private final View view_inventory;
        private final View view_replenishment;
        private final View view_check_account;//盘点
        private final TextView tv_check_account;//盘点
        private final TextView tv_more_operation;//更多操作，1多商品 出库
        private final View view_activity_img;//活动图
        private final TextView tv_activity_img;//活动图
        private final View nameSpaceView;
        private final TextView tvActivity;
        private final View[] typeViews;
        private final int[] typeViewDefaults;
        public ViewHolder(View view) {
            super(view);
            tv_promotion_address = view.findViewById(R.id.tv_promotion_address);
            tv_promotion_name = view.findViewById(R.id.tv_promotion_name);
            tv_promotion_nameTv = view.findViewById(R.id.tv_promotion_nameTv);
            tv_promotion_time = view.findViewById(R.id.tv_promotion_time);
            tv_transfer_area = view.findViewById(R.id.tv_transfer_area);
            tv_inventory = view.findViewById(R.id.tv_inventory);//门店库存
            tv_replenishment = view.findViewById(R.id.tv_replenishment);//门店补货
            tv_outbound_order = view.findViewById(R.id.tv_outbound_order);//门店出库单
            tv_plate_storage = view.findViewById(R.id.tv_plate_storage);//储存单
            lin_top = view.findViewById(R.id.lin_top);
            tv_goods_info = view.findViewById(R.id.tv_goods_info);
            tv_activity_state = view.findViewById(R.id.tv_activity_state);
            view_inventory = view.findViewById(R.id.view_inventory);
            view_replenishment = view.findViewById(R.id.view_replenishment);
            view_check_account = view.findViewById(R.id.view_check_account);
            tv_check_account = view.findViewById(R.id.tv_check_account);
            tv_more_operation = view.findViewById(R.id.tv_more_operation);
            view_activity_img = view.findViewById(R.id.view_activity_img);
            tv_activity_img = view.findViewById(R.id.tv_activity_img);
            nameSpaceView = view.findViewById(R.id.nameSpaceView);
            tvActivity = view.findViewById(R.id.tv_user_activity);
            // The ten views whose visibility depends on the product type. typeViewDefaults is
            // filled index by index, so both arrays share one order.
            typeViews = new View[]{view_inventory, view_replenishment, tv_inventory, tv_replenishment,
                    tv_plate_storage, view_check_account, tv_check_account, view_activity_img,
                    tv_activity_img, tv_more_operation};
            typeViewDefaults = new int[typeViews.length];
            // Read here, before any bind changes them, so the saved values are the layout's own.
            for (int i = 0; i < typeViews.length; i++) {
                typeViewDefaults[i] = typeViews[i].getVisibility();
            }
        }
    }
    /**
     * One method per button, ryClick through ryClick8, plus ryClickDetails for the top area.
     * checkData takes a whole list rather than a position.
     */
    public interface IButtonClick {
        void checkData(List<PromotionListBean> promotionListBeans);
        void ryClickDetails(int position);
        void ryClick(int position);
        void ryClick1(int position);
        void ryClick2(int position);
        void ryClick3(int position);
        void ryClick4(int position);
        void ryClick5(int position);
        void ryClick6(int position,TextView textView);
        void ryClick7(int position);
        void ryClick8(int position);
    }
}
