/*
 * Loads the change log of a visit meeting for a VisitChangeRecordActivity. The response's "list"
 * field is parsed into VisitRecordModel objects, the meeting's stored log count is updated from
 * how many there are, and the list is shown. Failures show the error text as a toast.
 */
package app.workreport.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.activity.task.VisitChangeRecordActivity;
import com.zenvarix.app.workreport.model.MeetingDetailBean;
import com.zenvarix.app.workreport.model.VisitRecordModel;

import java.util.List;

import app.base.BaseActivity;
import app.callback.VisitRecordView;
import com.zenvarix.network.ApiClient;
import app.res5.StringIds;
import app.util.ToastUtils;

public final class VisitChangeRecordPresenter {
    private VisitRecordView view;
    private BaseActivity requestHost;

    public VisitChangeRecordPresenter(BaseActivity requestHost, VisitRecordView view) {
        this.view = view;
        this.requestHost = requestHost;
    }

    // 走访保存修改记录
    public final void loadMeetingLog(String meetingNo) {
        // A null or finishing host sends no request.
        if (this.requestHost == null || this.requestHost.isFinishing()) {
            return;
        }
        this.requestHost.doNetRequest(ApiClient.getService().queryMeetingLogList(meetingNo), StringIds.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public final void onSuccess(JSONObject body) {
                if (body != null) {
                    // A null or empty list skips the count update but still reaches showRecords.
                    // Three records, for example, pass 3 to updateLogCount for meetingNo.
                    List<VisitRecordModel> recordList = JSON.parseArray(body.getString("list"), VisitRecordModel.class);
                    //更新走访日志数量
                    if (recordList != null && recordList.size() > 0) {
                        MeetingDetailBean.updateLogCount(meetingNo, recordList.size());
                    }
                    view.showRecords(recordList);
                }
            }

            @Override
            public final void onFail(String errorCode, String errorStr, JSONObject result) {
                final VisitChangeRecordActivity activity = (VisitChangeRecordActivity) view;
                // The view must be a VisitChangeRecordActivity; an empty message or a finishing
                // activity shows nothing.
                if (!TextUtils.isEmpty(errorStr) && !activity.isFinishing()) {
                    ToastUtils.showToast(activity, errorStr, false);
                }
            }
        });
    }
}
