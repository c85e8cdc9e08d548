package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The backend's store visits and meetings (AbroadService app/meeting/*): a meeting is created
 * and changed from the visit form, listed back to its creator as pending until it ends and in
 * the history once it has ended or been cancelled, shown in detail with its change log. An empty
 * title, a start that is not before the end, an unknown meeting or a change to a cancelled one
 * is refused.
 */
final class MeetingEndpoints implements StandInServer.Area {

    static final int PENDING = 1;
    static final int CANCELLED = 3;

    @Override
    public void register(StandInServer server) {
        Map<String, JSONObject> meetings = new LinkedHashMap<>();
        server.on("app/meeting/create", request -> save(server, meetings, request, null));
        server.on("app/meeting/update", request -> {
            JSONObject meeting = meetings.get(request.param("meetingNo"));
            if (meeting == null) {
                return fail("-1", "meeting not found");
            }
            if (meeting.getIntValue("meetingStatus") == CANCELLED) {
                return fail("-1", "the meeting has been cancelled");
            }
            return save(server, meetings, request, meeting);
        });
        server.on("app/meeting/cancel", request -> {
            JSONObject meeting = meetings.get(request.param("meetingNo"));
            if (meeting == null) {
                return fail("-1", "meeting not found");
            }
            meeting.put("meetingStatus", CANCELLED);
            log(meeting, name(server, request), "cancelled the meeting");
            return ok(null);
        });
        server.on("app/meeting/detail", request -> {
            JSONObject meeting = meetings.get(request.param("meetingNo"));
            if (meeting == null) {
                return fail("-1", "meeting not found");
            }
            JSONObject detail = (JSONObject) meeting.clone();
            detail.remove("logs");
            detail.put("logCount", meeting.getJSONArray("logs").size());
            return ok(detail);
        });
        server.on("app/meeting/pending-list", request -> list(server, meetings, request, true));
        server.on("app/meeting/history-list", request -> list(server, meetings, request, false));
        server.on("app/meeting/log/list", request -> {
            JSONObject meeting = meetings.get(request.param("meetingNo"));
            if (meeting == null) {
                return fail("-1", "meeting not found");
            }
            JSONObject data = new JSONObject();
            data.put("list", meeting.getJSONArray("logs"));
            return ok(data);
        });
    }

    private static Object save(StandInServer server, Map<String, JSONObject> meetings, StandInServer.Request request, JSONObject meeting) {
        String title = request.param("title").trim();
        if (title.isEmpty()) {
            return fail("-1", "title is required");
        }
        long start = seconds(request.param("startedAtTimestamp"));
        long end = seconds(request.param("endedAtTimestamp"));
        if (start <= 0 || end <= start) {
            return fail("-1", "the start must be before the end");
        }
        String name = name(server, request);
        boolean created = meeting == null;
        synchronized (meetings) {
            if (created) {
                meeting = new JSONObject();
                meeting.put("meetingNo", "M" + (100001 + meetings.size()));
                meeting.put("creatorUsername", owner(server, request));
                meeting.put("creatorOaUsername", owner(server, request));
                meeting.put("creatorOaNickname", name);
                meeting.put("meetingStatus", PENDING);
                meeting.put("logs", new JSONArray());
                meetings.put(meeting.getString("meetingNo"), meeting);
            }
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        meeting.put("title", title);
        meeting.put("meetingTitle", title);
        meeting.put("meetingTimezone", request.param("meetingTimezone"));
        meeting.put("startedAtTimestamp", start);
        meeting.put("endedAtTimestamp", end);
        meeting.put("startedAt", format.format(new Date(start * 1000)));
        meeting.put("endedAt", format.format(new Date(end * 1000)));
        meeting.put("timeDesc", meeting.getString("startedAt") + " - " + meeting.getString("endedAt"));
        meeting.put("description", request.param("description"));
        meeting.put("meetingPlace", request.param("meetingPlace"));
        meeting.put("remark", request.param("remark"));
        for (String key : new String[]{"to", "cc"}) {
            String value = request.params.get(key);
            meeting.put(key, value == null || value.isEmpty() ? new JSONArray() : JSON.parseArray(value));
        }
        log(meeting, name, created ? "created the meeting" : "changed the meeting");
        JSONObject data = new JSONObject();
        data.put("meetingNo", meeting.getString("meetingNo"));
        return ok(data);
    }

    private static Object list(StandInServer server, Map<String, JSONObject> meetings, StandInServer.Request request, boolean pending) {
        String owner = owner(server, request);
        long now = System.currentTimeMillis() / 1000;
        List<JSONObject> found = new ArrayList<>();
        synchronized (meetings) {
            for (JSONObject meeting : meetings.values()) {
                boolean open = meeting.getIntValue("meetingStatus") != CANCELLED && meeting.getLongValue("endedAtTimestamp") >= now;
                if (owner.equals(meeting.getString("creatorUsername")) && open == pending) {
                    found.add(meeting);
                }
            }
        }
        found.sort((a, b) -> pending
                ? Long.compare(a.getLongValue("startedAtTimestamp"), b.getLongValue("startedAtTimestamp"))
                : Long.compare(b.getLongValue("startedAtTimestamp"), a.getLongValue("startedAtTimestamp")));
        int page = Math.max(1, (int) seconds(request.param("page")));
        int size = Math.max(1, (int) seconds(request.param("pageSize")));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JSONObject meeting = found.get(i);
            JSONObject item = new JSONObject();
            for (String key : new String[]{"meetingNo", "startedAt", "endedAt", "meetingTitle", "timeDesc", "creatorOaNickname"}) {
                item.put(key, meeting.get(key));
            }
            list.add(item);
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("total", found.size());
        return ok(data);
    }

    private static void log(JSONObject meeting, String operator, String content) {
        JSONArray logs = meeting.getJSONArray("logs");
        JSONObject log = new JSONObject();
        log.put("id", logs.size() + 1);
        log.put("operator", operator);
        log.put("content", content);
        log.put("timeDesc", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        logs.add(0, log);
    }

    private static String owner(StandInServer server, StandInServer.Request request) {
        BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
        return account == null ? "" : account.username;
    }

    private static String name(StandInServer server, StandInServer.Request request) {
        BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
        return account == null ? "" : account.nickname;
    }

    private static long seconds(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
