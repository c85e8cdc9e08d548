package app.base;

import com.gyf.immersionbar.ImmersionBar;

import app.resource5.ColorResources;

/**
 * Makes the same bar calls as ImmersionActivity, but ImmersionBar.P gets this fragment instead of
 * an activity.
 */
public class ImmersionFragment extends BaseNetFragment
{
    @Override
    protected void initImmersionBar()
    {
        com.gyf.immersionbar.ImmersionBar immersionbar = ImmersionBar.P(this);
        int color = ColorResources.C11;
        immersionbar.F(color);
        immersionbar.c();
        immersionbar.x(color);
        immersionbar.b();
        immersionbar.g(true);
        immersionbar.s();
    }
}
