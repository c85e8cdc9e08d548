package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Settling in as a partner (stands in for the backend's settle-in endpoints): the account's
 * application and invitation state (app/get-become-identity-status), a dealer application
 * (app/partner/apply/create; a company name, a contact, an address with its country, province and
 * street, and a phone or an e-mail are needed) or an installer one
 * (app/apply-partner/become-installer; no company name needed), the last application's fields
 * (app/partner/lastapply/query-detail), a company's invitation waiting for the account's e-mail
 * (StaffEndpoints), a new try after a rejection (app/partner/apply/reapply) and
 * the withdrawal of one in review or rejected (app/partner/apply/cancel). An account has one
 * application at a time: a second one while one is in review or passed is refused. The entry
 * statuses and the address areas the form picks come from CustomerEndpoints. Each application
 * goes up for review (PartnerEndpoints, as AP + the user id), whose rejection or return refuses it
 * with the remark as the reason. Without a known token: -16; a bad value: -1.
 */
final class SettleInEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";
    /** partnerApplyStatus values the app reads. */
    static final int NOT_APPLIED = 0;
    static final int IN_REVIEW = 1;
    static final int PASSED = 2;
    static final int REJECTED = -1;



    @Override
    public void register(StandInServer server) {
        // Each account's application (its form fields, status, type and refusal reason), by user
        // id.
        Map<String, JSONObject> applications = new ConcurrentHashMap<>();
        server.on("/app/get-become-identity-status", request -> status(server, request, applications));
        server.on("/app/partner/inv-settin", request -> status(server, request, applications));
        server.on("/app/partner/apply/create", request -> apply(server, request, 1, false, applications));
        server.on("/app/apply-partner/become-installer", request -> apply(server, request, 2, false, applications));
        server.on("/app/partner/apply/reapply", request -> apply(server, request, 1, true, applications));
        server.on("/app/partner/lastapply/query-detail", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject application = applications.get(account.userId);
            return application == null ? fail(BAD_VALUE, "No application") : ok(application.getJSONObject("form"));
        });
        server.on("/app/partner/apply/cancel", request -> {
            BackendData.Account account = caller(server, request.params);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject application = applications.get(account.userId);
            if (application == null || application.getIntValue("status") == PASSED) {
                return fail(BAD_VALUE, "No application to withdraw");
            }
            applications.remove(account.userId);
            reviewer(server).withdraw("AP" + account.userId);
            return ok(new JSONObject());
        });
    }

    /** The account's application state, as the settle-in screens read it. */
    private static JSONObject status(StandInServer server, StandInServer.Request request,
                                     Map<String, JSONObject> applications) {
        BackendData.Account account = caller(server, request.params);
        if (account == null) {
            return fail("-16", "Please log in again");
        }
        JSONObject application = applications.get(account.userId);
        JSONObject status = new JSONObject();
        // A company's invitation waiting for the account's e-mail is shown first (StaffEndpoints).
        JSONObject[] invited = staff(server).invited(server, account);
        status.put("inviteStatus", invited == null ? 0 : 1);
        if (invited != null) {
            status.put("inviteDid", invited[0].getString("did"));
            status.put("inviter", invited[1].getString("nickname"));
            status.put("invitingCompany", invited[1].getString("partnerCode"));
        }
        status.put("partnerApplyStatus", application == null ? NOT_APPLIED : application.getIntValue("status"));
        status.put("applyBecomePartnerType", application == null ? 0 : application.getIntValue("type"));
        status.put("partnerApplyFailReason", application == null ? "" : application.getString("reason"));
        return ok(status);
    }

    private static BackendData.Account caller(StandInServer server, Map<String, String> form) {
        return server.data().byToken(form.get("token"));
    }

    /** Keeps the account's application in review; type 1 is a dealer, 2 an installer. */
    private static synchronized JSONObject apply(StandInServer server, StandInServer.Request request, int type, boolean again,
                                    Map<String, JSONObject> applications) {
        Map<String, String> form = CustomerEndpoints.fields(request);
        BackendData.Account account = caller(server, form);
        if (account == null) {
            return fail("-16", "Please log in again");
        }
        JSONObject old = applications.get(account.userId);
        int oldStatus = old == null ? NOT_APPLIED : old.getIntValue("status");
        if (again ? oldStatus != REJECTED : oldStatus == IN_REVIEW || oldStatus == PASSED) {
            return fail(BAD_VALUE, again ? "No rejected application to submit again" : "An application is already under way");
        }
        JSONObject address = JSON.parseObject(form.getOrDefault("address", "{}"));
        boolean noPlace = address == null || isBlank(address.getString("countryNo"))
                || isBlank(address.getString("provinceNo")) || isBlank(address.getString("address"));
        if ((type == 1 && isBlank(form.get("partnerName"))) || noPlace
                || (isBlank(form.get("contactPhone")) && isBlank(form.get("contactEmail")))) {
            return fail(BAD_VALUE, "The company name, address and a phone or e-mail are required");
        }
        JSONObject fields = new JSONObject();
        fields.putAll(form);
        fields.remove("token");
        fields.put("address", address);
        if (form.containsKey("userSelectedTags")) {
            fields.put("userSelectedTags", JSON.parseArray(form.get("userSelectedTags")));
        }
        JSONObject application = new JSONObject();
        application.put("form", fields);
        application.put("type", type);
        application.put("status", IN_REVIEW);
        application.put("reason", "");
        applications.put(account.userId, application);
        reviewer(server).review("AP" + account.userId, application, fields);
        return ok(new JSONObject());
    }

    /** The companies' staff, with their invitations. */
    private static StaffEndpoints staff(StandInServer server) {
        return server.area(StaffEndpoints.class);
    }

    /** The partner review, where each application waits for its outcome. */
    private static PartnerEndpoints reviewer(StandInServer server) {
        return server.area(PartnerEndpoints.class);
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
