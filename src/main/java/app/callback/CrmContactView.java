package app.callback;

import com.alibaba.fastjson.JSONObject;

/**
 * The CRM contact picker as its presenter sees it.
 */
public interface CrmContactView {
    void dismissLoading();

    void onDataLoaded(JSONObject data);
}
