/*
 * Base activity for screens that show a file at filePath and let the user open it in another app.
 * initTitleBar binds the title bar: the left button finishes the activity through onClick, and the
 * right button drops down the popup built by initPopup. initPopup must have run before the right
 * button is tapped, because that click handler uses popupWindow. The popup's single entry builds a
 * VIEW intent from filePath at tap time, so filePath must be set by then, and starts the intent
 * only when some app can handle it.
 */
package com.zenvarix.ui;

import app.util.FileUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;

import app.res2.AppLayoutRes;
import app.res2.AppStyleRes;
import app.res2.AppDimen;
import app.res2.DrawableIds;
import app.res2.ResourceIds;
import app.res2.StringResources;

import java.io.File;

public abstract class BaseFileOpenAct extends BaseActivity implements View.OnClickListener {
    /**
     * Path of the file to open. openFileWidOtherApp reads it at tap time to build both the content
     * or file URI and the MIME type.
     */
    protected String filePath;
    protected String fileName;
    protected TextView middleText;
    protected TextView leftText;
    protected TextView rightText;
    protected TextView openWithAppView;

    @Override
    public void onClick(View view) {
        // Only leftText is registered with this listener in this class, so any other view passed
        // here has no effect.
        if (view == leftText) {
            finish();
        }
    }
    protected View popupView;
    protected PopupWindow popupWindow;
    /**
     * Inflates the popup layout and wires its one text entry to open the file externally. A
     * focusable, outside-touchable window with a non-null background drawable closes on an outside
     * tap or the back key.
     */
    protected final void initPopup() {
        popupView = getLayoutInflater().inflate(AppLayoutRes.popwindowwithminheight, null);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(popupView, width, height);


        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        openWithAppView = popupView.findViewById(ResourceIds.tv_cancelorder);
        openWithAppView.setText(StringResources.open_with_other_app);
        openWithAppView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed after the launch attempt, whether or not a handler was
                // found.
                com.zenvarix.ui.BaseFileOpenAct.this.openFileWidOtherApp();
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Uses the activity's findViewById, so it must run after the content view that holds these ids
     * has been set.
     */
    protected final void initTitleBar() {
        leftText = findViewById(ResourceIds.tv_left);
        leftText.setOnClickListener(this);
        middleText = findViewById(ResourceIds.tv_middle);
        rightText = findViewById(ResourceIds.tv_right);
        rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.title_option, 0);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.setAnimationStyle(AppStyleRes.popWindow_animation);
                // Shows the popup below the right button, shifted left by the pixel size of the
                // popwind_magin dimension.
                popupWindow.showAsDropDown(rightText, -getResources().getDimensionPixelSize(AppDimen.popwind_magin), 0);
            }
        });
    }
    /**
     * Tries to start the VIEW intent only when resolveActivity finds a handler. If no app matches,
     * or the start throws ActivityNotFoundException, the method returns without telling the user.
     */
    private void openFileWidOtherApp() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(com.zenvarix.ui.BaseFileOpenAct.this, com.zenvarix.ui.BaseFileOpenAct.this.getPackageName() + ".provider", new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, fixMimeTypeError(filePath));
            if (intent.resolveActivity(com.zenvarix.ui.BaseFileOpenAct.this.getPackageManager()) != null) {
                try {
                    com.zenvarix.ui.BaseFileOpenAct.this.startActivity(intent);
                    // Each branch returns, so the pre-24 file-URI path below never runs on newer
                    // devices.
                    return;
                } catch (ActivityNotFoundException ignored) {
                    return;
                }
            } else {
                return;
            }
        }
        // Below API 24 the raw file URI is passed to the other app directly.
        Uri uri = Uri.fromFile(new File(filePath));
        intent.setDataAndType(uri, fixMimeTypeError(filePath));
        if (intent.resolveActivity(com.zenvarix.ui.BaseFileOpenAct.this.getPackageManager()) != null) {
            try {
                com.zenvarix.ui.BaseFileOpenAct.this.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }

        }
    }
    /**
     * get mimetype from the file extension, an aac file without one gets audio/aac
     *
     * @param path file path
     * @return mimetype, empty for an empty path
     */
    private String fixMimeTypeError(String path) {
        // With no path there is nothing to look up, so an empty type is returned.
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String mimetype = null;
        // The extension is taken from the lower-cased path so that upper-case extensions can still
        // match MimeTypeMap's entries.
        String extension = FileUtils.getFileExtension(path.toLowerCase());
        if (!TextUtils.isEmpty(extension)) {
            mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        // This check uses the original path, so it is case-sensitive: "x.aac" gets audio/aac when
        // the map has no entry, but "x.AAC" does not.
        if (path.endsWith("aac") && TextUtils.isEmpty(mimetype)) {
            return "audio/aac";
        }
        // Null when no type was found; the intent then carries its URI with a null type.
        return mimetype;
    }
}
