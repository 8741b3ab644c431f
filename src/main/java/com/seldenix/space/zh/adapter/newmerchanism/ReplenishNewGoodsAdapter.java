/*
 * Shows replenishment products in a RecyclerView, each row with image, title, price, cart badge
 * and an optional bean profit, and lets the merchant open a product or add one unit to the cart.
 * Row and image taps go to the ButtonInterface set through buttonSetOnclick. The add button is
 * debounced and checked against stock and purchase limits before updateShoppingCar runs. That
 * method raises the row's cart count at once, starts the add-cart animation and posts the signed
 * change to the server; if the request is rejected or fails, it lowers the count by one again.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class ReplenishNewGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Also used as the Glide scope, as the source of the application context and as the JSON body
     * builder through mapToBody.
     */
    private NormalActivity mContext;
    /**
     * Kept by reference from the constructor, so the set calls below change the caller's list, and
     * positions index straight into it.
     */
    private List<HomeProductListBean> newProductListBeanList;

    public ReplenishNewGoodsAdapter(NormalActivity context, List<HomeProductListBean> newProductListBeanList) {
        this.mContext = context;
        this.newProductListBeanList = newProductListBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_replenish_new_goods_layout, parent, false);
        return new ReplenishNewGoodsViewHolder(view);
    }

    /**
     * Shared Glide transform that gives every product image 8-pixel rounded corners; the
     * assignment inside the call also fills roundedCorners.
     */
    RequestOptions options = RequestOptions.bitmapTransform(roundedCorners = new RoundedCorners(8));
    RoundedCorners roundedCorners;

    //重写onBindViewHolder()方法。
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeProductListBean homeProductListBean = newProductListBeanList.get(position);
        ReplenishNewGoodsViewHolder goodsHolder = (ReplenishNewGoodsViewHolder) holder;
        String productTitle = homeProductListBean.getProductTitle();
        goodsHolder.itemGoodsNameTv.setText(productTitle);

        double productPoint = homeProductListBean.getProductPoint();
        // A null send type falls to the else branch: only type 0 shows the bare number with the
        // iv1 icon, and any other value puts the yuan sign in front of the formatted price.
        if (homeProductListBean.getSendGoodType() != null && homeProductListBean.getSendGoodType() == 0) {
            goodsHolder.itemMoneyNumTv.setText("" + MoneyUtils.formatDouble(productPoint));
            goodsHolder.iv1.setVisibility(View.VISIBLE);
        } else {
            goodsHolder.itemMoneyNumTv.setText("￥" + MoneyUtils.formatDouble(productPoint));
            goodsHolder.iv1.setVisibility(View.GONE);
        }

        String productImage = homeProductListBean.getProductImage();

        Glide.with(mContext)
                .load(productImage)
                .placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new)
                .apply(options)
                .into(goodsHolder.itemGoodsPicIv);

        // The badge is hidden at zero; otherwise it shows the count, e.g. 3.
        if (homeProductListBean.getProductCartNum() == 0) {
            goodsHolder.cardRedNumTv.setVisibility(View.GONE);
        } else {
            goodsHolder.cardRedNumTv.setVisibility(View.VISIBLE);
            goodsHolder.cardRedNumTv.setText("" + homeProductListBean.getProductCartNum());
        }

        // The profit label shows only for an agent user and a non-empty value that does not start
        // with a minus and is not exactly "0.00"; for example "1.50" becomes 赚1.50豆.
        if (!TextUtils.isEmpty(homeProductListBean.getProfitBean()) && "0.00".equals(homeProductListBean.getProfitBean()) == false && (homeProductListBean.getProfitBean().startsWith("-") == false) && CommonUtils.currentUserIsAgent()) {
            goodsHolder.tv_earnBeans.setText("赚" + homeProductListBean.getProfitBean() + "豆");
            goodsHolder.tv_earnBeans.setVisibility(View.VISIBLE);
        } else {
            goodsHolder.tv_earnBeans.setVisibility(View.GONE);
        }

        // Row and image taps do the same thing, and with no ButtonInterface set they do nothing.
        goodsHolder.rootRl.setOnClickListener(view -> {
            if (buttonInterface != null) {
                String productId = "" + homeProductListBean.getProductId();
                if (!StringUtils.isEmpty(productId))
                    buttonInterface.onGotoDetailed(position, productId);
                else
                    Toasty.normal(mContext, "产品编号为空").show();
            }
        });
        goodsHolder.itemGoodsPicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonInterface != null) {
                    String productId = "" + homeProductListBean.getProductId();
                    if (!StringUtils.isEmpty(productId))
                        buttonInterface.onGotoDetailed(position, productId);
                    else
                        Toasty.normal(mContext, "产品编号为空").show();
                }
            }
        });

        goodsHolder.itemAddCardIv.setOnClickListener(view -> {
            long currentTimeMillis = System.currentTimeMillis();
            // curTime is one field for the whole adapter, so a tap on any row within 1200 ms of
            // the last accepted tap is dropped. For example, after a tap accepted at 10000 ms, a
            // tap at 10800 is ignored and does not move the window, while one at 11300 passes.
            if (currentTimeMillis - curTime < 1200) {
                return;
            }
            curTime = currentTimeMillis;

            int productCartNum = homeProductListBean.getProductCartNum();
            int productNum = homeProductListBean.getProductNum();
            int isLimit = homeProductListBean.getIsLimit();

            // Stock cap: with productNum 5 and 5 already in the cart, the tap only shows a toast
            // with the maximum.
            if (productCartNum < productNum) {
                String productId = "" + homeProductListBean.getProductId();
                int cartNum = homeProductListBean.getProductCartNum();

                if (!StringUtils.isEmpty(productId)) {
                    // The purchase limit applies only when isLimit is 1. With limitCount 3 and 3
                    // in the cart, the add is blocked and the toast names the product, using
                    // productName when the title is empty.
                    if (isLimit == 1 && productCartNum >= homeProductListBean.getLimitCount()) {
                        String productTitle2 = TextUtils.isEmpty(homeProductListBean.getProductTitle()) ? homeProductListBean.getProductName() : homeProductListBean.getProductTitle();
                        Toasty.error(mContext, "亲爱的商户，【" + productTitle2 + "】本次最多可采购" + homeProductListBean.getLimitCount() + "件").show();
                        return;
                    }
                    // Sends the new total, not a delta: with 2 in the cart it sends 3, with marge
                    // "2" and the animation on.
                    updateShoppingCar(productId, productCartNum + 1, "2", position, goodsHolder, homeProductListBean.getProductImage(), true);
                }
            } else {
                Toasty.normal(mContext, "最大购买数量为" + productNum).show();
            }
        });
    }

    /**
     * Time of the last accepted add tap in epoch milliseconds; it starts at 0, so the first tap
     * always passes.
     */
    private long curTime = 0;

    @Override
    public int getItemCount() {
        return newProductListBeanList.size();
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so they are non-null once the holder
     * exists.
     */
    public class ReplenishNewGoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_goods_pic_iv)
        ImageView itemGoodsPicIv;
        @BindView(R.id.item_goods_name_tv)
        TextView itemGoodsNameTv;
        @BindView(R.id.item_money_num_tv)
        TextView itemMoneyNumTv;
        @BindView(R.id.item_add_card_iv)
        ImageView itemAddCardIv;
        @BindView(R.id.root_rl)
        LinearLayout rootRl;
        @BindView(R.id.card_red_num_tv)
        TextView cardRedNumTv;
        @BindView(R.id.tv_earnBeans)
        TextView tv_earnBeans;
        @BindView(R.id.iv1)
        ImageView iv1;

        public ReplenishNewGoodsViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }
    }

    /**
     * qty is the absolute cart count to set for productSysNo. itemPosition must point to the same
     * product in the list, because both the optimistic update and the rollback write there.
     */
    public void updateShoppingCar(String productSysNo, int qty, String marge, int itemPosition, ReplenishNewGoodsViewHolder holder, String productImage, boolean showAnimation) {
        String organSysNo;
        // A missing merchant login or an empty organ number is sent as an empty string, and the
        // request still goes out.
        MechanismLoginReturnBean mechanismLoginReturnBean = ((SwapSpaceApplication) mContext.getApplicationContext()).getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNo)) {
                organSysNo = "";
            }
        } else {
            organSysNo = "";
        }

        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("OrganSysNo", organSysNo);
        reqParams.put("ProductSysNo", "" + productSysNo);
        reqParams.put("Number", qty);
        reqParams.put("marge", marge);
        reqParams.put("isSelected", "1");

        // The sign covers the five fields put so far and is added after it is computed, so a
        // parameter added below this line would not be covered.
        String md5Sign = ApiSign.getSignObject(reqParams, "YOUR_SIGN_KEY");

        reqParams.put("sign", md5Sign);

        // Optimistically update the cart count; rolled back on failure below
        HomeProductListBean toChangeBean = newProductListBeanList.get(itemPosition);
        // The count rises before the request so the badge updates at once; notifyDataSetChanged
        // rebinds every visible row.
        toChangeBean.setProductCartNum(qty);
        newProductListBeanList.set(itemPosition, toChangeBean);
        Log.e("===", "onSuccess:   更新item pos" + itemPosition + "++" + qty);
        notifyDataSetChanged();

        // addCart is called with no null check, so a ButtonInterface must be set before any add
        // tap.
        if (showAnimation) {
            buttonInterface.addCart(holder.itemAddCardIv, productImage);
        }

        // Callbacks run after the request completes, and each checks that the activity is still
        // alive before it touches the list, views or toasts.
        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew).upRequestBody(mContext.mapToBody(reqParams)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (mContext != null && !mContext.isDestroyed()) {
                    String body = response.body();

                    NetJavaApi3 netJavaApi3_add = JSON.parseObject(body, NetJavaApi3.class);

                    String status = netJavaApi3_add.getStatus();
                    String message = netJavaApi3_add.getMessage();


                    // On OK, the app-wide cart-updated flag is set to 2 and a
                    // ReplenishAddCartEvent carries the id and new quantity to EventBus
                    // subscribers.
                    if (status.equals("OK")) {
                        ((SwapSpaceApplication) mContext.getApplicationContext()).imdata.setMenberShoppingCarIsUpdate(2);
                        if (!TextUtils.isEmpty(productSysNo)) {
                            EventBus.getDefault().post(new ReplenishAddCartEvent("" + productSysNo, "" + qty));
                        }

                    } else {

                        Toasty.warning(mContext, "" + message).show();

                        // The rollback subtracts one instead of restoring a saved value, which
                        // matches the single-unit add made by the add button; a count already at 0
                        // is left as it is.
                        HomeProductListBean toChangeBean = newProductListBeanList.get(itemPosition);
                        int productCartNum = toChangeBean.getProductCartNum();
                        if (productCartNum > 0) {
                            toChangeBean.setProductCartNum(productCartNum - 1);
                            newProductListBeanList.set(itemPosition, toChangeBean);
                            notifyDataSetChanged();
                        }
                    }

                    // Both outcomes query the cart total again when the host is a
                    // UserMainActivity.
                    if (mContext instanceof UserMainActivity) {
                        ((UserMainActivity) mContext).qureyCartNum();
                    }
                }


            }


            @Override
            public void onError(Response<String> response) {

                // On a request failure, the same one-unit rollback and cart refresh run, without a
                // toast.
                if (mContext != null && !mContext.isDestroyed()) {

                    HomeProductListBean toChangeBean = newProductListBeanList.get(itemPosition);
                    int productCartNum = toChangeBean.getProductCartNum();
                    if (productCartNum > 0) {
                        toChangeBean.setProductCartNum(productCartNum - 1);
                        newProductListBeanList.set(itemPosition, toChangeBean);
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

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * Callbacks to the hosting screen: opening product detail, and running the add-cart animation
     * from the tapped view with the product image.
     */
    public interface ButtonInterface {
        public void onGotoDetailed(int itemPosition, String productId);

        public void addCart(View view, String productImage);
    }

    /**
     * Null until buttonSetOnclick is called.
     */
    ButtonInterface buttonInterface;

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
}
