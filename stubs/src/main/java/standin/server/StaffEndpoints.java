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
 * (delete), and the administrator's role handed on (/app/partner/transferAdmin). A member created
 * is invited (activeStatus 0, waiting for activation) until the account with that e-mail accepts
 * (staff/invite/active-account, 1) or refuses (staff/invite/refuse-active, -1) the invitation it is
 * shown (invitation); the company lists its waiting or refused invitations
 * (staff/invite/query-list), invites a refused one again (staff/invite-again) and withdraws one not
 * accepted (staff/invite/delete) and reminds a waiting one by mail (staff/invite/alter-active-account);
 * staff/invite/share-code answers the link that invites one to join the caller's company, named by
 * the partner's code: that code (staff/invite/check-code) shows the company, and joins the account
 * to its staff (staff/invite/join-company). Without a known token the request is refused with -16; a
 * bad value with -1.
 */
final class StaffEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";
    /** activeStatus: an invitation waiting for its answer, refused, or an active member. */
    static final String WAITING = "0";
    static final String REFUSED = "-1";
    static final String ACTIVE = "1";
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
        server.on("/app/partner/staff/invite/query-list", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            String status = request.param("activeStatus");
            if (!WAITING.equals(status) && !REFUSED.equals(status)) {
                return fail(BAD_VALUE, "Unknown activation status");
            }
            JSONArray list = new JSONArray();
            synchronized (this) {
                for (JSONObject member : company(server, account, "")) {
                    if (status.equals(member.getString("activeStatus"))) {
                        list.add(member);
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return ok(data);
        });
        // The link that invites one to join the caller's company, named by the company's code.
        server.on("/app/partner/staff/invite/share-code", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject data = new JSONObject();
            data.put("inviteUrl", "https://share.example.com/j/P" + account.userId);
            return ok(data);
        });
        // A partner's code names the company and its administrator, the one inviting.
        server.on("/app/partner/staff/invite/check-code", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            BackendData.Account partner = partner(server, request.param("inviteCode"));
            if (partner == null) {
                return fail(BAD_VALUE, "No company has this invitation code");
            }
            JSONObject admin = company(server, partner, partner.partnerCode).stream()
                    .filter(member -> "1".equals(member.getString("userType"))).findFirst().get();
            JSONObject info = new JSONObject();
            info.put("partnerCode", partner.partnerCode);
            info.put("inviteUsername", admin.getString("username"));
            info.put("inviteNickname", admin.getString("nickname"));
            info.put("inviteCompany", partner.nickname);
            info.put("inviteCompanyEmail", admin.getString("email"));
            info.put("inviteCode", partner.partnerCode);
            return ok(info);
        });
        // The account joins the company its code names as an active member, and belongs to that partner.
        server.on("/app/partner/staff/invite/join-company", request -> {
            Map<String, String> form = CustomerEndpoints.fields(request);
            BackendData.Account account = caller(server, form);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            BackendData.Account partner = partner(server, form.getOrDefault("inviteCode", ""));
            if (partner == null) {
                return fail(BAD_VALUE, "No company has this invitation code");
            }
            synchronized (this) {
                List<JSONObject> members = company(server, partner, partner.partnerCode);
                if (members.stream().anyMatch(member -> member.getString("email").equalsIgnoreCase(account.email))) {
                    return fail(BAD_VALUE, "You are already on this company's staff");
                }
                JSONObject member = member(account.username, account.email, form.getOrDefault("nickname", "").trim(),
                        form.getOrDefault("staffPosition", "").trim(), form.getOrDefault("mobile", "").trim(), partner.partnerCode);
                member.put("userType", "2");
                member.put("activeStatus", ACTIVE);
                members.add(member);
                account.partnerCode = partner.partnerCode;
            }
            return ok(new JSONObject());
        });
        // A waiting member reminded: the invitation mail goes again to the member's e-mail.
        server.on("/app/partner/staff/invite/alter-active-account", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject member = byDid(company(server, account, ""), request.param("did"));
            if (member == null || !WAITING.equals(member.getString("activeStatus"))) {
                return fail(BAD_VALUE, "No such invitation");
            }
            JSONObject mail = new JSONObject();
            mail.put("to", member.getString("email"));
            mail.put("subject", "Activate your account");
            mail.put("text", account.nickname + " invites you to join the company's staff");
            server.data().mails.add(mail);
            return ok(new JSONObject());
        });
        // The company's own invitations: sent again when refused, withdrawn when not accepted.
        server.on("/app/partner/staff/invite-again", request -> invitation(server, request, REFUSED, WAITING));
        server.on("/app/partner/staff/invite/delete", request -> invitation(server, request, null, null));
        // The invited account's answer to the invitation it is shown.
        server.on("/app/partner/staff/invite/active-account", request -> answer(server, request, ACTIVE));
        server.on("/app/partner/staff/invite/refuse-active", request -> answer(server, request, REFUSED));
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

    /**
     * One of the caller's company's invitations, by did: moved from status from to status to, or
     * withdrawn (from null) unless accepted.
     */
    private synchronized JSONObject invitation(StandInServer server, StandInServer.Request request, String from, String to) {
        BackendData.Account account = caller(server, request.params);
        if (account == null) {
            return fail("-16", "Please log in again");
        }
        List<JSONObject> members = company(server, account, "");
        JSONObject member = byDid(members, request.param("did"));
        if (member == null || (from == null ? ACTIVE.equals(member.getString("activeStatus"))
                : !from.equals(member.getString("activeStatus")))) {
            return fail(BAD_VALUE, "No such invitation");
        }
        if (to == null) {
            members.remove(member);
        } else {
            member.put("activeStatus", to);
        }
        return ok(new JSONObject());
    }

    /** The invited account accepts or refuses the invitation waiting for its e-mail. */
    private synchronized JSONObject answer(StandInServer server, StandInServer.Request request, String status) {
        BackendData.Account account = caller(server, request.params);
        if (account == null) {
            return fail("-16", "Please log in again");
        }
        JSONObject[] found = invited(server, account);
        if (found == null || !found[0].getString("did").equals(request.param("did"))) {
            return fail(BAD_VALUE, "No such invitation");
        }
        found[0].put("activeStatus", status);
        return ok(new JSONObject());
    }

    /**
     * The invitation waiting for the account's e-mail, with the administrator of the company that
     * sent it: {member, administrator}; null when none waits.
     */
    synchronized JSONObject[] invited(StandInServer server, BackendData.Account account) {
        for (List<JSONObject> members : staff.computeIfAbsent(server, s -> new LinkedHashMap<>()).values()) {
            JSONObject admin = null;
            JSONObject invitation = null;
            for (JSONObject member : members) {
                if ("1".equals(member.getString("userType"))) {
                    admin = member;
                } else if (WAITING.equals(member.getString("activeStatus"))
                        && member.getString("email").equalsIgnoreCase(account.email)) {
                    invitation = member;
                }
            }
            if (invitation != null && admin != null) {
                return new JSONObject[]{invitation, admin};
            }
        }
        return null;
    }

    private static JSONObject byDid(List<JSONObject> members, String did) {
        for (JSONObject member : members) {
            if (member.getString("did").equals(did)) {
                return member;
            }
        }
        return null;
    }

    /** The partner whose code this is, or null. */
    private static BackendData.Account partner(StandInServer server, String code) {
        BackendData.Account partner = code.trim().isEmpty() ? null : server.data().byUserId(code.trim().substring(1));
        return partner != null && partner.partnerCode.equals(code.trim()) ? partner : null;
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
                admin.put("activeStatus", ACTIVE);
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
            member.put("activeStatus", WAITING);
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
        member.put("did", "D" + username);
        return member;
    }
}
