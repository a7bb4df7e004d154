/*
 * Shows one day's diet record, for the signed-in user or, when that user is a doctor, for the
 * member whose id comes in the launch intent. On start it fetches the diet types into a horizontal
 * tab row, checks the first type and loads its record for the date in the time label. Picking a
 * tab or a date loads again. The record fills four nutrient labels, a three-part percent bar and a
 * list whose plus and minus buttons save a new count and then reload the checked type. The loaded
 * record is kept in one field that saving and the header detail button both read.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.SSJLAdapter;
import com.renvavia.yykf.bean.DietDelBean;
import com.renvavia.yykf.bean.HomeSearchBean;
import com.renvavia.yykf.bean.RDietDetailBean;
import com.renvavia.yykf.bean.RPatientBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.db.UserInfoHelp;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.PercentProgressBar;
import com.renvavia.yykf.widget.popup.SSJLDetailPopup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SSJLActivity extends NormalBaseActivity {


    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.title_recyclerview)
    RecyclerView mRecyclerViewTitle;
    @BindView(R.id.container_ll)
    LinearLayout mProgressTextContainer;
    @BindView(R.id.nl_tv)
    TextView mNLTv;
    @BindView(R.id.zf_tv)
    TextView mZFTv;
    @BindView(R.id.tl_tv)
    TextView mTLTv;
    @BindView(R.id.dbz_tv)
    TextView mDBZTv;
    @BindView(R.id.progressbar)
    PercentProgressBar mProgressBar;
    @BindView(R.id.contet_recyclerview)
    RecyclerView mRecyclerViewContent;
    private TimePickerView mTimePicker;
    private SSJLAdapter mAdapterContent;
    private TitleAdapter mAdapterTitle;
    private SSJLDetailPopup mSSJLDetailPopup;

    /**
     * Last record returned by either load call. It is null until a load succeeds and is replaced
     * whole on each load, so a save always sends the record that was loaded last.
     */
    private RPatientBean datas;
    /**
     * Only the doctor load path sends this id. It stays null when the intent has no such extra.
     */
    private String memberId;


    /**
     * The member id is put under the same key that getInt reads back.
     */
    public static Intent getStartIntent(Context context, String memberId) {
        Intent intent = new Intent(context, SSJLActivity.class);
        intent.putExtra("memberId", memberId);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("膳食记录");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // The member id must be read before getData runs, because its callback chain ends in the
        // doctor load that sends it.
        getInt();
        initAdapter();
        // The type response is handled only after init returns. By then the next line has put
        // today's date in mTimeTv, which the record load reads as its date.
        getData();
        mTimeTv.setText(TimeUtils.getTime(TimeUtils.getCurTimeMills(), "yyyy-MM-dd"));
    }

    private void getInt() {
        if (getIntent() != null) {
            memberId = getIntent().getStringExtra("memberId");
        }
    }

    private void initAdapter() {
        // The adapter starts empty, and getData fills it once the types arrive.
        mAdapterTitle = new TitleAdapter(R.layout.item_shanshi_title, null);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, R.drawable.recyclerview_blue_divider);
        dividerItemDecoration.setDrawBorderTopAndBottom(true);
        dividerItemDecoration.setDrawBorderLeftAndRight(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewTitle.setLayoutManager(layoutManager);
        mRecyclerViewTitle.addItemDecoration(dividerItemDecoration);
        mRecyclerViewTitle.setAdapter(mAdapterTitle);
        mAdapterTitle.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped type and unchecks every other type by value, so only one tab
                // stays checked unless two types share a value. Value must be non-null, and it
                // must be numeric because getPatientData parses it.
                HomeSearchBean selectBean = mAdapterTitle.getItem(position);
                if (selectBean == null) return;
                selectBean.setCheck(true);
                for (HomeSearchBean bean : mAdapterTitle.getData()) {
                    if (!bean.getValue().equals(selectBean.getValue())) {
                        bean.setCheck(false);
                    }
                }
                // A full refresh is needed so that convert redraws the colours of every tab, not
                // just the tapped one.
                adapter.notifyDataSetChanged();
                getPatientData(selectBean.getValue());
            }
        });

        mAdapterContent = new SSJLAdapter(this, R.layout.item_ssjl, null);
        mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewContent.setAdapter(mAdapterContent);
        mAdapterContent.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Taps that DoubleClickUtils counts as too fast are dropped with a hint, so no
                // save starts.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    ToastUtils.show(getString(R.string.quick_operation_hint));
                    return;
                }
                DietDelBean bean = mAdapterContent.getItem(position);
                if (bean == null) return;
                switch (view.getId()) {
                    case R.id.add_tv:
                        // The old count is kept so a failed save can put it back into the held
                        // record. For example, pressing plus on count 2 sends 3, and on error the
                        // count is restored to 2.
                        mOrgNum = bean.getNum();
                        savePatientData(bean.getNum() + 1, position);
                        break;
                    case R.id.reduce_tv:
                        // Minus does nothing at zero, so this button never takes a count below 0.
                        if (bean.getNum() <= 0) return;
                        mOrgNum = bean.getNum();
                        savePatientData(bean.getNum() - 1, position);
                        break;
                    case R.id.detail_tv:
                        // Item detail asks by type id with an empty patient id, the reverse of the
                        // header detail button.
                        getDetailData("", bean.getTypeId());
                        break;
                }
            }
        });
    }

    /**
     * In both callers exactly one of the two ids is empty. The popup opens only when the response
     * carries data, and errors go to handleThrowable.
     */
    private void getDetailData(String patientId, String typeId) {
        ApiHelp.getDietResearchDel(patientId, typeId, new DialogCallback<BaseResponseBean<RDietDetailBean>>(this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<RDietDetailBean>> response) {
                RDietDetailBean data = response.body().data;
                if (data != null) {
                    showDetailPopup(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RDietDetailBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void showDetailPopup(RDietDetailBean bean) {
        // The popup is built once and reused for later details; onDestroy releases it.
        if (mSSJLDetailPopup == null) {
            mSSJLDetailPopup = new SSJLDetailPopup(this);
        }
        mSSJLDetailPopup.setListData(bean);
        mSSJLDetailPopup.showPopupWindow();
    }

    /**
     * Holds the count from before the pending change and is written just before savePatientData is
     * called. It is a single field, so only the most recent original count is kept.
     */
    private int mOrgNum;
    /**
     * Sets the count in the held record first, then sends the whole record. Position indexes both
     * the record's detail list and the adapter, so both must hold the same rows in the same order,
     * as they do right after a load.
     */
    private void savePatientData(final int num, final int position) {
        // If no record has loaded yet, nothing is sent and the tap has no effect.
        if (datas == null) return;
        if (datas.getResearchDel() != null) {
            datas.getResearchDel().get(position).setNum(num);
        }

        // Doctors save through the doctor endpoint and everyone else through the patient one. Both
        // sets of callbacks behave the same.
        if (UserInfoHelp.isDoctor()) {
            ApiHelp.postSaveDoctorResearch(datas, new DialogCallback<BaseResponseBean>(this) {

                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    mAdapterContent.getItem(position).setNum(num);
                    mAdapterContent.notifyItemChanged(position);
                    ToastUtils.show("修改膳食信息成功");
                    // The reload keeps the active type tab selected.
                    reloadSelectedType();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    super.onError(response);
                    handleThrowable(response);
                    // Puts mOrgNum back into the held record so that the next save starts from the
                    // old count.
                    if (datas.getResearchDel() != null) {
                        datas.getResearchDel().get(position).setNum(mOrgNum);
                    }
                }
            });
        } else {
            ApiHelp.postSavePatient(datas, new DialogCallback<BaseResponseBean>(this) {

                @Override
                public void onSuccess(Response<BaseResponseBean> response) {
                    mAdapterContent.getItem(position).setNum(num);
                    mAdapterContent.notifyItemChanged(position);
                    ToastUtils.show("修改膳食信息成功");
                    reloadSelectedType();
                }

                @Override
                public void onError(Response<BaseResponseBean> response) {
                    super.onError(response);
                    handleThrowable(response);
                    if (datas.getResearchDel() != null) {
                        datas.getResearchDel().get(position).setNum(mOrgNum);
                    }
                }
            });
        }

    }

    /**
     * Fetches the checked tab's record again so the totals and the bar match the saved counts. If
     * no tab is checked it falls back to getData, which reloads the types and checks the first
     * one.
     */
    private void reloadSelectedType() {
        for (HomeSearchBean bean : mAdapterTitle.getData()) {
            if (bean.isCheck()) {
                getPatientData(bean.getValue());
                return;
            }
        }
        getData();
    }

    private void getData() {

        // Each successful call replaces the tab data, so a change of date also resets the
        // selection to the first type.
        ApiHelp.getResearchType(new DialogCallback<BaseResponseBean<List<HomeSearchBean>>>(this) {

            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                List<HomeSearchBean> data = response.body().data;
                // An empty or missing list leaves the tabs and the record as they were.
                if (data == null || data.size() <= 0) return;
                HomeSearchBean selectBean = data.get(0);
                selectBean.setCheck(true);
                mAdapterTitle.setNewData(data);
                getPatientData(selectBean.getValue());
            }

            @Override
            public void onError(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void getPatientData(String value) {
        // The date is taken from the label, in the yyyy-MM-dd form written by init and by the
        // picker.
        String time = mTimeTv.getText().toString().trim();
        if (UserInfoHelp.isDoctor()) {
            // Integer.valueOf throws on a value that is not a number, so type values must be
            // whole-number strings.
            ApiHelp.getDoctorResearch(memberId, time, Integer.valueOf(value), new DialogCallback<BaseResponseBean<RPatientBean>>(this) {

                @Override
                public void onSuccess(Response<BaseResponseBean<RPatientBean>> response) {
                    datas = response.body().data;
                    if (datas != null) {
                        mNLTv.setText(String.format("能量kcal%s", datas.getEnerc()));
                        mZFTv.setText(String.format("脂肪/g%s", datas.getFat()));
                        mTLTv.setText(String.format("糖类/g%s", datas.getChocdf()));
                        mDBZTv.setText(String.format("蛋白质/g%s", datas.getProcnt()));

                        // The list rows now show this record's detail list, which saves then index
                        // into by position.
                        mAdapterContent.setNewData(datas.getResearchDel());

                        double enerc = datas.getEnerc();
                        double fat = datas.getFat();
                        double chocdf = datas.getChocdf();
                        double procnt = datas.getProcnt();
                        double sum = enerc + fat + chocdf + procnt;

                        // Each share is a truncated whole percent of the sum of all four values.
                        // For example, 1800, 60, 250 and 90 give a sum of 2200 and a=81, b=2,
                        // c=11. Protein gets no share of its own here.
                        int a = (int) (datas.getEnerc() / sum * 100);
                        int b = (int) (datas.getFat() / sum * 100);
                        int c = (int) (datas.getChocdf() / sum * 100);

                        mProgressBar.setProgress(a, b, c);
                    }

                }

                @Override
                public void onError(Response<BaseResponseBean<RPatientBean>> response) {
                    super.onError(response);
                    handleThrowable(response);
                }
            });
        } else {
            ApiHelp.getPatientReaearch(time, Integer.valueOf(value), new DialogCallback<BaseResponseBean<RPatientBean>>(this) {

                @Override
                public void onSuccess(Response<BaseResponseBean<RPatientBean>> response) {
                    // Handled the same way as the doctor branch; only the request differs, since
                    // it sends no member id.
                    datas = response.body().data;
                    if (datas != null) {
                        mNLTv.setText(String.format("能量kcal%s", datas.getEnerc()));
                        mZFTv.setText(String.format("脂肪/g%s", datas.getFat()));
                        mTLTv.setText(String.format("糖类/g%s", datas.getChocdf()));
                        mDBZTv.setText(String.format("蛋白质/g%s", datas.getProcnt()));

                        mAdapterContent.setNewData(datas.getResearchDel());

                        double enerc = datas.getEnerc();
                        double fat = datas.getFat();
                        double chocdf = datas.getChocdf();
                        double procnt = datas.getProcnt();
                        double sum = enerc + fat + chocdf + procnt;

                        int a = (int) (datas.getEnerc() / sum * 100);
                        int b = (int) (datas.getFat() / sum * 100);
                        int c = (int) (datas.getChocdf() / sum * 100);

                        mProgressBar.setProgress(a, b, c);
                    }

                }

                @Override
                public void onError(Response<BaseResponseBean<RPatientBean>> response) {
                    super.onError(response);
                    handleThrowable(response);
                }
            });
        }


    }

    /**
     * Adapter for the tab row. It draws each type name in colours chosen by that type's check
     * flag.
     */
    class TitleAdapter extends BaseQuickAdapter<HomeSearchBean, BaseViewHolder> {

        TitleAdapter(int layoutResId, @Nullable List<HomeSearchBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeSearchBean item) {
            helper.setText(R.id.name_tv, item.getName());
            if (helper.getAdapterPosition() == getData().size() - 1) {
                helper.setVisible(R.id.view_line, false);
            } else {
                helper.setVisible(R.id.view_line, false);
            }
            // The checked tab is drawn in the primary colour with white text and the others the
            // other way round, so the row shows which type is loaded.
            if (item.isCheck()) {
                helper.setBackgroundColor(R.id.name_tv, ContextCompat.getColor(SSJLActivity.this, R.color.colorPrimary))
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(SSJLActivity.this, R.color.white));
            } else {
                helper.setBackgroundColor(R.id.name_tv, ContextCompat.getColor(SSJLActivity.this, R.color.white))
                        .setTextColor(R.id.name_tv, ContextCompat.getColor(SSJLActivity.this, R.color.colorPrimary));
            }
        }
    }


    /**
     * Handles the date row and the header detail button, whose clicks SSJLActivity_ViewBinding
     * forwards here.
     */
    @OnClick({R.id.time_rl, R.id.detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.time_rl:
                showTime();
                break;
            case R.id.detail:
                if (datas != null) {
                    // A record with an empty id counts as unsaved, so the user gets a hint and no
                    // detail request is made by id.
                    if (StringUtils.isEmpty(datas.getId())) {
                        ToastUtils.show("你还没有保存修改哦");
                        return;
                    }
                    getDetailData(datas.getId(), "");
                } else {
                    ToastUtils.show("出错了");
                }
                break;
        }
    }

    /**
     * The picker is built once and reused. Each pick writes the date and calls getData, which also
     * moves the selection back to the first type.
     */
    private void showTime() {
        if (mTimePicker == null) {
            mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

                // One formatter per listener, giving the same yyyy-MM-dd form that getPatientData
                // sends.
                private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    mTimeTv.setText(TimeUtils.getTime(date, format));
                    getData();
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                    .build();
        }

        mTimePicker.show();
    }


    /**
     * Closes any popup without animation and drops the reference, so a later showDetailPopup would
     * build a new one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSSJLDetailPopup != null) {
            mSSJLDetailPopup.dismissWithOutAnimate();
            mSSJLDetailPopup = null;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_ssjl;
    }
}
