package app.calendar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.bean.ToDoWeeklyMonthlyTaskList;

final class TaskListCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final UnfinishedTaskFragment fragment;

    @Override
    public final void onFail(String errorCode, String errorMessage, JSONObject jsonObject) {
        // Skips UI work once the fragment has been detached from its activity.
        if (!this.fragment.isDetached()) {
            fragment.showToastText(errorMessage, false);
        }
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        // A null body is ignored, so showTasks is not called for it.
        if (!this.fragment.isDetached() && jsonObject != null) {
            ToDoWeeklyMonthlyTaskList taskList = JSON.toJavaObject(jsonObject, ToDoWeeklyMonthlyTaskList.class);
            fragment.showTasks(taskList);
        }
    }

    TaskListCallback(UnfinishedTaskFragment unfinishedtaskfragment) {
        this.fragment = unfinishedtaskfragment;
    }
}
