/*
 * Converts a .docx package to one HTML page by streaming word/document.xml through an XML pull
 * parser and writing HTML tags as matching element names appear. A nine-slot boolean mask carries
 * formatting state between events: run, paragraph and style elements set slots, and the next text
 * element emits the inline tags and closes every open one. Pictures are read from word/media in
 * order of appearance and handed to writeImage, which names each one through the base class and
 * links it with an img tag. convert must create the page first, because that call sets htmlPath
 * and outputDir, which the stream and the pictures use.
 */
package app.export;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import app.common.StringUtils;
import app.common.TextJoiner;
import app.util.FileUtils;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 使用的是Xml解析工具
 */
public final class WordHtmlConverter extends HtmlConverterBase {

    // exceptionMask 中各标签状态的下标
    private static final int E_R = 0;
    private static final int E_u = 1;
    private static final int E_jc = 2;
    private static final int E_jr = 3;
    private static final int E_color = 4;
    private static final int E_font_size = 5;
    private static final int E_tab = 6;
    private static final int E_b = 7;
    private static final int E_i = 8;

    /**
     * Assigns the same fields the base class constructor would, deriving baseName from sourcePath,
     * so buildHtmlPath can run during convert.
     */
    public WordHtmlConverter(final Context context, String sourcePath, String cacheName) {
        this.context = context;
        this.sourcePath = sourcePath;
        baseName = FileUtils.getFileNameWithoutExtension(sourcePath);
        this.cacheName = cacheName;
    }

    @Override
    public final void convert() {
        String value = "";
        // Sets htmlPath and outputDir; the stream opened next truncates any earlier page at that
        // path.
        createHtmlFile();
        ZipFile docFile = null;
        try {
            htmlFile = new File(htmlPath);
            htmlStream = new FileOutputStream(htmlFile);
            // Restarts picture numbering so a repeated convert overwrites report0.jpg onward
            // instead of continuing the count.
            pictureIndex = 0;  //当前图片位置

            String header = "<!DOCTYPE><html><meta charset=\"utf-8\"><body>";
            // getBytes uses the platform default charset, UTF-8 on Android, which matches the
            // declared meta charset.
            htmlStream.write(header.getBytes());

            docFile = new ZipFile(new File(sourcePath));
            // The main body part of a .docx package; a source that is not a ZIP archive throws
            // ZipException, which is caught below.
            ZipEntry documentXml = docFile.getEntry("word/document.xml");
            InputStream inputStream = docFile.getInputStream(documentXml);

            //解析xml文件
            XmlPullParser xmlParser = Xml.newPullParser();
            xmlParser.setInput(inputStream, "utf-8");
            int evtType = xmlParser.getEventType();
            // Indexed by the E_ constants. Each slot marks a tag already opened or a style already
            // seen that awaits the next text element, which clears it; E_R and E_tab are cleared
            // by end tags instead.
            boolean[] exceptionMask = new boolean[9];
            // Number of the next picture to look up; starts at 1 to match the image1, image2
            // naming tried below.
            int n = 1;

            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    //俩个<>间的内容
                    case XmlPullParser.START_TAG:
                        // Each test below is independent and case-insensitive, so one element name
                        // can match at most one branch and "B" is handled like "b".
                        String local = xmlParser.getName();
                        if (local.equalsIgnoreCase("r")) {
                            exceptionMask[E_R] = true;
                        }
                        if (local.equalsIgnoreCase("u")) {
                            exceptionMask[E_u] = true;
                        }
                        if (local.equalsIgnoreCase("jc")) {
                            // Reads the first attribute as the alignment; "center" opens a center
                            // element and "right" a right-aligned div, while any other value
                            // writes nothing and sets no slot.
                            String align = xmlParser.getAttributeValue(0);
                            if (align.equals("center")) {
                                htmlStream.write("<center>".getBytes());
                                exceptionMask[E_jc] = true;
                            }
                            if (align.equals("right")) {
                                htmlStream.write("<div align=\"right\">".getBytes());
                                exceptionMask[E_jr] = true;
                            }
                        }
                        if (local.equalsIgnoreCase("color")) {
                            String color = xmlParser.getAttributeValue(0);
                            // The color value is HTML-escaped before it goes into the style
                            // attribute, and the span stays open until after the next text
                            // element.
                            String content = "<span style=\"color:" + TextUtils.htmlEncode(color) + ";\">";
                            htmlStream.write(content.getBytes());
                            exceptionMask[E_color] = true;
                        }
                        //设置字体大小
                        if (local.equalsIgnoreCase("sz")) {
                            // Sizes are applied only between the start and end of a run, so sz
                            // elements met outside a run emit nothing; a value of 24 becomes font
                            // size 5.
                            if (exceptionMask[E_R] == true) {
                                int i = Integer.valueOf(xmlParser.getAttributeValue(0));
                                i = toHtmlFontSize(i);
                                htmlStream.write(("<font size=" + i + ">").getBytes());
                                exceptionMask[E_font_size] = true;
                            }
                        }

                        if (local.equalsIgnoreCase("tbl")) {
                            // Sets E_tab so paragraphs inside the table skip their p tags; the end
                            // tag of tbl clears it.
                            htmlStream.write("<table style=\"border-collapse:collapse\" border=1 bordercolor=\"black\">".getBytes());
                            exceptionMask[E_tab] = true;
                        }
                        if (local.equalsIgnoreCase("tr")) {
                            htmlStream.write("<tr>".getBytes());
                        }
                        if (local.equalsIgnoreCase("tc")) {
                            htmlStream.write("<td>".getBytes());
                        }
                        //设置图片
                        if (local.equalsIgnoreCase("pic")) {
                            // The nth pic element is matched to imageN in word/media, trying jpeg,
                            // png, gif, then wmf; for the third picture this looks up
                            // word/media/image3.jpeg first.
                            String name1 = "word/media/image" + n + ".jpeg";
                            String name2 = "word/media/image" + n + ".png";
                            String name3 = "word/media/image" + n + ".gif";
                            String name4 = "word/media/image" + n + ".wmf";
                            ZipEntry imagePath;
                            imagePath = docFile.getEntry(name1);
                            if (imagePath == null) {
                                imagePath = docFile.getEntry(name2);
                            }
                            if (imagePath == null) {
                                imagePath = docFile.getEntry(name3);
                            }
                            if (imagePath == null) {
                                imagePath = docFile.getEntry(name4);
                            }
                            // When no extension matches, nothing is written, but n still advances
                            // below so later pictures keep their own numbers.
                            if (imagePath != null) {
                                InputStream iStream = docFile.getInputStream(imagePath);
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1000];
                                int len = 0;
                                // Copies the entry into memory in 1000-byte chunks until read
                                // returns -1.
                                while ((len = iStream.read(buffer)) != -1) {
                                    output.write(buffer, 0, len);
                                }
                                iStream.close();
                                output.close();
                                byte[] imageBt = output.toByteArray();
                                Log.i("byteArray", "" + imageBt.toString());
                                iStream.close();
                                output.close();
                                writeImage(imageBt);
                            }
                            n++;
                        }

                        //设置加粗
                        if (local.equalsIgnoreCase("b")) {
                            exceptionMask[E_b] = true;
                        }

                        //每一段前置加 ‘<p>’
                        if (local.equalsIgnoreCase("p")) {
                            // Inside a table, paragraphs are not wrapped in p tags, so cell text
                            // sits directly in its td.
                            if (exceptionMask[E_tab] == false) {
                                htmlStream.write("<p>".getBytes());
                            }
                        }

                        //设置斜体
                        if (local.equalsIgnoreCase("i")) {
                            exceptionMask[E_i] = true;
                        }
                        if (local.equalsIgnoreCase("t")) {
                            // The b, u and i flags open their tags here rather than at their own
                            // start tags, so each wraps only this text; they open in b, u, i order
                            // and close in reverse so the tags nest.
                            if (exceptionMask[E_b] == true) {
                                htmlStream.write("<b>".getBytes());
                            }
                            if (exceptionMask[E_u] == true) {
                                htmlStream.write("<u>".getBytes());
                            }
                            if (exceptionMask[E_i] == true) {
                                htmlStream.write("<i>".getBytes());
                            }
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, so the next call to next moves past the t element.
                            value = xmlParser.nextText();
                            // Escaping makes characters such as < and & in the document show as
                            // text, not markup.
                            htmlStream.write(TextUtils.htmlEncode(value).getBytes());
                            if (exceptionMask[E_i] == true) {
                                htmlStream.write("</i>".getBytes());
                                exceptionMask[E_i] = false;
                            }
                            if (exceptionMask[E_u] == true) {
                                htmlStream.write("</u>".getBytes());
                                exceptionMask[E_u] = false;
                            }
                            if (exceptionMask[E_b] == true) {
                                htmlStream.write("</b>".getBytes());
                                exceptionMask[E_b] = false;
                            }
                            // Font, color and alignment tags opened at earlier start tags are also
                            // closed after this first text element, so a later text element
                            // carries them only if its own elements open them again.
                            if (exceptionMask[E_font_size] == true) {
                                htmlStream.write("</font>".getBytes());
                                exceptionMask[E_font_size] = false;
                            }
                            if (exceptionMask[E_color] == true) {
                                htmlStream.write("</span>".getBytes());
                                exceptionMask[E_color] = false;
                            }
                            if (exceptionMask[E_jc] == true) {
                                htmlStream.write("</center>".getBytes());
                                exceptionMask[E_jc] = false;
                            }
                            if (exceptionMask[E_jr] == true) {
                                htmlStream.write("</div>".getBytes());
                                exceptionMask[E_jr] = false;
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only table, row, cell and paragraph elements produce closing tags here;
                        // the run end only clears its flag.
                        String name = xmlParser.getName();
                        if (name.equalsIgnoreCase("tbl")) {
                            htmlStream.write("</table>".getBytes());
                            exceptionMask[E_tab] = false;
                        }
                        if (name.equalsIgnoreCase("tr")) {
                            htmlStream.write("</tr>".getBytes());
                        }
                        if (name.equalsIgnoreCase("tc")) {
                            htmlStream.write("</td>".getBytes());
                        }
                        if (name.equalsIgnoreCase("p")) {
                            if (exceptionMask[E_tab] == false) {
                                htmlStream.write("</p>".getBytes());
                            }
                        }
                        // Leaving a run ends the window in which sz elements are applied.
                        if (name.equalsIgnoreCase("r")) {
                            exceptionMask[E_R] = false;
                        }
                        break;
                }
                evtType = xmlParser.next();
            }
            // Written only when the whole document parsed; after an exception the page ends
            // without this footer.
            htmlStream.write("</body></html>".getBytes());
        } catch (ZipException e) {
            // Each failure is logged and not rethrown, so convert returns normally and leaves a
            // partial page.
            AppHelper.logE("d", StringUtils.newBuilder("ZipException :").append(e.getMessage()).toString());
        } catch (IOException e) {
            AppHelper.logE("d", StringUtils.newBuilder("IOException :").append(e.getMessage()).toString());
        } catch (XmlPullParserException e) {
            AppHelper.logE("d", StringUtils.newBuilder("XmlPullParserException :").append(e.getMessage()).toString());
        } finally {
            // The archive and the page stream are closed in separate try blocks so a failure
            // closing one still lets the other close.
            try {
                if (docFile != null) {
                    docFile.close();
                }
            } catch (IOException e) {
                AppHelper.logE("d", StringUtils.newBuilder("IOException :").append(e.getMessage()).toString());
            }
            try {
                if (htmlStream != null) {
                    htmlStream.close();
                }
            } catch (IOException e) {
                AppHelper.logE("d", StringUtils.newBuilder("IOException :").append(e.getMessage()).toString());
            }
        }
        //未解析到内容
        if (value == null) {
            AppHelper.logI("d", "解析文件出现问题");
        }
    }

    /**
     * Names the file from the current pictureIndex before incrementing it, so the first picture of
     * a conversion is saved with index 0; the img tag then points at that absolute path.
     */
    public final void writeImage(byte[] bt) {
        createPictureFile();
        pictureIndex++;
        File file = new File(picturePath);
        // try-with-resources closes the picture stream; a write failure is logged and the img tag
        // is still emitted.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bt);
        } catch (Exception e) {
            AppHelper.logE("d", StringUtils.newBuilder("outputPicture Exception :").append(e.getMessage()).toString());
        }
        String content = TextJoiner.join(StringUtils.newBuilder("<img src=\""), picturePath, "\"") + ">";
        try {
            htmlStream.write(content.getBytes());
        } catch (Exception e) {
            AppHelper.logE("d", StringUtils.newBuilder("output Exception :").append(e.getMessage()).toString());
        }
    }

}
