package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The backend's store visits and meetings (AbroadService app/meeting/*): a meeting is created
 * and changed from the visit form, listed back to its creator as pending until it ends and in
 * the history once it has ended or been cancelled, shown in detail with its change log. An empty
 * title, a start that is not before the end, an unknown meeting or a change to a cancelled one
 * is refused. The open meetings are the creator's to-dos (app/todo/list), mark the calendar's
 * days (app/todo/daily-list) and fill the days of its week (app/todo/weekly-list). The colleagues a visit can take
 * along (app/meeting/history-participant-list) are the other accounts, the ones taken along before first. A visit's
 * form (app/work/meeting-temp/detail) is the visit report's.
 */
final class MeetingEndpoints implements StandInServer.Area {

    static final int PENDING = 1;
    static final int CANCELLED = 3;

    /** The meetings by number; a visit whose form was sent (work/report/add-v2) has status 2 and the form's recordNo. */
    final Map<String, JSONObject> meetings = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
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
        server.on("app/todo/list", request -> todos(server, meetings, request));
        server.on("app/todo/daily-list", request -> days(server, meetings, request));
        server.on("app/todo/weekly-list", request -> week(server, meetings, request));
        server.on("app/meeting/history-list", request -> list(server, meetings, request, false));
        server.on("app/meeting/history-participant-list", request -> participants(server, meetings, request));
        server.on("app/work/meeting-temp/detail", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            return ok(JSON.parseObject(WorkReportEndpoints.template(2)));
        });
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
        // The times read in the visit's own zone ("GMT +7 Vietnam"; GMT+8 when it names none), as the form sends them.
        String[] zone = request.param("meetingTimezone").split(" ");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT" + (zone.length < 2 ? "+8" : zone[1])));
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
        // The customer is the one the customer attendees were chosen from.
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Object entry : meeting.getJSONArray("to")) {
            JSONObject person = (JSONObject) entry;
            String code = person.getString("partnerCode");
            if (code != null && !code.isEmpty() && !codes.contains(code)) {
                codes.add(code);
                names.add(person.getString("partnerName"));
            }
        }
        meeting.put("partnerCodes", String.join(",", codes));
        meeting.put("partnerNames", String.join(",", names));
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

    /**
     * The caller's to-dos (app/todo/list): each open meeting of theirs, under ongoing once it has
     * started, today when it starts later today, and to begin after that; each opens its detail.
     */
    private static Object todos(StandInServer server, Map<String, JSONObject> meetings, StandInServer.Request request) {
        String owner = owner(server, request);
        long now = System.currentTimeMillis() / 1000;
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_MONTH, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        long tomorrow = midnight.getTimeInMillis() / 1000;
        JSONObject data = new JSONObject();
        for (String key : new String[]{"overdue", "today", "ongoing", "toBegin"}) {
            JSONObject bucket = new JSONObject();
            bucket.put("list", new JSONArray());
            bucket.put("total", 0);
            data.put(key, bucket);
        }
        synchronized (meetings) {
            for (JSONObject meeting : meetings.values()) {
                long start = meeting.getLongValue("startedAtTimestamp");
                long end = meeting.getLongValue("endedAtTimestamp");
                if (!owner.equals(meeting.getString("creatorUsername"))
                        || meeting.getIntValue("meetingStatus") == CANCELLED || end < now) {
                    continue;
                }
                JSONObject todo = todo(meeting, owner);
                JSONObject bucket = data.getJSONObject(start <= now ? "ongoing" : start < tomorrow ? "today" : "toBegin");
                bucket.getJSONArray("list").add(todo);
                bucket.put("total", bucket.getJSONArray("list").size());
            }
        }
        return ok(data);
    }

    /**
     * The calendar's days (app/todo/daily-list): each day on which an open meeting of the caller's
     * starts between startedAtTimestamp and endedAtTimestamp, with its to-dos; a reversed range is refused.
     */
    private static Object days(StandInServer server, Map<String, JSONObject> meetings, StandInServer.Request request) {
        String owner = owner(server, request);
        long from = seconds(request.param("startedAtTimestamp"));
        long to = seconds(request.param("endedAtTimestamp"));
        if (from <= 0 || to < from) {
            return fail("-1", "the start must not be after the end");
        }
        SimpleDateFormat key = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat desc = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Map<String, JSONObject> days = new TreeMap<>();
        synchronized (meetings) {
            for (JSONObject meeting : meetings.values()) {
                long start = meeting.getLongValue("startedAtTimestamp");
                if (!owner.equals(meeting.getString("creatorUsername"))
                        || meeting.getIntValue("meetingStatus") == CANCELLED || start < from || start > to) {
                    continue;
                }
                Date date = new Date(start * 1000);
                JSONObject day = days.get(key.format(date));
                if (day == null) {
                    day = new JSONObject();
                    day.put("date", key.format(date));
                    day.put("dateDesc", desc.format(date));
                    day.put("list", new JSONArray());
                    days.put(key.format(date), day);
                }
                day.getJSONArray("list").add(todo(meeting, owner));
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", new JSONArray(new ArrayList<>(days.values())));
        return ok(data);
    }

    /**
     * The calendar's week (app/todo/weekly-list): the Monday-to-Sunday week holding nowTimestamp,
     * one list per day of the to-dos of the caller's open meetings starting that day; a missing
     * or non-positive time is refused.
     */
    private static Object week(StandInServer server, Map<String, JSONObject> meetings, StandInServer.Request request) {
        String owner = owner(server, request);
        long now = seconds(request.param("nowTimestamp"));
        if (now <= 0) {
            return fail("-1", "the time is required");
        }
        Calendar monday = Calendar.getInstance();
        monday.setTimeInMillis(now * 1000);
        monday.set(Calendar.HOUR_OF_DAY, 0);
        monday.set(Calendar.MINUTE, 0);
        monday.set(Calendar.SECOND, 0);
        monday.set(Calendar.MILLISECOND, 0);
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        long[] starts = new long[8];
        JSONArray list = new JSONArray();
        for (int i = 0; i < 8; i++) {
            starts[i] = monday.getTimeInMillis() / 1000;
            monday.add(Calendar.DAY_OF_MONTH, 1);
            if (i < 7) {
                list.add(new JSONArray());
            }
        }
        synchronized (meetings) {
            for (JSONObject meeting : meetings.values()) {
                long start = meeting.getLongValue("startedAtTimestamp");
                if (!owner.equals(meeting.getString("creatorUsername"))
                        || meeting.getIntValue("meetingStatus") == CANCELLED || start < starts[0] || start >= starts[7]) {
                    continue;
                }
                int day = 0;
                while (start >= starts[day + 1]) {
                    day++;
                }
                list.getJSONArray(day).add(todo(meeting, owner));
            }
        }
        SimpleDateFormat desc = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        JSONObject data = new JSONObject();
        data.put("dateDesc", desc.format(new Date(starts[0] * 1000)) + " - " + desc.format(new Date((starts[7] - 1) * 1000)));
        data.put("list", list);
        return ok(data);
    }

    /**
     * The colleagues a visit can take along (app/meeting/history-participant-list, staff: sourceType 1): every other
     * account, those who came along to the caller's earlier visits first, the latest first; another source or no
     * valid token is refused.
     */
    private static Object participants(StandInServer server, Map<String, JSONObject> meetings, StandInServer.Request request) {
        BackendData.Account caller = server.data().byToken(TaskEndpoints.token(request));
        if (caller == null) {
            return fail("-1", "please log in again");
        }
        if (!"1".equals(request.param("sourceType"))) {
            return fail("-1", "unknown participant source");
        }
        List<String> earlier = new ArrayList<>();
        synchronized (meetings) {
            for (JSONObject meeting : meetings.values()) {
                if (!caller.username.equals(meeting.getString("creatorUsername"))) {
                    continue;
                }
                for (Object entry : meeting.getJSONArray("to")) {
                    JSONObject person = (JSONObject) entry;
                    if ("1".equals(person.getString("sourceType"))) {
                        earlier.remove(person.getString("username"));
                        earlier.add(0, person.getString("username"));
                    }
                }
            }
        }
        List<BackendData.Account> colleagues = new ArrayList<>();
        for (BackendData.Account account : server.data().accounts()) {
            if (!account.userId.equals(caller.userId)) {
                colleagues.add(account);
            }
        }
        colleagues.sort((a, b) -> Integer.compare(rank(earlier, a.username), rank(earlier, b.username)));
        JSONArray list = new JSONArray();
        for (BackendData.Account colleague : colleagues) {
            list.add(WorkReportEndpoints.colleague(colleague));
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return ok(data);
    }

    private static int rank(List<String> earlier, String username) {
        int index = earlier.indexOf(username);
        return index < 0 ? earlier.size() : index;
    }

    /** One meeting as its creator's to-do, opening the meeting's detail. */
    private static JSONObject todo(JSONObject meeting, String owner) {
        JSONObject goTo = new JSONObject();
        goTo.put("android", "/task/visitdetail?meetingNo=" + meeting.getString("meetingNo"));
        JSONObject todo = new JSONObject();
        todo.put("todoNo", "T" + meeting.getString("meetingNo"));
        todo.put("username", owner);
        todo.put("todoTitle", meeting.getString("title"));
        todo.put("sourceNo", meeting.getString("meetingNo"));
        todo.put("goTo", goTo);
        for (String key : new String[]{"timeDesc", "startedAt", "endedAt", "startedAtTimestamp", "endedAtTimestamp"}) {
            todo.put(key, meeting.get(key));
        }
        return todo;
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
