/*
 * Loads a member's lifestyle, interest and diet choices plus two yes/no answers, lets the user
 * change them, and posts the result back to the server. init starts four independent requests:
 * three fill the option lists for the picker popup, and one fetches the member record, which
 * setData renders and which is kept in mRMemberInforBean as the shared, editable copy. Picks from
 * the popup and the two radio groups are written into that copy, and the save click posts its
 * fields. Opening a picker needs its option list to have arrived, and saving needs the member
 * record; otherwise a toast is shown instead.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.HomeSearchBean;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.bean.RRegisterSelectPopupBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.http.callback.JsonCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;
import com.renvavia.yykf.widget.popup.RegisterSelectPopup;

import java.util.ArrayList;
import java.util.List;

public class MyMoreDataActivity extends NormalBaseActivity {

    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.xhxg_tv)
    TextView mXHXGTv;
    @BindView(R.id.rcah_tv)
    TextView mRCAHTv;
    @BindView(R.id.ysxg_tv)
    TextView mYSXGTv;
    @BindView(R.id.rbn_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.rbn_group2)
    RadioGroup mRadiGroup2;

    /**
     * Created on the first picker click and reused for all three lists, so its select listener is
     * registered only once.
     */
    private RegisterSelectPopup mSelectPopup;
    /**
     * Option lists for the three pickers, each built from a server response and left null until
     * that response arrives with at least one entry; showSelectPopup checks them before opening.
     */
    private List<RRegisterSelectPopupBean> mRCAHData;
    private List<RRegisterSelectPopupBean> mXHXGData;
    private List<RRegisterSelectPopupBean> mYSXGData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_more_data;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText("更多资料");
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        // ContextCompat resolves the colour resource to an int, because setBackgroundColor takes a
        // colour value, not a resource id.
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(MyMoreDataActivity.this, R.color.colorPrimary));
        // The requests in getData do not wait for each other, so the pickers and the save button
        // can be tapped before every response has come back.
        getData();
    }

    /**
     * All four requests start at once, and their callbacks may finish in any order; each callback
     * writes only its own field.
     */
    private void getData() {
        //生活习惯
        ApiHelp.getseikatsuHabit(new JsonCallback<BaseResponseBean<List<HomeSearchBean>>>() {
            // A null or empty list leaves mXHXGData untouched, so on the first load it stays null
            // and picker type 1 shows a toast. Each HomeSearchBean value becomes the option id
            // that the picker listener later stores as the new code.
            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                List<HomeSearchBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    // A fresh list replaces any earlier one rather than appending to it.
                    mXHXGData = new ArrayList<>();
                    for (HomeSearchBean homeSearchBean : data) {
                        RRegisterSelectPopupBean bean = new RRegisterSelectPopupBean();
                        bean.setId(homeSearchBean.getValue());
                        bean.setName(homeSearchBean.getName());
                        mXHXGData.add(bean);
                    }
                }
            }
        });
        //兴趣爱好
        ApiHelp.getInterest(new JsonCallback<BaseResponseBean<List<HomeSearchBean>>>() {
            // Same conversion as the lifestyle list, feeding mRCAHData for picker type 2.
            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                List<HomeSearchBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    mRCAHData = new ArrayList<>();
                    for (HomeSearchBean homeSearchBean : data) {
                        RRegisterSelectPopupBean bean = new RRegisterSelectPopupBean();
                        bean.setId(homeSearchBean.getValue());
                        bean.setName(homeSearchBean.getName());
                        mRCAHData.add(bean);
                    }
                }
            }
        });
        //饮食习惯
        ApiHelp.getFoodHabit(new JsonCallback<BaseResponseBean<List<HomeSearchBean>>>() {
            // Same conversion again, feeding mYSXGData for picker type 3.
            @Override
            public void onSuccess(Response<BaseResponseBean<List<HomeSearchBean>>> response) {
                List<HomeSearchBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    mYSXGData = new ArrayList<>();
                    for (HomeSearchBean homeSearchBean : data) {
                        RRegisterSelectPopupBean bean = new RRegisterSelectPopupBean();
                        bean.setId(homeSearchBean.getValue());
                        bean.setName(homeSearchBean.getName());
                        mYSXGData.add(bean);
                    }
                }
            }
        });
        //会员资料
        ApiHelp.getMemberInfo(new DialogCallback<BaseResponseBean<RMemberInforBean>>(MyMoreDataActivity.this) {
            // Of the four requests only this one overrides onError; the record it delivers is the
            // object that every later edit and the save click write into.
            @Override
            public void onSuccess(Response<BaseResponseBean<RMemberInforBean>> response) {
                RMemberInforBean data = response.body().data;
                if (data != null) {
                    // Must be stored so that later picker selections and the save click have a
                    // record to modify; while it is null, both show an error toast instead.
                    mRMemberInforBean = data;
                    setData(data);
                }
            }

            @Override
            public void onError(Response<BaseResponseBean<RMemberInforBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    /**
     * Editable copy of the member record; null until getMemberInfo succeeds with data.
     */
    private RMemberInforBean mRMemberInforBean;


    /**
     * Turns the stored numeric codes into labels through fixed tables rather than through the
     * downloaded option lists. A code with no case leaves an empty label: for example,
     * seikatsuHabit 3 shows 旅行, while interest 5 or any code of 0 shows nothing.
     */
    private void setData(RMemberInforBean data) {
        String seikatsuHabit = "";
        switch (data.getSeikatsuHabit()) {
            case 1:
                seikatsuHabit = "吃饱散步";
                break;
            case 2:
                seikatsuHabit = "饭前喝汤";
                break;
            case 3:
                seikatsuHabit = "旅行";
                break;
            case 4:
                seikatsuHabit = "跑步";
                break;
            case 5:
                seikatsuHabit = "听歌";
                break;
            case 6:
                seikatsuHabit = "韩国料理";
                break;
            case 7:
                seikatsuHabit = "唱歌";
                break;
            case 8:
                seikatsuHabit = "高尔夫";
                break;
            default:
                break;
        }
        String interest = "";
        switch (data.getInterest()) {
            case 1:
                interest = "打球";
                break;
            case 2:
                interest = "看书";
                break;
            case 3:
                interest = "跳舞";
                break;
            case 4:
                interest = "跑步";
                break;
        }
        String foodHabit = "";
        switch (data.getFoodHabit()) {
            case 1:
                foodHabit = "吃早餐";
                break;
            case 2:
                foodHabit = "吃晚饭";
                break;
            case 3:
                foodHabit = "素食";
                break;
            case 4:
                foodHabit = "吃宵夜";
                break;
        }
        mXHXGTv.setText(seikatsuHabit);
        mRCAHTv.setText(interest);
        mYSXGTv.setText(foodHabit);
        // Only 1 checks the yes button; any other value, such as 0 or 2, checks no, which the save
        // click then sends back as 2.
        int radioButtonId = data.getIsAllergy() == 1 ? R.id.yes_rbn : R.id.no_rbn;
        mRadioGroup.check(radioButtonId);
        int radioButtonId2 = data.getIsInheritance() == 1 ? R.id.yes_rbn2 : R.id.no_rbn2;
        mRadiGroup2.check(radioButtonId2);

    }


    @OnClick({R.id.xhxg_rl, R.id.rcah_rl, R.id.ysxg_rl, R.id.save_tv})
    public void onViewClicked(View view) {
        // Rapid repeat taps are rejected with a toast before any picker opens or a second update
        // request is posted.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show("操作太频繁了");
            return;
        }
        switch (view.getId()) {
            case R.id.xhxg_rl:
                showSelectPopup(1);
                break;
            case R.id.rcah_rl:
                showSelectPopup(2);
                break;
            case R.id.ysxg_rl:
                showSelectPopup(3);
                break;
            case R.id.save_tv:
                // Without a loaded record there is nothing to send, so the save stops with an
                // error toast.
                if (mRMemberInforBean == null) {
                    ToastUtils.show("出错了");
                    break;
                }
                // Yes maps to 1 and everything else to 2, including the case where no button is
                // checked and getCheckedRadioButtonId returns -1.
                int isAllergy = mRadioGroup.getCheckedRadioButtonId() == R.id.yes_rbn ? 1 : 2;
                int isInheritance = mRadiGroup2.getCheckedRadioButtonId() == R.id.yes_rbn2 ? 1 : 2;
                // The answers are also written into the record, so it matches what is sent.
                mRMemberInforBean.setIsAllergy(isAllergy);
                mRMemberInforBean.setIsInheritance(isInheritance);
                // Sends the three codes from the record, which hold either the loaded values or
                // the latest picker selections, plus the two radio answers. The tag lets OkGo find
                // this request by name, for example to cancel it.
                OkGo.<BaseResponseBean>post("https://api.service.example/member/updatePatientMember")
                        .tag("update_memeber_infor_request")
                        .params("seikatsuHabit", mRMemberInforBean.getSeikatsuHabit())
                        .params("interest", mRMemberInforBean.getInterest())
                        .params("foodHabit", mRMemberInforBean.getFoodHabit())
                        .params("isAllergy", isAllergy)
                        .params("isInheritance", isInheritance)
                        .execute(new DialogCallback<BaseResponseBean>(MyMoreDataActivity.this) {
                            // On success the screen closes; on error it stays open with the edits
                            // still in the record, so save can be tapped again.
                            @Override
                            public void onSuccess(Response<BaseResponseBean> response) {
                                ToastUtils.show("修改成功");
                                finish();
                            }

                            @Override
                            public void onError(Response<BaseResponseBean> response) {
                                super.onError(response);
                                handleThrowable(response);
                            }
                        });
                break;
        }
    }

    /**
     * Type 1, 2 and 3 select the lifestyle, interest and diet lists, matching the values the click
     * handler passes.
     */
    private void showSelectPopup(int type) {
        if (mSelectPopup == null) {
            mSelectPopup = new RegisterSelectPopup(MyMoreDataActivity.this);
            // The listener is attached only once and switches on the type the popup hands back,
            // not on this method's argument. It writes both the shown label and the numeric id
            // into the record.
            mSelectPopup.setSelectListener(new RegisterSelectPopup.PopupSelectListener() {
                @Override
                public void selectListener(int type, RRegisterSelectPopupBean bean) {
                    if (mRMemberInforBean == null) {
                        ToastUtils.show("出错了");
                        return;
                    }
                    switch (type) {
                        case 1:
                            mXHXGTv.setText(bean.getName());
                            mRMemberInforBean.setSeikatsuHabit(Integer.valueOf(bean.getId()));
                            break;
                        case 2:
                            mRCAHTv.setText(bean.getName());
                            mRMemberInforBean.setInterest(Integer.valueOf(bean.getId()));
                            break;
                        case 3:
                            mYSXGTv.setText(bean.getName());
                            mRMemberInforBean.setFoodHabit(Integer.valueOf(bean.getId()));
                            break;
                    }
                }
            });
        }
        // setListData runs on every opening so that the single shared popup shows the list of the
        // row that was tapped, anchored under that row's text view.
        switch (type) {
            case 1:
                // With no list loaded, only a toast is shown and the popup stays closed.
                if (mXHXGData != null && mXHXGData.size() > 0) {
                    mSelectPopup.setListData(1, mXHXGData);
                    mSelectPopup.showPopupWindow(mXHXGTv);
                } else {
                    ToastUtils.show("出错了");
                }
                break;
            case 2:
                if (mRCAHData != null && mRCAHData.size() > 0) {
                    mSelectPopup.setListData(2, mRCAHData);
                    mSelectPopup.showPopupWindow(mRCAHTv);
                } else {
                    ToastUtils.show("出错了");
                }
                break;
            case 3:
                if (mYSXGData != null && mYSXGData.size() > 0) {
                    mSelectPopup.setListData(3, mYSXGData);
                    mSelectPopup.showPopupWindow(mYSXGTv);
                } else {
                    ToastUtils.show("出错了");
                }
                break;
        }
    }
}
