/*
 * Two-step callback: a start signal, then data delivered as a JSON object.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;

public interface ActionCallback {
    void onStart();
    void onData(JSONObject params);
}
