/*
 * Red-pack notice with type code 8, holding a red-pack id and a notice text. Its public fields and
 * setters let the sender fill it before sending, and parseData fills it on receipt.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public class RedPackNotifAttachment extends CustomAttachment
{
    private final String KEY_REDPACK_ID = "redpack_id";
    private final String KEY_NOTICE = "notice";
    public String redpack_id;
    public String notice;

    public RedPackNotifAttachment()
    {
        super(8);
    }

    protected JSONObject packData()
    {
        JSONObject localJSONObject = new JSONObject();
        // The keys are literals equal to KEY_REDPACK_ID and KEY_NOTICE.
        localJSONObject.put("redpack_id", this.redpack_id);
        localJSONObject.put("notice", this.notice);
        return localJSONObject;
    }

    protected void parseData(JSONObject data)
    {
        // A missing key leaves the matching field null.
        this.redpack_id = data.getString("redpack_id");
        this.notice = data.getString("notice");
    }

    public String getNotice()
    {
        return this.notice;
    }

    public String getRedpack_id()
    {
        return this.redpack_id;
    }

    /**
     * Changes only the local object. The new text is sent only when toJson is called again.
     */
    public void setNotice(String notice)
    {
        this.notice = notice;
    }

    public void setRedpack_id(String redpack_id)
    {
        this.redpack_id = redpack_id;
    }
}
