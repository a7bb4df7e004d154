/*
 * Requests home information and fills a poster pager with a circle indicator, a title logo, a
 * hospital-switch label, a hospital banner scaled to its view's width, and a horizontal expert
 * list. initFragment sets up the list and makes the first request. onHiddenChanged requests again
 * each time the fragment becomes visible, and every response rebuilds the pager adapter and
 * indicator through initView. The click handler opens other screens; the hospital image opens
 * details only after a response with hospital data, and both expert taps and the more-experts link
 * only show a no-permission toast.
 */
package com.renvavia.yykf.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.activity.HomeSearchActivity;
import com.renvavia.yykf.activity.HospitalDetailActivity;
import com.renvavia.yykf.activity.HuanZheDataActivity;
import com.renvavia.yykf.activity.MealManagerActivity;
import com.renvavia.yykf.activity.MyDoctorActivity;
import com.renvavia.yykf.activity.NoticeMessageActivity;
import com.renvavia.yykf.activity.PopularScienceCenterActivity;
import com.renvavia.yykf.activity.YYZZCFActivity;
import com.renvavia.yykf.adapter.BannerPagerAdapter;
import com.renvavia.yykf.adapter.IndexExpertListAdapter;
import com.renvavia.yykf.bean.RHomeInforBean;
import com.renvavia.yykf.common.base.NormalBaseFragment;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.EndlessViewPager;
import com.renvavia.yykf.widget.FillCircleNavigator;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class IndexFragment extends NormalBaseFragment {
    @BindView(R.id.index_notice_iv)
    BGABadgeImageView mNoticeIv;
    @BindView(R.id.index_banner_vp)
    EndlessViewPager mBannerVp;
    @BindView(R.id.index_pager_indicator)
    MagicIndicator mPagerIndicator;
    @BindView(R.id.index_hospital_iv)
    ImageView mHospitalIv;
    @BindView(R.id.index_expert_list_rv)
    RecyclerView mExpertListRv;
    @BindView(R.id.index_title_hospital_iv)
    ImageView mTitleHospitalIv;
    @BindView(R.id.index_change_hospital_tv)
    TextView mChangeHospitalTv;

    @BindView(R.id.index_search_tv)
    TextView mSearchTv;

    /**
     * Starts with no data and is filled with replaceData on each response.
     */
    private IndexExpertListAdapter mAdapter;
    /**
     * Last successful response; null until the first one, and used by the hospital-image click.
     */
    private RHomeInforBean mHomeInforBean;
    /**
     * The pager the indicator was last bound to, so ViewPagerHelper.bind runs once per pager
     * object even though initView runs on every reload.
     */
    private EndlessViewPager mBoundBannerVp;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        mExpertListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new IndexExpertListAdapter(null);
        mExpertListRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show("您暂无此权限");
            }
        });

        // Requested after the adapter exists, because initView writes the expert list into
        // mAdapter.
        getHomeInfo();
    }

    private void getHomeInfo() {
        ApiHelp.getHomeInfo(new DialogCallback<BaseResponseBean<RHomeInforBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RHomeInforBean>> response) {
                RHomeInforBean body = response.body().data;
                initView(body);
            }

            // On failure only the error is handled, so views filled by an earlier response stay as
            // they were.
            @Override
            public void onError(Response<BaseResponseBean<RHomeInforBean>> response) {
                handleThrowable(response);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fetches again each time the fragment is shown, so returning to it reloads every section.
        if (!hidden) {
            getHomeInfo();
        }
    }

    private void initView(RHomeInforBean response) {
        mHomeInforBean = response;
        // A new adapter replaces the previous one on every reload.
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter<>(getContext(), response.getPoster());
        mBannerVp.setAdapter(bannerPagerAdapter);

        mChangeHospitalTv.setText(String.format("切换医院  I  %s", response.getMember().getStatusName()));
        Glide.with(this).load(response.getLogo()).apply(GlideUtils.getDefaultOptions()).into(mTitleHospitalIv);

        FillCircleNavigator navigator = new FillCircleNavigator(getContext());
        navigator.setNormalCircleColor(Color.WHITE);
        navigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.text_gray_66));//圆
        navigator.setCircleSpacing(UIUtil.dip2px(getContext(), 10));
        // One circle per poster, e.g. 3 posters give 3 circles.
        navigator.setCircleCount(response.getPoster().size());
        mPagerIndicator.setNavigator(navigator);
        // If mBannerVp is a different object from the one bound before, it is bound again.
        if (mBoundBannerVp != mBannerVp) {
            ViewPagerHelper.bind(mPagerIndicator, mBannerVp);
            mBoundBannerVp = mBannerVp;
        }

        // RESOURCE caches the decoded image on disk rather than the original download.
        Glide.with(this).asBitmap()
                .load(response.getHospitals().getBanner())
                .apply(GlideUtils.getDefaultOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> glideAnimation) {
                        int imgWidth = bitmap.getWidth();
                        // The view width is read when the bitmap arrives; if the view has not been
                        // measured yet it is 0, which makes the scale and the height 0.
                        int defWidth = mHospitalIv.getWidth();

                        float scale;
                        // scale is the view width divided by the bitmap width. For example, a
                        // 540-wide bitmap in a 1080-wide view gives 2.0.
                        if (imgWidth > defWidth) {
                            scale = (float) defWidth * 1.f / (float) imgWidth;
                        } else {
                            scale = (float) defWidth * 1.f / (float) imgWidth;
                        }

                        // Height keeps the bitmap's aspect ratio, e.g. a 540x270 bitmap in a
                        // 1080-wide view gives a scale of 2.0 and a height of 540.
                        int viewHeight = (int) (bitmap.getHeight() * scale);
                        mHospitalIv.getLayoutParams().height = viewHeight;

                        mHospitalIv.setImageBitmap(bitmap);
                    }
                });

        // Replaces the whole expert list with this response's experts and redraws it.
        mAdapter.replaceData(response.getExpert());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.index_change_hospital_tv, R.id.index_notice_iv, R.id.index_search_tv, R.id.index_hospital_iv, R.id.index_more_expert_tv, R.id.index_self_help_fl, R.id.index_meal_manage_fl, R.id.index_science_center_fl, R.id.index_inquiry_fl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_change_hospital_tv:
                toActivity(HuanZheDataActivity.class);
                break;
            case R.id.index_notice_iv:

                toActivity(NoticeMessageActivity.class);
                break;
            case R.id.index_search_tv:

                toActivity(HomeSearchActivity.class);
                break;
            case R.id.index_hospital_iv:
                // Before the first successful response, or when it has no hospital data, the tap
                // does nothing.
                if (mHomeInforBean != null && mHomeInforBean.getHospitals() != null) {
                    startActivity(HospitalDetailActivity.getStartIntent(getContext(), mHomeInforBean.getHospitals().getHospitalsId()));
                }
                break;
            case R.id.index_more_expert_tv:
                ToastUtils.show("您暂无此权限");
                break;
            case R.id.index_self_help_fl:
                toActivity(YYZZCFActivity.class);
                break;
            case R.id.index_meal_manage_fl:

                toActivity(MealManagerActivity.class);
                break;
            case R.id.index_science_center_fl:

                toActivity(PopularScienceCenterActivity.class);
                break;
            case R.id.index_inquiry_fl:
                toActivity(MyDoctorActivity.class);
                break;
        }
    }

}
