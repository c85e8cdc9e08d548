package androidx.camera.core;

/**
 * An event with no data, posted on the event bus when a report has been submitted or changed so
 * that the lists showing reports reload. App code that minification placed in this library
 * package.
 */
public class e_2 {
}
