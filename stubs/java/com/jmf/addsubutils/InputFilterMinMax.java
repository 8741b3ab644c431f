// Stand-in for the unserved AddSubUtils module's InputFilterMinMax (com.jmf.addsubutils): an
// InputFilter that lets a number field take only text giving a whole number from min to max.
package com.jmf.addsubutils;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    private final int mMin;
    private final int mMax;

    public InputFilterMinMax(int min, int max) {
        mMin = min;
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= Math.min(mMin, mMax) && value <= Math.max(mMin, mMax)) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // Not a whole number: refused below.
        }
        return "";
    }
}
