/*
 * Connects NutSupportActivity's fields to views found under a root view and sends clicks on the
 * add, preview and save buttons to its onClick. Each clickable view is kept in a field so unbind
 * can remove its listener; unbind also sets every bound field to null. The parent binding's
 * constructor runs first and its unbind runs last.
 */
package com.renvavia.yykf.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity_ViewBinding;
import com.renvavia.yykf.widget.CustomEditText;
import com.renvavia.yykf.widget.CustomTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NutSupportActivity_ViewBinding extends NormalBaseActivity_ViewBinding {
    private NutSupportActivity target;

    private View addMedicaClickView;
    private View previewClickView;
    private View saveClickView;

    @UiThread
    public NutSupportActivity_ViewBinding(NutSupportActivity target) {
        // Using the decor view as the root means the activity's content layout must be set before
        // this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NutSupportActivity_ViewBinding(final NutSupportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTopActionBar = Utils.findRequiredViewAsType(source, R.id.top_action_bar, "field 'mTopActionBar'", CustomTopBar.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        // findRequiredView throws an exception naming the field and method when the id is missing,
        // so the layout must contain each of these views.
        View addMedicaView = Utils.findRequiredView(source, R.id.add_medica, "field 'mAddMedica' and method 'onClick'");
        target.mAddMedica = Utils.castView(addMedicaView, R.id.add_medica, "field 'mAddMedica'", TextView.class);
        addMedicaClickView = addMedicaView;
        // The debouncing listener drops a click that comes before it has re-enabled itself on the
        // main thread, so a double tap is less likely to open the picker twice.
        addMedicaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View previewView = Utils.findRequiredView(source, R.id.preview, "field 'mPreview' and method 'onClick'");
        target.mPreview = Utils.castView(previewView, R.id.preview, "field 'mPreview'", TextView.class);
        previewClickView = previewView;
        // Preview and save go to the same handler; the activity's onClick tells them apart by view
        // id.
        previewView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View saveView = Utils.findRequiredView(source, R.id.save, "field 'mSave' and method 'onClick'");
        target.mSave = Utils.castView(saveView, R.id.save, "field 'mSave'", TextView.class);
        saveClickView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mPrescriptionTv = Utils.findRequiredViewAsType(source, R.id.prescription_tv, "field 'mPrescriptionTv'", CustomEditText.class);
    }

    @Override
    public void unbind() {
        NutSupportActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopActionBar = null;
        target.mRecyclerview = null;
        target.mSmartRefreshLayout = null;
        target.mAddMedica = null;
        target.mPreview = null;
        target.mSave = null;
        target.mPrescriptionTv = null;

        // The listeners are removed as well as the fields cleared, so views that stay alive no
        // longer call into the activity.
        addMedicaClickView.setOnClickListener(null);
        addMedicaClickView = null;
        previewClickView.setOnClickListener(null);
        previewClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;

        super.unbind();
    }
}
