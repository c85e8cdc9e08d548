package vivo;

import android.database.ContentObserver;

/** Stand-in for the vivo identifier service's observer: reads the id again when it changes. */
public final class IdObserver extends ContentObserver {
    private final VivoIdentifier identifier;
    private final int type;

    public IdObserver(VivoIdentifier identifier, int type) {
        super(null);
        this.identifier = identifier;
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (identifier != null) {
            identifier.queryId(type, null);
        }
    }
}
