/*
 * Binds a table row header, alternating the background and divider drawable by row parity and
 * setting the row height from calculateHeight. calculateHeight is static and is also called by the
 * cell holders, so each row's cells get the same height as its header.
 */
package workreport.table.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.ViewIds;
import app.util.DensityUtil;

public final class RowHeaderHolder extends AbstractViewHolder {
    /**
     * Combined top and bottom padding in pixels, added once to each multi-line height.
     */
    public static final int verticalPadding = ScreenUtil.dip2px(10 * 2);
    public static final int rowMinHeight = ScreenUtil.dip2px(30);
    public static final int smallPadding = ScreenUtil.dip2px(12 * 1);
    private final View splitView;

    public final RelativeLayout container;
    public final TextView textView;

    public RowHeaderHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(ViewIds.row_header_container);
        textView = itemView.findViewById(ViewIds.row_header_textview);
        splitView = itemView.findViewById(ViewIds.view_splite);
    }

    /**
     * Estimates length / 7 + 1 lines at 17dp each. Fewer than 7 characters gives a fixed 40dp; 15
     * characters gives 3 lines, so verticalPadding plus 3 × 17dp. A null name gives 0.
     */
    public static int calculateHeight(String cellName) {
        if (cellName == null) return 0;

        int perLineHeight = (int) DensityUtil.dpToPx(17);

        int maxLineCount = 1;
        // 每行按7个字符计算
        int cellCount = cellName.length() / 7;
        maxLineCount = maxLineCount < cellCount + 1 ? cellCount + 1 : maxLineCount;
        if (maxLineCount == 1) return (int) DensityUtil.dpToPx(40); //单行高度写死
        return verticalPadding + perLineHeight * maxLineCount;
    }

    public void bindData(String title, int rowPosition) {
        // Even rows get white with the plain divider, and odd rows get light gray with the f8
        // divider.
        if (rowPosition % 2 == 0) {
            splitView.setBackground(ContextCompat.getDrawable(itemView.getContext(), DrawableIds.bg_shadow_splite));
            container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResourceIds.white));

        } else {
            splitView.setBackground(ContextCompat.getDrawable(itemView.getContext(), DrawableIds.bg_shadow_splite_f8));
            container.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResourceIds.C_F8F8F8));
        }

        container.getLayoutParams().height = calculateHeight(title);
    }
}
