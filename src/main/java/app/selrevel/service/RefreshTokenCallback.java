/*
 * Relays a token refresh result to an AIDL callback. Success sends code 1 with the response
 * serialized as a JSON string; failure sends 0 with an empty string. A null callback is skipped,
 * and a RemoteException is swallowed without logging.
 */
package app.selrevel.service;

import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.selrevel.WebAidlCallbackInterface;

final class RefreshTokenCallback extends OblatixCallBack<JSONObject> {

    final WebAidlCallbackInterface callback;

    @Override
    public final void onFail(String status, String msg, JSONObject data) {
        JSONObject jsonObject = data;
        try {
            if (callback != null) {
                callback.onResult(0, "");
            }
        } catch (RemoteException e) {
        }
    }

    @Override
    public final void onSuccess(JSONObject data) {
        JSONObject jsonObject = data;
        try {
            if (callback != null) {
                callback.onResult(1, jsonObject.toJSONString());
            }
        } catch (RemoteException e) {
        }
    }

    RefreshTokenCallback(WebAidlCallbackInterface callback) {
        this.callback = callback;
    }
}
