package com.sydetro.chat.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Sharing into a chat, found by the router at "/chat/shareservice": a saved picture, or a web link
 * with its title, description and picture.
 */
public interface ShareChatService extends IProvider {
    void shareImage(Context context, String imagePath);

    void shareWebLink(Context context, String link, String title, String desc, String img);
}
