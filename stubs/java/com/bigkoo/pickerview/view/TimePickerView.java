// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): a date/time picker
// shown in a dialog, with one NumberPicker wheel for each field the builder's type turns on (year,
// month, day, hour, minute, second), kept inside the builder's date range. Submit (the title bar's
// "确定", or returnData() from a custom layout) hands the chosen date to the OnTimeSelectListener.
// With setLayoutRes the app's layout is inflated in place of the title bar and handed to its
// CustomListener while the picker is built; the wheels go into its "timepicker" view if it has
// one, else below it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mBuilder;
    private final PickerDialog mPicker;
    private final NumberPicker[] mWheels = new NumberPicker[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mCurrent = Calendar.getInstance();
    private View mClickView;

    public TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        mPicker = new PickerDialog(builder.context);
        mStart = copyOr(builder.startDate, 1900);
        mEnd = copyOr(builder.endDate, 2100);
        if (builder.date != null) {
            mCurrent.setTime(builder.date.getTime());
        }
        clampCurrent();
        mPicker.dialog.setCanceledOnTouchOutside(builder.outSideCancelable);

        ViewGroup wheelParent = mPicker.container;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, mPicker.container, false);
            mPicker.container.addView(custom);
            mClickView = custom;
            int holderId = builder.context.getResources().getIdentifier("timepicker", "id",
                    builder.context.getPackageName());
            View holder = holderId == 0 ? null : custom.findViewById(holderId);
            if (holder instanceof ViewGroup) {
                wheelParent = (ViewGroup) holder;
            }
        } else {
            mPicker.addTitleBar(builder.titleText, builder.titleBgColor, builder.cancelColor,
                    builder.submitColor, () -> {
                        returnData();
                        dismiss();
                    });
            mClickView = mPicker.container;
        }
        for (int i = 0; i < 6; i++) {
            if (builder.type != null && i < builder.type.length && builder.type[i]) {
                final String label = builder.labels[i] == null ? "" : builder.labels[i];
                NumberPicker wheel = mPicker.addWheel();
                wheel.setFormatter(value -> value + label);
                wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
                mWheels[i] = wheel;
            }
        }
        wheelParent.addView(mPicker.wheels);
        updateWheels();
        if (builder.customListener != null) {
            builder.customListener.customLayout(mClickView);
        }
    }

    private static Calendar copyOr(Calendar calendar, int year) {
        Calendar copy = Calendar.getInstance();
        if (calendar != null) {
            copy.setTime(calendar.getTime());
        } else {
            copy.set(year, year == 1900 ? 0 : 11, year == 1900 ? 1 : 31, year == 1900 ? 0 : 23,
                    year == 1900 ? 0 : 59, year == 1900 ? 0 : 59);
        }
        return copy;
    }

    private void clampCurrent() {
        if (mCurrent.before(mStart)) {
            mCurrent.setTime(mStart.getTime());
        } else if (mCurrent.after(mEnd) && !mEnd.before(mStart)) {
            mCurrent.setTime(mEnd.getTime());
        }
    }

    /** Sets each wheel's range and value from the current date. */
    private void updateWheels() {
        int[] min = {mStart.get(Calendar.YEAR), 0, 1, 0, 0, 0};
        int[] max = {Math.max(mEnd.get(Calendar.YEAR), mStart.get(Calendar.YEAR)), 11,
                mCurrent.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = mWheels[i];
            if (wheel == null) {
                continue;
            }
            int offset = i == 1 ? 1 : 0;
            wheel.setMinValue(min[i] + offset);
            wheel.setMaxValue(max[i] + offset);
            wheel.setValue(mCurrent.get(FIELDS[i]) + offset);
        }
    }

    private void onWheelChanged() {
        Calendar next = (Calendar) mCurrent.clone();
        next.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] != null && i != 2) {
                next.set(FIELDS[i], mWheels[i].getValue() - (i == 1 ? 1 : 0));
            }
        }
        int day = mWheels[2] != null ? mWheels[2].getValue() : mCurrent.get(Calendar.DAY_OF_MONTH);
        next.set(Calendar.DAY_OF_MONTH, Math.min(day, next.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mCurrent.setTime(next.getTime());
        clampCurrent();
        updateWheels();
        if (mBuilder.timeSelectChangeListener != null) {
            mBuilder.timeSelectChangeListener.onTimeSelectChanged(mCurrent.getTime());
        }
    }

    public void setDate(Calendar date) {
        if (date != null) {
            mCurrent.setTime(date.getTime());
            clampCurrent();
            updateWheels();
        }
    }

    /** Hands the date on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (mBuilder.timeSelectListener != null) {
            mBuilder.timeSelectListener.onTimeSelect(new Date(mCurrent.getTimeInMillis()), mClickView);
        }
    }

    public void show() {
        mPicker.show(!mBuilder.isDialog);
    }

    public void dismiss() {
        mPicker.dismiss();
    }

    public Dialog getDialog() {
        return mPicker.dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return mPicker.container;
    }
}
