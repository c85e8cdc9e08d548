package com.sydetro.chat.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The chat module's share service, found by its route "/chat/shareservice": forwards an image or a
 * web link into a chat the user picks.
 */
public interface ShareChatService extends IProvider {

    /**
     * Forwards the image at the given local path.
     */
    void shareImage(Context context, String imagePath);

    /**
     * Forwards a web link card: its address, title, description and cover image.
     */
    void shareWebLink(Context context, String url, String title, String description, String imageUrl);
}
