/*
 * Shows the delivery staff task detail screen. onCreate only inflates its layout, and the back,
 * save, cancel and right-menu callbacks inherited from NormalActivity have empty bodies, so they
 * have no effect on this screen.
 */
package com.seldenix.space.zh.ui.delivery;

import android.os.Bundle;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * 配送员任务单详情
 */
public class DeliveryErrorWorkTaskDetailActivity extends NormalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_work_task_detail);

    }

    @Override
    public void backFinish() {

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
