/*
 * Shows an order confirmation screen for goods passed in from a shopping cart, submits the order,
 * then sends the user to cash payment, bean payment or a bean-shortfall dialog. onCreate regroups
 * the passed goods by source name, fills the expandable list adapter and the total line, and
 * computes a goods cost total. It then starts two independent requests: one loads the
 * organisation's default address and one loads the delivery fee rules. Pressing pay needs
 * b_AddressSysNo to be set, either by that address load or by the address picker result, and then
 * checkSubmit builds the store notes and calls submitOrder. A successful submit clears the bought
 * goods from the server cart and then either hands payInfo to the Alipay SDK PayTask on a worker
 * thread, whose result returns through PayHandler, or opens the completion screen. Error codes 1
 * to 3 fetch the account balance and show the shortfall dialog, which uses the fee fields filled
 * by the earlier rules request.
 */
package com.seldenix.space.zh.ui.order.mechanism;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.sdk.app.PayTask;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.tools.DoubleUtils;
import com.seldenix.space.zh.adapter.newmerchanism.ShoppingCarConfirmAdapter;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.PayResult;
import com.seldenix.space.zh.bean.ReceivingAddresBean;
import com.seldenix.space.zh.bean.mechanism.MechanismBMShopCarBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.bean.mechanism.MechanismOrganAddressBean;
import com.seldenix.space.zh.bean.mechanism.OrganPurchaseExpenseRule;
import com.seldenix.space.zh.bean.newmerchanism.OrganAccountInfo;
import com.seldenix.space.zh.bean.newmerchanism.ShoppingCarDataBean;
import com.seldenix.space.zh.bean.newmerchanism.SubmitOrderBean;
import com.seldenix.space.zh.bean.set.OrganAddressInfoBean;
import com.seldenix.space.zh.ui.main.newmechanism.CashChargeBeanDialog;
import com.seldenix.space.zh.ui.main.newmechanism.UserMainActivity;
import com.seldenix.space.zh.ui.shop.PayComplectActivity;
import com.seldenix.space.zh.ui.tools.newmerchanism.MerchantUpdateAddressMangerActivity;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.ApiSignGateway;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.MoneyUtils;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.BeansNotEnoughDialog;
import com.seldenix.space.zh.view.MyExpandableListView;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 确认订单
 */
public class OrderMechantimConfirmAcitivyt extends NormalActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these view fields inside ButterKnife.bind in onCreate, so they are null
     * before that call and are released again by unbind in onDestroy.
     */
    @BindView(R.id.order_name)
    TextView orderName;//名字
    @BindView(R.id.order_phone)
    TextView orderPhone;//手机号
    @BindView(R.id.order_adress)
    TextView orderAdress;
    @BindView(R.id.swipe_target_order)
    MyExpandableListView swipeTargetOrder;
    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;
    @BindView(R.id.tv_prd_num)
    TextView tvPrdNum;
    @BindView(R.id.order_sum_money)
    TextView orderSumMoney;
    @BindView(R.id.et_confirm_order_instruction)
    EditText etConfirmOrderInstruction;
    /**
     * Bean part of the order total, copied from the totalMoney extra in onCreate; it stays 0.00
     * when the extras carry no cart list.
     */
    private double totoaCurrentPoint = 0.00;//需要兑换出多少的象豆

    Unbinder unbinder;
    /**
     * Created only when the extras carry a non-empty cart list; checkSubmit reads its note map and
     * the rules callback pushes fee values into it.
     */
    private ShoppingCarConfirmAdapter myOrderChildAdapter;
    @BindView(R.id.lin_adress_select)
    LinearLayout linAdressSelect;
    @BindView(R.id.lin_adress_select_vis)
    LinearLayout linAdressSelectVis;
    /**
     * Cart groups exactly as passed in the extras; after regrouping they are only read to copy
     * store-level fields onto the new groups.
     */
    private ArrayList<ShoppingCarDataBean.DatasBean> produceOtherInfoBeanArrayList=null;//总的购物车数据
    /**
     * Regrouped cart with one group per distinct source name, built in onCreate and shared by the
     * adapter, the cost total, order submission and cart deletion.
     */
    private ArrayList<ShoppingCarDataBean.DatasBean>afterProduceOtherInfoBeanArrayList=new ArrayList<ShoppingCarDataBean.DatasBean>();//选中的产品

    /**
     * Raw order values from the extras, sent unchanged by submitOrder; totalPrice also picks cash
     * or bean payment, and totalMoney picks the partial-success branch in PayHandler.
     */
    private String product;
    private String totalMoney;
    private String totalPrice;
    private int totalNumber;
    /**
     * Null until an address is known; it is set from the first entry of the organisation address
     * lookup or from the picker result, and the pay button will not submit while it is null.
     */
    private String b_AddressSysNo = null;///收货地址
    private double freightPoint = 0.00;//运费象豆值
    /**
     * Region names of the first area returned by GetOrganAddressInfo; the address line is shown
     * only when all three are non-empty.
     */
    private String provinceName = "";
    private String cityName = "";
    private String districtName = "";

    /**
     * Street part of the first address returned by GetOrganAddressInfo, placed after the region
     * names on the address line.
     */
    String area = "";
    /**
     * Created while the activity is constructed on the main thread, so its messages run there;
     * payV2's worker thread hands the SDK result to it.
     */
    PayHandler mPayHandler = new PayHandler();
    /**
     * The what code that marks a payment result message; PayHandler does nothing for any other
     * code.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.ll_addr1)
    LinearLayout llAddr1;
    @BindView(R.id.ll_addr2)
    LinearLayout llAddr2;
    @BindView(R.id.ll_addr_root)
    RelativeLayout llAddrRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_show_add_tip)
    TextView tvShowAddTip;
    /**
     * 包邮门槛
     */
    private double doorsillDeliveryBeanValue = 0.0;
    /**
     * 快递运费
     */
    private double expressBeanValue = 0.0;
    /**
     * 起购金额
     */
    private double minPurchaseAmount = 0.0;

    /**
     * 账户余额
     */
    private double convertCurrency = 0.0;

    /**
     * 保证金
     */
    private double beanEarnestAmount = 0.0;
    /**
     * 出货成本金额之和
     */
    private double goodsTotalAmount = 0.0;


    /**
     * Text form of the bean amount owed including the express fee, rebuilt each time the shortfall
     * dialog is shown.
     */
    private String priceCurrentPoint = "0";
    /**
     * When non-null, the address picker opens with type 2 and these fields filled in; when null it
     * opens with type 1 and no fields.
     */
    MechanismOrganAddressBean myReceiveAdressBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        initToolBar();
        setContentView(R.layout.activity_mechantim_confirm_order);
        // Binding must follow setContentView because ButterKnife looks the views up in the
        // inflated layout, and initView just below uses the bound pay button.
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        initView();
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(this,R.color.merchanism_main_title);

        // product, totalMoney and totalPrice are kept as strings from the caller and are later
        // sent unchanged by submitOrder.
        Bundle mBundle = this.getIntent().getExtras();
        product = mBundle.getString("product");
        totalMoney = mBundle.getString("totalMoney");
        totalPrice = mBundle.getString("totalPrice");
        totalNumber = mBundle.getInt("totalNumber");

        if (mBundle.containsKey("produceOtherInfoBeanArrayList")) {
            // The extra must be a serialized ArrayList of DatasBean; the cast is unchecked, so any
            // other type fails only when the elements are used.
            produceOtherInfoBeanArrayList = (ArrayList<ShoppingCarDataBean.DatasBean>) mBundle.getSerializable("produceOtherInfoBeanArrayList");//提交订单要用的数据.
            if (produceOtherInfoBeanArrayList != null && produceOtherInfoBeanArrayList.size() > 0) {
                // Flattens the goods of every passed group into one list so they can be regrouped
                // by source name.
                List<MechanismBMShopCarBean> mechanismBMShopCarBeans = new ArrayList<>();//保存选中的产品数据
                for (int i = 0; i < produceOtherInfoBeanArrayList.size(); i++) {
                    mechanismBMShopCarBeans.addAll(produceOtherInfoBeanArrayList.get(i).getGoods());
                }
                Log.e("fxg", "mechanismBMShopCarBeans.size:" + mechanismBMShopCarBeans.size());
                // Collects each good's source name, and removeDuplicate then keeps one entry per
                // distinct name, in HashSet order rather than cart order.
                List<String> supmid = new ArrayList<>();//产品集合
                if (mechanismBMShopCarBeans.size() > 0) {
                    for (int i = 0; i < mechanismBMShopCarBeans.size(); i++) {
                        supmid.add(mechanismBMShopCarBeans.get(i).getSourceName());
                    }
                }
                //去重，
                supmid = removeDuplicate(supmid);
                //当前供应商的成员集合.
                for (int j = 0; j < supmid.size(); j++) {
                    // Builds one new group for each distinct source name holding every good with
                    // that name. Example: goods A and C from source X and B from source Y give
                    // groups [A, C] and [B]. Goods whose source name is empty match no group and
                    // are left out.
                    ShoppingCarDataBean.DatasBean  rwBean = new ShoppingCarDataBean.DatasBean();
                    List<MechanismBMShopCarBean> goods = new ArrayList<>();
                    String sourceName = supmid.get(j);
                    //添加这个供应商的所有商品
                    if (mechanismBMShopCarBeans.size() > 0) {
                        for (int i = 0; i < mechanismBMShopCarBeans.size(); i++) {
                            MechanismBMShopCarBean mechanismBMShopCarBean = mechanismBMShopCarBeans.get(i);
                            String sourceName1 = mechanismBMShopCarBean.getSourceName();
                            if (!TextUtils.isEmpty(sourceName) && !TextUtils.isEmpty(sourceName1) && sourceName1.equals(sourceName)) {
                                goods.add(mechanismBMShopCarBean);
                            }
                        }
                    }
                    rwBean.setGoods(goods);
                    afterProduceOtherInfoBeanArrayList.add(rwBean);
                }
                // Copies the selection flag, store name, image, store id and send type onto each
                // new group from the first passed group whose first good has the same source name;
                // the break stops at that first match.
                if (afterProduceOtherInfoBeanArrayList.size() > 0){
                    for (int z=0;z<afterProduceOtherInfoBeanArrayList.size();z++){
                        ShoppingCarDataBean.DatasBean datasBean = afterProduceOtherInfoBeanArrayList.get(z);
                        List<MechanismBMShopCarBean> goods = datasBean.getGoods();
                        Log.e("fxg","ddd:"+z+"msg:"+goods.size());
                        if (goods.size() > 0){
                            MechanismBMShopCarBean mechanismBMShopCarBean = goods.get(0);
                            String sourceName = mechanismBMShopCarBean.getSourceName();
                            for (int k=0;k<produceOtherInfoBeanArrayList.size();k++){
                                ShoppingCarDataBean.DatasBean datasBean1 = produceOtherInfoBeanArrayList.get(k);
                                if (datasBean1!=null){
                                    List<MechanismBMShopCarBean> goods1 = datasBean1.getGoods();
                                    if (goods1!=null&&goods1.size()>0){
                                        String sourceName1 = goods1.get(0).getSourceName();
                                        // sourceName is non-empty here, because a good only went
                                        // into a group when its source name was non-empty.
                                        if (sourceName.equals(sourceName1)){
                                            datasBean.setIsSelect_shop(datasBean1.getIsSelect_shop());
                                            datasBean.setStore_name(datasBean1.getStore_name());
                                            datasBean.setSourceImg(datasBean1.getSourceImg());
                                            datasBean.setStore_id(datasBean1.getStore_id());
                                            datasBean.setSendGoodType(datasBean1.getSendGoodType());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                //自定义适配器，显示界面的函数
                myOrderChildAdapter = new ShoppingCarConfirmAdapter(this, this);
                // The adapter receives the regrouped list itself. Its gatherOrder callback opens
                // UserMainActivity and closes this screen.
                myOrderChildAdapter.setData(afterProduceOtherInfoBeanArrayList);
                swipeTargetOrder.setAdapter(myOrderChildAdapter);
                myOrderChildAdapter.setOnItemClickListener(new ShoppingCarConfirmAdapter.OnItemClickListener() {
                    @Override
                    public void gatherOrder() {
                        gotoActivity(OrderMechantimConfirmAcitivyt.this, UserMainActivity.class);
                        finish();
                    }
                });
                // Expands every group once so all goods are visible. The group click listener
                // below consumes clicks by returning true, so groups never collapse again.
                for (int i = 0; i < myOrderChildAdapter.getGroupCount(); i++) {
                    swipeTargetOrder.expandGroup(i);
                }
                //设置二级级列表不能点击，默认是可以点击的
                swipeTargetOrder.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        return true;//不会展开
                    }
                });
                tvPrdNum.setText("共计" + totalNumber + "件商品");
                // Builds the total line from both totals and leaves out any zero part. Example:
                // totalPrice "12.5" with totalMoney "30" gives "¥12.5 + 30.0豆", and totalPrice "0"
                // gives just "30.0豆". Both strings must parse as BigDecimal.
                double currentMoney = new BigDecimal(totalMoney).doubleValue();
                totoaCurrentPoint = currentMoney;
                double tOoqtuar = new BigDecimal(totalPrice).doubleValue();
                orderSumMoney.setText((tOoqtuar == 0.00 ? "" : ("\u00A5" + tOoqtuar)) + ((currentMoney == 0.00 || tOoqtuar == 0.00) ? "" : " + ") + (currentMoney == 0.00 ? "" : (currentMoney + "豆")));
            }
        }
        //获取出货成本合计money.
        getTotalGoodAmount(afterProduceOtherInfoBeanArrayList);
        // The address and fee-rule requests run independently. Until the rules reply arrives, the
        // fee, threshold and minimum fields keep their 0.0 defaults, and the shortfall dialog
        // reads them as they are.
        GetOrganAddressInfo();
        setNavBarColor(getWindow());
        linAdressSelectVis.setOnClickListener(this);

        // On success this pushes the threshold and fee into myOrderChildAdapter, which onCreate
        // sets only when cart extras are present.
        getOrganPurchaseExpenseRule();
    }

    @Override
    public void rightMenu() {

    }

    public void initToolBar() {
        showIvMenu(true, false, "确认订单");
        setIvLeftMenuIcon();
    }


    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    /**
     * Deduplicates in place by clearing the argument and refilling it from a HashSet, then returns
     * that same list. Its order becomes the set's iteration order, and each duplicate keeps a
     * single copy.
     */
    public static List<String> removeDuplicate(List<String> list) {
        HashSet<String> h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * Sums count times cost over goods whose send type is 0 and whose cost is positive, and stores
     * the sum in goodsTotalAmount for the free-delivery check. Example: 3 items at cost 2.5 plus 2
     * items at cost 0 give 7.5. Groups with null or empty goods add nothing.
     */
    private void getTotalGoodAmount(List<ShoppingCarDataBean.DatasBean> alldata) {
        //计算选中的Goods的成本总和
        double goodsTotalAmount = 0.0;
        for (int i = 0; i < alldata.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = alldata.get(i);
            List<MechanismBMShopCarBean> goods = datasBean.getGoods();
            if (goods != null && goods.size() > 0) {
                for (int j = 0; j < goods.size(); j++) {
                    int sendType = goods.get(j).getSendGoodType();
                    if (sendType == 0) {
                        double cb = goods.get(j).getCb();
                        int count = goods.get(j).getCount();
                        if (cb > 0) {
                            // Multiplies as BigDecimal and converts back to double for each line.
                            // BigDecimal(double) takes the exact binary value of cb.
                            goodsTotalAmount += new BigDecimal(count).multiply(new BigDecimal(cb)).doubleValue();
                        }
                    }
                }
            }
        }
        this.goodsTotalAmount = goodsTotalAmount;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Pay button: needs a known address, then submits, asking for confirmation first when
            // beans are spent.
            case R.id.btn_order_pay://确认支付
                // b_AddressSysNo is filled either by the organisation address lookup or by the
                // picker result in onActivityResult.
                if (b_AddressSysNo == null) {
                    Toasty.warning(this, "请选择收货地址").show();
                    return;
                }
                // The total line contains 豆 only when the bean total is non-zero, so only orders
                // that spend beans ask for confirmation. Cancel closes the dialog and submits
                // nothing.
                if (orderSumMoney.getText().toString().trim().contains("豆")) {
                    SelectDialog.show(this, "", "\n是否确认兑换?", "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkSubmit();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                } else {
                    checkSubmit();
                }
                break;
            // Opens the address picker for a result with request code 10024; its reply arrives in
            // onActivityResult.
            case R.id.lin_adress_select_vis://收货地址选择
                Bundle mBundle = new Bundle();
                if (myReceiveAdressBean != null) {
                    // Type 2 passes the current address fields for editing; the else branch sends
                    // type 1 with no fields.
                    mBundle.putInt("receiving_address_type", 2);
                    mBundle.putString("RECEIVING_ADDRESS_province", ""+myReceiveAdressBean.getArea_ProvinceName());
                    mBundle.putString("RECEIVING_ADDRESS_city", myReceiveAdressBean.getArea_CityName());
                    mBundle.putString("RECEIVING_ADDRESS_district", myReceiveAdressBean.getArea_DistrictName());
                    mBundle.putString("RECEIVING_ADDRES", myReceiveAdressBean.getAddress());
                    mBundle.putString("receiving_address_name", myReceiveAdressBean.getContactName());
                    mBundle.putString("receiving_address_phone", myReceiveAdressBean.getContactMobile());
                    mBundle.putString("RECEIVING_ADDRESS_sysno", "" + myReceiveAdressBean.getOrganSysno());
                    mBundle.putString("RECEIVING_ADDRESS_area_code", "" + myReceiveAdressBean.getArea_SysNo());

                } else {
                    mBundle.putInt("receiving_address_type", 1);
                }
                gotoActivity(this, MerchantUpdateAddressMangerActivity.class, mBundle, true, 10024);
                break;
        }

    }

    /**
     * Collects the per-store notes held by the adapter and passes them to submitOrder together
     * with the totals from the extras.
     */
    private void checkSubmit() {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < afterProduceOtherInfoBeanArrayList.size(); i++) {
            ShoppingCarDataBean.DatasBean datasBean = afterProduceOtherInfoBeanArrayList.get(i);
            if (datasBean != null && datasBean.getGoods() != null) {
                List<MechanismBMShopCarBean> goods = datasBean.getGoods();
                for (int j = 0; j < goods.size(); j++) {
                    if (j == 0) {
                        strBuilder.append(goods.get(j).getSysNo() + "&" + goods.get(j).getCount());
                    } else {
                        strBuilder.append("#" + goods.get(j).getSysNo() + "&" + goods.get(j).getCount());
                    }
                }
            }
        }
        // Each non-empty note is appended as key&note#, and empty notes are skipped. Example:
        // notes "a" on key 12 and "b" on key 15 give "12&a#15&b#", in the map's key order.
        Map<String, String> messageMap = myOrderChildAdapter.getMessageMap();
        StringBuffer stringBuffer = new StringBuffer();
        for (String key:messageMap.keySet()){
            String msg = messageMap.get(key);
            if (!TextUtils.isEmpty(msg)){
                stringBuffer.append(key+"&"+msg+"#");
            }
        }
        // Drops the trailing '#' left by the loop. For example, "12&note#" becomes "12&note". When
        // no store has a note, s stays empty and submitOrder leaves the remark out.
        String s = "";
        if (stringBuffer.toString().endsWith("#")){
            s = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }
        submitOrder(s, product, totalMoney, totalPrice);
    }

    @Override
    protected void onDestroy() {
        // unbind runs after super.onDestroy and releases the bound view references, so no bound
        // field should be used afterwards.
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void backFinish() {
        AppManager.getAppManager().finishActivity();
    }

    private void initView() {
        // Wires the pay button here; the address row gets its listener in onCreate.
        btnOrderPay.setOnClickListener(this);
        orderPhone.setOnClickListener(this);
    }

    //删除商品
    private void deleteProducts() {
        // Removes the ordered goods from the server cart after a successful submit. Within each
        // group the goods' SysNos are joined with commas and sent as ProductSysNos, with fixed
        // Number -2 and ProductSysNo 0. Nothing is sent when the regrouped list is empty.
        if (afterProduceOtherInfoBeanArrayList != null && afterProduceOtherInfoBeanArrayList.size() > 0) {
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < afterProduceOtherInfoBeanArrayList.size(); i++) {
                ShoppingCarDataBean.DatasBean datasBean = afterProduceOtherInfoBeanArrayList.get(i);
                if (datasBean != null && datasBean.getGoods() != null) {
                    List<MechanismBMShopCarBean> goods = datasBean.getGoods();
                    for (int j = 0; j < goods.size(); j++) {
                        if (j == 0) {
                            strBuilder.append(goods.get(j).getSysNo());
                        } else {
                            strBuilder.append("," + goods.get(j).getSysNo());
                        }
                    }
                }
            }
            Map map = new HashMap<>();
            // The common parameters go in first so the sign computed below covers them along with
            // the fields added after them.
            map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
            String organSysNo = getMechanismOrganSysNo();
            map.put("OrganSysNo", organSysNo);
            map.put("Number", "-2");
            map.put("ProductSysNo", "0");
            map.put("ProductSysNos", strBuilder.toString());
            String sing = SingUtils.getSing(map);
            map.put("sign", sing);
            // Sent as a GET, with the signed map as query parameters.
            GetRequest request = OkGo.get(UrlUtils.API_SetOrganShopCar).params(map);
            request.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // On success both the application and its imdata get update flag 2, so cart
                    // screens can tell they must reload. Errors are ignored.
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    application.imdata.setMenberShoppingCarIsUpdate(2);
                    application.setMechanismBigMerchantShoppingCarIsUpdate(2);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10019 carries the chosen address as a parcelable. Its SysNo replaces
        // b_AddressSysNo, and its name, city plus street, and phone replace the shown contact.
        if (resultCode == 10019) {//选择了收货地址

            ReceivingAddresBean mReceivingAddresBean = data.getParcelableExtra("mReceivingAddresBean");
            if (mReceivingAddresBean != null) {
                b_AddressSysNo = "" + mReceivingAddresBean.getSysNo();
                orderName.setText(mReceivingAddresBean.getReceiveName());
                orderAdress.setText(mReceivingAddresBean.getArea_CityName() + "  " + "" + mReceivingAddresBean.getReceiveAddress());
                orderPhone.setText(mReceivingAddresBean.getReceiveCellPhone());
            }
        } else if (resultCode == 804) {
            // For result code 804, only an isRefresh extra set to true reloads the organisation
            // address from the server.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.containsKey("isRefresh")) {
                    boolean isRefresh = bundle.getBoolean("isRefresh");
                    if (isRefresh) {
                        GetOrganAddressInfo();
                    }
                }
            }


        }
    }

    /**
     * 获取收获地址
     */
    private void GetOrganAddressInfo() {
        // Posts a JSON body with OrganSysNo, which is empty when no organisation login is stored,
        // plus a sign computed over that map before sign itself is added.
        Map<String, String> parameter = new HashMap<>();
        MechanismLoginReturnBean mechanismInfo1 = ((SwapSpaceApplication) getApplicationContext()).getMechanismInfo();
        String OrganSysNo = "";
        if (mechanismInfo1 != null) {
            OrganSysNo = mechanismInfo1.getOrganSysNo();
            if (StringUtils.isEmpty(OrganSysNo)) {
                OrganSysNo = "";
            }
        }
        parameter.put("OrganSysNo", OrganSysNo);
        parameter.put("sign", ApiSign.getSign(parameter, "SIGN_KEY_PLACEHOLDER"));
        String json = JSON.toJSONString(parameter);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = OkGo.post(UrlUtils.API_GetOrganAddressInfo).upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reString = response.body();
                if (StringUtils.isEmpty(reString)) {
                    MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                // The reply is a status and message envelope. On OK, message holds the address
                // JSON, and only the first area and the first address entry are used.
                NetJavaApi3 parseObject = JSON.parseObject(reString, NetJavaApi3.class);
                String status = parseObject.getStatus();
                String message = parseObject.getMessage();
                if (status.equals("OK")) {
                    //获取地址信息 组合地址。
                    OrganAddressInfoBean organAddressInfoBean = JSON.parseObject(message, new TypeReference<OrganAddressInfoBean>() {
                    });
                    if (!StringUtils.isEmpty(message)) {
                        List<OrganAddressInfoBean.AreaListBean> areaList = organAddressInfoBean.getAreaList();
                        if (areaList != null && areaList.size() > 0) {
                            provinceName = areaList.get(0).getProvinceName();
                            cityName = areaList.get(0).getCityName();
                            districtName = areaList.get(0).getDistrictName();
                        }
                        List<OrganAddressInfoBean.ListBean> list = organAddressInfoBean.getList();
                        if (list != null && list.size() > 0) {
                            area = list.get(0).getAddress();
                            String contactName = list.get(0).getContactName();
                            String contactMobile = list.get(0).getContactMobile();

                            // b_AddressSysNo takes the first entry's AreaSysNo, which lets the pay
                            // button proceed.
                            b_AddressSysNo = "" + list.get(0).getAreaSysNo();
                            if (!StringUtils.isEmpty(contactName)) {
                                orderName.setText("" + contactName);

                            }
                            if (!StringUtils.isEmpty(contactMobile)) {
                                orderPhone.setText(contactMobile);

                            }
                           
                        }
                        // Region names come from the first area. If any of the three is empty, the
                        // address line is cleared even when area holds a street.
                        if (!StringUtils.isEmpty(provinceName) && !StringUtils.isEmpty(cityName) && !StringUtils.isEmpty(districtName)) {
                            orderAdress.setText(provinceName + cityName + districtName + area);
                        } else {
                            orderAdress.setText("");
                        }
                    }
                } else if (status.equals("ERROR")) {
                    // An ERROR status with no message falls back to a generic dialog. Any status
                    // other than OK or ERROR shows nothing.
                    if (StringUtils.isEmpty(message)) {
                        message = "后台异常，未返回任何数据，\n请联系相关人员！";
                    }
                    MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "", "\n" + message);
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

    /**
     * Sends the order as a signed body. An empty remark is left out and empty totals are sent as
     * "0", so the sign covers only the fields present. A progress dialog stays up until the reply
     * or an error.
     */
    private void submitOrder(String remark, String product, String totalMoney, String totalPrice) {
        Map parameter = new HashMap<>();
        if (!StringUtils.isEmpty(remark))
            parameter.put("remark", remark);
        parameter.put("product", product);
        if (TextUtils.isEmpty(totalMoney)) {
            parameter.put("totalMoney", "0");
        } else {
            parameter.put("totalMoney", totalMoney);
        }
        if (TextUtils.isEmpty(totalPrice)) {
            parameter.put("totalPrice", "0");
        } else {
            parameter.put("totalPrice", totalPrice);
        }
        parameter.put("organId", getMechanismOrganSysNo());
        // sign is computed after every other field is in the map, so adding a field below this
        // line would leave it unsigned.
        parameter.put("sign", ApiSign.getSign(parameter, "SIGN_KEY_PLACEHOLDER"));
        showProgressDialog();
        PostRequest request = OkGo.post(UrlUtils.API_order_submitOrder).upRequestBody(mapToBody(parameter));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissProgressDialog();
                String json = response.body();
                GatewayReturnBean resultData = JSON.parseObject(json, GatewayReturnBean.class);
                String status = resultData.getStatus();
                String message = resultData.getMessage();
                int code = resultData.getCode();
                // On OK the ordered goods are first removed from the server cart and the
                // cart-refresh flags are set, then the payment step follows.
                if (status.equals("OK")) {
                    //当前商品已成功购买
                    deleteProducts();
                    SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
                    application.imdata.setMechanismBigMerchantShoppingCarIsUpdate(2);
                    application.setMechanismBigMerchantShoppingCarIsUpdate(2);
                    // Without a message there is no pay info, so the screen stays open after the
                    // cart cleanup.
                    if (resultData.getMessage() == null) return;
                    SubmitOrderBean submitOrderBean = JSON.parseObject(resultData.getMessage(), SubmitOrderBean.class);
                    // Only an empty totalPrice or the exact text "0" counts as bean-only. Any
                    // other text, such as "0.00", goes to cash payment with the returned payInfo.
                    if (!TextUtils.isEmpty(totalPrice) && !"0".equals(totalPrice)) {
                        //现金支付需要进入支付页面.
                        payV2(submitOrderBean.getPayInfo());
                    } else {
                        //象豆支付
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", true);
                        gotoActivity(OrderMechantimConfirmAcitivyt.this, PayComplectActivity.class, bundle);
                        Toasty.success(OrderMechantimConfirmAcitivyt.this, "支付成功").show();
                        finish();
                    }

                } else {
                    // Codes 1, 2 and 3 start a balance lookup that ends in the bean-shortfall
                    // dialog. Any other failure shows the server message.
                    if (code == 1 || code == 2 || code == 3) {
                        queryOrganAccountInfo();
                    } else {
                        MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "", "\n" + message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network error only removes the progress dialog; no message is shown.
                dismissProgressDialog();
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
     * 为了获取账户余豆.
     */
    private void queryOrganAccountInfo() {
        // Posts organId and organUserId wrapped under data, with a gateway sign over the map, and
        // on success shows the shortfall dialog using the returned balance.
        Map<String, Object> objectObjectMap = new HashMap<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("organId", getMechanismOrganSysNo());
        jsonObject1.put("organUserId", getUserId_2());
        objectObjectMap.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(objectObjectMap, this, 2, getAuthorizationAccessToken(), true);
        objectObjectMap.put("sign", sign);
        String json = JSON.toJSONString(objectObjectMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = OkGo.post(UrlUtils.api_queryOrganAccountInfo, true, true)
                .tag(UrlUtils.api_queryOrganAccountInfo)
                .paramsObject(objectObjectMap)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean parseObject = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String dataStr = parseObject.getData();
                String message = parseObject.getMessage();
                String status = parseObject.getStatus();
                if ("OK".equals(status)) {
                    if (!StringUtils.isEmpty(dataStr)) {
                        if (!TextUtils.isEmpty(dataStr) && !dataStr.equals("{}")) {
                            // The dialog is shown whenever data is non-empty and not {}. If
                            // parsing yields null, the balance fields keep their previous values.
                            OrganAccountInfo organAccountInfo = JSONObject.parseObject(dataStr, OrganAccountInfo.class);
                            if (organAccountInfo != null) {
                                double totalBeanAmount = organAccountInfo.getTotalBeanAmount();
                                beanEarnestAmount = organAccountInfo.getBeanEarnestAmount();
                                convertCurrency = totalBeanAmount;
                                // convertCurrency becomes the usable balance, the total beans
                                // minus the deposit when the deposit is positive. Example: 500
                                // total with a 100 deposit gives 400.
                                if (beanEarnestAmount>0){
                                    convertCurrency = convertCurrency-beanEarnestAmount;
                                }
                            }
                            //显示余额不足的弹窗

                            showBeansNotEnoughDialog();
                        }
                    } else if (StringUtils.isEmpty(message)) {
                        // Empty data with an empty message gives a generic dialog. A non-empty
                        // message is not shown, and neither is the dialog.
                        MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                } else {
                    if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * 显示象豆不足弹窗
     */
    private void showBeansNotEnoughDialog() {
        // The amount owed in beans is the goods points plus the express fee. totoaCurrentPoint is
        // set in onCreate from the goods bean total.
        priceCurrentPoint = String.valueOf(totoaCurrentPoint + expressBeanValue);
        //商品成本合计
        BigDecimal goodsTotalAbout = new BigDecimal(goodsTotalAmount);
        // The free-delivery gap compares the threshold with the goods cost total, not with the
        // bean amount owed. Example: threshold 500 and cost 350 leave 150, which selects the
        // branch that shows the fee.
        BigDecimal freeDeliveryAbout = new BigDecimal(doorsillDeliveryBeanValue);
        double diffFreeDelivery = freeDeliveryAbout.subtract(goodsTotalAbout).doubleValue();//达到包邮还差多少豆
        //单独计算当前还差多少豆
        BigDecimal orderTotalAbout = new BigDecimal(priceCurrentPoint);
        // diffTotalAbout is the bean shortfall, the amount owed minus the usable balance. Example:
        // 300 goods beans plus a 20 fee owed against a balance of 200 gives 120.
        BigDecimal currentAbout = new BigDecimal(convertCurrency);
        BigDecimal diffTotalAbout = orderTotalAbout.subtract(currentAbout);
        //当前还要支付的金额
        BigDecimal diffTotalPriceAmountAbout = diffTotalAbout.multiply(new BigDecimal(3)).divide(new BigDecimal(10), 4, BigDecimal.ROUND_HALF_UP);
        String strGoodsTotalAmount = MoneyUtils.formatDouble(goodsTotalAmount);
        String strFreeDeliveryAmount = MoneyUtils.formatDouble(doorsillDeliveryBeanValue);
        String strDiffFreeDeliveryAmount = MoneyUtils.formatDouble(diffFreeDelivery);
        //快递配送
        String strSendMoney = MoneyUtils.formatDouble(expressBeanValue);
        //订单合计（象豆）
        String strOrderRealPriceTotal = MoneyUtils.formatDouble(Double.parseDouble(priceCurrentPoint));
        //账户余额
        String strAllowGoodsTotalMoney = MoneyUtils.formatDouble(convertCurrency);
        String strDiffGoodsTotalMoney = MoneyUtils.format1(diffTotalAbout.doubleValue());
        String strDiffPriceTotalAmount = MoneyUtils.formatDoubles(diffTotalPriceAmountAbout.doubleValue());
        BeansNotEnoughDialog.Builder builder = new BeansNotEnoughDialog.Builder(OrderMechantimConfirmAcitivyt.this);
        BeansNotEnoughDialog orderBeansNotEnoughDialog = builder.create("账户余豆不足");
        // A positive gap to the threshold shows goods total, fee, threshold and order total, with
        // a left button labelled 凑单. Otherwise the fee reads 包邮, the order-total row is hidden,
        // the goods line shows the order total, and the left button reads 再选选.
        if (diffFreeDelivery > 0) {
            //显示还差多少豆达到包邮的
            builder.getTvDiffFreePostage().setVisibility(View.VISIBLE);
            //显示订单合计显示的layout
            builder.getRlOrderTotalAmount().setVisibility(View.VISIBLE);
            //选中商品共计
            builder.getTvSelectGoodsTotalAmount().setText(strGoodsTotalAmount + "豆");
            //运费
            builder.getTvPostageAmount().setText(strSendMoney + "豆");
            builder.getTvDiffFreePostage().setText("满" + strFreeDeliveryAmount + "豆可包邮");
            //订单合计
            builder.getTvOrderTotalAmount().setText(strOrderRealPriceTotal + "豆");
            //账户余额
            builder.getTvAccountBalance().setText(strAllowGoodsTotalMoney + "豆");
            String remainBeans = "*您的账户余豆不足，还差" + strDiffGoodsTotalMoney + "豆，完成本单还需支付" + strDiffPriceTotalAmount + "元";
            builder.getTvRemainBeans().setText(remainBeans);
            builder.getLeftBtn().setText("凑单");
        } else {
            //隐藏还差多少豆达到包邮的
            builder.getTvDiffFreePostage().setVisibility(View.GONE);
            //隐藏显示订单合计显示的layout
            builder.getRlOrderTotalAmount().setVisibility(View.GONE);
            //选中商品共计
            builder.getTvSelectGoodsTotalAmount().setText(strOrderRealPriceTotal + "豆");
            //运费
            builder.getTvPostageAmount().setText("包邮");
            //账户余额
            builder.getTvAccountBalance().setText(strAllowGoodsTotalMoney + "豆");
            String remainBeans = "*您的账户余豆不足，还差" + strDiffGoodsTotalMoney + "豆，完成本单还需支付" + strDiffPriceTotalAmount + "元";
            builder.getTvRemainBeans().setText(remainBeans);
            builder.getLeftBtn().setText("再选选");
        }
        //保证金金额
        if (beanEarnestAmount>0){
            // The deposit note appears only for a positive deposit, which is the same amount
            // already subtracted from the balance shown above it.
            builder.getTvBeanEarnestAmount().setVisibility(View.VISIBLE);
            builder.getTvBeanEarnestAmount().setText("备注："+beanEarnestAmount+"豆作为保证金不能用于补货");
        }else {
            builder.getTvBeanEarnestAmount().setVisibility(View.GONE);
        }
        //左侧按钮
        builder.getLeftBtn().setOnClickListener(view -> {
            // The left button only closes the dialog, whatever its label.
            orderBeansNotEnoughDialog.dismiss();
        });

        //右侧按钮
        builder.getRightBtn().setOnClickListener(view -> {
            // The right button always closes the dialog, then opens CashChargeBeanDialog with the
            // cash amount text unless the tap came too soon after a previous one.
            orderBeansNotEnoughDialog.dismiss();
            if (!DoubleUtils.isFastDoubleClick()) {
                Intent intent = new Intent(OrderMechantimConfirmAcitivyt.this, CashChargeBeanDialog.class);
                Bundle bundle = new Bundle();
                bundle.putString("rechargeMoneyAmount", strDiffPriceTotalAmount);
                bundle.putBoolean("isFromConfirmOrderPage", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        orderBeansNotEnoughDialog.show();
    }

    /**
     * 机构购买的规则说明
     */
    private void getOrganPurchaseExpenseRule() {
        // Loads the organisation's purchase rules with the same signed gateway body as the balance
        // lookup.
        Map<String, Object> objectObjectMap = new HashMap<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("organId", getMechanismOrganSysNo());
        jsonObject1.put("organUserId", getUserId_2());
        objectObjectMap.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(objectObjectMap, this, 2, getAuthorizationAccessToken(), true);
        objectObjectMap.put("sign", sign);
        String json = JSON.toJSONString(objectObjectMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        PostRequest request = OkGo.post(UrlUtils.API_getOrganPurchaseExpenseRule, true, true)
                .tag(UrlUtils.API_getOrganPurchaseExpenseRule)
                .paramsObject(objectObjectMap)
                .upRequestBody(requestBody);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (StringUtils.isEmpty(response.body())) {
                    MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "温馨提示", "后台异常，未返回任何数据，\n请联系相关人员！");
                    return;
                }
                GatewayReturnBean parseObject = JSON.parseObject(response.body(), GatewayReturnBean.class);
                String dataStr = parseObject.getData();
                String message = parseObject.getMessage();
                String status = parseObject.getStatus();
                if ("OK".equals(status)) {
                    if (!StringUtils.isEmpty(dataStr)) {
                        if (!TextUtils.isEmpty(dataStr) && !dataStr.equals("{}")) {
                            OrganPurchaseExpenseRule organPurchaseExpenseRule = JSONObject.parseObject(dataStr, OrganPurchaseExpenseRule.class);
                            if (organPurchaseExpenseRule != null) {
                                // Each rule arrives as text. Empty values keep the previous
                                // number, and non-numeric text makes Double.parseDouble throw.
                                String freeDeliveryBean = organPurchaseExpenseRule.getDoorsillDeliveryBean();
                                String sendMoney = organPurchaseExpenseRule.getExpressBean();
                                String lowestPurchaseBeanAmount = organPurchaseExpenseRule.getLowestPurchaseBean();
                                if (!TextUtils.isEmpty(freeDeliveryBean)) {
                                    doorsillDeliveryBeanValue = Double.parseDouble(freeDeliveryBean);
                                }
                                if (!TextUtils.isEmpty(sendMoney)) {
                                    expressBeanValue = Double.parseDouble(sendMoney);
                                }
                                // minPurchaseAmount is only stored here. The threshold and fee are
                                // then handed to the adapter.
                                if (!TextUtils.isEmpty(lowestPurchaseBeanAmount)) {
                                    minPurchaseAmount = Double.parseDouble(lowestPurchaseBeanAmount);
                                }
                                //设置用户的包邮标识
                                myOrderChildAdapter.setExpressStatus(doorsillDeliveryBeanValue, expressBeanValue);
                            }
                        }
                    } else if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                } else {
                    if (StringUtils.isEmpty(message)) {
                        MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "", "\n" + "后台异常，未返回任何数据，\n请联系相关人员！");
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /**
     * Requests a payment string for the organisation. A non-empty message in the reply goes to
     * payV2 in the same way as order pay info, and an empty one shows a failure dialog.
     */
    private void recharge() {
        Map<String, Object> objectObjectMap = new HashMap<>();
        JSONObject jsonObject1 = new JSONObject();
        jsonObject1.put("organSysNo", getMechanismOrganSysNo());
        objectObjectMap.put("data", jsonObject1);
        String sign = ApiSignGateway.getSignAll(objectObjectMap, this, 2, getAuthorizationAccessToken(), true);
        objectObjectMap.put("sign", sign);
        String api_recharge = UrlUtils.api_recharge;
        PostRequest request = OkGo.post(api_recharge, true, true, this)
                .tag(api_recharge)
                .upRequestBody(mapToBody(objectObjectMap));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String reString = response.body();
                NetJavaApi3 parseObject = JSON.parseObject(reString, NetJavaApi3.class);
                String message = parseObject.getMessage();
                if (!StringUtils.isEmpty(message)) {
                    payV2(message);
                } else {
                    MessageDialog.show(OrderMechantimConfirmAcitivyt.this, "支付提示", "支付失败，请稍后再试");
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
            }
        });

    }

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. Its result map
     * reaches the main thread through mPayHandler as a SDK_PAY_FLAG message.
     */
    public void payV2(String payStr) {
        final String orderInfo = payStr;
        // Passed to payV2 so the SDK shows its own loading indicator during the call.
        final boolean isShowPayLoading = true;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderMechantimConfirmAcitivyt.this);
                Map<String, String> result = alipay.payV2(orderInfo, isShowPayLoading);
                // The result map travels as msg.obj and is cast back to Map in PayHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mPayHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles the payment result on the main thread. Every branch opens PayComplectActivity, and
     * every non-9000 status also finishes this screen.
     */
    class PayHandler extends Handler {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // resultInfo is read but not used; only resultStatus decides the branch below.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isSuccess", true);
                        gotoActivity(OrderMechantimConfirmAcitivyt.this, PayComplectActivity.class, bundle);
                        Toasty.success(OrderMechantimConfirmAcitivyt.this, "支付成功").show();
                        finish();
                    } else {
                        // 部分支付成功 或 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        // For any status other than 9000, a bean total that is not empty and not
                        // "0" is reported as partial success with both flags set; otherwise
                        // isSuccess is false.
                        if (!TextUtils.isEmpty(totalMoney) && !"0".equals(totalMoney)) {//部分支付成功
                            bundle.putBoolean("isSuccess", true);
                            bundle.putBoolean("isPartSuccess", true);
                            gotoActivity(OrderMechantimConfirmAcitivyt.this, PayComplectActivity.class, bundle);
                            Toasty.success(OrderMechantimConfirmAcitivyt.this, "部分支付成功").show();
                        } else {//支付失败
                            bundle.putBoolean("isSuccess", false);
                            gotoActivity(OrderMechantimConfirmAcitivyt.this, PayComplectActivity.class, bundle);
                            Toasty.success(OrderMechantimConfirmAcitivyt.this, "支付失败").show();
                        }
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
