package app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.login.NorvoDexAct;
import com.zenvarix.dorlerex.ui.AreaCodeSelectActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.session.SessionManager;

/**
 * Login by phone: the area code is picked from the server's area list, then the number and
 * password of the stand-in's account open the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneAreaLoginTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @After
    public void dropSession() {
        SessionManager.getInstance().clearUserData();
    }

    @Test
    public void phoneWithPickedAreaCodeLogsIn() throws Exception {
        SessionManager.getInstance().clearUserData();
        NorvoDexAct login = Robolectric.buildActivity(NorvoDexAct.class).setup().visible().get();
        View form = login.findViewById(R.id.login_fragment_container);
        form.findViewById(R.id.et_icon_phone).performClick();
        form.findViewById(R.id.tv_area_code).performClick();

        Intent pick = shadowOf(login).getNextStartedActivity();
        assertEquals(AreaCodeSelectActivity.class.getName(), pick.getComponent().getClassName());
        AreaCodeSelectActivity picker = Robolectric.buildActivity(AreaCodeSelectActivity.class, pick).setup().visible().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        for (int i = 0; i < 500 && (list.getAdapter().getItemCount() == 0 || list.getChildCount() == 0); i++) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
        }
        View thailand = list.getChildAt(0);
        assertEquals("Thailand", ((TextView) thailand.findViewById(R.id.tv_item_area_name)).getText().toString());
        thailand.performClick();
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+66", ((TextView) form.findViewById(R.id.tv_area_code)).getText().toString());

        ((EditText) form.findViewById(R.id.et_phone)).setText("812345678");
        ((EditText) form.findViewById(R.id.edt_pwd)).setText("demo1234");
        ((CheckBox) form.findViewById(R.id.chebox_protocol)).setChecked(true);
        form.findViewById(R.id.btn_login).performClick();

        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(AbroadMainAct.class.getName(), next.getComponent().getClassName());
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }
}
