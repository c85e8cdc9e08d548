package clicklisteners;

import android.view.View;

import com.zenvarix.app.workreport.layout.SingleSelectItemLay;

/**
 * Forwards a click to the handler of the target selected by routeIndex; the index numbers mean
 * something only inside this class. An unknown index fails loudly.
 */
public final class SingleSelectClickListener implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public SingleSelectClickListener(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 4: // SingleSelectItemLay: the row opens its picker
                SingleSelectItemLay.showPicker((SingleSelectItemLay) target);
                break;
            default:
                throw new IllegalStateException("SingleSelectClickListener has no case " + routeIndex);
        }
    }
}
