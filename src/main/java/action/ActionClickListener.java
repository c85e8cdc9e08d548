package action;

import android.view.View;

import com.brarofen.abroad.ui.me.AbroadInvitationCodeAct;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;
import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ActionClickListener(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 13: // AbroadInvitationCodeAct: the back button
                ((AbroadInvitationCodeAct) target).onBackPressed();
                break;
            case 14: // ApplyPersonalSettleInActivity: the protocol link opens the partner terms page
                AbroadCreateCompanyBaseActivity.openProtocol((ApplyPersonalSettleInActivity) target);
                break;
            default:
                throw new IllegalStateException("ActionClickListener has no case " + routeIndex);
        }
    }
}
