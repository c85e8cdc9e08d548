package app.callback;

import com.zenvarix.app.workreport.model.VisitRecordModel;

import java.util.List;

/**
 * The visit change-record screen as its presenter sees it.
 */
public interface VisitRecordView {
    void showRecords(List<VisitRecordModel> records);
}
