/*
 * Screen for editing the user's real name. init styles the status bar and top bar, then attaches a
 * click listener to the update label that calls updateName. updateName shows a prompt when the
 * trimmed name is empty.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.renvavia.yykf.R;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

public class UpdateNameActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.update_name_tv)
    TextView mUpdateNameTv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 初始化状态栏
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        // 初始化头部显示
        mTopActionBar.setMidText("修改真实姓名");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));

        // The listener is set by hand here rather than through an OnClick annotation, so tapping
        // the label runs updateName.
        mUpdateNameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateName();
            }
        });
    }

    private void updateName() {
        // Trimming first means a name made only of spaces counts as empty and gets the prompt.
        if (StringUtils.isEmpty(mNameEt.getText().toString().trim())) {
            ToastUtils.show("请填写姓名");
            return;
        }
    }
}
