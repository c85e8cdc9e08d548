package action;

import com.zenvarix.app.workreport.activity.ProductSearchAct;
import com.zenvarix.dialog.widget.InputEditText;

/**
 * The search key handed to the screen kind names. Kind 6: the product search runs its search. An
 * unknown kind fails loudly.
 */
public final class IndexedActionListener implements InputEditText.OnSearchListener {
    public final Object target;
    public final int kind;

    public IndexedActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSearch() {
        switch (kind) {
            case 6:
                ProductSearchAct.triggerSearch((ProductSearchAct) target);
                break;
            default:
                throw new IllegalStateException("IndexedActionListener kind " + kind + " has no search action");
        }
    }
}
