package com.brivirel.selrevel.aidl.mainpro;

import android.content.Context;
import android.os.IBinder;

import app.selrevel.service.ImagePickerAidlStub;
import app.selrevel.service.MainProInfoAidlStub;

/**
 * The web pages' side of the binder pool of the main process: code 1 gives the web interface
 * (image picker settings and events posted on the main process's bus), code 2 the session,
 * token and sharing interface. The web pages run in the app's own process here, so the pool hands
 * out the main process's binder objects themselves, as the platform does for a same-process bind.
 */
public final class MainProcessAidlClient {

    private static volatile MainProcessAidlClient instance;

    private final IBinder webBinder = new ImagePickerAidlStub();
    private final IBinder mainProcessInfoBinder = new MainProInfoAidlStub();

    private MainProcessAidlClient() {
    }

    public static MainProcessAidlClient getInstance(Context context) {
        if (instance == null) {
            synchronized (MainProcessAidlClient.class) {
                if (instance == null) {
                    instance = new MainProcessAidlClient();
                }
            }
        }
        return instance;
    }

    /** The binder for the code, or null for an unknown code. */
    public IBinder queryBinder(int code) {
        switch (code) {
            case 1:
                return webBinder;
            case 2:
                return mainProcessInfoBinder;
            default:
                return null;
        }
    }
}
