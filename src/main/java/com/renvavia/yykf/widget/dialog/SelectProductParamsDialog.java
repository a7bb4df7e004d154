/*
 * Shows a bottom sheet for picking product options and a quantity, then reports the choice through
 * OnConfirmListener. setData fills the picture, name, stock, total price and option list, and
 * setPrice can swap the unit price later. The total label always shows the unit price times count,
 * and is redrawn whenever either one changes. Tapping a child view in an option row reports the
 * current selection without closing; confirm reports the selection and count, then closes.
 */
package com.renvavia.yykf.widget.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renvavia.yykf.R;
import com.renvavia.yykf.adapter.ProductParamsAdapter;
import com.renvavia.yykf.bean.DetailParams;
import com.renvavia.yykf.bean.RGoodsDelBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.widget.DividerItemDecoration;
import com.renvavia.yykf.widget.RoundImageView;

import java.util.List;
import java.util.Locale;

public class SelectProductParamsDialog extends BaseDialog {

    @BindView(R.id.dialog_close_iv)
    ImageView mCloseIv;
    @BindView(R.id.dialog_params_list_rv)
    RecyclerView mListRv;
    @BindView(R.id.dialog_confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.dialog_pic_iv)
    RoundImageView mPicIv;
    @BindView(R.id.dialog_product_name_tv)
    TextView mProductNameTv;
    @BindView(R.id.dialog_product_storage_tv)
    TextView mProductStorageTv;
    @BindView(R.id.dialog_price_tv)
    TextView mPriceTv;
    @BindView(R.id.dialog_less_tv)
    TextView mLessTv;
    @BindView(R.id.dialog_count_tv)
    TextView mCountTv;
    @BindView(R.id.dialog_add_tv)
    TextView mAddTv;
    /**
     * Quantity; starts at 1 and the minus button never takes it below 1.
     */
    private int count = 1;
    private OnConfirmListener mOnConfirmListener;
    /**
     * Unit price, not the total; every price label shows mPrice * count.
     */
    private double mPrice;
    private RGoodsDelBean mDetailData;
    /**
     * Final and made once in the constructor, so the row click handler and confirm both read
     * selections from this same adapter.
     */
    private final ProductParamsAdapter mParamsAdapter;

    public SelectProductParamsDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
        // A tap outside the sheet cancels it without calling the confirm listener.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity plus zero decor padding and MATCH_PARENT width makes the dialog a
            // full-width sheet at the screen bottom.
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(attributes);
        }
        mListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mListRv.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.recyclerview_divider));
        // The adapter starts empty; rows appear only once setData passes the option list.
        mParamsAdapter = new ProductParamsAdapter(null);
        mListRv.setAdapter(mParamsAdapter);
        // Any child click inside an option row reports the adapter's current selection through
        // onSelectedParams and leaves the dialog open.
        mParamsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onSelectedParams(mParamsAdapter.getSelectedItem());
                }
            }
        });
    }

    /**
     * detailData.getGoods() must be non-null. count is not reset, and the label shows the unit
     * price times the current count.
     */
    public SelectProductParamsDialog setData(RGoodsDelBean detailData) {
        this.mDetailData = detailData;
        // The unit price from the goods data replaces any value set earlier with setPrice.
        mPrice = detailData.getGoods().getPrice();

        RGoodsDelBean.GoodsBean data = detailData.getGoods();
        Glide.with(getContext())
                .load(data.getThumbnail())
                .apply(GlideUtils.getDefaultOptions())
                .into(mPicIv);

        mProductNameTv.setText(data.getName());
        // Stock is shown as a whole number in the device locale, e.g. an inventory of 35 gives
        // "库存35件".
        mProductStorageTv.setText(String.format(Locale.getDefault(), "库存%d件", data.getInventoryNum()));
        mPriceTv.setText(String.format(Locale.getDefault(), "¥%.2f", mPrice * count));
        mParamsAdapter.setNewData(detailData.getProductParames());
        return this;
    }

    /**
     * Sets a new unit price and redraws the total at once, e.g. 19.9 with count 3 shows "¥59.70";
     * count is left unchanged.
     */
    public void setPrice(double money) {
        this.mPrice = money;
        mPriceTv.setText(String.format(Locale.getDefault(), "¥%.2f", this.mPrice * count));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_product;
    }

    @OnClick({R.id.dialog_close_iv, R.id.dialog_confirm_btn, R.id.dialog_less_tv, R.id.dialog_add_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close_iv:
                dismiss();
                break;
            case R.id.dialog_confirm_btn:
                if (mOnConfirmListener != null) {
                    // Confirm hands over the selected options and the current count, then closes
                    // whether or not a listener is set.
                    mOnConfirmListener.onConfirm(mParamsAdapter.getSelectedItem(), count);
                }
                dismiss();
                break;
            case R.id.dialog_less_tv:
                // Minus stops at 1: with count 1 the method returns before either label is
                // redrawn.
                if (count <= 1) {
                    return;
                }
                count--;
                mCountTv.setText(String.valueOf(count));
                mPriceTv.setText(String.format(Locale.getDefault(), "¥%.2f", mPrice * count));
                break;
            case R.id.dialog_add_tv:
                // Plus raises count by one and redraws count and total, e.g. unit 9.5 going from 2
                // to 3 shows "¥28.50".
                count++;
                mCountTv.setText(String.valueOf(count));
                mPriceTv.setText(String.format(Locale.getDefault(), "¥%.2f", mPrice * count));
                break;
            default:
                break;
        }
    }

    public SelectProductParamsDialog setOnConfirmListener(OnConfirmListener listener) {
        this.mOnConfirmListener = listener;
        return this;
    }

    /**
     * onConfirm fires once per confirm tap and is followed by dismissal; onSelectedParams may fire
     * many times while the dialog stays open.
     */
    public interface OnConfirmListener {
        void onConfirm(List<DetailParams.ParamsBean> selectedParams, int count);

        void onSelectedParams(List<DetailParams.ParamsBean> selectedParams);
    }
}
