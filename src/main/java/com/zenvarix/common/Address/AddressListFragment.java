/*
 * Shows one level's regions as a list page in the address dialog and turns each tap into an
 * AddressEvent posted on EventBus. newInstance stores the level in the arguments, and onCreate
 * reads it back. setItems may run before or after the view exists, because the list is kept in the
 * fragment and onCreateView binds the adapter to whatever is already there. A progress bar stays
 * visible until items are set.
 */
package com.zenvarix.common.Address;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.ObjectsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressListFragment extends Fragment {
    private RecyclerView recyclerView;
    private AddressAdapter adapter;
    private ProgressBar progressBar;
    /**
     * The list the adapter reads. setItems copies elements into it rather than keeping the
     * caller's list, so the caller may later clear or refill its own list.
     */
    private ArrayList<AddressInfo> items = new ArrayList<>();
    private int level;

    public AddressListFragment() {


    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            level = getArguments().getInt("level");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(AppLayoutRes.fragment_address_list, container, false);
        adapter = new AddressAdapter(items);
        recyclerView = root.findViewById(ResourceIds.recyclerView);
        progressBar = root.findViewById(ResourceIds.progress_bar);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new ItemClickForwarder(this));
        // Hides the spinner when items were set before the view was created.
        if (!items.isEmpty()) {
            progressBar.setVisibility(View.GONE);
        }
        return root;
    }

    /**
     * The event carries this page's level, the tapped item and its position. The position indexes
     * items directly, so it must fall within the list the adapter shows.
     */
    static void dispatchItemClick(AddressListFragment thiz, int position) {
        AddressEvent event = new AddressEvent();
        event.level = thiz.level;
        event.addressInfo = thiz.items.get(position);
        event.position = position;
        ///当前项可能出现变化，这里先更新当前项
        AddressCache.put(event.level, event.addressInfo.region_id);
        //当前级别之后的缓存都已失效，一并清除
        AddressCache.clearAbove(thiz.level);
        EventBus.getDefault().post(event);
    }


    public static AddressListFragment newInstance(int level) {
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        AddressListFragment fragment = new AddressListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void setItems(List<AddressInfo> list) {
        // A null list is ignored, leaving the current items and the spinner as they are.
        if (ObjectsCompat.equals(list, null)) {
            return;
        }
        items.clear();
        items.addAll(list);
        // adapter and progressBar stay null until onCreateView runs, so an earlier call only
        // stores the data.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
