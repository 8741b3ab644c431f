/*
 * Shows the cart rows for products added through search and keeps each row's quantity in step with
 * the server and with a linked search adapter. Binding fills the name, unit text, image, points
 * and stock status, then wires the row's stepper: plus, minus and a tap on the number field (which
 * opens an input dialog) all call setShoppingCarSimple. That method sends a signed GET request. On
 * success it updates or removes the cart row, copies the new quantity into the matching search
 * item, refreshes both adapters and reports every remaining row through the button callback.
 * setSearchAdapter must be called before any quantity change succeeds, and row positions reach the
 * click handlers through the stepper's view tag.
 */
package com.seldenix.space.zh.adapter.mechanism;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jmf.addsubutils.AddSubUtils2;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismSearchDataBean;
import com.seldenix.space.zh.bean.mechanism.MechanismShopDataBean;
import com.seldenix.space.zh.interfaces.IInputChangListener;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowShoppingCartInputDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 这个界面用来显示采购单检索商品加入购物车的商品
 *
 */
public class ShoppingCartMechanismForSearchRecyclerAdapter extends RecyclerView.Adapter<ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder> {


    /**
     * Context used for Glide image loads, toasts, the quantity input dialog and the wait dialog.
     */
    private final Context ctx;
    /**
     * Held by reference, not copied, so the caller's list, getData, clearAllData, addOneData and
     * the server callbacks all change the same rows.
     */
    private final List<MechanismShopDataBean> miniShopDataBeanList;
    /**
     * Supplies the organ number that every cart update sends as OrganId.
     */
    private final SkiActivity activity;
    /**
     * Receives the full index-to-row map after every server reply whose outer result code is 1001;
     * while it is null, nothing is reported.
     */
    private ButtonInterfaceCallbackMechanismSmallMerchantBuying buttonInterfaceCallbackMechanismSmallMerchantBuying; // 按钮回调
    IInputChangListener iInputChangListener;
    /**
     * Starts at 1 and is set to 3 only when the input dialog is confirmed, then sent as the
     * request Type; the plus and minus buttons pass their own type strings directly.
     */
    int type = 1;
    /***
     * 自定义构造方法
     * @param ctx 上下文
     * @param miniShopDataBeanList 数据源
     */
    public ShoppingCartMechanismForSearchRecyclerAdapter(Context ctx, SkiActivity activity, List<MechanismShopDataBean> miniShopDataBeanList) {
        this.ctx = ctx;
        this.miniShopDataBeanList = miniShopDataBeanList;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        //建立ViewHolder，获取Recycler子布局实例
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_layout_shopping_cart_mini_for_search, parent, false);
        ViewHolder holder = new ViewHolder(v);
        //holder指的是子布局实例
        parent.setTag(holder);
        return holder;
    }


    //对子布局控件进行赋值
    @Override
    public void onBindViewHolder(@NonNull ShoppingCartMechanismForSearchRecyclerAdapter.ViewHolder holder, final int position) {
        // 1.自定义名称
        MechanismShopDataBean mechanismShopDataBean = miniShopDataBeanList.get(position);
        // The "/" separator means this string is never empty, even when both getters return null
        // (it then reads "null/null"), so the check below always passes.
        String Product_UnitDescription = ""+ mechanismShopDataBean.getProduct_UnitDescription() +"/"+ mechanismShopDataBean.getProduct_Unit();
        if (!StringUtils.isEmpty(Product_UnitDescription)) {
            holder.tv_description.setText(Product_UnitDescription);
        }
        String productName = mechanismShopDataBean.getProductName();
        if (!StringUtils.isEmpty(productName)) {
            holder.tvShoppingCartName.setText(productName);
        }
        //图片
        String imgPath = mechanismShopDataBean.getImgPath();
        if (!StringUtils.isEmpty(imgPath)) {
            // The same default image serves as the placeholder while loading and as the fallback
            // when the load fails.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.default_200_200)
                    .placeholder(R.mipmap.default_200_200)
                    .fitCenter();
            Glide.with(ctx).load(imgPath)
                    .apply(options)
                    .into(holder.ivShoppingCartPic);
        }
        // 2.余额

        String CurrencyPoint = ""+  miniShopDataBeanList.get(position).getCurrencyPoint();
        if (CurrencyPoint.length()>0){
            holder.tvShoppingCartBlance.setText(""+ CurrencyPoint);
        }else {
            holder.tvShoppingCartBlance.setText("未知");
        }
        String stockStatus;
        // A flag value of 1 shows the row as being stocked; any other value shows it as normal.
        if(miniShopDataBeanList.get(position).getIsStockProduct() == 1) {
            stockStatus = "备货中";
        }else {
            stockStatus = "正常";
        }
        holder.tv_shopping_order_available_qty.setText(stockStatus);
        // 4.加减器
        int productNum = miniShopDataBeanList.get(position).getProductNum();
        holder.add_sub_shopping_car.setCurrentNumber(productNum);
        // The handlers below read this tag back when clicked, so they act on the row this holder
        // was last bound to.
        holder.add_sub_shopping_car.setTag(position);

        // Making the input unfocusable keeps the keyboard from opening, so a tap reaches the click
        // listener and opens the quantity dialog instead.
        holder.add_sub_shopping_car.getEtInput().setFocusable(false);
        holder.add_sub_shopping_car.getEtInput().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowShoppingCartInputDialog.Builder builder = new  ShowShoppingCartInputDialog.Builder(ctx);
                ShowShoppingCartInputDialog dialog = builder.create();
                dialog.show();

                String Product_UnitDescription = ""+ miniShopDataBeanList.get(position).getProduct_UnitDescription() +
                        miniShopDataBeanList.get(position).getProduct_Unit();
                if (!StringUtils.isEmpty(Product_UnitDescription)) {
                    holder.tv_description.setText(Product_UnitDescription);
                }

                // The dialog stepper starts from the row stepper's current value.
                builder.getAdd_sub_shopping_car_show().setCurrentNumber(holder.add_sub_shopping_car.getNumber());
                AddSubUtils2 add_sub_shopping_car_show = builder.getAdd_sub_shopping_car_show();

                // Passes the row's stored quantity to the dialog stepper's setBuyMax; for example,
                // a ProductNum of 5 passes 5.
                if (add_sub_shopping_car_show!=null){
                    String productNumx = ""+ miniShopDataBeanList.get(position).getProductNum();
                    if (!StringUtils.isEmpty(productNumx)){
                        add_sub_shopping_car_show.setBuyMax(Integer.parseInt(productNumx));
                    }
                }

                builder.getTv_shuoming_cannel().setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                // Confirming a value of 0 or less only closes the dialog; a positive value is sent
                // with Type "3" for the row found through the stepper's tag.
                builder.getTv_shuoming_confirm().setOnClickListener(v12 -> {
                    dialog.dismiss();
                    int number = builder.getAdd_sub_shopping_car_show().getNumber();
                    if (number>0){
                        dialog.dismiss();
                        String sysNox = ""+ miniShopDataBeanList.get(position).getSysNo();
                        if (!StringUtils.isEmpty(sysNox)){
                        type = 3;
                            setShoppingCarSimple(sysNox,number ,(int) holder.add_sub_shopping_car.getTag(),""+type);
                        }
                    }

                });
            }
        });


        // Plus is handled only when the quantity is above zero: a current value of 2 sends Number
        // 3 with Type "1". The stepper is not changed here; it shows the new value only when a
        // successful reply rebinds the row.
        holder.add_sub_shopping_car.getBtnJIa().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = holder.add_sub_shopping_car.getNumber();
                if (number>0){
                    int position = (int) holder.add_sub_shopping_car.getTag();
                    String sysNox = ""+ miniShopDataBeanList.get(position).getSysNo();
                    if (!StringUtils.isEmpty(sysNox)){
                        number = number + 1;
                        setShoppingCarSimple(sysNox,number ,position,"1");
                    }
                }

            }
        });

        // Minus sends Type "3": from 3 it sends 2, and from 1 it sends 0, which removes the row on
        // success. At 0 or below nothing is sent. The empty-number warning applies only in the
        // first case.
        holder.add_sub_shopping_car.getBtnJIan().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = holder.add_sub_shopping_car.getNumber();
                int position = (int) holder.add_sub_shopping_car.getTag();
                String sysNox = ""+ miniShopDataBeanList.get(position).getSysNo();
                if (number>1){
                    if (!StringUtils.isEmpty(sysNox)){
                        number = number -1;
                        setShoppingCarSimple(sysNox,number,position,"3");
                    }else {
                        Toasty.warning(ctx,"商品编号为空").show();
                    }
                }else if (number==1){
                    number = 0;
                    setShoppingCarSimple(sysNox,number,position,"3");
                }

            }
        });
        holder.itemView.setTag(position);
    }

    /**
     * Lets the hosting screen receive every row, keyed by list index, after each cart update
     * reply.
     */
    public interface ButtonInterfaceCallbackMechanismSmallMerchantBuying {
        void checkData(LinkedHashMap<Integer, MechanismShopDataBean> shopDataBean);
    }

    @Override
    public int getItemCount() {
        return miniShopDataBeanList.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so that binding can reuse them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llShoppingCart;
        ImageView ivShoppingCartPic;
        TextView tvShoppingCartName;
        ImageView ivShoppingCartEdit;
        TextView tvShoppingCartBlance;
        public AddSubUtils2 add_sub_shopping_car;
        TextView tv_description;
        TextView tv_shopping_order_available_qty; // 可用库存

        public ViewHolder(View view) {
            super(view);
            llShoppingCart = view.findViewById(R.id.ll_shopping_cart);
            ivShoppingCartPic = view.findViewById(R.id.iv_shopping_cart_pic);
            tv_description = view.findViewById(R.id.tv_description);
            tvShoppingCartName = view.findViewById(R.id.tv_shopping_cart_name);
            ivShoppingCartEdit = view.findViewById(R.id.iv_shopping_cart_edit);
            tvShoppingCartBlance = view.findViewById(R.id.tv_shopping_cart_blance);
            add_sub_shopping_car = view.findViewById(R.id.add_sub_shopping_car);
            tv_shopping_order_available_qty = view.findViewById(R.id.tv_shopping_order_available_qty);

        }
    }

    /**
     * 设置按钮回调，由外调着调用
     *
     * @param buttonInterfaceCallbackMechanismSmallMerchantBuying 按钮回调
     */
    public void buttonSetOnclickMerchantSmallMerchant(ButtonInterfaceCallbackMechanismSmallMerchantBuying buttonInterfaceCallbackMechanismSmallMerchantBuying) {
        this.buttonInterfaceCallbackMechanismSmallMerchantBuying = buttonInterfaceCallbackMechanismSmallMerchantBuying;
    }


    public void setChangeValueListener(IInputChangListener changeValueListener) {
        this.iInputChangListener = changeValueListener;
    }
    /**
     * Returns the adapter's own list, so the caller's changes show up here after the next notify.
     */
    public List<MechanismShopDataBean> getData() {
        return miniShopDataBeanList;
    }

    /**
     * Puts every row under its list index, in list order; a three-row cart gives keys 0, 1 and 2.
     * An empty or null list yields an empty map.
     */
    public LinkedHashMap<Integer, MechanismShopDataBean> getCheckData2() {
        LinkedHashMap<Integer, MechanismShopDataBean> checkData = new LinkedHashMap<>();
        if (miniShopDataBeanList != null && miniShopDataBeanList.size() > 0) {
            for (int i = 0; i < miniShopDataBeanList.size(); i++) {
                    checkData.put(i,miniShopDataBeanList.get(i));
            }
        }
        return checkData;
    }

    //获取当前系统时间
    public String getSysTimeyymmddhhmmss() {
        // Formats the current time as a 14-digit year-to-second string, which goes into the common
        // request parameters and so into the signed set.
        Date d = new Date();
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sf.format(d);
    }

    /**
     * Read on every successful reply without a null check, so it must be set before the first
     * quantity change.
     */
    private MechanismGoodSearchAdapter miniGoodSearchAdapter = null;

    public void setSearchAdapter(MechanismGoodSearchAdapter miniGoodSearchAdapter) {
        this.miniGoodSearchAdapter = miniGoodSearchAdapter;
    }

    /**
     * 清空数据源
     */
    public void clearAllData() {
        // Empties the shared list itself, so the caller's reference is emptied too.
        if (miniShopDataBeanList!=null){
            miniShopDataBeanList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * 修改购物车中商品数量，并同步更新检索中的商品
     */
    private void setShoppingCarSimple(String SysNo, int Number, int position, String type) {

        Map<String,String> maps = new HashMap<>();
        {
            // Common parameters come first, then the update fields. The sign is computed over all
            // of them before it is added itself, so it covers every other parameter.
            maps.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
            maps.put("Number",""+Number);
            maps.put("OrganId", activity.getMechanismOrganSysNo());
            maps.put("Product",SysNo);
            maps.put("Type",type);
            String sing = SingUtils.getSing(maps);
            maps.put("sign",sing);
        }

        OkGo.<String>get(UrlUtils.API_EDITORGANSMALLPRODUCTSHOPCAR)
                .params(maps)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        String body = response.body();
                        NetWorkApiBean netWorkApiBean = JSON.parseObject(body, NetWorkApiBean.class);
                        //通讯获取消息成功
                        if (netWorkApiBean.getResult().getCode() == 1001) {
                            // Local data changes only when two codes pass: 1001 on the outer
                            // result, then "1" in the content JSON.
                            JSONObject jsonObject = JSONObject.parseObject(netWorkApiBean.getContent());
                            String code = jsonObject.getString("code");
                            if (!StringUtils.isEmpty(code)&&code.equals("1")){
                                // k stays -1 unless a row is to be removed.
                                int k = -1;
                                // A Number of 0 means delete. The loop does not stop at a match,
                                // so k ends on the last row whose SysNo equals the one sent.
                                if (Number==0){
                                    // 代表要删除这一条数据
                                    for (int i =0; i<miniShopDataBeanList.size(); i++){
                                        String sysNox = ""+ miniShopDataBeanList.get(i).getSysNo();
                                        if (sysNox.equals(SysNo)){
                                            k = i;
                                        }
                                    }
                                }else {
                                    // Otherwise the row at the tapped position takes the new
                                    // quantity in place.
                                    MechanismShopDataBean shopDataBean = miniShopDataBeanList.get(position);
                                    shopDataBean.setProductNum(Number);
                                    miniShopDataBeanList.set(position,shopDataBean);
                                }

                                // 更新检索的商品
                                ArrayList<MechanismSearchDataBean> data = miniGoodSearchAdapter.getMiniSearchData();
                                // This branch runs when the cart still has rows and the search
                                // list has items. The check comes before the removal below, so
                                // deleting the only row of a one-row cart still takes this branch.
                                if (miniShopDataBeanList !=null&& miniShopDataBeanList.size()>0&&
                                        data !=null&&data.size()>0){

                                    // Copies the new quantity to the first search item with the
                                    // same SysNo and stops there, so any later duplicate keeps its
                                    // old value.
                                    for (int i = 0; i< data.size(); i++){

                                        String s = ""+data.get(i).getSysNo();
                                        if (!StringUtils.isEmpty(SysNo)){
                                            if (!StringUtils.isEmpty(s)){
                                                if (SysNo.equals(s)){
                                                    MechanismSearchDataBean miniSearchDataBean = data.get(i);
                                                    if (miniSearchDataBean!=null){
                                                        if (Number == 0){
                                                            miniSearchDataBean.setProductNum(0);
                                                            data.set(i,miniSearchDataBean);
                                                        }else {
                                                            miniSearchDataBean.setProductNum(Number);
                                                            data.set(i,miniSearchDataBean);
                                                        }
                                                        break;
                                                    }

                                                }
                                            }
                                        }

                                    }
                                    // The row is removed only after the search list has been
                                    // synced.
                                    if (miniShopDataBeanList !=null&& miniShopDataBeanList.size()>0){
                                        if (k>=0&&k< miniShopDataBeanList.size()){
                                            miniShopDataBeanList.remove(k);
                                        }

                                    }
                                    // Both lists are refreshed in full rather than item by item.
                                    notifyDataSetChanged();
                                    miniGoodSearchAdapter.addMonitorData(data); // 这个全部的商品数据
                                    miniGoodSearchAdapter.notifyDataSetChanged(); // 界面更新
                                }else {
                                    // In this branch the row is removed first, and the search item
                                    // is changed only for a deletion, where its quantity is reset
                                    // to 0.
                                    if (k>=0&&k< miniShopDataBeanList.size()){
                                        miniShopDataBeanList.remove(k);
                                    }
                                    notifyDataSetChanged();
                                    for (int i = 0; i< data.size(); i++){

                                        String s = ""+data.get(i).getSysNo();
                                        if (!StringUtils.isEmpty(SysNo)){
                                            if (!StringUtils.isEmpty(s)){
                                                if (SysNo.equals(s)){
                                                    MechanismSearchDataBean miniSearchDataBean = data.get(i);
                                                    if (miniSearchDataBean!=null){
                                                        if (Number == 0){
                                                            miniSearchDataBean.setProductNum(0);
                                                            data.set(i,miniSearchDataBean);
                                                        }
                                                        break;
                                                    }

                                                }
                                            }
                                        }

                                    }
                                    miniGoodSearchAdapter.addMonitorData(data); // 这个全部的商品数据
                                    miniGoodSearchAdapter.notifyDataSetChanged(); // 界面更新
                                }
                            }else {
                                // An inner code other than "1" leaves local data unchanged and
                                // shows "操作失败".
                                Toasty.success(ctx, "操作失败").show();
                            }


                            // Runs after any reply with outer code 1001, including an inner
                            // failure, so the callback may receive an unchanged list.
                            if (buttonInterfaceCallbackMechanismSmallMerchantBuying != null) {
                                buttonInterfaceCallbackMechanismSmallMerchantBuying.checkData(getCheckData2());
                            }
                        }else {
                            Toasty.success(ctx, "操作失败").show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the wait dialog; no message is shown and no
                        // data changes.
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // Shown when the request starts and closed again in onSuccess or onError.
                        WaitDialog.show(ctx, "操作中");
                    }
                });
    }


    /**
     * Appends at the end and refreshes the whole list. There is no check for a SysNo already
     * present, so the same product can appear twice.
     */
    public void addOneData(MechanismShopDataBean dataBeanx) {
        this.miniShopDataBeanList.add(dataBeanx);
        notifyDataSetChanged();
    }
}
