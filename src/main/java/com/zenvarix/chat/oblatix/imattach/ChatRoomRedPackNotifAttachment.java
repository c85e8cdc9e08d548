/*
 * Chat-room red-pack notice with type code 10. It stores an amount string, a user name, a nickname
 * and an integer isBest flag. The map keys are written as literals that equal the KEY_ constants.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomRedPackNotifAttachment extends CustomAttachment
{
    private final String KEY_REDPACK_MONEY = "money";
    private final String KEY_USERNAME = "userName";
    private final String KEY_NICKNAME = "nickName";
    private final String KEY_ISBEST = "isBest";
    /**
     * Kept as a string both in JSON and here, so no number formatting happens in this class.
     */
    public String money;
    public String userName;
    public String nickName;
    public int isBest;

    public ChatRoomRedPackNotifAttachment()
    {
        super(10);
    }

    protected JSONObject packData()
    {
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("money", this.money);
        localJSONObject.put("userName", this.userName);
        localJSONObject.put("nickName", this.nickName);
        localJSONObject.put("isBest", this.isBest);
        return localJSONObject;
    }

    protected void parseData(JSONObject data)
    {
        this.money = data.getString("money");
        this.userName = data.getString("userName");
        this.nickName = data.getString("nickName");
        // A missing "isBest" key reads as 0.
        this.isBest = data.getIntValue("isBest");
    }
}
