/*
 * Shows a confirmation screen after a brief is sent. Both back_tv and the title bar's back action
 * simply close the screen; the right menu, save and cancel actions do nothing.
 */
package com.seldenix.space.zh.ui.main.bd;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh3721.organization.R;

/**
 * @description 发送企微简报成功
 */
public class BriefUserSuccessActivity extends NormalActivity {
    @BindView(R.id.back_tv)
    TextView back_tv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brief_user_success);
        ButterKnife.bind(this);

        showIvMenuHasBack(true, false, "温馨提示", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());


        // Closes only this screen; the customer list has already finished itself before opening
        // this one.
        back_tv.setOnClickListener((v) -> {
            finish();
        });

    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void backFinish() {
        finish();
    }
}
