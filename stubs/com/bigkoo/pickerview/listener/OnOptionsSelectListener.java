/* Stand-in for Android-PickerView: a small working replacement written for this project from its call sites. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the indexes chosen in the columns of an OptionsPickerView (0 for a missing column). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
