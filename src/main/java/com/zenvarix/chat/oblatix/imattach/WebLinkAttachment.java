/*
 * Link attachment with type code 5. It reuses the id, title, content and picture fields of
 * LinkAttachment.
 */
package com.zenvarix.chat.oblatix.imattach;

public class WebLinkAttachment extends LinkAttachment
{
    /**
     * Package-private so CustomAttachParser can create an empty instance before filling it.
     */
    WebLinkAttachment()
    {
        super(5);
    }

    public WebLinkAttachment(String id, String title, String content, String picUrl)
    {
        this();
        this.id = id;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
    }
}
