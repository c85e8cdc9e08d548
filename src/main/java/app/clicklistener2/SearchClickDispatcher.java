/*
 * Routes one click to a handler chosen by a fixed route index. The constructor stores the target
 * and the index, and each click switches on the index, casts the target to the type that index
 * expects and invokes one handler. The handler is sometimes a static method of the target class
 * that takes the instance, sometimes an instance method such as finish() or a share call, and
 * sometimes the target's own onClick with the clicked view. Indices are local to this class; only
 * index 0, MaterialShareActivity, matches across the dispatchers of this package.
 */
package app.clicklistener2;

import com.zenvarix.app.workreport.activity.BusinessCrmListAct;
import android.view.View;

import com.brivirel.material.MaterialShareActivity;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.zenvarix.dorlerex.adapter.DorleRexFilterAdapter;
import com.zenvarix.app.workreport.activity.CrmPartnerAct;
import com.zenvarix.app.workreport.activity.ReportProblemFeedbackActivity;
import com.zenvarix.app.workreport.activity.SearchSelectAct;
import com.zenvarix.chat.oblatix.ui.ReleaseNoticeAct;
import com.zenvarix.course.ui.CourseContentFragment;
import com.zenvarix.course.wedgit.CourseDetailLiveView;
import com.zenvarix.course.wedgit.RankingHeadView;
import com.zenvarix.customer.ui.ContactsSelectAct;
import com.zenvarix.customer.ui.crm.CreatePersonCustomerActivity;
import com.zenvarix.customer.ui.crm.CrmSelectChargeManActivity;
import com.brarofen.abroad.dialog.NoticeHintActivity;
import com.brarofen.abroad.ui.MyPassPrizeActivity;
import app.base3.CommentBaseActivity;
import app.dialog2.ShareContentDialog;
import ui.share.ArticleShareDialog;

/**
 * Forwards a click to the handler of the target selected by routeIndex.
 *
 * The case of the company form (13) is left out: that screen binds this click with its own lambda
 * in this version and holds no such handler.
 */
public final class SearchClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch; it is final, so the listener's behaviour cannot change after it is
     * built.
     */
    public final int routeIndex;
    /**
     * The object the handler runs on. It is cast per click, so a wrong type only fails when the
     * view is tapped.
     */
    public final Object target;

    /**
     * The target comes first, then the index, with no check that they match.
     */
    public SearchClickDispatcher(Object target, int routeIndex) {
        this.routeIndex = routeIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // A null target passes the cast, and branches that call an instance method on it then
        // throw NullPointerException.
        switch (routeIndex) {
            case 0: {
                MaterialShareActivity senior = (MaterialShareActivity) target;
                MaterialShareActivity.sharePhotoOne(senior);
                break;
            }
            case 1: {
                ArticleShareDialog he = (ArticleShareDialog) target;
                // ArticleShareDialog is also used by WorkReportClickDispatcher index 1, which
                // calls shareLink() there instead.
                he.shareLinkToPlatformB();
                break;
            }
            case 2: {
                NoticeSearchActivity players = (NoticeSearchActivity) target;
                NoticeSearchActivity.hidePicker(players);
                break;
            }
            case 3: {
                DorleRexFilterAdapter wear = (DorleRexFilterAdapter) target;
                DorleRexFilterAdapter.invokeCallback(wear);
                break;
            }
            case 4: {
                BusinessCrmListAct sky = (BusinessCrmListAct) target;
                // An instance call on the activity, whereas WorkReportClickDispatcher index 3
                // calls openSearch() on the same type.
                sky.search();
                break;
            }
            case 5: {
                CrmPartnerAct everybody = (CrmPartnerAct) target;
                CrmPartnerAct.openSearchPage(everybody);
                break;
            }
            case 6: {
                ReportProblemFeedbackActivity between = (ReportProblemFeedbackActivity) target;
                ReportProblemFeedbackActivity.showDiscardDialog(between);
                break;
            }
            case 7: {
                SearchSelectAct might = (SearchSelectAct) target;
                might.finish();
                break;
            }
            case 8: {
                ReleaseNoticeAct six = (ReleaseNoticeAct) target;
                ReleaseNoticeAct.dismissKeyboardOnClick(six);
                break;
            }
            case 9: {
                CourseContentFragment you = (CourseContentFragment) target;
                // Cases 9 and 17 pass the clicked view on, so the target's own onClick chooses the
                // action based on that view.
                you.onClick(view);
                break;
            }
            case 10: {
                CourseDetailLiveView thank = (CourseDetailLiveView) target;
                CourseDetailLiveView.showLiveRule(thank);
                break;
            }
            case 11: {
                RankingHeadView over = (RankingHeadView) target;
                RankingHeadView.openLogin(over);
                break;
            }
            case 12: {
                ContactsSelectAct lord = (ContactsSelectAct) target;
                ContactsSelectAct.startSearch(lord);
                break;
            }
            case 14: {
                CreatePersonCustomerActivity uk = (CreatePersonCustomerActivity) target;
                CreatePersonCustomerActivity.runRefresh(uk);
                break;
            }
            case 15: {
                CrmSelectChargeManActivity through = (CrmSelectChargeManActivity) target;
                CrmSelectChargeManActivity.openSearch(through);
                break;
            }
            case 16: {
                ShareContentDialog himself = (ShareContentDialog) target;
                himself.shareLinkToPlatformC();
                break;
            }
            case 17: {
                CommentBaseActivity use = (CommentBaseActivity) target;
                use.onClick(view);
                break;
            }
            case 18: {
                NoticeHintActivity in = (NoticeHintActivity) target;
                // Cases 7 and 18 and the default branch close their activity with finish(),
                // skipping back-press handling.
                in.finish();
                break;
            }
            default: {
                // Every unlisted index, including negative ones and any above 18, lands here and
                // needs a MyPassPrizeActivity target.
                MyPassPrizeActivity hidden = (MyPassPrizeActivity) target;
                hidden.finish();
                break;
            }
            
        }
    }
}
