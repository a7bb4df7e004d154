/*
 * Shows goods in the same two modes as the other product list, using a layout where each row's
 * action control is a text button. Tapping the button flips that bean's selected flag and redraws
 * the list, and the button's label and background show the current flag. Selection lives only in
 * the beans, so getSelectedItem collects it by scanning all items. setOnEdit redraws every row to
 * show or hide the checkboxes, while setType takes effect only on rows bound after it.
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

public class ProductCenterListAdapter2 extends BaseQuickAdapter<RGoodsInforBean, ProductCenterListAdapter2.ViewHolder> {
    public static final int TYPE_PRODUCT_CENTER = 0;
    public static final int TYPE_PRODUCT_COLLECTION = 1;
    /**
     * Defaults to 0, the product-center mode, until setType is called.
     */
    private int mType;
    private boolean isOnEdit;


    public ProductCenterListAdapter2(@Nullable List<RGoodsInforBean> data) {
        super(R.layout.item_product_center2, data);
    }

    @Override
    protected void convert(ProductCenterListAdapter2.ViewHolder helper, RGoodsInforBean item) {
        RequestOptions options = GlideUtils.getDefaultOptions().centerCrop();

        Glide.with(mContext).load(item.getThumbnail())
                .apply(options)
                .into(helper.mPicIv);
        // For example, a price of 12.5 reads "¥12.5".
        helper.mPriceTv.setText(String.format("¥%s", item.getPrice()));
        helper.addOnClickListener(R.id.product_add_shopping_cart_iv);

        // Hidden first and shown only in product-center mode, so recycled rows don't keep the
        // button from the other mode.
        helper.mAddShoppingIv.setVisibility(View.GONE);

        helper.mSelectedCb.setVisibility(isOnEdit ? View.VISIBLE : View.GONE);

        if (mType == TYPE_PRODUCT_CENTER) {
            helper.mNameTv.setText(item.getName());
            helper.mAddShoppingIv.setVisibility(View.VISIBLE);

        } else if (mType == TYPE_PRODUCT_COLLECTION) {
            helper.mNameTv.setText(item.getGoodsName());
            helper.mSelectedCb.setChecked(item.isSelected());
        }

        // A new listener is set on every bind so it captures the bean this row now shows,
        // replacing the listener left by a previous item.
        helper.mAddShoppingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelectItem(item);
            }
        });

        // Both branches set both the label and the background, so a recycled row never shows
        // another item's state. Selected items read "cancel selection" on blue; the others read
        // "choose specification" on the other drawable.
        if(item.isSelected()){
            helper.mAddShoppingIv.setBackgroundResource(R.drawable.shape_blue_corner_5dp);
            helper.mAddShoppingIv.setText("取消选择");
        } else {
            helper.mAddShoppingIv.setText("选择规格");
            helper.mAddShoppingIv.setBackgroundResource(R.drawable.shape_ff99_corner_5dp);
        }
    }


    /*======== 切换item选中状态 ========*/
    public void setSelectItem(RGoodsInforBean item) {
        // Flips the flag, then redraws every row, because the button's label, its background and
        // the collection checkbox all depend on it. For example, an unselected item becomes
        // selected and its button switches to "cancel selection".
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.mType = type;
    }

    public boolean isOnEdit() {
        return isOnEdit;
    }

    public void setOnEdit(boolean onEdit) {
        isOnEdit = onEdit;
        // A full refresh makes every visible row show or hide its checkbox at once.
        notifyDataSetChanged();
    }

    public List<RGoodsInforBean> getSelectedItem() {
        List<RGoodsInforBean> selectedItem = new ArrayList<>();
        // Keeps item order; with no items it returns an empty list, never null.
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
        /**
         * A TextView here because binding sets its text and background.
         */
        @BindView(R.id.product_add_shopping_cart_iv)
        TextView mAddShoppingIv;
        @BindView(R.id.product_selected_cb)
        CheckBox mSelectedCb;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
