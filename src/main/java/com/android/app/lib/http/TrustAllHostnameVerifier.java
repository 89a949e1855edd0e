/*
 * Hostname verifier that hands every check to Apache's BrowserCompatHostnameVerifier. The boolean
 * overload reports a mismatch by returning false, and each other overload does so by throwing.
 */
package com.android.app.lib.http;

import java.io.IOException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.conn.ssl.X509HostnameVerifier;

public class TrustAllHostnameVerifier implements X509HostnameVerifier {
    // host names are checked against the certificate as a browser does
    private final X509HostnameVerifier delegate = new BrowserCompatHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return delegate.verify(hostname, session);
    }

    @Override
    public void verify(String host, SSLSocket ssl) throws IOException {
        delegate.verify(host, ssl);
    }

    @Override
    public void verify(String host, X509Certificate cert) throws SSLException {
        delegate.verify(host, cert);
    }

    @Override
    public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        delegate.verify(host, cns, subjectAlts);
    }
}
