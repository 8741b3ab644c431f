// Stand-in for the unserved Android-PickerView library (com.bigkoo.pickerview): a picker of up to
// three option lists shown in a dialog, one NumberPicker wheel per list. setPicker links the lists
// (the second and third follow the first's choice); setNPicker keeps them independent. Submit
// ("确定") hands the chosen positions to the OnOptionsSelectListener. Items show their
// IPickerViewData text, or their toString().
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private final PickerDialog mPicker;
    private final TextView mTitleView;
    private final NumberPicker[] mWheels = new NumberPicker[3];

    private List<T> mOptions1;
    private List<? extends List<T>> mLinked2;
    private List<? extends List<? extends List<T>>> mLinked3;
    private List<T> mOptions2;
    private List<T> mOptions3;
    private final int[] mSelected = new int[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
        mPicker = new PickerDialog(builder.context);
        mTitleView = mPicker.addTitleBar(builder.titleText, builder.titleBgColor, builder.cancelColor,
                builder.submitColor, () -> {
                    if (mBuilder.optionsSelectListener != null) {
                        mBuilder.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2],
                                mPicker.container);
                    }
                    mPicker.dismiss();
                });
        for (int i = 0; i < 3; i++) {
            final int index = i;
            mWheels[i] = mPicker.addWheel();
            mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index, newVal));
        }
        mPicker.container.addView(mPicker.wheels);
        mSelected[0] = builder.option1;
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        mOptions1 = options1Items;
        mLinked2 = options2Items;
        mLinked3 = options3Items;
        refresh();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        mOptions1 = options1Items;
        mLinked2 = null;
        mLinked3 = null;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        refresh();
    }

    public void setTitleText(String text) {
        mTitleView.setText(text);
    }

    public void show() {
        mPicker.show(true);
    }

    private void onWheelChanged(int index, int value) {
        mSelected[index] = value;
        if (index == 0 && mLinked2 != null) {
            mSelected[1] = 0;
            mSelected[2] = 0;
        } else if (index == 1 && mLinked3 != null) {
            mSelected[2] = 0;
        }
        refresh();
        if (mBuilder.optionsSelectChangeListener != null) {
            mBuilder.optionsSelectChangeListener.onOptionsSelectChanged(mSelected[0], mSelected[1], mSelected[2]);
        }
    }

    /** Fills the wheels from the lists and the selected positions. */
    private void refresh() {
        List<T> second = mOptions2;
        List<T> third = mOptions3;
        if (mLinked2 != null) {
            second = pick(mLinked2, mSelected[0]);
        }
        if (mLinked3 != null) {
            List<? extends List<T>> thirds = pick(mLinked3, mSelected[0]);
            third = thirds == null ? null : pick(thirds, mSelected[1]);
        }
        fill(0, mOptions1);
        fill(1, second);
        fill(2, third);
    }

    private static <E> E pick(List<? extends E> list, int position) {
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    private void fill(int index, List<T> items) {
        NumberPicker wheel = mWheels[index];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(android.view.View.GONE);
            mSelected[index] = 0;
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        mSelected[index] = Math.max(0, Math.min(mSelected[index], texts.length - 1));
        wheel.setVisibility(android.view.View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(mSelected[index]);
    }
}
