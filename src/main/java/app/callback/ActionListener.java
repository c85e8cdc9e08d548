/*
 * Listener that receives a begin signal, then a payload as a JSON object.
 */
package app.callback;

import com.alibaba.fastjson.JSONObject;

public interface ActionListener {
    void onBegin();
    void onPayload(JSONObject values);
}
