/*
 * Same screen as ApprovalLogFragment, but the inherited logs list is shown through
 * AppealHistoryAdapter.
 */
package app.contract;

import androidx.recyclerview.widget.RecyclerView;

import contracts.AppealHistoryAdapter;

public class ApprovalPageFragment extends ApprovalLogFragment {
    public static final int DEFAULT_PAGE = 0;

    @Override
    protected final RecyclerView.Adapter createAdapter() {
        return new AppealHistoryAdapter(logs);
    }
}
