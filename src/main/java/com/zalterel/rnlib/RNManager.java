/*
 * Owns the single ReactNativeHost used by all React screens and starts or restarts its JS context
 * in the background. init stores the context used to locate the bundle file and the debug flag,
 * then starts the first load. reloadInBackground is used after a new bundle is in place. Before
 * either load, recordLoadCount checks the load count of the current version's hot-update record.
 * Once that count reaches MAX_LOAD_COUNT, the record's state is set to 0.
 */
package com.zalterel.rnlib;

import android.app.Application;
import android.content.Context;

import app.config.AppConfigUtils;

import com.zalterel.dblib.dao.HotUpdate;
import com.zalterel.rnlib.update.RNFileUtil;
import com.zalterel.rnlib.update.RNVersionUntil;
import com.zenvarix.baselib.log.LogUtil;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;

import java.util.Arrays;
import java.util.List;

public class RNManager {

    /**
     * Compared with load_count, which BriviRelRNActivity raises on each open and the JS
     * componentDidMount resets to 0.
     */
    private static final int MAX_LOAD_COUNT = 3;

    private static Context mContext;
    private static boolean isDebugApk;

    public static void init(Context context, boolean isDebugApk) {
        RNManager.mContext = context;
        RNManager.isDebugApk = isDebugApk;
        // init must run before any screen needs the bundle, since getJSBundleFile passes mContext
        // to RNFileUtil.
        loadInBackground();
    }

    public static void loadInBackground() {
        // 拉起RN容器
        recordLoadCount();
        getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    }

    private static void recordLoadCount() {
        // 检查当前版本的加载次数
        String version = RNVersionUntil.getCurrentVersion();
        HotUpdate hotUpdate = RNVersionUntil.queryRecordByVersionFromDB(version);
        if (hotUpdate != null) {// 加载次数达到上限时重置该版本记录的状态
            int loadCount = hotUpdate.getLoad_count();
            // For example, a count of 3 meets the limit and the state becomes 0; the count itself
            // is not reset here.
            if (loadCount >= MAX_LOAD_COUNT) {
                hotUpdate.setState(0);
                LogUtil.log("rn_hot_update", "rn_load_count is max:" + loadCount);
                RNVersionUntil.update(hotUpdate);
            }
        }
    }

    public static void reloadInBackground() {
        // 实现更新Bundle之后的重载
        recordLoadCount();
        // Recreate replaces the existing React context, so getJSBundleFile is asked again and
        // picks up the bundle path now on disk.
        getReactNativeHost().getReactInstanceManager().recreateReactContextInBackground();
    }

    public static ReactNativeHost getReactNativeHost() {
        // Built once on first use and reused, so all React screens share one instance manager.
        if (mReactNativeHost == null) {
            mReactNativeHost = new ReactNativeHost((Application) AppConfigUtils.getAppContext()) {
                @Override
                public boolean getUseDeveloperSupport() {
                    if (isDebugApk) {
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                protected List<ReactPackage> getPackages() {
                    return Arrays.asList(
                            new MainReactPackage(),
                            new BriviRelReactPackage(),
                            new RNCViewPagerPackage()
                    );
                }

                @Override
                protected String getJSBundleFile() {
                    // Read whenever a context is created, so a changed bundle path takes effect on
                    // the next load or reload.
                    String bundlePath = RNFileUtil.getBundlePath(RNManager.mContext);
                    LogUtil.log("RN_load", "bundle path:" + bundlePath);
                    return bundlePath;
                }

                @Override
                protected String getJSMainModuleName() {
                    return "index";
                }
            };
        }
        return mReactNativeHost;
    }

    private static ReactNativeHost mReactNativeHost;
}
