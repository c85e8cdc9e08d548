package standin.server;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The abroad customers (partners): create and modify a company customer (multipart forms; whether
 * the e-mail account it names is registered), the
 * customer list with its type, cooperation and region filters, the filter conditions (regions
 * from the stored customers' addresses), a customer's full detail; the sub-partners of a partner
 * (list, detail, add); a customer's company information (app/get-customer-info: one saved by
 * app/save-customer-info or a partner the company form created); the company form's identity tags and areas (provinces of a country, cities of
 * a province). Each server keeps its own customers. A customer without a name, or an
 * unknown partner code, is refused with code -1. A customer's platform admin is an account looked up
 * by its user name; a new customer has none (not yet settled) until one is set. Sales staff are bound
 * to a customer and unbound one at a time. A customer's extended profile (options, brands, the
 * profile with its cooperative brands) is kept per customer; an unknown customer or resource type
 * is refused. The list's partner-type filter keeps the partners whose extended profile has that
 * company type. Two partners are seeded: P100 Bangkok Home Store (seller sales01 bound) and P200
 * Chiang Mai Appliances.
 */
final class CustomerEndpoints implements StandInServer.Area {

    static final String BAD_VALUE = "-1";

    /** The backend's partner types and cooperation levels (code, name). */
    private static final String[][] PARTNER_TYPES = {{"1", "Distributor"}, {"2", "Retailer"}, {"3", "Installer"}};
    private static final String[][] COOP_LEVELS = {{"1", "Strategic"}, {"2", "Regular"}, {"3", "Potential"}};
    /** Levels a sub-partner can have (/app/partner-ext-level). */
    private static final String[][] SUB_PARTNER_LEVELS = {{"A", "Key account"}, {"B", "Regular account"}};

    /** The extended profile's options (code, name): designated agent, main business, main channel, downstream resources. */
    private static final String[][][] EXT_OPTIONS = {{{"0", "No"}, {"1", "Yes"}},
            {{"1", "Water purifiers"}, {"2", "Kitchen appliances"}}, {{"0", "Other"}, {"1", "Online"}, {"2", "Offline"}, {"3", "Online and offline"}},
            {{"1", "E-commerce platforms"}, {"2", "Project contractors"}, {"3", "Retail chains"}}};
    /** The brands a customer may have cooperated with (brandCode, brandName). */
    private static final String[][] BRANDS = {{"B01", "AquaPure"}, {"B02", "Kitchenra"}};
    /** The profile's plain fields, stored as the form sends them. */
    private static final String EXT_FIELDS = "companyType coopLevel coopStatus mainBizCode mainBizChan bizAreaCoverDesc branchNo"
            + " directlyOpStoreNo staffTotal isHaveImportAbilityFromCn isHaveImportAbilityCert coreCompDesc asa apa apq amsa ampq amsq"
            + " ezApa saleProductTypeDesc ezP2pRatio getGoodChannel arriveAccountDay accountPeriod yearWinProjectNo winProjectMainInd yearVisitNo";

    /** The company information fields that app/save-customer-info keeps as they are sent. */
    private static final String INFO_FIELDS = "partner_ext partner_name partner_customer_name email intro country_name city_name"
            + " street_name bizfile_tax_license latitude longitude";

    /** The customer identity tags the company form offers (app/application/get-tag-list: tagNo, tagName). */
    private static final String[][] IDENTITY_TAGS = {{"TAG1", "Key customer"}, {"TAG2", "Ordinary customer"}};
    /**
     * Areas below a country (its dialling code) and below a province: parent, code, name. A city
     * code ending in "00" stands for "Other", where the form asks for the city's name.
     */
    private static final String[][] AREAS = {{"66", "6601", "Bangkok"}, {"66", "6602", "Chiang Mai"},
            {"6601", "660101", "Bang Rak"}, {"6601", "660102", "Pathum Wan"}, {"6601", "660100", "Other"},
            {"6602", "660201", "Mueang Chiang Mai"}, {"6602", "660200", "Other"},
            {"84", "8401", "Hanoi"}, {"8401", "840101", "Ba Dinh"}, {"8401", "840100", "Other"}};

    /** The countries the backend serves (name, dialling code). */
    private static final String[][] COUNTRIES = {{"Thailand", "66"}, {"Vietnam", "84"}, {"Malaysia", "60"},
            {"Indonesia", "62"}, {"Philippines", "63"}, {"Singapore", "65"}};

    @Override
    public void register(StandInServer server) {
        // The country pickers: every country, or those an account may pick (an unknown account none).
        server.on("app/mine/get-country-list", request -> ok(countries()));
        server.on("app/country", request -> server.data().find(request.param("user_name")) == null
                ? fail(BAD_VALUE, "No such user") : ok(countries()));
        // The company form: its identity tags, the areas below a country or province, and the
        // countries with their provinces as one tree.
        server.on("app/application/get-tag-list", request -> listed("list", rows(Arrays.asList(IDENTITY_TAGS), "tagNo", "tagName")));
        server.on("/app/common/add/query-list", request -> listed("list",
                rows(areasBelow(request.param("parent_area_code")), null, "area_code", "area_name")));
        server.on("/app/common/add/query-tree", request -> {
            JSONArray list = new JSONArray();
            for (String[] country : COUNTRIES) {
                JSONObject item = new JSONObject();
                item.put("area_code", country[1]);
                item.put("area_name", country[0]);
                item.put("child", rows(areasBelow(country[1]), "parent_code", "province_code", "province_name"));
                list.add(item);
            }
            return listed("list", list);
        });
        Map<String, JSONObject> customers = new LinkedHashMap<>();
        // Two partners the demo account follows, one with a seller bound to it.
        seed(customers, "P100", "Bangkok Home Store", "Somsak Chai", "021112222", "Bangkok", "6601");
        seed(customers, "P200", "Chiang Mai Appliances", "Nok Kaew", "053334444", "Chiang Mai", "6602");
        Map<String, String> seller = new HashMap<>();
        seller.put("partnerCode", "P100");
        seller.put("oaUsername", "sales01");
        bindSeller(customers, seller, true);
        Map<String, JSONObject> subPartners = new LinkedHashMap<>();
        // A customer's extended profile: its option lists, the cooperative brands to pick from,
        // and the profile itself, which each save replaces (photos are kept as upload links).
        Map<String, JSONObject> profiles = new HashMap<>();
        server.on("/app/partner/create", request -> save(customers, null, fields(request)));
        // Before a customer is created with an e-mail account: whether an account has that e-mail.
        server.on("/app/account/is-register", request -> {
            JSONObject data = new JSONObject();
            data.put("is_register", server.data().find(request.param("email")) == null ? 0 : 1);
            return ok(data);
        });
        server.on("/app/partner/modify", request -> {
            Map<String, String> form = fields(request);
            JSONObject old = customers.get(form.get("partnerCode"));
            return old == null ? fail(BAD_VALUE, "No such customer") : save(customers, old, form);
        });
        server.on("/app/partner/query-list", request -> {
            JSONArray list = new JSONArray();
            synchronized (customers) {
                for (JSONObject customer : customers.values()) {
                    JSONObject address = customer.getJSONObject("address");
                    // A partner's type is the one its extended profile keeps (companyType).
                    JSONObject profile;
                    synchronized (profiles) {
                        profile = profiles.get(customer.getString("partnerCode"));
                    }
                    if (matches(request.param("partnerType"), profile == null ? null : profile.getString("companyType"))
                            && matches(request.param("coopLevel"), customer.getString("coopLevel"))
                            && matches(request.param("countryNo"), address.getString("countryNo"))
                            && matches(request.param("provinceNo"), address.getString("provinceNo"))
                            && matches(request.param("cityNo"), address.getString("cityNo"))) {
                        list.add(customer);
                    }
                }
            }
            JSONObject data = new JSONObject();
            data.put("list", list);
            return ok(data);
        });
        server.on("/app/partner/list/filter-condition", request -> {
            JSONObject data = new JSONObject();
            data.put("partnerType", catalogue(PARTNER_TYPES));
            data.put("coopLevel", catalogue(COOP_LEVELS));
            data.put("regionList", regions(customers));
            return ok(data);
        });
        server.on("/app/partner/query-full-detail", request -> {
            JSONObject customer = customers.get(request.param("partnerCode"));
            if (customer == null) {
                return fail(BAD_VALUE, "No such customer");
            }
            // With the partner type its extended profile keeps.
            JSONObject detail = new JSONObject(new LinkedHashMap<>(customer));
            synchronized (profiles) {
                JSONObject profile = profiles.get(customer.getString("partnerCode"));
                String code = profile == null ? null : profile.getString("companyType");
                JSONObject type = code == null ? null : find(catalogue(PARTNER_TYPES), code);
                detail.put("partnershipType", type == null ? 0 : type.getIntValue("code"));
                detail.put("partnershipTypeName", type == null ? "" : type.getString("name"));
            }
            return ok(detail);
        });
        // A customer's platform admin: the account is looked up by user name, phone or e-mail, and
        // once set the customer counts as settled (notOnboardedStatus 1 until then, 2 after).
        server.on("/app/partner/staff/detail", request -> {
            BackendData.Account account = server.data().find(request.param("staffUsername"));
            if (account == null) {
                return fail(BAD_VALUE, "No such account");
            }
            JSONObject staff = new JSONObject();
            staff.put("userName", account.username);
            staff.put("mobile", account.mobile);
            staff.put("email", account.email);
            return ok(staff);
        });
        server.on("/app/partner/setAdmin", request -> {
            BackendData.Account account = server.data().find(request.param("staffUsername"));
            JSONObject customer = customers.get(request.param("partnerCode"));
            if (account == null || customer == null) {
                return fail(BAD_VALUE, account == null ? "No such account" : "No such customer");
            }
            synchronized (customers) {
                customer.put("adminUserName", account.username);
                customer.put("notOnboardedStatus", 2);
            }
            return ok(new JSONObject());
        });
        // The sales staff bound to a customer, listed in its detail; an unknown seller or customer is refused.
        server.on("/app/partner/bind-one-seller", request -> bindSeller(customers, request.params, true));
        server.on("/app/partner/unbind-one-seller", request -> bindSeller(customers, request.params, false));
        server.on("/app/partner/ext/query-type", request -> {
            JSONObject data = new JSONObject();
            data.put("partnerType", catalogue(PARTNER_TYPES));
            data.put("coopLevel", catalogue(COOP_LEVELS));
            data.put("coopStatus", catalogue(EXT_OPTIONS[0]));
            data.put("mainBiz", catalogue(EXT_OPTIONS[1]));
            data.put("mainBizChan", catalogue(EXT_OPTIONS[2]));
            data.put("downResourceType", catalogue(EXT_OPTIONS[3]));
            return ok(data);
        });
        server.on("/app/partner/ext/brand/query-list", request -> listed("list", rows(Arrays.asList(BRANDS), "brandCode", "brandName")));
        server.on("/app/partner/ext/query-detail", request -> {
            String code = request.param("partnerCode");
            if (!customers.containsKey(code)) {
                return fail(BAD_VALUE, "No such customer");
            }
            JSONObject empty = new JSONObject();
            empty.put("partnerCode", code);
            empty.put("sitePhoto", new JSONArray());
            synchronized (profiles) {
                return ok(profiles.getOrDefault(code, empty));
            }
        });
        server.on("/app/partner/ext/create", request -> {
            Map<String, String> form = MaterialEndpoints.multipart(request);
            String code = form.get("partnerCode");
            if (code == null || !customers.containsKey(code)) {
                return fail(BAD_VALUE, "No such customer");
            }
            JSONObject profile = new JSONObject();
            profile.put("partnerCode", code);
            for (String key : EXT_FIELDS.split(" ")) {
                profile.put(key, form.get(key));
            }
            JSONArray photos = new JSONArray();
            for (int i = 1; i <= 6; i++) {
                if (form.containsKey("companySitePhoto" + i)) {
                    photos.add(form.get("companySitePhoto" + i));
                }
            }
            profile.put("sitePhoto", photos);
            JSONArray types = new JSONArray();
            for (Object type : form.containsKey("downResourceType") ? JSON.parseArray(form.get("downResourceType")) : new JSONArray()) {
                JSONObject known = find(catalogue(EXT_OPTIONS[3]), String.valueOf(type));
                if (known == null) {
                    return fail(BAD_VALUE, "No such resource type: " + type);
                }
                types.add(known);
            }
            profile.put("downResourceType", types);
            profile.put("coopBrand", form.containsKey("coopBrand") ? JSON.parseArray(form.get("coopBrand")) : new JSONArray());
            synchronized (profiles) {
                profiles.put(code, profile);
            }
            return ok(profile);
        });
        // A customer's company information (the older customer info screens): saved as a new
        // customer without a partner_code, else replacing the fields sent; the licence is kept as
        // its upload link and the phone as a list.
        Map<String, JSONObject> infos = new LinkedHashMap<>();
        server.on("app/save-customer-info", request -> {
            Map<String, String> form = MaterialEndpoints.multipart(request);
            if (isBlank(form.get("partner_name"))) {
                return fail(BAD_VALUE, "Please enter the company name");
            }
            synchronized (infos) {
                String code = form.get("partner_code");
                JSONObject info = isBlank(code) ? new JSONObject() : infos.get(code);
                if (info == null) {
                    return fail(BAD_VALUE, "No such customer");
                }
                for (String key : INFO_FIELDS.split(" ")) {
                    if (form.containsKey(key)) {
                        info.put(key, form.get(key));
                    }
                }
                info.put("mobile", Arrays.asList(form.getOrDefault("mobile", "")));
                info.putIfAbsent("partner_code", "C" + (1000 + infos.size() + 1));
                info.put("partner_type", 2);
                infos.put(info.getString("partner_code"), info);
                return ok(info);
            }
        });
        // Either screen's customer: one saved here, or a partner the company form created.
        server.on("app/get-customer-info", request -> {
            JSONObject info = infos.get(request.param("partner_code"));
            JSONObject partner = customers.get(request.param("partner_code"));
            return info != null ? ok(info) : partner != null ? ok(customerInfo(partner)) : fail(BAD_VALUE, "No such customer");
        });
        server.on("/app/add-partner-ext", request -> {
            Map<String, String> form = fields(request);
            if (isBlank(form.get("partner_name"))) {
                return fail(BAD_VALUE, "Please enter the company name");
            }
            // The level comes as its code and is kept and shown by its name.
            if (form.containsKey("partner_level")) {
                String level = null;
                for (String[] known : SUB_PARTNER_LEVELS) {
                    level = known[0].equals(form.get("partner_level")) ? known[1] : level;
                }
                if (level == null) {
                    return fail(BAD_VALUE, "No such level");
                }
                form.put("partner_level", level);
            }
            synchronized (subPartners) {
                String code = isBlank(form.get("partner_code")) ? "SP" + (subPartners.size() + 1) : form.get("partner_code");
                JSONObject sub = subPartners.containsKey(code) ? subPartners.get(code) : new JSONObject();
                sub.putAll(form);
                sub.put("partner_code", code);
                subPartners.put(code, sub);
                return ok(sub);
            }
        });
        server.on("/app/get-partner-ext-list", request -> {
            List<JSONObject> list = new ArrayList<>();
            synchronized (subPartners) {
                for (JSONObject sub : subPartners.values()) {
                    if (request.param("parent_partner_code").equals(sub.getString("parent_partner_code"))) {
                        list.add(sub);
                    }
                }
            }
            int page = Math.max(1, parseInt(request.param("page"), 1));
            int size = Math.max(1, parseInt(request.param("page_size"), 20));
            JSONObject data = new JSONObject();
            data.put("total", String.valueOf(list.size()));
            data.put("per_page", String.valueOf(size));
            data.put("current_page", String.valueOf(page));
            data.put("data", list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size)));
            return ok(data);
        });
        server.on("/app/partner-ext-level", request -> listed("data", rows(Arrays.asList(SUB_PARTNER_LEVELS), "code", "name")));
        server.on("app/get-partner-ext-info", request -> {
            JSONObject sub = subPartners.get(request.param("partner_code"));
            return sub == null ? fail(BAD_VALUE, "No such partner") : ok(sub);
        });
    }

    /** A partner in Thailand, as the company form creates one. */
    private static void seed(Map<String, JSONObject> customers, String code, String name, String contact, String phone,
                             String province, String provinceNo) {
        Map<String, String> form = new HashMap<>();
        form.put("partnerName", name);
        form.put("contactName", contact);
        form.put("contactPhone", phone);
        form.put("address", "{\"countryNo\":\"66\",\"countryName\":\"Thailand\",\"provinceNo\":\"" + provinceNo
                + "\",\"provinceName\":\"" + province + "\",\"address\":\"1 Main Rd\"}");
        form.put("partnerCode", code);
        form.put("shopCode", "S" + code.substring(1));
        form.put("shopLevel", "1");
        form.put("notOnboardedStatus", "1");
        save(customers, new JSONObject(), form);
    }

    /** A partner as the customer info screens read it: a company with its contact, mobile, e-mail and place. */
    private static JSONObject customerInfo(JSONObject partner) {
        JSONObject info = new JSONObject();
        JSONObject address = partner.getJSONObject("address");
        JSONObject location = partner.getJSONObject("location");
        info.put("partner_code", partner.getString("partnerCode"));
        info.put("partner_type", 2);
        info.put("partner_name", partner.getString("partnerName"));
        info.put("partner_customer_name", partner.getString("contactName"));
        info.put("email", partner.getString("contactEmail"));
        info.put("mobile", isBlank(partner.getString("contactPhone")) ? new JSONArray() : Arrays.asList(partner.getString("contactPhone")));
        info.put("country_name", address.getString("countryName"));
        info.put("city_name", address.getString("cityName"));
        info.put("street_name", address.getString("address"));
        info.put("bizfile_tax_license", partner.getString("licenceImg"));
        info.put("latitude", location == null ? null : location.getString("latitude"));
        info.put("longitude", location == null ? null : location.getString("longitude"));
        return info;
    }

    private static JSONObject bindSeller(Map<String, JSONObject> customers, Map<String, String> form, boolean bind) {
        JSONObject customer = customers.get(form.get("partnerCode"));
        String username = form.get("oaUsername");
        String realName = null;
        for (String[] seller : ApprovalEndpoints.SELLERS) {
            realName = seller[0].equals(username) ? seller[1] : realName;
        }
        if (customer == null || realName == null) {
            return fail(BAD_VALUE, customer == null ? "No such customer" : "No such seller");
        }
        synchronized (customers) {
            JSONArray sellers = customer.getJSONArray("sellerList");
            if (sellers == null) {
                sellers = new JSONArray();
                customer.put("sellerList", sellers);
            }
            sellers.removeIf(seller -> username.equals(((JSONObject) seller).getString("oaUsername")));
            if (bind) {
                JSONObject seller = new JSONObject();
                seller.put("oaUsername", username);
                seller.put("realName", realName);
                sellers.add(seller);
            }
        }
        return ok(new JSONObject());
    }

    private static JSONObject save(Map<String, JSONObject> customers, JSONObject old, Map<String, String> form) {
        String name = form.containsKey("partnerName") || old == null ? form.get("partnerName") : old.getString("partnerName");
        if (isBlank(name)) {
            return fail(BAD_VALUE, "Please enter the company name");
        }
        synchronized (customers) {
            JSONObject customer = old != null ? old : new JSONObject();
            for (Map.Entry<String, String> field : form.entrySet()) {
                String value = field.getValue();
                boolean json = value.startsWith("{") || value.startsWith("[");
                customer.put(field.getKey(), json ? JSON.parse(value) : value);
            }
            if (old == null) {
                int n = customers.size() + 1;
                customer.put("partnerCode", "P" + (1000 + n));
                customer.put("shopCode", "S" + (1000 + n));
                customer.put("shopLevel", 1);
                customer.put("notOnboardedStatus", 1);
            }
            if (!(customer.get("address") instanceof JSONObject)) {
                customer.put("address", new JSONObject());
            }
            customers.put(customer.getString("partnerCode"), customer);
            return ok(customer);
        }
    }

    /** Each entry as an object of the given keys, column by column (a null key skips its column). */
    private static JSONArray rows(List<String[]> entries, String... keys) {
        JSONArray rows = new JSONArray();
        for (String[] entry : entries) {
            JSONObject row = new JSONObject();
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] != null) {
                    row.put(keys[i], entry[i]);
                }
            }
            rows.add(row);
        }
        return rows;
    }

    private static JSONObject listed(String key, JSONArray rows) {
        JSONObject data = new JSONObject();
        data.put(key, rows);
        return ok(data);
    }

    private static List<String[]> areasBelow(String parent) {
        List<String[]> below = new ArrayList<>();
        for (String[] area : AREAS) {
            if (area[0].equals(parent == null ? "" : parent.trim())) {
                below.add(area);
            }
        }
        return below;
    }

    /**
     * An empty filter lets every value pass; otherwise the value must be one of its codes, given
     * comma-separated or as the JSON array the list screen sends ("[]" is empty).
     */
    private static boolean matches(String filter, String value) {
        if (isBlank(filter) || "[]".equals(filter.trim())) {
            return true;
        }
        for (String code : filter.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (code.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray catalogue(String[][] entries) {
        JSONArray list = new JSONArray();
        for (String[] entry : entries) {
            JSONObject item = new JSONObject();
            item.put("code", Integer.parseInt(entry[0]));
            item.put("name", entry[1]);
            list.add(item);
        }
        return list;
    }

    private static JSONObject find(JSONArray entries, String code) {
        for (Object entry : entries) {
            if (code.equals(((JSONObject) entry).getString("code"))) {
                return (JSONObject) entry;
            }
        }
        return null;
    }

    /** Country, province and city tree of the stored customers' addresses. */
    private static JSONArray regions(Map<String, JSONObject> customers) {
        Map<String, JSONObject> countries = new LinkedHashMap<>();
        synchronized (customers) {
            for (JSONObject customer : customers.values()) {
                JSONObject address = customer.getJSONObject("address");
                JSONObject country = region(countries, address.getString("countryNo"), address.getString("countryName"), 1, "");
                if (country == null) {
                    continue;
                }
                JSONObject province = region(children(country), address.getString("provinceNo"), address.getString("provinceName"), 2, country.getString("areaCode"));
                if (province != null) {
                    region(children(province), address.getString("cityNo"), address.getString("cityName"), 3, province.getString("areaCode"));
                }
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject country : countries.values()) {
            list.add(tree(country));
        }
        return list;
    }

    private static JSONObject region(Map<String, JSONObject> level, String code, String name, int areaLevel, String parent) {
        if (isBlank(code)) {
            return null;
        }
        JSONObject region = level.get(code);
        if (region == null) {
            region = new JSONObject();
            region.put("areaCode", code);
            region.put("areaName", name);
            region.put("areaLevel", areaLevel);
            region.put("parentCode", parent);
            region.put("child", new LinkedHashMap<String, JSONObject>());
            level.put(code, region);
        }
        return region;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JSONObject> children(JSONObject region) {
        return (Map<String, JSONObject>) region.get("child");
    }

    private static JSONObject tree(JSONObject region) {
        JSONObject copy = new JSONObject(new HashMap<>(region));
        JSONArray child = new JSONArray();
        for (JSONObject sub : children(region).values()) {
            child.add(tree(sub));
        }
        copy.put("child", child);
        return copy;
    }

    /** The form fields of a url-encoded or multipart request (text parts only). */
    static Map<String, String> fields(StandInServer.Request request) {
        Map<String, String> form = new LinkedHashMap<>(request.params);
        String type = request.headers.get("content-type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        for (String part : request.body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd || part.substring(0, headEnd).contains("filename=")) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headEnd + 4);
            form.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return form;
    }

    private static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** {data: [{country, code}]}, as the pickers parse it. */
    private static JSONObject countries() {
        JSONArray list = new JSONArray();
        for (String[] country : COUNTRIES) {
            JSONObject row = new JSONObject();
            row.put("country", country[0]);
            row.put("code", country[1]);
            list.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("data", list);
        return data;
    }
}
