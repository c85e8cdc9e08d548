package standin.server;

import com.alibaba.fastjson.JSONObject;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Login by phone number, e-mail or user name and password (app/login, app/login/v1), and the
 * token refreshes. The login screens send the password as its lower-case MD5, and a phone number
 * as the area's calling code followed by the number without its leading 0 (66812345678 for
 * 0812345678 in Thailand); the plain forms are taken too. A wrong password or an unknown account
 * is refused with code -14102 and the backend's message; success answers the user's info with the
 * tokens the app keeps. app/area-list gives the areas with their calling codes.
 */
final class LoginEndpoints implements StandInServer.Area {

    static final String WRONG_LOGIN = "-14102";
    static final String WRONG_LOGIN_MSG = "Incorrect account or password";

    @Override
    public void register(StandInServer server) {
        StandInServer.Endpoint login = request -> login(server, request);
        server.on("app/login", login);
        server.on("app/login/v1", login);
        server.on("app/area-list", request -> {
            JSONObject data = new JSONObject();
            com.alibaba.fastjson.JSONArray areas = new com.alibaba.fastjson.JSONArray();
            for (int i = 0; i < AREAS.length; i++) {
                JSONObject area = new JSONObject();
                area.put("id", i + 1);
                area.put("name", AREAS[i][0]);
                area.put("region", AREAS[i][1]);
                area.put("telephoneCode", Integer.parseInt(AREAS[i][2]));
                areas.add(area);
            }
            data.put("areas", areas);
            return ok(data);
        });
        server.on("app/refreshSsid", request -> {
            BackendData.Account account = StartEndpoints.caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject data = new JSONObject();
            data.put("ssid", server.data().issueToken(account));
            return ok(data);
        });
        server.on("app/refresh-token", request -> {
            BackendData.Account account = StartEndpoints.caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject data = new JSONObject();
            data.put("token", server.data().issueToken(account));
            return ok(data);
        });
    }

    /** The areas (name, region, calling code); an account's areaId is its 1-based row. */
    static final String[][] AREAS = {
            {"Thailand", "Asia", "66"}, {"Indonesia", "Asia", "62"}, {"Malaysia", "Asia", "60"},
            {"Germany", "Europe", "49"}, {"Mexico", "Latin America", "52"}};

    private static Object login(StandInServer server, StandInServer.Request request) {
        String login = request.param("username");
        BackendData.Account account = server.data().find(login);
        if (account == null) {
            account = findByPhone(server, login);
        }
        String password = request.param("password");
        if (account == null || password == null
                || !(account.password.equals(password) || md5(account.password).equals(password))) {
            return fail(WRONG_LOGIN, WRONG_LOGIN_MSG);
        }
        return ok(userInfo(server, account));
    }

    /** The account whose area calling code and number (without its leading 0) make up login. */
    static BackendData.Account findByPhone(StandInServer server, String login) {
        if (login == null || !login.matches("\\d{6,}")) {
            return null;
        }
        for (int i = 0; i < AREAS.length; i++) {
            String code = AREAS[i][2];
            if (login.startsWith(code)) {
                BackendData.Account account = server.data().find("0" + login.substring(code.length()));
                if (account == null) {
                    account = server.data().find(login.substring(code.length()));
                }
                if (account != null && account.areaId == i + 1) {
                    return account;
                }
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JSONObject userInfo(StandInServer server, BackendData.Account account) {
        JSONObject user = new JSONObject();
        user.put("user_id", account.userId);
        user.put("username", account.username);
        user.put("nickname", account.nickname);
        user.put("mobile", account.mobile);
        user.put("email", account.email);
        user.put("country_code", account.countryCode);
        user.put("area_id", account.areaId);
        user.put("ytx_account", "im" + account.userId);
        user.put("ytx_password", server.data().issueToken(account));
        user.put("ytx_nickname", account.nickname);
        user.put("token", server.data().issueToken(account));
        user.put("hash", server.data().issueToken(account));
        user.put("ssid", server.data().issueToken(account));
        user.put("user_app_domian", server.url());
        user.put("java_message_host", server.url());
        return user;
    }
}
