/*
 * Wraps one CommentList, set only in the constructor and read through getComments.
 */
package app.model.wrappers;

import com.zenvarix.course.model.CommentList;

public final class CommentListHolder {
    private CommentList comments;

    public CommentListHolder(CommentList comments) {
        this.comments = comments;
    }

    public final CommentList getComments() {
        return comments;
    }
}
