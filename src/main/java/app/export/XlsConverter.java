package app.export;

import android.content.Context;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;

import org.apache.poi.hssf.converter.ExcelToHtmlConverter;

/**
 * Converts an Excel 97 (.xls) workbook into one HTML page, a table per sheet.
 */
public final class XlsConverter extends HtmlConverterBase {
    public XlsConverter(Context context, String sourcePath, String cacheName) {
        super(context, sourcePath, cacheName);
    }

    @Override
    public final void convert() {
        createHtmlFile();
        try {
            DocConverter.writeHtml(ExcelToHtmlConverter.process(new File(sourcePath)), htmlPath);
        } catch (Exception e) {
            AppHelper.logE("b", "xls convert:" + e.getMessage());
        }
    }
}
