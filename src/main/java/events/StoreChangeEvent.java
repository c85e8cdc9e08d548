package events;

import com.sydetro.customer.model.StoreBean;

/**
 * Posted after a store is edited, with the saved store, so that its open detail screen redraws.
 */
public class StoreChangeEvent {
    public final StoreBean storeBean;

    public StoreChangeEvent(StoreBean storeBean) {
        this.storeBean = storeBean;
    }
}
