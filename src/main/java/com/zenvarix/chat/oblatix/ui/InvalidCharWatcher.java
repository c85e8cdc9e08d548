/*
 * Removes a just-typed character from the group name field of SetGroupNameAct when it falls
 * outside an allowed set, checking only the character right before the cursor after each edit.
 */
package com.zenvarix.chat.oblatix.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class InvalidCharWatcher implements TextWatcher {
    final SetGroupNameAct activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        char c;
        boolean invalid;
label0:
        {
            // Index of the char just before the cursor. With the cursor at 0 or 1 this is -1 or 0
            // and nothing is checked, which also keeps the later delete range from starting below
            // zero.
            int i = activity.nameInput.getSelectionStart() - 1;
            if(i > 0)
            {
                c = editable.charAt(i);
                invalid = true;
                // Allowed: NUL, tab, LF, CR, U+0020 to U+D7FF and U+E000 to U+FFFD. Surrogates and
                // the remaining control characters fall through as invalid.
                if(c == 0 || c == '\t' || c == '\n' || c == '\r' || c >= ' ' && c <= '\uD7FF' || c >= '\uE000' && c <= '\uFFFD' || c >= 0x10000 && c <= 0x10ffff)
                {
                    invalid = false;
                }
                if(invalid)
                    break label0;
            }
            return;
        }
        // The char before the cursor is not allowed: drop it with the char before it, the two
        // halves of an emoji
        activity.nameInput.getText().delete(activity.nameInput.getSelectionStart() - 2, activity.nameInput.getSelectionStart());
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {}

    InvalidCharWatcher(SetGroupNameAct act) {
        super();
        activity = act;
    }
}
