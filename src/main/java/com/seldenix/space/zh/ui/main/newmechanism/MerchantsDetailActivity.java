/*
 * Displays one merchant's (or community's) details, received as a serialized bean in the intent
 * extras, and opens related screens when rows are tapped. onCreate reads the "MerchantInfoBean"
 * and "storeType" extras and the logged-in role, then runs initView and setMerchantInfoData.
 * setMerchantInfoData fills the views and also stores storeId and boss_phone, which the click
 * handlers read later. storeType and the role decide whether the customer-balance entry is visible
 * and how the address and balance titles read.
 */
package com.seldenix.space.zh.ui.main.newmechanism;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.newmerchanism.MechanismMerchantInfosBean;
import com.seldenix.space.zh.ui.goodinventory.GoodInventoryActivity;
import com.seldenix.space.zh.ui.storebalance.StoreBalanceActivity;
import com.seldenix.space.zh3721.organization.R;

public class MerchantsDetailActivity extends NormalActivity {
    private MechanismMerchantInfosBean merchantInfoBean;  //商户信息的bean
    private String roleName;  // 登录角色名称
    private String boss_phone;  // 客服电话：老板电话
    private TextView tv_store_name;
    private TextView tv_contact_name;  // 联系人
    private LinearLayout ll_contact;   // 联系人一行，便于点击
    private TextView tv_address;  // 商户地址
    private TextView tv_address_title; // 商户地址 or 小区地址
    private TextView tv_surplus_beans; // 余额
    private TextView tv_surplus_beans_title; // 余额标题
    private TextView tv_store_good_stock; // 商户库存
    private LinearLayout ll_good_stock;  // 商品库存一行，便于点击
    private LinearLayout ll_purchase_time; //采购次数一行，便于点击
    private TextView tv_total_purchase_num;  // 采购次数
    private TextView tv_store_cash_discount; // 现金扣点（到店）
    private TextView tv_online_cash_discount; // 网络扣点（线上）
    private TextView tv_buy_order_discount; // 采购订单折扣
    private TextView tv_customer_balance; // 客户余额
    /**
     * Set only from the bean; it stays null when no bean was passed, and is then forwarded as null
     * to the screens opened below.
     */
    private String storeId; // 商户storeId
    /**
     * Defaults to 0 when the extra is absent. Cases 4, 5 and 0 change the layout; any other value
     * keeps the layout defaults.
     */
    private int storeType; // 商户或小区的类型，用来动态显示不同的商户还是小区详情使用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.merchants_detail_layout);
        showIvMenuHasBack(true, false, "商户详情", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(MerchantsDetailActivity.this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        // Extras may be absent, so each key is checked before it is read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("MerchantInfoBean")) {
            merchantInfoBean = (MechanismMerchantInfosBean) bundle.getSerializable("MerchantInfoBean");
        }
        if (bundle != null && bundle.containsKey("storeType")) {
            // 商户还是小区的区别
            storeType = bundle.getInt("storeType");
        }
        // 角色信息
        roleName = SwapSpaceApplication.getInstance().getMechanismInfo().getRoleName();
        // initView must run first, because setMerchantInfoData writes into the views it looks up.
        initView();
        setMerchantInfoData(merchantInfoBean);


        // boss_phone is read when the row is tapped, so it reflects whatever setMerchantInfoData
        // stored.
        ll_contact.setOnClickListener((v) -> {
            //显示联系电话
            if (!TextUtils.isEmpty(boss_phone)) {
                isCallPhones(boss_phone);
            }
        });

        ll_good_stock.setOnClickListener((v) -> {
            // 跳转到商品库存界面，仅查看
            Bundle sendBundle = new Bundle();
            sendBundle.putString("storeId", storeId);
            // The inventory screen receives isOnlyCheck set to true.
            sendBundle.putBoolean("isOnlyCheck", true);
            gotoActivity(MerchantsDetailActivity.this, GoodInventoryActivity.class, sendBundle);
        });
        ll_purchase_time.setOnClickListener((v) -> {    //跳转到采购次数界面
            Bundle sendBundle = new Bundle();
            // Passing a non-empty storeId under this key makes the order screen add its fourth
            // tab.
            sendBundle.putString(MerchantsPurchaseOrderActivity.STORE_ID_TAG, storeId);
            gotoActivity(MerchantsDetailActivity.this, MerchantsPurchaseOrderActivity.class, sendBundle);
        });
        tv_customer_balance.setOnClickListener((v) -> {
            //跳转到 客户余额  界面、传递 storeId
            Bundle sendBundle = new Bundle();
            sendBundle.putString("storeId", storeId);
            gotoActivity(MerchantsDetailActivity.this, StoreBalanceActivity.class, sendBundle);
        });
    }

    /*填充商户详情*/
    private void setMerchantInfoData(MechanismMerchantInfosBean merchantInfoBean) {
        // Without a bean the views keep their layout text, and storeId and boss_phone stay null.
        if (merchantInfoBean == null) {
            return;
        }
        String storeName = merchantInfoBean.getStore_name();
        String bossName = merchantInfoBean.getBoss_name();

        storeId = merchantInfoBean.getStoreId();
        String phone = merchantInfoBean.getPhone();
        double balance = merchantInfoBean.getBalance();

        String store_address = merchantInfoBean.getAddress();

        double orderDiscount = merchantInfoBean.getDiscount();

        int purchase_times = merchantInfoBean.getPurchase_times();
        boss_phone = merchantInfoBean.getBoss_phone();
        String cash_on_line_rate = merchantInfoBean.getCash_on_line_rate();
        String cash_to_store_rate = merchantInfoBean.getCash_to_store_rate();
        tv_store_name.setText(storeName);
        tv_contact_name.setText(bossName);
        tv_address.setText(store_address);
        // Numbers are shown as Java renders doubles, e.g. 12.5 becomes "12.5" and 3 becomes "3.0".
        tv_surplus_beans.setText(String.valueOf(balance));
        // The stock field is always blanked; its row acts only as a link.
        tv_store_good_stock.setText("");
        tv_total_purchase_num.setText(String.valueOf(purchase_times));
        tv_store_cash_discount.setText(cash_to_store_rate);
        tv_online_cash_discount.setText(cash_on_line_rate);
        tv_buy_order_discount.setText(String.valueOf(orderDiscount));
        // 根据 storeType 区分显示内容
        switch (storeType) {
            // A community: the customer balance is hidden and both titles are renamed.
            case 4:
                // 小区：隐藏客户余额，修改地址和余额标题
                tv_customer_balance.setVisibility(View.GONE);
                tv_address_title.setText("小区地址:");
                tv_surplus_beans_title.setText("小区余额:");
                break;
            // Hides the customer balance but keeps the merchant titles.
            case 5:
                tv_customer_balance.setVisibility(View.GONE);
                break;
            // For type 0, visibility depends on the role name compared exactly and
            // case-sensitively.
            case 0:
                // 仅 CM、PM 角色显示客户余额
                if ("CM".equals(roleName) || "PM".equals(roleName)) {
                    tv_customer_balance.setVisibility(View.VISIBLE);
                } else {
                    tv_customer_balance.setVisibility(View.GONE);
                }
                break;
            default:
                break;

        }


    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void rightMenu() {

    }

    /**
     * Must run after setContentView so the ids resolve in this layout.
     */
    private void initView() {
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_contact_name = findViewById(R.id.tv_contact_name);
        ll_contact = findViewById(R.id.ll_contact);
        tv_address = findViewById(R.id.tv_address);
        tv_address_title = findViewById(R.id.tv_address_title);
        tv_surplus_beans_title = findViewById(R.id.tv_surplus_beans_title);
        tv_surplus_beans = findViewById(R.id.tv_surplus_beans);
        tv_store_good_stock = findViewById(R.id.tv_store_good_stock);
        ll_good_stock = findViewById(R.id.ll_good_stock);
        ll_purchase_time = findViewById(R.id.ll_purchase_time);
        tv_total_purchase_num = findViewById(R.id.tv_total_purchase_num);
        tv_store_cash_discount = findViewById(R.id.tv_store_cash_discount);
        tv_online_cash_discount = findViewById(R.id.tv_online_cash_discount);
        tv_buy_order_discount = findViewById(R.id.tv_buy_order_discount);
        tv_customer_balance = findViewById(R.id.tv_customer_balance);
    }


}
