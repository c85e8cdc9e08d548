package app.db.msg;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zenvarix.model.DownloadFileInfo;

import java.io.File;

/**
 * Reads and writes the course downloads of MsgDbManager's database: one download_file row per file
 * URL, and the local video path of each course in video_downloadpath.
 */
public final class DownloadFileDao {

    private DownloadFileDao() {
    }

    private static SQLiteDatabase db() {
        return MsgDbManager.getInstance().getDatabase();
    }

    /** Inserts the record, or replaces the one stored under the same file URL. */
    public static void save(DownloadFileInfo info) {
        ContentValues values = new ContentValues();
        values.put("file_url", info.file_url);
        values.put("file_name", info.file_name);
        values.put("file_path", info.file_path);
        values.put("file_size", info.file_size);
        values.put("file_download_rate", info.file_download_rate);
        values.put("file_download_status", info.file_download_status);
        values.put("file_download_progress_max", info.file_download_progress_max);
        values.put("file_download_progress", info.file_download_progress);
        values.put("file_reserved1", info.file_reserved1);
        values.put("file_reserved2", info.file_reserved2);
        values.put("file_reserved3", info.file_reserved3);
        values.put("file_reserved4", info.file_reserved4);
        info.id = db().insertWithOnConflict("download_file", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The record stored for this URL, or a new one (not yet downloaded) when there is none. */
    public static DownloadFileInfo findByUrl(String url) {
        DownloadFileInfo info = new DownloadFileInfo();
        info.file_url = url == null ? "" : url;
        try (Cursor cursor = db().rawQuery("SELECT * FROM download_file WHERE file_url = ?", new String[]{info.file_url})) {
            if (cursor.moveToFirst()) {
                info.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                info.file_name = text(cursor, "file_name");
                info.file_path = text(cursor, "file_path");
                info.file_size = text(cursor, "file_size");
                info.file_download_rate = text(cursor, "file_download_rate");
                info.file_download_status = cursor.getInt(cursor.getColumnIndexOrThrow("file_download_status"));
                info.file_download_progress_max = cursor.getInt(cursor.getColumnIndexOrThrow("file_download_progress_max"));
                info.file_download_progress = cursor.getInt(cursor.getColumnIndexOrThrow("file_download_progress"));
                info.file_reserved1 = text(cursor, "file_reserved1");
                info.file_reserved2 = text(cursor, "file_reserved2");
                info.file_reserved3 = text(cursor, "file_reserved3");
                info.file_reserved4 = text(cursor, "file_reserved4");
            }
        }
        return info;
    }

    /** How many finished downloads are stored for the record's URL. */
    public static int countByUrl(DownloadFileInfo info) {
        try (Cursor cursor = db().rawQuery("SELECT COUNT(*) FROM download_file WHERE file_url = ? AND file_download_status = ?",
                new String[]{info.file_url, String.valueOf(DownloadFileInfo.DONWLOAD_FINISHED)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** The stored local path of the course's downloaded video, or null. */
    public static String findByCourseId(String courseId) {
        try (Cursor cursor = db().rawQuery("SELECT file_url FROM video_downloadpath WHERE course_id = ?", new String[]{courseId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The course's downloaded video path, or null when it was never downloaded. */
    public static String queryVideoFileUrl(String courseId) {
        return findByCourseId(courseId);
    }

    /** Whether the course's video was downloaded and its file is still on the device. */
    public static boolean isDownloaded(String courseId) {
        String path = findByCourseId(courseId);
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    private static String text(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }
}
