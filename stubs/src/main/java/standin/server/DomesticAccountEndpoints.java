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
 * mobile_hash, setPassword creates the account or changes its password), and the avatar upload
 * (uploadAvatar, a multipart form: the "avatar" picture of the user "uid", kept as its link).
 */
final class DomesticAccountEndpoints implements StandInServer.Area {

    private static final String BAD_VALUE = "-1";

    /** Wrong passwords in a row after which the login asks for the picture code, and freezes the account. */
    static final int CAPTCHA_AFTER = 3;
    static final int FREEZE_AFTER = 4;

    /** User id -> wrong passwords in a row. */
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    /** Mobile -> the hash handed for its checked code, good for one setPassword. */
    private final Map<String, String> mobileHashes = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        // A domestic account, with the 11-digit mobile the reset screens take.
        server.data().addAccount("wangfang", "13900139000", null, "wang1234", "Wang Fang", "CN", 0);
        StandInServer.Endpoint others = server.endpoint("api/mobile");
        server.on("api/mobile", request -> {
            String mobile = request.param("mobile").trim();
            Map<String, String> form = MaterialEndpoints.multipart(request);
            switch (form.getOrDefault("action", "")) {
                case "login":
                    return login(server, request);
                case "codeRefresh":
                    BackendData.Account asked = server.data().find(request.param("username"));
                    return asked == null ? fail(LoginEndpoints.WRONG_LOGIN, LoginEndpoints.WRONG_LOGIN_MSG) : ok(captcha(server, asked));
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
                case "uploadAvatar":
                    BackendData.Account uploader = server.data().find(form.getOrDefault("uid", ""));
                    if (uploader == null) {
                        return fail(LoginEndpoints.WRONG_LOGIN, LoginEndpoints.WRONG_LOGIN_MSG);
                    }
                    if (!form.containsKey("avatar")) {
                        return fail(BAD_VALUE, "Choose a picture");
                    }
                    uploader.avatar = form.get("avatar");
                    return ok(new JSONObject());
                default:
                    return others.handle(request);
            }
        });
    }

    /**
     * Checks the password (a wrong one or an unknown account is refused with -1 and the message,
     * which the domestic login screen shows); an account with CAPTCHA_AFTER wrong ones in a row
     * must also send the picture code (-15102 answers a new one), one with FREEZE_AFTER is frozen (90401) until a
     * login with isFreeze 1 and the right password unfreezes it.
     */
    private Object login(StandInServer server, StandInServer.Request request) {
        BackendData.Account account = server.data().find(request.param("username"));
        if (account == null) {
            return fail(BAD_VALUE, LoginEndpoints.WRONG_LOGIN_MSG);
        }
        String password = request.param("password");
        boolean right = account.password.equals(password) || LoginEndpoints.md5(account.password).equals(password);
        int wrong = failures.getOrDefault(account.userId, 0);
        if (wrong >= FREEZE_AFTER && !(right && "1".equals(request.param("isFreeze")))) {
            return fail("90401", "This account is frozen after too many wrong passwords");
        }
        String code = server.data().captchaCodes.get(account.userId);
        if (wrong >= CAPTCHA_AFTER && wrong < FREEZE_AFTER
                && (code == null || !code.equalsIgnoreCase(request.param("verificationCode")))) {
            JSONObject answer = fail("-15102", "Enter the code in the picture");
            answer.put("data", captcha(server, account));
            return answer;
        }
        if (!right) {
            failures.put(account.userId, ++wrong);
            return wrong >= FREEZE_AFTER ? fail("90401", "This account is frozen after too many wrong passwords")
                    : fail(BAD_VALUE, LoginEndpoints.WRONG_LOGIN_MSG);
        }
        failures.remove(account.userId);
        server.data().captchaCodes.remove(account.userId);
        return ok(LoginEndpoints.userInfo(server, account));
    }

    /** A new picture code for the account: its image's address and the MD5 the dialog checks the input against. */
    private static JSONObject captcha(StandInServer server, BackendData.Account account) {
        String code = String.format(Locale.US, "%04d", ThreadLocalRandom.current().nextInt(10000));
        server.data().captchaCodes.put(account.userId, code);
        JSONObject captcha = new JSONObject();
        captcha.put("url", server.url() + "api/captcha/login?user=" + account.userId);
        captcha.put("md5Code", LoginEndpoints.md5(code));
        return captcha;
    }
}
