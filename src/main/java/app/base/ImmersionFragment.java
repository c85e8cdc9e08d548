package app.base;

import com.gyf.immersionbar.ImmersionBar;

import app.resource5.ColorResources;

/**
 * Makes the same bar calls as ImmersionActivity, but ImmersionBar.with gets this fragment instead of
 * an activity.
 */
public class ImmersionFragment extends BaseNetFragment
{
    @Override
    protected void initImmersionBar()
    {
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
