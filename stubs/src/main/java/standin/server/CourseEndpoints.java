package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Courses and training (StorePieApiService course/*, AbroadService app/*course*): the course
 * catalogue with its categories, the study time each learner reports, and the study statistics of
 * the caller's team by week or month. Study earns one point per full ten minutes. A course's
 * detail (its brief and content) and each learner's own courses ("add to my courses").
 */
final class CourseEndpoints implements StandInServer.Area {

    static final long DAY = 24L * 3600 * 1000;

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

    /** Each server starts from the same catalogue and study records (the areas outlive one server). */
    private synchronized void seed() {
        courses.clear();
        studies.clear();
        teamMembers.clear();
        loginPoints.clear();
        myCourses.clear();
        course("C1001", "Installing the indoor unit", 1, "Installation");
        course("C1002", "Talking to a first-time buyer", 1, "Sales");
        course("C1003", "Product catalogue 2024", 3, "Products");
        // A public live course with its share ranking open, starting in 20 minutes.
        course("C1006", "New range launch (live)", 3, "Products");
        JSONObject live = course("C1006");
        live.put("direct_type", 1);
        live.put("is_ranking", 1);
        live.put("live_status", 1);
        live.put("time_livestart", System.currentTimeMillis() / 1000 + 20 * 60);
        live.put("time_livestart_display", "Starts in 20 minutes");
        live.put("livesource", "https://127.0.0.1/live/C1006.m3u8");
        // A video course, streamed from the backend's files.
        course("C1005", "Brazing the copper pipes", 2, "Installation")
                .put("livesource", "http://127.0.0.1/files/C1005.mp4");
        // A public live course on air, with its chat room.
        JSONObject onAir = course("C1004", "Live: the new season's range", 3, "Products");
        onAir.put("direct_type", 1);
        onAir.put("live_status", 2);
        onAir.put("room_id", "R1004");
        onAir.put("livesource", "rtmp://127.0.0.1/live/C1004");
        onAir.put("participants_num", 12);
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
        // The course's appendix: one handout named after it.
        JSONObject handout = new JSONObject();
        handout.put("name", title + " handout");
        handout.put("suffix", "pdf");
        handout.put("size", "204800");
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
            detail.put("regu_time", 10);
            // No appraisals are kept: the score block shows "no score".
            JSONObject appraisals = new JSONObject();
            appraisals.put("comment", new JSONArray());
            appraisals.put("appraiser_count", 0);
            detail.put("dictionary", appraisals);
            JSONObject attach = new JSONObject();
            attach.put("other_attach", course.getJSONArray("attach"));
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

    static int number(String value, int otherwise) {
        try {
            return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
