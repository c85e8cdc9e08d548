package vivo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the identifier service of vivo devices: the OAID is read from the device's
 * identifier content provider, and a device without that provider is not supported.
 */
public final class VivoIdentifier {
    private static final String AUTHORITY = "com.vivo.vms.IdProvider";

    public static VivoIdentifier instance;
    public static Context context;
    public static boolean isSupported;
    public static String oaid;
    public static IdObserver observer;

    private VivoIdentifier() {
    }

    public static synchronized VivoIdentifier getInstance(Context ctx) {
        if (instance == null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
            isSupported = context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
            instance = new VivoIdentifier();
        }
        return instance;
    }

    /** Type 0 reads the OAID into oaid; it stays as it was when the provider gives nothing. */
    public void queryId(int type, String appId) {
        if (type != 0) {
            return;
        }
        Uri uri = Uri.parse("content://" + AUTHORITY + "/IdentifierId/OAID");
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                int column = cursor.getColumnIndex("value");
                if (column >= 0) {
                    oaid = cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // the provider refused the query: the id stays unknown
        }
    }
}
