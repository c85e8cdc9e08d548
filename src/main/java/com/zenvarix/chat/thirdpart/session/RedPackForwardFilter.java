/*
 * Forward filter that returns true, so the kit ignores forwarding, only for custom messages whose
 * attachment is a red packet; every other message can be forwarded.
 */
package com.zenvarix.chat.thirdpart.session;

import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.netease.nim.uikit.session.module.MsgForwardFilter;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

final class RedPackForwardFilter implements MsgForwardFilter
{
   public final boolean shouldIgnore(IMMessage msg)
   {
      return (msg.getMsgType() == MsgTypeEnum.custom)
             && (msg.getAttachment() instanceof RedPackAttachment);
   }
}
