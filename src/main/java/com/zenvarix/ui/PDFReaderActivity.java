package com.zenvarix.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarofen.abroad.R;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

/**
 * Shows a PDF file that is already on the device (a downloaded courseware or a chat file). The
 * title bar's right button hands the file to another app, unless the file belongs to a course.
 */
public class PDFReaderActivity extends BaseFileOpenAct {
    private static final String EXTRA_FILE_PATH = "extra_file_path";
    private static final String EXTRA_FILE_NAME = "extra_file_name";
    private static final String EXTRA_FROM_COURSE = "extra_from_course";

    private PDFView pdfView;

    public static void start(Context context, String filePath, String fileName, boolean fromCourse) {
        Intent intent = new Intent(context, PDFReaderActivity.class);
        intent.putExtra(EXTRA_FILE_PATH, filePath);
        intent.putExtra(EXTRA_FILE_NAME, fileName);
        intent.putExtra(EXTRA_FROM_COURSE, fromCourse);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_pdf_reader);
        filePath = getIntent().getStringExtra(EXTRA_FILE_PATH);
        fileName = getIntent().getStringExtra(EXTRA_FILE_NAME);
        initTitleBar();
        initPopup();
        middleText.setText(fileName);
        if (getIntent().getBooleanExtra(EXTRA_FROM_COURSE, false)) {
            rightText.setVisibility(View.GONE);
        }
        pdfView = findViewById(R.id.pdfView);
        File file = filePath == null ? null : new File(filePath);
        if (file != null && file.exists()) {
            pdfView.fromFile(file).load();
        } else {
            showToastMessage(getString(R.string.course_open_pdf_failed), true);
        }
    }

    @Override
    protected void onDestroy() {
        if (pdfView != null) {
            pdfView.recycle();
        }
        super.onDestroy();
    }
}
