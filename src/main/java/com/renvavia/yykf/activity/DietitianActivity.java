/*
 * Shows one expert's profile and two weekly schedule grids, fetched for the ID carried by the
 * starting intent. init reads that ID, sets up the top bar, creates both grid adapters and then
 * requests the details. The response handler fills the profile fields. It also reshapes each
 * schedule list into 8-column rows of labels, morning times and afternoon times before handing it
 * to its adapter. The adapter chooses what each cell shows from its position alone, so the
 * reshaping in setData and the position checks in convert must stay in step.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.InquiryTimeBean;
import com.renvavia.yykf.bean.RExpertDelBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.LogUtils;
import com.renvavia.yykf.utils.Util;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class DietitianActivity extends NormalBaseActivity {

    @BindView(R.id.left_image)
    ImageView mTopLeftImg;
    @BindView(R.id.mid_text)
    TextView mTopMidTv;

    @BindView(R.id.avatar_img)
    RoundImageView mAvatarImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.profession_tv)
    TextView mProfessionTv;
    @BindView(R.id.line_tv)
    TextView mLineTv;
    @BindView(R.id.good_at_tv)
    TextView mGoodAtTv;
    @BindView(R.id.intr_tv)
    TextView mIntrTv;

    @BindView(R.id.v_recyclerviewl)
    RecyclerView mVRecyclerView;
    @BindView(R.id.t_recyclerviewl)
    RecyclerView mTRecyclerView;

    private DietitianTabAdapter mVAdapter;
    private DietitianTabAdapter mTAdapter;

    private String mDietitianId; // 专家ID

    /**
     * The extra key must match the one getInt reads back. A missing extra leaves the ID null, and
     * that null is sent unchanged in the details request.
     */
    public static Intent getStartIntent(Context context, String dietitianId) {
        Intent starter = new Intent(context, DietitianActivity.class);
        starter.putExtra("dietitianId", dietitianId);
        return starter;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_dietitian;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters here. The ID must be read before getData sends it, and both adapters must
        // exist before the response reaches setData.
        getInt();
        initTop();
        initAdapter();
        getData();
    }

    private void getInt() {
        if (getIntent() != null) {
            mDietitianId = getIntent().getStringExtra("dietitianId");
        }
    }

    private void initTop() {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopMidTv.setText("专家详情");
        mTopLeftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initAdapter() {
        mVAdapter = new DietitianTabAdapter(R.layout.item_dietitian_tab, null);
        // Both grids use 8 columns because setData lays each schedule out as rows of one label
        // cell plus seven day cells. The decoration also draws outer borders, so each grid looks
        // like a closed table.
        DividerItemDecoration myDecoration = new DividerItemDecoration(this, R.drawable.recyclerview_divider);
        myDecoration.setDrawBorderLeftAndRight(true);
        myDecoration.setDrawBorderTopAndBottom(true);
        mVRecyclerView.addItemDecoration(myDecoration);
        mVRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        mVRecyclerView.setAdapter(mVAdapter);

        mTAdapter = new DietitianTabAdapter(R.layout.item_dietitian_tab, null);
        DividerItemDecoration tDecoration = new DividerItemDecoration(this, R.drawable.recyclerview_divider);
        tDecoration.setDrawBorderLeftAndRight(true);
        tDecoration.setDrawBorderTopAndBottom(true);
        mTRecyclerView.addItemDecoration(tDecoration);
        mTRecyclerView.setLayoutManager(new GridLayoutManager(this, 8));
        mTRecyclerView.setAdapter(mTAdapter);
    }

    private void getData() {
        // On success the response data, which may be null, goes to setData, and setData ignores
        // null. On error the callback's own handling runs first and then handleThrowable.
        ApiHelp.getExpertDel(mDietitianId, new DialogCallback<BaseResponseBean<RExpertDelBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RExpertDelBean>> response) {
                RExpertDelBean data = response.body().data;
                setData(data);
            }

            @Override
            public void onError(Response<BaseResponseBean<RExpertDelBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RExpertDelBean bean) {
        if (bean == null) {
            return;
        }

        RExpertDelBean.ExpertBean expert = bean.getExpert();
        if (expert != null) {
            // Null profile fields are shown as empty strings. A missing avatar URL is loaded as an
            // empty string with the shared default request options.
            Glide.with(this)
                    .load(expert.getHeadimgUrl() == null ? "" : expert.getHeadimgUrl())
                    .apply(GlideUtils.getDefaultOptions())
                    .into(mAvatarImg);
            mNameTv.setText(expert.getMemberName() == null ? "" : expert.getMemberName());
            mProfessionTv.setText(expert.getMainTitle() == null ? "" : expert.getMainTitle());
            mGoodAtTv.setText(expert.getBeGoodAt() == null ? "" : expert.getBeGoodAt());
            mIntrTv.setText(expert.getRecommendation() == null ? "" : expert.getRecommendation());
        }

        List<InquiryTimeBean> vb = bean.getVideoInquiryTime();
        // Only lists with at least seven day entries are reshaped, because the header row copies
        // the week names of the first seven. The list taken from the response is modified in
        // place.
        if (vb != null && vb.size() >= 7) {
            // Inserts the label cells: index 0 gets the scheduling label, 1–7 the week names, 8
            // the morning label and 16 the afternoon label. Passes 9 to 15 add nothing. Each
            // insert lands in front of the original entries, so at pass j the original entry j−1
            // sits at index 2j−1. For example, at j=3 the list holds the label, two copies, then
            // the originals from index 3, so index 5 is the third entry.
            for (int j = 0; j < 17; j++) {
                InquiryTimeBean t = new InquiryTimeBean();
                if (j == 0) {
                    t.setWeek(getString(R.string.scheduling));
                    vb.add(j, t);
                } else if (j < 8) {
                    String week = vb.get(j * 2 - 1).getWeek();
                    LogUtils.e("week=" + week);
                    t.setWeek(week);
                    vb.add(j, t);
                } else if (j == 8) {
                    t.setWeek(getString(R.string.morning));
                    vb.add(j, t);
                } else if (j == 16) {
                    t.setWeek(getString(R.string.afternoon));
                    vb.add(j, t);
                }
            }

            // After the inserts, the first seven original entries sit at indexes 9–15. These
            // passes append a copy of each that carries only its afternoon times. With exactly
            // seven entries the result has 24 items: row 0 (0–7) holds the labels and weeks, row 1
            // (8–15) the morning label and morning times, and row 2 (16–23) the afternoon label
            // and afternoon times.
            for (int k = 9; k < 16; k++) {
                InquiryTimeBean bb = vb.get(k);
                InquiryTimeBean cc = new InquiryTimeBean();
                cc.setAfternoonStartTime(bb.getAfternoonStartTime());
                cc.setAfternoonEndTime(bb.getAfternoonEndTime());
                vb.add(cc);
            }

            mVAdapter.setNewData(vb);
        }

        // The second schedule list goes through the same reshaping, so both grids share the single
        // position layout that convert expects.
        List<InquiryTimeBean> ab = bean.getTeletextInquiryTime();
        if (ab != null && ab.size() >= 7) {
            for (int j = 0; j < 17; j++) {
                InquiryTimeBean t = new InquiryTimeBean();
                if (j == 0) {
                    t.setWeek(getString(R.string.scheduling));
                    ab.add(j, t);
                } else if (j < 8) {
                    String week = ab.get(j * 2 - 1).getWeek();
                    LogUtils.e("week=" + week);
                    t.setWeek(week);
                    ab.add(j, t);
                } else if (j == 8) {
                    t.setWeek(getString(R.string.morning));
                    ab.add(j, t);
                } else if (j == 16) {
                    t.setWeek(getString(R.string.afternoon));
                    ab.add(j, t);
                }
            }

            for (int k = 9; k < 16; k++) {
                InquiryTimeBean bb = ab.get(k);
                InquiryTimeBean cc = new InquiryTimeBean();
                cc.setAfternoonStartTime(bb.getAfternoonStartTime());
                cc.setAfternoonEndTime(bb.getAfternoonEndTime());
                ab.add(cc);
            }

            mTAdapter.setNewData(ab);
        }
    }

    /**
     * Draws both schedule grids with one item layout. The content of each cell depends only on its
     * adapter position in the shape setData builds.
     */
    class DietitianTabAdapter extends BaseQuickAdapter<InquiryTimeBean, BaseViewHolder> {

        DietitianTabAdapter(int layoutResId, @Nullable List<InquiryTimeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, InquiryTimeBean item) {
            // Positions 9–15 show morning start–end times and positions 17 onward show afternoon
            // times, both at the sp_13 size. For example, position 17 shows the afternoon times
            // copied from the first day. Positions 0–8 and 16 are label cells that show their week
            // text in bold at sp_11.
            int pos = helper.getLayoutPosition();
            TextView v = helper.getView(R.id.name_tv);
            String text;
            if (pos >= 9 && pos != 16) {
                if (pos < 16) {
                    text = item.getMorningStartTime() + "-" + item.getMorningEndTime();
                } else {
                    text = item.getAfternoonStartTime() + "-" + item.getAfternoonEndTime();
                }
                // getDimension returns pixels while setTextSize takes sp, so px2sp converts the
                // value back to give the intended size.
                v.setTextSize(Util.px2sp(DietitianActivity.this, getResources().getDimension(R.dimen.sp_13)));
            } else {
                text = item.getWeek();
                v.getPaint().setFakeBoldText(true);
                v.setTextSize(Util.px2sp(DietitianActivity.this, getResources().getDimension(R.dimen.sp_11)));
            }
            helper.setText(R.id.name_tv, text);
        }
    }

}
