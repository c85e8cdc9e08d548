/*
 * Shows messages that each have their own layout in a RecyclerView, and lets a message open an
 * in-app route when tapped. convert fills the time, title and body, and when extJson is present it
 * also fills an HTML body, a jump target and a set of action buttons. The jump target rides in the
 * view tags of the content area and the body, and one shared click listener reads it and hands it
 * to the router. A bad route path is caught and logged, and a route with no destination shows a
 * toast.
 */
package app.message;

import app.core.RouterHelper;
import app.util.ToastUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.brivirel.message.widget.MsgOperationLay;
import com.zenvarix.exception.RouterPathException;
import com.zenvarix.model.MsgInfo;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/***
 * 不分组 每个消息块都不一样
 */

public final class SingleTypeMsgAdapter extends BaseFetchLoadAdapter {

    public SingleTypeMsgAdapter(RecyclerView recyclerView, List<MsgInfo> msgInfoList) {
        // The base adapter inflates this row layout for each item and takes the given list as its
        // data.
        super(recyclerView, LayoutRes.item_singletype_msg, msgInfoList);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o, int i, boolean b) {
        MsgViewHolder holder = (MsgViewHolder) baseViewHolder;
        MsgInfo item = (MsgInfo) o;
        int headerLayoutCount = getHeaderLayoutCount();
        MsgInfo msgInfo = item;
        holder.time.setText(msgInfo.time);
        holder.title.setText(msgInfo.title);
        // Both tappable views carry the same target, and they are reset to null when there is
        // none, so a recycled row never opens the route of the message it showed before.
        if (msgInfo.extJson != null && !TextUtils.isEmpty(msgInfo.extJson.androidJumpTo)) {
            holder.contentLayout.setTag(msgInfo.extJson.androidJumpTo);
            holder.htmlContent.setTag(msgInfo.extJson.androidJumpTo);
        } else {
            holder.contentLayout.setTag(null);
            holder.htmlContent.setTag(null);
        }
        // One listener instance serves every row; it learns which route to open only from the tag
        // of the view that was clicked.
        holder.contentLayout.setOnClickListener(jumpClickListener);
        holder.htmlContent.setOnClickListener(jumpClickListener);

        // HTML from extJson wins over the plain content, and content is used when extJson is
        // absent or its HTML is empty.
        if (msgInfo.extJson != null && !TextUtils.isEmpty(msgInfo.extJson.htmlContent)) {
            holder.htmlContent.setHtml(msgInfo.extJson.htmlContent);
        } else {
            holder.htmlContent.setText(msgInfo.content);
        }
        if (msgInfo.extJson != null) {
            // Without extJson the action buttons left by a previous message are cleared, so
            // recycled rows show none.
            holder.operationLay.setData(msgInfo.extJson.actionList);
        } else {
            holder.operationLay.removeAllViews();
        }


    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new MsgViewHolder(view);
    }

    private View.OnClickListener jumpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Rows without a jump target stay clickable but do nothing.
            if (v.getTag() == null) {
                return;
            }
            try {
                // toPostcard throws RouterPathException for a target it cannot turn into a route,
                // and that is only printed; onLost covers a well-formed path that has no
                // registered destination, and then it tells the user with a toast.
                RouterHelper.toPostcard((String) v.getTag()).navigation(mContext, new NavigationCallback() {
                    @Override
                    public void onFound(Postcard postcard) {

                    }

                    @Override
                    public void onLost(Postcard postcard) {
                        ToastUtils.showToastResId(mContext, MessageStringIds.route_failed_hint, true);
                    }

                    @Override
                    public void onArrival(Postcard postcard) {

                    }

                    @Override
                    public void onInterrupt(Postcard postcard) {

                    }
                });
            } catch (RouterPathException e) {
                e.printStackTrace();
            }

        }
    };

     /**
      * Looks up the row's views once, and convert later casts each holder made by
      * createBaseViewHolder to this type.
      */
     static final class MsgViewHolder extends BaseViewHolder {
        private View contentLayout;
        private MsgOperationLay operationLay;
        private TextView time;
        private TextView title;
        private HtmlTextView htmlContent;

        public MsgViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(IdRes.lay_content);
            time = view.findViewById(IdRes.tv_time);
            title = view.findViewById(IdRes.tv_msg_title);
            htmlContent = view.findViewById(IdRes.tv_content);
            operationLay = view.findViewById(IdRes.msgoperationlay);
        }
    }


}
