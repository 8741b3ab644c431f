/*
 * Binds a list of purchase orders into RecyclerView rows. Each row shows the order code, a status
 * label mapped from the numeric status, and an action label that group-buy orders may override. It
 * also shows up to three products in a nested grid driven by MyOrderChildMechanismPurchaseAdapter,
 * plus the product count and the bean total. Taps are forwarded to the ButtonInterface registered
 * through setButtonSetOnclick, with the row position captured when the row was bound. The list is
 * held by reference, so a caller that changes it must notify the adapter.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.bean.newmerchanism.ChangeOrderInfoBean;
import com.seldenix.space.zh.bean.newmerchanism.ProProductVosBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MerchantsPurchaseOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list instance is stored as given and returned as the same instance by getData.
     */
    private final List<ChangeOrderInfoBean> list;
    private final Context ctx;
    /**
     * Stays null until setButtonSetOnclick is called. The delete label and row-root listeners call
     * it without a null check, so it must be set before those views are tapped.
     */
    private ButtonInterface buttonInterface;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists. Inflating with attachToRoot false lets RecyclerView supply
        // the layout params and attach the view itself.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_mechanism_purchase, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public MerchantsPurchaseOrdersAdapter(Context context, List<ChangeOrderInfoBean> list) {
        this.ctx = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        reportViewHolder.tvReportTime.setText("订单号：" + list.get(position).getOrderCodeId());
        int state = list.get(position).getStatus();
        // The colour is reset on every bind because holders are recycled. Only status 4 turns the
        // text orange, so without this reset a reused row would stay orange.
        reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#333333"));
        String stateS = "";
        // Status -6 and -3 share the refunding label, and 0 and 2 share the awaiting-shipment
        // label. Any status not listed leaves the label empty.
        switch (state) {
            case -6:
            case -3:
                stateS = "退款中";
                break;
            case -4:
                stateS = "已退货";
                break;
            case -2:
                stateS = "审核未通过";
                break;
            case -1:
                stateS = "已取消";
                break;
            case 0:
            case 2:
                stateS = "待发货";
                break;
            case 1:
                stateS = "待支付";
                break;
            case 3:
                stateS = "已发货";
                break;
            case 4:
                reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#FE5500"));
                stateS = "已签收";
                break;
            case 5:
                stateS = "备货中";
                break;
        }

        reportViewHolder.btnReportStatus.setText("" + stateS);

        ChangeOrderInfoBean bean = list.get(position);
        int activityType = bean.getActivityType(); //活动类型

        // Restores the text the layout gave this view when it was inflated, so a group-buy label
        // from an earlier bind does not carry over to this order.
        reportViewHolder.tvReportCarDelete.setText(reportViewHolder.defaultDeleteText);
        // Only group-buy orders (activity type 3) with status 2 or -1 get a label here. Group
        // status 0, 1 and 2 map to in-progress, awaiting shipment and failed; any other value
        // shows unknown. For example, status -1 with group status 2 first sets failed and is then
        // overwritten with cancelled.
        if (state == 2 || state == -1) {
            //3=拼团活动
            if (activityType == 3) {
                int groupSalesStatus = bean.getGroupStatus();
                if (groupSalesStatus == 0) {
                    reportViewHolder.tvReportCarDelete.setText("拼团中");
                } else if (groupSalesStatus == 1) {
                    reportViewHolder.tvReportCarDelete.setText("待发货");
                } else if (groupSalesStatus == 2) {
                    reportViewHolder.tvReportCarDelete.setText("拼团失败");
                } else {
                    reportViewHolder.tvReportCarDelete.setText("未知");
                }

                if (state == -1) {
                    reportViewHolder.tvReportCarDelete.setText("已取消");
                }

            }
        }

        //子列表最多显示前3件商品
        List<ProProductVosBean> MyOrderChildListsList = bean.getProProductVos();
        List<ProProductVosBean> mDataBeanList = new ArrayList<>();
        // With three or more products, subList(0, 3) returns a view backed by the bean's list.
        // With fewer products, or a null list, the original list is passed through, and the child
        // adapter counts null as zero rows.
        if (MyOrderChildListsList != null && MyOrderChildListsList.size() >= 3) {
            mDataBeanList = MyOrderChildListsList.subList(0, 3);
        } else {
            mDataBeanList = MyOrderChildListsList;
        }
        // A new child adapter is created on every bind. The product id it reports is ignored; only
        // this row's position goes to onGoodsClick. The empty show text makes the child clear its
        // label background.
        MyOrderChildMechanismPurchaseAdapter myChildAdapter = new MyOrderChildMechanismPurchaseAdapter(ctx, mDataBeanList, new IChildClickCallBack() {
            @Override
            public void childClick(String id) {
                if (buttonInterface != null) {
                    buttonInterface.onGoodsClick(position);
                }
            }
        }, "");
        reportViewHolder.lvItemOrder.setAdapter(myChildAdapter);
        // A tap on an empty area of the grid opens the order details, passing the grid itself as
        // the view.
        reportViewHolder.lvItemOrder.setOnTouchBlankPositionListener(new MyGridView.OnTouchBlankPositionListener() {
            @Override
            public void onTouchBlank(MotionEvent event) {
                if (buttonInterface != null) {
                    buttonInterface.onDetailsClick(reportViewHolder.lvItemOrder, position);
                }
            }
        });

        String carModelS = (MyOrderChildListsList == null ? 0 : MyOrderChildListsList.size()) + "";
        if (StringUtils.isEmpty(carModelS)) {
            reportViewHolder.tvReportCarMode.setText("共" + carModelS + "件商品");
            reportViewHolder.tv_order_beans.setText(list.get(position).getConverBean() + "豆");
        }

        reportViewHolder.tvReportCarDelete.setOnClickListener(v -> {
            // Passes the label's current trimmed text, which depends on the group-buy branch
            // above, so the handler can tell which action the row offers.
            buttonInterface.onDeleteClick(v, position, reportViewHolder.tvReportCarDelete.getText().toString().trim());
        });

        reportViewHolder.goods_more_ll.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onGoodsClick(position);
            }
        });

        reportViewHolder.item_root_ll.setOnClickListener(v -> {
            //查看详情
            buttonInterface.onDetailsClick(v, position);
        });

        // The count uses the full product list, not the truncated one. For example, five products
        // show 共5件商品 while the grid shows only three.
        String countStr = "共" + (MyOrderChildListsList == null ? 0 : MyOrderChildListsList.size()) + "件商品";
        reportViewHolder.tvReportCarMode.setText(countStr);

        // Both values are doubles, so concatenation prints a decimal. For example, 120 beans with
        // freight 10 shows 120.0豆(含运费10.0豆). A total of zero or less shows only the spaced
        // placeholder.
        double gold = bean.getConverBean();
        double freight = bean.getExpressBean();
        if (gold > 0) {
            if (freight > 0) {
                reportViewHolder.tv_order_beans.setText(gold + "豆(含运费" + freight + "豆)");
            } else {
                reportViewHolder.tv_order_beans.setText(gold + "豆");
            }
        } else {
            reportViewHolder.tv_order_beans.setText("  豆");
        }
        holder.itemView.setTag(position);
    }

    /**
     * Computes whole years as the difference of calendar years, minus one if this year's birthday
     * has not yet been reached. For example, with a 30-year difference, today 10 March and a
     * birthday on 15 March, the months match and 10 < 15, so the result is 29.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);  //当前年份
        int monthNow = cal.get(Calendar.MONTH);  //当前月份
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH); //当前日期
        // The current year, month and day must be read before setTime overwrites the shared
        // Calendar with the birth date.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);
        int age = yearNow - yearBirth;   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;//当前日期在生日之前，年龄减一
                }
            } else {
                age--;//当前月份在生日之前，年龄减一
            }
        }
        return age;
    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    //按钮回调
    public interface ButtonInterface {
        void onDeleteClick(View view, int i, String orderText);

        void onDetailsClick(View view, int i);

        void onGoodsClick(int position);

        void onPictureClick(String url);
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View v, int position,int state);

        void onItemLongClick(View v,int position,int state);
    }

    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime, tvReportCarMode, tvReportCarDelete, tv_order_beans;
        public Button btnReportStatus;
        public MyGridView lvItemOrder;
        public LinearLayout ll_report_bottom, goods_more_ll;
        public LinearLayout item_root_ll;
        private final CharSequence defaultDeleteText;

        public ReportViewHolder(View view) {
            super(view);
            tvReportTime = view.findViewById(R.id.tv_report_time);
            btnReportStatus = view.findViewById(R.id.btn_report_status);
            lvItemOrder = view.findViewById(R.id.lv_item_order);
            tvReportCarMode = view.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = view.findViewById(R.id.tv_report_car_delete);
            // Captured once, before any bind changes the view, so that onBindViewHolder can
            // restore the layout's default text.
            defaultDeleteText = tvReportCarDelete.getText();
            goods_more_ll = view.findViewById(R.id.goods_more_ll);
            tv_order_beans = view.findViewById(R.id.tv_order_beans);
            item_root_ll = view.findViewById(R.id.item_root_ll);
        }
    }

    public List<ChangeOrderInfoBean> getData() {
        return list;
    }
}
