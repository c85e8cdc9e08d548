/*
 * Fills a TableLayout with a fixed 3-by-4 grid of text held in a local array; nothing is loaded
 * from elsewhere. Each row is a white TableRow of black, left-aligned TextViews and is added with
 * a top margin of default_margin.
 */
package com.zenvarix.app.workreport.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.base.BaseActivity;
import app.res5.ColorResourceIds;
import app.res5.DimenIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

public class ProductLogActivity extends BaseActivity {

    private TableLayout tableInventory;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_product_price);

        tableInventory = findViewById(ViewIds.tab_inventory);

        TableRow tr;
        // The loop bounds 3 and 4 are written out to match this array, so adding rows or columns
        // here means changing those bounds too.
        String[][] data = {{"XP1 200w", "90", "300", "90"},
                {"C3W", "200", "200", "200"},
                {"指纹锁DL21S指纹锁DL21S指纹锁DL21S", "200","1800", "200"}};

        // 使第1列可以拉伸
        tableInventory.setColumnStretchable(1, true);
        for (int i = 0; i < 3; i++) {
            tr = new TableRow(this);
            tr.setBackgroundColor(Color.WHITE);

            TextView textView;
            for (int j = 0; j < 4; j++) {
                textView=new TextView(this);
                if (j == 0) {
                    // The width unit is (display width minus default_margin) / 5.5. Column 0 gets
                    // two units and the others one each, using 5 of the 5.5 units. For example,
                    // 1080px with a 30px margin gives about 190.9px per unit, so column 0 is 381px
                    // and the others are 190px after truncation.
                    TableRow.LayoutParams params = new TableRow.LayoutParams((int)((ScreenUtil.getDisplayWidth()-getResources().getDimension(DimenIds.default_margin))/5.5*2),TableRow.LayoutParams.MATCH_PARENT);
                    textView.setLayoutParams(params);
                } else {
                    TableRow.LayoutParams params = new TableRow.LayoutParams((int)((ScreenUtil.getDisplayWidth()-getResources().getDimension(DimenIds.default_margin))/5.5),TableRow.LayoutParams.MATCH_PARENT);
                    textView.setLayoutParams(params);
                }
                textView.setTextColor(getResources().getColor(ColorResourceIds.black));

                textView.setText(data[i][j]);
                textView.setGravity(Gravity.LEFT);

                tr.addView(textView);
            }

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,TableLayout.LayoutParams.MATCH_PARENT);
            // The dimension is read as a float and truncated to whole pixels for the margin.
            params.setMargins(0, (int)getResources().getDimension(DimenIds.default_margin), 0, 0);

            tableInventory.addView(tr, params);
        }
    }
}
