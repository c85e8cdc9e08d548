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
            String mobile = null;
            if (!email) {
                String code = LoginEndpoints.AREAS[areaId - 1][2];
                mobile = account.startsWith(code) ? "0" + account.substring(code.length()) : account;
            }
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
