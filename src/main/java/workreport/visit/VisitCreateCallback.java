/*
 * Commit listener for the visit comment dialog. It carries the visit-create activity and a raw
 * parameter map, both set once in the constructor and exposed as final fields.
 */
package workreport.visit;

import app.workreport.dialog.VisitCommentDialog;
import com.zenvarix.app.workreport.activity.task.VisitCreateActivity;

import java.util.Map;

public final class VisitCreateCallback implements VisitCommentDialog.CommitListener {
    public final VisitCreateActivity activity;
    public final Map params;

    public VisitCreateCallback(VisitCreateActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }
}
