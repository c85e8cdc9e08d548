package app.calendar;

import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.ReportRemindEvent;

import org.greenrobot.eventbus.EventBus;

final class TodoCheckCallback implements OblatixCallBack.IRequestResponse {
    private final TodoFragment fragment;
    private final CompoundButton button;

    TodoCheckCallback(TodoFragment todoFragment, CompoundButton compoundButton) {
        this.fragment = todoFragment;
        this.button = compoundButton;
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onSuccess(Object obj) {
        JSONObject json = (JSONObject) obj;
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
            // The loading dialog shown before the update is closed by this reload's success or
            // failure callback.
            this.fragment.loadData();
            EventBus.getDefault().post(new ReportRemindEvent());
        }
    }

    @Override // com.zalterel.brivirel.networklib.OblatixCallBack.IRequestResponse
    public final void onFail(String str, String str2, Object obj) {
        JSONObject json = (JSONObject) obj;
        CompoundButton compoundButton = this.button;
        if (compoundButton != null) {
            compoundButton.setChecked(false);
        }
        this.fragment.dismissLoadingDialog();
    }
}
