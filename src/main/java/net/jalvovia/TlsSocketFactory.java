/*
 * Wraps another SSLSocketFactory so that every TLS socket it creates is passed to d_2.c before it
 * is returned. Cipher-suite queries go to the delegate unchanged, and all five createSocket
 * overloads follow the same forward-then-process pattern.
 */
package net.jalvovia;

import net.jalvovia.d_2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * The factory that actually builds the sockets; every call is forwarded to it.
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    @Override // javax.net.ssl.SSLSocketFactory
    public final Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        // This overload layers TLS over an existing socket; the cast to SSLSocket relies on the
        // delegate being an SSL factory and throws ClassCastException otherwise.
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(socket, str, i, z);
        d_2.c(sslSocket);
        return sslSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i) throws IOException {
        // Connection failures come out of the delegate as IOException, before d_2.c runs.
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(str, i);
        d_2.c(sslSocket);
        return sslSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(String str, int i, InetAddress inetAddress, int i2) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(str, i, inetAddress, i2);
        d_2.c(sslSocket);
        return sslSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(inetAddress, i);
        d_2.c(sslSocket);
        return sslSocket;
    }

    @Override // javax.net.SocketFactory
    public final Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress2, int i2) throws IOException {
        SSLSocket sslSocket = (SSLSocket) this.delegate.createSocket(inetAddress, i, inetAddress2, i2);
        d_2.c(sslSocket);
        return sslSocket;
    }
}
