package com.zenvarix.dorlerex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.sydetro.login.model.UserInfo;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.bean.CountryBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The country picker of the company form (route /customer/codeselect): the signed-in account's
 * countries load from the backend, the search screen narrows them by name and the picked country
 * goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CountryPickerTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aSearchedCountryIsPicked() throws Exception {
        StandInSession.login();
        UserInfo user = new UserInfo();
        user.username = "demo";
        SessionManager.getInstance().setUserInfo(user);

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/customer/codeselect").navigation(app);
        CountrySelectActivity select = Robolectric.buildActivity(CountrySelectActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView countries = select.findViewById(R.id.recycler_view);
        StandInSession.waitFor(() -> countries.getAdapter().getItemCount() == 6);

        select.findViewById(R.id.layout_search).performClick();
        Intent toSearch = shadowOf(select).getNextStartedActivityForResult().intent;
        CountrySearchActivity search = Robolectric.buildActivity(CountrySearchActivity.class, toSearch).setup().get();
        search.onSearch("VIET");
        ListView results = search.findViewById(R.id.listview_searchresult);
        assertEquals(1, results.getAdapter().getCount());
        results.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());

        shadowOf(select).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        CountryBean picked = shadowOf(select).getResultIntent().getParcelableExtra("country_select");
        assertEquals("Vietnam", picked.country);
        assertEquals("84", picked.code);
    }
}
