package app.util3;

import android.content.Context;

/** Reads the device's open advertising id (OAID); null when the device offers none. */
public interface OaidProvider {
    String getOaid(Context context);
}
