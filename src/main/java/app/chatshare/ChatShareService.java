/*
 * Implements the chat share service registered with the router at /chat/shareservice, and both
 * share calls open ShareGroupListAct. shareImage builds an explicit intent carrying the image path
 * and share type 17. shareWebLink wraps its four strings in a WebLinkAttachment and passes it to
 * ShareGroupListAct.start with 5.
 */
package app.chatshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydetro.chat.service.ShareChatService;
import com.zenvarix.chat.oblatix.imattach.WebLinkAttachment;
import com.zenvarix.chat.oblatix.ui.ShareGroupListAct;
import com.twitter.sdk.android.core.models.AppHelper;

@Route(name = "聊天分享服务", path = "/chat/shareservice")
public  final  class ChatShareService implements ShareChatService {
    @Override
    public final void init(Context out) {
        AppHelper.logD("ShareChatServiceImpl", "ShareChatServiceImpl init");
    }
    @Override
    public final void shareImage(Context fn, String from) {
        // reads a static field of ShareGroupListAct; the value is not used
        int mode = ShareGroupListAct.DEFAULT_SHARE_TYPE;
        Intent intent = new Intent(fn, ShareGroupListAct.class);
        intent.putExtra("img_url_path", from);
        intent.putExtra("share_type", 17);
        fn.startActivity(intent);
    }
    @Override
    public final void shareWebLink(Context context, String out, String value, String in, String type) {
        // A null or empty type becomes an empty string before it reaches the attachment, and the
        // other three strings pass through unchanged.
        ShareGroupListAct.start(context, new WebLinkAttachment(out, value, in, TextUtils.isEmpty(type) ? "" : type), 5);
    }
}
