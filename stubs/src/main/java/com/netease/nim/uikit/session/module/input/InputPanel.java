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
 * or as a reply to toReplyMsg when one is set.
 */
public class InputPanel {
    protected final Container container;
    protected final View view;
    protected final List<BaseAction> actions;
    protected IMMessage toReplyMsg;
    protected EditText messageEditText;

    public InputPanel(Container container, View view, List<BaseAction> actions, boolean isTextAudioSwitchShow, boolean isEmojiShow) {
        this.container = container;
        this.view = view;
        this.actions = actions;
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

    public void setEditText(EditText editText) {
        messageEditText = editText;
        if (editText != null) {
            editText.setHint(getEditHint());
        }
    }

    public void setReplyMessage(IMMessage message) {
        toReplyMsg = message;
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
            if (messageEditText != null) {
                messageEditText.setText("");
            }
        }
        return sent;
    }
}
