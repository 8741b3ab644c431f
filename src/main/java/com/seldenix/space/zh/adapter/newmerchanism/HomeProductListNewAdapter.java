/*
 * Shows product rows for a home screen, with an optional header view in front, and lets the user
 * change each product's cart quantity from the row itself. When a header is set it takes adapter
 * position 0, so getItemViewType, getItemCount and getRealPosition convert between adapter
 * positions and indices in the shared product list. onBindViewHolder fills a product row and wires
 * its plus and minus buttons. Each press first changes the counter on screen, then calls
 * updateShoppingCar, which posts the new quantity to the server. On success the quantity is
 * written back into the list and the row is redrawn, and an event announces the change.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils4;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 首页产品新款
 */

public class HomeProductListNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks to the hosting screen; this adapter only calls goToOrderDetailed, passing the
     * product's list index rather than its adapter position.
     */
    public interface ButtonCallBack {
        /**
         * 跳转订单详情
         *
         * @param position
         */
        void goToOrderDetailed(int position);

        /**
         * 跳转直播
         *
         * @param position
         */
        void gotoLiveData(int position);


    }

    private final Context mContext;
    /**
     * Stored as given, not copied: updateShoppingCar writes confirmed cart counts back into this
     * same list, so the caller and the adapter see the same beans.
     */
    private final ArrayList<HomeProductListBean> homeProductListBeanList;
    // 定义两种显示类型
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Optional header; when it is non-null it takes adapter position 0, and each product's adapter
     * position becomes its list index plus one.
     */
    private View mHeaderView;

    /**
     * Does not notify the adapter, so changing the header after rows are shown needs a separate
     * notify call before the counts and positions agree again.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        //如果是没有头部的时候直接返回普通样式
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        //如果是有头部的时候，第一个位置显示头部
        if (position == 0) {
            return TYPE_HEADER;
        }
        //其他部位显示普通样式
        return TYPE_NORMAL;
    }

    /**
     * Serves both row types: for the header the constructor returns before any child lookup, so
     * every field stays null and binding must stop before touching them.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_order_name;// 商品名称
        private TextView tv_order_beans;// 金豆
        private ImageView iv_order_pic;//图片
        private TextView tv_guige;//规格
        private TextView tv_kucun;//库存

        public AddSubUtils4 add_sub_shopping_car;//加减器

        private LinearLayout lin_item;//子item点击

        public ReportViewHolder(View view) {
            super(view);
            //如果是头部view则不做任何操作
            if (itemView == mHeaderView) {
                return;
            }
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            iv_order_pic = view.findViewById(R.id.iv_order_pic);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_beans = view.findViewById(R.id.tv_order_beans);
            tv_guige = view.findViewById(R.id.tv_guige);
            tv_kucun = view.findViewById(R.id.tv_kucun);

            lin_item = view.findViewById(R.id.lin_item);
        }

    }

    private ButtonCallBack buttonCallBack;
    private final SkiActivity activity;

    /**
     * The activity supplies the window metrics, the toast for the purchase limit and mapToBody;
     * the context supplies the inflater, Glide and the other toasts.
     */
    public HomeProductListNewAdapter(Context context,
                                     SkiActivity activity,
                                     ArrayList<HomeProductListBean> homeProductListBeanList,
                                     ButtonCallBack buttonCallBack) {
        this.mContext = context;
        this.homeProductListBeanList = homeProductListBeanList;
        this.activity = activity;
        this.buttonCallBack = buttonCallBack;
        // The display width is read once here, so later changes in width are not reflected in row
        // sizes until a new adapter is built.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;// 屏幕宽度
    }

    private final int width;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header holder is returned only when a header view exists and the type is
        // TYPE_HEADER; every other case inflates a product row with attachToRoot false, because
        // RecyclerView attaches it itself.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new ReportViewHolder(mHeaderView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_home_good_child_list, parent, false);
        return new ReportViewHolder(itemView);
    }

    /**
     * 获取真实的位置
     *
     * @param holder
     * @return
     */
    private int getRealPosition(RecyclerView.ViewHolder holder) {
        // With a header, layout position 3 maps to list index 2; without one the position is
        // returned unchanged. It reads the holder's position at call time, so it can differ from
        // an index captured earlier at bind time.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    /**
     * Shared by every image load: the default icon shows while loading and when loading fails, and
     * images are scaled to fit inside the view without cropping.
     */
    RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.default_icon)
            .error(R.mipmap.default_icon)
            .priority(Priority.HIGH)
            .fitCenter();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Header rows carry no product data, and their holder fields are null, so binding ends
        // here.
        if (getItemViewType(position) == TYPE_HEADER) {
            Log.e("==", "onBindViewHolder: TYPE_HEADER ");
            return;
        }
        // pos is fixed at bind time and captured by the listeners below. The plus and minus
        // handlers read the bean at pos, but they pass getRealPosition(holder), evaluated at click
        // time, as the row to update.
        int pos = getRealPosition(holder);
        Log.e("===", "onBindViewHolder: position1 =" + position + "  pos= " + pos);

        if (holder instanceof ReportViewHolder) {
            final ReportViewHolder viewHolder = (ReportViewHolder) holder;
            HomeProductListBean homeProductListBean = homeProductListBeanList.get(pos);
            String productTitle = homeProductListBean.getProductTitle();
            viewHolder.tv_order_name.setText(productTitle);
            double productPoint = homeProductListBean.getProductPoint();

            String productTags = homeProductListBean.getProductTags();//规格
            // INVISIBLE rather than GONE keeps the space the tag line takes up, even when a
            // product has no tags.
            if (StringUtils.isEmpty(productTags)) {
                viewHolder.tv_guige.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.tv_guige.setVisibility(View.VISIBLE);
            }

            viewHolder.tv_order_beans.setText(MoneyUtils.formatDouble((productPoint)));

            if (!StringUtils.isEmpty(productTags)) {
                viewHolder.tv_guige.setText(productTags);
            }

            //设置图片大小
            int iconWidth = width / 3;
            ViewGroup.LayoutParams laParams = viewHolder.iv_order_pic.getLayoutParams();
            // Square image a third of the screen width minus 30 pixels: on a 1080-pixel screen
            // iconWidth is 360 and the image is 330 by 330.
            laParams.height = iconWidth - 30;
            laParams.width = iconWidth - 30;
            viewHolder.iv_order_pic.setLayoutParams(laParams);

            String productImage = homeProductListBean.getProductImage();
            if (!StringUtils.isEmpty(productImage)) {
                // Loading through the application context ties the request to the app's lifecycle
                // rather than to this screen's.
                Glide.with(mContext.getApplicationContext())
                        .load(productImage)
                        .apply(options)
                        .into(viewHolder.iv_order_pic);
            }

            // Replaced on every bind so the listener captures this row's pos and not the index of
            // a row the holder showed before.
            viewHolder.lin_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (buttonCallBack != null) {
                        buttonCallBack.goToOrderDetailed(pos);
                    }
                }
            });

            int productCartNum = homeProductListBean.getProductCartNum();
            viewHolder.add_sub_shopping_car.setCurrentNumber(productCartNum);

            // At a count of zero the minus button and number field are hidden and the field
            // disabled; any positive count shows and enables them.
            if (productCartNum == 0) {
                viewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                viewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
                viewHolder.add_sub_shopping_car.getEtInput().setEnabled(false);
            } else {
                viewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                viewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                viewHolder.add_sub_shopping_car.getEtInput().setEnabled(true);
            }

            //库存判断
            int balanceQty = homeProductListBean.getProductNum();
            // Zero or negative stock shows the restocking status; any positive stock shows the
            // normal status.
            if (balanceQty <= 0) {
                viewHolder.tv_kucun.setText("库存状态：备货中");
            } else {
                viewHolder.tv_kucun.setText("库存状态：正常");
            }

            // The stock count is also passed to the counter with setBuyMax, and the plus handler
            // below checks stock again itself before adding.
            viewHolder.add_sub_shopping_car.setBuyMax(balanceQty);
            viewHolder.add_sub_shopping_car.setTag(position);
            //加减事件
            viewHolder.add_sub_shopping_car.getEtInput().setFocusable(false);

            // Re-reads the bean so the current stock and limit are checked. For example, with
            // stock 5 and the counter at 5 the press is refused with a maximum-quantity toast, and
            // with stock 0 a restocking toast is shown instead. If the product is limited
            // (getIsLimit 1) with a limit of 3 and the counter at 3, the limit error is shown.
            // Otherwise the count goes up by one.
            viewHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(v -> {
                HomeProductListBean ListBeanNew = homeProductListBeanList.get(pos);
                int cartNum = viewHolder.add_sub_shopping_car.getNumber();

                int balanceQty2 = ListBeanNew.getProductNum();
                if (cartNum >= balanceQty2) {
                    if (balanceQty2 == 0) {
                        Toasty.normal(mContext, "备货中...").show();
                    } else {
                        Toasty.normal(mContext, "最大购买数量为" + balanceQty2).show();
                    }
                    return;
                }

                if (ListBeanNew.getIsLimit() == 1 && cartNum >= ListBeanNew.getLimitCount()) {
                    Toasty.error(activity, "亲爱的仓库，【" + ListBeanNew.getProductTitle() + "】本次最多可采购"
                            + ListBeanNew.getLimitCount() + "件").show();
                    return;
                }

                int number = cartNum + 1;
                // Applies the bind-time visibility rule to the new count.
                if (number == 0) {
                    viewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                    viewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
                    viewHolder.add_sub_shopping_car.getEtInput().setEnabled(false);
                } else {
                    viewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                    viewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                    viewHolder.add_sub_shopping_car.getEtInput().setEnabled(true);
                }
                // The counter is updated on screen before the server confirms; on failure the row
                // is rebound, which restores productCartNum.
                viewHolder.add_sub_shopping_car.setCurrentNumber(number);
                //更新购物车
                updateShoppingCar(homeProductListBeanList.get(pos).getProductId(),
                        number, "2", getRealPosition(holder));
            });

            // Sends the counter value less one. When that reaches zero, the minus button and
            // number field are hidden again, as at bind time. Both buttons pass marge 2 to
            // updateShoppingCar.
            viewHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(v -> {
                int cartNum = viewHolder.add_sub_shopping_car.getNumber();
                if (cartNum >= 0) {
                    int number = cartNum - 1;
                    if (number == 0) {
                        viewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.INVISIBLE);
                        viewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.INVISIBLE);
                        viewHolder.add_sub_shopping_car.getEtInput().setEnabled(false);
                    } else {
                        viewHolder.add_sub_shopping_car.getBtnJIan().setVisibility(View.VISIBLE);
                        viewHolder.add_sub_shopping_car.getEtInput().setVisibility(View.VISIBLE);
                        viewHolder.add_sub_shopping_car.getEtInput().setEnabled(true);
                    }

                    viewHolder.add_sub_shopping_car.setCurrentNumber(number);
                    //更新购物车
                    updateShoppingCar(homeProductListBeanList.get(pos).getProductId(),
                            number, "2", getRealPosition(holder));
                } else {
                    viewHolder.add_sub_shopping_car.setCurrentNumber(cartNum);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reserves one extra slot for the header only when a header view is set.
        return mHeaderView == null ? homeProductListBeanList.size() : homeProductListBeanList.size() + 1;
    }

    /**
     * 获取当前系统时间
     *
     * @return
     */

    public String getSysTimeyymmddhhmmss() {
        // A new formatter is built on each call. The result is 14 digits, from year to second in
        // 24-hour time, in the device's default time zone.
        Date date = new Date();//获得当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);

    }

    /**
     * 更新购物车
     *
     * @param qty 购物车数量
     */
    public void updateShoppingCar(int productSysNo, int qty, String marge, int itemPositon) {
        // The organ number comes from the logged-in mechanism held by the application; with no
        // mechanism, or an empty value, an empty string is sent instead of null.
        MechanismLoginReturnBean mechanismInfo = ((SwapSpaceApplication) mContext.getApplicationContext()).getMechanismInfo();
        String organSysNo = "";
        if (mechanismInfo != null) {
            organSysNo = mechanismInfo.getOrganSysNo();
            if (StringUtils.isEmpty(organSysNo)) {
                organSysNo = "";
            }
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("OrganSysNo", organSysNo);
        map.put("ProductSysNo", "" + productSysNo);
        // Number goes in as an int, while the product number is turned into a string first; marge
        // is passed through from the caller.
        map.put("Number", qty);
        map.put("marge", marge);
        map.put("isSelected", "1");

        // The signature is computed over the five entries above and added last, so a field put
        // into the map after this line would not be covered by it.
        map.put("sign", ApiSign.getSignObject(map, "SIGN_KEY_PLACEHOLDER"));

        // onStart shows a blocking wait dialog, and both onSuccess and onError dismiss it.
        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew)
                .upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);

                        String status = netJavaApi.getStatus();
                        String message = netJavaApi.getMessage();

                        // Only an exact status of OK counts as success; any other status shows the
                        // server's message as a warning and leaves the list unchanged.
                        if (status.equals("OK")) {
                            // itemPositon is the list index taken at click time; the bean is
                            // updated and set back at that same index.
                            HomeProductListBean homeProductListBean = homeProductListBeanList.get(itemPositon);
                            homeProductListBean.setProductCartNum(qty);//已加入购物车自刷新
                            homeProductListBeanList.set(itemPositon, homeProductListBean);

                            Log.e("===", "onSuccess:   更新item pos" + itemPositon);

                            // notifyItemChanged takes an adapter position, so the list index is
                            // moved one slot past the header position.
                            notifyItemChanged(itemPositon + 1);

                            //更新购物车更新数量
                            SwapSpaceApplication application = (SwapSpaceApplication) activity.getApplicationContext();
                            // Marks the cart count as changed in the shared application data. The
                            // event is posted only for a non-zero product number and carries the
                            // product and quantity as strings.
                            application.imdata.setMenberShoppingCarIsUpdate(2);
                            if (productSysNo != 0) {
                                EventBus.getDefault().post(new ReplenishAddCartEvent("" + productSysNo, "" + qty));
                            }
                        } else {
                            Toasty.warning(mContext, "" + message).show();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        Toasty.error(mContext, "更新购物车失败").show();
                        // Adapter position of the row: the list index plus one only when a header
                        // exists.
                        notifyItemChanged(mHeaderView == null ? itemPositon : itemPositon + 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        WaitDialog.show(mContext, "加载中");
                    }
                });
    }
}
