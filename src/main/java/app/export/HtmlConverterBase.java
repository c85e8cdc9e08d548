/*
 * Works out where a converted HTML page and its extracted pictures are written, creates those
 * files, and maps document font sizes to HTML font sizes for subclasses. buildHtmlPath fills
 * outputDir and htmlPath; getHtmlPath builds them on demand and createHtmlFile rebuilds them.
 * createPictureFile only reads outputDir, so a path must be built before any picture is named.
 * Subclasses set context, sourcePath, baseName and cacheName before any of this, through either
 * constructor.
 */
package app.export;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import app.common.StringUtils;
import app.common.TextJoiner;
import app.util.AppDirs;
import app.util.FileUtils;

import com.twitter.sdk.android.core.models.AppHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.hwpf.usermodel.TableIterator;

public abstract class HtmlConverterBase implements DocumentConverter {
    /**
     * Absolute path of the picture file most recently made by createPictureFile; null until the
     * first one succeeds.
     */
    public String picturePath;
    public TableIterator tableIterator;
    public List pendingItems;
    protected String outputDir = "";
    protected String htmlPath;
    protected String sourcePath;
    protected String baseName;
    protected FileOutputStream htmlStream;
    protected String cacheName;
    protected File htmlFile;
    protected Context context;
    //当前图片位置
    public int pictureIndex = 0;
    public Range range = null;
    StringBuffer buffer = new StringBuffer();

    protected HtmlConverterBase() {
    }

    /**
     * baseName is the source name without extension, so "report.doc" gives "report.html".
     */
    protected HtmlConverterBase(Context context, String sourcePath, String cacheName) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.baseName = FileUtils.getFileNameWithoutExtension(sourcePath);
        this.cacheName = cacheName;
    }

    /**
     * Picks the directory by two tests. With a source path, the page sits beside the source in
     * either storage state. Without one, it goes under AppDirs.appRootDir when external storage is
     * mounted, named from cacheName or from baseName if cacheName is empty, and under the app
     * cache dir otherwise. Recomputes and overwrites htmlPath on every call.
     */
    public final String buildHtmlPath() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            if (TextUtils.isEmpty(sourcePath)) {
                if (!TextUtils.isEmpty(cacheName)) {
                    outputDir = AppDirs.appRootDir + File.separator + FileUtils.toDirName(cacheName);
                } else {
                    outputDir = AppDirs.appRootDir + File.separator + baseName;
                }
            } else {
                outputDir = new File(sourcePath).getParent();
            }
        } else {
            if (TextUtils.isEmpty(sourcePath)) {
                outputDir = context.getCacheDir().getPath() + File.separator + FileUtils.toDirName(cacheName);
            } else {
                outputDir = new File(sourcePath).getParent();
            }
        }

        // Creates any missing parent directories so the page and the pictures can be created
        // inside this directory.
        File tempFile = new File(outputDir);//取得文件目录
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }

        //输出的 html 文件的绝对路径
        htmlPath = TextJoiner.join(new StringBuilder().append(outputDir).append(File.separator), baseName, ".html");
        return htmlPath;
    }

    /**
     * Builds the path only while htmlPath is null or empty, so later calls reuse it without
     * touching storage.
     */
    public final String getHtmlPath() {
        if (TextUtils.isEmpty(htmlPath)) {
            buildHtmlPath();
        }
        return htmlPath;
    }

    /**
     * Always rebuilds the path, then creates an empty file only if none exists, so an existing
     * page is left for the caller to overwrite; an IOException is logged and not rethrown.
     */
    public final void createHtmlFile() {
        String temp = buildHtmlPath();
        if (!TextUtils.isEmpty(temp)) {
            File file = new File(htmlPath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    AppHelper.logE("b", "makeFile:" + e.getMessage());
                }
            }
        } else {
            AppHelper.logE("b", "html 解析文件创建失败");
        }
    }

    /**
     * Relies on outputDir from buildHtmlPath. Names follow the source name without extension plus
     * pictureIndex, always with ".jpg": for "report.docx", "report0.jpg", then "report1.jpg". The
     * pictures go beside the html page whether or not storage is mounted.
     */
    public final void createPictureFile() {
        // Any exception is logged and picturePath keeps its previous value.
        try {
            String s = FileUtils.getFileNameWithoutExtension(sourcePath);
            File temp = new File(outputDir + File.separator +
                    s + pictureIndex + ".jpg");
            if (!temp.exists()) {
                temp.createNewFile();
            }
            picturePath = temp.getAbsolutePath();
        } catch (Exception e) {
            AppHelper.logE("b", StringUtils.newBuilder("PictureFile Catch Exception").append(e.getMessage()).toString());
        }
    }

    // 字号转换为 HTML 的 font size (1-7)
    public final int toHtmlFontSize(int i) {
        // For example, 24 falls in 20-29 and gives 5, 10 gives 2, 40 or more gives 7, and zero or
        // a negative value falls through to the default 3.
        int n;
        if (1 <= i && i <= 8) {
            n = 1;
        } else if (9 <= i && i <= 11) {
            n = 2;
        } else if (12 <= i && i <= 14) {
            n = 3;
        } else if (15 <= i && i <= 19) {
            n = 4;
        } else if (20 <= i && i <= 29) {
            n = 5;
        } else if (30 <= i && i <= 39) {
            n = 6;
        } else if (40 <= i) {
            n = 7;
        } else {
            n = 3;
        }
        return n;
    }
}
