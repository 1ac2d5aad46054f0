package lantador;

/**
 * A client for HTTPS connections.
 */
final class HttpsClient {
}
