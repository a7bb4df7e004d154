/*
 * Lets the user choose a province, city and district and type a street address, then returns the
 * result to the caller as an EditAddressBean. Callers start it through getStartIntent, optionally
 * passing an existing address, which init shows. The picker's listener writes the chosen names and
 * region codes into the shared bean. The confirm view requires both a chosen region and a detail
 * text. It then puts the bean into the result under KEY_EDIT_ADDRESS_RESULT with RESULT_OK and
 * finishes.
 */
package com.renvavia.yykf.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AreaBean;
import com.renvavia.yykf.bean.CityBean;
import com.renvavia.yykf.bean.EditAddressBean;
import com.renvavia.yykf.bean.ProvinceBean;
import com.renvavia.yykf.common.base.NormalBaseActivity;
import com.renvavia.yykf.common.interf.OnAddressSelectListener;
import com.renvavia.yykf.common.model.AddressModel;
import com.renvavia.yykf.utils.DoubleClickUtils;
import com.renvavia.yykf.utils.KeyboardUtils;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.ToastUtils;
import com.renvavia.yykf.widget.CustomTopBar;

public class EditAddressActivity extends NormalBaseActivity {
    @BindView(R.id.top_action_bar)
    CustomTopBar mTopActionBar;
    @BindView(R.id.detail_address_et)
    EditText mDetailAddressEt;
    @BindView(R.id.address_tv)
    TextView mAddressTv;
    @BindView(R.id.bottom_tv)
    TextView mBottomTv;

    /**
     * Callers read the edited bean from the result intent under this key.
     */
    public static final String KEY_EDIT_ADDRESS_RESULT = "key_edit_address_result";

    /**
     * Set in init, either from the intent or as a new bean, so it is non-null whenever a click or
     * a picker callback runs.
     */
    private EditAddressBean mAddressBean;
    private AddressModel mAddressSelectModel;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The key matches the one written by getStartIntent.
        mAddressBean = (EditAddressBean) getIntent().getSerializableExtra("edit_address");
        // The listener reads mAddressBean only when a selection is made, so creating the picker
        // before the bean below is assigned is fine.
        initAddressSelect();
        mTopActionBar.setMidText("填写地址");
        mBottomTv.setText("确定");
        if (null != mAddressBean) {
            // Province, city and district names are joined with no separator.
            mAddressTv.setText(String.format("%s%s%S",
                    mAddressBean.provinceName, mAddressBean.cityName, mAddressBean.districtName));
            mDetailAddressEt.setText(mAddressBean.address);
        } else {
            // With no address passed in, an empty bean is created so the picker and the confirm
            // step have somewhere to write.
            mAddressBean = new EditAddressBean();
        }
    }

    private void initAddressSelect() {
        // The picker model is created once and reused for later picks.
        if (null == mAddressSelectModel) {
            mAddressSelectModel = new AddressModel(this);
            mAddressSelectModel.setSelectListener(new OnAddressSelectListener() {
                @Override
                public void selectAddress(ProvinceBean provinceBean, CityBean cityBean, AreaBean areaBean) {
                    // Names are used for display and codes are kept for the returned bean; all six
                    // fields are replaced together on each pick.
                    mAddressBean.provinceName = provinceBean.getName();
                    mAddressBean.provinceCode = provinceBean.getRegionCode();
                    mAddressBean.cityName = cityBean.getName();
                    mAddressBean.cityCode = cityBean.getRegionCode();
                    mAddressBean.districtName = areaBean.getName();
                    mAddressBean.districtCode = areaBean.getRegionCode();
                    mAddressTv.setText(String.format("%s%s%S",
                            mAddressBean.provinceName, mAddressBean.cityName, mAddressBean.districtName));
                }
            });
        }
    }

    @OnClick({R.id.select_rl, R.id.bottom_tv})
    public void onViewClicked(View view) {
        // A tap too soon after the previous one shows a hint and does nothing else.
        if (DoubleClickUtils.isFastDoubleClick()) {
            ToastUtils.show(getString(R.string.quick_operation_hint));
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.select_rl:
                //地址选择
                KeyboardUtils.hideSoftInput(this);
                if (null != mAddressSelectModel) {
                    mAddressSelectModel.showPickerView();
                }
                break;

            case R.id.bottom_tv:
                // The region text stays empty until an address is passed in or the picker reports
                // a choice, so an empty text means no region was chosen.
                if (StringUtils.isEmpty(mAddressTv.getText().toString().trim())) {
                    ToastUtils.show("请选择地址!");
                    return;
                }
                if (StringUtils.isEmpty(mDetailAddressEt.getText().toString().trim())) {
                    ToastUtils.show("请填写详细地址!");
                    return;
                }
                // The empty-check trims, but the text saved here is the raw entry.
                mAddressBean.address = mDetailAddressEt.getText().toString();
                Intent intent = new Intent();
                intent.putExtra(KEY_EDIT_ADDRESS_RESULT, mAddressBean);
                // The caller gets the bean back in its activity-result callback.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * info may be null; init then starts from an empty address.
     */
    public static Intent getStartIntent(Context context, EditAddressBean info) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra("edit_address", info);
        return intent;
    }
}
