/*
 * Defers each subclass's data loading until its view exists and the user can see it, and gives
 * subclasses shared helpers for date-range pickers, order cancel and delete requests, phone
 * dialing and runtime permissions. onCreateView gets the layout from bindLayout and then calls
 * initView; onActivityCreated and setUserVisibleHint each call lazyLoad, which runs initData only
 * once both the prepared flag and the visible flag are set. The date pickers share timeType,
 * startTime, endTime and the summary-dialog fields, and deliver the chosen range through the
 * ITimeChoose listener set by setTimeSelectListener. The network helpers report success by sending
 * fixed message codes to the Handler the caller passes in. Permission requests park a handler in
 * mHandler until onRequestPermissionsResult routes the outcome to it.
 */
package com.seldenix.space.zh.base.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.R;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.seldenix.space.zh.app.SwapSpaceApplication;
import com.seldenix.space.zh.bean.NetJavaApi3;
import com.seldenix.space.zh.bean.NetWorkApiBean;
import com.seldenix.space.zh.bean.mechanism.MechanismLoginReturnBean;
import com.seldenix.space.zh.utils.ApiSign;
import com.seldenix.space.zh.utils.CommanParameter;
import com.seldenix.space.zh.utils.SingUtils;
import com.seldenix.space.zh.utils.SystemInfoUtil;
import com.seldenix.space.zh.utils.UrlUtils;
import com.seldenix.space.zh.utils.net.OkGo;
import com.seldenix.space.zh.utils.net.PermissionUtils;
import com.seldenix.space.zh.utils.net.callback.StringCallback;
import com.seldenix.space.zh.utils.net.model.Response;
import com.seldenix.space.zh.utils.net.request.GetRequest;
import com.seldenix.space.zh.utils.net.request.PostRequest;
import com.seldenix.space.zh.utils.net.request.base.Request;
import com.seldenix.space.zh.view.ShowMerchantTimeChooseDialog;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 懒加载Fragment基类
 */

public abstract class BaseLazyFragment extends BaseFragment {
    /**
     * Set to the host activity in onCreate and cleared in onDetach, so it is null before the
     * fragment is created and after it is detached.
     */
    public Context mContext;
    protected View mRootView;

    /**
     * Holds the value of the latest setUserVisibleHint call and is assigned nowhere else, so a
     * fragment that never receives a hint keeps false and never reaches initData.
     */
    protected boolean isVisible;

    public boolean isBack=false;
    public boolean isLoadData=false;

    /**
     * Becomes true in onActivityCreated and is never reset here, so after the first time it only
     * depends on visibility whether lazyLoad runs initData.
     */
    private boolean isPrepared;
    private String TAG = getClass().getName();

    /**
     * Tells the shared picker callback which field to fill: 1 writes startTime and the first
     * summary entry, 2 writes endTime and the second. The entry click handlers set it just before
     * they open the picker.
     */
    private int timeType = 1;
    /**
     * The show methods do not clear these, so a second opening of the summary dialog starts with
     * the previous range and passes validation without a new pick.
     */
    private String startTime = null;
    private String endTime = null;
    /**
     * Both are replaced each time showTimeChooseDialog or showTimeChooseDialog2 runs, and the
     * picker callbacks always use the pair built last.
     */
    private ShowMerchantTimeChooseDialog.Builder mShowQrDialogBuilder2 = null;
    private ShowMerchantTimeChooseDialog showQrDialog2 = null;
    /**
     * Receives the chosen range. In the summary dialogs a null listener leaves the dialog open
     * after a valid confirm, while the custom picker dismisses itself either way.
     */
    ITimeChoose iTimeChoose = null;
    /**
     * Rebuilt on every call to cancleOrderDialogMechanismBM, so only the picker shown last is
     * kept.
     */
    private OptionsPickerView pvNoLinkOptions;

    public void setTimeSelectListener(ITimeChoose iTimeChoose){
        this.iTimeChoose = iTimeChoose;
    }

    /**
     * Builds and shows a day-precision picker with a custom layout in which two radio buttons act
     * as the start and end fields. Each wheel change is written into whichever button is checked,
     * and OK sends both button texts to iTimeChoose. The allowed range runs from the first of
     * February 2000 up to the current moment.
     */
    public void initCustomTimePicker() {
        // Calendar的月份是从0-11的，set时月份也要按0-11传入
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Only year, month and day are set, so the lower bound keeps the current time of day.
        startDate.set(2000, Calendar.FEBRUARY, 1);
        Calendar endDate = Calendar.getInstance();

        // Both colours come from the application's resources rather than the fragment's, so
        // looking them up does not depend on mContext.
        final int fontColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.black);
        final int lineColor = SwapSpaceApplication.getInstance().getResources().getColor(com.seldenix.space.zh3721.organization.R.color.base_theme_color);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            // The OK handler's returnData call ends up here, but the result is read from the radio
            // button texts instead, so this callback does nothing.
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setOutSideCancelable(false)
                .setLayoutRes(com.seldenix.space.zh3721.organization.R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvReset = v.findViewById(com.seldenix.space.zh3721.organization.R.id.tv_reset);
                        TextView tvSubmit = v.findViewById(com.seldenix.space.zh3721.organization.R.id.tv_ok);
                        ImageView ivCancel = v.findViewById(com.seldenix.space.zh3721.organization.R.id.iv_cancel);

                        // These fields exist only once the library has inflated the custom layout;
                        // the change listener and the OK handler both read them.
                        et_start_time = v.findViewById(com.seldenix.space.zh3721.organization.R.id.et_start_time);
                        et_end_time = v.findViewById(com.seldenix.space.zh3721.organization.R.id.et_end_time);

                        RadioGroup rgTime = v.findViewById(com.seldenix.space.zh3721.organization.R.id.rg_time);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // returnData runs before dismiss, and the listener is called after
                                // the picker has closed. It receives the texts as the last wheel
                                // change left them.
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                                if (iTimeChoose!=null){
                                    iTimeChoose.timeChoose(et_start_time.getText().toString(),et_end_time.getText().toString());
                                }

                            }
                        });

                        // Reset behaves like cancel and only closes the picker, so iTimeChoose is
                        // not called.
                        tvReset.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                        // Sets the bottom spacer's height to the navigation bar height reported by
                        // SystemInfoUtil, keeping the full width.
                        LinearLayout llBottomTimeView = v.findViewById(com.seldenix.space.zh3721.organization.R.id.ll_bottom_time_view);
                        int navigationBarHeight = SystemInfoUtil.getNavigationBarHeight(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, navigationBarHeight);
                        llBottomTimeView.setLayoutParams(layoutParams);

                        // Both fields start as today's date in yyyy-MM-dd, so confirming without
                        // touching the wheels reports the same day as both start and end.
                        et_start_time.setText(getSysTimeyy_mm_dd());
                        et_end_time.setText(getSysTimeyy_mm_dd());

                        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // checkedId is compared against the radio buttons' own ids. The
                                // checked field gets the highlight colour 0xff5791D7 and the other
                                // turns black, so the user can see which field the wheels are
                                // editing.
                                if (checkedId==com.seldenix.space.zh3721.organization.R.id.et_start_time){
                                    et_start_time.setTextColor(0xff5791D7);
                                    et_end_time.setTextColor(0xff000000);
                                }else if (checkedId==com.seldenix.space.zh3721.organization.R.id.et_end_time){
                                    et_start_time.setTextColor(0xff000000);
                                    et_end_time.setTextColor(0xff5791D7);
                                }
                            }
                        });
                    }
                })
                .setSubmitColor(fontColor)
                .setCancelColor(fontColor)
                .setTitleBgColor(lineColor)
                .setContentTextSize(17)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff999999)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // If neither radio button is checked, the wheel change is dropped and
                        // neither text changes.
                        if (et_start_time.isChecked()){
                            et_start_time.setText(getTime2(date));
                        }else if (et_end_time.isChecked()){
                            et_end_time.setText(getTime2(date));
                        }
                    }
                })
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(10, 5, -10, 0, 0, 0)
                .build();

        pvCustomTime.show();

    }
    RadioButton et_start_time = null;
    RadioButton et_end_time = null;

    /**
     * Formats as yyyy-MM-dd in the default time zone. A new SimpleDateFormat is made on each call,
     * so concurrent callers never share one instance.
     */
    private String getTime2(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns the current four-digit year followed by 年, then the two-digit month followed by 月.
     */
    public String getSysTimeyymmdd2(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date);
    }
    /**
     * Current year and month run together as six digits, in yyyyMM form.
     */
    public String getSysTimeyymmdd3(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(date);
    }
    /**
     * Current date as yyyy-MM-dd; initCustomTimePicker uses it as the default text of both fields.
     */
    public String getSysTimeyy_mm_dd(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    ///////////////////////////////时间选择器//////

    //时间选择器 ，自定义布局
    TimePickerView pvCustomTime = null;

    /**
     * Shows a summary dialog with a start entry and an end entry. Tapping an entry records which
     * one it was, opens showTimeDialog and hides the summary. The picker's result fills that entry
     * and brings the summary back. Confirm then checks that both values are set before passing
     * them on.
     */
    public void showTimeChooseDialog() {
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(getActivity(),2);

        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The start time is checked first, so only one toast appears even when both values
                // are missing.
                if (StringUtils.isEmpty(startTime)) {
                    Toasty.normal(getActivity(), "请选择开始时间").show();
                    return;
                }
                if (StringUtils.isEmpty(endTime)){
                    Toasty.normal(getActivity(), "请选择结束时间").show();
                    return;
                }
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)){
                    // The dialog is dismissed only when a listener exists; without one, confirm
                    // leaves it open and reports nothing.
                    if (iTimeChoose!=null){
                        iTimeChoose.timeChoose(startTime,endTime);
                        showQrDialog2.dismiss();
                    }
                }
            }

        });
        // showQrDialog2 must be assigned here because the entry click handlers below call hide on
        // it.
        showQrDialog2 = mShowQrDialogBuilder2.create();
        mShowQrDialogBuilder2.getMsg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showTimeDialog();
                // hide is used instead of dismiss so that the picker callback can show this same
                // dialog again with its entries intact.
                showQrDialog2.hide();
            }
        });
        mShowQrDialogBuilder2.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 2;
                showTimeDialog();
                showQrDialog2.hide();
            }
        });
        showQrDialog2.show();

    }

    /**
     * Minute-precision picker that covers the first of February 1900 up to now and opens on the
     * current moment. Its result is formatted as yyyy-MM-dd HH:mm, for example a pick at 9:05
     * gives a string ending in 09:05.
     */
    private void showTimeDialog() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900,Calendar.FEBRUARY,1);
        final int fontColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.black);
        final int lineColor = SwapSpaceApplication.getInstance().getResources().getColor(com.seldenix.space.zh3721.organization.R.color.base_theme_color);
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // The summary dialog is shown again only from inside this callback.
                if (timeType==1){
                    startTime = sdf.format(date.getTime());
                    if (!StringUtils.isEmpty(startTime)){
                        showQrDialog2.show();
                        mShowQrDialogBuilder2.getMsg1().setText(startTime);
                    }

                }else if (timeType==2){
                    // Unlike the start branch, the end branch shows the dialog without checking
                    // the formatted string first.
                    endTime = sdf.format(date.getTime());
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg2().setText(endTime);
                }
            }
        }).setTitleBgColor(lineColor)
                .setCancelColor(fontColor)
                .setSubmitColor(fontColor)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isCenterLabel(true)
                .build();

        pvTime.show();
    }
//----------------------------------------------
    public void showTimeChooseDialog2(){
        // Same flow as showTimeChooseDialog, except that the entries open the month-level picker
        // in showTimeDialog2, so the values passed to iTimeChoose look like yyyy-MM HH:mm.
        mShowQrDialogBuilder2 = new ShowMerchantTimeChooseDialog.Builder(getActivity(),2);

        mShowQrDialogBuilder2.setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (StringUtils.isEmpty(startTime)) {
                    Toasty.normal(getActivity(), "请选择开始时间").show();
                    return;
                }
                if (StringUtils.isEmpty(endTime)){
                    Toasty.normal(getActivity(), "请选择结束时间").show();
                    return;
                }
                if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)){
                    if (iTimeChoose!=null){
                        iTimeChoose.timeChoose(startTime,endTime);
                        showQrDialog2.dismiss();
                    }
                }
            }

        });
        showQrDialog2 = mShowQrDialogBuilder2.create();
        mShowQrDialogBuilder2.getMsg1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 1;
                showTimeDialog2();
                showQrDialog2.hide();
            }
        });
        mShowQrDialogBuilder2.getMsg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeType = 2;
                showTimeDialog2();
                showQrDialog2.hide();
            }
        });
        showQrDialog2.show();
    }
    /**
     * Only the year and month wheels are enabled, yet the result is formatted as yyyy-MM HH:mm.
     * The hour and minute come from the Date the picker returns.
     */
    private void showTimeDialog2(){
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900,Calendar.FEBRUARY,1);
        final int fontColor = SwapSpaceApplication.getInstance().getResources().getColor(R.color.black);
        final int lineColor = SwapSpaceApplication.getInstance().getResources().getColor(com.seldenix.space.zh3721.organization.R.color.base_theme_color);
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM HH:mm");
                if (timeType==1){
                    startTime = sdf.format(date.getTime());
                    if (!StringUtils.isEmpty(startTime)){
                        showQrDialog2.show();
                        mShowQrDialogBuilder2.getMsg1().setText(startTime);
                    }

                }else if (timeType==2){
                    endTime = sdf.format(date.getTime());
                    showQrDialog2.show();
                    mShowQrDialogBuilder2.getMsg2().setText(endTime);
                }
            }
        }).setDate(selectedDate)
                .setSubmitColor(fontColor)
                .setCancelColor(fontColor)
                .setTitleBgColor(lineColor)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(true)
                .build();

        pvTime.show();
    }
    /////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the host activity for later use; onDetach sets it back to null.
        mContext = getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mRootView is assigned before initView runs, so subclasses can look up their views on it
        // inside initView.
        mRootView = bindLayout(inflater);
        initView();
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This covers a visibility hint that arrived before the view existed. In that case
        // lazyLoad returned early then, and it loads here instead.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible again after having been prepared, initData runs
        // again. Swiping away from a page and back reloads it.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
            // Hiding the fragment calls the onInvisible hook but does not undo anything initData
            // did.
            onInvisible();
        }
    }

    @Override
    public void onDetach() {
        // Dropping the activity reference once detached keeps it from being held after the
        // activity is gone.
        if (mContext != null) {
            mContext = null;
        }
        super.onDetach();
    }

    /**
     * Empty hook for subclasses, called each time the visibility hint turns false.
     */
    protected void onInvisible() {

    }

    /**
     * 视图已准备好且当前可见时才加载数据
     */
    private void lazyLoad() {
        // Both conditions are needed: before onActivityCreated the view may be missing, and while
        // the fragment is not visible the load is put off.
        if (!isPrepared || !isVisible) {
            return;
        }
        initData();
    }

    /**
     * 加载布局
     */
    public abstract View bindLayout(LayoutInflater inflater);

    /**
     * 在这里实现Fragment数据的缓加载
     */
    protected abstract void initData();

    /**
     * 初始化view
     */
    public abstract void initView();

    /////////////////////////////////////////////////////////////////////////////////////////////////

    //机构取消订单
    public void cancleOrderDialogMechanismBM(final String OrderSysNo, String orderType, final Handler handler) {

        // Each displayed reason's index maps to a reason code through reasonMap. Index 0 sends
        // "1", 1 sends "3", 2 sends "4" and 3 sends "6", so picking the delivery-address reason
        // sends "4".
        final ArrayList<String> mReasonStrListMenuShow = new ArrayList<>();
        final LinkedHashMap<Integer,String> reasonMap = new LinkedHashMap<>();

        mReasonStrListMenuShow.add("现在不想兑换");
        mReasonStrListMenuShow.add("需修改—订单商品");
        mReasonStrListMenuShow.add("需修改—配送地址");
        mReasonStrListMenuShow.add("其它原因");
        reasonMap.put(0,"1");
        reasonMap.put(1,"3");
        reasonMap.put(2,"4");
        reasonMap.put(3,"6");

        final int btnColor = SwapSpaceApplication.getInstance().getResources().getColor(com.seldenix.space.zh3721.organization.R.color.dialog_btn);
        final int titleColor = SwapSpaceApplication.getInstance().getResources().getColor(com.seldenix.space.zh3721.organization.R.color.dialog_title_bg);
        pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (mReasonStrListMenuShow != null && mReasonStrListMenuShow.size() > 0) {
                    // Only the first column's index is used, and it is looked up in reasonMap
                    // before cancelOrder is called with the caller's handler.
                    String OrganSysNoStr = reasonMap.get(options1);
                    cancelOrder(OrderSysNo, OrganSysNoStr, handler);
                }

            }

        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .setSubmitColor(btnColor)
                .setCancelColor(btnColor)
                .setTitleBgColor(titleColor)
                .build();
        // One column only; the second and third levels are null.
        pvNoLinkOptions.setNPicker(mReasonStrListMenuShow, null, null);
        // Opens with the first reason selected.
        pvNoLinkOptions.setSelectOptions(0, 0, 0);
        pvNoLinkOptions.show();
    }

    /**
     * Asks for confirmation with the number shown, then dials. On API 23 and above it first checks
     * CALL_PHONE and requests it when missing; below API 23 it dials straight away.
     */
    public void isCallPhone(final String phoneNumber) {

        SelectDialog.show(getActivity(), "", "\n" + phoneNumber, "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//如果 API level 是大于等于 23(Android 6.0) 时
                    //判断是否具有权限
                    if (!PermissionUtils.hasSelfPermissions(getActivity(), Manifest.permission.CALL_PHONE)) {
                        requestPhone(phoneNumber);
                    } else {//已获得授权
                        useCallPhone(phoneNumber);
                    }
                } else {
                    //API 版本在23以下
                    useCallPhone(phoneNumber);
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    private void useCallPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in from a tel: URI; the user still
        // has to place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    private void requestPhone(final String phoneNumber) {

        // All three outcomes, granted, denied and never-ask, open the dialer with the same number.
        requestPermission(new String[]{Manifest.permission.CALL_PHONE}, new PermissionHandlerFragment() {
            @Override
            public void onGranted() {
                useCallPhone(phoneNumber);
            }

            @Override
            public void onDenied() {
                useCallPhone(phoneNumber);
            }

            @Override
            public void onNeverAsk() {
                useCallPhone(phoneNumber);
            }
        });
    }

    @Override
    public void goToActivity(Context context, Class<?> targetActivity) {
        // Starts the activity from the context passed in, not from this fragment, so the caller
        // picks which context launches it.
        Intent intent = new Intent(context, targetActivity);
        context.startActivity(intent);
    }

    @Override
    public void goToActivity(Context context, Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(context, targetActivity);
        // Extras are attached only when a bundle is given; with null the intent carries none.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /////////////////////////////////////操作类相关/////////////////////////////////////////////////////////////////////////////
    @Override
    public String getSysTimeyymmddhhmmss() {
        // Fourteen digits, as in yyyyMMddHHmmss. deleteOrderMechanismBM passes this value to
        // CommanParameter when building its common parameters.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    ///***********************************动态权限获取********************************************///
    public PermissionHandlerFragment mHandler;

    /**
     * The request code is ignored and only one handler is stored, so a second request made before
     * the first returns replaces the handler that gets the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // No stored handler means the request was not made through requestPermission, so there is
        // nothing to report to.
        if (mHandler == null) {
            return;
        }

        // PermissionUtils.verifyPermissions decides from the grant results alone whether the
        // request counts as granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {//通过权限申请
            mHandler.onGranted();
        } else {
            // 判断用户是否点击了不再提醒，false时是被点击了
            boolean isAlwaysDeninedPermission = PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), permissions);
            if (!isAlwaysDeninedPermission) {
                // shouldShowRequestPermissionRationale returned false, so the handler's never-ask
                // branch is taken.
                mHandler.onNeverAsk();
            } else {
                //用户拒绝权限申请
                mHandler.onDenied();
            }
        }
    }

    /**
     * When the permissions are already held, onGranted runs at once and mHandler is left
     * unchanged. Otherwise the handler is stored and the system request is made with code 1.
     */
    protected void requestPermission(String[] permissions, PermissionHandlerFragment handler) {
        if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {//已获得权限
            handler.onGranted();
        } else {//没有权限，去申请权限
            this.mHandler = handler;
            requestPermissions(permissions, 1);
        }
    }

    /**
     * An inner, non-static class, so each instance belongs to this fragment. Subclasses must
     * implement onGranted; onDenied and onNeverAsk do nothing unless overridden.
     */
    public abstract class PermissionHandlerFragment {
        public abstract void onGranted();

        public void onDenied() {
        }


        public void onNeverAsk() {
        }

    }

    @Override
    public String getSysTimeyymm() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }
    /**
     * Current month as six digits in yyyyMM form, the same output as getSysTimeyymmdd3.
     */
    public String getSysTimeyymmm() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(date);
    }

    ///////////////////////////////////////网络内容///////////////////////////////////////////////

    /**
     * 取消订单
     */
    public void cancelOrder(final String orderId, final String reason, final Handler handler) {
        // The body holds organId, orderId and reason. organId stays an empty string when no login
        // info or organ number is stored.
        Map<String, String> map = new HashMap<>();
        String organSysNoStr = "";
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = application.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)) {
                organSysNoStr = organSysNo;
            }
        }
        map.put("organId", organSysNoStr);
        map.put("orderId", orderId);
        map.put("reason", reason);
        // The signature is computed over the three fields before it is added, so it is not part of
        // its own input.
        String sign = ApiSign.getSign(map, "SIGN_KEY_PLACEHOLDER");
        map.put("sign", sign);
        final String jsonMsg = JSON.toJSONString(map);
        // The map is sent as a UTF-8 JSON request body in a POST to the cancel-order URL.
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        PostRequest<String> postRequest = OkGo.<String>post(UrlUtils.shop_order_cancelOrder)
                .upRequestBody(requestBody);
        // onStart shows the wait dialog, and both onSuccess and onError close it, so every
        // finished request removes it.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                String body = response.body();
                String tips = "后台异常，未返回任何数据，\n请联系相关人员！";
                // An empty body shows a fixed notice telling the user that the server returned no
                // data.
                if (StringUtils.isEmpty(body)) {
                    MessageDialog.show(getActivity(), "温馨提示", tips);
                } else {
                    NetJavaApi3 info = JSON.parseObject(body, NetJavaApi3.class);
                    String status = info.getStatus();
                    String message = info.getMessage();

                    // "OK" sends the what-code 10027 to the caller's handler and shows the server
                    // message as a success toast. "ERROR" shows the server message, or the default
                    // notice when the message is empty. Any other status shows nothing.
                    if (status.equals("OK")) {
                        handler.sendEmptyMessage(10027);//获取不同订单页面
                        Toasty.success(getActivity(), "" + message).show();
                    } else if (status.equals("ERROR")) {
                        if (!StringUtils.isEmpty(message)) {
                            tips = message;
                        }
                        MessageDialog.show(getActivity(), "", "\n" + tips);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failed requests only close the wait dialog; the user gets no message.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(), "数据加载中");
            }
        });

    }

    /**
     * 机构删除订单
     */
    public void deleteOrderMechanismBM(final String OrderSysNo, final Handler handler) {

        Map<String,String> map = new HashMap<>();

        // The common parameters, built from the current timestamp, are merged in first, and the
        // order and organ numbers are added on top of them.
        map.putAll(CommanParameter.getParameterData2(getSysTimeyymmddhhmmss()));
        String organSysNoStr="";
        SwapSpaceApplication application=(SwapSpaceApplication)getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = application.getMechanismInfo();
        if (mechanismLoginReturnBean != null){
            String organSysNo = mechanismLoginReturnBean.getOrganSysNo();
            if (!StringUtils.isEmpty(organSysNo)){
                organSysNoStr = organSysNo;
            }
        }
        map.put("OrderSysNo",OrderSysNo);

        map.put("OrganSysNo",organSysNoStr);
        // SingUtils signs every entry present at this point, the common parameters included; the
        // sign itself is added afterwards.
        String sign = SingUtils.getSing(map);
        map.put("sign",sign);

        GetRequest<String> getRequest = OkGo.<String>get(UrlUtils.API_DeleteOrganOrder);
        // Unlike cancelOrder, everything is sent as GET query parameters rather than a JSON body.
        getRequest.params(map);

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                WaitDialog.dismiss();
                // An empty body or a missing result is treated as a failed request. A null content
                // fails here, after the wait dialog is already closed.
                NetWorkApiBean info = StringUtils.isEmpty(body) ? null : JSON.parseObject(body, NetWorkApiBean.class);
                NetWorkApiBean.ResultBean result = info == null ? null : info.getResult();
                int code = result == null ? 0 : result.getCode();
                // Only code 1001 counts as success. The content field is then parsed as JSON and
                // its Msg read. A non-empty Msg sends the what-code 10026 to the handler and is
                // shown as a toast, while an empty one still shows a toast but does not signal the
                // handler.
                if (code == 1001) {
                    String content = info.getContent();
                    JSONObject object = JSONObject.parseObject(content);
                    String msg = object.getString("Msg");
                    if (!StringUtils.isEmpty(msg)){
                        //刷新列表
                        handler.sendEmptyMessage(10026);//获取不同订单页面
                        Toasty.success(getActivity(), "" + msg).show();
                    }else {
                        Toasty.success(getActivity(), "" + msg).show();
                    }

                }else {
                    // Any other code gets the deletion-failed toast, including the 0 used when the
                    // body or result is missing.
                    Toasty.error(getActivity(), "删除失败").show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the wait dialog is closed; no error toast is shown for transport failures.
                WaitDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                WaitDialog.show(getActivity(),"删除中");
            }
        });
    }

    public String getUserId() {
        // Falls back to an empty string when the application holds no login info.
        String organUserId = "";
        SwapSpaceApplication application = (SwapSpaceApplication) getActivity().getApplicationContext();
        MechanismLoginReturnBean mechanismLoginReturnBean = application.getMechanismInfo();
        if (mechanismLoginReturnBean != null) {
            organUserId = mechanismLoginReturnBean.getOrganuserid();
        }
        return organUserId;
    }

    /**
     * The strings follow the format of the picker that produced them: yyyy-MM-dd from
     * initCustomTimePicker, yyyy-MM-dd HH:mm from showTimeChooseDialog and yyyy-MM HH:mm from
     * showTimeChooseDialog2.
     */
    public interface ITimeChoose{
        void timeChoose(String startTime,String endTime);
    }
    final int code = 1;
}
