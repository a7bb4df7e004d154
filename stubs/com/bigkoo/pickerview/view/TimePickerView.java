/* Stand-in for Android-PickerView: a small working replacement written for this project from its call sites. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date/time picker: up to six columns (year 1900-2100, month, day, hour, minute, second) that start
 * at the current time. Hidden columns keep that starting value. Reused, it reopens on the last
 * choice.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final OnTimeSelectListener mListener;
    private final NumberPicker[] mColumns = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context, "", 0xFFD5D5D5, 0, 0);
        mListener = listener;
        Calendar now = Calendar.getInstance();
        int[] min = {1900, 1, 1, 0, 0, 0};
        int[] max = {2100, 12, now.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        int[] value = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            NumberPicker column = addColumn();
            final String label = LABELS[i];
            column.setFormatter(v -> String.format(Locale.getDefault(), "%02d%s", v, label));
            column.setMinValue(min[i]);
            column.setMaxValue(max[i]);
            column.setValue(value[i]);
            column.setVisibility(type != null && i < type.length && type[i] ? View.VISIBLE : View.GONE);
            mColumns[i] = column;
        }
        // The number of days follows the chosen year and month.
        NumberPicker.OnValueChangeListener days = (picker, oldVal, newVal) -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(mColumns[0].getValue(), mColumns[1].getValue() - 1, 1);
            mColumns[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        };
        mColumns[0].setOnValueChangedListener(days);
        mColumns[1].setOnValueChangedListener(days);
    }

    @Override
    void onSubmit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mColumns[0].getValue(), mColumns[1].getValue() - 1, mColumns[2].getValue(),
                mColumns[3].getValue(), mColumns[4].getValue(), mColumns[5].getValue());
        if (mListener != null) {
            mListener.onTimeSelect(c.getTime(), null);
        }
    }
}
