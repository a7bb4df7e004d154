/*
 * Lists article categories as a two-level expandable list and either returns or opens the chosen
 * one. init reads the "frome" flag, sets up the top bar and calls getData. Each successful fetch
 * rebuilds the adapter, using parents from RDisseminateTypeBean and children from getLowerInfo.
 * Tapping a row's child view passes an id and a display name to selectType, which either returns
 * them with EDIT_RESULT_CODE or starts FBWZActivity; both paths finish this screen. Creating a
 * category through the popup runs getData again.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.YYXJEditAdapter;
import com.renvavia.yykf.bean.Level2Item;
import com.renvavia.yykf.bean.LevelItem;
import com.renvavia.yykf.bean.RDisseminateTypeBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.YYXJEditPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 营养宣教编辑
 */
public class YYXJEditActivity extends NormalBaseActivity {
    /**
     * Passed as the resultCode in selectType, so the caller must compare the result code, not the
     * request code, against 1024.
     */
    public static final int EDIT_RESULT_CODE = 1024;
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private YYXJEditAdapter mAdapter;
    /**
     * Created on the first tap and then reused, so its create listener is registered only once.
     */
    private YYXJEditPopup mYYXJEditPopup;
    /**
     * True only when the activity was started with "frome" set to true; a missing extra gives
     * false, which makes selectType open FBWZActivity instead of returning a result.
     */
    private boolean mIsSelect = false;

    public static Intent getStartIntent(Context context, boolean isFrome) {
        Intent intent = new Intent(context, YYXJEditActivity.class);
        intent.putExtra("frome", isFrome);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mIsSelect = getIntent().getBooleanExtra("frome", false);
        mTopBar.setMidText("营养宣教");
        mTopBar.setRightTextVisib(true);
        mTopBar.setRightText("新建分类");
        mTopBar.setRightTextColor(R.color.colorPrimary);
        mTopBar.setLeftTextClickListener(view -> finish());
        mTopBar.setRightTextClickListener(view -> showTypePopup());

        getData();
    }

    private void showTypePopup() {
        if (mYYXJEditPopup == null) {
            mYYXJEditPopup = new YYXJEditPopup(this);
            mYYXJEditPopup.setCreateListener(new YYXJEditPopup.CreateListener() {
                @Override
                public void onCreateSuccess() {
                    // Reloads the list so the new category appears; each load builds a new
                    // adapter.
                    getData();
                }
            });
        }
        mYYXJEditPopup.showPopupWindow();
    }

    private void initAdaper(List<RDisseminateTypeBean> data) {
        mAdapter = new YYXJEditAdapter(setData(data));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Called after setAdapter so every child row is visible from the start.
        mAdapter.expandAll();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position counts expanded child rows as well as parents.
                MultiItemEntity item = (MultiItemEntity) mAdapter.getItem(position);
                int supportType = item.getItemType();
                String typeId = "";
                String typeName = "";
                // The code treats type 1 as a LevelItem and type 2 as a Level2Item; any other type
                // leaves both values as empty strings, and selectType still runs with them.
                switch (supportType) {
                    case 1: {
                        LevelItem levelItem = (LevelItem) item;
                        typeId = levelItem.getId();
                        typeName = levelItem.getName();
                        break;
                    }
                    case 2: {
                        Level2Item level2Item = (Level2Item) item;
                        // The parent row is found through the adapter, because the child's display
                        // name needs the parent's name.
                        int parentPosition = mAdapter.getParentPosition(item);
                        LevelItem levelItem = (LevelItem) mAdapter.getItem(parentPosition);
                        typeId = level2Item.getId();
                        // Builds the path name; for example, parent "A" and child "B" give "A>B",
                        // while the id stays the child's own.
                        typeName = levelItem.getName() + ">" + level2Item.getName();
                        break;
                    }
                }
                selectType(typeId, typeName);
            }
        });
    }

    private void selectType(String typeId, String typeName) {
        if (mIsSelect) {
            Intent intent = new Intent();
            intent.putExtra("typeId", typeId);
            // The caller reads the id under "typeId" and the display name under "select".
            intent.putExtra("select", typeName);
            setResult(EDIT_RESULT_CODE, intent);
            finish();
        } else {
            startActivity(FBWZActivity.getStartIntent(this, typeId, typeName));
            // finish runs in both branches, so this screen never stays below the next one.
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_yyxjedit;
    }

    private void getData() {
        ApiHelp.getDisseminateType(new DialogCallback<BaseResponseBean<List<RDisseminateTypeBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RDisseminateTypeBean>>> response) {
                List<RDisseminateTypeBean> data = response.body().data;
                // With null data the previous list, if any, stays on screen.
                if (data != null) {
                    initAdaper(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RDisseminateTypeBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private ArrayList<MultiItemEntity> setData(List<RDisseminateTypeBean> list) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        // The list must be non-null; getData checks this before calling initAdaper.
        for (int i = 0; i < list.size(); i++) {
            res.add(newLevelItem(list.get(i)));
        }
        return res;
    }

    private LevelItem newLevelItem(RDisseminateTypeBean disseminateTypeBean) {
        List<RDisseminateTypeBean.LowerInfoBean> lowerInfo = disseminateTypeBean.getLowerInfo();
        LevelItem levelItem = new LevelItem();
        levelItem.setName(disseminateTypeBean.getName());
        levelItem.setId(disseminateTypeBean.getId());
        // A null or empty lowerInfo yields a parent row with no children.
        for (int i = 0; lowerInfo != null && i < lowerInfo.size(); i++) {
            RDisseminateTypeBean.LowerInfoBean lowerInfoBean = lowerInfo.get(i);
            Level2Item level2Item = new Level2Item();
            level2Item.setName(lowerInfoBean.getName());
            level2Item.setId(lowerInfoBean.getId());
            levelItem.addSubItem(level2Item);
        }
        return levelItem;
    }
}
