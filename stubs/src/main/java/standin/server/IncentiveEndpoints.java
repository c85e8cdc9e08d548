package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Incentives and points: each account's points ledger, newest first, paged and grouped by month
 * as /app/points-mall/points-item/get-list answers it (next_data 1 while another page follows),
 * and its rewards (/app/reward/get-paged-list, with the jump link of its reward record). The
 * demo account starts with a few entries. A request without a signed-in account is refused with
 * code -1.
 */
final class IncentiveEndpoints implements StandInServer.Area {

    static final String NOT_SIGNED_IN = "-1";

    /** Ledger entries (month, title, time, points) by account name, newest first. */
    private final Map<String, List<String[]>> ledgers = new LinkedHashMap<>();
    /** Rewards (name, time got, deadline, type, status, overdue) by account name. */
    private final Map<String, List<String[]>> rewards = new LinkedHashMap<>();

    @Override
    public void register(StandInServer server) {
        List<String[]> demo = new ArrayList<>();
        demo.add(new String[]{"2026-12", "Installed SN1000002", "2026-12-10 09:30", "+120"});
        demo.add(new String[]{"2026-12", "Installed SN1000001", "2026-12-02 15:12", "+80"});
        demo.add(new String[]{"2026-11", "Redeemed a tool kit", "2026-11-20 11:00", "-150"});
        ledgers.put("demo", demo);
        List<String[]> demoRewards = new ArrayList<>();
        demoRewards.add(new String[]{"Tool kit", "2026-11-20", "2027-01-31", "1", "1", "0"});
        demoRewards.add(new String[]{"Fuel voucher", "2026-10-02", "2026-10-31", "2", "0", "1"});
        rewards.put("demo", demoRewards);
        server.on("/app/points-mall/points-item/get-list", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            return account == null ? fail(NOT_SIGNED_IN, "Please sign in") : ok(ledgerPage(ledger(account),
                    number(request.param("page"), 1), number(request.param("pageSize"), 20)));
        });
        server.on("/app/reward/get-paged-list", request -> {
            BackendData.Account account = server.data().byToken(TaskEndpoints.token(request));
            return account == null ? fail(NOT_SIGNED_IN, "Please sign in") : ok(rewardPage(account,
                    number(request.param("page"), 1), number(request.param("pageSize"), 20)));
        });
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
