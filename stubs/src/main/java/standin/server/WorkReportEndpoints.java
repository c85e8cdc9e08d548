package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The backend's work reports (WorkService work/*). Order follow-up (work/followup/sales-show):
 * the caller's followed partners with their monthly targets against the sales recorded for them,
 * summed for today, the first half of the month and the whole month; the day's target is the
 * month's spread over its days, the half month's is half of it. Weekly stock plan
 * (work/week-plan/add, detail): the customers and stock amounts (in ten thousands) planned for the
 * current week (Monday to Sunday), stored per caller and listed back with their sum; an empty
 * plan, a customer without number, a duplicate customer or an amount that is not a positive
 * number is refused. CRM pickers (work/crm/get-partner-info, get-customer-info, get-bussiness-info): the caller's
 * partners, final users and the business opportunities with one partner's final user whose names hold the typed
 * words, a page at a time with the total.
 * Reports (work/report/add-v2, list/v2, temp/show): a report written through the form engine (a multipart
 * form: template type and name, the widgets' values as a JSON object in content, the receivers and copies as
 * lists) is stored for its
 * writer and listed back, newest first, a page at a time, with the type's template (the daily one with today's add entry), which temp/show also hands out; a report with
 * an unknown type, no filled value or receivers that are no list is refused. The server clock (index/server/time) in seconds,
 * with the day (a draft's title); by it the app drops drafts older than a day. A report's detail
 * (work/report/newShow: its fields under their form titles) and comments (work/report/comment, a
 * reply naming the comment it answers; comment/list, newest first): an empty comment or an unknown
 * report is refused. The receivers of the caller's last report of a type (user/history/list: whom it went to and who
 * got a copy, as the form pre-fills them; none before the first), and the colleagues a report can go to
 * (user/check/list: every other account whose name holds the typed words, for a known record type). A writer's reports of one type for the work summary (app/work-recode, by user
 * name, a page at a time). Promotion-meeting check-in
 * (app/store-work/promotion-meeting/get-sign-in-detail, sign-in): a scanned poster code names the meeting; a name
 * and mobile sign in once per meeting, with the time. Performance reviews (list/v2 of type 7; api/mobile getPerFormCheck): the
 * caller's reviews by month, and one review with its items, its weighted self and manager totals and
 * the level; another's or an unknown review is refused. A review at its writer's turn (its plan returned, its
 * summary to write) is a card of the list instead of a row; its form (api/mobile getPerformData) comes with the
 * values last saved for it and the reason it was returned, or without a form while none is set up for it; a type-7
 * report written through the form engine saves its values on the writer's newest such review that has a form.
 * Visit map (app/get-area-pod, by user
 * name): the writer's reports that carry where they were written (the form's repLatitude and
 * repLongitude; the address is its location widget's value), each with its writer and time. The reports list
 * (work/report/newList): the reports the caller may read (own, sent or copied to them), only their own, or an
 * appointed writer's, of one type, only the unread (opened by the caller in newShow, or their own, count read),
 * sent or copied to them, waiting for their mark or others', holding the searched words, within the days;
 * newest first, grouped by month with each month's count, a page after the last report the caller holds; an
 * unknown people filter or report type is refused. A caller without a valid token is refused.
 */
final class WorkReportEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        server.on("work/followup/sales-show", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            return ok(followUp(server.data(), account.userId, Calendar.getInstance()));
        });
        server.on("work/crm/get-partner-info", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            List<JSONObject> partners = new ArrayList<>();
            for (JSONObject partner : server.data().followedPartners.getOrDefault(account.userId, Collections.<JSONObject>emptyList())) {
                JSONObject row = new JSONObject();
                row.put("partnerNo", partner.getString("partnerCode"));
                row.put("partnerName", partner.getString("partnerName"));
                row.put("address", "");
                partners.add(row);
            }
            return ok(page(partners, "partnerName", request));
        });
        server.on("work/crm/get-customer-info", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            return ok(page(server.data().finalUsers.getOrDefault(account.userId, Collections.<JSONObject>emptyList()), "customerName", request));
        });
        server.on("work/crm/get-bussiness-info", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            List<JSONObject> businesses = new ArrayList<>();
            for (JSONObject business : server.data().businesses.getOrDefault(account.userId, Collections.<JSONObject>emptyList())) {
                if (business.getString("partnerNo").equals(request.param("partnerNo"))
                        && business.getString("customerNo").equals(request.param("customerNo"))) {
                    businesses.add(business);
                }
            }
            return ok(page(businesses, "bussinessName", request));
        });
        server.on("index/server/time", request -> {
            JSONObject time = new JSONObject();
            time.put("time", String.valueOf(System.currentTimeMillis() / 1000L));
            time.put("day", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date()));
            return ok(time);
        });
        List<JSONObject> reports = Collections.synchronizedList(new ArrayList<JSONObject>());
        // Performance reviews (type 7), per salesperson: the demo account's last month, scored; this
        // month's plan, returned by the manager to be reworked; the summary of two months back, whose
        // form is not set up yet.
        Map<String, JSONObject> reviews = new ConcurrentHashMap<>();
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        String demo = server.data().find("demo").userId;
        JSONObject review = review("1", demo, lastMonth, 7,
                section("Sales", item("Monthly sales target", 60, 90, 85, "Target", "45,000.00", "Achieved", "41,000.00")),
                section("Conduct", item("Store visits", 40, 80, 90, "Visits", "18 of 20")));
        reviews.put(review.getString("id"), review);
        JSONObject returned = review("2", demo, Calendar.getInstance(), 1);
        returned.put("form", planForm());
        returned.put("extra", "Add how the store visits are planned");
        returned.put("values", JSON.parseObject("{\"plan\":\"Open two new stores\",\"plan_weight\":\"100\"}"));
        reviews.put(returned.getString("id"), returned);
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -2);
        JSONObject summary = review("3", demo, before, 4);
        reviews.put(summary.getString("id"), summary);
        server.on("work/report/add-v2", request -> {
            // The form's upload client sends its token as a part of the multipart body.
            Map<String, String> form = MaterialEndpoints.multipart(request);
            BackendData.Account account = server.data().byToken(form.get("token"));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            int type = (int) amount(form.get("tempType"));
            if (type < 1 || type > 10) {
                return fail("-1", "unknown report type");
            }
            JSONObject content;
            try {
                content = JSON.parseObject(form.get("content"));
            } catch (RuntimeException e) {
                return fail("-1", "content is not an object");
            }
            boolean filled = false;
            for (Object value : content == null ? Collections.emptyList() : content.values()) {
                filled |= value != null && !String.valueOf(value).trim().isEmpty();
            }
            if (!filled) {
                return fail("-1", "the report is empty");
            }
            // Whom the report goes to (receiveUser) and who gets a copy (copyUser), as JSON lists.
            JSONArray receivers;
            JSONArray copies;
            try {
                receivers = JSON.parseArray(form.getOrDefault("receiveUser", "[]"));
                copies = JSON.parseArray(form.getOrDefault("copyUser", "[]"));
            } catch (RuntimeException e) {
                return fail("-1", "the receivers are not a list");
            }
            // A performance form is written for the review waiting for its writer.
            JSONObject open = openReview(account.userId, reviews.values());
            if (type == 7 && open == null) {
                return fail("-1", "no performance review to write");
            }
            JSONObject report = new JSONObject();
            synchronized (reports) {
                report.put("id", String.valueOf(reports.size() + 1));
                report.put("userId", account.userId);
                report.put("user_name", account.nickname);
                report.put("username", account.username);
                report.put("type", type);
                report.put("temp_name", form.getOrDefault("tempName", ""));
                report.put("content", content);
                report.put("img", new JSONArray());
                report.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
                report.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
                // A form with a location widget sends where it was written.
                report.put("repLatitude", form.getOrDefault("repLatitude", ""));
                report.put("repLongitude", form.getOrDefault("repLongitude", ""));
                report.put("receiveUser", receivers == null ? new JSONArray() : receivers);
                report.put("copyUser", copies == null ? new JSONArray() : copies);
                reports.add(report);
            }
            if (type == 7) {
                open.put("values", content);
            }
            JSONObject answer = new JSONObject();
            answer.put("id", report.getString("id"));
            return ok(answer);
        });
        server.on("user/history/list", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            int type = (int) amount(request.param("reportType"));
            if (type < 1 || type > 10) {
                return fail("-1", "unknown report type");
            }
            // The receivers of the caller's last report of the type; none before the first.
            JSONObject last = null;
            synchronized (reports) {
                for (JSONObject report : reports) {
                    if (account.userId.equals(report.getString("userId")) && report.getIntValue("type") == type) {
                        last = report;
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("receive", receivers(last == null ? new JSONArray() : last.getJSONArray("receiveUser")));
            answer.put("copy", receivers(last == null ? new JSONArray() : last.getJSONArray("copyUser")));
            return ok(answer);
        });
        server.on("user/check/list", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            int recordType = (int) amount(request.param("recordType"));
            if (recordType < 1 || recordType > 3) {
                return fail("-1", "unknown record type");
            }
            // The colleagues whose names hold the typed words (all of them without words).
            String words = request.param("checkInfo").trim().toLowerCase(Locale.ROOT);
            JSONArray users = new JSONArray();
            for (BackendData.Account colleague : server.data().accounts()) {
                if (!colleague.userId.equals(account.userId) && colleague.nickname.toLowerCase(Locale.ROOT).contains(words)) {
                    JSONObject user = new JSONObject();
                    user.put("username", colleague.username);
                    user.put("nickname", colleague.nickname);
                    user.put("oaUsername", colleague.username);
                    users.add(user);
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("list", users);
            return ok(answer);
        });
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> {
            String action = request.param("action");
            if (!"getPerFormCheck".equals(action) && !"getPerformData".equals(action)) {
                return others != null ? others.handle(request) : fail("404", "no such action: " + action);
            }
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            JSONObject found = reviews.get(request.param("id"));
            if (found == null || !account.userId.equals(found.getString("userId"))) {
                return fail("-1", "no such performance review");
            }
            return ok("getPerformData".equals(action) ? performData(found) : check(found));
        });
        server.on("work/report/list/v2", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            int type = (int) amount(request.param("type"));
            if (type == 7) {
                return ok(reviewList(account.userId, reviews.values()));
            }
            int pageNo = Math.max(1, (int) amount(request.param("page")));
            int size = Math.max(1, (int) amount(request.param("pageSize")));
            List<JSONObject> mine = new ArrayList<>();
            synchronized (reports) {
                for (JSONObject report : reports) {
                    if (account.userId.equals(report.getString("userId")) && report.getIntValue("type") == type) {
                        mine.add(0, listItem(report));
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("list", mine.subList(Math.min(mine.size(), (pageNo - 1) * size), Math.min(mine.size(), pageNo * size)));
            answer.put("add_icon", new JSONArray());
            answer.put("still", 0);
            if (type == 4) {
                answer.put("temp", JSON.parseObject(dailyTemplate()));
                // The add entry: today's report, open until the day's end.
                JSONObject today = new JSONObject();
                today.put("status", 0);
                today.put("title", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new java.util.Date()));
                today.put("deadline", today.getString("title") + " 23:59");
                answer.getJSONArray("add_icon").add(today);
            }
            return ok(answer);
        });
        server.on("work/temp/show", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            if ((int) amount(request.param("tempType")) != 4) {
                return fail("-1", "no template for this report type");
            }
            JSONObject answer = new JSONObject();
            answer.put("temp", JSON.parseObject(dailyTemplate()));
            return ok(answer);
        });
        server.on("app/work-recode", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            int type = (int) amount(request.param("type"));
            String writer = request.param("user_name");
            List<JSONObject> found = new ArrayList<>();
            synchronized (reports) {
                for (JSONObject report : reports) {
                    if (report.getString("username").equals(writer) && report.getIntValue("type") == type) {
                        found.add(0, listItem(report));
                    }
                }
            }
            int size = Math.max(1, (int) amount(request.param("page_size")));
            int from = (Math.max(1, (int) amount(request.param("page"))) - 1) * size;
            JSONObject answer = new JSONObject();
            answer.put("list", new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
            answer.put("still", from + size < found.size() ? 1 : 0);
            return ok(answer);
        });
        server.on("app/get-area-pod", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            String writer = request.param("user_name");
            JSONArray pods = new JSONArray();
            synchronized (reports) {
                for (JSONObject report : reports) {
                    if (report.getString("username").equals(writer) && !report.getString("repLatitude").isEmpty()
                            && !report.getString("repLongitude").isEmpty()) {
                        pods.add(pod(report));
                    }
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("list", pods);
            return ok(answer);
        });
        // Per report id: the user names of those who opened its detail (work/report/newShow).
        Map<String, Set<String>> readers = new ConcurrentHashMap<>();
        server.on("work/report/newList", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            int people = (int) amount(request.param("listType"));
            int condition = (int) amount(request.param("conditionType"));
            if (people < 1 || people > 7) {
                return fail("-1", "unknown people filter");
            }
            if (condition < 1 || condition > 10) {
                return fail("-1", "unknown report type");
            }
            String appointed = request.param("appointUser");
            boolean unreadOnly = "0".equals(request.param("readType"));
            int source = (int) amount(request.param("reportSourceType"));
            int tag = (int) amount(request.param("tagType"));
            String words = request.param("searchContent").trim().toLowerCase(Locale.ROOT);
            String from = request.param("begTime");
            String to = request.param("endTime");
            long after = request.param("reportNo").isEmpty() ? Long.MAX_VALUE : (long) amount(request.param("reportNo"));
            List<JSONObject> found = new ArrayList<>();
            synchronized (reports) {
                for (JSONObject report : reports) {
                    boolean own = account.userId.equals(report.getString("userId"));
                    boolean received = addressed(report, "receiveUser", account.username);
                    boolean copied = addressed(report, "copyUser", account.username);
                    boolean read = own || readers.getOrDefault(report.getString("id"), Collections.<String>emptySet()).contains(account.username);
                    // No report is marked here (so the effective and ineffective tags list none); unmarked, a report
                    // waits for the caller's mark when sent to them (3), for its receivers' when it is the caller's own
                    // and went to someone (4).
                    JSONArray sentTo = report.getJSONArray("receiveUser");
                    int mark = received ? 3 : own && sentTo != null && !sentTo.isEmpty() ? 4 : 0;
                    // Whose reports: all the caller may read (own, sent or copied to them), only their own, or one
                    // appointed writer's; the stand-in keeps no subordinates, shops or sub-accounts (3, 4, 5, 7).
                    boolean whose = people == 1 ? own || received || copied : people == 2 ? own
                            : people == 6 && report.getString("username").equals(appointed);
                    String day = report.getString("create_time").substring(0, 10);
                    String text = (report.getString("user_name") + " " + report.getString("temp_name") + " "
                            + report.getJSONObject("content").values()).toLowerCase(Locale.ROOT);
                    if (whose && (condition == 1 || condition == 5 && copied || condition != 5 && report.getIntValue("type") == TEMP_TYPES[condition])
                            && (!unreadOnly || !read) && (source == 0 || source == 1 && received || source == 2 && copied)
                            && (tag <= 2 || tag == 5 && mark == 3 || tag == 6 && mark == 4) && text.contains(words)
                            && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                        found.add(0, reportItem(report, read, mark));
                    }
                }
            }
            return ok(reportMonths(found, after, Math.max(1, (int) amount(request.param("pageSize")))));
        });
        Map<String, JSONArray> comments = new ConcurrentHashMap<>();
        server.on("work/report/newShow", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            JSONObject report = find(reports, request.param("reportNo"));
            if (report == null) {
                return fail("-1", "report not found");
            }
            readers.computeIfAbsent(report.getString("id"), id -> ConcurrentHashMap.newKeySet()).add(account.username);
            return ok(detail(report, commentPage(comments, report.getString("id"), 1, 20)));
        });
        server.on("work/comment/list", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            return ok(commentPage(comments, request.param("reportNo"), (int) amount(request.param("page")), (int) amount(request.param("pageSize"))));
        });
        server.on("work/report/comment", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            JSONObject report = find(reports, request.param("reportNo"));
            if (report == null) {
                return fail("-1", "report not found");
            }
            String content = request.param("content");
            if (content == null || content.trim().isEmpty()) {
                return fail("-1", "please enter a comment");
            }
            JSONArray list = comments.computeIfAbsent(report.getString("id"), id -> new JSONArray());
            JSONObject comment = new JSONObject();
            synchronized (list) {
                String to = request.param("toCommentNo");
                for (int i = 0; to != null && i < list.size(); i++) {
                    if (to.equals(list.getJSONObject(i).getString("commentNo"))) {
                        comment.put("toNickname", list.getJSONObject(i).getString("fromNickname"));
                    }
                }
                comment.put("commentNo", report.getString("id") + "-" + (list.size() + 1));
                comment.put("fromUsername", account.username);
                comment.put("fromNickname", account.nickname);
                comment.put("content", content.trim());
                comment.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date()));
                list.add(0, comment);
            }
            return ok(comment);
        });
        Map<String, JSONArray> weekPlans = new ConcurrentHashMap<>();
        server.on("work/week-plan/add", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            JSONArray plan;
            try {
                plan = JSON.parseArray(request.param("salesData"));
            } catch (RuntimeException e) {
                return fail("-1", "salesData is not a list");
            }
            if (plan == null || plan.isEmpty()) {
                return fail("-1", "please add a plan first");
            }
            Set<String> customers = new HashSet<>();
            for (int i = 0; i < plan.size(); i++) {
                JSONObject row = plan.getJSONObject(i);
                String no = row.getString("no");
                if (no == null || no.trim().isEmpty()) {
                    return fail("-1", "please select a customer");
                }
                if (!customers.add(no)) {
                    return fail("-1", "the customer is planned twice: " + row.getString("name"));
                }
                if (amount(row.getString("sales")) <= 0) {
                    return fail("-1", "please enter the stock amount of " + row.getString("name"));
                }
            }
            weekPlans.put(account.userId + "|" + week(Calendar.getInstance()), plan);
            return ok(null);
        });
        server.on("work/week-plan/detail", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            String week = request.param("weekTime").isEmpty() ? week(Calendar.getInstance()) : request.param("weekTime");
            JSONArray plan = weekPlans.getOrDefault(account.userId + "|" + week, new JSONArray());
            double sum = 0;
            for (int i = 0; i < plan.size(); i++) {
                sum += amount(plan.getJSONObject(i).getString("sales"));
            }
            JSONObject detail = new JSONObject();
            detail.put("weekTime", week);
            detail.put("list", plan);
            detail.put("salesSum", String.format(Locale.US, "%.2f", sum));
            return ok(detail);
        });
        // Promotion meetings: the code on a meeting's poster names it; each mobile signs in once.
        Map<String, JSONObject> promotions = new ConcurrentHashMap<>();
        JSONObject promotion = new JSONObject();
        promotion.put("meetingNo", "PM100");
        promotion.put("partnerName", "Bangkok Home Store");
        promotions.put("PM100", promotion);
        Map<String, JSONObject> signIns = new ConcurrentHashMap<>();
        server.on("app/store-work/promotion-meeting/get-sign-in-detail", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            String code = request.param("qrCodeUrl");
            JSONObject meeting = promotions.get(code.substring(code.lastIndexOf(':') + 1));
            if (meeting == null) {
                return fail("-1", "not a promotion meeting code");
            }
            JSONObject info = (JSONObject) meeting.clone();
            JSONObject signIn = signIns.get(meeting.getString("meetingNo") + "|" + account.mobile);
            info.put("signStatus", signIn == null ? 0 : 1);
            if (signIn != null) {
                info.putAll(signIn);
            }
            return ok(info);
        });
        server.on("app/store-work/promotion-meeting/sign-in", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            JSONObject meeting = promotions.get(request.param("meetingNo"));
            if (meeting == null) {
                return fail("-1", "meeting not found");
            }
            String mobile = request.param("mobile").trim();
            if (mobile.isEmpty() || request.param("signName").trim().isEmpty()) {
                return fail("-1", "name and mobile are required");
            }
            String key = meeting.getString("meetingNo") + "|" + mobile;
            if (signIns.containsKey(key)) {
                return fail("-1", "this mobile has already signed in");
            }
            JSONObject signIn = new JSONObject();
            signIn.put("signTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date()));
            signIn.put("signDistance", "");
            signIn.put("signAddress", request.param("signAddress"));
            signIns.put(key, signIn);
            return ok(signIn);
        });
    }

    private static JSONObject review(String id, String userId, Calendar month, int status, JSONObject... sections) {
        JSONObject review = new JSONObject();
        review.put("id", id);
        review.put("userId", userId);
        review.put("month", new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()));
        review.put("status", status);
        review.put("content", new JSONArray(new ArrayList<Object>(java.util.Arrays.asList(sections))));
        return review;
    }

    private static JSONObject section(String title, JSONObject... items) {
        JSONObject section = new JSONObject();
        section.put("title", title);
        section.put("content", new JSONArray(new ArrayList<Object>(java.util.Arrays.asList(items))));
        return section;
    }

    /** A scored item: its weight in percent, both scores, and its notes as title and value pairs. */
    private static JSONObject item(String title, int weight, int selfScore, int managerScore, String... notes) {
        JSONObject item = new JSONObject();
        item.put("title", title);
        item.put("weight", String.valueOf(weight));
        item.put("self_score", String.valueOf(selfScore));
        item.put("manager_score", String.valueOf(managerScore));
        JSONArray rows = new JSONArray();
        for (int i = 0; i + 1 < notes.length; i += 2) {
            JSONObject row = new JSONObject();
            row.put("title", notes[i]);
            row.put("value", notes[i + 1]);
            rows.add(row);
        }
        item.put("content", rows);
        return item;
    }

    /**
     * A review as its check screen shows it: the items' scores weighted into the self and manager
     * totals, and the level by the manager's total (1 excellent from 90, 2 good from 80, 3
     * qualified from 60, else 4).
     */
    private static JSONObject check(JSONObject review) {
        double self = 0;
        double manager = 0;
        for (Object section : review.getJSONArray("content")) {
            for (Object row : ((JSONObject) section).getJSONArray("content")) {
                JSONObject item = (JSONObject) row;
                double weight = amount(item.getString("weight")) / 100;
                self += weight * amount(item.getString("self_score"));
                manager += weight * amount(item.getString("manager_score"));
            }
        }
        JSONObject evaluate = new JSONObject();
        evaluate.put("self_score", String.valueOf(Math.round(self)));
        evaluate.put("manager_score", String.valueOf(Math.round(manager)));
        evaluate.put("level", String.valueOf(manager >= 90 ? 1 : manager >= 80 ? 2 : manager >= 60 ? 3 : 4));
        JSONObject check = new JSONObject();
        check.put("status", review.getIntValue("status"));
        check.put("title", review.getString("month") + " performance");
        check.put("content", review.getJSONArray("content"));
        check.put("evaluate", evaluate);
        return check;
    }

    /**
     * The caller's reviews grouped by month, newest first, each row at its review stage (current);
     * the add entries are the reviews at the writer's turn, newest first, or else this month's
     * review, not yet written.
     */
    private static JSONObject reviewList(String userId, java.util.Collection<JSONObject> reviews) {
        Map<String, JSONArray> months = new java.util.TreeMap<>(Collections.reverseOrder());
        Map<String, JSONObject> cards = new java.util.TreeMap<>(Collections.reverseOrder());
        for (JSONObject review : reviews) {
            if (userId.equals(review.getString("userId")) && writersTurn(review.getIntValue("status"))) {
                JSONObject card = new JSONObject();
                card.put("id", review.getIntValue("id"));
                card.put("status", 0);
                card.put("perfor_status", review.getIntValue("status"));
                card.put("title", review.getString("month"));
                card.put("content", review.getIntValue("status") == 1 ? "Plan" : "Summary");
                card.put("prompt", review.getIntValue("status") == 1 ? "Returned" : "To write");
                card.put("add_title", review.getString("month") + " performance");
                cards.put(review.getString("month") + "|" + review.getString("id"), card);
            } else if (userId.equals(review.getString("userId"))) {
                JSONObject row = new JSONObject();
                row.put("id", review.getString("id"));
                row.put("time", review.getString("month"));
                row.put("content", review.getString("month") + " performance");
                row.put("status", 1);
                row.put("current", review.getIntValue("status"));
                months.computeIfAbsent(review.getString("month"), month -> new JSONArray()).add(row);
            }
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> month : months.entrySet()) {
            JSONObject group = new JSONObject();
            group.put("title", month.getKey());
            group.put("content", month.getValue());
            list.add(group);
        }
        JSONObject add = new JSONObject();
        add.put("status", 0);
        add.put("perfor_status", 0);
        add.put("title", new SimpleDateFormat("yyyy-MM", Locale.US).format(new java.util.Date()));
        add.put("add_title", "Performance review");
        JSONObject answer = new JSONObject();
        answer.put("list", list);
        answer.put("add_icon", cards.isEmpty() ? Collections.singletonList(add) : new ArrayList<>(cards.values()));
        answer.put("still", 0);
        return answer;
    }

    /** Whether a review waits for its writer: its plan returned (1), its summary to write (4) or returned (6, 9). */
    private static boolean writersTurn(int status) {
        return status == 1 || status == 4 || status == 6 || status == 9;
    }

    /** The writer's newest review at the writer's turn that has a form, or null. */
    private static JSONObject openReview(String userId, java.util.Collection<JSONObject> reviews) {
        JSONObject open = null;
        for (JSONObject review : reviews) {
            if (userId.equals(review.getString("userId")) && writersTurn(review.getIntValue("status")) && review.containsKey("form")
                    && (open == null || review.getString("month").compareTo(open.getString("month")) > 0)) {
                open = review;
            }
        }
        return open;
    }

    /**
     * A review's form with the values saved for it in its items, and the reason it was returned
     * (extra); without a form while none is set up for the review.
     */
    private static JSONObject performData(JSONObject review) {
        JSONObject data = new JSONObject();
        data.put("extra", review.getString("extra"));
        data.put("perfor_status", 1);
        if (review.containsKey("form")) {
            JSONObject form = JSON.parseObject(review.getString("form"));
            JSONObject values = review.getJSONObject("values");
            for (Object section : form.getJSONArray("content")) {
                for (Object part : ((JSONObject) section).getJSONArray("content")) {
                    for (Object field : ((JSONObject) part).getJSONArray("content")) {
                        String name = ((JSONObject) field).getString("name");
                        if (values != null && values.containsKey(name)) {
                            ((JSONObject) field).put("value", values.getString(name));
                        }
                    }
                }
            }
            data.put("temp", form);
        }
        return data;
    }

    /** The plan's form: the sales section, whose target takes a written plan and a weight picked from 0 to 100% in steps of 10. */
    private static String planForm() {
        JSONObject text = new JSONObject();
        text.put("name", "plan");
        text.put("title", "Plan");
        text.put("type", 4);
        text.put("is_require", 1);
        text.put("hint", "How the target is reached");
        text.put("wordsize", "0");
        JSONObject weight = new JSONObject();
        weight.put("name", "plan_weight");
        weight.put("title", "Weight");
        weight.put("type", 9);
        weight.put("is_require", 1);
        weight.put("weight", JSON.parseObject("{\"type\":1,\"min\":0,\"max\":100,\"step\":10}"));
        JSONObject target = new JSONObject();
        target.put("title", "Monthly sales target");
        target.put("weight", 100);
        target.put("desc", "");
        target.put("content", java.util.Arrays.asList(text, weight));
        JSONObject sales = new JSONObject();
        sales.put("title", "Sales");
        sales.put("weight", 100);
        sales.put("desc", "");
        sales.put("content", Collections.singletonList(target));
        JSONObject form = new JSONObject();
        form.put("temp_name", "performance");
        form.put("temp_version", 1);
        form.put("temp_type", 7);
        form.put("content", Collections.singletonList(sales));
        return form.toJSONString();
    }

    /** The week holding the day, Monday to Sunday: "2026-12-14~2026-12-20". */
    static String week(Calendar day) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar monday = (Calendar) day.clone();
        monday.add(Calendar.DAY_OF_MONTH, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        Calendar sunday = (Calendar) monday.clone();
        sunday.add(Calendar.DAY_OF_MONTH, 6);
        return dayFormat.format(monday.getTime()) + "~" + dayFormat.format(sunday.getTime());
    }

    /** The rows whose name field holds the words typed under the same name, one page of them. */
    private static JSONObject page(List<JSONObject> rows, String nameField, StandInServer.Request request) {
        String words = request.param(nameField).trim().toLowerCase(Locale.ROOT);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject row : new ArrayList<>(rows)) {
            if (row.getString(nameField).toLowerCase(Locale.ROOT).contains(words)) {
                found.add(row);
            }
        }
        int size = Math.max(1, (int) amount(request.param("pageSize")));
        int from = Math.max(0, ((int) amount(request.param("page")) - 1) * size);
        JSONObject page = new JSONObject();
        page.put("total", found.size());
        page.put("list", new JSONArray(new ArrayList<Object>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())))));
        return page;
    }

    private static double amount(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A stored report as the lists show it: its values, with the daily report's three texts. */
    private static JSONObject listItem(JSONObject report) {
        JSONObject item = new JSONObject();
        JSONObject content = report.getJSONObject("content");
        item.putAll(content);
        item.put("id", report.getString("id"));
        item.put("user_name", report.getString("user_name"));
        item.put("create_time", report.getString("create_time"));
        item.put("time", report.getString("create_time"));
        item.put("title", report.getString("temp_name"));
        item.put("finish", content.getString("finish"));
        item.put("unfinish", content.getString("unfinish"));
        item.put("note", content.getString("note"));
        item.put("img", report.getJSONArray("img"));
        item.put("is_read", 0);
        return item;
    }

    /** Receivers as the form shows them: their names joined ("A、B"), and the list itself. */
    private static JSONObject receivers(JSONArray users) {
        StringBuilder title = new StringBuilder();
        for (Object user : users) {
            title.append(title.length() == 0 ? "" : "、").append(((JSONObject) user).getString("nickname"));
        }
        JSONObject receivers = new JSONObject();
        receivers.put("title", title.toString());
        receivers.put("userList", users);
        return receivers;
    }

    /** A located report as the visit map places it: where and when it was written, by whom, at which address. */
    private static JSONObject pod(JSONObject report) {
        JSONObject pod = new JSONObject();
        pod.put("id", report.getString("id"));
        pod.put("title", report.getString("temp_name"));
        pod.put("latitude", report.getString("repLatitude"));
        pod.put("longitude", report.getString("repLongitude"));
        pod.put("address", report.getJSONObject("content").getString("location"));
        pod.put("user_name", report.getString("user_name"));
        pod.put("user_id", report.getString("userId"));
        pod.put("create_time", report.getString("create_time"));
        pod.put("time", report.getString("create_time"));
        pod.put("timestamp", report.getString("timestamp"));
        pod.put("img", report.getJSONArray("img"));
        pod.put("is_read", 0);
        return pod;
    }

    private static JSONObject find(List<JSONObject> reports, String id) {
        synchronized (reports) {
            for (JSONObject report : reports) {
                if (report.getString("id").equals(id)) {
                    return report;
                }
            }
        }
        return null;
    }

    /** The form's template type of each report list type (ReportListType's value): daily 4, weekly 5, monthly 6, promotion 1, visit 2, meeting 3, store 9, training 10. */
    private static final int[] TEMP_TYPES = {0, 0, 4, 5, 6, 0, 1, 2, 3, 9, 10};

    /** Whether the report names the user among those it went to (receiveUser) or who got a copy (copyUser). */
    private static boolean addressed(JSONObject report, String field, String username) {
        JSONArray users = report.getJSONArray(field);
        for (int i = 0; users != null && i < users.size(); i++) {
            if (username.equals(users.getJSONObject(i).getString("username"))) {
                return true;
            }
        }
        return false;
    }

    /** A report as the reports list shows it to the caller: writer, title, time, its first fields, read or not, its mark. */
    private static JSONObject reportItem(JSONObject report, boolean read, int mark) {
        JSONArray content = new JSONArray();
        for (Map.Entry<String, Object> value : report.getJSONObject("content").entrySet()) {
            JSONObject row = new JSONObject();
            row.put("title", value.getKey());
            row.put("value", String.valueOf(value.getValue()));
            content.add(row);
        }
        JSONObject item = new JSONObject();
        item.put("reportNo", report.getString("id"));
        item.put("reportType", report.getIntValue("type"));
        item.put("username", report.getString("username"));
        item.put("nickname", report.getString("user_name"));
        item.put("title", report.getString("user_name") + " " + report.getString("temp_name"));
        item.put("time", report.getString("create_time").substring(0, 16));
        item.put("content", content);
        item.put("isRead", read ? 1 : 0);
        item.put("markStatus", mark);
        return item;
    }

    /**
     * One page of the listed reports (newest first) after the last one the caller holds (the cursor), grouped by
     * month with each month's count of all its listed reports, and the number listed in all.
     */
    private static JSONObject reportMonths(List<JSONObject> found, long before, int size) {
        Map<String, Integer> counts = new java.util.HashMap<>();
        for (JSONObject item : found) {
            counts.merge(item.getString("time").substring(0, 7), 1, Integer::sum);
        }
        Map<String, JSONObject> months = new java.util.LinkedHashMap<>();
        int taken = 0;
        for (int i = 0; i < found.size() && taken < size; i++) {
            JSONObject item = found.get(i);
            if (Long.parseLong(item.getString("reportNo")) >= before) {
                continue;
            }
            String title = item.getString("time").substring(0, 7);
            JSONObject month = months.get(title);
            if (month == null) {
                month = new JSONObject();
                month.put("title", title);
                month.put("begTime", title + "-01");
                month.put("reportCount", counts.get(title));
                month.put("submitlist", new JSONArray());
                months.put(title, month);
            }
            month.getJSONArray("submitlist").add(item);
            taken++;
        }
        JSONObject answer = new JSONObject();
        answer.put("list", new ArrayList<>(months.values()));
        answer.put("total", found.size());
        return answer;
    }

    /** A report as its detail shows it: one group holding each filled field under its form title (and type, for a jump). */
    private static JSONObject detail(JSONObject report, JSONObject comment) {
        JSONObject titles = new JSONObject();
        JSONObject types = new JSONObject();
        for (Object field : JSON.parseObject(dailyTemplate()).getJSONArray("content").getJSONObject(0)
                .getJSONArray("content").getJSONObject(0).getJSONArray("content")) {
            titles.put(((JSONObject) field).getString("name"), ((JSONObject) field).getString("title"));
            // Who got a copy is shown as text; only the product figures open a screen.
            boolean copy = ((JSONObject) field).containsKey("nativeId")
                    && "100007".equals(((JSONObject) field).getJSONObject("nativeId").getString("code"));
            types.put(((JSONObject) field).getString("name"), copy ? 0 : ((JSONObject) field).getIntValue("type"));
        }
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, Object> value : report.getJSONObject("content").entrySet()) {
            JSONObject row = new JSONObject();
            row.put("title", report.getIntValue("type") == 4 && titles.containsKey(value.getKey()) ? titles.getString(value.getKey()) : value.getKey());
            row.put("value", String.valueOf(value.getValue()));
            // A field that opens another screen (the product sales) keeps its form type.
            row.put("type", report.getIntValue("type") == 4 && types.getIntValue(value.getKey()) == 12 ? 12 : 0);
            rows.add(row);
        }
        JSONObject group = new JSONObject();
        group.put("title", report.getString("temp_name"));
        group.put("time", report.getString("create_time"));
        group.put("content", rows);
        JSONObject first = new JSONObject();
        first.put("title", report.getString("temp_name"));
        first.put("content", Collections.singletonList(group));
        JSONObject detail = new JSONObject();
        detail.put("reportNo", report.getString("id"));
        detail.put("reportType", report.getIntValue("type"));
        detail.put("title", report.getString("user_name") + " " + report.getString("temp_name"));
        detail.put("tempName", report.getString("temp_name"));
        detail.put("content", Collections.singletonList(first));
        detail.put("comment", comment);
        detail.put("status", comment.getIntValue("total") > 0 ? 1 : 0);
        return detail;
    }

    /** A report's comments, newest first, a page at a time, with their number. */
    private static JSONObject commentPage(Map<String, JSONArray> comments, String reportNo, int page, int size) {
        JSONArray list = comments.getOrDefault(reportNo == null ? "" : reportNo, new JSONArray());
        JSONObject answer = new JSONObject();
        synchronized (list) {
            int from = Math.max(0, (Math.max(1, page) - 1) * Math.max(1, size));
            answer.put("list", new JSONArray(new ArrayList<Object>(list.subList(Math.min(from, list.size()), Math.min(from + Math.max(1, size), list.size())))));
            answer.put("total", list.size());
        }
        return answer;
    }

    /** The daily report's form: what was done and what not (required), a remark, the product and the brand sales, who gets a copy, the display materials. */
    private static String dailyTemplate() {
        JSONArray items = new JSONArray();
        String[][] fields = {{"finish", "Done today", "1"}, {"unfinish", "Not done", "1"}, {"note", "Remarks", "0"}};
        for (String[] field : fields) {
            JSONObject item = new JSONObject();
            item.put("name", field[0]);
            item.put("title", field[1]);
            item.put("type", 4);
            item.put("is_require", Integer.parseInt(field[2]));
            item.put("hint", field[1]);
            item.put("wordsize", "0");
            items.add(item);
        }
        // The customer's recent product sales and stock, and the brands sold, each recorded on
        // its own screen (optional).
        items.add(jumpField("sales", "Product sales", "100014"));
        items.add(jumpField("brands", "Brand sales", "100016"));
        // Colleagues who get a copy, picked on their own screen (optional).
        items.add(jumpField("copy", "Copy to", "100007"));
        // The display materials counted in the store, each on its own line (posters required).
        JSONObject materials = new JSONObject();
        materials.put("name", "materials");
        materials.put("title", "Display materials");
        materials.put("type", 17);
        materials.put("is_require", 0);
        materials.put("option", JSON.parseArray("[{\"title\":\"Posters\",\"type\":3,\"postfix\":\"pcs\",\"is_require\":1},"
                + "{\"title\":\"Stands\",\"type\":3,\"postfix\":\"pcs\",\"is_require\":0}]"));
        items.add(materials);
        JSONObject second = new JSONObject();
        second.put("title", "Daily report");
        second.put("content", items);
        JSONObject first = new JSONObject();
        first.put("title", "Daily report");
        first.put("content", Collections.singletonList(second));
        JSONObject template = new JSONObject();
        template.put("temp_name", "daily");
        template.put("temp_version", 1);
        template.put("temp_type", 4);
        template.put("content", Collections.singletonList(first));
        return template.toJSONString();
    }

    /** A form field that opens the screen its native code names, where its value is recorded. */
    private static JSONObject jumpField(String name, String title, String code) {
        JSONObject field = new JSONObject();
        field.put("name", name);
        field.put("title", title);
        field.put("type", 12);
        field.put("is_require", 0);
        JSONObject jump = new JSONObject();
        jump.put("code", code);
        jump.put("name", title);
        field.put("nativeId", jump);
        return field;
    }

    static JSONObject followUp(BackendData data, String userId, Calendar now) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = dayFormat.format(now.getTime());
        String month = today.substring(0, 7);
        int daysInMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);

        List<JSONObject> partners = data.followedPartners.getOrDefault(userId, Collections.<JSONObject>emptyList());
        List<JSONObject> sales = new ArrayList<>(data.sales.getOrDefault(userId, Collections.<JSONObject>emptyList()));
        double monthTarget = 0;
        double dayActual = 0;
        double halfActual = 0;
        double monthActual = 0;
        JSONArray partnerInfo = new JSONArray();
        for (JSONObject partner : partners) {
            double target = partner.getDoubleValue("monthlyTarget");
            double actual = 0;
            for (JSONObject sale : sales) {
                String day = sale.getString("day");
                if (!partner.getString("partnerCode").equals(sale.getString("partnerCode")) || !day.startsWith(month)) {
                    continue;
                }
                double amount = sale.getDoubleValue("amount");
                actual += amount;
                if (day.equals(today)) {
                    dayActual += amount;
                }
                if (Integer.parseInt(day.substring(8)) <= 15) {
                    halfActual += amount;
                }
            }
            monthTarget += target;
            monthActual += actual;
            JSONObject row = figures(target, actual);
            row.put("partnerCode", partner.getString("partnerCode"));
            row.put("partnerName", partner.getString("partnerName"));
            row.put("customerNo", partner.getString("customerNo"));
            partnerInfo.add(row);
        }

        JSONObject info = new JSONObject();
        info.put("titleTime", today);
        info.put("promptContent", partners.isEmpty() ? "" : "Upload today's orders before 18:00.");
        info.put("dayInfo", figures(monthTarget / daysInMonth, dayActual));
        info.put("halfMonthInfo", figures(monthTarget / 2, halfActual));
        info.put("monthInfo", figures(monthTarget, monthActual));
        info.put("partnerInfo", partnerInfo);
        return info;
    }

    /** Target, actual and the share reached, as the screen shows them ("85%"). */
    private static JSONObject figures(double target, double actual) {
        JSONObject figures = new JSONObject();
        figures.put("target", String.format(Locale.US, "%,.2f", target));
        figures.put("actual", String.format(Locale.US, "%,.2f", actual));
        figures.put("schedule", (target <= 0 ? 0 : Math.round(actual * 100 / target)) + "%");
        return figures;
    }
}
