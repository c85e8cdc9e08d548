/*
 * Binds one chat-room history message to a recycled list row. convert stores the row view, context
 * and message, reads the shared row views, sizes the nickname, and inflates the subclass's content
 * layout once into the content frame. It then calls the subclass's inflateContentView. Last, it
 * picks the left or right avatar by message direction and fills the avatar and nickname from the
 * member extension data. Subclasses supply only getContentResId and inflateContentView, and may
 * rely on the fields convert has already set.
 */
package app.chat.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res3.ColorRes;
import app.res3.DimenIds;
import res.IdRes;
import app.res3.StringIds;

import com.zenvarix.chat.oblatix.model.ChatRoomHistoryMsgItem;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.ui.widget.ChatHeaderView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

public abstract class ChatMessageViewHolder extends RecyclerViewHolder {
    /**
     * Replaced on every convert, so it always points at the row being bound; findViewById searches
     * it.
     */
    protected View itemView;
    protected Context context;
    protected ChatRoomHistoryMsgItem message;
    protected View alertView;
    protected TextView nicknameView;
    protected FrameLayout contentLayout;
    protected View itemLayout;
    private ChatHeaderView leftPortrait, rightPortrait;
    protected TextView timeView;
    protected TextView readStatusView;

    @Override
    public final void convert(BaseViewHolder holder, Object item, int position, boolean isScrolling) {
        // Any other item type throws ClassCastException here.
        ChatRoomHistoryMsgItem item1 = (ChatRoomHistoryMsgItem) item;
        // inflate && refresh
        itemView = holder.getConvertView();
        context = holder.getContext();
        this.message = item1;
        itemLayout = findViewById(IdRes.lay_item);
        int padding = context.getResources().getDimensionPixelOffset(DimenIds.message_head_padding);
        // Padding is reapplied before inflateContentView on each bind, so a subclass that changes
        // it there has the last word.
        itemLayout.setPadding(padding, padding, padding, padding);
        timeView = findViewById(R.id.message_item_time);
        leftPortrait = findViewById(R.id.message_item_portrait_left);
        rightPortrait = findViewById(R.id.message_item_portrait_right);
        alertView = findViewById(R.id.message_item_alert);
        ProgressBar progressBar = findViewById(R.id.message_item_progress);
        nicknameView = findViewById(R.id.message_item_nickname);
        contentLayout = findViewById(R.id.message_item_content);
        ImageView nameIcon = findViewById(R.id.message_item_name_icon);
        LinearLayout nameLayout = findViewById(R.id.message_item_name_layout);
        readStatusView = findViewById(R.id.textViewAlreadyRead);
        int chatPaddingItemScreenWith = ScreenUtil.getDisplayWidth();
        int avatarMarginHor = context.getResources().getDimensionPixelSize(DimenIds.bubble_head_margin_horizontal);
        int itemAvatarPadding = context.getResources().getDimensionPixelSize(DimenIds.message_head_padding);
        int chatBubbleWidth = context.getResources().getDimensionPixelSize(DimenIds.avatar_size_in_session) + avatarMarginHor +
                itemAvatarPadding;
        // Leaves room for an avatar column on both sides. Example: display 1080, avatar 120,
        // margin 24, padding 12 gives a column of 156; with 7dp = 21px, 1080 - (21 + 156) * 2 =
        // 726.
        int maxWidth = chatPaddingItemScreenWith - ((ScreenUtil.dip2px(7) + chatBubbleWidth) * 2);
        nicknameView.setMaxWidth(maxWidth);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) nicknameView.getLayoutParams();
        // Left and bottom margins come from dimensions; the -1dp top margin pulls the nickname up
        // slightly.
        params.setMargins(context.getResources().getDimensionPixelSize(DimenIds.message_item_nickname_margin),
                ScreenUtil.dip2px(-1), 0,
                context.getResources().getDimensionPixelSize(DimenIds.message_item_nickname_margin_bottom));
        nicknameView.setLayoutParams(params);

        // Recycled rows already hold their content child, so inflating again would stack duplicate
        // content views.
        if (contentLayout.getChildCount() == 0) {
            View.inflate(itemView.getContext(), getContentResId(), contentLayout);
        }
        // Runs after inflation so subclasses can find their content views.
        inflateContentView();
        // bindHolder
        ChatHeaderView portrait;
        if (isReceivedMessage()) {
            portrait = leftPortrait;
        } else
            portrait = rightPortrait;
        // Only the unused side is hidden here; the chosen portrait is made visible below unless
        // the holder type suppresses it.
        if (isReceivedMessage())
            rightPortrait.setVisibility(View.GONE);
        else
            leftPortrait.setVisibility(View.GONE);
        // Unknown and red-pack notification rows show no avatar on either side.
        if (this instanceof UnknownMessageViewHolder) {
            portrait.setVisibility(View.GONE);
        }else if (this instanceof RedPackNotificationViewHolder) {
            portrait.setVisibility(View.GONE);
        }
        else
        {
            portrait.setVisibility(View.VISIBLE);
            // Role 0 marks the room creator and -1 everyone else; it is passed to the header view
            // with the URL and name.
            int role = -1;
            if(message.getChatRoomHistoryExt() != null && message.getChatRoomHistoryExt().memberType == MemberType.CREATOR.getValue()) {
                role = 0;

            }

            String url = TeamDataCache.getInstance().getGroupMemberAvatarUrl(message.getFromAccount());
            String name="";
            // Name fallback: creator gets the admin string, then a non-empty member nickname, else
            // the sender account. With no extension data, the account is used.
            if(message.getChatRoomHistoryExt() != null){
                if(message.getChatRoomHistoryExt().memberType == MemberType.CREATOR.getValue()) {
                    name = context.getString(StringIds.str_chatroom_admin);
                }else if(!TextUtils.isEmpty(message.getChatRoomHistoryExt().memberNickname)){
                    name = message.getChatRoomHistoryExt().memberNickname;
                } else {
                    name = message.getFromAccount();
                }
            } else {
                name = message.getFromAccount();
            }

            portrait.setData(role, url, name);
        }

        // Only incoming messages show a nickname, and red-pack notifications never do.
        if(isReceivedMessage() && !(this instanceof RedPackNotificationViewHolder)) {
            nicknameView.setVisibility(View.VISIBLE);
        }else {
            nicknameView.setVisibility(View.GONE);
        }

        // Same fallback as the avatar name, but every branch also sets a text colour, so a
        // recycled row never keeps the creator colour from an earlier message.
        if ((nicknameView.getVisibility() == View.VISIBLE) && isReceivedMessage()) {
            if(message.getChatRoomHistoryExt() != null){
                if(message.getChatRoomHistoryExt().memberType == MemberType.CREATOR.getValue()) {
                    nicknameView.setText(context.getString(StringIds.str_chatroom_admin));
                    nicknameView.setTextColor(context.getResources().getColor(ColorRes.C7));
                }else if(!TextUtils.isEmpty(message.getChatRoomHistoryExt().memberNickname)){
                    setNormalNickname(message.getChatRoomHistoryExt().memberNickname);
                } else {
                    setNormalNickname(message.getFromAccount());
                }
            } else {
                setNormalNickname(message.getFromAccount());
            }
        }

    }

    /**
     * Resets the colour to the regular grey as well as the text, undoing any creator styling on a
     * reused row.
     */
    private void setNormalNickname(String name){
        nicknameView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
        nicknameView.setText(name);
    }

    /**
     * Layout inflated into the content frame the first time a row is bound.
     */
    protected abstract int getContentResId();

    /**
     * Called on every bind, after the content layout exists, to look up subclass views.
     */
    protected abstract void inflateContentView();

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException at the assignment. Calling
     * before the first convert fails because itemView is still null.
     */
    protected final <T extends View> T findViewById(int id) {
        return (T) itemView.findViewById(id);
    }

    protected final boolean isReceivedMessage() {
        // In means the message was received; every other direction counts as sent.
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * No view is available at construction; the row view arrives through convert's holder.
     */
    protected ChatMessageViewHolder() {
        super(null);
    }

}
