/*
 * List screen for addresses handed in through setAddressList. onCreateView builds the adapter
 * through createAdapter, and initData later fills it and installs the tap handler. A tapped
 * address and its children go to the host activity through AddressCallback. Auto-refresh, the
 * default refresh header and pull-down are all turned off, and loadData does nothing, so the list
 * shows only what was set.
 */
package app.contract;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.common.Address.AddressInfo;

import java.util.List;

import contracts.AddressAdapter;
import contracts.HeaderListAdapter;

public class AddressListFragment extends BaseListFragment {
    private List<AddressInfo> addressList;
    private AddressAdapter adapter;
    private AddressCallback listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement AddressCallback gets no tap notifications.
        if (context instanceof AddressCallback) {
            this.listener = (AddressCallback) context;
        }
    }

    @Override
    protected final void initData() {
        AddressAdapter addressAdapter = this.adapter;
        // setAddressList must run before onActivityCreated; with no list at that point, no rows
        // are added and no tap handler is installed.
        if (addressAdapter != null && this.addressList != null) {
            addressAdapter.addData(this.addressList);
            this.adapter.setItemClickListener(new HeaderListAdapter.ItemTapListener() {
                @Override
                public void onItemTap(Object obj) {
                    AddressInfo addressInfo = (AddressInfo) obj;
                    if (listener != null) {
                        // The tapped item is cast to AddressInfo, so the adapter must hold only
                        // AddressInfo rows.
                        listener.onAddressChanged(addressInfo, addressInfo.children);
                    }
                }
            });
        }
    }

    @Override
    protected final boolean useDefaultRefreshHolder() {
        return false;
    }

    @Override
    protected final boolean isAutoRefreshOnStart() {
        return false;
    }

    @Override
    protected final boolean isPullDownRefreshEnabled() {
        return false;
    }

    /**
     * Only stores the reference; the rows reach the adapter in initData.
     */
    public final void setAddressList(List<AddressInfo> list) {
        this.addressList = list;
    }

    @Override
    protected final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        // The adapter is kept in a field because initData fills it later.
        this.adapter = new AddressAdapter();
        return this.adapter;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void setupViews() {
    }
}
