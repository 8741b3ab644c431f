/*
 * Binds product rows for a category list: title, a price shown as points or yuan depending on send
 * type, store name, sales, stock state, agent profit, shelf-life range, image and an in-cart
 * badge. Taps on the row or the image go to ButtonInterface.onGotoDetailed, and taps on the shop
 * row go to clickShop. The add-cart button passes a shared debounce and stock and purchase-limit
 * checks, then calls updateShoppingCar. That method raises the row's cart count at once, redraws
 * and starts the add animation. It then posts the change to the server and steps the count down by
 * one if the server refuses or the call fails.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.text.TextUtils;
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
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

//分类商品列表的适配器
public class ClassifyGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Host activity, used for inflating, Glide, toasts and the request body builder; it is also
     * checked for destruction before network callbacks touch the list.
     */
    private NormalActivity mContext;
    /**
     * Held by reference, not copied; updateShoppingCar writes cart counts into these same beans,
     * so the caller's list sees the changes.
     */
    private List<HomeProductListBean> mDataBeanList;

    /**
     * Time of the last accepted add-cart tap, shared by every row, so a tap on any row within 1200
     * ms of it is dropped.
     */
    private long curTime = 0;

    /**
     * Glide options that apply the 8-pixel rounded-corner transform built in the constructor to
     * every product image.
     */
    RequestOptions options;
    private int width = 0;

    /**
     * Returns the live list, including cart counts changed by updateShoppingCar.
     */
    public List<HomeProductListBean> getmDataBeanList() {
        return mDataBeanList;
    }

    RoundedCorners roundedCorners;

    public ClassifyGoodsListAdapter(NormalActivity context, List<HomeProductListBean> dataBeanList) {
        this.mContext = context;
        this.mDataBeanList = dataBeanList;
        // Stores the transform in roundedCorners and wraps it as the shared image options in one
        // step.
        options = RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(8));
        DisplayMetrics dm = new DisplayMetrics();
        width = dm.widthPixels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; viewType is not consulted.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_feplenish_good_child_list, parent, false);
        return new ReplenishGoodsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReplenishGoodsListViewHolder replenishGoodsListViewHolder = (ReplenishGoodsListViewHolder) holder;
        // position is captured by the click listeners below, so they act on the index the row had
        // when it was bound.
        HomeProductListBean queryBigProductListBean = mDataBeanList.get(position);
        replenishGoodsListViewHolder.tv_order_name.setText("" + queryBigProductListBean.getProductTitle());
        double productPoint = queryBigProductListBean.getProductPoint(); //  展示积分
        // This first text is replaced in both branches below, so the final label depends on send
        // type.
        replenishGoodsListViewHolder.tv_order_beans.setText("" + MoneyUtils.formatDouble(productPoint));

        // Send type 0 shows the value as points with the tv1 label visible; any other type,
        // including null, hides tv1 and puts a yen sign before the value.
        if (queryBigProductListBean.getSendGoodType() != null && queryBigProductListBean.getSendGoodType() == 0) {
            replenishGoodsListViewHolder.tv_order_beans.setText(MoneyUtils.formatDouble(productPoint));  // 展示积分
            replenishGoodsListViewHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            replenishGoodsListViewHolder.tv1.setVisibility(View.GONE);
            replenishGoodsListViewHolder.tv_order_beans.setText("￥" + MoneyUtils.formatDouble(productPoint));
        }
        if (!TextUtils.isEmpty(queryBigProductListBean.getSupplierStoreName())) {
            replenishGoodsListViewHolder.shop_tv.setText(queryBigProductListBean.getSupplierStoreName());
        } else {
            replenishGoodsListViewHolder.shop_tv.setText("");
        }
        // The same send-type rule controls the arrow next to the shop name: it is hidden for type
        // 0 and shown otherwise.
        if (queryBigProductListBean.getSendGoodType() != null && queryBigProductListBean.getSendGoodType() == 0) {
            replenishGoodsListViewHolder.right_gray_iv.setVisibility(View.GONE);
        } else {
            replenishGoodsListViewHolder.right_gray_iv.setVisibility(View.VISIBLE);
        }
        // Organization type "0" hides the shop row with INVISIBLE, which keeps its space in the
        // layout, rather than GONE.
        if ("0".equals(SwapSpaceApplication.getInstance().getMechanismInfo().getOrganType())) {
            replenishGoodsListViewHolder.shop_ll.setVisibility(View.INVISIBLE);
        } else {
            replenishGoodsListViewHolder.shop_ll.setVisibility(View.VISIBLE);
        }
        replenishGoodsListViewHolder.sold_tv.setText("已售" + queryBigProductListBean.getProductSaleCount() + "件");
        // Zero or negative stock reads as being restocked; the add button below also refuses once
        // the cart count reaches this stock.
        if (queryBigProductListBean.getProductNum() <= 0) {
            replenishGoodsListViewHolder.stock_tv.setText("库存状态：备货中");
        } else {
            replenishGoodsListViewHolder.stock_tv.setText("库存状态：正常");
        }

        // The profit badge needs a non-empty value that is not exactly "0.00" and has no leading
        // minus, and the current user must be an agent; e.g. "1.50" shows 赚1.50豆, while "-0.30"
        // hides the badge.
        if (!TextUtils.isEmpty(queryBigProductListBean.getProfitBean())
                && !"0.00".equals(queryBigProductListBean.getProfitBean())
                && !queryBigProductListBean.getProfitBean().startsWith("-")
                && CommonUtils.currentUserIsAgent()) {
            replenishGoodsListViewHolder.agent_store_tv.setText("赚" + queryBigProductListBean.getProfitBean() + "豆");
            replenishGoodsListViewHolder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            replenishGoodsListViewHolder.agent_store_tv.setVisibility(View.GONE);
        }


        String picPath = queryBigProductListBean.getProductImage();

        // Placeholder and error both use the default icon, so a null or failing path still shows
        // an image.
        Glide.with(mContext).load(picPath)
                .placeholder(R.mipmap.default_icon_new) //设置占位图
                .error(R.mipmap.default_icon_new)
                .apply(options)
                .into(replenishGoodsListViewHolder.iv_order_pic);

        String endTime = queryBigProductListBean.getExpirationDate();  //     到期
        String startTime = queryBigProductListBean.getProductionDate();  //   生产

        try {
            // Both dates must be present, otherwise the shelf-life line is hidden.
            if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                replenishGoodsListViewHolder.tv_product_time.setVisibility(View.GONE);
            } else {

                replenishGoodsListViewHolder.tv_product_time.setVisibility(View.VISIBLE);

                long startStamp = DateUtils.dateToStamp1(startTime);
                long endStamp = DateUtils.dateToStamp1(endTime);
                // Today's local midnight, so the comparison works in whole days.
                long currentTime = getZeroClockTimestamp(System.currentTimeMillis());

                // Before the production day, the count starts from the production date instead of
                // today.
                if (currentTime < startStamp) {    // 未生产
                    currentTime = startStamp;
                }
                // One day is added so that the expiry day itself still counts. With today and
                // expiry at the same midnight, the difference is 86400000 and the line stays
                // visible; from the next day on it is 0 or less and the line is hidden. The days
                // shown come from the bean's getRemainDate, not from this value.
                long centerTime = ((endStamp + 86400000) - currentTime);  //  剩余时间  加一天

                if (centerTime > 0) {  // 有保质期
                    String sTimeGen = DateUtils.timeStamp2Date("" + (startStamp / 1000), "yyyy.MM.dd");
                    String eTimeGen = DateUtils.timeStamp2Date("" + (endStamp / 1000), "yyyy.MM.dd");
                    replenishGoodsListViewHolder.tv_product_time.setText("余" + queryBigProductListBean.getRemainDate() + "天|"
                            + sTimeGen + "生产-" + eTimeGen + "到期");
                } else {
                    replenishGoodsListViewHolder.tv_product_time.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
        }

        // Read at bind time and captured by the add-cart listener; a value of 1 turns on the
        // per-purchase limit check.
        int isLimitHttp = queryBigProductListBean.getIsLimit();  //1 限购


        // The badge shows the in-cart count and is hidden at zero; updateShoppingCar changes this
        // count and redraws the rows.
        if (queryBigProductListBean.getProductCartNum() == 0) {
            replenishGoodsListViewHolder.card_red_num_tv.setVisibility(View.GONE);
        } else {
            replenishGoodsListViewHolder.card_red_num_tv.setVisibility(View.VISIBLE);
            replenishGoodsListViewHolder.card_red_num_tv.setText(queryBigProductListBean.getProductCartNum() + "");
        }

        // Row and image taps both open detail with the product id as text; nothing happens if no
        // ButtonInterface has been set.
        replenishGoodsListViewHolder.root_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != buttonInterface) {
                    String productSysNoStr = "" + queryBigProductListBean.getProductId();
                    if (!StringUtils.isEmpty(productSysNoStr)) {
                        buttonInterface.onGotoDetailed(position, productSysNoStr);
                    } else {
                        Toasty.normal(mContext, "产品编号为空").show();
                    }
                }
            }
        });

        // Behaves the same as the row tap above.
        replenishGoodsListViewHolder.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != buttonInterface) {
                    String productSysNoStr = "" + queryBigProductListBean.getProductId();
                    if (!StringUtils.isEmpty(productSysNoStr)) {
                        buttonInterface.onGotoDetailed(position, productSysNoStr);
                    } else {
                        Toasty.normal(mContext, "产品编号为空").show();
                    }
                }
            }
        });


        replenishGoodsListViewHolder.rl_icon_add_cart.setOnClickListener(new View.OnClickListener() {  // 购物车添加产品
            @Override
            public void onClick(View view) {
                long time = System.currentTimeMillis();
                // Debounce against the adapter-wide curTime: a second tap 800 ms after the last
                // accepted one returns here, while one at 1300 ms goes on.
                if (time - curTime < 1200) {
                    return;
                }
                curTime = time;
                HomeProductListBean bean = queryBigProductListBean;
                int productCartNum = bean.getProductCartNum();
                int productNum = bean.getProductNum();
                // The stock check comes first: with stock 5 and 5 already in the cart, the toast
                // reports a maximum of 5 and nothing is sent.
                if (productCartNum < productNum) {
                    String productSysNoStr = "" + queryBigProductListBean.getProductId();
                    if (!StringUtils.isEmpty(productSysNoStr)) {
                        // For limited products the cart count must also stay below getLimitCount.
                        // With a limit of 3 and 3 in the cart, an error toast names the product
                        // and the limit; the name is the title, or the product name when the title
                        // is empty.
                        if (isLimitHttp == 1) {
                            if (productCartNum < bean.getLimitCount()) {
                                // Asks for one more than the current count, with marge "2" and the
                                // add animation on.
                                updateShoppingCar(productSysNoStr, productCartNum + 1, "2", position, replenishGoodsListViewHolder, queryBigProductListBean.getProductImage(), true);
                            } else {
                                String proName = TextUtils.isEmpty(queryBigProductListBean.getProductTitle()) ? queryBigProductListBean.getProductName() : queryBigProductListBean.getProductTitle();
                                Toasty.error(mContext, "亲爱的商户，【" + proName + "】本次最多可采购" + bean.getLimitCount() + "件").show();
                            }
                        } else {//普通购买
                            updateShoppingCar(productSysNoStr, productCartNum + 1, "2", position, replenishGoodsListViewHolder, queryBigProductListBean.getProductImage(), true);
                        }
                    }
                } else {
                    Toasty.normal(mContext, "最大购买数量为" + productNum).show();
                }
            }
        });

        replenishGoodsListViewHolder.shop_ll.setOnClickListener(v -> {
            // Shop taps do nothing for send type 0 or a missing type; otherwise clickShop receives
            // the bound position.
            if (queryBigProductListBean.getSendGoodType() == null || queryBigProductListBean.getSendGoodType() == 0) {
                return;
            }
            if (null != buttonInterface) {
                buttonInterface.clickShop(position);
            }
        });


    }


    /**
     * Rounds a millisecond time down to the start of its local day, using the default zone's raw
     * offset. E.g. time 100000000 at UTC+8 (offset 28800000): (28800000 + 100000000) % 86400000 =
     * 42400000, which gives 57600000. That is 16:00 UTC, which is midnight at UTC+8.
     */
    public static long getZeroClockTimestamp(long time) {
        return time - (TimeZone.getDefault().getRawOffset() + time) % (3600 * 24 * 1000);
    }

    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }


    /**
     * 先在本地更新购物车数量并刷新列表，再提交请求；
     * 请求失败时数量减一回退
     */
    public void updateShoppingCar(String productSysNoStr, int qty, String marge, final int itemPositon,
                                  ReplenishGoodsListViewHolder replenishGoodsListViewHolder, String productImage,
                                  boolean addAnimator) {
        // Missing login info and an empty organ number both result in an empty OrganSysNo being
        // sent.
        MechanismLoginReturnBean mechanismReturnBean = ((SwapSpaceApplication) mContext.getApplicationContext()).getMechanismInfo();    //  获取当前用户的机构编号
        String organSysNoStr = "";
        if (mechanismReturnBean != null) {
            organSysNoStr = mechanismReturnBean.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNoStr)) {
                organSysNoStr = "";
            }
        }

        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("OrganSysNo", organSysNoStr);   //  机构
        paraMap.put("ProductSysNo", "" + productSysNoStr);    //  商品编号
        paraMap.put("Number", qty);    //  商品数量
        paraMap.put("marge", marge);
        paraMap.put("isSelected", "1");
        // The signature is computed over the map as filled so far, so any field added after this
        // line would not be covered by it.
        paraMap.put("sign", ApiSign.getSignObject(paraMap, "YOUR_API_SIGN_KEY"));

        // The bean is updated in place at itemPositon, and notifyDataSetChanged redraws every row
        // so the badge shows qty before the server answers.
        HomeProductListBean bean = mDataBeanList.get(itemPositon);
        bean.setProductCartNum(qty);
        mDataBeanList.set(itemPositon, bean);
        Log.e("===", "onSuccess:   更新item pos" + itemPositon + "++" + qty);
        notifyDataSetChanged();
        // addCart runs without a null check, so buttonSetOnclick must be called before any call
        // with addAnimator true, such as the add-cart tap.
        if (addAnimator)
            buttonInterface.addCart(replenishGoodsListViewHolder.iv_icon_add_cart, productImage);


        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew)
                .upRequestBody(mContext.mapToBody(paraMap))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Callbacks return early once the activity is gone, so the list and toasts
                        // are not touched after destroy.
                        if (mContext == null || mContext.isDestroyed()) {
                            return;
                        }

                        NetJavaApi3 baseNetBeanJsonObject = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = baseNetBeanJsonObject.getStatus();
                        String resultMessage = baseNetBeanJsonObject.getMessage();

                        // On "OK", the application's shopping-car flag is set to 2, and a
                        // ReplenishAddCartEvent carrying the product id and new quantity is posted
                        // on the default EventBus.
                        if (status.equals("OK")) {
                            ((SwapSpaceApplication) mContext.getApplicationContext()).imdata.setMenberShoppingCarIsUpdate(2);
                            if (!TextUtils.isEmpty(productSysNoStr)) {  // 添加成功重新赋值
                                EventBus.getDefault().post(new ReplenishAddCartEvent("" + productSysNoStr, "" + qty));
                            }

                        } else {
                            // Any other status shows the server message and lowers the count by
                            // one, never below 0; e.g. if qty 4 is sent and refused, the count
                            // becomes 3.
                            Toasty.warning(mContext, "" + resultMessage).show();
                            HomeProductListBean bean = mDataBeanList.get(itemPositon);
                            int cartNum = bean.getProductCartNum();
                            if (cartNum > 0) {
                                cartNum--;
                                bean.setProductCartNum(cartNum);
                                mDataBeanList.set(itemPositon, bean);
                                notifyDataSetChanged();
                            }
                        }

                        // Whether the request succeeded or was refused, a UserMainActivity host
                        // re-reads its cart total.
                        if (mContext instanceof UserMainActivity) {
                            ((UserMainActivity) mContext).qureyCartNum();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (mContext == null || mContext.isDestroyed()) {
                            return;
                        }

                        // A network failure takes the same one-step rollback as a refused request.
                        HomeProductListBean bean = mDataBeanList.get(itemPositon);
                        int cartNum = bean.getProductCartNum();
                        if (cartNum > 0) {
                            cartNum--;
                            bean.setProductCartNum(cartNum);
                            mDataBeanList.set(itemPositon, bean);
                            notifyDataSetChanged();
                        }

                        if (mContext instanceof UserMainActivity) {
                            ((UserMainActivity) mContext).qureyCartNum();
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
     * ViewHolder
     */
    private static class ReplenishGoodsListViewHolder extends RecyclerView.ViewHolder {
        public AddSubUtils2 add_sub_shopping_car;
        private ImageView iv_order_pic;
        private TextView tv_order_name, tv_order_beans;

        private LinearLayout ll_look_detail1, root_view_ll, ll_right_bottom;
        private TextView tv_show1;
        private TextView tv_product_time, sold_tv, stock_tv, agent_store_tv, shop_tv, tv1;
        private LinearLayout shop_ll;
        private TextView card_red_num_tv;

        private RelativeLayout rl_icon_add_cart;
        private ImageView iv_show_tag_top, right_gray_iv, iv_icon_add_cart;

        /**
         * Looks up each child view once per inflated row, so binding only has to set values.
         */
        public ReplenishGoodsListViewHolder(View convertView) {
            super(convertView);
            add_sub_shopping_car = ((AddSubUtils2) convertView.findViewById(R.id.add_sub_shopping_car));
            iv_order_pic = convertView.findViewById(R.id.iv_order_pic);
            tv_order_name = convertView.findViewById(R.id.tv_order_name);
            tv_order_beans = convertView.findViewById(R.id.tv_order_beans);

            ll_look_detail1 = convertView.findViewById(R.id.ll_look_detail1);
            root_view_ll = convertView.findViewById(R.id.root_view_ll);
            ll_right_bottom = convertView.findViewById(R.id.ll_right_bottom);

            tv_show1 = convertView.findViewById(R.id.tv_show1);
            tv_product_time = convertView.findViewById(R.id.tv_product_time);
            sold_tv = convertView.findViewById(R.id.sold_tv);
            stock_tv = convertView.findViewById(R.id.stock_tv);
            agent_store_tv = convertView.findViewById(R.id.agent_store_tv);
            shop_ll = convertView.findViewById(R.id.shop_ll);
            shop_tv = convertView.findViewById(R.id.shop_tv);
            tv1 = convertView.findViewById(R.id.tv1);
            right_gray_iv = convertView.findViewById(R.id.right_gray_iv);
            iv_icon_add_cart = convertView.findViewById(R.id.iv_icon_add_cart);
            card_red_num_tv = convertView.findViewById(R.id.card_red_num_tv);
            rl_icon_add_cart = convertView.findViewById(R.id.rl_icon_add_cart);
        }
    }


    /**
     * 按钮点击事件需要的方法
     */
    public interface ButtonInterface {
        void clickShop(int position); // 商家

        void checkData();

        void onUpdateClick(View view, int position);

        /**
         * Receives the bound position and the product id as text.
         */
        void onGotoDetailed(int position, String productId);

        /**
         * Receives the cart icon view and the product image URL for the add-to-cart animation.
         */
        void addCart(View v, String imageUrl);
    }

    /**
     * 按钮点击事件对应的方法
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Null until buttonSetOnclick is called; the click handlers check for null, but the animation
     * call in updateShoppingCar does not.
     */
    ClassifyGoodsListAdapter.ButtonInterface buttonInterface;

}
