/*
 * Lists the user's bank cards, lets them be multi-selected and deleted, and opens a screen to add
 * one. The adapter's edit flag is the shared mode switch. The top bar's right text enters edit
 * mode and, once in it, triggers deletion. The left button cancels edit mode or closes the screen,
 * and item taps toggle selection only while editing. Deletion collects the selected ids, confirms
 * through a reused popup and sends them as one comma-joined request; it then returns to normal
 * mode and reloads the list, which also reloads after a successful add.
 */
package com.renvavia.yykf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.MyBankCardAdapter;
import com.renvavia.yykf.bean.RAllBankCardBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.SimplePopup;

import io.github.anotherjack.avoidonresult.AvoidOnResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_tv)
    TextView mAddTv;

    /**
     * Holds both the card list and the edit flag that the top bar and item clicks read.
     */
    private MyBankCardAdapter mAdapter;
    /**
     * Created on the first delete attempt and reused afterwards; it is dismissed and released in
     * onDestroy.
     */
    private SimplePopup mBankCarDeletePopup;

    @Override
    protected void init(Bundle savedInstanceState) {
        initTopBar();
        initAdapter();
        getData();
    }

    private void initTopBar() {
        mTopActionBar.setLeftTextSize(getResources().getDimension(R.dimen.dp_15));
        mTopActionBar.setMidText(getString(R.string.my_bank_card));
        mTopActionBar.setRightText(R.string.edit);
        mTopActionBar.setRightTextVisib(true);
        mTopActionBar.setRightTextColor(R.color.text_black_33);
        mTopActionBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeEditStatu();
            }
        });

        mTopActionBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While editing, the left button acts as Cancel, so it leaves edit mode instead of
                // closing the screen.
                if (!mAdapter.isOnEdit()) {
                    finish();
                } else {
                    changeNormalStatu();
                }
            }
        });
    }

    /**
     * 进入编辑状态或者删除
     */
    private void changeEditStatu() {
        // The first tap swaps the back icon for a Cancel text and relabels the right text as
        // Delete. Any later tap while still editing goes to deletion instead.
        if (!mAdapter.isOnEdit()) {
            mAdapter.setOnEdit(true);
            mTopActionBar.setLeftImageVisib(false);
            mTopActionBar.setLeftTextVisib(true);
            mTopActionBar.setLeftText(R.string.cancle);
            mTopActionBar.setRightText(getString(R.string.delete));
        } else {
           showDeletePopup();
        }
    }

    /**
     * 显示删除对话框
     */
    private void showDeletePopup() {
        final List<String> selectedItems=new ArrayList<>();
        // Scans every adapter item and keeps only those toggled in edit mode. With none selected,
        // an error is shown and no popup opens.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            RAllBankCardBean bean = mAdapter.getItem(i);
            if(bean.isSelected)
                selectedItems.add(bean.id);
        }
        if(selectedItems.isEmpty()){
            showError("请选择要删除的银行卡");
            return;
        }

        if(mBankCarDeletePopup==null){
            mBankCarDeletePopup = new SimplePopup(this);
        }
        // 每次都重新设置监听，使删除的是当前选中的银行卡
        mBankCarDeletePopup.setOkOnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delete(selectedItems);
            }
        });
        mBankCarDeletePopup.showPopupWindow();
    }

    private void delete(List<String> selectedItems) {
        //删除
        String ids = TextUtils.join(",", selectedItems);
        ApiHelp.deleteBankcard(ids, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("删除成功");
                // Edit mode is left before reloading, so the refreshed list appears in normal
                // mode.
                changeNormalStatu();
                getData();
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

    }

    /**
     * 改变到普通状态
     */
    private void changeNormalStatu() {
        mAdapter.setOnEdit(false);
        mTopActionBar.setLeftImageVisib(true);
        mTopActionBar.setLeftTextVisib(false);
        mTopActionBar.setRightText(getString(R.string.edit));
    }

    private void initAdapter() {
        // The adapter starts with no data; getData fills it.
        mAdapter = new MyBankCardAdapter(R.layout.item_my_bank_card, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mAdapter.isOnEdit()) {
                    // Flips the item's selection, then redraws the whole list so the new state
                    // shows.
                    mAdapter.getItem(position).isSelected ^= true;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void getData() {
        ApiHelp.getAllBankcard(new DialogCallback<BaseResponseBean<List<RAllBankCardBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<RAllBankCardBean>>> response) {
                List<RAllBankCardBean> data = response.body().data;
                // A null list leaves the current items in place rather than clearing them.
                if (data != null)
                    mAdapter.setNewData(data);
            }

            @Override
            public void onError(Response<BaseResponseBean<List<RAllBankCardBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any delete popup still showing is closed without animation, and the reference is
        // dropped.
        if(mBankCarDeletePopup!=null){
            mBankCarDeletePopup.dismissWithOutAnimate();
            mBankCarDeletePopup=null;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_bank_card;
    }

    @OnClick(R.id.add_tv)
    public void onViewClicked() {
        // The result arrives in this callback instead of onActivityResult. The list reloads only
        // on RESULT_OK, so a cancelled add changes nothing.
        new AvoidOnResult(this).startForResult(new Intent(this, AddBankCardActivity.class), (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
        });
    }
}
