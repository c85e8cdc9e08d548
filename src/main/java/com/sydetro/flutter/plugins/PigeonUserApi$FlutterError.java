/*
 * Pairs an error code and details with the exception message that RuntimeException holds, all set
 * once in the constructor.
 */
package com.sydetro.flutter.plugins;

public class PigeonUserApi$FlutterError extends RuntimeException {

  /**
   * The error code.
   */
  public final String code;

  /**
   * The error details.
   */
  public final Object details;

  public PigeonUserApi$FlutterError(
      String code, String message, Object details) {
    super(message);
    this.code = code;
    this.details = details;
  }
}
