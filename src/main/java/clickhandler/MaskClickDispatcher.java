package clickhandler;

import android.view.View;

import com.zenvarix.app.workreport.activity.SearchCrmPartnerAct;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class MaskClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public MaskClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 12: // SearchCrmPartnerAct: the mask over the list
                SearchCrmPartnerAct.onMaskClick((SearchCrmPartnerAct) target);
                break;
            default:
                throw new IllegalStateException("MaskClickDispatcher has no case " + routeIndex);
        }
    }
}
