/*
 * Base activity that gives subclasses two contact actions. The first opens a one-to-one chat,
 * adding the account as a direct friend first when the friend cache does not already list it. The
 * second dials one of several phone numbers picked from a dialog. The chooser stores the pick in
 * selectedPhone and then calls dialSelectedPhone, which builds a tel: URI from that field.
 * Failures from the friend request and the dialer are shown as toasts.
 */
package app.customer.search;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import app.base.BaseActivity;

import com.zalterel.dblib.db.DBUtils;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.SelectDialog;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.List;

import app.res9.ColorRes;
import app.res9.StringResources;
import app.res9.StyleRes;

public class ContactActionActivity extends BaseActivity
{
    /**
     * Set only by the chooser's item listener and read by dialSelectedPhone, so dialing uses
     * whatever number was picked last.
     */
    private String selectedPhone;

    public ContactActionActivity()
    {
    }

    /**
     * accid must be non-null, since equals is called on it. The signed-in account's own id is
     * refused with a toast. A known friend goes straight to the chat. Any other account is first
     * added with DIRECT_ADD and an empty message, and the chat opens only from the success
     * callback. Both paths save the nickname locally before the session starts.
     */
    protected final void addFriendAndChat(final String accid, final String nickname)
    {
        if(accid.equals(SessionManager.getInstance().getYtxAccount()))
        {
            showToastMessage("\u4E0D\u80FD\u8DDF\u81EA\u5DF1\u804A\u5929", false);
            return;
        }
        if(!FriendDataCache.getInstance().isMyFriend(accid))
        {
            // The loading dialog is closed in each of the three callbacks, whichever one fires.
            showLoadingDialog(StringResources.im_addto_friend);
            NIMClient.getService(FriendService.class).addFriend(new AddFriendData(accid, VerifyType.DIRECT_ADD, "")).setCallback(new RequestCallback<Void>() {

                public void onFailed(int code)
                {
                    dismissDialog();
                    // Code 408 gets the generic server error text. Any other code is added in
                    // brackets after the add-failed text, so code 500 ends in "(500)".
                    if( code == 408)
                        showToastResource(StringResources.errormsg_server, false);
                    else
                        showToastMessage((new StringBuilder()).append(getString(StringResources.im_addto_friend_failed)).append("(").append(code).append(")").toString(), false);
                }

                public void onSuccess(Void result)
                {
                    dismissDialog();
                    DBUtils.saveFriendNickName(accid, nickname);
                    NimUIKit.startP2PSession(ContactActionActivity.this, accid);
                }

                public void onException(Throwable throwable)
                {
                    dismissDialog();
                    showToastResource(StringResources.im_addto_friend_failed, false);
                }

            });
        } else
        {
            DBUtils.saveFriendNickName(accid, nickname);
            NimUIKit.startP2PSession(ContactActionActivity.this, accid);
        }
    }


    /**
     * Each tap stores phones.get(position) and dials it at once. The dialog is not shown while the
     * activity is finishing.
     */
    protected final void showPhoneChooser(final List<String> phones)
    {

        SelectDialog.OnItemSelectListener onitemselectlistener = new SelectDialog.OnItemSelectListener() {

            public void onItemClick(AdapterView adapterview, View view, int position, long id)
            {
                selectedPhone = phones.get(position);
                dialSelectedPhone();
            }

        };
        SelectDialog selectdialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, onitemselectlistener, phones);
        getResources().getColor(ColorRes.color_notification);
        if(!isFinishing())
            selectdialog.show();
    }

    public final void dialSelectedPhone()
    {
        // ACTION_DIAL only fills in the number in the dialer; the user still places the call. Any
        // exception from startActivity, such as no app handling the intent, becomes a toast
        // instead of a crash.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder()).append("tel:").append(selectedPhone).toString()));
        try
        {
            startActivity(intent);
        }
        catch(Exception exception)
        {
            showToastMessage("\u65E0\u6CD5\u8C03\u7528\u62E8\u53F7\u8F6F\u4EF6", false);
        }
    }
}
