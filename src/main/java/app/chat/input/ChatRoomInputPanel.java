/*
 * Adapts the shared InputPanel to a chat room. The messages it builds are chat room messages
 * addressed to container.account, and its edit box is one line of plain text with the room's hint.
 * The base class calls createTextMessage, createReplyMessage and getEditHint. The two public
 * helpers work directly on messageEditText: one inserts a mention at the cursor and the other
 * dismisses the soft keyboard.
 */
package app.chat.input;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zenvarix.chat.oblatix.imattach.ReplyAttachment;
import com.netease.nim.uikit.session.helper.MessageHelper;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.res3.StringIds;

import java.util.List;

public final class ChatRoomInputPanel extends InputPanel {

    /**
     * These edit-box settings run after super returns, so they replace whatever the base
     * constructor set: plain text, one line, no compound drawables and the room hint.
     */
    public ChatRoomInputPanel(final Container container, View actionPanelBottomLayout, List actions) {
        super(container, actionPanelBottomLayout, actions, false, true);
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        messageEditText.setMaxLines(1);
        messageEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        messageEditText.setHint(StringIds.chat_room_inputhint);
    }

    @Override
    protected final IMMessage createTextMessage(String text) {
        return ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text);
    }

    @Override
    protected final IMMessage createReplyMessage(String text) {
        ReplyAttachment attachment = new ReplyAttachment();
        // toReplyMsg must be a ChatRoomMessage or this cast throws ClassCastException. The quoted
        // nickname, the quoted content and the new text all travel in one custom attachment rather
        // than in a text message.
        attachment.replyNickname = MessageHelper.getInstance().getNickName((ChatRoomMessage)toReplyMsg, container.activity);
        attachment.replyContent = toReplyContent;
        attachment.sendContent = text;
        return ChatRoomMessageBuilder.createChatRoomCustomMessage(container.account, attachment);
    }

    @Override
    protected final CharSequence getEditHint() {
        return container.activity.getText(StringIds.chat_room_inputhint);
    }

    /**
     * Puts "@nickname " into the input at the cursor, to mention a member of the room.
     */
    public final void insertAitChatroomMember(String nickname) {
        String ait = "@" + nickname + " ";
        // getSelectionStart gives -1 when the box has no cursor, and clamping to 0 puts the
        // mention at the start. Example: nickname "Li" with no cursor inserts "@Li " at 0.
        int start = Math.max(messageEditText.getSelectionStart(), 0);
        messageEditText.getText().insert(start, ait);
        messageEditText.requestFocus();
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        // Hides the soft keyboard first and then drops focus, so the edit box is left unfocused.
        messageEditText.clearFocus();
    }
}
