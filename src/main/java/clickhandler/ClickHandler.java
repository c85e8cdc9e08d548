package clickhandler;

import android.app.Activity;
import android.view.View;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ClickHandler(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 3: // SearchCrmPartnerAct: the back button closes the screen
            case 10: // CrmRetailLabelAct: the back button closes the screen
                ((Activity) target).finish();
                break;
            default:
                throw new IllegalStateException("ClickHandler has no case " + routeIndex);
        }
    }
}
