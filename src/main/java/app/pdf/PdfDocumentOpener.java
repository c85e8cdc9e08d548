/*
 * Opens the file read-only and passes its descriptor and the password to PdfiumCore.newDocument.
 * On success this method leaves the descriptor open.
 */
package app.pdf;

import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public final class PdfDocumentOpener {
    private File file;

    public PdfDocumentOpener(File file) {
        this.file = file;
    }

    public final PdfDocument openDocument(PdfiumCore core, String password) throws IOException {
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            return core.newDocument(pfd, password);
        } catch (IOException | RuntimeException e) {
            // On an IOException or RuntimeException the descriptor is closed, a failed close is
            // ignored, and the original exception is rethrown.
            try {
                pfd.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
    }
}
