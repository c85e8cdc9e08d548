/*
 * Runnable that defers a call to its target: kind 0 opens the keyboard for a ReportCommentDialog,
 * and any other kind calls CourseDetailLiveView.resumeIfConnected. The target must match the kind,
 * or the cast throws ClassCastException.
 */
package app.workreport.dialog;

import com.zenvarix.course.wedgit.CourseDetailLiveView;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ReportCommentDialog.showKeyboard((ReportCommentDialog) target);
                return;
            default:
                CourseDetailLiveView.resumeIfConnected((CourseDetailLiveView) target);
                return;
        }
    }
}
