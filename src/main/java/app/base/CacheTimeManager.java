/*
 * Process-wide singleton keeping two timestamps in shared preferences, the newest cache time and
 * the one before it. initCachedTimes loads both and seeds them with the current time when missing.
 * rotateCachedTimes moves the newest into last and stamps a new one. The getters return null until
 * one of these two has run.
 */
package app.base;

import android.text.TextUtils;

import app.util.DateFormats;

import com.zalterel.dblib.sp.SpUtil;

public final class CacheTimeManager {
    private static CacheTimeManager instance;

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized CacheTimeManager getInstance() {
        if (instance == null) {
            instance = new CacheTimeManager();
        }
        return instance;
    }

    private String newCachedTime;
    private String lastCachedTime;

    public final void initCachedTimes() {
        String cachedTime = SpUtil.getString("new_cached_time");
        if (TextUtils.isEmpty(cachedTime)) {
            newCachedTime = DateFormats.currentDateTime();
            SpUtil.putString("new_cached_time", newCachedTime);
        } else {
            newCachedTime = cachedTime;
        }
        String lastTime = SpUtil.getString("last_cached_time");
        if (TextUtils.isEmpty(lastTime)) {
            lastCachedTime = newCachedTime;
            SpUtil.putString("last_cached_time", lastCachedTime);
        } else {
            lastCachedTime = lastTime;
        }
    }

    /**
     * For example new=T1, last=T0 becomes new=now, last=T1, and both values are written back to
     * preferences.
     */
    public final void rotateCachedTimes() {
        lastCachedTime = newCachedTime;
        SpUtil.putString("last_cached_time", lastCachedTime);
        newCachedTime = DateFormats.currentDateTime();
        SpUtil.putString("new_cached_time", newCachedTime);
    }

    public final String getLastCachedTime() {
        return lastCachedTime;
    }

    public final String getNewCachedTime() {
        return newCachedTime;
    }
}
