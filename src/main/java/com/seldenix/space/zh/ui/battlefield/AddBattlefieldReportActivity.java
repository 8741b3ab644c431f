/*
 * Lets the user pick a date range for one store and asks the server to build a report for it.
 * onCreate reads storeId from the intent, wires the clicks, and requests the store's first deal
 * date, which becomes the picker's lower bound and, if no range is chosen yet, the start of a
 * default range ending today. The picker returns both dates through timeChoose, which keeps only
 * ordered ranges in mStartTime and mEndTime. Save needs both dates and posts them signed. The
 * toolbar's right text and the success dialog both open the history screen with the same storeId.
 */
package com.seldenix.space.zh.ui.battlefield;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.kongzue.dialog.v2.MessageDialog;
import com.seldenix.space.zh.base.activity.NormalActivity;
import com.seldenix.space.zh.base.activity.SkiActivity;
import com.seldenix.space.zh.bean.GatewayReturnBean;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.DateUtils;
import com.seldenix.space.zh.utils.ToastManage;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh3721.organization.R;

import es.dmoral.toasty.Toasty;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class AddBattlefieldReportActivity  extends NormalActivity implements View.OnClickListener, SkiActivity.ITimeChoose{



    /**
     * Chosen range as yyyy-MM-dd text; an empty value means not chosen, which blocks saving and
     * makes the picker fall back to its default range.
     */
    private String mStartTime = "", mEndTime = "";
    /**
     * Set only by a successful getStoreDealStartTime response with non-empty data, so it stays
     * empty until that reply arrives or if it fails.
     */
    private String storeDealStartTime="";
    /**
     * Falls back to 0 when the intent has no "storeId" extra; it is sent in both requests and
     * passed on to the history screen.
     */
    private int storeId;
    @BindView(R.id.tv_statistics_begin_time)
    TextView tv_statistics_begin_time;
    @BindView(R.id.tv_statistics_end_time)
    TextView tv_statistics_end_time;
    @BindView(R.id.tv_save)
    TextView tv_save;

    @Override
    public void btnSave() {

    }

    @Override
    public void btnCancle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setTitleLayoutType(2);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_battlefield_report);
        ButterKnife.bind(this);

        showIvMenu(true, false, "生成战报");
        getibRight().setVisibility(View.GONE);

        getRightTv().setVisibility(View.VISIBLE);
        getRightTv().setText("历史战报");
        getRightTv().setTextSize(17);
        setIvTitleShow();
        setStatusBarColor(this, R.color.base_theme_color);
        setToolbarColor(R.color.base_theme_color);
        setNavBarColor(getWindow());

        storeId =getIntent().getIntExtra("storeId",0);
        getRightTv().setOnClickListener(v->{
            Bundle bundle=new Bundle();
            bundle.putInt("storeId",storeId);
            gotoActivity(this,BattlefieldReportActivity.class,bundle);
        });

        tv_statistics_begin_time.setOnClickListener(this);
        tv_statistics_end_time.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        setTimeSelectListener(this);

        // Runs after the listeners are set, so a reply that fills the default range finds the
        // views ready.
        getStoreDealStartTime();
    }



    @Override
    public void backFinish() {
        finish();
    }

    @Override
    public void rightMenu() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Both fields open the same picker, which hands back start and end together through
            // timeChoose.
            case R.id.tv_statistics_begin_time:
            case R.id.tv_statistics_end_time:
                showDateDialog();

                break;

            case R.id.tv_save:

                // A range counts only when both dates are present; otherwise a toast is shown and
                // nothing is sent.
                if(TextUtils.isEmpty(mStartTime)||TextUtils.isEmpty(mEndTime)){
                    ToastManage.s(this, "请选择开始时间和结束时间");
                    return;
                }
                createReport();
                break;
        }
    }

    private void showDateDialog() {

        // The store's first deal date limits the earliest selectable date
        Date minDate = null;
        // minDate stays null until the deal start date has arrived.
        if (!TextUtils.isEmpty(storeDealStartTime)) {
            minDate = DateUtils.strToDate(storeDealStartTime);
        }
        // With either date missing, the picker opens from the deal start date (or the first of the
        // current month if that is unknown) up to today; otherwise it reopens on the range already
        // chosen.
        if (TextUtils.isEmpty(mStartTime) || TextUtils.isEmpty(mEndTime)) {
            initCustomTimePicker7((!TextUtils.isEmpty(storeDealStartTime) ? storeDealStartTime : getMonthFirstDay()),DateUtils.timeStamp2Date("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd"), false, false,minDate);
        } else {
            initCustomTimePicker7(mStartTime, mEndTime, false, false,minDate);
        }
    }

    private String getMonthFirstDay() {
        String firstDay = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Setting the day of month to 1 keeps the current year and month, so on the 17th this
        // yields the 1st of the same month.
        calendar.set(Calendar.DATE, 1);
        Date date = calendar.getTime();
        firstDay = format.format(calendar.getTime());

        return firstDay + "";
    }
    @Override
    public void timeChoose(String statDate, String endDate) {
        try {

            // Compares the two timestamps: a negative gap rejects the pick and leaves the fields
            // unchanged, while equal dates give 0 and are accepted as a one-day range. A
            // ParseException also leaves the previous range in place.
            if (DateUtils.dateToStamp1(endDate) - DateUtils.dateToStamp1(statDate) < 0) {
                ToastManage.s(this, "开始时间不能晚于结束时间");
            } else {
                tv_statistics_begin_time.setText(statDate);
                tv_statistics_end_time.setText(endDate);
                mStartTime = statDate;
                mEndTime = endDate;
            }
        } catch (ParseException e) {

        }

    }

    private void createReport() {

        Map<String, Object> map = new HashMap<>();

        map.put("storeId", storeId);
        map.put("startDate", mStartTime);
        map.put("endDate", mEndTime);

        // The sign is computed over storeId, startDate and endDate before "sign" itself is added,
        // so it is not part of its own input.
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");

        map.put("sign", sign);

        // Dismissed in both onSuccess and onError.
        showProgressDialog();

        OkGo.<String>post(UrlUtils.API_createReport)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            NetJavaApi3 netJavaApi = JSON.parseObject(response.body(), NetJavaApi3.class);
                            String status = netJavaApi.getStatus();
                            String message = netJavaApi.getMessage();
                            // A missing or non-"OK" status shows the server message, or a generic
                            // failure toast if there is none.
                            if (StringUtils.isEmpty(netJavaApi.getStatus()) || !netJavaApi.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(message)) {
                                    Toasty.error(AddBattlefieldReportActivity.this, message).show();
                                } else {
                                    Toasty.error(AddBattlefieldReportActivity.this, "生成失败").show();
                                }
                            } else {
                                // The dialog says the report is still being generated, so its
                                // button sends the user to the history screen to view it.
                                MessageDialog.show(AddBattlefieldReportActivity.this, "温馨提示","战报正在生成中，请进入历史战报页，点击“查看战报”按钮，获取战报图片！","进入历史战报", (dialog, which) -> {
                                    Bundle bundle=new Bundle();
                                    bundle.putInt("storeId",storeId);
                                    gotoActivity(AddBattlefieldReportActivity.this,BattlefieldReportActivity.class,bundle);
                                });

                            }



                        } catch (Exception e) {
                            // An unparsable body only prints the trace; the progress dialog was
                            // already dismissed above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                });

    }

    private void getStoreDealStartTime() {

        Map<String, Object> map = new HashMap<>();

        map.put("storeId", storeId);

        // Signed over storeId alone.
        String sign = ApiSign.getSignObject(map, "YOUR_SIGN_KEY");

        map.put("sign", sign);

        showProgressDialog();

        OkGo.<String>post(UrlUtils.API_getStoreDealStartTime)
                .upRequestBody(mapToBody(map))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        try {
                            GatewayReturnBean netJavaApi = JSON.parseObject(response.body(), GatewayReturnBean.class);
                            String status = netJavaApi.getStatus();
                            String message = netJavaApi.getMessage();
                            String data = netJavaApi.getData();
                            // On failure a toast appears only when the server sent a message;
                            // there is no generic fallback here.
                            if (StringUtils.isEmpty(netJavaApi.getStatus()) || !netJavaApi.getStatus().equals("OK")) {
                                if (!TextUtils.isEmpty(message)) {
                                    Toasty.error(AddBattlefieldReportActivity.this, message).show();
                                }
                            } else {
                                // Empty data leaves storeDealStartTime empty, so the picker keeps
                                // using the first of the month.
                                if (!TextUtils.isEmpty(data)) {
                                    storeDealStartTime = data;
                                    // Fills the default range only if the user has not picked one,
                                    // so a late reply never overwrites a choice.
                                    if(TextUtils.isEmpty(mStartTime)||TextUtils.isEmpty(mEndTime)){

                                        mStartTime = data;
                                        mEndTime = DateUtils.timeStamp2Date1("" + System.currentTimeMillis() / 1000, "yyyy-MM-dd");
                                        tv_statistics_begin_time.setText(mStartTime);
                                        tv_statistics_end_time.setText(mEndTime);
                                    }



                                }

                            }



                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                });

    }
}
