package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import static standin.server.StandInServer.authOk;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * What the start asks for: version and init info, the user's config, the native page config, the
 * area's auth domain, the captcha token and its record, and the home page data.
 */
final class StartEndpoints implements StandInServer.Area {

    static final int CURRENT_VERSION = 1;

    @Override
    public void register(StandInServer server) {
        server.on("app/get-version/v2", request -> ok(initInfo(server, caller(server, request))));
        server.on("app/get-user-config", request -> {
            BackendData.Account account = caller(server, request);
            return ok(account == null ? new JSONObject() : account.userConfig);
        });
        server.on("invokephp-point/getNativeCfg", request -> {
            JSONObject data = new JSONObject();
            data.put("appid", request.param("appid"));
            data.put("list", new JSONArray());
            return ok(data);
        });
        server.on("api/area/domain", request -> {
            JSONObject data = new JSONObject();
            data.put("areaId", request.param("areaId"));
            data.put("areaDomain", "127.0.0.1:" + server.port());
            return authOk(data);
        });
        server.on("v3/human_computer_identify/js/get", request -> {
            JSONObject data = new JSONObject();
            data.put("token", UUID.randomUUID().toString());
            data.put("jsScript", Base64.getEncoder().encodeToString("void 0;".getBytes(StandardCharsets.UTF_8)));
            return authOk(data);
        });
        server.on("v3/human_computer_identify/record/commit", request -> {
            JSONObject data = new JSONObject();
            data.put("signature", UUID.randomUUID().toString());
            return authOk(data);
        });
        server.on("app/get-home-page-data/v5", request -> {
            BackendData.Account account = caller(server, request);
            if (account == null) {
                return fail("-16", "Please log in again");
            }
            JSONObject data = new JSONObject();
            data.put("nickname", account.nickname);
            data.put("list", new JSONArray());
            data.put("employee_agreement", HomeEndpoints.agreement(server, account));
            // The tool tiles under the home header; each opens its link through RouterHelper.
            JSONArray menu = new JSONArray();
            menu.add(tile("1", "My rewards", "/pass/prize"));
            menu.add(tile("2", "Personal information", "/abroad/personalinfo"));
            data.put("menu", menu);
            return ok(data);
        });
    }

    private static JSONObject tile(String type, String title, String link) {
        JSONObject tile = new JSONObject();
        tile.put("type", type);
        tile.put("title", title);
        tile.put("imgUrl", "");
        tile.put("androidUrl", link);
        return tile;
    }

    /** The logged-in account whose token the request carries (form field or query), or null. */
    static BackendData.Account caller(StandInServer server, StandInServer.Request request) {
        BackendData.Account account = server.data().byToken(request.param("token"));
        return account != null ? account : server.data().byToken(request.param("hash"));
    }

    private static JSONObject initInfo(StandInServer server, BackendData.Account account) {
        JSONObject info = new JSONObject();
        // Where the DCLog worker posts (it appends "/multistatistics.do").
        info.put("logReportUrl", server.url().substring(0, server.url().length() - 1));
        info.put("minVersion", 0);
        info.put("currentVersion", CURRENT_VERSION);
        info.put("versionName", "1.0");
        info.put("dataVersion", 1);
        info.put("appUrl", "");
        // The live courses' rules page.
        info.put("liveRuleUrl", "https://127.0.0.1/course/live-rule.html");
        if (account != null) {
            info.put("nickname", account.nickname);
            info.put("countryCode", account.countryCode);
            info.put("email", account.email);
            info.put("mobile", account.mobile);
            // What the account is: its shop, roles and partner, as the screens read them.
            info.put("shopType", account.shopType);
            info.put("adminUserType", account.adminUserType);
            info.put("staffUserType", account.staffUserType);
            info.put("partnerCode", account.partnerCode);
            info.put("hasSubpost", account.hasSubpost);
            // The masked forms the personal-info page shows; the phone carries its calling code.
            if (account.email != null && account.email.contains("@")) {
                int at = account.email.indexOf('@');
                info.put("desEmail", mask(account.email.substring(0, at)) + account.email.substring(at));
            }
            if (account.mobile != null && account.areaId >= 1 && account.areaId <= LoginEndpoints.AREAS.length) {
                info.put("desMobile", LoginEndpoints.AREAS[account.areaId - 1][2] + " " + mask(account.mobile));
            }
        }
        return info;
    }

    /**
     * Keeps the first two and the last two characters, e.g. "0812345678" gives "08******78"; up to
     * four characters keep only the first, e.g. "demo" gives "d***".
     */
    private static String mask(String text) {
        if (text.length() <= 4) {
            return text.charAt(0) + "***".substring(0, text.length() - 1);
        }
        StringBuilder masked = new StringBuilder(text.substring(0, 2));
        for (int i = 4; i < text.length(); i++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - 2)).toString();
    }

}
