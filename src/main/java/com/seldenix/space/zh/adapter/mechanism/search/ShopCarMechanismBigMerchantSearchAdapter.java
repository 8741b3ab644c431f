/*
 * Shows shopping-cart rows on a merchant search screen and sends each quantity change to the
 * server. Each row has a picture, title, price, unit description and an add/subtract counter. The
 * plus button, the minus button and a quantity dialog each read the row index from the counter's
 * tag, check purchase limits where set, then call setShoppingCarSimple. That method posts a signed
 * request. On an OK status it updates this cart list, copies the new count into the search
 * adapter's product list, refreshes both adapters and reports the cart through
 * ButtonInterface.checkData.
 */
package com.seldenix.space.zh.adapter.mechanism.search;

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
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.newmerchanism.HomeProductListBean;
import com.seldenix.space.zh.interfaces.IInputChangListener;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ShopCarMechanismBigMerchantSearchAdapter extends RecyclerView.Adapter<ShopCarMechanismBigMerchantSearchAdapter.ViewHolder> {

    /**
     * Rows being shown; the constructor stores the caller's list reference, so changes made here,
     * including clear and remove, reach that same list object.
     */
    private List<MechanismBMShopCarBean> mProdeceAllInfoBeanList;
    private SkiActivity activity;

    /**
     * Optional row callback set through buttonSetOnclick; each use is null-checked, so rows still
     * work when none is registered.
     */
    private ButtonInterface buttonInterface;

    private IInputChangListener iInputChangListener;
    /**
     * The search adapter passed here must be non-null before any cart request succeeds, because
     * the success path reads its data and notifies it without a check.
     */
    public ShopCarMechanismBigMerchantSearchAdapter(SkiActivity activity, MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter, List<MechanismBMShopCarBean> mProdeceAllInfoBeanList) {
        this.activity = activity;
        this.mechanismBigMerchantSearchAdapter = mechanismBigMerchantSearchAdapter;
        this.mProdeceAllInfoBeanList = mProdeceAllInfoBeanList;
    }

    public void setChangeValueListener(IInputChangListener listener) {
        this.iInputChangListener = listener;
    }

    @Override
    public ShopCarMechanismBigMerchantSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_recycler_layout_shop_car_mechanism_big_merchant_search, parent, false);
        ShopCarMechanismBigMerchantSearchAdapter.ViewHolder holder = new ShopCarMechanismBigMerchantSearchAdapter.ViewHolder(view);
        // The parent's tag is overwritten with each newly created holder, so it holds only the
        // most recent one.
        parent.setTag(holder);
        return holder;
    }

    /**
     * Field initializers run before the constructor body, so this starts as null and the
     * constructor then assigns the real adapter.
     */
    private MechanismBigMerchantSearchAdapter mechanismBigMerchantSearchAdapter = null;
    int pos = -1;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        String title = mProdeceAllInfoBeanList.get(position).getTitle();
        if (!StringUtils.isEmpty(title)) {
            holder.tvShoppingCartName.setText(title);
        }
        // Picture path is built from the product SysNo under an AppPic folder; for SysNo 42 it is
        // goods_pic + "42/AppPic/1.jpg".
        String picUrl = UrlUtils.goods_pic + mProdeceAllInfoBeanList.get(position).getSysNo() + "/" + "AppPic" + "/" + "1" + ".jpg";
        if (!StringUtils.isEmpty(picUrl)) {
            RequestOptions options = new RequestOptions().fitCenter();//等比缩放
            Glide.with(activity.getApplicationContext()).load(picUrl).apply(options).into(holder.ivShoppingCartPic);
        }
        //余单
        String cb = mProdeceAllInfoBeanList.get(position).getCb() + "";
        if (cb != null && cb.length() > 0) {
            holder.tvShoppingCartBlance.setText(cb + "豆");
        } else {
            holder.tvShoppingCartBlance.setText("未知");
        }
       // The counter shows the stored count, and its tag holds this row's index so the click
       // handlers below look up the row as last bound.
       int count = mProdeceAllInfoBeanList.get(position).getCount();
        holder.add_sub_shopping_car.setCurrentNumber(count);
        holder.add_sub_shopping_car.setTag(position);
        // The input field cannot take focus, so a typed quantity can only come through the dialog
        // opened by the click handler below.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        // 描述
        String descriptionStr = mProdeceAllInfoBeanList.get(position).getProduct_UnitDescription()+"/"+mProdeceAllInfoBeanList.get(position).getProduct_Unit();
        if(!StringUtils.isEmpty(descriptionStr)){
            if(descriptionStr.contains("null")){
                holder.tv_description.setText("");
            }else{
                holder.tv_description.setText(descriptionStr);
            }
        }

        // Clicking the count opens a quantity dialog preset to the counter's current number.
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int itemPositon = (int) holder.add_sub_shopping_car.getTag();
                final ShowShoppingCartInputDialog.Builder mShowShoppingCartInputDialogBuilder = new ShowShoppingCartInputDialog.Builder(activity);
                final ShowShoppingCartInputDialog mShowShoppingCartInputDialog = mShowShoppingCartInputDialogBuilder.create();
                mShowShoppingCartInputDialog.show();
                mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                AddSubUtils2 mAdd_sub_shopping_car_show = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show();
                if (mAdd_sub_shopping_car_show != null) {
                    // The dialog counter is capped at the product's total stock from getAllNumber,
                    // turned into text and then parsed back to an int.
                    String allNumber = "" + mProdeceAllInfoBeanList.get(position).getAllNumber();
                    if (!StringUtils.isEmpty(allNumber)) {
                        mAdd_sub_shopping_car_show.setBuyMax(Integer.parseInt(allNumber));
                    }
                }
                // The availability label is reset each time the dialog opens.
                holder.tv_shopping_order_available_qty.setText("正常");

                mShowShoppingCartInputDialogBuilder.getTv_shuoming_cannel().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mShowShoppingCartInputDialog != null) {
                            mShowShoppingCartInputDialog.dismiss();
                        }
                    }
                });
                mShowShoppingCartInputDialogBuilder.getTv_shuoming_confirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing first closes the dialog on every branch, including the limit
                        // error and the zero warning below.
                        if (mShowShoppingCartInputDialog != null) { mShowShoppingCartInputDialog.dismiss();}
                        int number = mShowShoppingCartInputDialogBuilder.getAdd_sub_shopping_car_show().getNumber();
                        // Zero or less is refused with a warning and nothing is sent.
                        if (number > 0) {
                            if (mShowShoppingCartInputDialog != null) { mShowShoppingCartInputDialog.dismiss();}
                            // The row is read through the tag index taken when the dialog opened,
                            // not through the captured bind position.
                            MechanismBMShopCarBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                            String productId2 = ""+mProdeceAllInfoBean.getSysNo() ;
                            if (!StringUtils.isEmpty(productId2)) {
                                String activitySysNo="";
                                final SwapSpaceApplication mOSpaceApplication2 = (SwapSpaceApplication) activity.getApplicationContext();
                                MechanismLoginReturnBean mMechanismLoginReturnBean2 = mOSpaceApplication2.getMechanismInfo();
                                if (mMechanismLoginReturnBean2 != null) {
                                    String mOrganSysNo2 = mMechanismLoginReturnBean2.getOrganSysNo();
                                    if (!StringUtils.isEmpty(mOrganSysNo2)) {
                                        activitySysNo = mOrganSysNo2 ;
                                    }
                                }
                                // This limit test is a strict greater-than on the entered total.
                                // With limit 5, entering 5 passes and entering 6 shows the error
                                // and sends nothing.
                                int isLimit = mProdeceAllInfoBean.getIsLimit();
                                if (isLimit == 1) {//限购
                                    int limitCount = mProdeceAllInfoBean.getLimitCount();
                                    if(number>limitCount) {
                                        String productName = mProdeceAllInfoBean.getTitle();
                                        Toasty.error(activity, "亲爱的仓库，【"+productName+"】本次最多可采购"+limitCount+"件").show();
                                        return;
                                    }
                                }
                                // Type 2 overwrites the cart quantity on the server with the
                                // entered number.
                                setShoppingCarSimple(activitySysNo, productId2, number, itemPositon,2);
                            }
                        } else {
                            Toasty.warning(activity, "最小购买数量为1个").show();
                            return;
                        }
                    }
                });
            }
        });
        // The plus button asks the server to add one unit.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = holder.add_sub_shopping_car.getNumber();
                // A counter at zero or below sends nothing.
                if (number > 0) {
                    final int itemPositon = (int) holder.add_sub_shopping_car.getTag();
                    MechanismBMShopCarBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPositon);
                    String productId = ""+mProdeceAllInfoBean.getSysNo() ;
                    String activitySysNo = "";
                    int count = mProdeceAllInfoBean.getCount();
                    if (!StringUtils.isEmpty(productId)) {
                        final SwapSpaceApplication mOSpaceApplication2 = (SwapSpaceApplication) activity.getApplicationContext();
                        MechanismLoginReturnBean mMechanismLoginReturnBean2 = mOSpaceApplication2.getMechanismInfo();
                        if (mMechanismLoginReturnBean2 != null) {
                            String mOrganSysNo2 = mMechanismLoginReturnBean2.getOrganSysNo();
                            if (!StringUtils.isEmpty(mOrganSysNo2)) {
                                activitySysNo = mOrganSysNo2 ;
                            }
                        }
                        int isLimit = mProdeceAllInfoBean.getIsLimit();
                        if (isLimit == 1) {//限购
                            int limitCount = mProdeceAllInfoBean.getLimitCount();
                            // Uses >= because number is the count before adding. With limit 5, a
                            // count of 4 may become 5, and a count of 5 is refused.
                            if(number>=limitCount) {
                                String productName = mProdeceAllInfoBean.getTitle();
                                Toasty.error(activity, "亲爱的仓库，【"+productName+"】本次最多可采购"+limitCount+"件").show();
                                return;
                            }
                        }
                        // The callback gets the button and picture before the request is made, so
                        // it runs whether or not the request later succeeds.
                        if (buttonInterface != null) {
                            buttonInterface.addData(holder.add_sub_shopping_car.getBtnJIa(), picUrl);
                        }
                        // Type 1 merges: the request carries Number 1, and number + 1 is passed
                        // only so the success path can store the new total locally. A row at 3
                        // asks the server to add one and then shows 4.
                        setShoppingCarSimple(activitySysNo, productId, number + 1,itemPositon,1);
                    }
                }
            }
        });
        // The minus button lowers the quantity by one or, from one, deletes the item.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = holder.add_sub_shopping_car.getNumber();
                final SwapSpaceApplication mOSpaceApplication2 = (SwapSpaceApplication) activity.getApplicationContext();
                MechanismLoginReturnBean mMechanismLoginReturnBean2 = mOSpaceApplication2.getMechanismInfo();
                String activitySysNo = "" ;
                if (mMechanismLoginReturnBean2 != null) {
                    String mOrganSysNo2 = mMechanismLoginReturnBean2.getOrganSysNo();
                    if (!StringUtils.isEmpty(mOrganSysNo2)) {
                        activitySysNo = mOrganSysNo2 ;
                    }
                }
                final int itemPositon = (int) holder.add_sub_shopping_car.getTag();
                String productId = ""+mProdeceAllInfoBeanList.get(itemPositon).getSysNo() ;
                MechanismBMShopCarBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(position);
                int count = mProdeceAllInfoBean.getCount();
                // A counter of 2 or more is lowered by one with an overwrite, once the stored
                // count is also at least 2. A counter of exactly 1 sends -1. Zero or below does
                // nothing.
                if (number >= 2) {
                    if (count < 2) {
                        Toasty.warning(activity, "最小数量为1").show();
                        return;
                    } else {
                        if (!StringUtils.isEmpty(productId)) {
                            setShoppingCarSimple(activitySysNo, productId, number - 1,itemPositon,2);
                        } else {
                            Toasty.warning(activity, "商品编号为空").show();
                            return;
                        }
                    }
                } else if (number == 1) {
                    // Passing -1 puts Number -1 in the request; on success the row is removed
                    // instead of given a count.
                    setShoppingCarSimple(activitySysNo, productId, -1,itemPositon,2);
                }
            }
        });

        // The row index is also stored on the whole item view.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mProdeceAllInfoBeanList.size();
    }

    //设置按钮接口
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * Of these callbacks, this adapter itself calls only addData and checkData.
     */
    public  interface ButtonInterface {
        void onDeleteClick(View v, int position);
        void onUpdateClick(View v, int position);
        void addData(View view,String picUrl);
        void checkData(List<MechanismBMShopCarBean> cars);
    }
    //创建缓存
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout llShoppingCart;
        CheckBox cbShoppingCartStatus;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName, tv_description;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        public AddSubUtils2 add_sub_shopping_car;
        TextView tv_shopping_order_available_qty;

        public ViewHolder(View itemView) {
            super(itemView);
            llShoppingCart = itemView.findViewById(R.id.ll_shopping_cart);
            cbShoppingCartStatus = itemView.findViewById(R.id.cb_shopping_cart_status);
            ivShoppingCartPic = itemView.findViewById(R.id.iv_shopping_cart_pic);
            tvShoppingCartName = itemView.findViewById(R.id.tv_shopping_cart_name);
            tv_description = itemView.findViewById(R.id.tv_description);
            ivShoppingCartEdit = itemView.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = itemView.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = itemView.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = itemView.findViewById(R.id.tv_shopping_order_available_qty);
        }
    }

    /**
     * Swaps in the given list reference rather than appending, then redraws every row.
     */
    public void addData(List<MechanismBMShopCarBean> productListInfo) {
        mProdeceAllInfoBeanList = productListInfo;
        notifyDataSetChanged();
    }

    public List<MechanismBMShopCarBean> getData() {
        return mProdeceAllInfoBeanList;
    }

    /**
     * Clears in place, so any other holder of the same list object sees it emptied.
     */
    public void cleanData() {
        mProdeceAllInfoBeanList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the current moment as fourteen digits, year down to seconds, in the device's default
     * time zone.
     */
    public String getSysTimeyymmddhhmmss() {
        String timeStr = null;
        SimpleDateFormat simpleDateFormat = null;
        Date date = new Date();
        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        timeStr = simpleDateFormat.format(date);
        return timeStr;
    }
    /**
     *  type 1 加一件（合并），2 覆盖为指定数量；number 为 -1 时从购物车删除
      */
    private void setShoppingCarSimple(String organSysNo,String productId,int number,int itemPosition,int type) {
        Map map = new HashMap();
        map.put("OrganSysNo", activity.getMechanismOrganSysNo());//仓库编号
        map.put("ProductSysNo", productId);  //规格sysNo
        if(type==1){
            map.put("Number", 1);  // int    购买数量
        }else if(type==2) {
            map.put("Number", number);  // int    购买数量
        }
        map.put("marge", type+""); //1：合并，2：覆盖
        map.put("isSelected", "1");  // int    是否选中
        String ting= "YOUR_SIGN_KEY";
        String mchtnPrivateKey = ting;
        // The signature covers every field put so far, so it must be computed after all other
        // fields are added and before sign itself.
        String sign = ApiSign.getSignObject(map, mchtnPrivateKey);
        map.put("sign", sign);
        // The activity turns the map into the request body, which is posted to the new cart
        // endpoint.
        PostRequest<String> PostRequest=OkGo.<String>post(UrlUtils.API_SetOrganShopCarNew).
                upRequestBody(activity.mapToBody(map));
        PostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Closes the wait dialog that onStart showed; onError does the same.
                WaitDialog.dismiss();
                NetJavaApi3 mNetJavaApi3 = JSON.parseObject(response.body(), NetJavaApi3.class);
                String status = mNetJavaApi3.getStatus();
                String message = mNetJavaApi3.getMessage();
                // Only a status of exactly "OK" changes any local state; any other status shows a
                // failure toast and leaves the lists as they were.
                if (status.equals("OK")) {
                    int removeIndex=-1;

                    // For a delete, the loop finds the row whose SysNo matches and keeps the last
                    // match. Removal is put off until the search list has been synced.
                    if(number==-1) {
                        for (int i = 0; i < mProdeceAllInfoBeanList.size(); i++) {
                            String ooo = "" + mProdeceAllInfoBeanList.get(i).getSysNo();
                            if (ooo.equals(productId)) {
                                removeIndex = i;
                            }
                        }
                    }else{
                        // Otherwise the row at the given index stores the new count; set puts the
                        // same object back in its slot.
                        MechanismBMShopCarBean mProdeceAllInfoBean = mProdeceAllInfoBeanList.get(itemPosition);
                        mProdeceAllInfoBean.setCount(number);
                        mProdeceAllInfoBeanList.set(itemPosition, mProdeceAllInfoBean);
                    }
                    List<HomeProductListBean> list = mechanismBigMerchantSearchAdapter.getData();
                    // Syncing, removal and both notifications happen only when this list is
                    // non-empty. The search list is synced only when it has rows.
                    if (mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size() > 0) {
                        // Finds the first search-list product with the same id and sets its cart
                        // count to 0 for a delete, or to the new number, then stops.
                        for (int i = 0; list != null && i < list.size(); i++) {
                            String productId2 = "" + list.get(i).getProductId() ;
                            if (!StringUtils.isEmpty(productId) && !StringUtils.isEmpty(productId2)) {
                                if (productId.equals(productId2)) {
                                    HomeProductListBean infoBean = list.get(i);
                                    if(number==-1){
                                        if (infoBean != null) {
                                            infoBean.setProductCartNum(0);
                                            list.set(i, infoBean);
                                        }
                                    }else {//number是1 2 3
                                        if (infoBean != null) {
                                            infoBean.setProductCartNum(number);
                                            list.set(i, infoBean);
                                        }
                                    }

                                    break;
                                }
                            }
                        }
                        // The row is removed only when a match was found and the index is still in
                        // range.
                        if(mProdeceAllInfoBeanList != null && mProdeceAllInfoBeanList.size()>0){
                            if(removeIndex>=0 && (removeIndex<mProdeceAllInfoBeanList.size())) {
                                mProdeceAllInfoBeanList.remove(removeIndex);
                            }
                        }
                        // Both lists are redrawn before checkData gets the updated cart, so the
                        // callback sees the state that is shown.
                        ShopCarMechanismBigMerchantSearchAdapter.this.notifyDataSetChanged();
                        mechanismBigMerchantSearchAdapter.notifyDataSetChanged();
                        if (buttonInterface != null) {
                            buttonInterface.checkData(getData());
                        }
                    }
                    // Every OK response sets both cart-update flags to 2, even when the cart list
                    // is empty.
                    SwapSpaceApplication mOSpaceApplication2 = (SwapSpaceApplication) activity.getApplicationContext();
                    mOSpaceApplication2.imdata.setMenberShoppingCarIsUpdate(2);
                    mOSpaceApplication2.imdata.setMechanismBigMerchantShoppingCarIsUpdate(2);
                } else {
                    Toasty.success(activity, "操作失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(activity, "操作中");
            }
        });
    }

    /**
     * Asks the server to delete one product with a GET request that carries Number "-1". The
     * request holds the common parameters, stamped with the current time and signed with
     * SingUtils. The result only decides whether a failure toast appears; the local list is not
     * changed.
     */
    private void deleteShoppingCarOne(String orderNo,String productId,final ViewHolder holder,final int itemPosition) {
        Map<String, String> map = new HashMap();
        // Common parameters are built with the fourteen-digit timestamp from
        // getSysTimeyymmddhhmmss.
        map.putAll(CommanParameter.getParameterData2( getSysTimeyymmddhhmmss()));
        map.put("OrganSysNo", orderNo);  //仓库编号
        map.put("ProductSysNo", productId);  //商品编号
        map.put("Number", "-1");
        // The signature covers the common parameters plus warehouse, product and number, so it is
        // computed after they are all in the map.
        String sign = SingUtils.getSing(map);
        map.put("sign", sign);
        GetRequest<String> execute = OkGo.<String>get(UrlUtils.API_SetOrganShopCar)
                .params(map);
        execute.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                WaitDialog.dismiss();
                NetWorkApiBean mNetWorkApiBean = JSON.parseObject(response.body(), NetWorkApiBean.class);
                // Success needs result code 1001 and content of exactly "true"; any other code, or
                // empty or different content, shows the failure toast.
                if (mNetWorkApiBean.getResult().getCode() == 1001) {
                    String content = mNetWorkApiBean.getContent();
                    if (StringUtils.isEmpty(content) || !content.equals("true")) {
                        Toasty.success(activity, "删除失败").show();
                    }
                } else {
                    Toasty.success(activity, "删除失败").show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                // On a network error the wait dialog is closed and no message is shown.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The wait dialog opens when the request starts, and either callback closes it.
                WaitDialog.show(activity, "删除中");
            }
        });
    }
}
