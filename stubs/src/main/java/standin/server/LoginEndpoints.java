package standin.server;

import com.alibaba.fastjson.JSONObject;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Login by phone number, e-mail or user name and password (app/login, app/login/v1), and the
 * token refreshes. A wrong password or an unknown account is refused with code -14102 and the
 * backend's message; success answers the user's info with the tokens the app keeps.
 */
final class LoginEndpoints implements StandInServer.Area {

    static final String WRONG_LOGIN = "-14102";
    static final String WRONG_LOGIN_MSG = "Incorrect account or password";

    @Override
    public void register(StandInServer server) {
        StandInServer.Endpoint login = request -> login(server, request);
        server.on("app/login", login);
        server.on("app/login/v1", login);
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

    private static Object login(StandInServer server, StandInServer.Request request) {
        BackendData.Account account = server.data().find(request.param("username"));
        if (account == null || !account.password.equals(request.param("password"))) {
            return fail(WRONG_LOGIN, WRONG_LOGIN_MSG);
        }
        return ok(userInfo(server, account));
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
