/*
 * Maps a file path to a drawable resource id for its document type, using a small-icon or a
 * large-icon table keyed by lowercase extension. Both tables are filled once in the static
 * initializer with the same seven extensions, and an extension in neither falls back to a generic
 * unknown icon of the matching size.
 */
package app.fileicon;

import com.netease.nim.uikit.common.util.file.FileUtil;

import app.res3.DrawableIds;

import java.util.HashMap;

public final class FileIconHelper {
    private static final HashMap largeIcons;
    private static final HashMap smallIcons = new HashMap();

    static {
        smallIcons.put("xls", DrawableIds.ic_file_excel_s);
        smallIcons.put("ppt", DrawableIds.ic_file_ppt_s);
        smallIcons.put("doc", DrawableIds.ic_file_word_s);
        smallIcons.put("xlsx", DrawableIds.ic_file_excel_s);
        smallIcons.put("pptx", DrawableIds.ic_file_ppt_s);
        smallIcons.put("docx", DrawableIds.ic_file_word_s);
        smallIcons.put("pdf", DrawableIds.ic_file_pdf_s);
        largeIcons = new HashMap();
        largeIcons.put("xls", DrawableIds.ic_file_excel_l);
        largeIcons.put("ppt", DrawableIds.ic_file_ppt_l);
        largeIcons.put("doc", DrawableIds.ic_file_word_l);
        largeIcons.put("xlsx", DrawableIds.ic_file_excel_l);
        largeIcons.put("pptx", DrawableIds.ic_file_ppt_l);
        largeIcons.put("docx", DrawableIds.ic_file_word_l);
        largeIcons.put("pdf", DrawableIds.ic_file_pdf_l);
    }

    public static int getLargeFileIcon(String path) {
        // Lowercasing makes "Report.PDF" hit the "pdf" entry; a null from the map means the
        // extension has no entry, so the unknown icon is returned.
        Integer iconId = (Integer) largeIcons.get(FileUtil.getExtensionName(path).toLowerCase());
        return iconId == null ? DrawableIds.file_ic_detail_unknow : iconId.intValue();
    }

    public static int getSmallFileIcon(String path) {
        // Same lookup as getLargeFileIcon but against the small table, with a different fallback
        // drawable.
        Integer iconId = (Integer) smallIcons.get(FileUtil.getExtensionName(path).toLowerCase());
        return iconId == null ? DrawableIds.file_ic_session_unknow : iconId.intValue();
    }
}
