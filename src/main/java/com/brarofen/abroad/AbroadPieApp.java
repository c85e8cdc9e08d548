package com.brarofen.abroad;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.lifecycle.LifecyclerDclog;
import com.brarofen.abroad.lifecycle.LifecyclerGetVersion;
import com.brivirel.message.MessageModuleInit;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.liulishuo.filedownloader.FileDownloader;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.sydetro.detector.crash.CrashHandler;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zalterel.brivirel.networklib.IApp;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.rnlib.RNManager;
import com.zalterel.dblib.dclog.DCLogHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.baselib.support.UTDevice;
import com.zenvarix.basic.InitparamsIntentService;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.config.AppConfigUtils;
import app.core.ErrorCodeFilter;
import app.util.NetworkHelper;

/**
 * The application: sets up configuration, hosts, network, logging and the router before the
 * first screen opens.
 */
public class AbroadPieApp extends Application implements IApp {

    private static final String TAG = "AbroadPieApp";

    /**
     * The route root arouter-compiler generates for this module (AROUTER_MODULE_NAME "app").
     */
    static final String ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";
    /** ARouter's own routes (its interceptor and autowired services), from its library. */
    static final String AROUTER_ROUTE_ROOT = "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi";

    private static AbroadPieApp instance;

    public static AbroadPieApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The context the session's helpers hand on (location views, the download notifications' screens).
        SessionManager.setAppContext(this);
        // Startup crashes counted; the third one opens the crash feedback screen.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        AppConfigUtils.init(this, true);
        // The debug environment screens store these tags and restart the app.
        ServerUrlConfig.debug = debug;
        ServerUrlConfig.select(SpUtil.getString("set_tag"));
        EnvironmentCnf.getInstance().select(SpUtil.getString("set_abroad_tag"), SpUtil.getString("set_abroad_auth_tag"));
        // The codes the screens answer themselves: no toast, no login redirect.
        RetrofitManager.init(this, ErrorCodeFilter.getErrorCodes(), null);
        DCLogHelper.init(this, debug, true);
        // The IM SDK with its message observers and the notification helper.
        new MessageModuleInit().initialize(this);
        // Each return to the foreground asks for the version info (a due update) and the user
        // config; each move to the background sends the collected logs up.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecyclerGetVersion());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecyclerDclog());
        // The saved session's init info and user config, and the store config.
        InitparamsIntentService.start(this);
        RNManager.init(this, debug);
        // Downloads start from places with no screen to set it up (the store config after login).
        FileDownloader.setupOnApplicationOnCreate(this);
        // The image pipeline behind every SimpleDraweeView and the image caches; its buffers on
        // the Java heap and its transcoding in Java, so it runs where Fresco's native code can't.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build());
        initRouter(debug);
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files; where there are none (a desktop
     * JVM) the groups of the generated root are added through ARouter's addRouteGroup.
     */
    private void initRouter(boolean debug) {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        for (String root : new String[]{ROUTE_ROOT, AROUTER_ROUTE_ROOT}) {
            try {
                ((IRouteRoot) Class.forName(root).newInstance()).loadInto(groups);
            } catch (ClassNotFoundException e) {
                AppHelper.logW(TAG, "no routes compiled in " + root);
            } catch (Exception e) {
                AppHelper.logException(TAG, e);
            }
        }
        for (Class<? extends IRouteGroup> group : groups.values()) {
            try {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            } catch (Exception e) {
                AppHelper.logException(TAG, e);
            }
        }
        // init looked up the interceptor service, which every navigation goes through, before its
        // route was known: look it up again now.
        try {
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            AppHelper.logException(TAG, e);
        }
    }

    @Override
    public Application getRealApplication() {
        return this;
    }

    @Override
    public Map<String, String> getPhoneInfoMap() {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("version", NetworkHelper.getInstance(this).getVersionName());
        map.put("osVersion", Build.VERSION.RELEASE);
        map.put("model", Build.MODEL);
        map.put("deviceId", UTDevice.getDeviceId(this, true));
        return map;
    }
}
