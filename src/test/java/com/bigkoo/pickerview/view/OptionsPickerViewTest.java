/*
 * Drives a three-column options picker under Robolectric as a user would. The builder's listener
 * records the confirmed indexes, linked province, city and area lists are loaded, and the dialog's
 * view tree is walked for the NumberPicker columns and the confirm button. The test checks that
 * the city column reloads, that confirm reports the indexes and that the dialog closes.
 */
package com.bigkoo.pickerview.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class OptionsPickerViewTest {

    @Test
    public void confirmHandsBackTheChosenIndexes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] chosen = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerBuilder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).setTitleText("选择地址").build();
        List<String> provinces = Arrays.asList("P0", "P1");
        List<List<String>> cities = Arrays.asList(Arrays.asList("C00"), Arrays.asList("C10", "C11"));
        List<List<List<String>>> areas = Arrays.asList(
                Arrays.asList(Arrays.asList("A000")),
                Arrays.asList(Arrays.asList("A100"), Arrays.asList("A110", "A111", "A112")));
        picker.setPicker(provinces, cities, areas);
        picker.show();
        // Runs pending main-looper work so the dialog is showing before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        List<NumberPicker> columns = new ArrayList<>();
        TextView confirm = null;
        // Columns are taken in tree order, so indexes 0, 1 and 2 are treated as province, city and
        // area.
        for (View view : views) {
            if (view instanceof NumberPicker) columns.add((NumberPicker) view);
            else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) confirm = (TextView) view;
        }
        // Choosing the second province fills the city column with that province's cities.
        choose(columns.get(0), 1);
        assertArrayEquals(new String[]{"C10", "C11"}, columns.get(1).getDisplayedValues());
        choose(columns.get(1), 1);
        // Index 2 exists only because province 1, city 1 has three areas, A110 to A112.
        choose(columns.get(2), 2);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected indexes are province 1, city 1 and area 2, as chosen above.
        assertArrayEquals(new int[]{1, 1, 2}, chosen);
        assertFalse(picker.isShowing());
    }

    /** Turns the wheel down one step at a time, as the arrow key does. */
    private static void choose(NumberPicker column, int index) {
        // At most ten presses are made, so a column that never moves cannot loop forever. After
        // each press, the inner loop moves the clock on in 100 ms steps and calls computeScroll,
        // so the scroll started by the key ends and the value changes before the next check.
        for (int step = 0; step < 10 && column.getValue() < index; step++) {
            column.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                column.computeScroll();
            }
        }
    }

    /**
     * Walks depth-first, adding each parent before its children.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
