package app.scan.task;

import android.os.Bundle;

import app.barcode.ScanOptionsBuilder;
import app.base.BaseActivity;
import app.scan.Analyzer;
import app.scan.result.ScanResult;
import camera.ScanController;

/**
 * A scanning screen: its layout holds the camera preview, its analyzer reads each camera frame,
 * and what is found arrives in {@link #onScanResult}. Subclasses adjust the scanner in
 * {@link #configureScanner} (after calling super) and build it there.
 */
public abstract class BaseScanTask<T> extends BaseActivity implements ScanOptionsBuilder.ScanListener<T> {

    private ScanController<T> scanController;

    public abstract int getLayoutId();

    public abstract int getPreviewViewId();

    public abstract Analyzer<T> createProcessor();

    public abstract void onScanResult(ScanResult<T> result);

    /** The scan ended without a result (the screen closed). */
    public void onScanStopped() {
    }

    /**
     * Makes the scanner for this screen's analyzer; called once the layout is set.
     */
    public void configureScanner() {
        scanController = new ScanController<>(createProcessor(), this);
    }

    public ScanOptionsBuilder<T> getOptionsBuilder() {
        return scanController;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        configureScanner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanController.startCamera(this, this);
    }

    @Override
    protected void onDestroy() {
        scanController.release();
        super.onDestroy();
    }

    @Override
    public final void onResult(ScanResult<T> result) {
        onScanResult(result);
    }

    @Override
    public final void onCancel() {
        onScanStopped();
    }
}
