/*
 * Decides which messages are ignored for revoking: it returns true for @-all messages, for custom
 * messages carrying a red packet, and for any message older than two minutes by the device clock.
 */
package com.zenvarix.chat.thirdpart.session;

import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.netease.nim.uikit.recent.AitHelper;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

final class MessageRevokeFilter implements MsgRevokeFilter
{
   public final boolean shouldIgnore(IMMessage msg)
   {
      if (AitHelper.isAitAllMsg(msg))
      {
         return true;
      }

      if ((msg.getMsgType() == MsgTypeEnum.custom)
            && (msg.getAttachment() instanceof RedPackAttachment))
      {
         return true;
      }

      // messages can only be revoked within two minutes of being sent
      if (System.currentTimeMillis() > msg.getTime() + 120000L)
      {
         return true;
      }

      return false;
   }
}
