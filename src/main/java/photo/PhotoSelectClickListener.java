package photo;

import android.view.View;

import com.brarofen.abroad.ui.scan.AbroadScanActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class PhotoSelectClickListener implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public PhotoSelectClickListener(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 0: // AbroadScanActivity: the pick-a-photo text, handled by the screen's onClick
                ((AbroadScanActivity) target).onClick(view);
                break;
            default:
                throw new IllegalStateException("PhotoSelectClickListener has no case " + routeIndex);
        }
    }
}
