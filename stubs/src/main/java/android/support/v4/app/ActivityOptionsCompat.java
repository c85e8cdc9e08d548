// Stand-in for the Support Library's ActivityOptionsCompat, the type that ARouter 1.5.2's Postcard.withOptionsCompat
// takes (the Support Library is not in this AndroidX build): it holds the options of an AndroidX ActivityOptionsCompat
// and hands them to the router as a Bundle.
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class ActivityOptionsCompat {
    private final androidx.core.app.ActivityOptionsCompat options;

    private ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat options) {
        this.options = options;
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(Activity activity) {
        return new ActivityOptionsCompat(androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(activity));
    }

    public Bundle toBundle() {
        return options.toBundle();
    }
}
