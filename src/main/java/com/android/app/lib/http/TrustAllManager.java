/*
 * X509 trust manager that forwards every check to the platform's default X509 trust manager. That
 * manager is looked up once per instance, when the instance is created. If no such manager can be
 * found, the delegate stays null. In that case no issuers are offered, and every client or server
 * chain is rejected with a CertificateException.
 */
package com.android.app.lib.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
    // certificates are checked against the platform's trusted roots
    private final X509TrustManager delegate = systemTrustManager();

    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted roots.
            factory.init((KeyStore) null);
            // The first X509 manager the factory offers is used; any others are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        // Reached when the factory fails or offers no X509 manager; the null result is handled by
        // the checks below.
        return null;
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // With no delegate, an empty array is returned instead of null.
        return delegate == null ? new X509Certificate[0] : delegate.getAcceptedIssuers();
    }

    @Override
    public void checkClientTrusted(X509Certificate[] certs, String authType)
            throws CertificateException {
        // With no delegate, every chain is refused here rather than accepted.
        if (delegate == null) {
            throw new CertificateException("No trust manager available");
        }
        delegate.checkClientTrusted(certs, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] certs, String authType)
            throws CertificateException {
        if (delegate == null) {
            throw new CertificateException("No trust manager available");
        }
        delegate.checkServerTrusted(certs, authType);
    }
}
