package app.security;

import java.security.cert.X509Certificate;

/**
 * Single-method contract that maps one X509 certificate to another certificate.
 */
public interface CertificateMapper {
    /**
     * Maps the given certificate to another certificate.
     */
    X509Certificate map(X509Certificate certificate);
}
