/*
 * Fades the collapsing header's toolbar in as the app bar scrolls. Each offset change becomes a
 * fraction from 0 to 1 that sets the alpha of the toolbar background and, except on
 * SubDeviceSelvoliaAct, of the title text.
 */
package app.base3;

import androidx.core.view.ScreenMath;

import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;
import com.google.android.material.appbar.AppBarLayout;

import app.resource5.ColorResources;
import app.util.DensityUtil;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final BaseCoordinatorActivity activity;

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
        BaseCoordinatorActivity ctx = activity;
        // 透明度比例
        float alpha = Math.abs(verticalOffset) / DensityUtil.dpToPx(50.0F);
        if (alpha > 1) {
            alpha = 1;
        }
        // 设置标题栏的颜色
        int c = ScreenMath.withAlphaFraction(ctx.getResources().getColor(ColorResources.C1), alpha);
        ctx.toolbar.setBackgroundColor(c);
        // SubDeviceSelvoliaAct keeps its own title colour. Only the toolbar background fades
        // there.
        if (!(ctx instanceof SubDeviceSelvoliaAct)) {
            // 标题文字随滑动渐显
            c = ScreenMath.withAlphaFraction(ctx.getResources().getColor(ColorResources.white), alpha);
            ctx.middleText.setTextColor(c);
        }
    }

    public AppBarOffsetListener(final BaseCoordinatorActivity activity) {
        this.activity = activity;
    }
}
