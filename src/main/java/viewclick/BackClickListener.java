package viewclick;

import android.view.View;

import com.zenvarix.app.workreport.activity.BrandManagerActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public BackClickListener(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 7: // BrandManagerActivity: the back button
                ((BrandManagerActivity) target).onBackPressed();
                break;
            default:
                throw new IllegalStateException("BackClickListener has no case " + routeIndex);
        }
    }
}
