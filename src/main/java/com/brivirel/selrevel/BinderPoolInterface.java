/*
 * Binder contract with one call, queryBinder, that maps an int code to another IBinder so that one
 * connection can hand out several services. Callers get an object from asInterface, whose proxy
 * sends the code under transaction 1. On the serving side, onTransact unpacks the same layout,
 * calls the subclass's queryBinder and writes the returned binder back. Both sides must use the
 * same descriptor string and argument order.
 */
package com.brivirel.selrevel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BinderPoolInterface extends IInterface {
    IBinder queryBinder(int i) throws RemoteException;

    abstract class BinderPoolStub extends Binder implements BinderPoolInterface {

        public static final int DEFAULT_CODE = 0;

        public static BinderPoolInterface asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface is non-null only when the binder was attached with this
            // descriptor in the same process, so local callers get the object itself and skip
            // marshalling.
            IInterface iin = obj.queryLocalInterface("com.brivirel.selrevel.IBinderPool");
            if (((iin != null) && (iin instanceof BinderPoolInterface))) {
                return (BinderPoolInterface) iin;
            }
            return new BinderPoolStub.BinderPoolProxy(obj);
        }

        private static final class BinderPoolProxy implements BinderPoolInterface {
            private IBinder remote;

            BinderPoolProxy(IBinder remote) {
                this.remote = remote;
            }

            public final IBinder asBinder() {
                return this.remote;
            }

            public final IBinder queryBinder(int code) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IBinderPool");
                    data.writeInt(code);
                    if ((!this.remote.transact(1, data, reply, DEFAULT_CODE))) {
                        int defaultCode = BinderPoolStub.DEFAULT_CODE;
                    }
                    // readException rethrows any exception the server recorded. It must come
                    // before readStrongBinder, because the stub writes writeNoException ahead of
                    // the binder.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }

        public BinderPoolStub() {
            this.attachInterface(this, "com.brivirel.selrevel.IBinderPool");
        }

        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.brivirel.selrevel.IBinderPool");
                    return true;
                }
                case 1: {
                    // enforceInterface rejects a parcel whose token differs from this descriptor,
                    // so a caller of another interface gets an exception rather than misread
                    // arguments.
                    data.enforceInterface("com.brivirel.selrevel.IBinderPool");
                    int binderCode = data.readInt();
                    android.os.IBinder res = this.queryBinder(binderCode);
                    reply.writeNoException();
                    reply.writeStrongBinder(res);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public final IBinder asBinder() {
            return this;
        }
    }
}
