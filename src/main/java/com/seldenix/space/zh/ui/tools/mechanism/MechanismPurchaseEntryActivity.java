/*
 * Shows a merchant purchase entry screen with two buttons. One opens the big-merchant purchase
 * screen and the other the small-merchant search screen. onCreate styles the title bar, status bar
 * and navigation bar, then binds the buttons. Going back returns result code 10032 to the caller.
 */
package com.seldenix.space.zh.ui.tools.mechanism;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.ui.tools.mechanism.bigmerchant.MechanismBMPurchaseActivity;
import com.seldenix.space.zh.ui.tools.mechanism.smallmerchant.SearchsMechanismActivity;
import com.seldenix.space.zh3721.organization.R;

public class MechanismPurchaseEntryActivity extends NormalActivity implements View.OnClickListener {

    @BindView(R.id.btn_mechanism_purchase_big)
    Button btnMechanismPurchaseBig;
    @BindView(R.id.btn_mechanism_purchase_small)
    Button btnMechanismPurchaseSmall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanism_purchase_entry);
        showIvMenu(true, false,"商户采购");
        // The right-hand title text is forced to black, using a colour resource from the dialog
        // library.
        getRightTv().setTextColor(getResources().getColor(com.kongzue.dialog.R.color.black));
        setIvLeftMenuIcon();
        getibRight().setImageResource(R.mipmap.time_choose);
        setToolbarColor(R.color.merchanism_main_title);
        setStatusBarColor(MechanismPurchaseEntryActivity.this,R.color.merchanism_main_title);


        // Binding comes after setContentView because the buttons only exist once the layout is
        // inflated. The listeners below need the bound fields.
        ButterKnife.bind(this);
        btnMechanismPurchaseBig.setOnClickListener(this);
        btnMechanismPurchaseSmall.setOnClickListener(this);

        setNavBarColor(getWindow());
    }

    @Override
    public void backFinish() {
        // Result code 10032 with no data lets the starting screen's onActivityResult recognise a
        // return from this entry page.
        setResult(10032,null);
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
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_mechanism_purchase_big:
                // No bundle is passed; the target screen starts without extras.
                gotoActivity(this, MechanismBMPurchaseActivity.class, null);
                break;
            case R.id.btn_mechanism_purchase_small:
                gotoActivity(this, SearchsMechanismActivity.class, null);
                break;
        }
    }
}
