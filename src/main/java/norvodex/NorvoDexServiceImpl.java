/*
 * Exposes a login service under a routing path; init only writes a debug log, and
 * setAbroadLoggedIn logs the session out, passing the abroad flag and a context taken from a
 * second session singleton.
 */
package norvodex;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydetro.login.service.NorvoDexService;
import com.twitter.sdk.android.core.models.AppHelper;

import app.session.SessionManager;

@Route(path = "/norvodex/loginservice", name = "海外登录服务")
public final class NorvoDexServiceImpl implements NorvoDexService {
    @Override
    public final void init(Context context) {
        AppHelper.logD("NorvoDexServiceImpl", "NorvoDexServiceImpl init");
    }

    @Override
    public final void setAbroadLoggedIn(boolean abroad) {
        SessionManager.getInstance().logOut(com.zenvarix.basic.SessionManager.getInstance().getContext(), abroad);
    }
}
