package com.brarofen.abroad.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.brivirel.message.activity.NoticeAct;
import com.brivirel.message.activity.SingleTypeMsgAct;
import com.brivirel.message.constant.MsgTopType;
import com.brivirel.message.event.MsgListRefreshEvent;
import com.zenvarix.basic.BaseFragment;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.course.event.MessageUnreadEvent;
import com.zenvarix.ui.SimpleWebAct;
import com.zenvarix.uicomp.widget.RefreshHeaderHolder;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.MsgListAdapter;
import com.brarofen.abroad.event.UnreadCountEvent;
import com.brarofen.abroad.model.MsgItem;
import com.brarofen.abroad.model.MsgList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the current member's message list. It reads the per-member SpUtil cache and reloads from
 * the network on creation, on MsgListRefreshEvent and on a pull to refresh.
 */
@Deprecated
public class MessageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_middle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title)
    FrameLayout title;
    @BindView(R.id.msg_recycler)
    RecyclerView msgRecycler;

    @BindView(R.id.bga_refresh)
    BGARefreshLayout bgaRefresh;
    Unbinder unbinder;

    ArrayList<MsgItem> msgItems = new ArrayList<>();
    private MsgListAdapter adapter;

    // Newest messages first
    private static Comparator<MsgItem> timeComparator = new Comparator<MsgItem>() {
        @Override
        public int compare(MsgItem o1, MsgItem o2) {
            // Only the sign of the long difference is used, so nothing is cut down to int.
            // Example: o1.time 5 and o2.time 3 give 2, which returns -1 and puts 5 first.
            long time = o1.time - o2.time;
            if (time == 0) {
                return 0;
            }
            if (time > 0) {
                return -1;
            }
            return 1;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abroad_message, container, false);
        unbinder = ButterKnife.bind(this, view);

        tvLeft.setVisibility(View.INVISIBLE);
        tvMiddle.setText(R.string.common_msg);

        RefreshHeaderHolder refreshViewHolder = new RefreshHeaderHolder(getActivity(), false);
        bgaRefresh.setRefreshViewHolder(refreshViewHolder);
        bgaRefresh.setDelegate(this);

        // The key ends in the member id, so each member reads only the list cached under their own
        // id.
        String msg = SpUtil.getString("sp_message_list" + SessionManager.getInstance().getUserId());
        adapter = new MsgListAdapter(msgItems);
        msgRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        msgRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 1 opens notices and type 100 opens the chat page. Any other type goes
                // through MsgTopType, and a type it does not know does nothing on tap.
                if (msgItems.get(position).type == 1) {
                    Intent intent = new Intent(getActivity(), NoticeAct.class);
                    startActivity(intent);
                } else if (msgItems.get(position).type == 100) {
                    String memberId = SessionManager.getInstance().getUserId();
                    String name = SessionManager.getInstance().getUsername();
                    // Member id and name are URI-encoded so spaces or ampersands in them cannot
                    // break the query string.
                    SimpleWebAct.start(getActivity(), "https://chat.example/chat/MobileRobotWin.aspx?settings=YOUR_CHAT_SETTINGS&listGroup=1&memberid=" + Uri.encode(memberId) + "&name=" + Uri.encode(name));
                } else {
                    MsgTopType msgTopType = MsgTopType.getEnumByType(msgItems.get(position).type);
                    if (msgTopType != null) {
                        SingleTypeMsgAct.start(getActivity(), msgTopType.getType(), getString(msgTopType.getTitleRes()));
                    }
                }

            }
        });
        // A cached list is shown at once. Without one, only the service entry appears until the
        // request answers.
        if (!TextUtils.isEmpty(msg)) {
            MsgList msgList = JSONObject.parseObject(msg, MsgList.class);
            if (msgList != null) {
                showMsgList(msgList);
            }
        } else {
            addServiceItem();
            adapter.notifyDataSetChanged();
        }
        // This always runs, so the cached list is replaced once the server answers.
        requestMsgList();
        return view;
    }

    /**
     * Makes sure a notice entry shows even when the server sent none. It is added after sorting,
     * so time 0 has no effect on where it sits.
     */
    private void addUnreadPlaceholder() {
        MsgItem msgItem = new MsgItem();
        msgItem.type = 1;
        msgItem.time = 0;
        msgItems.add(msgItem);
    }

    private void addServiceItem() {
        MsgItem serviceItem = new MsgItem();
        serviceItem.type = 100;
        msgItems.add(serviceItem);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach. EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().register((Object) this);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second call throws.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister((Object) this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MsgListRefreshEvent event) {
        requestMsgList();
    }

    private void requestMsgList() {
        doNetRequest(com.zenvarix.network.ApiClient.getService().queryMsgList(SessionManager.getInstance().getUserId()), new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // The answer can arrive after the fragment has left its activity, so stop before
                // touching any view.
                if (jsonObject == null || isDetached() || getActivity() == null) {
                    return;
                }
                // The spinner stops even if the response parses to nothing.
                bgaRefresh.endRefreshing();
                MsgList msgList = JSONObject.toJavaObject(jsonObject, MsgList.class);
                if (msgList != null) {
                    // Only a parsed response is cached, and its count becomes the stored unread
                    // number. UnreadCountEvent tells listeners to read that number again.
                    SpUtil.putString("sp_message_list" + SessionManager.getInstance().getUserId(), jsonObject.toJSONString());
                    showMsgList(msgList);
                    SpUtil.putInt("sp_msg_unread_num" + SessionManager.getInstance().getUserId(), msgList.count);
                    EventBus.getDefault().post(new UnreadCountEvent());
                }
            }

            @Override
            public void onFail(String s, String s1, JSONObject o) {
                if (isDetached() || getActivity() == null) {
                    return;
                }
                bgaRefresh.endRefreshing();
            }
        });
    }

    private void showMsgList(MsgList msgList) {
        // The list is rebuilt from scratch each time: server items sorted newest first, then a
        // notice placeholder if none of them has type 1, and the service entry always last.
        msgItems.clear();
        if (msgList.list != null && !msgList.list.isEmpty()) {
            boolean hasUnread = false;
            for (MsgItem item : msgList.list) {
                if (item.type == 1) {
                    hasUnread = true;
                    break;
                }
            }
            msgItems.addAll(msgList.list);
            if (msgItems.size() != 0) {
                Collections.sort(msgItems, timeComparator);
            }
            if (!hasUnread) {
                addUnreadPlaceholder();
            }
        } else {
            addUnreadPlaceholder();
        }
        addServiceItem();
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageUnreadEvent messageUnreadEvent) {
        // Resets this member's stored unread number to 0 and lets listeners read it again.
        SpUtil.putInt("sp_msg_unread_num" + SessionManager.getInstance().getUserId(), 0);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UnreadCountEvent());
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        requestMsgList();
    }

}
