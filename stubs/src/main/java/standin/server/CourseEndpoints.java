package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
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
 * Courses and training (StorePieApiService course/*, AbroadService app/*course*): the course
 * catalogue with its categories, the study time each learner reports, and the study statistics of
 * the caller's team by week or month. Study earns one point per full ten minutes. A course's
 * detail (its brief and content) and each learner's own courses ("add to my courses"). The abroad
 * catalogue: its categories with their courses, the courses of one category, the newest courses,
 * the course home's newest and most studied courses, each learner's own courses and the courses
 * whose titles hold the words searched for, each course with the caller's study progress (the
 * course's regular study time makes 100%). Each course's handout is a one-page PDF the stand-in
 * writes with the course's title, served under files/.
 */
final class CourseEndpoints implements StandInServer.Area {

    static final long DAY = 24L * 3600 * 1000;
    /** The minutes of study a course asks for (its detail's regu_time): they make a course 100% studied. */
    static final int REGU_MINUTES = 10;

    /** One report of study time. */
    static final class Study {
        final String username;
        final String courseId;
        final int minutes;
        final long time;

        Study(String username, String courseId, int minutes, long time) {
            this.username = username;
            this.courseId = courseId;
            this.minutes = minutes;
            this.time = time;
        }
    }

    final List<JSONObject> courses = new ArrayList<>();
    final List<Study> studies = new ArrayList<>();
    /** The members of each account's team after the account itself: username to user_type. */
    final Map<String, Integer> teamMembers = new LinkedHashMap<>();
    final Map<String, Integer> loginPoints = new LinkedHashMap<>();
    /** Each username's own courses, by course id. */
    final Map<String, List<String>> myCourses = new LinkedHashMap<>();

    /** Each server starts from the same catalogue and study records. */
    private synchronized void seed() {
        courses.clear();
        studies.clear();
        teamMembers.clear();
        loginPoints.clear();
        myCourses.clear();
        course("C1001", "Installing the indoor unit", 1, "Installation");
        course("C1002", "Talking to a first-time buyer", 1, "Sales");
        // A public live course that has ended.
        JSONObject ended = course("C1003", "Product catalogue 2024", 3, "Products");
        ended.put("direct_type", 1);
        ended.put("live_status", 3);
        ended.put("livesource", "rtmp://127.0.0.1/live/C1003");
        // A public live course with its share ranking open, starting in 20 minutes.
        course("C1006", "New range launch (live)", 3, "Products");
        JSONObject live = course("C1006");
        live.put("direct_type", 1);
        live.put("is_ranking", 1);
        live.put("live_status", 1);
        live.put("time_livestart", System.currentTimeMillis() / 1000 + 20 * 60);
        // The clock time it starts at, as the lists show it after "Starts at".
        live.put("time_livestart_display", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(live.getLongValue("time_livestart") * 1000)));
        live.put("livesource", "https://127.0.0.1/live/C1006.m3u8");
        // The live courses may be shared (their detail's vx_show), the others not.
        live.put("vx_show", 1);
        // A video course, streamed from the backend's files.
        course("C1005", "Brazing the copper pipes", 2, "Installation")
                .put("livesource", "http://127.0.0.1/files/C1005.mp4");
        // A public live course on air for another hour, with its chat room.
        JSONObject onAir = course("C1004", "Live: the new season's range", 3, "Products");
        onAir.put("direct_type", 1);
        onAir.put("live_status", 2);
        onAir.put("time_liveend", System.currentTimeMillis() / 1000 + 60 * 60);
        onAir.put("room_id", "R1004");
        onAir.put("livesource", "rtmp://127.0.0.1/live/C1004");
        onAir.put("participants_num", 12);
        onAir.put("vx_show", 1);
        teamMembers.put("Branch store Bangkok", 1);
        teamMembers.put("Sub account Ana", 2);
        long now = System.currentTimeMillis();
        studies.add(new Study("Branch store Bangkok", "C1001", 45, now - 2 * DAY));
        studies.add(new Study("Branch store Bangkok", "C1002", 30, now - 20 * DAY));
        studies.add(new Study("Sub account Ana", "C1003", 25, now - 10 * DAY));
        loginPoints.put("Branch store Bangkok", 3);
        loginPoints.put("Sub account Ana", 1);
    }

    private JSONObject course(String id, String title, int type, String cateName) {
        JSONObject course = new JSONObject();
        course.put("course_id", id);
        course.put("title", title);
        course.put("type", type);
        course.put("course_type", type);
        course.put("cate_name", cateName);
        course.put("brief", "What to know before: " + title.toLowerCase() + ".");
        // Published a day before the course seeded before it: the first is the newest.
        course.put("time", new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() - courses.size() * DAY)));
        // The course's appendix: one handout named after it.
        JSONObject handout = new JSONObject();
        handout.put("name", title + " handout");
        handout.put("suffix", "pdf");
        handout.put("size", String.valueOf(handout(title).length));
        handout.put("path", "files/" + id + ".pdf");
        JSONArray attach = new JSONArray();
        attach.add(handout);
        course.put("attach", attach);
        courses.add(course);
        return course;
    }

    private JSONObject course(String id) {
        for (JSONObject course : courses) {
            if (course.getString("course_id").equals(id)) {
                return course;
            }
        }
        return null;
    }

    @Override
    public void register(StandInServer server) {
        seed();
        server.on("course/study", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            if (course(request.param("courseId")) == null) {
                return fail("-1", "No such course");
            }
            int minutes = number(request.param("studyTime"), 0);
            if (minutes <= 0) {
                return fail("-1", "Study time must be positive");
            }
            synchronized (this) {
                studies.add(new Study(caller.username, request.param("courseId"), minutes, System.currentTimeMillis()));
            }
            JSONObject data = new JSONObject();
            data.put("points", minutes / 10);
            return ok(data);
        });
        server.on("app/curriculum-show", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            JSONObject course = course(request.param("curriculumNo"));
            if (course == null) {
                return fail("-1", "No such course");
            }
            JSONObject detail = new JSONObject();
            detail.put("course", course);
            detail.put("brief", course.getString("brief"));
            detail.put("content_type", 1);
            detail.put("content", "about:blank");
            detail.put("regu_time", REGU_MINUTES);
            detail.put("vx_show", course.getIntValue("vx_show"));
            // No appraisals are kept: the score block shows "no score".
            JSONObject appraisals = new JSONObject();
            appraisals.put("comment", new JSONArray());
            appraisals.put("appraiser_count", 0);
            detail.put("dictionary", appraisals);
            // The handouts with their links on this server, where the reader downloads them.
            JSONArray handouts = new JSONArray();
            for (Object each : course.getJSONArray("attach")) {
                JSONObject handout = (JSONObject) ((JSONObject) each).clone();
                handout.put("attach_path", server.url() + handout.getString("path"));
                handouts.add(handout);
            }
            JSONObject attach = new JSONObject();
            attach.put("other_attach", handouts);
            attach.put("image_attach", new JSONArray());
            detail.put("new_attach", attach);
            synchronized (this) {
                detail.put("fav", myCourses.getOrDefault(caller.username, new ArrayList<>())
                        .contains(course.getString("course_id")) ? 1 : 0);
            }
            return ok(detail);
        });
        server.on("app/course-collection", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            String id = request.param("course_id");
            if (course(id) == null) {
                return fail("-1", "No such course");
            }
            String type = request.param("type");
            synchronized (this) {
                List<String> mine = myCourses.computeIfAbsent(caller.username, name -> new ArrayList<>());
                if ("1".equals(type)) {
                    if (!mine.contains(id)) {
                        mine.add(id);
                    }
                } else if ("2".equals(type)) {
                    mine.remove(id);
                } else {
                    return fail("-1", "type must be 1 (add) or 2 (remove)");
                }
            }
            return ok(new JSONObject());
        });
        server.on("course/cate-list", request -> {
            JSONObject data = new JSONObject();
            data.put("list", categories());
            return ok(data);
        });
        server.on("course/cate-list-by-id", request -> {
            for (Object category : categories()) {
                if (((JSONObject) category).getString("id").equals(request.param("cateId"))) {
                    return ok(category);
                }
            }
            return fail("-1", "No such category");
        });
        server.on("course/study-list", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            String timeType = request.param("timeType");
            long days;
            if ("week".equals(timeType)) {
                days = 7;
            } else if ("month".equals(timeType)) {
                days = 30;
            } else {
                return fail("-1", "timeType must be week or month");
            }
            long since = System.currentTimeMillis() - days * DAY;
            JSONArray list = new JSONArray();
            list.add(row(caller.username, 0, since));
            for (Map.Entry<String, Integer> member : teamMembers.entrySet()) {
                list.add(row(member.getKey(), member.getValue(), since));
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return ok(data);
        });
        for (JSONObject course : courses) {
            byte[] pdf = handout(course.getString("title"));
            server.on("files/" + course.getString("course_id") + ".pdf", request -> pdf);
        }
        server.on("app/get-course-list", request -> {
            // A visitor sees the course home too; only a learner has courses of their own.
            BackendData.Account caller = StartEndpoints.caller(server, request);
            int page = number(request.param("page"), 0);
            int size = number(request.param("page_size"), 0);
            if (page < 1 || size < 1) {
                return fail("-1", "page and page_size must be positive");
            }
            List<JSONObject> listed;
            String kind = request.param("course_type");
            if ("home".equals(kind)) {
                listed = newest();
            } else if ("mine".equals(kind)) {
                if (caller == null) {
                    return fail("-1", "Please log in again");
                }
                listed = new ArrayList<>();
                synchronized (this) {
                    for (String id : myCourses.getOrDefault(caller.username, new ArrayList<>())) {
                        listed.add(course(id));
                    }
                }
            } else {
                return fail("-1", "course_type must be home or mine");
            }
            JSONObject data = pageOf(listed, page, size, caller);
            if ("home".equals(kind)) {
                data.put("hot", rows(mostStudied(), caller));
            }
            return ok(data);
        });
        server.on("app/top-course-cate", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            JSONArray list = new JSONArray();
            for (Object each : categories()) {
                JSONObject category = (JSONObject) each;
                JSONArray inCategory = category.getJSONArray("course_list");
                int unfinished = 0;
                for (Object course : inCategory) {
                    if (progress(caller.username, ((JSONObject) course).getString("course_id")) < 100) {
                        unfinished++;
                    }
                }
                JSONObject top = new JSONObject();
                top.put("id", category.getString("id"));
                top.put("cate_name", category.getString("cate_name"));
                top.put("num", inCategory.size());
                top.put("unfinished_num", unfinished);
                list.add(top);
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return ok(data);
        });
        server.on("app/top-course-cate-detail", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            JSONObject category = category(request.param("top_cate"));
            int page = number(request.param("page"), 0);
            if (category == null || page < 1) {
                return fail("-1", "No such category or page");
            }
            JSONObject data = pageOf(inCategory(category), page, 20, caller);
            data.put("data", data.remove("course_list"));
            return ok(data);
        });
        server.on("app/curriculum-cate-get-top", request -> {
            JSONArray cateList = new JSONArray();
            for (Object each : categories()) {
                JSONObject category = (JSONObject) each;
                String wanted = request.param("oneCateNo");
                if (wanted == null || wanted.isEmpty() || wanted.equals(category.getString("id"))) {
                    cateList.add(cateEntry(category));
                }
            }
            if (cateList.isEmpty()) {
                return fail("-1", "No such category");
            }
            JSONObject data = new JSONObject();
            data.put("cateList", cateList);
            data.put("ishaveThree", 0);
            return ok(data);
        });
        server.on("app/curriculum-list", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            int page = number(request.param("page"), 0);
            int size = number(request.param("pageSize"), 0);
            if (page < 1 || size < 1) {
                return fail("-1", "page and pageSize must be positive");
            }
            if ("1".equals(request.param("isNew"))) {
                JSONObject data = pageOf(newest(), page, size, caller);
                data.put("nextPage", data.remove("total"));
                data.put("total", data.remove("count"));
                return ok(data);
            }
            String cateNo = request.param("cateNo");
            JSONObject category = category(cateNo == null || cateNo.isEmpty() ? request.param("oneCateNo") : cateNo);
            if (category == null) {
                return fail("-1", "No such category");
            }
            String tags = request.param("tagNos");
            if (tags != null && !tags.isEmpty()) {
                return fail("-1", "No such tag");
            }
            JSONObject data = pageOf(inCategory(category), page, size, caller);
            data.put("nextPage", data.remove("total"));
            data.put("total", data.remove("count"));
            JSONArray cateList = new JSONArray();
            for (Object each : categories()) {
                cateList.add(cateEntry((JSONObject) each));
            }
            JSONObject cates = new JSONObject();
            cates.put("cateList", cateList);
            cates.put("cateNo", category.getString("id"));
            cates.put("cateName", category.getString("cate_name"));
            cates.put("ishaveThree", 0);
            data.put("cate_list", cates);
            data.put("tag_set", new JSONArray());
            return ok(data);
        });
        StandInServer.Endpoint search = request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            String tag = request.param("tag_id") != null ? request.param("tag_id") : request.param("tagId");
            if (tag != null && !tag.isEmpty() && !"-1".equals(tag)) {
                return fail("-1", "No such tag");
            }
            int page = number(request.param("page"), 0);
            int size = number(request.param("page_size") != null ? request.param("page_size") : request.param("pageSize"), 0);
            if (page < 1 || size < 1) {
                return fail("-1", "page and page size must be positive");
            }
            String typed = request.param("title") == null ? "" : request.param("title").toLowerCase(Locale.ROOT);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject course : newest()) {
                boolean all = true;
                for (String word : typed.trim().split("\\s+")) {
                    all &= course.getString("title").toLowerCase(Locale.ROOT).contains(word);
                }
                if (all) {
                    found.add(course);
                }
            }
            return ok(pageOf(found, page, size, caller));
        };
        server.on("app/search-course", search);
        server.on("course/v2/search", search);
    }

    /** The catalogue's first-level categories, numbered in order of first use, each with its courses. */
    private synchronized JSONArray categories() {
        Map<String, JSONObject> byName = new LinkedHashMap<>();
        for (JSONObject course : courses) {
            JSONObject category = byName.get(course.getString("cate_name"));
            if (category == null) {
                category = new JSONObject();
                category.put("id", String.valueOf(byName.size() + 1));
                category.put("parent_id", "0");
                category.put("cate_name", course.getString("cate_name"));
                category.put("course_list", new JSONArray());
                byName.put(course.getString("cate_name"), category);
            }
            category.getJSONArray("course_list").add(course);
        }
        return new JSONArray(new ArrayList<Object>(byName.values()));
    }

    /** A learner's totals since the given time: minutes, points from study and from logins. */
    private synchronized JSONObject row(String username, int userType, long since) {
        int minutes = 0;
        int points = 0;
        for (Study study : studies) {
            if (study.username.equals(username) && study.time >= since) {
                minutes += study.minutes;
                points += study.minutes / 10;
            }
        }
        JSONObject row = new JSONObject();
        row.put("username", username);
        row.put("user_type", userType);
        row.put("study_times", String.valueOf(minutes));
        row.put("study_points", points);
        row.put("login_points", loginPoints.getOrDefault(username, 0));
        row.put("exam_times", 0);
        return row;
    }

    /** The category with this id, or null. */
    private JSONObject category(String id) {
        for (Object category : categories()) {
            if (((JSONObject) category).getString("id").equals(id)) {
                return (JSONObject) category;
            }
        }
        return null;
    }

    private static List<JSONObject> inCategory(JSONObject category) {
        List<JSONObject> listed = new ArrayList<>();
        for (Object course : category.getJSONArray("course_list")) {
            listed.add((JSONObject) course);
        }
        return listed;
    }

    /** A category as the abroad catalogue lists it: its number, name and courses. */
    private static JSONObject cateEntry(JSONObject category) {
        JSONArray curricula = new JSONArray();
        for (Object each : category.getJSONArray("course_list")) {
            JSONObject course = (JSONObject) each;
            JSONObject curriculum = new JSONObject();
            curriculum.put("course_id", course.getString("course_id"));
            curriculum.put("title", course.getString("title"));
            curriculum.put("course_type", course.getIntValue("course_type"));
            curriculum.put("time", course.getString("time"));
            curricula.add(curriculum);
        }
        JSONObject entry = new JSONObject();
        entry.put("cateNo", category.getString("id"));
        entry.put("cateName", category.getString("cate_name"));
        entry.put("subCateList", new JSONArray());
        entry.put("curriculumList", curricula);
        return entry;
    }

    /** The catalogue, newest published first. */
    private synchronized List<JSONObject> newest() {
        List<JSONObject> listed = new ArrayList<>(courses);
        listed.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return listed;
    }

    /** The courses anyone studied, most minutes first. */
    private synchronized List<JSONObject> mostStudied() {
        Map<String, Integer> minutes = new LinkedHashMap<>();
        for (Study study : studies) {
            minutes.merge(study.courseId, study.minutes, Integer::sum);
        }
        List<JSONObject> listed = new ArrayList<>();
        for (JSONObject course : newest()) {
            if (minutes.containsKey(course.getString("course_id"))) {
                listed.add(course);
            }
        }
        listed.sort((a, b) -> minutes.get(b.getString("course_id")) - minutes.get(a.getString("course_id")));
        return listed;
    }

    /** How far (0..100) the learner studied the course: its regular study time makes 100. */
    private synchronized int progress(String username, String courseId) {
        int minutes = 0;
        for (Study study : studies) {
            if (study.username.equals(username) && study.courseId.equals(courseId)) {
                minutes += study.minutes;
            }
        }
        return Math.min(100, minutes * 100 / REGU_MINUTES);
    }

    /** Copies of the courses with the caller's study progress (none for a visitor). */
    private JSONArray rows(List<JSONObject> listed, BackendData.Account caller) {
        JSONArray rows = new JSONArray();
        for (JSONObject course : listed) {
            JSONObject row = (JSONObject) course.clone();
            row.put("study_speed", caller == null ? 0 : progress(caller.username, course.getString("course_id")));
            rows.add(row);
        }
        return rows;
    }

    /** One page (from 1) of the courses: count is how many there are, total 1 while more pages follow. */
    private JSONObject pageOf(List<JSONObject> listed, int page, int size, BackendData.Account caller) {
        int from = Math.min(listed.size(), (page - 1) * size);
        int to = Math.min(listed.size(), from + size);
        JSONObject data = new JSONObject();
        data.put("count", listed.size());
        data.put("total", to < listed.size() ? 1 : 0);
        data.put("course_list", rows(listed.subList(from, to), caller));
        return data;
    }

    /** A one-page PDF with the course's title, as the course's handout. */
    static byte[] handout(String title) {
        String text = title.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 18 Tf 72 760 Td (" + text + " handout) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format(Locale.US, "%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
