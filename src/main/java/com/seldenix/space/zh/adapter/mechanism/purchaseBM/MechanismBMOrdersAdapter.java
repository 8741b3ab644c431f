/*
 * Binds one row per purchase order in a RecyclerView list. The order status code picks a label, a
 * colour and which action buttons show, the first three order items go into an embedded grid
 * through MyOrderChildMechanismBMAdapter, and a total line is built from bean and cash amounts.
 * The isSellOrder flag, set through setSellOrder, switches the total caption, the total formula
 * and which store name is shown. Taps go out through the ButtonInterface set with
 * setButtonSetOnclick, carrying the row position captured at bind time, and loading more is handed
 * to the ILoadMoreListener. The setters should be called before rows are bound, because
 * onBindItemViewHolder reads the flags each time a row is drawn.
 */
package com.seldenix.space.zh.adapter.mechanism.purchaseBM;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenix.space.zh.adapter.base.BaseLoadAdapter;
import com.seldenix.space.zh.bean.MyOrderInfoBean;
import com.seldenix.space.zh.interfaces.IChildClickCallBack;
import com.seldenix.space.zh.interfaces.ILoadMoreListener;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.MyGridView;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismBMOrdersAdapter extends BaseLoadAdapter<MyOrderInfoBean> {

    private final Context ctx;
    private final ILoadMoreListener listener;
    /**
     * When true, every bound row hides its bottom button bar; false by default.
     */
    private boolean hideButton;

    /**
     * Keeps the caller's list object itself, so later changes to it appear after a notify call; a
     * null listener makes LoadingMore do nothing.
     */
    public MechanismBMOrdersAdapter(Context ctx, ILoadMoreListener listener, List<MyOrderInfoBean> list) {
        this.ctx = ctx;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches it
        // itself.
        return new ReportViewHolder(LayoutInflater.from(ctx).inflate(R.layout.item_order_mechanism_bm, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;

        int status = list.get(position).getStatus();
        String name = "待支付";
        // The status colour is reset on every bind because holders are recycled; only status 4
        // changes it below.
        reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#333333"));

        MyOrderInfoBean orderInfoBean = list.get(position);

        // Both optional buttons start hidden on each bind so a recycled row does not keep the
        // previous order's buttons; the checks below turn them back on.
        reportViewHolder.tv_look_logistics.setVisibility(View.GONE);
        reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);

        if (orderInfoBean.getOrderItem() != null && orderInfoBean.getOrderItem().size() > 0) {
            MyOrderInfoBean.OrderItemBean orderItemBean = orderInfoBean.getOrderItem().get(0);
        }

        //展示订单状态状态
        switch (status) {
            // Statuses 0 and 2 share one label, as do 1 and 6, and -3 and -6; any code not listed,
            // such as 8, gets an empty label.
            case -1:
                name = "已取消";
                break;
            case 0:
                name = "待发货";
                break;
            case 1:
            case 6:
                name = "待支付";
                break;
            case -2:
                name = "审核未通过";
                break;
            case 2:
                name = "待发货";
                break;
            case 3:
                name = "已发货";
                break;
            case 4:
                name = "已签收";
                reportViewHolder.btnReportStatus.setTextColor(Color.parseColor("#FE5500"));
                break;
            case -4:
                name = "已退货";
                break;
            case -3:
            case -6://退款中
                name = "退款中";
                break;
            case 5:
                name = "备货中";
                break;
            default:
                name = "";
                break;
        }

        // The logistics link shows for every shipped order, and for signed orders only when the
        // source is 33.
        if (status == 3 || (status == 4 && orderInfoBean.getSource() == 33)) {
            reportViewHolder.tv_look_logistics.setVisibility(View.VISIBLE);
        }

        reportViewHolder.btnReportStatus.setText(name);
        // Both branches give the same visibility and background and differ only in the caption,
        // chosen by the blended-payment flag; the caption matters because onDeleteClick receives
        // the button's trimmed text.
        if (status == 0 || status == 2) { //待发货
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            if (orderInfoBean.getIsBlendPay() == 1) {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("申请取消");
                reportViewHolder.tvReportCarDelete.setBackgroundResource(R.drawable.shape_stroke_gray_bg);
            } else {
                reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
                reportViewHolder.tvReportCarDelete.setText("取消订单");
                reportViewHolder.tvReportCarDelete.setBackgroundResource(R.drawable.shape_stroke_gray_bg);
            }
        }
        // For these statuses the button ends up hidden whatever text and background are set here.
        if (status == -1 || status == 4 || status == 8) { //已取消, 已签收
            reportViewHolder.tvReportCarDelete.setText("删除订单");
            reportViewHolder.tvReportCarDelete.setVisibility(View.GONE);
            reportViewHolder.tvReportCarDelete.setBackgroundResource(R.drawable.new_yellow_btn_bg);
        }
        // Shipped orders reuse the same button as a confirm-receipt action, so the callback tells
        // the cases apart by caption.
        if (status == 3) { //已发货
            reportViewHolder.tvReportCarDelete.setVisibility(View.VISIBLE);
            reportViewHolder.tvReportCarDelete.setText("确认收货");
            reportViewHolder.tvReportCarDelete.setBackgroundResource(R.drawable.new_yellow_btn_bg);
        }

        // The pay button shows only for status 6 orders whose source is 33; every other row hides
        // it explicitly to clear recycled state.
        if (status == 6 && orderInfoBean.getSource() == 33) {
            reportViewHolder.tv_pay.setVisibility(View.VISIBLE);
        } else {
            reportViewHolder.tv_pay.setVisibility(View.GONE);
        }

        List<MyOrderInfoBean.OrderItemBean> mDataList = orderInfoBean.getOrderItem();
        List<MyOrderInfoBean.OrderItemBean> mDataBean = new ArrayList<>();
        // The more indicator appears only above three items while the grid is capped at three:
        // with 5 items the grid shows items 0 to 2 and the indicator appears, and with exactly 3
        // all items show and the indicator stays hidden.
        if (mDataList != null && mDataList.size() > 3) {
            reportViewHolder.right_more_ll.setVisibility(View.VISIBLE);
        } else {
            reportViewHolder.right_more_ll.setVisibility(View.GONE);
        }

        if (mDataList != null && mDataList.size() >= 3) {
            // subList gives a view backed by the order's own item list, not a copy.
            mDataBean = mDataList.subList(0, 3);
        } else {
            // A null item list passes through unchanged; the child adapter counts it as zero
            // items.
            mDataBean = mDataList;
        }

        //展示商品名列表
        MyOrderChildMechanismBMAdapter myOrderChildAdapter = new MyOrderChildMechanismBMAdapter(ctx, mDataBean, new IChildClickCallBack() {
            @Override
            public void childClick(String str) { //商品列表点击, 进入订单详情页
                // The string from the child is ignored; every item-image tap opens this order's
                // details with the position captured at bind time.
                if (buttonInterface != null) {
                    buttonInterface.onDetailsClick(reportViewHolder.lvItemOrder, position);
                }
            }
        }, "");

        // A new child adapter is created on every bind and replaces the one a recycled row held
        // before.
        reportViewHolder.lvItemOrder.setAdapter(myOrderChildAdapter);

        // Taps on empty grid space also open details, so the whole item block acts as one tap
        // target.
        reportViewHolder.lvItemOrder.setOnTouchBlankPositionListener(
                new MyGridView.OnTouchBlankPositionListener() {
                    @Override
                    public void onTouchBlank(MotionEvent event) {
                        if (buttonInterface != null) {
                            buttonInterface.onDetailsClick(reportViewHolder.lvItemOrder, position);
                        }
                    }
                });
        String countnNm = "" + list.get(position).getOrderNumber();
        if (!StringUtils.isEmpty(countnNm)) {
            reportViewHolder.tvReportCarMode.setText("共" + countnNm + "件商品");
        }
        // Sell orders label the total as collected beans; other orders use a plain total caption.
        if (isSellOrder){
            reportViewHolder.tv_order_beans_name.setText("收豆合计：");
        }else{
            reportViewHolder.tv_order_beans_name.setText("合计：");
        }
        // Passes the visible caption so the receiver can tell cancel, apply-cancel and
        // confirm-receipt apart; this handler and the root and user-name handlers call
        // buttonInterface directly, so it has to be set before rows can be tapped.
        reportViewHolder.tvReportCarDelete.setOnClickListener(v -> {
            buttonInterface.onDeleteClick(v, position, reportViewHolder.tvReportCarDelete.getText().toString().trim());
        });

        reportViewHolder.goods_more_ll.setOnClickListener(v -> {
            if (buttonInterface!=null){
                buttonInterface.onGoodsClick(position);
            }
        });

        reportViewHolder.item_root_ll.setOnClickListener(v -> {
            buttonInterface.onDetailsClick(v, position);
        });

        reportViewHolder.tv_look_logistics.setOnClickListener(v -> {
            if (buttonInterface!=null){
                buttonInterface.lookLogistics(position);
            }
        });
        reportViewHolder.tv_pay.setOnClickListener(v -> {
            if (buttonInterface!=null){
                buttonInterface.pay(position);
            }
        });

        orderInfoBean.getOrderDate();
        if (isSellOrder){

            // Sell orders show the collected total string, with freight appended only when
            // positive; a collected total of "120" and freight 5 gives 120豆(含运费5.0豆), since a
            // double prints with a decimal.
            double byBean = list.get(position).getExpressBean();
            if (byBean > 0) {
                reportViewHolder.tv_order_beans.setText(list.get(position).getCollectTotalBean() + "豆(含运费" + byBean + "豆)");
            } else {
                reportViewHolder.tv_order_beans.setText(list.get(position).getCollectTotalBean() + "豆");
            }

        }else{

            double byBean = list.get(position).getExpressBean();
            double jinBei = orderInfoBean.pointPay;
            double goldenPay = orderInfoBean.goldenPay;
            double goldenSpecialPay = orderInfoBean.getGoldenSpecialPay();
            orderInfoBean.getFreightUnit();
            double cashPay = orderInfoBean.getCashPay();

            String collectTotalBean = orderInfoBean.getCollectTotalBean();

            // These three checks leave goldenSpecialPay as the first positive value among the
            // special golden, golden and point amounts, or 0; with 0, 0 and 50 it becomes 50. The
            // text set along the way is replaced by the freight block below.
            if (jinBei > 0) {
                reportViewHolder.tv_order_beans.setText(jinBei + "豆");
            } else {
                jinBei = 0;
            }
            if (goldenPay > 0) {
                reportViewHolder.tv_order_beans.setText(goldenPay + "豆");
            } else {
                goldenPay = jinBei;
            }
            if (goldenSpecialPay > 0) {
                reportViewHolder.tv_order_beans.setText(goldenSpecialPay + "豆");
            } else {
                goldenSpecialPay = goldenPay;
            }

            if (byBean > 0) {
                //含运费
                String str = "0豆";
                // With freight, the bean part shows collectTotalBean rather than the cascaded
                // amount; cashPay 12.5, a nonzero bean amount, total "60" and freight 5 give the
                // cash formatted by MoneyUtils, then " + 60豆(含运费5.0豆)". Cash only drops the bean
                // part, and both zero leaves "0豆".
                if (cashPay != 0 && goldenSpecialPay != 0) {
                    str = "¥" + MoneyUtils.formatDouble(cashPay) + " + " + collectTotalBean + "豆" + "(含运费" + byBean + "豆)";
                } else if (cashPay != 0) {
                    str = "¥" + MoneyUtils.formatDouble(cashPay);
                } else if (goldenSpecialPay != 0) {
                    str = "" + collectTotalBean + "豆" + "(含运费" + byBean + "豆)";
                }

                reportViewHolder.tv_order_beans.setText(str);

            } else {
                //无运费
                String str = "0豆";
                // Without freight, the cascaded amount itself is formatted; cash 0 and a bean
                // amount of 50 give formatDouble(50) followed by 豆.
                if (cashPay != 0 && goldenSpecialPay != 0) {
                    str = "¥" + MoneyUtils.formatDouble(cashPay) + " + " + MoneyUtils.formatDouble(goldenSpecialPay) + "豆";
                } else if (cashPay != 0) {
                    str = "¥" + MoneyUtils.formatDouble(cashPay);
                } else if (goldenSpecialPay != 0) {
                    str = MoneyUtils.formatDouble(goldenSpecialPay) + "豆";
                }
                reportViewHolder.tv_order_beans.setText(str);
            }

        }


        //隐藏底部按钮栏
        if (hideButton) {
            // This only ever hides the bar; nothing in the bind sets it visible again.
            reportViewHolder.ll_report_bottom.setVisibility(View.GONE);
        }

        int giftSource = orderInfoBean.getGiftSource();
        orderInfoBean.getStoreUserName();
        String userPhone = orderInfoBean.getStorePhone();

        if (isSellOrder) {

            // For sell orders a gift source of 9 styles the store name through
            // CommonUtils.setYuCaiStyle; other sources show the plain name, or empty text so a
            // recycled row does not keep an old one.
            if (giftSource==9){

                CommonUtils.setYuCaiStyle(ctx,reportViewHolder.tvReportTime,orderInfoBean.getStoreName());
            }else{
                if (!TextUtils.isEmpty(orderInfoBean.getStoreName())){
                    reportViewHolder.tvReportTime.setText(orderInfoBean.getStoreName());
                }else{
                    reportViewHolder.tvReportTime.setText("");
                }
            }
        } else {
            // Non-sell orders show the supplier's store name instead, cleared when empty for the
            // same recycling reason.
            if (!TextUtils.isEmpty(orderInfoBean.getSupplierStoreName())) {
                reportViewHolder.tvReportTime.setText(orderInfoBean.getSupplierStoreName());
            } else {
                reportViewHolder.tvReportTime.setText("");
            }
        }
        // The store phone is read once at bind time, so the tap uses the phone of the order that
        // was bound.
        reportViewHolder.tv_userName.setOnClickListener(v -> {
            buttonInterface.yuCaiCallPhone(userPhone);
        });


        //设置条目的 position
        viewHolder.itemView.setTag(position);
    }

    /**
     * Computes whole years from birthDay to now by subtracting calendar years and taking one off
     * when this year's birthday has not yet come. If the birth month is later than the current
     * month, or it is the same month and the birth day is later, the birthday is still ahead. For
     * example, a birth year 24 years back in the same month, with birth day 15 and today the 10th,
     * gives 24 - 1 = 23. It throws IllegalArgumentException when birthDay lies after the current
     * time.
     */
    public int getAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();

        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);

        // The same Calendar is reused, so the current fields must be read before setTime
        // overwrites them.
        cal.setTime(birthDay);
        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    @Override
    protected void LoadingMore() {
        // Hook from BaseLoadAdapter; forwards to the listener and is a no-op when none was given.
        if (listener == null) {
            return;
        }
        listener.loadMoreData();
    }

    //给 item 设置点击监听 item
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int seat);

        void onItemLongClick(View view, int position, int seat);
    }

    //自定义 ViewHolder
    public static class ReportViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportTime;
        public Button btnReportStatus;
        public MyGridView lvItemOrder;
        public TextView tv_order_beans_name;
        public TextView tvReportCarMode;
        public TextView tvReportCarDelete;
        public LinearLayout goods_more_ll;
        public TextView tv_order_beans;
        public LinearLayout item_root_ll;
        public LinearLayout ll_report_bottom;

        public TextView tv_pay, tv_look_logistics;
        public LinearLayout right_more_ll;
        public TextView tv_userName;

        /**
         * Each child view is looked up once per inflated row, so later binds reuse the references.
         */
        public ReportViewHolder(View itemView) {
            super(itemView);

            tvReportTime = itemView.findViewById(R.id.tv_report_time);
            btnReportStatus = itemView.findViewById(R.id.btn_report_status);
            lvItemOrder = itemView.findViewById(R.id.lv_item_order);
            tvReportCarMode = itemView.findViewById(R.id.tv_report_car_mode);
            tvReportCarDelete = itemView.findViewById(R.id.tv_report_car_delete);
            goods_more_ll = itemView.findViewById(R.id.goods_more_ll);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            item_root_ll = itemView.findViewById(R.id.item_root_ll);
            ll_report_bottom = itemView.findViewById(R.id.ll_report_bottom);
            tv_pay = itemView.findViewById(R.id.tv_pay);
            tv_look_logistics = itemView.findViewById(R.id.tv_look_logistics);
            right_more_ll = itemView.findViewById(R.id.right_more_ll);
            tv_order_beans_name = itemView.findViewById(R.id.tv_order_beans_name);
            tv_userName = itemView.findViewById(R.id.tv_userName);
        }
    }

    /**
     * Read on every bind; false by default, which shows the supplier store name and the cash and
     * bean total.
     */
    private boolean isSellOrder;

    public void setSellOrder(boolean sellOrder) {
        isSellOrder = sellOrder;
    }

    //按钮点击事件需要的方法
    public interface ButtonInterface {
        /**
         * view is the tapped button and string is its trimmed caption, which tells the cancel,
         * apply-cancel and confirm-receipt cases apart.
         */
        void onDeleteClick(View view, int position, String string);

        void onPictureClick(String picture);

        void onDetailsClick(View view, int position);

        void pay(int position);

        void lookLogistics(int position);

        void onGoodsClick(int position);

        void yuCaiCallPhone(String userPhone);
    }

    //按钮的回调接口
    private ButtonInterface buttonInterface;

    public void setHideButton(boolean hideButton) {
        this.hideButton = hideButton;
    }

    /**
     * Replaces the receiver for all rows, including rows already bound, because the handlers read
     * the field at tap time.
     */
    public void setButtonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Replaces the whole list rather than appending, and signals a full data change so every row
     * is redrawn.
     */
    public void addData(List<MyOrderInfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter draws from, not a copy.
     */
    public List<MyOrderInfoBean> getData() {
        return list;
    }


}
