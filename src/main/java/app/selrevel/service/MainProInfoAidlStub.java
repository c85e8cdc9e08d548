/*
 * Serves main-process session data to an AIDL client: login state by user type, the short token,
 * user id, username and the saved country code. logout posts a LoginServiceRunnable to the main
 * looper, so the service call runs on the UI thread rather than the binder thread. shareFile and
 * refreshSsid start asynchronous network calls. Their results reach the caller through
 * FileDownloadCallback and RefreshTokenCallback.
 */
package app.selrevel.service;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import com.zenvarix.network.ApiClient;
import app.logging.MarsLogger;

import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zalterel.brivirel.networklib.TokenManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.brivirel.selrevel.MainProcessInfoInterface;
import com.brivirel.selrevel.WebAidlCallbackInterface;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.login.UserType;
import com.twitter.sdk.android.core.models.AppHelper;

import java.util.Map;

public final class MainProInfoAidlStub extends MainProcessInfoInterface.MainProcessInfoStub {
    @Override
    public final boolean isLoggedIn() throws RemoteException {
            // Any user type other than VISITOR counts as logged in.
            return !AppHelper.getUserType().equals(UserType.VISITOR);
    }

    @Override
    public final void logout(boolean flag) throws RemoteException {
        // The flag goes unchanged to the login service setter, on the main thread.
        new Handler(Looper.getMainLooper()).post(new LoginServiceRunnable(flag));
    }

    @Override
    public final String getToken() throws RemoteException {
        MarsLogger.info("MainProInfoAidlInterface", "getShortToken");
        return TokenManager.getInstance().getShortToken();
    }

    @Override
    public final String getUserId() throws RemoteException {
        MarsLogger.info("MainProInfoAidlInterface", "getUserId");
        return SessionManager.getInstance().getUserId();
    }

    @Override
    public final String getUserName() throws RemoteException {
        MarsLogger.info("MainProInfoAidlInterface", "getUserName");
        return SessionManager.getInstance().getUsername();
    }

    @Override
    public final void shareFile(String method, Map extras, WebAidlCallbackInterface callback)
            throws RemoteException {
        if (TextUtils.isEmpty(method)) return;
        // Only the "wechat_file_share" type starts a download; any other type returns without
        // calling back.
        String type = extras.get("type").toString();
        switch (type) {
            case "wechat_file_share":
                if (extras.isEmpty()) return;
                // Downloads by method and the "wifiOrderNo" extra. FileDownloadCallback later
                // reads "orderName" from the same map as the file name.
                RetrofitManager.getInstance()
                        .createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class)
                        .getFileStreamForWechatShare(method, extras.get("wifiOrderNo").toString())
                        .enqueue(new FileDownloadCallback(callback, extras));
                break;
            default:
                break;
        }
    }

    @Override
    public final String getSelectedCountryCode() throws RemoteException {
        MarsLogger.info("MainProInfoAidlInterface", "getSelectedCountryCode");
        // The key ends with the current username, so each user keeps a separate country code; the
        // result is an empty string when none is saved.
        return SpUtil.getString("sp_select_country_code" + SessionManager.getInstance().getUsername(), "");
    }

    @Override
    public final void refreshSsid(WebAidlCallbackInterface callback) throws RemoteException {
        // RefreshTokenCallback relays the refresh result to the caller as code 1 with JSON, or as
        // 0.
        ApiClient.getService().refreshToken().enqueue(new RefreshTokenCallback(callback));
    }
}
