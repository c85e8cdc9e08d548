package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

/**
 * Stand-in for the Flutter embedding's FlutterEngine (io.flutter.embedding.engine.FlutterEngine):
 * the engine that would run the Dart program: its messenger and its plugins.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PluginRegistry plugins;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this));
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.removeAll();
    }
}
