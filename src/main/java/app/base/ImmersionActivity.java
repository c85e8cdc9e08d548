package app.base;

import com.gyf.immersionbar.ImmersionBar;

import app.resource5.ColorResources;

/**
 * Makes the same ImmersionBar calls as BaseActivity, but with ColorResources.C11 instead of C1.
 */
public class ImmersionActivity extends BaseActivity
{
    @Override
    protected void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionbar = ImmersionBar.O(this);
        int color = ColorResources.C11;
        immersionbar.F(color);
        immersionbar.c();
        immersionbar.x(color);
        immersionbar.b();
        immersionbar.g(true);
        immersionbar.s();
    }
}
