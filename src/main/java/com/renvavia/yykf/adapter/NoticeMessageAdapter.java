/*
 * Lists notice messages: each row shows the theme as the message text and the sending date in
 * milliseconds, formatted with the TimeUtils DEFAULT_SDF5 pattern.
 */
package com.renvavia.yykf.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renvavia.yykf.R;
import com.renvavia.yykf.bean.NoticeMessage;
import com.renvavia.yykf.utils.TimeUtils;

import java.util.List;

public class NoticeMessageAdapter  extends BaseQuickAdapter<NoticeMessage, BaseViewHolder> {
    public NoticeMessageAdapter(@Nullable List<NoticeMessage> data) {
        super(R.layout.item_notice_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessage item) {
        // sendingDate is passed straight to the formatter, so it is a millisecond timestamp.
        helper.setText(R.id.item_notice_message_time_tv, TimeUtils.milliseconds2String(item.sendingDate, TimeUtils.DEFAULT_SDF5));
        helper.setText(R.id.item_notice_message_content_tv, item.theme);
    }
}
