/*
 * Writes a Retrofit download body into a file under the app root directory and reports the outcome
 * over an AIDL callback. Success sends code 1 with the saved file's path. A failed request, a
 * rejected path or a write error sends 0 with an empty string. isInsideDir compares canonical
 * paths, so a name cannot resolve outside the root. A RemoteException from the callback is printed
 * and otherwise swallowed.
 */
package app.selrevel.service;

import android.os.RemoteException;

import app.util.AppDirs;
import app.util.FileUtils;

import com.brivirel.selrevel.WebAidlCallbackInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class FileDownloadCallback implements Callback<ResponseBody> {

    /**
     * May be null; onResponse then returns at once, and onFailure skips reporting.
     */
    final WebAidlCallbackInterface callback;
    final Map params;

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        try {
            if (callback != null) {
                callback.onResult(0, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (callback == null) {
            return;
        }
        try {
            if (response != null && response.isSuccessful()) {
                // The target is the app root joined with the params value under "orderName".
                String absolutePath = AppDirs.appRootDir + File.separator + params.get("orderName").toString();
                InputStream inputStream = response.body().byteStream();
                String cacheDir = FileUtils.cacheDir;
                File file = new File(absolutePath);
                // Rejects names whose canonical form leaves the root, such as ones with ..
                // segments, before anything is created on disk.
                if (!isInsideDir(new File(String.valueOf(AppDirs.appRootDir)), file)) {
                    callback.onResult(0, "");
                    return;
                }
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // Copies the body in 8192-byte chunks until read returns -1. Any exception
                    // while creating or copying the file reports 0 and skips the success result.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        byte[] bArr = new byte[8192];
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read != -1) {
                                fileOutputStream.write(bArr, 0, read);
                            } else {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult(0, "");
                    return;
                }
                // Reached only when the copy finished without an exception.
                callback.onResult(1, absolutePath);
            } else {
                callback.onResult(0, "");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The separator is appended so that a sibling such as /root2/x does not match base
            // /root. The root itself is also rejected, because its canonical path lacks the
            // trailing separator.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // If a path cannot be canonicalized, the file counts as outside the root.
            return false;
        }
    }

    FileDownloadCallback(WebAidlCallbackInterface callback, Map params) {
        this.callback = callback;
        this.params = params;
    }
}
