package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
        public final String mobile;
        public final String email;
        public final String password;
        public final String nickname;
        public final String countryCode;
        public final int areaId;
        /** The user's own settings, as /app/get-user-config answers them. */
        public final JSONObject userConfig = new JSONObject();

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
    }

    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private final Map<String, Account> accountsByLogin = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    public final List<JSONObject> logs = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<JSONObject> mails = Collections.synchronizedList(new ArrayList<JSONObject>());

    BackendData() {
        // The account the start and the tests log in with.
        addAccount("demo", "0812345678", "demo@example.com", "demo1234", "Demo Partner", "TH", 1);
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
}
