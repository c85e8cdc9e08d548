package com.brarofen.abroad.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivirel.networkconfig.host.ServerUrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import standin.server.StandInServer;

/**
 * The program's start under Robolectric (run it with -Dtest=StartProgram; the default test run
 * leaves it out): the stand-in backend comes up, the Application is created from the manifest,
 * the launcher activity opens, or the screen named by -Dstart.screen (an ARouter path such as
 * /abroad/login/enter, or an activity class), and the visible screen's texts are printed and
 * saved with a screenshot as target/start.png (-Dstart.shot).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    private static final int WIDTH = 720;
    private static final int HEIGHT = 1280;

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer().start(Integer.getInteger("start.port", 0));
        System.setProperty(ServerUrlConfig.SERVER_PROPERTY, server.url());
        try {
            Application app = RuntimeEnvironment.getApplication();
            StandInRule.installStartupProvider();
            // A user who allows what the manifest asks: the screens find their permissions granted.
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions);
            System.out.println("application: " + app.getClass().getName() + ", backend: " + server.url());
            String screen = System.getProperty("start.screen", "");
            Activity shown = null;
            if (screen.startsWith("/")) {
                ARouter.getInstance().build(screen).navigation(app);
            } else {
                Intent intent = screen.isEmpty() ? launcherIntent(app) : new Intent().setClassName(app, screen);
                shown = open(intent);
            }
            // Follow the screens each one opens (the launcher opens login or the main screen).
            for (int i = 0; i < 5; i++) {
                idle();
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                shown = open(next);
            }
            idle();
            if (shown == null) {
                throw new IllegalStateException("no screen opened for " + screen);
            }
            System.out.println("screen: " + shown.getClass().getName());
            View root = shown.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, WIDTH, HEIGHT);
            printTexts(root);
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File shot = new File(System.getProperty("start.shot", "target/start.png"));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + shot.getAbsolutePath());
        } finally {
            System.clearProperty(ServerUrlConfig.SERVER_PROPERTY);
            server.stop();
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The manifest's MAIN/LAUNCHER activity. */
    private static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        return intent.setClassName(app, found.get(0).activityInfo.name);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
