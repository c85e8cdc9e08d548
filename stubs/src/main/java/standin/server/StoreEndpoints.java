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
 * Stores, stock records and devices: the old mobile API's scanCode action, which
 * answers the product a serial number belongs to, from the devices the backend knows; a
 * customer's stock-in and stock-out records (customer/inbound-data, customer/outbound-data); a
 * dealer's purchase scans (app/scan-code, app/outbound, app/get-customer-scan-record); the device
 * query's basic information of a serial number (app/device/get-basic-info); the devices a dealer's
 * purchase scans attributed, by lot, by SKU and as serials (dealerusersquery/pageQueryDealerDeviceByLot,
 * pageQueryDealerDeviceBySku, pageQuerySkuDetail), one lot's SKUs (pageQueryLotDetail) and the SKUs whose number
 * or name holds the words searched (searchBySkuInfo).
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

    /** Child partner code -> the purchase scans sent for that dealer, newest last. */
    private final Map<String, List<JSONObject>> purchases = new ConcurrentHashMap<>();

    /** Partner code of the scanning dealer -> its purchase scans (child_partner_code, history), newest last. */
    private final Map<String, List<JSONObject>> scansBy = new ConcurrentHashMap<>();

    /** Serials a purchase scan has attributed already: a device is attributed once. */
    private final Map<String, String> attributed = new ConcurrentHashMap<>();

    StoreEndpoints() {
        // The devices the start and the tests scan.
        Product purifier = new Product("SKU-1001", "Water purifier R5", "");
        for (int i = 1; i <= 9; i++) {
            devices.put("SN100000" + i, purifier);
        }
    }

    @Override
    public void register(StandInServer server) {
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> {
            String action = request.param("action");
            if ("scanCode".equals(action)) {
                return scanCode(request.param("code"), request.param("type"));
            }
            return others != null ? others.handle(request) : fail("404", "no such action: " + action);
        });
        server.on("customer/inbound-data/create", request -> createRecord("in", request));
        server.on("customer/outbound-data/create", request -> createRecord("out", request));
        server.on("customer/inbound-data/get-list", request -> listRecords("in", request));
        server.on("customer/outbound-data/get-list", request -> listRecords("out", request));
        server.on("app/scan-code", request -> scanCode(request.param("code"), "1"));
        server.on("app/outbound", request -> savePurchase(request.param("partner_code"),
                request.param("child_partner_code"), request.param("record")));
        server.on("app/get-customer-scan-record", request -> listPurchases(request.param("partner_code"),
                request.param("page"), request.param("page_size")));
        server.on("app/device/get-basic-info", request -> deviceInfo(request.param("serialNumber")));
        server.on("dealerusersquery/pageQueryDealerDeviceByLot", request -> devicesByLot(request.param("partnerCode"),
                request.param("date"), request.param("page"), request.param("pageSize")));
        server.on("dealerusersquery/pageQueryDealerDeviceBySku", request -> devicesBySku(request.param("partnerCode"),
                request.param("date"), request.param("page"), request.param("pageSize")));
        server.on("dealerusersquery/pageQuerySkuDetail", request -> skuDetail(request));
        server.on("dealerusersquery/pageQueryLotDetail", request -> lotDetail(request.param("lotCode"),
                request.param("page"), request.param("pageSize")));
        server.on("dealerusersquery/searchBySkuInfo", request -> searchSkus(request.param("partnerCode"),
                request.param("date"), request.param("skuSearchInfo")));
    }

    /**
     * The purchase scans a dealer made in a year (none given: this year) as lots, newest first, a
     * page at a time, each from the sub-dealer it went to, with the year's totals and the years that hold scans. No device reports online and the
     * catalogue has no prices, so online numbers and amounts are 0.
     */
    private synchronized JSONObject devicesByLot(String partnerCode, String date, String page, String pageSize) {
        if (partnerCode.isEmpty()) {
            return fail("-1", "partnerCode is required");
        }
        String year = date.isEmpty() ? new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()) : date;
        List<JSONObject> scans = scansBy.getOrDefault(partnerCode, new ArrayList<>());
        JSONArray years = new JSONArray();
        years.add(year);
        List<JSONObject> lots = new ArrayList<>();
        int attributedNum = 0;
        for (int i = 0; i < scans.size(); i++) {
            JSONObject history = scans.get(i).getJSONObject("history");
            String scanYear = history.getString("create_time").substring(0, 4);
            if (!years.contains(scanYear)) {
                years.add(scanYear);
            }
            if (!scanYear.equals(year)) {
                continue;
            }
            lots.add(0, lot(partnerCode, i));
            attributedNum += history.getIntValue("num");
        }
        JSONObject model = numModel(String.valueOf(attributedNum));
        model.put("years", years);
        model.put("currentYear", year);
        model.put("lotModel", page(lots, page, pageSize, 10));
        JSONObject answer = new JSONObject();
        answer.put("dataModel", model);
        answer.put("count", lots.size());
        answer.put("serviceDate", year + "-01-01");
        return ok(answer);
    }

    /** A purchase scan of a dealer (its i-th) as a lot: its day, code, sub-dealer, numbers and SKUs. */
    private JSONObject lot(String partnerCode, int i) {
        JSONObject history = scansBy.get(partnerCode).get(i).getJSONObject("history");
        JSONArray skuModels = new JSONArray();
        JSONArray rows = history.getJSONArray("record_list");
        for (int j = 0; j < rows.size(); j++) {
            skuModels.add(skuModel(rows.getJSONObject(j).getString("barcode"), rows.getJSONObject(j).getString("good_num")));
        }
        JSONObject lot = new JSONObject();
        lot.put("date", history.getString("create_time"));
        lot.put("lotCode", partnerCode + "-" + (i + 1));
        lot.put("sourceType", scansBy.get(partnerCode).get(i).getString("child_partner_code"));
        lot.put("numModel", numModel(history.getString("num")));
        lot.put("skuModels", skuModels);
        return lot;
    }

    /** One page (numbered from 1) of the list, pageSize long (none given: size). */
    private static List<?> page(List<?> all, String page, String pageSize, int size) {
        int length = Math.max(1, CourseEndpoints.number(pageSize, size));
        int from = (Math.max(1, CourseEndpoints.number(page, 1)) - 1) * length;
        return from >= all.size() ? new JSONArray() : all.subList(from, Math.min(all.size(), from + length));
    }

    /**
     * One lot (its code: the scanning dealer's partner code, "-" and the number of its scan) with its SKUs a page
     * at a time; an unknown lot is refused.
     */
    private synchronized JSONObject lotDetail(String lotCode, String page, String pageSize) {
        int dash = lotCode.lastIndexOf('-');
        List<JSONObject> scans = dash < 0 ? null : scansBy.get(lotCode.substring(0, dash));
        int number = dash < 0 ? 0 : CourseEndpoints.number(lotCode.substring(dash + 1), 0);
        if (scans == null || number < 1 || number > scans.size()) {
            return fail("-1", "unknown lot: " + lotCode);
        }
        JSONObject lot = lot(lotCode.substring(0, dash), number - 1);
        int count = lot.getJSONArray("skuModels").size();
        lot.put("skuModels", page(lot.getJSONArray("skuModels"), page, pageSize, 20));
        JSONObject answer = new JSONObject();
        answer.put("dataModel", lot);
        answer.put("count", count);
        return ok(answer);
    }

    /** The SKUs the purchase scans a dealer made in a year attributed, with their numbers. */
    private JSONArray skuModels(String partnerCode, String date) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (String serial : serials(partnerCode, date, "", "")) {
            counts.merge(devices.get(serial).skuNo, 1, Integer::sum);
        }
        JSONArray skuModels = new JSONArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            skuModels.add(skuModel(count.getKey(), String.valueOf(count.getValue())));
        }
        return skuModels;
    }

    /** Those of a dealer's SKUs of a year whose number or name holds the words (any case). */
    private synchronized JSONObject searchSkus(String partnerCode, String date, String words) {
        if (partnerCode.isEmpty()) {
            return fail("-1", "partnerCode is required");
        }
        JSONArray found = new JSONArray();
        for (Object sku : skuModels(partnerCode, date)) {
            String text = (((JSONObject) sku).getString("skuNo") + " " + ((JSONObject) sku).getString("skuName")).toLowerCase(Locale.ROOT);
            if (text.contains(words.trim().toLowerCase(Locale.ROOT))) {
                found.add(sku);
            }
        }
        JSONObject answer = new JSONObject();
        answer.put("searchData", found);
        return ok(answer);
    }

    /** The SKUs the purchase scans a dealer made in a year attributed, with their numbers, a page at a time. */
    private synchronized JSONObject devicesBySku(String partnerCode, String date, String page, String pageSize) {
        if (partnerCode.isEmpty()) {
            return fail("-1", "partnerCode is required");
        }
        JSONArray skuModels = skuModels(partnerCode, date);
        JSONObject model = new JSONObject();
        model.put("skuModels", page(skuModels, page, pageSize, 20));
        JSONObject answer = new JSONObject();
        answer.put("dataModel", model);
        answer.put("count", skuModels.size());
        return ok(answer);
    }

    /**
     * The serials of one SKU the purchase scans a dealer made in a year attributed, of one lot when lotCode
     * is given; isOnline "1" asks for the online ones (none report online), "0" for the others.
     */
    private synchronized JSONObject skuDetail(StandInServer.Request request) {
        String partnerCode = request.param("partnerCode");
        String skuNo = request.param("skuNo");
        if (partnerCode.isEmpty() || skuNo.isEmpty()) {
            return fail("-1", "partnerCode and skuNo are required");
        }
        if (!"1".equals(request.param("isOnline")) && !"0".equals(request.param("isOnline"))) {
            return fail("-1", "bad isOnline: " + request.param("isOnline"));
        }
        List<String> offline = serials(partnerCode, request.param("date"), request.param("lotCode"), skuNo);
        List<String> listed = "1".equals(request.param("isOnline")) ? new ArrayList<>() : offline;
        JSONObject model = new JSONObject();
        model.put("skuModel", skuModel(skuNo, String.valueOf(offline.size())));
        model.put("numModel", numModel(String.valueOf(offline.size())));
        model.put("count", listed.size());
        model.put("sns", page(listed, request.param("page"), request.param("pageSize"), 20));
        JSONObject answer = new JSONObject();
        answer.put("dataModel", model);
        answer.put("onlineQuantity", "0");
        answer.put("offlineQuantity", String.valueOf(offline.size()));
        return ok(answer);
    }

    /** Serials of the scans a dealer made in a year (none: any), of one lot and one SKU when given. */
    private List<String> serials(String partnerCode, String year, String lotCode, String skuNo) {
        List<String> found = new ArrayList<>();
        List<JSONObject> scans = scansBy.getOrDefault(partnerCode, new ArrayList<>());
        for (int i = 0; i < scans.size(); i++) {
            JSONObject history = scans.get(i).getJSONObject("history");
            if ((!year.isEmpty() && !history.getString("create_time").startsWith(year))
                    || (!lotCode.isEmpty() && !lotCode.equals(partnerCode + "-" + (i + 1)))) {
                continue;
            }
            JSONArray rows = history.getJSONArray("record_list");
            for (int j = 0; j < rows.size(); j++) {
                if (skuNo.isEmpty() || skuNo.equals(rows.getJSONObject(j).getString("barcode"))) {
                    rows.getJSONObject(j).getJSONArray("serials").forEach(serial -> found.add((String) serial));
                }
            }
        }
        return found;
    }

    /** A SKU of the catalogue with a number of pieces. */
    private JSONObject skuModel(String skuNo, String count) {
        JSONObject sku = new JSONObject();
        sku.put("skuNo", skuNo);
        sku.put("count", count);
        for (Product product : devices.values()) {
            if (product.skuNo.equals(skuNo)) {
                sku.put("skuName", product.name);
                sku.put("skuImageUrl", product.imageUrl);
            }
        }
        return sku;
    }

    private static JSONObject numModel(String attributionQuantity) {
        JSONObject num = new JSONObject();
        num.put("attributionQuantity", attributionQuantity);
        num.put("onlineQuantity", "0");
        num.put("salesAmount", "0.00");
        return num;
    }

    /** The device a serial number is: one titled group of text rows; an unknown serial is refused. */
    private JSONObject deviceInfo(String serial) {
        Product product = devices.get(serial.trim());
        if (product == null) {
            return fail("-1", "unknown serial number: " + serial);
        }
        JSONArray rows = new JSONArray();
        rows.add(textRow("Serial number", serial.trim()));
        rows.add(textRow("Product", product.name));
        rows.add(textRow("SKU", product.skuNo));
        JSONObject group = new JSONObject();
        group.put("title", "Device");
        group.put("list", rows);
        JSONArray groups = new JSONArray();
        groups.add(group);
        JSONObject answer = new JSONObject();
        answer.put("serialNumber", serial.trim());
        answer.put("list", groups);
        return ok(answer);
    }

    private static JSONObject textRow(String title, String content) {
        JSONObject row = new JSONObject();
        row.put("title", title);
        row.put("content", content);
        row.put("type", 0);
        return row;
    }

    /**
     * Stores one purchase scan of a dealer: record maps "barcode,name" to the serials scanned for
     * that product, kept too under the scanning dealer (salesCode) when it is given. No dealer, no
     * serial, an unknown serial or one attributed before is refused.
     */
    private synchronized JSONObject savePurchase(String salesCode, String partnerCode, String record) {
        if (partnerCode.isEmpty()) {
            return fail("-1", "child_partner_code is required");
        }
        JSONObject products;
        try {
            products = JSONObject.parseObject(record);
        } catch (RuntimeException e) {
            return fail("-1", "bad record");
        }
        if (products == null || products.isEmpty()) {
            return fail("-1", "record is required");
        }
        JSONArray rows = new JSONArray();
        List<String> serials = new ArrayList<>();
        for (String key : products.keySet()) {
            JSONArray productSerials = products.getJSONArray(key);
            int comma = key.indexOf(',');
            JSONObject row = new JSONObject();
            row.put("barcode", comma < 0 ? key : key.substring(0, comma));
            row.put("good_name", comma < 0 ? "" : key.substring(comma + 1));
            row.put("good_url", "");
            row.put("good_num", String.valueOf(productSerials == null ? 0 : productSerials.size()));
            row.put("serials", productSerials);
            for (int i = 0; productSerials != null && i < productSerials.size(); i++) {
                String serial = productSerials.getString(i);
                if (!devices.containsKey(serial)) {
                    return fail("-1", "unknown serial number: " + serial);
                }
                if (attributed.containsKey(serial) || serials.contains(serial)) {
                    return fail("-1", "serial number attributed already: " + serial);
                }
                serials.add(serial);
            }
            rows.add(row);
        }
        if (serials.isEmpty()) {
            return fail("-1", "no serial number");
        }
        for (String serial : serials) {
            attributed.put(serial, partnerCode);
        }
        JSONObject history = new JSONObject();
        history.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        history.put("num", String.valueOf(serials.size()));
        history.put("record_list", rows);
        purchases.computeIfAbsent(partnerCode, k -> new ArrayList<>()).add(history);
        if (!salesCode.isEmpty()) {
            JSONObject scan = new JSONObject();
            scan.put("child_partner_code", partnerCode);
            scan.put("history", history);
            scansBy.computeIfAbsent(salesCode, k -> new ArrayList<>()).add(scan);
        }
        return ok(new JSONObject());
    }

    /** A dealer's purchase scans, newest first, a page at a time; next is 1 while more follow. */
    private synchronized JSONObject listPurchases(String partnerCode, String page, String pageSize) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject history : purchases.getOrDefault(partnerCode, new ArrayList<>())) {
            all.add(0, history);
        }
        int from = (Math.max(1, CourseEndpoints.number(page, 1)) - 1) * Math.max(1, CourseEndpoints.number(pageSize, 10));
        int to = Math.min(all.size(), from + Math.max(1, CourseEndpoints.number(pageSize, 10)));
        JSONObject answer = new JSONObject();
        answer.put("list", from >= all.size() ? new JSONArray() : all.subList(from, to));
        answer.put("next", to < all.size() ? 1 : 0);
        return ok(answer);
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
