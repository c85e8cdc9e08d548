/*
 * Fallback attachment with type code 0. It keeps an unknown attachment's data as a raw JSON
 * string, so it can be written back without knowing its fields.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class DefaultCustomAttachment extends CustomAttachment{

    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    public String getContent() {
        return content;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = null;
        try {
            // Parses the stored text back into an object. If that fails, null is returned and
            // toJson writes only the type.
            object = JSON.parseObject(content);
        }catch (Exception e){
            ;
        }

        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Keeps the whole data object as text, so unknown keys survive a parse-then-pack round
        // trip.
        content = data.toJSONString();
    }
}
