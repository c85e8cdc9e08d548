/*
 * Chat options button that opens FriendDetailAct for the current session, passing the session id
 * as the "sessionID" extra; SessionHelper gives it an icon and puts it in the common one-to-one
 * chat customization.
 */
package com.zenvarix.chat.thirdpart.session;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenvarix.chat.oblatix.ui.FriendDetailAct;
import com.netease.nim.uikit.session.SessionCustomization;

class FriendDetailOptionsButton extends SessionCustomization.OptionsButton
{

        public void onClick(Context context, View view, String sessionId)
        {
            Intent intent = new Intent(context, FriendDetailAct.class);
            intent.putExtra("sessionID", sessionId);
            context.startActivity(intent);
        }
}
