/*
 * Form field that edits a table of cells in a separate screen and reports whether every data cell
 * is filled. During construction the base class calls initView. initView inflates the layout,
 * turns the template's cells and rows into column and row headers, and seeds value with a JSON
 * grid whose data cells are empty. Tapping the row opens InfoCellCreateActivity with the headers
 * and the current grid. A non-empty grid returned from it goes through setValue, which parses the
 * JSON again through isAllFilled to switch the status label between 未完成 (incomplete) and 已完成
 * (completed). getValue applies the same check when the field is required.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.zenvarix.app.workreport.activity.InfoCellCreateActivity;
import com.zenvarix.app.workreport.model.OptionTemplateItem;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.ColumnHeader;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;

import app.result.ActivityResultHelper;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import res.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class JumpInfoCellActView extends JumpOtherActView {
    /**
     * Status label. initView sets it to the incomplete text, and setValue switches it between the
     * incomplete and completed texts.
     */
    private TextView resultView;
    private ArrayList<RowHeader> rowHeaders; // 表头行数据
    private ArrayList<ColumnHeader> columnHeaders; // 表头列数据

    public JumpInfoCellActView(Context context) {
        super(context, null);
    }

    public JumpInfoCellActView(Context context, SingleTemplateItem item) {
        super(context, item);
    }

    /**
     * Runs from the base constructor, before this class's own field initializers would run. That
     * is why rowHeaders, columnHeaders and resultView, all assigned here, carry no initializers.
     */
    @Override
    protected final void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.text_arrow_ver_lay, this);
        weightLayout = findViewById(ViewIds.weight_lay);
        valueView = findViewById(ViewIds.tv_value);
        valueView.setText(item.desc);
        titleView = findViewById(ViewIds.tv_title);
        resultView = findViewById(ViewIds.tv_result);
        // The grid seeded below is written straight into value without calling setValue, so the
        // label stays at incomplete until a result arrives or setValue is called.
        resultView.setText("未完成");

        weightLayout.setOnClickListener(v -> {
            // The editor receives the title, both header lists and the current grid JSON, so it
            // starts from whatever has been entered so far.
            Intent intent = new Intent(getContext(), InfoCellCreateActivity.class);
            intent.putExtra("extra_title", item.title);
            intent.putParcelableArrayListExtra("extra_row_data", rowHeaders);
            intent.putParcelableArrayListExtra("extra_column_data", columnHeaders);
            intent.putExtra("extra_cell_data", value);
            // Request code 140. The callback checks only that data is present, not the result
            // code. An empty returned grid is ignored and the current value stays.
            ActivityResultHelper.with((FragmentActivity) getContext()).startForResult(intent, 140, (resultCode, data) -> {
                if (data != null) {
                    String newval = data.getStringExtra("extra_cell_data");
                    if (!TextUtils.isEmpty(newval)) {
                        setNormalBackground();
                        setValue(newval);
                        if (valueChangeListener != null) {
                            valueChangeListener.onValueChanged(true);
                        }
                    }
                }
            });
        });

        columnHeaders = new ArrayList<>();
        rowHeaders = new ArrayList<>();

        // Each template cell becomes a column header and each template row a row header. The title
        // is passed for both constructor arguments.
        for (OptionTemplateItem cellsBean : item.cells) {
            columnHeaders.add(new ColumnHeader(cellsBean.title, cellsBean.title));
        }
        for (OptionTemplateItem rowsBean : item.rows) {
            rowHeaders.add(new RowHeader(rowsBean.title, rowsBean.title));
        }

        // With neither column nor row headers, value is left as it was, which is null on a fresh
        // view.
        if (columnHeaders.size() != 0 || rowHeaders.size() != 0   ) {
            List<List<Cell>> allItemList = new ArrayList<>();  //所有数据，转json保存value

            // 第一行为表头列，第一个是空格
            List<ColumnHeader> newHeader = new ArrayList<>(columnHeaders);
            // The extra leading header with id 0-0 and empty content sits above the column of row
            // headers.
            newHeader.add(0, new ColumnHeader("0-0", ""));
            List<Cell> headerRow = new ArrayList<>();
            for (int i = 0; i < newHeader.size(); i++) {
                headerRow.add(new Cell(newHeader.get(i).getId(), newHeader.get(i).getContentString()));
            }
            allItemList.add(headerRow);

            // 之后每一行都是表头行+空数据
            for (int i = 0; i < rowHeaders.size(); i++) {
                List<Cell> c = new ArrayList<>();
                // The RowHeader goes in as a Cell, so it serializes as the first element of its
                // row.
                c.add(rowHeaders.get(i));
                for (int j = 1; j < newHeader.size(); j++) {
                    c.add(new Cell(i + "-" + j, ""));
                }
                allItemList.add(c);
            }
            // Serialized with fastjson. isAllFilled later parses this same shape through
            // CellListType.
            value = JSON.toJSONString(allItemList);
        }
    }

    /**
     * Returns the status label text once the layout is inflated, not the grid JSON. It falls back
     * to the inherited draft value only while resultView is null.
     */
    @Override
    public String getDraftValue() {
        return resultView != null ? resultView.getText().toString() : super.getDraftValue();
    }

    /**
     * An empty value shows incomplete in C7. Otherwise the grid decides: all data cells filled
     * gives completed in C_999999, and anything else, including JSON that fails to parse, gives
     * incomplete in C7.
     */
    @Override
    public void setValue(String value) {
        this.value = value;
        if (TextUtils.isEmpty(value)) {
            resultView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C7));
            resultView.setText("未完成");
        } else {
            if (isAllFilled(this.value)) {
                resultView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C_999999));
                resultView.setText("已完成");
            } else {
                resultView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C7));
                resultView.setText("未完成");
            }
        }
    }

    /**
     * Fails on the first data cell with empty content. A grid with no data rows counts as filled;
     * for example, columns but no rows leave only the header row, so the outer loop never runs.
     * Rows without columns also pass, because each row holds only its header. Any exception while
     * parsing or walking the grid yields false instead of propagating.
     */
    private boolean isAllFilled(String value) {
        if (TextUtils.isEmpty(value)) return false;

        try {
            List<List<Cell>> data = JSON.parseObject(value, new CellListType());

            // 忽略第一行的表头数据（index = 0）
            for (int i = 1; i < data.size(); i++) {
                List<Cell> row = data.get(i);

                // 忽略第一列的表头数据（index = 0）
                for (int j = 1; j < row.size(); j++) {
                    String content = row.get(j).getContentString();
                    if (TextUtils.isEmpty(content)) {
                        return false;
                    }
                }
            }

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A required field returns null while it is empty or any data cell is still blank. An optional
     * field returns the JSON unchanged, or "" for null.
     */
    @Override
    public String getValue() {
        if (required == 1) {
            if (TextUtils.isEmpty(value)) {
                return null;
            } else {

                if (isAllFilled(value))
                    return value;
                else
                    return null;
            }
        } else {
            return value == null ? "" : value;
        }
    }

    /**
     * Formats the check-this-field message with the current title text.
     */
    @Override
    public String getErrorToastStr() {
        return getContext().getString(StringIds.customer_info_please_check, titleView.getText());
    }
}
