/*
 * Shows the help center. One request fetches a poster image and a list of topics, and the list is
 * set up only after that reply succeeds. Tapping a topic opens one of two screens depending on the
 * topic's flag, both keyed by its id.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.HelpCenterListAdapter;
import com.renvavia.yykf.bean.HelpCenter;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.widget.DividerItemDecoration;

public class HelpCenterActivity extends NormalBaseActivity {

  @BindView(R.id.help_center_logo_iv)
  ImageView mLogoIv;

  @BindView(R.id.help_center_list_rv)
  RecyclerView mListRv;

  private HelpCenterListAdapter mAdapter;

  @Override
  protected int getContentLayout() {
    return R.layout.activity_help_center;
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // mTopBar comes from the base class; the title is set before any data arrives.
    initStatusColor(R.color.colorPrimary);
    setTopBarBlue();
    mTopBar.setMidText("帮助中心");

    // Until this request succeeds, nothing is shown beyond the bar; no error handler is added here
    // beyond the base callback.
    ApiHelp.getHelpCenter(new DialogCallback<BaseResponseBean<HelpCenter>>(this) {
      @Override
      public void onSuccess(Response<BaseResponseBean<HelpCenter>> response) {
        HelpCenter data = response.body().data;
        initView(data);
      }
    });
  }

  private void initView(HelpCenter bean) {
    Glide.with(this)
            .load(bean.posterImg)
            .into(mLogoIv);
    mListRv.setLayoutManager(new LinearLayoutManager(this));
    mListRv.addItemDecoration(new DividerItemDecoration(this, R.drawable.recyclerview_divider));
    // The adapter is built from the reply's topic list each time initView runs.
    mAdapter = new HelpCenterListAdapter(bean.helpCenter);
    mListRv.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HelpCenter.HelpCenterBean bean = mAdapter.getItem(position);
        // Topics whose remark flag is true open the new-user guide screen; the rest open the plain
        // content screen.
        if (bean.remark) {
          startActivity(HelpCenterNewGuidActivity.getStartIntent(HelpCenterActivity.this, bean.id));
        } else {
          startActivity(HelpCenterContentActivity.getStartIntent(HelpCenterActivity.this, bean.id));
        }
      }
    });
  }
}
