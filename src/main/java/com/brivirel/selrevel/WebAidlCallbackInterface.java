/*
 * Binder callback contract with one call, onResult, that carries an error code and a string back
 * to the side that passed the callback across processes. The proxy sends code 1 with the layout
 * int, empty string, string. The stub reads the three fields in that order and calls the
 * subclass's onResult with the first and the last. asInterface returns the local stub inside the
 * same process and otherwise wraps the remote binder in a proxy.
 */
package com.brivirel.selrevel;

public interface WebAidlCallbackInterface extends android.os.IInterface {
    abstract class WebAidlCallbackStub extends android.os.Binder implements com.brivirel.selrevel.WebAidlCallbackInterface {

        public static final int DEFAULT_CODE = 0;

        public static com.brivirel.selrevel.WebAidlCallbackInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.brivirel.selrevel.IWebAidlCallback");
            if (((iin != null) && (iin instanceof com.brivirel.selrevel.WebAidlCallbackInterface))) {
                return ((com.brivirel.selrevel.WebAidlCallbackInterface) iin);
            }
            return new com.brivirel.selrevel.WebAidlCallbackInterface.WebAidlCallbackStub.WebAidlCallbackProxy(obj);
        }

        public WebAidlCallbackStub() {
            // attachInterface registers the stub under this descriptor, so a callback sent and
            // received within one process comes back from asInterface as the same object.
            this.attachInterface(this, "com.brivirel.selrevel.IWebAidlCallback");
        }

        public android.os.IBinder asBinder() {
            return this;
        }

        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString("com.brivirel.selrevel.IWebAidlCallback");
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.brivirel.selrevel.IWebAidlCallback");
                    int errorCode;
                    errorCode = data.readInt();
                    // the first string is always written empty and skipped
                    java.lang.String skipped;
                    skipped = data.readString();
                    java.lang.String message;
                    message = data.readString();
                    // For a call from another process, this runs on one of the receiving process's
                    // binder threads, not the main thread.
                    this.onResult(errorCode, message);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static final class WebAidlCallbackProxy implements com.brivirel.selrevel.WebAidlCallbackInterface {
            private android.os.IBinder remote;

            WebAidlCallbackProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void onResult(int errorCode, java.lang.String data) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.brivirel.selrevel.IWebAidlCallback");
                    _data.writeInt(errorCode);
                    // Dropping this write without dropping the matching skipped read in onTransact
                    // would shift data into the skipped slot and leave message unset.
                    _data.writeString("");
                    _data.writeString(data);
                    if ((!this.remote.transact(1, _data, _reply, DEFAULT_CODE))) {
                        int defaultCode = WebAidlCallbackStub.DEFAULT_CODE;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Subclasses of WebAidlCallbackStub implement this. Through the proxy it is a blocking call
     * that returns once the receiver's onResult has finished, since no oneway flag is set.
     */
    void onResult(int errorCode, java.lang.String data) throws android.os.RemoteException;
}
