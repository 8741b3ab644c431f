/*
 * Shows the label application screen. onCreate sets the layout, then initView gives the title bar
 * and status bar one color. initView also turns the right-hand text into a 申请历史 button that opens
 * ApplicationLabelRecoderActivity, and calls hideTitle on the ApplicationLabelFragment in the
 * layout. The save, cancel and right-menu callbacks do nothing, and back simply finishes the
 * activity.
 */
package com.seldenix.space.zh.ui.main.shoppingguide;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.shoppingguide.ApplicationLabelFragment;
import com.seldenix.space.zh3721.organization.R;

/**
 * 申请标签
 */
public class ApplicationLabelActivity extends NormalActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate so layout type 2 is in place when the base class's
        // onCreate runs.
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_label);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        showIvMenuHasBack(true, false, "申请标签", R.color.merchanism_main_title);
        setIvLeftMenuIcon();
        setNavBarColor(getWindow());
        setStatusBarColor(ApplicationLabelActivity.this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);
        getRightTv().setText("申请历史");
        getRightTv().setVisibility(View.VISIBLE);
        // The text color comes from the dialog library's black color resource.
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        getRightTv().setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Hides the title image, both right image buttons and the left text. The left text is made
        // INVISIBLE rather than GONE, so it still takes up its space.
        getIvTitleShow().setVisibility(View.GONE);
        getibRight().setVisibility(View.GONE);
        getIbRightomemenu().setVisibility(View.GONE);
        getLeftTv().setVisibility(View.INVISIBLE);
        getRightTv().setOnClickListener(v -> gotoActivity(ApplicationLabelActivity.this, ApplicationLabelRecoderActivity.class));
        FragmentManager fm = getSupportFragmentManager();
        // The fragment must already be attached under fragment_applcation_leba in the content
        // layout, because the result is used without a null check.
        ApplicationLabelFragment heightRecoderFragment = (ApplicationLabelFragment)
                fm.findFragmentById(R.id.fragment_applcation_leba);
        heightRecoderFragment.hideTitle();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void backFinish() {
        // Closes with a plain finish, without going through AppManager.
        finish();
    }

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }
}
