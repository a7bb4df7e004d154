/*
 * Shows a department's details together with a horizontal list of its dietitians. init sets the
 * title, prepares an empty adapter, and then requests page mPage of the department data. On
 * success, setData pushes the dietitian list into the adapter and copies the department's texts
 * and two images into the bound views. The adapter builds a ButterKnife-bound ViewHolder for each
 * row and fills it in convert.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RMyDepartmentBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;

public class MyNutritionalDataActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.hospital_tv)
    TextView mHospitalTv;
    @BindView(R.id.introduce_tv)
    TextView mIntroduceTv;
    @BindView(R.id.jy_tv)
    TextView mJYTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.zy_content_tv)
    TextView mZYContentTv;
    @BindView(R.id.title_tv2)
    TextView mTitleTv2;
    @BindView(R.id.yyxj_tv)
    TextView mYYXJTv;
    @BindView(R.id.sfbz_tv)
    TextView mSFBZTv;
    @BindView(R.id.jfsm_tv)
    TextView mJFSMTv;
    @BindView(R.id.zy_content_img)
    RoundImageView mZYContentImg;
    @BindView(R.id.yyxj_img)
    RoundImageView mYYXJImg;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created with no data in initAdapter, then replaced wholesale by setNewData when the
     * department response arrives.
     */
    private ExpertListAdapter mAdapter;


    /**
     * Page number sent with the department request; getData sends its current value, which starts
     * at 1.
     */
    private int mPage = 1;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_nutritional_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mTopActionBar.setMidText("我住院的营养科");
        // The adapter must exist before getData, because setData writes into it from the response
        // callback.
        initAdapter();
        getData();
    }

    private void initAdapter() {
        mAdapter = new ExpertListAdapter(null);
        LinearLayoutManager layout = new LinearLayoutManager(MyNutritionalDataActivity.this);
        // Horizontal orientation lays the dietitian cards side by side in one scrolling row.
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layout);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    private void getData() {
        ApiHelp.getMyDepartment(mPage, new JsonCallback<BaseResponseBean<RMyDepartmentBean>>() {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMyDepartmentBean>> response) {
                // A response without data leaves the screen as laid out.
                RMyDepartmentBean data = response.body().data;
                if (data != null) {
                    setData(data);

                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMyDepartmentBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * The dietitian list is set first, so it appears even when department is null and the early
     * return skips the remaining fields.
     */
    private void setData(RMyDepartmentBean data) {
        mAdapter.setNewData(data.getDietitian());
        RMyDepartmentBean.DepartmentBean department = data.getDepartment();
        if (department == null) return;
        // getString formats the department name into the my_hospitals string resource.
        mHospitalTv.setText(getString(R.string.my_hospitals, department.getName()));
        mIntroduceTv.setText(department.getDepartmentContent());
        mJYTv.setText(department.getDepartmentContent());
        mTitleTv.setText(department.getTheme());
        mZYContentTv.setText(department.getContent());
        mTitleTv2.setText(department.getThemeTwo());
        mYYXJTv.setText(department.getContentTwo());
        mSFBZTv.setText(department.getStandard());
        mJFSMTv.setText(department.getHospitalCostConent());

        // Both images use GlideUtils.getDefaultOptions, and Glide.with ties the loads to this
        // activity's lifecycle.
        Glide.with(MyNutritionalDataActivity.this).load(department.getImgUrl()).apply(GlideUtils.getDefaultOptions()).into(mZYContentImg);
        Glide.with(MyNutritionalDataActivity.this).load(department.getImgUrlTwo()).apply(GlideUtils.getDefaultOptions()).into(mYYXJImg);
    }


    /**
     * 专家列表适配器
     */
    public class ExpertListAdapter extends BaseQuickAdapter<RMyDepartmentBean.DietitianBean, ExpertListAdapter.ViewHolder> {

        /**
         * Rows are inflated from item_index_expert; a null list is accepted, as initAdapter passes
         * one.
         */
        public ExpertListAdapter(@Nullable List<RMyDepartmentBean.DietitianBean> data) {
            super(R.layout.item_index_expert, data);
        }


        /**
         * Fills one row from one dietitian. A null beGoodAt still prints, because String.format
         * renders it as the text null after the prefix.
         */
        @Override
        protected void convert(ExpertListAdapter.ViewHolder helper, RMyDepartmentBean.DietitianBean item) {
            helper.mNameTv.setText(item.getMemberName());
            helper.mTitleTv.setText(item.getMainTitle());
            helper.mGoodAtTv.setText(String.format("擅长：%s", item.getBeGoodAt()));
            // The head image applies centerCrop to the options returned by getDefaultOptions.
            Glide.with((Context) mContext).load(item.getHeadimgUrl()).apply(GlideUtils.getDefaultOptions().centerCrop()).into(helper.mExpertIv);
        }

        /**
         * Binds its fields with ButterKnife in the constructor, so convert can use them directly
         * instead of looking views up by id.
         */
        class ViewHolder extends BaseViewHolder {
            @BindView(R.id.item_index_expert_iv)
            ImageView mExpertIv;
            @BindView(R.id.item_index_expert_name_tv)
            TextView mNameTv;
            @BindView(R.id.item_index_expert_title_tv)
            TextView mTitleTv;
            @BindView(R.id.item_index_expert_good_at_tv)
            TextView mGoodAtTv;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

}
