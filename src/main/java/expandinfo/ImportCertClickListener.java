package expandinfo;

import android.view.View;

import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class ImportCertClickListener implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public ImportCertClickListener(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 0: // CustomerExpandInfoAct: the import-certification row opens its choices
                CustomerExpandInfoAct.showImportCertSelect((CustomerExpandInfoAct) target);
                break;
            default:
                throw new IllegalStateException("ImportCertClickListener has no case " + routeIndex);
        }
    }
}
