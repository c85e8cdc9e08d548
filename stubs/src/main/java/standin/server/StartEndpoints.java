package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static standin.server.StandInServer.authFail;
import static standin.server.StandInServer.authOk;
import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * What the start asks for: version and init info, the user's config, the native page config, the
 * area's auth domain, the captcha token and its record, and the home page data with its feed.
 */
final class StartEndpoints implements StandInServer.Area {

    /** The tool tiles' icon: a plain placeholder served under files/, as the materials' pictures are. */
    private static final String TILE_ICON = "files/tile.png";

    @Override
    public void register(StandInServer server) {
        byte[] icon = MaterialEndpoints.picture();
        server.on(TILE_ICON, request -> icon);
        server.on("app/get-version/v2", request -> ok(initInfo(server, caller(server, request))));
        server.on("app/get-user-config", request -> {
            BackendData.Account account = caller(server, request);
            if (account == null) {
                return ok(new JSONObject());
            }
            JSONObject config = (JSONObject) account.userConfig.clone();
            config.put("fillInvitationCodePoints", InvitationEndpoints.INVITEE_BONUS_POINTS);
            return ok(config);
        });
        server.on("invokephp-point/getNativeCfg", request -> {
            JSONObject data = new JSONObject();
            data.put("appid", request.param("appid"));
            data.put("list", new JSONArray());
            return ok(data);
        });
        // The area's auth domains beside the meta (AuthManager reads them from the whole answer); an
        // area the login's list doesn't hold is refused.
        server.on("api/area/domain", request -> {
            int areaId = CourseEndpoints.number(request.param("areaId"), 0);
            if (areaId < 1 || areaId > LoginEndpoints.AREAS.length) {
                return authFail(1001, "Unknown area");
            }
            JSONObject answer = authOk(null);
            answer.put("areaDomain", "127.0.0.1:" + server.port());
            answer.put("domain", "127.0.0.1:" + server.port());
            answer.put("httpDomain", server.url());
            return answer;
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
            menu.add(tile(server, "1", "My rewards", "/pass/prize"));
            menu.add(tile(server, "2", "Personal information", "/abroad/personalinfo"));
            menu.add(tile(server, "3", "Materials", "/material/all"));
            // A partner's devices attributed to it (by lot, SKU and serial).
            if (!account.partnerCode.isEmpty()) {
                menu.add(tile(server, "4", "Device attribution", "/selrevel/selvolia"));
            }
            data.put("menu", menu);
            feed(server, account, data);
            return ok(data);
        });
    }

    /**
     * The home feed under the tiles: banners and the latest materials from the material library,
     * the operation cards (the library, a flash sale of points goods, the sales and install
     * incentives, and a card of a kind this app version doesn't know), and the course catalogue's
     * next live course and its other courses. Each links to a screen through RouterHelper.
     */
    private static void feed(StandInServer server, BackendData.Account account, JSONObject data) {
        MaterialEndpoints library = server.area(MaterialEndpoints.class);
        List<JSONObject> latest = new ArrayList<>();
        synchronized (library) {
            for (JSONObject material : library.materials.subList(0, Math.min(3, library.materials.size()))) {
                latest.add(MaterialEndpoints.served(server, material));
            }
        }
        JSONArray banners = new JSONArray();
        for (JSONObject material : latest.subList(0, Math.min(2, latest.size()))) {
            JSONObject banner = new JSONObject();
            banner.put("imgUrl", material.getString("materialCover"));
            banner.put("androidUrl", "/material/materialdetail?materialNo=" + material.getString("materialNo"));
            banners.add(banner);
        }
        data.put("banner", banners);
        JSONObject news = new JSONObject();
        news.put("newsList", latest);
        news.put("shareConfig", library.shareStat(account));
        data.put("material", news);

        JSONArray cards = new JSONArray();
        JSONObject libraryCard = card(1, 2, 0, "Material library", "/material/all");
        libraryCard.getJSONArray("lists").getJSONObject(0).put("attachmentUrl", latest.isEmpty() ? "" : latest.get(0).getString("materialCover"));
        cards.add(libraryCard);
        JSONObject flashSale = card(1, 1, 6, "Flash sale", "/pass/prize");
        JSONObject price = new JSONObject();
        price.put("points", 80);
        price.put("originalPoints", 120);
        flashSale.getJSONArray("lists").getJSONObject(0).put("flashSaleComponentsValue", price);
        cards.add(flashSale);
        cards.add(card(2, 1, 4, "Sales incentive", "/abroad/incentive/homepage"));
        JSONObject install = card(3, 1, 3, "Install incentive", "/integral/scan");
        JSONObject reward = new JSONObject();
        reward.put("points", 50);
        install.getJSONArray("lists").getJSONObject(0).put("installIncentiveComponentsValue", reward);
        cards.add(install);
        cards.add(card(3, 1, 99, "Lucky draw", "/pass/prize"));
        data.put("operationPosition", cards);

        CourseEndpoints catalogue = server.area(CourseEndpoints.class);
        JSONArray live = new JSONArray();
        JSONArray other = new JSONArray();
        synchronized (catalogue) {
            for (JSONObject course : catalogue.courses) {
                // An ended live course (live_status 3) is listed with the others.
                int status = course.getIntValue("live_status");
                if (status == 0 || status == 3) {
                    if (other.size() < 4) {
                        other.add(course);
                    }
                } else if (live.isEmpty()) {
                    live.add(course);
                }
            }
        }
        JSONObject courses = new JSONObject();
        courses.put("live", live);
        courses.put("other", other);
        courses.put("androidUrl", "/course/home");
        data.put("course", courses);
    }

    /** One operation card: sizeType 1 full, 2 half, 3 a quarter; positionType 1 a component of componentsType, 2 a link. */
    private static JSONObject card(int sizeType, int positionType, int componentsType, String title, String link) {
        JSONObject content = new JSONObject();
        content.put("title", title);
        content.put("operationPositionType", positionType);
        content.put("componentsType", componentsType);
        content.put("androidJumpUrl", link);
        content.put("goButtonUrl", "");
        content.put("attachmentUrl", "");
        JSONObject card = new JSONObject();
        card.put("sizeType", sizeType);
        JSONArray lists = new JSONArray();
        lists.add(content);
        card.put("lists", lists);
        return card;
    }

    private static JSONObject tile(StandInServer server, String type, String title, String link) {
        JSONObject tile = new JSONObject();
        tile.put("type", type);
        tile.put("title", title);
        tile.put("imgUrl", server.url() + TILE_ICON);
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
        info.put("minVersion", server.data().minVersion);
        info.put("currentVersion", server.data().currentVersion);
        info.put("versionName", "1.0");
        info.put("dataVersion", 1);
        info.put("appUrl", "");
        // The live courses' rules page and the contact page (Settings, Contact us).
        info.put("liveRuleUrl", "https://127.0.0.1/course/live-rule.html");
        info.put("contactUsUrl", "https://127.0.0.1/contact-us.html");
        if (account != null) {
            info.put("nickname", account.nickname);
            info.put("ytxNickname", account.nickname);
            info.put("countryCode", account.countryCode);
            info.put("email", account.email);
            info.put("mobile", account.mobile);
            // What the account is: its shop, roles and partner, as the screens read them.
            info.put("shopType", account.shopType);
            info.put("adminUserType", account.adminUserType);
            info.put("staffUserType", account.staffUserType);
            info.put("partnerCode", account.partnerCode);
            info.put("hasSubpost", account.hasSubpost);
            info.put("hbSwitch", account.redPacketRights());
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
