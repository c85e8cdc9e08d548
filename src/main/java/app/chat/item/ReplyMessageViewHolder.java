/*
 * Reply-message row. After the reply layout is inflated, it caches the reply block, quoted
 * nickname, quoted text, divider and body views. Two static handlers react to links tapped in the
 * body or the quoted text. Custom-mode matches open the in-app web page through the router. Phone
 * matches open the system dialer. Other modes do nothing.
 */
package app.chat.item;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import res.IdRes;
import app.res3.LayoutRes;

import com.zenvarix.uicomp.widget.autolinktext.AutoLinkMode;
import com.zenvarix.uicomp.widget.autolinktext.AutoLinkTextView;

import app.router.RouterManager;

public final class ReplyMessageViewHolder extends ChatMessageViewHolder {
    private View replyLayout,dividerView;
    private TextView replyNicknameView;
    private AutoLinkTextView replyTextView,textBodyView;

    @Override
    protected void inflateContentView() {
        replyLayout = findViewById(IdRes.lay_reply);
        replyNicknameView = findViewById(IdRes.tv_nickname);
        replyTextView = findViewById(IdRes.tv_reply_text_body);
        textBodyView = findViewById(IdRes.tv_text_body);
        dividerView = findViewById(IdRes.divide_line);
    }

    @Override
    protected int getContentResId() {
        return LayoutRes.chatroom_reply_msg;
    }

    /**
     * Takes its context from the body view, so the holder must already be bound or textBodyView is
     * null.
     */
    public static void handleTextBodyLink(ReplyMessageViewHolder holder, AutoLinkMode matchedMode, String content) {
        if(matchedMode == AutoLinkMode.MODE_CUSTOM) {
            // The matched text is passed as the web address under intent_web_url.
            RouterManager.getInstance().build("/comp/web").withString("intent_web_url", content).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else if (matchedMode == AutoLinkMode.MODE_PHONE) {
            try {
                // Example: "tel:123" is parsed unchanged, while "123" becomes "tel:123".
                // ACTION_DIAL only fills in the number; it does not place the call.
                if (content.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(content));
                    holder.textBodyView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + content));
                    holder.textBodyView.getContext().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same routing as handleTextBodyLink, but it starts the dialer from the quoted-text view's
     * context.
     */
    public static void handleReplyBodyLink(ReplyMessageViewHolder holder, AutoLinkMode matchedMode, String content) {
        if(matchedMode == AutoLinkMode.MODE_CUSTOM) {
            RouterManager.getInstance().build("/comp/web").withString("intent_web_url", content).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        } else if (matchedMode == AutoLinkMode.MODE_PHONE) {
            try {
                if (content.startsWith("tel:")) {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(content));
                    holder.replyTextView.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + content));
                    holder.replyTextView.getContext().startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
