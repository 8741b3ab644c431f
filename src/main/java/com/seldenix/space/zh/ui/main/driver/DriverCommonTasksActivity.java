/*
 * Hosts either the delivery-task fragment or the common-task fragment in one container, chosen by
 * an integer work type passed in the launching Intent. gotoActivity packs the work type into
 * extras, onCreate reads it, initView sets the title bar and button for that type, and
 * initFragment places the fragment. The title-bar button routes clicks to the delivery fragment's
 * batch picking or, for work type 3, opens DriverReturnTaskTypeActivity for a result.
 * onActivityResult stores the returned filters in fields, passes them to the fragment, and they
 * are sent back as extras on the next open.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.driver.DriverICommonTasksFragment;
import com.seldenix.space.zh.fragment.driver.DriverIDeliveryTasksFragment;
import com.seldenix.space.zh3721.organization.R;

public class DriverCommonTasksActivity extends NormalActivity {

    /**
     * Extras key shared by gotoActivity and onCreate; both must use it for the work type to
     * arrive.
     */
    private static final String WORK_TYPE_TAG = "WORK_TYPE_TAG";

    /**
     * Starts this screen with the given work type in a Bundle; any int is accepted, and values
     * outside 0 to 3 give an empty title and the common-task fragment.
     */
    public static void gotoActivity(Context context, int workType) {
        Intent intent = new Intent(context, DriverCommonTasksActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(WORK_TYPE_TAG, workType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.fr_driver_common_Task)
    FrameLayout mFlContent;

    // 0: install, 1: delivery, 2: removal, 3: return
    private int mWorkType = 0;

    /**
     * Filter values from the last result of the filter screen; null until the first result, and
     * then sent back as extras when the filter screen is opened again.
     */
    private String taskTypeStatus;  //公共任务状态
    private String taskStoreName;  //门店搜索
    private String taskStartTime;   //开始时间
    private String taskEndTime;     //结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_common_task);
        ButterKnife.bind(this);
        // With no extras mWorkType keeps its default of 0, and a bundle without the key also
        // yields 0 from getInt, so both cases behave as work type 0.
        Bundle bundle = this.getIntent().getExtras();
        if (null != bundle)
            this.mWorkType = bundle.getInt(WORK_TYPE_TAG);
        // initFragment uses mFlContent, which ButterKnife.bind assigns, so the bind call must stay
        // before it.
        initView();
        initFragment();
    }

    private void initView() {
        // The title button starts invisible and only work types 1 and 3 make it visible; INVISIBLE
        // rather than GONE keeps its space in the bar.
        getBtnTitleSave2().setVisibility(View.INVISIBLE);
        String title = "";
        if (mWorkType == 0) {
            title = "安装任务";
        } else if (mWorkType == 1) {
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            title = "派送任务";
        } else if (mWorkType == 2) {
            title = "拆除任务";
        } else if (mWorkType == 3) {
            title = "退货任务";
        }
        showIvMenuHasBack(true, false, title, R.color.base_theme_color);
        setIvLeftMenuIcon();
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setNavBarColor(getWindow());
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        getTvTitle().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getLeftTv().setText("批量取货");
        getBtnTitleSave2().setText("批量取货");
        getBtnTitleSave2().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        getBtnTitleSave2().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getibRight().setVisibility(View.INVISIBLE);

        // For work type 3 this replaces the button label set just above.
        if (mWorkType == 3) {
            getLeftTv().setText("筛选");
            getLeftTv().setVisibility(View.INVISIBLE);
            getBtnTitleSave2().setVisibility(View.VISIBLE);
            getBtnTitleSave2().setText("筛选");
        }

        getBtnTitleSave2().setOnClickListener(view -> {
            // Looks up whatever fragment is in the container rather than a stored reference, so
            // the branch follows the fragment placed by initFragment; for other types than 1 and 3
            // the click does nothing.
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fr_driver_common_Task);
            if (fragment instanceof DriverIDeliveryTasksFragment) {
                DriverIDeliveryTasksFragment deliveryTasksFragment = (DriverIDeliveryTasksFragment) fragment;
                deliveryTasksFragment.batchPickingClick();
            } else {
                if (mWorkType == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putString("taskTypeStatus", taskTypeStatus);
                    bundle.putString("taskStoreName", taskStoreName);
                    bundle.putString("taskStartTime", taskStartTime);
                    bundle.putString("taskEndTime", taskEndTime);
                    gotoActivity(DriverCommonTasksActivity.this, DriverReturnTaskTypeActivity.class, bundle, true, REQUEST_SELECT_TYPE_CODE);
                }
            }

        });
    }


    /**
     * Switches only between VISIBLE and INVISIBLE, matching initView, so the bar layout does not
     * shift.
     */
    public void showRightTitleBar(boolean isShow) {
        if (isShow) {
            getBtnTitleSave2().setVisibility(View.VISIBLE);
        } else {
            getBtnTitleSave2().setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Sets the same label on the left text view, which initView leaves invisible, and on the title
     * button.
     */
    public void setRightTitleName(String name) {
        getLeftTv().setText(name);
        getBtnTitleSave2().setText(name);
    }

    /**
     * 加载对应Fragment
     */
    private void initFragment() {
        FragmentTransaction ft;
        FragmentManager fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        // replace drops any fragment already in the container and commitAllowingStateLoss does not
        // throw if state was already saved; the commit is asynchronous, so hideTitle is posted to
        // run later on the main thread rather than called now.
        if (mWorkType == 1) {
            DriverIDeliveryTasksFragment deliveryTasksFragment = DriverIDeliveryTasksFragment.newInstance();
            ft.replace(R.id.fr_driver_common_Task, deliveryTasksFragment).commitAllowingStateLoss();
            mFlContent.post(() -> deliveryTasksFragment.hideTitle());
        } else {
            DriverICommonTasksFragment commonTasksFragment = DriverICommonTasksFragment.newInstance(mWorkType, false);
            ft.replace(R.id.fr_driver_common_Task, commonTasksFragment).commitAllowingStateLoss();
            mFlContent.post(() -> commonTasksFragment.hideTitle());
        }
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

    public static final int REQUEST_SELECT_TYPE_CODE = 20236;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is accepted as long as data is present; the dates are read from the
        // extras startTimeStr and endTimeStr.
        if (requestCode == REQUEST_SELECT_TYPE_CODE && data != null) {
            taskTypeStatus = data.getStringExtra("taskTypeStatus");
            String taskTimeTypes = data.getStringExtra("taskTimeTypes");
            taskStoreName = data.getStringExtra("taskStoreName");
            taskStartTime = data.getStringExtra("startTimeStr");
            taskEndTime = data.getStringExtra("endTimeStr");
            Log.e("fxg", "taskTypeStatus:" + taskTypeStatus);
            // For work type 3 initFragment put a DriverICommonTasksFragment in the container,
            // which the cast relies on; the new filters go straight to it.
            if (mWorkType == 3) {
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                DriverICommonTasksFragment fragment = (DriverICommonTasksFragment) supportFragmentManager.findFragmentById(R.id.fr_driver_common_Task);
                fragment.onRefreshReturnData(taskTypeStatus,taskStoreName,taskStartTime,taskEndTime);
            }
        }

    }
}
