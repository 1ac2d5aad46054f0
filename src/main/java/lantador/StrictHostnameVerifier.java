package lantador;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Verifies hosts with the default hostname verifier.
 */
final class StrictHostnameVerifier implements HostnameVerifier {
    protected final transient HttpsClient owner;

    StrictHostnameVerifier(final HttpsClient owner) {
        this.owner = owner;
    }

    /**
     * @return True if the hostname matches the session's certificate
     */
    @Override
    public final boolean verify(final String hostname,
                                final SSLSession sslSession) {
        // The default verifier is fetched on every call, so a later replacement of the JVM-wide
        // default applies here too.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
