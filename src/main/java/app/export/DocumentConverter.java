package app.export;

/**
 * Turns one Office file into an HTML page next to it (or in the cache folder); the readers then
 * load that page in a WebView.
 */
public interface DocumentConverter {
    void convert();
}
