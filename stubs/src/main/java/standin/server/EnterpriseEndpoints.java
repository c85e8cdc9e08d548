package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Enterprise customers and their invoices: the cash-check service's company look-ups
 * that the invoice screens use: a fuzzy search of registered companies by name, and a company's
 * invoice details by its credit code (tax number) or name; and the invoices (regular "0" or
 * special "1") that an enterprise VIP customer keeps, added, listed back and modified; the
 * enterprise VIP customers of a shop with their staff, looked up by name and removed, added with an
 * industry and recommended level from their catalogues (waiting for verification), or sent again
 * after a failed verification; and the retail members, registered with an SMS code and looked up by
 * mobile number.
 */
final class EnterpriseEndpoints implements StandInServer.Area {

    /** A registered company with the details its invoices carry. */
    static final class Company {
        final String name;
        final String taxNo;
        final String address;
        final String phone;
        final String bank;
        final String account;

        Company(String name, String taxNo, String address, String phone, String bank, String account) {
            this.name = name;
            this.taxNo = taxNo;
            this.address = address;
            this.phone = phone;
            this.bank = bank;
            this.account = account;
        }
    }

    private final List<Company> companies = new ArrayList<>();
    /** The invoices saved so far, each as the fields the app sent plus its invoiceId. */
    private final List<JSONObject> invoices = new ArrayList<>();
    private int nextInvoiceId;
    /** The enterprise VIP customers, each with its shopCode and sellerUserName. */
    private final List<JSONObject> enterprises = new ArrayList<>();
    /** The staff of each enterprise, by enterpriseId. */
    private final Map<String, List<JSONObject>> staff = new LinkedHashMap<>();
    /** The retail members registered so far, by mobile number. */
    private final Map<String, JSONObject> members = new LinkedHashMap<>();
    private final Random random = new Random();

    /** The seeded licences' picture: a plain placeholder served under files/. */
    static final String LICENCE = "files/licence.png";

    private static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    EnterpriseEndpoints() {
        companies.add(new Company("Acme Trading Ltd", "91350200MA0000001A", "12 Harbour Road", "0812000001",
                "First Bank", "6222000000000001"));
        companies.add(new Company("Acme Water Systems", "91350200MA0000002B", "8 Lake Street", "0812000002",
                "First Bank", "6222000000000002"));
        companies.add(new Company("Blue River Retail", "91350200MA0000003C", "3 Market Square", "0812000003",
                "City Bank", "6222000000000003"));
    }

    @Override
    public void register(StandInServer server) {
        server.on("mobile/external/common/fuzzy-store", request -> fuzzyStore(request.param("storeName")));
        server.on("mobile/external/common/credit-code", request -> creditCode(request.param("keyWord")));
        invoices.clear();
        nextInvoiceId = 1;
        server.on("useraccountserver/enterprise/appAddInvoiceInfo", request -> saveInvoice(request, null));
        server.on("useraccountserver/enterprise/appModifyInvoiceInfo",
                request -> saveInvoice(request, request.param("invoiceId")));
        server.on("useraccountserver/enterprise/appQueryPageInvoiceInfo",
                request -> queryInvoices(request.param("enterpriseId")));
        enterprises.clear();
        staff.clear();
        byte[] licence = MaterialEndpoints.picture();
        server.on(LICENCE, request -> licence);
        addEnterprise("1", "Acme Trading Ltd", 1, 8.5f, "demo", "Ann Lee");
        addEnterprise("2", "Blue River Retail", 0, 0f, "demo", "Bo Chen");
        addEnterprise("3", "Cedar Office Supplies", 2, 0f, "demo", "Cai Wu");
        addEnterprise("4", "Delta Foods", 1, 9f, "other", "Dan Ho");
        addStaff("1", "13900000001", "Ann Lee", "Buyer", true);
        server.on("useraccountserver/enterprise/appQueryMemberList", request -> queryEnterprises(request, server.data()));
        server.on("useraccountserver/enterprise/appQueryMemberPage", this::queryEnterprisePage);
        server.on("useraccountserver/enterprise/appQueryMemberSingle", request -> {
            JSONObject enterprise = findEnterprise(request.param("enterpriseId"));
            return enterprise == null ? fail("-1", "no enterprise " + request.param("enterpriseId")) : ok(linked(server, enterprise));
        });
        server.on("useraccountserver/enterprise/appRemoveMemmberInfo", request -> {
            JSONObject enterprise = findEnterprise(request.param("enterpriseId"));
            if (enterprise == null || enterprise.getIntValue("verifyStatus") != 2) {
                return fail("-1", "only a customer whose verification failed can be removed");
            }
            enterprises.remove(enterprise);
            return ok(null);
        });
        // Adding one: its industry and recommended level come from these catalogues.
        server.on("useraccountserver/industryLabelBatchQuery/", request -> {
            JSONArray labels = new JSONArray();
            for (String[] industry : INDUSTRIES) {
                JSONObject label = new JSONObject();
                label.put("labelId", industry[0]);
                label.put("labelCode", industry[0]);
                label.put("labelName", industry[1]);
                labels.add(label);
            }
            JSONObject data = new JSONObject();
            data.put("labelVOList", labels);
            return ok(data);
        });
        server.on("useraccountserver/appGetUserLevels/", request -> {
            if (!"1".equals(request.param("type"))) {
                return fail("-1", "unknown level type " + request.param("type"));
            }
            JSONArray levels = new JSONArray();
            for (String[] level : LEVELS) {
                JSONObject item = new JSONObject();
                item.put("levelId", level[0]);
                item.put("levelName", level[1]);
                item.put("discount", level[2]);
                item.put("experience", level[3]);
                item.put("type", "1");
                levels.add(item);
            }
            JSONObject data = new JSONObject();
            data.put("userLevelVOList", levels);
            return ok(data);
        });
        server.on("useraccountserver/enterprise/appAddMemberInfo", request -> saveEnterprise(MaterialEndpoints.multipart(request), null));
        // Sent again after a failed verification: waits for verification once more.
        server.on("useraccountserver/enterprise/appReVerifyMemberInfo", request -> {
            Map<String, String> form = MaterialEndpoints.multipart(request);
            JSONObject enterprise = findEnterprise(form.getOrDefault("enterpriseId", ""));
            if (enterprise == null || enterprise.getIntValue("verifyStatus") != 2) {
                return fail("-1", "only a customer whose verification failed can be sent again");
            }
            return saveEnterprise(form, enterprise);
        });
        server.on("useraccountserver/enterprise/appQueryListStaffInfo", request -> {
            List<JSONObject> list = staff.getOrDefault(request.param("enterpriseId"), new ArrayList<>());
            JSONObject data = new JSONObject();
            data.put("count", list.size());
            data.put("staffInfoResList", list);
            return ok(data);
        });
        members.clear();
        Map<String, String> smsCodes = server.data().smsCodes;
        server.on("mobile/user/send-message", request -> sendCode(smsCodes, request.param("registerMobile")));
        server.on("mobile/user/register", request -> registerMember(smsCodes, request.param("registerMobile"),
                request.param("code")));
        server.on("mobile/allocate/trade/search-member-info", request -> searchMember(request.param("memberMobile")));
    }

    private void addEnterprise(String id, String name, int verifyStatus, float discount, String seller, String manager) {
        JSONObject enterprise = new JSONObject();
        enterprise.put("enterpriseId", id);
        enterprise.put("enterpriseName", name);
        enterprise.put("verifyStatus", verifyStatus);
        enterprise.put("discount", discount);
        enterprise.put("shopCode", "");
        enterprise.put("seller", seller);
        enterprise.put("sellerUserName", seller);
        enterprise.put("managerName", manager);
        enterprise.put("industryType", INDUSTRIES[0][0]);
        enterprise.put("industryName", INDUSTRIES[0][1]);
        enterprise.put("levelAdvice", LEVELS[0][0]);
        enterprise.put("levelAdviceDesc", LEVELS[0][1]);
        enterprise.put("businessLicenseId", "91350200MA000000" + id + "X");
        enterprise.put("businessLicense", LICENCE);
        enterprise.put("managerPhone", "1390000000" + id);
        if (verifyStatus == 2) {
            enterprise.put("memo", "The licence photo is unreadable");
        }
        enterprises.add(enterprise);
    }

    /** The industries (code, name) and recommended levels (id, name, discount, experience) a customer may get. */
    private static final String[][] INDUSTRIES = {{"IND01", "Retail"}, {"IND02", "Hospitality"}, {"IND03", "Manufacturing"}};
    private static final String[][] LEVELS = {{"L1", "Silver", "9.5", "1000"}, {"L2", "Gold", "9", "5000"}, {"L3", "Platinum", "8.5", "20000"}};

    private static String[] named(String[][] rows, String code) {
        for (String[] row : rows) {
            if (row[0].equals(code)) {
                return row;
            }
        }
        return null;
    }

    /**
     * A new customer (enterprise null) or one sent again, waiting for verification: a name of 2
     * characters or more, a licence number of 10 or more, its licence picture, a known industry
     * and level and a member account are needed.
     */
    private synchronized JSONObject saveEnterprise(Map<String, String> form, JSONObject enterprise) {
        String name = form.getOrDefault("enterpriseName", "").trim();
        String licence = form.containsKey("businessLicenseFile") ? form.get("businessLicenseFile") : form.getOrDefault("businessLicense", "");
        String[] industry = named(INDUSTRIES, form.getOrDefault("industryType", ""));
        String[] level = named(LEVELS, form.getOrDefault("levelAdvice", ""));
        if (name.length() < 2 || form.getOrDefault("businessLicenseId", "").trim().length() < 10 || licence.isEmpty()) {
            return fail("-1", "a company name, licence number and licence picture are required");
        }
        if (industry == null || level == null || form.getOrDefault("userName", "").trim().isEmpty()) {
            return fail("-1", "a known industry and level and a member account are required");
        }
        if (enterprise == null) {
            enterprise = new JSONObject();
            enterprise.put("enterpriseId", String.valueOf(1 + enterprises.stream()
                    .mapToInt(known -> Integer.parseInt(known.getString("enterpriseId"))).max().orElse(0)));
            enterprise.put("discount", 0f);
            enterprises.add(enterprise);
        }
        for (String field : new String[]{"enterpriseName", "businessLicenseId", "shopCode", "seller", "sellerUserName", "job",
                "userName", "registryPlatform", "registryDate", "registryIp"}) {
            enterprise.put(field, form.getOrDefault(field, "").trim());
        }
        enterprise.put("businessLicense", licence);
        enterprise.put("industryType", industry[0]);
        enterprise.put("industryName", industry[1]);
        enterprise.put("levelAdvice", level[0]);
        enterprise.put("levelAdviceDesc", level[1]);
        enterprise.put("managerPhone", form.getOrDefault("userName", "").trim());
        enterprise.put("managerName", form.getOrDefault("contactName", "").trim());
        enterprise.put("verifyStatus", 0);
        enterprise.remove("memo");
        return ok(enterprise);
    }

    private void addStaff(String enterpriseId, String phone, String name, String job, boolean manager) {
        JSONObject person = new JSONObject();
        person.put("enterpriseId", enterpriseId);
        person.put("phone", phone);
        person.put("staffId", phone);
        person.put("userName", phone);
        person.put("contactName", name);
        person.put("job", job);
        person.put("managerFlag", manager);
        staff.computeIfAbsent(enterpriseId, key -> new ArrayList<>()).add(person);
    }

    /** The seeded licence's path made a link on this server; an uploaded licence is a link already. */
    static String licence(StandInServer server, String path) {
        return LICENCE.equals(path) ? server.url() + path : path;
    }

    private static JSONObject linked(StandInServer server, JSONObject enterprise) {
        JSONObject copy = (JSONObject) enterprise.clone();
        copy.put("businessLicense", licence(server, enterprise.getString("businessLicense")));
        return copy;
    }

    private JSONObject findEnterprise(String enterpriseId) {
        for (JSONObject enterprise : enterprises) {
            if (enterprise.getString("enterpriseId").equals(enterpriseId)) {
                return enterprise;
            }
        }
        return null;
    }

    /**
     * The shop's customers; a seller (shopRoleType 0) sees only those they signed up, named by
     * sellerUserName or else by the account the token belongs to.
     */
    private JSONObject queryEnterprises(StandInServer.Request request, BackendData backend) {
        boolean seller = !"1".equals(request.param("shopRoleType"));
        String sellerName = request.param("sellerUserName");
        BackendData.Account account = backend.byToken(request.param("token"));
        if (sellerName.isEmpty() && account != null) {
            sellerName = account.username;
        }
        JSONArray list = new JSONArray();
        for (JSONObject enterprise : enterprises) {
            if (enterprise.getString("shopCode").equals(request.param("shopCode"))
                    && (!seller || enterprise.getString("sellerUserName").equals(sellerName))) {
                list.add(linked(request.server, enterprise));
            }
        }
        JSONObject data = new JSONObject();
        data.put("count", list.size());
        data.put("enterpriseQueryBaseList", list);
        return ok(data);
    }

    /** Customers by name and verify status, 20 a page. */
    private JSONObject queryEnterprisePage(StandInServer.Request request) {
        String name = request.param("enterpriseName").trim().toLowerCase(Locale.ROOT);
        String status = request.param("verifyStatus");
        int page = request.param("page").isEmpty() ? 1 : Integer.parseInt(request.param("page"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject enterprise : enterprises) {
            if (enterprise.getString("enterpriseName").toLowerCase(Locale.ROOT).contains(name)
                    && (status.isEmpty() || status.equals(enterprise.getString("verifyStatus")))) {
                found.add(linked(request.server, enterprise));
            }
        }
        JSONObject data = new JSONObject();
        data.put("count", found.size());
        data.put("enterpriseQueryBaseList", found.subList(Math.min(found.size(), (page - 1) * 20),
                Math.min(found.size(), page * 20)));
        return ok(data);
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** Keeps a new 6-digit code for the number (the SMS itself can't be sent here). */
    private JSONObject sendCode(Map<String, String> smsCodes, String mobile) {
        if (!MOBILE.matcher(mobile.trim()).matches()) {
            return fail("-1", "registerMobile must be an 11-digit mobile number");
        }
        smsCodes.put(mobile.trim(), String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        return ok(null);
    }

    /** Registers the number as a retail member when the code is the last one sent to it. */
    private JSONObject registerMember(Map<String, String> smsCodes, String mobile, String code) {
        String sent = smsCodes.get(mobile.trim());
        if (sent == null || !sent.equals(code.trim())) {
            return fail("-1", "wrong verification code");
        }
        if (members.containsKey(mobile.trim())) {
            return fail("-1", "the number is already a member");
        }
        smsCodes.remove(mobile.trim());
        JSONObject member = new JSONObject();
        member.put("userId", String.valueOf(members.size() + 1));
        member.put("userName", mobile.trim());
        member.put("mobile", mobile.trim());
        member.put("levelName", "V1");
        member.put("growthScore", 0);
        member.put("userDiscount", 10);
        member.put("availablePoint", 0);
        members.put(mobile.trim(), member);
        return ok(member);
    }

    /** A member by mobile number; an unknown number is refused with 92201 (not a member yet). */
    private JSONObject searchMember(String mobile) {
        JSONObject member = members.get(mobile.trim());
        return member == null ? fail("92201", "This number is not a member yet") : ok(member);
    }

    private static final String[] INVOICE_FIELDS = {"enterpriseId", "invoiceType", "title", "taxNo", "notifyPhone",
            "notifyMail", "enterpriseRegistryAddress", "enterpriseLandline", "bankName", "cardNo", "consignee",
            "consigneePhone", "consigneeAddress", "provinceCode", "cityCode", "areaCode", "streetCode",
            "provinceName", "cityName", "areaName", "streetName"};

    /**
     * Adds an invoice (invoiceId null) or modifies the one with that id. The enterprise, a title and
     * a notify phone are required for a regular invoice, the company, bank and consignee details for
     * a special one; a notify mail must look like one; an enterprise keeps one invoice of each type.
     */
    private JSONObject saveInvoice(StandInServer.Request request, String invoiceId) {
        String enterpriseId = request.param("enterpriseId");
        String type = request.param("invoiceType");
        if (enterpriseId.isEmpty() || !("0".equals(type) || "1".equals(type))) {
            return fail("-1", "enterpriseId and invoiceType 0 or 1 are required");
        }
        String[] required = "0".equals(type) ? new String[]{"title", "notifyPhone"}
                : new String[]{"title", "taxNo", "enterpriseRegistryAddress", "enterpriseLandline", "bankName", "cardNo",
                "consignee", "consigneePhone", "consigneeAddress"};
        for (String field : required) {
            if (request.param(field).trim().isEmpty()) {
                return fail("-1", field + " is required");
            }
        }
        String mail = request.param("notifyMail").trim();
        if (!mail.isEmpty() && !MAIL.matcher(mail).matches()) {
            return fail("-1", "notifyMail is not an email address");
        }
        JSONObject invoice = null;
        for (JSONObject saved : invoices) {
            boolean same = invoiceId != null ? invoiceId.equals(saved.getString("invoiceId"))
                    : enterpriseId.equals(saved.getString("enterpriseId")) && type.equals(saved.getString("invoiceType"));
            if (same) {
                invoice = saved;
            }
        }
        if (invoiceId != null && invoice == null) {
            return fail("-1", "no invoice " + invoiceId);
        }
        if (invoiceId == null && invoice != null) {
            return fail("-1", "the enterprise already has this kind of invoice");
        }
        if (invoice == null) {
            invoice = new JSONObject();
            invoice.put("invoiceId", String.valueOf(nextInvoiceId++));
            invoices.add(invoice);
        }
        for (String field : INVOICE_FIELDS) {
            invoice.put(field, request.param(field).trim());
        }
        JSONObject data = new JSONObject();
        data.put("invoiceId", invoice.getString("invoiceId"));
        return ok(data);
    }

    /** An enterprise's invoices: {count, invoiceInfoResList}. */
    private JSONObject queryInvoices(String enterpriseId) {
        if (enterpriseId == null || enterpriseId.isEmpty()) {
            return fail("-1", "enterpriseId is required");
        }
        JSONArray list = new JSONArray();
        for (JSONObject invoice : invoices) {
            if (enterpriseId.equals(invoice.getString("enterpriseId"))) {
                list.add(invoice);
            }
        }
        JSONObject data = new JSONObject();
        data.put("count", list.size());
        data.put("invoiceInfoResList", list);
        return ok(data);
    }

    /** Companies whose name contains the words, ignoring case; fewer than 4 characters are refused. */
    private JSONObject fuzzyStore(String storeName) {
        if (storeName == null || storeName.trim().length() < 4) {
            return fail("-1", "storeName needs at least 4 characters");
        }
        String words = storeName.trim().toLowerCase(Locale.ROOT);
        JSONArray list = new JSONArray();
        for (Company company : companies) {
            if (company.name.toLowerCase(Locale.ROOT).contains(words)) {
                JSONObject store = new JSONObject();
                store.put("storeName", company.name);
                store.put("taxNo", company.taxNo);
                list.add(store);
            }
        }
        JSONObject data = new JSONObject();
        data.put("list", list);
        return ok(data);
    }

    /** The invoice details of the company with that tax number, or else that exact name. */
    private JSONObject creditCode(String keyWord) {
        if (keyWord == null || keyWord.trim().isEmpty()) {
            return fail("-1", "keyWord is required");
        }
        for (Company company : companies) {
            if (company.taxNo.equalsIgnoreCase(keyWord.trim()) || company.name.equals(keyWord.trim())) {
                JSONObject invoice = new JSONObject();
                invoice.put("invoiceTitle", company.name);
                invoice.put("invoiceTax", company.taxNo);
                invoice.put("companyRegistrationAddress", company.address);
                invoice.put("companyMobile", company.phone);
                invoice.put("bank", company.bank);
                invoice.put("account", company.account);
                return ok(invoice);
            }
        }
        return fail("-1", "no company with credit code " + keyWord);
    }
}
