package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Stores, stock records and devices (part A07): the old mobile API's scanCode action, which
 * answers the product a serial number belongs to, from the devices the backend knows; a
 * customer's stock-in and stock-out records (customer/inbound-data, customer/outbound-data).
 */
final class StoreEndpoints implements StandInServer.Area {

    /** A product of the catalogue: its SKU number, name and picture. */
    static final class Product {
        final String skuNo;
        final String name;
        final String imageUrl;

        Product(String skuNo, String name, String imageUrl) {
            this.skuNo = skuNo;
            this.name = name;
            this.imageUrl = imageUrl;
        }
    }

    /** Serial number -> the product that device is. */
    private final Map<String, Product> devices = new ConcurrentHashMap<>();

    /** "in"/"out" + customer number -> that customer's records, newest last. */
    private final Map<String, List<JSONObject>> records = new ConcurrentHashMap<>();

    /** Serials that went out already: a device leaves stock once. */
    private final Map<String, String> shipped = new ConcurrentHashMap<>();

    private int nextRecordId = 1;

    StoreEndpoints() {
        // The devices the start and the tests scan.
        Product purifier = new Product("SKU-1001", "Water purifier R5", "");
        for (int i = 1; i <= 5; i++) {
            devices.put("SN100000" + i, purifier);
        }
    }

    @Override
    public void register(StandInServer server) {
        server.on("api/mobile", request -> {
            String action = request.param("action");
            if ("scanCode".equals(action)) {
                return scanCode(request.param("code"), request.param("type"));
            }
            return fail("404", "no such action: " + action);
        });
        server.on("customer/inbound-data/create", request -> createRecord("in", request));
        server.on("customer/outbound-data/create", request -> createRecord("out", request));
        server.on("customer/inbound-data/get-list", request -> listRecords("in", request));
        server.on("customer/outbound-data/get-list", request -> listRecords("out", request));
    }

    /**
     * Stores one stock record: skus is a JSON array of {skuNo, skuName, num, serialNos}. A record
     * with no customer, no rows or a row of no pieces is refused, and so is an outbound serial
     * that left stock before.
     */
    private synchronized JSONObject createRecord(String kind, StandInServer.Request request) {
        String customerNo = request.param("customerNo");
        if (customerNo.isEmpty()) {
            return fail("-1", "customerNo is required");
        }
        JSONArray skus;
        try {
            skus = JSONArray.parseArray(request.param("skus"));
        } catch (RuntimeException e) {
            return fail("-1", "bad skus");
        }
        if (skus == null || skus.isEmpty()) {
            return fail("-1", "skus is required");
        }
        int total = 0;
        List<String> serials = new ArrayList<>();
        for (int i = 0; i < skus.size(); i++) {
            JSONObject sku = skus.getJSONObject(i);
            if (sku.getIntValue("num") <= 0 || sku.getString("skuNo") == null) {
                return fail("-1", "bad row: " + sku);
            }
            Product product = null;
            for (Product p : devices.values()) {
                if (p.skuNo.equals(sku.getString("skuNo"))) {
                    product = p;
                }
            }
            sku.put("skuImg", product == null ? "" : product.imageUrl);
            total += sku.getIntValue("num");
            JSONArray rowSerials = sku.getJSONArray("serialNos");
            if (rowSerials != null) {
                for (int j = 0; j < rowSerials.size(); j++) {
                    String serial = rowSerials.getString(j);
                    if ("out".equals(kind) && (shipped.containsKey(serial) || serials.contains(serial))) {
                        return fail("-1", "serial number already out of stock: " + serial);
                    }
                    serials.add(serial);
                }
            }
        }
        if ("out".equals(kind)) {
            for (String serial : serials) {
                shipped.put(serial, customerNo);
            }
        }
        JSONObject record = new JSONObject();
        String id = String.valueOf(nextRecordId++);
        record.put("id", id);
        record.put("inboundNo", kind.toUpperCase(Locale.ROOT) + id);
        record.put("operator", "");
        record.put("totalNum", total);
        record.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        record.put("skus", skus);
        records.computeIfAbsent(kind + customerNo, k -> new ArrayList<>()).add(record);
        JSONObject answer = new JSONObject();
        answer.put("id", id);
        return ok(answer);
    }

    /** A customer's records, newest first, a page at a time; an id picks that one record. */
    private synchronized JSONObject listRecords(String kind, StandInServer.Request request) {
        String customerNo = request.param("customerNo");
        if (customerNo.isEmpty()) {
            return fail("-1", "customerNo is required");
        }
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject record : records.getOrDefault(kind + customerNo, new ArrayList<>())) {
            if (request.param("id").isEmpty() || request.param("id").equals(record.getString("id"))) {
                all.add(0, record);
            }
        }
        int page = Math.max(1, CourseEndpoints.number(request.param("page"), 1));
        int size = Math.max(1, CourseEndpoints.number(request.param("pageSize"), 20));
        JSONObject answer = new JSONObject();
        answer.put("total", all.size());
        answer.put("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
        return ok(answer);
    }

    /** type "1" is an inbound scan, "2" an outbound one; an unknown serial is refused. */
    private JSONObject scanCode(String code, String type) {
        if (code == null || code.trim().isEmpty()) {
            return fail("-1", "code is required");
        }
        if (!"1".equals(type) && !"2".equals(type)) {
            return fail("-1", "bad type: " + type);
        }
        Product product = devices.get(code.trim());
        if (product == null) {
            return fail("-1", "unknown serial number: " + code);
        }
        JSONObject record = new JSONObject();
        record.put("barcode", product.skuNo);
        record.put("good_name", product.name);
        record.put("good_url", product.imageUrl);
        record.put("good_num", "1");
        // The screens add the scanned serial to the record themselves.
        record.put("serials", new JSONArray());
        return ok(record);
    }
}
