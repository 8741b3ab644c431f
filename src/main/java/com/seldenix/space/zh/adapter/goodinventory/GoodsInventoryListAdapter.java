/*
 * Lists a store's products with image, title, price, unit and an add/subtract stepper for editing
 * each stock count. Taps on the row or the image go to the registered ButtonInterface to open
 * details. The stepper buttons and a number dialog change the count, redraw the stepper at once
 * and call updateStoreStock with the new absolute count. On an OK reply that method writes the
 * count into the shared list bean, rebinds all rows and reports through addCart. In view-only mode
 * the stepper is replaced by a plain count.
 */
package com.seldenix.space.zh.adapter.goodinventory;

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
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils7;
import com.jmf.addsubutils.AddSubUtils8;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.goodinventory.StoreStockListBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowNegativeInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;

public class GoodsInventoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Sent as storeId in every stock update request.
     */
    private String storeId;
    private int width = 0;
    /**
     * Built once in the constructor with an 8-pixel corner radius and reused for every image load.
     */
    RoundedCorners roundedCorners;
    RequestOptions options;

    /**
     * Set through buttonSetOnclick. While it is null, row and image taps do nothing.
     */
    ButtonInterface buttonInterface;
    /**
     * When true, each row shows its count as text and hides the stepper.
     */
    private boolean isOnlyCheck;//是否只能查看，不可修改当前产品
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    public interface ButtonInterface {
        void onUpdateClick(View view, int position);

        void addCart(int buyNum, int position);

        /**
         * 跳转到商品详情界面
         *
         * @param position
         * @param posItemId
         */
        void onGotoDetailed(int position, String posItemId);

        //检查集合
        void checkData();
    }

    private NormalActivity mContext;
    /**
     * Shared with the caller. updateStoreStock writes confirmed counts into it, so the caller's
     * list keeps the latest values.
     */
    private List<StoreStockListBean> mDataBeanList;

    public GoodsInventoryListAdapter(NormalActivity context, List<StoreStockListBean> dataBeanList, String storeId, boolean isOnlyCheck) {
        roundedCorners = new RoundedCorners(8);
        options = RequestOptions.bitmapTransform(roundedCorners);
        mContext = context;
        mDataBeanList = dataBeanList;
        this.storeId = storeId;
        DisplayMetrics display = new DisplayMetrics();
        width = display.widthPixels;
        this.isOnlyCheck=isOnlyCheck;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_inventory_list, viewGroup, false);
        return new GoodsInventoryListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GoodsInventoryListViewHolder goodsInventoryListViewHolder = (GoodsInventoryListViewHolder) holder;
        final StoreStockListBean storeStockListBean = mDataBeanList.get(position);
        goodsInventoryListViewHolder.tv_order_name.setText(""+storeStockListBean.getProductTitle());


        String priceCurrentPoint = storeStockListBean.getPriceCurrentPoint();
        // A non-empty price is shown with its companion icon. An empty one clears the text and
        // sets the icon to GONE, so it takes no space.
        if (!TextUtils.isEmpty(priceCurrentPoint)){
            goodsInventoryListViewHolder.tv_order_beans.setText(""+priceCurrentPoint);
            goodsInventoryListViewHolder.tv_bean_none.setVisibility(View.VISIBLE);
        }else{
            goodsInventoryListViewHolder.tv_order_beans.setText("");
            goodsInventoryListViewHolder.tv_bean_none.setVisibility(View.GONE);
        }
        String productUnit = storeStockListBean.getProductUnit();
        if (!TextUtils.isEmpty(productUnit)){
            goodsInventoryListViewHolder.tv_specifications.setText(productUnit);
            goodsInventoryListViewHolder.tv_specifications.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the unit's space, so rows without a unit line up with the others.
            goodsInventoryListViewHolder.tv_specifications.setVisibility(View.INVISIBLE);
        }



        String productImage = storeStockListBean.getProductImage();
        // Memory and disk caching are both off, so every bind loads the image again. The default
        // icon shows while loading and on failure.
        Glide.with(mContext).load(productImage)
                .placeholder(R.mipmap.default_icon_new)
                .error(R.mipmap.default_icon_new)
                .apply(options)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(goodsInventoryListViewHolder.iv_order_pic);

        Integer productNum = storeStockListBean.getProductNum();
        // A null count and a zero count both show as 0 on the stepper.
        if (productNum == null || productNum == 0){
            goodsInventoryListViewHolder.imgAdd.setCurrentNumber(0);
        }else {
            goodsInventoryListViewHolder.imgAdd.setCurrentNumber(productNum);
        }
        goodsInventoryListViewHolder.imgAdd.setTag(position);
        // With the input unfocusable, a tap reaches the click listener set below and the value is
        // edited through a dialog instead of by typing.
        goodsInventoryListViewHolder.imgAdd.getEtInput().setFocusable(false);

        //跳转到详情界面
        goodsInventoryListViewHolder.root_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row and the image both open details through the callback, passing the bind
                // position and the product id as text.
                if (buttonInterface != null) {
                    String id = storeStockListBean.getProductId()+"";
                    if (!StringUtils.isEmpty(id)) {
                        buttonInterface.onGotoDetailed(position, id);
                    }else{
                        Toasty.normal(mContext,"产品编号为空").show();
                    }
                }
            }
        });

        //跳转到详情界面
        goodsInventoryListViewHolder.iv_order_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    String id = storeStockListBean.getProductId()+"";
                    if (!StringUtils.isEmpty(id)) {
                        buttonInterface.onGotoDetailed(position, id);
                    }else{
                        Toasty.normal(mContext,"产品编号为空").show();
                    }
                }
            }
        });

        // In view-only mode the stored count is shown as text in place of the stepper.
        if (isOnlyCheck){
            goodsInventoryListViewHolder.imgAdd.setVisibility(View.GONE);
            goodsInventoryListViewHolder.tv_show_number.setVisibility(View.VISIBLE);
            goodsInventoryListViewHolder.tv_show_number.setText(String.valueOf(productNum));
        }else{
            goodsInventoryListViewHolder.imgAdd.setVisibility(View.VISIBLE);
            goodsInventoryListViewHolder.tv_show_number.setVisibility(View.GONE);
        }
        //商品改变进行更新
        //1.输入框输入
        goodsInventoryListViewHolder.imgAdd.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹出输入dialog
                ShowNegativeInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowNegativeInputDialog.Builder(mContext);
                final ShowNegativeInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                // The dialog's stepper starts at the row's current count.
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(goodsInventoryListViewHolder.imgAdd.getNumber());
                // All three warning callbacks are empty, so reaching the dialog stepper's limits
                // shows nothing.
                AddSubUtils8.OnWarnListener multiplyListener =new AddSubUtils8.OnWarnListener() {
                    @Override
                    public void onWarningForBuyMin(int mBuyMin) {
                    }
                    @Override
                    public void onWarningForBuyMax(int mBuyMax) {
                    }
                    @Override
                    public void onWarningForInventory(int mCurrentNumber) {
                    }
                };
// 给输入框增加边界值监听器
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setOnWarnListener(multiplyListener);
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        // A negative entry shows a toast and returns before dismiss, so the dialog
                        // stays open for correction.
                        if (number<0){
                            ToastManage.s(mContext,"库存数量不能小于0");
                            return;
                        }
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                        String id = storeStockListBean.getProductId()+"";
                        // The stepper shows the new value before the server replies; on a failure
                        // reply it is not rolled back, until a rebind restores it from the bean.
                        goodsInventoryListViewHolder.imgAdd.setCurrentNumber(number);
                        updateStoreStock(id, number,position);
                    }
                });
            }
        });
        //2.增加库存
        goodsInventoryListViewHolder.imgAdd.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count that has gone negative is reset and 0 is posted. Otherwise the count
                // goes up by one, so 3 becomes 4 and nowStock 4 is sent.
                int number = goodsInventoryListViewHolder.imgAdd.getNumber();
                if (number < 0) {
                    number = 0;
                    goodsInventoryListViewHolder.imgAdd.setCurrentNumbers(0);
                } else {
                    //库存加一
                    number = number + 1;
                    goodsInventoryListViewHolder.imgAdd.setCurrentNumbers(number);//先预绘，更新数量
                }
                String id = storeStockListBean.getProductId()+"";
                updateStoreStock(id, number,position);

            }
        });

        //3.减少库存
        goodsInventoryListViewHolder.imgAdd.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int number = goodsInventoryListViewHolder.imgAdd.getNumber();
                // At 0 or below nothing is posted: the stepper is reset to 0 and a dialog says
                // stock cannot go below zero. Otherwise the count goes down by one, so 1 becomes 0
                // and nowStock 0 is sent.
                if (number <= 0) {
                    goodsInventoryListViewHolder.imgAdd.setCurrentNumbers(0);
                    MessageDialog.show(mContext, "提示", "库存不可小于0！");
                    return;
                }
                //如果库存大于0则减一
                number = number - 1;
                goodsInventoryListViewHolder.imgAdd.setCurrentNumbers(number);//先预绘，更新数量
                String id = storeStockListBean.getProductId()+"";
                if (number >= 0) {
                    updateStoreStock(id, number,position);//-1
                }


            }
        });
    }

    /**
     * Same local-midnight helper as in the detail adapter. With offset 28,800,000, timestamp
     * 100,000,000 gives 57,600,000.
     */
    public static long getZeroClockTimestamp(long timestamp) {
        return timestamp - ((timestamp + TimeZone.getDefault().getRawOffset()) % (1000 * 3600 * 24));
    }


    @Override
    public int getItemCount() {
        return mDataBeanList.size();
    }


    /**
     * Finds the row views once per inflated layout. imgAdd is the stepper whose buttons and input
     * get listeners on every bind.
     */
    private static class GoodsInventoryListViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_order_pic;
        private TextView tv_order_name,tv_specifications;
        private TextView tv_order_beans;
        private ImageView tv_bean_none;
        private TextView tv_show_number;

        private TextView tv1;
        private RelativeLayout ll_look_detail1;
        private LinearLayout root_view_ll;
        private AddSubUtils7 imgAdd;

        public GoodsInventoryListViewHolder(View view) {
            super(view);
            iv_order_pic = view.findViewById(R.id.iv_order_pic);
            tv_order_name = view.findViewById(R.id.tv_order_name);
            tv_order_beans = view.findViewById(R.id.tv_order_beans);
            tv1 = view.findViewById(R.id.tv1);
            ll_look_detail1 = view.findViewById(R.id.ll_look_detail1);
            root_view_ll = view.findViewById(R.id.root_view_ll);

            imgAdd = view.findViewById(R.id.img_add);
            tv_specifications = view.findViewById(R.id.tv_specifications);
            tv_bean_none = view.findViewById(R.id.tv_bean_none);
            tv_show_number = view.findViewById(R.id.tv_show_number);
        }
    }


    /**
     * 调整门店商品库存
     *
     * @param productId
     */
    public void updateStoreStock(final String productId, int qty, int itemPosition) {
        // The logged-in organization user from the application supplies the operator name and the
        // access token used for signing.
        SwapSpaceApplication swapSpaceApplication = (SwapSpaceApplication) mContext.getApplicationContext();
        MechanismLoginReturnBean mechanismInfo = swapSpaceApplication.getMechanismInfo();

        Map<String, Object> paramsSign = new HashMap<>();
        JSONObject postJsonObject = new JSONObject();
        postJsonObject.put("storeId",storeId);
        postJsonObject.put("productId",productId);
        // nowStock is the absolute target count, not a change, so each tap sends the full new
        // value.
        postJsonObject.put("nowStock",qty);
        postJsonObject.put("operator",mechanismInfo.getOrganUserName()+"");
        paramsSign.put("data", postJsonObject);
        // The signature is computed while the map holds only data. The sign key is added
        // afterwards, so it does not cover itself.
        String signAll = ApiSignGateway.getSignAll(paramsSign, mContext, 2, SwapSpaceApplication.getInstance().getMechanismInfo().getAuthorizationAccessToken(), true);

        paramsSign.put("sign", signAll);
        String mGetGXIndexUrl = UrlUtils.API_geteway_updateStoreStock;
        OkGo.<String>post(mGetGXIndexUrl,true,true, mContext)
                .tag(mGetGXIndexUrl)
                .upRequestBody(mContext.mapToBody(paramsSign))//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        NetJavaApi3 netJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                        String status = netJavaApi3.getStatus();
                        String message = netJavaApi3.getMessage();
                        // Only the status OK counts as success. Any other status shows the
                        // server's message and leaves the list unchanged.
                        if ("OK".equals(status)) {
                            // The count is stored in the bean at the position captured when the
                            // request was sent. Then every row is rebound, so all steppers show
                            // stored values.
                            StoreStockListBean storeStockListBean = mDataBeanList.get(itemPosition);
                            storeStockListBean.setProductNum(qty);
                            mDataBeanList.set(itemPosition,storeStockListBean);
                            Log.e("===", "onSuccess:   更新item pos"+itemPosition+"++"+qty );
                            notifyDataSetChanged();

                            // The owner is told the new count and the position only after the list
                            // has been updated.
                            buttonInterface.addCart(qty,itemPosition);
                            MessageDialog.show(mContext, "提示", "库存调整成功！");
                        } else {
                            Toasty.warning(mContext, message + "").show();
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

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure shows a generic warning instead of a server message.
                        Toasty.warning(mContext, "库存调整失败").show();
                        // Rebind so the steppers show the stored counts again.
                        notifyDataSetChanged();
                    }
                });
    }


}
