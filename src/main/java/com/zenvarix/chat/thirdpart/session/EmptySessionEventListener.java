/*
 * Session event listener whose avatar click and long-click callbacks do nothing, so tapping an
 * avatar in a chat has no effect.
 */
package com.zenvarix.chat.thirdpart.session;

import android.content.Context;

import com.netease.nim.uikit.session.SessionEventListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;

final class EmptySessionEventListener implements SessionEventListener
{
   public final void onAvatarClicked(Context context, IMMessage message)
   {
   }

   public final void onAvatarLongClicked(Context context, IMMessage message)
   {
   }
}
