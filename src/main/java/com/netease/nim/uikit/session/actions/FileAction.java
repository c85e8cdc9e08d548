/*
 * Adds a file entry to the chat input panel. Clicking it opens the file browser route for a
 * result, and the returned path is sent as a file message to the current session.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;

import java.io.File;

import app.router.RouterManager;

public class FileAction extends BaseAction {

    private static final String CHAT_FILE_BROWSER_PATH = "/chat/filebrowser";

    public FileAction() {
        super(R.drawable.message_plus_file_selector, R.string.input_panel_file);
    }

    @Override
    public void onClick() {
        RouterManager.getInstance().build(CHAT_FILE_BROWSER_PATH).navigation(getActivity(), makeRequestCode(3));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The chosen path arrives in the EXTRA_DATA_PATH extra, and the file's own name becomes
        // the message's display name.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("EXTRA_DATA_PATH");
            File file = new File(path);
            sendMessage(MessageBuilder.createFileMessage(getAccount(), getSessionType(), file, file.getName()));

        }
    }
}
