/*
 * Shows a full-screen filter form for a driver's return tasks and hands the chosen filters back to
 * the caller as an activity result. onCreate binds the views, copies the current filters from the
 * intent extras into fields and the form, then builds the type grid and attaches the click
 * handlers. The type grid, the store name text and two time pickers each feed state that the
 * confirm handler gathers into a result intent with RESULT_OK. Reset clears that state, and close
 * finishes without setting a result. The start and end time fields are shared by the pickers,
 * reset and confirm.
 */
package com.seldenix.space.zh.ui.main.driver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.seldenix.space.zh.adapter.GoodOrderSelectTypeAdapter;
import com.seldenix.space.zh.bean.VipSelectTypeBean;
import com.seldenix.space.zh3721.organization.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DriverReturnTaskTypeActivity extends AppCompatActivity {

    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_close_iv)
    ImageView dialogCloseIv;
    @BindView(R.id.order_selecttype_title_ll)
    LinearLayout orderSelecttypeTitleLl;
    @BindView(R.id.order_selecttype_rcv)
    RecyclerView orderSelecttypeRcv;
    @BindView(R.id.des_txt)
    TextView desTxt;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_del_iv)
    ImageView editDelIv;
    @BindView(R.id.time_selecttype_rcv)
    RecyclerView timeSelecttypeRcv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.reset_btn)
    TextView resetBtn;
    @BindView(R.id.confim_btn)
    TextView confimBtn;
    /**
     * Backing list for the type grid; the adapter is built on it, and reset and confirm read the
     * flags back through goodOrderSelectTypeAdapter.getSelectTypeBeans().
     */
    private List<VipSelectTypeBean> selectOrderTypeBeans;
    private List<VipSelectTypeBean> selectTimeTypeBeans;
    private GoodOrderSelectTypeAdapter goodOrderSelectTypeAdapter;
    private GoodOrderSelectTypeAdapter timeSelectTypeAdapter;

    /**
     * Start and end times sent back on confirm; they start from the extras' times and change when
     * picked here.
     */
    String mStartTime = "";
    String mEndTime = "";
    /**
     * Incoming filter values from the extras. Bundle.getString yields null for a missing key, so
     * these can be null and are tested with TextUtils.isEmpty, which treats null as empty.
     */
    private String taskTypeStatus = "";
    private String taskStoreName = "";
    private String taskStartTime = "";
    private String taskEndTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_return_task_type_dialog_layout);
        ButterKnife.bind(this);
        getWindowManager().getDefaultDisplay();
        // Sets both width and height to MATCH_PARENT so the form covers the whole screen.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        // Without extras these fields keep their empty defaults, and the time labels keep whatever
        // text the layout gives them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskTypeStatus = bundle.getString("taskTypeStatus");
            taskStoreName = bundle.getString("taskStoreName");
            taskStartTime = bundle.getString("taskStartTime");
            taskEndTime = bundle.getString("taskEndTime");
            // Only a non-empty incoming time replaces the empty default, so the times sent back on
            // confirm are never null.
            if (!TextUtils.isEmpty(taskStartTime)) mStartTime = taskStartTime;
            if (!TextUtils.isEmpty(taskEndTime)) mEndTime = taskEndTime;

            editPhone.setText(taskStoreName);
            // With no incoming time the label shows the placeholder text instead, the same text
            // that reset restores.
            tvStartTime.setText(TextUtils.isEmpty(taskStartTime) ? "起始时间" : taskStartTime);
            tvEndTime.setText(TextUtils.isEmpty(taskEndTime) ? "终止时间" : taskEndTime);
        }
        initTypeRecycleData();
        initClick();
    }

    private void initClick() {
        dialogCloseIv.setOnClickListener(v -> finish());
        // Clears only the store name text; the type selection and the times stay as they are.
        editDelIv.setOnClickListener(v -> editPhone.setText(""));
        // Opens a picker preset to the current moment; a chosen date overwrites mStartTime and its
        // label together.
        tvStartTime.setOnClickListener(v -> {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // These bounds go to setRangDate; Calendar counts months from zero, so month 1 here
            // means February of 1900 and of 2100.
            startDate.set(1900, 1, 1);
            endDate.set(2100, 1, 1);
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Formats a 24-hour time with seconds, year-month-day first; this string is
                    // what confirm sends back as startTimeStr.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mStartTime = formatter.format(date);
                    tvStartTime.setText(mStartTime);
                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setTitleText("请选择时间").setContentTextSize(13).isCenterLabel(true).build();
            pvTime.show();
        });

        // Works the same way as the start picker, but the result lands in mEndTime and the end
        // label; the two times are kept independently of each other.
        tvEndTime.setOnClickListener(v -> {
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            startDate.set(1900, 1, 1);
            endDate.set(2100, 1, 1);
            TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    mEndTime = formatter.format(date);
                    tvEndTime.setText(mEndTime);
                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, true, true, true, true})
                    .setTitleText("请选择时间").setContentTextSize(13).isCenterLabel(true).build();
            pvTime.show();
        });
        //重置
        resetBtn.setOnClickListener(view -> {
            // Clears every selection flag in place on the adapter's list, then redraws the grid.
            // The text field and both times return to empty, with the placeholders shown again.
            List<VipSelectTypeBean> selectTypeBeans = goodOrderSelectTypeAdapter.getSelectTypeBeans();
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                selectTypeBeans.get(i).setSelect(false);
            }
            goodOrderSelectTypeAdapter.notifyDataSetChanged();

            editPhone.setText("");
            mStartTime = "";
            mEndTime = "";
            tvStartTime.setText("起始时间");
            tvEndTime.setText("终止时间");
        });
        confimBtn.setOnClickListener(view -> {
            // Gathers the selected beans in list order first, so the joined string keeps the
            // grid's order.
            List<VipSelectTypeBean> selectTypeBeans = goodOrderSelectTypeAdapter.getSelectTypeBeans();
            StringBuffer buinessBuffer = new StringBuffer();
            List<VipSelectTypeBean> selectTypeBeansList = new ArrayList<>();
            for (int i = 0; i < selectTypeBeans.size(); i++) {
                if (selectTypeBeans.get(i).isSelect()) {
                    selectTypeBeansList.add(selectTypeBeans.get(i));
                }
            }
            if (selectTypeBeansList.size() > 0) {
                for (int i = 0; i < selectTypeBeansList.size(); i++) {
                    // The last element gets no comma. For example, selected types 4 and 6 give
                    // "4,6", one selection gives just its type, and none gives an empty string.
                    if (i == selectTypeBeansList.size() - 1) buinessBuffer.append(selectTypeBeansList.get(i).getType());
                    else buinessBuffer.append(selectTypeBeansList.get(i).getType() + ",");
                }
            }
            Log.e("fxg", "buinessBuffer:" + buinessBuffer.toString());

            Intent intent = new Intent();
            // The keys taskTypeStatus and taskStoreName match the extras read in onCreate, but the
            // times go out as startTimeStr and endTimeStr, not as taskStartTime and taskEndTime.
            intent.putExtra("taskTypeStatus", buinessBuffer.toString());
            // Trims the store name so surrounding spaces are not sent back.
            intent.putExtra("taskStoreName", editPhone.getText().toString().trim());
            intent.putExtra("startTimeStr", mStartTime);
            intent.putExtra("endTimeStr", mEndTime);

            // The result is set before finish so the caller receives it with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Builds seven type options, each starting selected only when its code equals taskTypeStatus
     * as a whole string. A comma-joined value such as "4,6" matches none of them.
     */
    private void initTypeRecycleData() {
        selectOrderTypeBeans = new ArrayList<>();
        selectOrderTypeBeans.add(new VipSelectTypeBean(0, "全部", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("0")));
        selectOrderTypeBeans.add(new VipSelectTypeBean(4, "待取货", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("4")));
        selectOrderTypeBeans.add(new VipSelectTypeBean(5, "待商户确认", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("5")));
        selectOrderTypeBeans.add(new VipSelectTypeBean(9, "商户已拒绝", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("9")));
        selectOrderTypeBeans.add(new VipSelectTypeBean(8, "商户已同意", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("8")));
        selectOrderTypeBeans.add(new VipSelectTypeBean(6, "待入库", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("6")));
        selectOrderTypeBeans.add(new VipSelectTypeBean(7, "已入库", !TextUtils.isEmpty(taskTypeStatus) && taskTypeStatus.equals("7")));
        // With three columns, the seven options fill two full rows and put one item on a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        orderSelecttypeRcv.setLayoutManager(gridLayoutManager);
        goodOrderSelectTypeAdapter = new GoodOrderSelectTypeAdapter(this, selectOrderTypeBeans);
        // Single-select mode is requested from the adapter, while confirm still joins however many
        // beans are marked selected.
        goodOrderSelectTypeAdapter.setSingleSelect(true);
        orderSelecttypeRcv.setAdapter(goodOrderSelectTypeAdapter);
    }
}
