/*
 * Red-pack attachment with type code 7. It carries an id, a title, a subtitle, a type flag, and an
 * exclusive account and amount. packData and parseData use the same six keys, so a packed
 * attachment parses back to equal field values.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public class RedPackAttachment extends CustomAttachment
{
    public static final String KEY_SUBTITLE = "subTitle";
    public static final String KEY_EXCLUSIVE_ACCOUNT = "exclusiveAccount";
    public static final String KEY_EXCLUSIVE_AMOUNT = "exclusiveAmount";
    /**
     * Values for redpackType. parseData stores whatever integer arrives without checking it
     * against these.
     */
    public static final int RED_PACKET_NORMAL = 0;
    public static final int RED_PACKET_SPECIAL = 1;
    /**
     * Holds the same text as the literal "redpack_id" used in packData and parseData, so changing
     * one means changing the other.
     */
    private final String KEY_REDPACK_ID = "redpack_id";
    private final String KEY_TITLE = "title";
    private final String KEY_REDPACK_TYPE = "redpacket_type";
    public String redpack_id;
    public String title;
    public String subTitle;
    /**
     * This default lasts only until parseData runs. That method overwrites it, and a missing key
     * also reads as 0, which is the normal type.
     */
    public int redpackType = RED_PACKET_NORMAL;
    public String exclusiveAccount;
    public String exclusiveAmount;

    public RedPackAttachment()
    {
        super(7);
    }

    protected JSONObject packData()
    {
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("redpack_id", this.redpack_id);
        localJSONObject.put("title", this.title);
        localJSONObject.put(KEY_SUBTITLE, this.subTitle);
        // Written as a number under "redpacket_type", which is a different key from the field
        // name.
        localJSONObject.put("redpacket_type", this.redpackType);
        localJSONObject.put(KEY_EXCLUSIVE_ACCOUNT, this.exclusiveAccount);
        localJSONObject.put(KEY_EXCLUSIVE_AMOUNT, this.exclusiveAmount);
        return localJSONObject;
    }

    protected void parseData(JSONObject data)
    {
        this.redpack_id = data.getString("redpack_id");
        this.title = data.getString("title");
        this.subTitle = data.getString(KEY_SUBTITLE);
        // getIntValue turns a missing "redpacket_type" into 0, which equals RED_PACKET_NORMAL.
        this.redpackType = data.getIntValue("redpacket_type");

        // These two keys are optional and come back null when absent.
        this.exclusiveAccount = data.getString(KEY_EXCLUSIVE_ACCOUNT);
        this.exclusiveAmount = data.getString(KEY_EXCLUSIVE_AMOUNT);
    }

    public String getRedpack_id()
    {
        return this.redpack_id;
    }

    public String getTitle()
    {
        return this.title;
    }
}
