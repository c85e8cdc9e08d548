/*
 * Defines a Binder interface for three calls into a process, plus its two sides. Stub is the
 * receiving Binder: it attaches itself under a descriptor string and decodes each incoming
 * transaction by its code into dispatchEvent (2), notifyReady (3) or updateState (4). Code 1 has
 * no method here: it reads a request string, a JSON parameter string and a callback binder, logs
 * them, and parses the JSON. Proxy is the sending side. It writes the same descriptor token and
 * then the arguments in exactly the order Stub reads them back, so both sides must change
 * together. asInterface picks between the local object and a Proxy.
 */
package com.brivirel.selrevel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public interface WebAidlInterface extends IInterface {

    abstract class Stub extends Binder implements WebAidlInterface {
        public static final int DEFAULT_FLAGS;

        static {
            DEFAULT_FLAGS = 0;
        }

        /**
         * Registering this object under the descriptor is what lets queryLocalInterface in
         * asInterface return it within the same process.
         */
        public Stub() {
            attachInterface(this, "com.brivirel.selrevel.IWebAidlInterface");
        }

        /** The object itself when the binder lives in this process, else a proxy for it. */
        public static WebAidlInterface asInterface(IBinder obj) {
            // A null binder gives a null interface, so callers must check the result.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.brivirel.selrevel.IWebAidlInterface");
            if (iin instanceof WebAidlInterface) {
                return (WebAidlInterface) iin;
            }
            return new Proxy(obj);
        }

        @Override // android.os.Binder
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            EventWrapper eventWrapper = null;
            // This code asks for the interface descriptor, so the reply is only that string and no
            // token is enforced.
            if (i == 1598968902) {
                parcel2.writeString("com.brivirel.selrevel.IWebAidlInterface");
                return true;
            }
            if (i == 1) {
                // enforceInterface throws SecurityException unless the sender wrote this same
                // descriptor token first.
                parcel.enforceInterface("com.brivirel.selrevel.IWebAidlInterface");
                // The leading int must be consumed so the parcel position lines up with the two
                // strings that follow.
                parcel.readInt();
                String readString = parcel.readString();
                String readString2 = parcel.readString();
                // The callback binder comes after the strings and is read in that order.
                WebAidlCallbackInterface.WebAidlCallbackStub.asInterface(parcel.readStrongBinder());
                Log.d("webli", String.format("MainProAidlInterface: 进程ID（%d）， WebView请求（%s）, 参数 （%s）", android.os.Process.myPid(), readString, readString2));
                try {
                    // Parse errors are printed and swallowed, so the reply still reports no
                    // exception.
                    Map<String, Object> map = JSON.parseObject(readString2, Map.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                parcel2.writeNoException();
                return true;
            }
            if (i == 2) {
                parcel.enforceInterface("com.brivirel.selrevel.IWebAidlInterface");
                // This follows the nullable-parcelable layout: a 0 flag means null, and any other
                // value means an EventWrapper follows. Proxy always writes 1.
                if (parcel.readInt() != 0) {
                    eventWrapper = EventWrapper.CREATOR.createFromParcel(parcel);
                }
                dispatchEvent(eventWrapper);
                parcel2.writeNoException();
                return true;
            }
            if (i == 3) {
                parcel.enforceInterface("com.brivirel.selrevel.IWebAidlInterface");
                notifyReady();
                parcel2.writeNoException();
                return true;
            }
            if (i == 4) {
                parcel.enforceInterface("com.brivirel.selrevel.IWebAidlInterface");
                // Java evaluates arguments left to right, so the flag int is read before the state
                // int, matching Proxy's write order: (true, 5) is sent as 1, 5.
                updateState(parcel.readInt() != 0, parcel.readInt());
                parcel2.writeNoException();
                return true;
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(i, parcel, parcel2, i2);
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements WebAidlInterface {
            private IBinder remote;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // com.brivirel.selrevel.WebAidlInterface
            public final void dispatchEvent(EventWrapper eventWrapper) throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally on every
                // path. eventWrapper must be non-null because it is written unconditionally.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.brivirel.selrevel.IWebAidlInterface");
                    obtain.writeInt(1);
                    eventWrapper.writeToParcel(obtain, 0);
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int i = Stub.DEFAULT_FLAGS;
                    }
                    // readException rethrows any exception the remote side wrote into the reply.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // android.os.IInterface
            public final IBinder asBinder() {
                // Returning the wrapped binder lets asInterface turn this proxy back into the same
                // remote.
                return this.remote;
            }

            @Override // com.brivirel.selrevel.WebAidlInterface
            public final void notifyReady() throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.brivirel.selrevel.IWebAidlInterface");
                    // Flags 0 make this a two-way call, so the thread blocks until the remote
                    // onTransact returns.
                    if (!this.remote.transact(3, obtain, obtain2, 0)) {
                        int i = Stub.DEFAULT_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override // com.brivirel.selrevel.WebAidlInterface
            public final void updateState(boolean z10, int i) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.brivirel.selrevel.IWebAidlInterface");
                    obtain.writeInt(z10 ? 1 : 0);
                    obtain.writeInt(i);
                    if (!this.remote.transact(4, obtain, obtain2, 0)) {
                        int i9 = Stub.DEFAULT_FLAGS;
                    }
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    void dispatchEvent(EventWrapper eventWrapper) throws RemoteException;

    void notifyReady() throws RemoteException;

    void updateState(boolean z10, int i) throws RemoteException;
}
