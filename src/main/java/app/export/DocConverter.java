package app.export;

import android.content.Context;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.converter.WordToHtmlConverter;
import org.w3c.dom.Document;

/**
 * Converts a Word 97 (.doc) file into one HTML page. Pictures are written beside the page as
 * name0.jpg, name1.jpg ... and the page points at them.
 */
public final class DocConverter extends HtmlConverterBase {
    public DocConverter(Context context, String sourcePath, String cacheName) {
        super(context, sourcePath, cacheName);
    }

    @Override
    public final void convert() {
        createHtmlFile();
        pictureIndex = 0;
        try (InputStream in = new FileInputStream(sourcePath)) {
            HWPFDocument doc = new HWPFDocument(in);
            WordToHtmlConverter converter = new WordToHtmlConverter(
                    DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument());
            converter.setPicturesManager((content, type, suggestedName, widthInches, heightInches) -> {
                createPictureFile();
                pictureIndex++;
                try (FileOutputStream out = new FileOutputStream(picturePath)) {
                    out.write(content);
                } catch (Exception e) {
                    AppHelper.logE("b", "writePicture:" + e.getMessage());
                }
                return new File(picturePath).getName();
            });
            converter.processDocument(doc);
            writeHtml(converter.getDocument(), htmlPath);
        } catch (Exception e) {
            AppHelper.logE("b", "doc convert:" + e.getMessage());
        }
    }

    /** Writes a converter's DOM out as a UTF-8 HTML page. */
    static void writeHtml(Document document, String path) throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        transformer.setOutputProperty(OutputKeys.METHOD, "html");
        try (FileOutputStream out = new FileOutputStream(path)) {
            transformer.transform(new DOMSource(document), new StreamResult(out));
        }
    }
}
