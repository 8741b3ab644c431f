/*
 * Shows the completed order records in a single-tab pager and lets the user filter them by a start
 * and end time of day. onCreate builds one GoodOrderMechaniCmFragment and pairs it with one tab
 * title for both the tab strip and the adapter. The title-bar filter button opens a dialog whose
 * start and end fields each open an hour-and-minute picker. Confirming or resetting the dialog
 * sends the chosen "HH:mm" strings to every fragment. setSignDate supplies a sign-in time that
 * becomes both the lower bound and the default text for the start time, and onResume reloads the
 * current tab when an application-wide flag equals 2.
 */
package com.seldenix.space.zh.ui.tools.newmerchanism.goodorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.seldenix.space.zh.adapter.SimpleFragmentPagerAdapter;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.fragment.mechanism.goodorder.GoodOrderMechaniCmFragment;
import com.seldenix.space.zh.view.GoodOrderSelectDialog;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class MechanismGoodOrdersRecordActivity extends NormalActivity implements View.OnClickListener {
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * fragmentList and mTitles are paired by index and both are handed to the tab strip and the
     * adapter, so adding a page means adding to both lists in the same order.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    int orderType = 0;
    /**
     * Stays 0 in this class; it goes into the fragment's arguments and into reDate on resume.
     */
    int sourceType = 0;
    private List<String> mTitles = new ArrayList();
    /**
     * This class never changes it from the empty string; other code reads it through the getter.
     */
    String storePurchaseCustomer = ""; // 机构客户

    public String getStorePurchaseCustomer() {
        return storePurchaseCustomer;
    }

    /**
     * Both stay 0 until setSignDate runs, so with no sign-in time the start check accepts any time
     * from 00:00.
     */
    int signHour; // 时
    int signMin; // 分
    private String signTimme; // 设置的签到时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_orders_record_cm);
        ButterKnife.bind(this);
        showIvMenu(true, false, "商品核销记录");
        getibLeft().setImageResource(R.mipmap.bg_back_gray);
        getLeftTv().setText("筛选");
        getLeftTv().setVisibility(View.INVISIBLE);

        // The second title button is the filter entry and builds a fresh dialog on each tap.
        getBtnTitleSave2().setVisibility(View.VISIBLE);
        getBtnTitleSave2().setText("筛选");
        getBtnTitleSave2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });

        setStatusBarColor(this, R.color.merchanism_main_title);
        setToolbarColor(R.color.merchanism_main_title);

        mTitles.add("已完成");

        //已完成
        GoodOrderMechaniCmFragment allOrderFragment = GoodOrderMechaniCmFragment.newInstance(2);
        // The fragment receives tabNo 2, queryRecordType 1 and the current sourceType, which is 0.
        Bundle bundleAllOrder = new Bundle();
        bundleAllOrder.putInt("tabNo", 2);
        bundleAllOrder.putInt("sourceType", sourceType);
        bundleAllOrder.putInt("queryRecordType", 1);
        allOrderFragment.setArguments(bundleAllOrder);
        fragmentList.add(allOrderFragment);

        // Both lists were filled just above, so these guards pass here.
        if (mTitles != null && mTitles.size() > 0) {
            if (fragmentList != null && fragmentList.size() > 0) {
                String[] titles = new String[mTitles.size()];
                String[] titless = mTitles.toArray(titles);
                tl2.setViewPager(vp, titless, this, fragmentList);
                //ViewPager设置适配器
                SimpleFragmentPagerAdapter myPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(),
                        fragmentList, mTitles);
                vp.setAdapter(myPagerAdapter);
            }
        }
        setNavBarColor(getWindow());
    }

    /**
     * Hold the picked time after a round trip through the "HH:mm" format, which yields
     * milliseconds for that time of day on the format's base date in the default zone.
     */
    long startTime1 = 0;
    long endTime1 = 0;

    /**
     * These outlive each dialog; the end of showSelectDialog copies them back into the new dialog,
     * so a chosen filter reappears when the dialog is reopened.
     */
    String startTimeStr = "";
    String endTimeStr = "";

    /**
     * The listeners capture this builder and dialog, so every opening wires its own instances.
     */
    private void showSelectDialog() {
        GoodOrderSelectDialog.Builder builder = new GoodOrderSelectDialog.Builder(MechanismGoodOrdersRecordActivity.this);
        final GoodOrderSelectDialog dialog = builder.create();

        builder.getGet_out_ll().setVisibility(View.VISIBLE);
        builder.getTv_time_start().setOnClickListener(view -> {

            // Only the hour and minute columns are shown (the 4th and 5th setType flags), so only
            // the time of day of the result matters; the range runs from 1900 to now.
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1900, 1, 1, signHour, signMin);
            TimePickerView pvTime = new TimePickerBuilder(MechanismGoodOrdersRecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    // Compares minutes of the day. With a sign-in time of 09:15 the bound is 555,
                    // and a pick of 09:00 gives 540, which is below 555, so it is refused with a
                    // toast and the field keeps its old text.
                    SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                    String datetime1 = simpleDateFormat1.format(date);
                    String[] split = datetime1.split(":");
                    int selHour = Integer.parseInt(split[0].trim());
                    int selMin = Integer.parseInt(split[1].trim());
                    if (selHour * 60 + selMin < signHour * 60 + signMin) {
                        Toasty.normal(MechanismGoodOrdersRecordActivity.this, "开始时间不能小于签到时间").show();
                    } else {
                        // When an end time is already set, both values are parsed through "HH:mm"
                        // so they share the same base date. Only equality is refused; a start
                        // later than the end passes.
                        if (!StringUtils.isEmpty(builder.getTv_time_end().getText().toString())) {
                            // 判断开始时间是否等于结束时间
                            String taskEndTime = builder.getTv_time_end().getText().toString();
                            SimpleDateFormat simpleDateFormat21 = new SimpleDateFormat("HH:mm");
                            String datetime21 = simpleDateFormat21.format(date);
                            long tStart = 0;
                            long tEnd = 0;
                            // If parsing fails, both values stay 0.
                            try {
                                tStart = simpleDateFormat21.parse(datetime21).getTime();
                                tEnd = simpleDateFormat21.parse(taskEndTime).getTime();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            if (tStart == tEnd) {
                                Toasty.normal(MechanismGoodOrdersRecordActivity.this, "开始时间不能等于结束时间").show();
                                return;
                            }
                            // The stored values change only after every check has passed.
                            startTime1 = tStart;
                            startTimeStr = simpleDateFormat21.format(date);
                            if (!StringUtils.isEmpty(startTimeStr)) {
                                builder.getTv_time_start().setText(startTimeStr);
                                dialog.show();
                            }
                        } else {
                            // With no end time set, any start at or after the sign-in time is
                            // accepted.
                            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
                            startTimeStr = simpleDateFormat2.format(date);
                            try {
                                startTime1 = simpleDateFormat2.parse(startTimeStr).getTime();
                            } catch (ParseException e) {
                            }
                            if (!StringUtils.isEmpty(startTimeStr)) {
                                builder.getTv_time_start().setText(startTimeStr);
                                dialog.show();
                            }
                        }
                    }
                }
            })
                    .setDate(startDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setTitleText("开始时间")
                    .isCenterLabel(true)
                    .build();
            // The filter dialog closes while the picker is open and is shown again only by an
            // accepted pick, so a refused pick leaves it closed.
            pvTime.show();
            dialog.dismiss();
        });
        builder.getTv_time_end().setOnClickListener(view -> {

            // The end picker has no sign-in bound and opens at the current time.
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1900, 1, 1);
            TimePickerView pvTime = new TimePickerBuilder(MechanismGoodOrdersRecordActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
                    if (!StringUtils.isEmpty(builder.getTv_time_start().getText().toString())) {
                        String startTime = builder.getTv_time_start().getText().toString();
                        long tStart = 0;
                        // tEnd begins as the full timestamp and is then replaced by its "HH:mm"
                        // round trip, so both sides compare on the same base date. For example,
                        // start "14:00" with a pick of 14:00 gives equal values and is refused.
                        long tEnd = date.getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                        String datetime21 = simpleDateFormat.format(date);
                        try {
                            tStart = simpleDateFormat.parse(startTime).getTime();
                            tEnd = simpleDateFormat.parse(datetime21).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (tStart == tEnd) {
                            Toasty.normal(MechanismGoodOrdersRecordActivity.this, "开始时间不能等于结束时间！").show();
                            return;
                        }
                        endTimeStr = simpleDateFormat2.format(date);
                        endTime1 = tEnd;
                        if (!StringUtils.isEmpty(endTimeStr)) {
                            builder.getTv_time_end().setText(endTimeStr);
                            dialog.show();
                        }
                    } else {
                        endTimeStr = simpleDateFormat2.format(date);
                        try {
                            endTime1 = simpleDateFormat2.parse(endTimeStr).getTime();
                        } catch (ParseException e) {
                        }
                        if (!StringUtils.isEmpty(endTimeStr)) {
                            builder.getTv_time_end().setText(endTimeStr);
                            dialog.show();
                        }
                    }
                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setTitleText("结束时间")
                    .isCenterLabel(true)
                    .build();

            pvTime.show();
            dialog.dismiss();
        });
        // Reset clears both fields and both stored strings, which also drops a start default set
        // by setSignDate, and then sends two empty strings to the fragments.
        builder.getResetTv().setOnClickListener(view -> {
            builder.getTv_time_start().setText("");
            builder.getTv_time_end().setText("");
            startTimeStr = "";
            endTimeStr = "";
            dialog.dismiss();
            refreshFragment(builder.getTv_time_start().getText().toString().trim(), builder.getTv_time_end().getText().toString().trim());
        });
        // Confirm sends the trimmed field texts; either one may be empty.
        builder.getSureTv().setOnClickListener(view -> {
            refreshFragment(builder.getTv_time_start().getText().toString().trim(), builder.getTv_time_end().getText().toString().trim());
            dialog.dismiss();
        });
        dialog.show();
        Log.e("aaaaaaa", signTimme + "++");
        // The hint naming the sign-in time appears only once setSignDate has stored one.
        if (!TextUtils.isEmpty(signTimme)) {
            builder.getTv_des_txt().setText("不早于签到时间 " + signTimme + "");
        }

        // The last accepted strings are written into the dialog's fields after it has been shown.
        builder.getTv_time_start().setText(startTimeStr);
        builder.getTv_time_end().setText(endTimeStr);
    }

    /**
     * Every entry must be a GoodOrderMechaniCmFragment, or the cast throws ClassCastException.
     */
    private void refreshFragment(String startTimeStr, String endTimeStr) {
        if (fragmentList != null && fragmentList.size() > 0) {
            for (int i = 0; i < fragmentList.size(); i++) {
                ((GoodOrderMechaniCmFragment) fragmentList.get(i)).refreshDate(startTimeStr, endTimeStr);
            }
        }
    }

    @Override
    public void btnCancle() {

    }

    @Override
    public void btnSave() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        SwapSpaceApplication application = (SwapSpaceApplication) getApplicationContext();
        // The flag lives in the application object; a value of 2 triggers a single reload and is
        // set back to 1, so later resumes skip the reload until it is set to 2 again.
        if (application.getMenberOrderIsRefreshUserInfoOne() == 2) {
            application.setMenberOrderIsRefreshUserInfoOne(1);
            // reDate receives the tab strip's current index together with sourceType.
            int currentTab = tl2.getCurrentTab();
            if (fragmentList != null && fragmentList.size() > 0) {
                if (tabNo < fragmentList.size()) {
                    ((GoodOrderMechaniCmFragment) fragmentList.get(currentTab)).reDate(currentTab, sourceType);
                }
            }
        }
    }

    private int tabNo = 0;

    @Override
    public void rightMenu() {


    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void backFinish() {
        // The caller receives result code 9905 when the title-bar back control is used.
        setResult(9905);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets the same result code and finishes, then still passes the event on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(9905);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Expects "H:mm" or "HH:mm"; null or empty input is ignored. Input without a colon throws
     * ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException. For
     * example, "08:30" gives signHour 8 and signMin 30 and also becomes the default start text.
     */
    public void setSignDate(String signTime) {
        if (TextUtils.isEmpty(signTime)) {
            return;
        }
        this.signTimme = signTime;
        startTimeStr = signTime;

        String[] split = signTime.split(":");
        signHour = Integer.parseInt(split[0].trim());
        signMin = Integer.parseInt(split[1].trim());
    }
}
