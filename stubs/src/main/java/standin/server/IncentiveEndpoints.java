package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Incentives and points: each account's points ledger, newest first, paged and grouped by month
 * as /app/points-mall/points-item/get-list answers it (next_data 1 while another page follows),
 * and its rewards (/app/reward/get-paged-list, with the jump link of its reward record). The
 * demo account starts with a few entries. A request without a signed-in account is refused with
 * code -1.
 * <p>
 * The install incentive: a scanned serial number of a known device is looked up (refused when
 * unknown), submitting it with a voucher books its points into the installer's ledger once (a
 * second submission of the same device is refused), and an invitation code binds the installer
 * to its partner. The sales incentive: a batch of serial numbers is sorted into valid devices and
 * refused ones (unknown, repeated or already recorded), a record of valid devices is stored with
 * its voucher files and listed back, counted per product, and shown in detail.
 */
final class IncentiveEndpoints implements StandInServer.Area {

    static final String NOT_SIGNED_IN = "-1";

    /** Ledger entries (month, title, time, points) by account name, newest first. */
    private final Map<String, List<String[]>> ledgers = new LinkedHashMap<>();
    /** Rewards (name, time got, deadline, type, status, overdue) by account name. */
    private final Map<String, List<String[]>> rewards = new LinkedHashMap<>();

    static final String INSTALL_UUID = "install-2026";
    static final String SALE_UUID = "sale-2026q4";
    /** Devices by serial number: material code, material name, model (sale name), points. */
    private final Map<String, String[]> devices = new LinkedHashMap<>();
    /** Serial numbers whose installation was booked, and the ledger line it got. */
    private final Map<String, Integer> installed = new LinkedHashMap<>();
    /** The account that booked each installed serial number. */
    private final Map<String, String> installers = new LinkedHashMap<>();
    /** When each installed serial number was booked. */
    private final Map<String, String> installedAt = new LinkedHashMap<>();
    /** Invitation codes and the partner (code, name) each one binds to. */
    private final Map<String, String[]> invitationCodes = new LinkedHashMap<>();
    /** The partner an installer was invited by, by account name. */
    private final Map<String, String[]> invitations = new LinkedHashMap<>();
    /** Sales records, newest first. */
    private final List<JSONObject> saleRecords = new ArrayList<>();
    private final Set<String> soldSerials = new HashSet<>();

    @Override
    public void register(StandInServer server) {
        // Each server starts from the same campaigns, devices and ledgers.
        synchronized (this) {
            for (Map<?, ?> kept : Arrays.asList(ledgers, rewards, devices, installed, installers, installedAt, invitationCodes, invitations)) {
                kept.clear();
            }
            saleRecords.clear();
            soldSerials.clear();
        }
        for (int i = 1; i <= 9; i++) {
            boolean ac = i % 2 == 1;
            devices.put("SN100000" + i, ac ? new String[]{"MAT-AC1200", "AC-1200 air conditioner", "AC-1200", "120"}
                    : new String[]{"MAT-WH80", "WH-80 water heater", "WH-80", "80"});
        }
        // the demo account's ledger already holds the installations of the first two
        installed.put("SN1000001", 1);
        installed.put("SN1000002", 2);
        installers.put("SN1000001", "demo");
        installers.put("SN1000002", "demo");
        installedAt.put("SN1000001", "2026-12-02 15:12");
        installedAt.put("SN1000002", "2026-12-10 09:30");
        invitationCodes.put("MD2026", new String[]{"P0001", "Sunrise Trading"});
        server.on("/app/activity/install-incentive/get-detail/v3", signedIn(server, (request, account) -> ok(installDetail(account))));
        server.on("/app/activity/install-incentive/device-crude-info", signedIn(server, (request, account) -> {
            if (!INSTALL_UUID.equals(request.param("activityUuid"))) {
                return fail("-1", "The campaign has ended");
            }
            List<String> serials = serials(request.param("serialNumberList"));
            String[] device = serials.isEmpty() ? null : devices.get(serials.get(0));
            return device == null ? fail("-1", "Serial number not found") : ok(deviceInfo(serials.get(0), device, account));
        }));
        server.on("/app/activity/install-incentive/create-scan-products-record", signedIn(server, (request, account) -> {
            return bookInstallation(account, request.param("activityUuid"), request.param("serialNumber"),
                    serials(request.param("documentFile")));
        }));
        server.on("/app/activity/install-incentive/fill-invitation-code", signedIn(server, (request, account) -> {
            String[] partner = invitationCodes.get(String.valueOf(request.param("invitationCode")).trim());
            if (partner == null) {
                return fail("-1", "Invalid invitation code");
            }
            synchronized (this) {
                invitations.put(account.username, partner);
            }
            JSONObject data = new JSONObject();
            data.put("partnerCode", partner[0]);
            data.put("partnerName", partner[1]);
            return ok(data);
        }));
        server.on("app/activity/sales-incentive/get-detail", signedIn(server, (request, account) -> ok(saleDetail())));
        server.on("/app/activity/sales-incentive/device-crude-info/get-list", signedIn(server, (request, account) -> {
            return SALE_UUID.equals(request.param("activityUuid")) ? ok(sortSerials(serials(request.param("serialNumberList"))))
                    : fail("-1", "The campaign has ended");
        }));
        server.on("app/activity/sales-incentive/create-scan-products-record", signedIn(server, (request, account) -> {
            return recordSale(account, request.param("activityUuid"), request.param("products"),
                    serials(request.param("salesDocumentFile")));
        }));
        server.on("app/activity/sales-incentive/get-scan-products-records", signedIn(server, (request, account) -> {
            List<JSONObject> records = saleRecords(request);
            int page = number(request.param("page"), 1);
            int pageSize = number(request.param("pageSize"), 20);
            int from = Math.min(records.size(), (Math.max(page, 1) - 1) * pageSize);
            JSONArray list = new JSONArray();
            for (JSONObject record : records.subList(from, Math.min(records.size(), from + pageSize))) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "username", "nickname", "createdAt"}) {
                    row.put(key, record.get(key));
                }
                JSONArray products = record.getJSONArray("products");
                Set<String> names = new java.util.LinkedHashSet<>();
                for (int i = 0; i < products.size(); i++) {
                    names.add(products.getJSONObject(i).getString("materialName"));
                }
                row.put("deviceCount", String.valueOf(products.size()));
                row.put("materialNames", String.join(", ", names));
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("total", records.size());
            data.put("list", list);
            return ok(data);
        }));
        server.on("app/activity/sales-incentive/get-scan-products-stat", signedIn(server, (request, account) -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            int total = 0;
            for (JSONObject record : saleRecords(request)) {
                JSONArray products = record.getJSONArray("products");
                for (int i = 0; i < products.size(); i++) {
                    counts.merge(products.getJSONObject(i).getString("materialName"), 1, Integer::sum);
                    total++;
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Integer> count : counts.entrySet()) {
                JSONObject row = new JSONObject();
                row.put("materialName", count.getKey());
                row.put("deviceCountStr", String.valueOf(count.getValue()));
                list.add(row);
            }
            JSONObject data = new JSONObject();
            data.put("deviceCount", total);
            data.put("list", list);
            return ok(data);
        }));
        server.on("app/activity/sales-incentive/get-records-detail", signedIn(server, (request, account) -> {
            synchronized (this) {
                for (JSONObject record : saleRecords) {
                    if (record.getString("id").equals(request.param("id"))) {
                        return ok(record);
                    }
                }
            }
            return fail("-1", "Record not found");
        }));
        List<String[]> demo = new ArrayList<>();
        demo.add(new String[]{"2026-12", "Installed SN1000002", installedAt.get("SN1000002"), "+" + devices.get("SN1000002")[3]});
        demo.add(new String[]{"2026-12", "Installed SN1000001", installedAt.get("SN1000001"), "+" + devices.get("SN1000001")[3]});
        demo.add(new String[]{"2026-11", "Redeemed a tool kit", "2026-11-20 11:00", "-150"});
        ledgers.put("demo", demo);
        List<String[]> demoRewards = new ArrayList<>();
        demoRewards.add(new String[]{"Tool kit", "2026-11-20", "2027-01-31", "1", "1", "0"});
        demoRewards.add(new String[]{"Fuel voucher", "2026-10-02", "2026-10-31", "2", "0", "1"});
        rewards.put("demo", demoRewards);
        server.on("/app/points-mall/points-item/get-list", signedIn(server, (request, account) -> ok(ledgerPage(ledger(account),
                    number(request.param("page"), 1), number(request.param("pageSize"), 20)))));
        server.on("/app/reward/get-paged-list", signedIn(server, (request, account) -> ok(rewardPage(account,
                    number(request.param("page"), 1), number(request.param("pageSize"), 20)))));
    }

    /** Answers a signed-in account's request; one without an account is refused with -1. */
    private static StandInServer.Endpoint signedIn(StandInServer server, AccountEndpoint endpoint) {
        return request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            return account == null ? fail(NOT_SIGNED_IN, "Please sign in") : endpoint.handle(request, account);
        };
    }

    private interface AccountEndpoint {
        Object handle(StandInServer.Request request, BackendData.Account account);
    }

    private synchronized JSONObject installDetail(BackendData.Account account) {
        JSONObject data = new JSONObject();
        data.put("id", "1");
        data.put("uuid", INSTALL_UUID);
        data.put("activityTitle", "Install and earn");
        data.put("activityDesc", "Scan each installed device to earn its points.");
        data.put("openStatus", 1);
        data.put("manualEntryEnable", 1);
        data.put("scanQRPrompt", "Scan the serial number on the device");
        data.put("scanQRPopupPrompt", "The serial number is on the label at the back of the device");
        data.put("currentDate", today());
        data.put("installerRewardPoints", 50);
        JSONArray points = new JSONArray();
        for (String[] material : new String[][]{{"MAT-AC1200", "120"}, {"MAT-WH80", "80"}}) {
            JSONObject item = new JSONObject();
            item.put("materialCode", material[0]);
            item.put("points", Integer.parseInt(material[1]));
            points.add(item);
        }
        data.put("materialPoints", points);
        String[] partner = invitations.get(account.username);
        if (partner != null) {
            JSONObject invitation = new JSONObject();
            invitation.put("partnerCode", partner[0]);
            invitation.put("partnerName", partner[1]);
            data.put("invitation", invitation);
        }
        return data;
    }

    /** A device another account has registered earns the scanning account nothing: its reason, not that account's record. */
    private synchronized JSONObject deviceInfo(String serial, String[] device, BackendData.Account account) {
        JSONObject data = new JSONObject();
        data.put("serialNumber", serial);
        data.put("materialCode", device[0]);
        data.put("materialName", device[1]);
        data.put("saleName", device[2]);
        data.put("points", Integer.parseInt(device[3]));
        data.put("goLiveStatus", 1);
        data.put("goLiveCreatedAt", installedAt.get(serial));
        Integer history = installed.get(serial);
        if (history != null && !account.username.equals(installers.get(serial))) {
            data.put("reason", "This device has been registered by another account");
            history = null;
        }
        data.put("historyId", history == null ? 0 : history);
        return data;
    }

    private synchronized JSONObject bookInstallation(BackendData.Account account, String uuid, String serial, List<String> files) {
        String[] device = serial == null ? null : devices.get(serial);
        if (!INSTALL_UUID.equals(uuid) || device == null) {
            return fail("-1", "Serial number not found");
        }
        if (installed.containsKey(serial)) {
            return fail("-1", "This device has already been registered");
        }
        if (files.isEmpty()) {
            return fail("-1", "Please upload the installation photo");
        }
        List<String[]> ledger = ledgers.computeIfAbsent(account.username, name -> new ArrayList<>());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        ledger.add(0, new String[]{now.substring(0, 7), "Installed " + serial, now, "+" + device[3]});
        installed.put(serial, installed.size() + 1);
        installers.put(serial, account.username);
        installedAt.put(serial, now);
        JSONObject data = new JSONObject();
        data.put("points", Integer.parseInt(device[3]));
        return ok(data);
    }

    private static JSONObject saleDetail() {
        JSONObject data = new JSONObject();
        data.put("id", "2");
        data.put("uuid", SALE_UUID);
        data.put("activityTitle", "Q4 sales drive");
        data.put("activityDesc", "Record each device you sell with its sales voucher.");
        data.put("openStatus", 1);
        data.put("currentDate", today());
        data.put("downloadLink", "");
        data.put("materialRange", 2);
        data.put("anyMaterialPoints", 0);
        JSONArray goods = new JSONArray();
        for (String[] material : new String[][]{{"AC-1200 air conditioner", "120"}, {"WH-80 water heater", "80"}}) {
            JSONObject item = new JSONObject();
            item.put("materialTitle", material[0]);
            item.put("image", "");
            item.put("points", Integer.parseInt(material[1]));
            goods.add(item);
        }
        data.put("materialPoints", goods);
        return data;
    }

    /** Valid serials are known devices not sold yet, each listed once. */
    private synchronized JSONObject sortSerials(List<String> serials) {
        JSONArray efficient = new JSONArray();
        JSONArray invalid = new JSONArray();
        Set<String> seen = new HashSet<>();
        JSONObject data = new JSONObject();
        for (String serial : serials) {
            String[] device = devices.get(serial);
            String reason = device == null ? "Unknown serial number" : soldSerials.contains(serial)
                    ? "Already recorded" : !seen.add(serial) ? "Repeated serial number" : null;
            if (reason != null) {
                JSONObject item = new JSONObject();
                item.put("serialNo", serial);
                item.put("reason", reason);
                invalid.add(item);
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("serialNo", serial);
            item.put("skuNo", device[0]);
            item.put("skuName", device[1]);
            item.put("saleName", device[2]);
            efficient.add(item);
            data.putIfAbsent("skuNo", device[0]);
            data.putIfAbsent("skuName", device[1]);
        }
        data.put("efficientList", efficient);
        data.put("invalidList", invalid);
        return data;
    }

    private synchronized JSONObject recordSale(BackendData.Account account, String uuid, String productsJson, List<String> files) {
        if (!SALE_UUID.equals(uuid)) {
            return fail("-1", "The campaign has ended");
        }
        JSONArray products;
        try {
            products = JSONArray.parseArray(productsJson);
        } catch (RuntimeException e) {
            products = null;
        }
        if (products == null || products.isEmpty()) {
            return fail("-1", "Please scan the products sold");
        }
        if (files.isEmpty()) {
            return fail("-1", "Please upload the sales voucher");
        }
        JSONArray stored = new JSONArray();
        for (int i = 0; i < products.size(); i++) {
            String serial = products.getJSONObject(i).getString("serialNumber");
            String[] device = devices.get(serial);
            if (device == null || soldSerials.contains(serial)) {
                return fail("-1", serial + ": not a valid device for this campaign");
            }
            JSONObject product = new JSONObject();
            product.put("serialNumber", serial);
            product.put("materialCode", device[0]);
            product.put("materialName", device[1]);
            product.put("goLiveStatus", 0);
            product.put("recordStatus", 0);
            product.put("points", Integer.parseInt(device[3]));
            stored.add(product);
        }
        for (int i = 0; i < stored.size(); i++) {
            soldSerials.add(stored.getJSONObject(i).getString("serialNumber"));
        }
        JSONObject record = new JSONObject();
        record.put("id", String.valueOf(saleRecords.size() + 1));
        record.put("username", account.username);
        record.put("nickname", account.nickname);
        record.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        record.put("salesDocumentFile", new JSONArray(new ArrayList<Object>(files)));
        record.put("products", stored);
        saleRecords.add(0, record);
        JSONObject data = new JSONObject();
        data.put("recordId", record.getString("id"));
        return ok(data);
    }

    /** The records of the campaign, of one seller when staffUsername is given, within the dates. */
    private synchronized List<JSONObject> saleRecords(StandInServer.Request request) {
        String staff = request.param("staffUsername");
        String start = request.param("startAt");
        String end = request.param("endAt");
        List<JSONObject> records = new ArrayList<>();
        for (JSONObject record : saleRecords) {
            String day = record.getString("createdAt").substring(0, 10);
            if ((staff == null || staff.isEmpty() || staff.equals(record.getString("username")))
                    && (start == null || start.isEmpty() || day.compareTo(start) >= 0)
                    && (end == null || end.isEmpty() || day.compareTo(end) <= 0)) {
                records.add(record);
            }
        }
        return records;
    }

    /** A JSON array of serial numbers or file ids, as the app sends them; empty when there is none. */
    private static List<String> serials(String json) {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = JSONArray.parseArray(json);
            for (int i = 0; array != null && i < array.size(); i++) {
                String value = array.getString(i);
                if (value != null && !value.trim().isEmpty()) {
                    list.add(value.trim());
                }
            }
        } catch (RuntimeException e) {
            return list;
        }
        return list;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private synchronized List<String[]> ledger(BackendData.Account account) {
        return new ArrayList<>(ledgers.computeIfAbsent(account.username, name -> new ArrayList<>()));
    }

    private static JSONObject ledgerPage(List<String[]> ledger, int page, int pageSize) {
        int from = Math.min(ledger.size(), (Math.max(page, 1) - 1) * pageSize);
        int to = Math.min(ledger.size(), from + pageSize);
        JSONArray months = new JSONArray();
        JSONObject month = null;
        for (String[] entry : ledger.subList(from, to)) {
            if (month == null || !entry[0].equals(month.getString("month"))) {
                month = new JSONObject();
                month.put("month", entry[0]);
                month.put("list", new JSONArray());
                months.add(month);
            }
            JSONObject item = new JSONObject();
            item.put("title", entry[1]);
            item.put("createdAt", entry[2]);
            item.put("creditsPoint", entry[3]);
            item.put("type", 0);
            month.getJSONArray("list").add(item);
        }
        JSONObject data = new JSONObject();
        data.put("list", months);
        data.put("next_data", to < ledger.size() ? 1 : 0);
        return data;
    }

    private synchronized JSONObject rewardPage(BackendData.Account account, int page, int pageSize) {
        List<String[]> list = rewards.computeIfAbsent(account.username, name -> new ArrayList<>());
        int from = Math.min(list.size(), (Math.max(page, 1) - 1) * pageSize);
        JSONArray items = new JSONArray();
        for (String[] reward : list.subList(from, Math.min(list.size(), from + pageSize))) {
            JSONObject item = new JSONObject();
            item.put("rewardName", reward[0]);
            item.put("rewardGetTime", reward[1]);
            item.put("deadLine", reward[2]);
            item.put("rewardType", Integer.parseInt(reward[3]));
            item.put("rewardStatus", Integer.parseInt(reward[4]));
            item.put("isOverdue", Integer.parseInt(reward[5]));
            item.put("androidRewardJumpUrl", "/integral/detail");
            items.add(item);
        }
        JSONObject record = new JSONObject();
        record.put("androidJumpUrl", "/integral/detail");
        JSONObject data = new JSONObject();
        data.put("total", list.size());
        data.put("list", items);
        data.put("record", record);
        return data;
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
