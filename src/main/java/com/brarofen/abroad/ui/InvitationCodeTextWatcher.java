/*
 * Normalises what is typed or pasted into the invitation-code field of
 * EnterInvitationCodeActivity. Text whose URI scheme starts with http is replaced by its code
 * query parameter, cut to 8 characters, or cleared with a toast when no code is present. Any other
 * text is cut to 8 characters. After each pass it refreshes the submit button state.
 */
package com.brarofen.abroad.ui;

import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;

import com.brarofen.abroad.R;

import app.click.SimpleTextWatcher;

final class InvitationCodeTextWatcher extends SimpleTextWatcher {
    /**
     * Re-entry guard: setText inside this watcher fires afterTextChanged again, and while the URL
     * branch runs this flag turns that nested call into a no-op.
     */
    private boolean processing = false;
    final EnterInvitationCodeActivity activity;

    public void afterTextChanged(Editable editable) {
        if (!this.processing) {
            boolean isUrl;
            try {
                this.processing = true;
                String inviteLink = editable.toString();
                Uri uri = !TextUtils.isEmpty(inviteLink) ? Uri.parse(inviteLink) : null;
                isUrl = uri != null && !TextUtils.isEmpty(uri.getScheme()) && uri.getScheme().startsWith("http");
                if(isUrl) {
                    String code = null;

                    try {
                        // getQueryParameter throws on a non-hierarchical URI such as one with no
                        // slashes after the scheme. That case is treated as no code.
                        code = uri.getQueryParameter("code");
                    } catch (Exception ignored) {
                    }

                    if (!TextUtils.isEmpty(code)) {
                        // Example: a link carrying code=ABCDEFGHIJ is written back as ABCDEFGH
                        // with the cursor at 8, while a 5-character code is kept whole with the
                        // cursor at 5.
                        if(code.length() > 8) {
                            this.activity.etInvitationCode.setText(code.substring(0, 8));
                            this.activity.etInvitationCode.setSelection(8);
                        } else {
                            this.activity.etInvitationCode.setText(code);
                            this.activity.etInvitationCode.setSelection(code.length());
                        }

                        this.activity.updateSubmitState();
                    } else {
                        this.activity.etInvitationCode.setText("");
                        this.activity.etInvitationCode.setSelection(0);
                        this.activity.updateSubmitState();
                        this.activity.showToastResource(R.string.str_fail_to_find_invite_code, false);
                    }
                }
            } finally {
                this.processing = false;
            }

            // plain input is trimmed outside the guard, so the rewrite re-enters this watcher
            if (!isUrl) {
                if(editable.length() > 8) {
                    this.activity.etInvitationCode.setText(editable.subSequence(0, 8));
                    this.activity.etInvitationCode.setSelection(8);
                }

                this.activity.updateSubmitState();
            }
        }
    }

    InvitationCodeTextWatcher(EnterInvitationCodeActivity ctx) {
        this.activity = ctx;
    }
}
