/*
 * Shows a URL in a web view dialog using the untranslucent dialog style. Once initViews runs, the
 * getters return the bound progress bar and web view, and the close icon dismisses the dialog.
 */
package course.dialog;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.res8.ResourceStyle;
import app.res8.ViewIds;

import com.zenvarix.dialog.WebViewDialog;

public final class WebDialog extends WebViewDialog {
    private ProgressBar progressBar;

    private WebView webView;

    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    public final WebView getWebView() {
        return webView;
    }

    public final void initViews() {
        progressBar = findViewById(ViewIds.probar_title);
        webView = findViewById(ViewIds.web_view);
        ((ImageView) findViewById(ViewIds.iv_close))
            .setOnClickListener(view -> dismiss());
    }

    public WebDialog(Context context, String url) {
        super(context, ResourceStyle.dialog_untran, url);
    }
}
