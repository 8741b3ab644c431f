/*
 * Binds a list of cart-item beans to RecyclerView rows, each showing a checkbox area, an image, a
 * price, an optional profit label, a shelf-life line and a quantity stepper, and reports every
 * selection or quantity change to the server. Row actions first change the bean in place, redraw
 * the whole list and call the listener's checkData, and only then post a signed form request.
 * selectItem handles the check toggle, while addShoppingCar handles the plus button, the minus
 * button and typed quantities. One curTime field, shared by all rows, throttles the plus and minus
 * buttons. When an add succeeds, the app-level home-cart flag is set, the cart count is refreshed
 * if the host is UserMainActivity, and a ReplenishAddCartEvent is posted on EventBus.
 */
package com.seldenix.space.zh.adapter.newmerchanism;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.jmf.addsubutils.AddSubUtils6;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.ReplenishAddCartEvent;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class GuessGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, each row's check area is made INVISIBLE rather than GONE, so it keeps its space
     * and the row content does not shift.
     */
    private boolean isEdit;//是否是编辑状态
    /**
     * Read once in the constructor. Each row image is later sized to a square one quarter of this
     * width.
     */
    private final int width;//屏幕宽度
    private Context mContext;
    /**
     * Must be non-null. It supplies display metrics, resources, the organ number sent with every
     * request, the body encoding for adds, and the host for toasts and cart-count refreshes.
     */
    private SkiActivity activity;
    /**
     * Held by reference, so the selection and count changes made here to beans are seen by anyone
     * else holding the same list.
     */
    private List<MechanismBMShopCarBean> mList;
    /**
     * Optional; every call site checks it for null before use.
     */
    public OnGuessInterestGoodItemListener onGuessInterestGoodItemListener;
    /**
     * Time of the last accepted plus or minus tap in milliseconds. Because it is shared by all
     * rows and both buttons, a tap anywhere within 1200 ms of the last accepted one is ignored.
     * Example: plus at t=0 is accepted, minus on another row at t=1000 is dropped, and at t=1300
     * it is accepted.
     */
    private long curTime = 0;

    public GuessGoodAdapter(Context mContext, SkiActivity activity, List<MechanismBMShopCarBean> mList) {
        this.mContext = mContext;
        this.activity = activity;
        this.mList = mList;
        //获取屏幕宽度
        DisplayMetrics displayMets = new DisplayMetrics();
        // Fills the metrics from the activity's default display; width keeps this value for the
        // adapter's lifetime.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMets);
        width = displayMets.widthPixels;
    }

    public List<MechanismBMShopCarBean> getmDataBeanList() {
        return mList;
    }

    /**
     * A full redraw is needed because every bound row must re-evaluate the check area's visibility
     * for the new mode.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_layout_shop_car_mechanism_bm, parent, false);
        return new GuessGoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates GuessGoodViewHolder.
        GuessGoodViewHolder finalHolder = (GuessGoodViewHolder) holder;
        MechanismBMShopCarBean mechanismBMShopCarBean = mList.get(position);
        // The checkbox only mirrors the bean; toggling goes through the ll_check click listener
        // set further down.
        finalHolder.cbShoppingCartStatus.setChecked(mechanismBMShopCarBean.isSelect());
        //判断是否是编辑状态
        if (isEdit) {
            finalHolder.ll_check.setVisibility(View.INVISIBLE);
        } else {
            finalHolder.ll_check.setVisibility(View.VISIBLE);
        }

        //判断下是否是最后一个条目
        if (position == mList.size() - 1) {
            finalHolder.llShoppingCart.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_10_bottom_white));
        } else {
            finalHolder.llShoppingCart.setBackground(activity.getResources().getDrawable(R.drawable.bg_round_white));
        }

        String title = mechanismBMShopCarBean.getTitle();
        // An empty title is set explicitly so a recycled row does not keep the previous item's
        // text.
        if (!StringUtils.isEmpty(title)) {
            finalHolder.tvShoppingCartName.setText(title);
        } else {
            finalHolder.tvShoppingCartName.setText("");
        }

        String imgPath = mechanismBMShopCarBean.getImgPath();
        // Glide is given the application context, so the load is not tied to the activity's
        // lifecycle. An empty path loads the default icon itself, which still replaces whatever a
        // recycled row was showing.
        if (!StringUtils.isEmpty(imgPath)) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .fitCenter();
            Glide.with(mContext.getApplicationContext())
                    .load(imgPath)
                    .apply(requestOptions)
                    .into(finalHolder.ivShoppingCartPic);
        } else {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .fitCenter();
            Glide.with(mContext.getApplicationContext())
                    .load(R.mipmap.default_icon)
                    .apply(requestOptions)
                    .into(finalHolder.ivShoppingCartPic);
        }

        double cb = mechanismBMShopCarBean.getCb();
        // For type 0 the price is a bare number and tv1 is shown; for any other type tv1 is hidden
        // and the price gets a "￥" prefix.
        if (mechanismBMShopCarBean.getSendGoodType() == 0) {
            finalHolder.tvShoppingCartBlance.setText(MoneyUtils.formatDouble(cb));
            finalHolder.tv1.setVisibility(View.VISIBLE);
        } else {
            finalHolder.tv1.setVisibility(View.GONE);
            finalHolder.tvShoppingCartBlance.setText("￥" + MoneyUtils.formatDouble(cb));
        }
        // The label needs a non-empty value, a value that is not the exact string "0.00", no
        // leading "-", and an agent user. Example: "1.50" shows as "赚1.50豆", while "-2.00" hides
        // the label.
        if (!TextUtils.isEmpty(mechanismBMShopCarBean.getProfitBean()) &&
                !"0.00".equals(mechanismBMShopCarBean.getProfitBean())
                && !mechanismBMShopCarBean.getProfitBean().startsWith("-")
                && CommonUtils.currentUserIsAgent()) {
            finalHolder.agent_store_tv.setText("赚" + mechanismBMShopCarBean.getProfitBean() + "豆");
            finalHolder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            finalHolder.agent_store_tv.setVisibility(View.GONE);
        }

        int count = mechanismBMShopCarBean.getCount();
        int allNumber = mechanismBMShopCarBean.getAllNumber();
        // The stepper shows the cart count, capped at the stock in allNumber. Its input is made
        // non-focusable so a tap opens the quantity dialog instead of the keyboard.
        finalHolder.add_sub_shopping_car.setCurrentNumber(count);
        finalHolder.add_sub_shopping_car.setCurrentNumber(count);
        finalHolder.add_sub_shopping_car.setBuyMax(allNumber);
        //最大不能超过对应的库存
        finalHolder.add_sub_shopping_car.getEtInput().setFocusable(false);
        //只能点加减来操作数量
        //滞销时间
        String expirationDate = mechanismBMShopCarBean.getExpirationDate();
        String productionDate = mechanismBMShopCarBean.getProductionDate();
        try {
            // Both dates must be present; otherwise the line is hidden, but kept INVISIBLE to
            // preserve row height.
            if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
                finalHolder.tv_description.setVisibility(View.VISIBLE);
                long productDateL = DateUtils.dateToStamp1(productionDate);
                long expirationDateL = DateUtils.dateToStamp1(expirationDate);
                // "Now" is today's midnight, clamped up to the production date when today is
                // earlier, so the window is never measured from before production.
                long nowDateL = ReplenishGoodsListAdapter.getZeroClockTimestamp(System.currentTimeMillis());
                if (nowDateL < productDateL) {
                    nowDateL = productDateL;
                }
                //到期当天仍可用
                long diffTime = expirationDateL + 1 * 24 * 60 * 60 * 1000 - nowDateL;
                // One day (86,400,000 ms) is added to the expiry stamp so the expiry day itself
                // still counts. Example: with now equal to the expiry stamp, diff is 86,400,000 >
                // 0 and the line is shown; one day later diff is 0 and it is hidden. The day count
                // in the text comes from getRemainDate, not from diffTime.
                if (diffTime > 0) {
                    // The millisecond stamps are divided by 1000 and passed as strings, the form
                    // timeStamp2Date is called with here.
                    String proDateS = DateUtils.timeStamp2Date(productDateL / 1000 + "", "yyyy.MM.dd");
                    String expDateS = DateUtils.timeStamp2Date(expirationDateL / 1000 + "", "yyyy.MM.dd");
                    finalHolder.tv_description.setText("余" + mechanismBMShopCarBean.getRemainDate() + "天|" + proDateS + "生产-" + expDateS + "到期");
                } else {
                    finalHolder.tv_description.setVisibility(View.INVISIBLE);
                }
            } else {
                finalHolder.tv_description.setVisibility(View.INVISIBLE);
            }

        } catch (ParseException e) {
        }

        //条目状态
        finalHolder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改选中状态
                mechanismBMShopCarBean.setSelect(!mechanismBMShopCarBean.isSelect());
                // The bean is flipped and the list redrawn before the server hears of it, so
                // checkData recomputes from the new local state. The callback leaves the local
                // flag as set.
                notifyDataSetChanged();
                if (onGuessInterestGoodItemListener != null) {
                    onGuessInterestGoodItemListener.checkData();
                }
                //通知后台接口
                String st = "" + mechanismBMShopCarBean.getSysNo();
                // Sends 1 or 0 from the state just set, with the product number as a string.
                selectItem(mechanismBMShopCarBean.isSelect() ? 1 : 0, st);
            }
        });

        finalHolder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展示数量输入框
                final ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(mContext);
                final ShowShoppingCartInputDialog show = builder.create();
                show.show();
                AddSubUtils2 add_sub_shopping_car_show = builder.getAdd_sub_shopping_car_show();
                // The dialog's stepper starts at the row's current number and is capped at the
                // item's stock.
                add_sub_shopping_car_show.setCurrentNumber(finalHolder.add_sub_shopping_car.getNumber());
                if (add_sub_shopping_car_show != null) {
                    String stock = mechanismBMShopCarBean.getAllNumber() + "";
                    if (!StringUtils.isEmpty(stock)) {
                        //最大数量为库存
                        int allNumber = Integer.parseInt(stock);
                        add_sub_shopping_car_show.setBuyMax(allNumber);
                    }
                }

                //取消
                builder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (show != null) {
                            show.dismiss();
                        }
                    }
                });

                builder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //加上限制
                        int allNumber = mechanismBMShopCarBean.getAllNumber();
                        int inputNumber = builder.getAdd_sub_shopping_car_show().getNumber();
                        // The confirm button accepts only 1..stock; anything else, including 0,
                        // shows "库存不足" and leaves the dialog open. The purchase limit is checked
                        // after the dialog closes. Example: limit 5, stock 20, input 8 closes the
                        // dialog, shows the limit toast and sends nothing.
                        if (inputNumber > 0 && inputNumber <= allNumber) {
                            String s = mechanismBMShopCarBean.getSysNo() + "";
                            if (!StringUtils.isEmpty(s)) {
                                if (show != null) {
                                    show.dismiss();
                                }
                                //调用加入购物车的接口
                                if (mechanismBMShopCarBean.getIsLimit() == 1 && inputNumber > mechanismBMShopCarBean.getLimitCount()) {
                                    Toasty.error(mContext, "亲爱的仓库，【" + mechanismBMShopCarBean.getTitle() + "】本次最多可采购" + mechanismBMShopCarBean.getLimitCount() + "件").show();
                                    return;
                                }
                                // Mode 2 makes the server replace the cart quantity with
                                // inputNumber.
                                addShoppingCar(mechanismBMShopCarBean, s, inputNumber, 2);
                            }
                        } else {
                            Toasty.normal(mContext, "库存不足").show();
                        }
                    }
                });
            }
        });

        finalHolder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                long now = System.currentTimeMillis();
                // Shared throttle: see curTime.
                if ((now - curTime) < 1200) {
                    return;
                }
                curTime = now;
                //进货的商品
                int number1 = finalHolder.add_sub_shopping_car.getNumber();
                //剩余的商品
                int allNumber = mechanismBMShopCarBean.getAllNumber();
                //最大只能是购买数量
                if (number1 < allNumber) {
                    //检查是否是限购商品
                    if (mechanismBMShopCarBean.getIsLimit() == 1 && number1 >= mechanismBMShopCarBean.getLimitCount()) {
                        Toasty.error(mContext, "亲爱的仓库，【" + mechanismBMShopCarBean.getTitle() + "】本次最多可采购" + mechanismBMShopCarBean.getLimitCount() + "件").show();
                        return;
                    }
                    // Reached only when the shown number is below stock, and below the limit for
                    // limited items. Example: limit 3 with 3 already shown gives the limit toast.
                    String ckTitle = mechanismBMShopCarBean.getSysNo() + "";
                    int count = mechanismBMShopCarBean.getCount() + 1;
                    //调用购物车接口 加入购物车
                    if (!StringUtils.isEmpty(ckTitle)) {
                        // Mode 1 makes addShoppingCar send Number 1 for the server to add. count +
                        // 1 is used only as the new local count and in the event.
                        addShoppingCar(mechanismBMShopCarBean, ckTitle, count, 1);
                    }
                } else {
                    // The shown number has reached stock, so no request is made.
                    Toasty.normal(mContext, "最大购买数量为" + allNumber).show();
                }
            }
        });

        finalHolder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                long now = System.currentTimeMillis();
                if ((now - curTime) < 1200) {
                    return;
                }
                curTime = now;
                //进货的商品
                int number1 = finalHolder.add_sub_shopping_car.getNumber();
                //最小只能是1
                if (number1 >= 2) {
                    // Needs both the shown number and the bean's count to be at least 2. The
                    // decrement is sent as an overwrite (mode 2) of count - 1. Example: count 4
                    // sends Number 3.
                    String ckTitle = mechanismBMShopCarBean.getSysNo() + "";
                    int count = mechanismBMShopCarBean.getCount();
                    //调用购物车接口 加入购物车
                    if (count < 2) {
                        Toasty.normal(mContext, "最小数量为1").show();
                        return;
                    }
                    if (!StringUtils.isEmpty(ckTitle)) {
                        addShoppingCar(mechanismBMShopCarBean, ckTitle, count - 1, 2);
                    } else {
                        Toasty.normal(mContext, "商品编号为空").show();
                    }
                } else {
                    Toasty.normal(mContext, "最小购买数量为1个").show();
                }
            }
        });

        //跳转详情页
        finalHolder.llShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row body is handed to the listener to open the item's
                // details.
                if (onGuessInterestGoodItemListener != null) {
                    onGuessInterestGoodItemListener.onGotoDetailed(mechanismBMShopCarBean);
                }
            }
        });

        //设置图片的高度
        int h = width;
        //给布局设置高度
        ViewGroup.LayoutParams layoutParams = finalHolder.ivShoppingCartPic.getLayoutParams();
        // Example: a 1080 px wide screen gives a 270 × 270 px image.
        layoutParams.height = h / 4;
        layoutParams.width = h / 4;
        finalHolder.ivShoppingCartPic.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    //-------------点击购物车列表--选中 or 不选中--接口
    public void selectItem(int isSelectint, String productSysNo) {
        // Builds the signed selection request. On status "OK" it only refreshes the cart count
        // when the host is UserMainActivity; other statuses and errors produce no visible effect.
        Map<String, Object> mapCarList = new HashMap<>();
        mapCarList.put("OrganSysNo", activity.getMechanismOrganSysNo());
        mapCarList.put("isSelected", isSelectint);//1 选中 0  没选中
        mapCarList.put("ProductSysNo", productSysNo);
        // The signer receives the map with the three fields above already in it, so the sign is
        // put last.
        mapCarList.put("sign", ApiSign.getSignObject(mapCarList, "SIGN_KEY_PLACEHOLDER"));
        String uid_query = UrlUtils.API_selectItem;
        // Tagged with the URL, and sent through the post overload that also takes two flags and
        // the activity.
        PostRequest<String> postRequest = (PostRequest<String>) OkGo.<String>post(uid_query, true, true,activity).tag(uid_query);
        postRequest.upRequestBody(OkGo.mapToBody(mapCarList)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                NetJavaApi3 netJavaApi = JSON.parseObject(body, NetJavaApi3.class);
                String status = netJavaApi.getStatus();
                String message = netJavaApi.getMessage();
                if ("OK".equals(status)) {
                    if (activity instanceof UserMainActivity) {
                        ((UserMainActivity) activity).qureyCartNum();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {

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

    //-----------------添加购物车列表--接口
    public void addShoppingCar(MechanismBMShopCarBean itemBMShopCarBean, String addOrsubSysNo, int count, int marge) {

        // Mode 1 sends Number 1 and mode 2 sends count; any other mode sends no Number. isSelected
        // is always "1", so adding or changing a quantity also selects the item on the server.
        Map<String, Object> mapCarList = new HashMap<>();
        mapCarList.put("OrganSysNo", activity.getMechanismOrganSysNo());
        mapCarList.put("ProductSysNo", addOrsubSysNo);
        if (marge == 1) {
            mapCarList.put("Number", 1);
        } else if (marge == 2) {
            mapCarList.put("Number", count);
        }
        mapCarList.put("marge", marge + "");//1 数量累加 2 覆盖
        mapCarList.put("isSelected", "1");//1 选中 0  没选中
        mapCarList.put("sign", ApiSign.getSignObject(mapCarList, "SIGN_KEY_PLACEHOLDER"));
        // Both modes set the local count and selection before the request is sent, and the redraw
        // and checkData follow at once. The response does not change these values afterwards.
        if (marge == 1) {
            itemBMShopCarBean.setCount(count);
            itemBMShopCarBean.setSelect(true);
        } else if (marge == 2) {
            itemBMShopCarBean.setCount(count);
            itemBMShopCarBean.setSelect(true);
        }
        notifyDataSetChanged();
        if (onGuessInterestGoodItemListener != null) {
            onGuessInterestGoodItemListener.checkData();
        }
        // Unlike selectItem, this uses the one-argument post and the activity's own mapToBody.
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew);
        postRequest.upRequestBody(activity.mapToBody(mapCarList)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Both callbacks touch the UI and application context only while the activity is
                // alive.
                if (activity != null && !activity.isDestroyed()) {
                    String body = response.body();
                    NetJavaApi3 netJavaApi = JSON.parseObject(body, NetJavaApi3.class);
                    String status = netJavaApi.getStatus();
                    String message = netJavaApi.getMessage();
                    if (status.equals("OK")) {
                        //添加购物成功后 改变首页购物车列表是否改变的状态
                        ((SwapSpaceApplication) activity.getApplicationContext()).imdata.setMenberShoppingCarHomeIsUpdate(2);
                        //更新购物车数量
                        if (activity instanceof UserMainActivity) {
                            ((UserMainActivity) activity).qureyCartNum();
                        }
                        //发送补货单加入购物车eventbus
                        if (!TextUtils.isEmpty(addOrsubSysNo)) {
                            // The event carries the product number and count as strings; for a
                            // plus tap this is the local count + 1.
                            EventBus.getDefault().post(new ReplenishAddCartEvent(addOrsubSysNo + "", count + ""));
                        }
                    } else {
                        //购物车提交失败
                        Toasty.normal(activity, message + "").show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (activity != null && !activity.isDestroyed()) {
                    // Every error path shows the same timeout message, whatever the cause.
                    Toasty.normal(activity, "网络连接超时，添加失败").show();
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
     * Only one listener is held; a new call replaces the previous one, and null disables
     * callbacks.
     */
    public void setOnGuessInterestGoodItemListener(OnGuessInterestGoodItemListener onGuessInterestGoodItemListener) {
        this.onGuessInterestGoodItemListener = onGuessInterestGoodItemListener;
    }


    /**
     * 猜你喜欢ViewHolder
     */
    public class GuessGoodViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_check;
        public CheckBox cbShoppingCartStatus;
        public ImageView ivShoppingCartPic;
        public TextView tvShoppingCartName;
        public TextView tv_description;
        public TextView agent_store_tv;
        public ImageView ivShoppingCartEdit;
        public TextView tvShoppingCartBlance;
        public TextView tv1;
        public AddSubUtils6 add_sub_shopping_car;
        public LinearLayout llShoppingCart;

        /**
         * Views are looked up once per holder and reused on each rebind.
         */
        public GuessGoodViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = itemView.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = itemView.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = itemView.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = itemView.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = itemView.findViewById(R.id.tv_shopping_cart_blance);
            tv1 = itemView.findViewById(R.id.tv1);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            ll_check = itemView.findViewById(R.id.ll_check);
            tv_description = itemView.findViewById(R.id.tv_description);
            agent_store_tv = itemView.findViewById(R.id.agent_store_tv);

        }
    }

    /**
     * onGotoDetailed fires on a row-body tap. checkData fires after each local selection or
     * quantity change, after the redraw has been requested.
     */
    public interface OnGuessInterestGoodItemListener {
        public void onGotoDetailed(MechanismBMShopCarBean mechanismBMShopCarBean);
        public void checkData();
    }

}
