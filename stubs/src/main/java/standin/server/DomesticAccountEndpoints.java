package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The domestic app's account actions on the old mobile API (api/mobile, by action; other actions
 * go on to the areas registered before): login by user name or mobile with the password's
 * lower-case MD5, and registration or a forgotten password by SMS code (checkUcMobile sends a code,
 * type 1 to a new mobile and type 2 to an account's, checkUcSmsCode checks it and answers a
 * mobile_hash, setPassword creates the account or changes its password).
 */
final class DomesticAccountEndpoints implements StandInServer.Area {

    private static final String BAD_VALUE = "-1";

    /** Mobile -> the hash handed for its checked code, good for one setPassword. */
    private final Map<String, String> mobileHashes = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> {
            String mobile = request.param("mobile").trim();
            switch (request.param("action")) {
                case "login":
                    BackendData.Account account = server.data().find(request.param("username"));
                    if (account == null || !(account.password.equals(request.param("password"))
                            || LoginEndpoints.md5(account.password).equals(request.param("password")))) {
                        return fail(LoginEndpoints.WRONG_LOGIN, LoginEndpoints.WRONG_LOGIN_MSG);
                    }
                    return ok(LoginEndpoints.userInfo(server, account));
                case "checkUcMobile":
                    if (!mobile.matches("\\d{11}")) {
                        return fail(BAD_VALUE, "Enter an 11-digit mobile number");
                    }
                    boolean known = server.data().find(mobile) != null;
                    if ("1".equals(request.param("type")) && known) {
                        return fail(BAD_VALUE, "This mobile is registered already");
                    }
                    if ("2".equals(request.param("type")) && !known) {
                        return fail(BAD_VALUE, "No account has this mobile");
                    }
                    server.data().smsCodes.put(mobile, String.format(Locale.US, "%04d", ThreadLocalRandom.current().nextInt(10000)));
                    JSONObject sent = new JSONObject();
                    sent.put("description", "The code was sent to " + mobile);
                    return ok(sent);
                case "checkUcSmsCode":
                    String code = server.data().smsCodes.get(mobile);
                    if (code == null || !code.equals(request.param("code").trim())) {
                        return fail(BAD_VALUE, "Wrong verification code");
                    }
                    server.data().smsCodes.remove(mobile);
                    String hash = LoginEndpoints.md5(mobile + code);
                    mobileHashes.put(mobile, hash);
                    JSONObject checked = new JSONObject();
                    checked.put("mobile_hash", hash);
                    return ok(checked);
                case "setPassword":
                    if (!request.param("mobile_hash").equals(mobileHashes.get(mobile))) {
                        return fail(BAD_VALUE, "Verify the mobile first");
                    }
                    if (request.param("password").isEmpty()) {
                        return fail(BAD_VALUE, "Enter a password");
                    }
                    BackendData.Account holder = server.data().find(mobile);
                    if (holder == null) {
                        server.data().addAccount(mobile, mobile, null, request.param("password"), mobile, "CN", 0);
                    } else {
                        holder.password = request.param("password");
                    }
                    mobileHashes.remove(mobile);
                    return ok(new JSONObject());
                default:
                    return others.handle(request);
            }
        });
    }
}
