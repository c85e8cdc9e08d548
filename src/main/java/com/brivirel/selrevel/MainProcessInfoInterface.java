/*
 * Binder contract through which one process asks another for session details (token, user id and
 * name, selected country code, login state) and asks it to log out, share a file or run
 * refreshSsid. Each proxy method writes the descriptor token and its arguments, sends a fixed
 * transaction code, then reads the exception slot and any result. onTransact on the serving side
 * reads the same layout and calls the subclass's implementation. Codes: 1 token, 2 user name, 3
 * user id, 4 country code, 5 login state, 6 logout, 7 refreshSsid, 9 shareFile; 8 is accepted only
 * by the stub.
 */
package com.brivirel.selrevel;

public interface MainProcessInfoInterface extends android.os.IInterface {
    /**
     * Served under code 1; the proxy returns whatever string the stub wrote, null included.
     */
    String getToken() throws android.os.RemoteException;

    String getUserId() throws android.os.RemoteException;

    String getUserName() throws android.os.RemoteException;

    /**
     * Served under code 9. extraInfo goes through writeMap, so every key and value must be a type
     * Parcel can write, or the call throws before anything is sent.
     */
    void shareFile(java.lang.String aEventName, java.util.Map extraInfo, com.brivirel.selrevel.WebAidlCallbackInterface callback) throws android.os.RemoteException;

    /**
     * Sent under code 6; the proxy reads back only the exception slot.
     */
    void logout(boolean flag) throws android.os.RemoteException;

    boolean isLoggedIn() throws android.os.RemoteException;

    String getSelectedCountryCode() throws android.os.RemoteException;

    void refreshSsid(com.brivirel.selrevel.WebAidlCallbackInterface callback) throws android.os.RemoteException;

    abstract class MainProcessInfoStub extends android.os.Binder implements com.brivirel.selrevel.MainProcessInfoInterface {

        public static final int DEFAULT_CODE = 0;

        /**
         * Returns null for a null binder and the local stub for a binder owned by this process.
         * Otherwise it builds a new proxy on each call, so two calls on one remote binder give two
         * distinct proxies sharing that binder.
         */
        public static com.brivirel.selrevel.MainProcessInfoInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null local interface means the binder is this process's own stub, so calls go
            // to it directly without parcels.
            android.os.IInterface iin = obj.queryLocalInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
            if (((iin != null) && (iin instanceof com.brivirel.selrevel.MainProcessInfoInterface))) {
                return ((com.brivirel.selrevel.MainProcessInfoInterface) iin);
            }
            return new com.brivirel.selrevel.MainProcessInfoInterface.MainProcessInfoStub.MainProcessInfoProxy(obj);
        }

        private static final class MainProcessInfoProxy implements com.brivirel.selrevel.MainProcessInfoInterface {
            private android.os.IBinder remote;

            MainProcessInfoProxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends only the descriptor token under code 1, then reads the exception slot and the
             * string that case 1 writes after it.
             */
            public String getToken() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    if ((!this.remote.transact(1, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                    String _result = reply.readString();
                    return _result;
                } finally {
                    // Parcels come from a pool via obtain and go back through recycle in finally,
                    // even when transact or readException throws. Neither may be used after this.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 3 pairs with case 3 in onTransact, which calls getUserId; changing the number
             * on one side only would return the user name as the id.
             */
            public String getUserId() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    if ((!this.remote.transact(3, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                    String _result = reply.readString();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2 pairs with case 2, which calls getUserName.
             */
            public String getUserName() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    if ((!this.remote.transact(2, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                    String _result = reply.readString();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Name, map and callback binder are written in that order, and case 9 reads them back
             * in the same order, so any change must be made on both sides.
             */
            public void shareFile(java.lang.String aEventName, java.util.Map extraInfo, com.brivirel.selrevel.WebAidlCallbackInterface callback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    data.writeString(aEventName);
                    data.writeMap(extraInfo);
                    // A null callback is sent as a null binder, which asInterface on the serving
                    // side turns back into null.
                    data.writeStrongBinder((((callback == null) ? (null) : (callback.asBinder()))));
                    if ((!this.remote.transact(9, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void logout(boolean flag) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    // The boolean travels as an int, 1 for true and 0 for false; case 6 treats any
                    // nonzero value as true.
                    data.writeInt(((flag) ? (1) : (0)));
                    if ((!this.remote.transact(6, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public boolean isLoggedIn() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    if ((!this.remote.transact(5, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 that case 5 writes.
                    boolean _result = (0 != reply.readInt());
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public String getSelectedCountryCode() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    if ((!this.remote.transact(4, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                    String _result = reply.readString();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sends only the callback binder under code 7 and reads no value back, so the reply
             * carries nothing but the exception slot.
             */
            @Override
            public void refreshSsid(WebAidlCallbackInterface callback) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.brivirel.selrevel.IMainProcessInfoInterface");
                    data.writeStrongBinder((((callback == null) ? (null) : (callback.asBinder()))));
                    if ((!this.remote.transact(7, data, reply, DEFAULT_CODE))) {
                        int defaultCode = MainProcessInfoStub.DEFAULT_CODE;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        public MainProcessInfoStub() {
            // attachInterface registers this stub under the descriptor, which lets asInterface in
            // the same process return it without a proxy.
            this.attachInterface(this, "com.brivirel.selrevel.IMainProcessInfoInterface");
        }

        public final boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                // No proxy method in this interface sends code 8; the case consumes one binder
                // argument and replies with an empty success.
                case 8: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    // the callback is read from the parcel but not used
                    WebAidlCallbackInterface.WebAidlCallbackStub.asInterface(data.readStrongBinder());
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    java.lang.String eventName;
                    eventName = data.readString();
                    // readHashMap rebuilds values with the given class loader, here the stub
                    // subclass's own, so Parcelable values in the map must be loadable by it.
                    java.util.HashMap map = data.readHashMap(getClass().getClassLoader());
                    com.brivirel.selrevel.WebAidlCallbackInterface callback = com.brivirel.selrevel.WebAidlCallbackInterface.WebAidlCallbackStub.asInterface(data.readStrongBinder());
                    this.shareFile(eventName, map, callback);
                    reply.writeNoException();
                    return true;
                }
                case 1: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    // Every case that returns a result writes writeNoException before the value,
                    // because the proxy calls readException before reading the result.
                    java.lang.String _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    java.lang.String _result = this.getUserName();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 3: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    java.lang.String _result = this.getUserId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 4: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    java.lang.String _result = this.getSelectedCountryCode();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case 5: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    boolean _result = this.isLoggedIn();
                    reply.writeNoException();
                    // Written as 1 or 0, the same encoding the proxy decodes with a nonzero test.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case 6: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    boolean flag;
                    flag = (0 != data.readInt());
                    this.logout(flag);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface("com.brivirel.selrevel.IMainProcessInfoInterface");
                    // The callback arrives as a raw binder. asInterface wraps it in a proxy when
                    // it comes from another process, or returns the caller's own object when it is
                    // local.
                    WebAidlCallbackInterface callback = WebAidlCallbackInterface.WebAidlCallbackStub.asInterface(data.readStrongBinder());
                    refreshSsid(callback);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION is the framework's descriptor query; the reply is the
                    // same string the proxies write as their token.
                    reply.writeString("com.brivirel.selrevel.IMainProcessInfoInterface");
                    return true;
                }
                default: {
                    // Unknown codes go to Binder.onTransact, which handles the framework's own
                    // codes and returns false for anything else.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public final android.os.IBinder asBinder() {
            return this;
        }
    }
}
