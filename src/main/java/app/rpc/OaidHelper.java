package app.rpc;

import android.content.Context;

/** The app's one device-report client: built once (CommonUtils.getOaidHelper) for a context and a cache folder. */
public class OaidHelper {
    public static OaidHelper instance;

    public final Context context;
    public final String cachePath;

    public OaidHelper(Context context, String cachePath) {
        this.context = context;
        this.cachePath = cachePath;
    }
}
