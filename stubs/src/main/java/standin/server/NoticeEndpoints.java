package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The message centre's notices (AbroadService app/notice-state, app/notice-list, app/notice-read):
 * the notices the backend publishes, in categories, with each reader's read state; the message
 * tab's entries (notice-state) are the notices and the system messages, each with its newest
 * message and unread count (the tab's count is the notices'). The caller is
 * the account whose token the request carries; without one, one anonymous reader's read state is
 * used. Also each user's message switches (messagemannageservice queryMessageSwitchList and
 * operateMessageSwitch): per message type a red dot switch, off at first, and a notification
 * switch, on at first; a change is kept and listed back, a value other than 0 or 1 is refused.
 * The gateway's message lists (messagemannageservice messageReadQueryPage: the notices, top type
 * 1, or the system messages every account gets, top type 2, newest first, paged, each with the
 * caller's read state) and their read marks (messageReadSetStatusById: one message for the named
 * user; messageReadSetStatusByType: all of a type); an unknown message or type, a page below 1
 * or a missing user name is refused.
 */
final class NoticeEndpoints implements StandInServer.Area {

    /** message_top_type of the notice entry on the message tab (MsgTopType.MSG_TOP_TYPE_NOTICE). */
    static final int NOTICE_TOP_TYPE = 1;
    /** message_top_type of the system messages (MsgTopType.MSG_TOP_TYPE_SYSYTEM). */
    static final int SYSTEM_TOP_TYPE = 2;

    final List<JSONObject> notices = new ArrayList<>();
    /** The system messages the backend sends every account, newest first. */
    final List<JSONObject> systemMessages = new ArrayList<>();
    final JSONArray categories = new JSONArray();
    final Map<String, Set<String>> readBy = new ConcurrentHashMap<>();
    /** Per user name: message top type (notice 1, system 2, group applications 3) to its switches. */
    final Map<String, Map<Long, JSONObject>> switches = new ConcurrentHashMap<>();
    private StandInServer server;

    NoticeEndpoints() {
        category(1, "Announcements");
        category(2, "Policies");
        publish("Welcome to the partner app", "Your account is ready.", 1, 1700000000L);
        publish("New incentive policy", "The incentive rules change next month.", 2, 1700100000L);
        publish("System maintenance", "The service pauses on Sunday night.", 1, 1700200000L);
        for (int day = 1; day <= 10; day++) {
            systemMessage("R" + day, "Daily report", "Hand in today's work report before 18:00.", 1699000000L + day * 86400L);
        }
        systemMessage("S1", "Account verified", "Your partner account is verified: you can now add customers.", 1700050000L);
        systemMessage("S2", "New course", "A new installation course is in the course centre.", 1700150000L);
    }

    private void systemMessage(String id, String title, String content, long createTime) {
        JSONObject message = new JSONObject();
        message.put("message_id", id);
        message.put("message_top_type", SYSTEM_TOP_TYPE);
        message.put("title", title);
        message.put("content", content);
        message.put("create_time", createTime);
        message.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(createTime * 1000)));
        systemMessages.add(0, message);
    }

    /** The stored messages of a top type (notices or system messages), or null for another type. */
    private List<JSONObject> ofType(long topType) {
        return topType == NOTICE_TOP_TYPE ? notices : topType == SYSTEM_TOP_TYPE ? systemMessages : null;
    }

    private void category(int cate, String name) {
        JSONObject item = new JSONObject();
        item.put("cate", cate);
        item.put("name", name);
        categories.add(item);
    }

    /** Adds a notice as the backend's editors do; the newest comes first in lists. */
    synchronized JSONObject publish(String title, String content, int cate, long createTime) {
        JSONObject notice = new JSONObject();
        notice.put("message_id", String.valueOf(notices.size() + 1));
        notice.put("title", title);
        notice.put("content", content);
        notice.put("class_id", String.valueOf(cate));
        notice.put("create_time", createTime);
        notice.put("url", "");
        notice.put("img", "");
        notice.put("type", "0");
        notices.add(0, notice);
        return notice;
    }

    @Override
    public void register(StandInServer server) {
        this.server = server;
        registerSwitches(server);
        registerReadPages(server);
        server.on("app/notice-state", request -> {
            String reader = reader(request);
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (int type : new int[]{NOTICE_TOP_TYPE, SYSTEM_TOP_TYPE}) {
                    int unread = 0;
                    JSONObject latest = null;
                    for (JSONObject message : ofType(type)) {
                        if (!read(reader, message)) {
                            unread++;
                        }
                        latest = latest == null ? message : latest;
                    }
                    JSONObject item = new JSONObject();
                    item.put("type", type);
                    item.put("num", unread);
                    item.put("title", latest != null ? latest.getString("title") : "");
                    item.put("content", latest != null ? latest.getString("content") : "");
                    item.put("time", latest != null ? latest.getLongValue("create_time") : 0);
                    list.add(item);
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            data.put("count", list.getJSONObject(0).getIntValue("num"));
            return ok(data);
        });
        server.on("app/notice-list", request -> {
            String reader = reader(request);
            int page = number(request.param("page"), 1);
            int pageSize = number(request.param("pageSize") != null ? request.param("pageSize") : request.param("page_size"), 10);
            if (page < 1 || pageSize < 1) {
                return fail("1", "bad page");
            }
            String search = request.param("search");
            int cate = number(request.param("cate"), 0);
            List<JSONObject> found = new ArrayList<>();
            int unread = 0;
            synchronized (this) {
                for (JSONObject notice : notices) {
                    if (!read(reader, notice)) {
                        unread++;
                    }
                    if (cate != 0 && !String.valueOf(cate).equals(notice.getString("class_id"))) {
                        continue;
                    }
                    if (search != null && !search.isEmpty() && !notice.getString("title").contains(search)
                            && !notice.getString("content").contains(search)) {
                        continue;
                    }
                    // searchTime is a month as year-month ("2023-11"); create_time is in seconds.
                    if (!request.param("searchTime").isEmpty() && !request.param("searchTime").equals(
                            new SimpleDateFormat("yyyy-M", Locale.US).format(new Date(notice.getLongValue("create_time") * 1000)))) {
                        continue;
                    }
                    JSONObject row = new JSONObject(notice);
                    row.put("is_read", read(reader, notice) ? "1" : "0");
                    found.add(row);
                }
            }
            JSONObject data = page(found, page, pageSize);
            data.put("page", page);
            data.put("pagesize", pageSize);
            data.put("unread_num", unread);
            data.put("cate_list", categories);
            return ok(data);
        });
        server.on("app/notice-read", request -> {
            String id = request.param("afficheId");
            synchronized (this) {
                for (JSONObject notice : notices) {
                    if (notice.getString("message_id").equals(id)) {
                        readBy.computeIfAbsent(reader(request), r -> ConcurrentHashMap.newKeySet()).add(id);
                        return ok(null);
                    }
                }
            }
            return fail("1", "no such notice");
        });
    }

    /** One page of the rows found (pages from 1): its list, the count of all and whether more follow. */
    private static JSONObject page(List<JSONObject> found, int page, int pageSize) {
        int from = Math.min((page - 1) * pageSize, found.size());
        int to = Math.min(from + pageSize, found.size());
        JSONObject data = new JSONObject();
        data.put("list", new JSONArray(new ArrayList<Object>(found.subList(from, to))));
        data.put("count", found.size());
        data.put("next_data", to < found.size() ? 1 : 0);
        return data;
    }

    private void registerReadPages(StandInServer server) {
        server.on("messagemannageservice/messageReadQueryPage", request -> {
            int page = number(request.param("page"), 1);
            int pageSize = number(request.param("page_size"), 10);
            String reader = reader(request);
            if (page < 1 || pageSize < 1) {
                return fail("1", "bad page");
            }
            List<JSONObject> found = new ArrayList<>();
            int unread = 0;
            synchronized (this) {
                List<JSONObject> stored = ofType(number(request.param("message_top_type"), 0));
                if (stored == null) {
                    return fail("1", "no such message type");
                }
                for (JSONObject message : stored) {
                    JSONObject row = new JSONObject(message);
                    row.put("is_read", read(reader, message) ? "1" : "0");
                    unread += read(reader, message) ? 0 : 1;
                    found.add(row);
                }
            }
            JSONObject data = page(found, page, pageSize);
            data.put("unread_num", unread);
            return ok(data);
        });
        server.on("messagemannageservice/messageReadSetStatusById", request -> {
            String userName = request.param("userName");
            String id = request.param("messageId");
            if (userName == null || userName.isEmpty()) {
                return fail("1", "userName is required");
            }
            synchronized (this) {
                for (List<JSONObject> stored : java.util.Arrays.asList(notices, systemMessages)) {
                    for (JSONObject message : stored) {
                        if (message.getString("message_id").equals(id)) {
                            readBy.computeIfAbsent(userName, r -> ConcurrentHashMap.newKeySet()).add(id);
                            return ok(null);
                        }
                    }
                }
            }
            return fail("1", "no such message");
        });
        server.on("messagemannageservice/messageReadSetStatusByType", request -> {
            String userName = request.param("userName");
            if (userName == null || userName.isEmpty()) {
                return fail("1", "userName is required");
            }
            synchronized (this) {
                List<JSONObject> stored = ofType(number(request.param("topType"), 0));
                if (stored == null) {
                    return fail("1", "no such message type");
                }
                for (JSONObject message : stored) {
                    readBy.computeIfAbsent(userName, r -> ConcurrentHashMap.newKeySet()).add(message.getString("message_id"));
                }
            }
            return ok(null);
        });
    }

    private Map<Long, JSONObject> switchesOf(String userName) {
        return switches.computeIfAbsent(userName, name -> {
            Map<Long, JSONObject> own = new java.util.TreeMap<>();
            for (long type = 1; type <= 3; type++) {
                JSONObject item = new JSONObject();
                item.put("messageTopType", type);
                item.put("redDotSwitch", 0);
                item.put("notifySwitch", 1);
                own.put(type, item);
            }
            return own;
        });
    }

    private void registerSwitches(StandInServer server) {
        switches.clear();
        server.on("messagemannageservice/queryMessageSwitchList", request -> {
            String userName = request.param("userName");
            if (userName == null || userName.isEmpty()) {
                return fail("1", "userName is required");
            }
            JSONObject data = new JSONObject();
            synchronized (this) {
                data.put("lists", new JSONArray(new ArrayList<Object>(switchesOf(userName).values())));
            }
            return ok(data);
        });
        server.on("messagemannageservice/operateMessageSwitch", request -> {
            String userName = request.param("userName");
            long type = number(request.param("messageTopType"), 0);
            int redDot = number(request.param("redDotSwitch"), -1);
            int notify = number(request.param("notifySwitch"), -1);
            if (userName == null || userName.isEmpty() || (redDot != 0 && redDot != 1) || (notify != 0 && notify != 1)) {
                return fail("1", "bad switch");
            }
            synchronized (this) {
                JSONObject item = switchesOf(userName).get(type);
                if (item == null) {
                    return fail("1", "no such message type");
                }
                item.put("redDotSwitch", redDot);
                item.put("notifySwitch", notify);
            }
            return ok(null);
        });
    }

    private String reader(StandInServer.Request request) {
        BackendData.Account account = StartEndpoints.caller(server, request);
        return account != null ? account.username : "";
    }

    private boolean read(String reader, JSONObject notice) {
        Set<String> read = readBy.get(reader);
        return read != null && read.contains(notice.getString("message_id"));
    }

    private static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
