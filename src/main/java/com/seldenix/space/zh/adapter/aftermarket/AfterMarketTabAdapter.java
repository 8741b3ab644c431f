/*
 * Binds each after-sale return record to a card showing the store name, status text, item count,
 * requested and actual refund amounts, a nested list of returned goods, and action buttons chosen
 * by the numeric return state. Taps on the card, its detail area or the nested list report the row
 * position through IHomeGoodCallBack.gotoDetailed. Action-button taps call buttonOperate with the
 * position and the button's displayed text, so the host tells actions apart by label. The list is
 * read on every bind and count query, and the callback can be swapped later through
 * iHomeGoodCallBack(...).
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.OrderReturnListBean;
import com.seldenix.space.zh.view.OrderListView;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Each row is one OrderReturnListBean. Every view the bind touches is reset or rewritten on each
 * bind, so recycled holders never carry another row's state.
 */
public class AfterMarketTabAdapter extends RecyclerView.Adapter<AfterMarketTabAdapter.HomeGoodViewHolder> {

    private Context context;
    private Activity activitys;
    private ArrayList<OrderReturnListBean> homeGoodBeanList;
    /**
     * May be null. Every click handler checks it before calling, so a null callback silently
     * disables all click reporting.
     */
    private IHomeGoodCallBack iHomeGoodCallBack = null;
    private int tabNo;

    /**
     * The activity must be non-null because the constructor queries its window manager for display
     * metrics.
     */
    public AfterMarketTabAdapter(Context context, ArrayList<OrderReturnListBean> homeGoodBeanList, Activity activity, IHomeGoodCallBack iHomeGoodCallBack, int tabNo) {
        DisplayMetrics dm;//获得屏幕相关的辅助类
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.context = context;
        this.activitys = activity;
        this.homeGoodBeanList = homeGoodBeanList;
        this.iHomeGoodCallBack =iHomeGoodCallBack;
        this.tabNo = tabNo;
    }

    @Override
    public HomeGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView attaches the row
        // itself. All rows share one layout whatever the view type.
        return new HomeGoodViewHolder(LayoutInflater.from(context).inflate(R.layout.item_after_market_list, parent, false), true);
    }

    @Override
    public void onBindViewHolder(final HomeGoodViewHolder holder, final int position) {

        OrderReturnListBean goodBean = homeGoodBeanList.get(position);
        String supplierStoreName = goodBean.getSupplierStoreName();
        // A null or empty value still sets empty text, so a recycled holder cannot keep a previous
        // row's store name or status.
        if (!StringUtils.isEmpty(supplierStoreName)) {
            holder.tv_source_type.setText(supplierStoreName);
        } else {
            holder.tv_source_type.setText("");
        }
        if (!TextUtils.isEmpty(goodBean.getReturnStateText())) {
            holder.tv_payment_status.setText(goodBean.getReturnStateText());
        } else {
            holder.tv_payment_status.setText("");
        }

        // A count of 3 is shown as "共3件商品"; a null count clears the label.
        if (goodBean.getReturnNumber()!=null) {
            holder.tv_report_car_mode.setText("共"+goodBean.getReturnNumber()+"件商品");
        } else {
            holder.tv_report_car_mode.setText("");
        }
        Integer returnState = goodBean.getReturnState();
        String returnAmount = goodBean.getReturnAmount();//        退款金额
        String realReturnAmount = goodBean.getRealReturnAmount();//        实际退款
        holder.tv_number_money.setText("申请退款：¥" + returnAmount);
        // The actual refund appears only when it is non-empty and the state is 2, 4, 5 or 7. For
        // example, state 3 hides it even if an amount exists. GONE also clears it from recycled
        // holders.
        if (!TextUtils.isEmpty(realReturnAmount) && returnState !=null &&
                (returnState ==2 || returnState ==4
                        || returnState ==5 || returnState ==7)) {
            holder.tv_actual_money.setVisibility(View.VISIBLE);
            holder.tv_actual_money.setText("实际退款：¥" + realReturnAmount);
        } else {
            holder.tv_actual_money.setVisibility(View.GONE);
        }

        List<OrderReturnListBean.ReturnItemsBean> returnItems = goodBean.getReturnItems();
        // With no return items the nested list's adapter is cleared, and the amount label is
        // overwritten with a zero total.
        if (returnItems != null && returnItems.size() > 0) {
            SupplierPurchaseOrderGoodListAdapter adapter = new SupplierPurchaseOrderGoodListAdapter(context, returnItems);
            holder.gv_main_order.setAdapter(adapter);
        } else {
            holder.gv_main_order.setAdapter(null);
            holder.tv_number_money.setText("商品合计：¥" + "0");
        }


        // All five state-driven buttons are hidden first so the switch below only turns on what
        // the current state needs. tv_contact_seller is not touched here and keeps its layout
        // visibility.
        holder.tv_contact_platform.setVisibility(View.GONE);
        holder.tv_deliver_goods.setVisibility(View.GONE);
        holder.tv_cancel_after.setVisibility(View.GONE);
        holder.tv_apply_arbitration.setVisibility(View.GONE);
        holder.tv_logistics.setVisibility(View.GONE);
        // 根据退货状态显示对应的操作按钮

        if (returnState != null) {
            // State 0 shows cancel. States 1 and 2 show cancel and contact. State 3 shows contact
            // and arbitration. State 4 shows cancel, contact and deliver. State 5 shows contact
            // and logistics. States 6 to 8 show contact only. Any other value, or null, leaves all
            // five hidden.
            switch (returnState) {
                case 0:
                    holder.tv_cancel_after.setVisibility(View.VISIBLE);
                    break;
                case 1:
                case 2:
                    holder.tv_cancel_after.setVisibility(View.VISIBLE);
                    holder.tv_contact_platform.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    holder.tv_contact_platform.setVisibility(View.VISIBLE);
                    holder.tv_apply_arbitration.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    holder.tv_cancel_after.setVisibility(View.VISIBLE);
                    holder.tv_contact_platform.setVisibility(View.VISIBLE);
                    holder.tv_deliver_goods.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    holder.tv_contact_platform.setVisibility(View.VISIBLE);
                    holder.tv_logistics.setVisibility(View.VISIBLE);
                    break;
                case 6:
                case 7:
                case 8:
                    holder.tv_contact_platform.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // The inner item position is ignored. Tapping any returned good opens the detail for the
        // whole outer record at this row's position.
        holder.gv_main_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }

        });
        holder.ll_con.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });
        holder.lin_into_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHomeGoodCallBack != null) {
                    iHomeGoodCallBack.gotoDetailed(position);
                }
            }
        });


        // The label text, not a fixed code, is sent as operateName, so changing these strings in
        // the layout changes what the host receives.
        holder.tv_contact_platform.setOnClickListener(view -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.buttonOperate(position, holder.tv_contact_platform.getText().toString());
            }
        });
        holder.tv_contact_seller.setOnClickListener(view -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.buttonOperate(position, holder.tv_contact_seller.getText().toString());
            }
        });
        holder.tv_deliver_goods.setOnClickListener(view -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.buttonOperate(position, holder.tv_deliver_goods.getText().toString());
            }
        });

        holder.tv_cancel_after.setOnClickListener(view -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.buttonOperate(position, holder.tv_cancel_after.getText().toString());
            }
        });
        holder.tv_apply_arbitration.setOnClickListener(view -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.buttonOperate(position, holder.tv_apply_arbitration.getText().toString());
            }
        });
        holder.tv_logistics.setOnClickListener(view -> {
            if (iHomeGoodCallBack != null) {
                iHomeGoodCallBack.buttonOperate(position, holder.tv_logistics.getText().toString());
            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; the count follows whatever the shared list currently holds.
        return homeGoodBeanList.size();
    }

    /**
     * Replaces the callback after construction. Passing null turns off all click reporting.
     */
    public void iHomeGoodCallBack(IHomeGoodCallBack iHomeGoodCallBack) {
        this.iHomeGoodCallBack = iHomeGoodCallBack;
    }

    /**
     * Implemented by the host screen: buttonOperate receives the row and the tapped button's text,
     * and gotoDetailed receives the row for navigation.
     */
    public interface IHomeGoodCallBack {
        void buttonOperate(int position, String operateName);
        void gotoDetailed(int position);
    }

    /**
     * Caches the row's views once per holder, so binding only sets text, visibility, adapters and
     * listeners.
     */
    public static class HomeGoodViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_payment_status;
        private OrderListView gv_main_order;
        private HorizontalScrollView horizontalScrollView;
        private LinearLayout ll_con;
        private LinearLayout lin_into_detail;
        private TextView tv_number_money;
        private LinearLayout ll_bottom;
        private TextView tv_source_type;
        private TextView tv_contact_platform;
        private TextView tv_contact_seller;
        private TextView tv_deliver_goods;
        private TextView tv_cancel_after;
        private TextView tv_apply_arbitration;
        private TextView tv_logistics;
        private TextView tv_actual_money;
        private TextView tv_report_car_mode;

        public HomeGoodViewHolder(View itemView, boolean flag) {
            super(itemView);
            tv_payment_status = itemView.findViewById(R.id.tv_payment_status);
            // The layout id lv_item_order is bound to the field gv_main_order.
            gv_main_order = (OrderListView) itemView
                    .findViewById(R.id.lv_item_order);
            ll_con = itemView.findViewById(R.id.ll_con);
            lin_into_detail = (LinearLayout) itemView
                    .findViewById(R.id.lin_into_detail);
            tv_number_money = (TextView) itemView
                    .findViewById(R.id.tv_number_money);
            // The layout id lin_bottom is bound to the field ll_bottom.
            ll_bottom = itemView.findViewById(R.id.lin_bottom);
            tv_source_type = itemView.findViewById(R.id.tv_source_type);
            tv_contact_platform = itemView.findViewById(R.id.tv_contact_platform);
            tv_contact_seller = itemView.findViewById(R.id.tv_contact_seller);
            tv_deliver_goods = itemView.findViewById(R.id.tv_deliver_goods);
            tv_cancel_after = itemView.findViewById(R.id.tv_cancel_after);
            tv_apply_arbitration = itemView.findViewById(R.id.tv_apply_arbitration);
            tv_logistics = itemView.findViewById(R.id.tv_logistics);
            tv_actual_money = itemView.findViewById(R.id.tv_actual_money);
            tv_report_car_mode= itemView.findViewById(R.id.tv_report_car_mode);

        }
    }

}
