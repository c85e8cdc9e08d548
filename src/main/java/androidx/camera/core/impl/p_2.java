package androidx.camera.core.impl;

import com.brarofen.abroad.ui.scan.AbroadScanActivity;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.brivirel.selrevel.webview.ActivityWeb;
import com.zenvarix.app.integral.widget.IntegralScanView;
import com.zenvarix.app.workreport.activity.SearchSelectAct;

/**
 * Work posted to run after the current layout pass, run on the target kind names. Kind 2: the notice
 * search confirms its date wheel and closes the picker. Kind 3: the web
 * screen shares the current page when the page sent no share data of its own. Kind 5: the
 * integral scan view places its close button below the status bar. Kind 6: the search-select list
 * ends its refresh. Kind 10: the scan screen shows its plain scan overlay again. An unknown kind
 * fails loudly.
 */
public final class p_2 implements Runnable {
    public final Object target;
    public final int kind;

    public p_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                NoticeSearchActivity.resetPicker((NoticeSearchActivity) target);
                return;
            case 3:
                ActivityWeb.shareFromMenu((ActivityWeb) target);
                return;
            case 5:
                IntegralScanView.applyCloseMargin((IntegralScanView) target);
                return;
            case 6:
                SearchSelectAct.endRefresh((SearchSelectAct) target);
                return;
            case 10:
                ((AbroadScanActivity) target).resetScanOverlay();
                return;
            default:
                throw new IllegalStateException("p_2 kind " + kind + " has no work");
        }
    }
}
