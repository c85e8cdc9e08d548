package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The domestic retail-shop customers on the old mobile API (api/mobile, by action; other actions
 * go on to the area that registered the path before): checkMobile sends an SMS code to a new
 * customer's mobile (kept in BackendData.smsCodes), checkVerCode checks it and answers the
 * customer to be added, addCustomerNew stores the customer. A mobile that is not 11 digits or
 * already belongs to a customer, a wrong code, or a customer without a shop name is refused with
 * code -1.
 */
final class CrmEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";

    @Override
    public void register(StandInServer server) {
        Map<String, JSONObject> customers = new ConcurrentHashMap<>();
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> {
            String mobile = request.param("mobile").trim();
            switch (request.param("action")) {
                case "checkMobile":
                    if (!mobile.matches("\\d{11}")) {
                        return fail(BAD_VALUE, "Enter an 11-digit mobile number");
                    }
                    if (customers.containsKey(mobile)) {
                        return fail(BAD_VALUE, "This mobile already belongs to a customer");
                    }
                    server.data().smsCodes.put(mobile, String.format(Locale.US, "%04d", ThreadLocalRandom.current().nextInt(10000)));
                    return ok(new JSONObject());
                case "checkVerCode":
                    String code = server.data().smsCodes.get(mobile);
                    if (code == null || !code.equals(request.param("code").trim())) {
                        return fail(BAD_VALUE, "Wrong verification code");
                    }
                    server.data().smsCodes.remove(mobile);
                    JSONObject customer = new JSONObject();
                    customer.put("user_id", "");
                    customer.put("user_name", "");
                    customer.put("mobile", mobile);
                    return ok(customer);
                case "addCustomerNew":
                    String registerMobile = request.param("register_mobile").trim();
                    if (request.param("shop_name").trim().isEmpty() || registerMobile.isEmpty()) {
                        return fail(BAD_VALUE, "Enter the shop name");
                    }
                    if (customers.containsKey(registerMobile)) {
                        return fail(BAD_VALUE, "This mobile already belongs to a customer");
                    }
                    JSONObject added = new JSONObject();
                    added.putAll(request.params);
                    added.remove("action");
                    added.put("shop_code", "S" + (100001 + customers.size()));
                    customers.put(registerMobile, added);
                    return ok(added);
                default:
                    return others != null ? others.handle(request) : fail("404", "no such action: " + request.param("action"));
            }
        });
    }
}
