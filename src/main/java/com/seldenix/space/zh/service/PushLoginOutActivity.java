/*
 * As soon as the activity is created, it shows a one-button notice. Confirming the notice clears
 * the stored mechanism login flag, opens the login screen and finishes the activities tracked by
 * AppManager.
 */
package com.seldenix.space.zh.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.app.AppManager;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.ui.login.LoginMechanismActivity;
import com.seldenix.space.zh3721.organization.R;

public class PushLoginOutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_login_out);
        ButterKnife.bind(this);

        MessageDialog.show(PushLoginOutActivity.this, "温馨提示", "账号权限已变更，请重新登录！", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is cleared first, before the login screen starts and the other
                // activities are finished.
                SwapSpaceApplication.getInstance().imdata.setMechanismIsLogin(false);
                startActivity(new Intent(PushLoginOutActivity.this, LoginMechanismActivity.class));
                // Runs after startActivity, so the login screen is launched before the tracked
                // activities are finished.
                AppManager.getAppManager().finishAllActivity();
            }
        });
    }
}
