/*
 * Finds the pending-count text and the approval layout once by id, and keeps them in public fields
 * for callers to fill.
 */
package abroad.home.widget;

import android.view.View;
import android.widget.TextView;

import com.brarofen.abroad.R;

public final class PendingApprovalHolder {

    public PendingApprovalHolder(final View view) {
        pendingCount = view.findViewById(R.id.tv_pending_approval_count);
        approvalLayout = view.findViewById(R.id.lay_approval);
    }

    public TextView pendingCount;

    public View approvalLayout;
}
