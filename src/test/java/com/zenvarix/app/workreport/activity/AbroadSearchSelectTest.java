package com.zenvarix.app.workreport.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.wedgit.SearchBarWithNoSearchBtn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The report form's search-select (no screen opens it in this version, so the test does, with the
 * extras its caller passes): it lists the user's cached entries of the data source, the words typed
 * keep those holding them, words no entry holds show the no-result text, and a pick goes back as
 * "key&value" with the field's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class AbroadSearchSelectTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theWordsTypedListTheMatchingEntriesAndAPickIsReturned() throws Exception {
        StandInSession.login();
        SpUtil.putString("search_data_company" + SessionManager.getInstance().getUserId(),
                "{\"c1\":\"Riverside Retail\",\"c2\":\"Harbour Electronics\",\"c3\":\"Riverside Mall\"}");
        Intent open = new Intent().putExtra("extra_search_datasrc", "company").putExtra("extra_search_tag", "field_7");
        AbroadSearchSelectAct search = Robolectric.buildActivity(AbroadSearchSelectAct.class, open).setup().get();
        ListView list = search.findViewById(R.id.listview_search);
        SearchBarWithNoSearchBtn bar = search.findViewById(R.id.search_bar_select);
        assertEquals(3, list.getCount());

        bar.setSearchText("xyz");
        waitFor(() -> list.getCount() == 0);
        TextView noData = search.findViewById(R.id.tv_nodata);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(search.getString(R.string.im_search_noresult), noData.getText().toString());

        bar.setSearchText("river");
        waitFor(() -> list.getCount() == 2);
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals("Riverside Mall", ((Map.Entry<?, ?>) list.getItemAtPosition(1)).getValue());

        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("c3&Riverside Mall", picked.getStringExtra("extra_search_selectvalue"));
        assertEquals("field_7", picked.getStringExtra("extra_search_tag"));
    }
}
