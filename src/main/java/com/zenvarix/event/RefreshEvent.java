package com.zenvarix.event;

/**
 * Asks the screens that hear it to reload; the event type is what most subscribers react to.
 * A sender may say whether to reload and that the customer list is meant.
 */
public final class RefreshEvent {

    public final boolean refresh;
    public boolean customerList;

    public RefreshEvent() {
        this(true);
    }

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public void markCustomerList() {
        customerList = true;
    }
}
