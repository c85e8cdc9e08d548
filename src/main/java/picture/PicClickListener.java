package picture;

import android.view.View;

import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class PicClickListener implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public PicClickListener(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 7: // ApprovalFortStoreActivity: add picture asks for camera or album
                ApprovalFortStoreActivity.showPhotoSource((ApprovalFortStoreActivity) target);
                break;
            default:
                throw new IllegalStateException("PicClickListener has no case " + routeIndex);
        }
    }
}
