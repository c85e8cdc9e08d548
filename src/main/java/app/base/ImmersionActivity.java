/*
 * Activity base whose status and navigation bars use colour C11 with dark icons instead of
 * BaseActivity's C1. The style is reapplied on each onResume.
 */
package app.base;

import com.gyf.immersionbar.ImmersionBar;

import app.resource5.ColorResources;

public class ImmersionActivity extends BaseActivity
{
    @Override
    protected void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionbar = ImmersionBar.with(this);
        int color = ColorResources.C11;
        immersionbar.statusBarColor(color);
        immersionbar.statusBarDarkFont(true);
        immersionbar.navigationBarColor(color);
        immersionbar.navigationBarDarkIcon(true);
        immersionbar.fitsSystemWindows(true);
        immersionbar.init();
    }
}
