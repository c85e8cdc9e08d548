/*
 * Forwards info, warning and error messages to Tencent Mars xlog, but drops them when the device
 * CPU ABI contains "x86". The ABI is looked up again on every call by running getprop.
 */
package app.logging;

import com.tencent.mars.xlog.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class MarsLogger {
  public static void info(String tag, String msg) {
    if (isX86Device()) {
      return;
    }
    Log.i(tag, msg);
  }

  public static void warn(String tag, String msg) {
    if (isX86Device()) {
      return;
    }
    Log.w(tag, msg);
  }

  public static void error(String tag, String msg) {
    if (isX86Device()) {
      return;
    }
    Log.e(tag, msg);
  }

  /**
   * Starts a getprop process on each call and reads the first line of its output; the process is
   * destroyed in finally. If exec fails, cpuAbi stays "" and the result is false, so logging goes
   * ahead. The lowercase match accepts "x86" and "x86_64" but not "arm64-v8a".
   */
  public static boolean isX86Device() {
    String cpuAbi = "";
    try {
      Runtime runtime = Runtime.getRuntime();
      Process process = runtime.exec("getprop ro.product.cpu.abi");
      try (BufferedReader bufferedReader =
        new BufferedReader(new InputStreamReader(process.getInputStream()))) {
        cpuAbi = bufferedReader.readLine();
      } finally {
        process.destroy();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    if (cpuAbi.toLowerCase().contains("x86")) {
      return true;
    } else {
      return false;
    }
  }
}
