/*
 * Renders a plain text chat-room message as a bubble: bindContentView picks the bubble background
 * by direction and caps the width from screen and avatar dimensions. It then wires click and
 * long-click to the adapter, and turns on phone and custom URL link detection, routing a tapped
 * match through openAutoLink. Last, it hands the display text to MoonUtil, which fills the view
 * with emoji handling. Subclasses can change what is shown by overriding getDisplayText.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkTextView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import app.res3.IdRes;
import app.res3.LayoutRes;

import app.router.RouterManager;

/**
 * 文本消息展示ViewHolder
 */
public class ChatRoomMsgViewHolderBaseText extends ChatRoomMsgViewHolderBase {

    /**
     * Supplies the string that bindContentView passes to MoonUtil; the default is the raw message
     * content, and subclasses may override it to show something else.
     */
    protected String getDisplayText() {
        return message.getContent();
    }

    public ChatRoomMsgViewHolderBaseText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.nim_message_item_text;
    }

    /**
     * Left empty because bindContentView looks up the text view on every bind instead of caching
     * it here.
     */
    @Override
    protected void inflateContentView() {

    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    /**
     * Chooses the left selector for received messages and the right selector for sent ones, and
     * sets 12dp horizontal and 8dp vertical padding on the bubble.
     */
    private void layoutDirection() {
        TextView leftTextView = findViewById(R.id.nim_message_item_text_body);
        if (isReceivedMessage()) {
            leftTextView.setBackgroundResource(R.drawable.nim_message_item_left_selector);
            leftTextView.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
        } else {
            leftTextView.setBackgroundResource(R.drawable.nim_message_item_right_selector);
            leftTextView.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
        }
    }

    @Override
    protected void bindContentView() {
        // Runs before the rest of the binding so the background and padding match the current
        // message when the holder is recycled.
        layoutDirection();
        final AutoLinkTextView textView = findViewById(IdRes.nim_message_item_text_body);
        isReceivedMessage();
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        // The tag is set on every long click, whether or not a listener exists. Returning true
        // only when the adapter has an event listener consumes the gesture so the click handler
        // does not also fire; with no listener it returns false.
        textView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                v.setTag("longClicked");
                if (getMsgAdapter().getEventListener() != null) {
                    getMsgAdapter().getEventListener().onViewHolderLongClick(message);
                    return true;
                }
                return false;
            }
        });
        // Width left for the bubble is the display width minus the head padding and avatar size on
        // both sides, minus one bubble margin. With a 1080px screen, 10px padding, 100px avatar
        // and a 50px margin this gives 1080 - 2*110 - 50 = 810px.
        int maxWidth = ScreenUtil.getDisplayWidth() - 2 * (context.getResources().getDimensionPixelSize(R.dimen.message_head_padding) + context.getResources().getDimensionPixelSize(R.dimen.avatar_size_in_session)) - context.getResources().getDimensionPixelSize(R.dimen.bubble_head_margin_horizontal);
        textView.setMaxWidth(maxWidth);

        textView.setAutoLinkModes(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_CUSTOM);// 设置自动识别电话功能，并设置自定义识别规则功能
        // Matches text that starts with an http or https scheme or a www, wap, ftp or file prefix
        // in any letter case, followed by URL characters and ending on one that is not trailing
        // punctuation.
        final String customRegex = "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";// 设置自定义自动识别规则
        textView.setCustomRegexText(customRegex);
        textView.setAutoLinkOnClickListener((matchedModeType, matchedText) -> openAutoLink(textView, matchedModeType, matchedText));

        // In this class the message text only reaches the view through this call, so it runs after
        // the link modes and listeners are in place.
        MoonUtil.identifyFaceExpression(NimUIKit.getContext(), textView, getDisplayText(), 0);

    }

    /**
     * Static, so it takes its context from the text view. Custom-regex matches open the web route
     * as a new task, with the matched text as the URL. Phone matches open the dialer and gain a
     * "tel:" prefix only when missing: "12345" becomes "tel:12345", while "tel:12345" is passed
     * unchanged. Other modes do nothing.
     */
    private static void openAutoLink(AutoLinkTextView textView, AutoLinkMode matchedModeType, String matchedText) {
        if (matchedModeType == AutoLinkMode.MODE_CUSTOM) {
            RouterManager.getInstance().build("/comp/web").withString("intent_web_url", matchedText)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else if (matchedModeType == AutoLinkMode.MODE_PHONE) {
            try {
                if (matchedText.startsWith("tel:")) {
                    textView.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(matchedText)));
                } else {
                    textView.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + matchedText)));
                }
            } catch (Exception e) {
                // Any failure to start the dialer, such as no activity handling ACTION_DIAL, is
                // printed and swallowed, so a tap never crashes the list.
                e.printStackTrace();
            }
        }
    }

}
