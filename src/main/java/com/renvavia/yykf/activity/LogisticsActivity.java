/*
 * Shows the delivery track for one tracking number passed in the start intent. init reads the
 * number, sets up the adapter and requests the track. On success, setData fills the list, the
 * status layout and the text views, and stores the numeric status. Only then does getStatu fetch
 * the list of status names and write the one whose value matches. That order is required, because
 * the match reads mLogistStatu, which setData assigns.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HomeSearchBean;
import com.renvavia.yykf.bean.RRefundWuLiuBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.LogistDetailLayout;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

/**
 * 物流详情
 */
public class LogisticsActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopBar;
    @BindView(R.id.shopping_img)
    RoundImageView mShoppingImg;
    @BindView(R.id.logist_statu_tv)
    TextView mLogistStatuTv;
    @BindView(R.id.statu_layout)
    LogistDetailLayout mStatuLayout;
    @BindView(R.id.logist_compelte_tv)
    TextView mLogistCompeletTv;
    @BindView(R.id.waybill_num_tv)
    TextView mWayBillNumTv;
    @BindView(R.id.official_phone_tv)
    TextView mOfficialPhoneTv;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * An inner class instance, so it holds a reference to this activity.
     */
    private LogistDetailAdapter mAdapter;
    /**
     * Stays null if the activity was started without an intent.
     */
    private String mLogistNum;
    /**
     * Holds 0 until setData stores the server's status; getStatu compares against it.
     */
    private int mLogistStatu;

    /**
     * Callers must start the screen with this intent so the number is stored under the key that
     * getInt reads.
     */
    public static Intent getStartIntent(Context context, String logistNum){
        Intent intent = new Intent(context,LogisticsActivity.class);
        intent.putExtra("logist_num",logistNum);
        return intent;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void init(Bundle bundle) {
        // Runs first so that getData has the tracking number to send.
        getInt();
        mTopBar.setMidText(getString(R.string.logistics_detail));
        initAdapter();
        getData();

    }

    private void getInt() {
        if (getIntent() != null){
            mLogistNum = getIntent().getStringExtra("logist_num");
        }
    }

    private void initAdapter() {
        mAdapter = new LogistDetailAdapter(R.layout.item_logistics_detail,null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        ApiHelp.getRefundKdniaoTrackDel(mLogistNum, new DialogCallback<BaseResponseBean<RRefundWuLiuBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RRefundWuLiuBean>> response) {
                RRefundWuLiuBean wuLiuBean = response.body().data;
                // With null data nothing is drawn, and the status name is never requested.
                if (wuLiuBean != null){
                    setData(wuLiuBean);
                    // The status lookup is sent only after setData has stored mLogistStatu.
                    getStatu();
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RRefundWuLiuBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getStatu(){
        ApiHelp.getKdniaoTrackStatus(new DialogCallback<BaseResponseBean<List<HomeSearchBean>>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                List<HomeSearchBean> data = response.body().data;
                if (data != null){
                    for (HomeSearchBean bean:data){
                        // Each value is converted to an Integer and unboxed for the == test; the
                        // first entry equal to the stored status supplies the name, and break
                        // stops the scan.
                        if (Integer.valueOf(bean.getValue()) == mLogistStatu){
                            String statu = String.format(getString(R.string.logistics_statu), bean.getName());
                            mLogistStatuTv.setText(statu);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });

    }

    private void setData(RRefundWuLiuBean wuLiuBean) {
        // The track points become the list rows, one row per point.
        mAdapter.setNewData(wuLiuBean.getKdniaoTrack());
        mLogistStatu = wuLiuBean.getStatus();
        mStatuLayout.setStartName(wuLiuBean.getStartName());
        // Statuses 0, 1, 2 and 201 share one layout state; 202, 211 and 3 each have their own, and
        // only 3 passes the end name. Any other value leaves the layout as it was.
        switch (mLogistStatu){
            case 0:
            case 1:
            case 2:
            case 201:
                mStatuLayout.setStatu();
                break;
            case 202:
                mStatuLayout.setStatu2("");
                break;
            case 211:
                mStatuLayout.setStatu3("");
                break;
            case 3:
                mStatuLayout.setStatu4(wuLiuBean.getEndName());
                break;
        }
        // Each line fills a format string resource with one field of the response.
        mLogistCompeletTv.setText(String.format(getString(R.string.logistics_complete),wuLiuBean.getDistributionName()));
        mWayBillNumTv.setText(String.format(getString(R.string.waybill_number),wuLiuBean.getTrackingNumber()));
        mOfficialPhoneTv.setText(String.format(getString(R.string.official_telephone),wuLiuBean.getTal()));
        Glide.with(this).load("").apply(GlideUtils.getDefaultOptions()).into(mShoppingImg);
    }

    /**
     * Binds one track point per row.
     */
    class LogistDetailAdapter extends BaseQuickAdapter<RRefundWuLiuBean.KdniaoTrackBean,BaseViewHolder>{

        LogistDetailAdapter(int layoutResId, @Nullable List<RRefundWuLiuBean.KdniaoTrackBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RRefundWuLiuBean.KdniaoTrackBean item) {
            // The same accept time is formatted twice, once as HH:mm and once as yyyy-MM-dd, for
            // the two columns, and the station text fills the right side.
            holder.setText(R.id.hour_tv, TimeUtils.getTime(item.getAcceptTime(),"HH:mm"))
                    .setText(R.id.day_tv,TimeUtils.getTime(item.getAcceptTime(),"yyyy-MM-dd"))
                    .setText(R.id.right_tv,item.getAcceptStation());
        }
    }
}
