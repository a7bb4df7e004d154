/*
 * Shows one nutrition record. The intent supplies a title and a detail id, and the id is sent to
 * the nutrition-record request. The reply fills the patient header (avatar, name and status, sex
 * and age, consultation time, illness state) and the list of nutrition entries. A child-view click
 * on a list entry turns that entry's goods into GoodsBean objects and posts them to the add-goods
 * endpoint, with a toast on success. init must read the intent before requesting data, because the
 * request uses mDetailId, and must create the adapter first, because setData hands the list to it.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.MQCFAdapter;
import com.renvavia.yykf.bean.GoodsBean;
import com.renvavia.yykf.bean.RNutritionRecordDelBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.util.ArrayList;
import java.util.List;

public class MQCFActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;

    @BindView(R.id.bottom_rl)
    RelativeLayout mBottomRL;

    @BindView(R.id.scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.avatar_img)
    ImageView mAvatarImg;
    @BindView(R.id.name_statu_tv)
    TextView mNameStatuTv;
    @BindView(R.id.sex_age_tv)
    TextView mSexAgeTv;

    @BindView(R.id.inquiry_hint_tv)
    TextView mInquiryHintTv;

    @BindView(R.id.inquiry_result_hint_tv)
    TextView mInquiryRHintTv;
    @BindView(R.id.inquiry_time_tv)
    TextView mTimeTv;
    @BindView(R.id.inquiry_result_tv)
    TextView mResultTv;

    @BindView(R.id.cf_recyclerview)
    RecyclerView mRecyclerView;

    private String mTitle;
    /**
     * Both come from the launching intent and stay null when it lacks the extras; a null id is
     * still passed to the request.
     */
    private String mDetailId;

    private MQCFAdapter mAdapter;
    /**
     * Created on the first add and reused by later ones; each add empties it before filling it.
     */
    private List<GoodsBean> mGoodsData;

    /**
     * The extra keys "title" and "detailId" must match the ones getInt reads.
     */
    public static Intent getStartIntent(Context context,
                                        String title,
                                        String detailId) {
        Intent intent = new Intent(context, MQCFActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("detailId", detailId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getInt();
        initAdapter();
        getData();

        //隐藏底部栏
        mBottomRL.setVisibility(View.GONE);
        mTopActionBar.setMidText(mTitle);

        // Fake bold draws the two section headings bold through the text paint rather than a bold
        // typeface.
        mInquiryHintTv.getPaint().setFakeBoldText(true);
        mInquiryRHintTv.getPaint().setFakeBoldText(true);
    }

    private void getInt(){
        if (getIntent() != null){
            mTitle = getIntent().getStringExtra("title");
            mDetailId = getIntent().getStringExtra("detailId");
        }
    }

    private void initAdapter(){
        // Starts with no data; setData later replaces it with the fetched records.
        mAdapter = new MQCFAdapter(this, R.layout.item_mqcf, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is off so the list does not scroll on its own and the outer
        // NestedScrollView moves the whole page, list included.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's items are NutritionRecordBean, so the clicked position maps
                // straight to the record whose goods get added.
                RNutritionRecordDelBean.NutritionRecordBean item = mAdapter.getItem(position);
                addCar(item);
            }
        });

        // Keeps the page at its top after the list is set up.
        mScrollView.smoothScrollTo(0, 0);
    }

    private void addCar(RNutritionRecordDelBean.NutritionRecordBean bean){
        // A rapid repeat tap only shows a hint and posts nothing.
        if (DoubleClickUtils.isFastDoubleClick()){
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }

        if (mGoodsData == null){
            mGoodsData = new ArrayList<>();
        }
        mGoodsData.clear();

        // Each goods entry becomes one GoodsBean with the same id and a count converted by
        // Integer.valueOf; a record with no goods posts an empty list.
        for (RNutritionRecordDelBean.NutritionRecordBean.NutritionGoodsBean item : bean.getNutritionGoods()){
            GoodsBean bean_1 = new GoodsBean();
            bean_1.setGoodsId(item.getGoodsId());
            bean_1.setNum(Integer.valueOf(item.getNum()));

            mGoodsData.add(bean_1);
        }

        // Only the goods from this tap are posted.
        ApiHelp.postAddGoodsList(mGoodsData, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("已添加到购物车");
            }

            @Override
            public void onError(Response<BaseResponseBean> response) {
                // The base callback handles the error first, then handleThrowable processes the
                // response.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getData() {
        ApiHelp.getNutritionRecord(mDetailId, new DialogCallback<BaseResponseBean<RNutritionRecordDelBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RNutritionRecordDelBean>> response) {
                // A reply without data leaves the header and list as the layout draws them.
                RNutritionRecordDelBean data = response.body().data;
                if (data != null) {
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RNutritionRecordDelBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RNutritionRecordDelBean bean){
        // Every field checks for a missing inquiry record and falls back to an empty string.
        // Status 1 shows as in hospital, 2 as discharged, and anything else, such as 0 or 3, as
        // outpatient.
        String name = bean.getInquiryRecord() == null ? "" : bean.getInquiryRecord().getMemberName();

        // A missing inquiry record loads a null URL with the default options.
        Glide.with(this)
                .load(bean.getInquiryRecord() == null ? null : bean.getInquiryRecord().getHeadimgUrl())
                .apply(GlideUtils.getDefaultOptions())
                .into(mAvatarImg);


        //门诊、住院、出院
        String statu = bean.getInquiryRecord() == null ? "" :
                bean.getInquiryRecord().getStatus() == 1 ? "住院中" :
                        bean.getInquiryRecord().getStatus() == 2 ? "已出院" : "门诊";
        //使用如：name    /   statu
        mNameStatuTv.setText(String.format(getString(R.string.name_statu), name, statu));

        //sex  0:保密 1:男 2:女
        String sex = bean.getInquiryRecord() == null ? "" :
                bean.getInquiryRecord().getSex() == 0 ? "保密" :
                bean.getInquiryRecord().getSex() == 1 ? "男" : "女";

        // The sex mapping above sends any value other than 0 or 1, say 7, to female; age is the
        // number turned into text, so 35 becomes "35", or empty without a record.
        String age = bean.getInquiryRecord() == null ? "" : "" + bean.getInquiryRecord().getAge();

        //使用如：sex    /   age
        String sexage = String.format(getString(R.string.sex_age), sex, age );
        mSexAgeTv.setText(sexage);

        long time = bean.getInquiryRecord() == null ? 0 : bean.getInquiryRecord().getConsultationTime();
        // With no record the time view is left empty rather than formatting 0; otherwise the value
        // is formatted as year, month, day, hour and minute.
        mTimeTv.setText(bean.getInquiryRecord() == null ? "" : TimeUtils.getTime(time, "yyyy年MM月dd日 HH:mm"));

        mResultTv.setText(bean.getInquiryRecord() == null ? "" : bean.getInquiryRecord().getIllnessState());

        // setNewData replaces any earlier list rather than appending to it.
        mAdapter.setNewData(bean.getNutritionRecord());
    }

    @Override
    protected int getContentLayout() {
        // The same layout serves MQCFPreViewActivity, which is why the bottom bar has to be hidden
        // here.
        return R.layout.activity_mqcf;
    }
}
