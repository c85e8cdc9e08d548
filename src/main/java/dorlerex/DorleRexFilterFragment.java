/*
 * Builds a customer filter drawer as a two-column grid of sections: partner types, cooperation
 * levels and one region row. Three applied fields hold the values being edited, and three pending
 * fields hold the snapshot last confirmed with the right button. A StateEvent with a false state
 * rolls the applied values, region name and adapter selection back to that snapshot. The left
 * button clears the edit; the right button confirms it, closes the host's drawer, updates the
 * filter icon and reloads the host's customer list.
 */
package dorlerex;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ImmersionFragment;
import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.zenvarix.dorlerex.adapter.DorleRexFilterAdapter;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean.CoopLevel;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean.PartnerType;
import com.zenvarix.dorlerex.bean.DorleRexFilterConditionBean.RegionList;
import com.zenvarix.dorlerex.bean.DorleRexFilterItem;
import com.zenvarix.dorlerex.bean.DorleRexFilterSectionEntity;
import com.zenvarix.event.StateEvent;
import com.zenvarix.uicomp.widget.MainAssistantBtnView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.camera.core.RunnableDispatcher;

public class DorleRexFilterFragment extends ImmersionFragment implements View.OnClickListener {
    private RecyclerView sectionRecyclerView;
    private DorleRexFilterAdapter filterAdapter;
    /**
     * Shared by reference with the adapter built in onCreateView, so clearing and refilling it,
     * then calling notifyDataSetChanged, updates the grid.
     */
    private ArrayList<DorleRexFilterSectionEntity> sectionEntities = new ArrayList<>();
    private DorleRexFilterConditionBean filterConditions;

    /**
     * Values being edited; setPendingFilter writes these, and the getters return them.
     */
    private String appliedPartner;
    private String appliedCoop;
    private String appliedRegion;

    /**
     * Snapshot taken when the right button confirms; copied back into the applied fields when a
     * StateEvent with a false state arrives.
     */
    private String pendingPartner;
    private String pendingCoop;
    private String pendingRegion;

    /**
     * Name shown on the region row; defaultRegionName keeps the last confirmed name, and when it
     * is empty the localized all string is used instead.
     */
    private String currentRegionName;
    private String defaultRegionName;

    private FilterCallback callback;
    private MainAssistantBtnView mainAssistantButton;

    /**
     * The callback must be a PartnerTypeSelectListener, as the cast requires; the host's pager
     * then moves one page forward, and with no callback nothing happens.
     */
    public static void advanceToNextPage(DorleRexFilterFragment fragment) {
        if (fragment.callback != null) {
            PartnerTypeSelectListener listener = (PartnerTypeSelectListener) fragment.callback;
            listener.fragment.viewPager.setCurrentItem(listener.fragment.viewPager.getCurrentItem() + 1);
        }
    }

    /**
     * Writes the applied fields directly, leaving the pending snapshot as it was.
     */
    public final void setPendingFilter(String partner, String coop, String region) {
        this.appliedPartner = partner;
        this.appliedCoop = coop;
        this.appliedRegion = region;
    }

    /**
     * Needs onCreateView to have run, because it ends by notifying filterAdapter; it rebuilds the
     * whole section list from the given conditions.
     */
    public final void bindFilterConditions(DorleRexFilterConditionBean conditions) {
        if (getActivity() != null && !getActivity().isFinishing() && !this.isDetached()) {
            // Starts the region row at the last confirmed name, or the all string when none was
            // confirmed.
            this.currentRegionName = TextUtils.isEmpty(this.defaultRegionName) ? getString(StringResources.str_all) : this.defaultRegionName;
            this.filterConditions = conditions;
            if (getActivity() != null && !getActivity().isFinishing() && !this.isDetached()) {
                this.sectionEntities.clear();
                List<PartnerType> partnerData = conditions.partnerType;
                if (partnerData != null && !partnerData.isEmpty()) {
                    // A header entry is built from true and a title; an item entry carries a type
                    // number instead: 1 for partner types, 2 for cooperation levels and 3 for the
                    // region row.
                    DorleRexFilterSectionEntity partnerHeader = new DorleRexFilterSectionEntity(true, this.getString(StringResources.abroad_customer_level));
                    this.sectionEntities.add(partnerHeader);
                    ArrayList<DorleRexFilterSectionEntity> temp = new ArrayList<>();

                    for (PartnerType partnerBean : conditions.partnerType) {
                        // Entries with an empty or null name are skipped, so a section can end up
                        // as a header with no items.
                        if (!TextUtils.isEmpty(partnerBean.name)) {
                            DorleRexFilterSectionEntity partnerEntity = new DorleRexFilterSectionEntity(1, new DorleRexFilterItem(partnerBean.code, partnerBean.name, null));
                            temp.add(partnerEntity);
                        }
                    }

                    this.sectionEntities.addAll(temp);
                }

                List<CoopLevel> coopData = conditions.coopLevel;
                if (coopData != null && !coopData.isEmpty()) {
                    DorleRexFilterSectionEntity coopHeader = new DorleRexFilterSectionEntity(true, this.getString(StringResources.str_cooperation_level));
                    this.sectionEntities.add(coopHeader);

                    ArrayList<DorleRexFilterSectionEntity> coopSection = new ArrayList<>();

                    for (CoopLevel coopLevel : conditions.coopLevel) {
                        if (!TextUtils.isEmpty(coopLevel.name)) {
                            DorleRexFilterSectionEntity coopEntity = new DorleRexFilterSectionEntity(2, new DorleRexFilterItem(coopLevel.code, coopLevel.name, null));
                            coopSection.add(coopEntity);
                        }
                    }

                    this.sectionEntities.addAll(coopSection);
                }

                List<RegionList> regionData = conditions.regionList;
                if (regionData != null && !regionData.isEmpty()) {
                    // Regions appear as one entry holding the current name, code -1 and the whole
                    // region list, and this entry is always added last.
                    DorleRexFilterSectionEntity regionEntity = new DorleRexFilterSectionEntity(3, new DorleRexFilterItem(-1, this.currentRegionName, conditions.regionList));
                    this.sectionEntities.add(regionEntity);
                }

                this.filterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Replaces the region row in place: with six entries, the one at index 5 is removed and a new
     * one with the given name is appended, so the count stays six.
     */
    public final void updateRegionSection(String regionName) {
        // Without filterConditions from bindFilterConditions, or with no regions, the list is
        // left untouched.
        List<RegionList> regionData = this.filterConditions == null ? null : this.filterConditions.regionList;
        if (regionData != null && !regionData.isEmpty()) {
            this.currentRegionName = regionName;
            // the region section is always the last entry
            ArrayList<DorleRexFilterSectionEntity> entities = this.sectionEntities;
            entities.remove(entities.size() - 1);
            DorleRexFilterSectionEntity regionEntity = new DorleRexFilterSectionEntity(3, new DorleRexFilterItem(-1, this.currentRegionName, this.filterConditions.regionList));
            this.sectionEntities.add(regionEntity);
            this.filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registers with the default EventBus so onMessageEvent receives StateEvents; onDetach
     * unregisters, keeping the two calls paired.
     */
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    public void onClick(View view) {
        if (this.getActivity() != null && !this.getActivity().isFinishing() && !this.isDetached()) {
            // leftButton: reset
            if (this.mainAssistantButton.isLeftButton(view)) {
                // Reset clears the applied values to empty strings, sets the region row back to
                // all and clears the adapter's selection; the pending snapshot is kept, so a later
                // rollback still restores it.
                setPendingFilter("", "", "");
                this.currentRegionName = getString(StringResources.str_all);
                updateRegionSection(currentRegionName);
                filterAdapter.clearSelection();
                if (this.callback != null) {
                    Objects.requireNonNull(this.callback);
                }
            }
            // rightButton: apply and searching
            else if (this.mainAssistantButton.isRightButton(view)) {
                // Confirming copies the applied values and region name into the snapshot and has
                // the adapter save its selection, so a later rollback returns to this state.
                this.pendingPartner = this.appliedPartner;
                this.pendingCoop = this.appliedCoop;
                this.pendingRegion = this.appliedRegion;
                this.defaultRegionName = this.currentRegionName;
                this.filterAdapter.saveSelection();
                if (this.callback != null) {
                    filterAdapter.getTypeOneNos();
                    // A filter counts as active when either adapter id list is non-empty or any
                    // applied string is non-empty; with no ticked items but a non-empty applied
                    // region the result is still true, and the open filter icon is shown.
                    boolean hasFilter = !filterAdapter.getTypeOneNos().isEmpty();
                    filterAdapter.getTypeTwoNos();
                    hasFilter = !filterAdapter.getTypeTwoNos().isEmpty() || hasFilter;
                    hasFilter = hasFilter || !TextUtils.isEmpty(this.appliedPartner)
                            || !TextUtils.isEmpty(this.appliedCoop)
                            || !TextUtils.isEmpty(this.appliedRegion);

                    PartnerTypeSelectListener listener = (PartnerTypeSelectListener) this.callback;
                    listener.fragment.drawerLayout.closeDrawer(listener.fragment.viewPager);
                    if (hasFilter) {
                        listener.fragment.filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_navigation_filter_open, 0);
                    } else {
                        listener.fragment.filterButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.icons_navigation_filter, 0);
                    }

                    // reload the customer list with the selected conditions
                    DorleRexListFragment host = listener.fragment;
                    // The coop ids come from getTypeOneNos and the partner ids from getTypeTwoNos
                    // of the host's filter fragment.
                    host.requestCustomers(host.filterFragment.getSelectedCoopIds(), host.filterFragment.getSelectedPartnerIds());
                }
            }
        }
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutRes.fragment_abroad_customer_filter, container, false);
        this.sectionRecyclerView = view.findViewById(ResourceIds.rv_section);
        this.sectionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.filterAdapter = new DorleRexFilterAdapter(this.sectionEntities, new RunnableDispatcher(this, 1));
        this.sectionRecyclerView.setAdapter(this.filterAdapter);
        MainAssistantBtnView assistantView = view.findViewById(ResourceIds.v_main_assistant_btn);
        this.mainAssistantButton = assistantView;
        FragmentActivity activity = getActivity();
        int colorId = ColorRes.C_3F75FC;
        // The right button's fill, both strokes and the left text share one color, and applyStyle
        // is called after every setter.
        assistantView.setRightBgColor(ContextCompat.getColor(activity, colorId));
        this.mainAssistantButton.setRightStrokeColor(ContextCompat.getColor(this.getActivity(), colorId));
        this.mainAssistantButton.setLeftStrokeColor(ContextCompat.getColor(this.getActivity(), colorId));
        this.mainAssistantButton.setLeftTextColor(ContextCompat.getColor(this.getActivity(), colorId));
        this.mainAssistantButton.useSmallTextSize();
        // Both buttons route to onClick, which tells them apart with isLeftButton and
        // isRightButton.
        this.mainAssistantButton.setLeftClickListener(this);
        this.mainAssistantButton.setRightClickListener(this);
        this.mainAssistantButton.applyStyle();
        return view;
    }

    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateEvent event) {
        if (this.getActivity() != null && !this.getActivity().isFinishing() && !this.isDetached()) {
            if (event != null) {
                // Only a false state, as posted when the drawer closes, triggers the rollback;
                // unconfirmed edits are discarded and the region row returns to the confirmed name
                // or all.
                if (!event.getState()) {
                    this.appliedPartner = this.pendingPartner;
                    this.appliedCoop = this.pendingCoop;
                    this.appliedRegion = this.pendingRegion;
                    String regionName = TextUtils.isEmpty(this.defaultRegionName) ? this.getString(StringResources.str_all) : this.defaultRegionName;
                    this.currentRegionName = regionName;
                    this.updateRegionSection(regionName);
                    this.filterAdapter.restoreSelection();
                }
            }
        }
    }

    /**
     * Both id getters return an empty list until onCreateView has created the adapter; partner ids
     * come from getTypeTwoNos and coop ids from getTypeOneNos.
     */
    public final List<String> getSelectedPartnerIds() {
        return this.filterAdapter == null ? new ArrayList<>() : this.filterAdapter.getTypeTwoNos();
    }

    public final List<String> getSelectedCoopIds() {
        return this.filterAdapter == null ? new ArrayList<>() : this.filterAdapter.getTypeOneNos();
    }

    public final void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    protected final void initData() {
    }

    public final String getAppliedRegion() {
        return this.appliedRegion;
    }

    public final String getAppliedPartner() {
        return this.appliedPartner;
    }

    public final String getAppliedCoop() {
        return this.appliedCoop;
    }

    protected interface FilterCallback {
    }
}
