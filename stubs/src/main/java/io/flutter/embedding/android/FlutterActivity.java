package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter embedding's FlutterActivity
 * (io.flutter.embedding.android.FlutterActivity): an activity hosting a Flutter screen. Its engine
 * is made in onCreate and handed to configureFlutterEngine, so the app's plugins and channels are
 * set up; the Dart screen itself cannot run here, so the activity shows an empty view. The "route"
 * extra is its initial route.
 */
public class FlutterActivity extends Activity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        setContentView(new FrameLayout(this));
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** The activity the Flutter screen lives in: this one. */
    public Activity getActivity() {
        return this;
    }

    /** The context the Flutter screen runs with: this activity. */
    public android.content.Context getContext() {
        return this;
    }

    public String getInitialRoute() {
        String route = getIntent().getStringExtra("route");
        return route == null ? "/" : route;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
    }
}
