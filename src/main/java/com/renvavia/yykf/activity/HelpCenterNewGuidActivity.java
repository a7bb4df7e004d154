/*
 * Shows beginner-guide topics as a horizontal tab list, with the chosen topic's rich-text content
 * below. init fetches the entry for the "id" extra, builds the list from its newbieType items,
 * marks the first one selected and loads its content. Tapping a tab moves the selection and either
 * renders content already stored on that item or fetches it by the item's id. Fetched text is
 * stored on the item, so a topic that came back non-empty is not requested again.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.NewGuidAdapter;
import com.renvavia.yykf.bean.HelpCenterContent;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.zzhoujay.richtext.RichText;

import java.util.List;

/**
 * 新手上路
 */
public class HelpCenterNewGuidActivity extends NormalBaseActivity {
    @BindView(R.id.new_guid_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.new_guid_content_tv)
    TextView mContentTv;

    private NewGuidAdapter mAdapter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_help_center_new_guid;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopBar.setMidText("新手上路");
        final String id = getIntent().getStringExtra("id");
        ApiHelp.getHelpCenterContent(id, new DialogCallback<BaseResponseBean<HelpCenterContent>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<HelpCenterContent>> response) {
                HelpCenterContent data = response.body().data;
                List<HelpCenterContent.NewbieTypeBean> typeBeans = data.newbieType;
                // initView runs even for a null or empty list, so the adapter exists before any
                // tap. Only a non-empty list gets a first selection and a content load.
                initView(typeBeans);
                if (typeBeans != null && !typeBeans.isEmpty()) {
                    HelpCenterContent.NewbieTypeBean bean = typeBeans.get(0);
                    bean.isSelected = true;
                    getContent(bean);
                }
            }
        });
    }

    private void initView(List<HelpCenterContent.NewbieTypeBean> newbieType) {
        mListRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new NewGuidAdapter(newbieType);
        mListRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item's flag is cleared before the tapped one is set, so exactly one item
                // stays selected. notifyDataSetChanged then redraws all tabs with the new flags.
                for (int i = 0; i < mAdapter.getItemCount(); i++) {
                    HelpCenterContent.NewbieTypeBean item = (HelpCenterContent.NewbieTypeBean) mAdapter.getItem(i);
                    item.isSelected = false;
                }
                HelpCenterContent.NewbieTypeBean item = (HelpCenterContent.NewbieTypeBean) mAdapter.getItem(position);
                item.isSelected = true;
                mAdapter.notifyDataSetChanged();

                // Empty content means the topic was never loaded or came back empty, so it is
                // requested; otherwise the stored text is rendered without a network call.
                if (TextUtils.isEmpty(item.content)) {
                    getContent(item);
                } else {
                    RichText.from(item.content).into(mContentTv);
                }
            }
        });
    }

    private void getContent(final HelpCenterContent.NewbieTypeBean item) {
        ApiHelp.getNewbie(item.id, new DialogCallback<BaseResponseBean<HelpCenterContent>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<HelpCenterContent>> response) {
                HelpCenterContent data = response.body().data;
                // The text is stored on the same bean the adapter holds, so a later tap on this
                // tab uses it directly. If the text is empty, the view is not touched and keeps
                // showing the previous topic.
                item.content = data.content;
                if (!TextUtils.isEmpty(item.content)) {
                    RichText.from(item.content).into(mContentTv);
                }
            }
        });

    }

    /**
     * The id goes under "id", the key init reads.
     */
    public static Intent getStartIntent(Context context, String id) {
        Intent intent = new Intent(context, HelpCenterNewGuidActivity.class);
        intent.putExtra("id", id);
        return intent;
    }
}
