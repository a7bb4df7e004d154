/*
 * Binds article entries into rows that show up to three thumbnails taken from JSON rich-text
 * content, plus a title, a date, a read count and edit and delete buttons. The content is decoded
 * into a list of RichTextEditor.EditData, and the first three entries that carry an image path
 * fill the thumbnails in order. A permission flag set through setPower decides for all rows
 * whether the read count, edit button and delete button are shown.
 */
package com.renvavia.yykf.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.RYYXJBean;
import com.renvavia.yykf.utils.GlideUtils;
import com.renvavia.yykf.utils.GsonUtil;
import com.renvavia.yykf.utils.StringUtils;
import com.renvavia.yykf.utils.TimeUtils;
import com.sendtion.xrichtext.RichTextEditor;

import java.util.List;

public class YYXJAdapter extends BaseQuickAdapter<RYYXJBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Shared by every row and false by default, so the read count and both buttons stay hidden
     * until setPower(true) is called and the rows are rebound.
     */
    private boolean mIsPower = false;

    public void setPower(boolean isPower) {
        this.mIsPower = isPower;
    }

    public YYXJAdapter(Context context, int layoutResId, @Nullable List<RYYXJBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RYYXJBean item) {
        // thumb is assigned only in the JSON branch; thumb2 and thumb3 start empty, so a slot that
        // gets no image stays hidden.
        String thumb;
        String thumb2 = "";
        String thumb3 = "";
        // Content is parsed as a JSON list only if it has both '[' and ']'. Otherwise the three
        // image views are cleared and hidden.
        if (!StringUtils.isEmpty(item.getContent()) && (item.getContent().contains("[") && item.getContent().contains("]"))) {
            // A null list from the parser is allowed by the loop guard, which leaves all three
            // thumbnails empty and hidden.
            List<RichTextEditor.EditData> editList = GsonUtil.jsonToList(item.getContent(), RichTextEditor.EditData.class);
            thumb = "";
            // index counts only entries with a non-empty imagePath, so text entries are skipped:
            // for [text, image A, text, image B], thumb becomes A, thumb2 becomes B, thumb3 stays
            // empty and content_tv3 is hidden.
            int index = 0;
            // 取内容中的前三张图片作为缩略图
            for (int i = 0; editList != null && i < editList.size(); i++) {
                RichTextEditor.EditData data = editList.get(i);
                if (!StringUtils.isEmpty(data.imagePath)) {
                    index++;
                    if (index == 1)
                        thumb = data.imagePath;
                    else if (index == 2)
                        thumb2 = data.imagePath;
                    else if (index == 3) {
                        thumb3 = data.imagePath;
                        // Scanning stops at the third image; any later images are ignored.
                        break;
                    }
                }
            }
            // All three loads run even for empty paths; the visibility call below then hides the
            // empty slots.
            Glide.with(mContext).load(thumb).apply(GlideUtils.getDefaultOptions()).into((ImageView) helper.getView(R.id.content_tv));
            Glide.with(mContext).load(thumb2).apply(GlideUtils.getDefaultOptions()).into((ImageView) helper.getView(R.id.content_tv2));
            Glide.with(mContext).load(thumb3).apply(GlideUtils.getDefaultOptions()).into((ImageView) helper.getView(R.id.content_tv3));
            helper.setVisible(R.id.content_tv, !StringUtils.isEmpty(thumb)).setVisible(R.id.content_tv2, !StringUtils.isEmpty(thumb2)).setVisible(R.id.content_tv3, !StringUtils.isEmpty(thumb3));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.content_tv));
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.content_tv2));
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.content_tv3));
            helper.setVisible(R.id.content_tv, false).setVisible(R.id.content_tv2, false).setVisible(R.id.content_tv3, false);
        }
        // The read count is put as given into 阅读%s万, so 3 shows 阅读3万; delete and edit taps go to
        // the host through the item-child click listener and are registered even while the buttons
        // are hidden.
        helper.setText(R.id.title_tv, item.getTheme())
                .setText(R.id.time_tv, TimeUtils.getTime(item.getTime(), "yyyy-MM-dd"))
                .setText(R.id.ydl_tv, String.format("阅读%s万", item.getReadNum()))
                .setVisible(R.id.ydl_tv, mIsPower)
                .setVisible(R.id.delete_tv, mIsPower) //是否显示删除按钮
                .setVisible(R.id.edit_tv, mIsPower) //是否显示编辑按钮
                .addOnClickListener(R.id.delete_tv)
                .addOnClickListener(R.id.edit_tv);


    }
}
