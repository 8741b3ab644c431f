/*
 * Shows replenishment products as RecyclerView rows and lets the user add each one to the
 * organisation's shopping cart. Each row shows the title, a price (shown with "￥" unless the
 * send-goods type is 0), sales and stock state, the agent profit, the supplier shop, a rounded
 * image, an optional shelf-life line and a cart-count badge. Row and image taps go to
 * ButtonInterface.onGotoDetailed, and a shop tap opens StoreShopGoodsListActivity. An add-cart tap
 * passes a 1200 ms throttle and the stock and limit checks, then calls updateShoppingCar. That
 * method raises the row's cart count in the shared list first, then posts a signed request and
 * takes one back off if the request fails.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.replenish.StoreShopGoodsListActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the caller's list instance, so cart-count changes made in updateShoppingCar also show in
 * the list that getmDataBeanList returns.
 */
public class ReplenishGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until buttonSetOnclick is called; every use checks for null, so detail navigation
     * and the add-cart animation just don't happen without it.
     */
    ButtonInterface buttonInterface;
    private NormalActivity mContext;
    private List<HomeProductListBean> mDataBeanList;
    private int width = 0;
    /**
     * An 8-pixel corner radius, applied through options to every product image Glide loads below.
     */
    RoundedCorners roundedCorners = new RoundedCorners(8);
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
    /**
     * Time of the last accepted add-cart tap, shared by all rows, so the throttle covers the whole
     * adapter: a tap on row B within 1200 ms of a tap on row A is ignored.
     */
    private long curTime = 0L;

    // 构造方法传入数据
    public ReplenishGoodsListAdapter(NormalActivity mContext, List<HomeProductListBean> dataBeanList) {
        this.mContext = mContext;
        this.mDataBeanList = dataBeanList;

        DisplayMetrics dm = new DisplayMetrics();//屏幕信息
        width = dm.widthPixels;
    }

    public List<HomeProductListBean> getmDataBeanList() {
        return mDataBeanList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建自定义的ViewHolder实例
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feplenish_good_child_list, parent, false);
        return new ReplenishGoodsListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates
        // ReplenishGoodsListViewHolder.
        ReplenishGoodsListViewHolder holder = (ReplenishGoodsListViewHolder) viewHolder;
        final HomeProductListBean queryBigProductListBean = mDataBeanList.get(position);

        // The concatenation turns a null title into the text "null" instead of passing null to
        // setText.
        holder.tv_order_name.setText(queryBigProductListBean.getProductTitle() + "");

        double productPoint = queryBigProductListBean.getProductPoint();

        // A null send-goods type falls to the else branch like any non-zero type; only type 0
        // shows the bare number with the tv1 label next to it.
        if (queryBigProductListBean.getSendGoodType() != null && queryBigProductListBean.getSendGoodType() == 0) {
            holder.tv_order_beans.setText(MoneyUtils.formatDouble(productPoint) + "");
            holder.tv1.setVisibility(View.VISIBLE);
        } else {
            holder.tv1.setVisibility(View.GONE);
            holder.tv_order_beans.setText("￥" + MoneyUtils.formatDouble(productPoint));
        }

        holder.sold_tv.setText("已售" + queryBigProductListBean.getProductSaleCount() + "件");

        // A stock count of zero or below shows the preparing-stock text; any positive count shows
        // normal.
        if (queryBigProductListBean.getProductNum() <= 0) {
            holder.stock_tv.setText("库存状态：备货中");
        } else {
            holder.stock_tv.setText("库存状态：正常");
        }

        // The profit badge needs all four checks: non-empty, not exactly "0.00", no leading "-",
        // and an agent user; for example "1.50" shows as "赚1.50豆".
        if (!TextUtils.isEmpty(queryBigProductListBean.getProfitBean()) && !"0.00".equals(queryBigProductListBean.getProfitBean()) && !queryBigProductListBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
            holder.agent_store_tv.setText("赚" + queryBigProductListBean.getProfitBean() + "豆");
            holder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            holder.agent_store_tv.setVisibility(View.GONE);
        }

        // Setting the text to empty clears a name left over from the bean this recycled row showed
        // before.
        if (!TextUtils.isEmpty(queryBigProductListBean.getSupplierStoreName())) {
            holder.shop_tv.setText(queryBigProductListBean.getSupplierStoreName());
        } else {
            holder.shop_tv.setText("");
        }

        // The arrow shows only for the types that make shop_ll's click open the store list below.
        if (queryBigProductListBean.getSendGoodType() != null && queryBigProductListBean.getSendGoodType() == 0) {
            holder.right_gray_iv.setVisibility(View.GONE);
        } else {
            holder.right_gray_iv.setVisibility(View.VISIBLE);
        }

        // INVISIBLE hides the shop row but keeps its space, so the row height stays the same
        // across organisation types.
        if ("0".equals(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganType())) {
            holder.shop_ll.setVisibility(View.INVISIBLE);
        } else {
            holder.shop_ll.setVisibility(View.VISIBLE);
        }

        String productImage = queryBigProductListBean.getProductImage();

        Glide.with(mContext)
                .load(productImage)
                .placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new)
                .apply(options)
                .into(holder.iv_order_pic);

        String expirationDate = queryBigProductListBean.getExpirationDate();
        String productionDate = queryBigProductListBean.getProductionDate();

        // The shelf-life line appears only when both dates parse and the expiry day has not
        // passed.
        try {
            if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
                holder.tv_product_time.setVisibility(View.VISIBLE);
                // Despite its name, endTimeStamp holds the production date; dadeToTimeStamp holds
                // the expiration date.
                long endTimeStamp = DateUtils.dateToStamp1(productionDate);
                long dadeToTimeStamp = DateUtils.dateToStamp1(expirationDate);

                long todayTime = System.currentTimeMillis();

                long todayStartTime = getZeroClockTimestamp(todayTime);

                // For a product made after today's midnight, the time left is counted from its
                // production date instead of from today.
                if (todayStartTime < endTimeStamp) {
                    todayStartTime = endTimeStamp;
                }

                // Adding one day keeps the whole expiry day: when todayStartTime equals the
                // expiration stamp the result is 86,400,000 ms, so the line still shows; a day
                // later it is 0 and the line is hidden.
                long shengyuTime = dadeToTimeStamp + 24 * 60 * 60 * 1000 - todayStartTime;

                if (shengyuTime > 0) {
                    String endTime = DateUtils.timeStamp2Date(endTimeStamp / 1000 + "", "yyyy.MM.dd");
                    String dadeToTime = DateUtils.timeStamp2Date(dadeToTimeStamp / 1000 + "", "yyyy.MM.dd");
                    // The day count shown comes from getRemainDate, not from shengyuTime, which
                    // only decides whether the line is visible.
                    holder.tv_product_time.setText("余" + queryBigProductListBean.getRemainDate() + "天|" + endTime + "生产-" + dadeToTime + "到期");
                } else {
                    holder.tv_product_time.setVisibility(View.GONE);
                }
            } else {
                holder.tv_product_time.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
        }

        int isLimit = queryBigProductListBean.getIsLimit();
        Integer limitCount = queryBigProductListBean.getLimitCount();

        // A zero cart count hides the badge; any other value shows it.
        if (queryBigProductListBean.getProductCartNum() == 0) {
            holder.card_red_num_tv.setVisibility(View.GONE);
        } else {
            holder.card_red_num_tv.setVisibility(View.VISIBLE);
            holder.card_red_num_tv.setText(queryBigProductListBean.getProductCartNum() + "");
        }

        holder.root_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (buttonInterface != null) {
                    // The product id and position are captured when the row is bound and used when
                    // the click happens.
                    String s = queryBigProductListBean.getProductId() + "";
                    if (!StringUtils.isEmpty(s)) {
                        buttonInterface.onGotoDetailed(position, s);
                    } else {
                        Toasty.normal(mContext, "产品编号为空").show();
                    }
                }
            }
        });

        holder.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String s = queryBigProductListBean.getProductId() + "";

                    if (!StringUtils.isEmpty(s)) {
                        buttonInterface.onGotoDetailed(position, s);
                    } else {
                        Toasty.normal(mContext, "产品编号为空").show();
                    }
                }
            }
        });

        holder.shop_ll.setOnClickListener(v -> {
            // Only a non-null, non-zero send-goods type opens the store list, passing vendorId and
            // sendGoodType; type 0 ignores the tap.
            if (queryBigProductListBean.getSendGoodType() != null && queryBigProductListBean.getSendGoodType() != 0) {
                Intent intent = new Intent(mContext, StoreShopGoodsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("vendorId", queryBigProductListBean.getVendorId());
                bundle.putInt("sendGoodType", queryBigProductListBean.getSendGoodType());
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        holder.rl_icon_add_cart.setOnClickListener(v -> {
            long currentTime = System.currentTimeMillis();
            // Taps less than 1200 ms after the last accepted one are dropped without updating
            // curTime.
            if ((currentTime - curTime) < 1200) {
                return;
            }
            curTime = currentTime;

            int cartNum = queryBigProductListBean.getProductCartNum();
            int productNum = queryBigProductListBean.getProductNum();

            // Adding is allowed only while the cart count is below stock; for example, with stock
            // 5 and 5 already in the cart, the tap only shows a maximum-quantity toast.
            if (cartNum < productNum) {
                String s = queryBigProductListBean.getProductId() + "";
                int itemPositon = queryBigProductListBean.getProductCartNum();
                if (!StringUtils.isEmpty(s)) {

                    // isLimit was read at bind time, but the limit count is read again here; with
                    // a limit of 3, a cart of 3 is refused and a cart of 2 goes on to request 3.
                    if (isLimit == 1) {
                        if (cartNum >= queryBigProductListBean.getLimitCount()) {
                            String title = TextUtils.isEmpty(queryBigProductListBean.getProductTitle()) ? queryBigProductListBean.getProductName() : queryBigProductListBean.getProductTitle();
                            Toasty.error(mContext, "亲爱的商户，【" + title + "】本次最多可采购" + queryBigProductListBean.getLimitCount() + "件").show();
                            return;
                        }
                    }

                    // Sends the new total, not an increment: Number becomes cartNum + 1, with
                    // marge "2" and the fly animation turned on.
                    updateShoppingCar(s, cartNum + 1, "2", position, holder, queryBigProductListBean.getProductImage(), true);
                }
            } else {
                Toasty.normal(mContext, "最大购买数量为" + productNum).show();
            }
        });
    }

    /**
     * Puts the label icon over the first two characters "物料", and the space keeps a gap before the
     * title.
     */
    private void setWuliaoStyle(TextView textView, String title) {
        ImageSpan imageSpan = new ImageSpan(mContext, R.mipmap.icon_wuliao_label);
        SpannableString spanStr = new SpannableString("物料 " + title);
        spanStr.setSpan(imageSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanStr);
    }

    //获取当天0点的时间戳
    public static long getZeroClockTimestamp(long now) {
        long timeZoneOffset = TimeZone.getDefault().getRawOffset();
        return (now - (now + timeZoneOffset) % 86400000);
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }

    /**
     * Looks up each row's child views once when the view is inflated, so binding only reads these
     * fields.
     */
    private static class ReplenishGoodsListViewHolder extends RecyclerView.ViewHolder {
        public AddSubUtils2 add_sub_shopping_car;//加减购物车
        private ImageView iv_order_pic, iv_show_tag_top, right_gray_iv, iv_icon_add_cart;
        private TextView tv_order_name, tv_order_beans, tv_product_time, tv1, tv_show1, sold_tv, stock_tv, agent_store_tv, shop_tv, card_red_num_tv;
        private LinearLayout ll_look_detail1, root_view_ll, shop_ll, ll_right_bottom;
        private RelativeLayout rl_icon_add_cart;

        public ReplenishGoodsListViewHolder(View itemView) {
            super(itemView);

            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            iv_order_pic = itemView.findViewById(R.id.iv_order_pic);
            tv_order_name = itemView.findViewById(R.id.tv_order_name);
            tv_order_beans = itemView.findViewById(R.id.tv_order_beans);
            tv1 = itemView.findViewById(R.id.tv1);
            ll_look_detail1 = itemView.findViewById(R.id.ll_look_detail1);
            root_view_ll = itemView.findViewById(R.id.root_view_ll);
            ll_right_bottom = itemView.findViewById(R.id.ll_right_bottom);
            tv_show1 = itemView.findViewById(R.id.tv_show1);
            tv_product_time = itemView.findViewById(R.id.tv_product_time);
            sold_tv = itemView.findViewById(R.id.sold_tv);
            stock_tv = itemView.findViewById(R.id.stock_tv);
            agent_store_tv = itemView.findViewById(R.id.agent_store_tv);
            shop_tv = itemView.findViewById(R.id.shop_tv);
            shop_ll = itemView.findViewById(R.id.shop_ll);
            right_gray_iv = itemView.findViewById(R.id.right_gray_iv);
            iv_icon_add_cart = itemView.findViewById(R.id.iv_icon_add_cart);
            card_red_num_tv = itemView.findViewById(R.id.card_red_num_tv);
            rl_icon_add_cart = itemView.findViewById(R.id.rl_icon_add_cart);
        }
    }

    /**
     * Sets the cart count for the product id in str to cartCount, using itemPositon as the list
     * index whose bean is changed. The local UI is updated before the request is sent, and the
     * holder supplies the start point of the add-cart animation.
     */
    public void updateShoppingCar(String str, int cartCount, String marge, int itemPositon, ReplenishGoodsListViewHolder holder, String productImage, boolean canFly) {

        int num = cartCount;

        SwapSpaceApplication wanzhongApplication = (SwapSpaceApplication) mContext.getApplicationContext();
        MechanismLoginReturnBean mechanismInfo = wanzhongApplication.getMechanismInfo();

        // A missing mechanism info or organisation number sends an empty string instead of failing
        // here.
        String productSysNo = mechanismInfo == null || StringUtils.isEmpty(mechanismInfo.getOrganSysNo()) ? "" : mechanismInfo.getOrganSysNo();

        Map<String, Object> data = new HashMap<>();
        data.put("OrganSysNo", productSysNo);
        data.put("ProductSysNo", str + "");
        data.put("Number", cartCount);
        data.put("marge", marge);
        data.put("isSelected", "1");
        // The signature is computed from the map as it stands, so it must stay the last entry; any
        // field added after this line would not be covered.
        data.put("sign", ApiSign.getSignObject(data, "SIGN_KEY_PLACEHOLDER"));

        // Records the new count right away and redraws every row, so the badge changes before the
        // server replies.
        HomeProductListBean homeProductListBean1 = mDataBeanList.get(itemPositon);
        homeProductListBean1.setProductCartNum(cartCount);
        mDataBeanList.set(itemPositon, homeProductListBean1);

        Log.e("===", "onSuccess:   更新item pos" + itemPositon + "++" + num);
        notifyDataSetChanged();

        // Starts the animation from this row's cart icon with the product image, only when the
        // caller asked for it and a listener is set.
        if (canFly && buttonInterface != null) {
            buttonInterface.addCart(holder.iv_icon_add_cart, productImage);
        }

        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew)
                .upRequestBody(mContext.mapToBody(data))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Callbacks that arrive after the activity is destroyed do nothing, so the
                        // list and views are left alone.
                        if (mContext != null && !mContext.isDestroyed()) {
                            NetJavaApi3 netJavaBean = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String resultID = netJavaBean.getStatus();
                            String errerMessage = netJavaBean.getMessage();
                            // On "OK", marks the application's cart as updated (value 2) and posts
                            // the product id and new count so other screens can sync.
                            if (resultID.equals("OK")) {
                                ((SwapSpaceApplication) mContext.getApplicationContext()).imdata.setMenberShoppingCarIsUpdate(2);

                                if (!TextUtils.isEmpty(str)) {
                                    EventBus.getDefault().post(new ReplenishAddCartEvent(str + "", num + ""));
                                }
                            } else {
                                // Rejected requests show the server message and take the count
                                // down by one, undoing the +1 the add button asked for; a count
                                // already at 0 is left as it is.
                                Toasty.warning(mContext, errerMessage + "").show();

                                HomeProductListBean homeProductListBean1 = mDataBeanList.get(itemPositon);
                                int cartNum = homeProductListBean1.getProductCartNum();
                                if (cartNum > 0) {
                                    cartNum = cartNum - 1;
                                    homeProductListBean1.setProductCartNum(cartNum);
                                    mDataBeanList.set(itemPositon, homeProductListBean1);
                                    notifyDataSetChanged();
                                }
                            }

                            // The main screen's cart total is queried again whatever the outcome.
                            if (mContext instanceof UserMainActivity) {
                                ((UserMainActivity) mContext).qureyCartNum();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error undoes the count the same way a rejected status does,
                        // but shows no toast.
                        if (mContext != null && !mContext.isDestroyed()) {
                            HomeProductListBean homeProductListBean1 = mDataBeanList.get(itemPositon);
                            int cartNum = homeProductListBean1.getProductCartNum();
                            if (cartNum > 0) {
                                cartNum = cartNum - 1;
                                homeProductListBean1.setProductCartNum(cartNum);
                                mDataBeanList.set(itemPositon, homeProductListBean1);
                                notifyDataSetChanged();
                            }

                            if (mContext instanceof UserMainActivity) {
                                ((UserMainActivity) mContext).qureyCartNum();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Only onGotoDetailed and addCart are called from this adapter; the other two methods are for
     * implementers.
     */
    public interface ButtonInterface {
        void onGotoDetailed(int position, String itemId);

        void onUpdateClick(View view, int position);

        void addCart(View iv, String productImage);

        void checkData();
    }

    //按钮点击事件对外的暴露接口
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
