/*
 * A process-wide logger reached through a single static instance that writes to Android's Log.
 * Every tag is built from the "APPLOG" prefix and the caller's suffix. The level field is
 * consulted only by isLoggable; mute raises it to ERROR. Two helpers log a throwable's full stack
 * trace under fixed messages.
 */
package app.logging;

import app.common.NumberFormatUtil;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class AppLogger {

  /** Default log level. */
  private int level = Log.WARN;

  /**
   * Created eagerly; the private constructor keeps this the only instance.
   */
  public static final AppLogger instance = new AppLogger();

  private AppLogger() {}

  private String buildTag(String suffix) {
    return NumberFormatUtil.concat("APPLOG", ":", suffix);
  }

  /**
   * e must be non-null, since printStackTrace is called on it. The full trace is appended to the
   * message after a newline, so one log entry carries both.
   */
  private void logWithTrace(int level, String tag, String msg, Throwable e) {
    String tagStr = buildTag(tag);

    StringWriter sw = new StringWriter();
    e.printStackTrace(new PrintWriter(sw));
    String msgStr = msg + "\n" + sw.toString();

    Log.println(level, tagStr, msgStr);
  }

  /**
   * Writes unconditionally; the level field is not checked on this path.
   */
  private void printLine(int priority, String tag, String msg) {
    String tagStr = buildTag(tag);
    Log.println(priority, tagStr, msg);
  }

  public final void debug(String tag, String msg) {
    printLine(Log.DEBUG, tag, msg);
  }

  public final void error(String tag, String msg) {
    printLine(Log.ERROR, tag, msg);
  }

  /**
   * Logged at ERROR with a fixed message in front of the trace.
   */
  public final void reportPngError(String tag, Throwable e) {
    String msg = "Error when converting PNG to JPEG: ";
    logWithTrace(Log.ERROR, tag, msg, e);
  }

  public final void info(String tag, String msg) {
    printLine(Log.INFO, tag, msg);
  }

  /**
   * True when the requested priority is at or above the stored level. With the default WARN (5),
   * INFO (4) gives false and ERROR (6) gives true.
   */
  public final boolean isLoggable(int level) {
    return this.level <= level;
  }

  public final void mute() {
    level = Log.ERROR;
  }

  public final void verbose(String tag, String msg) {
    printLine(Log.VERBOSE, tag, msg);
  }

  public final void warn(String tag, String msg) {
    printLine(Log.WARN, tag, msg);
  }

  /**
   * Logged at WARN under the fixed tag suffix "ActivityBaseCapture".
   */
  public final void logCameraInitError(Throwable e) {
    StringBuilder msg = new StringBuilder("Unexpected error initializing camera");
    logWithTrace(Log.WARN, "ActivityBaseCapture", msg.toString(), e);
  }
}
