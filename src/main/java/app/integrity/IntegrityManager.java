/*
 * Strips event parameters that an on-device model flags as integrity violations, moving them into
 * a single JSON string stored under "_onDeviceParams". initialize must run first, because
 * filterParameters does nothing until it has set the initialized flag; it also reads whether
 * sampling is enabled, defaulting to false. Every entry point first checks CrashGuard and reports
 * any throwable to it rather than propagating it.
 */
package app.integrity;

import com.facebook.appevents.ml.ModelManager;
import com.facebook.e_2;
import com.facebook.internal.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.crashguard.CrashGuard;

public final class IntegrityManager {
    private static boolean sampleEnabled;
    private static boolean initialized;

    public static void initialize() {
        if (!CrashGuard.isDisabled(IntegrityManager.class)) {
            try {
                initialized = true;
                // sampleEnabled decides whether flagged values are kept in the JSON or blanked.
                sampleEnabled = n_2.f("FBSDKFeatureIntegritySample", e_2.e(), false);
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, IntegrityManager.class);
            }

        }
    }

    public static void filterParameters(Map<String, String> parameters) {
        if (!CrashGuard.isDisabled(IntegrityManager.class)) {
            try {
                if (initialized && !parameters.isEmpty()) {
                    try {
                        // Iterating over a copy of the keys lets entries be removed from the map
                        // inside the loop without a ConcurrentModificationException.
                        List keys = new ArrayList(parameters.keySet());
                        JSONObject restrictiveParams = new JSONObject();

                        for (Object keyObject : keys) {
                            String key = (String) keyObject;
                            String value = (String) parameters.get(key);
                            // A pair is moved if either its key or its value is flagged.
                            if (isIntegrityViolation(key) || isIntegrityViolation(value)) {
                                parameters.remove(key);
                                // Without sampling, only the flagged names survive: {"email":
                                // "a@b"} leaves the map and becomes _onDeviceParams {"email":""}.
                                if (!sampleEnabled) {
                                    value = "";
                                }

                                restrictiveParams.put(key, value);
                            }
                        }

                        // The key is added only when something was flagged, so a map with no
                        // flagged pairs is left unchanged.
                        if (restrictiveParams.length() != 0) {
                            parameters.put("_onDeviceParams", restrictiveParams.toString());
                        }
                    } catch (Exception ignored) {
                    }

                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, IntegrityManager.class);
            }
        }
    }

    private static boolean isIntegrityViolation(String query) {
        if (CrashGuard.isDisabled(IntegrityManager.class)) {
            return false;
        } else {
            try {
                String label = null;

                if (!CrashGuard.isDisabled(IntegrityManager.class)) {
                    try {
                        // The model receives a zero-filled vector of 30 floats alongside the text.
                        float[] count = new float[30];
                        Arrays.fill(count, 0.0F);
                        String[] result = ModelManager.j(ModelManager.Task.MTML_INTEGRITY_DETECT, new float[][]{count}, new String[]{query});
                        label = result == null ? "none" : result[0];
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(e, IntegrityManager.class);
                    }
                }

                // Any label other than "none" counts as a violation; that includes a null label,
                // which is what remains when the model call throws.
                return !"none".equals(label);
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, IntegrityManager.class);
                return false;
            }
        }
    }
}
