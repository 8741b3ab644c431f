/*
 * Binds a list of HomeProductListBean products to RecyclerView rows. Each row shows stock status,
 * agent profit, sale count, shelf-life dates, price, image, cart count and supported shop types.
 * Row and image taps go to the ButtonInterfaceCallBack listener. An add-to-cart tap is throttled
 * and checked against the purchase limit, then goes to setShoppingCar. That method raises the cart
 * count in the backing list, redraws, reports the cart contents through checkCartTotal, and posts
 * the change to the server, which confirms the new count or lets a failure roll it back.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class StoreShopGoodsListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list as passed in. getmDataBeanList returns this same reference, and the
     * setProductCartNum calls in setShoppingCar change its items in place.
     */
    List<HomeProductListBean> mechanismBMProductBeanList;
    private ButtonInterfaceCallBack buttonInterface;
    Context ctx;
    /**
     * Screen width in pixels, read once in the constructor; each row's image is sized from it.
     */
    private int width = 0;
    /**
     * Time of the last accepted add-to-cart tap. It is one field for the whole adapter, so the
     * 1200 ms throttle applies across all rows, not per row.
     */
    private long curTime = 0;
    /**
     * Rounds image corners by 8 pixels through the shared Glide options built on the next line.
     */
    RoundedCorners roundedCorners = new RoundedCorners(8);

    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

    private SkiActivity activity;

    /**
     * ac must be non-null: its window supplies the display width here, and it later supplies the
     * organisation number, the request body builder and the toast context in setShoppingCar.
     */
    public StoreShopGoodsListAdapter(Context context, List<HomeProductListBean> mechanismBMProductBeanList, SkiActivity ac, ButtonInterfaceCallBack buttonInterfaceCallBack) {
        ctx = context;
        this.mechanismBMProductBeanList = mechanismBMProductBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = ac;
        ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        this.buttonInterface = buttonInterfaceCallBack;
    }

    /**
     * Returns the live list, not a copy, so cart counts changed by this adapter are visible to the
     * caller.
     */
    public List<HomeProductListBean> getmDataBeanList() {
        return mechanismBMProductBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_mechanism_big_merchant_search, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Listener through which rows report to the hosting screen; every call site in this adapter
     * checks it for null first.
     */
    public interface ButtonInterfaceCallBack {
        void onGotoDetailed(int position, String productSysNo);

        void onProductPicture(int position);

        /**
         * Receives the tapped row's cart icon view and image URL; it is called just before the
         * cart request is built.
         */
        void addCart(View iv_icon_add_cart, String productImage);

        /**
         * Receives only the products whose cart count is above zero, after every local count
         * change or rollback.
         */
        void checkDataTotal(List<HomeProductListBean> mChildrenList);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder holder1 = (MyViewHolder) holder;
        HomeProductListBean miniSearchDataBean = mechanismBMProductBeanList.get(position);
        String productName = miniSearchDataBean.getProductTitle();

        // A stock of zero or below shows the restocking label; any positive stock shows the normal
        // label.
        if (miniSearchDataBean.getProductNum() <= 0) {
            holder1.tv_status.setText("备货中");
        } else {
            holder1.tv_status.setText("正常");
        }

        // The profit badge shows only for agent users whose profit text is non-empty, not "0.00"
        // and not negative.
        if (!TextUtils.isEmpty(miniSearchDataBean.getProfitBean()) &&
                !"0.00".equals(miniSearchDataBean.getProfitBean()) && !miniSearchDataBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
            holder1.agent_store_tv.setText("赚" + miniSearchDataBean.getProfitBean() + "豆");
            holder1.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            holder1.agent_store_tv.setVisibility(View.GONE);
        }
        // The shop block is hidden but still takes its space in the layout.
        holder1.shop_ll.setVisibility(View.INVISIBLE);
        int productSaleCount = miniSearchDataBean.getProductSaleCount();//销量
        holder1.tv_sale.setText("已售" + productSaleCount + "件");

        //产品生产时间
        String expirationDate = miniSearchDataBean.getExpirationDate();//到期时间
        String productionDate = miniSearchDataBean.getProductionDate(); //生产日期
        // Shelf-life line: hidden when either date is missing, and hidden when the expiry day has
        // passed.
        try {
            if (TextUtils.isEmpty(productionDate) || TextUtils.isEmpty(expirationDate)) {
                holder1.tv_description.setVisibility(View.GONE);
            } else {
                holder1.tv_description.setVisibility(View.VISIBLE);
                long parse = DateUtils.dateToStamp1(productionDate);// 生产日期 时间戳  毫秒数
                long format = DateUtils.dateToStamp1(expirationDate);// 到期时间 时间戳 毫秒数

                long curTime = System.currentTimeMillis();// 当前系统时间

                long zeroClockTimestamp = ReplenishGoodsListAdapter.getZeroClockTimestamp(curTime);    //当初时间 零点毫秒数
                // Measures from whichever is later: the value
                // ReplenishGoodsListAdapter.getZeroClockTimestamp gives for now, or the production
                // date.
                long temp4 = zeroClockTimestamp < parse ? parse : zeroClockTimestamp;   // 当前时间大于生产时间比较。是否在生产时间后

                // One day is added to the expiry stamp so the expiry day itself still counts. If
                // the start value equals the expiry stamp, the result is 86,400,000 ms and the
                // line shows. If the start is one full day past expiry, the result is 0 and the
                // line is hidden.
                long temp5 = (format + 24 * 60 * 60 * 1000) - temp4; // 到期时间与当前时间比较
                if (temp5 > 0) {
                    // The millisecond stamps are divided by 1000 and passed as text, so
                    // timeStamp2Date receives seconds.
                    String temp6 = "" + parse / 1000;
                    String dataDate = DateUtils.timeStamp2Date(temp6, "yyyy.MM.dd");   // 生产日期
                    String temp7 = "" + format / 1000;
                    String dataDate1 = DateUtils.timeStamp2Date(temp7, "yyyy.MM.dd");  //到期日期
                    // The remaining-days number comes from the bean's getRemainDate, not from the
                    // difference computed above.
                    holder1.tv_description.setText("余" + miniSearchDataBean.getRemainDate() + "天" + "|" + dataDate + "生产-" + dataDate1 + "到期");
                } else {
                    holder1.tv_description.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {

        }


        // A null or empty title leaves the text the recycled view already had.
        if (productName != null && productName.length() > 0) {
            holder1.tvAddr.setText(productName);
        }
        double zhouLifeScore = miniSearchDataBean.getProductPoint();

        // A send type of 0 shows the point value with the tv1 label. Any other type shows the same
        // value after a yuan sign and hides that label.
        if (miniSearchDataBean.getSendGoodType() == 0) {   // 0 是豆子价格
            holder1.tvGuardian.setText(MoneyUtils.formatDouble(zhouLifeScore));
            holder1.tv1.setVisibility(View.VISIBLE);
        } else {
            holder1.tv1.setVisibility(View.GONE);
            holder1.tvGuardian.setText("￥" + MoneyUtils.formatDouble(zhouLifeScore));
        }

        String overviewPictures = miniSearchDataBean.getProductImage();
        // Without an image URL a different default image is loaded, so a recycled row never keeps
        // the previous product's picture.
        if (overviewPictures != null && overviewPictures.length() > 0) {
            Glide.with(ctx).load(overviewPictures)
                    .placeholder(R.mipmap.default_icon_new) // 设置占位图
                    .error(R.mipmap.default_icon_new)        // 设置错误图片
                    .apply(options)
                    .into(holder1.ivMonitorHead);
        } else {
            Glide.with(ctx).load(R.mipmap.default_icon).apply(options).into(holder1.ivMonitorHead);
        }


        // These listeners capture position and the bean at bind time. They are replaced on every
        // bind, so a rebind refreshes what they use.
        holder1.ivMonitorHead.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onProductPicture(position);
            }
        });

        holder1.root_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String uniCode = "" + miniSearchDataBean.getProductId();
                    if (!StringUtils.isEmpty(uniCode)) {
                        buttonInterface.onGotoDetailed(position, uniCode);          //当前商品id
                    } else {
                        Toasty.normal(activity, "产品编号为空").show();
                    }
                }
            }
        });

        // The red badge shows the cart count only when it is non-zero.
        if (miniSearchDataBean.getProductCartNum() == 0) {
            holder1.card_red_num_tv.setVisibility(View.GONE);
        } else {
            holder1.card_red_num_tv.setVisibility(View.VISIBLE);
            holder1.card_red_num_tv.setText(miniSearchDataBean.getProductCartNum() + "");
        }

        holder1.rl_icon_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps within 1200 ms of the last accepted one on any row. Taps at 10,000 ms
                // and 10,900 ms send one request; a third tap at 11,300 ms is accepted.
                long curTimeTemp = System.currentTimeMillis();
                if (curTimeTemp - curTime < 1200) {
                    return;
                } else {
                    curTime = curTimeTemp;
                }
                int count = miniSearchDataBean.getProductCartNum();
                int salesMinimum = miniSearchDataBean.getProductNum();

                if (count >= 0) {
                    String uniCode = "" + miniSearchDataBean.getProductId();
                    if (!StringUtils.isEmpty(uniCode)) {
                        // When the limit flag is 1, a cart count already at or above LimitCount
                        // blocks the tap. With a limit of 3 and 3 in the cart, the fourth unit is
                        // refused before any request.
                        if (miniSearchDataBean.getIsLimit() == 1 && count >= miniSearchDataBean.getLimitCount()) {     // 是否限制   0不限制 1限制
                            Toasty.error(activity, "亲爱的仓库，【" + miniSearchDataBean.getProductTitle() + "】本次最多可采购" + miniSearchDataBean.getLimitCount() + "件").show();
                            return;
                        }

                        if (buttonInterface != null) {
                            buttonInterface.addCart(((MyViewHolder) holder).iv_icon_add_cart, miniSearchDataBean.getProductImage());
                        }
                        // Type 2 sends the new total, one more than the current cart count, e.g. 2
                        // in the cart sends 3.
                        setShoppingCar(uniCode, 2, count + 1, miniSearchDataBean);
                    }
                } else {
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                }
            }
        });


        // The image is a square a third of the screen wide; a 1080 px screen gives 360 by 360.
        int imgWidth = this.width / 3;
        ViewGroup.LayoutParams ivParams = holder1.ivMonitorHead.getLayoutParams();
        ivParams.height = imgWidth;
        ivParams.width = imgWidth;
        holder1.ivMonitorHead.setLayoutParams(ivParams);

        // This replaces the sold text set earlier in this method with the same count and a
        // different unit word.
        int speedTime = miniSearchDataBean.getProductSaleCount();
        int lifeTime = speedTime;
        holder1.tv_sale.setText("已售" + lifeTime + "个");

        String serviceLine = miniSearchDataBean.getServiceLine();
        //此为查询的  店铺 类型
        String shopCartType = "";
        // The supported-shop line appears only when serviceLine holds more than one
        // comma-separated code. Each digit 1 to 4 is replaced by its label and the commas stay, so
        // "1,3" becomes the big-merchant and offline-property labels joined by a comma. A single
        // code such as "2" shows nothing.
        if (!TextUtils.isEmpty(serviceLine)) {
            String[] serviceLines = serviceLine.split(",");
            if (serviceLines.length > 1) {
                shopCartType = serviceLine.replace("1", "支持大商户")
                        .replace("2", "支持小商户")
                        .replace("3", "支持物业线下")
                        .replace("4", "支持物业线上");
            }
        }

        if (!StringUtils.isEmpty(shopCartType)) {
            holder1.agent_store_des_tv.setVisibility(View.VISIBLE);
            holder1.agent_store_des_tv.setText(shopCartType);
        } else {
            holder1.agent_store_des_tv.setVisibility(View.GONE);
        }

        holder.itemView.setTag(position);//把自己当前在第几行存储到tag中
    }


    @Override
    public int getItemCount() {
        return mechanismBMProductBeanList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated layout so each bind avoids repeated
     * findViewById calls.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout root_view_ll;
        public TextView tv_description;
        public TextView tv_desc1;
        public TextView tv_desc2;
        public TextView tv_desc3;
        public TextView tv_desc4;
        public TextView agent_store_des_tv;
        public TextView agent_store_tv;
        public TextView tvAddr;
        public TextView tvGuardian;
        public ImageView ivMonitorHead;
        private ImageView iv_icon_add_cart;// 送购物车按钮的
        private TextView card_red_num_tv;// 送购物车右上角数字
        private TextView tv1;
        private RelativeLayout rl_icon_add_cart;
        private LinearLayout shop_ll;
        private TextView shop_tv;
        public TextView tv_sale;// 已售
        public TextView tv_status;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_description = itemView.findViewById(R.id.tv_description);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_sale = itemView.findViewById(R.id.tv_sale);

            ivMonitorHead = itemView.findViewById(R.id.iv_monitor_head);
            tvAddr = itemView.findViewById(R.id.tv_addr);
            tvGuardian = itemView.findViewById(R.id.tv_guardian);
            tv_desc1 = itemView.findViewById(R.id.tv_desc1);
            tv_desc2 = itemView.findViewById(R.id.tv_desc2);
            tv_desc3 = itemView.findViewById(R.id.tv_desc3);
            tv_desc4 = itemView.findViewById(R.id.tv_desc4);
            agent_store_des_tv = itemView.findViewById(R.id.agent_store_des_tv);
            agent_store_tv = itemView.findViewById(R.id.agent_store_tv);
            shop_tv = itemView.findViewById(R.id.shop_tv);
            tv1 = itemView.findViewById(R.id.tv1);
            root_view_ll = itemView.findViewById(R.id.root_view_ll);
            shop_ll = itemView.findViewById(R.id.shop_ll);
            iv_icon_add_cart = itemView.findViewById(R.id.iv_icon_add_cart);
            card_red_num_tv = itemView.findViewById(R.id.card_red_num_tv);
            rl_icon_add_cart = itemView.findViewById(R.id.rl_icon_add_cart);

        }
    }


    /**
     * 商品加入购物车
     */
    private void setShoppingCar(String productId, int car, int count, HomeProductListBean miniSearchDataBean) {
        // Builds the request map from organisation number, product id, count and type, then adds a
        // signature over those entries.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("OrganSysNo", activity.getMechanismOrganSysNo());
        postMap.put("ProductSysNo", productId);
        // Type 1 always sends 1 and type 2 sends count; any other type puts no Number entry.
        if (car == 1) {//加入购物车
            postMap.put("Number", "1");
        } else if (car == 2) {//添加到购物车
            postMap.put("Number", "" + count);
        }
        postMap.put("type", car + "");
        // The signature covers only the entries already in the map. It must be computed after all
        // other fields and before sign itself is added, and any new field must go above this line.
        String signStr = ApiSign.getSign(postMap, "YOUR_API_SIGN_KEY");
        postMap.put("sign", signStr);
        // The count before this change, kept so a failed request can restore it.
        final int oldCartNum = miniSearchDataBean.getProductCartNum();
        // Updates the matching product in the backing list before the request is sent, so the
        // badge and totals change at once. Only the first item whose id text equals productId is
        // changed; an empty list skips the local update but still sends the request.
        List<HomeProductListBean> mChildrenList1 = mechanismBMProductBeanList;
        if (mChildrenList1 != null && mChildrenList1.size() > 0) {
            for (int i = 0; i < mChildrenList1.size(); i++) {
                HomeProductListBean mecBMProductBo = mChildrenList1.get(i);
                if (mecBMProductBo != null) {
                    String business_id = "" + mecBMProductBo.getProductId();
                    if (!StringUtils.isEmpty(business_id) && business_id.equals(productId)) {
                        mecBMProductBo.setProductCartNum(count);
                        mChildrenList1.set(i, mecBMProductBo);
                        break;
                    }
                }
            }
            mechanismBMProductBeanList = mChildrenList1;
            // Redraws every row and reports the new cart contents to the listener.
            notifyDataSetChanged();
            checkCartTotal();
        }

            // The request runs after the local change, and its outcome only confirms or reverts
            // it.
            OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew)
                    .upRequestBody(activity.mapToBody(postMap))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Neither callback touches the UI once the activity is destroyed.
                            if (activity != null && !activity.isDestroyed()) {
                                NetJavaApi3 netBean3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                                String status = netBean3.getStatus();
                                String msg = netBean3.getMessage();
                                // On "OK" the app-wide cart is flagged with 2 and a
                                // ReplenishAddCartEvent carries the product id and new count. Any
                                // other status shows the server message and keeps the local count.
                                if (status.equals("OK")) {
                                    SwapSpaceApplication app = (SwapSpaceApplication) activity.getApplicationContext();
                                    app.imdata.setMenberShoppingCarIsUpdate(2);
                                    if (!TextUtils.isEmpty(productId)) {
                                        EventBus.getDefault().post(new ReplenishAddCartEvent("" + productId, "" + count));
                                    }
                                } else {
                                    Toasty.warning(activity, "" + msg).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            if (activity != null && !activity.isDestroyed()) {
                                // Restores the old count only if no later tap changed it since.
                                // With an old count of 2 and 3 sent, a later tap may have raised
                                // it to 4; when the first request then fails, 4 is left in place.
                                if (miniSearchDataBean.getProductCartNum() == count) {
                                    miniSearchDataBean.setProductCartNum(oldCartNum);
                                    notifyDataSetChanged();
                                    checkCartTotal();
                                }
                                Toasty.error(activity, "加入购物车失败").show();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                        }
                    });
        }

    /**
     * Hands the products with a cart count above 0 to the listener, which totals the cart.
     */
    private void checkCartTotal() {
        // Builds a fresh list on each call, skipping null items and counts of zero or below, so
        // the listener gets an empty list when nothing here is in the cart.
        List<HomeProductListBean> mChildrenList2 = new ArrayList<>();
        for (int i = 0; i < mechanismBMProductBeanList.size(); i++) {   //  购物车
            HomeProductListBean mecBMProductBo = mechanismBMProductBeanList.get(i);
            if (mecBMProductBo != null) {
                int cartNum = mecBMProductBo.getProductCartNum();
                if (cartNum > 0) {
                    mChildrenList2.add(mecBMProductBo);
                }
            }
        }

        if (buttonInterface != null) {
            buttonInterface.checkDataTotal(mChildrenList2);   //  通知购物车中的商品
        }
    }

    /**
     * Formats the current local time as year, month, day, hour, minute and second digits with no
     * separators, using a new formatter on each call.
     */
    public String getSysTimeyymmddhhmmss() {
        Date dNow = new Date();   //当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss"); //设置时间格式
        return sdf.format(dNow);
    }
}
