package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The React Native bundle's hot update: the bundle published for the app, a zip whose folder holds
 * its index.android.bundle (the app keeps the zip's first entry as the bundle's folder), is served as it is from rn/hot-update/bundle.zip; latest() names its
 * version, link and MD5 sign as the update check hands them to the app.
 */
public final class HotUpdateEndpoints implements StandInServer.Area {

    static final String PATH = "rn/hot-update/bundle.zip";
    static final String VERSION = "9.1.0";
    private static final byte[] BUNDLE = zip("rn_bundle/",
            "AppRegistry.registerComponent('examList', () => ExamList);\n");

    @Override
    public void register(StandInServer server) {
        server.on(PATH, request -> BUNDLE);
    }

    /** The published update: version, url, md5 and whether the app must take it before a page opens. */
    public static JSONObject latest(StandInServer server) {
        JSONObject info = new JSONObject();
        info.put("version", VERSION);
        info.put("url", server.url() + PATH);
        try {
            info.put("md5", String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(BUNDLE))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        info.put("isNeedForceUpdate", true);
        return info;
    }

    private static byte[] zip(String folder, String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(folder));
            zip.closeEntry();
            zip.putNextEntry(new ZipEntry(folder + "index.android.bundle"));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
