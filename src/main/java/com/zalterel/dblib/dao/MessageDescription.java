package com.zalterel.dblib.dao;

/**
 * One entry of the message list, one per message top type (the key): its title, last content,
 * time in milliseconds and unread count.
 */
public class MessageDescription {

    private Long messagetType;
    private String title;
    private String content;
    private long time;
    private int unread;

    public MessageDescription() {
    }

    public MessageDescription(Long messagetType, String title, String content, long time, int unread) {
        this.messagetType = messagetType;
        this.title = title;
        this.content = content;
        this.time = time;
        this.unread = unread;
    }

    public Long getMessagetType() {
        return messagetType;
    }

    public void setMessagetType(Long messagetType) {
        this.messagetType = messagetType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
