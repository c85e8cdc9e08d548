// Stand-in for AndroidPdfViewer's OnPageChangeListener: told the page now shown (0-based) and the page count.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
