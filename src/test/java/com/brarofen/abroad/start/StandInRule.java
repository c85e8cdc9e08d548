package com.brarofen.abroad.start;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.startup.InitializationProvider;

import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.twitter.sdk.android.core.models.AppHelper;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.basic.SessionManager;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.zenvarix.network.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutionException;

import api.ApiServiceManager;
import app.api.ApiClientManager;
import standin.server.StandInServer;

/**
 * Starts the stand-in backend on a free port and points the app's hosts at it.
 */
public class StandInRule extends ExternalResource {

    private StandInServer server;
    private ServiceController<FileDownloadService.SeparateProcessService> downloads;

    public StandInServer server() {
        return server;
    }

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start(0);
        System.setProperty(ServerUrlConfig.SERVER_PROPERTY, server.url());
        // As on a fresh start, no client is built yet: an earlier test's were built on its own server.
        ApiClient.reset();
        ApiClientManager.clearAll();
        ApiServiceManager.reset();
        // Nor the user config and init info an earlier test's login kept: the MMKV stand-in's stores
        // outlive a test, and the session holds them in memory.
        SpUtil.remove(SessionManager.CACHE_KEY_VERSION_DATA + AppHelper.getVersionDataKeySuffix());
        SpUtil.remove(SessionManager.CACHE_KEY_USER_CONFIG);
        SessionManager.getInstance().refreshInitInfo();
        SessionManager.getInstance().setUserConfig(null);
        // A fresh start's event bus has no subscribers: screens an earlier test left open (never
        // destroyed) hear none of this test's events, e.g. a login screen sending the login again.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ARouter is started once a process, with the first Application: a fresh start's router starts
        // its screens from this Application, not from an earlier test's (whose started screens no one sees).
        Field router = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        router.setAccessible(true);
        router.set(null, RuntimeEnvironment.getApplication());
        installStartupProvider();
        // FileDownloader's download service (the store config after a login, the RN bundle), bound as the system binds it.
        Application app = RuntimeEnvironment.getApplication();
        downloads = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create();
        FileDownloadService service = downloads.get();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), service.onBind(bind));
        // Made in the app's process (on a phone it has a process of its own), the service takes the one
        // message flow for itself: its messages go back to the app's tasks.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @Override
    protected void after() {
        drainAnswers();
        // The app is gone with this test: the download service is let go and ends (its pause-all
        // checker's thread with it), as at an exit.
        FileDownloader.getImpl().unBindService();
        downloads.destroy();
        System.clearProperty(ServerUrlConfig.SERVER_PROPERTY);
        server.stop();
        endProcess();
    }

    /**
     * Installs the manifest's start-up provider (androidx.startup), as the system does when the app
     * starts (Robolectric installs no content providers): it starts the process lifecycle, which
     * tells the Application's observers when the app comes to the foreground and leaves it.
     */
    public static void installStartupProvider() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.brarofen.abroad.androidx-startup");
    }

    /**
     * The process ends with the test: the camera closes (a screen the test left open films no
     * more). The next test's process starts afresh (FreshProcess).
     */
    private static void endProcess() {
        try {
            ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().unbindAll();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets answers still on their way reach this test's screens, so none lands in the next test. */
    private static void drainAnswers() {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 3000;
        int quietRounds = 0;
        while (quietRounds < 5 && System.currentTimeMillis() < end) {
            quietRounds = looper.isIdle() ? quietRounds + 1 : 0;
            looper.idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
