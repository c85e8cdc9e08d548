package com.brivirel.material;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.material.MaterialApiClient;

/**
 * The personal business card, from its screen: a shown card with no company is refused on the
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

    private OwnerCardActivity openWithCardShown() throws InterruptedException {
        OwnerCardActivity activity = Robolectric.buildActivity(OwnerCardActivity.class).create().start().get();
        // No card yet: the switch starts off and the inputs are hidden.
        waitFor(() -> activity.findViewById(R.id.lay_cardinput).getVisibility() == View.GONE);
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
        // Refused on the screen: a toast, no request, the screen stays.
        assertFalse(activity.isFinishing());
        assertTrue(ShadowToast.shownToastCount() > 0);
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
