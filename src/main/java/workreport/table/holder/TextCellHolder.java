/*
 * Binds a read-only table cell. It takes the row's height from the row header via
 * RowHeaderHolder.calculateHeight, shows the model cell's content as text, stripes the background
 * by row parity and lets the width wrap its content.
 */
package workreport.table.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;

import app.res5.ColorResourceIds;
import app.res5.ViewIds;
import app.workreport.tableview.TableViewModel;

import java.util.List;

public final class TextCellHolder extends AbstractViewHolder {

    public final TextView textView;
    private final LinearLayout container;

    public TextCellHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(ViewIds.cell_data);
        container = itemView.findViewById(ViewIds.cell_container);
    }


    public void bindData(TableViewModel model, int columnIndex, int rowIndex) {
        if (model == null) return;

        // Height errors are only printed, so the cell still binds with its previous height.
        try {
            RowHeader rowHeader = model.getRowHeaders().get(rowIndex);
            container.getLayoutParams().height = RowHeaderHolder.calculateHeight(rowHeader.getContentString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Row-then-column lookup; an out-of-range index throws here, since nothing catches it.
        final Cell cell = (Cell) ((List) model.getCells().get(rowIndex)).get(columnIndex);
        // String.valueOf shows null content as the text "null".
        textView.setText(String.valueOf(cell.getContentString()));
        // Even rows are white and odd rows light gray, matching the row header's striping.
        if (rowIndex % 2 == 0) {
            textView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResourceIds.white));
        }else {
            textView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResourceIds.C_F8F8F8));

        }
        container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        textView.requestLayout();
    }

}
