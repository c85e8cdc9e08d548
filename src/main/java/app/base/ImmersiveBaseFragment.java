/*
 * Fragment base whose bar setup, final here, sets no status bar colour and no fitsSystemWindows.
 * It picks the navigation bar colour from app config.
 */
package app.base;

import app.config.AppConfigUtils;
import app.resource5.ColorResources;

import com.gyf.immersionbar.ImmersionBar;

public class ImmersiveBaseFragment extends BaseNetFragment {
    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        // Colour C11 is used when the config asks for the secondary bar colour; otherwise C1 is
        // used.
        immersionBar.navigationBarColor(AppConfigUtils.useSecondaryBarColor() ? ColorResources.C11 : ColorResources.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }
}
