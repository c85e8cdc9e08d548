/*
 * Handles taps on a WorkReportListFragment row. It converts the ListView position into an index in
 * the fragment's data, marks the record as read when the fragment says that row is clickable, and
 * opens ActivityWorkDetail with the record's key and the fragment's list type.
 */
package app.calendar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.app.workreport.activity.ActivityWorkDetail;
import com.zenvarix.app.workreport.helper.WorkReportNetService;

final class WorkItemClickListener implements AdapterView.OnItemClickListener {
    final WorkReportListFragment fragment;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // ListView positions include header views; a negative result means a header was tapped, so
        // nothing happens.
        if (pos-fragment.listView.getHeaderViewsCount() < 0) {
            return;
        }
        // After subtracting the headers, pos is an index into the subclass's data; with one
        // header, position 3 becomes 2.
        pos -= fragment.listView.getHeaderViewsCount();
        String id1 = fragment.getItemKey(pos);
        // A row without a key opens nothing.
        if (id1 != null) {
            if (fragment.isItemClickable(pos)) {
                //设置已读状态
                WorkReportNetService mService = RetrofitManager.getInstance().createService(EnvironmentCnf.getInstance().getAbroadUrl(), WorkReportNetService.class);
                // The read-status result is ignored through EmptyCallback, and the detail screen
                // opens without waiting for it.
                fragment.doNetRequest(mService.changeReadStatus(id1), 0, new EmptyCallback());
            }
            // The detail screen opens for any row with a key, whether or not isItemClickable was
            // true.
            Intent intent = new Intent(fragment.getActivity(), ActivityWorkDetail.class);
            intent.putExtra("extra_id", id1);
            intent.putExtra("extra_workdetail_type", fragment.getListType());
            fragment.startActivity(intent);
        }
    }

    WorkItemClickListener(WorkReportListFragment workreportlistfragment) {
        fragment = workreportlistfragment;
    }
}
