package app.workreport.tableview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.evrencoskun.tableview.TableView;
import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.ColumnHeader;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableViewAdapterTest {

    @Test
    public void readOnlyTableShowsHeadersAndRowsOfCells() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ColumnHeader> columns = new ArrayList<>(Arrays.asList(new ColumnHeader("c1", "Visits"), new ColumnHeader("c2", "Orders")));
        ArrayList<RowHeader> rows = new ArrayList<>(Arrays.asList(new RowHeader("r1", "Ann"), new RowHeader("r2", "Bob")));
        List<List<Cell>> cells = new ArrayList<>();
        cells.add(new ArrayList<>(Arrays.asList(new Cell("r1-c1", "3"), new Cell("r1-c2", "5"))));
        cells.add(new ArrayList<>(Arrays.asList(new Cell("r2-c1", "7"), new Cell("r2-c2", "11"))));
        TableViewModel model = new TableViewModel();
        model.setColumnHeaders(columns);
        model.setRowHeaders(rows);
        model.setCellList(cells);

        TableView tableView = new TableView(activity);
        activity.setContentView(tableView, new FrameLayout.LayoutParams(1080, 1920));
        TableViewAdapter adapter = new TableViewAdapter(model, 200, false);
        tableView.setRowHeaderWidth(200);
        tableView.setAdapter(adapter);
        adapter.setAllItems(model.getColumnHeaders(), model.getRowHeaders(), model.getCells());
        layout(tableView);

        RecyclerView header = tableView.getColumnHeaderRecyclerView();
        assertEquals(2, header.getChildCount());
        assertEquals("Orders", text(header.getChildAt(1), R.id.column_header_textView));
        RecyclerView rowHeaders = tableView.getRowHeaderRecyclerView();
        assertEquals(2, rowHeaders.getChildCount());
        assertEquals("Bob", text(rowHeaders.getChildAt(1), R.id.row_header_textview));
        RecyclerView rowsView = tableView.getCellRecyclerView();
        assertEquals(2, rowsView.getChildCount());
        RecyclerView secondRow = (RecyclerView) rowsView.getChildAt(1);
        assertEquals(2, secondRow.getChildCount());
        assertEquals("7", text(secondRow.getChildAt(0), R.id.cell_data));
        assertEquals("11", text(secondRow.getChildAt(1), R.id.cell_data));
    }

    @Test
    public void aSecondDotInAnEditableCellKeepsTheCellsValue() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<List<Cell>> cells = new ArrayList<>();
        cells.add(new ArrayList<>(Arrays.asList(new Cell("r1-c1", "3.5"))));
        TableViewModel model = new TableViewModel();
        model.setColumnHeaders(new ArrayList<>(Arrays.asList(new ColumnHeader("c1", "Visits"))));
        model.setRowHeaders(new ArrayList<>(Arrays.asList(new RowHeader("r1", "Ann"))));
        model.setCellList(cells);
        TableView tableView = new TableView(activity);
        activity.setContentView(tableView, new FrameLayout.LayoutParams(1080, 1920));
        TableViewAdapter adapter = new TableViewAdapter(model, 200, true);
        tableView.setAdapter(adapter);
        adapter.setAllItems(model.getColumnHeaders(), model.getRowHeaders(), model.getCells());
        layout(tableView);

        RecyclerView row = (RecyclerView) tableView.getCellRecyclerView().getChildAt(0);
        ((TextView) row.getChildAt(0).findViewById(R.id.cell_data)).setText("3.5.");
        assertEquals("3.5", cells.get(0).get(0).getContentString());
    }

    private static void layout(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
