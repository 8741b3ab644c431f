/*
 * Builds three GoodOrderMechaniCmFragment pages from one title list and shows them in a ViewPager
 * under a SlidingTabLayout. Each page gets its tab index and the screen's sourceType as arguments,
 * so the title order here fixes the tabNo each page receives. The toolbar back and the hardware
 * back key both return result code 9905 to the caller.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.goodorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.mechanism.goodorder.GoodOrderMechaniCmFragment;
import com.seldenix.space.zh3721.organization.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 现兑订单: goods orders to write off, in three tabs (未核销, 已核销, 已取消), each a
 * GoodOrderMechaniCmFragment. Extras: "sourceType" (default 9) and "order_type". The fragment
 * hands back the sign time of the day through setSignDate, and finishes this screen when the
 * session has ended.
 */
public class MechanismGoodOrdersActivity extends NormalActivity {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    /**
     * The defaults match the fallbacks used when reading the extras, so a missing extra and no
     * extras at all give the same values.
     */
    int sourceType = 9;
    int orderType = -1;
    private String signTimme; // 设置的签到时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_orders_record_cm);
        ButterKnife.bind(this);
        showIvMenu(true, false, "现兑订单");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            sourceType = extras.getInt("sourceType", 9);
            orderType = extras.getInt("order_type", -1);
        }

        mTitles.add("未核销");
        mTitles.add("已核销");
        mTitles.add("已取消");
        // Index i is both the tab position and tabNo: 0 未核销, 1 已核销, 2 已取消.
        for (int i = 0; i < mTitles.size(); i++) {
            GoodOrderMechaniCmFragment fragment = GoodOrderMechaniCmFragment.newInstance(i);
            Bundle bundle = new Bundle();
            bundle.putInt("tabNo", i);
            bundle.putInt("sourceType", sourceType);
            // setArguments replaces the fragment's arguments bundle, so tabNo and sourceType must
            // both be put into this one.
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // The titles array is built from mTitles, so tab labels and pager pages stay in the same
        // order.
        String[] titles = mTitles.toArray(new String[0]);
        tl2.setViewPager(vp, titles, this, fragmentList);
        SimpleFragmentPagerAdapter myPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, mTitles);
        vp.setAdapter(myPagerAdapter);
        setNavBarColor(getWindow());
    }

    /**
     * 签到时间: the sign time of the day the list answered with; kept for the start-time filter.
     */
    public void setSignDate(String signTime) {
        // A null or empty time is ignored, so an earlier non-empty value survives later empty
        // answers.
        if (TextUtils.isEmpty(signTime)) {
            return;
        }
        this.signTimme = signTime;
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
    public void backFinish() {
        setResult(9905);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here with the same result as backFinish. Returning true keeps the
        // default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(9905);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
