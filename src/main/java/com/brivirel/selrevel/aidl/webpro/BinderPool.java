/*
 * Keeps one connection per process to WebProHandleRemoteService. The constructor binds the service
 * and blocks on a latch until onServiceConnected stores the returned pool interface and links a
 * death recipient. getBinder asks that pool for binder code 1. If the hosting process dies, the
 * recipient clears the pool and binds again. BinderPoolImpl is the service side, and it answers
 * only code 1.
 */
package com.brivirel.selrevel.aidl.webpro;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.brivirel.selrevel.BinderPoolInterface;
import com.twitter.sdk.android.core.models.AppHelper;

import app.selrevel.RemoteSelreVel;

import java.util.concurrent.CountDownLatch;

public final class BinderPool {
    @SuppressLint({"StaticFieldLeak"})
    private static volatile BinderPool instance;
    private BinderPoolInterface binderPool;
    /**
     * A fresh latch is created for each bind and counted down once by onServiceConnected.
     */
    private CountDownLatch connectedLatch;
    private Context context;
    private ServiceConnection connection = new ServiceConnection() {
        @Override // android.content.ServiceConnection
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            BinderPool.this.binderPool = BinderPoolInterface.BinderPoolStub.asInterface(iBinder);
            try {
                // Linking to death makes binderDied run if the process hosting the pool dies.
                BinderPool.this.binderPool.asBinder().linkToDeath(BinderPool.this.deathRecipient, 0);
            } catch (RemoteException e10) {
                e10.printStackTrace();
            }
            // This releases the thread waiting in bindAndWait.
            BinderPool.this.connectedLatch.countDown();
        }

        @Override // android.content.ServiceConnection
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override // android.os.IBinder.DeathRecipient
        public final void binderDied() {
            AppHelper.logW("RemoteMainBinderPool", "web Binder dead");
            BinderPool.this.binderPool.asBinder().unlinkToDeath(BinderPool.this.deathRecipient, 0);
            // getBinder returns null from here until the rebind completes.
            BinderPool.this.binderPool = null;
            BinderPool.this.bindAndWait();
        }
    };

    public static final class BinderPoolImpl extends BinderPoolInterface.BinderPoolStub {
        private Context context;

        public BinderPoolImpl(Context context) {
            this.context = context;
        }

        @Override // com.brivirel.selrevel.BinderPoolInterface
        public final IBinder queryBinder(int i) throws RemoteException {
            // Code 1 is the only known code; any other gives null.
            if (i != 1) {
                return null;
            }
            return new RemoteSelreVel(this.context);
        }
    }

    private BinderPool(Context context) {
        // The application context outlives activities, so this static singleton holds no
        // shorter-lived context.
        this.context = context.getApplicationContext();
        bindAndWait();
    }

    /**
     * Synchronized so only one bind runs at a time. The wait has no timeout, and an interrupt ends
     * it early, possibly with binderPool still null.
     */
    private synchronized void bindAndWait() {
        this.connectedLatch = new CountDownLatch(1);
        // Flag 1 is BIND_AUTO_CREATE, which creates the service if it is not running.
        this.context.bindService(new Intent(this.context, (Class<?>) WebProHandleRemoteService.class), this.connection, 1);
        try {
            this.connectedLatch.await();
        } catch (InterruptedException e10) {
            e10.printStackTrace();
        }
    }

    public static BinderPool getInstance(Context context) {
        if (instance == null) {
            synchronized (BinderPool.class) {
                if (instance == null) {
                    instance = new BinderPool(context);
                }
            }
        }
        return instance;
    }

    public final IBinder getBinder() {
        try {
            BinderPoolInterface binderPoolInterface = this.binderPool;
            if (binderPoolInterface != null) {
                return binderPoolInterface.queryBinder(1);
            }
            return null;
        } catch (RemoteException e10) {
            e10.printStackTrace();
            return null;
        }
    }
}
