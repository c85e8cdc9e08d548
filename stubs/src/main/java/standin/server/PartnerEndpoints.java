package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Partner applications and their review: the approver's pending list and records
 * (app/settle-recode), an application's detail with its review log (app/examine-info), the review
 * steps an application can be returned to (app/settle-level), the SAP parameters of the country
 * step (app/sap-org) and the review itself (app/examine). An application goes through business
 * review (level 1), country review (level 2, which needs the SAP fields and the signed contract)
 * and contract review (level 3) to success; each step can pass it on, reject it or return it to
 * an earlier step (level 0: back to the applicant). A step that does not match the application's
 * current one, an unknown partner, a return without its step or a country pass without its
 * fields is refused with code -1. An account's settle-in application (SettleInEndpoints) is put up
 * for review here and hears its outcome.
 */
final class PartnerEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";

    /** final_status while a level reviews, after it returned and after it rejected (levels 1..3). */
    private static final int[] APPROVING = {0, 1, 2, 3};
    private static final int[] RETURNED = {0, 5, 6, 7};
    private static final int[] REJECTED = {0, 8, 9, 10};
    private static final int SUCCESS = 4;
    private static final String[] NODE_NAMES = {"Applicant", "Business review", "Country review", "Contract review"};
    private static final String[] COUNTRY_FIELDS = {"sales_organization", "sales_office", "sales_group",
            "shipping_conditions", "delivering_plant", "customer_type", "clause", "trade_place", "currency",
            "sales_rep", "sales_employee"};

    /** The applications by partner code, in the order they were made. */
    private final Map<String, JSONObject> applications = new LinkedHashMap<>();
    /** The settle-in applications under review, by partner code, which hear the review's outcome. */
    private final Map<String, JSONObject> applicants = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        // A new server starts from the two seeded applications alone.
        synchronized (this) {
            applications.clear();
            applicants.clear();
        }
        apply("AP1001", "Nordlicht Solar GmbH", "Germany", "Hamburg", "Hafenstrasse 12", "20457");
        apply("AP1002", "Sol Iberia S.L.", "Spain", "Valencia", "Calle Mayor 3", "46001");
        server.on("app/settle-recode", request -> records(request.param("user_name"), request.param("type"),
                number(request.param("page"), 1), number(request.param("page_size"), 20)));
        server.on("app/examine-info", request -> {
            JSONObject application = applications.get(request.param("partner_code"));
            return application == null ? fail(BAD_VALUE, "No such application") : ok(detail(application));
        });
        server.on("app/settle-level", request -> {
            JSONObject application = applications.get(request.param("partner_code"));
            if (application == null) {
                return fail(BAD_VALUE, "No such application");
            }
            JSONArray nodes = new JSONArray();
            for (int level = 0; level < application.getIntValue("level"); level++) {
                JSONObject node = new JSONObject();
                node.put("nodeName", NODE_NAMES[level]);
                node.put("nodeLevel", String.valueOf(level));
                nodes.add(node);
            }
            JSONObject data = new JSONObject();
            data.put("data", nodes);
            return ok(data);
        });
        server.on("app/sap-org", request -> ok(sapParams()));
        server.on("app/examine", request -> {
            Map<String, String> form = CustomerEndpoints.fields(request);
            return examine(request, form, server.data().byToken(form.containsKey("token") ? form.get("token") : TaskEndpoints.token(request)));
        });
    }

    /** Stores a new application waiting for business review. */
    synchronized JSONObject apply(String code, String name, String country, String city, String street, String zipcode) {
        JSONObject application = new JSONObject();
        application.put("partner_code", code);
        application.put("partner_name", name);
        application.put("title", name);
        application.put("ysp_name", name);
        application.put("country_name", country);
        application.put("city_name", city);
        application.put("street_name", street);
        application.put("zipcode", zipcode);
        application.put("work_sn", "WS" + code);
        application.put("level", 1);
        application.put("final_status", APPROVING[1]);
        application.put("update_time", now());
        application.put("logs", new JSONArray());
        applications.put(code, application);
        return application;
    }

    /** Puts an account's settle-in application (its form) up for review under the code. */
    synchronized void review(String code, JSONObject settleIn, JSONObject form) {
        JSONObject address = form.getJSONObject("address");
        String name = form.getString("partnerName") == null ? form.getString("contactName") : form.getString("partnerName");
        apply(code, name, address.getString("countryName"), address.getString("cityName"), address.getString("address"), "");
        applicants.put(code, settleIn);
    }

    /** Takes a withdrawn settle-in application out of review. */
    synchronized void withdraw(String code) {
        applications.remove(code);
        applicants.remove(code);
    }

    private synchronized JSONObject records(String user, String type, int page, int pageSize) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject application : applications.values()) {
            boolean pending = application.getIntValue("level") > 0 && application.getIntValue("final_status") != SUCCESS
                    && application.getIntValue("final_status") == APPROVING[application.getIntValue("level")];
            if ("1".equals(type) ? pending : handledBy(application, user)) {
                JSONObject row = new JSONObject();
                row.put("workSn", application.getString("work_sn"));
                row.put("keyAttr", "partner_code");
                row.put("valueAttr", application.getString("partner_code"));
                row.put("workName", application.getString("partner_name"));
                row.put("updateTime", application.getString("update_time"));
                row.put("nodeName", pending ? NODE_NAMES[application.getIntValue("level")] : state(application));
                row.put("workState", pending ? "" : String.valueOf(application.getIntValue("final_status")));
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject();
        data.put("count", rows.size());
        int from = Math.min(rows.size(), (Math.max(page, 1) - 1) * pageSize);
        data.put("data", rows.subList(from, Math.min(rows.size(), from + pageSize)));
        return ok(data);
    }

    private static boolean handledBy(JSONObject application, String user) {
        for (Object log : application.getJSONArray("logs")) {
            if (user.equals(((JSONObject) log).getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    private static String state(JSONObject application) {
        int status = application.getIntValue("final_status");
        if (status == SUCCESS) {
            return "Approved";
        }
        for (int level = 1; level <= 3; level++) {
            if (status == REJECTED[level]) {
                return "Rejected at " + NODE_NAMES[level];
            }
            if (status == RETURNED[level]) {
                return "Returned by " + NODE_NAMES[level];
            }
        }
        return NODE_NAMES[application.getIntValue("level")];
    }

    private static JSONObject detail(JSONObject application) {
        JSONObject dealer = new JSONObject();
        for (String key : new String[]{"partner_code", "partner_name", "title", "ysp_name", "country_name", "city_name",
                "street_name", "zipcode", "final_status", "inspect_remark"}) {
            dealer.put(key, application.get(key));
        }
        JSONObject stream = new JSONObject();
        stream.put("workSn", application.getString("work_sn"));
        stream.put("workNodeId", application.getIntValue("level"));
        stream.put("nodeLevel", String.valueOf(application.getIntValue("level")));
        stream.put("ableOperate", application.getIntValue("final_status") == APPROVING[application.getIntValue("level")] ? 1 : 0);
        stream.put("logs", application.getJSONArray("logs"));
        JSONObject data = new JSONObject();
        data.put("dealer_data", dealer);
        data.put("stream_data", stream);
        return data;
    }

    private synchronized JSONObject examine(StandInServer.Request request, Map<String, String> form, BackendData.Account account) {
        JSONObject application = applications.get(form.get("partner_code"));
        if (application == null) {
            return fail(BAD_VALUE, "No such application");
        }
        int level = application.getIntValue("level");
        if (level == 0 || application.getIntValue("final_status") != APPROVING[level]
                || !String.valueOf(level).equals(form.get("level"))) {
            return fail(BAD_VALUE, "This step has already been handled");
        }
        String status = form.get("status");
        String remark = form.get("inspect_remark") == null ? "" : form.get("inspect_remark");
        if ("1".equals(status)) {
            if (level == 2) {
                for (String field : COUNTRY_FIELDS) {
                    if (form.get(field) == null || form.get(field).trim().isEmpty()) {
                        return fail(BAD_VALUE, "Missing " + field);
                    }
                }
                if (!request.body.contains("name=\"ele_contract\"; filename=")) {
                    return fail(BAD_VALUE, "Missing the contract");
                }
                for (String field : COUNTRY_FIELDS) {
                    application.put(field, form.get(field));
                }
            }
            application.put("level", level + 1 > 3 ? 0 : level + 1);
            application.put("final_status", level == 3 ? SUCCESS : APPROVING[level + 1]);
            log(application, account, level, "Approved", remark);
        } else if ("2".equals(status)) {
            application.put("final_status", REJECTED[level]);
            application.put("level", 0);
            log(application, account, level, "Rejected", remark);
        } else if ("5".equals(status)) {
            int back = number(form.get("dynamic_node"), -1);
            if (back < 0 || back >= level) {
                return fail(BAD_VALUE, "Choose the step to return to");
            }
            application.put("level", back);
            application.put("final_status", back == 0 ? RETURNED[level] : APPROVING[back]);
            log(application, account, level, "Returned to " + NODE_NAMES[back], remark);
        } else {
            return fail(BAD_VALUE, "Unknown result " + status);
        }
        // A settle-in application hears the outcome: passed after the last step, refused when
        // rejected or returned to the applicant (with the remark as the reason).
        JSONObject applicant = applicants.get(application.getString("partner_code"));
        if (applicant != null && application.getIntValue("level") == 0) {
            applicant.put("status", application.getIntValue("final_status") == SUCCESS ? SettleInEndpoints.PASSED : SettleInEndpoints.REJECTED);
            applicant.put("reason", remark);
        }
        application.put("inspect_remark", remark);
        application.put("update_time", now());
        return ok(new JSONObject());
    }

    private static void log(JSONObject application, BackendData.Account account, int level, String result, String remark) {
        JSONObject log = new JSONObject();
        log.put("nodeName", NODE_NAMES[level]);
        log.put("workSn", application.getString("work_sn"));
        log.put("workNodeId", String.valueOf(level));
        log.put("userId", account == null ? "" : account.userId);
        log.put("userName", account == null ? "" : account.nickname);
        log.put("workDesc", result);
        log.put("userDesc", remark);
        log.put("createTime", now());
        application.getJSONArray("logs").add(log);
    }

    private static JSONObject sapParams() {
        JSONObject data = new JSONObject();
        JSONArray orgs = new JSONArray();
        orgs.add(org("EU01", "Europe Sales", org("EU01-DE", "Germany Office", org("EU01-DE-N", "North Group"), org("EU01-DE-S", "South Group")),
                org("EU01-ES", "Spain Office", org("EU01-ES-1", "Iberia Group"))));
        data.put("data", orgs);
        data.put("sap_delivery_factory", params("1000", "Hamburg plant", "2000", "Valencia plant"));
        data.put("sap_ship_condition", params("01", "Standard", "02", "Express"));
        data.put("customer_type", params("D", "Distributor", "I", "Installer"));
        data.put("clause", params("EXW", "Ex works", "FOB", "Free on board", "CIF", "Cost, insurance and freight"));
        data.put("currency", params("EUR", "Euro", "USD", "US dollar"));
        return data;
    }

    private static JSONObject org(String code, String name, JSONObject... children) {
        JSONObject org = new JSONObject();
        org.put("code", code);
        org.put("name", name);
        JSONArray list = new JSONArray();
        for (JSONObject child : children) {
            list.add(child);
        }
        org.put("children", list);
        return org;
    }

    private static JSONArray params(String... codesAndNames) {
        JSONArray list = new JSONArray();
        for (int i = 0; i + 1 < codesAndNames.length; i += 2) {
            JSONObject param = new JSONObject();
            param.put("code", codesAndNames[i]);
            param.put("name", codesAndNames[i + 1]);
            list.add(param);
        }
        return list;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
