/*
 * Supplies TLS sockets whose certificate checks come from a trust manager built over a
 * caller-supplied key store. The constructor takes the first X509 trust manager from the
 * platform's default TrustManagerFactory and initializes one SSLContext with it. Each createSocket
 * overload then delegates to that context's socket factory, so every socket it hands out uses the
 * same trust decisions. The context and trust manager are exposed so that an HTTP client can be
 * configured with the same pair.
 */
package com.drabenix.live.network.okhttp;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllSslSocketFactory extends SSLSocketFactory {
    /**
     * getInstance can throw NoSuchAlgorithmException while this field is initialized, before the
     * constructor body runs, which is why the constructor declares that exception.
     */
    final private SSLContext sslContext = SSLContext.getInstance("SSL");
    final private TrustManager trustManager;

    public SSLContext getSslContext() {
        return sslContext;
    }

    public X509TrustManager getTrustManager() {
        // The cast always holds, because the field is only ever assigned the X509TrustManager
        // returned by createTrustManager.
        return (X509TrustManager) trustManager;
    }

    public TrustAllSslSocketFactory(KeyStore trustStore) throws KeyManagementException, NoSuchAlgorithmException {
        trustManager = createTrustManager(trustStore);
        // init must finish before any createSocket call, since getSocketFactory on an
        // uninitialized context throws IllegalStateException; the null key managers and null
        // SecureRandom leave those choices to the provider's defaults.
        sslContext.init(null, new TrustManager[] { trustManager }, null);
    }

    // Verifies certificates against the given key store, or the system store when it is null.
    private static X509TrustManager createTrustManager(KeyStore trustStore) throws KeyManagementException, NoSuchAlgorithmException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // Wrapping KeyStoreException keeps this method's checked exceptions to the two the
            // constructor already declares.
            factory.init(trustStore);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        // Only the first X509TrustManager the factory returns is used; any later ones are ignored.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        // Reached when the factory yields no X509 manager, so construction fails instead of
        // leaving the context without one.
        throw new KeyManagementException("No X509TrustManager available");
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an already connected socket; with autoClose true, closing the TLS socket
        // also closes the underlying one.
        return sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket that the caller must connect later.
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return sslContext.getSocketFactory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        // Binds the local side to localHost and localPort before connecting to host and port.
        return sslContext.getSocketFactory().createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return sslContext.getSocketFactory().createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return sslContext.getSocketFactory().createSocket(address, port, localAddress, localPort);
    }
}
