/*
 * Shows a centred, full-width dialog with a numeric score and a suggestion text, and reports taps
 * on its two action labels to one optional listener. The constructor binds the views before it
 * touches the window, and setData and setOnViewClickListener return this for chaining. Neither tap
 * dismisses the dialog here; the listener gets the dialog itself and can close it.
 */
package com.renvavia.yykf.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.interf.OnChildViewClickListener;

public class NRSScoreDialog extends BaseDialog {
    @BindView(R.id.nrs_score_tv)
    TextView mScoreTv;
    @BindView(R.id.nrs_status_tv)
    TextView mStatusTv;
    @BindView(R.id.nrs_test_again_tv)
    TextView mTestAgainTv;
    @BindView(R.id.nrs_save_tv)
    TextView mSaveTv;
    private OnChildViewClickListener mOnViewClickListener;

    public NRSScoreDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Removes the decor view's default padding so the MATCH_PARENT width below reaches the
            // screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(attributes);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nrs_score;
    }

    public NRSScoreDialog setData(int score, String treatmentSuggestion) {
        // The int is turned into text first; setText(int) would treat the number as a string
        // resource id.
        mScoreTv.setText(String.valueOf(score));
        mStatusTv.setText(treatmentSuggestion);
        return this;
    }

    public NRSScoreDialog setOnViewClickListener(OnChildViewClickListener l) {
        this.mOnViewClickListener = l;
        return this;
    }

    @OnClick({R.id.nrs_test_again_tv, R.id.nrs_save_tv})
    public void onViewClicked(View view) {
        // With no listener set, taps on both labels do nothing.
        if (mOnViewClickListener != null) {
            // The clicked view is passed so the listener can tell the test-again label from the
            // save label by id.
            mOnViewClickListener.onClick(this, view);
        }
    }
}
