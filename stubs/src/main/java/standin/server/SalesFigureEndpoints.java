package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Product sales figures inside reports (WorkService work/report-operation/operation/*):
 * the device groups with their products (device-list, with the figures of the record named by
 * manageOperationNo, none for a new one), and a record of figures created or modified as a whole
 * (each product's 30-day sales, average price and stock), answered with its number and its number
 * of products. An unknown product, a figure that is not a number, an empty record or an unknown
 * record number is refused. Brand sales (work/report/save-sell, get-sell, remove-sell-item): a
 * brand's sell item (name, currency, its products' figures, its picture) is added to a report's
 * sell record, a new one without manageSellNo, or replaces the item named by sellItemId, and is
 * answered with the record's brands in brief; one item is read back in full or removed. A brand
 * without a name or an unknown record or item is refused. The brand form's choices (work/brand/cfg
 * by cfgType: brand, currency, product series) and the maker's device groups
 * (work/brand/device-group) are listed; an unknown cfgType is refused.
 */
final class SalesFigureEndpoints implements StandInServer.Area {

    /** Device groups (id, name, then product number and name pairs). */
    private static final String[][] GROUPS = {
            {"G1", "Indoor cameras", "CS-C6N", "C6N indoor camera", "CS-C8C", "C8C outdoor camera"},
            {"G2", "Doorbells", "CS-DB1C", "DB1C video doorbell"}};

    /**
     * The brand settings by cfgType: the key prefix, then code, name and brand type triples (type 1
     * is the maker's own brand, whose products come from the device groups; 3 a brand typed in).
     */
    private static final Map<String, String[]> CFG = new HashMap<>();

    static {
        CFG.put("brand", new String[] {"brand", "B2", "Acme", "2", "B1", "Our brand", "1", "other", "Other brand", "3",
                "B3", "Northwind Security Cameras and Smart Home Devices International", "2"});
        CFG.put("currency", new String[] {"currency", "USD", "USD", "", "EUR", "EUR", ""});
        CFG.put("product", new String[] {"product", "P1", "Indoor cameras", "", "other", "Other series", ""});
    }

    @Override
    public void register(StandInServer server) {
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
            String id = form.get("sellItemId");
            JSONObject kept = id == null ? null : find(items, id);
            if (id != null && kept == null) {
                return fail("-1", "No such brand");
            }
            item.put("sellItemId", id == null ? no + "-" + (items.size() + 1) : id);
            item.put("brandImg", form.getOrDefault("brandImg", kept == null ? null : kept.getString("brandImg")));
            item.put("skuNum", item.getJSONArray("skuInfo") == null ? 0 : item.getJSONArray("skuInfo").size());
            if (kept == null) {
                items.add(item);
            } else {
                items.set(items.indexOf(kept), item);
            }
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
            JSONObject entry = find(sells.getOrDefault(String.valueOf(request.param("manageSellNo")), new JSONArray()), request.param("sellItemId"));
            if (entry == null) {
                return fail("-1", "No such brand");
            }
            JSONObject answer = new JSONObject();
            answer.put("manageSellNo", request.param("manageSellNo"));
            answer.put("sellItems", new JSONArray(Collections.singletonList(entry)));
            return ok(answer);
        });
        server.on("work/report/remove-sell-item", request -> {
            JSONArray items = sells.getOrDefault(String.valueOf(request.param("manageSellNo")), new JSONArray());
            JSONObject entry = find(items, request.param("sellItemId"));
            return entry != null && items.remove(entry) ? ok(new JSONObject()) : fail("-1", "No such brand");
        });
        server.on("work/brand/cfg", request -> {
            String[] names = CFG.get(String.valueOf(request.param("cfgType")));
            if (names == null) {
                return fail("-1", "Unknown cfgType");
            }
            JSONArray list = new JSONArray();
            for (int i = 1; i < names.length; i += 3) {
                JSONObject one = new JSONObject();
                one.put(names[0] + "Code", names[i]);
                one.put(names[0] + "Name", names[i + 1]);
                if (!names[i + 2].isEmpty()) {
                    one.put("brandType", Integer.parseInt(names[i + 2]));
                }
                list.add(one);
            }
            JSONObject answer = new JSONObject();
            answer.put(request.param("cfgType"), list);
            return ok(answer);
        });
        server.on("work/brand/device-group", request -> {
            JSONObject answer = new JSONObject();
            answer.put("list", groups());
            return ok(answer);
        });
        server.on("work/report-operation/operation/modify", request -> {
            String no = request.param("manageOperationNo");
            return records.containsKey(no) ? save(records, no, request.param("operationItems")) : fail("-1", "No such record");
        });
    }

    private static JSONObject find(JSONArray items, String sellItemId) {
        for (Object entry : items) {
            if (((JSONObject) entry).getString("sellItemId").equals(sellItemId)) {
                return (JSONObject) entry;
            }
        }
        return null;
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
