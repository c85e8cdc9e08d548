package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The backend's tasks and to-dos (StorePieApiService task/*): a task is created and edited as a
 * multipart form (the photos as file parts), listed back to its owner as overdue, today, ongoing
 * and to-begin while open (taskStatus 10) and in the finished list once done (taskStatus 20),
 * shown with its log and the notes left on it. An empty task text, a start after the end, an
 * unknown task or a status other than 10/20 is refused. The to-do "more" tabs (todo/get-list) list
 * the caller's open tasks that fall in the 15 days from aimDate (listType 3) or in aimDate's quarter
 * (listType 4); a bad date or another list type is refused. Training to-dos (todo/get-detail): one seeded
 * first training at the demo account's store; an unknown number is refused. Dealer tasks
 * (dealertaskservice/usertask/query): one seeded new-product coverage task (7001) with three
 * products; an unknown task is refused.
 */
final class TaskEndpoints implements StandInServer.Area {

    static final int OPEN = 10;
    static final int DONE = 20;

    @Override
    public void register(StandInServer server) {
        Map<String, JSONObject> tasks = new LinkedHashMap<>();
        server.on("task/create", request -> save(server, tasks, request, false));
        // The training to-dos the backend assigns: one first training of the demo account's store.
        Map<String, JSONObject> trainings = new LinkedHashMap<>();
        JSONObject training = new JSONObject();
        training.put("todoTitle", "Store staff training");
        training.put("todoTime", "2026-12-18 10:00");
        training.put("shopName", "Bangkok Home Store");
        training.put("mobile", "0812345678");
        training.put("address", "12 Sukhumvit Rd, Bangkok");
        training.put("furnishAddress", "Bangkok Home Store, 2nd floor");
        training.put("todoType", 1);
        training.put("todoStatus", 1);
        training.put("meetingList", new JSONArray());
        trainings.put("TR100", training);
        server.on("todo/get-detail", request -> {
            if (server.data().byToken(token(request)) == null) {
                return fail("-1", "please log in again");
            }
            JSONObject found = trainings.get(request.param("todoNo"));
            return found == null ? fail("-1", "to-do not found") : ok(found);
        });
        // The dealer tasks the backend assigns (dealertaskservice): one new-product coverage task
        // (type 4, in progress) naming the three products to place.
        Map<String, JSONObject> dealerTasks = new LinkedHashMap<>();
        JSONObject coverage = new JSONObject();
        long assigned = System.currentTimeMillis();
        coverage.put("taskId", 7001);
        coverage.put("taskName", "Place the new water range in every store");
        coverage.put("taskType", 4);
        coverage.put("taskStatus", 4);
        coverage.put("startTime", assigned - 7 * 24 * 3600 * 1000L);
        coverage.put("endTime", assigned + 21 * 24 * 3600 * 1000L);
        coverage.put("currentTime", assigned);
        coverage.put("remark", "Each store shows the three products on its shelf.");
        JSONArray skus = new JSONArray();
        for (String[] sku : new String[][]{{"SKU-AC1200", "AC-1200 air conditioner"}, {"SKU-WH80", "WH-80 water heater"},
                {"SKU-WP300", "WP-300 water purifier"}}) {
            JSONObject item = new JSONObject();
            item.put("skuNo", sku[0]);
            item.put("skuName", sku[1]);
            skus.add(item);
        }
        coverage.put("skuInfos", skus);
        dealerTasks.put("7001", coverage);
        server.on("dealertaskservice/usertask/query", request -> {
            JSONObject found = dealerTasks.get(request.param("taskId"));
            return found == null ? fail("-1", "task not found") : ok(found);
        });
        server.on("task/update", request -> save(server, tasks, request, true));
        server.on("task/app/list", request -> {
            String username = request.param("username");
            Date now = new Date();
            String today = day(now);
            JSONArray overdue = new JSONArray();
            JSONArray todays = new JSONArray();
            JSONArray ongoing = new JSONArray();
            JSONArray toBegin = new JSONArray();
            synchronized (tasks) {
                for (JSONObject task : tasks.values()) {
                    if (!username.equals(task.getString("owner")) || task.getIntValue("taskStatus") != OPEN) {
                        continue;
                    }
                    Date start = time(task.getString("startTime"));
                    Date end = time(task.getString("endTime"));
                    if (end.before(now)) {
                        overdue.add(item(task, 1));
                    } else if (today.equals(day(start))) {
                        todays.add(item(task, 0));
                    } else if (start.before(now)) {
                        ongoing.add(item(task, 0));
                    } else {
                        toBegin.add(item(task, 0));
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("overdue", page(overdue, overdue.size()));
            data.put("today", page(todays, todays.size()));
            data.put("ongoing", page(ongoing, ongoing.size()));
            data.put("toBegin", page(toBegin, toBegin.size()));
            return ok(data);
        });
        server.on("todo/get-list", request -> {
            BackendData.Account account = server.data().byToken(token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            Calendar from = Calendar.getInstance();
            try {
                from.setTime(new SimpleDateFormat("yyyyMMdd", Locale.US).parse(request.param("aimDate")));
            } catch (ParseException e) {
                return fail("-1", "invalid aimDate");
            }
            int listType = number(request.param("listType"), -1);
            if (listType == 4) {
                from.set(Calendar.MONTH, from.get(Calendar.MONTH) / 3 * 3);
                from.set(Calendar.DAY_OF_MONTH, 1);
            } else if (listType != 3) {
                return fail("-1", "invalid listType");
            }
            Calendar to = (Calendar) from.clone();
            to.add(listType == 4 ? Calendar.MONTH : Calendar.DAY_OF_MONTH, listType == 4 ? 3 : 15);
            JSONArray ongoing = new JSONArray();
            synchronized (tasks) {
                for (JSONObject task : tasks.values()) {
                    if (account.username.equals(task.getString("owner")) && task.getIntValue("taskStatus") == OPEN
                            && time(task.getString("startTime")).before(to.getTime())
                            && !time(task.getString("endTime")).before(from.getTime())) {
                        ongoing.add(todo(task));
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("ongoingList", ongoing);
            return ok(data);
        });
        server.on("task/app/finished-list", request -> {
            String username = request.param("username");
            int pageNo = Math.max(1, number(request.param("page"), 1));
            int pageSize = Math.max(1, number(request.param("pageSize"), 20));
            JSONArray done = new JSONArray();
            synchronized (tasks) {
                for (JSONObject task : tasks.values()) {
                    if (username.equals(task.getString("owner")) && task.getIntValue("taskStatus") == DONE) {
                        done.add(0, item(task, 0));
                    }
                }
            }
            int from = Math.min(done.size(), (pageNo - 1) * pageSize);
            int to = Math.min(done.size(), from + pageSize);
            return ok(page(new JSONArray(done.subList(from, to)), done.size()));
        });
        server.on("task/show", request -> {
            JSONObject task = tasks.get(request.param("taskNo"));
            if (task == null) {
                return fail("-1", "task not found");
            }
            JSONObject detail = (JSONObject) task.clone();
            detail.remove("owner");
            return ok(detail);
        });
        server.on("task/logs", request -> {
            JSONObject task = tasks.get(request.param("taskNo"));
            if (task == null) {
                return fail("-1", "task not found");
            }
            JSONObject data = new JSONObject();
            data.put("list", task.getJSONArray("taskOperateLogs"));
            return ok(data);
        });
        server.on("task/update/part", request -> {
            JSONObject task = tasks.get(request.param("taskNo"));
            if (task == null) {
                return fail("-1", "task not found");
            }
            int status = number(request.param("taskStatus"), -1);
            if (status != OPEN && status != DONE) {
                return fail("-1", "invalid taskStatus");
            }
            task.put("taskStatus", status);
            log(task, status == DONE ? 3 : 4, operator(server, request, task), status == DONE ? "completed the task" : "reopened the task");
            return ok(null);
        });
        server.on("task/message/leave", request -> {
            JSONObject task = tasks.get(request.param("taskNo"));
            String content = request.param("leaveMessageContent").trim();
            if (task == null) {
                return fail("-1", "task not found");
            }
            if (content.isEmpty()) {
                return fail("-1", "message is empty");
            }
            log(task, 5, operator(server, request, task), content);
            return ok(null);
        });
    }

    private static Object save(StandInServer server, Map<String, JSONObject> tasks, StandInServer.Request request, boolean update) {
        Map<String, String> form = MaterialEndpoints.multipart(request);
        String content = value(form, "taskContent").trim();
        if (content.isEmpty()) {
            return fail("-1", "taskContent is required");
        }
        Date start;
        Date end;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(value(form, "startTime"));
            end = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(value(form, "endTime"));
        } catch (ParseException e) {
            return fail("-1", "invalid time");
        }
        if (start.after(end)) {
            return fail("-1", "startTime is after endTime");
        }
        BackendData.Account account = server.data().byToken(form.containsKey("token") ? form.get("token") : token(request));
        JSONObject task;
        synchronized (tasks) {
            if (update) {
                task = tasks.get(value(form, "taskNo"));
                if (task == null) {
                    return fail("-1", "task not found");
                }
            } else {
                task = new JSONObject();
                task.put("taskNo", "T" + (100001 + tasks.size()));
                task.put("owner", account == null ? value(form, "username") : account.username);
                task.put("assignPerson", account == null ? task.getString("owner") : account.nickname);
                task.put("executors", task.getString("assignPerson"));
                task.put("taskStatus", OPEN);
                task.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                task.put("taskOperateLogs", new JSONArray());
                task.put("taskPhotoAttachments", new JSONArray());
                tasks.put(task.getString("taskNo"), task);
            }
        }
        task.put("taskContent", content);
        task.put("isFullDay", number(value(form, "isFullDay"), 0));
        task.put("startTime", value(form, "startTime"));
        task.put("endTime", value(form, "endTime"));
        task.put("taskStartTime", value(form, "startTime"));
        task.put("taskEndTime", value(form, "endTime"));
        task.put("formatTime", value(form, "startTime") + " - " + value(form, "endTime"));
        task.put("remark", value(form, "remark"));
        task.put("taskChannel", number(value(form, "taskChannel"), 10));
        task.put("remindTimeTypes", form.containsKey("remindTimeTypes") ? JSON.parseArray(form.get("remindTimeTypes")) : new JSONArray());
        task.put("customerRemindTimes", form.containsKey("customerRemindTimes") ? JSON.parseArray(form.get("customerRemindTimes")) : new JSONArray());
        JSONArray photos = new JSONArray();
        if (update && form.containsKey("oldPhotoAttachments")) {
            photos.addAll(JSON.parseArray(form.get("oldPhotoAttachments")));
        }
        // The photos come as the parts taskPhotoAttachments[0], [1], ..., each kept as its link.
        for (int i = 0; form.containsKey("taskPhotoAttachments[" + i + "]"); i++) {
            photos.add(form.get("taskPhotoAttachments[" + i + "]"));
        }
        task.put("taskPhotoAttachments", photos);
        log(task, update ? 2 : 1, task.getString("assignPerson"), update ? "edited the task" : "created the task");
        JSONObject data = new JSONObject();
        data.put("taskNo", task.getString("taskNo"));
        return ok(data);
    }

    private static String operator(StandInServer server, StandInServer.Request request, JSONObject task) {
        BackendData.Account account = server.data().byToken(token(request));
        return account == null ? task.getString("assignPerson") : account.nickname;
    }

    private static void log(JSONObject task, int type, String operator, String content) {
        JSONArray logs = task.getJSONArray("taskOperateLogs");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        JSONObject log = new JSONObject();
        log.put("id", String.valueOf(logs.size() + 1));
        log.put("logType", type);
        log.put("operator", operator);
        log.put("operatorContent", content);
        log.put("createdAt", now);
        log.put("formatCreatedAt", now.substring(0, 16));
        logs.add(0, log);
    }

    private static JSONObject item(JSONObject task, int overdue) {
        JSONObject item = new JSONObject();
        for (String key : new String[]{"taskNo", "taskContent", "startTime", "endTime", "taskStatus", "formatTime",
                "isFullDay", "taskStartTime", "taskEndTime"}) {
            item.put(key, task.get(key));
        }
        item.put("isOverDate", overdue);
        return item;
    }

    /** An open task as a to-do of the to-do lists (its end date as the tip), opening the task's detail. */
    private static JSONObject todo(JSONObject task) {
        JSONObject goTo = new JSONObject();
        goTo.put("android", "/task/detail?taskNo=" + task.getString("taskNo"));
        JSONObject todo = new JSONObject();
        todo.put("todoNo", task.getString("taskNo"));
        todo.put("username", task.getString("owner"));
        todo.put("todoTitle", task.getString("taskContent"));
        todo.put("todoStatus", task.getIntValue("taskStatus"));
        todo.put("sourceNo", task.getString("taskNo"));
        todo.put("goTo", goTo);
        todo.put("timeDesc", task.getString("formatTime"));
        todo.put("startedAt", task.getString("startTime"));
        todo.put("endedAt", task.getString("endTime"));
        todo.put("tipDesc", new SimpleDateFormat("MM-dd", Locale.US).format(time(task.getString("endTime"))));
        return todo;
    }

    private static JSONObject page(JSONArray list, int total) {
        return new JSONObject(Map.<String, Object>of("total", total, "list", list));
    }

    private static String value(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Date time(String value) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(value);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    private static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** The session token: the header the app's interceptor adds, else a form field. */
    static String token(StandInServer.Request request) {
        String token = request.headers.get("token");
        return token != null ? token : request.params.get("token");
    }
}
