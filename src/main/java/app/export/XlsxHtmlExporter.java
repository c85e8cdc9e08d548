/*
 * Converts the first worksheet of an xlsx workbook into an HTML table file, reading the zip
 * archive directly with two pull-parser passes. The first pass fills a list from
 * xl/sharedStrings.xml whose positions are the shared-string indexes. The second pass walks
 * xl/worksheets/sheet1.xml and writes one td per v element, resolving it through that list when
 * its cell has type s. Parsing and zip errors are logged, and the closing tags are still written
 * afterwards.
 */
package app.export;

import app.common.StringUtils;
import app.util.FileUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XlsxHtmlExporter extends HtmlConverterBase {
    /**
     * Keeps the context, the source path, the source file name without its extension and the cache
     * name in inherited fields.
     */
    public XlsxHtmlExporter(Context context, String sourcePath, String cacheName) {
        this.context = context;
        this.sourcePath = sourcePath;
        // 获取原文件名
        this.baseName = FileUtils.getFileNameWithoutExtension(sourcePath);
        this.cacheName = cacheName;
    }

    /**
     * 读取并解析目标文件，然后生成html文件
     */
    @Override
    public final void convert() {
        createHtmlFile();
        try {
            htmlFile = new File(htmlPath);
            htmlStream = new FileOutputStream(htmlFile);
            // getBytes uses the platform default charset, which is UTF-8 on Android and so matches
            // the declared meta charset.
            String html = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\"" +
                    "\"http://www.w3.org/TR/html4/loose.dtd\"><html><meta charset=\"utf-8\"><head></head><body>";
            htmlStream.write(html.getBytes());
            html = "<table style=\"border-collapse:collapse\" border=1 bordercolor=\"black\">";
            htmlStream.write(html.getBytes());
            // Entry i holds the text of the i-th si element, so a cell value of 3 with type s
            // reads entry 3.
            ArrayList<String> sheetStringList = new ArrayList<String>();
            // 最后写入的单元格内容
            String content = "";

            // Try-with-resources closes the archive, and the catches below leave the outer method
            // running so the table and document still get closed.
            try (ZipFile zip = new ZipFile(new File(sourcePath))) {
                //sharedStrings
                ZipEntry zipString = zip.getEntry("xl/sharedStrings.xml");
                // A workbook without text cells may have no shared strings part.
                if (zipString != null) {
                InputStream inputString = zip.getInputStream(zipString);

                XmlPullParser parserString = Xml.newPullParser();
                parserString.setInput(inputString, "utf-8");//设置数据
                int eventString = parserString.getEventType();//获取事件
                // Text inside phonetic runs is not part of the shared string value.
                boolean inPhonetic = false;
                while (eventString != XmlPullParser.END_DOCUMENT) {
                    switch (eventString) {
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            String name = parserString.getName();
                            if (name.equalsIgnoreCase("si")) {
                                // The list position of each si element's text is the index that
                                // typed cells refer to.
                                sheetStringList.add("");
                            } else if (name.equalsIgnoreCase("rPh")) {
                                inPhonetic = true;
                            } else if (name.equalsIgnoreCase("t") && !inPhonetic) {
                                int last = sheetStringList.size() - 1;
                                sheetStringList.set(last, sheetStringList.get(last) + parserString.nextText());
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            if (parserString.getName().equalsIgnoreCase("rPh")) {
                                inPhonetic = false;
                            }
                            break;
                    }
                    // Advances to the next event; the loop stops at END_DOCUMENT.
                    eventString = parserString.next();
                }
                }
                // 第一个工作表
                ZipEntry zipEntry = zip.getEntry("xl/worksheets/sheet1.xml");
                InputStream input = zip.getInputStream(zipEntry);

                XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
                parser.setInput(input, "utf-8");               //设置输入流 并指明编码方式

                int eventType = parser.getEventType();

                // The first row is opened before any cell is seen, since row start tags write
                // nothing.
                html = "<tr>";
                htmlStream.write(html.getBytes());
                // Holds the text of the most recent v and is never reset, so once any cell value
                // has been read every later row end writes a new row tag.
                String value=null;
                // Set at each c element and read by the v that follows it inside that cell.
                boolean s=false;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            String name = parser.getName();
                            if (name.equalsIgnoreCase("row")) {
                                // 行开始时不做任何事
                            } else if (name.equalsIgnoreCase("c")) {
                                // 类型为s的单元格，值为共享字符串索引
                                String type = parser.getAttributeValue(null, "t");
                                // Only a t attribute of s makes the following v be read as a
                                // list index.
                                if ("s".equals(type)) {
                                    System.out.println("true有");
                                    s=true;
                                }else {
                                    System.out.println(s+"没有");
                                    s=false;
                                }
                            } else if (name.equalsIgnoreCase("v")) {
                                // Reads the element text and moves the parser to the end of v.
                                value = parser.nextText();
                                htmlStream.write("<td>".getBytes());
                                if (value != null) {
                                    if (s) {
                                        // With list [Name, Age] and value 1 this writes Age; a
                                        // value that is not a number throws NumberFormatException,
                                        // which only the outer catch handles.
                                        content = sheetStringList.get(Integer.parseInt(value)); //获取字符串值
                                    } else {
                                        // Numbers, booleans and inline formula results are written
                                        // as their raw stored text, so 42 stays 42.
                                        content=value;
                                    }
                                    // Escapes markup characters, so a cell holding a<b is written
                                    // as a&lt;b.
                                    htmlStream.write(TextUtils.htmlEncode(content).getBytes());
                                    htmlStream.write("</td>".getBytes());
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            // Before the first v is read, row ends add nothing; afterwards each
                            // row end starts a new row.
                            if (parser.getName().equalsIgnoreCase("row")
                                    && value != null) {
                                html = "<tr>";
                                htmlStream.write(html.getBytes());
                            }
                            break;
                    }
                    eventType = parser.next();
                }
                // Logs the last cell text written.
                AppHelper.logI("g", content);
            } catch (ZipException e) {
                // Thrown when the source is not a readable zip archive.
                AppHelper.logE("g", "ZipException " + e.getMessage());
            } catch (IOException e) {
                AppHelper.logE("g", "IOException " + e.getMessage());
            } catch (XmlPullParserException e) {
                AppHelper.logE("g", "XmlPullParserException " + e.getMessage());
            }
            if (content==null){
                AppHelper.logE("g", "解析文件出现问题");
            }

            // Closes the last row opened, then the table and the document.
            html = "</tr>";
            htmlStream.write(html.getBytes());


            html = "</table>";
            htmlStream.write(html.getBytes());


            html = "</body></html>";
            htmlStream.write(html.getBytes());
        } catch (Exception e) {
            // Catches failures from creating or writing the HTML file, and anything the inner
            // catches miss, such as a bad shared-string index.
            AppHelper.logE("g", StringUtils.newBuilder("readAndWrite Exception ").append(e.getMessage()).toString());
        }
    }
}
