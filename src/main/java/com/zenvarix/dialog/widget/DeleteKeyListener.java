/*
 * Handles the delete key for a NumberInputView. On key down with at least one stored character, it
 * removes the last one, adjusts the box backgrounds, redraws and consumes the event; every other
 * key passes through.
 */
package com.zenvarix.dialog.widget;

import android.view.KeyEvent;
import android.view.View;


final class DeleteKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View v, final int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN && owner.inputList.size() > 0) {
            // Deleting from a full row, when a listener is set, reports the removal and resets
            // every box to the focus background, which also clears error backgrounds.
            if (owner.inputList.size() == owner.itemNum && owner.inputListener != null) {
                owner.inputListener.onCodeRemoved();
                owner.setAllFocusBackground();
            }
            // In a partly filled row, the box just after the last character holds the focus
            // background, so it goes back to normal. With 4 boxes and 2 characters, box 2 is reset
            // and the emptied box 1 keeps its focus background.
            if (owner.inputList.size() != 0 && owner.inputList.size() != owner.itemNum) {
                owner.setItemBackground(owner.inputList.size(), owner.itemBackground);
            }

            owner.inputList.remove((owner.inputList.size() - 1));
            owner.updateTexts();
            return true;
        } else {
            return false;
        }
    }

    DeleteKeyListener(NumberInputView view) {
        super();
        owner = view;
    }

    final NumberInputView owner;
}
