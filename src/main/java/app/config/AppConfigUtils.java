package app.config;

import android.content.Context;

import java.util.Locale;

/**
 * Build and user settings read everywhere: the application context, the logged-in user's id and
 * name (pushed by SessionManager when it loads the stored user), and the flavour flag. This build
 * is the abroad one: AbroadPieApp sets the flag at start, and every flavour check below reads it.
 */
public final class AppConfigUtils {

    private static Context appContext;
    private static boolean abroad = true;
    private static String userId = "";
    private static String userName = "";
    private static String avatarUrl = "";
    private static String pieSession = "";
    private static String savedDeviceId;

    private AppConfigUtils() {
    }

    public static void init(Context context, boolean isAbroad) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        abroad = isAbroad;
    }

    public static Context getContext() {
        return appContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isAbroad() {
        return abroad;
    }

    /**
     * The domestic screens' older variant, the opposite of the abroad flavour.
     */
    public static boolean isLegacyVersion() {
        return !abroad;
    }

    public static boolean isChinese() {
        Locale locale = appContext != null ? appContext.getResources().getConfiguration().locale : Locale.getDefault();
        return locale != null && "zh".equals(locale.getLanguage());
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String name) {
        userName = name == null ? "" : name;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static void setAvatarUrl(String url) {
        avatarUrl = url == null ? "" : url;
    }

    public static String getPieSession() {
        return pieSession;
    }

    public static void setPieSession(String session) {
        pieSession = session == null ? "" : session;
    }

    public static String getSavedDeviceId() {
        return savedDeviceId;
    }

    public static void setSavedDeviceId(String id) {
        savedDeviceId = id;
    }

    /**
     * Each user gets a database of their own: piedb_ plus the user id.
     */
    public static String getDbSuffix() {
        return userId;
    }

    // The checks below all stand for the abroad flavour.

    public static boolean canShowMap() {
        return abroad;
    }

    public static boolean isAlternateEdition() {
        return abroad;
    }

    public static boolean isAlternateStyle() {
        return abroad;
    }

    public static boolean isAlternateTheme() {
        return abroad;
    }

    public static boolean isCompactLayout() {
        return abroad;
    }

    public static boolean isCompanyMode() {
        return abroad;
    }

    public static boolean isCopyShareMode() {
        return abroad;
    }

    public static boolean isCustomShareEnabled() {
        return abroad;
    }

    public static boolean isEnabled() {
        return abroad;
    }

    public static boolean isFeedPeopleEnabled() {
        return abroad;
    }

    public static boolean isFlagOn() {
        return abroad;
    }

    public static boolean isInternational() {
        return abroad;
    }

    public static boolean isLimitedMode() {
        return abroad;
    }

    public static boolean isLiteMode() {
        return abroad;
    }

    public static boolean isLocalMode() {
        return abroad;
    }

    public static boolean isLocationEnabled() {
        return abroad;
    }

    public static boolean isMallMode() {
        return abroad;
    }

    public static boolean isMapModeEnabled() {
        return abroad;
    }

    public static boolean isNetWarnDisabled() {
        return abroad;
    }

    public static boolean isNewApi() {
        return abroad;
    }

    public static boolean isNewApiEnabled() {
        return abroad;
    }

    public static boolean isNewServer() {
        return abroad;
    }

    public static boolean isNewTheme() {
        return abroad;
    }

    public static boolean isNewWorkDetailApi() {
        return abroad;
    }

    public static boolean isNoticeAlwaysEnabled() {
        return abroad;
    }

    public static boolean isOverseas() {
        return abroad;
    }

    public static boolean isOverseasVersion() {
        return abroad;
    }

    public static boolean isPartnerUser() {
        return abroad;
    }

    public static boolean isRequestDisabled() {
        return abroad;
    }

    public static boolean isSearchHidden() {
        return abroad;
    }

    public static boolean isStoreMode() {
        return abroad;
    }

    public static boolean isStudyProgressHidden() {
        return abroad;
    }

    public static boolean isTitleTypeHidden() {
        return abroad;
    }

    public static boolean isTodoListMode() {
        return abroad;
    }

    public static boolean isVisitEnabled() {
        return abroad;
    }

    public static boolean isWechatCode() {
        return abroad;
    }

    public static boolean shouldCacheLocation() {
        return abroad;
    }

    public static boolean useSystemLocation() {
        return abroad;
    }

    public static boolean shouldHideStudyInfo() {
        return abroad;
    }

    public static boolean shouldSkipStoreConfig() {
        return abroad;
    }

    public static boolean showWeekdayTitle() {
        return abroad;
    }

    public static boolean skipMd5Check() {
        return abroad;
    }

    public static boolean useCurrentLocationTip() {
        return abroad;
    }

    public static boolean useLargeFileIcons() {
        return abroad;
    }

    public static boolean useSecondaryBarColor() {
        return abroad;
    }

    public static boolean useSystemCheckBox() {
        return abroad;
    }

    public static boolean useSavedDeviceId() {
        return abroad;
    }
}
