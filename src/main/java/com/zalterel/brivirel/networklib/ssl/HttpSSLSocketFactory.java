/*
 * Builds a TLS socket factory whose trust store holds one CA certificate read from a raw resource
 * chosen by getCerID. create parses the certificate, puts it in an empty key store, builds trust
 * managers from that store and wraps them in a TLS context. Any security or I/O failure is logged
 * and create returns null, so callers must check the result.
 */
package com.zalterel.brivirel.networklib.ssl;

import android.content.Context;
import android.util.Log;

import com.zalterel.brivirel.networklib.R;
import com.zalterel.brivirel.networklib.util.ShellModuleConfigUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

@Deprecated
public class HttpSSLSocketFactory {

    public static SSLSocketFactory create(Context context) {

        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X.509");
            // The stream is closed in the finally block below whether or not parsing succeeds; a
            // failure while closing is only logged.
            InputStream entrust_ca = context.getResources().openRawResource(
                    getCerID());
            Certificate certificate;
            try {
                certificate = cf.generateCertificate(entrust_ca);
                Log.d("httpsca",
                        ((X509Certificate) certificate).getSubjectDN().toString());
            } finally {
                try {
                    entrust_ca.close();
                } catch (IOException e) {
                    Log.e("https exception", e.getMessage());
                    e.printStackTrace();
                }
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null arguments initializes an empty store; entries cannot be set on a
            // key store that was never loaded.
            keyStore.load(null, null);
            // This is the only entry, so a server is accepted only if its chain leads to this
            // certificate.
            keyStore.setCertificateEntry("ca2", certificate);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory
                    .getInstance(tmfAlgorithm);
            tmf.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslC = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null random source lets
            // the provider use its default.
            sslC.init(null, tmf.getTrustManagers(), null);
            return sslC.getSocketFactory();
        } catch (GeneralSecurityException e) {
            Log.e("https exception", e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("https exception", e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the abroad resource when ShellModuleConfigUtil.isAbroad() is true, otherwise the
     * default one.
     */
    private static int getCerID() {
        if (ShellModuleConfigUtil.isAbroad()) {
            return R.raw.entrust_ca_abroad;
        } else {
            return R.raw.entrust_ca;
        }
    }
}
