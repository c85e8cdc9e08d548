/*
 * Link attachment with type code 6. It reuses the id, title, content and picture fields of
 * LinkAttachment.
 */
package com.zenvarix.chat.oblatix.imattach;

public class CourseLinkAttachment extends LinkAttachment
{
    /**
     * Package-private so CustomAttachParser can create an empty instance and then fill it from
     * JSON.
     */
    CourseLinkAttachment()
    {
        super(6);
    }

    public CourseLinkAttachment(String id, String title, String content, String picUrl)
    {
        this();
        this.id = id;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
    }
}
