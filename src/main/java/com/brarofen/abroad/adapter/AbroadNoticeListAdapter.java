package com.brarofen.abroad.adapter;

import app.util.DateUtils;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.NoticeItem;

import java.util.List;

/**
 * Rows of the paged notice list: title, content, time and picture of each notice, and its unread
 * label. Every bind sets each view again, because rows are recycled between notices.
 */
public class AbroadNoticeListAdapter extends BaseQuickAdapter {

    public AbroadNoticeListAdapter(List<NoticeItem> data) {
        super(R.layout.item_noticelist, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        NoticeItem notice = (NoticeItem) item;
        helper.setText(R.id.tv_title, notice.title);
        // In this library, setGone(id, true) shows the view and false hides it.
        helper.setGone(R.id.tv_introduce, !TextUtils.isEmpty(notice.content));
        helper.setText(R.id.tv_introduce, notice.content);
        // create_time is in seconds; a notice without it shows the server's time text.
        helper.setText(R.id.tv_time, notice.create_time != 0 ? DateUtils.formatFriendlyTime(notice.create_time * 1000) : notice.time);
        SimpleDraweeView picture = helper.getView(R.id.iv_notice);
        helper.setGone(R.id.iv_notice, !TextUtils.isEmpty(notice.img));
        if (!TextUtils.isEmpty(notice.img)) {
            picture.setImageURI(notice.img);
        }
        // is_read is text: "1" read, anything else unread.
        helper.setVisible(R.id.tv_unread_label, !"1".equals(notice.is_read));
    }
}
