/*
 * Shared base for link-style attachments (codes 5 and 6). It stores an id, a title, a content text
 * and a picture URL. These are written to and read from the keys "id", "title", "content" and
 * "picUrl", given as literals equal to the KEY_ constants.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public abstract class LinkAttachment extends CustomAttachment
{
    private final String KEY_ID = "id";
    private final String KEY_TITLE = "title";
    private final String KEY_CONTENT = "content";
    private final String KEY_PICURL = "picUrl";
    /**
     * Protected so the subclass constructors can fill them directly.
     */
    protected String id;
    protected String title;
    protected String content;
    protected String picUrl;

    public LinkAttachment(int type)
    {
        super(type);
    }

    protected JSONObject packData()
    {
        // All four keys are put on each call, even when a field is null.
        JSONObject localJSONObject = new JSONObject();
        localJSONObject.put("id", this.id);
        localJSONObject.put("title", this.title);
        localJSONObject.put("content", this.content);
        localJSONObject.put("picUrl", this.picUrl);
        return localJSONObject;
    }

    protected void parseData(JSONObject data)
    {
        // Any key missing from the data leaves the matching field null.
        this.id = data.getString("id");
        this.title = data.getString("title");
        this.content = data.getString("content");
        this.picUrl = data.getString("picUrl");
    }

    public String getContent() {
        return this.content;
    }

    public String getId() {
        return this.id;
    }

    public String getPicUrl() {
        return this.picUrl;
    }

    public String getTitle() {
        return this.title;
    }
}
