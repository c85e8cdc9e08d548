/*
 * Holds the Office extensions accepted for conversion; isSupported matches keys exactly, dot and
 * case included, so ".docx" passes but "docx" or ".DOCX" does not.
 */
package app.export;

import java.util.HashMap;

public final class OfficeFileTypes {
    public static final int DEFAULT_FLAG = 0;
    public static final int typeMarker = 0;
    //hash表 包含所有支持的Office格式
    // 文件的后缀名
    private static HashMap<String, String> supportedExtensions = new HashMap<>();

    static {
        supportedExtensions.put(".doc", "");
        supportedExtensions.put(".docx", "");
        supportedExtensions.put(".xls", "");
        supportedExtensions.put(".xlsx", "");
    }

    public static boolean isSupported(String s) {
        return supportedExtensions.get(s) != null;
    }

}
