package com.google.mlkit.vision.interfaces;

import java.io.Closeable;

/**
 * Stand-in for ML Kit's Detector (com.google.mlkit.vision.interfaces.Detector, vision-interfaces,
 * not served by the registry): the type every ML Kit detector (BarcodeScanner here) extends; the
 * detector declares the calls the app makes.
 */
public interface Detector<DetectionResultT> extends Closeable {
}
