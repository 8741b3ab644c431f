/*
 * Lets the user pick a merchant for a loss report and then opens the loss-report application
 * screen for that merchant. Tapping the store row opens a store list, and onActivityResult copies
 * the chosen store's id, name and address into fields. Tapping "add" checks that a store id is set
 * and passes all three values as extras. When the application screen returns RESULT_OK, this
 * screen returns RESULT_OK to its own caller and closes.
 */
package com.seldenix.space.zh.ui.lossreport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.delivery.DeliveryGoodStoreBean;
import com.seldenix.space.zh.ui.delivery.SelectStoreListActivity;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh3721.organization.R;

public class JgSelectLossReportStoreActivity extends NormalActivity {

    /**
     * Request code used to open the store list; onActivityResult only reads a result that comes
     * back with this code.
     */
    public static final int REQUEST_SELECT_STORE = 8195;

    @BindView(R.id.ll_store_name)
    LinearLayout llStoreName;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_add_store)
    TextView tvAddStore;

    /**
     * Stays null until a store is picked, and the add button refuses to continue while it is
     * empty.
     */
    private String mStoreId;
    /**
     * Starts as an empty string, so the extra passed on is "" rather than null if no address has
     * been set.
     */
    private String mStoreAddress = "";
    private String storeName;
    private ActivityResultLauncher requestDataLauncher;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_lossreport_store);
        ButterKnife.bind(this);
        showIvMenu(true,false,"选择报损商户");
        //设置状态栏底色颜色
        setToolbarColor(R.color.group_merchant_main_color);
        setStatusBarColor(this, R.color.group_merchant_main_color);
        setNavBarColor(getWindow());
        initView();
    }

    private void initView() {

        // The selected store comes back through onActivityResult under REQUEST_SELECT_STORE, not
        // through requestDataLauncher.
        llStoreName.setOnClickListener(v ->{
            gotoActivity(this, SelectStoreListActivity.class, true, REQUEST_SELECT_STORE);
        });
        // AndroidX requires result launchers to be registered before the activity is started, and
        // initView runs inside onCreate, which meets that rule.
        requestDataLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                // The caller sees success as soon as the application screen succeeds.
                setResult(RESULT_OK);
                finish();
            }
        });
        tvAddStore.setOnClickListener(v -> {
            // Blocks the next screen until a store has been chosen, showing a toast instead.
            if (TextUtils.isEmpty(mStoreId)){
                ToastManage.s(this, "请选择商户");
            }else {
                Intent intent = new Intent(this, JgApplyLossReportOrderActivity.class);
                Bundle bundle = new Bundle();
                // The next screen reads these extras by the keys "storeId", "storeName" and
                // "storeAddress".
                bundle.putString("storeId", mStoreId);
                bundle.putString("storeName", storeName);
                bundle.putString("storeAddress",mStoreAddress);
                intent.putExtras(bundle);
                requestDataLauncher.launch(intent);
            }
        });
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the store list is handled; cancelling leaves any earlier
        // choice in place.
        if(RESULT_OK == resultCode && REQUEST_SELECT_STORE == requestCode){
            if(REQUEST_SELECT_STORE == requestCode && null != data){
                Bundle bundle = data.getExtras();
                // The chosen store arrives as a Serializable extra under "deliveryGoodStoreBean";
                // if it is missing, nothing changes.
                if(null != bundle && null != bundle.getSerializable("deliveryGoodStoreBean")){
                    DeliveryGoodStoreBean bean = (DeliveryGoodStoreBean) bundle.getSerializable("deliveryGoodStoreBean");
                    storeName = bean.getStoreName();
                    // Concatenating with "" turns the id into a String whatever its type, for
                    // example 42 becomes "42".
                    mStoreId = bean.getStoreId() + "";
                    mStoreAddress = bean.getStoreAddress() + "";
                    tvStoreName.setText(storeName);
                    // The text colour is changed to mark that a real store name has replaced the
                    // prompt text.
                    tvStoreName.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        }
    }

}
