/*
 * Binds an editable numeric table cell. bindData sizes the row to its row header's height, fills
 * the text from the model cell and attaches a TextWatcher that writes each change straight into
 * that Cell. After each change, validateInput allows at most one dot and at most two characters
 * after it, and restores lastValidText otherwise. boundaryX and the screen width decide whether
 * the field is hidden during a change and whether it takes focus afterwards.
 */
package workreport.table.holder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.zenvarix.app.workreport.view.tableview.model.Cell;
import com.zenvarix.app.workreport.view.tableview.model.RowHeader;

import app.res5.ColorResourceIds;
import app.res5.ViewIds;
import app.util.DensityUtil;
import app.workreport.tableview.TableViewModel;

import java.util.List;

public final class EditableCellHolder extends AbstractViewHolder {
    public final EditText editText;
    private final LinearLayout container;

    /**
     * Left limit in window pixels; a cell whose left edge is below it counts as outside the
     * visible area.
     */
    private int boundaryX;

    /**
     * The bound cell's text, then the last trimmed input that passed validateInput; a rejected edit
     * is replaced by this text.
     */
    private String lastValidText = "";

    public EditableCellHolder(View itemView, int boundaryX) {
        super(itemView);
        editText = itemView.findViewById(ViewIds.cell_data);
        container = itemView.findViewById(ViewIds.cell_container);
        this.boundaryX = boundaryX;
    }

    public void bindData(TableViewModel model, int columnIndex, int rowIndex) {
        if (model == null) return;

        // An index or null error here is only printed. The container keeps its previous height and
        // binding continues.
        try {
            RowHeader rowHeader = model.getRowHeaders().get(rowIndex);
            int height = RowHeaderHolder.calculateHeight(rowHeader.getContentString());
            container.getLayoutParams().height = height;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cells form a list of rows, each a raw list of columns, so the lookup is row first and
        // then column. A bad index throws here, unlike in the height step.
        final Cell cell = (Cell) ((List) model.getCells().get(rowIndex)).get(columnIndex);
        editText.setText(String.valueOf(cell.getContentString()));
        // Reads the text back trimmed so the baseline matches the trimmed input that validateInput
        // receives.
        lastValidText = editText.getText().toString().trim();

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Hides the field before the change if any part lies left of boundaryX or past the
                // screen width; afterTextChanged makes it visible again.
                int[] location = new int[2];
                editText.getLocationInWindow(location);
                int leftX = location[0];
                int rightX = location[0] + editText.getWidth();
                //判断当前cell是否越界
                if (leftX < boundaryX || rightX > DensityUtil.getScreenWidth(editText.getContext())) {
                    editText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is written to the model, including input that validateInput then
                // rejects. The restoring setText runs this again with the restored text.
                cell.setContent(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                editText.setVisibility(View.VISIBLE);
                int[] location = new int[2];
                editText.getLocationInWindow(location);
                int leftX = location[0];
                int rightX = location[0] + editText.getWidth();
                //判断当前cell是否越界
                if (leftX > boundaryX && rightX < DensityUtil.getScreenWidth(editText.getContext())) {
                    editText.requestFocus();//梳理焦点
                }

                // A rejected edit calls setText inside validateInput, which runs this watcher
                // again with the restored text.
                validateInput(EditableCellHolder.this,s.toString().trim());
            }
        };

        editText.addTextChangedListener(textWatcher);
        // Keeps a reference to the watcher as the EditText's tag.
        editText.setTag(textWatcher);
        // Even rows are white and odd rows are light gray, matching the striping in
        // RowHeaderHolder and TextCellHolder.
        if (rowIndex % 2 == 0) {
            editText.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResourceIds.white));
        }else {
            editText.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), ColorResourceIds.C_F8F8F8));

        }
        container.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        editText.requestLayout();
    }

    /**
     * Counts dots by cutting the string after each one, so "1.2.3" gives a count of 2 and is
     * rejected. With one dot, the dot plus what follows may be at most 3 characters: "12.34"
     * passes and "12.345" is rejected. A rejection restores lastValidText and moves the cursor to
     * the end.
     */
    static void validateInput(EditableCellHolder holder, String input) {
        // A lone dot is accepted without becoming lastValidText, so a later rejection restores the
        // text from before the dot.
        if (".".equals(input)) {
            return;
        }

        int count = 0;
        String s = input;
        while (s.length() >= 1 && s.contains(".")) {
            count++;
            int index = s.indexOf(".");
            s = s.substring(index + 1);
        }

        if (count > 1) {
            // If already has more than one dot, reject this new input
            holder.editText.setText(holder.lastValidText);
            holder.editText.setSelection(holder.editText.getText().length());
        } else if (input.contains(".") && input.substring(input.indexOf(".")).length() > 3) {
            // If more than 2 digits after dot, reject this new input
            holder.editText.setText(holder.lastValidText);
            holder.editText.setSelection(holder.editText.getText().length());
        } else {
            // save the last valid input
            holder.lastValidText = input;
        }
    }
}
