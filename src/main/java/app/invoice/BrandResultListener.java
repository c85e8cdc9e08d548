/*
 * Forwards an activity result to one of two host screens, chosen by an integer fixed at
 * construction; neither branch uses the result code.
 */
package app.invoice;

import android.content.Intent;

import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.brarofen.abroad.ui.me.AbroadAppSettingAct;

import app.base.ImmersionActivity;
import app.result.ActivityResultHelper;

// Routes an activity result to the host chosen by kind
public final class BrandResultListener implements ActivityResultHelper.ActivityResultCallback {
    /**
     * 0 selects the brand manager handler; any other value selects the settings refresh.
     */
    public final int kind;
    /**
     * Cast to a concrete host in onActivityResult, so its type must match kind or the cast throws
     * ClassCastException.
     */
    public final ImmersionActivity target;

    public BrandResultListener(ImmersionActivity host, int tag) {
        this.kind = tag;
        this.target = host;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0 -> BrandManagerActivity.handleSkuResult((BrandManagerActivity) target, intent);
            // The intent is ignored in this branch.
            default -> AbroadAppSettingAct.refreshDefaultMapText((AbroadAppSettingAct) target);
        }
    }
}
