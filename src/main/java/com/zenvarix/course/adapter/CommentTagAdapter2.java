/*
 * Supplies one TextView per tag string to a TagFlowLayout. Each view is inflated from
 * flowlay_comment_item with the owning CommentAdapter's context, using the flow layout as parent
 * for its layout params but without attaching it, so the layout can add the returned view itself.
 */
package com.zenvarix.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import res.LayoutRes;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

final class CommentTagAdapter2 extends TagAdapter<String> {
    final CommentAdapter owner;

    @Override
    public final View getView(FlowLayout parent, int position, String obj) {
        String tag = obj;
        TextView tv = (TextView) LayoutInflater.from(this.owner.context).inflate(LayoutRes.flowlay_comment_item, parent, false);
        tv.setText(tag);
        return tv;
    }

    CommentTagAdapter2(CommentAdapter adapter, List<String> datas) {
        super(datas);
        this.owner = adapter;
    }
}
