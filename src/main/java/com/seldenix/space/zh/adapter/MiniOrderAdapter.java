/*
 * Binds orders into RecyclerView rows showing the order number, purchase time, a status label, an
 * item-count and amount summary, and a nested ListView of the order's items. onBindItemViewHolder
 * derives the status label, and the text of one multi-purpose action button, from the order status
 * and, for shipped or signed orders, from the first item's return or exchange request. That button
 * and the details button report clicks through ButtonInterface. Picture and cancel-request clicks
 * from the nested item adapter arrive through the two child callbacks and go on to the same
 * ButtonInterface when one is set.
 */
package com.seldenix.space.zh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.interfaces.IChildClickApplyCancelCallBack;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh3721.organization.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

/**
 * 订单列表适配器
 */

public class MiniOrderAdapter extends BaseLoadAdapter<MyOrderInfoBean> implements IChildClickCallBack,IChildClickApplyCancelCallBack {
    Context ctx;
    /**
     * Used only by LoadingMore; when it is null, loading more does nothing.
     */
    ILoadMoreListener listener;

    /**
     * Set through setButtonSetOnclick. It must be set before any row button is clicked, because
     * the two row listeners call it without a null check, while the child callbacks do check.
     */
    private ButtonInterface buttonInterface;


    public interface ButtonInterface {
        void onPictureClick(String url);

        void applyCancelOrder(String orderId, String orderNumber);

        void onDeleteClick(View view, int position,String btnDesc);//删除与订单状态是强揉在一起，这里在传一个btnDesc ， 是什么按钮，根据取消订单，申请取消，商品详情 来判断作处理

        void onDetailsClick(View view, int position);

    }

    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int flag);

        void onItemLongClick(View view, int position, int flag);
    }


    /**
     * Holds the views of one item_my_order row so binding does not repeat findViewById;
     * tvReportCarDelete is the single action button whose text decides what a click means.
     */
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime,tv_buying_time;//订单编号
        public ListView lvItemOrder;
        public TextView tvReportCarMode;//获取订单详情的数量及嘉纳所需总豆
        public TextView tvReportCarDelete;//取消订单，删除订单，确认收货，申请取消
        public TextView tvReportCarPay;//商品详情
        public LinearLayout llReportItem;
        public LinearLayout ll_report_bottom;
        public Button btnReportStatus;

        public ReportViewHolder(View itemView) {
            super(itemView);
            tvReportTime = itemView.findViewById(R.id.tv_report_time);
            btnReportStatus = itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = itemView.findViewById(R.id.lv_item_order);
            tv_buying_time = itemView.findViewById(R.id.tv_buying_time);
            tvReportCarMode = itemView.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = itemView.findViewById(R.id.tv_report_car_delete);
            tvReportCarPay = itemView.findViewById(R.id.tv_report_car_pay);
        }
    }

    public MiniOrderAdapter(Context context, ILoadMoreListener _li, List<MyOrderInfoBean> list) {
        ctx = context;
        this.list  = list;
        listener = _li;
    }


    /**
     * The view type argument is ignored, so every row uses the same layout; inflating with the
     * parent but without attaching gives the row the parent's layout params.
     */
    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder vh = null;
        vh = new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_my_order, viewGroup, false));
        return vh;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
        MyOrderInfoBean orderInfo = list.get(position);
        // The order's item list must have at least one entry, because the first item's request
        // drives the button for shipped and signed orders; an empty list throws
        // IndexOutOfBoundsException here.
        MyOrderInfoBean.OrderItemBean orderItemBean = orderInfo.getOrderItem().get(0);
        int status = orderInfo.getStatus();
        String orderstatus = "";
        // Starts at 1 and drops to 0 only when the first item's exchange has request status 0 to
        // 3; that keeps a signed order from switching to the delete label further down.
        int deleteflag = 1;

        reportViewHolder.tvReportTime.setText("订单号：" + list.get(position).getOrderMasterID());
        // The action button is hidden and cleared on every bind because the holder is recycled and
        // may still show another order's label.
        reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);
        reportViewHolder.tvReportCarDelete.setText("");
        // Several codes share a label: 0, 2 and 5 all show "待发货", and -3 and -6 both show "退款中";
        // any code not listed leaves the label empty.
        switch (status) {
            case -1:
                orderstatus = "已取消";//删除功能操作
                break;
            case -6:
                orderstatus = "退款中";
                break;

            case 0://申请
                orderstatus = "待发货";
                break;
            case 2://申请待转账
                orderstatus = "待发货";
                break;
            case 1://待支付
                orderstatus = "待支付";
                break;
            case 3://待确认收货
                orderstatus = "已发货";

                break;
            case -3:
                orderstatus = "退款中";
                break;

            case -2:
                //审核未通过
                orderstatus = "审核未通过";
                break;

            case -4:
                orderstatus = "已退货";
                break;

            case 4:
                orderstatus = "已签收";//删除功能操作

                break;
            case 5:
                orderstatus = "待发货";
                break;
            default:
                orderstatus = "";
                break;
        }

        // Only orders whose first item has isReturnExChange equal to 0 get a return or exchange
        // label; requestType 2 takes the exchange branch and any other type the return branch.
        if (status == 3 || status == 4) {//已发货、已签收
            if (orderItemBean.getIsReturnExChange() == 0) {//并且有退换货申请，退换货申请状态不会影响审核，
                if (orderItemBean.getRequestItem() != null) {
                    if (orderItemBean.getRequestItem().requestType != 2) {//退货判断
                        int requestStatus = orderItemBean.getRequestItem().requestStatus;
                        // Status values not listed leave the button as it was reset at the start
                        // of the bind.
                        switch (requestStatus) {
                            case -2://审核不通过能申请退货
                                // 审核未通过
                                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                                reportViewHolder.tvReportCarDelete.setText("换货申请");
                                reportViewHolder.tvReportCarPay.setText("商品详情");
                                break;
                            case 5://正在审核中
                                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                                reportViewHolder.tvReportCarDelete.setText("退货中");
                                reportViewHolder.tvReportCarPay.setText("商品详情");
                                break;
                            case 6:
                                reportViewHolder.tvReportCarDelete.setText("已货中");
                                reportViewHolder.tvReportCarPay.setText("商品详情");
                                break;
                        }
                    } else {//换货判断
                        // These four ifs test the same status with disjoint values, so at most one
                        // matches; a status none of them covers, such as -1, leaves the button as
                        // reset at the start of the bind.
                        if (orderItemBean.getRequestItem().requestStatus == -3) {
                            //审核未通过
                            reportViewHolder.tvReportCarDelete.setText("换货申请中");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                        }
                        if (orderItemBean.getRequestItem().requestStatus == -2) {
                            //审核未通过
                            reportViewHolder.tvReportCarDelete.setText("换货申请");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                        }
                        if (orderItemBean.getRequestItem().requestStatus == 0 || orderItemBean.getRequestItem().requestStatus == 1 || orderItemBean.getRequestItem().requestStatus == 2 || orderItemBean.getRequestItem().requestStatus == 3) {
                            //正在审核中
                            reportViewHolder.tvReportCarDelete.setText("换货中");
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            deleteflag = 0;
                        }
                        if (orderItemBean.getRequestItem().requestStatus == 4 || orderItemBean.getRequestItem().requestStatus == 5 || orderItemBean.getRequestItem().requestStatus == 6) {
                            //通过审核并且，正在发货，已发货状态，物流待签收状态
                            reportViewHolder.tvReportCarDelete.setText("换货中");
                            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                            reportViewHolder.tvReportCarPay.setText("商品详情");
                        }
                    }
                } else {//如果没有申请退换货，那么该显示是申请还是，商品详情
                    reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                    reportViewHolder.tvReportCarDelete.setText("换货申请");
                    reportViewHolder.tvReportCarPay.setText("商品详情");
                }
            }
        }


        // The checks from here on run after the return and exchange block and overwrite its label,
        // so their order decides what the button finally shows; for statuses 0 and 2, isBlendPay 1
        // gives "申请取消" and any other value gives "取消订单".
        if (status == 0 || status == 2) {//待发货状态增加取消操作
            if (orderInfo.getIsBlendPay() == 1) {//是否混合支付
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");
            } else {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");
            }
        }
        // A cancelled order (-1) never enters the exchange block, so it always gets the delete
        // label; a signed order (4) with an exchange under review keeps its "换货中" label because
        // deleteflag is 0.
        if ((status == -1 || status == 4) && 1 == deleteflag) {//-1已取消
            reportViewHolder.tvReportCarDelete.setText("删除订单");
            //显示删除按钮
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
        }
        // Runs last, so a shipped order shows "确认收货" whatever the exchange block set, for example
        // "换货中" while an exchange is in progress.
        if (status == 3) {
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setText("确认收货");
        }

        reportViewHolder.btnReportStatus.setText(orderstatus);//状态赋值


        // A new child adapter is built on every bind, with this adapter passed as both callbacks,
        // so nested clicks come back through childClick and childApplyCancelClick.
        MyOrderChildMiniAdapter adapter = new MyOrderChildMiniAdapter(ctx, orderInfo, this,this,"");
        reportViewHolder.lvItemOrder.setAdapter(adapter);

        String orderchild = list.get(position).getOrderItem().size() + "";
        if (StringUtils.isEmpty(orderchild)) {
            reportViewHolder.tvReportCarMode.setText("共" + orderchild + "件商品  合计：" + list.get(position).getPointPay() + "豆");
        }

        // The listener is replaced on each bind and sends the bound position with the trimmed
        // current label; that label is the only hint of which action was meant, so a label string
        // changed here needs the same change wherever btnDesc is handled.
        reportViewHolder.tvReportCarDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonInterface.onDeleteClick(v, position,reportViewHolder.tvReportCarDelete.getText().toString().trim());
            }
        });


        reportViewHolder.tvReportCarPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buttonInterface.onDetailsClick(v, position);

            }
        });

        String traceTimeTick = orderInfo.getOrderDate();
        // Keeps the text between the first "(" and the last "-", for example
        // "/Date(1500000000000-0800)/" gives "1500000000000"; a "+" offset or no offset is cut at
        // the "+" or the ")".
        int tickStart = traceTimeTick.indexOf("(") + 1;
        int tickEnd = Math.max(traceTimeTick.lastIndexOf("-"), traceTimeTick.lastIndexOf("+"));
        if (tickEnd <= tickStart) {
            tickEnd = traceTimeTick.indexOf(")", tickStart);
        }
        traceTimeTick = traceTimeTick.substring(tickStart, tickEnd);
        // Drops any "-" still inside the ticks, so only digits reach parseLong.
        if (traceTimeTick != null && !StringUtils.isEmpty(traceTimeTick)) {
            if (traceTimeTick.contains("-")) {
                traceTimeTick = traceTimeTick.replace("-", "");
            }
        }
        // The date text must hold digits after a "(" and before an offset sign or ")"; with
        // neither "(" nor ")" the substring call throws, and any non-digit left makes parseLong
        // throw NumberFormatException.
        long d = Long.parseLong(traceTimeTick);
        String time = getYearMonthDayHourMinuteSecond(d);
        if (!StringUtils.isEmpty(time)) {
            reportViewHolder.tv_buying_time.setText("采购时间:" + "" + time);
        }

        // The summary is rebuilt here and replaces whatever the view held; each amount is added
        // only when above zero, so 3 items with pointPay 100 and goldenPay 20 read "共3件商品
        // 合计：100.0豆\t20.0金豆", and with every amount zero the text ends after "合计：".
        List<MyOrderInfoBean.OrderItemBean> list1 = orderInfo.getOrderItem();
        int orderCount = list1.size();
        StringBuilder sb = new StringBuilder();
        sb.append("共" + orderCount + "件商品  合计：");
        double pointPay = orderInfo.pointPay;
        double goldenPay = orderInfo.goldenPay;
        double goldenSpecialPay = orderInfo.getGoldenSpecialPay();
        orderInfo.getFreightUnit();
        if (pointPay > 0) {
            sb.append(pointPay + "豆");
        }

        if (goldenPay > 0) {
            sb.append("\t" + goldenPay + "金豆");
        }
        if (goldenSpecialPay > 0) {
            sb.append("\t" + goldenSpecialPay + "金豆+");
        }
        reportViewHolder.tvReportCarMode.setText(sb.toString());


        // The tag lets code that holds only the row view find the position it was bound to.
        holder.itemView.setTag(position);
    }

    /**
     * Formats milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss" in the fixed GMT+8 zone,
     * whatever the device zone is, padding each field below 10 with a leading zero, so month 7
     * becomes "07" and hour 9 becomes "09".
     */
    public String getYearMonthDayHourMinuteSecond(long times) {
        String tiemStr = "";
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        cal.setTimeInMillis(times);
        int year = cal.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1.
        int month = cal.get(Calendar.MONTH) + 1;
        String monthStr = String.valueOf(month);
        if (monthStr.length() == 1)
            monthStr = "0" + monthStr;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dayStr = String.valueOf(day);
        if (dayStr.length() == 1)
            dayStr = "0" + dayStr;

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        String hourStr = String.valueOf(hour);
        String minuteStr;
        if (hourStr.length() == 1)
            hourStr = "0" + hourStr;

        int minute = cal.get(Calendar.MINUTE);
        minuteStr = String.valueOf(minute);
        if (minuteStr.length() == 1)
            minuteStr = "0" + minuteStr;

        int second = cal.get(Calendar.SECOND);
        String secondStr = String.valueOf(second);
        if (secondStr.length() == 1)
            secondStr = "0" + secondStr;

        tiemStr = year + "-" + monthStr + "-" + dayStr + " " + hourStr + ":"
                + minuteStr + ":" + secondStr;

        return tiemStr;
    }


    /**
     * Does nothing when no listener was given to the constructor.
     */
    @Override
    protected void LoadingMore() {
        if (listener == null) return;
        listener.loadMoreData();
    }

    /**
     * Forwards a picture click from the nested item list; the click is dropped when no
     * ButtonInterface is set.
     */
    @Override
    public void childClick(String url) {

        if (buttonInterface != null) {
            buttonInterface.onPictureClick(url);
        }
    }

    /**
     * Forwards a cancel request from the nested item list; the request is dropped when no
     * ButtonInterface is set.
     */
    @Override
    public void childApplyCancelClick(String orderid, String orderno) {
        if (buttonInterface != null) {
            buttonInterface.applyCancelOrder(orderid,orderno);
        }
    }


    /**
     * Replaces the whole list rather than appending, then refreshes the whole list.
     */
    public void addData(List<MyOrderInfoBean> datas) {
        // The field now refers to the caller's list itself, so later changes the caller makes to
        // that list show up on the next redraw.
        list = datas;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list reference, not a copy.
     */
    public List<MyOrderInfoBean> getData() {
        return list;
    }
}
