package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tripartite agreements: the valid template for a contract type (with its contract years), an
 * agreement created from it for a signer, the creator's lists (tag 1 in process, 2 signed) and
 * detail, the signer's list and detail, signing (a multipart form with the signature image) and
 * refusing with a reason. The detail carries the sign and refuse operations while the agreement
 * waits for its signer, and the region and annual target filled in on the form. A shop's
 * authorized regions (area, its cities and their districts) are what the form's region picker
 * offers. An unknown template or agreement, a missing year or signer, a second
 * signature, a signing without the signature image or a refusal without a reason is refused
 * with code -1.
 */
final class ContractEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";
    private static final int SIGNING = 1;
    private static final int SIGNED = 2;
    private static final int REFUSED = 3;

    private final Map<String, JSONObject> contracts = new LinkedHashMap<>();
    /** Per shop code: the regions the shop is authorized to sell in. */
    private final Map<String, JSONArray> authorizedRegions = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        // The demo partner's shop (its code is the account's user id, as app/get-mine answers it).
        authorizedRegions.clear();
        authorizedRegions.put(server.data().find("demo").userId, regions("TH", "Thailand",
                new String[]{"BKK", "Bangkok", "Lat Phrao", "Bang Na"}, new String[]{"CNX", "Chiang Mai", "Mueang Chiang Mai"}));
        server.on("express/region/get-authorized-region", request -> {
            String shopCode = request.param("shopCode").trim();
            if (shopCode.isEmpty()) {
                // No code kept for the user: the caller's own shop.
                shopCode = server.data().find(ApprovalEndpoints.handlerOf(server, request)).userId;
            }
            JSONObject data = new JSONObject();
            data.put("list", authorizedRegions.getOrDefault(shopCode, new JSONArray()));
            return ok(data);
        });
        server.on("template/get-valid-by-type", request -> ok(template(request.param("contractType"))));
        server.on("contract/create", request -> create(ApprovalEndpoints.handlerOf(server, request), CustomerEndpoints.fields(request)));
        server.on("contract/list-by-creator", request -> list(ApprovalEndpoints.handlerOf(server, request), "creator",
                request.param("tag"), request.param("page"), request.param("pageSize")));
        server.on("contract/list-by-signer", request -> list(ApprovalEndpoints.handlerOf(server, request), "signerUsername",
                "", request.param("page"), request.param("pageSize")));
        server.on("contract/detail-by-creator", request -> detail(request.param("contractNo"), false));
        server.on("contract/detail-by-signer", request -> detail(request.param("contractNo"), true));
        server.on("contract/sign", request -> !request.body.contains("name=\"signatureUrl\"")
                ? fail(BAD_VALUE, "Please sign the agreement")
                : decide(CustomerEndpoints.fields(request).get("contractNo"), SIGNED, "signed"));
        server.on("contract/refuse-sign", request -> request.param("remark").trim().isEmpty()
                ? fail(BAD_VALUE, "Please give a reason")
                : decide(request.param("contractNo"), REFUSED, request.param("remark").trim()));
    }

    private static JSONObject template(String contractType) {
        JSONObject template = new JSONObject();
        template.put("templateNo", "T-" + contractType);
        template.put("templateUrl", "");
        JSONArray years = new JSONArray();
        for (String year : new String[]{"2026", "2027"}) {
            JSONObject item = new JSONObject();
            item.put("contractYear", year);
            item.put("annualTarget", "100000");
            years.add(item);
        }
        template.put("contractYears", years);
        return template;
    }

    /** An area holding cities, each given as its code, its name and its districts' names. */
    private static JSONArray regions(String areaId, String areaName, String[]... cities) {
        JSONArray cityList = new JSONArray();
        for (String[] city : cities) {
            JSONArray districts = new JSONArray();
            for (int i = 2; i < city.length; i++) {
                districts.add(region(city[0] + "-" + (i - 1), city[i], city[0], new JSONArray()));
            }
            cityList.add(region(city[0], city[1], areaId, districts));
        }
        JSONArray list = new JSONArray();
        list.add(region(areaId, areaName, "", cityList));
        return list;
    }

    private static JSONObject region(String id, String name, String parentId, JSONArray children) {
        JSONObject region = new JSONObject();
        region.put("region_id", id);
        region.put("region_name", name);
        region.put("parent_id", parentId);
        region.put("children", children);
        return region;
    }

    private synchronized JSONObject create(String creator, Map<String, String> form) {
        String templateNo = form.getOrDefault("templateNo", "");
        if (!templateNo.startsWith("T-")) {
            return fail(BAD_VALUE, "No such template");
        }
        if (form.getOrDefault("contractYear", "").isEmpty() || form.getOrDefault("signerUsername", "").isEmpty()) {
            return fail(BAD_VALUE, "Choose the year and the signer");
        }
        JSONObject contract = new JSONObject();
        String contractNo = "C" + (100001 + contracts.size());
        contract.put("contractNo", contractNo);
        contract.put("templateNo", templateNo);
        contract.put("contractYear", form.get("contractYear"));
        contract.put("creator", creator);
        contract.put("signerUsername", form.get("signerUsername"));
        contract.put("signerPartnerCode", form.getOrDefault("signerPartnerCode", ""));
        contract.put("variables", form.getOrDefault("variables", "[]"));
        contract.put("state", SIGNING);
        contract.put("createdAt", ApprovalEndpoints.now());
        contract.put("updatedAt", ApprovalEndpoints.now());
        contract.put("remark", "");
        contracts.put(contractNo, contract);
        JSONObject data = new JSONObject();
        data.put("contractNo", contractNo);
        return ok(data);
    }

    private synchronized JSONObject list(String user, String role, String tag, String page, String pageSize) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject contract : contracts.values()) {
            int state = contract.getIntValue("state");
            boolean wanted = tag.isEmpty() || ("1".equals(tag) ? state == SIGNING : state != SIGNING);
            if (user.equals(contract.getString(role)) && wanted) {
                rows.add(0, row(contract));
            }
        }
        return ok(ApprovalEndpoints.page(rows, ApprovalEndpoints.number(page, 1),
                Math.max(1, ApprovalEndpoints.number(pageSize, 20))));
    }

    private static JSONObject row(JSONObject contract) {
        JSONObject row = new JSONObject();
        row.put("valueAttr", contract.getString("contractNo"));
        row.put("keyAttr", "contractNo");
        row.put("workSn", contract.getString("contractNo"));
        row.put("workName", "Tripartite agreement " + contract.getString("contractYear"));
        row.put("contactName", contract.getString("signerUsername"));
        row.put("creator", contract.getString("creator"));
        row.put("createdAt", contract.getString("createdAt"));
        row.put("updatedAt", contract.getString("updatedAt"));
        row.put("costTime", contract.getString("createdAt"));
        row.put("workState", contract.getIntValue("state"));
        row.put("userStateDesc", stateName(contract.getIntValue("state")));
        row.put("workStateDesc", stateName(contract.getIntValue("state")));
        JSONObject style = new JSONObject();
        style.put("fontColor", contract.getIntValue("state") == REFUSED ? "E02020" : "1E9E5A");
        style.put("backgroundColor", "F2F2F2");
        row.put("style", style);
        JSONArray info = new JSONArray();
        info.add(value("Contract number", contract.getString("contractNo")));
        row.put("info", info);
        return row;
    }

    private synchronized JSONObject detail(String contractNo, boolean forSigner) {
        JSONObject contract = contracts.get(contractNo);
        if (contract == null) {
            return fail(BAD_VALUE, "No such agreement");
        }
        JSONObject detail = row(contract);
        detail.put("nodeName", stateName(contract.getIntValue("state")));
        JSONArray children = new JSONArray();
        children.add(value("Contract number", contractNo));
        children.add(value("Year", contract.getString("contractYear")));
        children.add(value("Signer", contract.getString("signerUsername")));
        for (Object item : JSON.parseArray(contract.getString("variables"))) {
            JSONObject variable = (JSONObject) item;
            if ("second_retail_authorized_region".equals(variable.getString("variableNo"))) {
                children.add(value("Authorized region", variable.getString("variableValue")));
            } else if ("annual_target".equals(variable.getString("variableNo"))) {
                children.add(value("Annual target", variable.getString("variableValue")));
            }
        }
        if (!contract.getString("remark").isEmpty()) {
            children.add(value("Remark", contract.getString("remark")));
        }
        JSONObject section = new JSONObject();
        section.put("name", "Agreement");
        section.put("children", children);
        JSONArray info = new JSONArray();
        info.add(section);
        detail.put("info", info);
        detail.put("logs", new JSONArray());
        JSONArray operations = new JSONArray();
        if (forSigner && contract.getIntValue("state") == SIGNING) {
            operations.add(ApprovalEndpoints.operation("Sign", "/customer/singercontractsign?contractNo=" + contractNo));
            operations.add(ApprovalEndpoints.operation("Refuse", "/customer/singercontractrefuse?contractNo=" + contractNo));
        }
        detail.put("operations", operations);
        return ok(detail);
    }

    private synchronized JSONObject decide(String contractNo, int state, String remark) {
        JSONObject contract = contractNo == null ? null : contracts.get(contractNo);
        if (contract == null || contract.getIntValue("state") != SIGNING) {
            return fail(BAD_VALUE, "No such agreement waiting to be signed");
        }
        contract.put("state", state);
        contract.put("remark", state == REFUSED ? remark : "");
        contract.put("updatedAt", ApprovalEndpoints.now());
        return ok(new JSONObject());
    }

    private static JSONObject value(String name, String value) {
        JSONObject item = new JSONObject();
        item.put("name", name);
        item.put("value", value);
        item.put("type", 1);
        return item;
    }

    private static String stateName(int state) {
        return state == SIGNING ? "Signing" : state == SIGNED ? "Signed" : "Refused";
    }

}
