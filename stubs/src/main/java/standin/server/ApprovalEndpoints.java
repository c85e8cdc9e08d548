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
 * The approvals inbox: the caller's waiting list (type 1) and done list (type 2), paged; an
 * approval's detail with its info, history and the operations the caller may take (approve,
 * reject, hand on), each as the route the app opens; the audit that approves (engineState 1) or
 * rejects (2) the current node; the sales staff found by name, and handing an approval on to one
 * of them. Each server starts with two approvals waiting for the demo account (sub-shop
 * application W9001 is approved on the sub-shop approval form), and with one
 * appeal the demo account made against a store visit's fines, its history holding the reviewed
 * items. An unknown approval or appeal, one already done, a rejection without a reason or a
 * hand-on to nobody is refused with code -1.
 */
final class ApprovalEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";
    private static final int ING = 1;
    private static final int DONE = 2;
    private static final int REFUSE = 3;

    /** One approval: its work number, node, the account handling it and its history. */
    static final class Approval {
        final String workSn;
        final String workName;
        final String contactName;
        final String creator;
        final String createdAt;
        final Map<String, String> info = new LinkedHashMap<>();
        final List<JSONObject> logs = new ArrayList<>();
        int workNodeId = 1;
        int workState = ING;
        /** The screen the approval is approved on, with the extras it needs before the work's. */
        String approveRoute = "/customer/approvalcomment?";
        String handler;
        String updatedAt;

        Approval(String workSn, String workName, String contactName, String creator, String handler) {
            this.workSn = workSn;
            this.workName = workName;
            this.contactName = contactName;
            this.creator = creator;
            this.handler = handler;
            this.createdAt = now();
            this.updatedAt = createdAt;
        }
    }

    private final Map<String, Approval> approvals = new LinkedHashMap<>();
    private final Map<String, Approval> appeals = new LinkedHashMap<>();
    /** The sales staff an approval may be handed on to (user name, real name). */
    /** The sales staff (user name, real name); the customer screens bind them to customers too. */
    static final String[][] SELLERS = {{"sales01", "Somchai Wong"}, {"sales02", "Anong Dee"}, {"sales03", "Niran Chai"}};

    @Override
    public void register(StandInServer server) {
        seed("W1001", "Partner settle-in", "Siam Tools Co.", "sales01", "demo", "Company", "Siam Tools Co.", "Country", "Thailand");
        seed("W9001", "Sub-shop application", "Lat Phrao Water Shop", "sales02", "demo", "Shop", "Lat Phrao Water Shop", "Address", "Lat Phrao Rd 12, Bangkok");
        // Sub-shop application 9001 (CrmEndpoints) is approved to a role on the sub-shop approval.
        approvals.get("W9001").approveRoute = "/approve/approvalfortstore?retailSubApplyNo=9001&operatorName=Approve&";
        Approval appeal = new Approval("A1001", "Store visit appeal", "Lat Phrao Water Shop", "demo", "sales01");
        appeal.info.put("Visit", "V2001");
        appeal.info.put("Fines", "70.00");
        appeal.logs.add(log("Appeal submitted", "demo", "The display was in place", ""));
        JSONObject reviewed = log("Appeal reviewed", "sales01", "", "2");
        JSONObject extra = new JSONObject();
        extra.put("items", JSONArray.parseArray("[{\"itemId\":\"1\",\"title\":\"Shelf display missing\",\"fineAmount\":\"50\","
                + "\"returnAmount\":\"50\",\"appealStatus\":2},{\"itemId\":\"2\",\"title\":\"Price tag wrong\",\"fineAmount\":\"20\","
                + "\"returnAmount\":\"0\",\"appealStatus\":3}]"));
        reviewed.put("extra", extra);
        appeal.logs.add(reviewed);
        appeal.workState = DONE;
        appeals.put(appeal.workSn, appeal);
        server.on("service-order/visit/get-appeal-detail", request -> {
            Approval found = appeals.get(request.param("appealNo"));
            return found == null ? fail(BAD_VALUE, "No such appeal") : ok(detail(found, handlerOf(server, request)));
        });
        server.on("/app/application/list", request -> list(handlerOf(server, request), request.param("type"),
                number(request.param("page"), 1), number(request.param("pageSize"), 20)));
        server.on("/app/application/detail", request -> {
            Approval approval = find(request.param("valueAttr"));
            return approval == null ? fail(BAD_VALUE, "No such approval") : ok(detail(approval, handlerOf(server, request)));
        });
        server.on("/app/application/audit", request -> audit(handlerOf(server, request), request.param("workSn"),
                request.param("workNodeId"), request.param("workDesc"), request.param("engineState")));
        server.on("/app/partner/apply/query-seller-list", request -> sellers(request.param("adminName"),
                number(request.param("page"), 1), number(request.param("pageSize"), 20)));
        server.on("/app/application/transfer-someone-handle", request -> transfer(handlerOf(server, request),
                request.param("workSn"), request.param("workNodeId"), request.param("newUserName")));
    }

    private void seed(String workSn, String workName, String contactName, String creator, String handler, String... info) {
        Approval approval = new Approval(workSn, workName, contactName, creator, handler);
        for (int i = 0; i + 1 < info.length; i += 2) {
            approval.info.put(info[i], info[i + 1]);
        }
        approval.logs.add(log("Submitted", creator, "", ""));
        approvals.put(workSn, approval);
    }

    /** The caller's user name; a request without a known token stands for the demo account. */
    static String handlerOf(StandInServer server, StandInServer.Request request) {
        BackendData.Account account = StartEndpoints.caller(server, request);
        if (account == null) {
            account = server.data().byToken(TaskEndpoints.token(request));
        }
        return account == null ? "demo" : account.username;
    }

    private synchronized Approval find(String workSn) {
        return workSn == null ? null : approvals.get(workSn);
    }

    private synchronized JSONObject list(String handler, String type, int page, int pageSize) {
        List<JSONObject> rows = new ArrayList<>();
        for (Approval approval : approvals.values()) {
            boolean waiting = approval.workState == ING && handler.equals(approval.handler);
            boolean done = approval.workState != ING && handled(approval, handler);
            if ("1".equals(type) ? waiting : "2".equals(type) && done) {
                rows.add(0, row(approval));
            }
        }
        return ok(page(rows, page, pageSize));
    }

    private static JSONObject sellers(String keyword, int page, int pageSize) {
        List<JSONObject> rows = new ArrayList<>();
        String key = keyword.trim().toLowerCase(Locale.US);
        for (String[] seller : SELLERS) {
            if (seller[0].contains(key) || seller[1].toLowerCase(Locale.US).contains(key)) {
                JSONObject row = new JSONObject();
                row.put("adminName", seller[0]);
                row.put("realName", seller[1]);
                rows.add(row);
            }
        }
        return ok(page(rows, page, pageSize));
    }

    /** One page of the rows with their total, as the app's paged lists read them. */
    static JSONObject page(List<JSONObject> rows, int page, int pageSize) {
        JSONObject data = new JSONObject();
        data.put("total", rows.size());
        int from = Math.min(rows.size(), Math.max(0, (page - 1) * pageSize));
        data.put("list", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + pageSize)))));
        return data;
    }

    private static boolean handled(Approval approval, String handler) {
        for (JSONObject log : approval.logs) {
            if (handler.equals(log.getString("username")) && log.getIntValue("workState") != 0) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject row(Approval approval) {
        JSONObject row = new JSONObject();
        row.put("valueAttr", approval.workSn);
        row.put("keyAttr", "workSn");
        row.put("workSn", approval.workSn);
        row.put("workName", approval.workName);
        row.put("contactName", approval.contactName);
        row.put("creator", approval.creator);
        row.put("createdAt", approval.createdAt);
        row.put("updatedAt", approval.updatedAt);
        row.put("costTime", approval.createdAt);
        row.put("workState", approval.workState);
        row.put("workStateDesc", stateName(approval.workState));
        row.put("userStateDesc", stateName(approval.workState));
        row.put("musterCode", 0);
        JSONArray info = new JSONArray();
        for (Map.Entry<String, String> entry : approval.info.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("name", entry.getKey());
            item.put("value", entry.getValue());
            info.add(item);
        }
        row.put("info", info);
        JSONObject style = new JSONObject();
        style.put("fontColor", approval.workState == REFUSE ? "E02020" : "1E9E5A");
        style.put("backgroundColor", "F2F2F2");
        row.put("style", style);
        return row;
    }

    private static JSONObject detail(Approval approval, String handler) {
        JSONObject detail = row(approval);
        detail.put("nodeName", approval.workState == ING ? "Node " + approval.workNodeId : stateName(approval.workState));
        JSONArray info = new JSONArray();
        JSONObject section = new JSONObject();
        section.put("name", approval.workName);
        JSONArray children = new JSONArray();
        for (Map.Entry<String, String> entry : approval.info.entrySet()) {
            JSONObject value = new JSONObject();
            value.put("name", entry.getKey());
            value.put("value", entry.getValue());
            value.put("type", 1);
            children.add(value);
        }
        section.put("children", children);
        info.add(section);
        detail.put("info", info);
        detail.put("logs", new JSONArray(new ArrayList<Object>(approval.logs)));
        JSONArray operations = new JSONArray();
        if (approval.workState == ING && handler.equals(approval.handler)) {
            String work = "workSn=" + approval.workSn + "&workNodeId=" + approval.workNodeId;
            operations.add(operation("Approve", approval.approveRoute + work + "&engineState=1&musterCode=0"));
            operations.add(operation("Reject", "/customer/approvalcomment?" + work + "&engineState=2&musterCode=0&remarkRequired=1"));
            operations.add(operation("Transfer", "/abroadapproval/searchsell?" + work + "&id=" + approval.workSn));
        }
        detail.put("operations", operations);
        return detail;
    }

    static JSONObject operation(String button, String route) {
        JSONObject operation = new JSONObject();
        operation.put("button", button);
        operation.put("androidJumpTo", route);
        operation.put("iosJumpTo", route);
        return operation;
    }

    private synchronized JSONObject audit(String handler, String workSn, String workNodeId, String workDesc, String engineState) {
        Approval approval = approvals.get(workSn);
        if (approval == null || approval.workState != ING || !String.valueOf(approval.workNodeId).equals(workNodeId)) {
            return fail(BAD_VALUE, "No such approval waiting");
        }
        boolean approve = "1".equals(engineState);
        if (!approve && !"2".equals(engineState)) {
            return fail(BAD_VALUE, "Unknown decision");
        }
        if (!approve && workDesc.trim().isEmpty()) {
            return fail(BAD_VALUE, "Please give a reason");
        }
        approval.workState = approve ? DONE : REFUSE;
        approval.updatedAt = now();
        approval.logs.add(log(approve ? "Approved" : "Rejected", handler, workDesc, approve ? "1" : "2"));
        return ok(new JSONObject());
    }

    private synchronized JSONObject transfer(String handler, String workSn, String workNodeId, String newUserName) {
        Approval approval = approvals.get(workSn);
        if (approval == null || approval.workState != ING || !String.valueOf(approval.workNodeId).equals(workNodeId)) {
            return fail(BAD_VALUE, "No such approval waiting");
        }
        if (newUserName.trim().isEmpty() || newUserName.equals(approval.handler)) {
            return fail(BAD_VALUE, "Choose another person");
        }
        approval.logs.add(log("Handed on to " + newUserName, handler, "", "4"));
        approval.handler = newUserName;
        approval.updatedAt = now();
        return ok(new JSONObject());
    }

    private static JSONObject log(String nodeName, String username, String remark, String state) {
        JSONObject log = new JSONObject();
        log.put("nodeName", nodeName);
        log.put("username", username);
        log.put("operatorName", username);
        log.put("remark", remark);
        log.put("workState", state.isEmpty() ? 0 : Integer.parseInt(state));
        log.put("workStateDesc", nodeName);
        log.put("createTime", now());
        return log;
    }

    private static String stateName(int state) {
        return state == ING ? "Waiting" : state == DONE ? "Approved" : "Rejected";
    }

    static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
    }
}
