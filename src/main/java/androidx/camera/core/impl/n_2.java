package androidx.camera.core.impl;

import android.content.Intent;
import android.view.View;

import app.click.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sydetro.flutter.plugins.PigeonUploadImgApi;
import com.sydetro.flutter.plugins.UploadImgApiSetup;
import com.zenvarix.app.workreport.activity.SearchSelectAct;
import com.zenvarix.chat.oblatix.ui.ReleaseNoticeAct;
import com.zenvarix.customer.ui.crm.CrmCustomerDetailActivity;
import com.zenvarix.customer.ui.crm.CrmSelectChargeManActivity;
import com.zenvarix.dialog.widget.InputEditText;
import com.zenvarix.dorlerex.ui.EmployeeInactiveListActivity;
import com.zenvarix.dorlerex.ui.EmployeeManageActivity;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;

import dorlerex.EmployeeInactiveListFragment;

import io.flutter.plugin.common.BasicMessageChannel;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * A click or callback handed to the screen that kind names. Kind 1: the Flutter upload API's
 * uploadImages message. Kind 2: the employee list's header opens
 * the inactive employees. Kind 3: an inactive employee row opens that employee. Kind 5: the search
 * select screen's search key. Kind 7: the release notice's status switch hides the keyboard. Kind
 * 8: a business-progress row of the customer detail opens that business. Kind 9: a charge man is
 * picked.
 */
public final class n_2 implements OnItemClickListener, BaseQuickAdapter.OnItemClickListener, InputEditText.OnSearchListener,
        SwitchButtonIphone.OnChangedListener, IndexableHeaderAdapter.OnItemHeaderClickListener,
        BasicMessageChannel.MessageHandler {
    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, int position) {
        switch (kind) {
            case 8:
                CrmCustomerDetailActivity.onBusinessClick((CrmCustomerDetailActivity) target, position);
                break;
            case 9:
                CrmSelectChargeManActivity.selectChargeMan((CrmSelectChargeManActivity) target, position);
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (kind) {
            case 3:
                EmployeeInactiveListFragment.openEmployeeDetail((EmployeeInactiveListFragment) target, position);
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }

    @Override
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        switch (kind) {
            case 1:
                UploadImgApiSetup.wrapUploadImageSingle((PigeonUploadImgApi.UploadImgApi) target, message, reply);
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }

    @Override
    public void onSearch() {
        switch (kind) {
            case 5:
                SearchSelectAct.searchIfValid((SearchSelectAct) target);
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }

    @Override
    public void OnChanged(View switchButton, boolean checked) {
        switch (kind) {
            case 7:
                ReleaseNoticeAct.dismissKeyboard((ReleaseNoticeAct) target);
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }

    @Override
    public void onItemClick(View v, int currentPosition, Object entity) {
        switch (kind) {
            case 2:
                EmployeeManageActivity activity = (EmployeeManageActivity) target;
                activity.startActivity(new Intent(activity, EmployeeInactiveListActivity.class));
                break;
            default:
                throw new IllegalStateException("n_2 has no kind " + kind);
        }
    }
}
