package com.netease.nim.uikit.session.module.input;

import android.view.View;
import android.widget.EditText;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Stand-in for the NIM UI kit's InputPanel (com.netease.nim.uikit.session.module.input.InputPanel):
 * the input bar of a conversation: the text typed is sent as the message createTextMessage makes,
 * or as a reply to toReplyMsg when one is set. Its text field is the view's editTextMessage, or a
 * field of its own when the view has none.
 */
public class InputPanel {
    protected final Container container;
    protected final View view;
    protected final List<BaseAction> actions;
    protected IMMessage toReplyMsg;
    protected String toReplyContent;
    protected EditText messageEditText;

    public InputPanel(Container container, View view, List<BaseAction> actions, boolean isTextAudioSwitchShow, boolean isEmojiShow) {
        this.container = container;
        this.view = view;
        this.actions = actions;
        int editId = container.activity.getResources().getIdentifier("editTextMessage", "id", container.activity.getPackageName());
        View edit = editId == 0 || view == null ? null : view.findViewById(editId);
        messageEditText = edit instanceof EditText ? (EditText) edit : new EditText(container.activity);
        if (actions != null) {
            for (int i = 0; i < actions.size(); i++) {
                actions.get(i).setIndex(i);
                actions.get(i).setContainer(container);
            }
        }
    }

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this(container, view, actions, true, true);
    }

    /**
     * Folds the emoji and action panels away; true when one was open. This stand-in shows neither,
     * so there is never one to fold.
     */
    public boolean collapse(boolean immediately) {
        return false;
    }

    public void setReplyMessage(IMMessage message, String content) {
        toReplyMsg = message;
        toReplyContent = content;
    }

    protected IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(container.account, container.sessionType, text);
    }

    protected IMMessage createReplyMessage(String text) {
        return createTextMessage(text);
    }

    protected CharSequence getEditHint() {
        return null;
    }

    /**
     * Sends the text (blank text is not sent) and empties the input; false when nothing was sent.
     */
    public boolean onTextMessageSendButtonPressed(String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        IMMessage message = toReplyMsg != null ? createReplyMessage(text) : createTextMessage(text);
        boolean sent = container.proxy.sendMessage(message);
        if (sent) {
            toReplyMsg = null;
            toReplyContent = null;
            if (messageEditText != null) {
                messageEditText.setText("");
            }
        }
        return sent;
    }
}
