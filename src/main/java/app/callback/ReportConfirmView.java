package app.callback;

import com.zenvarix.app.workreport.model.ReportConfirmModel;

/**
 * The report confirmation screen as its presenter sees it.
 */
public interface ReportConfirmView {
    void bindReport(ReportConfirmModel reportConfirmModel);
}
