/*
 * Base class for the app's custom message attachments. Each subclass fixes its type code in its
 * constructor and supplies packData and parseData. CustomAttachParser calls fromJson when reading,
 * and the SDK calls toJson when writing.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class CustomAttachment
        implements MsgAttachment
{
    protected int type;

    CustomAttachment(int type){
        this.type = type;
    }

    /**
     * Null data is skipped, so subclasses can assume a non-null object in parseData.
     */
    public void fromJson(JSONObject data){
        if (data != null)
            parseData(data);
    }

    public int getType(){
        return this.type;
    }

    protected abstract JSONObject packData();

    protected abstract void parseData(JSONObject paramJSONObject);

    @Override
    public String toJson(boolean send)
    {
        // The send flag is not used, so the same JSON is produced either way.
        return CustomAttachParser.packData(this.type, packData());
    }
}
