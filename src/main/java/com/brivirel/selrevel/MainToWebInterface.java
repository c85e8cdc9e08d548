/*
 * Serving side of a binder contract with two calls. Code 1 reads an optional EventWrapper and
 * replies; code 2 removes all WebView cookies in the receiving process and flushes the store. The
 * interface declares no methods, so MainToWebProxy only wraps the remote binder and sends nothing
 * itself.
 */
package com.brivirel.selrevel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.twitter.sdk.android.core.models.AppHelper;

public interface MainToWebInterface extends IInterface {
    abstract class MainToWebStub extends Binder implements MainToWebInterface {

        public static final int DEFAULT_CODE = 0;

        public MainToWebStub() {
            // attachInterface registers the stub so that queryLocalInterface in the same process
            // finds it under this descriptor.
            this.attachInterface(this, "com.brivirel.selrevel.IMainToWebAidlInterface");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
                RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.brivirel.selrevel.IMainToWebAidlInterface");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.brivirel.selrevel.IMainToWebAidlInterface");
                    // the event is read from the parcel but not dispatched
                    EventWrapper event;
                    // A leading int marks presence: nonzero means an EventWrapper follows, and
                    // zero means the argument was null. This is the usual layout for a nullable
                    // Parcelable.
                    if (data.readInt() != 0) {
                        event = EventWrapper.CREATOR.createFromParcel(data);
                    } else {
                        event = null;
                    }
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.brivirel.selrevel.IMainToWebAidlInterface");
                    AppHelper.logD("MainToWebAidlInterface", "clear web process cookies");
                    // With a null callback the removal runs without reporting a result; flush then
                    // writes the emptied cookie store to persistent storage.
                    android.webkit.CookieManager.getInstance().removeAllCookies(null);
                    android.webkit.CookieManager.getInstance().flush();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        static final class MainToWebProxy implements MainToWebInterface {
            private IBinder remote;

            MainToWebProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }
        }

        public final IBinder asBinder() {
            return this;
        }
    }
}
