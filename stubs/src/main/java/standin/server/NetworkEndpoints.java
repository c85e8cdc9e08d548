package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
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
 * Stores (network points): the store form's configuration (channels and network
 * levels; the areas it picks come from CustomerEndpoints), create, modify, read and close (delete) a
 * store, a customer's stores, the store list filtered by channel, creator and the searched name a page at a time, and its filter
 * conditions (the channels, and the accounts that created stores); the store map's list (every store
 * with the location the form stored, filtered by customer and network level, and the levels to
 * filter by). A store needs a name, a
 * country, province and city, a known channel and a known network level; otherwise, or for an
 * unknown store number, the answer is -1.
 */
final class NetworkEndpoints implements StandInServer.Area {

    /** The backend's customer channels (code, name). */
    private static final String[][] CHANNELS = {{"retail", "Retail shop"}, {"project", "Project"}, {"online", "Online"}};
    /** Network levels (code, name). */
    private static final String[][] LEVELS = {{"1", "Flagship"}, {"2", "Standard"}, {"3", "Outlet"}};


    private final Map<String, JSONObject> stores = new LinkedHashMap<>();
    /** Stores created so far, closed ones too: the next store's number. */
    private int created;

    @Override
    public void register(StandInServer server) {
        server.on("/app/network/get-config/v2", request -> {
            JSONObject config = new JSONObject();
            config.put("networkLevelDesc", "");
            JSONArray levels = new JSONArray();
            for (String[] level : LEVELS) {
                JSONObject bean = new JSONObject();
                bean.put("networkLevel", Integer.parseInt(level[0]));
                bean.put("networkLevelName", level[1]);
                levels.add(bean);
            }
            config.put("networkLevelList", levels);
            config.put("customerChannelList", channels());
            return ok(config);
        });
        server.on("/app/network/create", request -> save(null, request, ApprovalEndpoints.handlerOf(server, request)));
        server.on("/app/network/modify", request -> {
            JSONObject old = stores.get(request.param("networkNo"));
            return old == null ? fail(CustomerEndpoints.BAD_VALUE, "No such store") : save(old, request, null);
        });
        server.on("/app/network/get-detail", request -> {
            JSONObject store = stores.get(request.param("networkNo"));
            return store == null ? fail(CustomerEndpoints.BAD_VALUE, "No such store") : ok(store);
        });
        server.on("/app/network/get-filter-condition", request -> {
            JSONObject filter = new JSONObject();
            filter.put("customerChannelList", channels());
            Map<String, JSONObject> creators = new LinkedHashMap<>();
            synchronized (stores) {
                for (JSONObject store : stores.values()) {
                    JSONObject ovs = store.getJSONObject("ovsInfo");
                    JSONObject creator = new JSONObject();
                    creator.put("creatorUsername", ovs.getString("creatorUsername"));
                    creator.put("creatorNickname", ovs.getString("creatorNickname"));
                    creators.put(ovs.getString("creatorUsername"), creator);
                }
            }
            filter.put("creatorList", new ArrayList<>(creators.values()));
            return ok(filter);
        });
        server.on("/app/network/get-paged-list", request -> {
            List<JSONObject> list = new ArrayList<>();
            synchronized (stores) {
                for (JSONObject store : stores.values()) {
                    JSONObject ovs = store.getJSONObject("ovsInfo");
                    if (passes(request.param("customerChannel"), store.getString("customerChannel"))
                            && passes(request.param("creatorUsername"), ovs.getString("creatorUsername"))
                            && matches(request.param("searchInfo"), store.getString("networkName"))) {
                        list.add(0, store);
                    }
                }
            }
            int page = Math.max(1, CourseEndpoints.number(request.param("page"), 1));
            int size = Math.max(1, CourseEndpoints.number(request.param("pageSize"), 20));
            JSONObject data = new JSONObject();
            data.put("total", list.size());
            data.put("hasNextPage", page * size < list.size() ? 1 : 0);
            data.put("list", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
            return ok(data);
        });
        server.on("/app/network/mapmod/get-list", this::mapList);
        server.on("/app/network/get-partner-list", request -> {
            List<JSONObject> list = of(request.param("partnerCode"), null);
            JSONObject data = new JSONObject();
            data.put("total", list.size());
            data.put("list", list);
            return ok(data);
        });
        server.on("/app/network/close", request -> {
            synchronized (stores) {
                return stores.remove(request.param("networkNo")) == null ? fail(CustomerEndpoints.BAD_VALUE, "No such store") : ok(null);
            }
        });
    }

    /**
     * The store map's stores: those of the customer (partnerCode) at the network level (networkLevel,
     * its code) when given, each with its location; and the network levels (code, name). scenario
     * "1" (choosing a store) lists the same stores. An unknown level is refused.
     */
    private JSONObject mapList(StandInServer.Request request) {
        String level = request.param("networkLevel");
        if (!isBlank(level) && name(LEVELS, level) == null) {
            return fail(CustomerEndpoints.BAD_VALUE, "Unknown network level");
        }
        List<JSONObject> list = of(request.param("partnerCode"), level);
        JSONArray levels = new JSONArray();
        for (String[] entry : LEVELS) {
            JSONObject bean = new JSONObject();
            bean.put("code", Integer.parseInt(entry[0]));
            bean.put("name", entry[1]);
            levels.add(bean);
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        data.put("networkLevelList", levels);
        return ok(data);
    }

    /** The stores of the customer (partnerCode) at the network level (its code), each when given. */
    private List<JSONObject> of(String partnerCode, String level) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (stores) {
            for (JSONObject store : stores.values()) {
                if (passes(partnerCode, store.getString("partnerCode")) && passes(level, store.getString("networkLevel"))) {
                    list.add(store);
                }
            }
        }
        return list;
    }

    /** Creates (old null, by creator) or modifies a store from the form; the refusals as the class says. */
    private JSONObject save(JSONObject old, StandInServer.Request request, String creator) {
        JSONObject store = new JSONObject();
        if (old != null) {
            store.putAll(old);
        }
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            String value = field.getValue();
            boolean json = value.startsWith("{") || value.startsWith("[");
            store.put(field.getKey(), json ? JSON.parse(value) : value);
        }
        String channel = name(CHANNELS, store.getString("customerChannel"));
        String level = name(LEVELS, store.getString("networkLevel"));
        JSONObject address = store.get("address") instanceof JSONObject ? store.getJSONObject("address") : new JSONObject();
        if (isBlank(store.getString("networkName"))) {
            return fail(CustomerEndpoints.BAD_VALUE, "Please enter the store name");
        }
        if (isBlank(address.getString("countryNo")) || isBlank(address.getString("provinceNo"))
                || isBlank(address.getString("cityNo"))) {
            return fail(CustomerEndpoints.BAD_VALUE, "Please select the country, province and city");
        }
        if (channel == null || level == null) {
            return fail(CustomerEndpoints.BAD_VALUE, "Unknown channel or network level");
        }
        store.remove("token");
        store.put("customerChannelName", channel);
        store.put("networkLevelName", level);
        store.put("updatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        synchronized (stores) {
            if (old == null) {
                store.put("networkNo", "N" + (1001 + created++));
                store.put("networkType", 2);
                store.put("createdAt", store.getString("updatedAt"));
                JSONObject ovs = new JSONObject();
                ovs.put("creatorUsername", creator);
                ovs.put("creatorNickname", creator);
                store.put("ovsInfo", ovs);
            }
            store.getJSONObject("ovsInfo").put("customerChannelName", channel);
            stores.put(store.getString("networkNo"), store);
        }
        return ok(store);
    }

    private static JSONArray channels() {
        JSONArray list = new JSONArray();
        for (String[] channel : CHANNELS) {
            JSONObject bean = new JSONObject();
            bean.put("customerChannel", channel[0]);
            bean.put("customerChannelName", channel[1]);
            list.add(bean);
        }
        return list;
    }

    static String name(String[][] entries, String code) {
        for (String[] entry : entries) {
            if (entry[0].equals(code)) {
                return entry[1];
            }
        }
        return null;
    }

    private static boolean passes(String filter, String value) {
        return isBlank(filter) || filter.equals(value);
    }

    /** The search box's words match a store whose name holds them, in any case. */
    private static boolean matches(String words, String name) {
        return isBlank(words) || name.toLowerCase(Locale.ROOT).contains(words.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
