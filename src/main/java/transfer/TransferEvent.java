package transfer;

import android.os.Bundle;

import com.sydetro.customer.model.SearchSellData;

/**
 * The person chosen to take over an approval, with the work data of the approval being handed on
 * (workSn, workNodeId, id).
 */
public class TransferEvent {
    public final SearchSellData.SearchSellItem item;
    public final Bundle data;

    public TransferEvent(SearchSellData.SearchSellItem item, Bundle data) {
        this.item = item;
        this.data = data;
    }
}
