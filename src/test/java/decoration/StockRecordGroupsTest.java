package decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.adapter.SelrevelRecordAdapter;
import com.zenvarix.model.StoreRecord;
import com.zenvarix.model.StoreRecordHistory;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res9.ResourceIds;

/** The stock records list: the records of one history share one header with its date and count. */
@RunWith(RobolectricTestRunner.class)
public class StockRecordGroupsTest {

    private static StoreRecordHistory history(String date, String... names) {
        StoreRecordHistory history = new StoreRecordHistory();
        history.create_time = date;
        history.num = String.valueOf(names.length);
        for (String name : names) {
            StoreRecord record = new StoreRecord();
            record.good_name = name;
            record.good_num = "1";
            history.record_list.add(record);
        }
        return history;
    }

    @Test
    public void eachHistoryStartsUnderItsOwnHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SelrevelRecordAdapter adapter = new SelrevelRecordAdapter();
        list.setAdapter(adapter);
        ItemChangeListener headers = new ItemChangeListener(adapter);
        list.addItemDecoration(headers);
        ArrayList<StoreRecordHistory> histories = new ArrayList<>();
        histories.add(history("2026-12-01", "Purifier R5", "Filter F2"));
        histories.add(history("2026-12-02", "Heater H1"));
        adapter.setHistoryData(histories);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getChildCount());
        Rect offset = new Rect();
        headers.getItemOffsets(offset, list.getChildAt(0), list, new RecyclerView.State());
        assertTrue(offset.top > 0);
        headers.getItemOffsets(offset, list.getChildAt(1), list, new RecyclerView.State());
        assertEquals(0, offset.top);
        headers.getItemOffsets(offset, list.getChildAt(2), list, new RecyclerView.State());
        assertTrue(offset.top > 0);
        assertEquals("Heater H1", ((TextView) list.getChildAt(2).findViewById(ResourceIds.tv_goodname)).getText().toString());

        RecyclerView.ViewHolder header = adapter.createGroupHolder(list);
        adapter.bindChildHolder(header, 2);
        assertEquals("2026-12-02", ((TextView) header.itemView.findViewById(ResourceIds.tv_date)).getText().toString());
    }
}
