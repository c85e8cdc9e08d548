/*
 * Ties the scan task base to barcode lists by always supplying a new BarcodeAnalyzer as the
 * processor; subclasses cannot override this choice.
 */
package app.barcode;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import app.scan.Analyzer;
import app.scan.BarcodeAnalyzer;
import app.scan.task.BaseScanTask;

public abstract class BarcodeScanTask extends BaseScanTask<List<Barcode>> {
    @Override
    public final Analyzer<List<Barcode>> createProcessor() {
        return new BarcodeAnalyzer();
    }
}
