/* Stand-in for Android-PickerView: a small working replacement written for this project from its call sites. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Linked picker of up to three columns: the second column lists options2Items.get(first index), the
 * third options3Items.get(first).get(second). An item shows its getPickerViewText() if it has one,
 * otherwise its toString(). The lists are read again on every show(), so they may be filled after
 * setPicker.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener mListener;
    private final NumberPicker mFirst;
    private final NumberPicker mSecond;
    private final NumberPicker mThird;
    private List<T> mItems1;
    private List<List<T>> mItems2;
    private List<List<List<T>>> mItems3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, int dividerColor,
                             int textColorCenter, int contentTextSize) {
        super(context, title, dividerColor, textColorCenter, contentTextSize);
        mListener = listener;
        mFirst = addColumn();
        mSecond = addColumn();
        mThird = addColumn();
        mFirst.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecond(0, 0));
        mSecond.setOnValueChangedListener((picker, oldVal, newVal) -> fillThird(0));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mItems1 = options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        fillFirst();
    }

    @Override
    public void show() {
        fillFirst();
        super.show();
    }

    private void fillFirst() {
        fill(mFirst, mItems1, mFirst.getValue());
        fillSecond(mSecond.getValue(), mThird.getValue());
    }

    private void fillSecond(int second, int third) {
        mSecond.setVisibility(mItems2 == null ? View.GONE : View.VISIBLE);
        fill(mSecond, pick(mItems2, mFirst.getValue()), second);
        fillThird(third);
    }

    private void fillThird(int index) {
        mThird.setVisibility(mItems3 == null ? View.GONE : View.VISIBLE);
        fill(mThird, pick(pick(mItems3, mFirst.getValue()), mSecond.getValue()), index);
    }

    @Override
    void onSubmit() {
        if (mListener != null) {
            mListener.onOptionsSelect(mFirst.getValue(), mItems2 == null ? 0 : mSecond.getValue(),
                    mItems3 == null ? 0 : mThird.getValue(), null);
        }
    }

    private static <E> E pick(List<E> list, int index) {
        return list == null || index >= list.size() ? null : list.get(index);
    }

    private static void fill(NumberPicker column, List<?> items, int index) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(1, size)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = text(items.get(i));
        }
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(names.length - 1);
        column.setDisplayedValues(names);
        column.setValue(Math.min(Math.max(index, 0), names.length - 1));
    }

    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        try {
            // Any class with a public no-argument getPickerViewText gives its text here, while the
            // library uses that method only for items that implement its IPickerViewData
            // interface.
            Method method = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(method.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
