package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * A company's staff (stands in for the backend's /app/partner/staff/*): the list of a partner
 * (query-list; without a partner code, the caller's own company, where the caller is the
 * administrator, userType 1), a staff member created by e-mail (create: an e-mail, a name and a
 * position are needed, an e-mail already on the staff is refused), changed (modify) and removed
 * (delete), and the administrator's role handed on (/app/partner/transferAdmin). Without a known
 * token the request is refused with -16; a bad value with -1.
 */
final class StaffEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** Per server: the staff of each company, by partner code, in the order they joined. */
    private final Map<StandInServer, Map<String, List<JSONObject>>> staff = new WeakHashMap<>();
    private int nextStaff = 1;

    @Override
    public void register(StandInServer server) {
        server.on("/app/partner/staff/query-list", request -> {
            BackendData.Account account = caller(server, CustomerEndpoints.fields(request));
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject data = new JSONObject();
            data.put("list", new JSONArray(new ArrayList<Object>(company(server, account, request.param("partnerCode")))));
            return ok(data);
        });
        server.on("/app/partner/staff/create", request -> {
            Map<String, String> form = CustomerEndpoints.fields(request);
            BackendData.Account account = caller(server, form);
            return account == null ? fail("-16", "Please log in again") : save(server, account, null, form);
        });
        server.on("/app/partner/staff/modify", request -> {
            Map<String, String> form = CustomerEndpoints.fields(request);
            BackendData.Account account = caller(server, form);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject member = find(company(server, account, ""), form.get("staffUsername"));
            return member == null ? fail(BAD_VALUE, "No such staff member") : save(server, account, member, form);
        });
        // The administrator's role handed to a staff member: the member becomes the company's
        // administrator (userType 1) and the one before an ordinary member.
        server.on("/app/partner/transferAdmin", request -> {
            Map<String, String> form = CustomerEndpoints.fields(request);
            BackendData.Account account = caller(server, form);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            synchronized (this) {
                List<JSONObject> members = company(server, account, form.get("partnerCode"));
                JSONObject member = find(members, form.get("staffUsername"));
                if (member == null) {
                    return fail(BAD_VALUE, "No such staff member");
                }
                for (JSONObject other : members) {
                    other.put("userType", other == member ? "1" : "2");
                }
            }
            return ok(new JSONObject());
        });
        server.on("/app/partner/staff/delete", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            synchronized (this) {
                List<JSONObject> members = company(server, account, "");
                JSONObject member = find(members, request.param("staffUsername"));
                if (member == null || "1".equals(member.getString("userType"))) {
                    return fail(BAD_VALUE, "No such staff member");
                }
                members.remove(member);
            }
            return ok(new JSONObject());
        });
    }

    private static BackendData.Account caller(StandInServer server, Map<String, String> form) {
        return server.data().byToken(form.get("token"));
    }

    /** The staff of the given partner, or of the caller's own company, which starts with the caller. */
    private synchronized List<JSONObject> company(StandInServer server, BackendData.Account account, String partnerCode) {
        String code = partnerCode == null || partnerCode.isEmpty() ? "P" + account.userId : partnerCode;
        return staff.computeIfAbsent(server, s -> new LinkedHashMap<>()).computeIfAbsent(code, key -> {
            List<JSONObject> members = new ArrayList<>();
            if (key.equals("P" + account.userId)) {
                JSONObject admin = member(account.username, account.email, account.nickname, "", account.mobile, key);
                admin.put("userType", "1");
                members.add(admin);
            }
            return members;
        });
    }

    private static JSONObject find(List<JSONObject> members, String username) {
        for (JSONObject member : members) {
            if (member.getString("username").equals(username)) {
                return member;
            }
        }
        return null;
    }

    private synchronized JSONObject save(StandInServer server, BackendData.Account account, JSONObject old,
                                         Map<String, String> form) {
        String email = form.getOrDefault("email", "").trim();
        String nickname = form.getOrDefault("nickname", "").trim();
        String position = form.getOrDefault("staffPosition", "").trim();
        if (!EMAIL.matcher(email).matches() || nickname.isEmpty() || position.isEmpty()) {
            return fail(BAD_VALUE, "E-mail, name and position are required");
        }
        List<JSONObject> members = company(server, account, "");
        for (JSONObject member : members) {
            if (member != old && email.equalsIgnoreCase(member.getString("email"))) {
                return fail(BAD_VALUE, "This e-mail is already on the staff");
            }
        }
        JSONObject member = old != null ? old
                : member("staff" + nextStaff++, email, nickname, position, "", "P" + account.userId);
        member.put("email", email);
        member.put("nickname", nickname);
        member.put("staffPosition", position);
        member.put("mobile", form.getOrDefault("mobile", "").trim());
        if (form.containsKey("card")) {
            member.put("card", form.get("card"));
        }
        if (old == null) {
            member.put("userType", "2");
            members.add(member);
        }
        return ok(member);
    }

    private static JSONObject member(String username, String email, String nickname, String position,
                                     String mobile, String partnerCode) {
        JSONObject member = new JSONObject();
        member.put("username", username);
        member.put("email", email);
        member.put("nickname", nickname);
        member.put("staffPosition", position);
        member.put("mobile", mobile);
        member.put("partnerCode", partnerCode);
        return member;
    }
}
