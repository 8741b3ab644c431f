/*
 * Binds purchase orders (ChangeOrderInfoBean) into RecyclerView cards. Each card shows the order
 * code, a status label and the purchase time, plus a product-count and bean-total line. The status
 * label is derived from the numeric status and, for activityType 3, from groupStatus. A nested
 * ListView of the order's products is served by a new MerchantsPurchaseOrderChildAdapter. Taps on
 * the card or on any product row both call gotoDetails with the same order.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.newmerchanism.ChangeOrderInfoBean;
import com.seldenix.space.zh.bean.newmerchanism.ProProductVosBean;
import com.seldenix.space.zh3721.organization.R;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantsPurchaseOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<ChangeOrderInfoBean> mMyOrderInfoBeanList;
    private final MerchantsPurchaseOrderOclickLister mMerchantsPurchaseOrderOclickLister;


    public MerchantsPurchaseOrderAdapter(Context context, List<ChangeOrderInfoBean> myOrderInfoBeanList, MerchantsPurchaseOrderOclickLister merchantsPurchaseOrderOclickLister) {
        mContext = context;
        this.mMyOrderInfoBeanList = myOrderInfoBeanList;
        this.mMerchantsPurchaseOrderOclickLister = merchantsPurchaseOrderOclickLister;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_merchants_purchase_order, parent, false);
        return new MerchantsPurchaseOrderViewHodler(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MerchantsPurchaseOrderViewHodler merchantsPurchaseOrderViewHodler = (MerchantsPurchaseOrderViewHodler) holder;
        // The bean is captured as final so both click listeners below report this exact order.
        final ChangeOrderInfoBean changeOrderInfoBean = mMyOrderInfoBeanList.get(position);

        /*****************************************通用操作*****************************************/
        merchantsPurchaseOrderViewHodler.tvReportTime.setText("订单号：" + changeOrderInfoBean.getOrderCodeId());
        String STATUS = "";
        int status = changeOrderInfoBean.getStatus();
        // Statuses 0, 2 and 5 share one label, and -3 and -6 share another. Any value not listed
        // gives an empty label.
        switch (status) {
            case 0:
            case 2:
            case 5:
                STATUS = "待发货";
                break;
            case 1:
                STATUS = "待支付";
                break;
            case 3:
                STATUS = "已发货";
                break;
            case 4://已签收
                STATUS = "已签收";
                break;
            case -1://已取消
                STATUS = "已取消";
                break;
            case -2://审核未通过
                STATUS = "审核未通过";
                break;
            case -3://申请退款
            case -6://申请退款
                STATUS = "退款中";
                break;
            case -4:
                STATUS = "已退货";
                break;
            default:
                STATUS = "";
        }
        merchantsPurchaseOrderViewHodler.btnReportStatus.setText(STATUS);

        int activityType = changeOrderInfoBean.getActivityType();

        // Only status 2 or -1 with activityType 3 overrides the label. groupStatus 0, 1 and 2 pick
        // their own text, and any other value gets a fixed fallback. Status -1 is then always
        // relabelled as cancelled, whatever groupStatus was. For example, status 2, type 3 and
        // groupStatus 1 shows the same text as plain status 2.
        if (status == 2 || status == -1) {
            if (activityType == 3) {
                int groupStatus = changeOrderInfoBean.getGroupStatus();// 拼团状态（0：拼团中    1：拼团成功    2：拼团失败）
                if (groupStatus == 0) {
                    merchantsPurchaseOrderViewHodler.btnReportStatus.setText("拼团中");
                } else if (groupStatus == 1) {
                    merchantsPurchaseOrderViewHodler.btnReportStatus.setText("待发货");
                } else if (groupStatus == 2) {
                    merchantsPurchaseOrderViewHodler.btnReportStatus.setText("拼团失败");
                } else {
                    merchantsPurchaseOrderViewHodler.btnReportStatus.setText("未知");
                }
                if (status == -1) {
                    merchantsPurchaseOrderViewHodler.btnReportStatus.setText("已取消");
                }
            }
        }


        String d = changeOrderInfoBean.getProProductVos().size() + "";
        if (StringUtils.isEmpty(d)) {
            merchantsPurchaseOrderViewHodler.tvReportCarMode.setText("共" + d + "件商品  合计：" + changeOrderInfoBean.getConverBean() + "豆");
        }
        String orderTime = changeOrderInfoBean.getOrderTime();
        // An empty or null order time still shows the label, just with no value after it.
        if (!StringUtils.isEmpty(orderTime)) {
            merchantsPurchaseOrderViewHodler.tv_buying_time.setText("采购时间:" + orderTime);
        } else {
            merchantsPurchaseOrderViewHodler.tv_buying_time.setText("采购时间:");
        }

        // Stays true only for activityType 1, 2 or 3, which also hide the summary line. Every
        // other type shows the summary and passes false to the child adapter.
        boolean isBtnShow=true;
        if (activityType == 1 || activityType == 2 || activityType == 3) {
            merchantsPurchaseOrderViewHodler.tvReportCarMode.setVisibility(View.GONE);
        } else {
            isBtnShow=false;
            merchantsPurchaseOrderViewHodler.tvReportCarMode.setVisibility(View.VISIBLE);
        }

        /*****************************************模块操作*****************************************/
        List<ProProductVosBean> typeList = changeOrderInfoBean.getProProductVos();
        // getProProductVos must be non-null, since its size is used directly as the product count.
        int typeNum = typeList.size();

        StringBuilder tvString = new StringBuilder();
        double typeTotalBiG = changeOrderInfoBean.getConverBean();
        // converBean is a double, so it always prints with a decimal. For example, 3 products and
        // 150 beans give "共3件商品  合计：150.0豆".
        tvString.append("共").append(typeNum).append("件商品").append("  ").append("合计：").append(typeTotalBiG).append("豆");
        // This overwrites any text set earlier for the summary line, so it always carries the
        // current count and total.
        merchantsPurchaseOrderViewHodler.tvReportCarMode.setText(tvString.toString());


        // A new child adapter is built on every bind. The constructor context must be a
        // SkiActivity, or this cast throws ClassCastException.
        MerchantsPurchaseOrderChildAdapter results = new MerchantsPurchaseOrderChildAdapter((SkiActivity) mContext, typeList, position, isBtnShow, tvString.toString(),activityType,status);
        merchantsPurchaseOrderViewHodler.lvItemOrder.setAdapter(results);
        /*****************************************监听事件*****************************************/
        merchantsPurchaseOrderViewHodler.llShow.setOnClickListener((view) -> {
            mMerchantsPurchaseOrderOclickLister.gotoDetails(changeOrderInfoBean);
        });

        // The tapped row's position is ignored; any product row opens the whole order.
        merchantsPurchaseOrderViewHodler.lvItemOrder.setOnItemClickListener((adapterView, view, position1, l) -> {
            mMerchantsPurchaseOrderOclickLister.gotoDetails(changeOrderInfoBean);
        });
    }


    @Override
    public int getItemCount() {
        return mMyOrderInfoBeanList.size();
    }

    /**
     * Views are looked up once per created holder and reused on each bind.
     */
    private static class MerchantsPurchaseOrderViewHodler extends RecyclerView.ViewHolder {
        public LinearLayout llShow;
        public TextView tvReportTime;
        public Button btnReportStatus;
        public ListView lvItemOrder;
        public TextView tvReportCarMode;
        public LinearLayout ll_report_bottom;
        public TextView tv_buying_time;

        public MerchantsPurchaseOrderViewHodler(View view) {
            super(view);
            llShow = view.findViewById(R.id.ll_merchants_purchase_order_show);

            tvReportTime = view.findViewById(R.id.tv_report_time);
            btnReportStatus = view.findViewById(R.id.btn_report_status);

            lvItemOrder = view.findViewById(R.id.lv_item_order);

            tv_buying_time = view.findViewById(R.id.tv_buying_time);
            tvReportCarMode = view.findViewById(R.id.tv_report_car_mode);


        }

    }

    /**
     * Implemented by the host to open an order's details from either tap target.
     */
    public interface MerchantsPurchaseOrderOclickLister {
        void gotoDetails(ChangeOrderInfoBean changeOrderInfoBean);


    }

}
