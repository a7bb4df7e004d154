package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.AddressDetailBean;

import java.util.List;

/**
 * Shipping addresses: name, phone, the full address, and a default mark. Edit, delete and the
 * default button go to the adapter's child click listener.
 */
public class AddressListAdapter extends BaseQuickAdapter<AddressDetailBean, BaseViewHolder> {

    private Context mContext;

    public AddressListAdapter(Context context, int layoutResId, @Nullable List<AddressDetailBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressDetailBean item) {
        // Null parts show as empty text rather than "null".
        String province = item.getProvince() == null ? "" : item.getProvince();
        String city = item.getCity() == null ? "" : item.getCity();
        String district = item.getDistrict() == null ? "" : item.getDistrict();
        String address = item.getAddress() == null ? "" : item.getAddress();
        String place = String.format(mContext.getString(R.string.select_address), province, city, district);

        helper.setText(R.id.name_tv, item.getName() == null ? "" : item.getName())
                .setText(R.id.phone_tv, item.getPhone() == null ? "" : item.getPhone())
                .setText(R.id.address_tv, place + "  " + address)
                // isDefaults 1 is the default address.
                .setChecked(R.id.default_rbn, item.getIsDefaults() == 1)
                .addOnClickListener(R.id.edit_ll)
                .addOnClickListener(R.id.delete_ll)
                .addOnClickListener(R.id.default_rbn);
    }
}
