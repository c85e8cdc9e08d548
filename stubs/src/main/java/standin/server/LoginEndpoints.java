package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import javax.imageio.ImageIO;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * Login by phone number, e-mail or user name and password (app/login, app/login/v1), and the
 * token refreshes. The login screens send the password as its lower-case MD5, and a phone number
 * as the area's calling code followed by the number without its leading 0 (66812345678 for
 * 0812345678 in Thailand); the plain forms are taken too. A wrong password or an unknown account
 * is refused with code -14102 and the backend's message; success answers the user's info with the
 * tokens the app keeps. After DomesticAccountEndpoints.CAPTCHA_AFTER wrong passwords in a row the
 * login also wants the picture code (verifyCode): without it the answer is 90701 with the picture's
 * address (verifyCodeImg), a wrong one gets 90702 and a new picture at the same address
 * (api/captcha/login). app/area-list gives the areas with their calling codes.
 */
final class LoginEndpoints implements StandInServer.Area {

    static final String WRONG_LOGIN = "-14102";
    static final String WRONG_LOGIN_MSG = "Incorrect account or password";
    static final String NEED_CAPTCHA = "90701";
    static final String WRONG_CAPTCHA = "90702";

    /** User id -> wrong passwords in a row. */
    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    @Override
    public void register(StandInServer server) {
        StandInServer.Endpoint login = request -> login(server, request);
        server.on("app/login", login);
        server.on("app/login/v1", login);
        server.on("api/captcha/login", request -> {
            String code = server.data().captchaCodes.get(request.param("user"));
            return code == null ? fail("-1", "No picture code was asked for") : picture(code);
        });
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

    private Object login(StandInServer server, StandInServer.Request request) {
        String login = request.param("username");
        BackendData.Account account = server.data().find(login);
        if (account == null) {
            account = findByPhone(server, login);
        }
        String password = request.param("password");
        if (account == null || password == null) {
            return fail(WRONG_LOGIN, WRONG_LOGIN_MSG);
        }
        if (failures.getOrDefault(account.userId, 0) >= DomesticAccountEndpoints.CAPTCHA_AFTER) {
            String code = server.data().captchaCodes.get(account.userId);
            String typed = request.param("verifyCode");
            if (code == null || typed.isEmpty()) {
                return captcha(server, account, NEED_CAPTCHA, "Enter the code in the picture");
            }
            if (!code.equalsIgnoreCase(typed)) {
                return captcha(server, account, WRONG_CAPTCHA, "Wrong code, try again");
            }
        }
        // A picture code is good for one password check.
        server.data().captchaCodes.remove(account.userId);
        if (!(account.password.equals(password) || md5(account.password).equals(password))) {
            failures.merge(account.userId, 1, Integer::sum);
            return fail(WRONG_LOGIN, WRONG_LOGIN_MSG);
        }
        failures.remove(account.userId);
        return ok(userInfo(server, account));
    }

    /** A new 4-digit picture code for the account, refused with code; data names the picture. */
    private static JSONObject captcha(StandInServer server, BackendData.Account account, String code, String msg) {
        server.data().captchaCodes.put(account.userId, String.format(Locale.US, "%04d", ThreadLocalRandom.current().nextInt(10000)));
        JSONObject answer = fail(code, msg);
        JSONObject data = new JSONObject();
        data.put("verifyCodeImg", server.url() + "api/captcha/login?user=" + account.userId);
        answer.put("data", data);
        return answer;
    }

    /** Segments a-g (top, top right, bottom right, bottom, bottom left, top left, middle) of 0-9, as bits. */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The picture code as a PNG, its digits drawn as seven-segment figures (no fonts needed). */
    private static byte[] picture(String code) {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int x = 8 + 24 * i;
            int[][] segments = {{x, 4, 14, 3}, {x + 12, 4, 3, 16}, {x + 12, 20, 3, 16}, {x, 33, 14, 3},
                    {x - 1, 20, 3, 16}, {x - 1, 4, 3, 16}, {x, 19, 14, 3}};
            for (int s = 0; s < segments.length; s++) {
                if ((SEGMENTS[code.charAt(i) - '0'] >> s & 1) != 0) {
                    g.fillRect(segments[s][0], segments[s][1], segments[s][2], segments[s][3]);
                }
            }
        }
        g.dispose();
        return png(image);
    }

    /** The image as PNG bytes. */
    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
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
        user.put("shop_type", account.shopType);
        user.put("admin_user_type", account.adminUserType);
        user.put("staff_user_type", account.staffUserType);
        user.put("partner_code", account.partnerCode);
        user.put("has_subpost", account.hasSubpost);
        user.put("hb_switch", account.redPacketRights());
        user.put("ytx_account", account.imAccount());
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
