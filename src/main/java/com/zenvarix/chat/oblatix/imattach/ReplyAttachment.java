/*
 * Reply attachment with type code 9. It stores three strings under "reply_nickname",
 * "reply_content" and "send_content", which match the fields replyNickname, replyContent and
 * sendContent. The keys are literals equal to the KEY_ constants.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public class ReplyAttachment extends CustomAttachment
{
    private final String KEY_REPLY_NICKNAME = "reply_nickname";
    private final String KEY_REPLY_CONTENT = "reply_content";
    private final String KEY_SEND_CONTENT = "send_content";
    public String replyNickname;
    public String replyContent;
    public String sendContent;

    public ReplyAttachment()
    {
        super(9);
    }

    protected JSONObject packData()
    {
        JSONObject localJSONObject = new JSONObject();
        // Null fields are still put, so the written keys stay the same each time.
        localJSONObject.put("reply_nickname", this.replyNickname);
        localJSONObject.put("reply_content", this.replyContent);
        localJSONObject.put("send_content", this.sendContent);
        return localJSONObject;
    }

    protected void parseData(JSONObject data)
    {
        // Any key that is absent from the data reads back as null.
        this.replyNickname = data.getString("reply_nickname");
        this.replyContent = data.getString("reply_content");
        this.sendContent = data.getString("send_content");
    }
}
