package standin.server;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import static standin.server.StandInServer.authFail;
import static standin.server.StandInServer.authOk;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Registration and password retrieval by SMS or e-mail code (stands in for the auth centre's
 * code endpoints and the app's app/register/v1). The account is a phone number with its area's
 * calling code in front (66812345678) or an e-mail. Sending keeps a 6-digit code for the account
 * in BackendData.smsCodes (nothing is really sent); registration to a known account is refused
 * with 1006, retrieval for an unknown one with 1005. Checking, registering and resetting refuse a
 * code other than the last one sent with 1010. Registering creates the account with the MD5
 * password the screen sends, so it can then log in; resetting replaces the password.
 * <p>
 * Logged in (the auth centre knows the caller by the ssid header; without one, 1001), the phone or
 * e-mail bound to the account is changed with two codes: v3/users/checkcode/mt sends one to the
 * account's own phone or e-mail (bizType UPDATE_VALIDATE_OLD_PHONE/_EMAIL; another account is
 * refused with 1005) and one to the new value (UPDATE_VALIDATE_NEW_*; one another account holds is
 * refused with 1006), v3/sms/login/checkcode checks either (1010 when wrong), and
 * v3/users/info/phone or /email binds the new value when both codes are right (1010 otherwise),
 * so the account logs in with it and the init info shows it. The app then tells its own backend
 * (app/user/update with the phone or e-mail), which takes only the value the auth centre bound to
 * the caller (1010 otherwise).
 */
final class SmsEndpoints implements StandInServer.Area {

    @Override
    public void register(StandInServer server) {
        Map<String, String> codes = server.data().smsCodes;
        server.on("v3/users/checkcode/mt/unlogin/human_computer_identify", request -> {
            Map<String, String> form = multipart(request);
            String account = form.getOrDefault("from", "").trim();
            boolean known = find(server, account) != null;
            if (account.isEmpty()) {
                return authFail(1004, "Please enter your account");
            } else if ("RETRIEVE_PASSWORD".equals(form.get("bizType")) ? !known : known) {
                return known ? authFail(1006, "This account is already registered")
                        : authFail(1005, "This account is not registered");
            }
            codes.put(account, String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1000000)));
            return authOk(null);
        });
        server.on("v3/users/checkcode/mt/unlogin", request -> codeMatches(codes, request.param("account"), request.param("checkcode"))
                ? authOk(null) : authFail(1010, "Incorrect verification code"));
        server.on("app/register/v1", request -> {
            boolean email = "2".equals(request.param("type"));
            String account = request.param(email ? "email" : "phoneNumber").trim();
            if (!codeMatches(codes, account, request.param("smsCode"))) {
                return fail("1010", "Incorrect verification code");
            }
            if (find(server, account) != null) {
                return fail("1006", "This account is already registered");
            }
            int areaId = request.param("areaId").matches("[1-9]\\d*") ? Integer.parseInt(request.param("areaId")) : 1;
            String mobile = email ? null : localNumber(account, areaId);
            codes.remove(account);
            BackendData.Account created = server.data().addAccount(account, mobile, email ? account : null,
                    request.param("password"), account, LoginEndpoints.AREAS[areaId - 1][0].substring(0, 2).toUpperCase(Locale.ROOT), areaId);
            return ok(LoginEndpoints.userInfo(server, created));
        });
        server.on("v3/users/password/reset", request -> {
            String account = request.param("account").trim();
            BackendData.Account found = find(server, account);
            if (!codeMatches(codes, account, request.param("checkcode"))) {
                return authFail(1010, "Incorrect verification code");
            } else if (found == null) {
                return authFail(1005, "This account is not registered");
            }
            codes.remove(account);
            found.password = request.param("password");
            return authOk(null);
        });
        server.on("v3/users/checkcode/mt", request -> {
            BackendData.Account caller = server.data().byToken(request.headers.get("ssid"));
            String account = request.param("from").trim();
            String bizType = request.param("bizType");
            if (caller == null) {
                return authFail(1001, "Please log in again");
            } else if (account.isEmpty()) {
                return authFail(1004, "Please enter your account");
            } else if (bizType.startsWith("UPDATE_VALIDATE_OLD_") && !account.equalsIgnoreCase(bound(caller, bizType))) {
                return authFail(1005, "This is not the account's phone or e-mail");
            } else if (bizType.startsWith("UPDATE_VALIDATE_NEW_") && find(server, account) != null) {
                return authFail(1006, "This account is already registered");
            }
            codes.put(account, String.format(Locale.ROOT, "%06d", ThreadLocalRandom.current().nextInt(1000000)));
            return authOk(null);
        });
        server.on("v3/sms/login/checkcode", request -> server.data().byToken(request.headers.get("ssid")) == null
                ? authFail(1001, "Please log in again")
                : codeMatches(codes, request.param("account"), request.param("checkcode"))
                ? authOk(null) : authFail(1010, "Incorrect verification code"));
        server.on("v3/users/info/phone", request -> rebind(server, request, true));
        server.on("v3/users/info/email", request -> rebind(server, request, false));
        server.on("app/user/update", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            boolean phone = request.params.containsKey("phone");
            if (caller == null) {
                return fail("-16", "Please log in again");
            } else if (find(server, request.param(phone ? "phone" : "email")) != caller) {
                return fail("1010", "Bind the new phone or e-mail with its codes first");
            }
            return ok(null);
        });
    }

    /** v3/users/info/phone or /email: the new value bound when the old and the new code are right. */
    private static Object rebind(StandInServer server, StandInServer.Request request, boolean phone) {
        Map<String, String> codes = server.data().smsCodes;
        BackendData.Account caller = server.data().byToken(request.headers.get("ssid"));
        String value = request.param(phone ? "newPhone" : "newEmail").trim();
        String old = caller == null ? null : bound(caller, request.param("oldBizType"));
        if (caller == null) {
            return authFail(1001, "Please log in again");
        } else if (old == null || !codeMatches(codes, old, request.param("oldCheckcode"))
                || !codeMatches(codes, value, request.param(phone ? "newPhoneCheckcode" : "newEmailCheckcode"))) {
            return authFail(1010, "Incorrect verification code");
        } else if (find(server, value) != null) {
            return authFail(1006, "This account is already registered");
        }
        codes.remove(old);
        codes.remove(value);
        server.data().rebind(caller, phone, phone ? localNumber(value, caller.areaId) : value);
        return authOk(null);
    }

    /** The phone (UPDATE_VALIDATE_OLD_PHONE) or e-mail the account is bound to now, or null. */
    private static String bound(BackendData.Account account, String bizType) {
        return "UPDATE_VALIDATE_OLD_PHONE".equals(bizType) ? account.mobile
                : "UPDATE_VALIDATE_OLD_EMAIL".equals(bizType) ? account.email : null;
    }

    /** The number as the accounts keep it: 66812345678 in area 1 (Thailand) gives 0812345678. */
    private static String localNumber(String account, int areaId) {
        if (areaId < 1 || areaId > LoginEndpoints.AREAS.length) {
            return account;
        }
        String code = LoginEndpoints.AREAS[areaId - 1][2];
        return account.startsWith(code) ? "0" + account.substring(code.length()) : account;
    }

    private static boolean codeMatches(Map<String, String> codes, String account, String code) {
        String sent = codes.get(account.trim());
        return sent != null && sent.equals(code.trim());
    }

    private static BackendData.Account find(StandInServer server, String account) {
        BackendData.Account found = server.data().find(account);
        return found != null ? found : LoginEndpoints.findByPhone(server, account);
    }

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> multipart(StandInServer.Request request) {
        Map<String, String> fields = new HashMap<>();
        String type = request.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        for (String part : request.body.split("--" + type.substring(at + 9).replace("\"", ""))) {
            int name = part.indexOf("name=\"");
            int blank = part.indexOf("\r\n\r\n");
            if (name >= 0 && blank > name) {
                String value = part.substring(blank + 4);
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                        value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }
        return fields;
    }
}
