package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter embedding's GeneratedPluginRegistrant
 * (io.flutter.plugins.GeneratedPluginRegistrant): registers the plugins the Flutter module was
 * built with. No Dart module is built into this stand-in, so none are registered.
 */
public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
