/*
 * Binds search-result products into list rows and lets the user raise a product's cart count with
 * one tap. Each row shows stock status, agent profit, shelf-life dates, price, supplier and
 * service lines from a HomeProductListBean. A tap on the add button passes a shared 1.2-second
 * debounce and a purchase-limit check. setShoppingCar then updates, in order, the linked cart
 * adapter set by setShopAdapter, this adapter's own list and the ButtonInterfaceCallBack totals,
 * and only after that posts the new count to the server. The server reply drives only a global
 * cart-updated flag, an EventBus event or a warning toast.
 */
package com.seldenix.space.zh.adapter.mechanism.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MechanismBigMerchantSearchAdapter extends RecyclerView.Adapter {

    /**
     * Screen width in pixels, read once in the constructor; onBindViewHolder sizes every product
     * image from it.
     */
    private int width = 0;
    /**
     * Cart list adapter kept in step by setShoppingCar; while it is null, only this adapter's list
     * and the callback are updated.
     */
    ShopCarMechanismBigMerchantSearchAdapter shopCarMechanismBigMerchantSearchAdapter = null;
    /**
     * Time of the last accepted add-cart tap, shared by all rows, so an accepted tap on any row
     * blocks taps on every row for 1.2 seconds.
     */
    private long curTime = 0;
    /**
     * Backing list, kept by reference from the constructor; setShoppingCar writes cart counts into
     * its items and getData filters it.
     */
    List<HomeProductListBean> mechanismBMProductBeanList;
    Context ctx;
    /**
     * Shared Glide options: the default icon fills in while loading and on failure, at high
     * priority.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH);
    /**
     * Hosting activity: it supplies the display metrics, the organization number and the request
     * body for the cart call, and it is the context for launching the store page and for toasts.
     */
    private SkiActivity activity;

    // 回调接口
    private ButtonInterfaceCallBack buttonInterface;

    /**
     * Reads the screen width from the activity's default display, so activity must be non-null
     * here; the list is stored by reference, so later changes by the caller show after a notify.
     */
    public MechanismBigMerchantSearchAdapter(Context context, List<HomeProductListBean> bjOtcProductBeanList
            , SkiActivity activity, ButtonInterfaceCallBack buttonInterfaceCallBack) {
        this.ctx = context;
        this.mechanismBMProductBeanList = bjOtcProductBeanList;
        DisplayMetrics dm = new DisplayMetrics();
        this.activity = activity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        this.buttonInterface = buttonInterfaceCallBack;
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public List<HomeProductListBean> getmDataBeanList() {
        return mechanismBMProductBeanList;
    }

    /**
     * Must be called before the first add-cart tap if the cart panel is to follow the changes.
     */
    public void setShopAdapter(ShopCarMechanismBigMerchantSearchAdapter shopAdapter) {
        this.shopCarMechanismBigMerchantSearchAdapter = shopAdapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(ctx).inflate(R.layout.item_mechanism_big_merchant_search, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        // The cast holds for every row this adapter creates, since onCreateViewHolder returns
        // MyViewHolder.
        MyViewHolder holder = (MyViewHolder) holders;
        HomeProductListBean dataBean = mechanismBMProductBeanList.get(position);

        String productTitle = dataBean.getProductTitle();//(商品名称)
        // Zero or negative stock shows "备货中"; any positive stock shows "正常".
        if (dataBean.getProductNum() <= 0) {
            holder.tv_status.setText("备货中");
        } else {
            holder.tv_status.setText("正常");
        }

        //团长利润
        if (!TextUtils.isEmpty(dataBean.getProfitBean()) && !"0.00".equals(dataBean.getProfitBean()) && !dataBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
            holder.agent_store_tv.setText("赚" + dataBean.getProfitBean() + "豆");
            holder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            holder.agent_store_tv.setVisibility(View.GONE);
        }


        holder.tv_sale.setText("已售" + dataBean.getProductSaleCount() + "件");

        //生产日期、过期日期
        String expirationDate = dataBean.getExpirationDate();
        String productionDate = dataBean.getProductionDate();

        try {
            // The date line shows only when both dates are present; otherwise tv_description is
            // hidden.
            if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
                holder.tv_description.setVisibility(View.VISIBLE);
                long productionStamp = DateUtils.dateToStamp1(productionDate);//获取产生的时间戳
                long expirationStamp = DateUtils.dateToStamp1(expirationDate);//获取过期的时间戳
                long startStamp = ReplenishGoodsListAdapter.getZeroClockTimestamp(System.currentTimeMillis());//获取当天零点的时间戳

                // Counting starts at the later of today's midnight and the production date; e.g.
                // goods produced tomorrow start from tomorrow's stamp, not today's.
                if (startStamp < productionStamp) {
                    startStamp = productionStamp;
                }
                // Adds one full day to the expiry stamp so the expiry day itself still counts as
                // remaining; e.g. expiring today at 00:00 with startStamp at today 00:00 gives subtract =
                // 86400000 > 0, so the dates still show.
                long subtract = expirationStamp + 24 * 60 * 60 * 1000 - startStamp;
                if (subtract > 0) {
                    // timeStamp2Date takes seconds as a string, hence the division by 1000.
                    String productionText = DateUtils.timeStamp2Date(productionStamp / 1000 + "", "yyyy.MM.dd");
                    String expirationText = DateUtils.timeStamp2Date(expirationStamp / 1000 + "", "yyyy.MM.dd");
                    // The remaining-day number comes from the bean's getRemainDate, not from
                    // subtract; subtract only decides whether the line is shown.
                    holder.tv_description.setText("余" + dataBean.getRemainDate() + "天|" + productionText + "生产-" + expirationText + "到期");
                } else {
                    holder.tv_description.setVisibility(View.GONE);
                }


            } else {
                holder.tv_description.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
        }


        String vendorType = dataBean.getIsMaterial();//0 非物料 1物料

        if (productTitle != null && productTitle.length() > 0) {
            // Material items ("1") are drawn through CommonUtils.setWuliaoStyle; any other value,
            // including empty, gets plain title text.
            if (!TextUtils.isEmpty(vendorType) && vendorType.equals("1")) {
                CommonUtils.setWuliaoStyle(ctx, holder.tvAddr, productTitle);
            } else {
                holder.tvAddr.setText(productTitle);
            }
        }

        double cb = dataBean.getProductPoint();//(商品零售价)

        // sendGoodType 0 shows the bare formatted price with tv1 visible; any other value,
        // including null, hides tv1 and prefixes "￥".
        if (dataBean.getSendGoodType() != null && dataBean.getSendGoodType() == 0) {
            holder.tvGuardian.setText(MoneyUtils.formatDouble(cb));
            holder.tv1.setVisibility(View.VISIBLE);
        } else {
            holder.tv1.setVisibility(View.GONE);
            holder.tvGuardian.setText("￥" + MoneyUtils.formatDouble(cb));
        }

        if (!TextUtils.isEmpty(dataBean.getSupplierStoreName())) {
            holder.shop_tv.setText(dataBean.getSupplierStoreName());
        } else {
            holder.shop_tv.setText("");
        }

        // The arrow shows for every value except 0, null included, matching the price branch
        // above.
        if (dataBean.getSendGoodType() != null && dataBean.getSendGoodType() == 0) {
            holder.right_gray_iv.setVisibility(View.GONE);
        } else {
            holder.right_gray_iv.setVisibility(View.VISIBLE);
        }

        //==0单位业务员
        if ("0".equals(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganType())) {
            holder.shop_ll.setVisibility(View.INVISIBLE);
        } else {
            holder.shop_ll.setVisibility(View.VISIBLE);
        }


        String urlOne = dataBean.getProductImage();
        // A null or empty URL loads the default icon directly instead of relying on the error
        // fallback.
        if (urlOne != null && urlOne.length() > 0) {
            Glide.with(ctx)
                    .load(urlOne)
                    .apply(options)
                    .into(holder.ivMonitorHead);
        } else {
            Glide.with(ctx)
                    .load(R.mipmap.default_icon)
                    .apply(options)
                    .into(holder.ivMonitorHead);
        }


        // The lambda captures the position passed to this bind, and that index is what the
        // callback receives.
        holder.ivMonitorHead.setOnClickListener((view) -> {
            if (buttonInterface != null) {
                buttonInterface.onProductPicture(position);
            }
        });

        holder.shop_ll.setOnClickListener((view) -> {
            // A null or 0 sendGoodType ends the tap here; otherwise the store page opens with the
            // vendor id and the send type.
            if (dataBean.getSendGoodType() == null || dataBean.getSendGoodType() == 0) {
                return;
            }
            Intent toVendorFragmentIntent = new Intent(activity, StoreShopGoodsListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("vendorId", dataBean.getVendorId());
            bundle.putInt("sendGoodType", dataBean.getSendGoodType());
            toVendorFragmentIntent.putExtras(bundle);
            activity.startActivity(toVendorFragmentIntent);
        });


        // The badge is hidden at 0; any other count is shown as text.
        if (dataBean.getProductCartNum() == 0) {
            holder.card_red_num_tv.setVisibility(View.GONE);

        } else {
            holder.card_red_num_tv.setVisibility(View.VISIBLE);
            holder.card_red_num_tv.setText(dataBean.getProductCartNum() + "");
        }

        holder.rl_icon_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounce: e.g. with curTime 1000, a tap at 2100 differs by 1100 < 1200 and is
                // dropped, while one at 2200 is accepted and becomes the new curTime.
                long time = System.currentTimeMillis();
                //小于1.2秒不能点
                if ((time - curTime) < 1200) {
                    return;
                }
                curTime = time;

                int productCartNum = dataBean.getProductCartNum();
                // Only a negative stored count is refused; 0 goes on to become 1.
                if (productCartNum < 0) {
                    Toasty.warning(ctx, "最小购买数量为1个").show();
                } else {
                    String id = dataBean.getProductId() + "";
                    if (!StringUtils.isEmpty(id)) {
                        //供货商品id
                        int isLimit = dataBean.getIsLimit();//是否限量(1是 0否)
                        int limitCount = dataBean.getLimitCount();//商品限购数量
                        // The limit is checked on the count before adding: e.g. with limitCount 3,
                        // two in the cart passes and sends 3, while three in the cart is refused.
                        if (isLimit == 1 && productCartNum >= limitCount) {
                            Toasty.error(activity, "亲爱的商户，【" + dataBean.getProductTitle() + "】本次最多可采购" + limitCount + "件").show();
                            return;
                        } else {
                            if (buttonInterface != null) {
                                // The add-cart icon and image URL go to the host before any cart
                                // change; the request then sends the absolute new count, current
                                // plus one, with type 2.
                                buttonInterface.addCart(((MyViewHolder) holders).iv_icon_add_cart, dataBean.getProductImage());

                            }
                            setShoppingCar(id, 2, productCartNum + 1, dataBean);
                        }

                    }
                }


            }
        });


        //图片宽高为屏幕宽度的三分之一
        ViewGroup.LayoutParams layoutParams = holder.ivMonitorHead.getLayoutParams();
        // A square image at a third of the screen width, e.g. 1080 px gives 360 by 360.
        layoutParams.height = width / 3;
        layoutParams.width = layoutParams.height;
        holder.ivMonitorHead.setLayoutParams(layoutParams);


        //已售件数
        int productSaleCount = dataBean.getProductSaleCount();
        // Replaces the "已售…件" text set earlier with the same count, so the "个" wording is what the
        // row shows.
        holder.tv_sale.setText("已售" + productSaleCount + "个");

        //服务线路
        String serviceLine = dataBean.getServiceLine();
        String serviceStr = "";
        // Service codes show only for two or more comma-separated values, with each digit 1–4
        // replaced in place: "1,3" becomes "支持大商户,支持物业线下", while a single "2" yields no text and
        // the line is hidden.
        if (!TextUtils.isEmpty(serviceLine)) {
            String[] split1 = serviceLine.split(",");
            if (split1.length > 1) {
                serviceStr = serviceLine.replace("1", "支持大商户")
                        .replace("2", "支持小商户")
                        .replace("3", "支持物业线下")
                        .replace("4", "支持物业线上");
            }
        }

        if (!StringUtils.isEmpty(serviceStr)) {
            holder.agent_store_des_tv.setVisibility(View.VISIBLE);
            holder.agent_store_des_tv.setText(serviceStr);
        } else {
            holder.agent_store_des_tv.setVisibility(View.GONE);
        }


        // Tags the row view with its bound position.
        holders.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return mechanismBMProductBeanList.size();
    }


    //获取购物车数量大于0的商品
    public List<HomeProductListBean> getData() {
        // Returns a new list of the items whose cart count is above 0; a null or empty backing
        // list gives an empty list.
        List<HomeProductListBean> list_products = new ArrayList<HomeProductListBean>();
        if (mechanismBMProductBeanList != null && mechanismBMProductBeanList.size() > 0) {
            for (int i = 0; i < mechanismBMProductBeanList.size(); i++) {
                HomeProductListBean productListBean = mechanismBMProductBeanList.get(i);
                if (productListBean != null && productListBean.getProductCartNum() > 0) {
                    list_products.add(productListBean);
                }
            }
        }


        return list_products;
    }

    /**
     * Looks up each child view once per inflated row, so binding does no lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_description, tv_status, tv_sale, tvAddr, tvGuardian, tv_desc1, tv_desc2, tv_desc3, tv_desc4, agent_store_des_tv, agent_store_tv;
        public ImageView ivMonitorHead;
        private TextView shop_tv, tv1;
        private LinearLayout root_view_ll, shop_ll;
        private ImageView right_gray_iv, iv_icon_add_cart;
        private TextView card_red_num_tv;
        private RelativeLayout rl_icon_add_cart;

        public MyViewHolder(View itemView) {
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
            right_gray_iv = itemView.findViewById(R.id.right_gray_iv);
            iv_icon_add_cart = itemView.findViewById(R.id.iv_icon_add_cart);
            card_red_num_tv = itemView.findViewById(R.id.card_red_num_tv);
            rl_icon_add_cart = itemView.findViewById(R.id.rl_icon_add_cart);
        }
    }


    private void setShoppingCar(String productId, int type, int trueProductCarNum, HomeProductListBean dataBean) {
        // Builds the form for the cart call: type 1 sends a count of "1", type 2 sends
        // trueProductCarNum, and any other type sends no Number.
        Map map = new HashMap<>();

        map.put("OrganSysNo", activity.getMechanismOrganSysNo());
        map.put("ProductSysNo", productId);
        if (type == 1) {
            map.put("Number", "1");//购买数量
        } else if (type == 2) {
            map.put("Number", trueProductCarNum + "");//购买数量
        }
        map.put("type", type + "");

        // The signature covers the four fields present at this point, so "sign" goes in only after
        // it is computed and no field is added later.
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);

        // isHave marks a matching cart row; position holds the index of a row to drop when
        // trueProductCarNum is -1 and stays -1 otherwise.
        boolean isHave = false;
        int position = -1;
        if (shopCarMechanismBigMerchantSearchAdapter != null) {
            List<MechanismBMShopCarBean> data = shopCarMechanismBigMerchantSearchAdapter.getData();
            List<MechanismBMShopCarBean> dataTemp = shopCarMechanismBigMerchantSearchAdapter.getData();


            if (data != null && data.size() > 0) {

                //step1:查找列表里该id的商品：数量为-1时记下位置待移除，否则更新数量
                for (int j = 0; j < data.size(); j++) {
                    MechanismBMShopCarBean bean = data.get(j);
                    String theId = bean.getSysNo() + "";
                    if (!StringUtils.isEmpty(theId) && theId.equals(productId)) {
                        isHave = true;
                        if (trueProductCarNum == -1) {
                            position = j;
                        } else {
                            bean.setCount(trueProductCarNum);
                            data.set(j, bean);
                        }
                        break;
                    }
                }
                //step2：不存在：追加对象
                if (!isHave && dataTemp != null && data.size() == dataTemp.size()) {
                    MechanismBMShopCarBean bean = new MechanismBMShopCarBean();
                    bean.setCount(trueProductCarNum);
                    // Both branches store getProductPoint() as cb, so zero and negative prices are
                    // kept as they are.
                    if (dataBean.getProductPoint() > 0) {
                        bean.setCb(dataBean.getProductPoint());
                    } else {
                        bean.setCb(dataBean.getProductPoint());
                    }

                    bean.setSendGoodType(dataBean.getSendGoodType());
                    bean.setTitle(dataBean.getProductTitle());
                    bean.setSysNo(dataBean.getProductId());
                    data.add(bean);

                }

                //step3:移除数量为-1的对象
                if (data.size() > 0 && position > -1 && position < data.size()) {
                    data.remove(position);
                }
                // Hands the edited list back to the cart adapter through addData, then redraws it.
                shopCarMechanismBigMerchantSearchAdapter.addData(data);
                shopCarMechanismBigMerchantSearchAdapter.notifyDataSetChanged();

            } else {

                // A null or empty cart list gets a fresh one-item list built the same way as in
                // the append step.
                List<MechanismBMShopCarBean> shopCarBeans = new ArrayList<>();
                MechanismBMShopCarBean bean = new MechanismBMShopCarBean();
                bean.setCount(trueProductCarNum);
                if (dataBean.getProductPoint() > 0) {
                    bean.setCb(dataBean.getProductPoint());
                } else {
                    bean.setCb(dataBean.getProductPoint());
                }

                bean.setSendGoodType(dataBean.getSendGoodType());
                bean.setTitle(dataBean.getProductTitle());
                bean.setSysNo(dataBean.getProductId());
                shopCarBeans.add(bean);

                shopCarMechanismBigMerchantSearchAdapter.addData(shopCarBeans);
                shopCarMechanismBigMerchantSearchAdapter.notifyDataSetChanged();
            }
        }


        //搜索结果页的相同的id去同步更新数量
        if (mechanismBMProductBeanList != null && mechanismBMProductBeanList.size() > 0) {

            // Writes the new count into the first search item with the same id, then redraws all
            // rows so the badges match.
            for (int i = 0; i < mechanismBMProductBeanList.size(); i++) {
                HomeProductListBean bjProductBean = mechanismBMProductBeanList.get(i);
                if (bjProductBean != null) {
                    String bean_id = bjProductBean.getProductId() + "";
                    if (!StringUtils.isEmpty(bean_id) && bean_id.equals(productId)) {
                        bjProductBean.setProductCartNum(trueProductCarNum);
                        mechanismBMProductBeanList.set(i, bjProductBean);
                        break;
                    }
                }
            }
            this.mechanismBMProductBeanList = mechanismBMProductBeanList;
            notifyDataSetChanged();
        }

        // The host gets the items with a positive count after every change, before the server has
        // answered.
        if (buttonInterface != null) {
            buttonInterface.checkDataTotal(getData());
        }

        // The request is sent after all local updates, so the rows already show the new count; the
        // callbacks below change no list.
        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew)
                .upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips all UI work if the activity was destroyed while the request was in
                        // flight.
                        if (activity != null && !activity.isDestroyed()) {
                            NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String Status = netJavaApi3.getStatus();
                            String Message = netJavaApi3.getMessage();
                            // On "OK" the application's cart-updated flag is set to 2 and a
                            // ReplenishAddCartEvent carrying the id and new count, both as
                            // strings, is posted on the default EventBus; any other status shows
                            // the server message.
                            if (Status.equals("OK")) {
                                //购物车有更新
                                SwapSpaceApplication mApplication = (SwapSpaceApplication) activity.getApplicationContext();
                                mApplication.imdata.setMenberShoppingCarIsUpdate(2);
                                if (!TextUtils.isEmpty(productId)) {
                                    ReplenishAddCartEvent cartEvent = new ReplenishAddCartEvent(productId + "", trueProductCarNum + "");
                                    EventBus.getDefault().post(cartEvent);
                                }
                            } else {
                                Toasty.warning(activity, Message + "").show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (activity != null && !activity.isDestroyed()) {
                            // A failed request only shows a timeout toast; the counts already
                            // written locally stay as they are.
                            Toasty.warning(activity, "网络连接超时，添加失败").show();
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
     * Host hooks: checkDataTotal gets the items with a positive cart count after each change,
     * onProductPicture gets the bound index of a tapped image, and addCart gets the add-cart icon
     * view and the product image URL just before a cart change.
     */
    public interface ButtonInterfaceCallBack {
        void checkDataTotal(List<HomeProductListBean> list_products);

        void onProductPicture(int position);

        void addCart(View view, String productImage);
    }

    /**
     * Formats the current time in the device's default time zone as a 14-digit yyyyMMddHHmmss
     * string, with a new formatter made on each call.
     */
    public String getSysTimeyymmddhhmmss() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return simpleDateFormat.format(date);
    }

}
