package com.zenvarix.app.workreport.activity.member;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res2.ResourceIds;
import app.res5.ViewIds;

/**
 * Registering a retail member: the code is sent to the number, a wrong code is refused and the
 * screen stays; the code that was sent registers the member, who is handed on, then found by the
 * member search, which opens the member's information.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterMemberTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private MemberSelectedEvent selected;

    @Subscribe
    public void onMember(MemberSelectedEvent event) {
        selected = event;
    }

    @Test
    public void theCodeSentToTheNumberRegistersTheMember() throws Exception {
        EventBus.getDefault().register(this);
        try {
            RegisterMemberAct activity = Robolectric.buildActivity(RegisterMemberAct.class).setup().get();
            TextView next = activity.findViewById(ViewIds.tv_nextstep);
            EditText phone = activity.findViewById(ResourceIds.edt_phone);
            EditText code = activity.findViewById(ResourceIds.edt_sms);
            phone.setText("13800000001");
            activity.findViewById(ResourceIds.btn_sendsms).performClick();
            waitFor(() -> standIn.server().data().smsCodes.containsKey("13800000001"));
            String sent = standIn.server().data().smsCodes.get("13800000001");

            code.setText("000000".equals(sent) ? "111111" : "000000");
            assertTrue(next.isEnabled());
            next.performClick();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());

            code.setText(sent);
            next.performClick();
            waitFor(activity::isFinishing);
            assertNotNull(selected);
            assertEquals("13800000001", selected.getNormalMemberInfo().mobile);

            SearchNormalMemberAct search = Robolectric.buildActivity(SearchNormalMemberAct.class).setup().get();
            ((EditText) search.findViewById(ViewIds.et_tel)).setText("13800000001");
            search.findViewById(ViewIds.btn_member_search).performClick();
            waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
            Intent info = shadowOf(search).getNextStartedActivity();
            assertEquals(NormalMemberInfoAct.class.getName(), info.getComponent().getClassName());
            NormalMemberInfoAct infoAct = Robolectric.buildActivity(NormalMemberInfoAct.class, info).setup().get();
            assertEquals("13800000001", ((TextView) infoAct.findViewById(ViewIds.tv_tel)).getText().toString());
        } finally {
            // The SMS countdown is the app's one shared timer: let it run out so later screens start fresh.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
            EventBus.getDefault().unregister(this);
        }
    }
}
