package app.base3;

import android.view.View;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Follows the signature pad: a started signature hides the hint, a finished one may be committed
 * and cleared, a cleared pad is unsigned again.
 */
final class SignatureCallback implements SignaturePad.OnSignedListener {

    final SignatureBaseActivity activity;

    SignatureCallback(SignatureBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartSigning() {
        activity.signHintText.setVisibility(View.GONE);
    }

    @Override
    public void onSigned() {
        activity.hasSigned = true;
        SignatureBaseActivity.enableClear(activity);
    }

    @Override
    public void onClear() {
        activity.hasSigned = false;
        activity.disableClear();
        activity.signHintText.setVisibility(View.VISIBLE);
    }
}
