/*
 * Screen for entering and submitting identity verification details: real name, ID number, region
 * and photos of both sides of the ID card. On init it builds the region picker and fetches the
 * member's saved info, which pre-fills the fields and loads any saved card images. Tapping a card
 * image or its camera icon records which side is being chosen in mCurrentSelectImg and opens a
 * single-image gallery. onActivityResult then reads that flag to decide whether the chosen path
 * goes to mFromPath or mBackPath. The save click validates the form in order, then posts a
 * multipart request with the photo files and the region codes held from the picker, closing the
 * screen on success.
 */
package com.renvavia.yykf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AreaBean;
import com.renvavia.yykf.bean.CityBean;
import com.renvavia.yykf.bean.ProvinceBean;
import com.renvavia.yykf.bean.RMemberInforBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.OnAddressSelectListener;
import com.renvavia.yykf.common.model.AddressModel;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.RegexUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

import java.io.File;
import java.util.List;

public class SMActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.portrait_img)
    ImageView mPortraitImg;
    @BindView(R.id.other_side_img)
    ImageView mSideImg;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.id_num_et)
    EditText mIdNumEt;
    @BindView(R.id.place_tv)
    TextView mPlaceTv;

    /**
     * Tags stored in mCurrentSelectImg so the gallery result can be routed to the front (POSITIVE)
     * or back (SIDE) image. Any value other than POSITIVE is treated as the back side.
     */
    private int POSITIVE = 1;
    private int SIDE = 2;
    private AddressModel mAddressSelectModel;
    private int mCurrentSelectImg;
    /**
     * Paths of the chosen front and back card photos. Both stay null until an image is picked, and
     * save refuses to submit while either is empty.
     */
    private String mFromPath;
    private String mBackPath;

    /**
     * Region codes from the last picker selection, sent as province, city and district. They start
     * empty, so saving without using the picker sends empty strings.
     */
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        initStatusBar(true);
        initStatusColor(R.color.colorPrimary);
        mTopActionBar.setMidText(R.string.account_security);
        mTopActionBar.setMidTextColor(R.color.white);
        mTopActionBar.setLeftImage(R.mipmap.icon_white_back);
        mTopActionBar.setBackgroundColor(ContextCompat.getColor(SMActivity.this, R.color.colorPrimary));

        // The picker must exist before any click on place_tv, since that click only shows it when
        // the model is non-null.
        initAddressSelect();
        getData();
    }

    private void getData() {
        ApiHelp.getMemberInfo(new DialogCallback<BaseResponseBean<RMemberInforBean>>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean<RMemberInforBean>> response) {
                // A null data payload leaves the form blank rather than failing.
                RMemberInforBean infor = response.body().data;
                if (infor != null)
                    setData(infor);

            }

            @Override
            public void onError(Response<BaseResponseBean<RMemberInforBean>> response) {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }

    private void setData(RMemberInforBean bean) {
        // Builds the display address from the saved province, city and district through the
        // select_address format, then appends the detailed address after two spaces.
        String place = String.format(getString(R.string.select_address), bean.getProvince(), bean.getCity(), bean.getDistrict());
        place = place + "  " + bean.getAddress();
        mNameEt.setText(bean.getMemberName());
        mIdNumEt.setText(bean.getIdCard());
        mPlaceTv.setText(place);
        // Saved card images are only displayed; the path fields stay unset, so both photos must
        // still be picked before save passes its checks.
        if (!StringUtils.isEmpty(bean.getIdCardFrontUrl())) {
            Glide.with(SMActivity.this).load(bean.getIdCardFrontUrl()).into(mPortraitImg);
        }
        if (!StringUtils.isEmpty(bean.getIdCardBackUrl())) {
            Glide.with(SMActivity.this).load(bean.getIdCardBackUrl()).into(mSideImg);
        }
    }

    private void initAddressSelect() {
        // Created once; the null check keeps repeated calls from replacing the model and its
        // listener.
        if (mAddressSelectModel == null) {
            mAddressSelectModel = new AddressModel(SMActivity.this);
            mAddressSelectModel.setSelectListener(new OnAddressSelectListener() {
                @Override
                public void selectAddress(ProvinceBean province, CityBean city, AreaBean area) {
                    // Null names become empty strings so the formatted text never shows null. The
                    // region codes below are stored as returned.
                    String provinceStr = province.getName() == null ? "" : province.getName();
                    String cityStr = city.getName() == null ? "" : city.getName();
                    String areaStr = area.getName() == null ? "" : area.getName();
                    String selectAddress = String.format(getString(R.string.select_address), provinceStr, cityStr, areaStr);
                    mPlaceTv.setText(selectAddress);

                    // Region codes, not display names, are what the save request submits.
                    mProvince = province.getRegionCode();
                    mCity = city.getRegionCode();
                    mDistrict = area.getRegionCode();
                }
            });
        }
    }

    @OnClick({R.id.portrait_img, R.id.other_side_img, R.id.place_tv, R.id.camer_img, R.id.camer_img2, R.id.save_tv})
    public void onViewClicked(View view) {
        // When DoubleClickUtils reports a fast repeat tap, a toast is shown and no action runs.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        switch (view.getId()) {
            case R.id.portrait_img:
            case R.id.camer_img:
                // Each card side has two tap targets, the image and its camera icon, which share
                // one branch.
                mCurrentSelectImg = POSITIVE;
                openGallery();
                break;
            case R.id.other_side_img:
            case R.id.camer_img2:
                mCurrentSelectImg = SIDE;
                //处理身份证的反面照
                openGallery();
                break;
            case R.id.place_tv:
                // The keyboard is hidden first so it does not cover the region picker.
                KeyboardUtils.hideSoftInput(this);
                if (mAddressSelectModel != null) {
                    mAddressSelectModel.showPickerView();
                }
                break;
            case R.id.save_tv:
                // Checks run in order and stop at the first failure with a toast: name present, ID
                // number present, ID number passes the 18-digit check, address text present, front
                // photo chosen, back photo chosen.
                if (StringUtils.isEmpty(mNameEt.getText().toString().trim())) {
                    ToastUtils.show("请填写真实姓名");
                    return;
                }
                if (StringUtils.isEmpty(mIdNumEt.getText().toString().trim())) {
                    ToastUtils.show("请填写身份证");
                    return;
                }
                if (!RegexUtils.isIDCard18(mIdNumEt.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的身份证");
                    return;
                }
                if (StringUtils.isEmpty(mPlaceTv.getText().toString().trim())) {
                    ToastUtils.show("请选择地址");
                    return;
                }
                if (StringUtils.isEmpty(mFromPath)) {
                    ToastUtils.show("请上传身份证人像面");
                    return;
                }
                if (StringUtils.isEmpty(mBackPath)) {
                    ToastUtils.show("请上传身份证国徽面");
                    return;
                }
                HttpParams params = new HttpParams();
                // Only local files are uploaded; remote images are already on the server
                if (!mFromPath.contains("http") && !mFromPath.contains("https"))
                    params.put("fileIdCardFront", new File(mFromPath));
                if (!mBackPath.contains("http") && !mBackPath.contains("https"))
                    params.put("fileIdCardBack", new File(mBackPath));
                // Name and ID number are trimmed again here to match the values the checks
                // validated.
                params.put("memberName", mNameEt.getText().toString().trim());
                params.put("idCard", mIdNumEt.getText().toString().trim());
                params.put("province", mProvince);
                params.put("city", mCity);
                params.put("district", mDistrict);
                // The tag identifies this request within OkGo so it can be looked up or cancelled
                // by that name.
                PostRequest request = OkGo.<BaseResponseBean>post("https://api.service.example/member/uploadIdCard").tag("update_id_car_request").params(params);
                request.execute(new DialogCallback<BaseResponseBean>(SMActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // On success the screen closes; errors go through the base class handling
                        // and the screen stays open.
                        ToastUtils.show("保存成功");
                        finish();
                    }

                    @Override
                    public void onError(Response<BaseResponseBean> response) {
                        super.onError(response);
                        handleThrowable(response);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Exactly one image may be picked. Request code 188 is matched again in onActivityResult.
        PictureSelector.create(SMActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the gallery request is handled; cancelling leaves the
        // previous path and preview unchanged.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Example: tapping camer_img2 set mCurrentSelectImg to SIDE, so the picked path
                // lands in mBackPath and is shown in mSideImg.
                if (mCurrentSelectImg == POSITIVE) {
                    mFromPath = selectList.get(0).getPath();
                    Glide.with(SMActivity.this).load(mFromPath).apply(GlideUtils.getDefaultOptions()).into(mPortraitImg);
                } else {
                    mBackPath = selectList.get(0).getPath();
                    Glide.with(SMActivity.this).load(mBackPath).apply(GlideUtils.getDefaultOptions()).into(mSideImg);
                }
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_sm;
    }

}
