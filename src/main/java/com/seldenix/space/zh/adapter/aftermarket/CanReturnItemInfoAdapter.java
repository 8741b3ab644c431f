/*
 * Lists returnable product lines, each with its name, price or points, image and a plus/minus
 * counter capped at the quantity still returnable. The chosen quantity is written back into the
 * bean with setCurNum. Each accepted plus step, each minus tap and each dialog confirmation
 * updates the row counter and the bean, then calls ButtonCallBack.cartChange with the row position
 * so the host can react. Tapping the counter's number opens ShowShoppingCartInputDialog, seeded
 * with the current number and bounded by the same maximum. Image size comes from the screen width
 * captured once in the constructor.
 */
package com.seldenix.space.zh.adapter.aftermarket;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.jmf.addsubutils.AddSubUtils6;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.aftermarket.CanReturnItemInfoBean;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CanReturnItemInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by every row's image load: the default icon shows while loading and on error, at high
     * priority, fitted to the view's center.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();
    private final SkiActivity activity;
    private final Context mContext;
    private final List<CanReturnItemInfoBean> homeProductListBeanList;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;  //说明是不带有header和footer的
    private ButtonCallBack buttonCallBack;
    /**
     * Screen width in pixels, read once at construction and not refreshed afterwards.
     */
    private  final int width;

    public interface ButtonCallBack {
        void cartChange(int pos);
    }



    /**
     * The view type is ignored, so every row is a ReportViewHolder from item_can_return_list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_can_return_list, parent, false));
    }

    /**
     * The activity must be non-null, since its display metrics are read here to fix the image
     * width.
     */
    public CanReturnItemInfoAdapter(Context mContext, SkiActivity activity, List<CanReturnItemInfoBean> homeProductListBeanList, ButtonCallBack buttonCallBack) {
        this.mContext = mContext;
        this.homeProductListBeanList = homeProductListBeanList;
        this.activity = activity;
        this.buttonCallBack = buttonCallBack;
        DisplayMetrics dm;//获得屏幕相关的辅助类
        dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        if (holder instanceof ReportViewHolder) {
            final ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            final CanReturnItemInfoBean canReturnItemInfoBean = homeProductListBeanList.get(pos);
            String productName = canReturnItemInfoBean.getProductName();
            reportViewHolder.tv_order_name.setText(productName);
            // Both price and point must be numeric strings; parseDouble throws on null or
            // non-numeric text.
            double price = Double.parseDouble(canReturnItemInfoBean.getPrice());
            double point = Double.parseDouble(canReturnItemInfoBean.getPoint());
            // A price of exactly zero, such as "0.00", marks a points item: the point value is
            // shown and tv1 is revealed. Any other price is shown with a ￥ prefix and tv1 is
            // hidden.
            if (price ==0) {

                reportViewHolder.tv_order_beans.setText(MoneyUtils.formatDouble(point));
                reportViewHolder.tv1.setVisibility(View.VISIBLE);
            } else {
                reportViewHolder.tv1.setVisibility(View.GONE);
                reportViewHolder.tv_order_beans.setText("￥" + MoneyUtils.formatDouble(price));
            }

            // The image is a square of one third of the screen width minus 30 px. For example, a
            // width of 1080 gives 1080 / 3 - 30 = 330 px per side.
            int height = width / 3 - 30;
            ViewGroup.LayoutParams lp = reportViewHolder.iv_order_pic.getLayoutParams();
            lp.height = height;
            lp.width = height;
            reportViewHolder.iv_order_pic.setLayoutParams(lp);
            String productImage = canReturnItemInfoBean.getProductImage();
            if (!StringUtils.isEmpty(productImage)) {
                // Loading with the application context ties the Glide request to the application's
                // lifecycle rather than the activity's.
                Glide.with(mContext.getApplicationContext())
                        .load(productImage)
                        .apply(options)
                        .into(reportViewHolder.iv_order_pic);
            }

            // The counter is set from the bean's current count on every bind.
            reportViewHolder.add_sub_shopping_car.setCurrentNumber(canReturnItemInfoBean.getCurNum());
            // This limit is captured by every listener below and shown as, for example, "最多可退5件"
            // for 5.
            int canBackNum = canReturnItemInfoBean.getSurplusProductNum();
            reportViewHolder.tv_kucun.setText("最多可退"+canBackNum+"件");
            reportViewHolder.add_sub_shopping_car.setBuyMax(canBackNum);
            reportViewHolder.add_sub_shopping_car.setBuyMin(0);
//          购物车加减
            reportViewHolder.add_sub_shopping_car.setTag(Integer.valueOf(pos));
            // Not focusable, so the number cannot be edited in place; direct entry goes through
            // the dialog opened by its click listener.
            reportViewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);

            /*加*/
            reportViewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(view -> {
                CanReturnItemInfoBean canReturnItemInfoBean1 = homeProductListBeanList.get(pos);
                int amount = reportViewHolder.add_sub_shopping_car.getNumber();
                // 判断添加的数量有没有超过最大限度
                if (amount >= canBackNum) {
                    if (canBackNum ==0) {
                        Toasty.normal(mContext, "无法退货").show();
                    } else {
                        Toasty.normal(mContext, "最大可选数量为" + canBackNum).show();
                    }
                    return;
                }
                ++amount;
                if (amount == 0) {
                    reportViewHolder.add_sub_shopping_car.getEtInput().setEnabled(false);
                } else {
                    reportViewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                    reportViewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                    reportViewHolder.add_sub_shopping_car.getEtInput().setEnabled(true);
                }
                // The counter and bean are updated before the callback, so the host reads the new
                // curNum in cartChange.
                reportViewHolder.add_sub_shopping_car.setCurrentNumber(amount);
                canReturnItemInfoBean.setCurNum(amount);
                if (buttonCallBack !=null) {
                    buttonCallBack.cartChange(pos);
                }
            });
            /*减*/
            reportViewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(view -> {
                int amount = reportViewHolder.add_sub_shopping_car.getNumber();// 得到具体数值
                // A value of 1 or more is decremented; reaching 0 disables the input field. For
                // example, 1 becomes 0 and disables it, while 3 becomes 2 and keeps the minus
                // button and input shown.
                if (amount >= 1) {// 当前数值大于等于1，正常范围内，1,2,3，......
                    --amount;
                    if (amount == 0) {
                        reportViewHolder.add_sub_shopping_car.getEtInput().setEnabled(false);
                    } else {
                        reportViewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                        reportViewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                        reportViewHolder.add_sub_shopping_car.getEtInput().setEnabled(true);
                    }
                    reportViewHolder.add_sub_shopping_car.setCurrentNumber(amount);
                    canReturnItemInfoBean.setCurNum(amount);
                    if (buttonCallBack !=null) {
                        buttonCallBack.cartChange(pos);
                    }
                } else {
                    // At 0 the same value is written back and the callback still fires, so the
                    // host is notified even though nothing changed.
                    reportViewHolder.add_sub_shopping_car.setCurrentNumber(amount);
                    canReturnItemInfoBean.setCurNum(amount);
                    if (buttonCallBack !=null) {
                        buttonCallBack.cartChange(pos);
                    }
                }
            });

            /*直接输入*/
            reportViewHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new builder and dialog are created on every tap; nothing is reused between
                    // taps.
                    final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(mContext);
                    final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();

                    mShowShoppingCartInputDialog.show();
                    mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(reportViewHolder.add_sub_shopping_car.getNumber());
                    final AddSubUtils2 add_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                    if (add_sub_shopping_car_show != null)
                    {
                        add_sub_shopping_car_show.setBuyMax(canBackNum);
                    }

                    // All three warnings are ignored, so the dialog's own counter shows no limit
                    // messages; bounds are enforced on confirm instead.
                    add_sub_shopping_car_show.setOnWarnListener(new AddSubUtils2.OnWarnListener() {
                        @Override
                        public void onWarningForBuyMax(int Inventory) {
                        }

                        @Override
                        public void onWarningForBuyMin(int minNum) {
                        }

                        @Override
                        public void onWarningForInventory(int inventory) {
                        }
                    });
                    /*取消*/
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mShowShoppingCartInputDialog != null) {
                                mShowShoppingCartInputDialog.dismiss();
                            }
                        }
                    });
                    /*确定*/
                    mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {

                        public void onClick(View v) {
                            // With a maximum of 4, entering 2 closes the dialog and sets the bean
                            // and row to 2. Entering 6 sets both the dialog and the row to 4,
                            // shows a toast and sets the bean to 4, and the callback fires in both
                            // cases.
                            int maxCanBack = canBackNum;//最大可退
                            int s = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                            // An accepted value must be between 0 and the returnable maximum;
                            // anything else is replaced with the maximum.
                            if (s >= 0 && s <= canBackNum) {
                                Integer tag = (Integer) reportViewHolder.add_sub_shopping_car.getTag();
                                if (mShowShoppingCartInputDialog != null) {
                                    mShowShoppingCartInputDialog.dismiss();
                                }
                                // The bean is updated and the host notified before the row counter
                                // is set.
                                canReturnItemInfoBean.setCurNum(s);
                                if (buttonCallBack !=null) {
                                    buttonCallBack.cartChange(pos);
                                }
                                reportViewHolder.add_sub_shopping_car.setCurrentNumber(s);
                            } else {
                                // On rejection the dialog stays open showing the maximum, and the
                                // bean and the row counter are set to it.
                                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(maxCanBack);
                                reportViewHolder.add_sub_shopping_car.setCurrentNumber(maxCanBack);
                                Toasty.normal(mContext, "最大可选数量为" + maxCanBack).show();
                                canReturnItemInfoBean.setCurNum(maxCanBack);
                                if (buttonCallBack !=null) {
                                    buttonCallBack.cartChange(pos);
                                }

                            }
                        }
                    });
                }
            });



        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its current size is the row count.
        return homeProductListBeanList.size();
    }


    /**
     * A non-static inner class, so each holder keeps a reference to the adapter. The counter field
     * is public while the other views stay private.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_order_pic;
        private TextView tv_order_name;
        private TextView tv_order_beans;
        public AddSubUtils6 add_sub_shopping_car;
        private TextView tv_kucun;
        private LinearLayout lin_item;
        private TextView tv1;


        public ReportViewHolder(View view) {
            super(view);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            iv_order_pic = view.findViewById(R.id.iv_order_pic);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_beans = view.findViewById(R.id.tv_order_beans);
            tv_kucun = view.findViewById(R.id.tv_kucun);
            lin_item = view.findViewById(R.id.lin_item);
            tv1 = view.findViewById(R.id.tv1);
        }

    }


    /**
     * Returns the current local time as a 14-digit string (year, month, day, 24-hour hour, minute,
     * second) in the default time zone, with a new formatter built on each call.
     */
    public String getSysTimeyymmddhhmmss() {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        return formatter.format(currentTime);
    }
}
