/*
 * Shows an address tree as flat RegionBean rows and reports selection changes to the host.
 * initData walks the list set by setAddressList. Each top-level address gets a code-17 row, then
 * either one code-19 row repeating itself when it has no children, or a code-18 row per child
 * carrying the parent's id and name. Each selection change sends the adapter's checked count to
 * the host through AddressCallback.onIndexChanged. Auto-refresh is off, and the base defaults turn
 * off the default header and pull-down for this class.
 */
package app.contract;

import android.content.Context;
import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.common.Address.AddressInfo;
import com.zenvarix.customer.ui.contracts.bean.RegionBean;

import contracts.HeaderListAdapter;
import contracts.RegionAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegionListFragment extends BaseListFragment {
    private RegionAdapter regionAdapter;
    private List<AddressInfo> addressList;
    private AddressCallback listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement AddressCallback, because notifyCheckedCountChanged uses listener
        // without a null check.
        if (context instanceof AddressCallback) {
            this.listener = (AddressCallback) context;
        }
    }

    @Override
    protected final void initData() {
        // The list must be set before onActivityCreated; with none, no rows are added, but the
        // selection listener is still installed.
        List<AddressInfo> list = this.addressList;
        if (list != null) {
            ArrayList<RegionBean> arrayList = new ArrayList<>();
            for (AddressInfo addressInfo : list) {
                // Example: parent A with children B and C gives rows (17, A), (18, B, A), (18, C,
                // A).
                arrayList.add(new RegionBean(17, addressInfo.region_id, addressInfo.region_name));
                // A parent D with a null or empty children list gives (17, D) followed by (19, D,
                // D).
                if (addressInfo.children == null || addressInfo.children.size() == 0) {
                    arrayList.add(new RegionBean(19, addressInfo.region_id, addressInfo.region_name, addressInfo.region_id, addressInfo.region_name));
                } else {
                    for (AddressInfo addressInfo2 : addressInfo.children) {
                        arrayList.add(new RegionBean(18, addressInfo2.region_id, addressInfo2.region_name, addressInfo.region_id, addressInfo.region_name));
                    }
                }
            }
            this.regionAdapter.addData(arrayList);
        }
        // Every selection change re-reads the adapter's total checked count instead of tracking a
        // delta.
        this.regionAdapter.setSelectionListener(new HeaderListAdapter.SelectionListener<RegionBean>() {
            @Override
            public void onSelectionChanged(Object regionBean) {
                RegionListFragment.notifyCheckedCountChanged(RegionListFragment.this);
            }
        });
    }

    static void notifyCheckedCountChanged(RegionListFragment regionListFragment) {
        // Reads the count from the adapter at call time, so the host always gets the current
        // total.
        int checkedCount = regionListFragment.regionAdapter.getCheckedCount();
        regionListFragment.listener.onIndexChanged(checkedCount);
    }

    @Override
    protected final boolean isAutoRefreshOnStart() {
        return false;
    }

    @Override
    protected final void loadData() {
    }

    @Override
    protected final void setupViews() {
    }

    /**
     * Returns whatever the adapter reports as checked, as a SparseArray.
     */
    public final SparseArray<RegionBean> getSelectedRegions() {
        return this.regionAdapter.getCheckedRegions();
    }

    public final void setAddressList(List<AddressInfo> list) {
        // Only stores the reference; the rows are built in initData.
        this.addressList = list;
    }

    @Override
    protected final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter() {
        // Kept in a field because initData, the selection count and getSelectedRegions all use it.
        this.regionAdapter = new RegionAdapter();
        return this.regionAdapter;
    }
}
