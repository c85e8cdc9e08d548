/*
 * Base for fragments that show one vertical list. The view comes from a fixed layout and the
 * subclass supplies the adapter. Once the activity exists, loadData runs; it can use the inherited
 * network helpers and then call refreshAdapter.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public abstract class BaseListFragment extends BaseNetFragment {
    protected RecyclerView.Adapter adapter;
    protected RecyclerView recyclerView;

    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract void loadData();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes.layout_fragment_list, viewGroup, false);
        this.recyclerView = inflate.findViewById(ResourceIds.recycler_view);
        this.adapter = createAdapter();
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return inflate;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // This runs after onCreateView, so adapter and recyclerView are already set when loadData
        // starts.
        loadData();
    }

    protected final void refreshAdapter() {
        RecyclerView.Adapter adapter2 = this.adapter;
        // The adapter is null before the view exists, and then nothing is redrawn.
        if (adapter2 != null) {
            adapter2.notifyDataSetChanged();
        }
    }
}
