/*
 * Form that either creates a new delivery address or edits an existing one, chosen by the extras
 * that getInt reads before anything else runs in init. Province, city and district come from a
 * picker in AddressModel, whose listener writes region codes into mEditData, while name, phone and
 * detail are taken from the text fields when the bottom button is pressed. After validation the
 * same mEditData is posted to the add or the update endpoint, and the screen finishes on success.
 */
package com.renvavia.yykf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AddressDetailBean;
import com.renvavia.yykf.bean.AreaBean;
import com.renvavia.yykf.bean.CityBean;
import com.renvavia.yykf.bean.ProvinceBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.OnAddressSelectListener;
import com.renvavia.yykf.common.model.AddressModel;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.RegexUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

/**
 * 地址管理
 */
public class AddressManagerActivity extends NormalBaseActivity
{
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.name_et)
    EditText mNameEt;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.detail_address_et)
    EditText mDetailAddressEt;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.bottom_tv)
    TextView mBottomTv;
    /**
     * 地址选择
     */
    private AddressModel mAddressSelectModel;
    /**
     * true 新增  false  编辑
     */
    public boolean mIsAdd = false;
    /**
     * 添加进来的Bean
     */
    private AddressDetailBean mEditData;

    /**
     * Extras key for the add flag; when it is missing, getBoolean returns false and the screen
     * opens in edit mode.
     */
    public static final String ADD_TYPE_KEY = "add_type_key";
    /**
     * Extras key for the AddressDetailBean being edited; it may be absent, leaving mEditData null.
     */
    public static final String EDIT_DATA_KEY = "edit_data_key";

    @Override
    protected int getContentLayout()
    {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        // getInt must run first because the titles and the prefill below depend on mIsAdd and
        // mEditData.
        getInt();
        initAddressSelect();
        if (mIsAdd)
        {
            mTopActionBar.setMidText(getString(R.string.add_new_address));
            mBottomTv.setText(getString(R.string.new_add));
        }
        else
        {
            mTopActionBar.setMidText(getString(R.string.edit_address));
            mBottomTv.setText(getString(R.string.save));
            // In edit mode without edit data the fields are left empty.
            if (mEditData != null)
            {
                // Null fields become empty strings so the text fields and the formatted area line
                // never show "null".
                String name = mEditData.getName() == null ? "" : mEditData.getName();
                String phone = mEditData.getPhone() == null ? "" : mEditData.getPhone();
                String province = mEditData.getProvince() == null ? "" : mEditData.getProvince();
                String city = mEditData.getCity() == null ? "" : mEditData.getCity();
                String district = mEditData.getDistrict() == null ? "" : mEditData.getDistrict();
                String address = mEditData.getAddress() == null ? "" : mEditData.getAddress();
                mNameEt.setText(name);
                mPhoneEt.setText(phone);
                // The area line is built from the select_address format string with three
                // arguments: province, city and district.
                mAddressTv.setText(String.format(getString(R.string.select_address), province, city, district));
                mDetailAddressEt.setText(address);
            }
        }
    }

    /**
     * 读取新增标记和编辑数据
     */
    private void getInt()
    {
        // Without extras mIsAdd keeps false and mEditData stays null.
        if (getIntent() != null && getIntent().getExtras() != null)
        {
            Bundle bundle = getIntent().getExtras();
            mIsAdd = bundle.getBoolean(ADD_TYPE_KEY);
            mEditData = (AddressDetailBean) bundle.getSerializable(EDIT_DATA_KEY);
        }
    }

    /**
     * 初始化地址选择
     */
    private void initAddressSelect()
    {
        // The null check keeps a single AddressModel and listener even if this is called again.
        if (mAddressSelectModel == null)
        {
            mAddressSelectModel = new AddressModel(this);
            mAddressSelectModel.setSelectListener(new OnAddressSelectListener()
            {
                @Override
                public void selectAddress(ProvinceBean province, CityBean city, AreaBean area)
                {
                    String provinceStr = province.getName() == null ? "" : province.getName();
                    String cityStr = city.getName() == null ? "" : city.getName();
                    String areaStr = area.getName() == null ? "" : area.getName();
                    String addressStr = String.format(getString(R.string.select_address), provinceStr, cityStr, areaStr);
                    mAddressTv.setText(addressStr);
                    // A picker choice made before any edit data exists creates the bean, so the
                    // region codes are kept until save.
                    if (mEditData == null)
                    {
                        mEditData = new AddressDetailBean();
                    }
                    // The bean stores region codes, not the names shown in mAddressTv.
                    mEditData.setProvince(province.getRegionCode());
                    mEditData.setCity(city.getRegionCode());
                    mEditData.setDistrict(area.getRegionCode());
                }
            });
        }
    }

    @OnClick({R.id.select_rl, R.id.bottom_tv})
    public void onViewClicked(View view)
    {
        // A fast repeated tap is rejected with a hint before any work, in addition to the
        // debouncing set up in the binding class.
        if (DoubleClickUtils.isFastDoubleClick())
        {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId())
        {
            case R.id.select_rl:
                KeyboardUtils.hideSoftInput(this);
                if (mAddressSelectModel != null)
                {
                    mAddressSelectModel.showPickerView();
                }
                break;
            case R.id.bottom_tv:
                // The checks run in order: name, phone present, phone format, area text, detail
                // address; the first failure shows its toast and returns without a request.
                if (StringUtils.isEmpty(mNameEt.getText().toString().trim()))
                {
                    ToastUtils.show("请输入收货人姓名!");
                    return;
                }
                if (StringUtils.isEmpty(mPhoneEt.getText().toString().trim()))
                {
                    ToastUtils.show("请输入收货人手机号码!");
                    return;
                }
                if (!RegexUtils.isMobileExact(mPhoneEt.getText().toString().trim()))
                {
                    ToastUtils.show("手机号格式错误!");
                    return;
                }
                // This checks only that the area text view is non-empty, not that a picker choice
                // was made on this screen.
                if (StringUtils.isEmpty(mAddressTv.getText().toString().trim()))
                {
                    ToastUtils.show("请选择地址!");
                    return;
                }
                if (StringUtils.isEmpty(mDetailAddressEt.getText().toString().trim()))
                {
                    ToastUtils.show("请填写详细地址!");
                    return;
                }
                // Created here when neither edit data nor a picker choice produced a bean.
                if (mEditData == null)
                {
                    mEditData = new AddressDetailBean();
                }

                mEditData.setName(mNameEt.getText().toString().trim());
                mEditData.setPhone(mPhoneEt.getText().toString().trim());
                // Name and phone are trimmed before saving; the detail address is stored as typed.
                mEditData.setAddress(mDetailAddressEt.getText().toString());
                // The flag from the extras, not the presence of mEditData, chooses between the add
                // and update requests.
                if (mIsAdd)
                {
                    addAddress();
                }
                else
                {
                    updateAddress();
                }
                break;
            default:
                break;
        }
    }
    /**
     * 新增 地址
     */
    private void addAddress()
    {
        ApiHelp.postAddAddress(mEditData, new DialogCallback<BaseResponseBean>(this)
        {
            @Override
            public void onSuccess(Response<BaseResponseBean> response)
            {
                ToastUtils.show("添加成功");
                // When opened from AddressListActivity, finishing returns there, and its onResume
                // reload shows the new address.
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean> response)
            {
                super.onError(response);
                // Errors go to the base class's handleThrowable and the screen stays open so the
                // form can be sent again.
                handleThrowable(response);
            }
        });
    }

    /**
     * 编辑 地址
     */
    private void updateAddress()
    {
        ApiHelp.postUpdateAddress(mEditData, new DialogCallback<BaseResponseBean>(this)
        {
            @Override
            public void onSuccess(Response<BaseResponseBean> response)
            {
                ToastUtils.show("修改成功");
                // As with adding, the screen closes only on success.
                finish();
            }

            @Override
            public void onError(Response<BaseResponseBean> response)
            {
                super.onError(response);
                handleThrowable(response);
            }
        });
    }
}
