/*
 * Puts an adapter with one header row and three data rows into a RecyclerView, clicks a row and a
 * child view, and checks what each listener gets. The adapter subclass builds its rows in code,
 * and convert fills the text1 child and registers it for child clicks. show measures and lays out
 * at 480 by 800 so the rows are bound and findViewHolderForAdapterPosition can return them.
 */
package com.chad.library.adapter.base;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Row and child clicks reach the screen's listeners with the data position (a header row is not counted). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseQuickAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Rows built in code (no layout resource), held by a non-static inner holder as the screens do. */
    static class Adapter extends BaseQuickAdapter<String, Adapter.Holder> {
        Adapter(List<String> data) {
            // Layout id 0 is never inflated, as getItemView builds each row itself.
            super(0, data);
        }

        @Override
        protected View getItemView(int layoutResId, ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            TextView child = new TextView(parent.getContext());
            // The fixed id lets convert, the child listener and the test reach the same child.
            child.setId(android.R.id.text1);
            row.addView(child);
            return row;
        }

        @Override
        protected void convert(Holder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }

        class Holder extends BaseViewHolder {
            Holder(View view) {
                super(view);
            }
        }
    }

    private RecyclerView show(Adapter adapter) {
        // The header takes adapter position 0, so data item n sits at adapter position n + 1.
        adapter.addHeaderView(new TextView(context));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
        return recyclerView;
    }

    @Test
    public void itemClickGivesDataPosition() {
        Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // Starts at -1 so a listener that never fires fails the assertion.
        int[] clicked = {-1};
        adapter.setOnItemClickListener((a, view, position) -> clicked[0] = position);
        RecyclerView recyclerView = show(adapter);

        // Adapter position 2 is data item 1, after the header row.
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void childClickReachesChildListener() {
        Adapter adapter = new Adapter(new ArrayList<>(Arrays.asList("a", "b", "c")));
        Object[] clicked = new Object[2];
        adapter.setOnItemChildClickListener((a, view, position) -> {
            clicked[0] = view.getId();
            clicked[1] = position;
        });
        RecyclerView recyclerView = show(adapter);

        // Adapter position 3 is data item 2, "c", as the text check confirms before the click.
        Adapter.Holder holder = (Adapter.Holder) recyclerView.findViewHolderForAdapterPosition(3);
        TextView child = holder.getView(android.R.id.text1);
        assertEquals("c", child.getText().toString());
        child.performClick();
        assertEquals(android.R.id.text1, clicked[0]);
        // The child listener gets data position 2, not adapter position 3.
        assertEquals(2, clicked[1]);
    }
}
