/*
 * Binds article rows with a title, a date, an optional select box and up to three thumbnails.
 * setUI picks the thumbnail source: with 0 the content is parsed as a JSON list of rich-text items
 * and the first three image paths are used, otherwise the file URL string is split on commas.
 * setType picks which time is shown and whether the select box is used. setOnEdit toggles that box
 * for every row, and getSelectedItem collects the rows whose flag is set.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RApticleBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.sendtion.xrichtext.RichTextEditor;

import java.util.ArrayList;
import java.util.List;

public class PSCAdapter extends BaseQuickAdapter<RApticleBean, BaseViewHolder> {
    public static final int TYPE_COMMON = 0;
    public static final int TYPE_EDIT = 1;

    /**
     * Defaults to 0, which is TYPE_COMMON.
     */
    private int mType;
    private boolean isOnEdit;//是否处于编辑状态

    /**
     * 0 takes images from the content JSON; any other value takes them from fileUrl.
     */
    private int mUI;

    public PSCAdapter(int layoutResId, @Nullable List<RApticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RApticleBean item) {
        ImageView img1 = helper.getView(R.id.item_img1);
        ImageView img2 = helper.getView(R.id.item_img2);
        ImageView img3 = helper.getView(R.id.item_img3);

        View img_ll_rl = helper.getView(R.id.item_img_ll);
        // Hidden at the start of every bind so a recycled row does not keep the previous item's
        // thumbnails; each branch shows it only once it finds an image.
        img_ll_rl.setVisibility(View.GONE);

        if (mUI == 0) {

            // Content is parsed only when it holds both brackets, a cheap check that it may be a
            // JSON list.
            if (!StringUtils.isEmpty(item.getContent()) && item.getContent().contains("[") && item.getContent().contains("]")) {
                List<RichTextEditor.EditData> editDataList = GsonUtil.jsonToList(item.getContent(), RichTextEditor.EditData.class);

                String path1 = "";
                String path2 = "";
                String path3 = "";

                int count = 0;
                // Collects the first three non-empty image paths in list order; for paths "", "a",
                // "", "b" this gives path1 "a", path2 "b" and an empty path3.
                if (editDataList != null) {
                    for (int i = 0; i < editDataList.size(); i++) {
                        RichTextEditor.EditData data = editDataList.get(i);
                        if (!StringUtils.isEmpty(data.imagePath)) {
                            count++;
                            if (count == 1) {
                                path1 = data.imagePath;
                            } else if (count == 2) {
                                path2 = data.imagePath;
                            } else if (count == 3) {
                                path3 = data.imagePath;
                                break;
                            }

                        }
                    }
                }

                // The panel shows as soon as a first image exists; empty paths are still loaded,
                // but the setVisible calls below hide those views.
                img_ll_rl.setVisibility(TextUtils.isEmpty(path1) ? View.GONE : View.VISIBLE);
                Glide.with(mContext).load(path1).apply(GlideUtils.getDefaultOptions().centerCrop()).into(img1);
                Glide.with(mContext).load(path2).apply(GlideUtils.getDefaultOptions().centerCrop()).into(img2);
                Glide.with(mContext).load(path3).apply(GlideUtils.getDefaultOptions().centerCrop()).into(img3);

                helper.setVisible(R.id.item_img1, !StringUtils.isEmpty(path1)).setVisible(R.id.item_img2, !StringUtils.isEmpty(path2)).setVisible(R.id.item_img3, !StringUtils.isEmpty(path3));

            }

        } else {

            if (item.getFileUrl() != null) {
                // A value such as "u1,u2" splits into two URLs: img1 and img2 load them, and img3
                // is cleared.
                String[] imgUrl = item.getFileUrl().split(",");

                if (imgUrl.length > 0) {
                    img_ll_rl.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(imgUrl[0]).apply(GlideUtils.getDefaultOptions().centerCrop()).into(img1);
                }

                if (imgUrl.length > 1) {
                    Glide.with(mContext).load(imgUrl[1]).apply(GlideUtils.getDefaultOptions().centerCrop()).into(img2);
                } else {
                    // Clearing stops Glide's request and empties the view so a recycled row shows
                    // no old image.
                    Glide.with(mContext).clear(img2);
                }

                if (imgUrl.length > 2) {
                    Glide.with(mContext).load(imgUrl[2]).apply(GlideUtils.getDefaultOptions().centerCrop()).into(img3);
                } else {
                    Glide.with(mContext).clear(img3);
                }

            }


        }


        helper.setText(R.id.title_tv, item.getTheme() == null ? "" : item.getTheme());
        // TYPE_COMMON shows the creation time; TYPE_EDIT shows the collect or browse time plus the
        // select box; any other type leaves time_tv unchanged.
        if (mType == TYPE_COMMON) {
            helper.setText(R.id.time_tv, TimeUtils.getTime(item.getCreateTime(), "yyyy-MM-dd"));
        } else if (mType == TYPE_EDIT) {
            //编辑状态
            helper.setVisible(R.id.article_select_cb, isOnEdit);
            // The box shows the item's own selected flag, which getSelectedItem reads back.
            helper.setChecked(R.id.article_select_cb, item.isSelected());
            helper.setText(R.id.time_tv, TimeUtils.getTime(item.getCollectOrBrowsingTimeTime(), "yyyy-MM-dd"));

        }

    }

    /**
     * 设置类型
     *
     * @param type
     */
    public void setType(int type) {
        // Expected values are TYPE_COMMON or TYPE_EDIT; the new type applies to rows as they are
        // next bound.
        mType = type;
    }



    public void setUI(int UI) {
        mUI = UI;
    }

    public boolean isOnEdit() {
        return isOnEdit;
    }

    //设置状态
    public void setOnEdit(boolean onEdit) {
        // notifyDataSetChanged rebinds every row so each select box appears or hides at once.
        isOnEdit = onEdit;
        notifyDataSetChanged();
    }


    /**
     * Returns a new list of the selected items in adapter order; it is empty when none is
     * selected.
     */
    public List<RApticleBean> getSelectedItem() {
        List<RApticleBean> selectedData = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            RApticleBean item = getItem(i);
            if (item.isSelected()) selectedData.add(item);
        }
        return selectedData;
    }

}
