package app.clicklistener2;

import android.widget.PopupWindow;

import com.zenvarix.uicomp.widget.filterview.FilterPopupView;

/**
 * Shared dismiss listener; the action index selects what is done with the target when the popup
 * closes.
 */
public final class DismissDispatcher implements PopupWindow.OnDismissListener {
    public final Object target;
    public final int action;

    public DismissDispatcher(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onDismiss() {
        switch (this.action) {
            case 1:
                // the filter bar's drop-down closed: its block's arrow points down again
                FilterPopupView.refreshArrow((FilterPopupView) this.target);
                break;
            default:
                break;
        }
    }
}
