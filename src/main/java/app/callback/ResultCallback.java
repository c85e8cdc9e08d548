/*
 * Receives an outcome as a JSON object, either as a result or as an error.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject params);
    void onError(JSONObject params);
}
