package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The stand-in backend's data, in memory: accounts (found by phone or e-mail), the tokens handed
 * out at login, and what the app uploads (collected logs, feedback mails).
 */
public final class BackendData {

    /** An account of the backend. */
    public static final class Account {
        public final String userId;
        public final String username;
        /** Changed through rebind, which keeps the account found by its new value. */
        public String mobile;
        public String email;
        public String password;
        public final String nickname;
        public final String countryCode;
        public final int areaId;
        /** The user's own settings, as /app/get-user-config answers them. */
        public final JSONObject userConfig = new JSONObject();
        /** The link of the avatar the user uploaded last, or "". */
        public String avatar = "";
        /** The shop the account runs: 0 none, 1 a main shop (a partner), 2 an online shop, 3 a branch. */
        public int shopType;
        /** The retailer's kind (1 first-generation, 2 shared, 3 associated, 4 outsourcing), 0 none. */
        public int adminUserType;
        /** The account's staff role: AREA_MANAGER or 0. */
        public int staffUserType;
        /** The partner (company) the account belongs to, or "". */
        public String partnerCode = "";
        /** 1 when the account has subordinate posts. */
        public int hasSubpost;

        Account(String userId, String username, String mobile, String email, String password,
                String nickname, String countryCode, int areaId) {
            this.userId = userId;
            this.username = username;
            this.mobile = mobile;
            this.email = email;
            this.password = password;
            this.nickname = nickname;
            this.countryCode = countryCode;
            this.areaId = areaId;
        }

        /** The red-packet rights (hbSwitch): a partner or an area manager sends (1); every account grabs (2). */
        public int redPacketRights() {
            return (shopType != 0 || staffUserType == AREA_MANAGER ? 1 : 0) | 2;
        }

        /** The account's IM account, as the login hands it to the app (ytx_account). */
        public String imAccount() {
            return "im" + userId;
        }
    }

    /** The staff role of an area manager (Account.staffUserType). */
    public static final int AREA_MANAGER = 4;

    /** The app versions published: below minVersion an update is required, below currentVersion offered. */
    public int minVersion = 0;
    public int currentVersion = 1;

    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final Map<String, Account> accountsByLogin = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<JSONObject> mails = Collections.synchronizedList(new ArrayList<JSONObject>());
    /** Per user id: the texts the work home's Feedback sent. */
    public final Map<String, List<String>> feedback = new ConcurrentHashMap<>();
    /** Per user id: the partners a salesperson follows, each with its monthly sales target. */
    public final Map<String, List<JSONObject>> followedPartners = new ConcurrentHashMap<>();
    /** Per user id: the final users (end customers) a salesperson serves: customerNo, customerName, address. */
    public final Map<String, List<JSONObject>> finalUsers = new ConcurrentHashMap<>();
    /** Per user id: the business opportunities with a partner's final user or a CRM customer (BusinessCrmInfo's fields, partnerNo, customerNo). */
    public final Map<String, List<JSONObject>> businesses = new ConcurrentHashMap<>();
    /** Per partner or final-user number: its contact persons (contactPersonName, position, contactMobile). */
    public final Map<String, List<JSONObject>> contactPeople = new ConcurrentHashMap<>();
    /** Per user id: the sales recorded (partnerCode, day as yyyy-MM-dd, amount). */
    public final Map<String, List<JSONObject>> sales = new ConcurrentHashMap<>();

    BackendData() {
        // The account the start and the tests log in with: a partner running a main shop, with
        // store visits and the install incentive switched on.
        Account partner = addAccount("demo", "0812345678", "demo@example.com", "demo1234", "Demo Partner", "TH", 1);
        partner.shopType = 1;
        // A shared retailer: it may change the sellers bound to its customers.
        partner.adminUserType = 2;
        partner.partnerCode = "P" + partner.userId;
        partner.userConfig.put("storeVisitEnable", true);
        partner.userConfig.put("installIncentiveEnable", true);
        // The demo account follows two partners' orders; today's sales are recorded against them.
        String demo = partner.userId;
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        followPartner(demo, "P100", "Bangkok Home Store", "C100", 30000);
        followPartner(demo, "P200", "Chiang Mai Appliances", "C200", 15000);
        recordSale(demo, "P100", today, 1200);
        recordSale(demo, "P200", today, 300);
        addFinalUser(demo, "U100", "Somchai Hotel", "12 Sukhumvit Rd, Bangkok");
        addFinalUser(demo, "U200", "Riverside Clinic", "88 Charoen Krung Rd, Bangkok");
        addBusiness(demo, "P100", "Bangkok Home Store", "U100", "Somchai Hotel", "B100", "Hotel laundry line", "New installation", "Quotation");
        addBusiness(demo, "P200", "Chiang Mai Appliances", "U200", "Riverside Clinic", "B200", "Clinic air purifiers", "Replacement", "Negotiation");
        // An opportunity with the CRM company customer C1004 (no partner's final user).
        addBusiness(demo, "", "", "C1004", "Siam Hotel Group", "B300", "Hotel water heaters", "New installation", "Survey");
        addContact("P100", "Narong Wattana", "Store manager", "0821113344");
        addContact("U100", "Somchai Prasert", "Owner", "0834445566");
        addContact("U100", "Malee Chan", "Purchasing", "0837778899");
        addContact("U200", "Anong Sukjai", "Clinic director", "0841212323");
        // A plain user (no shop, no role) whose invitation code the demo account can fill in; with
        // the install incentive on, it may settle in as an installer.
        addAccount("lena", "0898765432", "lena@example.com", "lena1234", "Lena Partner", "TH", 1)
                .userConfig.put("installIncentiveEnable", true);
        // An area manager with subordinate posts, the one account offered the employee agreement.
        Account manager = addAccount("niran", "0823456789", "niran@example.com", "niran1234", "Niran Area Manager", "TH", 1);
        manager.staffUserType = AREA_MANAGER;
        manager.hasSubpost = 1;
        manager.userConfig.put("storeVisitEnable", true);
    }

    public Account addAccount(String username, String mobile, String email, String password,
                              String nickname, String countryCode, int areaId) {
        Account account = new Account(String.valueOf(nextUserId.getAndIncrement()), username, mobile,
                email, password, nickname, countryCode, areaId);
        accountsByLogin.put(username, account);
        if (mobile != null) {
            accountsByLogin.put(mobile, account);
        }
        if (email != null) {
            accountsByLogin.put(email.toLowerCase(), account);
        }
        return account;
    }

    /**
     * Binds the account to a new mobile number (phone true) or e-mail: it is found by the new
     * value from now on and no longer by the old one (by its user name still, where that was it).
     */
    public void rebind(Account account, boolean phone, String value) {
        String old = phone ? account.mobile : account.email;
        if (old != null && !old.equals(account.username)) {
            accountsByLogin.remove(phone ? old : old.toLowerCase());
        }
        if (phone) {
            account.mobile = value;
        } else {
            account.email = value;
        }
        accountsByLogin.put(phone ? value : value.toLowerCase(), account);
    }

    /** The account with this user name, phone number or e-mail, or null. */
    public Account find(String login) {
        if (login == null) {
            return null;
        }
        Account account = accountsByLogin.get(login.trim());
        return account != null ? account : accountsByLogin.get(login.trim().toLowerCase());
    }

    /** A new token for the account. */
    public String issueToken(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(token, account);
        return token;
    }

    /** The account a token was issued to, or null. */
    public Account byToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    /** The last SMS code sent to each mobile number (the SMS itself can't be sent here). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    /** User id -> the picture code the domestic and the e-mail/phone login ask for after wrong passwords. */
    public final Map<String, String> captchaCodes = new ConcurrentHashMap<>();

    /** Per user id: the user id of the partner whose invitation code the user filled in. */
    public final Map<String, String> invitedBy = new ConcurrentHashMap<>();

    public void followPartner(String userId, String partnerCode, String partnerName, String customerNo, double monthlyTarget) {
        addRow(followedPartners, userId, "partnerCode", partnerCode, "partnerName", partnerName, "customerNo", customerNo,
                "monthlyTarget", monthlyTarget);
    }

    public void recordSale(String userId, String partnerCode, String day, double amount) {
        addRow(sales, userId, "partnerCode", partnerCode, "day", day, "amount", amount);
    }

    public void addFinalUser(String userId, String customerNo, String customerName, String address) {
        addRow(finalUsers, userId, "customerNo", customerNo, "customerName", customerName, "address", address);
    }

    public void addBusiness(String userId, String partnerNo, String partnerName, String customerNo, String customerName,
                            String bussinessNo, String bussinessName, String bussinessType, String bussinessPeriod) {
        addRow(businesses, userId, "partnerNo", partnerNo, "partnerName", partnerName, "customerNo", customerNo,
                "customerName", customerName, "bussinessNo", bussinessNo, "bussinessName", bussinessName,
                "bussinessType", bussinessType, "bussinessPeriod", bussinessPeriod);
    }

    public void addContact(String ownerNo, String name, String position, String mobile) {
        addRow(contactPeople, ownerNo, "contactPersonName", name, "position", position, "contactMobile", mobile);
    }

    /** Adds under the key a row of the fields given as name and value, one pair after another. */
    private static void addRow(Map<String, List<JSONObject>> rows, String key, Object... namesAndValues) {
        JSONObject row = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        rows.computeIfAbsent(key, id -> Collections.synchronizedList(new ArrayList<JSONObject>())).add(row);
    }

    /** Every account once, oldest first. */
    public List<Account> accounts() {
        List<Account> list = new ArrayList<>();
        for (Account account : accountsByLogin.values()) {
            if (!list.contains(account)) {
                list.add(account);
            }
        }
        list.sort((a, b) -> Integer.compare(Integer.parseInt(a.userId), Integer.parseInt(b.userId)));
        return list;
    }

    /** The account with this user id, or null. */
    public Account byUserId(String userId) {
        for (Account account : accountsByLogin.values()) {
            if (account.userId.equals(userId)) {
                return account;
            }
        }
        return null;
    }
}
