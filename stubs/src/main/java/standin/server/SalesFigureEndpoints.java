package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Product sales figures inside reports (part A09, WorkService work/report-operation/operation/*):
 * the device groups with their products (device-list, with the figures of the record named by
 * manageOperationNo, none for a new one), and a record of figures created or modified as a whole
 * (each product's 30-day sales, average price and stock), answered with its number and its number
 * of products. An unknown product, a figure that is not a number, an empty record or an unknown
 * record number is refused. Brand sales (work/report/save-sell, get-sell): a brand's sell item
 * (name, currency, its products' figures, its picture) is added to a report's sell record, a new
 * one without manageSellNo, and answered with the record's brands in brief; one item is read back
 * in full. A brand without a name or an unknown record or item is refused.
 */
final class SalesFigureEndpoints implements StandInServer.Area {

    /** Device groups (id, name, then product number and name pairs). */
    private static final String[][] GROUPS = {
            {"G1", "Indoor cameras", "CS-C6N", "C6N indoor camera", "CS-C8C", "C8C outdoor camera"},
            {"G2", "Doorbells", "CS-DB1C", "DB1C video doorbell"}};

    @Override
    public void register(StandInServer server) {
        // Kept per server, as the areas outlive one.
        Map<String, JSONArray> records = new ConcurrentHashMap<>();
        server.on("work/report-operation/operation/device-list", request -> {
            String no = request.param("manageOperationNo");
            JSONArray items = no == null || no.isEmpty() ? new JSONArray() : records.get(no);
            if (items == null) {
                return fail("-1", "No such record");
            }
            JSONObject answer = new JSONObject();
            answer.put("list", groups());
            answer.put("operationItems", items);
            return ok(answer);
        });
        server.on("work/report-operation/operation/create", request -> save(records, "O" + (1001 + records.size()), request.param("operationItems")));
        Map<String, JSONArray> sells = new ConcurrentHashMap<>();
        server.on("work/report/save-sell", request -> {
            Map<String, String> form = MaterialEndpoints.multipart(request);
            String no = form.getOrDefault("manageSellNo", "S" + (1001 + sells.size()));
            JSONObject item = JSON.parseObject(form.getOrDefault("sellItem", "{}"));
            if (!sells.containsKey(no) && form.containsKey("manageSellNo")) {
                return fail("-1", "No such record");
            }
            if (item.getString("brandName") == null || item.getString("brandName").trim().isEmpty()) {
                return fail("-1", "Please enter the brand");
            }
            JSONArray items = sells.computeIfAbsent(no, key -> new JSONArray());
            item.put("sellItemId", no + "-" + (items.size() + 1));
            item.put("brandImg", form.get("brandImg"));
            item.put("skuNum", item.getJSONArray("skuInfo") == null ? 0 : item.getJSONArray("skuInfo").size());
            items.add(item);
            JSONArray brief = new JSONArray();
            for (Object entry : items) {
                JSONObject one = new JSONObject();
                for (String key : new String[] {"sellItemId", "brandName", "skuNum", "brandType"}) {
                    one.put(key, ((JSONObject) entry).get(key));
                }
                brief.add(one);
            }
            JSONObject answer = new JSONObject();
            answer.put("manageSellNo", no);
            answer.put("briefSellItems", brief);
            return ok(answer);
        });
        server.on("work/report/get-sell", request -> {
            for (Object entry : sells.getOrDefault(String.valueOf(request.param("manageSellNo")), new JSONArray())) {
                if (((JSONObject) entry).getString("sellItemId").equals(request.param("sellItemId"))) {
                    JSONObject answer = new JSONObject();
                    answer.put("manageSellNo", request.param("manageSellNo"));
                    answer.put("sellItems", new JSONArray(Collections.singletonList(entry)));
                    return ok(answer);
                }
            }
            return fail("-1", "No such brand");
        });
        server.on("work/report-operation/operation/modify", request -> {
            String no = request.param("manageOperationNo");
            return records.containsKey(no) ? save(records, no, request.param("operationItems")) : fail("-1", "No such record");
        });
    }

    private static JSONObject save(Map<String, JSONArray> records, String no, String text) {
        JSONArray items;
        try {
            items = JSON.parseArray(text);
        } catch (RuntimeException e) {
            return fail("-1", "operationItems is not a list");
        }
        if (items == null || items.isEmpty()) {
            return fail("-1", "Please add a product");
        }
        for (Object entry : items) {
            JSONObject item = (JSONObject) entry;
            if (name(item.getString("skuNo")) == null) {
                return fail("-1", "Unknown product");
            }
            for (String figure : new String[] {"saleNum", "planCost", "storageNum"}) {
                String value = item.getString(figure);
                if (value != null && !value.matches("\\d+(\\.\\d+)?")) {
                    return fail("-1", "Not a number: " + value);
                }
            }
            item.put("skuName", name(item.getString("skuNo")));
        }
        records.put(no, items);
        JSONObject answer = new JSONObject();
        answer.put("manageOperationNo", no);
        answer.put("num", items.size());
        return ok(answer);
    }

    private static JSONArray groups() {
        JSONArray list = new JSONArray();
        for (String[] group : GROUPS) {
            JSONArray skus = new JSONArray();
            for (int i = 2; i < group.length; i += 2) {
                JSONObject sku = new JSONObject();
                sku.put("skuNo", group[i]);
                sku.put("skuName", group[i + 1]);
                skus.add(sku);
            }
            JSONObject bean = new JSONObject();
            bean.put("deviceGroupId", group[0]);
            bean.put("deviceGroupName", group[1]);
            bean.put("skus", skus);
            list.add(bean);
        }
        return list;
    }

    private static String name(String skuNo) {
        for (String[] group : GROUPS) {
            for (int i = 2; i < group.length; i += 2) {
                if (group[i].equals(skuNo)) {
                    return group[i + 1];
                }
            }
        }
        return null;
    }
}
