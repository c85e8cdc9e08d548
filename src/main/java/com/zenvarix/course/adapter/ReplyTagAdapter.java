/*
 * Feeds reply strings to a flow layout. It inflates one TextView per item from the owning
 * CommentAdapter's context and shows the string unchanged; the list given to the constructor is
 * handed to the library's TagAdapter.
 */
package com.zenvarix.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import res.LayoutRes;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.List;

final class ReplyTagAdapter extends com.zhy.view.flowlayout.TagAdapter<String> {
    final CommentAdapter owner;

    @Override
    public final View getView(FlowLayout parent, int position, String item) {
        TextView view = (TextView) LayoutInflater.from(owner.context).inflate(LayoutRes.flowlay_comment_item_reply, parent, false);
        view.setText(item);
        return view;
    }

    ReplyTagAdapter(CommentAdapter owner, List data) {
        super(data);
        this.owner = owner;
    }
}
