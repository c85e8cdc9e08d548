package com.brivirel.material;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.material.bean.CardBean;
import com.brivirel.message.StandInCall;
import com.zenvarix.network.ApiClient;
import com.zenvarix.uicomp.widget.SingleInputView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.material.MaterialApiClient;

/**
 * The personal business card, from the material library's card button: a shown card with no company is refused on the
 * screen before any request; filled in, it is saved and the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerCardTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        ApiClient.reset();
        MaterialApiClient.getInstance().clear();
        assertTrue(StandInCall.run(ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0)).ok);
    }

    /** Opens the card from the material library's card button and switches the card on. */
    private OwnerCardActivity openWithCardShown() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/material/all").navigation(app);
        MaterialListActivity library = Robolectric.buildActivity(MaterialListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        library.findViewById(R.id.tv_right).performClick();
        Intent card = shadowOf(library).getNextStartedActivity();
        OwnerCardActivity activity = Robolectric.buildActivity(OwnerCardActivity.class, card).create().start().get();
        // No card yet: the switch starts off and the inputs' box is hidden.
        waitFor(() -> activity.findViewById(R.id.lay_cardinput).getVisibility() == View.GONE);
        assertSame(activity.findViewById(R.id.lay_cardinput), activity.findViewById(R.id.input_view_company).getParent());
        activity.findViewById(R.id.switch_show_card).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_cardinput).getVisibility());
        return activity;
    }

    @Test
    public void aShownCardNeedsItsCompanyThenIsSavedAndKeptByTheServer() throws Exception {
        OwnerCardActivity activity = openWithCardShown();
        ((SingleInputView) activity.findViewById(R.id.input_view_phone)).setText("0812345678");
        activity.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Refused on the screen: a toast naming the input, no request, the screen stays.
        assertFalse(activity.isFinishing());
        assertEquals("Please input Contact or company", ShadowToast.getTextOfLatestToast());
        assertNull(StandInCall.run(MaterialApiClient.getInstance().getService().businessCardDetail()).data);

        ((SingleInputView) activity.findViewById(R.id.input_view_company)).setText("Demo Trading");
        activity.findViewById(R.id.btn_save).performClick();
        StandInCall[] detail = new StandInCall[1];
        waitFor(() -> {
            try {
                detail[0] = StandInCall.run(MaterialApiClient.getInstance().getService().businessCardDetail());
            } catch (InterruptedException e) {
                return false;
            }
            return detail[0].data != null;
        });
        CardBean card = JSON.toJavaObject(detail[0].data, CardBean.class);
        assertEquals("Demo Trading", card.contactCompanyName);
        assertEquals("0812345678", card.contactWay);
        assertTrue(card.isShow);
    }
}
