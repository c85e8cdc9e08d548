/*
 * Collects unrelated helpers the app calls directly: URL encoding, decoding and query parsing;
 * locale-keyed template strings and per-user course strings kept through SpUtil; share-result
 * dialogs; dispatch of client report messages; and small checks on threads, storage and logging.
 * Stored keys are built by plain concatenation, so a getter finds a value only when it is given
 * the same key parts as the setter, and for templates only under the same default locale. The
 * instance methods need the static reportClient to be assigned first. fetchDataReport hands its
 * request to a background thread and polls a static result field that thread fills.
 */
package app.util3;

import app.config.AppConfigUtils;

import app.dialog2.GoodsScoreDialog;
import app.dialog2.ScorelessGoodsDialog;

import app.io.ByteBufferWriter;

import app.message.BrandResultCallback;

import app.push.TimeSwitchListener;

import app.pushutil.RemoteAppIds;

import app.resource5.StringIds;

import app.rpc.OaidHelper;
import app.rpc.ReportTask;

import app.rpcmodel.ReportRequest;
import app.rpcmodel.ReportResult;

import app.security.IdResult;

import app.strings.StringHelper;

import app.transform.Encoder;
import app.transform.Options;

import app.util.SupportedAbis;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.model.MaterialShareConfigBean;
import com.zenvarix.uicomp.model.RecommendGoodsBean;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zxy.tiny.Tiny;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;


import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils implements IdResult, Encoder {

    public static AppUtils instance;
    public static boolean enabled;
    /**
     * Must be assigned before checkLogCollectSuccess or fetchDataReport runs, since both reject
     * null with a NullPointerException.
     */
    public static OaidHelper reportClient;
    public static OaidProvider settings;

    public static void logVerbose(String message) {
        // Logs only when the tag is enabled at verbose level, so by default the message is
        // dropped.
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", message);
        }
    }

    public static void logWarning(String message) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", message);
        }
    }

    /** * URLEncoder#encode 方法适用于URL参数编码，有以下区别： * ①将空格，编码成%20； * ②将波浪线（~）不编码。 */
    public static String encodeUrlComponent(String s) {
        // A null input yields an empty string instead of throwing.
        if (s == null) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        // Encodes with URLEncoder first, then rewrites the three spots where its output differs; a
        // literal plus in the input has already become %2B, so only encoded spaces reach the plus
        // branch. Example: "a b*~" encodes to "a+b*%7E" and ends as "a%20b%2A~".
        String str = urlEncode(s);
        int length = str.length();

        for (int i = 0; i < length; i++) {
            char c = str.charAt(i);

            if (c == '*') {
                stringBuilder.append("%2A");
            } else if (c == '+') {
                stringBuilder.append("%20");
            } else if (c == '%' && i + 2 < length && str.charAt(i + 1) == '7' && str.charAt(i + 2) == 'E') {
                stringBuilder.append('~');
                // Skips the "7E" that follows the percent sign, so the three characters become one
                // tilde.
                i += 2;
            } else {
                stringBuilder.append(c);
            }
        }

        return stringBuilder.toString();
    }

    public static boolean requiresBody(String method) {
        // Only GET and HEAD return false; the comparison is case-sensitive, so "get" returns true,
        // and a null method throws.
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static void saveTemplate(int templateType, String type, String template) {
        // The key joins prefix, locale string and templateType, plus a second prefix and the type
        // when a type is given, e.g. locale en_US, type 2 and "share" give
        // "sharepref_templateen_US2sharepref_templateshare". After a locale change, earlier saves
        // stay under the old key.
        if (TextUtils.isEmpty(type)) {
            SpUtil.putString("sharepref_template" + Locale.getDefault().toString() + templateType, template);
        } else {
            SpUtil.putString("sharepref_template" + Locale.getDefault().toString() + templateType + "sharepref_template" + type, template);
        }
    }

    public static void saveTemplateList(int templateType, String templateList) {
        SpUtil.putString("sharepref_template_list" + Locale.getDefault().toString() + templateType, templateList);
    }

    public static void saveTemplateVersion(int templateType, String type, float versionNumber) {
        if (TextUtils.isEmpty(type)) {
            SpUtil.putFloat("sharepref_template_version" + Locale.getDefault().toString() + templateType, versionNumber);
            return;
        }
        SpUtil.putFloat("sharepref_template_version" + Locale.getDefault().toString() + templateType + "sharepref_template_version" + type, versionNumber);
    }

    public static void saveAllCourse(String allCourse, String userName) {
        // The key joins the passed string with the current session username, so getAllCourse must
        // receive the same string while the same user is signed in.
        SpUtil.putString("mmkv_key_all_course" + userName + SessionManager.getInstance().getUsername(), allCourse);
    }

    public static boolean showShareDialog(Context context, MaterialShareConfigBean c, RecommendGoodsBean goods) {
        // Shows nothing and returns false when either argument is null.
        if (c == null || goods == null) {
            return false;
        }
        // Convertible goods get the score dialog; others get the scoreless dialog, whose title
        // formats the amount with Locale.US. Both show a progress string ending in count/limit,
        // such as "2/5".
        if (goods.isConvertible) {
            GoodsScoreDialog dialog = new GoodsScoreDialog(context);
            dialog.showGoods(context.getString(StringIds.str_sharing_completed), true, c.amount, goods, context.getString(StringIds.str_today_share_earn_points) + " " + c.count + "/" + c.limit);
            dialog.show();
        } else {
            ScorelessGoodsDialog dialog2 = new ScorelessGoodsDialog(context);
            dialog2.bindData(String.format(Locale.US, context.getString(StringIds.str_share_completed_with_points), c.amount), goods, context.getString(StringIds.str_today_share_earn_points) + " " + c.count + "/" + c.limit);
            dialog2.show();
        }
        return true;
    }

    public static Map<String, String> parseQuery(Uri uri) {
        String query = uri.getEncodedQuery();
        // A URI without a query yields an immutable empty map.
        if (query == null) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<>();
        int start = 0;
        // Walks one &-separated segment per pass; an '=' found past the segment end belongs to a
        // later segment, so the name then runs to the end and the value is empty. Example:
        // "a=1&b&=x" gives {a=1, b=""} and drops the pair with an empty name. A repeated name
        // keeps its first position but takes the last value.
        do {
            int next = query.indexOf('&', start);
            int end = (next != -1) ? next : query.length();

            int separator = query.indexOf('=', start);
            if (separator > end || separator == -1) {
                separator = end;
            }

            String name = query.substring(start, separator);
            if (!TextUtils.isEmpty(name)) {
                String value = (separator == end) ? "" : query.substring(separator + 1, end);
                result.put(Uri.decode(name), Uri.decode(value));
            }
            // Stepping past the '&' ends the loop after the last segment; an empty query runs one
            // pass, finds an empty name and returns an empty map.
            start = end + 1;
        } while (start < query.length());
        return Collections.unmodifiableMap(result);
    }

    public static String urlDecode(String enc) {
        if (enc == null) {
            return "";
        }
        try {
            // The checked encoding exception is rethrown unchecked, so callers need no catch.
            return URLDecoder.decode(enc, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /** * URLEncoder#encode方法 --> 将空格编码为+号，将波浪线（~）转为编码字符。 */
    public static String urlEncode(String s) {
        // Null becomes an empty string; otherwise the output has spaces as '+' and '~' as %7E,
        // which encodeUrlComponent rewrites.
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static void reportMessage(long messageID, HashMap<String, String> appParam) {
        // Unlike reportClientMessage, the message id goes to the constructor and build is called
        // before dispatch.
        BrandResultCallback message = new BrandResultCallback(messageID);
        message.setParams(appParam);
        message.build();
        TimeSwitchListener.getInstance().dispatch(message);
    }

    public static void reportClientMessage(Context context, long messageID, long reportType) {
        com.twitter.sdk.android.core.models.AppHelper.logD("ClientReportUtil", "report message: " + messageID + ", reportType: " + reportType);
        // The report type, not the message id, goes to the constructor; the message id travels as
        // a string parameter instead.
        BrandResultCallback message = new BrandResultCallback(reportType);
        HashMap<String, String> params = new HashMap<>();
        params.put("messageID", String.valueOf(messageID));
        String remoteAppId = RemoteAppIds.lookupRemoteAppId(context, context.getPackageName());
        // The remote app id is added only when the lookup returns a non-empty value.
        if (!TextUtils.isEmpty(remoteAppId)) {
            params.put("remoteAppId", remoteAppId);
        }
        message.setParams(params);
        TimeSwitchListener.getInstance().dispatch(message);
    }

    public static void formatThrowable(Throwable throwable) {
        try {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable ignore) {
        }
    }

    public static void appendObjectDescription(Object o, StringBuilder builder) {
        if (o == null) {
            builder.append("null");
        } else {
            String className = o.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the text after the last dot of the
            // full name is used instead, e.g. "com.x.Foo$1" gives "Foo$1".
            if (className.length() <= 0) {
                className = o.getClass().getName();
                int lastDotIndex = className.lastIndexOf('.');
                if (lastDotIndex > 0) {
                    className = className.substring(lastDotIndex + 1);
                }
            }
            builder.append(className);
            // Appends the class name, '{' and the identity hash in hex, such as "Foo{1b6d3586"; no
            // closing brace is appended.
            builder.append('{');
            builder.append(Integer.toHexString(System.identityHashCode(o)));
        }
    }

    public static String formatStackTrace(StackTraceElement[] stackTrace) {
        StringBuilder sb = new StringBuilder();
        // Each frame goes on its own line prefixed with "    at "; an empty array yields an empty
        // string.
        for (StackTraceElement element : stackTrace) {
            sb.append("    at ");
            sb.append(element.toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    public static String getAllCourse(String classId) {
        // Mirrors the key built by saveAllCourse, with classId in the position where saveAllCourse
        // puts its userName argument.
        return SpUtil.getString("mmkv_key_all_course" + classId + SessionManager.getInstance().getUsername());
    }

    public static int calculateColumnWidth(Activity context) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        // Counts roughly one column per inch of width, then raises the count to at least three.
        // Example: 1080 px at 480 dpi gives 2, raised to 3; density 3.0 gives a 6 px gap, so the
        // width is (1080 - 6*2) / 3 = 356.
        int columnCount = screenWidth / densityDpi;
        int minColumns = 3;
        columnCount = Math.max(columnCount, minColumns);

        int spaceBetweenColumns = (int) (context.getResources().getDisplayMetrics().density * 2);

        int itemWidth = (screenWidth - spaceBetweenColumns * (columnCount - 1)) / columnCount;
        return itemWidth;
    }

    public static String pickLibraryUrl(String defaultArmUrl, String extraArmUrl) {
        // Overseas builds always get the default URL.
        if (AppConfigUtils.isOverseas()) {
            return defaultArmUrl;
        }
        boolean pickDefault = AppConfigUtils.isOverseas();
        if (pickDefault) {
            pickDefault = !TextUtils.isEmpty(defaultArmUrl);
        } else {
            // Since && binds tighter than ||, a URL is picked when the extra URL is non-empty on
            // an arm64-v8a device, or when the default URL is non-empty; otherwise null is
            // returned.
            pickDefault = !TextUtils.isEmpty(extraArmUrl) && SupportedAbis.getSupportedAbis().toLowerCase().contains("arm64-v8a") || !TextUtils.isEmpty(defaultArmUrl);
        }
        if (!pickDefault) {
            return null;
        }
        // arm64-v8a devices get the extra URL and all others the default one.
        return SupportedAbis.getSupportedAbis().toLowerCase().contains("arm64-v8a") ? extraArmUrl : defaultArmUrl;
    }

    public static TreeMap<String, String> parseParams(String params, boolean isUrlEncode) {
        TreeMap<String, String> splitMap = new TreeMap<>();
        // A null input yields an empty, modifiable map.
        if (params == null) {
            return splitMap;
        }
        // Keys come back sorted, and a repeated key keeps its last value.
        String[] kv = params.split("&");
        for (String s : kv) {
            String[] split = s.split("=");
            // Only segments with exactly one '=' and text on both sides store a value; "=x" stores
            // under an empty key.
            if (split.length == 2) {
                if (isUrlEncode) {
                    splitMap.put(urlDecode(split[0]), urlDecode(split[1]));
                } else {
                    splitMap.put(split[0], split[1]);
                }
            } else if (!TextUtils.isEmpty(split[0])) {
                if (isUrlEncode) {
                    splitMap.put(urlDecode(split[0]), "");
                } else {
                    splitMap.put(split[0], "");
                }
            }
        }
        return splitMap;
    }

    public static String getTemplate(int templateType, String type) {
        if (TextUtils.isEmpty(type)) {
            // Reads the key that saveTemplate writes for the same templateType, type and current
            // locale.
            return SpUtil.getString("sharepref_template" + Locale.getDefault().toString() + templateType);
        }
        return SpUtil.getString("sharepref_template" + Locale.getDefault().toString() + templateType + "sharepref_template" + type);
    }

    public static String getTemplateList(int templateType) {
        return SpUtil.getString("sharepref_template_list" + Locale.getDefault().toString() + templateType);
    }

    public static String getTemplateVersion(int templateType, String type) {
        if (TextUtils.isEmpty(type)) {
            float version = SpUtil.getFloat("sharepref_template_version" + Locale.getDefault().toString() + templateType);
            // A stored 0 is reported as an empty string, and any other value as its float text,
            // e.g. 1.5f gives "1.5".
            return version == 0f ? "" : version + "";
        }
        float version = SpUtil.getFloat("sharepref_template_version" + Locale.getDefault().toString() + templateType + "sharepref_template_version" + type);
        return version == 0f ? "" : version + "";
    }

    public static Bitmap applyRawCompression(Bitmap src, int options) {
        InputStream is = null;
        // The int argument is used as the raw resource id inside Tiny's application resources.
        Resources res = Tiny.getInstance().getApplication().getResources();
        try {
            is = res.openRawResource(options, new TypedValue());
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int bytesRead;
            // Copies the whole resource into memory, 4096 bytes at a time, before the JPEG header
            // can be checked.
            while ((bytesRead = is.read(buf)) != -1) {
                output.write(buf, 0, bytesRead);
            }
            output.close();
            byte[] bytes = output.toByteArray();
            // Only JPEG data changes the result: src is replaced by a copy rotated by the degrees
            // read from the bytes; other data returns src unchanged.
            if (com.zxy.tiny.core.JpegHeader.isJpeg(bytes)) {
                int degrees = com.zxy.tiny.core.JpegHeader.rotationDegrees(bytes);
                src = com.zxy.tiny.core.BitmapRotator.rotate(src, degrees);
            }
        } catch (Exception e) {
            // Any failure while reading or rotating is printed, and the bitmap as it stood is
            // returned.
            e.printStackTrace();
        } finally {
            // The stream is closed even after a failure, and an error on close is ignored.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return src;
    }

    public static boolean isMainLooperAvailable() {
        try {
            // Finds Looper through reflection, so a missing class or method gives false instead of
            // an error; other runtime exceptions still propagate.
            Class<?> looperClass = Class.forName("android.os.Looper");
            Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");
            if (getMainLooper.invoke(null) != null) {
                return true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                 InvocationTargetException e) {
        }
        return false;
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // The options argument is not used, and any data that is not a ByteBuffer throws
        // ClassCastException.
        ByteBuffer buff = (ByteBuffer) data;
        try {
            ByteBufferWriter.writeBuffer(buff, file);
            return true;
        } catch (IOException e) {
            // A write failure returns false and is logged only when the tag is enabled at debug
            // level.
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return false;
    }

    public boolean checkLogCollectSuccess(String paramString) throws JSONException {
        boolean result = false;
        Objects.requireNonNull(reportClient);

        // Returns false for empty input, when the client has no bug-track service, when the call
        // throws, or when the response is empty.
        if (!StringHelper.isEmpty(paramString)) {
            String logCollectResult = null;

            if (reportClient.bugTrackService != null) {
                try {
                    // Any Throwable from the remote call is swallowed, leaving the result null.
                    logCollectResult = reportClient.bugTrackService.logCollect(StringHelper.wrapPayload(paramString));
                } catch (Throwable e) {
                }
                if (!StringHelper.isEmpty(logCollectResult)) {
                    JSONObject jsonObject = new JSONObject(logCollectResult);
                    // The response must hold a boolean "success" field: a missing key throws
                    // JSONException and a non-boolean value throws ClassCastException.
                    result = (Boolean) jsonObject.get("success");
                }
            }
        }
        return result;
    }

    public ReportResult fetchDataReport(ReportRequest reportRequest) throws InterruptedException {
        DataReportRequest dataReportRequest = new DataReportRequest();
        dataReportRequest.os = reportRequest.os;
        dataReportRequest.rpcVersion = reportRequest.rpcVersion;
        // The business type is always "1", and the four identity tokens are copied into a new
        // bizData map.
        dataReportRequest.bizType = "1";
        Map<String, String> bizData = new HashMap<>();
        dataReportRequest.bizData = bizData;
        bizData.put("apdid", reportRequest.apdid);
        dataReportRequest.bizData.put("apdidToken", reportRequest.apdidToken);
        dataReportRequest.bizData.put("umidToken", reportRequest.umidToken);
        dataReportRequest.bizData.put("dynamicKey", reportRequest.dynamicKey);

        dataReportRequest.deviceData = reportRequest.deviceData;

        OaidHelper client = reportClient;
        Objects.requireNonNull(client);
        DataReportService dataReportService = client.dataReportService;
        ReportResult returned = null;
        if (dataReportService != null) {
            // The shared static result is cleared before the worker starts, so the poll below sees
            // only what that worker publishes; concurrent callers share this one field.
            OaidHelper.reportResult = null;
            new Thread(new ReportTask(client, dataReportRequest)).start();
            // wait up to 300 s for the report thread to publish its result
            for (int remaining = 300000; OaidHelper.reportResult == null && remaining >= 0; remaining -= 50) {
                Thread.sleep(50L);
            }
        }
        // Still null when the worker never published, and the method then returns null.
        DataReportResult dataReportResult = OaidHelper.reportResult;

        ReportResult reportResult = new ReportResult();
        if (dataReportResult != null) {
            reportResult.success = dataReportResult.success;
            reportResult.resultCode = dataReportResult.resultCode;
            Map<String, String> dataResult = dataReportResult.resultData;
            if (dataResult != null) {
                reportResult.apdid = dataResult.get("apdid");
                reportResult.apdidToken = dataResult.get("apdidToken");
                reportResult.dynamicKey = dataResult.get("dynamicKey");
                reportResult.timeInterval = dataResult.get("timeInterval");
                reportResult.webrtcUrl = dataResult.get("webrtcUrl");
                reportResult.reserved = "";
                String drmSwitch = dataResult.get("drmSwitch");
                // The switch string is read by position: its first character becomes drmSwitch and
                // its third becomes drmFlag, e.g. "1,0" gives "1" and "0".
                if(StringHelper.isNotEmpty(drmSwitch)) {
                    if (drmSwitch.length() > 0) {
                        reportResult.drmSwitch = "" + drmSwitch.charAt(0);
                    }
                    if (drmSwitch.length() >= 3) {
                        reportResult.drmFlag = "" + drmSwitch.charAt(2);
                    }
                }

                // apseDegrade is set only when the key is present, so otherwise it keeps whatever
                // value a new ReportResult starts with.
                if(dataResult.containsKey("apse_degrade")) {
                    reportResult.apseDegrade = dataResult.get("apse_degrade");
                }
            }
            returned = reportResult;
        }
        return returned;
    }

    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner lifecycleOwner) {
        // Stores the owner under the tag id that the androidx lifecycle runtime uses for view-tree
        // lookups.
        view.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, lifecycleOwner);
    }

    public static void setViewTreeViewModelStoreOwner(View view, ViewModelStoreOwner viewModelStoreOwner) {
        view.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, viewModelStoreOwner);
    }

    public static void saveAbroadCourse(String abroadAllCourse, String userName) {
        // Unlike the all-course key, this key omits the session username, so it depends only on
        // the passed name.
        SpUtil.putString("mmkv_key_abroad_all_course" + userName, abroadAllCourse);
    }

    public static String formatPair(String name, String payload) {
        // A null payload prints as empty brackets, e.g. ("tag", null) gives "[tag][]".
        return String.format("[%s][%s]", name, payload == null ? "" : payload);
    }

    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        // Mounted and read-only mounted both count as available, provided a storage directory is
        // returned.
        return state != null && state.length() > 0 && (state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) && Environment.getExternalStorageDirectory() != null;
    }

    public static void checkMainThread() {
        // Hands the main-thread test and its message to AppHelper.checkState.
        AppHelper.checkState(isOnMainThread(), "Not in application's main thread");
    }

    public static String getAbroadCourse(String userName) {
        return SpUtil.getString("mmkv_key_abroad_all_course" + userName);
    }

    public static String getProviderAuthority(Context context) {
        return context.getPackageName() + ".provider";
    }

    public static final kotlinx.coroutines.internal.Segment<?> asSegment(Object obj) {
        // Throws IllegalStateException for the linked list's CLOSED symbol; any other object that is
        // not a Segment fails the cast with ClassCastException.
        if (obj instanceof kotlinx.coroutines.internal.Symbol && "CLOSED".equals(((kotlinx.coroutines.internal.Symbol) obj).symbol)) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (kotlinx.coroutines.internal.Segment<?>) obj;
    }

    public static String getTemplateDefault(int templateType) {
        // Reads the version stored without a type, as an empty string when 0.
        return getTemplateVersion(templateType, "");
    }

    public static void saveTemplateDefault(int templateType, String template) {
        // An empty type selects the key without the type suffix.
        saveTemplate(templateType, "", template);
    }

    public static boolean isNotEmpty(Map map) {
        // Null and empty maps both return false.
        return !(map == null || map.isEmpty());
    }

    public static boolean isEmptyText(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static void saveTemplateVersionDefault(int templateType, float versionNumber) {
        // An empty type writes the version under the key without the type suffix.
        saveTemplateVersion(templateType, "", versionNumber);
    }

    public static boolean isOnMainThread() {
        // Compares thread identity with the main looper's thread, so it is true only on the main
        // thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
