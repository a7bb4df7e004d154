/*
 * Screen for viewing and editing consultation time slots of two kinds, text-and-image and video,
 * for a selected day. On start it loads data for the current time; the response fills a horizontal
 * day strip and two slot lists, and tapping a day reloads only the slot lists for that day's date.
 * The edit/save button toggles between a normal state and an edit state; only in edit state does
 * tapping a slot's start or end time open a shared hour-minute picker, whose callback writes into
 * whichever list and row the last tap recorded. Leaving edit state validates both lists and posts
 * them together.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.WenZhenDayAdapter;
import com.renvavia.yykf.adapter.WenZhenTimeAdapter;
import com.renvavia.yykf.adapter.WenZhenTimeAdapter2;
import com.renvavia.yykf.bean.RInquiryTimeBean;
import com.renvavia.yykf.bean.RInquiryTimeResultBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds the latest server response in mRInquiryTimeBean; goSave writes the adapters' lists back
 * into that object, so a load must have succeeded before anything can be saved.
 */
public class WenZhenTimeActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.text_add_img)
    ImageView mTextAddImg;
    @BindView(R.id.video_add_img)
    ImageView mVideoAddImg;
    @BindView(R.id.day_recyclerview)
    RecyclerView mRecyclerViewDay;
    @BindView(R.id.text_recyclerview)
    RecyclerView mRecyclerViewText;
    @BindView(R.id.video_recyclerview)
    RecyclerView mRecyclerViewVideo;
    @BindView(R.id.save_edit_tv)
    TextView mSaveEditTv;
    /**
     * Whether the next picker selection sets a start (true) or end (false) time; the picker
     * callback is built once and reused, so the choice has to live in a field rather than a
     * captured parameter.
     */
    private boolean mIsStart;
    private WenZhenDayAdapter mAdapterDay;
    private WenZhenTimeAdapter mAdapterText;
    private WenZhenTimeAdapter2 mAdapterVideo;
    /**
     * Latest loaded response, replaced on every successful load; while it is null goSave refuses
     * to save.
     */
    private RInquiryTimeBean mRInquiryTimeBean;
    /**
     * Created lazily on first use and then reused, so later taps only update the fields around it
     * before showing it.
     */
    private TimePickerView mTimePicker;
    /**
     * Row index, in the list chosen by mIsClickText, that the picker writes to; set by the
     * child-click listeners and again in showStartTime.
     */
    private int mClickPosiiton;
    /**
     * True when the last tapped row is in the text list, false when it is in the video list.
     */
    private boolean mIsClickText;
    /**
     * NORMAL and EDIT are the two values of mState: NORMAL blocks the picker, EDIT enables it and
     * shows the add buttons.
     */
    private int NORMAL = 1;
    private int EDIT = 2;
    private int mState = NORMAL;
    /**
     * Week value of the currently checked day, updated on load and on day taps.
     */
    private String mWeek = "";


    @Override
    protected int getContentLayout() {
        return R.layout.activity_wen_zhen_time;
    }

    /**
     * Adapters must be created before getData runs, because its callback fills them.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.wenzhen_time);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        initAdapter();
        long curTime = TimeUtils.getCurTimeMills();
        getData(curTime);

    }

    /**
     * Each adapter starts with null data and is filled by the load callbacks. The two slot lists
     * share the same child-click handling and differ only in which adapter they record and remove
     * from.
     */
    private void initAdapter() {
        mAdapterDay = new WenZhenDayAdapter(this, R.layout.item_wenzhen_day, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewDay.setLayoutManager(manager);
        mRecyclerViewDay.setAdapter(mAdapterDay);
        mAdapterDay.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RInquiryTimeBean.DayBean dayBean = (RInquiryTimeBean.DayBean) mAdapterDay.getItem(position);
                // Checks only the days whose getDay equals the tapped one; for example, tapping
                // the second of three distinct days leaves the checks as false, true, false.
                for(RInquiryTimeBean.DayBean bean:mAdapterDay.getData()){
                    if (bean.getDay().equals(dayBean.getDay())){
                        bean.setCheck(true);
                    }else {
                        bean.setCheck(false);
                    }
                }
                // Refreshes the whole strip because the previously checked row changes as well.
                adapter.notifyDataSetChanged();
                mWeek = dayBean.getWeek();
                // Reloads only the slot lists for the tapped day's date; the day strip keeps its
                // current data.
                switchData(dayBean.getDate());
            }
        });

        mAdapterText = new WenZhenTimeAdapter(R.layout.item_wenzhen_time, null);
        mRecyclerViewText.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewText.setAdapter(mAdapterText);
        mAdapterText.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the list and row before showStartTime so the shared picker callback
                // knows its target; these are set even when the picker is then refused in normal
                // state.
                mIsClickText = true;
                mClickPosiiton = position;
                switch (view.getId()) {
                    case R.id.start_time_tv:
                        showStartTime(true, position);
                        break;
                    case R.id.end_time_tv:
                        showStartTime(false, position);
                        break;
                    case R.id.delete_tv:
                        // Unlike the time fields, deletion is not checked against mState here.
                        mAdapterText.remove(position);
                        break;

                }
            }
        });

        mAdapterVideo = new WenZhenTimeAdapter2(R.layout.item_wenzhen_time, null);
        mRecyclerViewVideo.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewVideo.setAdapter(mAdapterVideo);
        mAdapterVideo.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mIsClickText = false;
                mClickPosiiton = position;
                switch (view.getId()) {
                    case R.id.start_time_tv:
                        showStartTime(true, position);
                        break;
                    case R.id.end_time_tv:
                        showStartTime(false, position);
                        break;
                    case R.id.delete_tv:
                        mAdapterVideo.remove(position);
                        break;

                }
            }
        });

    }

    /**
     * Full load: besides the slot lists, it fills the day strip, checks its first entry, and tags
     * the text and video results with types 1 and 2 and with the requested time as their inquiry
     * date. If the data is null nothing changes, and a null result for one kind leaves that
     * adapter's previous rows in place.
     */
    private void getData(final long statueTime) {
        ApiHelp.getInquiryTime(statueTime, new DialogCallback<BaseResponseBean<RInquiryTimeBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RInquiryTimeBean>> response) {
                RInquiryTimeBean bean = response.body().data;
                if (bean != null) {
                    mRInquiryTimeBean = bean;
                    // The first day is checked by default; with a null or empty day list no day is
                    // checked.
                    if (bean.getDay() != null && bean.getDay().size() > 0) {
                        bean.getDay().get(0).setCheck(true);
                        mWeek = bean.getDay().get(0).getWeek();
                    }
                    mAdapterDay.setNewData(bean.getDay());
                    RInquiryTimeResultBean bean1 = bean.getTeletextInquiryTime();
                    RInquiryTimeResultBean bean2 = bean.getVideoInquiryTime();
                    if (bean1 != null) {
                        bean1.setType(1);
                        bean1.setInquiryDate(statueTime);
                        mAdapterText.setNewData(bean1.getInquiryTimeDel());
                    }
                    if (bean2 != null) {
                        bean2.setType(2);
                        bean2.setInquiryDate(statueTime);
                        mAdapterVideo.setNewData(bean2.getInquiryTimeDel());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RInquiryTimeBean>> response) {
                // Base callback handling runs first, then the activity's shared error handling.
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Same request as getData, but for a tapped day: it replaces mRInquiryTimeBean and the slot
     * lists only and leaves the types unset, which goSave sets again before posting.
     */
    private void switchData(final long statueTime) {
        ApiHelp.getInquiryTime(statueTime, new DialogCallback<BaseResponseBean<RInquiryTimeBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RInquiryTimeBean>> response) {
                RInquiryTimeBean bean = response.body().data;
                if (bean != null) {
                    mRInquiryTimeBean = bean;
                    RInquiryTimeResultBean bean1 = bean.getTeletextInquiryTime();
                    RInquiryTimeResultBean bean2 = bean.getVideoInquiryTime();
                    if (bean1 != null) {
                        bean1.setInquiryDate(statueTime);
                        mAdapterText.setNewData(bean1.getInquiryTimeDel());
                    }
                    if (bean2 != null) {
                        bean2.setInquiryDate(statueTime);
                        mAdapterVideo.setNewData(bean2.getInquiryTimeDel());
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RInquiryTimeBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Refuses with a toast in normal state; otherwise it records the start/end choice and the row,
     * builds the picker on first use and shows it.
     */
    private void showStartTime(boolean startTime, final int position) {
        if (mState == NORMAL) {
            ToastUtils.show("请进入编辑状态");
            return;
        }
        mIsStart = startTime;
        mClickPosiiton = position;
        if (mTimePicker == null) {
            mTimePicker = new TimePickerBuilder(WenZhenTimeActivity.this, new OnTimeSelectListener() {
                // Passed to TimeUtils.getTime so picked times are stored as hour:minute strings,
                // in the same shape as the 00:00 defaults.
                private final SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                @Override
                public void onTimeSelect(Date date, View v) {
                    // Reads mIsClickText, mIsStart and mClickPosiiton at selection time, so the
                    // target is whatever the latest tap set, not the values present when the
                    // picker was built.
                    if (mIsClickText) {
                        if (mIsStart) {
                            mAdapterText.getData().get(mClickPosiiton).setStartTime(TimeUtils.getTime(date, format));
                        } else {
                            mAdapterText.getData().get(mClickPosiiton).setEndTime(TimeUtils.getTime(date, format));
                        }
                        // Refreshes only the edited row.
                        mAdapterText.notifyItemChanged(mClickPosiiton);
                    } else {
                        if (mIsStart) {
                            mAdapterVideo.getData().get(mClickPosiiton).setStartTime(TimeUtils.getTime(date, format));
                        } else {
                            mAdapterVideo.getData().get(mClickPosiiton).setEndTime(TimeUtils.getTime(date, format));
                        }
                        mAdapterVideo.notifyItemChanged(mClickPosiiton);
                    }
                }
            }).setType(new boolean[]{false, false, false, true, true, false}).build();
        }
        mTimePicker.show();
    }

    @OnClick({R.id.text_add_img, R.id.video_add_img, R.id.save_edit_tv})
    public void onViewClicked(View view) {
        // Fast repeated taps are dropped with a hint before any action is taken.
        if (DoubleClickUtils.isFastDoubleClick()) {//快速双击
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        switch (view.getId()) {
            case R.id.text_add_img:
                // A new slot starts at 00:00 to 00:00, so it passes goSave's non-empty check even
                // if it is never edited.
                RInquiryTimeResultBean.InquiryTimeDelBean bean = new RInquiryTimeResultBean.InquiryTimeDelBean();
                bean.setStartTime("00:00");
                bean.setEndTime("00:00");
                mAdapterText.addData(bean);
                break;
            case R.id.video_add_img:
                RInquiryTimeResultBean.InquiryTimeDelBean bean2 = new RInquiryTimeResultBean.InquiryTimeDelBean();
                bean2.setStartTime("00:00");
                bean2.setEndTime("00:00");
                mAdapterVideo.addData(bean2);
                break;
            case R.id.save_edit_tv:
                switchState();
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the state, the button label, the add-button visibility and the adapters' edit flags,
     * refreshing both lists so the rows redraw. Leaving edit state always triggers goSave, and the
     * state is already back to normal before the save result is known.
     */
    private void switchState() {
        if (mState == NORMAL) {
            mState = EDIT;
            mSaveEditTv.setText(getString(R.string.save));
            mTextAddImg.setVisibility(View.VISIBLE);
            mVideoAddImg.setVisibility(View.VISIBLE);
            mAdapterText.setEditState(true);
            mAdapterVideo.setEditState(true);
            mAdapterText.notifyDataSetChanged();
            mAdapterVideo.notifyDataSetChanged();
        } else {
            mState = NORMAL;
            mSaveEditTv.setText(getString(R.string.edit));
            mTextAddImg.setVisibility(View.GONE);
            mVideoAddImg.setVisibility(View.GONE);
            mAdapterText.setEditState(false);
            mAdapterVideo.setEditState(false);
            mAdapterText.notifyDataSetChanged();
            mAdapterVideo.notifyDataSetChanged();
            goSave();
        }

    }

    private void goSave() {
        // Both result objects must exist because the adapters' lists are written into them; for
        // example, a response without video data stops the save here.
        if (mRInquiryTimeBean == null || mRInquiryTimeBean.getTeletextInquiryTime() == null
                || mRInquiryTimeBean.getVideoInquiryTime() == null) {
            ToastUtils.show("出错了");
            return;
        }
        // At least one slot overall is required; two empty lists end in the toast in the else
        // branch without posting.
        if (mAdapterText.getData().size() > 0 || mAdapterVideo.getData().size() > 0) {
            boolean isEmpty = false;
            // The bean takes the adapters' lists, because a day loaded without slots leaves the
            // rows added to it only in the adapter's own list.
            mRInquiryTimeBean.getTeletextInquiryTime().setInquiryTimeDel(mAdapterText.getData());
            mRInquiryTimeBean.getVideoInquiryTime().setInquiryTimeDel(mAdapterVideo.getData());
            // Checks every row of both lists; any row lacking a start or end time blocks the post.
            List<RInquiryTimeResultBean.InquiryTimeDelBean> list = mRInquiryTimeBean.getTeletextInquiryTime().getInquiryTimeDel();
            if (list != null) {
                for (RInquiryTimeResultBean.InquiryTimeDelBean bean : list) {
                    if (StringUtils.isEmpty(bean.getStartTime()) || StringUtils.isEmpty(bean.getEndTime())) {
                        isEmpty = true;
                        break;
                    }
                }
            }
            List<RInquiryTimeResultBean.InquiryTimeDelBean> list2 = mRInquiryTimeBean.getVideoInquiryTime().getInquiryTimeDel();
            if (list2 != null) {
                for (RInquiryTimeResultBean.InquiryTimeDelBean bean : list2) {
                    if (StringUtils.isEmpty(bean.getStartTime()) || StringUtils.isEmpty(bean.getEndTime())) {
                        isEmpty = true;
                        break;
                    }
                }
            }
            if (isEmpty) {
                ToastUtils.show("请选择已添加的时间");
                return;
            }
            // Posts both kinds in one list, text first and then video, with the types set again
            // because switchData leaves them unset.
            List<RInquiryTimeResultBean> list1 = new ArrayList<>();
            mRInquiryTimeBean.getTeletextInquiryTime().setType(1);
            mRInquiryTimeBean.getVideoInquiryTime().setType(2);
            list1.add(mRInquiryTimeBean.getTeletextInquiryTime());
            list1.add(mRInquiryTimeBean.getVideoInquiryTime());
            ApiHelp.postUpdateInquiryTime(list1, new DialogCallback<BaseResponseBean>(this) {
                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    ToastUtils.show("修改成功");
                    // A successful save closes the screen.
                    finish();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    super.onError(response);
                    handleThrowable(response);
                }
            });
        } else {
            ToastUtils.show("请编辑诊断时间");
        }


    }
}
