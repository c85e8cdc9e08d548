/*
 * Serves two click actions chosen by type, reinterpreting three untyped fields per case: type 0
 * treats them as a TaskListView, a detail View and an arrow ImageView and toggles the detail,
 * while any other type treats them as an adapter, a name and a URL and calls
 * ApprovalDetailInfoAdapter.openFile.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ImageView;

import com.zenvarix.app.workreport.view.TaskListView;
import com.zenvarix.customer.ui.contracts.adapter.ApprovalDetailInfoAdapter;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final Object taskList;
    public final Object detailView;
    public final Object arrowView;
    /**
     * Selects the branch in onClick; if type does not match the objects passed in, the casts throw
     * ClassCastException at click time.
     */
    public final int type;

    public ExpandToggleClickListener(Object taskList, Object detailView, Object arrowView, int type) {
        this.type = type;
        this.taskList = taskList;
        this.detailView = detailView;
        this.arrowView = arrowView;
    }

    @Override
    public final void onClick(View v) {
        // 0: fold/unfold a task list, otherwise: open an attachment
        switch (type) {
            case 0: {
                TaskListView view = (TaskListView) taskList;
                View detail = (View) detailView;
                ImageView arrow = (ImageView) arrowView;
                toggleDetail(view, detail, arrow);
                return;
            }
            default: {
                ApprovalDetailInfoAdapter adapter = (ApprovalDetailInfoAdapter) taskList;
                String nm = (String) detailView;
                String url = (String) arrowView;
                ApprovalDetailInfoAdapter.openFile(adapter, nm, url);
                return;
            }
        }
    }

    private static void toggleDetail(
            final TaskListView taskList, final View detailView, final ImageView arrowView) {
        // A null detail view makes the click do nothing; GONE becomes VISIBLE with the arrow at 0
        // degrees and folding false, and any other visibility, INVISIBLE included, becomes GONE
        // with the arrow at 180 and folding true.
        if (detailView != null) {
            if (detailView.getVisibility() == View.GONE) {
                detailView.setVisibility(View.VISIBLE);
                arrowView.setRotation(0.0f);
                taskList.folding = false;
            } else {
                detailView.setVisibility(View.GONE);
                arrowView.setRotation(180.0f);
                taskList.folding = true;
            }
        }
    }
}
