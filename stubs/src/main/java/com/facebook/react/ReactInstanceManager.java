package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's ReactInstanceManager (com.facebook.react.ReactInstanceManager): one
 * React instance: it creates the native modules of the host's packages. No JavaScript runs here;
 * invoke() calls a module's @ReactMethod as JavaScript would, which is how a test or the host
 * drives the modules.
 */
public class ReactInstanceManager {
    private final Context context;
    private final List<ReactPackage> packages;
    private final String jsBundleFile;
    private ReactApplicationContext reactContext;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    ReactInstanceManager(Context context, List<ReactPackage> packages, String jsBundleFile) {
        this.context = context;
        this.packages = packages;
        this.jsBundleFile = jsBundleFile;
    }

    public synchronized void createReactContextInBackground() {
        if (reactContext == null) {
            recreateReactContextInBackground();
        }
    }

    public synchronized void recreateReactContextInBackground() {
        Activity activity = reactContext == null ? null : reactContext.getCurrentActivity();
        reactContext = new ReactApplicationContext(context);
        reactContext.setCurrentActivity(activity);
        modules.clear();
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                modules.put(module.getName(), module);
            }
        }
    }

    public synchronized ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public String getJSBundleFile() {
        return jsBundleFile;
    }

    public synchronized NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    public void onHostResume(Activity activity) {
        createReactContextInBackground();
        reactContext.setCurrentActivity(activity);
    }

    public void onHostDestroy(Activity activity) {
        if (reactContext != null && reactContext.getCurrentActivity() == activity) {
            reactContext.setCurrentActivity(null);
        }
    }

    /**
     * Calls the module's @ReactMethod of that name with the arguments given.
     */
    public Object invoke(String moduleName, String methodName, Object... args) throws InvocationTargetException {
        NativeModule module = getNativeModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(module, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no @ReactMethod " + moduleName + "." + methodName);
    }
}
