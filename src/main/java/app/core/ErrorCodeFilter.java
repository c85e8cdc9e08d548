/*
 * Builds a shared map of error-code strings, each mapped to true, once when the class loads, and
 * hands that same map to every caller.
 */
package app.core;

import app.config.AppConfigUtils;

public final class ErrorCodeFilter {
    private static androidx.collection.ArrayMap<String,Boolean> errorCodes = new androidx.collection.ArrayMap<>();
    static {
        errorCodes.put("-11001",true);
        errorCodes.put("-30",true);
        errorCodes.put("315",true);
        errorCodes.put("-13500",true);
        errorCodes.put("-13600",true);
        // additional codes, only when the config check passes
        if (AppConfigUtils.isEnabled()) {
            // The config check runs only once, at class loading, so a later change to it neither
            // adds nor removes these codes.
            errorCodes.put("-14102",true);
            errorCodes.put("-14103",true);
            // Numeric codes are stored as decimal strings, for example 1141 becomes "1141", so
            // lookups must use string keys.
            errorCodes.put(String.valueOf(1141),true);
            errorCodes.put(String.valueOf(1101),true);
            errorCodes.put(String.valueOf(1006),true);
            errorCodes.put(String.valueOf(1026),true);
        }
    }

    /**
     * Returns the live map, not a copy, so a change made by one caller is seen by all others.
     */
    public static androidx.collection.ArrayMap<String, Boolean> getErrorCodes() {
        return errorCodes;
    }
}
