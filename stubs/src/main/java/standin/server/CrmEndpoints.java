package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSONArray;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.LinkedHashMap;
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
 * code -1. getCustomerInfoNew answers a shop's detail (its contact and basic information) and
 * editCustomerNew changes its basic information (multipart, as the shop forms post it; an unknown
 * shop or a blank shop name is refused with -1). customer/get-detail answers a CRM customer; customer/create stores a person (1) or a
 * company (2) customer with the form's fields and customer/modify changes the fields sent (a blank
 * contact or company name, a mobile that is not 11 digits or an unknown customer number is refused
 * with -1); business/on-going answers a customer's business opportunities (the backend's, by customer
 * number) with their stage, customer/alert/get-all its reminders, customer/information/get-detail its
 * figures and detail entrances (an unknown customer number is refused with -1);
 * customer-dynamic/get-list answers a customer's moments;
 * customer/get-all lists the stored customers its filter keeps (see kept; a value the list's filter doesn't
 * offer is refused with -1); customer/region/get-filter lists the provinces, districts and streets of the stored customers;
 * customer/industry and customer/source list their choices; api/engineeringOrder getNewStreetInfo lists the streets below a district, for the address picker;
 * customer/get-detail carries the customer's tags (customerTags) from the tag catalogue that customer/tag/get-all lists
 * by kind of customer (an unknown kind is refused with -1); customer/modify takes tagNos, and a new owner (manager)
 * only from the staff, whose name (managerNickname) the customer then shows; customer/company/get-detail answers a
 * customer's company information as its basic-information form reads it; api/mobile getSubApplyStatus says whether
 * a sub-shop application waits for its decision;
 * retail-sub-apply/get-approval-condition answers the roles a sub-shop application may be
 * approved to, retail-sub-apply/get-recommend-partner-list the first shops it may be put under (the
 * partners the caller follows), and application/audit (work W + application id) approves it to one
 * of them, once, with the first shop picked, and so also the approval waiting in the approvals inbox.
 */
final class CrmEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Map<String, JSONObject> applications = new LinkedHashMap<>();
    /** The staff who may own a customer (user name, real name). */
    private static final String[][] STAFF = {{"crm01", "Kanya Srisuk"}, {"crm02", "Somsak Boonmee"}, {"crm03", "Wipa Chaiyo"}};

    private final JSONArray crmCustomers = new JSONArray();
    /** The chat groups, by id; GroupEndpoints manages their names and members. */
    final Map<String, JSONObject> groups = new LinkedHashMap<>();

    private void customer(String customerNo, int customerType, String companyName, String contactName, String username, int isPerfect) {
        JSONObject customer = new JSONObject();
        customer.put("customerNo", customerNo);
        customer.put("customerType", customerType);
        customer.put("shopCode", "SH" + customerNo);
        customer.put("companyName", companyName);
        customer.put("contactName", contactName);
        customer.put("username", username);
        customer.put("isPerfect", isPerfect);
        customer.put("manager", STAFF[0][0]);
        customer.put("managerNickname", STAFF[0][1]);
        // The seeded customers all sit in Bangkok.
        JSONObject address = new JSONObject();
        address.put("provinceName", "Bangkok");
        customer.put("address", address);
        crmCustomers.add(customer);
    }

    private static final String[][] INDUSTRIES = {{"IN01", "Catering"}, {"IN02", "Hotels"}, {"IN03", "Property"}};
    private static final String[][] SOURCES = {{"SO01", "Walk-in"}, {"SO02", "Referral"}, {"SO03", "Exhibition"}};
    private static final String[][] STREETS = {{"440106001", "Shipai Street"}, {"440106002", "Linhe Street"},
            {"110105001", "Jianwai Street"}};

    /** {list: [{idKey, nameKey}]} of the rows given as {id, name}. */
    private static JSONObject choices(String idKey, String nameKey, Iterable<String[]> rows) {
        JSONArray list = new JSONArray();
        for (String[] row : rows) {
            JSONObject item = new JSONObject();
            item.put(idKey, row[0]);
            item.put(nameKey, row[1]);
            list.add(item);
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result;
    }

    /** Why a customer form is refused: a person needs a name, a company its name, both an 11-digit mobile when one is sent. */
    private static String refusal(int customerType, StandInServer.Request request) {
        if (request.params.containsKey("contactName") && request.param("contactName").trim().isEmpty()) {
            return "Enter the contact's name";
        }
        if (customerType == 2 && request.params.containsKey("companyName") && request.param("companyName").trim().isEmpty()) {
            return "Enter the company name";
        }
        if (request.params.containsKey("customerMobiles")) {
            for (Object mobile : com.alibaba.fastjson.JSON.parseArray(request.param("customerMobiles"))) {
                if (!String.valueOf(((JSONObject) mobile).getString("contactMobile")).matches("\\d{11}")) {
                    return "Enter an 11-digit mobile number";
                }
            }
        }
        return null;
    }

    /** Keeps the form's fields on the customer (JSON ones as JSON), with the names of its industry and source. */
    private static void store(JSONObject customer, Map<String, String> params) {
        for (Map.Entry<String, String> field : params.entrySet()) {
            String value = field.getValue();
            if (!"customerNo".equals(field.getKey())) {
                customer.put(field.getKey(), value.startsWith("[") || value.startsWith("{") ? com.alibaba.fastjson.JSON.parse(value) : value);
            }
        }
        if (params.containsKey("industry")) {
            customer.put("industryDesc", NetworkEndpoints.name(INDUSTRIES, params.get("industry")));
        }
        if (params.containsKey("customerSource")) {
            customer.put("customerSourceDesc", NetworkEndpoints.name(SOURCES, params.get("customerSource")));
        }
    }

    private static JSONObject shop(Map<String, JSONObject> customers, String shopCode) {
        for (JSONObject shop : customers.values()) {
            if (shopCode.equals(shop.getString("shop_code"))) {
                return shop;
            }
        }
        return null;
    }

    /** The place's names and codes by level (province to street), by the keys' endings, and the names joined as regionAddress. */
    private static void putRegion(JSONObject info, JSONObject place, String nameKey, String codeKey) {
        StringBuilder region = new StringBuilder();
        for (String level : new String[]{"province", "city", "district", "street"}) {
            String name = place.getString(level + nameKey);
            info.put(level + "Name", name);
            info.put(level + "Code", place.getString(level + codeKey));
            region.append(name == null ? "" : name);
        }
        info.put("regionAddress", region.toString());
    }

    /** A retail shop as its detail page reads it: the default contact, and the basic information with its region and location. */
    private static JSONObject shopDetail(StandInServer server, JSONObject shop) {
        JSONObject contact = new JSONObject();
        contact.put("name", shop.getString("contact_name"));
        contact.put("nick_name", shop.getString("contact_name"));
        contact.put("user_name", shop.getString("user_name"));
        contact.put("register_mobile", shop.getString("register_mobile"));
        contact.put("mobile", new JSONArray(java.util.Collections.singletonList(shop.getString("register_mobile"))));
        contact.put("is_default", 1);
        JSONObject info = new JSONObject();
        String[][] fields = {{"shopCode", "shop_code"}, {"shopName", "shop_name"}, {"contactName", "contact_name"},
                {"registerMobile", "register_mobile"}, {"address", "address"}, {"assist", "assist"}};
        for (String[] field : fields) {
            info.put(field[0], shop.getString(field[1]));
        }
        info.put("small", EnterpriseEndpoints.licence(server, shop.getString("licence")));
        info.put("big", info.getString("small"));
        Object location = shop.get("location");
        info.put("location", location instanceof String ? com.alibaba.fastjson.JSON.parse((String) location) : location);
        putRegion(info, shop, "_name", "_code");
        JSONObject detail = new JSONObject();
        detail.put("shop_code", shop.getString("shop_code"));
        detail.put("shop_name", shop.getString("shop_name"));
        detail.put("shop_type", 1);
        detail.put("user_id", shop.getString("user_name"));
        detail.put("sub_count", "0");
        detail.put("contacts_list", new JSONArray(java.util.Collections.singletonList(contact)));
        detail.put("basic_info", info);
        return detail;
    }

    private JSONObject crmCustomer(String customerNo) {
        for (Object item : crmCustomers) {
            if (customerNo.equals(((JSONObject) item).getString("customerNo"))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** The stages a business opportunity goes through, in order. */
    private static final String[] STAGES = {"Survey", "Quotation", "Negotiation", "Contract"};

    /** A customer's business opportunities the backend holds, as its detail page shows their progress through STAGES. */
    private static JSONArray onGoing(StandInServer server, String customerNo) {
        JSONArray list = new JSONArray();
        for (java.util.List<JSONObject> businesses : server.data().businesses.values()) {
            synchronized (businesses) {
                for (JSONObject business : businesses) {
                    if (customerNo.equals(business.getString("customerNo"))) {
                        JSONObject item = new JSONObject();
                        item.put("businessNo", business.getString("bussinessNo"));
                        item.put("businessName", business.getString("bussinessName"));
                        item.put("statusStepName", business.getString("bussinessPeriod"));
                        item.put("currentStepNo", java.util.Arrays.asList(STAGES).indexOf(business.getString("bussinessPeriod")) + 1);
                        item.put("totalStepNo", STAGES.length);
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    /** The places of one level (province, district, street) the stored customers' addresses name, once each: {no, name}. */
    private JSONArray regions(String level) {
        Map<String, String[]> places = new LinkedHashMap<>();
        for (Object item : crmCustomers) {
            JSONObject address = ((JSONObject) item).getJSONObject("address");
            String no = address == null ? null : address.getString(level + "No");
            if (no != null && !no.isEmpty()) {
                places.putIfAbsent(no, new String[]{no, address.getString(level + "Name")});
            }
        }
        return choices("no", "name", places.values()).getJSONArray("list");
    }

    /** The customer source the list's filter calls the platform's; its other choice ("-1") is every other source. */
    private static final String PLATFORM_SOURCE = "5";

    /** The JSON array a list parameter holds (absent: an empty one), or null when it holds none. */
    private static JSONArray array(Map<String, String> params, String key) {
        try {
            Object value = com.alibaba.fastjson.JSON.parse(params.getOrDefault(key, "[]"));
            return value instanceof JSONArray ? (JSONArray) value : null;
        } catch (com.alibaba.fastjson.JSONException e) {
            return null;
        }
    }

    private static java.util.List<String> strings(JSONArray array) {
        java.util.List<String> strings = new java.util.ArrayList<>();
        for (Object item : array) {
            strings.add(String.valueOf(item));
        }
        return strings;
    }

    /** Why customer/get-all refuses its filter: a value the list's filter doesn't offer, or a list that is no JSON array. */
    private static String filterRefusal(Map<String, String> params) {
        String[][] offered = {{"followStatus", "Unknown follow status", "1", "2"}, {"managerType", "Unknown charge", "1"},
                {"customerSource", "Unknown customer source", "0", "-1", PLATFORM_SOURCE}, {"ownerType", "Unknown owner type", "1"}};
        for (String[] choice : offered) {
            if (params.containsKey(choice[0]) && !java.util.Arrays.asList(choice).subList(2, choice.length).contains(params.get(choice[0]))) {
                return choice[1];
            }
        }
        JSONArray types = array(params, "customerTypes");
        if (types == null || !java.util.Arrays.asList("1", "2", "3", "4").containsAll(strings(types))) {
            return "Unknown customer type";
        }
        JSONArray addresses = array(params, "addresses");
        if (addresses == null || !addresses.stream().allMatch(address -> address instanceof JSONObject)) {
            return "Unknown region";
        }
        return array(params, "tagNos") == null ? "Unknown tag" : null;
    }

    /**
     * Whether the list's filter keeps a customer: one of the customer types; in one of the places (a province,
     * district or street each); followed (1: no business opportunity at its last stage yet) or done (2: one is);
     * the caller's own (managerType 1); from the platform or not; with one of the tags; a sub-customer of the
     * partner ownerNo (ownerType 1).
     */
    private static boolean kept(StandInServer server, JSONObject customer, Map<String, String> params, String caller) {
        if (params.containsKey("customerTypes") && !strings(array(params, "customerTypes")).contains(customer.getString("customerType"))) {
            return false;
        }
        if (params.containsKey("addresses")) {
            JSONObject address = customer.containsKey("address") ? customer.getJSONObject("address") : new JSONObject();
            boolean inPlace = false;
            for (Object place : array(params, "addresses")) {
                for (String level : new String[]{"province", "district", "street"}) {
                    String no = ((JSONObject) place).getString(level + "No");
                    inPlace |= no != null && no.equals(address.getString(level + "No"));
                }
            }
            if (!inPlace) {
                return false;
            }
        }
        if (params.containsKey("followStatus")) {
            boolean done = false;
            for (Object business : onGoing(server, customer.getString("customerNo"))) {
                done |= ((JSONObject) business).getIntValue("currentStepNo") == STAGES.length;
            }
            if (done != "2".equals(params.get("followStatus"))) {
                return false;
            }
        }
        if (params.containsKey("managerType") && (caller == null || !caller.equals(customer.getString("manager")))) {
            return false;
        }
        String source = params.getOrDefault("customerSource", "0");
        if (!"0".equals(source) && PLATFORM_SOURCE.equals(customer.getString("customerSource")) != PLATFORM_SOURCE.equals(source)) {
            return false;
        }
        if (params.containsKey("tagNos")) {
            JSONArray tags = customer.getJSONArray("tagNos");
            if (tags == null || java.util.Collections.disjoint(strings(tags), strings(array(params, "tagNos")))) {
                return false;
            }
        }
        return !params.containsKey("ownerType") || params.getOrDefault("ownerNo", "").equals(customer.getString("partnerCode"));
    }

    /** An entrance of a customer's detail page: its type (CustomerEntranceBean's), title and subtitle. */
    private static JSONObject entrance(int type, String title, String subtitle) {
        JSONObject entrance = new JSONObject();
        entrance.put("type", type);
        entrance.put("title", title);
        entrance.put("subtitle", subtitle);
        return entrance;
    }

    /**
     * A group of the owner and the accounts listed, each member as GroupEndpoints makes one, and its team in the IM,
     * named as the group is until it is renamed.
     */
    private JSONObject createGroup(GroupEndpoints gateway, String owner, String userList) {
        JSONArray members = new JSONArray();
        java.util.List<String> accounts = userList.isEmpty() ? java.util.Collections.<String>emptyList()
                : com.alibaba.fastjson.JSON.parseArray(userList, String.class);
        if (accounts.isEmpty()) {
            return null;
        }
        java.util.List<String> all = new java.util.ArrayList<>();
        if (!owner.isEmpty()) {
            all.add(owner);
        }
        all.addAll(accounts);
        for (String account : all) {
            JSONObject member = gateway.newMember(account);
            member.put("user_type", account.equals(owner) ? 0 : 3);
            members.add(member);
        }
        JSONObject group = new JSONObject();
        group.put("group_id", "G" + (70001 + groups.size()));
        group.put("group_version", 1);
        group.put("list", members);
        groups.put(group.getString("group_id"), group);
        Team team = new Team(group.getString("group_id"), group.getString("group_id"), members.getJSONObject(0).getString("im_name"));
        for (Object member : members) {
            team.getMembers().add(((JSONObject) member).getString("im_name"));
        }
        NIMClient.getService(TeamService.class).add(team);
        return group;
    }

    /** The tags customers may get: {tagType, tagNo, tagName}. */
    private static final String[][] TAGS = {{"1", "T101", "Key account"}, {"1", "T102", "Price sensitive"},
            {"1", "T103", "Decision maker met"}, {"2", "T201", "Flagship store"}, {"2", "T202", "Own installers"},
            {"3", "T301", "Community shop"}, {"3", "T302", "Sells online"}};

    private static JSONObject tag(String[] tag) {
        JSONObject item = new JSONObject();
        item.put("tagType", Integer.parseInt(tag[0]));
        item.put("tagNo", tag[1]);
        item.put("tagName", tag[2]);
        return item;
    }

    /** The staff member with the user name, or null. */
    private static String[] member(String username) {
        for (String[] member : STAFF) {
            if (member[0].equals(username)) {
                return member;
            }
        }
        return null;
    }

    /** A customer's company information: its name, contact, default mobile and address by level. */
    private static JSONObject companyInfo(JSONObject customer) {
        JSONObject info = new JSONObject();
        info.put("shopCode", customer.getString("shopCode"));
        info.put("shopName", customer.getIntValue("customerType") == 1 ? customer.getString("contactName") : customer.getString("companyName"));
        info.put("username", customer.getString("username"));
        info.put("contactName", customer.getString("contactName"));
        JSONArray mobiles = customer.getJSONArray("customerMobiles");
        String mobile = "";
        for (Object item : mobiles == null ? new JSONArray() : mobiles) {
            if (mobile.isEmpty() || "1".equals(((JSONObject) item).getString("isDefault"))) {
                mobile = ((JSONObject) item).getString("contactMobile");
            }
        }
        info.put("registerMobile", mobile);
        info.put("contactMobile", mobile);
        JSONObject address = customer.containsKey("address") ? customer.getJSONObject("address") : new JSONObject();
        putRegion(info, address, "Name", "No");
        info.put("address", address.containsKey("address") ? address.getString("address") : "");
        JSONObject location = customer.getJSONObject("location");
        if (location != null) {
            JSONObject point = new JSONObject();
            point.put("lat", location.getDoubleValue("latitude"));
            point.put("lng", location.getDoubleValue("longitude"));
            info.put("location", point);
        }
        info.put("hasClient", true);
        return info;
    }

    private static JSONObject staff(String part) {
        JSONArray list = new JSONArray();
        String key = part.toLowerCase(Locale.ROOT);
        for (String[] member : STAFF) {
            if (member[0].contains(key) || member[1].toLowerCase(Locale.ROOT).contains(key)) {
                JSONObject entity = new JSONObject();
                entity.put("username", member[0]);
                entity.put("nickname", member[1]);
                list.add(entity);
            }
        }
        JSONObject result = new JSONObject();
        result.put("list", list);
        return result;
    }

    private void apply(String applyId, String shopName, String contactName, String mobile, long appliedAt) {
        JSONObject application = new JSONObject();
        application.put("apply_id", applyId);
        application.put("user_name", "sub" + applyId);
        application.put("shop_name", shopName);
        application.put("contact_name", contactName);
        application.put("mobile", new JSONArray(java.util.Collections.singletonList(mobile)));
        application.put("region_address", "Lat Phrao Rd 12, Bangkok");
        application.put("assist", "Sells and installs water heaters");
        application.put("is_apply", "1");
        application.put("applied_at", appliedAt);
        applications.put(applyId, application);
    }

    private JSONObject applicationPage(int page, int pageSize) {
        long threeDaysAgo = System.currentTimeMillis() - 3 * DAY;
        JSONArray recent = new JSONArray();
        JSONArray older = new JSONArray();
        for (JSONObject application : applications.values()) {
            (application.getLongValue("applied_at") >= threeDaysAgo ? recent : older).add(application);
        }
        JSONObject result = new JSONObject();
        result.put("count", String.valueOf(applications.size()));
        result.put("recent_list", page == 1 ? recent : new JSONArray());
        int from = Math.min((page - 1) * pageSize, older.size());
        int to = Math.min(from + pageSize, older.size());
        result.put("list", new JSONArray(older.subList(from, to)));
        result.put("next", to < older.size() ? 1 : 0);
        return result;
    }

    @Override
    public void register(StandInServer server) {
        // Each server starts from the seeded data.
        applications.clear();
        crmCustomers.clear();
        Map<String, JSONObject> customers = new ConcurrentHashMap<>();
        apply("9001", "Lat Phrao Water Shop", "Preecha Suk", "13800001111", System.currentTimeMillis());
        apply("9002", "Bang Na Home Store", "Malee Kaew", "13800002222", System.currentTimeMillis() - 5 * DAY);
        customer("C1001", 3, "Lat Phrao Water Shop", "Preecha Suk", "ret1001", 1);
        customer("C1002", 3, "Bang Na Home Store", "Malee Kaew", "ret1002", 1);
        customer("C1003", 3, "Thonburi Appliances", "Anan Rak", "ret1003", 0);
        customer("C1004", 2, "Siam Hotel Group", "Nok Jai", "com1004", 1);
        // A second-level retailer, as the agreements' customer list asks for them.
        customer("C1005", 4, "Bang Kapi Water Corner", "Suda Ruang", "ret1005", 1);
        store(crmCustomer("C1004"), Map.of("address", "{\"provinceNo\":\"44\",\"provinceName\":\"Guangdong\",\"cityNo\":\"4401\","
                + "\"cityName\":\"Guangzhou\",\"districtNo\":\"440106\",\"districtName\":\"Tianhe\",\"address\":\"88 Tianhe Road\"}",
                "location", "{\"latitude\":\"23.1367\",\"longitude\":\"113.3290\"}",
                "customerMobiles", "[{\"contactMobile\":\"13800004444\",\"isDefault\":\"1\"}]"));
        // The stored customers the caller's filter keeps, all in one answer: no caller pages this list.
        server.on("customer/get-all", request -> {
            String refused = filterRefusal(request.params);
            if (refused != null) {
                return fail(BAD_VALUE, refused);
            }
            BackendData.Account caller = server.data().byToken(TaskEndpoints.token(request));
            JSONArray list = new JSONArray();
            for (Object item : crmCustomers) {
                if (kept(server, (JSONObject) item, request.params, caller == null ? null : caller.username)) {
                    list.add(item);
                }
            }
            JSONObject result = new JSONObject();
            result.put("list", list);
            return ok(result);
        });
        server.on("groupmanageservice/appCreateGroup", request -> {
            JSONObject group = createGroup(server.area(GroupEndpoints.class), request.param("group_owner").trim(), request.param("user_list").trim());
            return group == null ? fail(BAD_VALUE, "Pick at least one member") : ok(group);
        });
        server.on("customer/get-detail", request -> {
            JSONObject customer = crmCustomer(request.param("customerNo").trim());
            if (customer == null) {
                return fail(BAD_VALUE, "No such customer");
            }
            // The customer with its tags (none yet: an empty list), each as the tag catalogue names it.
            JSONObject detail = new JSONObject(new LinkedHashMap<>(customer));
            JSONArray tags = new JSONArray();
            JSONArray tagNos = customer.getJSONArray("tagNos");
            for (String[] tag : TAGS) {
                if (tagNos != null && strings(tagNos).contains(tag[1])) {
                    tags.add(tag(tag));
                }
            }
            detail.put("customerTags", tags);
            return ok(detail);
        });
        // The tag catalogue of one kind of customer: 1 people and companies, 2 retailers, 3 second-level retailers.
        server.on("customer/tag/get-all", request -> {
            JSONArray list = new JSONArray();
            for (String[] tag : TAGS) {
                if (tag[0].equals(request.param("tagType").trim())) {
                    list.add(tag(tag));
                }
            }
            if (list.isEmpty()) {
                return fail(BAD_VALUE, "Unknown tag type");
            }
            JSONObject result = new JSONObject();
            result.put("list", list);
            return ok(result);
        });
        // A customer's company information, as its basic-information form reads it.
        server.on("customer/company/get-detail", request -> {
            JSONObject customer = crmCustomer(request.param("customerNo").trim());
            return customer == null ? fail(BAD_VALUE, "No such customer") : ok(companyInfo(customer));
        });
        server.on("/business/on-going", request -> {
            JSONObject customer = crmCustomer(request.param("customerNo").trim());
            if (customer == null) {
                return fail(BAD_VALUE, "No such customer");
            }
            JSONObject result = new JSONObject();
            result.put("list", onGoing(server, customer.getString("customerNo")));
            return ok(result);
        });
        // A customer's reminders: its information to complete, a business opportunity to start.
        server.on("customer/alert/get-all", request -> {
            JSONObject customer = crmCustomer(request.param("customerNo").trim());
            if (customer == null) {
                return fail(BAD_VALUE, "No such customer");
            }
            JSONArray reminders = new JSONArray();
            if (customer.getIntValue("isPerfect") != 1) {
                reminders.add("Complete the customer's information");
            }
            if (onGoing(server, customer.getString("customerNo")).isEmpty()) {
                reminders.add("No business opportunity in progress");
            }
            JSONObject result = new JSONObject();
            result.put("list", reminders);
            return ok(result);
        });
        // A customer's figures (opportunities in progress, contact mobiles) and the entrances of its
        // detail page; a retailer's also lead to its stock records.
        server.on("customer/information/get-detail", request -> {
            JSONObject customer = crmCustomer(request.param("customerNo").trim());
            if (customer == null) {
                return fail(BAD_VALUE, "No such customer");
            }
            String businesses = String.valueOf(onGoing(server, customer.getString("customerNo")).size());
            JSONArray mobiles = customer.getJSONArray("customerMobiles");
            String contacts = String.valueOf(mobiles == null ? 0 : mobiles.size());
            JSONArray statistics = new JSONArray();
            for (String[] figure : new String[][]{{"Opportunities in progress", businesses}, {"Contact mobiles", contacts}}) {
                JSONObject statistic = new JSONObject();
                statistic.put("title", figure[0]);
                statistic.put("value", figure[1]);
                statistics.add(statistic);
            }
            JSONArray infos = new JSONArray();
            infos.add(entrance(9, "Customer information", ""));
            infos.add(entrance(5, "Contacts", contacts));
            infos.add(entrance(3, "Visits", ""));
            infos.add(entrance(8, "Business opportunities", businesses));
            if (customer.getIntValue("customerType") == 3 || customer.getIntValue("customerType") == 4) {
                infos.add(entrance(7, "Stock in", ""));
                infos.add(entrance(6, "Stock out", ""));
            }
            JSONObject result = new JSONObject();
            result.put("statistics", statistics);
            result.put("infos", infos);
            return ok(result);
        });
        // The customer list's region filter: the provinces, districts and streets of the stored customers.
        server.on("customer/region/get-filter", request -> {
            JSONObject result = new JSONObject();
            for (String level : new String[]{"province", "district", "street"}) {
                result.put(level + "s", regions(level));
            }
            return ok(result);
        });
        server.on("groupmanageservice/appGetGroupUser", request -> {
            JSONObject group = groups.get(request.param("group_id").trim());
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            // A caller holding the current version gets no list: its stored members are current.
            if (group.getString("group_version").equals(request.param("group_version").trim())) {
                JSONObject unchanged = new JSONObject(new LinkedHashMap<>(group));
                unchanged.remove("list");
                return ok(unchanged);
            }
            return ok(group);
        });
        server.on("groupmanageservice/appUpdateGroup", request -> {
            JSONObject group = groups.get(request.param("group_id").trim());
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            if (!request.param("group_owner").equals(((JSONObject) group.getJSONArray("list").get(0)).getString("im_name"))) {
                return fail(BAD_VALUE, "Only the group owner may post a notice");
            }
            if (request.param("affiche").trim().isEmpty()) {
                return fail(BAD_VALUE, "Enter the notice");
            }
            JSONObject notice = new JSONObject();
            notice.put("title", request.param("title").trim());
            notice.put("desc", request.param("affiche").trim());
            notice.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new java.util.Date()));
            synchronized (group) {
                if (!group.containsKey("history")) {
                    group.put("history", new JSONArray());
                }
                group.getJSONArray("history").add(0, notice);
            }
            JSONObject result = new JSONObject();
            result.put("group_desc", notice.getString("desc"));
            return ok(result);
        });
        server.on("groupmanageservice/appGetHistoryAnno", request -> {
            JSONObject group = groups.get(request.param("group_id").trim());
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            JSONArray history = group.containsKey("history") ? group.getJSONArray("history") : new JSONArray();
            int page = Math.max(1, CourseEndpoints.number(request.param("page"), 1));
            int pageSize = Math.max(1, CourseEndpoints.number(request.param("page_size"), 10));
            int from = Math.min((page - 1) * pageSize, history.size());
            int to = Math.min(from + pageSize, history.size());
            JSONObject result = new JSONObject();
            result.put("history", new JSONArray(history.subList(from, to)));
            result.put("next", to < history.size() ? 1 : 0);
            return ok(result);
        });
        // A group's QR code holds the app's group link ending in "&group_id=" and the group's id.
        server.on("groupmanageservice/appGetSearchGroup", request -> {
            String link = request.param("qr_group_url").trim();
            int at = link.lastIndexOf("group_id=");
            JSONObject group = groups.get(at == -1 ? request.param("group_id").trim() : link.substring(at + "group_id=".length()));
            if (group == null) {
                return fail(BAD_VALUE, "No such group");
            }
            JSONObject found = new JSONObject();
            found.put("group_id", group.getString("group_id"));
            found.put("group_name", group.containsKey("group_name") ? group.getString("group_name") : group.getString("group_id"));
            int joined = 0;
            for (Object member : group.getJSONArray("list")) {
                if (((JSONObject) member).getString("user_name").equals(request.param("user_name").trim())) {
                    joined = 1;
                }
            }
            found.put("user_status", joined);
            return ok(found);
        });
        server.on("groupmanageservice/appSynchronizationGroup", request ->
                groups.containsKey(request.param("group_id").trim()) ? ok(new JSONObject()) : fail(BAD_VALUE, "No such group"));
        server.on("customer/modify", request -> {
            JSONObject customer = crmCustomer(request.param("customerNo").trim());
            if (customer == null) {
                return fail(BAD_VALUE, "No such customer");
            }
            if (request.params.containsKey("contactName") && request.param("contactName").trim().isEmpty()) {
                return fail(BAD_VALUE, "Enter the contact's name");
            }
            String refused = refusal(customer.getIntValue("customerType"), request);
            if (refused != null) {
                return fail(BAD_VALUE, refused);
            }
            // A new owner is one of the staff, whose name the customer then shows.
            String[] owner = request.params.containsKey("manager") ? member(request.param("manager").trim()) : null;
            if (request.params.containsKey("manager") && owner == null) {
                return fail(BAD_VALUE, "No such staff member");
            }
            store(customer, request.params);
            if (owner != null) {
                customer.put("managerNickname", owner[1]);
            }
            return ok(customer);
        });
        server.on("customer/create", request -> {
            int type = CourseEndpoints.number(request.param("customerType"), 0);
            String refused = type == 1 || type == 2 ? refusal(type, request) : "Unknown customer type";
            if (refused != null) {
                return fail(BAD_VALUE, refused);
            }
            JSONObject customer = new JSONObject();
            customer.put("customerNo", "C" + (1001 + crmCustomers.size()));
            customer.put("shopCode", "SH" + customer.getString("customerNo"));
            customer.put("isPerfect", 1);
            customer.put("manager", STAFF[0][0]);
            customer.put("managerNickname", STAFF[0][1]);
            store(customer, request.params);
            crmCustomers.add(customer);
            return ok(customer);
        });
        server.on("customer/industry/get-all", request -> ok(choices("industryNo", "industryName", java.util.Arrays.asList(INDUSTRIES))));
        server.on("customer/source/get-all", request -> ok(choices("sourceNo", "sourceName", java.util.Arrays.asList(SOURCES))));
        server.on("api/engineeringOrder", request -> {
            if (!"getNewStreetInfo".equals(request.param("action"))) {
                return fail("404", "no such action: " + request.param("action"));
            }
            // The streets below a district: its code followed by three digits.
            String district = request.param("code").trim();
            java.util.List<String[]> streets = new java.util.ArrayList<>();
            for (String[] street : STREETS) {
                if (street[0].length() == district.length() + 3 && street[0].startsWith(district)) {
                    streets.add(street);
                }
            }
            JSONObject result = choices("region_id", "region_name", streets);
            result.put("parent_id", district);
            return ok(result);
        });
        // The approval of a sub-shop application (work W + its id): the roles it may get, its 360 view
        // already done, its first shop preset; one audit each, to a role offered.
        Map<String, String> audits = new ConcurrentHashMap<>();
        server.on("retail-sub-apply/get-approval-condition", request -> {
            JSONObject application = applications.get(request.param("retailSubApplyNo"));
            if (application == null) {
                return fail(BAD_VALUE, "No such application");
            }
            JSONObject condition = com.alibaba.fastjson.JSON.parseObject("{aimRoleList:[{value:2, describe:'Service provider',"
                    + " busDescription:'Installs and services for the first shop'}, {value:6, describe:'Lock agent',"
                    + " busDescription:'Sells the smart locks'}], partnerViewStatus:1, shopCount:0, ownerPartnerCode:'P8001',"
                    + " ownerPartnerName:'Lat Phrao Water Shop', traderApplyUrl:'https://h5.example.com/trader-apply'}");
            condition.put("retailSubApplyNo", request.param("retailSubApplyNo"));
            condition.put("contactName", application.getString("contact_name"));
            condition.put("contactMobile", application.getJSONArray("mobile").getString(0));
            return ok(condition);
        });
        // The first shops recommended for a sub-shop application: the partners the caller follows.
        server.on("retail-sub-apply/get-recommend-partner-list", request -> {
            if (!applications.containsKey(request.param("retailSubApplyNo"))) {
                return fail(BAD_VALUE, "No such application");
            }
            BackendData.Account caller = server.data().find(ApprovalEndpoints.handlerOf(server, request));
            JSONArray list = new JSONArray();
            for (JSONObject partner : server.data().followedPartners.getOrDefault(caller.userId, new java.util.ArrayList<>())) {
                JSONObject shop = new JSONObject();
                shop.put("partnerCode", partner.getString("partnerCode"));
                shop.put("partnerName", partner.getString("partnerName"));
                list.add(shop);
            }
            JSONObject result = new JSONObject();
            result.put("list", list);
            return ok(result);
        });
        server.on("application/audit", request -> {
            java.util.Map<String, String> form = MaterialEndpoints.multipart(request);
            String workSn = form.getOrDefault("workSn", "");
            JSONObject application = workSn.startsWith("W") ? applications.get(workSn.substring(1)) : null;
            if (application == null) {
                return fail(BAD_VALUE, "No such approval");
            }
            JSONObject extra = com.alibaba.fastjson.JSON.parseObject(form.getOrDefault("extra", "{}"));
            int aimRoleType = extra.getIntValue("aimRoleType");
            if (aimRoleType != 2 && aimRoleType != 6) {
                return fail(BAD_VALUE, "Pick one of the offered roles");
            }
            if (audits.putIfAbsent(workSn, String.valueOf(aimRoleType)) != null) {
                return fail(BAD_VALUE, "This approval is already done");
            }
            application.put("is_apply", "2");
            application.put("owner_partner_code", extra.getString("ownerPartnerCode"));
            // An approval that waits in the approvals inbox leaves its waiting list there too.
            request.params.putAll(form);
            server.endpoint("/app/application/audit").handle(request);
            return ok(new JSONObject());
        });
        server.on("customer/manager/get-all", request -> ok(staff("")));
        // The moments of any customer: one page with one moment.
        server.on("customer-dynamic/get-list", request -> ok(com.alibaba.fastjson.JSON.parseObject("{total:1, list:[{nickname:'Nok Jai',"
                + " partnerName:'Siam Hotel Group', dynamicContent:'Asked for a quote on hotel water heaters'}]}")));
        server.on("/business/internal-staff-search", request -> ok(staff(request.param("adminName").trim())));
        // One retail shop with its basic information, as a completed addCustomerNew keeps it.
        JSONObject shop = com.alibaba.fastjson.JSON.parseObject("{shop_code:'S100001', user_name:'ret100001', shop_name:'Tianhe Water Shop',"
                + " contact_name:'Zhou Min', register_mobile:'13800003333', address:'18 Tianhe North Road',"
                + " assist:'Sells and installs water purifiers', location:{lat:23.1402, lng:113.3311},"
                + " licence:'" + EnterpriseEndpoints.LICENCE + "', province_name:'Guangdong', province_code:'44',"
                + " city_name:'Guangzhou', city_code:'4401', district_name:'Tianhe', district_code:'440106'}");
        customers.put(shop.getString("register_mobile"), shop);
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> {
            // The shop forms post as multipart (their licence picture goes along).
            request.params.putAll(MaterialEndpoints.multipart(request));
            String mobile = request.param("mobile").trim();
            switch (request.param("action")) {
                case "getCustomerInfoNew":
                    JSONObject detail = shop(customers, request.param("shop_code"));
                    return detail == null ? fail(BAD_VALUE, "No such shop") : ok(shopDetail(server, detail));
                case "editCustomerNew":
                    JSONObject edited = shop(customers, request.param("shop_code"));
                    if (edited == null) {
                        return fail(BAD_VALUE, "No such shop");
                    }
                    if (request.param("shop_name").trim().isEmpty()) {
                        return fail(BAD_VALUE, "Enter the shop name");
                    }
                    request.params.remove("action");
                    request.params.remove("shop_code");
                    store(edited, request.params);
                    if (request.params.containsKey("pic1")) {
                        edited.put("licence", request.param("pic1"));
                    }
                    // The shop as the customer list keeps it.
                    JSONObject model = new JSONObject();
                    for (String[] field : new String[][]{{"shop_code", "shop_code"}, {"shop_name", "shop_name"},
                            {"contacts_name", "contact_name"}, {"user_name", "user_name"}, {"nick_name", "contact_name"}}) {
                        model.put(field[0], edited.getString(field[1]));
                    }
                    model.put("is_complete", 1);
                    return ok(model);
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
                    added.put("licence", request.param("pic1"));
                    customers.put(registerMobile, added);
                    return ok(added);
                case "getSubApplyStatus":
                    // 1 while a sub-shop application waits for its decision.
                    JSONObject applyStatus = new JSONObject();
                    applyStatus.put("sub_apply_status", applications.values().stream()
                            .anyMatch(waiting -> "1".equals(waiting.getString("is_apply"))) ? 1 : 0);
                    return ok(applyStatus);
                case "getSubApplyList":
                    int page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
                    int pageSize = request.param("page_size").isEmpty() ? 20 : Integer.parseInt(request.param("page_size"));
                    return ok(applicationPage(page, pageSize));
                case "getSubStoreInfo":
                    JSONObject application = applications.get(request.param("apply_id"));
                    return application == null ? fail(BAD_VALUE, "No such application") : ok(application);
                case "handleSubStore":
                    JSONObject handled = applications.get(request.param("apply_id"));
                    String status = request.param("status");
                    if (handled == null || !"1".equals(handled.getString("is_apply"))) {
                        return fail(BAD_VALUE, "This application is no longer pending");
                    }
                    if (!"2".equals(status) && !"3".equals(status)) {
                        return fail(BAD_VALUE, "Unknown decision");
                    }
                    handled.put("is_apply", status);
                    return ok(new JSONObject());
                default:
                    return others != null ? others.handle(request) : fail("404", "no such action: " + request.param("action"));
            }
        });
    }
}
