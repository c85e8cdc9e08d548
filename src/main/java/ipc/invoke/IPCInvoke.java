/*
 * Binder interface with one call, invoke, that sends a Bundle to another process and returns a
 * Bundle. Stub.asInterface hands back the local object when the binder belongs to this process
 * under the interface descriptor, and otherwise wraps the binder in a Proxy. The Proxy writes the
 * descriptor, a presence flag, the Bundle and then a null binder. It then transacts with code 1
 * and waits for the reply.
 */
package ipc.invoke;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCInvoke extends IInterface {
    abstract class Stub extends Binder implements IPCInvoke {
        public static final int transactionCode = 0;
        /**
         * Returns null for a null binder, so callers must check the result before calling invoke.
         */
        public static IPCInvoke asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.vivo.vms.IPCInvoke");
            if (iInterface != null && iInterface instanceof IPCInvoke) {
                return (IPCInvoke) iInterface;
            }
            return new Proxy(binder);
        }

        private static final class Proxy implements IPCInvoke {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final Bundle invoke(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.vivo.vms.IPCInvoke");
                    Bundle result = null;
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(null);
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int code = transactionCode;
                    }
                    // readException rethrows any exception the remote side wrote into the reply;
                    // after it, a nonzero int means a Bundle follows, otherwise the result stays
                    // null.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = Bundle.CREATOR.createFromParcel(reply);
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    Bundle invoke(Bundle bundle) throws RemoteException;
}
