/*
 * Holds one table column header cell. It sets the header text and forces the container width to
 * the given pixel size so the header lines up with its column.
 */
package workreport.table.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.view.tableview.model.ColumnHeader;

import app.res5.ViewIds;
import app.table.TableHolder;

public final class ColumnHeaderHolder extends TableHolder {

    private final TextView textView;
    private final LinearLayout container;

    public ColumnHeaderHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(ViewIds.column_header_textView);
        container = itemView.findViewById(ViewIds.column_header_container);
    }


    public void bindData(ColumnHeader columnHeader, int size) {
        // A null header keeps the previous text but still gets the new width. String.valueOf turns
        // null content into the text "null".
        if (columnHeader != null) {
            textView.setText(String.valueOf(columnHeader.getContentString()));
        }
        container.getLayoutParams().width = size;
        textView.requestLayout();
    }
}
