package com.zenvarix.course.ui;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.clicklistener2.PageClickListener;
import com.brarofen.abroad.R;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRedPackNotifAttachment;
import com.zenvarix.chat.oblatix.widget.ChatRoomBarrageView;
import com.zenvarix.chat.thirdpart.chatroom.module.ChatRoomMsgListPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.LinkedList;
import java.util.List;

import app.base.BaseNetFragment;
import app.chat.input.ChatRoomInputPanel;
import app.res8.DimenAndFontIds;

/**
 * The chat-room tab of a live course: the room's messages, an input that sends into the room, and
 * the red packet barrage over the course header. Two barrage rows take turns: the front one shows
 * a notice for a few seconds and fades out, and a notice waiting in the back row then moves up.
 */
public class ChatRoomMessageFragment extends BaseNetFragment implements ModuleProxy {
    private static final long BARRAGE_SHOW_MS = 3000L;

    ChatRoomInputPanel inputPanel;
    private ChatRoomMsgListPanel messageListPanel;
    private EditText messageEditText;
    private View headerView;
    private String roomId;
    /** The two barrage rows, front first. */
    final LinkedList<ChatRoomBarrageView> barrageViews = new LinkedList<>();
    /** Notices waiting for a free row. */
    final LinkedList<ChatRoomMessage> pendingMessages = new LinkedList<>();
    private boolean barrageAnimating;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideFront = this::hideFrontBarrage;
    /** Messages other members send into the room join the list. */
    private final Observer<List<ChatRoomMessage>> incoming = messages -> messageListPanel.onIncomingMessage(messages);

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chatroom_message, container, false);
        ActivityCourseDetail activity = (ActivityCourseDetail) getActivity();
        roomId = activity.courseDetail.course.room_id;
        Container roomContainer = new Container(activity, roomId, SessionTypeEnum.ChatRoom, this);
        inputPanel = new ChatRoomInputPanel(roomContainer, view, null);
        messageEditText = view.findViewById(R.id.editTextMessage);
        view.findViewById(R.id.buttonSendMessage).setOnClickListener(new PageClickListener(this, 7));
        messageListPanel = new ChatRoomMsgListPanel(roomContainer, view);
        messageListPanel.setOnReplyListener(new ReplyMsgListener(this));
        messageListPanel.setOnMessageSelectedListener(new AitMemberListener(this));
        ChatRoomService service = NIMClient.getService(ChatRoomService.class);
        service.enterChatRoom(roomId);
        messageListPanel.onIncomingMessage(service.getMessages(roomId));
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incoming, true);
        initBarrage(view);
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The rows sit over the course header when there is one, else over the top of this tab.
     */
    private void initBarrage(View view) {
        ViewGroup host = headerView instanceof FrameLayout ? (ViewGroup) headerView : (ViewGroup) view.findViewById(R.id.lay_barrage);
        int move = getResources().getDimensionPixelSize(DimenAndFontIds.chat_room_barrage_move);
        for (int i = 0; i < 2; i++) {
            ChatRoomBarrageView row = new ChatRoomBarrageView(getContext());
            row.setVisibility(View.INVISIBLE);
            row.setTranslationY(i * move);
            host.addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            barrageViews.add(row);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(incoming, false);
        handler.removeCallbacks(hideFront);
        if (headerView instanceof ViewGroup) {
            for (ChatRoomBarrageView row : barrageViews) {
                ((ViewGroup) headerView).removeView(row);
            }
        }
        barrageViews.clear();
        super.onDestroyView();
    }

    /**
     * Messages the room receives reach this tab through the course screen's event bus; red packet
     * notices also go to the barrage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomMessage(ChatRoomMessage message) {
        if (!roomId.equals(message.getSessionId())) {
            return;
        }
        if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() instanceof ChatRoomRedPackNotifAttachment) {
            showBarrage(message);
        }
    }

    public static void onSendClick(ChatRoomMessageFragment fragment) {
        fragment.inputPanel.onTextMessageSendButtonPressed(fragment.messageEditText.getText().toString());
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        NIMClient.getService(ChatRoomService.class).sendMessage((ChatRoomMessage) msg, false);
        messageListPanel.onMsgSend(msg);
        return true;
    }

    @Override
    public boolean shouldCollapseInputPanel() {
        return inputPanel.collapse(false);
    }

    final void clearMessages() {
        messageListPanel.clear();
    }

    /**
     * The front row takes the notice when it is free, else the back row; with both rows busy or a
     * row moving, the notice waits.
     */
    final void showBarrage(ChatRoomMessage message) {
        if (barrageViews.size() < 2) {
            return;
        }
        ChatRoomBarrageView front = barrageViews.get(0);
        ChatRoomBarrageView back = barrageViews.get(1);
        if (barrageAnimating || (front.getVisibility() == View.VISIBLE && back.getVisibility() == View.VISIBLE)) {
            pendingMessages.add(message);
            return;
        }
        if (front.getVisibility() != View.VISIBLE) {
            barrageAnimating = true;
            front.setData(message);
            Animation show = new AlphaAnimation(0f, 1f);
            show.setDuration(300L);
            show.setAnimationListener(new BarrageShowAnimationListener(this));
            front.startAnimation(show);
            handler.postDelayed(hideFront, BARRAGE_SHOW_MS);
        } else {
            back.setData(message);
            back.setVisibility(View.VISIBLE);
        }
    }

    private void hideFrontBarrage() {
        if (barrageViews.size() < 2) {
            return;
        }
        Animation hide = new AlphaAnimation(1f, 0f);
        hide.setDuration(300L);
        hide.setAnimationListener(new BarrageHideAnimationListener(this));
        barrageViews.get(0).startAnimation(hide);
    }

    static void onBarrageAnimEnd(ChatRoomMessageFragment fragment) {
        fragment.barrageAnimating = false;
    }

    /**
     * Moves the back row up into the front place; BarrageAnimatorEndListener then sends the old
     * front row to the back and shows the next waiting notice.
     */
    static void animateNextBarrage(ChatRoomMessageFragment fragment) {
        fragment.barrageAnimating = true;
        ChatRoomBarrageView back = fragment.barrageViews.get(1);
        int move = fragment.getResources().getDimensionPixelSize(DimenAndFontIds.chat_room_barrage_move);
        ObjectAnimator animator = ObjectAnimator.ofFloat(back, "translationY", back.getTranslationY(), back.getTranslationY() - move);
        animator.setDuration(300L);
        animator.addListener(new BarrageAnimatorEndListener(fragment));
        animator.start();
        fragment.handler.postDelayed(fragment.hideFront, BARRAGE_SHOW_MS);
    }

    @Override
    protected void initImmersionBar() {
    }
}
