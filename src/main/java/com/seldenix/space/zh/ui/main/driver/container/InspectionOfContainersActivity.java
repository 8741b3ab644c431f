/*
 * Shows one container's type and code, and routes the user to four other screens: real-time stock,
 * pick-up, error report and replenishment. onCreate reads the container object, work id and store
 * number from the intent. initView labels the container and wires each button to a method that
 * builds a Bundle and opens the target activity. Every target receives the container object,
 * together with either the work id or the store number.
 */
package com.seldenix.space.zh.ui.main.driver.container;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.bean.driver.ContainerBean;
import com.seldenix.space.zh.view.ShapeButton;
import com.seldenix.space.zh3721.organization.R;

/**
 * <p>描述:巡检货柜</p>
 */
public class InspectionOfContainersActivity extends NormalActivity {

    /**
     * Extra keys shared with the screens opened from here; the container is stored as a
     * Serializable under the item tag.
     */
    public static final String STORE_DRIVER_WORK_ID = "STORE_DRIVER_WORK_ID";

    public static final String STORE_CONTAINER_ITEM_TAG = "STORE_CONTAINER_ITEM_TAG";

    public static final String STORE_SYS_NO_TAG = "STORE_SYS_NO_TAG";

    @BindView(R.id.txt_inpection_of_containers_name)
    TextView mTxtContainersName;

    @BindView(R.id.txt_inspection_of_containers_goto_pic)
    TextView mTxtGotoPick;

    @BindView(R.id.txt_inspection_of_containers_goto_commint)
    TextView mTxtGotoCommint;

    @BindView(R.id.btn_inspection_of_containers_next)
    ShapeButton mBtnNext;

    /**
     * Container read from the extras; initView reads its type and code, so it must be present when
     * the screen starts.
     */
    private ContainerBean mContainerBean;

    private String mStoreDriverWorkId = "";

    /**
     * Store number, forwarded to the real-time stock screen under "STORE_ID_TAG".
     */
    private String mStoreSysNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_of_containers);
        //绑定控件
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras all three values keep their defaults, and the container stays null.
        if(bundle != null){
            mStoreDriverWorkId = bundle.getString(STORE_DRIVER_WORK_ID);
            mContainerBean = (ContainerBean)bundle.getSerializable(STORE_CONTAINER_ITEM_TAG);
            mStoreSysNo = bundle.getString(STORE_SYS_NO_TAG);
        }
        // 初始化界面
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "检查货柜", R.color.base_theme_color);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        // Hides the right text and icon and leaves the left text invisible; the second save button
        // becomes the only visible entry to real-time stock.
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("查看实时库存");
        getBtnTitleSave2().setText("查看实时库存");
        getBtnTitleSave2().setOnClickListener( v -> {
            gotoContainerRealTimeInventoryActivity();//查询实时库存
        });
        getBtnTitleSave2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getibRight().setVisibility(View.INVISIBLE);
        String containersName = "";
        // Container type 2 is labelled 货道柜 and every other type 格子柜; for example, type 2 with code
        // A01 shows "货道柜(A01)".
        if(mContainerBean.getContainerType() == 2){
            // 货道柜
            containersName = "货道柜(" + mContainerBean.getContainerCode() + ")";
        }else{
            // 格子柜
            containersName = "格子柜(" + mContainerBean.getContainerCode() + ")";
        }
        mTxtContainersName.setText(containersName);
        mTxtGotoPick.setOnClickListener( v -> {
            gotoPickUpActivity();
        });
        mTxtGotoCommint.setOnClickListener( v -> {
            gotoSubmitErrorReportContrainerActivity();
        });
        // The next button opens the replenishment screen.
        mBtnNext.setOnClickListener( v -> {
            gotoReplenishmentGridCabinetActivity();
        });
    }

    /**
     * 跳转实时库存
     */
    private void gotoContainerRealTimeInventoryActivity(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_CONTAINER_ITEM_TAG, mContainerBean);
        // The store number goes under the literal key "STORE_ID_TAG", not one of this class's
        // constants.
        bundle.putString("STORE_ID_TAG", mStoreSysNo);
        gotoActivity(this, ContainerRealTimeInventoryActivity.class, bundle);
    }


    /**
     * 跳转拾货
     */
    private void gotoPickUpActivity(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_CONTAINER_ITEM_TAG, mContainerBean);
        bundle.putString(STORE_DRIVER_WORK_ID, mStoreDriverWorkId);
        gotoActivity(this, PickUpActivity.class, bundle);
    }

    /**
     * 异常上报
     */
    private void gotoSubmitErrorReportContrainerActivity(){
        Bundle bundle = new Bundle();
        // The error-report screen receives the container under "CONTAINER_DATA_TAG", not
        // STORE_CONTAINER_ITEM_TAG.
        bundle.putSerializable("CONTAINER_DATA_TAG", mContainerBean);
        bundle.putString(STORE_DRIVER_WORK_ID, mStoreDriverWorkId);
        gotoActivity(this, SubmitErrorReportActivity.class, bundle);
    }

    /**
     * 跳转补货
     */
    private void gotoReplenishmentGridCabinetActivity(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(STORE_CONTAINER_ITEM_TAG, mContainerBean);
        bundle.putString(STORE_DRIVER_WORK_ID, mStoreDriverWorkId);
        // Passes the container and work id to ReplenishmentActivity.
        gotoActivity(this, ReplenishmentActivity.class, bundle);
    }

    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void rightMenu() {

    }
}
