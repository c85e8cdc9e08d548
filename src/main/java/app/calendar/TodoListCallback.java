package app.calendar;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.model.BaseToDoModel;

final class TodoListCallback implements OblatixCallBack.IRequestResponse<JSONObject> {
    final TodoListFragment fragment;

    @Override
    public void onFail(String code, String msg, JSONObject ext) {
        fragment.refreshLayout.endRefreshing();
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Skips all updates once the hosting activity is gone or finishing.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }
        fragment.refreshLayout.endRefreshing();
        // The JSON body is mapped to BaseToDoModel; a null result leaves the list cleared and
        // shows only the empty views.
        BaseToDoModel baseToDoModel = JSON.toJavaObject(data, BaseToDoModel.class);
        fragment.adapter.clearData();
        if (baseToDoModel != null) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);
            fragment.noDataText.setVisibility(View.GONE);
            fragment.noDataImage.setVisibility(View.GONE);
            TodoListFragment.bindTodoModel(fragment, baseToDoModel);
        } else {
            fragment.refreshLayout.setVisibility(View.GONE);
            fragment.noDataText.setVisibility(View.VISIBLE);
            fragment.noDataImage.setVisibility(View.VISIBLE);
        }
    }

    TodoListCallback(TodoListFragment fragment) {
        this.fragment = fragment;
    }
}
