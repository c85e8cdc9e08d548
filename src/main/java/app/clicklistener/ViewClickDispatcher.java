package app.clicklistener;

import android.app.Activity;
import android.view.View;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ViewClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 2: // AbroadSimpleTextMultipleSelectAct: the back button closes the screen
            case 14: // VisitDetailActivity: the back button closes the screen
                ((Activity) target).finish();
                break;
            default:
                throw new IllegalStateException("ViewClickDispatcher has no case " + routeIndex);
        }
    }
}
