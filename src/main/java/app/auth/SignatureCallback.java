package app.auth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.AuthCallback;
import com.zenvarix.model.AuthUploadPointDataModel;

final class SignatureCallback extends AuthCallback {
    final AuthManager authManager;
    final DoneCallback callback;

    SignatureCallback(AuthManager authManager, DoneCallback doneCallback) {
        this.authManager = authManager;
        this.callback = doneCallback;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        AuthUploadPointDataModel.AuthSignatureModel authSignatureModel;
        AuthUploadPointDataModel authUploadPointDataModel = null;
        try {
            authUploadPointDataModel = JSON.toJavaObject(jSONObject, AuthUploadPointDataModel.class);
        } catch (Exception unused) {
        }
        if (!(authUploadPointDataModel == null || (authSignatureModel = authUploadPointDataModel.data) == null)) {
            this.authManager.signature = authSignatureModel.signature;
            this.authManager.signatureReady = true;
        }
        this.callback.onSuccess();
    }

    @Override
    public final void onFail(int i, String str, JSONObject jSONObject) {
        // a failed upload still lets the caller continue
        this.callback.onSuccess();
    }
}
