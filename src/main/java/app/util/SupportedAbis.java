package app.util;

import android.os.Build;

/** The device's ABIs, most preferred first, joined by commas (e.g. "arm64-v8a,armeabi-v7a"). */
public class SupportedAbis {
    public static String getSupportedAbis() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis == null ? "" : String.join(",", abis);
    }
}
