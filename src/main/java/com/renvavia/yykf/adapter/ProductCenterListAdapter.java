/*
 * Shows a list of goods in one of two modes chosen by setType. Product-center rows show the
 * product name and an add-to-cart icon. Collection rows show the goods name and a checkbox, which
 * appears only while edit mode is on. Selection lives in each bean's selected flag, and
 * getSelectedItem collects it by scanning every item. setOnEdit redraws all rows so checkboxes
 * appear or disappear at once, but setType does not, so a type change shows only on rows bound
 * after it.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RGoodsInforBean;
import com.renvavia.yykf.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductCenterListAdapter extends BaseQuickAdapter<RGoodsInforBean, ProductCenterListAdapter.ViewHolder> {
    public static final int TYPE_PRODUCT_CENTER = 0;
    public static final int TYPE_PRODUCT_COLLECTION = 1;
    /**
     * Defaults to 0, the product-center mode, until setType is called.
     */
    private int mType;
    private boolean isOnEdit;


    public ProductCenterListAdapter(@Nullable List<RGoodsInforBean> data) {
        super(R.layout.item_product_center, data);
    }

    @Override
    protected void convert(ProductCenterListAdapter.ViewHolder helper, RGoodsInforBean item) {
        RequestOptions options = GlideUtils.getDefaultOptions().centerCrop();

        Glide.with(mContext).load(item.getThumbnail())
                .apply(options)
                .into(helper.mPicIv);
        // The price's string form follows a yuan sign; for example, a price of 12.5 reads "¥12.5".
        helper.mPriceTv.setText(String.format("¥%s", item.getPrice()));
        helper.addOnClickListener(R.id.product_add_shopping_cart_iv);

        // The icon is hidden first and shown again only in product-center mode, so a recycled row
        // never keeps an icon from the other mode. A type other than 0 or 1 leaves the icon hidden
        // and the name text unchanged.
        helper.mAddShoppingIv.setVisibility(View.GONE);

        helper.mSelectedCb.setVisibility(isOnEdit ? View.VISIBLE : View.GONE);

        if (mType == TYPE_PRODUCT_CENTER) {
            helper.mNameTv.setText(item.getName());
            helper.mAddShoppingIv.setVisibility(View.VISIBLE);

        } else if (mType == TYPE_PRODUCT_COLLECTION) {
            helper.mNameTv.setText(item.getGoodsName());
            // The checkbox shows the bean's flag, which is the same flag getSelectedItem reads.
            helper.mSelectedCb.setChecked(item.isSelected());
        }
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isOnEdit() {
        return isOnEdit;
    }

    public void setOnEdit(boolean onEdit) {
        isOnEdit = onEdit;
        notifyDataSetChanged();
    }

    public List<RGoodsInforBean> getSelectedItem() {
        List<RGoodsInforBean> selectedItem = new ArrayList<>();
        // Walks the items by index and keeps their order; with no items it returns an empty list,
        // never null.
        for (int i = 0; i < getItemCount(); i++) {
            RGoodsInforBean myCollectionItem = getItem(i);
            if (myCollectionItem.isSelected()) {
                selectedItem.add(myCollectionItem);
            }
        }
        return selectedItem;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.product_pic_iv)
        ImageView mPicIv;
        @BindView(R.id.product_name_tv)
        TextView mNameTv;
        @BindView(R.id.product_price_tv)
        TextView mPriceTv;
        @BindView(R.id.product_add_shopping_cart_iv)
        ImageView mAddShoppingIv;
        @BindView(R.id.product_selected_cb)
        CheckBox mSelectedCb;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
