package app.clicklistener2;

import android.view.View;

import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;

/**
 * Forwards a click to the handler of the target selected by routeIndex, as the other dispatchers
 * in this package do; the index numbers mean something only inside this class. An unknown index
 * fails loudly.
 */
public final class OptionClickDispatcher implements View.OnClickListener {
    public final int routeIndex;
    public final Object target;

    public OptionClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (routeIndex) {
            case 18: // CreatePersonCustomerActivity: the industry row
                CreatePersonCustomerActivity.runPickIndustry((CreatePersonCustomerActivity) target);
                break;
            default:
                throw new IllegalStateException("OptionClickDispatcher has no case " + routeIndex);
        }
    }
}
