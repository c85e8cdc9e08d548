package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The home feed, mine and workspace tabs: the user's summary with the mine menu rows
 * (app/get-mine), the first notice pop-up a user hasn't seen yet (app/popup/get-show-first), and
 * the employee agreement, which the home page data offers an area manager until it is accepted
 * (app/privacy/accept-employee-agreement).
 */
final class HomeEndpoints implements StandInServer.Area {

    /** Where the employee agreement is read; the home page data hands it to the signing screen. */
    static final String AGREEMENT_URL = "https://127.0.0.1/agreement/employee.html";

    /** What each running server keeps for these tabs. */
    static final class State {
        /** Notices published for the app (popupNo, popupType, popupName, link, androidUrl...). */
        final List<JSONObject> notices = Collections.synchronizedList(new ArrayList<JSONObject>());
        /** Per user: the popupNo values already shown. */
        final Map<String, Set<String>> shownNotices = new ConcurrentHashMap<>();
        /** The users who accepted the employee agreement. */
        final Set<String> agreementAccepted = ConcurrentHashMap.newKeySet();
        /** The mine tab's menu groups, each {sub_list: [{config_id, config_name, androidUrl}]}. */
        final JSONArray mineMenu = new JSONArray();

        State() {
            JSONArray rows = new JSONArray();
            rows.add(menuRow(1, "Personal info", "/abroad/personalinfo"));
            rows.add(menuRow(2, "System permissions", "/abroad/syspermission"));
            rows.add(menuRow(3, "Map", "/abroad/mapselect"));
            JSONObject group = new JSONObject();
            group.put("sub_list", rows);
            mineMenu.add(group);
            // Two notices published for every user: first a picture leading to the rewards page.
            JSONObject notice = new JSONObject();
            notice.put("popupNo", "N1001");
            notice.put("popupType", 3);
            notice.put("popupName", "Rewards week");
            notice.put("appImgUrl", "");
            notice.put("popupTime", 0);
            notice.put("link", "");
            notice.put("androidUrl", "/pass/prize");
            notices.add(notice);
            // Then a text notice, read as a web page.
            JSONObject terms = new JSONObject();
            terms.put("popupNo", "N1002");
            terms.put("popupType", 2);
            terms.put("popupName", "Service terms");
            terms.put("popupTime", 0);
            terms.put("link", "https://127.0.0.1/notice/terms.html");
            notices.add(terms);
        }
    }

    private static final Map<StandInServer, State> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    static State state(StandInServer server) {
        synchronized (STATES) {
            return STATES.computeIfAbsent(server, s -> new State());
        }
    }

    private static JSONObject menuRow(int id, String name, String route) {
        JSONObject row = new JSONObject();
        row.put("config_id", id);
        row.put("config_name", name);
        row.put("androidUrl", route);
        // No web page: the row opens its native screen.
        row.put("config_url", "");
        return row;
    }

    /** Publishes a notice; the next get-show-first of each user answers the oldest one unseen. */
    static void publishNotice(StandInServer server, JSONObject notice) {
        state(server).notices.add(notice);
    }

    /** The home page data's employee_agreement entry for this user: offered to area managers only, else null. */
    static JSONObject agreement(StandInServer server, BackendData.Account account) {
        if (account.staffUserType != BackendData.AREA_MANAGER) {
            return null;
        }
        JSONObject agreement = new JSONObject();
        agreement.put("view_url", AGREEMENT_URL);
        agreement.put("is_accept", state(server).agreementAccepted.contains(account.userId));
        return agreement;
    }

    @Override
    public void register(StandInServer server) {
        server.on("app/get-mine", request -> {
            BackendData.Account account = StartEndpoints.caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject mine = new JSONObject();
            mine.put("company", account.nickname);
            mine.put("contact_name", account.nickname);
            mine.put("contact_mobile", account.mobile);
            mine.put("avatar_url", account.avatar);
            mine.put("big_avatar_url", account.avatar);
            mine.put("shop_code", account.userId);
            mine.put("inviteCanFill", 1);
            mine.put("config_info", state(server).mineMenu);
            return ok(mine);
        });
        server.on("app/popup/get-show-first", request -> {
            BackendData.Account account = StartEndpoints.caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            State state = state(server);
            Set<String> shown = state.shownNotices.computeIfAbsent(account.userId, k -> ConcurrentHashMap.newKeySet());
            synchronized (state.notices) {
                for (JSONObject notice : state.notices) {
                    if (shown.add(notice.getString("popupNo"))) {
                        return ok(notice);
                    }
                }
            }
            return ok(null);
        });
        server.on("app/privacy/accept-employee-agreement", request -> {
            BackendData.Account account = StartEndpoints.caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            String viewUrl = request.param("view_url");
            if (viewUrl == null || viewUrl.isEmpty()) {
                return fail("1", "view_url is required");
            }
            state(server).agreementAccepted.add(account.userId);
            return ok(new JSONObject());
        });
    }
}
