/*
 * Shows a two-level expandable list: LevelItem rows use item_expandable_v1 and Level2Item rows use
 * item_expandable_v2, chosen by the view type each item reports. Edit taps are passed to the host,
 * while delete taps are handled here. A delete removes the row from the adapter data and sends its
 * id to ApiHelp.getDeleteDisseminateType, which shows a toast on success. The row is removed
 * locally before the server answers, whatever the result.
 */
package com.renvavia.yykf.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.model.Response;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.Level2Item;
import com.renvavia.yykf.bean.LevelItem;
import com.renvavia.yykf.http.ApiHelp;
import com.renvavia.yykf.http.bean.BaseResponseBean;
import com.renvavia.yykf.http.callback.DialogCallback;
import com.renvavia.yykf.utils.ToastUtils;

import java.util.List;

public class YYXJEditAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each item's getItemType must return one of these values to be matched with a layout
     * registered in the constructor.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public YYXJEditAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_v1);
        addItemType(TYPE_LEVEL_2, R.layout.item_expandable_v2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        // Edit taps reach the host through the item-child click listener, unlike delete_ll, which
        // gets a direct listener below.
        helper.addOnClickListener(R.id.edit_ll)
                .addOnClickListener(R.id.edit_ll2);
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                final LevelItem lv1 = (LevelItem) item;
                // A new listener is set on every bind and replaces the previous one, so it always
                // uses the item and holder of the current bind.
                helper.getView(R.id.delete_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        int parentPosition = getParentPosition(item);
                        remove(position);
                        delete(lv1.getId());
                        int size = lv1.getSubItems().size();
                        if (parentPosition != -1) {
                            for (int i = 0; i < size; i++) {
                                remove(parentPosition);
                                lv1.removeSubItem(i);
                            }
                        }
                    }
                });

                helper.setText(R.id.one_name_tv, lv1.getName());
                break;
            case TYPE_LEVEL_2:
                final Level2Item lv2 = (Level2Item) item;
                helper.getView(R.id.delete_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = helper.getAdapterPosition();
                        // The parent position is read before the child row is removed; the parent
                        // sits above its child, so removing the child leaves that index pointing
                        // at the same LevelItem.
                        int parentPosition = getParentPosition(item);
                        remove(position);

                        // The child is dropped from the parent's sub-items and deleted by its own id.
                        LevelItem levelItem = ((LevelItem) getData().get(parentPosition));
                        levelItem.removeSubItem(lv2);
                        delete(lv2.getId());
                    }
                });

                helper.setText(R.id.two_name_tv, lv2.getName());
                break;

        }
    }

    /**
     * The inherited mContext must be an Activity for the DialogCallback cast; only success is
     * handled here, by showing 删除成功!.
     */
    private void delete(String id) {
        ApiHelp.getDeleteDisseminateType(id, new DialogCallback<BaseResponseBean>((Activity) mContext) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                ToastUtils.show("删除成功!");
            }
        });
    }


}
