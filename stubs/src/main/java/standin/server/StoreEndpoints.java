package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Stores, stock records and devices (part A07): the old mobile API's scanCode action, which
 * answers the product a serial number belongs to, from the devices the backend knows.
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
        JSONArray serials = new JSONArray();
        serials.add(code.trim());
        record.put("serials", serials);
        return ok(record);
    }
}
