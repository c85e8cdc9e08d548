/*
 * Static helpers used across the app: package and process lookups, clipboard, network type, file
 * size and duration formatting, and avatar URL building from session init info. It also covers
 * storage and foreground checks, keyword highlighting in TextViews, the launcher badge count,
 * filling up to two TextViews or three image views from an array, and opening a one-image preview.
 * The avatar and nickname helpers read SessionManager's init info on each call.
 */
package app.core;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import me.leolin.shortcutbadger.ShortcutBadger;

import app.base.CacheTimeManager;

import com.zalterel.dblib.dclog.DCLogHelper;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.facebook.drawee.view.SimpleDraweeView;

import config.bootstrap.ConfigBootstrap;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leolin.shortcutbadger.ShortcutBadgeException;

public final class CommonUtils {

    //检查包是否存在
    public static boolean isPackageInstalled(Context context, String packageName) {

        // A null context or an empty package name gives false without asking the package manager.
        if (context == null) {
            return false;
        }

        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        ApplicationInfo info;
        try {
            // The GET_UNINSTALLED_PACKAGES flag also lets the lookup find packages removed but
            // with data kept; NameNotFoundException maps to false.
            info = context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            info = null;
        }

        return info != null;
    }

    //复制内容到剪贴板
    public static void copyToClipboard(CharSequence text, Context mContext) {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // The clip carries the fixed label "simple text" with the given text as plain content.
        ClipData clip = ClipData.newPlainText("simple text", text);
        cmb.setPrimaryClip(clip);
    }

    public static String formatFileSize(String fileLength) {
        // Input is a byte count as text; a non-numeric string throws NumberFormatException from
        // parseDouble.
        if (TextUtils.isEmpty(fileLength)) {
            return "未知大小";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        // Bytes become KB first and switch to MB only above 1024 KB, e.g. "2097152" gives 2048 KB,
        // then 2 MB, printed as "2.00MB".
        Double size = Double.parseDouble(fileLength) / 1024;
        if (size > 1024) {
            size = size / 1024;
            return df.format(size) + "MB";
        }
        return df.format(size) + "KB";
    }

    //获取网络类型
    public static int getNetworkType(Context context) {

        // Returns -1 when the context is null or there is no available active network; otherwise
        // the ConnectivityManager type constant of the active network.
        int netType = -1;
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                netType = networkInfo.getType();
            }
        }
        return netType;
    }


    public static String formatDuration(long duration) {/* 获取xx分钟 */
        // One millisecond is taken off first, so an exact second rounds down. For example, 65000
        // becomes 64999, giving minute 1 and 4 seconds, "1:04". An input of 1000 gives "00:00".
        // Minutes other than zero are not zero-padded.
        duration--;
        long minute = duration / 60000;
        long second = (duration % 60000);
        String minuteString = "" + minute;
        if (minute == 0) {
            minuteString = "00";
        }
        long s = (second / 1000);
        if (s >= 10) {
            return minuteString + ":" + s;
        } else {
            return minuteString + ":0" + s;
        }
    }

    public static String getGroupAvatarUrl(String teamId) {
        if (TextUtils.isEmpty(teamId)) {
            return "";
        }

        // When init info supplies a group image base, the URL ends in a query from
        // CacheTimeManager, so it changes whenever that cached time changes.
        if (!TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().groupImgUrl)) {
            return SessionManager.getInstance().getInitInfo().groupImgUrl + teamId + "_display_avatar_big.jpg?" + CacheTimeManager.getInstance().getNewCachedTime();
        }

        int env = ConfigBootstrap.bootValue;
        // Fallback base without a cache-time query, used when init info has no group image URL.
        return "http://files.example/retail/avatar/group/" + teamId + "_display_avatar_big.jpg";
    }

    public static String getPersonAvatarUrl(String account, boolean bBig) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        // The big/small choice only picks the file suffix; the base comes from init info when set,
        // otherwise from the fixed fallback.
        String url = SessionManager.getInstance().getInitInfo().avatarUrl;

        if (!TextUtils.isEmpty(url)) {
            sb.append(url).append(account);
            sb.append(bBig ? "_display_avatar.jpg" : "_display_avatar_small.jpg");
        } else {
            int env = ConfigBootstrap.bootValue;
            sb.append("http://files.example/retail/avatar/person/").append(account);
            sb.append(bBig ? "_display_avatar.jpg" : "_display_avatar_small.jpg");
        }


        return sb.toString();
    }

    public static String getDisplayNickname() {
        String tempNickname = "";
        if (TextUtils.isEmpty(SessionManager.getInstance().getInitInfo().ytxNickname)) {
            tempNickname = "";
        } else {
            // When the nickname starts with companyName, the first companyName.length()
            // characters are dropped. "AcmeBob" with company "Acme" gives "Bob".
            if (SessionManager.getInstance().getInitInfo().ytxNickname.startsWith(SessionManager.getInstance().getInitInfo().companyName)) {
                tempNickname = SessionManager.getInstance().getInitInfo().ytxNickname.substring(SessionManager.getInstance().getInitInfo().companyName.length(), SessionManager.getInstance().getInitInfo().ytxNickname.length());
            } else {
                tempNickname = SessionManager.getInstance().getInitInfo().ytxNickname;
            }
        }
        return tempNickname;
    }

    /**
     * Returns null both when the system gives no process list (also logged) and when no running
     * process has the pid.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            DCLogHelper.apiErrorLog("0", "getRunningAppProcesses return null");
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 可用的存储大小
     */
    public static long getAvailableStorage() {

        // Free space of external storage in bytes: available block count times block size.
        StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();

        return availCount * blockSize;

    }

    /**
     * 判断APP是否在前台
     *
     * @return true: 是   false: 否
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is read; the app counts as foreground when that task's top activity
        // belongs to this package.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return !tasks.isEmpty() && tasks.get(0).topActivity.getPackageName().equals(context.getPackageName());
    }

    public static boolean isChineseLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Matches language codes ending in "zh"; the region is not checked, so any Chinese region
        // counts.
        return language.endsWith("zh");
    }

    /**
     * Case-sensitive variant. The key is still matched as literal text.
     */
    public static boolean highlightTextMatchCase(TextView tv, int color, String content, String key) {
        return highlightText(tv, color, content, key, true);
    }

    public static boolean highlightTextIgnoreCase(TextView tv, int color, String content, String key) {
        return highlightText(tv, color, content, key, false);
    }

    /**
     * Empty or null content clears the TextView and returns false; otherwise every match gets its
     * own color span and the result tells whether any match was found.
     */
    public static boolean highlightText(TextView tv, int color, String content, String key, boolean caseSensitive) {
        if (TextUtils.isEmpty(content)) {
            tv.setText("");
            return false;
        }
        boolean contains = false;
        SpannableString spanString = new SpannableString(content);
        Pattern p = null;
        if (caseSensitive) {
            // key is matched as literal text, so characters like "." or "(" match themselves.
            p = Pattern.compile(Pattern.quote(key)); // 正则表达式
        } else {
            p = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE); // 正则表达式
        }
        Matcher m = p.matcher(spanString);
        while (m.find()) {
            contains = true;
            // 正则表达式匹配关键字

            int start = m.start();
            int end = m.end();

            // 设置字体高亮
            spanString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(spanString);
        return contains;
    }

    public static boolean isHttpUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isEmptyString(String msg) {
        // Also treats the literal text "null" in any case as empty, e.g. "NULL" gives true.
        return TextUtils.isEmpty(msg) ||
                "".equals(msg) ||
                "null".equalsIgnoreCase(msg);
    }

    public static long currentTimeMillis(){
        long time = System.currentTimeMillis();
        // Throws if the session manager is not available; otherwise the plain system time is
        // returned.
        Objects.requireNonNull(SessionManager.getInstance());
        return time + 0L;

    }

    public static void setBadgeCount(Context context, int badgeCount) {
        try {
            // Badge failures are swallowed and logged only when debug logging is enabled for the
            // "ShortcutBadger" tag.
            ShortcutBadger.applyCountOrThrow(context, badgeCount);
        } catch (ShortcutBadgeException e) {
            if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                Log.d("ShortcutBadger", "Unable to execute badge", e);
            }
        }
    }

    public static void setTextOrHide(String[] source, TextView tv1, TextView tv2) {
        // Null and empty arrays both hide both views; with two or more entries only the first two
        // are shown.
        if (source == null) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else if (source.length == 0) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else if (source.length == 1) {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.GONE);
            tv1.setText(source[0]);
        } else {
            tv1.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
            tv1.setText(source[0]);
            tv2.setText(source[1]);

        }
    }

    public static void setImagesOrHide(View container, String[] source, SimpleDraweeView img1, SimpleDraweeView img2, SimpleDraweeView img3) {
        // Up to three images are shown in order and unused views hidden; entries after the third
        // are ignored.
        if (source == null || source.length == 0) {
            container.setVisibility(View.GONE);
        } else {

            container.setVisibility(View.VISIBLE);
            if (source.length == 1) {
                img1.setVisibility(View.VISIBLE);
                img1.setImageURI(source[0]);

                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);


            } else if (source.length == 2) {
                img1.setVisibility(View.VISIBLE);
                img1.setImageURI(source[0]);

                img2.setVisibility(View.VISIBLE);
                img2.setImageURI(source[1]);

                img3.setVisibility(View.GONE);
            } else {
                img1.setVisibility(View.VISIBLE);
                img1.setImageURI(source[0]);

                img2.setVisibility(View.VISIBLE);
                img2.setImageURI(source[1]);

                img3.setVisibility(View.VISIBLE);
                img3.setImageURI(source[2]);

            }
        }
    }

    public static void openImagePreview(Context context, String url, String desc) {

        // The preview is opened with a one-item picture list and one-item title list, starting at
        // position 0, with delete and save both turned off.
        ArrayList<String> picArray = new ArrayList<>();
        picArray.add(url);

        ArrayList<String> titlesArray = new ArrayList<>();
        titlesArray.add(desc);

        Intent intent = new Intent(context, SydeTroImagePreviewActivity.class);
        intent.putStringArrayListExtra("extar_picsarray", picArray);
        intent.putStringArrayListExtra("extar_titlesarray", titlesArray);
        intent.putExtra("extar_current_pos", 0);
        intent.putExtra("extra_enable_del", false);
        intent.putExtra("extra_enable_save", false);

        context.startActivity(intent);
    }


}
