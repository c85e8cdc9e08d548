/*
 * Drops app events and event parameters that a fetched settings string marks as deprecated. enable
 * turns filtering on and fills two static tables: a set of deprecated event names and a per-event
 * list of parameter names. filterEvents and filterParams then consult those tables, and before
 * enable is called both return at once. Every method first returns if a_2.c reports true for this
 * class, and it passes any Throwable to a_2.b instead of letting it escape.
 */
package app.facebook.events;

import com.facebook.appevents.AppEvent;
import com.facebook.e_2;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.o_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xd.a_2;

/**
 * Facebook Event に対して下記フィルタを行う。　
 *   - deprecate event を除外
 *   - event の parameter を除外
 *   - 上記規則の loading は FBに設定をもとに行う。
 */
public final class FacebookEventFilter {
    /**
     * Stays false until enable runs, and while it is false both filters leave their input
     * untouched.
     */
    private static boolean enabled = false;
    /**
     * Holds one rule per non-deprecated event in the settings, including events that list no
     * parameters.
     */
    private final static ArrayList<DeprecatedEventRule> deprecatedParamList = new ArrayList<>();
    private final static HashSet<String> deprecatedEvents = new HashSet<>();

    public static void enable() {
        if (a_2.c(FacebookEventFilter.class)) return;
        try {
            // The flag is set before loading, so filtering stays on even if loading fails; it then
            // works from whatever the tables already hold, which is empty at first.
            enabled = true;
            loadDeprecatedEvents();
        } catch (Throwable t) {
            a_2.b(t, FacebookEventFilter.class);
        }
    }

    private static synchronized void loadDeprecatedEvents() {
        if (a_2.c(FacebookEventFilter.class)) return;
        try {
            final o_2 settings
                    = FetchedAppSettingsManager.m(
                    e_2.e(), false);
            // A missing settings object or an empty string returns before the clear, so rules from
            // an earlier load stay in place.
            if (settings == null) return;

            final String strResult = settings.k();
            if (strResult.isEmpty())
                return;

            // load settings.
            final JSONObject parentObject = new JSONObject(strResult);
            // reset.
            deprecatedParamList.clear();
            deprecatedEvents.clear();
            // read every event from parent.
            for (final Iterator<String> it = parentObject.keys(); it.hasNext(); ) {
                final String eventName = it.next();
                // In org.json a value that is not an object throws JSONException here, and the
                // outer catch then ends the whole load.
                final JSONObject eventObj = parentObject.getJSONObject(eventName);
                if (eventObj == null) continue;

                // An event marked deprecated goes only into the name set, and any deprecated_param
                // array it has is ignored. Example:
                // {"e1":{"is_deprecated_event":true},"e2":{"deprecated_param":["a","b"]}} gives
                // deprecatedEvents {e1} and one rule e2 with [a, b].
                if (eventObj.optBoolean("is_deprecated_event")) {
                    deprecatedEvents.add(eventName);
                    continue;
                }

                final JSONArray rulesArray = eventObj.optJSONArray("deprecated_param");
                final DeprecatedEventRule eventRule = new DeprecatedEventRule(eventName, new ArrayList<String>());
                if (rulesArray != null) {
                    List<String> paramList;
                    try {
                        paramList = new ArrayList<>();
                        for (int i = 0, length = rulesArray.length(); i < length; i++) {
                            paramList.add(rulesArray.getString(i));
                        }
                    } catch (final JSONException e) {
                        // If any entry fails to read, the event keeps an empty list rather than a
                        // partial one.
                        paramList = new ArrayList<>();
                    }
                    eventRule.deprecatedParams = paramList;
                }
                deprecatedParamList.add(eventRule);
            }
        } catch (final Exception e) {
            // ignore.
        } catch (Throwable t) {
            a_2.b(t, FacebookEventFilter.class);
        }
    }

    /**
     * delete event parameter if necessary.
     *
     * @param parameters Map<String, String> params
     * @param eventName  event name
     */
    public static void filterParams(final Map<String, String> parameters, final String eventName) {
        if (a_2.c(FacebookEventFilter.class)) return;
        try {
            if (!enabled) return;

            // Copying the keys first lets entries be removed from parameters without disturbing
            // this loop.
            final ArrayList<String> keys = new ArrayList<>(parameters.keySet());
            // Iterates a copy of the rule list, so a reload that clears and refills the list does
            // not change the list being walked. Every rule whose name equals eventName is applied.
            // Example: rule e2 with [a, b] and parameters {a, c} for e2 leaves {c}.
            for (final DeprecatedEventRule visitor : new ArrayList<>(deprecatedParamList)) {
                if (!visitor.eventName.equals(eventName)) continue;
                for (final String key : keys) {
                    if (!visitor.deprecatedParams.contains(key)) continue;
                    // if equal, delete.
                    parameters.remove(key);
                }
            }
        } catch (final Throwable t) {
            a_2.b(t, FacebookEventFilter.class);
        }
    }

    /**
     * delete all match.
     *
     * @param events List<AppEvent> to filter.
     */
    public static void filterEvents(final List<AppEvent> events) {
        if (a_2.c(FacebookEventFilter.class)) return;
        try {
            if (!enabled) return;
            // Removal goes through the iterator, so the list must support Iterator.remove. Names
            // are matched by exact equality against the deprecated set.
            for (final Iterator<AppEvent> appEventIterator = events.iterator(); appEventIterator.hasNext(); ) {
                final AppEvent event = appEventIterator.next();
                if (deprecatedEvents.contains(event.getName()))
                    appEventIterator.remove();
            }
        } catch (final Throwable t) {
            a_2.b(t, FacebookEventFilter.class);
        }
    }

    /**
     * deprecatedParams starts as an empty list and is replaced when the settings give a
     * deprecated_param array for the event.
     */
    static final class DeprecatedEventRule {
        String eventName;
        List<String> deprecatedParams;

        DeprecatedEventRule(final String eventName, final List<String> deprecatedParam) {
            this.eventName = eventName;
            this.deprecatedParams = deprecatedParam;
        }
    }
}
