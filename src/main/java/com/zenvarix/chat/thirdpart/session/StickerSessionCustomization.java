/*
 * Session customization that sends picked stickers as StickerAttachment built from the catalog and
 * chartlet names, and hands activity results unchanged to the base class; its sticker handling
 * matches the team customization built in SessionHelper.
 */
package com.zenvarix.chat.thirdpart.session;

import android.app.Activity;
import android.content.Intent;

import com.zenvarix.chat.oblatix.imattach.StickerAttachment;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

class StickerSessionCustomization extends SessionCustomization
{

        public MsgAttachment createStickerAttachment(String catalog, String chartlet)
        {
            return new StickerAttachment(catalog, chartlet);
        }

        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
        {
            super.onActivityResult(activity, requestCode, resultCode, data);
        }
}
