/*
 * Shows paged chat-room history in a RecyclerView. onCreateView reads chatroom_id, sets up a
 * ChatMessageAdapter over msgList and registers a HistoryFetchListener, whose constructor requests
 * page 1 at once. Each fetch-more call from the adapter asks the gateway for the next page of 20
 * messages and passes the result to the adapter. A null result or a page shorter than 20 ends
 * fetching. The requested flag allows one request in flight at a time, and page advances only
 * after a success.
 */
package com.zenvarix.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.BaseJavaService;
import com.zenvarix.chat.oblatix.model.ChatRoomHistoryMsgItem;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.MsgListFetchLoadMoreView;

import app.base.BaseNetFragment;
import app.chat.adapter.ChatMessageAdapter;
import app.res8.LayoutRes;
import app.res8.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomHistoryFragment extends BaseNetFragment {
    private RecyclerView msgRecyclerView;
    private TextView noHistoryView;
    private ArrayList<ChatRoomHistoryMsgItem> msgList = new ArrayList<>();
    private String chatRoomId;
    ChatMessageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutRes.fragment_chatroom_historymsg, container,
                false);

        Bundle args = getArguments();
        // Arguments are required; a fragment created without them throws here.
        chatRoomId = args.getString("chatroom_id");

        msgRecyclerView = view.findViewById(ViewIds.recycler_msg);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        msgRecyclerView.requestDisallowInterceptTouchEvent(true);
        msgRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        adapter = new ChatMessageAdapter(msgRecyclerView, msgList);
        adapter.closeLoadAnimation();
        adapter.setFetchMoreView(new MsgListFetchLoadMoreView());
        adapter.setLoadMoreView(new MsgListFetchLoadMoreView());
        // Building the listener sends the page-1 request right away, so chatRoomId must already be
        // set, as it is above.
        adapter.setOnFetchMoreListener(new HistoryFetchListener());
        msgRecyclerView.setAdapter(adapter);

        noHistoryView = view.findViewById(ViewIds.tv_history_none);
        return view;
    }

    final class HistoryFetchListener implements BaseFetchLoadAdapter.RequestFetchMoreListener {

        /**
         * The 1-based page to request next. It grows only on success, so a failed page is
         * requested again.
         */
        private int page = 1;
        /**
         * True while a request is in flight; fetch-more calls made meanwhile are dropped.
         */
        private boolean requested = false;

        public HistoryFetchListener() {
            requestPage();
        }

        @Override
        public void onFetchMoreRequested() {
            requestPage();
        }

        private void requestPage() {
            if (requested) {
                return;
            }

            requested = true;
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(),
                    BaseJavaService.class)
                    .queryChatRoomMessage(page, 20, chatRoomId),
                    new OblatixCallBack.IRequestResponse() {
                        @Override
                        public void onSuccess(Object o) {
                            // Runs before page++, so inside onHistoryLoaded page still equals the
                            // page just loaded, and page == 1 marks the first load.
                            onHistoryLoaded((List<ChatRoomHistoryMsgItem>) o);
                            requested = false;
                            page++;
                        }

                        @Override
                        public void onFail(String s, String s1, Object o) {
                            // page is left unchanged, so the next fetch-more retries the same
                            // page.
                            requested = false;
                        }
                    });

        }

        private void onHistoryLoaded(List<ChatRoomHistoryMsgItem> list) {
            if (list == null) {
                // A null result ends fetching without adding any items.
                adapter.fetchMoreEnd(null, true);
                return;
            }

            // Only an empty first page shows the no-history view; a later empty page just ends
            // fetching.
            if (list.size() == 0 && page == 1) {
                noHistoryView.setVisibility(View.VISIBLE);
            }
            adapter.updateShowTimeItem(list, true, page == 1 ? true : false);

            // Example: a page of 20 items may have more after it, so fetching stays open; a page
            // of 7 is treated as the last one and ends fetching.
            if (list.size() < 20) {
                adapter.fetchMoreEnd(list, true);
            } else {
                adapter.fetchMoreComplete(list);
            }
            // Only the first load scrolls to the adapter's bottom data position.
            if (page == 1)
                scrollToBottom();
        }
    }

    private void scrollToBottom() {
        msgRecyclerView.scrollToPosition(adapter.getBottomDataPosition());
    }

    @Override
    protected void initImmersionBar() {

    }
}
