/*
 * Lists the session user's subordinate employees and lets the user choose whose work report to
 * view. onCreate reads the currently shown user's name from the intent, sets up the list, and
 * requests the employees of the session user with a callback given this activity. Tapping an
 * employee row, or the "all" row for the session user, posts a ReportSubmitEvent and opens
 * WorkReportSummaryActivity only when the choice differs from the current user. Either way, this
 * screen then closes.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.app.workreport.model.LowLevelEmployeeBean;
import com.zenvarix.app.workreport.event.ReportSubmitEvent;
import com.zenvarix.basic.SessionManager;

import java.util.ArrayList;

import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class PersonActivity extends BaseActivity implements View.OnClickListener {

    TextView noDataText;
    RecyclerView recyclerView;
    LinearLayout allAccountLayout;

    /**
     * Name of the user whose report is currently shown, taken from the intent extra. A choice
     * equal to it just closes the screen.
     */
    private String workUserName;

    private TextView backButton;
    private TextView titleText;
    private TextView userNameText;

    EmployeeAdapter adapter;
    /**
     * Raw list read by the adapter. Its elements are cast to LowLevelEmployeeBean when bound or
     * clicked, so any other element type would throw ClassCastException.
     */
    ArrayList employees = new ArrayList();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_person);

        workUserName = getIntent().getStringExtra("extra_work_user_name");

        backButton = findViewById(ViewIds.tv_left);
        userNameText = findViewById(ViewIds.tv_user_name);
        titleText = findViewById(ViewIds.tv_middle);
        recyclerView = findViewById(ViewIds.recycler_view);

        allAccountLayout = findViewById(ViewIds.lay_all_account);

        noDataText = findViewById(ViewIds.tv_no_data);

        allAccountLayout.setOnClickListener(this);

        backButton.setOnClickListener(this);

        userNameText.setText(StringIds.all_employee);

        titleText.setText(StringIds.employee);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EmployeeAdapter();
        recyclerView.setAdapter(adapter);

        doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class).getSubRetails(SessionManager.getInstance().getUsername()), StringIds.loading, new PersonListCallback(this));
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == allAccountLayout) {
            // Choosing the session user's own account while it is already shown only finishes.
            // Otherwise request code 17 is used, against 18 for a single employee.
            if (!workUserName.equals(SessionManager.getInstance().getUsername())) {

                EventBus.getDefault().post(new ReportSubmitEvent());
                WorkReportSummaryActivity.start(this, 17, SessionManager.getInstance().getUsername());
            }
            finish();
        }
    }

    /**
     * An inner (non-static) class, so it reads employees and calls the activity's doNetRequest and
     * finish directly.
     */
    final class EmployeeAdapter extends RecyclerView.Adapter {

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new EmployeeViewHolder(layoutInflater.inflate(LayoutRes.activity_person_item, parent, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

            EmployeeViewHolder holder = (EmployeeViewHolder)viewHolder;
            holder.position = position;

            LowLevelEmployeeBean bean = (LowLevelEmployeeBean) employees.get(position);
            holder.userNameText.setText(bean.user_name);

            // A sign of 0 shows the tv_is_read marker, and any other value hides it.
            if (bean.sign == 0) {
                holder.readStatusText.setVisibility(View.VISIBLE);
            } else {
                holder.readStatusText.setVisibility(View.GONE);
            }

            // The last row hides its divider; with three employees, only position 2 has none.
            if (position == employees.size() - 1) {
                holder.dividerView.setVisibility(View.GONE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final int getItemCount() {
            if (employees == null) {
                return 0;
            }
            return employees.size();
        }

        final class EmployeeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView userNameText;
            TextView readStatusText;
            View dividerView;

            /**
             * Set on every bind and read by onClick, so a click uses the position from the most
             * recent bind of this holder.
             */
            int position;

            public EmployeeViewHolder(View itemView) {
                super(itemView);
                userNameText = itemView.findViewById(ViewIds.tv_user_name);
                readStatusText = itemView.findViewById(ViewIds.tv_is_read);
                dividerView = itemView.findViewById(ViewIds.line_leftmargin);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                if (v == this.itemView) {

                    LowLevelEmployeeBean bean = (LowLevelEmployeeBean) employees.get(position);
                    // A sign of 0 sends a redPod request for that user with an EmptyCallback, so
                    // its result is not used here and the row is not updated before the screen
                    // closes.
                    if (bean.sign == 0) {
                        doNetRequest(RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class).redPod(bean.user_name), 0, new EmptyCallback());
                    }
                    // Same rule as the "all" row: only a different user posts the event and opens
                    // the summary, here with request code 18.
                    if (!bean.user_name.equals(workUserName)) {

                        EventBus.getDefault().post(new ReportSubmitEvent());
                        WorkReportSummaryActivity.start(PersonActivity.this, 18, ((LowLevelEmployeeBean) employees.get(position)).user_name);
                    }
                    finish();
                }
            }
        }
    }
}
