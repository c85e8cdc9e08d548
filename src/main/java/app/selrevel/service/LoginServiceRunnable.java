/*
 * Runnable that passes its stored flag to a login service found through the router. When
 * AppConfigUtils reports overseas, it uses the overseas path and sets the abroad-logged-in value;
 * otherwise it uses the domestic path and sets the logged-in value.
 */
package app.selrevel.service;

import app.config.AppConfigUtils;

import com.sydetro.login.service.NorvoDexService;
import com.sydetro.login.service.LoginService;

public final class LoginServiceRunnable implements Runnable {

    public final boolean isAbroad;

    @Override
    public final void run() {
            boolean isAbroad = this.isAbroad;
            if (AppConfigUtils.isOverseas()) {
                ((NorvoDexService) android.support.v4.media.RouterTextHelper.navigation("/norvodex/loginservice"))
                        .setAbroadLoggedIn(isAbroad);
            } else {
                ((LoginService) android.support.v4.media.RouterTextHelper.navigation("/login/loginservice"))
                        .setLoggedIn(isAbroad);
            }
    }

    public LoginServiceRunnable(boolean isAbroad) {
        this.isAbroad = isAbroad;
    }
}
