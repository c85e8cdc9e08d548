package app.base3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.base.BaseActivity;
import app.resource5.StringIds;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the screens that show a PDF from the server: downloadPdf keeps one copy of each file
 * under the cache folder, and hands a fresh download to openPdfPreview once it is saved.
 */
public abstract class PdfPreviewActivity extends BaseActivity {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The local path of the file when it is saved already. Otherwise the download starts, null is
     * returned, and openPdfPreview gets the path when the file is in (a failure shows a toast).
     */
    protected final String downloadPdf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final File file = new File(new File(getCacheDir(), "pdf"), Integer.toHexString(url.hashCode()) + ".pdf");
        if (file.length() > 0) {
            return file.getAbsolutePath();
        }
        showLoadingDialog(StringIds.loading);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloaded(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File saved = null;
                try (Response body = response) {
                    if (body.isSuccessful() && body.body() != null) {
                        saved = save(body.body().byteStream(), file);
                    }
                } catch (IOException e) {
                    saved = null;
                }
                onDownloaded(saved);
            }
        });
        return null;
    }

    private static File save(InputStream in, File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("no folder " + dir);
        }
        File part = new File(file.getPath() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        if (!part.renameTo(file)) {
            throw new IOException("cannot keep " + file);
        }
        return file;
    }

    private void onDownloaded(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                dismissLoadingDialog();
                if (file == null) {
                    showToastResource(StringIds.str_download_failed, false);
                } else {
                    openPdfPreview(file.getAbsolutePath());
                }
            }
        });
    }

    /** Shows the saved file. */
    protected abstract void openPdfPreview(String location);
}
