package com.zalterel.dblib.dao;

/**
 * A chat friend kept on the device: the account name and the nickname shown for it.
 */
public class IMFriend {

    private Long id;
    private String user_name;
    private String nick_name;

    public IMFriend() {
    }

    public IMFriend(Long id, String user_name, String nick_name) {
        this.id = id;
        this.user_name = user_name;
        this.nick_name = nick_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }
}
