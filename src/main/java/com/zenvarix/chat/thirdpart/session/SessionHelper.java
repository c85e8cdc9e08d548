/*
 * Wires the chat kit to the app's own message types and chat screens. register installs the custom
 * attachment parser, maps each attachment class to its view holder, sets the avatar, forward and
 * revoke rules, gives one-to-one chats a friend-detail button and gives team chats the shared
 * customization. That shared customization lives in one static field: teamCustomization builds it
 * on the first call and on later calls only swaps its action list, which depends on whether the
 * signed-in user may send red packets. startTeamChatting opens a team chat with it.
 */
package com.zenvarix.chat.thirdpart.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.res3.DrawableIds;
import app.res3.StringIds;
import app.util.ToastUtils;

import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.CourseLinkAttachment;
import com.zenvarix.chat.oblatix.imattach.CustomAttachParser;
import com.zenvarix.chat.oblatix.imattach.CustomAttachment;
import com.zenvarix.chat.oblatix.imattach.RedPackAttachment;
import com.zenvarix.chat.oblatix.imattach.RedPackNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.StickerAttachment;
import com.zenvarix.chat.oblatix.imattach.WebLinkAttachment;
import com.zenvarix.chat.oblatix.ui.GroupInfoActivity;
import com.zenvarix.chat.thirdpart.session.action.AitAction;
import com.zenvarix.chat.thirdpart.session.action.RedPackAction;
import com.zenvarix.chat.thirdpart.session.viewholder.CourseLinkMsgViewHolder;
import com.zenvarix.chat.thirdpart.session.viewholder.MsgViewHolderDefCustom;
import com.zenvarix.chat.thirdpart.session.viewholder.MsgViewHolderFile;
import com.zenvarix.chat.thirdpart.session.viewholder.MsgViewHolderSticker;
import com.zenvarix.chat.thirdpart.session.viewholder.MsgViewHolderTip;
import com.zenvarix.chat.thirdpart.session.viewholder.RedPackMsgViewHolder;
import com.zenvarix.chat.thirdpart.session.viewholder.RedPackNotifViewHolder;
import com.zenvarix.chat.thirdpart.session.viewholder.WebLinkMsgViewHolder;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.actions.FileAction;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.ArrayList;

public final class SessionHelper
{
   /**
    * Created at start, as the kit's common team customization, and shared by every team chat;
    * afterwards only its actions are replaced.
    */
   private static SessionCustomization customization = null;

   public static void register()
   {
      NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
      // Each mapping pairs an attachment class with the view holder the kit builds for messages
      // carrying that attachment.
      NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
      NimUIKit.registerMsgItemViewHolder(CustomAttachment.class,MsgViewHolderDefCustom.class);
      NimUIKit.registerMsgItemViewHolder(StickerAttachment.class, MsgViewHolderSticker.class);
      NimUIKit.registerMsgItemViewHolder(WebLinkAttachment.class, WebLinkMsgViewHolder.class);
      NimUIKit.registerMsgItemViewHolder(CourseLinkAttachment.class, CourseLinkMsgViewHolder.class);
      NimUIKit.registerMsgItemViewHolder(RedPackAttachment.class, RedPackMsgViewHolder.class);
      NimUIKit.registerMsgItemViewHolder(RedPackNotifAttachment.class, RedPackNotifViewHolder.class);
      // Tip messages get their own holder, separate from the attachment mappings.
      NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
      NimUIKit.setSessionListener(new EmptySessionEventListener());
      // Forwarding is ignored for red packet messages, and revoking follows MessageRevokeFilter's
      // age and type rules.
      NimUIKit.setMsgForwardFilter(new RedPackForwardFilter());
      NimUIKit.setMsgRevokeFilter(new MessageRevokeFilter());
      // One-to-one chats get the "more" button that opens the friend's detail.
      SessionCustomization.OptionsButton friendDetail = new FriendDetailOptionsButton();
      // Same icon resource as the team chat options button built in teamCustomization.
      friendDetail.iconId = DrawableIds.ic_more_horiz_black_24dp;
      SessionCustomization p2pCustomization = new SessionCustomization();
      p2pCustomization.buttons = new ArrayList<>();
      p2pCustomization.buttons.add(friendDetail);
      NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);
      // Team chats the kit opens get the customization startTeamChatting gives them.
      NimUIKit.setCommonTeamSessionCustomization(teamCustomization());
      // Registered with true, which in the SDK's observe methods subscribes rather than
      // unsubscribes; each revoke notification that carries a message is handed to MessageHelper,
      // while a null notification or one without a message is dropped.
      NIMClient.getService(MsgServiceObserve.class)
            .observeRevokeMessage(new Observer<RevokeMsgNotification>()
               {
                  public void onEvent(RevokeMsgNotification msg)
                  {
                     if ((msg == null) || (msg.getMessage() == null))
                     {
                        return;
                     }

                     MessageHelper.getInstance()
                           .onRevokeMessage(msg.getMessage());
                  }
               }, true);
   }

   /**
    * Opens the team chat for team id tid with the result of teamCustomization, so the action list
    * is rebuilt for the user's current rights just before opening; backToClass is passed on to the
    * kit and the last argument is null.
    */
   public static void startTeamChatting(Context context, String tid, Class backToClass)
   {
      SessionTypeEnum sessionType = SessionTypeEnum.Team;
      NimUIKit.startChatting(context, tid, sessionType, teamCustomization(),
                             backToClass, null);
   }

   /**
    * Builds a new action list on every call: @-mention and file actions always, the red packet
    * action only when SessionManager's init info grants the send right. With the right the list is
    * Ait, File, RedPack; without it, Ait, File. The same object is returned each time, so the
    * common team customization set in register gets the new list as well.
    */
   public static SessionCustomization teamCustomization()
   {
      ArrayList<BaseAction> actions = new ArrayList<>();
      actions.add(new AitAction());
      actions.add(new FileAction());

      if (SessionManager.getInstance().getInitInfo()
            .hasSendRedPacketRight())
      {
         actions.add(new RedPackAction());
      }

      // Only the first call builds the object with sticker support, the result handler and the
      // group info button; later calls keep all of that and replace just the actions.
      if (customization == null)
      {
         customization = new SessionCustomization() {

        // Stickers picked in a team chat are sent as a StickerAttachment built from the catalog
        // and chartlet names.
        public MsgAttachment createStickerAttachment(String catalog, String chartlet)
        {
            return new StickerAttachment(catalog, chartlet);
        }

        public void onActivityResult(android.app.Activity activity, int requestCode,
                                     int resultCode, android.content.Intent data)
        {
           // Only request code 4 with RESULT_OK is handled: the chat activity closes when the
           // returned reason extra says the team was dismissed or the user quit, and any other or
           // absent reason leaves it open.
           if (requestCode == 4)
           {
              if (resultCode == android.app.Activity.RESULT_OK)
              {
                 String result = data.getStringExtra("RESULT_EXTRA_REASON");

                 if (result != null)
                 {
                    if (result.equals("RESULT_EXTRA_REASON_DISMISS") || result.equals(
                          "RESULT_EXTRA_REASON_QUIT"))
                    {
                       activity.finish();
                    }
                 }
              }
           }
        }
 };
         customization.actions = actions;
         ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
         // Team chat options button: opens GroupInfoActivity with the team id as "groupID" only
         // when the team is found and the user is in it, otherwise shows the invalid team toast.
         SessionCustomization.OptionsButton custom = new SessionCustomization.OptionsButton() {

        public void onClick(Context context, View view, String sessionId)
        {
            // Looks the team up in the local team cache, so a team absent from the cache is
            // treated as invalid.
            Team team = TeamDataCache.getInstance().getTeamById(sessionId);

            if ((team != null) && team.isMyTeam()) {
                Intent intent = new Intent();
                intent.putExtra("groupID", sessionId);
                intent.setClass(context, GroupInfoActivity.class);
                ((Activity) context).startActivity(intent);
            } else {
                ToastUtils.showToastResId(context, StringIds.team_invalid_tip, false);
            }
        }
    };
         custom.iconId = DrawableIds.ic_more_horiz_black_24dp;
         buttons.add(custom);
         customization.buttons = buttons;
         // withSticker and the buttons are set only on this first build; later calls leave them as
         // they are.
         customization.withSticker = true;
      }
      else
      {
         customization.actions = actions;
      }
      return customization;
   }
}
