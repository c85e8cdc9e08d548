package listener;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenvarix.dialog.widget.InputEditText;

/**
 * The editor-action listener that InputEditText.setOnSearchListener installs: the search key hides
 * the keyboard and reaches the listener through InputEditText.handleEditorAction.
 */
public final class SearchActionListener implements TextView.OnEditorActionListener {
    final InputEditText editText;
    final InputEditText.OnSearchListener listener;

    public SearchActionListener(InputEditText editText, InputEditText.OnSearchListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return InputEditText.handleEditorAction(editText, listener, actionId);
    }
}
