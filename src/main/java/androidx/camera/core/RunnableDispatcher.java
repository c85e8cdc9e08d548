package androidx.camera.core;

import com.zenvarix.course.wedgit.CourseDetailBottomRankingView;
import com.zenvarix.customer.ui.selrevel.SelreVelListActivity;

import dorlerex.DorleRexFilterFragment;

/**
 * Work run later on the target kind names. Kind 1: the customer filter moves on to its next page
 * once the filter's data changed. Kind 3: the course ranking view hides its hint. Kind 4: the
 * sub-shop list lays out its header. An unknown kind fails loudly.
 */
public final class RunnableDispatcher implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                DorleRexFilterFragment.advanceToNextPage((DorleRexFilterFragment) target);
                return;
            case 3:
                CourseDetailBottomRankingView.hideHint((CourseDetailBottomRankingView) target);
                return;
            case 4:
                SelreVelListActivity.applyHeader((SelreVelListActivity) target);
                return;
            default:
                throw new IllegalStateException("RunnableDispatcher kind " + kind + " has no work");
        }
    }
}
