/*
 * Shows a grid of cells in a TableView and returns the cell contents as JSON. onCreate builds the
 * column headers, row headers and cell rows from intent extras. It either generates blank cells,
 * or parses a JSON grid whose first row and first column hold the headers. It then sizes the
 * row-header column and the data columns from the header texts and screen width, and hands
 * everything to TableViewAdapter through a TableViewModel. returnResult serializes the model's
 * cell list under "extra_cell_data" and closes the screen.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evrencoskun.tableview.TableView;
import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.ColumnHeader;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;
import com.gyf.immersionbar.ImmersionBar;
import app.common.NumberFormatUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.base.BaseActivity;
import app.common.CollectionUtil;
import app.resource5.ColorResources;
import app.res5.DimenIds;
import res.LayoutIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import workreport.table.holder.RowHeaderHolder;
import app.workreport.tableview.TableViewAdapter;
import app.workreport.tableview.TableViewModel;
import app.util.DensityUtil;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

public class InfoCellCreateActivity extends BaseActivity {

    /**
     * In this mode the save button is shown. The adapter's flag is mode != 1, so mode 1 is the
     * only value that passes false.
     */
    public static final int DEFAULT_MODE = 0;

    private int mode = DEFAULT_MODE;
    private final ArrayList<ColumnHeader> columnHeaders = new ArrayList<>();
    private final ArrayList<RowHeader> rowHeaders = new ArrayList<>();
    /**
     * Raw list of rows. Each row is either a locally built ArrayList<Cell> or a subList view over
     * a parsed JSON row.
     */
    private final ArrayList cellRows = new ArrayList<ArrayList<Cell>>();
    private TableViewModel tableData;
    private TableView tableView;

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResources.C1, ColorResources.C1, true, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_create_info_cell);
        tableView = findViewById(ViewIds.tableview);

        mode = getIntent().getIntExtra("extra_mode", DEFAULT_MODE);

        ArrayList list = getIntent().getParcelableArrayListExtra("extra_column_data");
        if (list != null) {
            columnHeaders.addAll(list);
        }

        ArrayList list2 = getIntent().getParcelableArrayListExtra("extra_row_data");
        if (list2 != null) {
            rowHeaders.addAll(list2);
        }

        String cellListStr = getIntent().getStringExtra("extra_cell_data");
        // With no cell data, builds a rows × columns grid of empty cells whose ids join the two
        // header ids. For example, row "r1" and column "c2" give "r1-c2". With no headers, no
        // cells are created.
        if (TextUtils.isEmpty(cellListStr)) {
            int rowCount = rowHeaders.size();
            int colCount = columnHeaders.size();
            for (int i = 0; i < rowCount; i++) {
                ArrayList<Cell> rowList = new ArrayList<Cell>();
                for (int j = 0; j < colCount; j++) {
                    String rowId = rowHeaders.get(i).getId() + "-" + columnHeaders.get(j).getId();
                    rowList.add(new Cell(rowId, ""));
                }
                cellRows.add(rowList);
            }
        } else {
            try {
                // Row 0 of the grid holds the column headers and column 0 holds the row headers.
                // The data is the remaining rows, each with column 0 dropped. For example, a 3×4
                // grid yields 2 rows of 3 cells.
                List<List<Cell>> cells = JSON.parseObject(cellListStr, new CellListTypeReference());
                for (int i = 1; i < cells.size(); i++) {
                    List<Cell> rowCells = cells.get(i);
                    cellRows.add(rowCells.subList(1, rowCells.size()));
                }

                // Headers are taken from the grid only when neither header extra was sent. If just
                // one was sent, the other stays as given.
                if (list == null && list2 == null) {
                    List<Cell> topRow = cells.get(0);
                    for (int i = 1; i < topRow.size(); i++) {
                        Cell cell = topRow.get(i);
                        columnHeaders.add(new ColumnHeader(cell.getId(), cell.getContentString()));
                    }
                    for (int i = 1; i < cells.size(); i++) {
                        List<Cell> rowCells = cells.get(i);
                        Cell rowHeader = rowCells.get(0);
                        rowHeaders.add(new RowHeader(rowHeader.getId(), rowHeader.getContentString()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        findViewById(ViewIds.tv_left).setOnClickListener(new DialogClickListener(this, 6));
        TextView title = findViewById(ViewIds.tv_middle);
        title.setText(getIntent().getStringExtra("extra_title"));

        TextView saveTv = findViewById(ViewIds.tv_right);
        saveTv.setVisibility(mode == DEFAULT_MODE ? View.VISIBLE : View.GONE);
        saveTv.setText(getString(StringIds.common_save));
        saveTv.setOnClickListener(new ActionClickDispatcher(this, 8));


        tableData = new TableViewModel();
        tableData.setColumnHeaders(columnHeaders);
        tableData.setRowHeaders(rowHeaders);
        tableData.setCellList(cellRows);

        int rowHeaderWidth;
        String str = "";
        for (RowHeader rowHeader : rowHeaders) {
            if (rowHeader.getContentString() != null && rowHeader.getContentString().length() > str.length()) {
                str = rowHeader.getContentString();
            }
        }
        // Estimates the width from the longest row-header text, then caps it at 120dp and raises
        // it to at least row_header_width. If the cap were below that dimension, the cap would win
        // because of the else-if.
        rowHeaderWidth = RowHeaderHolder.rowMinHeight + str.length() * RowHeaderHolder.smallPadding;
        if (rowHeaderWidth > ScreenUtil.dip2px(120)) {
            rowHeaderWidth = ScreenUtil.dip2px(120);
        } else if (rowHeaderWidth < getResources().getDimensionPixelOffset(DimenIds.row_header_width)) {
            rowHeaderWidth = getResources().getDimensionPixelOffset(DimenIds.row_header_width);
        }

        TableViewAdapter tableViewAdapter =
                new TableViewAdapter(tableData, rowHeaderWidth, mode != 1);

        StringBuilder colContent = new StringBuilder();
        // Measures all column titles joined together at a text size of smallPadding, then adds
        // verticalPadding per column. The result is compared with a minimum of 100dp per column,
        // and the larger value is the width the columns need.
        int widthPadding = columnHeaders.size() * RowHeaderHolder.verticalPadding;
        for (ColumnHeader columnHeader : columnHeaders) {
            colContent.append(columnHeader.getContent());
        }
        String columnContent = colContent.toString();
        int textSize = RowHeaderHolder.smallPadding;
        Rect rect = new Rect();
        TextPaint paint = new TextPaint();
        paint.setTextSize(textSize);
        paint.getTextBounds(columnContent, 0, columnContent.length(), rect);

        int minColumnWidth = ScreenUtil.dip2px(100);
        int textWidth = rect.width() + widthPadding;
        int colNum = columnHeaders.size() * minColumnWidth;
        int fixedWidth = Math.max(textWidth, colNum);
        int allowWidth = DensityUtil.getScreenWidth() - rowHeaderWidth;
        int sortWidth = -2;  // 使用wrap_content
        // Columns get an equal share of the space beside the row header only when that space
        // exceeds the needed width. For example, a 1080px screen with a 240px row header leaves
        // 840. If 800 is needed, 4 columns get 210 each; otherwise they stay wrap_content.
        if (!CollectionUtil.isEmpty(columnHeaders) &&
                columnHeaders.size() != 0 && allowWidth > fixedWidth) {
            sortWidth = allowWidth / columnHeaders.size();
        }
        tableViewAdapter.setSortedColumn(sortWidth);

        tableView.setRowHeaderWidth(rowHeaderWidth);
        tableView.setAdapter(tableViewAdapter);
        // Items are set after the adapter is attached to the TableView.
        tableViewAdapter.setAllItems(tableData.getColumnHeaders(), tableData.getRowHeaders(), tableData.getCells());
    }

    /**
     * If tableData was never built, the result still reports RESULT_OK but carries no cell extra.
     */
    public static void returnResult(InfoCellCreateActivity activity) {

        Intent intent = new Intent();
        if (activity.tableData != null) {
            intent.putExtra("extra_cell_data", JSON.toJSONString(activity.tableData.getCellList()));
        }
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

}
