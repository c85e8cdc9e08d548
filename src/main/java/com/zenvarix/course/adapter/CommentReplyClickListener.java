/*
 * Forwards a click on a comment to its CommentAdapter's replyListener, passing the comment's id
 * and user_name. The listener is read at click time, and when none is set the click is ignored.
 */
package com.zenvarix.course.adapter;

import android.view.View;

import com.zenvarix.course.model.CommentItem;

final class CommentReplyClickListener implements View.OnClickListener {
    final CommentAdapter owner;
    final CommentItem comment;

    @Override
    public void onClick(View v) {
        if (owner.replyListener != null) {
            owner.replyListener.onReply(comment.id, comment.user_name);
        }
    }

    CommentReplyClickListener(CommentAdapter owner, CommentItem comment) {
        super();
        this.owner = owner;
        this.comment = comment;
    }

}
