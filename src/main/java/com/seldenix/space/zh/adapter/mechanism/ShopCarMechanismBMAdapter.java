/*
 * Shows a shopping-cart list in a RecyclerView, binding each MechanismBMShopCarBean to a row with
 * a selection box, title, image, cost, an optional profit label, a quantity stepper and a
 * shelf-life line. Tapping a row's check area toggles that bean's selection, and checkAll and
 * checkNone set every bean's selection. After each change, getCheckData2 collects the selected
 * beans, keeps one per sysNo, and passes them to ButtonInterface.checkData. Quantity changes from
 * the plus button, the minus button or the typed-input dialog all go through addShoppingCar. It
 * posts a signed request and writes the new count into the bean only when the reply status is
 * "OK", then redraws and reports the selection again. The adapter keeps the caller's list by
 * reference, so the caller and the adapter change the same list and beans.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.annotation.SuppressLint;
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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.adapter.newmerchanism.ReplenishGoodsListAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommonUtils;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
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

public class ShopCarMechanismBMAdapter extends RecyclerView.Adapter<ShopCarMechanismBMAdapter.ViewHolder> {

    /**
     * Screen width in pixels, read once in the constructor. Each bind uses it to make the picture
     * square at a quarter of this width, so 1080 px gives a 270 × 270 image.
     */
    private final int width;
    /**
     * checkData is called on this without a null check, so it must not be null. Only the
     * detail-tap path tests it for null.
     */
    private ButtonInterface buttonInterface;
    //购物车列表
    private final List<MechanismBMShopCarBean> mProdeceAllInfoBeanList;
    private final SkiActivity activity;
    private final Context context;

    public ShopCarMechanismBMAdapter(Context context, SkiActivity activity, ButtonInterface buttonInterface, List<MechanismBMShopCarBean> mProdeceAllInfoBeanList) {
        this.activity=activity;
        DisplayMetrics metrics = new DisplayMetrics();
        // Metrics come from the activity's default display at construction, so a later change in
        // width does not resize pictures until a new adapter is built.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        width = metrics.widthPixels;
        this.buttonInterface = buttonInterface;
        this.mProdeceAllInfoBeanList = mProdeceAllInfoBeanList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes its layout params from the parent while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_layout_shop_car_mechanism_bm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Each new holder replaces the parent's tag, so the tag holds only the holder created most
        // recently.
        parent.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MechanismBMShopCarBean produceAllInfoBean = mProdeceAllInfoBeanList.get(position);
        holder.cbShoppingCartStatus.setChecked(produceAllInfoBean.isSelect());
        String title = produceAllInfoBean.getTitle();
        // An empty title is set to "" so a recycled row does not keep the previous item's name.
        if (!StringUtils.isEmpty(title)) {
            holder.tvShoppingCartName.setText(title);
        } else {
            holder.tvShoppingCartName.setText("");
        }
        String imgPath = produceAllInfoBean.getImgPath();
        // Both branches use the same options. The empty-path branch loads the default icon
        // explicitly so a recycled image view drops the old picture.
        if (!StringUtils.isEmpty(imgPath)) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .fitCenter();//采用Glide图像加载框架
            // The application context ties the Glide request to the app lifetime rather than to
            // this activity.
            Glide.with(activity.getApplicationContext())
                    .load(imgPath)
                    .apply(options)
                    .into(holder.ivShoppingCartPic);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.default_icon)
                    .error(R.mipmap.default_icon)
                    .fitCenter();//采用Glide图像加载框架
            Glide.with(activity.getApplicationContext())
                    .load(R.mipmap.default_icon)
                    .apply(options)
                    .into(holder.ivShoppingCartPic);
        }

        //成本
        double cb = mProdeceAllInfoBeanList.get(position).getCb();
        holder.tvShoppingCartBlance.setText(MoneyUtils.formatDouble(cb));

        // The profit label shows only when the profit string is non-empty, is not "0.00", does not
        // start with "-", and the current user is an agent. For example, "3.50" shows the label
        // with 3.50 and "-1.00" hides it.
        if (!TextUtils.isEmpty(produceAllInfoBean.getProfitBean()) && !"0.00".equals(produceAllInfoBean.getProfitBean()) && !produceAllInfoBean.getProfitBean().startsWith("-") && CommonUtils.currentUserIsAgent()) {
            holder.agent_store_tv.setText("赚" + produceAllInfoBean.getProfitBean() + "豆");
            holder.agent_store_tv.setVisibility(View.VISIBLE);
        } else {
            holder.agent_store_tv.setVisibility(View.GONE);
        }

        //购物车数量
        int count = mProdeceAllInfoBeanList.get(position).getCount();
        int allNumber = mProdeceAllInfoBeanList.get(position).getAllNumber();
        holder.add_sub_shopping_car.setCurrentNumber(count);
        holder.add_sub_shopping_car.setCurrentNumber(count);
        // The stepper's upper bound is the stock count allNumber, and its value is the bean's cart
        // count.
        holder.add_sub_shopping_car.setBuyMax(allNumber);
        //不可编辑
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);

        String expirationDate = produceAllInfoBean.getExpirationDate();
        String productionDate = produceAllInfoBean.getProductionDate();
        try {
            if (!TextUtils.isEmpty(productionDate) && !TextUtils.isEmpty(expirationDate)) {
                holder.tv_description.setVisibility(View.VISIBLE);
                // Both dates are parsed by DateUtils.dateToStamp1. A ParseException skips the rest
                // of this block and leaves the description's visibility as it was set before the
                // failure.
                long timestamp1 = DateUtils.dateToStamp1(productionDate);
                long timestamp2 = DateUtils.dateToStamp1(expirationDate);
                // The reference time is the zero-clock stamp of today, raised to the production
                // stamp when production is later. timestamp4 is one day, 86,400,000 ms.
                long timestamp3 = ReplenishGoodsListAdapter.getZeroClockTimestamp(System.currentTimeMillis());
                long timestamp4 = 24 * 60 * 60 * 1000;
                if (timestamp3 < timestamp1){
                    timestamp3=timestamp1;
                }
                // Adding one day keeps an item shown through its expiry day. If the expiry stamp
                // equals the reference, l = 86,400,000 and the line shows. If it is one day
                // earlier, l = 0 and the line is hidden.
                long l = timestamp2 + timestamp4 - timestamp3;
                if (l > 0) {
                    // The stamps are passed to timeStamp2Date as strings of whole seconds, so the
                    // milliseconds are divided by 1000 first.
                    String timestamp11 = timestamp1 / 1000 + "";
                    String timestamp22 = timestamp2 / 1000 + "";
                    String timeStamp2Date1 = DateUtils.timeStamp2Date(timestamp11, "yyyy.MM.dd");
                    String timeStamp2Date2 = DateUtils.timeStamp2Date(timestamp22, "yyyy.MM.dd");
                    // The remaining-days figure comes from the bean's getRemainDate, not from the
                    // stamps computed above.
                    holder.tv_description.setText("余" + produceAllInfoBean.getRemainDate() + "天" + "|" + timeStamp2Date1 + "生产-" + timeStamp2Date2 + "到期");
                } else {
                    // INVISIBLE rather than GONE keeps the row's height the same whether or not
                    // the line shows.
                    holder.tv_description.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tv_description.setVisibility(View.INVISIBLE);
            }
        } catch (ParseException e) {
        }

        // The listener uses the position captured at bind time to find the bean to toggle in the
        // shared list.
        holder.ll_check.setOnClickListener(v -> {
            if (mProdeceAllInfoBeanList.size() > 0) {
                MechanismBMShopCarBean produceAllInfoBean1 = mProdeceAllInfoBeanList.get(position);
                if (produceAllInfoBean1 != null && produceAllInfoBean1.isSelect()) {
                    produceAllInfoBean1.setSelect(false);
                    mProdeceAllInfoBeanList.set(position, produceAllInfoBean1);
                } else {
                    produceAllInfoBean1.setSelect(true);
                    mProdeceAllInfoBeanList.set(position, produceAllInfoBean1);
                }
            }
            //点击第几项才会刷新第几项
            notifyItemChanged(position);
            List<MechanismBMShopCarBean> checkData2 = getCheckData2();
            buttonInterface.checkData(checkData2);
        });


        //点击商品数量直接弹框输入
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(view -> {
            final ShowShoppingCartInputDialog.Builder builder = new ShowShoppingCartInputDialog.Builder(context);
            final ShowShoppingCartInputDialog dialog = builder.create();
            dialog.show();
            //设置默认数据为当前购买数量
            builder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
            AddSubUtils2 add_sub_shopping_car_show = builder.getAdd_sub_shopping_car_show();
            if (add_sub_shopping_car_show != null) {
                //库存
                String stock = "" + mProdeceAllInfoBeanList.get(position).getAllNumber();
                if (!StringUtils.isEmpty(stock)) {
                    add_sub_shopping_car_show.setBuyMax(Integer.parseInt(stock));
                }
            }
            builder.getTv_shuoming_cannel().setOnClickListener(view1 -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });

            // Confirm accepts a number from 1 up to the stock count. Outside that range it shows
            // the stock message and leaves the dialog open.
            builder.getTv_shuoming_confirm().setOnClickListener(view1 -> {
                MechanismBMShopCarBean produceAllInfoBean1 = mProdeceAllInfoBeanList.get(position);
                int stock = produceAllInfoBean1.getAllNumber();
                int currentNumber = builder.getAdd_sub_shopping_car_show().getNumber();
                if (currentNumber <= 0 || currentNumber > stock) {
                    Toasty.normal(activity, "库存不足").show();
                } else {
                    String spSysNo = "" + produceAllInfoBean1.getSysNo();
                    if (!StringUtils.isEmpty(spSysNo)) {
                        // The dialog is dismissed before the limit check, so a limit error appears
                        // after the dialog has closed.
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        // When isLimit is 1, limitCount caps a single purchase. With limitCount 5,
                        // entering 6 shows the error and sends no request.
                        if (produceAllInfoBean1.getIsLimit() == 1) {
                            if (currentNumber > produceAllInfoBean1.getLimitCount()) {
                                Toasty.error(activity, "亲爱的仓库，【" + produceAllInfoBean1.getTitle() + "】本次最多可采购" + produceAllInfoBean1.getLimitCount() + "件").show();
                                return;
                            }
                        }

                        //开启加加减减方法
                        addShoppingCar(spSysNo, currentNumber, position, 2);
                    }
                }
            });
        });
        // Plus is allowed only while the stepper's number is below stock. With stock 10, a stepper
        // showing 10 gets the maximum message.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(v -> {
            //当前购买数量
            int currentNumber = holder.add_sub_shopping_car.getNumber();

            MechanismBMShopCarBean produceAllInfoBean12 = mProdeceAllInfoBeanList.get(position);
            //库存--控制加法
            int allNumber1 = produceAllInfoBean12.getAllNumber();
            if (currentNumber < allNumber1) {

                if (produceAllInfoBean12.getIsLimit() == 1) {
                    // The check uses >= because the increment would pass the cap. With limitCount
                    // 5 and current 5, nothing is sent.
                    if (currentNumber>= produceAllInfoBean12.getLimitCount()) {
                        Toasty.error(activity, "亲爱的仓库，【" + produceAllInfoBean12.getTitle() + "】本次最多可采购" + produceAllInfoBean12.getLimitCount() + "件").show();
                        return;
                    }
                }
                String spSysNo = "" + mProdeceAllInfoBeanList.get(position).getSysNo();
                //记录当前商品数量
                int currentNumber1 = mProdeceAllInfoBeanList.get(position).getCount();
                if (!StringUtils.isEmpty(spSysNo)) {
                    //数量等于当前商品数量+1
                    currentNumber1 = currentNumber1 + 1;
                    addShoppingCar(spSysNo, currentNumber1, position, 1);
                }
            } else {
                Toasty.normal(activity, "最大购买数量为" + allNumber1).show();
            }
        });

        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(v -> {
            //当前购买数量
            int currentNumber = holder.add_sub_shopping_car.getNumber();
            //控制减法,最小值为1
            if (currentNumber >= 2) {
                String spSysNo = "" + mProdeceAllInfoBeanList.get(position).getSysNo();
                //记录当前商品数量
                int currentNumber1 = mProdeceAllInfoBeanList.get(position).getCount();
                if (currentNumber1 < 2) {
                    Toasty.normal(activity, "最小数量为1").show();
                } else {
                    if (!StringUtils.isEmpty(spSysNo)) {
                        //数量等于当前商品数量-1
                        currentNumber1 = currentNumber1 - 1;
                        addShoppingCar(spSysNo, currentNumber1, position, 2);
                    } else {
                        Toasty.normal(activity, "商品编号为空").show();
                    }
                }
            } else {
                Toasty.normal(activity, "最小购买数量为1个").show();
            }
        });

        // The detail tap reports the bind-time position and does nothing if no callback is set.
        holder.llShoppingCart.setOnClickListener(v -> {
            if (buttonInterface != null) {
                buttonInterface.onGotoDetailed(position);
            }
        });

        int width2 = width;
        ViewGroup.LayoutParams params = holder.ivShoppingCartPic.getLayoutParams();
        //宽
        int picWidth = width2 / 4;
        params.width = picWidth;
        //高
        params.height = picWidth;
        holder.ivShoppingCartPic.setLayoutParams(params);
    }

    /**
     * 全选
     */
    public void checkAll() {
        // Every non-null bean is selected and all rows are redrawn. The selection is reported even
        // when the list is empty, in which case the callback gets an empty list.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                MechanismBMShopCarBean produceAllInfoBean = mProdeceAllInfoBeanList.get(i);
                if (produceAllInfoBean != null) {
                    //选中
                    produceAllInfoBean.setSelect(true);
                    mProdeceAllInfoBeanList.set(i, produceAllInfoBean);

                }
            }
        }
        notifyDataSetChanged();
        List<MechanismBMShopCarBean> checkData2 = getCheckData2();
        buttonInterface.checkData(checkData2);
    }

    public void checkNone() {
        // Mirrors checkAll, clearing every non-null bean's selection and then reporting the
        // now-empty selection.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                MechanismBMShopCarBean produceAllInfoBean = mProdeceAllInfoBeanList.get(i);
                if (produceAllInfoBean != null) {
                    //取消选中
                    produceAllInfoBean.setSelect(false);
                    mProdeceAllInfoBeanList.set(i, produceAllInfoBean);
                }
            }
        }
        notifyDataSetChanged();
        List<MechanismBMShopCarBean> checkData2 = getCheckData2();
        buttonInterface.checkData(checkData2);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            return mProdeceAllInfoBeanList.size();
        }
        return 0;
    }

    /**
     * Looks up each row view once when the row is created, so binds reuse the stored references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        public LinearLayout llShoppingCart;
        public AddSubUtils6 add_sub_shopping_car;
        public LinearLayout ll_check;
        public TextView tv_description;
        public TextView agent_store_tv;

        public ViewHolder(View view) {
            super(view);
            llShoppingCart = view.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = view.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = view.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = view.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = view.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = view.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            ll_check = view.findViewById(R.id.ll_check);
            tv_description = view.findViewById(R.id.tv_description);
            agent_store_tv = view.findViewById(R.id.agent_store_tv);
        }
    }

    /**
     * Returns the adapter's live list, so changes made through it show up in the adapter.
     */
    public List<MechanismBMShopCarBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * checkData receives the deduplicated selection after each change, and onGotoDetailed receives
     * the bind-time position of the tapped row.
     */
    public interface ButtonInterface {
        //选中数据回掉
        void checkData(List<MechanismBMShopCarBean> checkDataList);

        void onDeleteClick(View view, int position);

        //跳转详情
        void onGotoDetailed(int position);
    }

    public List<MechanismBMShopCarBean> getCheckData2() {
        // Builds a new list on each call, keeping the source list's order.
        List<MechanismBMShopCarBean> produceAllInfoBeanList = new ArrayList<>();
        if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
            for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                MechanismBMShopCarBean produceAllInfoBean = mProdeceAllInfoBeanList.get(i);
                if (produceAllInfoBean != null && produceAllInfoBean.isSelect()) {
                    produceAllInfoBeanList.add(produceAllInfoBean);
                }
            }
        }
        // Selected beans that share a sysNo collapse to the first one. Selecting A(7), B(9) and
        // C(7) reports [A, B].
        List<MechanismBMShopCarBean> spListDistinct = getRemoveDuplicationBean(produceAllInfoBeanList);
        return spListDistinct;
    }

    /**
     * 移除产品列表中重复的productId
     */
    private List<MechanismBMShopCarBean> getRemoveDuplicationBean(List<MechanismBMShopCarBean> spAfterList) {
        // For each bean, this scans the result list built so far, so the cost grows with the
        // square of the selection size. Null or empty input gives an empty list.
        List<MechanismBMShopCarBean> spListDistinct = new ArrayList<>();
        if (spAfterList != null && spAfterList.size() > 0) {
            for (int i = 0; i < spAfterList.size(); i++) {
                MechanismBMShopCarBean spOldBean = spAfterList.get(i);
                boolean flg = hasProductIsList(spOldBean.getSysNo(), spListDistinct);
                if (!flg) {
                    spListDistinct.add(spOldBean);
                }
            }
        }
        return spListDistinct;
    }

    /**
     * Linear search by sysNo. A null or empty list returns false.
     */
    private boolean hasProductIsList(int productId, List<MechanismBMShopCarBean> spAfterList) {
        if (spAfterList != null && spAfterList.size() > 0) {
            for (int i = 0; i < spAfterList.size(); i++) {
                MechanismBMShopCarBean spOldBean = spAfterList.get(i);
                int sysNoOld = spOldBean.getSysNo();
                if (sysNoOld == productId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取当前时间
     */
    public String getSysTimeyymmddhhmmss() {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. The
        // 14-digit result uses the device's default time zone.
        Date date = new Date();
        // 格式化日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * Type 1 sends Number 1 as an increment, and type 2 sends currentNumber as the absolute
     * amount. With any other type, no Number is sent. "marge" carries the type as a string, and
     * isSelected is always "1".
     */
    public void addShoppingCar(String spSysNo, int currentNumber, int position, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("OrganSysNo", activity.getMechanismOrganSysNo());
        map.put("ProductSysNo", spSysNo);
        if (type == 1) {
            map.put("Number", 1);
        } else if (type == 2) {
            map.put("Number", currentNumber);
        }
        map.put("marge", "" + type);
        map.put("isSelected", "1");
        // The sign is computed over the map before "sign" is added, so it is not part of its own
        // input. Adding parameters after this line would leave them out of the signature.
        String getSignObject = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");
        map.put("sign", getSignObject);
        // The request runs asynchronously, so the bean's count stays unchanged until onSuccess
        // handles the reply.
        OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew)
                .upRequestBody(activity.mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the wait dialog that onStart opened.
                        WaitDialog.dismiss();
                        String responseBody = response.body();
                        // Only a status of "OK" updates the bean. Any other status shows the
                        // server's message instead.
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(responseBody, NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        if (status.equals("OK")) {
                            // Both branches store currentNumber as the new count. For type 1 that
                            // is the locally computed count plus one, since the server received
                            // only the increment.
                            if (type == 1) { //+
                                MechanismBMShopCarBean produceAllInfoBean3 = mProdeceAllInfoBeanList.get(position);
                                produceAllInfoBean3.setCount(currentNumber);
                                mProdeceAllInfoBeanList.set(position, produceAllInfoBean3);
                            } else if (type == 2) { //设置数量
                                MechanismBMShopCarBean produceAllInfoBean3 = mProdeceAllInfoBeanList.get(position);
                                produceAllInfoBean3.setCount(currentNumber);
                                mProdeceAllInfoBeanList.set(position, produceAllInfoBean3);
                            }
                            SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) activity.getApplicationContext();
                            // Sets two update flags on the application's shared data to 2, for
                            // screens that read those flags elsewhere.
                            swapSpaceApplication.imdata.setMenberShoppingCarHomeIsUpdate(2);
                            swapSpaceApplication.imdata.setMechanismBigMerchantShoppingCarIsUpdate(2);
                        } else {
                            Toasty.normal(activity, "" + message).show();
                        }
                        // The redraw runs on every reply, so after a failure the stepper is
                        // rebound from the unchanged bean count and drops the attempted change.
                        notifyDataSetChanged();
                        //判断被选中的商品是否是同一个商品，如果是，就合并
                        List<MechanismBMShopCarBean> checkDataList = getCheckData2();
                        buttonInterface.checkData(checkDataList);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a transport error, the bean's count stays unchanged and only the wait
                        // dialog and a toast are handled.
                        WaitDialog.dismiss();
                        Toasty.normal(activity, "网络连接超时，添加失败").show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the wait dialog before the request is sent, and the success and
                        // error handlers above close it.
                        WaitDialog.show(activity, "添加中");
                    }
                });
    }
}
