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
 * words, a page at a time with the total; get-contact-people-info: the contact persons of the partner and of the
 * final user, a page at a time with the total.
 * Reports (work/report/add-v2, list/v2, temp/show): a report written through the form engine (a multipart
 * form: template type and name, the widgets' values as a JSON object in content, the receivers and copies as
 * lists) is stored for its
 * writer and listed back, newest first, a page at a time, in the shape the type's list reads (weekly and monthly ones
 * under their month or year), with the type's form and the add entry of today, this week or this month; temp/show
 * hands out each type's form (see template), temp/specify-show the training to-do's; a report with
 * an unknown type, no filled value or receivers that are no list is refused. The server clock (index/server/time) in seconds,
 * with the day (a draft's title); by it the app drops drafts older than a day. The work home's feedback
 * (work/feedback/add): its text kept per writer, an empty one refused. A report's detail
 * (work/report/newShow: its fields under their form titles, a visit's form its visit, the caller's other reports sent,
 * copied or forwarded to them that they haven't opened, under their count, and the number of its related reports
 * under their title), its related reports (work/report/relevantList: a weekly or monthly report's writer's daily
 * reports of its week or month, newest first, a page at a time with the title and total; another type has none) and
 * comments (work/report/comment, a reply naming the comment it answers; comment/list, newest first): an empty comment
 * or an unknown report is refused. The receivers of the caller's last report of a type (user/history/list: whom it went to and who
 * got a copy, as the form pre-fills them; before the first it goes to the writer's managers and to nobody in copy),
 * and the colleagues a report can go to (user/check/list: every other account whose name holds the typed words;
 * work/recordUser/list: every other account; for a known record type). A writer's reports of one type for the work summary (app/work-recode, by user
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
 * (work/report/newList): the reports the caller may read (own, sent, copied or forwarded to them), only their own,
 * their subordinates', or an appointed writer's, of one type, only the unread (opened by the caller in newShow, or
 * their own, count read), sent or copied (or forwarded) to them, unmarked, marked effective or not, waiting for their
 * mark or others', holding the searched words, within the days; newest first, grouped by month with each month's
 * count, a page after the last report the caller holds; an unknown people filter or report type is refused. The
 * people filter's choices (user/condition/list: all, only mine, and for a manager the subordinates or one of them,
 * user/appoint/list). A report forwarded (work/report/forward) to known colleagues, who may read it then and see
 * who forwarded it; marked effective or not (work/report/mark) once, by one it was sent to; its check items confirmed
 * (work/report/confirmed-show, confirm) once by a reader other than its writer, every item answered yes or no, then
 * shown on its detail. A manager's month (work/report/stat, yyyy-MM): the team's reports, store and visit reports,
 * per member. The work home (work/index/show): a red dot on the daily, weekly and monthly reports not yet written in
 * their period, on a performance review waiting for the caller, and on unread reports sent to them. A manager's
 * subordinates: the accounts of its country and area without subordinate posts (see subordinates). A caller without
 * a valid token is refused.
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
        server.on("work/crm/get-contact-people-info", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            List<JSONObject> contacts = new ArrayList<>();
            for (String ownerNo : new String[]{request.param("partnerNo"), request.param("customerNo")}) {
                contacts.addAll(server.data().contactPeople.getOrDefault(ownerNo.trim(), Collections.<JSONObject>emptyList()));
            }
            return ok(page(contacts, "contactPersonName", request));
        });
        server.on("work/feedback/add", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            if (request.param("content").trim().isEmpty()) {
                return fail("-1", "the feedback is empty");
            }
            server.data().feedback.computeIfAbsent(account.userId, id -> Collections.synchronizedList(new ArrayList<String>()))
                    .add(request.param("content").trim());
            return ok(null);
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
            // Each picture widget's uploaded photos (imgData: widget name -> the upload's ids, its paths under
            // files/upload/), kept as served links.
            JSONObject pictures = new JSONObject(true);
            JSONArray img = new JSONArray();
            try {
                for (Map.Entry<String, Object> widget : JSON.parseObject(form.getOrDefault("imgData", "{}")).entrySet()) {
                    JSONArray links = new JSONArray();
                    for (Object id : (JSONArray) widget.getValue()) {
                        links.add(server.url() + id);
                    }
                    pictures.put(widget.getKey(), links);
                    img.addAll(links);
                }
            } catch (RuntimeException e) {
                return fail("-1", "the pictures are not lists");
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
                report.put("img", img);
                report.put("pictures", pictures);
                report.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
                report.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
                // A form with a location widget sends where it was written.
                report.put("repLatitude", form.getOrDefault("repLatitude", ""));
                report.put("repLongitude", form.getOrDefault("repLongitude", ""));
                report.put("receiveUser", receivers == null ? new JSONArray() : receivers);
                report.put("copyUser", copies == null ? new JSONArray() : copies);
                reports.add(report);
            }
            // A visit's form (sent with the visit's number) is its visit's report: the visit shows it from then on.
            JSONObject meeting = server.area(MeetingEndpoints.class).meetings.get(form.getOrDefault("meetingNo", ""));
            if (meeting != null) {
                meeting.put("meetingStatus", 2);
                meeting.put("recordNo", report.getString("id"));
                JSONObject visit = new JSONObject();
                visit.put("meetingObject", meeting.getString("partnerNames"));
                for (String key : new String[]{"meetingNo", "meetingTitle", "startedAt", "endedAt"}) {
                    visit.put(key, meeting.get(key));
                }
                report.put("meeting", visit);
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
            // The receivers and copies of the caller's last report of the type.
            JSONObject last = null;
            synchronized (reports) {
                for (JSONObject report : reports) {
                    if (account.userId.equals(report.getString("userId")) && report.getIntValue("type") == type) {
                        last = report;
                    }
                }
            }
            JSONObject answer = new JSONObject();
            // A report goes to the receivers of the last one, or to the writer's managers.
            JSONArray receive = last == null ? new JSONArray() : last.getJSONArray("receiveUser");
            answer.put("receive", receivers(receive.isEmpty() ? managers(server.data(), account) : receive));
            answer.put("copy", receivers(last == null ? new JSONArray() : last.getJSONArray("copyUser")));
            return ok(answer);
        });
        // The colleagues a report can go to (user/check/list), or be forwarded or copied to (work/recordUser/list,
        // which names no words).
        StandInServer.Endpoint colleagues = request -> {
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
                    users.add(colleague(colleague));
                }
            }
            JSONObject answer = new JSONObject();
            answer.put("list", users);
            return ok(answer);
        };
        server.on("user/check/list", colleagues);
        server.on("work/recordUser/list", colleagues);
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
            List<JSONObject> page = mine.subList(Math.min(mine.size(), (pageNo - 1) * size), Math.min(mine.size(), pageNo * size));
            JSONObject answer = new JSONObject();
            // Weekly and monthly reports are listed under their month or year, each with its period.
            answer.put("list", type == 5 || type == 6 ? periods(page, type) : page);
            answer.put("add_icon", new JSONArray());
            answer.put("still", pageNo * size < mine.size() ? 1 : 0);
            if (template(type) != null) {
                answer.put("temp", JSON.parseObject(template(type)));
            }
            if (type >= 4 && type <= 6) {
                // The add entry: the report of today, this week or this month, open until the period's end.
                Calendar end = Calendar.getInstance();
                String title = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime());
                if (type == 5) {
                    title = week(end);
                    end.add(Calendar.DAY_OF_MONTH, (8 - end.get(Calendar.DAY_OF_WEEK)) % 7);
                } else if (type == 6) {
                    title = title.substring(0, 7);
                    end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
                JSONObject add = new JSONObject();
                add.put("status", 0);
                add.put("title", title);
                add.put("deadline", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(end.getTime()) + " 23:59");
                answer.getJSONArray("add_icon").add(add);
            }
            return ok(answer);
        });
        server.on("work/temp/show", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            String template = template((int) amount(request.param("tempType")));
            if (template == null) {
                return fail("-1", "no template for this report type");
            }
            JSONObject answer = new JSONObject();
            answer.put("temp", JSON.parseObject(template));
            return ok(answer);
        });
        server.on("work/temp/specify-show", request -> {
            if (server.data().byToken(TaskEndpoints.token(request)) == null) {
                return fail("-1", "please log in again");
            }
            // The form a to-do names: a training to-do (1) is reported on the training form.
            if ((int) amount(request.param("specifyType")) != 1) {
                return fail("-1", "no template for this to-do");
            }
            return ok(JSON.parseObject(template(10)));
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
                    String forwarder = forwarder(report, account.username);
                    boolean copied = addressed(report, "copyUser", account.username) || forwarder != null;
                    boolean read = own || readers.getOrDefault(report.getString("id"), Collections.<String>emptySet()).contains(account.username);
                    int mark = mark(report, account);
                    // Whose reports: all the caller may read (own, sent, copied or forwarded to them), only their own,
                    // their subordinates', or one appointed writer's; the stand-in keeps no shops or sub-accounts (4, 5, 7).
                    boolean whose = people == 1 ? own || received || copied : people == 2 ? own
                            : people == 3 ? subordinates(server.data(), account).contains(report.getString("username"))
                            : people == 6 && report.getString("username").equals(appointed);
                    String day = report.getString("create_time").substring(0, 10);
                    String text = (report.getString("user_name") + " " + report.getString("temp_name") + " "
                            + report.getJSONObject("content").values()).toLowerCase(Locale.ROOT);
                    // The tags: unmarked (2), effective (3), ineffective (4), waiting for the caller's mark (5) or others' (6).
                    if (whose && (condition == 1 || condition == 5 && copied || condition != 5 && report.getIntValue("type") == TEMP_TYPES[condition])
                            && (!unreadOnly || !read) && (source == 0 || source == 1 && received || source == 2 && copied)
                            && (tag <= 1 || tag == 2 && mark != 1 && mark != 2 || tag >= 3 && mark == tag - 2) && text.contains(words)
                            && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                        JSONObject item = reportItem(report, read, mark);
                        item.put("fromNickname", forwarder);
                        found.add(0, item);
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
            JSONObject detail = detail(report, commentPage(comments, report.getString("id"), 1, 20), account);
            // The caller's other reports sent, copied or forwarded to them that they haven't opened, newest first.
            JSONArray unread = new JSONArray();
            synchronized (reports) {
                for (JSONObject other : reports) {
                    if (!account.userId.equals(other.getString("userId")) && readable(other, account)
                            && !readers.getOrDefault(other.getString("id"), Collections.<String>emptySet()).contains(account.username)) {
                        unread.add(0, reportItem(other, false, mark(other, account)));
                    }
                }
            }
            detail.put("unreadReport", unread);
            detail.put("unreadReportTitle", "Unread reports (" + unread.size() + ")");
            detail.put("relevantReportTitle", relatedTitle(report));
            detail.put("relevantReportNum", related(reports, report).size());
            return ok(detail);
        });
        server.on("work/report/relevantList", onReport(server, reports, (request, account, report) -> {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject daily : related(reports, report)) {
                boolean read = account.userId.equals(daily.getString("userId"))
                        || readers.getOrDefault(daily.getString("id"), Collections.<String>emptySet()).contains(account.username);
                items.add(reportItem(daily, read, mark(daily, account)));
            }
            JSONObject answer = ApprovalEndpoints.page(items, Math.max(1, (int) amount(request.param("page"))),
                    Math.max(1, (int) amount(request.param("pageSize"))));
            answer.put("title", relatedTitle(report));
            return ok(answer);
        }));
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
        server.on("work/report/forward", onReport(server, reports, (request, account, report) -> {
            JSONArray users = list(request.param("toUsers"));
            if (users == null || users.isEmpty()) {
                return fail("-1", "please choose whom to forward to");
            }
            // Each colleague named gets the report, forwarded by the caller (the nickname the app sends).
            JSONArray forwards = new JSONArray();
            for (int i = 0; i < users.size(); i++) {
                BackendData.Account to = server.data().find(users.getJSONObject(i).getString("username"));
                if (to == null) {
                    return fail("-1", "unknown colleague: " + users.getJSONObject(i).getString("nickname"));
                }
                JSONObject forward = new JSONObject();
                forward.put("username", to.username);
                forward.put("fromNickname", request.param("nickname").isEmpty() ? account.nickname : request.param("nickname"));
                forwards.add(forward);
            }
            synchronized (reports) {
                if (report.getJSONArray("forwards") == null) {
                    report.put("forwards", new JSONArray());
                }
                for (Object forward : forwards) {
                    if (forwarder(report, ((JSONObject) forward).getString("username")) == null) {
                        report.getJSONArray("forwards").add(forward);
                    }
                }
            }
            return ok(null);
        }));
        server.on("work/report/mark", onReport(server, reports, (request, account, report) -> {
            int status = (int) amount(request.param("markStatus"));
            if (status != 1 && status != 2) {
                return fail("-1", "unknown mark");
            }
            // Only one the report was sent to marks it, once.
            synchronized (reports) {
                if (mark(report, account) != 3) {
                    return fail("-1", "this report is not waiting for your mark");
                }
                report.put("markStatus", status);
            }
            return ok(null);
        }));
        server.on("work/report/confirmed-show", onReport(server, reports, (request, account, report) -> ok(confirmable(report, account))));
        server.on("work/report/confirm", onReport(server, reports, (request, account, report) -> {
            JSONArray answers = list(request.param("content"));
            synchronized (reports) {
                if (confirmable(report, account).getIntValue("isConfirmed") != 1) {
                    return fail("-1", "this report can't be confirmed by you");
                }
                // Every check item answered once, yes (1) or no (0).
                Set<String> items = new HashSet<>();
                for (JSONObject field : checkItems(report)) {
                    items.add(field.getString("title"));
                }
                JSONArray content = new JSONArray();
                for (int i = 0; answers != null && i < answers.size(); i++) {
                    JSONObject answer = answers.getJSONObject(i);
                    int value = answer.getIntValue("value");
                    if (!items.remove(answer.getString("title")) || value != 0 && value != 1) {
                        return fail("-1", "unknown answer: " + answer.getString("title"));
                    }
                    JSONObject row = new JSONObject();
                    row.put("title", answer.getString("title"));
                    row.put("value", value);
                    content.add(row);
                }
                if (!items.isEmpty()) {
                    return fail("-1", "please answer " + items.iterator().next());
                }
                JSONObject confirmation = new JSONObject();
                confirmation.put("username", account.username);
                confirmation.put("content", content);
                confirmation.put("score", (int) amount(request.param("score")));
                confirmation.put("remark", request.param("remark"));
                report.put("confirmation", confirmation);
            }
            return ok(null);
        }));
        server.on("user/condition/list", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            // Whose reports the list can show: all, only the caller's, and for a manager the subordinates' or one
            // subordinate's (picked among them).
            JSONArray list = new JSONArray();
            list.add(condition(1, "All"));
            list.add(condition(2, "Only mine"));
            if (!subordinates(server.data(), account).isEmpty()) {
                list.add(condition(3, "My subordinates"));
                list.add(condition(6, "One person"));
            }
            JSONObject answer = new JSONObject();
            answer.put("list", list);
            return ok(answer);
        });
        server.on("user/appoint/list", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            int type = (int) amount(request.param("appointType"));
            if (type < 3 || type == 6 || type > 7) {
                return fail("-1", "unknown people type");
            }
            // The caller's subordinates (3), only those with a report when the switch is on; the stand-in keeps no
            // shops or sub-accounts (4, 5, 7).
            boolean withReports = "1".equals(request.param("userSwitch"));
            List<JSONObject> people = new ArrayList<>();
            for (String username : type == 3 ? subordinates(server.data(), account) : Collections.<String>emptyList()) {
                BackendData.Account person = server.data().find(username);
                boolean wrote = false;
                synchronized (reports) {
                    for (JSONObject report : reports) {
                        wrote |= username.equals(report.getString("username"));
                    }
                }
                if (person != null && (wrote || !withReports)) {
                    JSONObject row = new JSONObject();
                    row.put("username", person.username);
                    row.put("nickname", person.nickname);
                    people.add(row);
                }
            }
            return ok(ApprovalEndpoints.page(people, Math.max(1, (int) amount(request.param("page"))),
                    Math.max(1, (int) amount(request.param("pageSize")))));
        });
        server.on("work/report/stat", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            String month = request.param("time");
            if (!month.matches("\\d{4}-\\d{2}")) {
                return fail("-1", "the month is not yyyy-MM");
            }
            // The caller's team in the month: the caller and each subordinate with the reports they wrote, the store
            // (9) and visit (2) reports among them.
            List<String> team = new ArrayList<>();
            team.add(account.username);
            team.addAll(subordinates(server.data(), account));
            JSONArray members = new JSONArray();
            int[] totals = new int[3];
            for (String username : team) {
                BackendData.Account person = server.data().find(username);
                int[] counts = new int[3];
                synchronized (reports) {
                    for (JSONObject report : reports) {
                        if (username.equals(report.getString("username")) && report.getString("create_time").startsWith(month)) {
                            counts[0]++;
                            counts[1] += report.getIntValue("type") == 9 ? 1 : 0;
                            counts[2] += report.getIntValue("type") == 2 ? 1 : 0;
                        }
                    }
                }
                for (int i = 0; i < 3; i++) {
                    totals[i] += counts[i];
                }
                members.add(stat(1, username, person == null ? username : person.nickname, 1, counts, null));
            }
            return ok(stat(2, account.username, account.nickname, team.size(), totals, members));
        });
        server.on("work/index/show", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            // A red dot (1) on each report of the period the caller hasn't written yet (today's daily, this week's
            // weekly, this month's monthly), on the performance review waiting for them, and on the reports list
            // while one sent, copied or forwarded to them is unread.
            Calendar now = Calendar.getInstance();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now.getTime());
            boolean day = false;
            boolean week = false;
            boolean month = false;
            boolean unread = false;
            synchronized (reports) {
                for (JSONObject report : reports) {
                    String written = report.getString("create_time").substring(0, 10);
                    if (account.userId.equals(report.getString("userId"))) {
                        day |= report.getIntValue("type") == 4 && written.equals(today);
                        week |= report.getIntValue("type") == 5 && week(written).equals(week(now));
                        month |= report.getIntValue("type") == 6 && written.startsWith(today.substring(0, 7));
                    } else if (readable(report, account)) {
                        unread |= !readers.getOrDefault(report.getString("id"), Collections.<String>emptySet()).contains(account.username);
                    }
                }
            }
            JSONObject home = new JSONObject();
            home.put("day", day ? 0 : 1);
            home.put("week", week ? 0 : 1);
            home.put("month", month ? 0 : 1);
            home.put("perform", openReview(account.userId, reviews.values()) != null ? 1 : 0);
            home.put("unfinishTaskCount", 0);
            home.put("unreadStatus", unread ? 1 : 0);
            return ok(home);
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
                // The month's rating, as its check screen shows it.
                row.put("status", check(review).getJSONObject("evaluate").getIntValue("level"));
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

    /** The week holding the day written as yyyy-MM-dd. */
    static String week(String day) {
        Calendar at = Calendar.getInstance();
        try {
            at.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return week(at);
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

    /** The title of the report's form (a type without one keeps its template name). */
    private static String formTitle(JSONObject report) {
        String template = template(report.getIntValue("type"));
        return template == null ? report.getString("temp_name")
                : JSON.parseObject(template).getJSONArray("content").getJSONObject(0).getString("title");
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
        item.put("title", formTitle(report));
        item.put("finish", content.getString("finish"));
        item.put("unfinish", content.getString("unfinish"));
        item.put("note", content.getString("note"));
        item.put("img", report.getJSONArray("img"));
        item.put("is_read", 0);
        // A visit, store, promotion or training row: where it was written and its first fields.
        item.put("address", content.getString("location"));
        JSONArray labels = new JSONArray();
        for (JSONObject row : filled(report)) {
            if (!"location".equals(row.getString("name"))) {
                JSONObject label = new JSONObject();
                label.put("label_title", row.getString("title"));
                label.put("label_value", row.getString("value"));
                labels.add(label);
            }
        }
        item.put("content", labels);
        return item;
    }

    /** Weekly (5) or monthly (6) rows under their month or year: each submitted, with its week or month and what was done. */
    private static JSONArray periods(List<JSONObject> items, int type) {
        Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        for (JSONObject item : items) {
            String day = item.getString("create_time").substring(0, 10);
            String group = type == 5 ? day.substring(0, 7) : day.substring(0, 4);
            JSONObject row = new JSONObject();
            row.put("id", item.getString("id"));
            row.put("time", period(item, type));
            row.put("status", 1);
            row.put("is_read", 0);
            row.put("content", item.getString("finish"));
            row.put("user_name", item.getString("user_name"));
            row.put("create_time", item.getString("create_time"));
            groups.computeIfAbsent(group, title -> {
                JSONObject month = new JSONObject();
                month.put("title", title);
                month.put("content", new JSONArray());
                return month;
            }).getJSONArray("content").add(row);
        }
        return new JSONArray(new ArrayList<Object>(groups.values()));
    }

    /**
     * The filled fields of a report in its form's order, each with its name, form title, value and form type; a
     * value under a name its form doesn't hold comes last, under its name.
     */
    static List<JSONObject> filled(JSONObject report) {
        JSONObject content = report.getJSONObject("content");
        List<JSONObject> rows = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Object field : fields(report)) {
            JSONObject item = (JSONObject) field;
            seen.add(item.getString("name"));
            String value = content.getString(item.getString("name"));
            if (value != null && !value.trim().isEmpty()) {
                rows.add(row(item.getString("name"), item.getString("title"), value, item.getIntValue("type"),
                        item.containsKey("nativeId") ? item.getJSONObject("nativeId").getString("code") : ""));
            }
        }
        for (Map.Entry<String, Object> value : content.entrySet()) {
            if (!seen.contains(value.getKey()) && value.getValue() != null && !String.valueOf(value.getValue()).trim().isEmpty()) {
                rows.add(row(value.getKey(), value.getKey(), String.valueOf(value.getValue()), 0, ""));
            }
        }
        return rows;
    }

    private static JSONObject row(String name, String title, String value, int type, String code) {
        JSONObject row = new JSONObject();
        row.put("name", name);
        row.put("title", title);
        row.put("value", value);
        row.put("type", type);
        row.put("code", code);
        return row;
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

    /** What a report action does with the caller and the report they may read. */
    private interface ReportAction {
        Object handle(StandInServer.Request request, BackendData.Account account, JSONObject report);
    }

    /** An endpoint about the report named by reportNo: refused without a valid token or a report the caller may read. */
    private static StandInServer.Endpoint onReport(StandInServer server, List<JSONObject> reports, ReportAction action) {
        return request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            if (account == null) {
                return fail("-1", "please log in again");
            }
            JSONObject report = find(reports, request.param("reportNo"));
            if (report == null || !readable(report, account)) {
                return fail("-1", "report not found");
            }
            return action.handle(request, account, report);
        };
    }

    /** The JSON list a form field holds, or null when it holds none. */
    private static JSONArray list(String value) {
        try {
            return JSON.parseArray(value);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A colleague as the pickers list them. */
    static JSONObject colleague(BackendData.Account account) {
        JSONObject user = new JSONObject();
        user.put("username", account.username);
        user.put("nickname", account.nickname);
        user.put("oaUsername", account.username);
        return user;
    }

    /** Who forwarded the report to the user (their nickname), or null when nobody did. */
    private static String forwarder(JSONObject report, String username) {
        JSONArray forwards = report.getJSONArray("forwards");
        for (int i = 0; forwards != null && i < forwards.size(); i++) {
            if (username.equals(forwards.getJSONObject(i).getString("username"))) {
                return forwards.getJSONObject(i).getString("fromNickname");
            }
        }
        return null;
    }

    /**
     * The report's mark as the caller sees it: effective (1) or ineffective (2) once a receiver marked it; unmarked,
     * waiting for the caller's mark when it was sent to them (3), for its receivers' when it is the caller's own and
     * went to someone (4), else none (0).
     */
    private static int mark(JSONObject report, BackendData.Account caller) {
        if (report.getIntValue("markStatus") != 0) {
            return report.getIntValue("markStatus");
        }
        JSONArray sentTo = report.getJSONArray("receiveUser");
        return addressed(report, "receiveUser", caller.username) ? 3
                : caller.userId.equals(report.getString("userId")) && sentTo != null && !sentTo.isEmpty() ? 4 : 0;
    }

    /** Whether the user may read the report: its writer, or one it was sent, copied or forwarded to. */
    private static boolean readable(JSONObject report, BackendData.Account user) {
        return user.userId.equals(report.getString("userId")) || addressed(report, "receiveUser", user.username)
                || addressed(report, "copyUser", user.username) || forwarder(report, user.username) != null;
    }

    /** The report's check items (its form's type-18 fields) with what the writer put in them. */
    private static List<JSONObject> checkItems(JSONObject report) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject field : filled(report)) {
            if (field.getIntValue("type") == 18) {
                items.add(field);
            }
        }
        return items;
    }

    /**
     * A report's check as the confirm screen shows it: its check items to answer yes or no; confirmable (1) by a
     * reader other than its writer while nobody has confirmed it, shown with the answers once confirmed (2), else 0.
     */
    private static JSONObject confirmable(JSONObject report, BackendData.Account caller) {
        JSONObject confirmation = report.getJSONObject("confirmation");
        JSONArray content = new JSONArray();
        for (JSONObject field : checkItems(report)) {
            JSONObject item = new JSONObject();
            item.put("type", 18);
            item.put("name", field.getString("name"));
            item.put("confirm_title", field.getString("title"));
            item.put("value", field.getString("value"));
            for (int i = 0; confirmation != null && i < confirmation.getJSONArray("content").size(); i++) {
                JSONObject answer = confirmation.getJSONArray("content").getJSONObject(i);
                if (answer.getString("title").equals(field.getString("title"))) {
                    item.put("confirm_value", answer.getIntValue("value"));
                }
            }
            content.add(item);
        }
        JSONObject check = new JSONObject();
        boolean writer = caller.userId.equals(report.getString("userId"));
        check.put("isConfirmed", confirmation != null ? 2 : content.isEmpty() || writer ? 0 : 1);
        check.put("confirmedContent", content);
        check.put("isNeedScore", 0);
        check.put("confirmedScore", confirmation == null ? 0 : confirmation.getIntValue("score"));
        check.put("confirmedRemark", confirmation == null ? "" : confirmation.getString("remark"));
        return check;
    }

    private static JSONObject condition(int key, String value) {
        JSONObject condition = new JSONObject();
        condition.put("key", key);
        condition.put("value", value);
        return condition;
    }

    /** A person (1) or a team (2) of the statistics, with its people and its reports, store and visit reports. */
    private static JSONObject stat(int type, String name, String realName, int people, int[] counts, JSONArray list) {
        JSONObject stat = new JSONObject();
        stat.put("type", type);
        stat.put("name", name);
        stat.put("real_name", realName);
        stat.put("people_count", people);
        stat.put("report_count", counts[0]);
        stat.put("run_shop_count", counts[1]);
        stat.put("visit_count", counts[2]);
        stat.put("list", list);
        return stat;
    }

    /**
     * The user names of the account's subordinates: for an account with subordinate posts (an area manager), the
     * other accounts of its country and area that have none.
     */
    static List<String> subordinates(BackendData data, BackendData.Account account) {
        List<String> team = new ArrayList<>();
        for (BackendData.Account other : account.hasSubpost == 1 ? data.accounts() : Collections.<BackendData.Account>emptyList()) {
            if (other != account && other.hasSubpost == 0 && other.areaId == account.areaId
                    && other.countryCode.equals(account.countryCode)) {
                team.add(other.username);
            }
        }
        return team;
    }

    /** The managers a report goes to by default: those whose subordinates the writer is. */
    private static JSONArray managers(BackendData data, BackendData.Account writer) {
        JSONArray managers = new JSONArray();
        for (BackendData.Account other : data.accounts()) {
            if (subordinates(data, other).contains(writer.username)) {
                managers.add(colleague(other));
            }
        }
        return managers;
    }

    /** A report as the reports list shows it to the caller: writer, title, time, its first fields, read or not, its mark. */
    private static JSONObject reportItem(JSONObject report, boolean read, int mark) {
        JSONArray content = new JSONArray();
        for (JSONObject filled : filled(report)) {
            JSONObject row = new JSONObject();
            row.put("title", filled.getString("title"));
            row.put("value", filled.getString("value"));
            content.add(row);
        }
        JSONObject item = new JSONObject();
        item.put("reportNo", report.getString("id"));
        item.put("reportType", report.getIntValue("type"));
        item.put("username", report.getString("username"));
        item.put("nickname", report.getString("user_name"));
        item.put("title", report.getString("user_name") + " " + formTitle(report));
        item.put("time", report.getString("create_time").substring(0, 16));
        item.put("content", content);
        item.put("isRead", read ? 1 : 0);
        item.put("markStatus", mark);
        return item;
    }

    /** The week of a weekly report (5) or the month of a monthly one (6) holding the report's day, or null for another type. */
    private static String period(JSONObject report, int type) {
        String day = report.getString("create_time").substring(0, 10);
        return type == 5 ? week(day) : type == 6 ? day.substring(0, 7) : null;
    }

    /** A weekly or monthly report's related reports: its writer's daily reports of its week or month, newest first; none for another type. */
    private static List<JSONObject> related(List<JSONObject> reports, JSONObject report) {
        int type = report.getIntValue("type");
        String period = period(report, type);
        List<JSONObject> found = new ArrayList<>();
        synchronized (reports) {
            for (JSONObject other : reports) {
                if (period != null && other.getIntValue("type") == 4 && report.getString("userId").equals(other.getString("userId"))
                        && period.equals(period(other, type))) {
                    found.add(0, other);
                }
            }
        }
        return found;
    }

    /** The title of a report's related reports: the daily reports of its week or month. */
    private static String relatedTitle(JSONObject report) {
        String period = period(report, report.getIntValue("type"));
        return period == null ? "Related daily reports" : "Daily reports of " + period;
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
    private static JSONObject detail(JSONObject report, JSONObject comment, BackendData.Account caller) {
        JSONArray rows = new JSONArray();
        for (JSONObject filled : filled(report)) {
            JSONObject row = new JSONObject();
            row.put("title", filled.getString("title"));
            row.put("value", filled.getString("value"));
            // A field that opens another screen (the product sales) keeps its form type; whom it went to or who got a
            // copy is shown as text.
            boolean people = "100006".equals(filled.getString("code")) || "100007".equals(filled.getString("code"));
            row.put("type", filled.getIntValue("type") == 12 && !people ? 12 : 0);
            rows.add(row);
        }
        // Each picture widget's photos (form type 7) under its title, shown small and opened large from the same links;
        // a widget whose photos all failed sends none.
        JSONObject pictures = report.getJSONObject("pictures");
        for (String name : pictures.keySet()) {
            if (pictures.getJSONArray(name).isEmpty()) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("title", fieldTitle(report, name));
            row.put("type", 7);
            row.put("list", pictures.getJSONArray(name));
            row.put("big_list", pictures.getJSONArray(name));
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
        // Its mark once a receiver marked it; unmarked, a receiver may mark it (isMark 1) and its writer waits for that (2).
        int mark = mark(report, caller);
        detail.put("markStatus", mark == 1 || mark == 2 ? mark : 0);
        detail.put("isMark", mark == 3 ? 1 : mark == 4 ? 2 : 0);
        // What a reader confirmed of its check items, with the score and remark given.
        JSONObject confirmation = report.getJSONObject("confirmation");
        if (confirmation != null) {
            detail.put("confirmedContent", confirmation.getJSONArray("content"));
            detail.put("confirmedScore", confirmation.getIntValue("score"));
            detail.put("confirmedRemark", confirmation.getString("remark"));
        }
        detail.put("meeting", report.getJSONObject("meeting"));
        detail.put("lat", report.getString("repLatitude"));
        detail.put("lng", report.getString("repLongitude"));
        return detail;
    }

    /** The fields of a report's form, in its order; none when its type has no form. */
    private static JSONArray fields(JSONObject report) {
        String template = template(report.getIntValue("type"));
        return template == null ? new JSONArray() : JSON.parseObject(template).getJSONArray("content")
                .getJSONObject(0).getJSONArray("content").getJSONObject(0).getJSONArray("content");
    }

    /** The title of a field on its report's form; a name the form doesn't hold is its own title. */
    private static String fieldTitle(JSONObject report, String name) {
        JSONArray fields = fields(report);
        for (int i = 0; i < fields.size(); i++) {
            if (name.equals(fields.getJSONObject(i).getString("name"))) {
                return fields.getJSONObject(i).getString("title");
            }
        }
        return name;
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

    /**
     * The form of a report type the app's entries ask for (work/temp/show), or null for another type. Daily (4): what
     * was done and what not (required), a remark, the product and the brand sales, who gets a copy, the display
     * materials. Visit (2) and store (9) reports are written where they happen (their location), promotion (1),
     * meeting (3), weekly (5), monthly (6), problem feedback (8) and training (10) reports hold the texts, numbers,
     * choices, dates, check items and pictures the form engine lays out.
     */
    static String template(int type) {
        JSONArray items = new JSONArray();
        switch (type) {
            case 1:
                items.add(field("location", "Location", 1, 1));
                items.add(field("store", "Store", 2, 1));
                items.add(field("visitors", "Visitors", 3, 1));
                items.add(field("note", "Summary", 4, 1));
                items.add(field("photos", "Photos", 7, 0));
                return form(1, "promotion", "Promotion report", items);
            case 2:
                items.add(field("location", "Location", 1, 1));
                items.add(field("store", "Store visited", 2, 1));
                items.add(choice("purpose", "Purpose", "Routine visit", "Order follow-up", "Complaint"));
                items.add(field("note", "What was discussed", 4, 1));
                // Whom it goes to: the writer's managers, shown on their own screen.
                items.add(jumpField("receiver", "Send to", "100006"));
                items.add(field("photos", "Photos", 7, 0));
                return form(2, "visit", "Visit report", items);
            case 3:
                items.add(field("topic", "Topic", 2, 1));
                items.add(field("date", "Date", 6, 0));
                items.add(field("attendees", "Attendees", 3, 1));
                items.add(field("note", "Minutes", 4, 1));
                return form(3, "meeting", "Meeting report", items);
            case 4:
                return dailyTemplate();
            case 5:
                items.add(field("finish", "Done this week", 4, 1));
                items.add(field("plan", "Next week's plan", 4, 1));
                items.add(field("note", "Remarks", 4, 0));
                // Whom it goes to: the writer's managers, shown on their own screen.
                items.add(jumpField("receiver", "Send to", "100006"));
                return form(5, "weekly", "Weekly report", items);
            case 6:
                items.add(field("finish", "Done this month", 4, 1));
                items.add(field("plan", "Next month's plan", 4, 1));
                items.add(field("note", "Remarks", 4, 0));
                // Whom it goes to: the writer's managers, shown on their own screen.
                items.add(jumpField("receiver", "Send to", "100006"));
                return form(6, "monthly", "Monthly report", items);
            case 8:
                items.add(choice("category", "Problem type", "Product", "Service", "Delivery"));
                items.add(field("note", "Description", 4, 1));
                items.add(field("photos", "Photos", 7, 0));
                return form(8, "feedback", "Problem feedback", items);
            case 9:
                items.add(field("location", "Location", 1, 1));
                items.add(field("store", "Store", 2, 1));
                // What the store's check confirms later (work/report/confirm).
                items.add(field("shelves", "Shelves tidy", 18, 0));
                items.add(field("prices", "Price tags shown", 18, 0));
                items.add(field("stock", "Stock count", 3, 0));
                items.add(field("note", "Remarks", 4, 0));
                // Whom it goes to: the writer's managers, shown on their own screen.
                items.add(jumpField("receiver", "Send to", "100006"));
                return form(9, "store", "Store report", items);
            case 10:
                items.add(field("course", "Course", 2, 1));
                items.add(field("trainees", "Trainees", 3, 1));
                items.add(field("date", "Training date", 6, 0));
                items.add(field("note", "Summary", 4, 1));
                return form(10, "training", "Training report", items);
            default:
                return null;
        }
    }

    /** A field of a form: its name (the content key), title, form type and whether it must be filled. */
    private static JSONObject field(String name, String title, int type, int required) {
        JSONObject item = new JSONObject();
        item.put("name", name);
        item.put("title", title);
        item.put("type", type);
        item.put("is_require", required);
        item.put("hint", title);
        item.put("wordsize", "0");
        return item;
    }

    /** A required choice among options, the first one checked. */
    private static JSONObject choice(String name, String title, String... options) {
        JSONObject item = field(name, title, 8, 1);
        JSONArray list = new JSONArray();
        for (int i = 0; i < options.length; i++) {
            JSONObject option = new JSONObject();
            option.put("title", options[i]);
            option.put("is_check", i == 0 ? 1 : 0);
            list.add(option);
        }
        item.put("option", list);
        return item;
    }

    /** A form of one section holding the fields. */
    private static String form(int type, String name, String title, JSONArray items) {
        JSONObject second = new JSONObject();
        second.put("title", title);
        second.put("content", items);
        JSONObject first = new JSONObject();
        first.put("title", title);
        first.put("content", Collections.singletonList(second));
        JSONObject template = new JSONObject();
        template.put("temp_name", name);
        template.put("temp_version", 1);
        template.put("temp_type", type);
        template.put("content", Collections.singletonList(first));
        return template.toJSONString();
    }

    /** The daily report's form: what was done and what not (required), a remark, the product and the brand sales, who gets a copy, the display materials. */
    private static String dailyTemplate() {
        JSONArray items = new JSONArray();
        String[][] fields = {{"finish", "Done today", "1"}, {"unfinish", "Not done", "1"}, {"note", "Remarks", "0"}};
        for (String[] field : fields) {
            items.add(field(field[0], field[1], 4, Integer.parseInt(field[2])));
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
        // The CRM partner and final user the day's work was with, and the contact person met there,
        // each picked on its own screen (optional; the domestic build's CRM lookups).
        items.add(jumpField("partner", "Partner", "100009"));
        items.add(jumpField("finalUser", "Final user", "100010"));
        items.add(jumpField("contact", "Contact person", "100011"));
        return form(4, "daily", "Daily report", items);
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
