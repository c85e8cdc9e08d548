package com.zenvarix.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brarofen.abroad.R;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Reading a course document: once an Excel attachment has downloaded, the Office reader turns it
 * into a page and shows it under the file's name; a file it has no converter for is said so and
 * its loading dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class OfficeReaderTest {

    @Test
    public void downloadedSpreadsheetOpensAsPage() throws Exception {
        File dir = Files.createTempDirectory("course").toFile();
        File xls = new File(dir, "sales_plan.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(xls)) {
            Sheet sheet = book.createSheet("Q1");
            sheet.createRow(0).createCell(0).setCellValue("Quarterly sales target");
            book.write(out);
        }

        Intent intent = new Intent().putExtra("intent_file_name", "sales_plan");
        ActivityController<ActivityWebOfficeReader> controller =
                Robolectric.buildActivity(ActivityWebOfficeReader.class, intent).setup();
        ActivityWebOfficeReader reader = controller.get();
        reader.filePath = xls.getPath();
        // The download listener reports the finished file.
        reader.onDownloadProgress(0L, 0L, true, false);

        File html = new File(dir, "sales_plan.html");
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(reader.webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("file:///" + html.getPath(), shadowOf(reader.webView).getLastLoadedUrl());
        assertTrue(new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).contains("Quarterly sales target"));
        assertEquals(View.VISIBLE, reader.webView.getVisibility());
        assertEquals("sales_plan", ((TextView) reader.findViewById(R.id.tv_middle)).getText().toString());
    }

    @Test
    public void downloadedWorkbookShowsEachNumberOnceInItsColumn() throws Exception {
        File dir = Files.createTempDirectory("course").toFile();
        File xlsx = new File(dir, "targets.xlsx");
        // As Excel keeps them: text cells index the shared strings, number cells carry no type.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(xlsx))) {
            zip.putNextEntry(new ZipEntry("xl/sharedStrings.xml"));
            zip.write("<sst><si><t>Target</t></si></sst>".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("xl/worksheets/sheet1.xml"));
            zip.write(("<worksheet><sheetData><row r=\"1\"><c r=\"A1\" t=\"s\"><v>0</v></c>"
                    + "<c r=\"B1\"><v>120</v></c></row></sheetData></worksheet>").getBytes(StandardCharsets.UTF_8));
        }

        ActivityWebOfficeReader reader = Robolectric.buildActivity(ActivityWebOfficeReader.class,
                new Intent().putExtra("intent_file_name", "targets")).setup().get();
        reader.filePath = xlsx.getPath();
        reader.onDownloadProgress(0L, 0L, true, false);

        File html = new File(dir, "targets.html");
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(reader.webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("file:///" + html.getPath(), shadowOf(reader.webView).getLastLoadedUrl());
        assertTrue(new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).contains("<tr><td>Target</td><td>120</td>"));
    }

    @Test
    public void downloadedWordFileShowsItsPictureWithoutMountedStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        File dir = Files.createTempDirectory("course").toFile();
        File docx = new File(dir, "plan.docx");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"urn:w\" xmlns:pic=\"urn:pic\"><w:body><w:p><w:r><w:t>Shop front</w:t>"
                    + "</w:r></w:p><w:p><w:r><pic:pic/></w:r></w:p></w:body></w:document>").getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("word/media/image1.png"));
            zip.write(new byte[] {1, 2, 3});
        }

        ActivityWebOfficeReader reader = Robolectric.buildActivity(ActivityWebOfficeReader.class,
                new Intent().putExtra("intent_file_name", "plan")).setup().get();
        reader.filePath = docx.getPath();
        reader.onDownloadProgress(0L, 0L, true, false);

        File html = new File(dir, "plan.html");
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(reader.webView).getLastLoadedUrl() == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("file:///" + html.getPath(), shadowOf(reader.webView).getLastLoadedUrl());
        File picture = new File(dir, "plan0.jpg");
        assertTrue(new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).contains("<img src=\"" + picture.getAbsolutePath() + "\">"));
        assertEquals(3, picture.length());
    }

    @Test
    public void aPresentationItCannotConvertIsSaidSoAndTheLoadingDialogCloses() throws Exception {
        File ppt = new File(Files.createTempDirectory("course").toFile(), "launch.ppt");
        Files.write(ppt.toPath(), new byte[] {1});

        ActivityWebOfficeReader reader = Robolectric.buildActivity(ActivityWebOfficeReader.class,
                new Intent().putExtra("intent_file_name", "launch")).setup().get();
        reader.filePath = ppt.getPath();
        reader.onDownloadProgress(0L, 0L, true, false);

        Dialog loading = ShadowDialog.getLatestDialog();
        long end = System.currentTimeMillis() + 10000;
        while (loading.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(loading.isShowing());
        assertEquals(reader.getString(R.string.course_file_open_failed), ShadowToast.getTextOfLatestToast());
    }
}
