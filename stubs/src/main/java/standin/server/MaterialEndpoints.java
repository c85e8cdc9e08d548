package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.server.StandInServer.fail;
import static standin.server.StandInServer.ok;

/**
 * The marketing material library and the personal business card (MaterialApiService): materials
 * listed by page, newest or most downloaded first, filtered by tags; their detail; each share or
 * download counted, with the share reward of the day (points per share up to a daily limit); and
 * each account's card, created and modified by multipart forms whose QR image is kept as a link.
 * A multipart form's files are kept and served back under files/upload/.
 */
final class MaterialEndpoints implements StandInServer.Area {

    static final int POINTS_PER_SHARE = 5;
    static final int SHARES_REWARDED_PER_DAY = 3;

    final List<JSONObject> materials = new ArrayList<>();
    final JSONArray tags = new JSONArray();
    final Map<String, JSONObject> cards = new ConcurrentHashMap<>();
    final Map<String, Integer> sharesToday = new ConcurrentHashMap<>();
    private static final AtomicInteger UPLOADS = new AtomicInteger();

    /** Each server starts from the same library and no cards. */
    private synchronized void seed() {
        materials.clear();
        tags.clear();
        cards.clear();
        sharesToday.clear();
        tag("T1", "Air conditioners");
        tag("T2", "Promotions");
        material("M1001", 1, "Summer sale poster", "2024-06-01 09:00", 12, "T2");
        material("M1002", 2, "Installing in five minutes", "2024-06-03 10:00", 40, "T1");
        material("M1003", 3, "Why inverter units save power", "2024-06-05 08:30", 7, "T1", "T2");
    }

    private void tag(String no, String name) {
        JSONObject tag = new JSONObject();
        tag.put("tagNo", no);
        tag.put("tagName", name);
        tags.add(tag);
    }

    /** Type 1 is images, 2 a video, 3 an article (MaterialBean.materialType). */
    private void material(String no, int type, String title, String publishedAt, int downloads, String... tagNos) {
        JSONObject m = new JSONObject();
        m.put("materialNo", no);
        m.put("materialType", type);
        m.put("materialTitle", title);
        m.put("materialCaption", title);
        m.put("publishedAt", publishedAt);
        m.put("downloadingNum", downloads);
        m.put("exposureNum", 0);
        m.put("tagNos", Arrays.asList(tagNos));
        List<String> names = new ArrayList<>();
        for (String tagNo : tagNos) {
            for (int i = 0; i < tags.size(); i++) {
                if (tags.getJSONObject(i).getString("tagNo").equals(tagNo)) {
                    names.add(tags.getJSONObject(i).getString("tagName"));
                }
            }
        }
        m.put("materialTags", names);
        m.put("materialCover", "files/" + no + ".png");
        if (type == 1) {
            JSONObject image = new JSONObject();
            image.put("bigUrl", "files/" + no + ".png");
            image.put("smallUrl", "files/" + no + ".png");
            image.put("smallWidth", 300);
            image.put("smallHeight", 400);
            m.put("materialImages", Arrays.asList(image));
        } else if (type == 2) {
            m.put("materialVideoUrl", "files/" + no + ".mp4");
        } else {
            m.put("materialArticleTitle", title);
            m.put("materialArticleContent", "<p>" + title + "</p>");
            m.put("webLink", "https://share.example.com/a/" + no);
        }
        m.put("shareLink", "https://share.example.com/m/" + no);
        materials.add(0, m);
    }

    private synchronized JSONObject find(String no) {
        for (JSONObject m : materials) {
            if (m.getString("materialNo").equals(no)) {
                return m;
            }
        }
        return null;
    }

    /** The material as sent: its pictures' and video's paths under files/ made links on this server. */
    static JSONObject served(StandInServer server, JSONObject m) {
        JSONObject copy = (JSONObject) m.clone();
        copy.put("materialCover", server.url() + m.getString("materialCover"));
        if (m.containsKey("materialVideoUrl")) {
            copy.put("materialVideoUrl", server.url() + m.getString("materialVideoUrl"));
        }
        JSONArray images = m.getJSONArray("materialImages");
        if (images != null) {
            JSONArray linked = new JSONArray();
            for (int i = 0; i < images.size(); i++) {
                JSONObject image = (JSONObject) images.getJSONObject(i).clone();
                image.put("bigUrl", server.url() + image.getString("bigUrl"));
                image.put("smallUrl", server.url() + image.getString("smallUrl"));
                linked.add(image);
            }
            copy.put("materialImages", linked);
        }
        return copy;
    }

    /** Each material's picture: a plain 300 x 400 PNG of one colour. */
    static byte[] picture() {
        BufferedImage image = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x4A90C8));
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.dispose();
        return LoginEndpoints.png(image);
    }

    /** Each material's video: an MP4 of a movie header only, a film of no length. */
    private static byte[] video() {
        ByteBuffer mp4 = ByteBuffer.allocate(140);
        mp4.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        mp4.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        // version and flags, creation and modification times, a timescale of 1000, duration 0, rate 1.0, volume 1.0
        mp4.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(0).putInt(0x10000).putShort((short) 0x100).position(mp4.position() + 10);
        // the unit matrix, the predefined zeros and the next track's id
        mp4.putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x10000).putInt(0).putInt(0).putInt(0).putInt(0x40000000);
        return mp4.position(mp4.position() + 24).putInt(1).array();
    }

    /** Abroad builds reach the material service under "app/", the others at the host's root. */
    private static void on(StandInServer server, String path, StandInServer.Endpoint endpoint) {
        server.on(path, endpoint);
        server.on("app/" + path, endpoint);
    }

    @Override
    public void register(StandInServer server) {
        seed();
        byte[] picture = picture();
        byte[] video = video();
        for (JSONObject m : materials) {
            server.on(m.getString("materialCover"), request -> picture);
            if (m.containsKey("materialVideoUrl")) {
                server.on(m.getString("materialVideoUrl"), request -> video);
            }
        }
        on(server, "material/tag/get-all", request -> ok(tags));
        on(server, "material/get-list-to-app", request -> {
            int page = Math.max(1, CourseEndpoints.number(request.param("page"), 1));
            int pageSize = Math.max(1, CourseEndpoints.number(request.param("pageSize"), 10));
            List<String> wanted = new ArrayList<>();
            for (String no : request.param("tagNoList").split(",")) {
                if (!no.trim().isEmpty()) {
                    wanted.add(no.trim());
                }
            }
            List<JSONObject> found = new ArrayList<>();
            synchronized (this) {
                for (JSONObject m : materials) {
                    if (wanted.isEmpty() || m.getJSONArray("tagNos").containsAll(wanted)) {
                        found.add(served(server, m));
                    }
                }
            }
            // Sort type 1 puts the most downloaded first; any other keeps the newest first.
            if ("1".equals(request.param("sortType"))) {
                found.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("downloadingNum")).reversed());
            }
            JSONObject data = new JSONObject();
            int from = Math.min((page - 1) * pageSize, found.size());
            data.put("list", found.subList(from, Math.min(from + pageSize, found.size())));
            data.put("total", found.size());
            data.put("topTotal", 0);
            data.put("shareConfig", shareStat(StartEndpoints.caller(server, request)));
            return ok(data);
        });
        on(server, "material/get-detail-to-app", request -> {
            JSONObject m = find(request.param("materialNo"));
            return m == null ? fail("-1", "The material is no longer available") : ok(served(server, m));
        });
        on(server, "material/modify-share-count/v3", request -> count(server, request, "exposureNum"));
        on(server, "material/modify-download-count/v3", request -> count(server, request, "downloadingNum"));
        on(server, "business-card/get-detail", request -> {
            BackendData.Account caller = StartEndpoints.caller(server, request);
            if (caller == null) {
                return fail("-1", "Please log in again");
            }
            return ok(cards.get(caller.username));
        });
        on(server, "business-card/create", request -> saveCard(server, request, true));
        on(server, "business-card/modify", request -> saveCard(server, request, false));
    }

    private Object count(StandInServer server, StandInServer.Request request, String counter) {
        BackendData.Account caller = StartEndpoints.caller(server, request);
        if (caller == null) {
            return fail("-1", "Please log in again");
        }
        JSONObject m = find(request.param("materialNo"));
        if (m == null) {
            return fail("-1", "The material is no longer available");
        }
        synchronized (this) {
            m.put(counter, m.getIntValue(counter) + 1);
        }
        sharesToday.merge(caller.username, 1, Integer::sum);
        JSONObject data = new JSONObject();
        data.put("shareStat", shareStat(caller));
        return ok(data);
    }

    /** The caller's share reward today: points per share, shares counted and the daily limit. */
    JSONObject shareStat(BackendData.Account caller) {
        int count = caller == null ? 0 : Math.min(sharesToday.getOrDefault(caller.username, 0), SHARES_REWARDED_PER_DAY);
        JSONObject stat = new JSONObject();
        stat.put("amount", POINTS_PER_SHARE);
        stat.put("count", count);
        stat.put("limit", SHARES_REWARDED_PER_DAY);
        stat.put("showShareBtn", count < SHARES_REWARDED_PER_DAY);
        stat.put("showIntegralDialog", count > 0 && count <= SHARES_REWARDED_PER_DAY);
        stat.put("showShareBtnAfterShare", count < SHARES_REWARDED_PER_DAY);
        return stat;
    }

    private Object saveCard(StandInServer server, StandInServer.Request request, boolean create) {
        BackendData.Account caller = StartEndpoints.caller(server, request);
        Map<String, String> form = multipart(request);
        if (caller == null) {
            caller = server.data().byToken(form.get("token"));
        }
        if (caller == null) {
            return fail("-1", "Please log in again");
        }
        JSONObject card = cards.get(caller.username);
        if (create == (card != null)) {
            return fail("-1", create ? "The card already exists" : "There is no card to modify");
        }
        boolean show = "1".equals(form.get("isShow"));
        String company = form.getOrDefault("contactCompanyName", "");
        String way = form.getOrDefault("contactWay", "");
        if (show && (company.isEmpty() || way.isEmpty())) {
            return fail("-1", "Company name and contact are required");
        }
        card = new JSONObject();
        card.put("username", caller.username);
        card.put("isShow", show);
        card.put("contactCompanyName", company);
        card.put("contactWay", way);
        String qr = form.containsKey("newQrCode") ? form.get("newQrCode") : form.getOrDefault("qrCode", "");
        card.put("qrCode", qr);
        cards.put(caller.username, card);
        return ok(card);
    }

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    /** The fields of a multipart form; a file part is kept on the server and gives its link. */
    static Map<String, String> multipart(StandInServer.Request request) {
        Map<String, String> form = new ConcurrentHashMap<>(request.params);
        String type = request.headers.getOrDefault("content-type", "");
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return form;
        }
        String boundary = "--" + type.substring(at + 9).replace("\"", "");
        // One character a byte, so that a file part keeps its bytes; text parts are read as UTF-8.
        for (String part : new String(request.raw, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher name = PART_NAME.matcher(utf8(part.substring(0, split)));
            if (!name.find()) {
                continue;
            }
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            form.put(name.group(1), name.group(2) != null ? keep(request.server, name.group(2), value.getBytes(StandardCharsets.ISO_8859_1)) : utf8(value));
        }
        return form;
    }

    private static String utf8(String bytes) {
        return new String(bytes.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** Serves an uploaded file under files/upload/ and answers its link. */
    private static String keep(StandInServer server, String name, byte[] file) {
        String path = "files/upload/" + UPLOADS.incrementAndGet() + "/" + name;
        server.on(path, request -> file);
        return server.url() + path;
    }
}
