package app.push;

import com.twitter.sdk.android.core.models.AppHelper;

import app.message.BrandResultCallback;

/**
 * Where client report messages go: there is no push report channel here, so each one is written
 * to the log.
 */
public final class TimeSwitchListener {
    private static final TimeSwitchListener INSTANCE = new TimeSwitchListener();

    public static TimeSwitchListener getInstance() {
        return INSTANCE;
    }

    public void dispatch(BrandResultCallback message) {
        AppHelper.logD("ClientReport", String.valueOf(message));
    }
}
