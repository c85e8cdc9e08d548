/*
 * Renders a chat room reply message: a quoted line (nickname and quoted text) and the new text,
 * both inside one bubble styled by message direction. inflateContentView fills the view fields,
 * and bindContentView then uses them: it styles the bubble, reads the ReplyAttachment, sets phone
 * and URL detection and emoji rendering on both text views, and finally fixes the bubble width
 * from the screen width. A tap on a detected link in either text view opens the in-app web route
 * or the phone dialer.
 */
package com.zenvarix.chat.thirdpart.chatroom.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvarix.chat.oblatix.imattach.ReplyAttachment;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkTextView;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import app.res3.ColorRes;
import app.res3.DrawableIds;
import app.res3.IdRes;
import app.res3.LayoutRes;

import app.router.RouterManager;

public class ChatRoomMsgViewHolderReply extends ChatRoomMsgViewHolderBase {

    /**
     * Bubble container; its background, padding and width are reset on every bind.
     */
    private View layReply;
    private TextView tvNickname;
    private AutoLinkTextView tvReplyTextBody;
    private AutoLinkTextView tvTextBody;
    /**
     * Separator between the quoted part and the new text, colored by direction.
     */
    private View divide_line;


    /**
     * Handles taps on links in the quoted text. MODE_CUSTOM matches, found by the URL regex set in
     * bindContentView, go to the "/comp/web" route with the matched text as the URL. MODE_PHONE
     * opens the dialer and adds "tel:" when missing, so "12345" becomes "tel:12345". Any exception
     * from starting the dialer, such as no app handling ACTION_DIAL, is printed and dropped. Other
     * modes do nothing.
     */
    private void replyAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText) {
        if (autoLinkMode == AutoLinkMode.MODE_CUSTOM){
            RouterManager.getInstance().build("/comp/web")
                    .withString("intent_web_url", matchedText)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        }else if (autoLinkMode == AutoLinkMode.MODE_PHONE){
            try {
                if (matchedText.startsWith("tel:")){
                    // The NEW_TASK flag on the web route lets the router start the page from a
                    // non-activity context.
                    tvReplyTextBody.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(matchedText)));
                }else {
                    tvReplyTextBody.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+matchedText)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same handling as replyAutoLinkClick, for taps in the new text, using tvTextBody's context to
     * start the dialer.
     */
    private void textAutoLinkClick(AutoLinkMode autoLinkMode, String matchedText) {
        if (autoLinkMode == AutoLinkMode.MODE_CUSTOM){
            RouterManager.getInstance().build("/comp/web")
                    .withString("intent_web_url", matchedText)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        }else if (autoLinkMode == AutoLinkMode.MODE_PHONE){
            try {
                if (matchedText.startsWith("tel:")){
                    tvTextBody.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(matchedText)));
                }else {
                    tvTextBody.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+matchedText)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ChatRoomMsgViewHolderReply(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.chatroom_reply_msg;
    }

    @Override
    protected void inflateContentView() {
        // These lookups must run before bindContentView, which uses every field without null
        // checks.
        layReply = findViewById(IdRes.lay_reply);
        tvNickname = findViewById(IdRes.tv_nickname);
        tvReplyTextBody = findViewById(IdRes.tv_reply_text_body);
        tvTextBody = findViewById(IdRes.tv_text_body);
        divide_line = findViewById(IdRes.divide_line);
    }

    /**
     * Received messages get the left bubble with grey quote text; sent messages get the right
     * bubble with the send colors. Padding is set after the background in both branches because a
     * background drawable with its own padding can replace the view's padding.
     */
    private void layoutDirection() {
        if (isReceivedMessage()) {
            layReply.setBackgroundResource(DrawableIds.nim_message_item_left_selector);
            layReply.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
            tvNickname.setTextColor(context.getResources().getColor(ColorRes.C_999999));
            tvReplyTextBody.setTextColor(context.getResources().getColor(ColorRes.C_999999));
            divide_line.setBackgroundColor(context.getResources().getColor(ColorRes.chatroom_dividerline_receive));
        } else {
            layReply.setBackgroundResource(DrawableIds.nim_message_item_right_selector);
            layReply.setPadding(ScreenUtil.dip2px(12), ScreenUtil.dip2px(8), ScreenUtil.dip2px(12), ScreenUtil.dip2px(8));
            tvNickname.setTextColor(context.getResources().getColor(ColorRes.chatroom_reply_send));
            tvReplyTextBody.setTextColor(context.getResources().getColor(ColorRes.chatroom_reply_send));
            divide_line.setBackgroundColor(context.getResources().getColor(ColorRes.chatroom_dividerline_send));
        }
    }

    @Override
    protected void bindContentView() {
        layoutDirection();
        // The attachment must be a ReplyAttachment or the cast throws; when it is null, both text
        // setups are skipped but direction styling and width still apply.
        ReplyAttachment replyAttachment = (ReplyAttachment) message.getAttachment();
        if (replyAttachment != null) {
            tvNickname.setText(replyAttachment.replyNickname);
            tvReplyTextBody.setAutoLinkModes(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_CUSTOM);
            tvReplyTextBody.setCustomRegexText("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
            tvReplyTextBody.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> replyAutoLinkClick(autoLinkMode, matchedText));
            // Sets the quoted content with emoji replaced by images; the view keeps the link modes
            // set above.
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), tvReplyTextBody,
                    replyAttachment.replyContent,
                    0);

            tvTextBody.setAutoLinkModes(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_CUSTOM);
            tvTextBody.setCustomRegexText("([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://|[wW]{3}.|[wW][aA][pP].|[fF][tT][pP].|[fF][iI][lL][eE].)[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]");
            tvTextBody.setAutoLinkOnClickListener((autoLinkMode, matchedText) -> textAutoLinkClick(autoLinkMode, matchedText));
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), tvTextBody,
                    replyAttachment.sendContent,
                    0);
        }
        // 气泡宽度设置
        int screenWidth = ScreenUtil.getDisplayWidth();
        int messageHeadPadding = context.getResources().getDimensionPixelSize(R.dimen.message_head_padding);
        // Bubble width is the screen minus an avatar plus head padding on both sides, minus the
        // horizontal margin. For example, 1080 − (126 + 12) × 2 − 60 = 744 px.
        int layoutWidth = screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.avatar_size_in_session) + messageHeadPadding) * 2 -
                context.getResources().getDimensionPixelSize(R.dimen.bubble_head_margin_horizontal);
        ViewGroup.LayoutParams layoutParams = layReply.getLayoutParams();
        // The width is fixed in pixels, so short replies still fill the full bubble width.
        layoutParams.width = layoutWidth;
        layReply.setLayoutParams(layoutParams);
    }

    @Override
    protected int leftBackground() {
        // Returns 0 rather than a drawable id; layoutDirection sets the bubble background on
        // layReply itself.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
