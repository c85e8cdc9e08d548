package dorlerex;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.ScreenViews;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dorlerex.ui.CustomerHomePageAct;
import com.zenvarix.dorlerex.ui.CustomerHomePageTest;
import com.zenvarix.dorlerex.ui.CustomerSearchAct;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The customer tab: the list shows the customers the backend holds, its search finds one by a
 * part of its name, and a partner type saved in a customer's extended profile is the one the
 * filter drawer narrows the list to.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    // Native graphics measure the title bar's words as a device does.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void listsSearchesAndFiltersTheCustomers() throws Exception {
        StandInSession.login();
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).setup().get();
        main.findViewById(R.id.lay_customer).performClick();
        waitFor(() -> main.findViewById(R.id.lay_indexable) != null);
        RecyclerView list = ((me.yokeyword.indexablerv.IndexableLayout) main.findViewById(R.id.lay_indexable)).getRecyclerView();
        waitFor(() -> names(list).size() == 2);
        assertEquals("[Bangkok Home Store, Chiang Mai Appliances]", names(list).toString());

        main.findViewById(R.id.tv_search).performClick();
        CustomerSearchAct search = Robolectric.buildActivity(CustomerSearchAct.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView box = search.findViewById(R.id.et_search);
        box.setText("CHIANG");
        shadowOf(Looper.getMainLooper()).idle();
        // The box shows the typed word within the search bar, beside Cancel.
        Rect shown = new Rect();
        box.getGlobalVisibleRect(shown);
        assertTrue(shown.height() - box.getTotalPaddingTop() - box.getTotalPaddingBottom() >= box.getLineHeight());
        assertTrue(shown.width() - box.getTotalPaddingLeft() - box.getTotalPaddingRight() >= box.getPaint().measureText("CHIANG"));
        ListView results = search.findViewById(R.id.listview_searchresult);
        assertEquals(1, results.getAdapter().getCount());
        // The keyboard's Enter adds no line to the box.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("CHIANG", box.getText().toString());

        // A row opens that customer's home page, whose extended profile saves it as a retailer.
        row(list, "Chiang Mai Appliances").performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerHomePageAct.class.getName(), home.getComponent().getClassName());
        assertEquals("P200", home.getStringExtra("partner_code"));
        CustomerExpandInfoAct profile = CustomerHomePageTest.openProfile(
                Robolectric.buildActivity(CustomerHomePageAct.class, home).setup().get());
        ((SelectInputComponentView) profile.findViewById(R.id.v_customer_type)).getInputEt().performClick();
        CustomerHomePageTest.pick(profile, "Retailer", 256);
        profile.findViewById(R.id.tv_right).performClick();
        waitFor(profile::isFinishing);

        View filter = main.findViewById(R.id.tv_right);
        waitFor(() -> filter.getVisibility() == View.VISIBLE);
        // At the default window the title reads on one line beside Filter, not under it.
        TextView title = (TextView) ScreenViews.find(main.findViewById(R.id.drawer_layout), "Customers");
        int[] titleAt = new int[2];
        int[] filterAt = new int[2];
        title.getLocationInWindow(titleAt);
        filter.getLocationInWindow(filterAt);
        assertTrue(titleAt[0] + title.getWidth() <= filterAt[0]);
        assertEquals(1, title.getLineCount());
        filter.performClick();
        RecyclerView conditions = main.findViewById(R.id.rv_section);
        conditions.measure(0, 0);
        conditions.layout(0, 0, 1080, 1920);
        TextView retailer = null;
        for (int i = 0; i < conditions.getChildCount(); i++) {
            TextView tag = conditions.getChildAt(i).findViewById(R.id.tv_tag_name);
            if (tag != null && "Retailer".contentEquals(tag.getText())) {
                retailer = tag;
            }
        }
        retailer.performClick();
        // The drawer's confirm button is the second of its two buttons.
        ((ViewGroup) main.findViewById(R.id.v_main_assistant_btn)).getChildAt(1).performClick();
        waitFor(() -> names(list).size() == 1);
        assertEquals("[Chiang Mai Appliances]", names(list).toString());
    }

    /** The list's row of the customer with that name, or null. */
    public static View row(RecyclerView list, String name) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The names of the customer list's rows. */
    public static List<String> names(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
