package app.message;

import java.util.HashMap;

/**
 * A client report message: its id (the message or report type), its parameters, and the time
 * build() sealed it at.
 */
public final class BrandResultCallback {
    public final long id;
    public HashMap<String, String> params = new HashMap<>();
    public long builtAt;

    public BrandResultCallback(long id) {
        this.id = id;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params == null ? new HashMap<>() : params;
    }

    public BrandResultCallback build() {
        builtAt = System.currentTimeMillis();
        return this;
    }

    @Override
    public String toString() {
        return "report " + id + " " + params;
    }
}
