package app.db.msg;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.config.AppConfigUtils;

/**
 * The app's local "msg" database: the files downloaded for courses (download_file) and the local
 * path of each course's downloaded video (video_downloadpath). It is opened on first use and
 * closed when the user logs out.
 */
public final class MsgDbManager {
    private static final String DB_NAME = "msg.db";
    private static final int DB_VERSION = 1;
    private static MsgDbManager instance;

    private final SQLiteOpenHelper helper;

    private MsgDbManager(Context context) {
        helper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized MsgDbManager getInstance() {
        if (instance == null) {
            instance = new MsgDbManager(AppConfigUtils.getAppContext());
        }
        return instance;
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public static synchronized void close() {
        if (instance != null) {
            instance.helper.close();
            instance = null;
        }
    }

    private static void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_file (id INTEGER PRIMARY KEY AUTOINCREMENT, file_url TEXT UNIQUE,"
                + " file_name TEXT, file_path TEXT, file_size TEXT, file_download_rate TEXT,"
                + " file_download_status INTEGER, file_download_progress_max INTEGER, file_download_progress INTEGER,"
                + " file_reserved1 TEXT, file_reserved2 TEXT, file_reserved3 TEXT, file_reserved4 TEXT)");
        db.execSQL("CREATE TABLE video_downloadpath (course_id TEXT PRIMARY KEY, file_url TEXT)");
    }
}
