/*
 * Shows a local PDF file in a PDFView under a title bar, taking the file path and title from the
 * Intent extras that start writes. onCreate builds a loader configuration and starts the load. The
 * configuration sets the starting page, makes this activity the page-change and load listener, and
 * adds an error listener, annotation rendering and a custom scroll handle. While the user pages,
 * onPageChanged records the current page and passes the page count to the scroll handle.
 */
package com.zenvarix.uicomp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import app.base.BaseActivity;

import app.clicklistener2.NavigationClickDispatcher;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.zenvarix.uicomp.widget.PDFCursorScrollHandle;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class CommonPdfPreviewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener {
    private TextView leftText;

    protected TextView middleText;

    protected TextView rightText;

    private PDFView pdfView;

    /**
     * Zero-based page the viewer opens on, so 0 is the first page; onPageChanged keeps it current.
     */
    private Integer currentPage = 0;

    private String downloadPath;

    private PDFCursorScrollHandle scrollHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.common_preview_activity);
        leftText = findViewById(ResourceIds.tv_left);
        middleText = findViewById(ResourceIds.tv_middle);
        pdfView = findViewById(ResourceIds.pdfView);
        rightText = findViewById(ResourceIds.tv_right);
        leftText.setOnClickListener(new NavigationClickDispatcher(this, 14));
        // With a null or empty path nothing is loaded, and only the title below is set.
        downloadPath = getIntent().getStringExtra("common_download_pdf");
        if (!TextUtils.isEmpty(downloadPath)){
            File file = new File(downloadPath);
            // The handle is created before the configuration because scrollHandle(...) attaches
            // it, and onPageChanged later feeds it the page count.
            scrollHandle = new PDFCursorScrollHandle(CommonPdfPreviewActivity.this);
            if (!pdfView.isRecycled()) {
                return;
            }
            PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.defaultPage(currentPage);
            configurator.onPageChange(CommonPdfPreviewActivity.this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(CommonPdfPreviewActivity.this);
            configurator.onError(errorListener);
            configurator.scrollHandle(scrollHandle);
            configurator.load();
        }
        String title = getIntent().getStringExtra("extra_title");
        // A null or empty title falls back to the generic preview string.
        if (!TextUtils.isEmpty(title)){
            middleText.setText(title);
        } else {
            middleText.setText(StringIds.str_preview);
        }
    }

    /**
     * 打开PDF预览
     * @param context
     * @param pdfPath PDF文件路径
     * @param title 标题，为空时显示默认标题
     */
    public static void start(Context context, String pdfPath,String title) {
        Intent intent = new Intent(context, CommonPdfPreviewActivity.class);
        intent.putExtra("common_download_pdf", pdfPath);
        intent.putExtra("extra_title", title);
        context.startActivity(intent);
    }

    /**
     * The toast text is the resource string followed directly by the throwable's message; string
     * concatenation turns a null message into the text null.
     */
    private OnErrorListener errorListener = new OnErrorListener() {

        @Override
        public void onError(Throwable t) {
            showToast(CommonPdfPreviewActivity.this,getString(StringIds.str_file_open_failed) + t.getMessage(), true);
        }
    };
    @Override
    public void onPageChanged(int page, int pageCount) {
        // onPageChange is registered only in the branch that creates scrollHandle, so the handle
        // is non-null whenever this callback runs.
        currentPage = page;
        scrollHandle.setTotalNumb(pageCount);
    }

    @Override
    public void loadComplete(int nbPages) {

    }

}
