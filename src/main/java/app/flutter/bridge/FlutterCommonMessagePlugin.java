/*
 * Forwards Dart requests on commonMessageChannel to a NativeToFlutterService found through the
 * router. Each request carries a URI: its path part names the service, and its func query value
 * names the function. The subParams map is passed on unchanged. For flutterNativeCommonMessage,
 * the reply waits until the service reports success through ResultCallback. For
 * flutterNativeCommonMessageWithoutResult, the reply is success right away.
 */
package app.flutter.bridge;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.util3.AppUtils;

import com.sydetro.flutter.service.NativeToFlutterService;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.router.RouterManager;

public final class FlutterCommonMessagePlugin implements FlutterPlugin {
    private Activity activity;

    public FlutterCommonMessagePlugin(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Uses the engine's DartExecutor as the messenger and hands each call, together with this
        // plugin, to the static handler.
        new MethodChannel(binding.getFlutterEngine().getDartExecutor(), "commonMessageChannel").setMethodCallHandler(new MethodChannel.MethodCallHandler() {

            @Override
            public final void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
                FlutterCommonMessagePlugin.handleMethodCall(FlutterCommonMessagePlugin.this, methodCall, result);
            }
        });
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    }

    public static void handleMethodCall(FlutterCommonMessagePlugin flutterCommonMessagePlugin, MethodCall methodCall, MethodChannel.Result result) {
        Objects.requireNonNull(flutterCommonMessagePlugin);
        if (methodCall.method.equals("flutterNativeCommonMessage") || methodCall.method.equals("flutterNativeCommonMessageWithoutResult")) {
            // The arguments must be a map. If they are null, the get call below throws.
            HashMap arguments = (HashMap) methodCall.arguments;
            String path = (String) arguments.get("path");
            HashMap params = (HashMap) arguments.get("subParams");
            if (TextUtils.isEmpty(path)) {
                result.error("参数不对", "path参数不能为空", null);
                return;
            }
            Uri pathUri = Uri.parse(path);
            String servicePath = pathUri.getPath();
            if (TextUtils.isEmpty(servicePath)) {
                result.error("参数不对", "URI路径不能为空", null);
                return;
            }
            Map queryParams = AppUtils.parseQuery(pathUri);
            String functionName = queryParams == null ? null : (String) queryParams.get("func");
            if (TextUtils.isEmpty(functionName)) {
                result.error("参数不对", "功能名称不能为空", null);
                return;
            }
            String methodName = methodCall.method;
            // If the route is lost, ServiceNavigationCallback answers. A returned object that is
            // not a NativeToFlutterService gets the conversion error below.
            Object service = RouterManager.getInstance().build(servicePath).navigation(null, new ServiceNavigationCallback(flutterCommonMessagePlugin, result));
            if (service instanceof NativeToFlutterService) {
                NativeToFlutterService nativeToFlutterService = (NativeToFlutterService) service;
                if ("flutterNativeCommonMessage".equals(methodName)) {
                    nativeToFlutterService.sendToFlutter(flutterCommonMessagePlugin.activity, functionName, params, new ResultCallback(result));
                    return;
                }
                // No callback is passed here, so the reply does not wait for the service.
                nativeToFlutterService.sendToFlutter(flutterCommonMessagePlugin.activity, functionName, params, null);
                result.success("success");
                return;
            }
            result.error("服务转换失败", "无法转换为NativeToFlutterService", null);
            return;
        }
        result.error("Unknown method", "Method not supported", null);
    }
}
