package app.auth;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.AuthCallback;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.model.AuthDomainModel;
import com.zenvarix.model.TokenJsModel;
import com.zenvarix.model.UploadPointDataModel;

import java.util.ArrayList;
import java.util.Objects;

import app.common.StringUtils;
import app.config.AppConfigUtils;
import com.zenvarix.network.ApiClient;
import app.util.Base642;

public final class AuthManager {
    @SuppressLint({"StaticFieldLeak"})
    private static volatile AuthManager instance = null;
    private String jsCode;
    private String jsResult;
    String signature;
    public boolean signatureReady;
    private String token;
    private WebView webView;

    static void handleDomainResponse(AuthManager authManager, JSONObject jSONObject, ResultCallback resultCallback) {
        if (jSONObject == null) {
            resultCallback.onFailed();
            return;
        }
        AuthDomainModel authDomainModel = null;
        try {
            authDomainModel = JSON.toJavaObject(jSONObject, AuthDomainModel.class);
        } catch (Exception unused) {
        }
        if (authDomainModel == null || TextUtils.isEmpty(authDomainModel.areaDomain)) {
            resultCallback.onFailed();
        } else {
            EnvironmentCnf environmentCnf = EnvironmentCnf.getInstance();
            StringBuilder urlBuilder = StringUtils.newBuilder("https://");
            urlBuilder.append(authDomainModel.areaDomain);
            urlBuilder.append("/");
            String hostUrl = urlBuilder.toString();
            Objects.requireNonNull(environmentCnf);
            SpUtil.putString("sp_abroad_auth_host_url", hostUrl);
            resultCallback.onSuccess();
        }
    }

    static void evaluateJs(AuthManager authManager) {
        try {
            WebView newWebView = new WebView(AppConfigUtils.getContext());
            authManager.webView = newWebView;
            newWebView.getSettings().setJavaScriptEnabled(true);
            authManager.webView.getSettings().setAllowContentAccess(true);
            authManager.webView.loadUrl("javascript:" + authManager.jsCode);
            // the script's doWork() result is kept for the next upload, then the WebView is released
            authManager.webView.evaluateJavascript("javascript:doWork()", value -> {
                authManager.jsResult = value;
                if (authManager.webView != null) {
                    authManager.webView.destroy();
                    authManager.webView = null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AuthManager getInstance() {
        if (instance == null) {
            synchronized (AuthManager.class) {
                if (instance == null) {
                    instance = new AuthManager();
                }
            }
        }
        return instance;
    }

    public final void reset() {
        this.token = "";
        this.jsCode = "";
        this.jsResult = "";
        this.webView = null;
        this.signature = "";
        this.signatureReady = false;
    }

    public final void fetchToken(final boolean retry) {
        ApiClient.getAuthService().getTokenAndJs().enqueue(new AuthCallback() {
            @Override
            public final void onFail(int i, String str, JSONObject jSONObject) {
                if (retry) {
                    AuthManager.this.fetchToken(false);
                }
            }

            @Override
            public final void onSuccess(JSONObject jSONObject) {
                TokenJsModel tokenJsModel = null;
                try {
                    tokenJsModel = JSON.toJavaObject(jSONObject, TokenJsModel.class);
                } catch (Exception unused) {
                }
                if (tokenJsModel == null || tokenJsModel.data == null || TextUtils.isEmpty(tokenJsModel.data.token) || TextUtils.isEmpty(tokenJsModel.data.jsScript)) {
                    if (retry) {
                        AuthManager.this.fetchToken(false);
                        return;
                    }
                    return;
                }
                AuthManager.this.token = tokenJsModel.data.token;
                AuthManager.this.jsCode = decodeJsScript(tokenJsModel.data.jsScript);
                if (!TextUtils.isEmpty(AuthManager.this.jsCode)) {
                    AuthManager.evaluateJs(AuthManager.this);
                }
            }
        });
    }

    private String decodeJsScript(String jsScript) {
        if (TextUtils.isEmpty(jsScript)) {
            return "";
        }
        String decoded = new String(Base642.decode(jsScript));
        if (TextUtils.isEmpty(decoded)) {
            // fall back to plain Base64 when the first decoder yields nothing
            try {
                decoded = new String(Base64.decode(jsScript, 0));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return decoded;
    }

    public final void fetchAreaDomain(int i, final ResultCallback resultCallback) {
        if (i == 0) {
            resultCallback.onSuccess();
            return;
        }
        ApiClient.getDomainService().getApiAreaDomain(i).enqueue(new AuthCallback() {
            @Override
            public final void onFail(int i, String str, JSONObject jSONObject) {
                AuthManager.handleDomainResponse(AuthManager.this, jSONObject, resultCallback);
            }

            @Override
            public final void onSuccess(JSONObject jSONObject) {
                AuthManager.handleDomainResponse(AuthManager.this, jSONObject, resultCallback);
            }
        });
    }

    public final void uploadPointData2(final DoneCallback doneCallback) {
        UploadPointDataModel uploadPointDataModel = new UploadPointDataModel();
        uploadPointDataModel.token = this.token;
        uploadPointDataModel.jsResult = this.jsResult;
        uploadPointDataModel.pages = new ArrayList();
        ApiClient.getAuthService().uploadPointData(uploadPointDataModel).enqueue(new SignatureCallback(this, doneCallback));
    }

    public final String getSignature() {
        return this.signature;
    }
}
