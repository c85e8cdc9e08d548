/*
 * Receives the result of the reopen request sent by TaskCompleteFragment.reopenTask. On success,
 * if the activity is still alive, it reloads the finished list from page 1 and posts a
 * ReportSaveEvent. On failure it rebinds the tapped row and closes the loading dialog.
 */
package app.calendar;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.ReportSaveEvent;

import org.greenrobot.eventbus.EventBus;

final class ReopenCallback implements OblatixCallBack.IRequestResponse {
    private final TaskCompleteFragment fragment;

    ReopenCallback(TaskCompleteFragment taskCompleteFragment) {
        this.fragment = taskCompleteFragment;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // Page 1 makes bindTasks replace the rows. The loading dialog shown by reopenTask
            // stays open until this reload's callback closes it.
            this.fragment.pageNo = 1;
            this.fragment.loadFinishedList();
            EventBus.getDefault().post(new ReportSaveEvent());
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject json = (JSONObject) obj;
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyItemChanged(this.fragment.position);
        }
        this.fragment.dismissLoadingDialog();
    }
}
