package com.zenvarix.customer.ui.contracts;

import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing a tripartite agreement: the signer's list opens it, the detail's Sign opens the
 * signature pad, which wants a signature before it sends; signed, the agreement leaves the
 * creator's in-process tab for the signed one.
 */
@RunWith(RobolectricTestRunner.class)
public class SignAgreementTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aSignedAgreementMovesToTheSignedTab() throws Exception {
        StandInSession.login();
        String contractNo = RefuseAgreementTest.createAgreement();
        String waiting = RefuseAgreementTest.createAgreement();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/subprotocollist").navigation(app);
        SubProtocolActivity mine = Robolectric.buildActivity(SubProtocolActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_View);
        waitFor(() -> find(laidOut(rows), contractNo) != null);
        rows.findContainingItemView(find(rows, contractNo)).performClick();

        SubContractDetailActivity detail = Robolectric.buildActivity(SubContractDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        View shown = detail.getWindow().getDecorView();
        waitFor(() -> find(laidOut(shown), "Sign") != null);
        find(shown, "Sign").performClick();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ProtocolSignatureActivity pad = Robolectric.buildActivity(ProtocolSignatureActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        laidOut(pad.getWindow().getDecorView());

        pad.findViewById(R.id.tv_commit).performClick();
        assertEquals("Please sign first", ShadowToast.getTextOfLatestToast());
        assertFalse(pad.isFinishing());

        View signature = pad.findViewById(R.id.signature_pad);
        long down = SystemClock.uptimeMillis();
        signature.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 300, 200, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 500, 150, 0));
        pad.findViewById(R.id.tv_commit).performClick();
        waitFor(pad::isFinishing);
        assertTrue(pad.isFinishing());

        TripartiteProtocolActivity agreements = Robolectric.buildActivity(TripartiteProtocolActivity.class).setup().get();
        laidOut(agreements.findViewById(R.id.viewPager));
        View inProcess = agreements.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
        View signed = agreements.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1").getView();
        waitFor(() -> find(laidOut(signed), contractNo) != null && find(laidOut(inProcess), waiting) != null);
        assertNotNull(find(signed, contractNo));
        assertNull(find(inProcess, contractNo));
    }
}
