/*
 * Lists employees for one review status and switches to an empty-state view when there are none.
 * onCreate reads the status from the isReviewed argument. onCreateView builds an adapter over
 * employeeList.list, fills that same list with fixed sample entries for status 0 or 1, and calls
 * showList. showList then either refreshes the list or falls through to showEmptyState.
 */
package dorlerex;

import app.base.BaseNetFragment;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.EmployeeBean;
import com.sydetro.customer.model.EmployeeListBean;
import com.zenvarix.dorlerex.adapter.EmployeeReviewListAdapter;

import java.util.ArrayList;

public class EmployeeReviewListFragment extends BaseNetFragment {

    private EmployeeReviewListAdapter adapter;
    private TextView createView;

    /**
     * Its list is shared with the adapter, so contents change in place and only
     * notifyDataSetChanged is needed to redraw.
     */
    private EmployeeListBean employeeList = new EmployeeListBean();
    private TextView emptyHintView;

    private ViewStub emptyStub;
    private RecyclerView recyclerView;
    private int reviewedStatus;

    private void showList(EmployeeListBean employeeListBean) {
        // A null bean, a null list and zero entries all route to the empty state.
        if (employeeListBean == null || employeeListBean.list == null || employeeListBean.list.size() <= 0) {
            showEmptyState();
            return;
        }
        this.adapter.notifyDataSetChanged();
        // Hides the empty view in case an earlier empty result had shown it.
        this.emptyStub.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        // Clears the shared list so the adapter draws nothing, then reveals the empty view.
        ArrayList<EmployeeBean> arrayList = this.employeeList.list;
        if (arrayList != null) {
            arrayList.clear();
        }
        this.adapter.notifyDataSetChanged();
        try {
            // The first call inflates the stub and sets the hint text. ViewStub.inflate throws on
            // a second call because the stub has left its parent, which lands in the catch below.
            View inflate = this.emptyStub.inflate();
            this.emptyHintView = inflate.findViewById(ResourceIds.tv_empty_hint);
            this.createView = inflate.findViewById(ResourceIds.tv_create);
            this.emptyHintView.setText(getResources().getString(StringResources.customer_employee_review_no_data));
            this.createView.setVisibility(View.GONE);
        } catch (Exception unused) {
            // The stub was already inflated; just show it again.
            this.emptyStub.setVisibility(View.VISIBLE);
        }
        // The list is hidden whichever branch above ran.
        this.recyclerView.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments reviewedStatus stays at its default 0, so the status 0 samples load;
        // with arguments but no isReviewed key it becomes -1.
        if (getArguments() != null) {
            this.reviewedStatus = getArguments().getInt("isReviewed", -1);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(LayoutRes.fragment_employee_review, container, false);
        this.recyclerView = inflate.findViewById(ResourceIds.rv_employee_review);
        this.emptyStub = inflate.findViewById(ResourceIds.view_stub);
        // Guarantees a non-null list before the adapter captures its reference.
        if (this.employeeList == null) {
            this.employeeList = new EmployeeListBean();
        } else if (this.employeeList.list == null) {
            this.employeeList.list = new ArrayList<>();
        }
        EmployeeReviewListAdapter employeeReviewListAdapter = new EmployeeReviewListAdapter(this.employeeList.list);
        this.adapter = employeeReviewListAdapter;
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recyclerView.setAdapter(employeeReviewListAdapter);
        // Fills the list with sample entries for the requested review status.
        this.employeeList.list.clear();
        int i = this.reviewedStatus;
        // Status 0 loads 15 entries and status 1 loads 3. Any other value, such as -1, leaves the
        // list empty and calls neither showList nor showEmptyState, so no empty view appears.
        if (i == 0) {
            this.employeeList.list.add(new EmployeeBean("CCC", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("HREE", "工程师", "2021-12-13 12:00", "待激活"));
            this.employeeList.list.add(new EmployeeBean("WEQWE", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("CCC", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("HREE", "工程师", "2021-12-13 12:00", "待激活"));
            this.employeeList.list.add(new EmployeeBean("WEQWE", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("CCC", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("HREE", "工程师", "2021-12-13 12:00", "待激活"));
            this.employeeList.list.add(new EmployeeBean("WEQWE", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("CCC", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("HREE", "工程师", "2021-12-13 12:00", "待激活"));
            this.employeeList.list.add(new EmployeeBean("WEQWE", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("CCC", "工程师", "2021-12-13 12:00", "审核中"));
            this.employeeList.list.add(new EmployeeBean("HREE", "工程师", "2021-12-13 12:00", "待激活"));
            this.employeeList.list.add(new EmployeeBean("WEQWE", "工程师", "2021-12-13 12:00", "审核中"));
            showList(this.employeeList);
        } else if (i == 1) {
            this.employeeList.list.add(new EmployeeBean("BCSD", "工程师", "2021-12-13 12:00", "审核失败"));
            this.employeeList.list.add(new EmployeeBean("IEQ", "工程师", "2021-12-13 12:00", "审核成功"));
            this.employeeList.list.add(new EmployeeBean("XCZ", "工程师", "2021-12-13 12:00", "审核成功"));
            showList(this.employeeList);
        }
        return inflate;
    }
}
